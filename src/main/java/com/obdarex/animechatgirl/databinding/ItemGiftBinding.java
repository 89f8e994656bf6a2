/*
 * Inflates or wraps the item_gift layout and keeps typed references to its root ConstraintLayout
 * and the LottieAnimationView under R.id.itemGiftLottie. Both inflate overloads end in bind, which
 * does the lookup and builds the instance, so an instance only exists once that view has been
 * found.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView itemGiftLottie;

  private ItemGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView itemGiftLottie) {
    this.rootView = rootView;
    this.itemGiftLottie = itemGiftLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params here. Attaching
    // is done by hand below, which means a null parent with attachToParent true fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id that was not
    // found. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.itemGiftLottie;
      LottieAnimationView itemGiftLottie = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftLottie == null) {
        break missingId;
      }

      return new ItemGiftBinding((ConstraintLayout) rootView, itemGiftLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
