/*
 * Ties the views of a list item layout, an image and a text under a LinearLayout root, to typed
 * fields. Both inflate overloads inflate the layout and hand its root to bind, which looks up each
 * child by id and throws with the missing view's resource name when one is absent.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemBillingBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBenefitImage;

  @NonNull
  public final TextView itemBenefitText;

  private ItemBillingBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemBenefitImage, @NonNull TextView itemBenefitText) {
    this.rootView = rootView;
    this.itemBenefitImage = itemBenefitImage;
    this.itemBenefitText = itemBenefitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind gets the
    // layout root rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this labeled block with id still holding the id that failed,
    // which names the view in the exception below.
    missingId: {
      id = R.id.item_benefit_image;
      ImageView itemBenefitImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitImage == null) {
        break missingId;
      }

      id = R.id.item_benefit_text;
      TextView itemBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitText == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemBillingBenefitBinding((LinearLayout) rootView, itemBenefitImage,
          itemBenefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
