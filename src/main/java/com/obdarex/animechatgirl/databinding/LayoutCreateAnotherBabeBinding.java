/*
 * Typed access to layout_create_another_babe: a LinearLayout root with the btn_generate_more
 * AppCompatButton, the image_close and image_lamp ImageViews and the tv_tip TextView, under
 * camel-case field names. inflate builds the view tree, and bind resolves the four children in
 * that order, throwing on the first one that is absent.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class LayoutCreateAnotherBabeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGenerateMore;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageLamp;

  @NonNull
  public final TextView tvTip;

  private LayoutCreateAnotherBabeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnGenerateMore, @NonNull ImageView imageClose, @NonNull ImageView imageLamp, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnGenerateMore = btnGenerateMore;
    this.imageClose = imageClose;
    this.imageLamp = imageLamp;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateAnotherBabeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the root's layout_ attributes are dropped until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateAnotherBabeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_another_babe, parent, false);
    // Reached only with attachToParent true, where parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateAnotherBabeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id: a layout lacking both
    // image_lamp and tv_tip reports image_lamp, since it is searched first.
    missingId: {
      id = R.id.btn_generate_more;
      AppCompatButton btnGenerateMore = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateMore == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_lamp;
      ImageView imageLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageLamp == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all four children exist; a root that is not a LinearLayout fails the
      // cast.
      return new LayoutCreateAnotherBabeBinding((LinearLayout) rootView, btnGenerateMore, imageClose, imageLamp, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
