/*
 * Gives typed access to the dialog_connection layout: a FrameLayout root holding two
 * AppCompatButtons, an image, a ProgressBar and a text view. The inflate overloads create the tree
 * and pass its root to bind. bind looks up the five descendants in order and throws, naming the
 * ID, as soon as one is absent. Otherwise it builds a binding whose final fields stay fixed to
 * that one tree.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class DialogConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseApp;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView imageNoInternet;

  /**
   * Nothing here changes this bar's visibility or progress; whatever the layout declares is what
   * appears until the caller changes it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNoInternet;

  private DialogConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCloseApp, @NonNull AppCompatButton btnRetry,
      @NonNull ImageView imageNoInternet, @NonNull ProgressBar progressBar,
      @NonNull TextView textNoInternet) {
    this.rootView = rootView;
    this.btnCloseApp = btnCloseApp;
    this.btnRetry = btnRetry;
    this.imageNoInternet = imageNoInternet;
    this.progressBar = progressBar;
    this.textNoInternet = textNoInternet;
  }

  /**
   * Covariant return: callers get the FrameLayout itself without casting from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply LayoutParams while the call still returns the inflated
    // FrameLayout, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_connection, parent, false);
    // A true value needs a non-null parent; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A break exits with id set to the lookup that failed, and the later lookups are skipped. A
    // layout missing both btnRetry and progress_bar reports btnRetry, because it is checked first.
    missingId: {
      id = R.id.btnCloseApp;
      AppCompatButton btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.imageNoInternet;
      ImageView imageNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (imageNoInternet == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textNoInternet;
      TextView textNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternet == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the root passed into bind, so binding any other root type
      // fails here after the children have been found.
      return new DialogConnectionBinding((FrameLayout) rootView, btnCloseApp, btnRetry,
          imageNoInternet, progressBar, textNoInternet);
    }
    // Reached only by a break. getResourceName turns id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
