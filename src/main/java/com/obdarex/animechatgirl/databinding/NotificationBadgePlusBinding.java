/*
 * Binds the notification_badge_plus layout by inflating it into a given parent and exposing its
 * image view. inflate attaches the views and then binds the parent itself, so getRoot returns that
 * parent. bind can also be called on its own for a parent that already holds the layout.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class NotificationBadgePlusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView notificationBadgePlus;

  private NotificationBadgePlusBinding(@NonNull View rootView,
      @NonNull ImageView notificationBadgePlus) {
    this.rootView = rootView;
    this.notificationBadgePlus = notificationBadgePlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgePlusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to parent, so each call adds one
    // more copy of the layout to it.
    inflater.inflate(R.layout.notification_badge_plus, parent);
    return bind(parent);
  }

  @NonNull
  public static NotificationBadgePlusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notification_badge_plus;
      ImageView notificationBadgePlus = ViewBindings.findChildViewById(rootView, id);
      // A missing image view skips the constructor and falls through to the exception below, which
      // reports this id's resource name.
      if (notificationBadgePlus == null) {
        break missingId;
      }

      return new NotificationBadgePlusBinding(rootView, notificationBadgePlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
