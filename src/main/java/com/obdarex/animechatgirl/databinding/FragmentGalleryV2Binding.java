/*
 * Maps the fragment_gallery_v2 layout onto typed fields for a gallery screen: two lists, a pager,
 * Lottie animations, images, a label and a nested BtnAdRewardBinding for an included button
 * layout. inflate() creates the view tree and hands its root to bind(). bind() resolves every
 * required child in a fixed order, and the first absent id stops the walk and is reported in the
 * thrown exception. getRoot() and mainLayoutGalleryV2 return the same root ConstraintLayout.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentGalleryV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btnPresentV2;

  /**
   * Holds a nested binding rather than a View; the included layout's inner views are reached
   * through it.
   */
  @NonNull
  public final BtnAdRewardBinding btnUnlockNewGalleryCategoryV2;

  @NonNull
  public final ViewPager2 galleryMainViewPagerV2;

  @NonNull
  public final ImageView ivToolBarMaskGalleryV2;

  /**
   * The same object as rootView: bind() takes it from the root itself instead of searching the
   * children.
   */
  @NonNull
  public final ConstraintLayout mainLayoutGalleryV2;

  @NonNull
  public final LottieAnimationView pbGalleryV2;

  @NonNull
  public final ImageView previousScreenGalleryV2;

  @NonNull
  public final RecyclerView rvCategoriesGalleryV2;

  @NonNull
  public final RecyclerView rvGalleryV2;

  @NonNull
  public final TextView tvLabelGalleryV2;

  @NonNull
  public final RelativeLayout watchAdLayoutV2;

  private FragmentGalleryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnPresentV2,
      @NonNull BtnAdRewardBinding btnUnlockNewGalleryCategoryV2,
      @NonNull ViewPager2 galleryMainViewPagerV2, @NonNull ImageView ivToolBarMaskGalleryV2,
      @NonNull ConstraintLayout mainLayoutGalleryV2, @NonNull LottieAnimationView pbGalleryV2,
      @NonNull ImageView previousScreenGalleryV2, @NonNull RecyclerView rvCategoriesGalleryV2,
      @NonNull RecyclerView rvGalleryV2, @NonNull TextView tvLabelGalleryV2,
      @NonNull RelativeLayout watchAdLayoutV2) {
    this.rootView = rootView;
    this.btnPresentV2 = btnPresentV2;
    this.btnUnlockNewGalleryCategoryV2 = btnUnlockNewGalleryCategoryV2;
    this.galleryMainViewPagerV2 = galleryMainViewPagerV2;
    this.ivToolBarMaskGalleryV2 = ivToolBarMaskGalleryV2;
    this.mainLayoutGalleryV2 = mainLayoutGalleryV2;
    this.pbGalleryV2 = pbGalleryV2;
    this.previousScreenGalleryV2 = previousScreenGalleryV2;
    this.rvCategoriesGalleryV2 = rvCategoriesGalleryV2;
    this.rvGalleryV2 = rvGalleryV2;
    this.tvLabelGalleryV2 = tvLabelGalleryV2;
    this.watchAdLayoutV2 = watchAdLayoutV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params. attachToRoot stays
    // false so the returned View is this layout's own root.
    View root = inflater.inflate(R.layout.fragment_gallery_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest one in this
    // sequence is reported.
    missingId: {
      id = R.id.btn_presentV2;
      LottieAnimationView btnPresentV2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPresentV2 == null) {
        break missingId;
      }

      id = R.id.btn_unlock_new_gallery_categoryV2;
      View btnUnlockNewGalleryCategoryV2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockNewGalleryCategoryV2 == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right after its null check, before the
      // remaining lookups run.
      BtnAdRewardBinding binding_btnUnlockNewGalleryCategoryV2 = BtnAdRewardBinding.bind(btnUnlockNewGalleryCategoryV2);

      id = R.id.galleryMainViewPagerV2;
      ViewPager2 galleryMainViewPagerV2 = ViewBindings.findChildViewById(rootView, id);
      if (galleryMainViewPagerV2 == null) {
        break missingId;
      }

      id = R.id.ivToolBarMaskGalleryV2;
      ImageView ivToolBarMaskGalleryV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBarMaskGalleryV2 == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be the id reported as missing,
      // and id is left unchanged here.
      ConstraintLayout mainLayoutGalleryV2 = (ConstraintLayout) rootView;

      id = R.id.pbGalleryV2;
      LottieAnimationView pbGalleryV2 = ViewBindings.findChildViewById(rootView, id);
      if (pbGalleryV2 == null) {
        break missingId;
      }

      id = R.id.previousScreenGalleryV2;
      ImageView previousScreenGalleryV2 = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenGalleryV2 == null) {
        break missingId;
      }

      id = R.id.rvCategoriesGalleryV2;
      RecyclerView rvCategoriesGalleryV2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesGalleryV2 == null) {
        break missingId;
      }

      id = R.id.rvGalleryV2;
      RecyclerView rvGalleryV2 = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryV2 == null) {
        break missingId;
      }

      id = R.id.tvLabelGalleryV2;
      TextView tvLabelGalleryV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGalleryV2 == null) {
        break missingId;
      }

      id = R.id.watch_ad_layoutV2;
      RelativeLayout watchAdLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (watchAdLayoutV2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainLayoutGalleryV2. The cast
      // assumes the layout's top element is a ConstraintLayout.
      return new FragmentGalleryV2Binding((ConstraintLayout) rootView, btnPresentV2,
          binding_btnUnlockNewGalleryCategoryV2, galleryMainViewPagerV2, ivToolBarMaskGalleryV2,
          mainLayoutGalleryV2, pbGalleryV2, previousScreenGalleryV2, rvCategoriesGalleryV2,
          rvGalleryV2, tvLabelGalleryV2, watchAdLayoutV2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so if only rvGalleryV2 is absent the message ends with
    // id/rvGalleryV2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
