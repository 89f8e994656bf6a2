/*
 * Binds the gift-receiving dialog layout to typed references for its root ConstraintLayout and
 * eight child views. There are two ways in: inflate builds the view tree from the layout resource
 * and passes it to bind, or a caller passes an already inflated view straight to bind. bind
 * resolves every child by resource ID. It either returns a fully populated instance or throws, so
 * a caller never holds a partly bound object.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogReceiveGiftBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animConfetti;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnReceive;

  @NonNull
  public final ImageButton imageGift;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView tvDescBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded; none of these fields is ever null.
   */
  private DialogReceiveGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animConfetti, @NonNull ImageButton btnClose,
      @NonNull AppCompatButton btnReceive, @NonNull ImageButton imageGift,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView tvDesc,
      @NonNull ImageView tvDescBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animConfetti = animConfetti;
    this.btnClose = btnClose;
    this.btnReceive = btnReceive;
    this.imageGift = imageGift;
    this.layoutContainer = layoutContainer;
    this.tvDesc = tvDesc;
    this.tvDescBg = tvDescBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent is used only for layout parameters. The
    // addView below is then the single place the root joins a container, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_receive_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the ID that failed,
    // so the code after the block knows which view to name. Because the lookups run in this fixed
    // order, if both btn_close and tvTitle were absent, the message names btn_close.
    missingId: {
      id = R.id.animConfetti;
      LottieAnimationView animConfetti = ViewBindings.findChildViewById(rootView, id);
      if (animConfetti == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReceive;
      AppCompatButton btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.image_gift;
      ImageButton imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescBg;
      ImageView tvDescBg = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogReceiveGiftBinding((ConstraintLayout) rootView, animConfetti, btnClose,
          btnReceive, imageGift, layoutContainer, tvDesc, tvDescBg, tvTitle);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // exception names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
