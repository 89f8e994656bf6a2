/*
 * Binds the send-review dialog layout to typed references for its root ConstraintLayout and nine
 * child views. These include a text field with a clear button and a symbols-count label, a send
 * button, a close button and a Guideline. inflate builds the view tree from the layout resource
 * and passes it to bind. bind resolves each child by ID and returns a fully populated instance, or
 * throws NullPointerException naming the first ID it could not find. DialogTextEditorBinding looks
 * up most of these same IDs.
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

public final class DialogSendReviewBinding implements ViewBinding {
  /**
   * Exposed through getRoot and kept apart from layoutContainer, which is a separate
   * ConstraintLayout found by ID inside the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final TextView dialogTitle2;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView editTextBtnClear;

  @NonNull
  public final TextView editTextSymbolsCount;

  /**
   * A Guideline is a ConstraintLayout helper view. It is looked up like any other child, so a
   * layout without this ID fails to bind even though nothing is drawn for it.
   */
  @NonNull
  public final Guideline guidelineDialogTop;

  @NonNull
  public final LinearLayout layout2SendFeedback;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Private, so instances come only from bind, which passes nine views that were all found. No
   * field can be null.
   */
  private DialogSendReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull AppCompatButton btnSend,
      @NonNull TextView dialogTitle2, @NonNull AppCompatEditText editText,
      @NonNull ImageView editTextBtnClear, @NonNull TextView editTextSymbolsCount,
      @NonNull Guideline guidelineDialogTop, @NonNull LinearLayout layout2SendFeedback,
      @NonNull ConstraintLayout layoutContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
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
  public static DialogSendReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater. Callers passing
    // attachToParent true must therefore supply a parent.
    View root = inflater.inflate(R.layout.dialog_send_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Nine lookups run in this fixed order. Each failure breaks out of the labelled block with id
    // still set to the ID that failed, so only the first missing view is reported. For instance,
    // with edit_text and layout_container both absent, the message names edit_text.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new DialogSendReviewBinding((ConstraintLayout) rootView, btnClose, btnSend,
          dialogTitle2, editText, editTextBtnClear, editTextSymbolsCount, guidelineDialogTop,
          layout2SendFeedback, layoutContainer);
    }
    // Maps the failing numeric ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
