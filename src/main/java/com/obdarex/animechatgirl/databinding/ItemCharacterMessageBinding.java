/*
 * Binds item_character_message, a LinearLayout row whose children include a Lottie animation view,
 * a ShapeableImageView, a message text and a nested report area with its own button container.
 * inflate creates the tree and hands it to bind, which resolves eight child views by id in a fixed
 * order and builds the binding only if all are found. Because every view is required, a layout
 * variant that omits any of them, the report controls included, cannot be bound by this class.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCharacterMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationTypingMessageCharacter;

  @NonNull
  public final ShapeableImageView ivAvatarCharacterMessage;

  /**
   * layoutReport and layoutReportButtons are both LinearLayouts found beneath the root, so neither
   * is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final LinearLayout layoutReportButtons;

  @NonNull
  public final TextView reportBtnHide;

  @NonNull
  public final TextView reportBtnReport;

  /**
   * Declared as AppCompatTextView, a subclass of TextView, so the view at report_icon must be that
   * type or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView reportIcon;

  @NonNull
  public final TextView tvMessageCharacter;

  private ItemCharacterMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationTypingMessageCharacter,
      @NonNull ShapeableImageView ivAvatarCharacterMessage, @NonNull LinearLayout layoutReport,
      @NonNull LinearLayout layoutReportButtons, @NonNull TextView reportBtnHide,
      @NonNull TextView reportBtnReport, @NonNull AppCompatTextView reportIcon,
      @NonNull TextView tvMessageCharacter) {
    this.rootView = rootView;
    this.animationTypingMessageCharacter = animationTypingMessageCharacter;
    this.ivAvatarCharacterMessage = ivAvatarCharacterMessage;
    this.layoutReport = layoutReport;
    this.layoutReportButtons = layoutReportButtons;
    this.reportBtnHide = reportBtnHide;
    this.reportBtnReport = reportBtnReport;
    this.reportIcon = reportIcon;
    this.tvMessageCharacter = tvMessageCharacter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides layout params. Adding to it is left to the flag so that
    // bind receives this row's root and not the parent.
    View root = inflater.inflate(R.layout.item_character_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With eight lookups, the error names only the first missing id in this order. Fixing one
    // missing view can therefore reveal another on the next run.
    missingId: {
      id = R.id.animationTypingMessageCharacter;
      // The generic lookup is cast to the declared type at this assignment. If the view at this id
      // is a different class, bind throws ClassCastException instead of reporting a missing id.
      LottieAnimationView animationTypingMessageCharacter = ViewBindings.findChildViewById(rootView, id);
      if (animationTypingMessageCharacter == null) {
        break missingId;
      }

      id = R.id.ivAvatarCharacterMessage;
      ShapeableImageView ivAvatarCharacterMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCharacterMessage == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layout_report_buttons;
      LinearLayout layoutReportButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportButtons == null) {
        break missingId;
      }

      id = R.id.report_btn_hide;
      TextView reportBtnHide = ViewBindings.findChildViewById(rootView, id);
      if (reportBtnHide == null) {
        break missingId;
      }

      id = R.id.report_btn_report;
      TextView reportBtnReport = ViewBindings.findChildViewById(rootView, id);
      if (reportBtnReport == null) {
        break missingId;
      }

      id = R.id.report_icon;
      AppCompatTextView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.tvMessageCharacter;
      TextView tvMessageCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCharacter == null) {
        break missingId;
      }

      return new ItemCharacterMessageBinding((LinearLayout) rootView, animationTypingMessageCharacter,
          ivAvatarCharacterMessage, layoutReport, layoutReportButtons, reportBtnHide, reportBtnReport,
          reportIcon, tvMessageCharacter);
    }
    // getResourceName gives a name like package:id/entry for the failing id, which the message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
