/*
 * Binds the item_user_message layout: a LinearLayout root with the tvUserMessage TextView, which
 * MessageViewHolder fills with the user's text. The one inflate here takes a parent so the root's
 * layout attributes are resolved against it; bind then checks that the TextView exists.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemUserMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUserMessage;

  private ItemUserMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUserMessage) {
    this.rootView = rootView;
    this.tvUserMessage = tvUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields LayoutParams of the parent's type without adding the
    // view; addView runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvUserMessage;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemUserMessageBinding((LinearLayout) rootView, tvUserMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
