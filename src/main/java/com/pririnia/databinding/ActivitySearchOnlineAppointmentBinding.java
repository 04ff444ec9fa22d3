/*
 * Binds the views of the activity_search_online_appointment layout to typed fields. These cover a
 * list, a progress bar, an empty-state container and three included layouts: empty view, retry and
 * toolbar. The inflate overloads build the layout and pass its root to bind, which can also be
 * called on an existing tree. bind looks up each child by id in a fixed order, wraps each include
 * in its own binding type, and builds the instance only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySearchOnlineAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed only as View, so any view with the id dummyView meets the lookup.
   */
  @NonNull
  public final View dummyView;

  /**
   * Nested MainEmptyViewBinding over the included empty-state layout.
   */
  @NonNull
  public final MainEmptyViewBinding layoutEmptyView;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final ProgressBar progressBarCommon;

  @NonNull
  public final CustomRecyclerView recyclerViewCommon;

  @NonNull
  public final RelativeLayout rlEmptyView;

  /**
   * Not looked up by id: bind sets it to rootView itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rvMainCommon;

  /**
   * Private; instances exist only after bind has resolved every lookup.
   */
  private ActivitySearchOnlineAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View dummyView,
      @NonNull MainEmptyViewBinding layoutEmptyView, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull ToolbarBinding lltoolbar, @NonNull ProgressBar progressBarCommon,
      @NonNull CustomRecyclerView recyclerViewCommon, @NonNull RelativeLayout rlEmptyView,
      @NonNull RelativeLayout rvMainCommon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dummyView = dummyView;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutRetry = layoutRetry;
    this.lltoolbar = lltoolbar;
    this.progressBarCommon = progressBarCommon;
    this.recyclerViewCommon = recyclerViewCommon;
    this.rlEmptyView = rlEmptyView;
    this.rvMainCommon = rvMainCommon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOnlineAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOnlineAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects, while parent can
    // still provide layout params.
    View root = inflater.inflate(R.layout.activity_search_online_appointment, parent, false);
    // Calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOnlineAppointmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in written order and the earliest failure is reported. For example, if both
    // layoutEmptyView and layoutRetry are absent, the message names layoutEmptyView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so an absent include is reported by its id and
      // never passed to MainEmptyViewBinding.bind.
      MainEmptyViewBinding binding_layoutEmptyView = MainEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutRetry;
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
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.progressBarCommon;
      ProgressBar progressBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCommon == null) {
        break missingId;
      }

      id = R.id.recyclerViewCommon;
      CustomRecyclerView recyclerViewCommon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCommon == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      // Takes the root itself without any lookup, so this view can never be reported as missing. A
      // root that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout rvMainCommon = (RelativeLayout) rootView;

      return new ActivitySearchOnlineAppointmentBinding((RelativeLayout) rootView, appBarLayout,
          dummyView, binding_layoutEmptyView, binding_layoutRetry, binding_lltoolbar,
          progressBarCommon, recyclerViewCommon, rlEmptyView, rvMainCommon);
    }
    // id is the lookup that returned null. Its full resource name, for example one ending in
    // id/rlEmptyView, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
