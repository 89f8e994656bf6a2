/*
 * Binds the select-character screen's layout to typed view fields. inflate builds the
 * fragment_select_character view tree, attaches it to a parent if asked, and hands the root to
 * bind. bind looks up every required child by ID and throws if any is missing. The included gift
 * item is wrapped in its own ItemGiftBinding, so its inner views are reached through
 * includeItemGiftMain.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentSelectCharacterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationPremium;

  @NonNull
  public final ImageView imageView2;

  /**
   * A nested binding rather than a view, built by ItemGiftBinding.bind on the view found under
   * R.id.includeItemGiftMain.
   */
  @NonNull
  public final ItemGiftBinding includeItemGiftMain;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final RecyclerView rvExistingGirls;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  private FragmentSelectCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationPremium, @NonNull ImageView imageView2,
      @NonNull ItemGiftBinding includeItemGiftMain, @NonNull LinearLayout labelContainer,
      @NonNull LinearLayout layoutGift, @NonNull RecyclerView rvExistingGirls,
      @NonNull TextView textView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.animationPremium = animationPremium;
    this.imageView2 = imageView2;
    this.includeItemGiftMain = includeItemGiftMain;
    this.labelContainer = labelContainer;
    this.layoutGift = layoutGift;
    this.rvExistingGirls = rvExistingGirls;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the layout root, so the
    // root is added by hand below and bind receives the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_select_character, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCharacterBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block; the constructor runs only when all eight
    // lookups succeed.
    missingId: {
      id = R.id.animationPremium;
      LottieAnimationView animationPremium = ViewBindings.findChildViewById(rootView, id);
      if (animationPremium == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.includeItemGiftMain;
      View includeItemGiftMain = ViewBindings.findChildViewById(rootView, id);
      if (includeItemGiftMain == null) {
        break missingId;
      }
      ItemGiftBinding binding_includeItemGiftMain = ItemGiftBinding.bind(includeItemGiftMain);

      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.layoutGift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.rvExistingGirls;
      RecyclerView rvExistingGirls = ViewBindings.findChildViewById(rootView, id);
      if (rvExistingGirls == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new FragmentSelectCharacterBinding((ConstraintLayout) rootView, animationPremium,
          imageView2, binding_includeItemGiftMain, labelContainer, layoutGift, rvExistingGirls,
          textView, textView3);
    }
    // For example, if textView3 is absent, id is R.id.textView3 and the message ends with its full
    // resource name, such as package:id/textView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
