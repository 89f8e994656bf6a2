/*
 * Ties the fragment_billing layout to a typed object whose public fields hold its nine required
 * views. inflate builds the tree and calls bind, and bind looks each view up by id in order and
 * then calls the private constructor. Two included sections, the purchase button and the privacy
 * buttons, are each wrapped by their own binding class as soon as their container is found. A
 * missing view stops bind with NullPointerException, so the constructor only ever receives found
 * views.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autoRenewedText;

  /**
   * A holder over the included purchase-button layout rather than a single Button; it is made in
   * bind from the view with id btnMakePurchaseBilling.
   */
  @NonNull
  public final ItemBillingButtonBinding btnMakePurchaseBilling;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final Guideline guideline90Billing;

  @NonNull
  public final AppCompatImageView ivLabelBilling;

  /**
   * Holder for the included privacy-buttons layout, made from the view with id layout_privacy.
   */
  @NonNull
  public final ItemBillingPrivacyButtonsBinding layoutPrivacy;

  @NonNull
  public final AppCompatImageView previousScreenBilling;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final Switch switchDiscountBilling;

  /**
   * Reachable only from bind, and only after all nine views were found.
   */
  private FragmentBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView autoRenewedText,
      @NonNull ItemBillingButtonBinding btnMakePurchaseBilling, @NonNull Guideline guideline70,
      @NonNull Guideline guideline90Billing, @NonNull AppCompatImageView ivLabelBilling,
      @NonNull ItemBillingPrivacyButtonsBinding layoutPrivacy,
      @NonNull AppCompatImageView previousScreenBilling, @NonNull RecyclerView rvBenefits,
      @NonNull Switch switchDiscountBilling) {
    this.rootView = rootView;
    this.autoRenewedText = autoRenewedText;
    this.btnMakePurchaseBilling = btnMakePurchaseBilling;
    this.guideline70 = guideline70;
    this.guideline90Billing = guideline90Billing;
    this.ivLabelBilling = ivLabelBilling;
    this.layoutPrivacy = layoutPrivacy;
    this.previousScreenBilling = previousScreenBilling;
    this.rvBenefits = rvBenefits;
    this.switchDiscountBilling = switchDiscountBilling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a root that is not attached to any parent and has no parent layout parameters.
   */
  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself; when asked, attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    // Requires a non-null parent when true, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before every lookup keeps it equal to the view being checked, so after a break
      // it names the failed one; if btnMakePurchaseBilling is absent, id is
      // R.id.btnMakePurchaseBilling and seven lookups are skipped.
      id = R.id.autoRenewedText;
      AppCompatTextView autoRenewedText = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewedText == null) {
        break missingId;
      }

      id = R.id.btnMakePurchaseBilling;
      View btnMakePurchaseBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePurchaseBilling == null) {
        break missingId;
      }
      // Only the container's presence is checked here; the wrapper is then built from it before
      // the later ids are looked up.
      ItemBillingButtonBinding binding_btnMakePurchaseBilling = ItemBillingButtonBinding.bind(btnMakePurchaseBilling);

      id = R.id.guideline70;
      Guideline guideline70 = ViewBindings.findChildViewById(rootView, id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.guideline90Billing;
      Guideline guideline90Billing = ViewBindings.findChildViewById(rootView, id);
      if (guideline90Billing == null) {
        break missingId;
      }

      id = R.id.ivLabelBilling;
      AppCompatImageView ivLabelBilling = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBilling == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      View layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }
      // Second nested wrapper, built the same way for the privacy section.
      ItemBillingPrivacyButtonsBinding binding_layoutPrivacy = ItemBillingPrivacyButtonsBinding.bind(layoutPrivacy);

      id = R.id.previousScreenBilling;
      AppCompatImageView previousScreenBilling = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenBilling == null) {
        break missingId;
      }

      id = R.id.rv_benefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.switchDiscountBilling;
      Switch switchDiscountBilling = ViewBindings.findChildViewById(rootView, id);
      if (switchDiscountBilling == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all nine checks pass.
      return new FragmentBillingBinding((ConstraintLayout) rootView, autoRenewedText,
          binding_btnMakePurchaseBilling, guideline70, guideline90Billing, ivLabelBilling,
          binding_layoutPrivacy, previousScreenBilling, rvBenefits, switchDiscountBilling);
    }
    // Reports only the first missing id, such as
    // com.obdarex.animechatgirl:id/switchDiscountBilling, because lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
