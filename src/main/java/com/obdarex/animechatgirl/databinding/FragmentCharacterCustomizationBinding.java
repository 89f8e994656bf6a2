/*
 * Gives typed access to the fragment_character_customization layout. inflate creates the view tree
 * and passes it to bind, which resolves the six required children by id and gives them to the
 * private constructor. The view at ads_container is wrapped right away in a
 * LayoutNativeAdsContainerBinding, while ads_layout is kept as a plain LinearLayout. bind either
 * returns a fully filled holder or throws NullPointerException naming the first id it could not
 * find.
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

public final class FragmentCharacterCustomizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper made in bind from the view with id ads_container.
   */
  @NonNull
  public final LayoutNativeAdsContainerBinding adsContainer;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final RecyclerView characterCustomizationRecycler;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Private; bind is the only caller, and it calls it only once all six views are found.
   */
  private FragmentCharacterCustomizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdsContainerBinding adsContainer, @NonNull LinearLayout adsLayout,
      @NonNull AppCompatButton btnNext, @NonNull CardView cardView3,
      @NonNull RecyclerView characterCustomizationRecycler, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.adsLayout = adsLayout;
    this.btnNext = btnNext;
    this.cardView3 = cardView3;
    this.characterCustomizationRecycler = characterCustomizationRecycler;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root comes back unattached.
   */
  @NonNull
  public static FragmentCharacterCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching, if requested, is done
    // below.
    View root = inflater.inflate(R.layout.fragment_character_customization, parent, false);
    // A true flag needs a real parent, since parent.addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacterCustomizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves the failed view's id in it; with
      // ads_container missing, the block exits at once and none of the other five ids are checked.
      id = R.id.ads_container;
      View adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }
      // Built as soon as the container is found, before ads_layout and the later views.
      LayoutNativeAdsContainerBinding binding_adsContainer = LayoutNativeAdsContainerBinding.bind(adsContainer);

      id = R.id.ads_layout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.characterCustomizationRecycler;
      RecyclerView characterCustomizationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (characterCustomizationRecycler == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only when all six lookups have returned views.
      return new FragmentCharacterCustomizationBinding((ConstraintLayout) rootView,
          binding_adsContainer, adsLayout, btnNext, cardView3, characterCustomizationRecycler,
          ivAvatar);
    }
    // Gives the first missing id as package:type/entry, e.g.
    // com.obdarex.animechatgirl:id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
