/*
 * Binds test_results_bottom_sheet, a LinearLayout with a RecyclerView, two text views and a plain
 * View named view3. Each inflate path ends in bind, which looks up the four children in
 * declaration order. If one is missing, bind stops at it and throws with its resource name;
 * otherwise every field is non-null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class TestResultsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTestResults;

  @NonNull
  public final CustomTextView tvTagRecentTestResults;

  @NonNull
  public final CustomTextView tvViewAllRecentTestResults;

  /**
   * Held as a plain View, so no cast to a subclass is made for it.
   */
  @NonNull
  public final View view3;

  private TestResultsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTestResults, @NonNull CustomTextView tvTagRecentTestResults,
      @NonNull CustomTextView tvViewAllRecentTestResults, @NonNull View view3) {
    this.rootView = rootView;
    this.rvTestResults = rvTestResults;
    this.tvTagRecentTestResults = tvTagRecentTestResults;
    this.tvViewAllRecentTestResults = tvViewAllRecentTestResults;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestResultsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestResultsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the returned view, where
    // inflating with true would return parent; attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.test_results_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestResultsBottomSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block can report which ID failed; e.g.
    // a missing tvViewAllRecentTestResults leaves id at that value after rvTestResults and
    // tvTagRecentTestResults succeed.
    int id;
    missingId: {
      id = R.id.rvTestResults;
      RecyclerView rvTestResults = ViewBindings.findChildViewById(rootView, id);
      if (rvTestResults == null) {
        break missingId;
      }

      id = R.id.tvTagRecentTestResults;
      CustomTextView tvTagRecentTestResults = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRecentTestResults == null) {
        break missingId;
      }

      id = R.id.tvViewAllRecentTestResults;
      CustomTextView tvViewAllRecentTestResults = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllRecentTestResults == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new TestResultsBottomSheetBinding((LinearLayout) rootView, rvTestResults,
          tvTagRecentTestResults, tvViewAllRecentTestResults, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
