/*
 * Binds the notification_little layout and hands out typed references to its chat button layout
 * and text, description text, image and main layout. inflate builds the tree, optionally attaches
 * it, and passes the root to bind. bind resolves four child views by id, throws on the first one
 * missing, and reuses the root for the main layout. As a result, notificationMainLayout31 and
 * getRoot() return the same object.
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

public final class NotificationLittleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationBtnLayoutChat;

  @NonNull
  public final TextView notificationBtnTextChat;

  @NonNull
  public final TextView notificationDescriptionText31;

  @NonNull
  public final ImageView notificationImage31;

  /**
   * This is the same object as rootView, so changes made through it apply to the whole inflated
   * layout.
   */
  @NonNull
  public final LinearLayout notificationMainLayout31;

  private NotificationLittleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationBtnLayoutChat,
      @NonNull TextView notificationBtnTextChat, @NonNull TextView notificationDescriptionText31,
      @NonNull ImageView notificationImage31, @NonNull LinearLayout notificationMainLayout31) {
    this.rootView = rootView;
    this.notificationBtnLayoutChat = notificationBtnLayoutChat;
    this.notificationBtnTextChat = notificationBtnTextChat;
    this.notificationDescriptionText31 = notificationDescriptionText31;
    this.notificationImage31 = notificationImage31;
    this.notificationMainLayout31 = notificationMainLayout31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller adds getRoot() to a hierarchy when it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the binding wraps the layout's root and not the
    // parent; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.notification_little, parent, false);
    // When this is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLittleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id on the missing view for
      // the error text.
      id = R.id.notificationBtnLayoutChat;
      LinearLayout notificationBtnLayoutChat = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtnLayoutChat == null) {
        break missingId;
      }

      id = R.id.notificationBtnTextChat;
      TextView notificationBtnTextChat = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtnTextChat == null) {
        break missingId;
      }

      id = R.id.notificationDescriptionText31;
      TextView notificationDescriptionText31 = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescriptionText31 == null) {
        break missingId;
      }

      id = R.id.notificationImage31;
      ImageView notificationImage31 = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage31 == null) {
        break missingId;
      }

      // The root layout itself is notificationMainLayout31
      LinearLayout notificationMainLayout31 = (LinearLayout) rootView;

      // Both rootView casts require a LinearLayout root; any other root throws ClassCastException
      // before the constructor runs.
      return new NotificationLittleBinding((LinearLayout) rootView, notificationBtnLayoutChat,
          notificationBtnTextChat, notificationDescriptionText31, notificationImage31,
          notificationMainLayout31);
    }
    // For example, if notificationImage31 is missing, the first three lookups succeed, the fourth
    // breaks out, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
