/*
 * Binds a tag item: a ConstraintLayout root holding three image views and one text view. inflate
 * creates the layout and bind finds the four children by id, throwing on the first one that is
 * missing. Callers then set the tag text and images through the fields.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemGalleryTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three image views is required on its own; bind treats none of them as optional.
   */
  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView tvTag;

  private ItemGalleryTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAd,
      @NonNull ImageView imgBg, @NonNull ImageView imgVip, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.imgBg = imgBg;
    this.imgVip = imgVip;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the tag's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_gallery_tag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Order here fixes which id the error reports; with img_bg and tv_tag both absent, the message
    // names img_bg.
    missingId: {
      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGalleryTagBinding((ConstraintLayout) rootView, imgAd, imgBg, imgVip, tvTag);
    }
    // Reached only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
