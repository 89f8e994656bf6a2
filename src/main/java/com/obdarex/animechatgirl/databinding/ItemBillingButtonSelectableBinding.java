/*
 * Binds the selectable billing option layout item_billing_button_selectable, whose
 * ConstraintLayout root holds several text views plus two indicator views. inflate builds the
 * tree, and bind resolves all six children in declaration order, so a binding exists only when
 * every one is present. layoutCheckmarkSelectedNo and layoutCheckmarkSelectedYes differ in type,
 * so code that handles both must treat them as different view kinds.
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

public final class ItemBillingButtonSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonBillingAlternativePrice;

  @NonNull
  public final TextView buttonBillingDesc;

  @NonNull
  public final TextView buttonBillingDiscount;

  @NonNull
  public final TextView buttonBillingTitle;

  /**
   * An ImageView, unlike its counterpart layoutCheckmarkSelectedYes below, which is a
   * ConstraintLayout; both are required by bind.
   */
  @NonNull
  public final ImageView layoutCheckmarkSelectedNo;

  @NonNull
  public final ConstraintLayout layoutCheckmarkSelectedYes;

  private ItemBillingButtonSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonBillingAlternativePrice, @NonNull TextView buttonBillingDesc,
      @NonNull TextView buttonBillingDiscount, @NonNull TextView buttonBillingTitle,
      @NonNull ImageView layoutCheckmarkSelectedNo,
      @NonNull ConstraintLayout layoutCheckmarkSelectedYes) {
    this.rootView = rootView;
    this.buttonBillingAlternativePrice = buttonBillingAlternativePrice;
    this.buttonBillingDesc = buttonBillingDesc;
    this.buttonBillingDiscount = buttonBillingDiscount;
    this.buttonBillingTitle = buttonBillingTitle;
    this.layoutCheckmarkSelectedNo = layoutCheckmarkSelectedNo;
    this.layoutCheckmarkSelectedYes = layoutCheckmarkSelectedYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingButtonSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater builds no layout params from the root's layout
    // attributes, and the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingButtonSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the inflater returns this layout's own root and not
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_billing_button_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingButtonSelectableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in the order the fields are declared, and the first null breaks out with id
    // still holding that view's id. For example, with both the discount and title views missing,
    // the error names button_billing_discount, since it is tried first.
    missingId: {
      id = R.id.button_billing_alternative_price;
      TextView buttonBillingAlternativePrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingAlternativePrice == null) {
        break missingId;
      }

      id = R.id.button_billing_desc;
      TextView buttonBillingDesc = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingDesc == null) {
        break missingId;
      }

      id = R.id.button_billing_discount;
      TextView buttonBillingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingDiscount == null) {
        break missingId;
      }

      id = R.id.button_billing_title;
      TextView buttonBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingTitle == null) {
        break missingId;
      }

      id = R.id.layout_checkmark_selected_no;
      ImageView layoutCheckmarkSelectedNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckmarkSelectedNo == null) {
        break missingId;
      }

      id = R.id.layout_checkmark_selected_yes;
      ConstraintLayout layoutCheckmarkSelectedYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckmarkSelectedYes == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fixes getRoot's return type and
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBillingButtonSelectableBinding((ConstraintLayout) rootView,
          buttonBillingAlternativePrice, buttonBillingDesc, buttonBillingDiscount,
          buttonBillingTitle, layoutCheckmarkSelectedNo, layoutCheckmarkSelectedYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
