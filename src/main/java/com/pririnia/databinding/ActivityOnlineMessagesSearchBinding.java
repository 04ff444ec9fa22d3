/*
 * Binds the activity_online_messages_search layout, which pairs an app bar and an included toolbar
 * with a ComposeView. The inflate overloads create the tree and hand its root to bind. bind finds
 * each child by id, wraps the toolbar include in a ToolbarBinding, and builds the object only if
 * all three lookups succeed. Otherwise it throws a NullPointerException naming the id that failed.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityOnlineMessagesSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView composeView;

  /**
   * The included toolbar's binding; its view is lltoolbar.getRoot().
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  private ActivityOnlineMessagesSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView composeView,
      @NonNull ToolbarBinding lltoolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.composeView = composeView;
    this.lltoolbar = lltoolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineMessagesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineMessagesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_online_messages_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineMessagesSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the throw below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // bind only locates the ComposeView; nothing in this class sets the content it shows.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      // The cast assumes the inflated root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityOnlineMessagesSearchBinding((ConstraintLayout) rootView, appBarLayout,
          composeView, binding_lltoolbar);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
