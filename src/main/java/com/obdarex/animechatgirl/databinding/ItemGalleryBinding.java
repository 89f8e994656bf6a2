/*
 * Binds a gallery card with a CardView root, two image views, an image button, a plain view and an
 * included layout. bind looks up each child by id. For the included layout it wraps the found view
 * in an ItemBtnOpenImageBinding, so its inner views can be reached through that nested object. A
 * missing child stops bind with an exception naming that id; otherwise every field is set and
 * getRoot returns the card.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding, not a view; its root is the view found under btnOpenImageMessage in this
   * layout.
   */
  @NonNull
  public final ItemBtnOpenImageBinding btnOpenImageMessage;

  @NonNull
  public final ImageView galleryImgDefault;

  @NonNull
  public final ImageButton galleryShare;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View galleryView;

  @NonNull
  public final ImageView ivCharGalleryItem;

  /**
   * Paired with ivCharGalleryItem; both must exist, and bind does not decide which one is shown.
   */
  @NonNull
  public final ImageView ivCharGalleryItemBlurred;

  private ItemGalleryBinding(@NonNull CardView rootView,
      @NonNull ItemBtnOpenImageBinding btnOpenImageMessage, @NonNull ImageView galleryImgDefault,
      @NonNull ImageButton galleryShare, @NonNull View galleryView,
      @NonNull ImageView ivCharGalleryItem, @NonNull ImageView ivCharGalleryItemBlurred) {
    this.rootView = rootView;
    this.btnOpenImageMessage = btnOpenImageMessage;
    this.galleryImgDefault = galleryImgDefault;
    this.galleryShare = galleryShare;
    this.galleryView = galleryView;
    this.ivCharGalleryItem = ivCharGalleryItem;
    this.ivCharGalleryItemBlurred = ivCharGalleryItemBlurred;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself, which bind casts to CardView; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnOpenImageMessage;
      // Found as a plain View because the included layout is wrapped below rather than stored
      // directly.
      View btnOpenImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenImageMessage == null) {
        break missingId;
      }
      // Built before the remaining lookups run, so this nested bind happens even when a later view
      // turns out to be missing.
      ItemBtnOpenImageBinding binding_btnOpenImageMessage = ItemBtnOpenImageBinding.bind(btnOpenImageMessage);

      id = R.id.gallery_img_default;
      ImageView galleryImgDefault = ViewBindings.findChildViewById(rootView, id);
      if (galleryImgDefault == null) {
        break missingId;
      }

      id = R.id.galleryShare;
      ImageButton galleryShare = ViewBindings.findChildViewById(rootView, id);
      if (galleryShare == null) {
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

      id = R.id.ivCharGalleryItemBlurred;
      ImageView ivCharGalleryItemBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivCharGalleryItemBlurred == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new ItemGalleryBinding((CardView) rootView, binding_btnOpenImageMessage, galleryImgDefault,
          galleryShare, galleryView, ivCharGalleryItem, ivCharGalleryItemBlurred);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
