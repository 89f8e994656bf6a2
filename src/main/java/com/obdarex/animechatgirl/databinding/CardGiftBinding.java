/*
 * Binds the card_gift layout, a CardView with a use-gift button, a gift image and a label. inflate
 * loads the layout and passes the root to bind. bind looks up the three children by ID in that
 * order and throws naming the first missing one. It returns a binding only when all three are
 * present.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class CardGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to CardView rather than found by ID.
   */
  private final CardView rootView;

  public final ImageButton btnUseGift;

  public final ImageView ivGift;

  public final TextView tvLabelGifti;

  /**
   * Private, so every instance comes through bind with all three children already checked for
   * null.
   */
  private CardGiftBinding(CardView rootView, ImageButton btnUseGift,
      ImageView ivGift, TextView tvLabelGifti) {
    this.rootView = rootView;
    this.btnUseGift = btnUseGift;
    this.ivGift = ivGift;
    this.tvLabelGifti = tvLabelGifti;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CardGiftBinding inflate(LayoutInflater inflater) {
    // With a null parent the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static CardGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand when attachToParent is true, so the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.card_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardGiftBinding bind(View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id set to the failing ID, and the code after
    // the block turns that ID into a resource name.
    missingId: {
      id = R.id.btnUseGift;
      ImageButton btnUseGift = ViewBindings.findChildViewById(rootView, id);
      if (btnUseGift == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // Checked last, so a missing label is reported only when the button and image were both
      // found.
      id = R.id.tvLabelGifti;
      TextView tvLabelGifti = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGifti == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a CardView, before any
      // binding is built.
      return new CardGiftBinding((CardView) rootView, btnUseGift, ivGift, tvLabelGifti);
    }
    // For example, if ivGift is absent, id holds R.id.ivGift here, so the message names that
    // resource and the label lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
