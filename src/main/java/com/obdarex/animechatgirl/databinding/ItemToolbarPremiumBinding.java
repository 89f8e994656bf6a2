/*
 * Binds the item_toolbar_premium layout, whose FrameLayout root holds one LottieAnimationView,
 * gift; inflate builds the tree and passes it to bind, which throws if gift cannot be found.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ItemToolbarPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView gift;

  private ItemToolbarPremiumBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView gift) {
    this.rootView = rootView;
    this.gift = gift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolbarPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolbarPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so LayoutParams still come from parent, and the view is
    // added only on request; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_toolbar_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolbarPremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift;
      LottieAnimationView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      return new ItemToolbarPremiumBinding((FrameLayout) rootView, gift);
    }
    // Reached only through the break above; getResourceName turns the id into a package:id/entry
    // name, such as com.obdarex.animechatgirl:id/gift, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
