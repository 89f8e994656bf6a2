/*
 * Gives typed access to the two views of the fragment_create_character layout: a LinearLayout
 * field and a FragmentContainerView. inflate builds the tree and delegates to bind, which returns
 * an instance only when both views are present.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentCreateCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final FragmentContainerView fragmentContainerCreateCharacter;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private FragmentCreateCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCancel,
      @NonNull FragmentContainerView fragmentContainerCreateCharacter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.fragmentContainerCreateCharacter = fragmentContainerCreateCharacter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. The check below attaches it only on
    // request, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_create_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCharacterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Checks run in field order, so a layout missing both views is reported as missing
      // btn_cancel.
      id = R.id.btn_cancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.fragmentContainerCreateCharacter;
      FragmentContainerView fragmentContainerCreateCharacter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerCreateCharacter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCreateCharacterBinding((ConstraintLayout) rootView, btnCancel,
          fragmentContainerCreateCharacter);
    }
    // For example, if btn_cancel exists but fragmentContainerCreateCharacter does not, the message
    // ends in id/fragmentContainerCreateCharacter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
