/*
 * Gives typed access to the dialog_chooser layout: a ConstraintLayout root with eight descendants,
 * including a RecyclerView, a nested ConstraintLayout, a SwitchCompat and three clickable
 * controls. inflate builds the tree and hands its root to bind. bind resolves each descendant by
 * ID in declaration order and either builds a complete binding or throws for the first ID it
 * cannot find. All fields are final and set once by the private constructor, which only bind
 * calls.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class DialogChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not a Button, so the layout may use any TextView subclass at this ID. It
   * reacts to clicks only if the caller sets a listener on it.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Neither an adapter nor a layout manager is set here. The caller must attach both before the
   * list shows anything.
   */
  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout layout2SendFeedback;

  /**
   * This is a second ConstraintLayout below the root. findChildViewById never matches the root
   * itself, so it is a distinct nested view, not the root.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final SwitchCompat switchSowMoreLanguages;

  private DialogChooserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageButton btnClose, @NonNull AppCompatButton btnSave,
      @NonNull RecyclerView dialogRecyclerView, @NonNull TextView dialogTitle,
      @NonNull LinearLayout layout2SendFeedback, @NonNull ConstraintLayout layoutContainer,
      @NonNull SwitchCompat switchSowMoreLanguages) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.dialogRecyclerView = dialogRecyclerView;
    this.dialogTitle = dialogTitle;
    this.layout2SendFeedback = layout2SendFeedback;
    this.layoutContainer = layoutContainer;
    this.switchSowMoreLanguages = switchSowMoreLanguages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, narrowed from View so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static DialogChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so inflate returns the layout root rather than parent.
    // That keeps bind's lookup and its ConstraintLayout cast aimed at the right view.
    View root = inflater.inflate(R.layout.dialog_chooser, parent, false);
    // A true value requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooserBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id keeps the ID
    // that failed; for example, a missing btn_save leaves id equal to R.id.btn_save.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dialogRecyclerView;
      RecyclerView dialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layout_2_send_feedback;
      LinearLayout layout2SendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layout2SendFeedback == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.switchSowMoreLanguages;
      SwitchCompat switchSowMoreLanguages = ViewBindings.findChildViewById(rootView, id);
      if (switchSowMoreLanguages == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout, even when all eight children were found.
      return new DialogChooserBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnSave,
          dialogRecyclerView, dialogTitle, layout2SendFeedback, layoutContainer,
          switchSowMoreLanguages);
    }
    // Runs only after a break. The resource name makes the message readable instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
