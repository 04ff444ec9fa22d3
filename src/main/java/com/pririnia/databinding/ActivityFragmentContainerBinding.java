/*
 * Binds the activity_fragment_container layout. Its RelativeLayout root is also exposed as
 * rlMainContainer, alongside an app bar, a FrameLayout content area and an included toolbar held
 * as a nested ToolbarBinding. inflate builds the tree and passes it to bind, which looks up the
 * three child views in order and throws naming the first one missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * This class holds all view's with ids
 */
public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ToolbarBinding includetoolbar;

  /**
   * Same object as the root view, so it needs no lookup.
   */
  @NonNull
  public final RelativeLayout rlMainContainer;

  private ActivityFragmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentFrame,
      @NonNull ToolbarBinding includetoolbar, @NonNull RelativeLayout rlMainContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.includetoolbar = includetoolbar;
    this.rlMainContainer = rlMainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by the explicit addView below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the failing id after a break, for
    // the error message below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id is content_frame although the field is contentFrame; a missing view is reported
      // under the id's name.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      // The root is reused rather than looked up, so a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout rlMainContainer = (RelativeLayout) rootView;

      return new ActivityFragmentContainerBinding((RelativeLayout) rootView, appBarLayout,
          contentFrame, binding_includetoolbar, rlMainContainer);
    }
    // Example: if appBarLayout and content_frame are found but includetoolbar is not, the message
    // ends with the package:id/includetoolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
