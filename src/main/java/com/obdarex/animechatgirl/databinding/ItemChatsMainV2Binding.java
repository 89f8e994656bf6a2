/*
 * Binds one row of the main chats list: a ConstraintLayout root with ten required children, made
 * up of image views, text views, a card and a Guideline. inflate builds the layout and passes its
 * root to bind, which looks up each child by id in a fixed order and throws on the first one
 * missing. The resulting object keeps these views as final fields so a list adapter can fill a row
 * without searching the tree again. Nothing here sets text, images or visibility; callers do that
 * through the public fields.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class ItemChatsMainV2Binding implements ViewBinding {
  /**
   * getRoot returns this view, which callers hand back as the row's item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chatsAvatar;

  @NonNull
  public final AppCompatTextView chatsCharacterDesc;

  @NonNull
  public final AppCompatTextView chatsCharacterName;

  @NonNull
  public final AppCompatImageView chatsGalleryImage;

  /**
   * A layout helper used only for positioning other children, yet it is still required; a layout
   * without this id makes bind throw.
   */
  @NonNull
  public final Guideline chatsGuideline50;

  @NonNull
  public final AppCompatTextView chatsRole;

  @NonNull
  public final AppCompatImageView chatsStatus;

  @NonNull
  public final AppCompatTextView chatsUnreadMessages;

  /**
   * Found independently of chatsAvatar, so the card needs its own id even if it only wraps the
   * avatar image.
   */
  @NonNull
  public final CardView imageChatsAvatarCard;

  @NonNull
  public final TextView tvLevelMain;

  /**
   * Private, with eleven arguments whose order must match the call in bind; this constructor does
   * no checks of its own.
   */
  private ItemChatsMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chatsAvatar, @NonNull AppCompatTextView chatsCharacterDesc,
      @NonNull AppCompatTextView chatsCharacterName, @NonNull AppCompatImageView chatsGalleryImage,
      @NonNull Guideline chatsGuideline50, @NonNull AppCompatTextView chatsRole,
      @NonNull AppCompatImageView chatsStatus, @NonNull AppCompatTextView chatsUnreadMessages,
      @NonNull CardView imageChatsAvatarCard, @NonNull TextView tvLevelMain) {
    this.rootView = rootView;
    this.chatsAvatar = chatsAvatar;
    this.chatsCharacterDesc = chatsCharacterDesc;
    this.chatsCharacterName = chatsCharacterName;
    this.chatsGalleryImage = chatsGalleryImage;
    this.chatsGuideline50 = chatsGuideline50;
    this.chatsRole = chatsRole;
    this.chatsStatus = chatsStatus;
    this.chatsUnreadMessages = chatsUnreadMessages;
    this.imageChatsAvatarCard = imageChatsAvatarCard;
    this.tvLevelMain = tvLevelMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row's own root, not the parent; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_chats_main_v2, parent, false);
    if (attachToParent) {
      // Only reached with a non-null parent; passing null with true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsMainV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the failed view. If
    // chatsRole is absent, the first five lookups succeed, id becomes R.id.chatsRole, and the
    // error names that id.
    missingId: {
      id = R.id.chatsAvatar;
      AppCompatImageView chatsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatsAvatar == null) {
        break missingId;
      }

      id = R.id.chatsCharacterDesc;
      AppCompatTextView chatsCharacterDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatsCharacterDesc == null) {
        break missingId;
      }

      id = R.id.chatsCharacterName;
      AppCompatTextView chatsCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (chatsCharacterName == null) {
        break missingId;
      }

      id = R.id.chatsGalleryImage;
      AppCompatImageView chatsGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (chatsGalleryImage == null) {
        break missingId;
      }

      id = R.id.chatsGuideline50;
      Guideline chatsGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (chatsGuideline50 == null) {
        break missingId;
      }

      id = R.id.chatsRole;
      AppCompatTextView chatsRole = ViewBindings.findChildViewById(rootView, id);
      if (chatsRole == null) {
        break missingId;
      }

      id = R.id.chatsStatus;
      AppCompatImageView chatsStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatsStatus == null) {
        break missingId;
      }

      id = R.id.chatsUnreadMessages;
      AppCompatTextView chatsUnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (chatsUnreadMessages == null) {
        break missingId;
      }

      id = R.id.imageChatsAvatarCard;
      CardView imageChatsAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (imageChatsAvatarCard == null) {
        break missingId;
      }

      id = R.id.tvLevelMain;
      TextView tvLevelMain = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemChatsMainV2Binding((ConstraintLayout) rootView, chatsAvatar,
          chatsCharacterDesc, chatsCharacterName, chatsGalleryImage, chatsGuideline50, chatsRole,
          chatsStatus, chatsUnreadMessages, imageChatsAvatarCard, tvLevelMain);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
