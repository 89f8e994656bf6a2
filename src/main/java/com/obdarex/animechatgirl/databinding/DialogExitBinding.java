/*
 * Gives typed access to the dialog_exit layout: a FrameLayout root holding two AppCompatButtons,
 * an ImageView and two text views. The inflate overloads produce the tree and pass its root to
 * bind. bind finds each descendant by ID in a fixed order and throws, with the resource name, for
 * the first one not found. Otherwise it creates a binding whose five public references are final
 * and non-null.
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nothing in this class sets click listeners on either button; callers wire both.
   */
  @NonNull
  public final AppCompatButton btnCancelExit;

  @NonNull
  public final AppCompatButton btnConfirmExit;

  @NonNull
  public final ImageView icChatLogoExit;

  @NonNull
  public final TextView tvQuestionExit;

  @NonNull
  public final TextView tvTittleExit;

  /**
   * Private, so every instance comes from bind and holds only views that were found.
   */
  private DialogExitBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCancelExit,
      @NonNull AppCompatButton btnConfirmExit, @NonNull ImageView icChatLogoExit,
      @NonNull TextView tvQuestionExit, @NonNull TextView tvTittleExit) {
    this.rootView = rootView;
    this.btnCancelExit = btnCancelExit;
    this.btnConfirmExit = btnConfirmExit;
    this.icChatLogoExit = icChatLogoExit;
    this.tvQuestionExit = tvQuestionExit;
    this.tvTittleExit = tvTittleExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the FrameLayout root, and that root is what bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // A true value requires a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // On a failed lookup, a break leaves id naming that view and skips the rest. A missing
    // tvQuestionExit, for example, stops the search before tvTittleExit is checked.
    missingId: {
      id = R.id.btnCancelExit;
      AppCompatButton btnCancelExit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelExit == null) {
        break missingId;
      }

      id = R.id.btnConfirmExit;
      AppCompatButton btnConfirmExit = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmExit == null) {
        break missingId;
      }

      id = R.id.icChatLogoExit;
      ImageView icChatLogoExit = ViewBindings.findChildViewById(rootView, id);
      if (icChatLogoExit == null) {
        break missingId;
      }

      id = R.id.tvQuestionExit;
      TextView tvQuestionExit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionExit == null) {
        break missingId;
      }

      id = R.id.tvTittleExit;
      TextView tvTittleExit = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleExit == null) {
        break missingId;
      }

      // Binding a root that is not a FrameLayout fails at this cast, even when all five children
      // were found.
      return new DialogExitBinding((FrameLayout) rootView, btnCancelExit, btnConfirmExit,
          icChatLogoExit, tvQuestionExit, tvTittleExit);
    }
    // Reached only through a break. getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
