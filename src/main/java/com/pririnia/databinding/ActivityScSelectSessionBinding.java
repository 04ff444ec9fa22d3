/*
 * Binds the views of the activity_sc_select_session layout to typed fields. Callers either use an
 * inflate overload, which builds the view tree and passes it to bind, or call bind on a tree they
 * inflated themselves. bind looks up each required child by id in a fixed order and wraps the
 * included toolbar in a ToolbarBinding. Only after every lookup succeeds does it call the private
 * constructor, so a built instance holds no null fields. If any child is absent, binding fails
 * with a NullPointerException that names the missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once from bind, so the set of views an instance points to never
 * changes.
 */
public final class ActivityScSelectSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnHSTPrescriptionMore;

  @NonNull
  public final CustomButton btnRetry;

  @NonNull
  public final ConstraintLayout clHSTWesper;

  @NonNull
  public final AppCompatImageView ivSleepImageH;

  @NonNull
  public final AppCompatImageView ivSleepImageV;

  /**
   * Holds a nested binding for the included toolbar rather than a View; the toolbar's own children
   * are reached through that binding.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvSessionDetails;

  @NonNull
  public final CustomTextView tvSessionHeader;

  @NonNull
  public final CustomTextView tvSessionSubDetails;

  /**
   * Private, so the only way to get an instance is through bind after all of its lookups have
   * succeeded.
   */
  private ActivityScSelectSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnHSTPrescriptionMore,
      @NonNull CustomButton btnRetry, @NonNull ConstraintLayout clHSTWesper,
      @NonNull AppCompatImageView ivSleepImageH, @NonNull AppCompatImageView ivSleepImageV,
      @NonNull ToolbarBinding lltoolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView tvSessionDetails,
      @NonNull CustomTextView tvSessionHeader, @NonNull CustomTextView tvSessionSubDetails) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnHSTPrescriptionMore = btnHSTPrescriptionMore;
    this.btnRetry = btnRetry;
    this.clHSTWesper = clHSTWesper;
    this.ivSleepImageH = ivSleepImageH;
    this.ivSleepImageV = ivSleepImageV;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.tvSessionDetails = tvSessionDetails;
    this.tvSessionHeader = tvSessionHeader;
    this.tvSessionSubDetails = tvSessionSubDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScSelectSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is neither attached to anything nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScSelectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is the
    // view bind needs. Passing parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.activity_sc_select_session, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScSelectSessionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run top to bottom, and the first null ends the block. For example, if both btnRetry
    // and progressBar are absent, the exception names btnRetry because its check comes first.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView, so a child may sit deeper than the
      // first level.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnHSTPrescriptionMore;
      CustomButton btnHSTPrescriptionMore = ViewBindings.findChildViewById(rootView, id);
      if (btnHSTPrescriptionMore == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      CustomButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.clHSTWesper;
      ConstraintLayout clHSTWesper = ViewBindings.findChildViewById(rootView, id);
      if (clHSTWesper == null) {
        break missingId;
      }

      id = R.id.ivSleepImageH;
      AppCompatImageView ivSleepImageH = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepImageH == null) {
        break missingId;
      }

      id = R.id.ivSleepImageV;
      AppCompatImageView ivSleepImageV = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepImageV == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // The include's root View is passed to ToolbarBinding.bind, and the field keeps the
      // resulting binding rather than the View itself.
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSessionDetails;
      CustomTextView tvSessionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDetails == null) {
        break missingId;
      }

      id = R.id.tvSessionHeader;
      CustomTextView tvSessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionHeader == null) {
        break missingId;
      }

      id = R.id.tvSessionSubDetails;
      CustomTextView tvSessionSubDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSubDetails == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityScSelectSessionBinding((ConstraintLayout) rootView, appBarLayout,
          btnHSTPrescriptionMore, btnRetry, clHSTWesper, ivSleepImageH, ivSleepImageV,
          binding_lltoolbar, nestedScrollView, progressBar, tvSessionDetails, tvSessionHeader,
          tvSessionSubDetails);
    }
    // Reached only through a break, when id still holds the id that failed. getResourceName
    // expands that id into its full package:type/entry name, such as one ending in
    // id/tvSessionHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
