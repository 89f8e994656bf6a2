/*
 * Binds main_item_create_girl: a LinearLayout root containing a MaterialCardView, cardView, and an
 * ImageView, imageView4. inflate builds the tree and passes it to bind. bind looks up cardView
 * first, then imageView4, and builds the binding only when both are present.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.google.android.material.card.MaterialCardView;

public final class MainItemCreateGirlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView4;

  private MainItemCreateGirlBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCreateGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCreateGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView afterwards keeps parent-based LayoutParams
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_create_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCreateGirlBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, the exception names cardView, the first id checked.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MainItemCreateGirlBinding((LinearLayout) rootView, cardView, imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
