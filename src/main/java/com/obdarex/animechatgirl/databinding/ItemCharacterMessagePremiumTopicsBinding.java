/*
 * Holds the views of the premium-topics chat message layout so callers reach them as typed fields
 * rather than repeated id lookups. Both inflate overloads create the layout and hand its root to
 * bind, which finds the four required children and fails fast if one is absent. Every instance
 * therefore comes from bind, with a LinearLayout root and all fields set.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCharacterMessagePremiumTopicsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns it so callers can
   * add or show the whole message item.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpgradePremiumTopics;

  @NonNull
  public final ShapeableImageView ivAvatarCharacterPremiumTopics;

  @NonNull
  public final TextView textAdditional;

  @NonNull
  public final TextView tvMessageCharacterPremiumTopics;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemCharacterMessagePremiumTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUpgradePremiumTopics,
      @NonNull ShapeableImageView ivAvatarCharacterPremiumTopics,
      @NonNull TextView textAdditional, @NonNull TextView tvMessageCharacterPremiumTopics) {
    this.rootView = rootView;
    this.btnUpgradePremiumTopics = btnUpgradePremiumTopics;
    this.ivAvatarCharacterPremiumTopics = ivAvatarCharacterPremiumTopics;
    this.textAdditional = textAdditional;
    this.tvMessageCharacterPremiumTopics = tvMessageCharacterPremiumTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterMessagePremiumTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterMessagePremiumTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout root rather than the parent, which is
    // the view bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_character_message_premium_topics, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterMessagePremiumTopicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order, and the first absent view breaks out of this block. If
    // textAdditional is absent, for example, id still holds R.id.textAdditional when control
    // reaches the throw below.
    missingId: {
      id = R.id.btnUpgradePremiumTopics;
      AppCompatButton btnUpgradePremiumTopics = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePremiumTopics == null) {
        break missingId;
      }

      id = R.id.ivAvatarCharacterPremiumTopics;
      ShapeableImageView ivAvatarCharacterPremiumTopics = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCharacterPremiumTopics == null) {
        break missingId;
      }

      id = R.id.textAdditional;
      TextView textAdditional = ViewBindings.findChildViewById(rootView, id);
      if (textAdditional == null) {
        break missingId;
      }

      id = R.id.tvMessageCharacterPremiumTopics;
      TextView tvMessageCharacterPremiumTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCharacterPremiumTopics == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCharacterMessagePremiumTopicsBinding((LinearLayout) rootView,
          btnUpgradePremiumTopics, ivAvatarCharacterPremiumTopics, textAdditional,
          tvMessageCharacterPremiumTopics);
    }
    // getResourceName returns the full package:type/entry form, so the message names both the id
    // and its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
