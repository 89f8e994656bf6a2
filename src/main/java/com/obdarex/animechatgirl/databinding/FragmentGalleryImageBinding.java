/*
 * Gives a fragment typed access to the views of the fragment_gallery_image layout. Inflate builds
 * the tree, and bind finds eight children by id in a fixed order. It wraps the included toolbar in
 * its own binding and passes everything to the private constructor, so a binding exists only once
 * every child was found. The first child bind cannot find stops it with a NullPointerException
 * naming that id.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDownloadGalleryItem;

  @NonNull
  public final ImageButton btnShareGalleryItem;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ShapeableImageView ivGalleryItem;

  @NonNull
  public final ShapeableImageView ivGalleryItemDefault;

  @NonNull
  public final TextView textView4;

  /**
   * Binding of the included toolbar layout; the toolbar's inner views are reached through this
   * field, not through this class.
   */
  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * Kept as a plain View, so bind accepts a view of any type under the toolbarDivider id.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Private; bind calls it only after all eight lookups succeeded.
   */
  private FragmentGalleryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDownloadGalleryItem, @NonNull ImageButton btnShareGalleryItem,
      @NonNull ImageView imageView9, @NonNull ShapeableImageView ivGalleryItem,
      @NonNull ShapeableImageView ivGalleryItemDefault, @NonNull TextView textView4,
      @NonNull ItemToolbarBinding toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.btnDownloadGalleryItem = btnDownloadGalleryItem;
    this.btnShareGalleryItem = btnShareGalleryItem;
    this.imageView9 = imageView9;
    this.ivGalleryItem = ivGalleryItem;
    this.ivGalleryItemDefault = ivGalleryItemDefault;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. attachToParent is applied
    // by addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the report when several views are absent: with both textView4 and
      // toolbarDivider missing, the block is left at textView4 and that id is named.
      id = R.id.btnDownloadGalleryItem;
      // Assigning the generic result to ImageView adds a cast, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      ImageView btnDownloadGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGalleryItem == null) {
        break missingId;
      }

      id = R.id.btnShareGalleryItem;
      ImageButton btnShareGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGalleryItem == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivGalleryItem;
      ShapeableImageView ivGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryItem == null) {
        break missingId;
      }

      id = R.id.ivGalleryItemDefault;
      ShapeableImageView ivGalleryItemDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryItemDefault == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      // rootView must itself be a ConstraintLayout, since the cast is unchecked.
      return new FragmentGalleryImageBinding((ConstraintLayout) rootView, btnDownloadGalleryItem,
          btnShareGalleryItem, imageView9, ivGalleryItem, ivGalleryItemDefault, textView4,
          binding_toolbar, toolbarDivider);
    }
    // id still holds the id whose lookup failed; getResourceName gives its full name, one ending
    // in id/ivGalleryItem if that view was the gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
