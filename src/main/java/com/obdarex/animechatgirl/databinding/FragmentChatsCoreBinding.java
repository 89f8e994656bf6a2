/*
 * Binds the fragment_chats_core layout, whose only required child is a FragmentContainerView that
 * can host fragments. inflate delegates to bind, which returns the binding or throws when that
 * container is absent. A root that is not a ConstraintLayout fails at the cast.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentChatsCoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for child fragments, found by its id during bind.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerChats;

  private FragmentChatsCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerChats) {
    this.rootView = rootView;
    this.fragmentContainerChats = fragmentContainerChats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chats_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsCoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports fragmentContainerChats.
      id = R.id.fragmentContainerChats;
      FragmentContainerView fragmentContainerChats = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerChats == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentChatsCoreBinding((ConstraintLayout) rootView, fragmentContainerChats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
