/*
 * Gives typed access to the views of the activity_covid_patient_list layout, whose root is a
 * RelativeLayout. Each inflate method delegates to bind. bind requires the app bar, frame, toolbar
 * include, retry include and progress bar, wraps the two includes in their own bindings, and
 * throws naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * ViewBinding class for "R.layout.activity_covid_patient_list.xml" layout file
 */
public final class ActivityCovidPatientListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Nested bindings: the toolbar and retry views are reached through these objects, which bind
   * builds from the included roots.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCovidPatientListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull ToolbarBinding includetoolbar, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.includetoolbar = includetoolbar;
    this.layoutRetry = layoutRetry;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCovidPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCovidPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than parent because attachToRoot is false; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_covid_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCovidPatientListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The order of lookups decides which id is reported: if both frameLayout and progressBar are
    // absent, the message names frameLayout, because the break happens there first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged, and the lookups after it do not
      // run.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityCovidPatientListBinding((RelativeLayout) rootView, appBarLayout,
          frameLayout, binding_includetoolbar, binding_layoutRetry, progressBar);
    }
    // Reached only by break; getResourceName converts the id left in id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
