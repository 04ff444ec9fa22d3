/*
 * Binds the activity_pharmacist_form layout: an app bar, a zip-code field with a button and a
 * distance spinner, a list, an empty-state area and three included layouts. inflate builds the
 * tree and calls bind. bind looks up the ten children one after another and wraps each include in
 * its own nested binding. The first missing child aborts with a NullPointerException naming its
 * resource, so a returned binding has all fields filled.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPharmacistFormBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to RelativeLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnGo;

  @NonNull
  public final CustomEditText edtZipCode;

  /**
   * Nested binding for the included empty view, built by MainEmptyViewBinding.bind on the view
   * under includeEmptyView.
   */
  @NonNull
  public final MainEmptyViewBinding includeEmptyView;

  /**
   * Nested binding for the included retry view, built by RetryDataFetchBinding.bind on the view
   * under includeRetryView.
   */
  @NonNull
  public final RetryDataFetchBinding includeRetryView;

  /**
   * Nested binding for the included toolbar.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvPharmacistList;

  @NonNull
  public final AppCompatSpinner spinDistance;

  @NonNull
  public final LinearLayout top;

  private ActivityPharmacistFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnGo,
      @NonNull CustomEditText edtZipCode, @NonNull MainEmptyViewBinding includeEmptyView,
      @NonNull RetryDataFetchBinding includeRetryView, @NonNull ToolbarBinding includetoolbar,
      @NonNull RelativeLayout rlEmptyView, @NonNull RecyclerView rvPharmacistList,
      @NonNull AppCompatSpinner spinDistance, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnGo = btnGo;
    this.edtZipCode = edtZipCode;
    this.includeEmptyView = includeEmptyView;
    this.includeRetryView = includeRetryView;
    this.includetoolbar = includetoolbar;
    this.rlEmptyView = rlEmptyView;
    this.rvPharmacistList = rvPharmacistList;
    this.spinDistance = spinDistance;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so it is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static ActivityPharmacistFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacistFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_pharmacist_form, parent, false);
    // If this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmacistFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block. id keeps the value of the failed lookup, so the
    // message names that view. If both edtZipCode and top were missing, only edtZipCode would be
    // reported, since it is checked earlier.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById looks only below rootView. A non-ViewGroup root therefore makes this
      // lookup null, and binding fails here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnGo;
      // The assignment casts the result to CustomButton, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      CustomButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.edtZipCode;
      CustomEditText edtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode == null) {
        break missingId;
      }

      id = R.id.includeEmptyView;
      View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // Each include is checked for null before its nested bind, so the nested bind methods never
      // get null from here.
      MainEmptyViewBinding binding_includeEmptyView = MainEmptyViewBinding.bind(includeEmptyView);

      id = R.id.includeRetryView;
      View includeRetryView = ViewBindings.findChildViewById(rootView, id);
      if (includeRetryView == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_includeRetryView = RetryDataFetchBinding.bind(includeRetryView);

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rvPharmacistList;
      RecyclerView rvPharmacistList = ViewBindings.findChildViewById(rootView, id);
      if (rvPharmacistList == null) {
        break missingId;
      }

      id = R.id.spinDistance;
      AppCompatSpinner spinDistance = ViewBindings.findChildViewById(rootView, id);
      if (spinDistance == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the nested bindings are passed in place of the
      // raw include views.
      return new ActivityPharmacistFormBinding((RelativeLayout) rootView, appBarLayout, btnGo,
          edtZipCode, binding_includeEmptyView, binding_includeRetryView, binding_includetoolbar,
          rlEmptyView, rvPharmacistList, spinDistance, top);
    }
    // getResourceName gives the package:id/entry form of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
