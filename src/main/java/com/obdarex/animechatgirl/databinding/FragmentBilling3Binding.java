/*
 * Binds the fragment_billing3 layout to typed fields. inflate creates the view tree and always
 * ends in bind, which resolves eleven required children by id, in a fixed order, before the
 * private constructor runs. The view at layout_privacy3 is turned into an
 * ItemBillingPrivacyButtonsBinding rather than kept as a plain view, so its contents are reached
 * through that holder. A missing child makes bind throw NullPointerException, so no instance
 * exists with an unset field.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentBilling3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView autoRenewedText;

  @NonNull
  public final AppCompatButton btnSubNow3;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final Guideline guideline90Billing3;

  @NonNull
  public final AppCompatImageView ivLabelBilling3;

  /**
   * Holder for the included privacy section, created in bind from the view with id
   * layout_privacy3.
   */
  @NonNull
  public final ItemBillingPrivacyButtonsBinding layoutPrivacy3;

  @NonNull
  public final AppCompatImageView previousScreenBilling3;

  @NonNull
  public final RecyclerView rvBenefits3;

  @NonNull
  public final RecyclerView rvButtons3;

  @NonNull
  public final TextView textView6;

  /**
   * Private so that the only way to get an instance is through bind, once every lookup has
   * produced a view.
   */
  private FragmentBilling3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView autoRenewedText,
      @NonNull AppCompatButton btnSubNow3, @NonNull Guideline guideline70,
      @NonNull Guideline guideline90Billing3, @NonNull AppCompatImageView ivLabelBilling3,
      @NonNull ItemBillingPrivacyButtonsBinding layoutPrivacy3,
      @NonNull AppCompatImageView previousScreenBilling3, @NonNull RecyclerView rvBenefits3,
      @NonNull RecyclerView rvButtons3, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.autoRenewedText = autoRenewedText;
    this.btnSubNow3 = btnSubNow3;
    this.guideline70 = guideline70;
    this.guideline90Billing3 = guideline90Billing3;
    this.ivLabelBilling3 = ivLabelBilling3;
    this.layoutPrivacy3 = layoutPrivacy3;
    this.previousScreenBilling3 = previousScreenBilling3;
    this.rvBenefits3 = rvBenefits3;
    this.rvButtons3 = rvButtons3;
    this.textView6 = textView6;
  }

  /**
   * The root is the same object passed to bind, so a holder made by bind on an existing view never
   * creates views of its own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentBilling3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBilling3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps the returned view the new root in both
    // cases; the parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.fragment_billing3, parent, false);
    // attachToParent true with a null parent makes the addView call fail, so the two arguments
    // must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBilling3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so whichever check breaks leaves id pointing at that
      // view; if only textView6 is missing, all ten earlier views are found and id ends as
      // R.id.textView6.
      id = R.id.appCompatImageView;
      // Only descendants below rootView are searched; a matching id on rootView itself is not
      // found.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.autoRenewedText;
      AppCompatTextView autoRenewedText = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewedText == null) {
        break missingId;
      }

      id = R.id.btn_sub_now3;
      AppCompatButton btnSubNow3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubNow3 == null) {
        break missingId;
      }

      id = R.id.guideline70;
      Guideline guideline70 = ViewBindings.findChildViewById(rootView, id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.guideline90Billing3;
      Guideline guideline90Billing3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline90Billing3 == null) {
        break missingId;
      }

      id = R.id.ivLabelBilling3;
      AppCompatImageView ivLabelBilling3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBilling3 == null) {
        break missingId;
      }

      id = R.id.layout_privacy3;
      View layoutPrivacy3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy3 == null) {
        break missingId;
      }
      // The wrapper is made immediately, so it exists before previousScreenBilling3, rv_benefits3,
      // rv_buttons3 and textView6 are looked up.
      ItemBillingPrivacyButtonsBinding binding_layoutPrivacy3 = ItemBillingPrivacyButtonsBinding.bind(layoutPrivacy3);

      id = R.id.previousScreenBilling3;
      AppCompatImageView previousScreenBilling3 = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenBilling3 == null) {
        break missingId;
      }

      id = R.id.rv_benefits3;
      RecyclerView rvBenefits3 = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits3 == null) {
        break missingId;
      }

      id = R.id.rv_buttons3;
      RecyclerView rvButtons3 = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded, so a root of
      // another type fails here rather than as a missing id.
      return new FragmentBilling3Binding((ConstraintLayout) rootView, appCompatImageView,
          autoRenewedText, btnSubNow3, guideline70, guideline90Billing3, ivLabelBilling3,
          binding_layoutPrivacy3, previousScreenBilling3, rvBenefits3, rvButtons3, textView6);
    }
    // Names the first id that failed, e.g. com.obdarex.animechatgirl:id/btn_sub_now3, since
    // the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
