/*
 * Gives a fragment typed access to the views of the fragment_gallery_customization layout. Either
 * inflate overload builds the view tree and passes its root to bind. Bind finds each required
 * child by id, wraps the ads container and the in1_gallery_custom include in their own binding
 * types, and hands the results to the private constructor. Fields are final and set once. The
 * first view bind cannot find ends the call with a NullPointerException that names it.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentGalleryCustomizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included ads container rather than the raw view, so views inside that include
   * are reached through it.
   */
  @NonNull
  public final LayoutNativeAdsContainerBinding adsContainer;

  @NonNull
  public final LinearLayout adsLayoutGalleryCustom;

  @NonNull
  public final AppCompatButton btnNextGalleryCustom;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ItemGalleryCustomizationBinding in1GalleryCustom;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvGalleryCustom;

  /**
   * Private, so instances come only from bind, which gets here only after all seven lookups
   * returned a view.
   */
  private FragmentGalleryCustomizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdsContainerBinding adsContainer,
      @NonNull LinearLayout adsLayoutGalleryCustom, @NonNull AppCompatButton btnNextGalleryCustom,
      @NonNull CardView cardView2, @NonNull ItemGalleryCustomizationBinding in1GalleryCustom,
      @NonNull ImageView ivAvatar, @NonNull RecyclerView rvGalleryCustom) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.adsLayoutGalleryCustom = adsLayoutGalleryCustom;
    this.btnNextGalleryCustom = btnNextGalleryCustom;
    this.cardView2 = cardView2;
    this.in1GalleryCustom = in1GalleryCustom;
    this.ivAvatar = ivAvatar;
    this.rvGalleryCustom = rvGalleryCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater give the root matching layout params. Attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gallery_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryCustomizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first gap: if btn_next_gallery_custom and
      // iv_avatar are both absent, the block is left at the button and only its id is reported.
      id = R.id.ads_container;
      View adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }
      LayoutNativeAdsContainerBinding binding_adsContainer = LayoutNativeAdsContainerBinding.bind(adsContainer);

      id = R.id.ads_layout_gallery_custom;
      LinearLayout adsLayoutGalleryCustom = ViewBindings.findChildViewById(rootView, id);
      if (adsLayoutGalleryCustom == null) {
        break missingId;
      }

      id = R.id.btn_next_gallery_custom;
      AppCompatButton btnNextGalleryCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnNextGalleryCustom == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.in1_gallery_custom;
      View in1GalleryCustom = ViewBindings.findChildViewById(rootView, id);
      if (in1GalleryCustom == null) {
        break missingId;
      }
      ItemGalleryCustomizationBinding binding_in1GalleryCustom = ItemGalleryCustomizationBinding.bind(in1GalleryCustom);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvGalleryCustom;
      RecyclerView rvGalleryCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryCustom == null) {
        break missingId;
      }

      // The unchecked cast means bind needs a ConstraintLayout root; any other root type fails
      // here with a ClassCastException.
      return new FragmentGalleryCustomizationBinding((ConstraintLayout) rootView, binding_adsContainer,
          adsLayoutGalleryCustom, btnNextGalleryCustom, cardView2, binding_in1GalleryCustom, ivAvatar,
          rvGalleryCustom);
    }
    // Turns the id held when the block was left into its resource name, for example one ending in
    // id/iv_avatar, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
