/*
 * Binds the fragment_assessment_survey layout, whose ConstraintLayout root holds one included
 * sub-layout and four widgets, each kept in a non-null field. inflate creates the view tree and
 * hands its root to bind. bind looks up each child by id in a fixed order and wraps the included
 * view in RetryDataFetchBinding. It builds the binding once all five are found. The first lookup
 * that returns null stops the process with a NullPointerException naming the missing id.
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
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentAssessmentSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by RetryDataFetchBinding.bind from the view found under the includeRetry id, so its own
   * fields point into that included subtree rather than to this root.
   */
  @NonNull
  public final RetryDataFetchBinding includeRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvNoData;

  private FragmentAssessmentSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RetryDataFetchBinding includeRetry, @NonNull ProgressBar progressBar,
      @NonNull CustomRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomTextView tvNoData) {
    this.rootView = rootView;
    this.includeRetry = includeRetry;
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
  public static FragmentAssessmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no LayoutParams from a parent at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root stays the inflated layout. When
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assessment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentSurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null lookup breaks out of the block; only a full run reaches the return inside it.
    missingId: {
      id = R.id.includeRetry;
      View includeRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeRetry == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so if one of those fails, this nested
      // binding is discarded along with the rest.
      RetryDataFetchBinding binding_includeRetry = RetryDataFetchBinding.bind(includeRetry);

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

      // The root cast happens only after every child is found; a root of another type throws
      // ClassCastException here.
      return new FragmentAssessmentSurveyBinding((ConstraintLayout) rootView, binding_includeRetry,
          progressBar, recyclerView, swipeRefreshLayout, tvNoData);
    }
    // If only tvNoData is missing, the four earlier lookups succeed and the final break leaves id
    // at tvNoData's id, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
