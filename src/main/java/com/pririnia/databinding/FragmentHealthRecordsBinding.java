/*
 * Holds typed references to the fragment_health_records layout: a ConstraintLayout root with a
 * content frame, a swipe-refresh container, a CustomRecyclerView, and a nested
 * RetryDataFetchBinding for an included retry block. The inflate overloads build the tree and call
 * bind. bind resolves the four children by id in a fixed order and throws NullPointerException
 * naming the first one not found.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentHealthRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Wraps the view found under layoutRetry. It is built inside bind only after that view has been
   * located.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final CustomRecyclerView rvHealthRecords;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHealthRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull CustomRecyclerView rvHealthRecords,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.layoutRetry = layoutRetry;
    this.rvHealthRecords = rvHealthRecords;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A given parent only supplies layout params, and
    // attaching happens below on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The id is set before each lookup, so the throw below always reports the view whose search
    // just returned null.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.layoutRetry;
      // Fetched as a plain View because it is the root of an included layout, then turned into its
      // own binding on the next line.
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.rvHealthRecords;
      CustomRecyclerView rvHealthRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthRecords == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new FragmentHealthRecordsBinding((ConstraintLayout) rootView, contentFrame,
          binding_layoutRetry, rvHealthRecords, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
