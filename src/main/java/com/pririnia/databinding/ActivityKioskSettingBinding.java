/*
 * Holds typed references to the kiosk settings screen's views, resolved from an inflated or
 * existing RelativeLayout root. inflate always goes through bind, which looks up each required id
 * in turn and stops at the first one that is absent. In that case bind throws a
 * NullPointerException naming that id, so callers never receive an instance with missing views.
 * Two included layouts are wrapped in their own bindings, ToolbarBinding and
 * RetryDataFetchBinding, and everything else is stored as the view found.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.CustomViewPager;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for {@code activity_kiosk_setting}.
 */
@SuppressWarnings("unused")
public final class ActivityKioskSettingBinding implements ViewBinding {
  /**
   * The root itself, kept private and exposed through getRoot. rlTest is a separate RelativeLayout
   * found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ToolbarBinding includetoolbar;

  /**
   * A nested binding for the included retry layout, created by RetryDataFetchBinding.bind from the
   * included view.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTest;

  @NonNull
  public final CustomRecyclerView rvClinicList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView tvTagClinic;

  /**
   * Typed as CustomViewPager, so a plain ViewPager with this id would not match the declared type.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private because instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityKioskSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding includetoolbar,
      @NonNull RetryDataFetchBinding layoutRetry, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTest, @NonNull CustomRecyclerView rvClinicList,
      @NonNull TabLayout tabLayout, @NonNull CustomTextView tvNoData,
      @NonNull CustomTextView tvTagClinic, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includetoolbar = includetoolbar;
    this.layoutRetry = layoutRetry;
    this.progressBar = progressBar;
    this.rlTest = rlTest;
    this.rvClinicList = rvClinicList;
    this.tabLayout = tabLayout;
    this.tvNoData = tvNoData;
    this.tvTagClinic = tvTagClinic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKioskSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKioskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. It is added to parent only if requested, so a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_kiosk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKioskSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing value.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      // The included root is fetched as a plain View because its real type is defined by the
      // toolbar layout.
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested binding never gets null.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // The retry layout is bound in the same way. Its own bind applies that layout's
      // required-view checks.
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlTest;
      // rlTest is searched for under the root, so it must be a descendant and not the root itself.
      RelativeLayout rlTest = ViewBindings.findChildViewById(rootView, id);
      if (rlTest == null) {
        break missingId;
      }

      id = R.id.rvClinicList;
      CustomRecyclerView rvClinicList = ViewBindings.findChildViewById(rootView, id);
      if (rvClinicList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTagClinic;
      CustomTextView tvTagClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvTagClinic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked cast to RelativeLayout throws ClassCastException if the layout's root tag
      // has a different type.
      return new ActivityKioskSettingBinding((RelativeLayout) rootView, appBarLayout,
          binding_includetoolbar, binding_layoutRetry, progressBar, rlTest, rvClinicList, tabLayout,
          tvNoData, tvTagClinic, viewPager);
    }
    // Only the first missing id in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
