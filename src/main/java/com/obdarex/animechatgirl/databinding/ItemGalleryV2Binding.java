/*
 * Binds a gallery card with a CardView root: two image views, a plain view and two text views.
 * inflate creates the layout and bind finds each child by id, throwing on the first missing one.
 * Unlike ItemGalleryBinding, it has no share button, blurred image or nested binding.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemGalleryV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView galleryImgDefault;

  /**
   * Typed only as View, so callers get only the base View methods through it.
   */
  @NonNull
  public final View galleryView;

  @NonNull
  public final ImageView ivCharGalleryItem;

  /**
   * Kept apart from openTomorrowTv; both must exist, and callers choose what each one shows.
   */
  @NonNull
  public final TextView openSoonTv;

  @NonNull
  public final TextView openTomorrowTv;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemGalleryV2Binding(@NonNull CardView rootView, @NonNull ImageView galleryImgDefault,
      @NonNull View galleryView, @NonNull ImageView ivCharGalleryItem, @NonNull TextView openSoonTv,
      @NonNull TextView openTomorrowTv) {
    this.rootView = rootView;
    this.galleryImgDefault = galleryImgDefault;
    this.galleryView = galleryView;
    this.ivCharGalleryItem = ivCharGalleryItem;
    this.openSoonTv = openSoonTv;
    this.openTomorrowTv = openTomorrowTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.item_gallery_v2, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order; if open_soon_tv were missing, id would hold R.id.open_soon_tv at
    // the break, and the error names it.
    missingId: {
      id = R.id.gallery_img_default;
      ImageView galleryImgDefault = ViewBindings.findChildViewById(rootView, id);
      if (galleryImgDefault == null) {
        break missingId;
      }

      id = R.id.gallery_view;
      View galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.ivCharGalleryItem;
      ImageView ivCharGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCharGalleryItem == null) {
        break missingId;
      }

      id = R.id.open_soon_tv;
      TextView openSoonTv = ViewBindings.findChildViewById(rootView, id);
      if (openSoonTv == null) {
        break missingId;
      }

      id = R.id.open_tomorrow_tv;
      TextView openTomorrowTv = ViewBindings.findChildViewById(rootView, id);
      if (openTomorrowTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new ItemGalleryV2Binding((CardView) rootView, galleryImgDefault, galleryView,
          ivCharGalleryItem, openSoonTv, openTomorrowTv);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
