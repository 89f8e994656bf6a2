/*
 * Binds the item_template layout, whose root is a CardView, to an ImageView ivBtnUseTemplate and a
 * TextView tvMessageTemplate. inflate creates the views and bind looks up the two children. bind
 * returns the binding only when both exist and otherwise throws a NullPointerException with the
 * missing id's name.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemTemplateBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike the LinearLayout roots of the settings items; getRoot returns that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBtnUseTemplate;

  @NonNull
  public final TextView tvMessageTemplate;

  private ItemTemplateBinding(@NonNull CardView rootView, @NonNull ImageView ivBtnUseTemplate,
      @NonNull TextView tvMessageTemplate) {
    this.rootView = rootView;
    this.ivBtnUseTemplate = ivBtnUseTemplate;
    this.tvMessageTemplate = tvMessageTemplate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so with attachToParent true the root is attached by addView and
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // ivBtnUseTemplate is checked before tvMessageTemplate, so when both are absent the exception
    // names ivBtnUseTemplate.
    missingId: {
      id = R.id.ivBtnUseTemplate;
      ImageView ivBtnUseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnUseTemplate == null) {
        break missingId;
      }

      id = R.id.tvMessageTemplate;
      TextView tvMessageTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTemplate == null) {
        break missingId;
      }

      // A root of any type other than CardView throws ClassCastException at this cast.
      return new ItemTemplateBinding((CardView) rootView, ivBtnUseTemplate, tvMessageTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
