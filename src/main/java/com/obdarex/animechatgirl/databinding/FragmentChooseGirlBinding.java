/*
 * Gives typed access to the views of the fragment_choose_girl layout. inflate builds the view tree
 * and passes its root to bind, and bind can also be called on an existing tree. bind looks up each
 * required view by ID in a fixed order and returns an instance only when every lookup succeeds;
 * otherwise it throws. The ads container is exposed as a nested binding.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentChooseGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included ads-container subtree rather than its root View, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutNativeAdsContainerBinding adsContainer;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckedTextView descUnlimitedGirls;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatCheckedTextView titleUnlimitedGirls;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentChooseGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdsContainerBinding adsContainer, @NonNull LinearLayout adsLayout,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckedTextView descUnlimitedGirls,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatCheckedTextView titleUnlimitedGirls) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.adsLayout = adsLayout;
    this.btnNext = btnNext;
    this.descUnlimitedGirls = descUnlimitedGirls;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.titleUnlimitedGirls = titleUnlimitedGirls;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while the parent still shapes the
    // root's layout parameters. Attachment happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_choose_girl, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseGirlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.ads_container;
      // Searches below rootView. A null result jumps past the block with id still holding this
      // view's ID.
      View adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }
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

      id = R.id.descUnlimitedGirls;
      AppCompatCheckedTextView descUnlimitedGirls = ViewBindings.findChildViewById(rootView, id);
      if (descUnlimitedGirls == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleUnlimitedGirls;
      AppCompatCheckedTextView titleUnlimitedGirls = ViewBindings.findChildViewById(rootView, id);
      if (titleUnlimitedGirls == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentChooseGirlBinding((ConstraintLayout) rootView, binding_adsContainer,
          adsLayout, btnNext, descUnlimitedGirls, linearLayout, recyclerView, titleUnlimitedGirls);
    }
    // id names the first view that was missing. For example, if ads_container and ads_layout exist
    // but btn_next does not, the message ends in id/btn_next and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
