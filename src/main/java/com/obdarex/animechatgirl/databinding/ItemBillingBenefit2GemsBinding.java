/*
 * Binds the gems variant of the benefit row, layout item_billing_benefit_2_gems, which adds an
 * amount text to an image and a text. inflate leads to bind, which resolves the children in a
 * fixed order. The binding is built only when all three are found.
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

public final class ItemBillingBenefit2GemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBenefitGemsAmount;

  @NonNull
  public final ImageView itemBenefitImage;

  @NonNull
  public final TextView itemBenefitText;

  private ItemBillingBenefit2GemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBenefitGemsAmount, @NonNull ImageView itemBenefitImage,
      @NonNull TextView itemBenefitText) {
    this.rootView = rootView;
    this.itemBenefitGemsAmount = itemBenefitGemsAmount;
    this.itemBenefitImage = itemBenefitImage;
    this.itemBenefitText = itemBenefitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBenefit2GemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBenefit2GemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Joining the parent happens only through the explicit
    // addView, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_billing_benefit_2_gems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBenefit2GemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for any missing view. Every failed lookup breaks out to
    // the code that reports the id last tried, and only a full pass reaches the return.
    missingId: {
      id = R.id.item_benefit_gems_amount;
      TextView itemBenefitGemsAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitGemsAmount == null) {
        break missingId;
      }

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

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even when all three children exist.
      return new ItemBillingBenefit2GemsBinding((LinearLayout) rootView, itemBenefitGemsAmount,
          itemBenefitImage, itemBenefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
