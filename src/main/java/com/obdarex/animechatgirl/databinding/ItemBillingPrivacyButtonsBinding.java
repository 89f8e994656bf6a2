/*
 * Binds item_billing_privacy_buttons, a LinearLayout row of three text views, to a holder with one
 * field per view. inflate builds the tree, and bind finds the privacy, restore and terms texts by
 * id. If one is missing, bind throws NullPointerException with the resource name of the first one
 * not found, so callers can use the fields without null checks.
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

public final class ItemBillingPrivacyButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivacyBilling;

  @NonNull
  public final TextView tvRestoreBilling;

  @NonNull
  public final TextView tvTermsBilling;

  /**
   * Private; the only path to an instance is bind, which passes each view after checking it is
   * non-null.
   */
  private ItemBillingPrivacyButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrivacyBilling, @NonNull TextView tvRestoreBilling,
      @NonNull TextView tvTermsBilling) {
    this.rootView = rootView;
    this.tvPrivacyBilling = tvPrivacyBilling;
    this.tvRestoreBilling = tvRestoreBilling;
    this.tvTermsBilling = tvTermsBilling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingPrivacyButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingPrivacyButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root rather than
    // the parent; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.item_billing_privacy_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingPrivacyButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is tvPrivacyBilling, tvRestoreBilling, tvTermsBilling, so with the first and last both
    // missing the error names tvPrivacyBilling.
    missingId: {
      id = R.id.tvPrivacyBilling;
      TextView tvPrivacyBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyBilling == null) {
        break missingId;
      }

      id = R.id.tvRestoreBilling;
      TextView tvRestoreBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreBilling == null) {
        break missingId;
      }

      id = R.id.tvTermsBilling;
      TextView tvTermsBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsBilling == null) {
        break missingId;
      }

      return new ItemBillingPrivacyButtonsBinding((LinearLayout) rootView, tvPrivacyBilling,
          tvRestoreBilling, tvTermsBilling);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
