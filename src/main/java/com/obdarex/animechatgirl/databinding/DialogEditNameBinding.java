/*
 * Gives typed access to the dialog_edit_name layout: a FrameLayout root with two AppCompatButtons,
 * a CardView, an EditText and an ImageView. inflate creates the tree, and bind resolves the five
 * descendants by ID in order, throwing on the first one that is absent. The private constructor
 * then stores each reference once. Callers show getRoot() and read or write the EditText's text
 * through the public field.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class DialogEditNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CardView card;

  /**
   * Only the view is exposed; reading its text, and checking whether that text is empty, are left
   * to the caller.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivExit;

  /**
   * Private, so instances exist only after bind has confirmed all five views are present.
   */
  private DialogEditNameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSave, @NonNull CardView card, @NonNull EditText editText,
      @NonNull ImageView ivExit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.card = card;
    this.editText = editText;
    this.ivExit = ivExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so LayoutInflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag keeps the return value as the inflated FrameLayout, which bind searches
    // and casts.
    View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A break jumps past the constructor with id still set to the missing view's ID, for example
    // R.id.card when the CardView is absent.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new DialogEditNameBinding((FrameLayout) rootView, btnCancel, btnSave, card, editText,
          ivExit);
    }
    // Runs only after a break, and converts id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
