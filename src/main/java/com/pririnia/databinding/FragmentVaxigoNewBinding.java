/*
 * Binds the fragment_vaxigo_new layout into typed fields for a fragment to use. inflate inflates
 * the layout, attaches it to a parent if asked, and calls bind. bind looks up each required child
 * under the root in a fixed order, stops at the first missing one and reports its id name. Three
 * included layouts are wrapped in their own bindings, while layoutMainMenu stays a plain View and
 * rlVaxigoHeader is the root itself.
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
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVaxigoNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivVaxigoMenu;

  /**
   * Nested binding over the included empty-view layout, built as soon as that include is found.
   */
  @NonNull
  public final MainEmptyViewBinding layoutEmptyView;

  /**
   * Kept as a raw View with no nested binding, so this class exposes none of its children.
   */
  @NonNull
  public final View layoutMainMenu;

  @NonNull
  public final VaxigoPatientProfileListBinding layoutProfileList;

  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RelativeLayout rlPatientName;

  /**
   * Refers to the same RelativeLayout as rootView; bind takes it from the root, not from a child
   * id.
   */
  @NonNull
  public final RelativeLayout rlVaxigoHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView txtPatientName;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentVaxigoNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivVaxigoMenu, @NonNull MainEmptyViewBinding layoutEmptyView,
      @NonNull View layoutMainMenu, @NonNull VaxigoPatientProfileListBinding layoutProfileList,
      @NonNull RetryDataFetchBinding layoutRetry, @NonNull LinearLayout llBottomSheet,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlEmptyView,
      @NonNull RelativeLayout rlPatientName, @NonNull RelativeLayout rlVaxigoHeader,
      @NonNull TabLayout tabLayout, @NonNull CustomTextView txtPatientName,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivVaxigoMenu = ivVaxigoMenu;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutMainMenu = layoutMainMenu;
    this.layoutProfileList = layoutProfileList;
    this.layoutRetry = layoutRetry;
    this.llBottomSheet = llBottomSheet;
    this.progressBar = progressBar;
    this.rlEmptyView = rlEmptyView;
    this.rlPatientName = rlPatientName;
    this.rlVaxigoHeader = rlVaxigoHeader;
    this.tabLayout = tabLayout;
    this.txtPatientName = txtPatientName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaxigoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaxigoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vaxigo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaxigoNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the block. Later views are then not
      // searched, and id keeps the id of the view that failed.
      id = R.id.ivVaxigoMenu;
      CustomImageView ivVaxigoMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivVaxigoMenu == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. It can throw on its own if the included
      // layout lacks one of its required children.
      MainEmptyViewBinding binding_layoutEmptyView = MainEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutMainMenu;
      View layoutMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainMenu == null) {
        break missingId;
      }

      id = R.id.layoutProfileList;
      View layoutProfileList = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileList == null) {
        break missingId;
      }
      VaxigoPatientProfileListBinding binding_layoutProfileList = VaxigoPatientProfileListBinding.bind(layoutProfileList);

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

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      // The layout id here is rl_patient_name, not the field's name, so searching the layout for
      // rlPatientName finds nothing.
      id = R.id.rl_patient_name;
      RelativeLayout rlPatientName = ViewBindings.findChildViewById(rootView, id);
      if (rlPatientName == null) {
        break missingId;
      }

      // Cast of the root. A root that is not a RelativeLayout throws ClassCastException here,
      // after all earlier lookups have succeeded.
      RelativeLayout rlVaxigoHeader = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtPatientName;
      CustomTextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first argument and rlVaxigoHeader are the same root object.
      return new FragmentVaxigoNewBinding((RelativeLayout) rootView, ivVaxigoMenu,
          binding_layoutEmptyView, layoutMainMenu, binding_layoutProfileList, binding_layoutRetry,
          llBottomSheet, progressBar, rlEmptyView, rlPatientName, rlVaxigoHeader, tabLayout,
          txtPatientName, viewPager);
    }
    // For example, if ivVaxigoMenu is found but layoutEmptyView is not, id still holds
    // R.id.layoutEmptyView and the message ends with id/layoutEmptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
