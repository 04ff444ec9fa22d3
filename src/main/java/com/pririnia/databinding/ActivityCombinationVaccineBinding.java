/*
 * Binds the activity_combination_vaccine layout, whose root is a RelativeLayout, to three typed
 * fields: the included toolbar wrapped as a ToolbarBinding, a ProgressBar and the RecyclerView
 * rvCombinationVaccine. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks the three IDs up in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class ActivityCombinationVaccineBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, and bind casts the root to that type, so other root
   * types are rejected there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCombinationVaccine;

  private ActivityCombinationVaccineBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding layoutToolbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCombinationVaccine) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.rvCombinationVaccine = rvCombinationVaccine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombinationVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombinationVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_combination_vaccine, parent, false);
    // attachToParent true needs a non-null parent. Attaching after inflation keeps the returned
    // root as the layout's own view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombinationVaccineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // layout_toolbar is looked up first, so when several IDs are missing the message names it.
      // The View found is the include's root, which ToolbarBinding.bind wraps at once.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCombinationVaccine;
      RecyclerView rvCombinationVaccine = ViewBindings.findChildViewById(rootView, id);
      if (rvCombinationVaccine == null) {
        break missingId;
      }

      // The cast to RelativeLayout succeeds only if the inflated or supplied root is one;
      // otherwise ClassCastException is thrown.
      return new ActivityCombinationVaccineBinding((RelativeLayout) rootView,
          binding_layoutToolbar, progressBar, rvCombinationVaccine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
