/*
 * Typed access to the item_toolbar_coins layout: a LinearLayout root holding two balance
 * TextViews, the mainBtn LinearLayout and the plus and ruby ImageViews. inflate creates the view
 * tree and hands it to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all five are found.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemToolbarCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceInvisible;

  @NonNull
  public final LinearLayout mainBtn;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final ImageView ruby;

  private ItemToolbarCoinsBinding(@NonNull LinearLayout rootView, @NonNull TextView balance, @NonNull TextView balanceInvisible, @NonNull LinearLayout mainBtn, @NonNull ImageView plus, @NonNull ImageView ruby) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceInvisible = balanceInvisible;
    this.mainBtn = mainBtn;
    this.plus = plus;
    this.ruby = ruby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolbarCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout_ attributes get no LayoutParams, and the view
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolbarCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself afterwards; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_toolbar_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolbarCoinsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just searched, so the break reports exactly the first missing view:
    // if plus and ruby are both absent, the error names plus.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceInvisible;
      TextView balanceInvisible = ViewBindings.findChildViewById(rootView, id);
      if (balanceInvisible == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      LinearLayout mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.ruby;
      ImageView ruby = ViewBindings.findChildViewById(rootView, id);
      if (ruby == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException even when
      // every child exists.
      return new ItemToolbarCoinsBinding((LinearLayout) rootView, balance, balanceInvisible, mainBtn, plus, ruby);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
