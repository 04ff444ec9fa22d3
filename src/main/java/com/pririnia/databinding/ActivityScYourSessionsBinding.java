/*
 * Binds the views of the activity_sc_your_sessions layout to typed fields: a list, a progress bar,
 * an empty-state text and two included layouts. Each inflate overload inflates the layout and
 * passes the root to bind. bind can also wrap a tree built elsewhere. bind resolves children by id
 * in a fixed order, turns the retry and toolbar includes into their own RetryDataFetchBinding and
 * ToolbarBinding, and builds the instance only after every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityScYourSessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView ivCorner;

  /**
   * Nested binding over the included retry layout; its inner views are reached through this
   * object, not found again from the root.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView tvTagYourSessions;

  /**
   * Typed only as View, so any kind of view carrying the id vTopLine satisfies the lookup.
   */
  @NonNull
  public final View vTopLine;

  /**
   * Private, reached only from bind once all ten references are in hand.
   */
  private ActivityScYourSessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView ivCorner,
      @NonNull RetryDataFetchBinding layoutRetry, @NonNull ToolbarBinding lltoolbar,
      @NonNull ProgressBar progressBar, @NonNull CustomRecyclerView recyclerView,
      @NonNull CustomTextView tvNoData, @NonNull CustomTextView tvTagYourSessions,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivCorner = ivCorner;
    this.layoutRetry = layoutRetry;
    this.lltoolbar = lltoolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvTagYourSessions = tvTagYourSessions;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScYourSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScYourSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which is what bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sc_your_sessions, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScYourSessionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Checks run in the order written and stop at the first absent view. For example, if ivCorner
    // and tvNoData are both absent, the exception names ivCorner.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivCorner;
      AppCompatImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.layoutRetry;
      // Found as a plain View first; a null here reports layoutRetry before
      // RetryDataFetchBinding.bind is ever reached.
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // The toolbar include gets the same treatment as layoutRetry: it is checked for null, then
      // wrapped in its own binding.
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTagYourSessions;
      CustomTextView tvTagYourSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvTagYourSessions == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast means the layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityScYourSessionsBinding((ConstraintLayout) rootView, appBarLayout, ivCorner,
          binding_layoutRetry, binding_lltoolbar, progressBar, recyclerView, tvNoData,
          tvTagYourSessions, vTopLine);
    }
    // Reached only by a break, with id still set to the failed lookup, for example a name ending
    // in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
