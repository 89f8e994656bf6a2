/*
 * Gives typed access to the gallery item layout image_gallery_v2_item. inflate builds the view
 * tree and passes it to bind. bind finds the main image and the share button by id, then wraps
 * them with the root in one object. Callers keep the returned binding, reach the views through its
 * final fields, and use getRoot for the view to place on screen.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ImageGalleryV2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView galleryMainImageV2;

  @NonNull
  public final ImageButton galleryShareV2;

  /**
   * Private, so every instance comes from bind, after both child views have been found non-null.
   */
  private ImageGalleryV2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView galleryMainImageV2, @NonNull ImageButton galleryShareV2) {
    this.rootView = rootView;
    this.galleryMainImageV2 = galleryMainImageV2;
    this.galleryShareV2 = galleryShareV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGalleryV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGalleryV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to the flag below, so with attachToParent true and a null parent the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.image_gallery_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGalleryV2ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before testing the result, so a break leaves id holding the first
    // view not found. If both views are absent, the error names galleryMainImageV2.
    missingId: {
      id = R.id.galleryMainImageV2;
      AppCompatImageView galleryMainImageV2 = ViewBindings.findChildViewById(rootView, id);
      if (galleryMainImageV2 == null) {
        break missingId;
      }

      id = R.id.galleryShareV2;
      ImageButton galleryShareV2 = ViewBindings.findChildViewById(rootView, id);
      if (galleryShareV2 == null) {
        break missingId;
      }

      return new ImageGalleryV2ItemBinding((ConstraintLayout) rootView, galleryMainImageV2,
          galleryShareV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
