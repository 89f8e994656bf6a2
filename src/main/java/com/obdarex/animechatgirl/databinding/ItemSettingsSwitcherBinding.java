/*
 * Binds the item_settings_switcher layout, whose LinearLayout root holds an ImageView icon, an
 * android.widget.Switch switcher and a TextView title. inflate builds the tree and bind fetches
 * the three children in the order icon, switcher, title. bind builds the binding only if all three
 * are present and otherwise throws a NullPointerException naming the first absent id.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ItemSettingsSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as the framework android.widget.Switch, and the lookup result is assigned to this type.
   * A view of another type under this id fails with ClassCastException at that assignment.
   */
  @NonNull
  public final Switch switcher;

  @NonNull
  public final TextView title;

  private ItemSettingsSwitcherBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull Switch switcher, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.switcher = switcher;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The manual addView honours attachToParent and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_settings_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSwitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switcher;
      Switch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ItemSettingsSwitcherBinding((LinearLayout) rootView, icon, switcher, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
