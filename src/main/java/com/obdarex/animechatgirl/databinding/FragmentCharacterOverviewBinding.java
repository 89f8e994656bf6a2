/*
 * Binds the views of the fragment_character_overview layout into typed fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and wraps the two included layouts in their own
 * binding objects. It builds the instance only when every lookup succeeds; otherwise it throws and
 * names the first id that was not found. The resulting object only holds references and keeps no
 * other state.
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

public final class FragmentCharacterOverviewBinding implements ViewBinding {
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
   * Included layouts are stored as their own binding objects rather than raw views. Their children
   * are reached through that object, and the included root through its getRoot.
   */
  @NonNull
  public final LayoutCreateAnotherBabeBinding includeItemCreateAnotherBabe;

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
   * Private, so instances come only from bind, which passes each argument only after it was found
   * non-null; that is what keeps the NonNull annotations true.
   */
  private FragmentCharacterOverviewBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharacterOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. parent is used only to build layout
    // params, and the call returns the inflated view itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_character_overview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacterOverviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still holds the id that was not found, and
    // that id feeds the error message.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Example: if
    // btn_chat is found but btnContainer is not, id equals R.id.btnContainer when the block exits.
    missingId: {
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
      View includeItemCreateAnotherBabe = ViewBindings.findChildViewById(rootView, id);
      if (includeItemCreateAnotherBabe == null) {
        break missingId;
      }
      // The include root must exist first. The nested bind then checks that layout's own required
      // children and can throw with that layout's missing id.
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

      // Reached only when all fourteen lookups succeed.
      return new FragmentCharacterOverviewBinding((ConstraintLayout) rootView, btnChat, btnContainer,
          btnGallery, btnRemoveCharacter, imageView5, binding_includeItemCreateAnotherBabe,
          binding_includeItemGiftResult, ivAvatar, ivAvatarCardView, layoutBottomItems,
          layoutBottomItemsInner, nameRoleLayout, tvName, tvRelationshipCon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/btnContainer; the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
