/*
 * Binds the item_in_shop layout, whose root is a ConstraintLayout. Nine children are found by id,
 * including two Guidelines and a CardView, and the root itself is stored a second time as
 * gemsItemMainLayout. inflate builds the tree and defers to bind. bind checks the children in a
 * fixed order and either returns a complete binding or throws naming the first missing id. Callers
 * reach every part of the item through the public final fields.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemInShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnPrice;

  @NonNull
  public final AppCompatImageView gemsImage;

  /**
   * Never looked up by id; bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout gemsItemMainLayout;

  @NonNull
  public final AppCompatTextView gemsTimer;

  /**
   * Guidelines are lookup targets like any other view, so a layout without both guideline ids
   * cannot be bound.
   */
  @NonNull
  public final Guideline guidelineNewGemsCount;

  @NonNull
  public final Guideline guidelineOldGemsCount;

  @NonNull
  public final CardView itemMainLayout;

  @NonNull
  public final AppCompatTextView newGemsCount;

  @NonNull
  public final AppCompatTextView oldGemsCount;

  @NonNull
  public final AppCompatTextView plusTenPercent;

  private ItemInShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnPrice, @NonNull AppCompatImageView gemsImage,
      @NonNull ConstraintLayout gemsItemMainLayout, @NonNull AppCompatTextView gemsTimer,
      @NonNull Guideline guidelineNewGemsCount, @NonNull Guideline guidelineOldGemsCount,
      @NonNull CardView itemMainLayout, @NonNull AppCompatTextView newGemsCount,
      @NonNull AppCompatTextView oldGemsCount, @NonNull AppCompatTextView plusTenPercent) {
    this.rootView = rootView;
    this.btnPrice = btnPrice;
    this.gemsImage = gemsImage;
    this.gemsItemMainLayout = gemsItemMainLayout;
    this.gemsTimer = gemsTimer;
    this.guidelineNewGemsCount = guidelineNewGemsCount;
    this.guidelineOldGemsCount = guidelineOldGemsCount;
    this.itemMainLayout = itemMainLayout;
    this.newGemsCount = newGemsCount;
    this.oldGemsCount = oldGemsCount;
    this.plusTenPercent = plusTenPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_in_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view currently being looked up. If gems_image is present but gemsTimer is
      // not, the break leaves id set to R.id.gemsTimer and the six later lookups never run.
      id = R.id.btn_price;
      AppCompatTextView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.gems_image;
      AppCompatImageView gemsImage = ViewBindings.findChildViewById(rootView, id);
      if (gemsImage == null) {
        break missingId;
      }

      // The root view itself is the gems item layout
      ConstraintLayout gemsItemMainLayout = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException after only btn_price and gems_image have been checked,
      // and the missing-id path is never reached.
      id = R.id.gemsTimer;
      AppCompatTextView gemsTimer = ViewBindings.findChildViewById(rootView, id);
      if (gemsTimer == null) {
        break missingId;
      }

      id = R.id.guidelineNewGemsCount;
      Guideline guidelineNewGemsCount = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNewGemsCount == null) {
        break missingId;
      }

      id = R.id.guidelineOldGemsCount;
      Guideline guidelineOldGemsCount = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOldGemsCount == null) {
        break missingId;
      }

      // item_main_layout is a CardView child found by id. It is a different view from the
      // ConstraintLayout root held in gemsItemMainLayout.
      id = R.id.item_main_layout;
      CardView itemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLayout == null) {
        break missingId;
      }

      id = R.id.new_gems_count;
      AppCompatTextView newGemsCount = ViewBindings.findChildViewById(rootView, id);
      if (newGemsCount == null) {
        break missingId;
      }

      id = R.id.old_gems_count;
      AppCompatTextView oldGemsCount = ViewBindings.findChildViewById(rootView, id);
      if (oldGemsCount == null) {
        break missingId;
      }

      // Last of the nine lookups; a null here breaks out with id set to R.id.plusTenPercent.
      id = R.id.plusTenPercent;
      AppCompatTextView plusTenPercent = ViewBindings.findChildViewById(rootView, id);
      if (plusTenPercent == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView field and gemsItemMainLayout refer to one
      // object. Reached only after all nine lookups succeed.
      return new ItemInShopBinding((ConstraintLayout) rootView, btnPrice, gemsImage,
          gemsItemMainLayout, gemsTimer, guidelineNewGemsCount, guidelineOldGemsCount, itemMainLayout,
          newGemsCount, oldGemsCount, plusTenPercent);
    }
    // Uses the id left by the failed lookup to build the message, then throws so that no binding
    // with a null child is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
