/*
 * Holds typed references to the views of the activity_view_addressbook_fragment layout, whose root
 * is a RelativeLayout. Inflate creates the tree and passes it to bind; bind can also be given a
 * tree built elsewhere. Two children are included layouts, so bind finds their root views and
 * wraps each in its own binding (ToolbarBinding and ViewAbSupportBinding). The main container is
 * the root view itself rather than a separate child.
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

public final class ActivityViewAddressbookFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final ViewAbSupportBinding viewAbSupport;

  /**
   * Only bind calls this, after each required view has been found.
   */
  private ActivityViewAddressbookFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentFrame,
      @NonNull ToolbarBinding includetoolbar, @NonNull RelativeLayout rlMainContainer,
      @NonNull ViewAbSupportBinding viewAbSupport) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.includetoolbar = includetoolbar;
    this.rlMainContainer = rlMainContainer;
    this.viewAbSupport = viewAbSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAddressbookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAddressbookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when given, only shapes the layout params of the root.
    View root = inflater.inflate(R.layout.activity_view_addressbook_fragment, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAddressbookFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks here, leaving the failing ID in id for the message below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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
      // The include's root view is wrapped in its own binding before the next lookup runs.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      // The root serves as the main container, so there is no lookup and no missing-ID branch, and
      // the same object is stored in both rootView and rlMainContainer.
      RelativeLayout rlMainContainer = (RelativeLayout) rootView;

      id = R.id.viewAbSupport;
      View viewAbSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewAbSupport == null) {
        break missingId;
      }
      ViewAbSupportBinding binding_viewAbSupport = ViewAbSupportBinding.bind(viewAbSupport);

      return new ActivityViewAddressbookFragmentBinding((RelativeLayout) rootView, appBarLayout,
          contentFrame, binding_includetoolbar, rlMainContainer, binding_viewAbSupport);
    }
    // getResourceName gives the "package:type/name" form of the failed ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
