/*
 * Binds the billing button layout item_billing_button. inflate creates the tree, and bind finds
 * the button, its container and the discount label by id before storing them with the
 * ConstraintLayout root. A binding is returned only when all three lookups succeed; otherwise bind
 * throws with the missing view's resource name.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemBillingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBilling;

  /**
   * Found by id among the root's descendants, so it is a nested layout and not the same object
   * that getRoot returns, although both are typed ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout btnBillingContainer;

  @NonNull
  public final TextView discountBilling;

  private ItemBillingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBilling, @NonNull ConstraintLayout btnBillingContainer,
      @NonNull TextView discountBilling) {
    this.rootView = rootView;
    this.btnBilling = btnBilling;
    this.btnBillingContainer = btnBillingContainer;
    this.discountBilling = discountBilling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params shape the root, but the root is added only by the
    // addView below.
    View root = inflater.inflate(R.layout.item_billing_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as btn_billing, btn_billing_container, discount_billing, and this order decides
    // which id the error names when several are missing.
    missingId: {
      id = R.id.btn_billing;
      AppCompatButton btnBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnBilling == null) {
        break missingId;
      }

      id = R.id.btn_billing_container;
      ConstraintLayout btnBillingContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingContainer == null) {
        break missingId;
      }

      id = R.id.discount_billing;
      TextView discountBilling = ViewBindings.findChildViewById(rootView, id);
      if (discountBilling == null) {
        break missingId;
      }

      return new ItemBillingButtonBinding((ConstraintLayout) rootView, btnBilling,
          btnBillingContainer, discountBilling);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, if only discount_billing is absent, the message ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
