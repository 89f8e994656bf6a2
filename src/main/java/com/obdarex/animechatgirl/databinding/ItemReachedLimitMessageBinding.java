/*
 * Wraps the item_reached_limit_message layout: it inflates or receives a root ConstraintLayout,
 * finds two AppCompatButtons, a ShapeableImageView and a TextView by id, and exposes them as final
 * fields. Both inflate overloads end in bind. bind is the only caller of the private constructor,
 * so every instance holds non-null views from one view tree. A layout lacking any of the four ids
 * makes bind throw instead of returning a partial object.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemReachedLimitMessageBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is typed as ConstraintLayout rather than
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseLimitMessage;

  @NonNull
  public final AppCompatButton btnUpgradeLimitMessage;

  @NonNull
  public final ShapeableImageView ivAvatarLimitMessage;

  @NonNull
  public final TextView tvMessageLimit;

  private ItemReachedLimitMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChooseLimitMessage,
      @NonNull AppCompatButton btnUpgradeLimitMessage,
      @NonNull ShapeableImageView ivAvatarLimitMessage, @NonNull TextView tvMessageLimit) {
    this.rootView = rootView;
    this.btnChooseLimitMessage = btnChooseLimitMessage;
    this.btnUpgradeLimitMessage = btnUpgradeLimitMessage;
    this.ivAvatarLimitMessage = ivAvatarLimitMessage;
    this.tvMessageLimit = tvMessageLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReachedLimitMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent. Passing attachToParent as
    // false keeps that null parent from ever being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReachedLimitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the third argument is false; parent only supplies
    // layout params, and addView below does the attaching. Calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_reached_limit_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReachedLimitMessageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break leaves it on the first missing view. For
    // example, if btnUpgradeLimitMessage is absent, the message names that id even though
    // btnChooseLimitMessage was found.
    missingId: {
      id = R.id.btnChooseLimitMessage;
      AppCompatButton btnChooseLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLimitMessage == null) {
        break missingId;
      }

      id = R.id.btnUpgradeLimitMessage;
      AppCompatButton btnUpgradeLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeLimitMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatarLimitMessage;
      ShapeableImageView ivAvatarLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLimitMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageLimit;
      TextView tvMessageLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLimit == null) {
        break missingId;
      }

      return new ItemReachedLimitMessageBinding((ConstraintLayout) rootView, btnChooseLimitMessage,
          btnUpgradeLimitMessage, ivAvatarLimitMessage, tvMessageLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
