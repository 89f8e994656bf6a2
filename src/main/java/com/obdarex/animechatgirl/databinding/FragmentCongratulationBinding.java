/*
 * Gives typed access to the views of the fragment_congratulation layout through fourteen fields,
 * two of them nested bindings for included layouts. inflate creates the tree and delegates to
 * bind. bind checks each ID in turn and stops at the first one it cannot find. A returned instance
 * therefore has every field set, and the constructor is private so no other path creates one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final ImageView btnRemoveCharacter;

  @NonNull
  public final ImageView imageView5;

  /**
   * Nested binding for an included layout, so its child views are reached through this object
   * rather than found again by ID.
   */
  @NonNull
  public final LayoutCreateAnotherBabeBinding includeItemCreateAnotherBabe;

  /**
   * Also a nested binding. Its root is found by ID here, and its own children are resolved by
   * ItemGiftBinding.bind.
   */
  @NonNull
  public final ItemGiftBinding includeItemGiftResult;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MaterialCardView ivAvatarCardView;

  @NonNull
  public final LinearLayout layoutBottomItems;

  @NonNull
  public final LinearLayout layoutBottomItemsInner;

  @NonNull
  public final ConstraintLayout nameRoleLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationshipCon;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every view
   * was found.
   */
  private FragmentCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnChat, @NonNull LinearLayout btnContainer,
      @NonNull LinearLayout btnGallery, @NonNull ImageView btnRemoveCharacter,
      @NonNull ImageView imageView5, @NonNull LayoutCreateAnotherBabeBinding includeItemCreateAnotherBabe,
      @NonNull ItemGiftBinding includeItemGiftResult, @NonNull ImageView ivAvatar,
      @NonNull MaterialCardView ivAvatarCardView, @NonNull LinearLayout layoutBottomItems,
      @NonNull LinearLayout layoutBottomItemsInner, @NonNull ConstraintLayout nameRoleLayout,
      @NonNull TextView tvName, @NonNull TextView tvRelationshipCon) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnContainer = btnContainer;
    this.btnGallery = btnGallery;
    this.btnRemoveCharacter = btnRemoveCharacter;
    this.imageView5 = imageView5;
    this.includeItemCreateAnotherBabe = includeItemCreateAnotherBabe;
    this.includeItemGiftResult = includeItemGiftResult;
    this.ivAvatar = ivAvatar;
    this.ivAvatarCardView = ivAvatarCardView;
    this.layoutBottomItems = layoutBottomItems;
    this.layoutBottomItemsInner = layoutBottomItemsInner;
    this.nameRoleLayout = nameRoleLayout;
    this.tvName = tvName;
    this.tvRelationshipCon = tvRelationshipCon;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from the supplied root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is a separate step so that
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_congratulation, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongratulationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Field names are camel-cased forms of these IDs. For example, iv_avatar_card_view becomes
      // ivAvatarCardView and tv_name becomes tvName, so renaming an ID in the layout renames both
      // the constant and the field.
      id = R.id.btn_chat;
      LinearLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnRemoveCharacter;
      ImageView btnRemoveCharacter = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCharacter == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.includeItemCreateAnotherBabe;
      // Included layouts are first looked up as plain Views, because only their root is needed
      // here.
      View includeItemCreateAnotherBabe = ViewBindings.findChildViewById(rootView, id);
      if (includeItemCreateAnotherBabe == null) {
        break missingId;
      }
      // Runs only after the include root was found. Any failure inside this call would surface
      // before the later lookups for includeItemGiftResult and beyond.
      LayoutCreateAnotherBabeBinding binding_includeItemCreateAnotherBabe = LayoutCreateAnotherBabeBinding.bind(includeItemCreateAnotherBabe);

      id = R.id.includeItemGiftResult;
      View includeItemGiftResult = ViewBindings.findChildViewById(rootView, id);
      if (includeItemGiftResult == null) {
        break missingId;
      }
      ItemGiftBinding binding_includeItemGiftResult = ItemGiftBinding.bind(includeItemGiftResult);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_card_view;
      MaterialCardView ivAvatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCardView == null) {
        break missingId;
      }

      id = R.id.layoutBottomItems;
      LinearLayout layoutBottomItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomItems == null) {
        break missingId;
      }

      id = R.id.layoutBottomItemsInner;
      LinearLayout layoutBottomItemsInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomItemsInner == null) {
        break missingId;
      }

      id = R.id.nameRoleLayout;
      ConstraintLayout nameRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameRoleLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relationship_con;
      TextView tvRelationshipCon = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipCon == null) {
        break missingId;
      }

      // All fourteen views were found. The cast assumes the layout root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentCongratulationBinding((ConstraintLayout) rootView, btnChat, btnContainer,
          btnGallery, btnRemoveCharacter, imageView5, binding_includeItemCreateAnotherBabe,
          binding_includeItemGiftResult, ivAvatar, ivAvatarCardView, layoutBottomItems,
          layoutBottomItemsInner, nameRoleLayout, tvName, tvRelationshipCon);
    }
    // id holds the first ID whose lookup returned null. For example, if btn_chat and btnContainer
    // exist but btn_gallery does not, the message ends in id/btn_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
