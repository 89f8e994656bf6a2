/*
 * Binds the item_relationship layout, whose root is a LinearLayout, to six ImageView and three
 * TextView fields. inflate builds the view tree and passes it to bind. bind finds each child by id
 * in a fixed order and constructs the object only when all nine are found, so callers can use
 * every field without null checks. The fields are final and set once in the private constructor.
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

public final class ItemRelationshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgUnselected;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivPremiumPresent;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvRelationship;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees none of the
   * arguments is null.
   */
  private ItemRelationshipBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelected,
      @NonNull ImageView imgUnselected, @NonNull ImageView ivAd, @NonNull ImageView ivBg,
      @NonNull ImageView ivPremium, @NonNull ImageView ivPremiumPresent, @NonNull TextView tvAd,
      @NonNull TextView tvPremium, @NonNull TextView tvRelationship) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.imgUnselected = imgUnselected;
    this.ivAd = ivAd;
    this.ivBg = ivBg;
    this.ivPremium = ivPremium;
    this.ivPremiumPresent = ivPremiumPresent;
    this.tvAd = tvAd;
    this.tvPremium = tvPremium;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_selected, img_unselected, iv_ad, iv_bg, iv_premium,
    // iv_premium_present, tv_ad, tv_premium, tv_relationship. The first null breaks out with id
    // still set to that view's id, so only one missing view is reported per call.
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.img_unselected;
      ImageView imgUnselected = ViewBindings.findChildViewById(rootView, id);
      if (imgUnselected == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.iv_premium_present;
      ImageView ivPremiumPresent = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumPresent == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRelationshipBinding((LinearLayout) rootView, imgSelected, imgUnselected, ivAd,
          ivBg, ivPremium, ivPremiumPresent, tvAd, tvPremium, tvRelationship);
    }
    // Turns the numeric id into its resource name, for example the entry for tv_ad, so the
    // NullPointerException text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
