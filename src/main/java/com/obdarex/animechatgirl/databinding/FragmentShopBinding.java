/*
 * Gives a fragment typed access to the views of the fragment_shop layout: a progress bar, a scroll
 * view, two recycler views and three text views. Inflate builds the tree, and bind finds those
 * seven children by id in a fixed order before the private constructor stores them in final
 * fields. None is an include, so no nested binding is built. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbShop;

  @NonNull
  public final RecyclerView rvGems;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final NestedScrollView scrollViewShop;

  @NonNull
  public final AppCompatTextView tvGems;

  @NonNull
  public final AppCompatTextView tvPremium;

  @NonNull
  public final AppCompatTextView tvPremiumPercentShop;

  /**
   * Private; bind calls it only after all seven lookups returned views.
   */
  private FragmentShopBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbShop,
      @NonNull RecyclerView rvGems, @NonNull RecyclerView rvPremium,
      @NonNull NestedScrollView scrollViewShop, @NonNull AppCompatTextView tvGems,
      @NonNull AppCompatTextView tvPremium, @NonNull AppCompatTextView tvPremiumPercentShop) {
    this.rootView = rootView;
    this.pbShop = pbShop;
    this.rvGems = rvGems;
    this.rvPremium = rvPremium;
    this.scrollViewShop = scrollViewShop;
    this.tvGems = tvGems;
    this.tvPremium = tvPremium;
    this.tvPremiumPercentShop = tvPremiumPercentShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if rv_premium and tv_gems are both missing, the
      // block is left at rv_premium and the message names it.
      id = R.id.pbShop;
      ProgressBar pbShop = ViewBindings.findChildViewById(rootView, id);
      if (pbShop == null) {
        break missingId;
      }

      id = R.id.rv_gems;
      RecyclerView rvGems = ViewBindings.findChildViewById(rootView, id);
      if (rvGems == null) {
        break missingId;
      }

      id = R.id.rv_premium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }

      id = R.id.scrollViewShop;
      // Assigning to NestedScrollView inserts a cast, so a view of another class under
      // scrollViewShop throws ClassCastException instead of breaking out.
      NestedScrollView scrollViewShop = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewShop == null) {
        break missingId;
      }

      id = R.id.tv_gems;
      AppCompatTextView tvGems = ViewBindings.findChildViewById(rootView, id);
      if (tvGems == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      AppCompatTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvPremiumPercentShop;
      AppCompatTextView tvPremiumPercentShop = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPercentShop == null) {
        break missingId;
      }

      // The root cast is unchecked, so bind needs a ConstraintLayout root.
      return new FragmentShopBinding((ConstraintLayout) rootView, pbShop, rvGems, rvPremium,
          scrollViewShop, tvGems, tvPremium, tvPremiumPercentShop);
    }
    // id is the last one assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
