/*
 * Binds the fragment_chats layout: a title text, two RecyclerViews, a LinearLayout and an included
 * gift item wrapped in ItemGiftBinding. inflate inflates the layout, optionally attaches it, and
 * hands the root to bind. bind finds the five required children in order and throws naming the
 * first one that is missing.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatsText;

  /**
   * Held as an ItemGiftBinding that is bound from the view with id includeItemGiftMainV2, so its
   * inner views are reached through that object.
   */
  @NonNull
  public final ItemGiftBinding includeItemGiftMainV2;

  @NonNull
  public final LinearLayout layoutGiftMainV2;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final RecyclerView rvExistingGirlsV2;

  private FragmentChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatsText, @NonNull ItemGiftBinding includeItemGiftMainV2,
      @NonNull LinearLayout layoutGiftMainV2, @NonNull RecyclerView rvChats,
      @NonNull RecyclerView rvExistingGirlsV2) {
    this.rootView = rootView;
    this.chatsText = chatsText;
    this.includeItemGiftMainV2 = includeItemGiftMainV2;
    this.layoutGiftMainV2 = layoutGiftMainV2;
    this.rvChats = rvChats;
    this.rvExistingGirlsV2 = rvExistingGirlsV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attaching, when requested, goes through addView and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a lookup returned null, and id then names it. Example: if only
    // layoutGiftMainV2 is absent, id holds R.id.layoutGiftMainV2.
    missingId: {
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
      // Runs before the later lookups, so a missing child inside the gift item is reported before
      // a missing rvChats.
      ItemGiftBinding binding_includeItemGiftMainV2 = ItemGiftBinding.bind(includeItemGiftMainV2);

      id = R.id.layoutGiftMainV2;
      LinearLayout layoutGiftMainV2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftMainV2 == null) {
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

      return new FragmentChatsBinding((ConstraintLayout) rootView, chatsText,
          binding_includeItemGiftMainV2, layoutGiftMainV2, rvChats, rvExistingGirlsV2);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
