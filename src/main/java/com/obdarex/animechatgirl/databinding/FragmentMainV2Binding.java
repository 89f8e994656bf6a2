/*
 * Binds the fragment_main_v2 layout to typed fields: two RecyclerViews, a Lottie animation, text
 * views, layout containers, a divider image and a nested ItemGiftBinding for an included gift
 * item. inflate() builds the tree, and bind() resolves each child by id in declaration order. It
 * returns the binding only when all ten are found; otherwise it throws with the name of the first
 * id that is absent.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentMainV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationPremiumMainV2;

  @NonNull
  public final AppCompatTextView chatsText;

  /**
   * A nested binding over an included layout that exposes that layout's own views, not a single
   * View.
   */
  @NonNull
  public final ItemGiftBinding includeItemGiftMainV2;

  @NonNull
  public final LinearLayout labelContainerV2;

  @NonNull
  public final LinearLayout layoutGiftMainV2;

  @NonNull
  public final ImageView lineMainV2;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final RecyclerView rvExistingGirlsV2;

  @NonNull
  public final TextView textView;

  /**
   * Typed only as View, so callers get no TextView methods without a cast, whatever the name
   * suggests.
   */
  @NonNull
  public final View textView3;

  private FragmentMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationPremiumMainV2,
      @NonNull AppCompatTextView chatsText, @NonNull ItemGiftBinding includeItemGiftMainV2,
      @NonNull LinearLayout labelContainerV2, @NonNull LinearLayout layoutGiftMainV2,
      @NonNull ImageView lineMainV2, @NonNull RecyclerView rvChats,
      @NonNull RecyclerView rvExistingGirlsV2, @NonNull TextView textView,
      @NonNull View textView3) {
    this.rootView = rootView;
    this.animationPremiumMainV2 = animationPremiumMainV2;
    this.chatsText = chatsText;
    this.includeItemGiftMainV2 = includeItemGiftMainV2;
    this.labelContainerV2 = labelContainerV2;
    this.layoutGiftMainV2 = layoutGiftMainV2;
    this.lineMainV2 = lineMainV2;
    this.rvChats = rvChats;
    this.rvExistingGirlsV2 = rvExistingGirlsV2;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so the returned View is
    // this layout's root and attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If any check fails, control jumps past the return to the code that builds the error, so a
    // binding with null fields is never produced.
    missingId: {
      id = R.id.animationPremiumMainV2;
      LottieAnimationView animationPremiumMainV2 = ViewBindings.findChildViewById(rootView, id);
      if (animationPremiumMainV2 == null) {
        break missingId;
      }

      id = R.id.chatsText;
      AppCompatTextView chatsText = ViewBindings.findChildViewById(rootView, id);
      if (chatsText == null) {
        break missingId;
      }

      id = R.id.includeItemGiftMainV2;
      View includeItemGiftMainV2 = ViewBindings.findChildViewById(rootView, id);
      if (includeItemGiftMainV2 == null) {
        break missingId;
      }
      // The include is wrapped in its own binding immediately after its null check, ahead of the
      // remaining lookups.
      ItemGiftBinding binding_includeItemGiftMainV2 = ItemGiftBinding.bind(includeItemGiftMainV2);

      id = R.id.labelContainerV2;
      LinearLayout labelContainerV2 = ViewBindings.findChildViewById(rootView, id);
      if (labelContainerV2 == null) {
        break missingId;
      }

      id = R.id.layoutGiftMainV2;
      LinearLayout layoutGiftMainV2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftMainV2 == null) {
        break missingId;
      }

      id = R.id.lineMainV2;
      ImageView lineMainV2 = ViewBindings.findChildViewById(rootView, id);
      if (lineMainV2 == null) {
        break missingId;
      }

      id = R.id.rvChats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.rvExistingGirlsV2;
      RecyclerView rvExistingGirlsV2 = ViewBindings.findChildViewById(rootView, id);
      if (rvExistingGirlsV2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      View textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast assumes fragment_main_v2 has a ConstraintLayout at its top; otherwise a
      // ClassCastException occurs here, even though every lookup passed.
      return new FragmentMainV2Binding((ConstraintLayout) rootView, animationPremiumMainV2,
          chatsText, binding_includeItemGiftMainV2, labelContainerV2, layoutGiftMainV2, lineMainV2,
          rvChats, rvExistingGirlsV2, textView, textView3);
    }
    // Reached only by a break. For example, if rvChats is absent, id is R.id.rvChats and the
    // message ends with its resource name, while rvExistingGirlsV2 and the later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
