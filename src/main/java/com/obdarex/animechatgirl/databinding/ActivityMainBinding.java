/*
 * Binds the activity_main layout to typed fields. inflate loads the layout and passes the root to
 * bind, which looks up the fragment container by ID and throws if it is absent. rootMainActivity
 * is the root view itself, cast rather than looked up, so it always equals getRoot.
 */
package com.obdarex.animechatgirl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdarex.animechatgirl.R;

public final class ActivityMainBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FragmentContainerView fragmentContainerViewMain;

  public final CoordinatorLayout rootMainActivity;

  private ActivityMainBinding(CoordinatorLayout rootView,
      FragmentContainerView fragmentContainerViewMain,
      CoordinatorLayout rootMainActivity) {
    this.rootView = rootView;
    this.fragmentContainerViewMain = fragmentContainerViewMain;
    this.rootMainActivity = rootMainActivity;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand when attachToParent is true, so
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view's ID, and
    // the code after the block names it in the exception.
    missingId: {
      id = R.id.fragmentContainerViewMain;
      FragmentContainerView fragmentContainerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewMain == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a CoordinatorLayout throws
      // ClassCastException instead of the missing-ID error.
      CoordinatorLayout rootMainActivity = (CoordinatorLayout) rootView;

      return new ActivityMainBinding((CoordinatorLayout) rootView, fragmentContainerViewMain,
          rootMainActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
