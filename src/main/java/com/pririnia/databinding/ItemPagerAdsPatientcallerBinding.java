/*
 * Binds a row built from R.layout.item_pager_ads_patientcaller, whose root is a LinearLayout and
 * which holds the single image view ivAds. inflate builds the row and calls bind. bind finds ivAds
 * by id, throws a NullPointerException naming that id if it is missing, and otherwise wraps both
 * views.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

public final class ItemPagerAdsPatientcallerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView ivAds;

  private ItemPagerAdsPatientcallerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView ivAds) {
    this.rootView = rootView;
    this.ivAds = ivAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerAdsPatientcallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation itself never attaches, so any
   * attaching is done by the addView call below.
   */
  @NonNull
  public static ItemPagerAdsPatientcallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_ads_patientcaller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerAdsPatientcallerBinding bind(@NonNull View rootView) {
    // With only one required child, bind checks it directly, without a labeled block or a running
    // id variable.
    CustomImageView ivAds = ViewBindings.findChildViewById(rootView, R.id.ivAds);
    if (ivAds == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.ivAds)));
    }

    // The root is cast to LinearLayout, so a layout with another root type raises
    // ClassCastException.
    return new ItemPagerAdsPatientcallerBinding((LinearLayout) rootView, ivAds);
  }
}
