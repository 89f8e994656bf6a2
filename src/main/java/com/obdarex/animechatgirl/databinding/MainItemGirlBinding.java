/*
 * Wraps one inflated main_item_girl layout in an object holding typed references to its card,
 * image, name, role and level views and its open-detail button, so callers avoid repeated id
 * lookups. The inflate overloads build the view tree and hand its root to bind. bind resolves each
 * child by id, stops at the first required one that is absent, and only then calls the private
 * constructor. The instance only keeps these references and does not change the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.google.android.material.card.MaterialCardView;

public final class MainItemGirlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOpenDetailCharCard;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivCharCard;

  /**
   * Can be null when the inflated layout has no view with this id, so callers must check before
   * using it; the same holds for linearLayout5.
   */
  @Nullable
  public final LinearLayout linearLayout4;

  @Nullable
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView tvLevelMain;

  @NonNull
  public final LinearLayout tvLevelMainCup;

  @NonNull
  public final TextView tvLevelMainCupText;

  @NonNull
  public final TextView tvNameCharCard;

  @NonNull
  public final TextView tvRoleCharCard;

  private MainItemGirlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOpenDetailCharCard, @NonNull MaterialCardView cardView,
      @NonNull ImageView ivCharCard, @Nullable LinearLayout linearLayout4,
      @Nullable LinearLayout linearLayout5, @NonNull TextView tvLevelMain,
      @NonNull LinearLayout tvLevelMainCup, @NonNull TextView tvLevelMainCupText,
      @NonNull TextView tvNameCharCard, @NonNull TextView tvRoleCharCard) {
    this.rootView = rootView;
    this.btnOpenDetailCharCard = btnOpenDetailCharCard;
    this.cardView = cardView;
    this.ivCharCard = ivCharCard;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.tvLevelMain = tvLevelMain;
    this.tvLevelMainCup = tvLevelMainCup;
    this.tvLevelMainCupText = tvLevelMainCupText;
    this.tvNameCharCard = tvNameCharCard;
    this.tvRoleCharCard = tvRoleCharCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is detached and layout attributes
    // that need a parent are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, and the parent is passed only so the root gets layout
    // parameters suited to it. Attaching is done separately below, so the returned binding wraps
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.main_item_girl, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemGirlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found, ready for the error message.
      id = R.id.btnOpenDetailCharCard;
      ImageButton btnOpenDetailCharCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDetailCharCard == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivCharCard;
      ImageView ivCharCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCharCard == null) {
        break missingId;
      }

      // linearLayout4 and linearLayout5 are optional and may be absent
      id = R.id.linearLayout4;
      // There is no null check, so a missing view leaves the field null instead of ending the
      // bind.
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvLevelMain;
      TextView tvLevelMain = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMain == null) {
        break missingId;
      }

      id = R.id.tvLevelMainCup;
      LinearLayout tvLevelMainCup = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMainCup == null) {
        break missingId;
      }

      id = R.id.tvLevelMainCupText;
      TextView tvLevelMainCupText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMainCupText == null) {
        break missingId;
      }

      id = R.id.tvNameCharCard;
      TextView tvNameCharCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCharCard == null) {
        break missingId;
      }

      id = R.id.tvRoleCharCard;
      TextView tvRoleCharCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleCharCard == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MainItemGirlBinding((LinearLayout) rootView, btnOpenDetailCharCard, cardView,
          ivCharCard, linearLayout4, linearLayout5, tvLevelMain, tvLevelMainCup, tvLevelMainCupText,
          tvNameCharCard, tvRoleCharCard);
    }
    // Reached only through a break. For example, if tvLevelMain is missing, the lookups after it
    // are skipped and the message names tvLevelMain's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
