/*
 * Binds the views of the activity_labrx_results_list layout, a list screen with pull-to-refresh,
 * to typed fields. The inflate overloads inflate the layout and hand its root to bind, and bind
 * can also be used on any root already inflated from that layout. bind checks eight required
 * children in declaration order and wraps the two included layouts, the retry block and the
 * toolbar, in their own bindings. If any child is missing, no object is built and the exception
 * names the ID that failed.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLabrxResultsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnAddCovidResult;

  @NonNull
  public final RetryDataFetchBinding includeRetry;

  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvNoData;

  /**
   * Only bind calls this, after every lookup succeeded, so no field of a built instance is null.
   */
  private ActivityLabrxResultsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnAddCovidResult,
      @NonNull RetryDataFetchBinding includeRetry, @NonNull ToolbarBinding lltoolbar,
      @NonNull ProgressBar progressBar, @NonNull CustomRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomTextView tvNoData) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddCovidResult = btnAddCovidResult;
    this.includeRetry = includeRetry;
    this.lltoolbar = lltoolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabrxResultsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds getRoot() to the screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabrxResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added by hand when requested, so both
    // paths reach bind with the same view. A true attachToParent with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_labrx_results_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabrxResultsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks straight to the throw below with id still set to that view's ID.
    // For example, if swipeRefreshLayout is missing, id ends as R.id.swipeRefreshLayout, and
    // tvNoData is never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddCovidResult;
      CustomButton btnAddCovidResult = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCovidResult == null) {
        break missingId;
      }

      id = R.id.includeRetry;
      View includeRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeRetry == null) {
        break missingId;
      }
      // includeRetry refers to an included layout, so its root is passed to
      // RetryDataFetchBinding.bind, which does its own checks and throws from there if its
      // children are missing.
      RetryDataFetchBinding binding_includeRetry = RetryDataFetchBinding.bind(includeRetry);

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way, after the retry block, so a fault in either
      // included layout surfaces before the remaining views are checked.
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityLabrxResultsListBinding((ConstraintLayout) rootView, appBarLayout,
          btnAddCovidResult, binding_includeRetry, binding_lltoolbar, progressBar, recyclerView,
          swipeRefreshLayout, tvNoData);
    }
    // getResourceName maps the stored ID back to its resource name, so the message reads as a
    // layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
