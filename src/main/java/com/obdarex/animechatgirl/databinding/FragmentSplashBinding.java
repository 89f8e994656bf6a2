/*
 * Gives a fragment typed access to the views of the fragment_splash layout: one shapeable image,
 * one seek bar and four text views. Inflate builds the tree, and bind finds those six children by
 * id in a fixed order before the private constructor stores them in final fields. A missing child
 * ends bind with a NullPointerException naming its id, so callers never receive a partly filled
 * binding.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivLabelSplash;

  /**
   * Declared as a SeekBar, so the view under this id must be a SeekBar or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final SeekBar pbSplash;

  @NonNull
  public final TextView tvAgeInformSplash;

  @NonNull
  public final TextView tvAppNameSplash;

  @NonNull
  public final TextView tvLoadingSplash;

  @NonNull
  public final TextView tvProgressPercentSplash;

  /**
   * Private; reached only from bind once all six lookups succeed.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivLabelSplash, @NonNull SeekBar pbSplash,
      @NonNull TextView tvAgeInformSplash, @NonNull TextView tvAppNameSplash,
      @NonNull TextView tvLoadingSplash, @NonNull TextView tvProgressPercentSplash) {
    this.rootView = rootView;
    this.ivLabelSplash = ivLabelSplash;
    this.pbSplash = pbSplash;
    this.tvAgeInformSplash = tvAgeInformSplash;
    this.tvAppNameSplash = tvAppNameSplash;
    this.tvLoadingSplash = tvLoadingSplash;
    this.tvProgressPercentSplash = tvProgressPercentSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout params only; addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Earlier ids win: with ivLabelSplash and tvLoadingSplash both missing, the block is left at
      // ivLabelSplash and only that id is reported.
      id = R.id.ivLabelSplash;
      ShapeableImageView ivLabelSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelSplash == null) {
        break missingId;
      }

      id = R.id.pbSplash;
      // The generic result is cast to SeekBar on assignment; a view of another class here throws
      // ClassCastException rather than breaking out.
      SeekBar pbSplash = ViewBindings.findChildViewById(rootView, id);
      if (pbSplash == null) {
        break missingId;
      }

      id = R.id.tvAgeInformSplash;
      TextView tvAgeInformSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeInformSplash == null) {
        break missingId;
      }

      id = R.id.tvAppNameSplash;
      TextView tvAppNameSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameSplash == null) {
        break missingId;
      }

      id = R.id.tvLoadingSplash;
      TextView tvLoadingSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingSplash == null) {
        break missingId;
      }

      id = R.id.tvProgressPercentSplash;
      TextView tvProgressPercentSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercentSplash == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout root.
      return new FragmentSplashBinding((ConstraintLayout) rootView, ivLabelSplash, pbSplash,
          tvAgeInformSplash, tvAppNameSplash, tvLoadingSplash, tvProgressPercentSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
