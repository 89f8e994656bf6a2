/*
 * Binds the item_girl layout. bind looks up seven child views by id in a fixed order and, once all
 * are found, stores them with the root ConstraintLayout in final fields. The inflate overloads
 * inflate the layout, optionally add it to a parent, and then delegate to bind. A missing view
 * therefore fails the same way whether the tree was inflated here or elsewhere. The first missing
 * id stops the lookups and is reported by its resource name.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarDefault;

  @NonNull
  public final ImageView ivBgSelected;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivUnselected;

  @NonNull
  public final TextView tvOpenTomorrowGirl;

  @NonNull
  public final TextView tvPremiumGirl;

  private ItemGirlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarDefault, @NonNull ImageView ivBgSelected,
      @NonNull ImageView ivSelected, @NonNull ImageView ivUnselected,
      @NonNull TextView tvOpenTomorrowGirl, @NonNull TextView tvPremiumGirl) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDefault = ivAvatarDefault;
    this.ivBgSelected = ivBgSelected;
    this.ivSelected = ivSelected;
    this.ivUnselected = ivUnselected;
    this.tvOpenTomorrowGirl = tvOpenTomorrowGirl;
    this.tvPremiumGirl = tvPremiumGirl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the attach
    // branch is skipped because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added afterwards with addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGirlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup returns null and breaks out, id
      // names exactly that view. For example, if iv_avatar is found but iv_bg_selected is not, the
      // block exits with id equal to R.id.iv_bg_selected, and the last four ids are never
      // searched.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_default;
      ImageView ivAvatarDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDefault == null) {
        break missingId;
      }

      id = R.id.iv_bg_selected;
      ImageView ivBgSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSelected == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_unselected;
      ImageView ivUnselected = ViewBindings.findChildViewById(rootView, id);
      if (ivUnselected == null) {
        break missingId;
      }

      id = R.id.tvOpenTomorrowGirl;
      TextView tvOpenTomorrowGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTomorrowGirl == null) {
        break missingId;
      }

      id = R.id.tvPremiumGirl;
      TextView tvPremiumGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumGirl == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views. The cast throws
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemGirlBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarDefault,
          ivBgSelected, ivSelected, ivUnselected, tvOpenTomorrowGirl, tvPremiumGirl);
    }
    // getResourceName turns the int id into its resource name for the message. Failure is thrown
    // rather than returned, so callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
