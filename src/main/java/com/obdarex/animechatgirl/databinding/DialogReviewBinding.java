/*
 * Binds the review dialog layout, whose root is a FrameLayout, to typed references for five child
 * views. inflate builds the tree from the layout resource and hands it to bind. bind resolves each
 * child by ID and either returns a complete instance or throws NullPointerException naming the
 * first view it could not find.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class DialogReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSendReview;

  @NonNull
  public final CardView cardReview;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final ImageView ivExitReview;

  @NonNull
  public final TextView tvTittleReview;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null for
   * the life of the object.
   */
  private DialogReviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSendReview, @NonNull CardView cardReview,
      @NonNull EditText etReview, @NonNull ImageView ivExitReview,
      @NonNull TextView tvTittleReview) {
    this.rootView = rootView;
    this.btnSendReview = btnSendReview;
    this.cardReview = cardReview;
    this.etReview = etReview;
    this.ivExitReview = ivExitReview;
    this.tvTittleReview = tvTittleReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here leaves addView below as the only place the root is added to parent.
    // Passing attachToParent true with a null parent would therefore fail at that call.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order btnSendReview, cardReview, etReview, ivExitReview, tvTittleReview.
    // The first null result ends the search with its ID left in id, and views found earlier are
    // discarded.
    missingId: {
      id = R.id.btnSendReview;
      AppCompatButton btnSendReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReview == null) {
        break missingId;
      }

      id = R.id.cardReview;
      CardView cardReview = ViewBindings.findChildViewById(rootView, id);
      if (cardReview == null) {
        break missingId;
      }

      id = R.id.etReview;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.ivExitReview;
      ImageView ivExitReview = ViewBindings.findChildViewById(rootView, id);
      if (ivExitReview == null) {
        break missingId;
      }

      id = R.id.tvTittleReview;
      TextView tvTittleReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleReview == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout, matching the type getRoot
      // returns.
      return new DialogReviewBinding((FrameLayout) rootView, btnSendReview, cardReview, etReview,
          ivExitReview, tvTittleReview);
    }
    // Converts the failing ID into its package:id/entry name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
