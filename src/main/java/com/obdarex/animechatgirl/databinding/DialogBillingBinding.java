/*
 * Gives typed access to the dialog_billing layout: a ConstraintLayout root plus thirteen named
 * descendants, among them a RecyclerView, icon images and their text labels. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up each descendant by ID in
 * a fixed order and either returns a binding or throws on the first one it cannot find. The
 * private constructor is reached only from bind, so every instance holds a complete set of
 * non-null references, set once and never reassigned. Callers add getRoot() to a window or dialog
 * and then read the public fields directly.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class DialogBillingBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot, which
   * returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so the caller must
   * attach both before it shows any rows.
   */
  @NonNull
  public final RecyclerView billingButtonsRv;

  @NonNull
  public final ImageView cancelAnytimeBtnBillingDialog;

  @NonNull
  public final ImageView closeBillingDialog;

  @NonNull
  public final ImageView iconFasterAnswersBilling;

  @NonNull
  public final ImageView iconMoreIntimacy;

  @NonNull
  public final ImageView iconNoAds;

  @NonNull
  public final ImageView iconUnlockBilling;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvFasterAnswersBilling;

  @NonNull
  public final TextView tvMoreIntimacy;

  @NonNull
  public final TextView tvNoAdsBilling;

  /**
   * Typed as AppCompatTextView rather than plain TextView. The layout must declare a view of that
   * type at this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitleDialogBilling;

  @NonNull
  public final TextView tvUnlockBilling;

  private DialogBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView billingButtonsRv, @NonNull ImageView cancelAnytimeBtnBillingDialog,
      @NonNull ImageView closeBillingDialog, @NonNull ImageView iconFasterAnswersBilling,
      @NonNull ImageView iconMoreIntimacy, @NonNull ImageView iconNoAds,
      @NonNull ImageView iconUnlockBilling, @NonNull LinearLayout linearLayout2,
      @NonNull TextView tvFasterAnswersBilling, @NonNull TextView tvMoreIntimacy,
      @NonNull TextView tvNoAdsBilling, @NonNull AppCompatTextView tvTitleDialogBilling,
      @NonNull TextView tvUnlockBilling) {
    this.rootView = rootView;
    this.billingButtonsRv = billingButtonsRv;
    this.cancelAnytimeBtnBillingDialog = cancelAnytimeBtnBillingDialog;
    this.closeBillingDialog = closeBillingDialog;
    this.iconFasterAnswersBilling = iconFasterAnswersBilling;
    this.iconMoreIntimacy = iconMoreIntimacy;
    this.iconNoAds = iconNoAds;
    this.iconUnlockBilling = iconUnlockBilling;
    this.linearLayout2 = linearLayout2;
    this.tvFasterAnswersBilling = tvFasterAnswersBilling;
    this.tvMoreIntimacy = tvMoreIntimacy;
    this.tvNoAdsBilling = tvNoAdsBilling;
    this.tvTitleDialogBilling = tvTitleDialogBilling;
    this.tvUnlockBilling = tvUnlockBilling;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams against and
   * are dropped by LayoutInflater. Use the three-argument form when the root's size or margins
   * matter.
   */
  @NonNull
  public static DialogBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still builds LayoutParams from the parent, and it
    // makes inflate return the inflated root itself. With true it would return the parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_billing, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches dialog_billing, not only one inflated here. The root
   * itself must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static DialogBillingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the lookup that failed. For example, if
    // iconNoAds is absent, id equals R.id.iconNoAds, and the lookups after it are skipped.
    missingId: {
      id = R.id.billing_buttons_rv;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so a view whose
      // own ID matches is never returned for itself.
      RecyclerView billingButtonsRv = ViewBindings.findChildViewById(rootView, id);
      if (billingButtonsRv == null) {
        break missingId;
      }

      id = R.id.cancelAnytimeBtnBillingDialog;
      ImageView cancelAnytimeBtnBillingDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnytimeBtnBillingDialog == null) {
        break missingId;
      }

      id = R.id.closeBillingDialog;
      ImageView closeBillingDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeBillingDialog == null) {
        break missingId;
      }

      id = R.id.iconFasterAnswersBilling;
      ImageView iconFasterAnswersBilling = ViewBindings.findChildViewById(rootView, id);
      if (iconFasterAnswersBilling == null) {
        break missingId;
      }

      id = R.id.iconMoreIntimacy;
      ImageView iconMoreIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (iconMoreIntimacy == null) {
        break missingId;
      }

      id = R.id.iconNoAds;
      ImageView iconNoAds = ViewBindings.findChildViewById(rootView, id);
      if (iconNoAds == null) {
        break missingId;
      }

      id = R.id.iconUnlockBilling;
      ImageView iconUnlockBilling = ViewBindings.findChildViewById(rootView, id);
      if (iconUnlockBilling == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvFasterAnswersBilling;
      TextView tvFasterAnswersBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvFasterAnswersBilling == null) {
        break missingId;
      }

      id = R.id.tvMoreIntimacy;
      TextView tvMoreIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreIntimacy == null) {
        break missingId;
      }

      id = R.id.tvNoAdsBilling;
      TextView tvNoAdsBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAdsBilling == null) {
        break missingId;
      }

      id = R.id.tvTitleDialogBilling;
      AppCompatTextView tvTitleDialogBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialogBilling == null) {
        break missingId;
      }

      id = R.id.tvUnlockBilling;
      TextView tvUnlockBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBilling == null) {
        break missingId;
      }

      return new DialogBillingBinding((ConstraintLayout) rootView, billingButtonsRv,
          cancelAnytimeBtnBillingDialog, closeBillingDialog, iconFasterAnswersBilling,
          iconMoreIntimacy, iconNoAds, iconUnlockBilling, linearLayout2, tvFasterAnswersBilling,
          tvMoreIntimacy, tvNoAdsBilling, tvTitleDialogBilling, tvUnlockBilling);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
