/*
 * Gives typed access to the views of R.layout.activity_sample. The inflate overloads build the
 * tree and pass it to bind, or a caller passes an existing tree straight to bind. bind resolves
 * five children by ID, wraps the toolbar in a nested ToolbarBinding, and constructs the binding
 * only if none is missing. Otherwise it throws with the first missing ID's name.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnSave;

  /**
   * A nested binding, not a View; it wraps the child carrying R.id.lltoolbar, spelled in lower
   * case here unlike in some other layouts.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomTextView tvTestTitle;

  private ActivitySampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSave,
      @NonNull ToolbarBinding lltoolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomTextView tvTestTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvTestTitle = tvTestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent. Attachment
    // then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      // This child is checked for null before ToolbarBinding.bind runs, so the nested bind never
      // receives null.
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      CustomTextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; casting the root to ConstraintLayout fails
      // with ClassCastException if the layout's top element has another type.
      return new ActivitySampleBinding((ConstraintLayout) rootView, appBarLayout, btnSave,
          binding_lltoolbar, nestedScrollView, tvTestTitle);
    }
    // id still holds the ID whose lookup broke the block, so the message names that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
