/*
 * Binds the views of the fragment_ads_backplate layout to typed fields: a ConstraintLayout root
 * holding a progress bar and a loading text view. inflate() builds the layout and passes its root
 * to bind(). bind() looks up each required child by id, then either returns a filled binding or
 * throws an exception naming the first id it could not find.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class FragmentAdsBackplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvLoadingAdsBlackplate;

  private FragmentAdsBackplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvLoadingAdsBlackplate) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvLoadingAdsBlackplate = tvLoadingAdsBlackplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdsBackplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdsBackplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the root View itself is returned rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ads_backplate, parent, false);
    // A true flag with a null parent fails with a NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdsBackplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoadingAdsBlackplate;
      AppCompatTextView tvLoadingAdsBlackplate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAdsBlackplate == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentAdsBackplateBinding((ConstraintLayout) rootView, progressBar,
          tvLoadingAdsBlackplate);
    }
    // id still holds the lookup that failed. For example, if progressBar is found but
    // tvLoadingAdsBlackplate is not, the message names tvLoadingAdsBlackplate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
