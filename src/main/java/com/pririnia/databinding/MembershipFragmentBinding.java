/*
 * Binds the membership_fragment layout, rooted in a ConstraintLayout, to typed final fields.
 * inflate builds the tree and hands its root to bind. bind finds eight children by ID and returns
 * a binding only when all of them exist. The first two children are included layouts, turned into
 * MainEmptyViewBinding and RetryDataFetchBinding. Those fields therefore expose the inner views
 * through another binding, and an exception from either nested bind leaves this method without a
 * result.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class MembershipFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the include found under R.id.layoutMainEmptyView.
   * MainThreadListActivityBinding reaches the same binding type through R.id.layoutEmptyView, so
   * the include ID differs between the two layouts.
   */
  @NonNull
  public final MainEmptyViewBinding layoutMainEmptyView;

  /**
   * Built by handing the view found under R.id.layoutRetry to RetryDataFetchBinding.bind.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RelativeLayout rlSearchMemberShip;

  @NonNull
  public final CustomRecyclerView rvAppointments;

  @NonNull
  public final SearchView svMemberShip;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private MembershipFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainEmptyViewBinding layoutMainEmptyView,
      @NonNull RetryDataFetchBinding layoutRetry, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlEmptyView, @NonNull RelativeLayout rlSearchMemberShip,
      @NonNull CustomRecyclerView rvAppointments, @NonNull SearchView svMemberShip,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layoutMainEmptyView = layoutMainEmptyView;
    this.layoutRetry = layoutRetry;
    this.progressBar = progressBar;
    this.rlEmptyView = rlEmptyView;
    this.rlSearchMemberShip = rlSearchMemberShip;
    this.rvAppointments = rvAppointments;
    this.svMemberShip = svMemberShip;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // leaving attachment to the next step.
    View root = inflater.inflate(R.layout.membership_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.layoutMainEmptyView;
      // Only the include's presence is checked here. Its children are checked by
      // MainEmptyViewBinding.bind on the next step, which runs before any of the remaining lookups
      // in this method.
      View layoutMainEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainEmptyView == null) {
        break missingId;
      }
      // The included view must be a RelativeLayout, because MainEmptyViewBinding.bind casts it to
      // one.
      MainEmptyViewBinding binding_layoutMainEmptyView = MainEmptyViewBinding.bind(layoutMainEmptyView);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rlSearchMemberShip;
      RelativeLayout rlSearchMemberShip = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchMemberShip == null) {
        break missingId;
      }

      id = R.id.rvAppointments;
      CustomRecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
        break missingId;
      }

      id = R.id.svMemberShip;
      // This is appcompat's SearchView. findChildViewById types its result by the assignment, so a
      // different SearchView class under this ID throws ClassCastException here.
      SearchView svMemberShip = ViewBindings.findChildViewById(rootView, id);
      if (svMemberShip == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups and both nested binds
      // have succeeded.
      return new MembershipFragmentBinding((ConstraintLayout) rootView, binding_layoutMainEmptyView,
          binding_layoutRetry, progressBar, rlEmptyView, rlSearchMemberShip, rvAppointments,
          svMemberShip, swipeRefresh);
    }
    // id holds the ID whose lookup failed; a missing swipeRefresh gives a message ending in
    // id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
