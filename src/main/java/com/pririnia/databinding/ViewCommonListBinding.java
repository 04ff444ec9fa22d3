/*
 * Binds the view_common_list layout, whose RelativeLayout root holds a SearchView, a
 * SwipeRefreshLayout, a CustomRecyclerView, a ProgressBar, text and container views, and two
 * included layouts. Either inflate overload inflates the layout and hands its root to bind. bind
 * finds each id in order and stops at the first missing one with a NullPointerException that names
 * it. The included layouts are exposed as their own binding objects rather than as plain views,
 * and the root is exposed twice, through getRoot and as rvMainCommon.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class ViewCommonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dummyView;

  /**
   * Holds the binding of an included layout, not the included view itself, so that layout's views
   * are reached through this object.
   */
  @NonNull
  public final MainEmptyViewBinding layoutMainEmptyView;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progressBarCommon;

  @NonNull
  public final CustomRecyclerView recyclerViewCommon;

  @NonNull
  public final RelativeLayout rlEmptyView;

  /**
   * The same object as rootView; bind fills it from the root without any id lookup.
   */
  @NonNull
  public final RelativeLayout rvMainCommon;

  @NonNull
  public final SearchView searchView;

  /**
   * Bound from the id swipe_refresh; the field name is the camel-case form of that id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextView tvEmptyView;

  private ViewCommonListBinding(@NonNull RelativeLayout rootView, @NonNull View dummyView,
      @NonNull MainEmptyViewBinding layoutMainEmptyView, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar progressBarCommon,
      @NonNull CustomRecyclerView recyclerViewCommon, @NonNull RelativeLayout rlEmptyView,
      @NonNull RelativeLayout rvMainCommon, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomTextView tvEmptyView) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.layoutMainEmptyView = layoutMainEmptyView;
    this.layoutRetry = layoutRetry;
    this.llSearch = llSearch;
    this.progressBarCommon = progressBarCommon;
    this.recyclerViewCommon = recyclerViewCommon;
    this.rlEmptyView = rlEmptyView;
    this.rvMainCommon = rvMainCommon;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root itself; attaching follows by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.layoutMainEmptyView;
      View layoutMainEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainEmptyView == null) {
        break missingId;
      }
      // The included view is found like any other child and then handed to its own binding's bind;
      // this object keeps only the resulting binding.
      MainEmptyViewBinding binding_layoutMainEmptyView = MainEmptyViewBinding.bind(layoutMainEmptyView);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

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

      // Needs no lookup because the root itself fills this field, so id keeps its previous value,
      // which does no harm because nothing here can break out.
      RelativeLayout rvMainCommon = (RelativeLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      CustomTextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new ViewCommonListBinding((RelativeLayout) rootView, dummyView,
          binding_layoutMainEmptyView, binding_layoutRetry, llSearch, progressBarCommon,
          recyclerViewCommon, rlEmptyView, rvMainCommon, searchView, swipeRefresh, tvEmptyView);
    }
    // id names the first lookup that failed, in the order written above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
