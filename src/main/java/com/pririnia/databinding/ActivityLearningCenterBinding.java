/*
 * Holds typed references to the views of the activity_learning_center layout, so callers reach
 * them without repeated findViewById calls. Callers get an instance from inflate, which builds the
 * view tree from the layout and hands its root to bind, or from bind directly on a tree inflated
 * elsewhere. bind looks up nine required views beneath the root in a fixed order and wraps the
 * included toolbar in its own ToolbarBinding. It throws a NullPointerException naming the first ID
 * it cannot find. The constructor is private, so every instance comes from bind with all fields
 * set.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLearningCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clLcHome;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A nested binding rather than a view, so the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvTabA;

  @NonNull
  public final CustomTextView tvTabACount;

  @NonNull
  public final CustomTextView tvTabB;

  @NonNull
  public final CustomTextView tvTabBCount;

  private ActivityLearningCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clLcHome,
      @NonNull FrameLayout contentFrame, @NonNull ToolbarBinding includetoolbar,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView tvTabA,
      @NonNull CustomTextView tvTabACount, @NonNull CustomTextView tvTabB,
      @NonNull CustomTextView tvTabBCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clLcHome = clLcHome;
    this.contentFrame = contentFrame;
    this.includetoolbar = includetoolbar;
    this.progressBar = progressBar;
    this.tvTabA = tvTabA;
    this.tvTabACount = tvTabACount;
    this.tvTabB = tvTabB;
    this.tvTabBCount = tvTabBCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learning_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before searching, so a break leaves id holding the first
    // missing view and no later view is searched. Success returns from inside the block, so the
    // lines after it run only after a break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clLcHome;
      ConstraintLayout clLcHome = ViewBindings.findChildViewById(rootView, id);
      if (clLcHome == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Wrapped right after its lookup, so ToolbarBinding.bind receives the included layout's
      // root; the lookups that follow still search from the outer root.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTabA;
      CustomTextView tvTabA = ViewBindings.findChildViewById(rootView, id);
      if (tvTabA == null) {
        break missingId;
      }

      id = R.id.tvTabACount;
      CustomTextView tvTabACount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabACount == null) {
        break missingId;
      }

      id = R.id.tvTabB;
      CustomTextView tvTabB = ViewBindings.findChildViewById(rootView, id);
      if (tvTabB == null) {
        break missingId;
      }

      id = R.id.tvTabBCount;
      CustomTextView tvTabBCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBCount == null) {
        break missingId;
      }

      return new ActivityLearningCenterBinding((ConstraintLayout) rootView, appBarLayout, clLcHome,
          contentFrame, binding_includetoolbar, progressBar, tvTabA, tvTabACount, tvTabB,
          tvTabBCount);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // the first eight views are found but tvTabBCount is not, id still holds R.id.tvTabBCount and
    // the message ends in id/tvTabBCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
