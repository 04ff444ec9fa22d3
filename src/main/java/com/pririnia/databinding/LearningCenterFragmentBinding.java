/*
 * Binds the learning center layout to typed fields, including two nested bindings for included
 * layouts. inflate inflates learning_center_fragment without attaching and passes the root to
 * bind, which finds eight children by id in a fixed order. For layoutMainEmptyView and
 * layoutRetry, the found view is handed to MainEmptyViewBinding.bind and
 * RetryDataFetchBinding.bind, and those wrapper objects, not the raw views, are stored. A missing
 * child stops bind with a NullPointerException naming its id, and the root must be a
 * ConstraintLayout.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class LearningCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnBack;

  @NonNull
  public final Group groupChild;

  /**
   * Built by MainEmptyViewBinding.bind on the view found under id layoutMainEmptyView.
   */
  @NonNull
  public final MainEmptyViewBinding layoutMainEmptyView;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final CustomTextView tvSelectedCategory;

  /**
   * Reached only from bind, so every field here, the two nested bindings included, refers to a
   * view that was found.
   */
  private LearningCenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnBack, @NonNull Group groupChild,
      @NonNull MainEmptyViewBinding layoutMainEmptyView, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull ProgressBar progressBar, @NonNull CustomRecyclerView recyclerView,
      @NonNull RelativeLayout rlEmptyView, @NonNull CustomTextView tvSelectedCategory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.groupChild = groupChild;
    this.layoutMainEmptyView = layoutMainEmptyView;
    this.layoutRetry = layoutRetry;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlEmptyView = rlEmptyView;
    this.tvSelectedCategory = tvSelectedCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.learning_center_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningCenterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order here decides which id is reported when several views are missing, and btnBack is
      // checked first.
      id = R.id.btnBack;
      CustomButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.groupChild;
      Group groupChild = ViewBindings.findChildViewById(rootView, id);
      if (groupChild == null) {
        break missingId;
      }

      id = R.id.layoutMainEmptyView;
      // Typed as plain View because the root type of the included layout is left to
      // MainEmptyViewBinding.bind.
      View layoutMainEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainEmptyView == null) {
        break missingId;
      }
      // Runs only after the null check above. If this call throws, the exception leaves this bind
      // before the later lookups run.
      MainEmptyViewBinding binding_layoutMainEmptyView = MainEmptyViewBinding.bind(layoutMainEmptyView);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // Same pattern as above: the included retry layout is found first, then wrapped by its own
      // binding.
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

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

      id = R.id.tvSelectedCategory;
      CustomTextView tvSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout, after
      // all lookups have passed.
      return new LearningCenterFragmentBinding((ConstraintLayout) rootView, btnBack, groupChild,
          binding_layoutMainEmptyView, binding_layoutRetry, progressBar, recyclerView, rlEmptyView,
          tvSelectedCategory);
    }
    // For example, a missing list reports com.pririnia:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
