/*
 * Binds the item_message_image layout, whose root is a ConstraintLayout, to five views found by id
 * plus one nested binding. bind looks up the child with id btnOpenImageMessage and passes it to
 * ItemBtnOpenImageBinding.bind, then continues with the remaining lookups in order. The nested
 * binding, not the raw view, is what the field keeps. inflate creates the tree and calls bind, and
 * the first missing id ends binding with an exception naming it.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of ItemBtnOpenImageBinding.bind for the child with id btnOpenImageMessage,
   * rather than a view.
   */
  @NonNull
  public final ItemBtnOpenImageBinding btnOpenImageMessage;

  @NonNull
  public final ShapeableImageView ivAvatarCharacterImageMessage;

  @NonNull
  public final ShapeableImageView ivMessageCharacterImageMessage;

  @NonNull
  public final ShapeableImageView ivbackPlateImageMessage;

  @NonNull
  public final LottieAnimationView pbLottieImageMessage;

  @NonNull
  public final TextView tvPremium;

  private ItemMessageImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBtnOpenImageBinding btnOpenImageMessage,
      @NonNull ShapeableImageView ivAvatarCharacterImageMessage,
      @NonNull ShapeableImageView ivMessageCharacterImageMessage,
      @NonNull ShapeableImageView ivbackPlateImageMessage,
      @NonNull LottieAnimationView pbLottieImageMessage, @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.btnOpenImageMessage = btnOpenImageMessage;
    this.ivAvatarCharacterImageMessage = ivAvatarCharacterImageMessage;
    this.ivMessageCharacterImageMessage = ivMessageCharacterImageMessage;
    this.ivbackPlateImageMessage = ivbackPlateImageMessage;
    this.pbLottieImageMessage = pbLottieImageMessage;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOpenImageMessage;
      // Looked up as a plain View because it is only used to build the nested binding and is not
      // stored itself.
      View btnOpenImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenImageMessage == null) {
        break missingId;
      }
      // Reached only with a non-null view, since the break above skips it. The nested bind runs
      // before the remaining five lookups, so it is applied to this child first.
      ItemBtnOpenImageBinding binding_btnOpenImageMessage = ItemBtnOpenImageBinding.bind(btnOpenImageMessage);

      // From here, id is again reassigned before each lookup. If ivMessageCharacterImageMessage is
      // missing, for example, the block exits with that id, and the last three ids are never
      // searched.
      id = R.id.ivAvatarCharacterImageMessage;
      ShapeableImageView ivAvatarCharacterImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCharacterImageMessage == null) {
        break missingId;
      }

      id = R.id.ivMessageCharacterImageMessage;
      ShapeableImageView ivMessageCharacterImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCharacterImageMessage == null) {
        break missingId;
      }

      id = R.id.ivbackPlateImageMessage;
      ShapeableImageView ivbackPlateImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivbackPlateImageMessage == null) {
        break missingId;
      }

      id = R.id.pbLottieImageMessage;
      LottieAnimationView pbLottieImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbLottieImageMessage == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // All five views were found and the nested binding was built. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMessageImageBinding((ConstraintLayout) rootView, binding_btnOpenImageMessage,
          ivAvatarCharacterImageMessage, ivMessageCharacterImageMessage, ivbackPlateImageMessage,
          pbLottieImageMessage, tvPremium);
    }
    // The id is the first one whose lookup returned null. Its resource name goes into the message,
    // and the exception replaces any partly built result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
