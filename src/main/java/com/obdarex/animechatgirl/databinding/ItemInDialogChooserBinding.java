/*
 * Binds the item_in_dialog_chooser layout, with a LinearLayout root, to four children found by id:
 * a radio button, a TextView, a nested LinearLayout and a divider view. inflate produces the tree
 * and calls bind, which checks the children in order and stops at the first one that is missing.
 * Only a complete set yields a binding.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemInDialogChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton chooserItemRadioButton;

  @NonNull
  public final TextView chooserItemText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View itemDivider;

  private ItemInDialogChooserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton chooserItemRadioButton, @NonNull TextView chooserItemText,
      @NonNull LinearLayout container, @NonNull View itemDivider) {
    this.rootView = rootView;
    this.chooserItemRadioButton = chooserItemRadioButton;
    this.chooserItemText = chooserItemText;
    this.container = container;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInDialogChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInDialogChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_in_dialog_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInDialogChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so the error after the block names whichever child was
      // missing first. For example, if chooserItemText is missing, container and item_divider are
      // never looked up.
      id = R.id.chooserItemRadioButton;
      AppCompatRadioButton chooserItemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (chooserItemRadioButton == null) {
        break missingId;
      }

      id = R.id.chooserItemText;
      TextView chooserItemText = ViewBindings.findChildViewById(rootView, id);
      if (chooserItemText == null) {
        break missingId;
      }

      // container is a separate LinearLayout found by id and kept in its own field, apart from
      // rootView.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view under this id satisfies the lookup.
      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new ItemInDialogChooserBinding((LinearLayout) rootView, chooserItemRadioButton,
          chooserItemText, container, itemDivider);
    }
    // Turns the failing id into its resource name and throws, instead of returning a binding with
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
