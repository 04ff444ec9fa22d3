/*
 * Binds the eight ID-bearing views of the activity_collaboration_review layout, among them a
 * TabLayout, a ViewPager, a ProgressBar and two RelativeLayout containers. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks each ID up in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Otherwise it stores all
 * references, with the included toolbar wrapped as a ToolbarBinding.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pririnia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCollaborationReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound from the resource ID content_frame; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The field name is all lowercase, matching R.id.lltoolbar; it holds the nested binding for the
   * included toolbar, not its View.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAllCollaboration;

  @NonNull
  public final RelativeLayout rlRequiresReview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCollaborationReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentFrame,
      @NonNull ToolbarBinding lltoolbar, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlAllCollaboration, @NonNull RelativeLayout rlRequiresReview,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.lltoolbar = lltoolbar;
    this.progressBar = progressBar;
    this.rlAllCollaboration = rlAllCollaboration;
    this.rlRequiresReview = rlRequiresReview;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollaborationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollaborationReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root, not parent, comes back for bind.
    // parent only supplies LayoutParams, and the separate addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_collaboration_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollaborationReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id left at that view's ID. For example, if tabLayout
    // is absent, the six earlier checks pass, the message names tabLayout, and viewPager is never
    // checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlAllCollaboration;
      RelativeLayout rlAllCollaboration = ViewBindings.findChildViewById(rootView, id);
      if (rlAllCollaboration == null) {
        break missingId;
      }

      id = R.id.rlRequiresReview;
      RelativeLayout rlRequiresReview = ViewBindings.findChildViewById(rootView, id);
      if (rlRequiresReview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups; a different root type
      // fails with ClassCastException.
      return new ActivityCollaborationReviewBinding((ConstraintLayout) rootView, appBarLayout,
          contentFrame, binding_lltoolbar, progressBar, rlAllCollaboration, rlRequiresReview,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
