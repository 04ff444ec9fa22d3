/*
 * Gives typed access to the views of the activity_covid_credential_tab layout, whose root is a
 * RelativeLayout. Both inflate methods inflate the layout and delegate to bind. bind checks each
 * required id in order, wraps the three included layouts in their own binding classes, and either
 * builds the object or throws naming the first absent id. The references are final, so they stay
 * tied to the tree passed to bind.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding class for "R.layout.activity_covid_credential_tab.xml" layout file
 */
public final class ActivityCovidCredentialTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Toolbar, patient profile list and retry area are nested bindings built from included layouts,
   * so their inner views are reached through those objects, not as fields here.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final VaxigoPatientProfileListBinding layoutPatientProfileList;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A plain View with no narrower type; bind only checks that something with this id exists.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Called only from bind; the three binding parameters receive the objects built from the
   * included views, in the order bind passes them.
   */
  private ActivityCovidCredentialTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding includetoolbar,
      @NonNull VaxigoPatientProfileListBinding layoutPatientProfileList,
      @NonNull RetryDataFetchBinding layoutRetry, @NonNull LinearLayout llBottomSheet,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout, @NonNull View vLine1,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.includetoolbar = includetoolbar;
    this.layoutPatientProfileList = layoutPatientProfileList;
    this.layoutRetry = layoutRetry;
    this.llBottomSheet = llBottomSheet;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.vLine1 = vLine1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCovidCredentialTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCovidCredentialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; attaching, when asked, is done
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_covid_credential_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCovidCredentialTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Leaving the block by break skips the return and reaches the throw with id holding the lookup
    // that failed.
    missingId: {
      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped here; later lookups run only after this
      // nested bind returns.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.layoutPatientProfileList;
      View layoutPatientProfileList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPatientProfileList == null) {
        break missingId;
      }
      VaxigoPatientProfileListBinding binding_layoutPatientProfileList = VaxigoPatientProfileListBinding.bind(layoutPatientProfileList);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.llBottomSheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast is made only after all lookups pass, so a wrong root type gives
      // ClassCastException instead of the missing-view message.
      return new ActivityCovidCredentialTabBinding((RelativeLayout) rootView,
          binding_includetoolbar, binding_layoutPatientProfileList, binding_layoutRetry,
          llBottomSheet, progressBar, tabLayout, vLine1, viewPager);
    }
    // Example: if tabLayout is absent, id stays R.id.tabLayout, the message ends with
    // id/tabLayout, and vLine1 and viewPager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
