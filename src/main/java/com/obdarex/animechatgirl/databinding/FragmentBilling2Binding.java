/*
 * Wraps the fragment_billing_2 layout in a typed holder. The inflate methods build the view tree
 * from that layout resource and pass its root to bind. bind finds each of the eleven required
 * children by id and hands them to the private constructor, which stores them in public final
 * fields. The included privacy-buttons section is wrapped by calling
 * ItemBillingPrivacyButtonsBinding.bind on the found view, so it is kept as a typed holder rather
 * than a raw view. If any required id is absent, bind throws NullPointerException instead of
 * returning a partly filled object.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentBilling2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autoRenewedText;

  @NonNull
  public final AppCompatButton btnSubNow;

  @NonNull
  public final Guideline guideline90Billing;

  @NonNull
  public final View guidelineImageHalf;

  @NonNull
  public final AppCompatImageView imageShadow;

  @NonNull
  public final AppCompatImageView imageShadowBottom;

  @NonNull
  public final AppCompatImageView ivLabelBilling;

  /**
   * Built in bind from the view found at layout_privacy; only that container's presence is checked
   * by this class.
   */
  @NonNull
  public final ItemBillingPrivacyButtonsBinding layoutPrivacy;

  @NonNull
  public final AppCompatImageView previousScreenBilling;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvButtons;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded, which is
   * what lets each field be declared non-null.
   */
  private FragmentBilling2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView autoRenewedText, @NonNull AppCompatButton btnSubNow,
      @NonNull Guideline guideline90Billing, @NonNull View guidelineImageHalf,
      @NonNull AppCompatImageView imageShadow, @NonNull AppCompatImageView imageShadowBottom,
      @NonNull AppCompatImageView ivLabelBilling,
      @NonNull ItemBillingPrivacyButtonsBinding layoutPrivacy,
      @NonNull AppCompatImageView previousScreenBilling, @NonNull RecyclerView rvBenefits,
      @NonNull RecyclerView rvButtons) {
    this.rootView = rootView;
    this.autoRenewedText = autoRenewedText;
    this.btnSubNow = btnSubNow;
    this.guideline90Billing = guideline90Billing;
    this.guidelineImageHalf = guidelineImageHalf;
    this.imageShadow = imageShadow;
    this.imageShadowBottom = imageShadowBottom;
    this.ivLabelBilling = ivLabelBilling;
    this.layoutPrivacy = layoutPrivacy;
    this.previousScreenBilling = previousScreenBilling;
    this.rvBenefits = rvBenefits;
    this.rvButtons = rvButtons;
  }

  /**
   * Returns the view given to bind, already cast to ConstraintLayout; every public field points to
   * a view inside this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is returned detached for the caller to place.
   */
  @NonNull
  public static FragmentBilling2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBilling2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the inflated root
    // rather than the parent; the parent still supplies layout parameters, and attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_billing_2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBilling2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming exactly the view that failed;
      // for example, if autoRenewedText is found but btn_sub_now is not, the block exits with id
      // equal to R.id.btn_sub_now and the last nine lookups never run.
      id = R.id.autoRenewedText;
      // findChildViewById searches the children of rootView, not rootView itself.
      AppCompatTextView autoRenewedText = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewedText == null) {
        break missingId;
      }

      id = R.id.btn_sub_now;
      AppCompatButton btnSubNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubNow == null) {
        break missingId;
      }

      id = R.id.guideline90Billing;
      Guideline guideline90Billing = ViewBindings.findChildViewById(rootView, id);
      if (guideline90Billing == null) {
        break missingId;
      }

      id = R.id.guideline_image_half;
      View guidelineImageHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageHalf == null) {
        break missingId;
      }

      id = R.id.image_shadow;
      AppCompatImageView imageShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageShadow == null) {
        break missingId;
      }

      id = R.id.image_shadow_bottom;
      AppCompatImageView imageShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageShadowBottom == null) {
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
      // The nested holder is built as soon as its container is found, before previousScreenBilling
      // and the later ids are checked.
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

      id = R.id.rv_buttons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; it is reached only when all
      // eleven lookups have returned views.
      return new FragmentBilling2Binding((ConstraintLayout) rootView, autoRenewedText, btnSubNow,
          guideline90Billing, guidelineImageHalf, imageShadow, imageShadowBottom, ivLabelBilling,
          binding_layoutPrivacy, previousScreenBilling, rvBenefits, rvButtons);
    }
    // Only the first failing id is reported, because later views are not looked up once one is
    // missing. The name comes in package:type/entry form, for example
    // com.obdarex.animechatgirl:id/btn_sub_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
