/*
 * Gives typed access to the views of the fragment_enter_name layout: a button, a LinearLayout, an
 * EditText and four ImageViews. inflate builds the tree and hands its root to bind. bind looks up
 * the seven views in order and either returns a complete instance or throws naming the first one
 * it could not find.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentEnterNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout editTextButtons;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCleanTextName;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivRandomName;

  /**
   * Private, so every instance has passed all seven lookups in bind.
   */
  private FragmentEnterNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout editTextButtons, @NonNull EditText et,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCleanTextName,
      @NonNull ImageView ivEditName, @NonNull ImageView ivRandomName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editTextButtons = editTextButtons;
    this.et = et;
    this.ivAvatar = ivAvatar;
    this.ivCleanTextName = ivCleanTextName;
    this.ivEditName = ivEditName;
    this.ivRandomName = ivRandomName;
  }

  /**
   * Returns the root cast to ConstraintLayout in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The attachToParent check below does that
    // instead, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_enter_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The same R.id.btn_next constant is used by the choose-girl binding. Each bind searches
      // only under its own root view, so the shared ID does not collide.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // A null result here stops the checks, so the views after edit_text_buttons are not looked
      // up.
      id = R.id.edit_text_buttons;
      LinearLayout editTextButtons = ViewBindings.findChildViewById(rootView, id);
      if (editTextButtons == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCleanTextName;
      ImageView ivCleanTextName = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanTextName == null) {
        break missingId;
      }

      id = R.id.ivEditName;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.ivRandomName;
      ImageView ivRandomName = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomName == null) {
        break missingId;
      }

      // Constructor argument order must match the parameter list. Several arguments share the
      // ImageView type, so swapping two of them would still compile.
      return new FragmentEnterNameBinding((ConstraintLayout) rootView, btnNext, editTextButtons, et,
          ivAvatar, ivCleanTextName, ivEditName, ivRandomName);
    }
    // For example, if the first four views exist but ivCleanTextName does not, id holds
    // R.id.ivCleanTextName and the message ends in id/ivCleanTextName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
