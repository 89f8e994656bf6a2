/*
 * Binds the text-editor dialog layout to typed references for its root ConstraintLayout and ten
 * child views. These are an editable text field with a clear button and a symbols-count label,
 * save, cancel and close controls, a title, a Guideline and two containers. It reuses most IDs of
 * the send-review dialog but binds btn_save and btn_cancel in place of btn_send. inflate builds
 * the view tree from the layout resource and hands it to bind. bind resolves each child by ID and
 * either returns a complete instance or throws, naming the first unresolved ID.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class DialogTextEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, so any TextView-based widget carrying this ID binds here.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextView dialogTitle2;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView editTextBtnClear;

  @NonNull
  public final TextView editTextSymbolsCount;

  /**
   * Looked up like any child view, so its ID must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineDialogTop;

  @NonNull
  public final LinearLayout layout2SendFeedback;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Private and called only from bind once all ten views were found, so every public field is
   * non-null.
   */
  private DialogTextEditorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageButton btnClose, @NonNull AppCompatButton btnSave,
      @NonNull TextView dialogTitle2, @NonNull AppCompatEditText editText,
      @NonNull ImageView editTextBtnClear, @NonNull TextView editTextSymbolsCount,
      @NonNull Guideline guidelineDialogTop, @NonNull LinearLayout layout2SendFeedback,
      @NonNull ConstraintLayout layoutContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.dialogTitle2 = dialogTitle2;
    this.editText = editText;
    this.editTextBtnClear = editTextBtnClear;
    this.editTextSymbolsCount = editTextSymbolsCount;
    this.guidelineDialogTop = guidelineDialogTop;
    this.layout2SendFeedback = layout2SendFeedback;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below is the only attaching step. It needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextEditorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run from btn_cancel to layout_container in this order. The first null result breaks
    // out with its ID still in id, and views found before it are discarded. If btn_save alone is
    // missing, btn_cancel and btn_close are found first, then the search stops at btn_save and
    // reports it.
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

      id = R.id.dialog_title_2;
      TextView dialogTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle2 == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_btn_clear;
      ImageView editTextBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (editTextBtnClear == null) {
        break missingId;
      }

      id = R.id.edit_text_symbols_count;
      TextView editTextSymbolsCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextSymbolsCount == null) {
        break missingId;
      }

      id = R.id.guideline_dialog_top;
      Guideline guidelineDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDialogTop == null) {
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

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogTextEditorBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnSave,
          dialogTitle2, editText, editTextBtnClear, editTextSymbolsCount, guidelineDialogTop,
          layout2SendFeedback, layoutContainer);
    }
    // Converts the failing ID into its package:id/entry resource name, so the exception identifies
    // the missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
