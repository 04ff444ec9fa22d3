/*
 * Binds the collaboration_review_fragment layout, whose root is a ConstraintLayout, to typed
 * fields for a list, progress bar, search box, refresh container and empty-state views. Two of the
 * fields are nested bindings built from included layouts, not plain views. inflate inflates the
 * layout and calls bind. bind searches for each child in a fixed order, wrapping the two included
 * views with their own binding classes as it goes. The first child that is absent ends binding
 * with a NullPointerException that names its resource. Otherwise all references are stored once
 * through the private constructor.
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

public final class CollaborationReviewFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field holds a nested binding for an included layout, so the views inside that layout
     * are reached through this object's own fields.
     */
    @NonNull
    public final MainEmptyViewBinding includeEmptyView;

    /**
     * This field is also a nested binding over an included layout, built by
     * RetryDataFetchBinding.bind during this class's bind.
     */
    @NonNull
    public final RetryDataFetchBinding includeRetry;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlEmptyView;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The constructor is private, so instances are created only by bind after every lookup and
     * nested bind has run.
     */
    private CollaborationReviewFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MainEmptyViewBinding includeEmptyView,
            @NonNull RetryDataFetchBinding includeRetry, @NonNull ProgressBar progressBar,
            @NonNull CustomRecyclerView recyclerView, @NonNull RelativeLayout rlEmptyView,
            @NonNull RelativeLayout rlSearch, @NonNull SearchView searchView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.includeEmptyView = includeEmptyView;
        this.includeRetry = includeRetry;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlEmptyView = rlEmptyView;
        this.rlSearch = rlSearch;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollaborationReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollaborationReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but the view is attached only in the
        // next step. attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.collaboration_review_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollaborationReviewFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.includeEmptyView;
            // The include is found as a plain View. The null check must come before
            // MainEmptyViewBinding.bind, because that method requires a non-null view.
            View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (includeEmptyView == null) {
                break missingId;
            }
            // Any failure inside this nested bind is raised from MainEmptyViewBinding, not from
            // this block's missing-ID path.
            MainEmptyViewBinding binding_includeEmptyView = MainEmptyViewBinding.bind(includeEmptyView);

            id = R.id.includeRetry;
            View includeRetry = ViewBindings.findChildViewById(rootView, id);
            if (includeRetry == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so the included retry layout is
            // wrapped before progressBar is searched for.
            RetryDataFetchBinding binding_includeRetry = RetryDataFetchBinding.bind(includeRetry);

            // Lookups continue in a fixed order, and only the first absent ID is reported. If both
            // includeRetry and progressBar are missing, only includeRetry is named.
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

            id = R.id.rlEmptyView;
            RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (rlEmptyView == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root is cast only here, after all eight lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException only once every child was found.
            return new CollaborationReviewFragmentBinding((ConstraintLayout) rootView,
                    binding_includeEmptyView, binding_includeRetry, progressBar, recyclerView,
                    rlEmptyView, rlSearch, searchView, swipeRefresh);
        }
        // The last ID assigned before the break is converted to its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
