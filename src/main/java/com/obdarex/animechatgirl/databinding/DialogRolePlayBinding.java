/*
 * Binds the role-play dialog layout to typed references for its root ConstraintLayout and five
 * child views: an apply button, a close image, a text input, a LinearLayout and a title. inflate
 * builds the view tree from the layout resource and delegates to bind. bind looks each child up by
 * ID and either returns a complete instance or throws, naming the first ID it could not resolve.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class DialogRolePlayBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds whatever view was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyRolePlay;

  @NonNull
  public final ImageView closeRolePlayDialog;

  @NonNull
  public final AppCompatEditText etDialogRolePlay;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatTextView tvTitleDialogRolePlay;

  /**
   * Private and called only from bind once all five children were found, so every field it sets is
   * non-null.
   */
  private DialogRolePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApplyRolePlay, @NonNull ImageView closeRolePlayDialog,
      @NonNull AppCompatEditText etDialogRolePlay, @NonNull LinearLayout linearLayout2,
      @NonNull AppCompatTextView tvTitleDialogRolePlay) {
    this.rootView = rootView;
    this.btnApplyRolePlay = btnApplyRolePlay;
    this.closeRolePlayDialog = closeRolePlayDialog;
    this.etDialogRolePlay = etDialogRolePlay;
    this.linearLayout2 = linearLayout2;
    this.tvTitleDialogRolePlay = tvTitleDialogRolePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRolePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false; the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRolePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_role_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRolePlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // If, for example, closeRolePlayDialog is absent, btnApplyRolePlay has already been found but
    // is dropped. The exception then names closeRolePlayDialog even when views later in the order
    // are missing too.
    missingId: {
      id = R.id.btnApplyRolePlay;
      AppCompatButton btnApplyRolePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyRolePlay == null) {
        break missingId;
      }

      id = R.id.closeRolePlayDialog;
      ImageView closeRolePlayDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeRolePlayDialog == null) {
        break missingId;
      }

      id = R.id.etDialogRolePlay;
      AppCompatEditText etDialogRolePlay = ViewBindings.findChildViewById(rootView, id);
      if (etDialogRolePlay == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvTitleDialogRolePlay;
      AppCompatTextView tvTitleDialogRolePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialogRolePlay == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new DialogRolePlayBinding((ConstraintLayout) rootView, btnApplyRolePlay,
          closeRolePlayDialog, etDialogRolePlay, linearLayout2, tvTitleDialogRolePlay);
    }
    // Resolves the stored ID to its package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
