/*
 * Binds item_btn_open_image, a LinearLayout holding a nested LinearLayout and two text views, to a
 * typed holder. inflate creates the tree and bind resolves each view by id. bind returns a binding
 * only when all three are found and otherwise throws with the missing id's name.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemBtnOpenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  /**
   * Typed as LinearLayout like the root but found among its descendants, so it is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView textOpen;

  private ItemBtnOpenImageBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
      @NonNull LinearLayout priceContainer, @NonNull TextView textOpen) {
    this.rootView = rootView;
    this.price = price;
    this.priceContainer = priceContainer;
    this.textOpen = textOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtnOpenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtnOpenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_btn_open_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so a layout edit that drops or renames price, price_container or
    // text_open fails here at inflation rather than later in a caller.
    return bind(root);
  }

  @NonNull
  public static ItemBtnOpenImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is price, price_container, text_open. That order decides which id the error
    // names when more than one view is gone.
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.text_open;
      TextView textOpen = ViewBindings.findChildViewById(rootView, id);
      if (textOpen == null) {
        break missingId;
      }

      return new ItemBtnOpenImageBinding((LinearLayout) rootView, price, priceContainer, textOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
