/*
 * Binds the activity_switch_user layout: inflate builds the view tree, and bind looks up
 * appBarLayout, the layoutToolbar include and rvSwitchUser, then stores them in public final
 * fields of one object whose getRoot returns the RelativeLayout root.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySwitchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final CustomRecyclerView rvSwitchUser;

  private ActivitySwitchUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding layoutToolbar,
      @NonNull CustomRecyclerView rvSwitchUser) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutToolbar = layoutToolbar;
    this.rvSwitchUser = rvSwitchUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is not attached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // The include is fetched as a plain View and handed to ToolbarBinding.bind; the field keeps
      // the resulting binding, not this view.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rvSwitchUser;
      CustomRecyclerView rvSwitchUser = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitchUser == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error below.
      return new ActivitySwitchUserBinding((RelativeLayout) rootView, appBarLayout,
          binding_layoutToolbar, rvSwitchUser);
    }
    // Reached only by a break, so the message names the first missing view in lookup order:
    // appBarLayout, then layoutToolbar, then rvSwitchUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
