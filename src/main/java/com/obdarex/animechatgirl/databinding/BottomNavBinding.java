/*
 * Binds the bottom_nav layout, a bottom bar with five sections: achieve, matches, profile, search
 * pair and shop. Each section has a notification text view, an icon image view and a
 * ConstraintLayout container. inflate loads the layout and calls bind, which looks up all fifteen
 * views by ID in a fixed order. It stops at the first one it cannot find and throws with that
 * resource's name. Because bind only returns when every lookup has succeeded, the public fields
 * are never null on a returned binding.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class BottomNavBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The five bottomNotification* text views appear in the same order as the icon and container
   * fields below.
   */
  public final AppCompatTextView bottomNotificationAchieve;

  public final AppCompatTextView bottomNotificationMatches;

  public final AppCompatTextView bottomNotificationProfile;

  public final AppCompatTextView bottomNotificationSearchPair;

  public final AppCompatTextView bottomNotificationShop;

  /**
   * Each item* image view sits beside an item*Container layout for the same section; bind finds
   * both separately, so removing either from the layout makes bind fail.
   */
  public final AppCompatImageView itemAchieve;

  public final ConstraintLayout itemAchieveContainer;

  public final AppCompatImageView itemMatches;

  public final ConstraintLayout itemMatchesContainer;

  public final AppCompatImageView itemProfile;

  public final ConstraintLayout itemProfileContainer;

  public final AppCompatImageView itemSearchPair;

  public final ConstraintLayout itemSearchPairContainer;

  public final AppCompatImageView itemShop;

  public final ConstraintLayout itemShopContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument is
   * non-null.
   */
  private BottomNavBinding(LinearLayout rootView,
      AppCompatTextView bottomNotificationAchieve,
      AppCompatTextView bottomNotificationMatches,
      AppCompatTextView bottomNotificationProfile,
      AppCompatTextView bottomNotificationSearchPair,
      AppCompatTextView bottomNotificationShop, AppCompatImageView itemAchieve,
      ConstraintLayout itemAchieveContainer, AppCompatImageView itemMatches,
      ConstraintLayout itemMatchesContainer, AppCompatImageView itemProfile,
      ConstraintLayout itemProfileContainer, AppCompatImageView itemSearchPair,
      ConstraintLayout itemSearchPairContainer, AppCompatImageView itemShop,
      ConstraintLayout itemShopContainer) {
    this.rootView = rootView;
    this.bottomNotificationAchieve = bottomNotificationAchieve;
    this.bottomNotificationMatches = bottomNotificationMatches;
    this.bottomNotificationProfile = bottomNotificationProfile;
    this.bottomNotificationSearchPair = bottomNotificationSearchPair;
    this.bottomNotificationShop = bottomNotificationShop;
    this.itemAchieve = itemAchieve;
    this.itemAchieveContainer = itemAchieveContainer;
    this.itemMatches = itemMatches;
    this.itemMatchesContainer = itemMatchesContainer;
    this.itemProfile = itemProfile;
    this.itemProfileContainer = itemProfileContainer;
    this.itemSearchPair = itemSearchPair;
    this.itemSearchPairContainer = itemSearchPairContainer;
    this.itemShop = itemShop;
    this.itemShopContainer = itemShopContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomNavBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is inflated standalone and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static BottomNavBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the parent only supplies layout params; the view is attached by
    // hand below only when asked.
    View root = inflater.inflate(R.layout.bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomNavBinding bind(View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id holding the ID that failed, and the code
    // after the block turns it into a resource name.
    missingId: {
      id = R.id.bottomNotificationAchieve;
      AppCompatTextView bottomNotificationAchieve = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationAchieve == null) {
        break missingId;
      }

      id = R.id.bottomNotificationMatches;
      AppCompatTextView bottomNotificationMatches = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationMatches == null) {
        break missingId;
      }

      // This lookup uses a snake_case resource ID while the other IDs are camelCase, so renaming
      // it in the layout must be matched here.
      id = R.id.bottom_notification_profile;
      AppCompatTextView bottomNotificationProfile = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationProfile == null) {
        break missingId;
      }

      id = R.id.bottomNotificationSearchPair;
      AppCompatTextView bottomNotificationSearchPair = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationSearchPair == null) {
        break missingId;
      }

      id = R.id.bottomNotificationShop;
      AppCompatTextView bottomNotificationShop = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationShop == null) {
        break missingId;
      }

      // The icon and container lookups follow the five text views; a missing text view stops bind
      // before any of these run.
      id = R.id.itemAchieve;
      AppCompatImageView itemAchieve = ViewBindings.findChildViewById(rootView, id);
      if (itemAchieve == null) {
        break missingId;
      }

      id = R.id.itemAchieveContainer;
      ConstraintLayout itemAchieveContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemAchieveContainer == null) {
        break missingId;
      }

      id = R.id.itemMatches;
      AppCompatImageView itemMatches = ViewBindings.findChildViewById(rootView, id);
      if (itemMatches == null) {
        break missingId;
      }

      id = R.id.itemMatchesContainer;
      ConstraintLayout itemMatchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesContainer == null) {
        break missingId;
      }

      id = R.id.itemProfile;
      AppCompatImageView itemProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemProfile == null) {
        break missingId;
      }

      id = R.id.itemProfileContainer;
      ConstraintLayout itemProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileContainer == null) {
        break missingId;
      }

      id = R.id.itemSearchPair;
      AppCompatImageView itemSearchPair = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchPair == null) {
        break missingId;
      }

      id = R.id.itemSearchPairContainer;
      ConstraintLayout itemSearchPairContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchPairContainer == null) {
        break missingId;
      }

      id = R.id.itemShop;
      AppCompatImageView itemShop = ViewBindings.findChildViewById(rootView, id);
      if (itemShop == null) {
        break missingId;
      }

      // Last of the fifteen lookups; reaching the return below means all were found.
      id = R.id.itemShopContainer;
      ConstraintLayout itemShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemShopContainer == null) {
        break missingId;
      }

      // The root is cast, not found by ID, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-ID error.
      return new BottomNavBinding((LinearLayout) rootView, bottomNotificationAchieve,
          bottomNotificationMatches, bottomNotificationProfile, bottomNotificationSearchPair,
          bottomNotificationShop, itemAchieve, itemAchieveContainer, itemMatches,
          itemMatchesContainer, itemProfile, itemProfileContainer, itemSearchPair,
          itemSearchPairContainer, itemShop, itemShopContainer);
    }
    // Example: if itemMatches is absent, id holds R.id.itemMatches when the block exits, so the
    // message names that resource and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
