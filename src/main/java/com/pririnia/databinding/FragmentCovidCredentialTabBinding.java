/*
 * Wraps the fragment_covid_credential_tab layout in typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each required child by id and
 * passes the results to the private constructor, so every public field is set once and is never
 * null. Two children are included layouts, stored as their own binding objects rather than as
 * plain views. A failed lookup stops binding and raises an exception naming the id, so a caller
 * gets either a complete binding or none.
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

public final class FragmentCovidCredentialTabBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it by casting the view it was given
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding made by calling VaxigoPatientProfileListBinding.bind on the child found by
   * this id, not the child view itself.
   */
  @NonNull
  public final VaxigoPatientProfileListBinding layoutPatientProfileList;

  /**
   * Built the same way from the layoutRetry child, by RetryDataFetchBinding.bind.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View vLine1;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind:
   * several arguments share a type, and a swap would still compile.
   */
  private FragmentCovidCredentialTabBinding(@NonNull RelativeLayout rootView,
      @NonNull VaxigoPatientProfileListBinding layoutPatientProfileList,
      @NonNull RetryDataFetchBinding layoutRetry, @NonNull LinearLayout llBottomSheet,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout, @NonNull View vLine1,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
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
  public static FragmentCovidCredentialTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCovidCredentialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root. attachToRoot is fixed to
    // false, so attaching happens only through the explicit addView below. The one-argument
    // inflate passes a null parent and false.
    View root = inflater.inflate(R.layout.fragment_covid_credential_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCovidCredentialTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // Reached only when all seven lookups succeed. The cast fails with ClassCastException if the
      // root handed to bind is not a RelativeLayout.
      return new FragmentCovidCredentialTabBinding((RelativeLayout) rootView,
          binding_layoutPatientProfileList, binding_layoutRetry, llBottomSheet, progressBar,
          tabLayout, vLine1, viewPager);
    }
    // Reached only through a break, so id still holds the first lookup that failed, in listed
    // order. For example, if llBottomSheet and progressBar are both absent, the break happens at
    // llBottomSheet and its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
