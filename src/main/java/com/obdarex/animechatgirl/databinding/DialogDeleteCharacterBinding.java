/*
 * Gives typed access to the dialog_delete_character layout: a FrameLayout root with two
 * AppCompatButtons, an image and two text views. Either inflate overload builds the tree and
 * passes its root to bind. bind checks the five IDs in a fixed order and then hands every
 * reference to the private constructor. The resulting binding holds final, non-null references
 * tied to one tree, and callers attach getRoot() to show it.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class DialogDeleteCharacterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The cancel and confirm buttons are found here, but no click handling is set in this class;
   * callers must add listeners to both.
   */
  @NonNull
  public final AppCompatButton btnCancelRemove;

  @NonNull
  public final AppCompatButton btnConfirmRemove;

  @NonNull
  public final ImageView icChatLogoRemove;

  @NonNull
  public final TextView tvTittleRemove;

  @NonNull
  public final TextView tvTittleRemoveSecond;

  /**
   * Private so that every instance passes through bind's checks. Because of that, none of the five
   * public fields can be null.
   */
  private DialogDeleteCharacterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCancelRemove, @NonNull AppCompatButton btnConfirmRemove,
      @NonNull ImageView icChatLogoRemove, @NonNull TextView tvTittleRemove,
      @NonNull TextView tvTittleRemoveSecond) {
    this.rootView = rootView;
    this.btnCancelRemove = btnCancelRemove;
    this.btnConfirmRemove = btnConfirmRemove;
    this.icChatLogoRemove = icChatLogoRemove;
    this.tvTittleRemove = tvTittleRemove;
    this.tvTittleRemoveSecond = tvTittleRemoveSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root loses its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the FrameLayout root. Attaching here would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_delete_character, parent, false);
    // A true value requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or wrongly typed child surfaces from here as an exception thrown out of bind.
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCharacterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id naming it. A missing tvTittleRemove, for
    // instance, skips the tvTittleRemoveSecond lookup entirely.
    missingId: {
      id = R.id.btnCancelRemove;
      AppCompatButton btnCancelRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRemove == null) {
        break missingId;
      }

      id = R.id.btnConfirmRemove;
      AppCompatButton btnConfirmRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmRemove == null) {
        break missingId;
      }

      id = R.id.icChatLogoRemove;
      ImageView icChatLogoRemove = ViewBindings.findChildViewById(rootView, id);
      if (icChatLogoRemove == null) {
        break missingId;
      }

      id = R.id.tvTittleRemove;
      TextView tvTittleRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleRemove == null) {
        break missingId;
      }

      id = R.id.tvTittleRemoveSecond;
      TextView tvTittleRemoveSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleRemoveSecond == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws if the caller bound a different root type.
      return new DialogDeleteCharacterBinding((FrameLayout) rootView, btnCancelRemove,
          btnConfirmRemove, icChatLogoRemove, tvTittleRemove, tvTittleRemoveSecond);
    }
    // Reached only after a break. The resource name produces a readable message instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
