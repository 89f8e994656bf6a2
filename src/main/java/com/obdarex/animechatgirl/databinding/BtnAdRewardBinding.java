/*
 * Binds the btn_ad_reward layout: inflate loads the layout and passes the root to bind. bind looks
 * up the ad label and the reward button text view by ID, in that order, and throws naming the
 * first ID it cannot find. The root ConstraintLayout is exposed through getRoot.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class BtnAdRewardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView adLabel;

  public final TextView tvRewardButton;

  private BtnAdRewardBinding(ConstraintLayout rootView, TextView adLabel,
      TextView tvRewardButton) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.tvRewardButton = tvRewardButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BtnAdRewardBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static BtnAdRewardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, so the parent is used
    // just for layout params.
    View root = inflater.inflate(R.layout.btn_ad_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BtnAdRewardBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, which the code after the block reports.
    missingId: {
      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      // Only checked once ad_label was found, so when both are missing the message names ad_label.
      id = R.id.tvRewardButton;
      TextView tvRewardButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a different root type throws ClassCastException
      // instead of the missing-ID error.
      return new BtnAdRewardBinding((ConstraintLayout) rootView, adLabel, tvRewardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
