/*
 * Gives typed access to the views of the fragment_gallery layout through fourteen fields. Three of
 * them are nested bindings for included layouts: the reward button, the gift panel and the
 * toolbar. inflate builds the tree and delegates to bind. bind resolves each ID in order, binds
 * each include as soon as its root is found, and throws on the first miss. An instance therefore
 * exists only when the layout contains every listed view.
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

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animConfetti;

  @NonNull
  public final ImageView bgWatchAd;

  /**
   * Nested binding for an included layout, so its inner views are accessed through this object
   * rather than a plain View.
   */
  @NonNull
  public final BtnAdRewardBinding btnUnlockNewGalleryCategory;

  @NonNull
  public final ConstraintLayout btnWatchAd;

  @NonNull
  public final CardGiftBinding giftPanelCharList;

  @NonNull
  public final ImageView imgArrow1;

  @NonNull
  public final ImageView imgArrow2;

  @NonNull
  public final LottieAnimationView pbGallery;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * Kept as a plain View. bind stores it without a cast to a narrower type or a nested bind.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final RelativeLayout watchAdLayout;

  /**
   * Private, so instances come only from bind after every view and include root has been found.
   */
  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animConfetti, @NonNull ImageView bgWatchAd,
      @NonNull BtnAdRewardBinding btnUnlockNewGalleryCategory,
      @NonNull ConstraintLayout btnWatchAd, @NonNull CardGiftBinding giftPanelCharList,
      @NonNull ImageView imgArrow1, @NonNull ImageView imgArrow2,
      @NonNull LottieAnimationView pbGallery, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvGallery, @NonNull ItemToolbarBinding toolbar,
      @NonNull View toolbarDivider, @NonNull TextView tvWatchAd,
      @NonNull RelativeLayout watchAdLayout) {
    this.rootView = rootView;
    this.animConfetti = animConfetti;
    this.bgWatchAd = bgWatchAd;
    this.btnUnlockNewGalleryCategory = btnUnlockNewGalleryCategory;
    this.btnWatchAd = btnWatchAd;
    this.giftPanelCharList = giftPanelCharList;
    this.imgArrow1 = imgArrow1;
    this.imgArrow2 = imgArrow2;
    this.pbGallery = pbGallery;
    this.rvCategories = rvCategories;
    this.rvGallery = rvGallery;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.tvWatchAd = tvWatchAd;
    this.watchAdLayout = watchAdLayout;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment follows only when attachToParent is
    // true, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.animConfetti;
      LottieAnimationView animConfetti = ViewBindings.findChildViewById(rootView, id);
      if (animConfetti == null) {
        break missingId;
      }

      id = R.id.bg_watch_ad;
      ImageView bgWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (bgWatchAd == null) {
        break missingId;
      }

      id = R.id.btn_unlock_new_gallery_category;
      // An include root is fetched as a plain View and then passed to its own binding type. A miss
      // here still reports btn_unlock_new_gallery_category, because id was set just before the
      // lookup.
      View btnUnlockNewGalleryCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockNewGalleryCategory == null) {
        break missingId;
      }
      // Binding the include happens before btn_watch_ad is looked up, so any error raised inside
      // this call comes before the later checks.
      BtnAdRewardBinding binding_btnUnlockNewGalleryCategory = BtnAdRewardBinding.bind(btnUnlockNewGalleryCategory);

      id = R.id.btn_watch_ad;
      ConstraintLayout btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.giftPanelCharList;
      View giftPanelCharList = ViewBindings.findChildViewById(rootView, id);
      if (giftPanelCharList == null) {
        break missingId;
      }
      CardGiftBinding binding_giftPanelCharList = CardGiftBinding.bind(giftPanelCharList);

      id = R.id.img_arrow_1;
      ImageView imgArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow1 == null) {
        break missingId;
      }

      id = R.id.img_arrow_2;
      ImageView imgArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow2 == null) {
        break missingId;
      }

      id = R.id.pbGallery;
      LottieAnimationView pbGallery = ViewBindings.findChildViewById(rootView, id);
      if (pbGallery == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include follows the same pattern: find its root, then wrap it with
      // ItemToolbarBinding before toolbarDivider is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ItemToolbarBinding binding_toolbar = ItemToolbarBinding.bind(toolbar);

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.watch_ad_layout;
      RelativeLayout watchAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchAdLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, animConfetti, bgWatchAd,
          binding_btnUnlockNewGalleryCategory, btnWatchAd, binding_giftPanelCharList, imgArrow1,
          imgArrow2, pbGallery, rvCategories, rvGallery, binding_toolbar, toolbarDivider, tvWatchAd,
          watchAdLayout);
    }
    // id is the ID of the first missing view. For example, if everything up to rvGallery is
    // present but the toolbar include is absent, the message ends in id/toolbar and toolbarDivider
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
