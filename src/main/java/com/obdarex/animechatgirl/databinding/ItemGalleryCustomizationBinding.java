/*
 * Binds a gallery item used for choosing a customization option: a LinearLayout root with nine
 * required children, six image views and three text views. inflate creates the layout and passes
 * its root to bind. bind checks each child in a fixed order and either builds the object with
 * every field set or throws, naming the first id that was not found. The class only exposes the
 * views; choosing which marks or labels to show is left to the callers that hold the fields.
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

public final class ItemGalleryCustomizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a separate view from imgUnselected, so both exist at once and callers choose which to
   * show.
   */
  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgUnselected;

  /**
   * Paired with tvAd; bind treats each as required, so a layout that keeps only one of the pair
   * fails.
   */
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBg;

  /**
   * Distinct from ivPremiumPresent; both ids must be present in the layout.
   */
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
   * Private and unchecked; the argument order must match the call at the end of bind.
   */
  private ItemGalleryCustomizationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelected, @NonNull ImageView imgUnselected, @NonNull ImageView ivAd,
      @NonNull ImageView ivBg, @NonNull ImageView ivPremium,
      @NonNull ImageView ivPremiumPresent, @NonNull TextView tvAd, @NonNull TextView tvPremium,
      @NonNull TextView tvRelationship) {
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
  public static ItemGalleryCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent; the optional parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.item_gallery_customization, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryCustomizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Nine lookups run in field order, and the first null jumps past the return. If only
    // iv_premium were absent, the first four lookups succeed, id becomes R.id.iv_premium, and the
    // error names that id.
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

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemGalleryCustomizationBinding((LinearLayout) rootView, imgSelected, imgUnselected,
          ivAd, ivBg, ivPremium, ivPremiumPresent, tvAd, tvPremium, tvRelationship);
    }
    // getResourceName expands the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
