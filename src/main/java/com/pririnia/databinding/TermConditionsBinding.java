/*
 * Binds the term_conditions layout: a RelativeLayout holding an app bar, an included toolbar, two
 * progress bars and a WebView. bind resolves each child by ID in order and returns the binding
 * only when all of them are found; otherwise it throws, naming the first missing ID. The included
 * toolbar is not stored as a plain view but is wrapped in its own ToolbarBinding, so callers reach
 * its children through llToolbar.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.google.android.material.appbar.AppBarLayout;

public final class TermConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ToolbarBinding llToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final WebView tosWebView;

  private TermConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding llToolbar,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarHorizontal,
      @NonNull WebView tosWebView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llToolbar = llToolbar;
    this.progressBar = progressBar;
    this.progressBarHorizontal = progressBarHorizontal;
    this.tosWebView = tosWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned view is this layout's root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.term_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // Looked up as a plain View; ToolbarBinding.bind below takes it as its root.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // Any failure inside ToolbarBinding.bind propagates from there rather than reaching the
      // missing-ID message below.
      ToolbarBinding binding_llToolbar = ToolbarBinding.bind(llToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarHorizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.tosWebView;
      WebView tosWebView = ViewBindings.findChildViewById(rootView, id);
      if (tosWebView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new TermConditionsBinding((RelativeLayout) rootView, appBarLayout, binding_llToolbar,
          progressBar, progressBarHorizontal, tosWebView);
    }
    // id still holds the ID whose lookup failed, e.g. R.id.progressBarHorizontal if only that view
    // is absent, and getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
