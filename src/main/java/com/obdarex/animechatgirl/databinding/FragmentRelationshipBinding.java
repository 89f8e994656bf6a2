/*
 * Gives a fragment typed access to the views of the fragment_relationship layout. Inflate builds
 * the tree, and bind finds five children by id in a fixed order, turning the ads container include
 * into its own binding. The private constructor then stores them in final fields. If any child is
 * missing, bind throws a NullPointerException with that child's resource name instead of returning
 * a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included ads container, through which that include's views
   * are reached.
   */
  @NonNull
  public final LayoutNativeAdsContainerBinding adsContainer;

  @NonNull
  public final LinearLayout adsLayoutRelationship;

  @NonNull
  public final AppCompatButton btnNextRelationship;

  @NonNull
  public final ImageView ivAvatarRelationship;

  @NonNull
  public final RecyclerView rvRelationship;

  /**
   * Only bind reaches this constructor, and only after all five lookups returned views.
   */
  private FragmentRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdsContainerBinding adsContainer,
      @NonNull LinearLayout adsLayoutRelationship, @NonNull AppCompatButton btnNextRelationship,
      @NonNull ImageView ivAvatarRelationship, @NonNull RecyclerView rvRelationship) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.adsLayoutRelationship = adsLayoutRelationship;
    this.btnNextRelationship = btnNextRelationship;
    this.ivAvatarRelationship = ivAvatarRelationship;
    this.rvRelationship = rvRelationship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationshipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ads container is checked first: if it is missing, no other id is looked up and the
      // exception names ads_container even when later views are absent too.
      id = R.id.ads_container;
      View adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }
      LayoutNativeAdsContainerBinding binding_adsContainer = LayoutNativeAdsContainerBinding.bind(adsContainer);

      id = R.id.ads_layout_relationship;
      LinearLayout adsLayoutRelationship = ViewBindings.findChildViewById(rootView, id);
      if (adsLayoutRelationship == null) {
        break missingId;
      }

      id = R.id.btn_next_relationship;
      // The generic result is cast to AppCompatButton on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      AppCompatButton btnNextRelationship = ViewBindings.findChildViewById(rootView, id);
      if (btnNextRelationship == null) {
        break missingId;
      }

      id = R.id.iv_avatar_relationship;
      ImageView ivAvatarRelationship = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRelationship == null) {
        break missingId;
      }

      id = R.id.rvRelationship;
      RecyclerView rvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationship == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout.
      return new FragmentRelationshipBinding((ConstraintLayout) rootView, binding_adsContainer,
          adsLayoutRelationship, btnNextRelationship, ivAvatarRelationship, rvRelationship);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
