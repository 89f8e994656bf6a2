/*
 * Binds the item_toolbar layout, a ConstraintLayout root with ImageViews btnBack and line, a
 * LinearLayout startBtn, an AppCompatTextView title and two nested parts. For btnOpenShop and
 * btnPremium, bind finds the view by id and hands it to ItemToolbarCoinsBinding.bind or
 * ItemToolbarPremiumBinding.bind. It stores the resulting bindings rather than the raw views. All
 * six lookups must succeed before the private constructor runs; the first missing id ends the
 * block and becomes a NullPointerException naming it.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Holds the ItemToolbarCoinsBinding built from the view with id btnOpenShop, not that view
   * itself.
   */
  @NonNull
  public final ItemToolbarCoinsBinding btnOpenShop;

  @NonNull
  public final ItemToolbarPremiumBinding btnPremium;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout startBtn;

  @NonNull
  public final AppCompatTextView title;

  private ItemToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ItemToolbarCoinsBinding btnOpenShop, @NonNull ItemToolbarPremiumBinding btnPremium,
      @NonNull ImageView line, @NonNull LinearLayout startBtn, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenShop = btnOpenShop;
    this.btnPremium = btnPremium;
    this.line = line;
    this.startBtn = startBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by addView when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenShop;
      // Looked up as a plain View because it is only handed to ItemToolbarCoinsBinding.bind. The
      // null check must come first so that bind never receives null.
      View btnOpenShop = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenShop == null) {
        break missingId;
      }
      ItemToolbarCoinsBinding binding_btnOpenShop = ItemToolbarCoinsBinding.bind(btnOpenShop);

      id = R.id.btnPremium;
      View btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }
      ItemToolbarPremiumBinding binding_btnPremium = ItemToolbarPremiumBinding.bind(btnPremium);

      // If line is absent, the nested bindings already built for btnOpenShop and btnPremium are
      // discarded and the message names line.
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.startBtn;
      LinearLayout startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemToolbarBinding((ConstraintLayout) rootView, btnBack, binding_btnOpenShop,
          binding_btnPremium, line, startBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
