/*
 * Binds the notification_big layout, giving typed access to its title and description text,
 * preview image and go-ask button. The inflate overloads create the view tree, optionally add it
 * to a parent, and pass the root to bind. bind looks up the four views in a fixed order and throws
 * on the first one missing. All four are required, so a successful bind never holds a null field.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class NotificationBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionNotif;

  @NonNull
  public final Button notificationActivityGoAsk;

  @NonNull
  public final ImageView notificationImageGirlPreview;

  @NonNull
  public final TextView titleNotif;

  private NotificationBigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionNotif, @NonNull Button notificationActivityGoAsk,
      @NonNull ImageView notificationImageGirlPreview, @NonNull TextView titleNotif) {
    this.rootView = rootView;
    this.descriptionNotif = descriptionNotif;
    this.notificationActivityGoAsk = notificationActivityGoAsk;
    this.notificationImageGirlPreview = notificationImageGirlPreview;
    this.titleNotif = titleNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens on the next lines, which
    // keeps the returned root the layout's own root.
    View root = inflater.inflate(R.layout.notification_big, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.description_notif;
      TextView descriptionNotif = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotif == null) {
        break missingId;
      }

      id = R.id.notificationActivityGoAsk;
      Button notificationActivityGoAsk = ViewBindings.findChildViewById(rootView, id);
      if (notificationActivityGoAsk == null) {
        break missingId;
      }

      id = R.id.notificationImageGirlPreview;
      ImageView notificationImageGirlPreview = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageGirlPreview == null) {
        break missingId;
      }

      id = R.id.title_notif;
      TextView titleNotif = ViewBindings.findChildViewById(rootView, id);
      if (titleNotif == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new NotificationBigBinding((LinearLayout) rootView, descriptionNotif,
          notificationActivityGoAsk, notificationImageGirlPreview, titleNotif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
