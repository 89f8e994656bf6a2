/*
 * Wraps the benefit row layout item_billing_benefit_2, a LinearLayout holding an image and a text,
 * in a typed holder. inflate builds the tree and passes it to bind, which looks both children up
 * by id and fails fast if either is missing. A returned binding therefore always has both fields
 * set.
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

public final class ItemBillingBenefit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBenefitImage;

  @NonNull
  public final TextView itemBenefitText;

  private ItemBillingBenefit2Binding(@NonNull LinearLayout rootView,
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
  public static ItemBillingBenefit2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBenefit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_billing_benefit_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBenefit2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before testing the result, so a break leaves the id of the
    // first missing view. With both views missing, the message names item_benefit_image.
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

      // The cast requires a LinearLayout root. Because only these two ids are checked, any
      // LinearLayout tree that contains them binds here.
      return new ItemBillingBenefit2Binding((LinearLayout) rootView, itemBenefitImage,
          itemBenefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
