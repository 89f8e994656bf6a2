/*
 * Binds the item_girl_new layout, whose root is a CardView, to six child views: four TextViews and
 * two ImageViews. inflate creates the tree and hands it to bind, and bind finds each child by id
 * in a fixed order. It returns a binding only when every one is present. A missing child ends the
 * search at once and is reported by name through a NullPointerException.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemGirlNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnChoose;

  @NonNull
  public final TextView btnChooseNotActive;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarDefault;

  @NonNull
  public final TextView tvOpenTomorrowGirl;

  @NonNull
  public final TextView tvPremiumGirl;

  private ItemGirlNewBinding(@NonNull CardView rootView, @NonNull TextView btnChoose,
      @NonNull TextView btnChooseNotActive, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarDefault, @NonNull TextView tvOpenTomorrowGirl,
      @NonNull TextView tvPremiumGirl) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnChooseNotActive = btnChooseNotActive;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDefault = ivAvatarDefault;
    this.tvOpenTomorrowGirl = tvOpenTomorrowGirl;
    this.tvPremiumGirl = tvPremiumGirl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGirlNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the view is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGirlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_girl_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGirlNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btnChoose, btnChooseNotActive, iv_avatar, iv_avatar_default,
      // tvOpenTomorrowGirl, tvPremiumGirl. If btnChooseNotActive is absent, the break leaves id
      // set to R.id.btnChooseNotActive and the remaining four are skipped.
      id = R.id.btnChoose;
      TextView btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btnChooseNotActive;
      TextView btnChooseNotActive = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseNotActive == null) {
        break missingId;
      }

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

      // Only reached when all six views were found. The root is cast to CardView, so binding a
      // tree whose root is some other type throws ClassCastException here rather than the
      // missing-view error.
      return new ItemGirlNewBinding((CardView) rootView, btnChoose, btnChooseNotActive, ivAvatar,
          ivAvatarDefault, tvOpenTomorrowGirl, tvPremiumGirl);
    }
    // id still holds the last id assigned before the break, which is the first one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
