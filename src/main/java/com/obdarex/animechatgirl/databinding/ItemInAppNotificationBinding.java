/*
 * Wraps the item_in_app_notification layout: a LinearLayout root holding two TextViews and one
 * ImageView, each found by id. bind does all the lookups and construction, and the inflate
 * overloads only inflate, optionally attach, and call bind. A missing child stops binding and
 * throws with that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemInAppNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInAppNotification;

  @NonNull
  public final ImageView ivInAppNotification;

  @NonNull
  public final TextView textInAppNotification;

  private ItemInAppNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInAppNotification, @NonNull ImageView ivInAppNotification,
      @NonNull TextView textInAppNotification) {
    this.rootView = rootView;
    this.btnInAppNotification = btnInAppNotification;
    this.ivInAppNotification = ivInAppNotification;
    this.textInAppNotification = textInAppNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView below does
    // it, which fails with a null parent.
    View root = inflater.inflate(R.layout.item_in_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInAppNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored in id before its lookup so that a null result breaks out with id
      // pointing at the missing view. For example, a missing ivInAppNotification leaves
      // textInAppNotification unsearched.
      id = R.id.btnInAppNotification;
      TextView btnInAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnInAppNotification == null) {
        break missingId;
      }

      id = R.id.ivInAppNotification;
      ImageView ivInAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivInAppNotification == null) {
        break missingId;
      }

      id = R.id.textInAppNotification;
      TextView textInAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (textInAppNotification == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemInAppNotificationBinding((LinearLayout) rootView, btnInAppNotification,
          ivInAppNotification, textInAppNotification);
    }
    // Converts the last assigned id to its resource name and throws, so no binding is returned
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
