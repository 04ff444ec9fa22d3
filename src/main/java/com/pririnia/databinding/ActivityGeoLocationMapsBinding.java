/*
 * Binds the activity_geo_location_maps layout, a LinearLayout root with a floating action button
 * and an included toolbar. inflate builds the view tree and hands it to bind. bind checks the
 * button first and then the toolbar. It returns a binding only when both are present and otherwise
 * throws with the missing id's resource name.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * This class holds all view's with ids
 */
public final class ActivityGeoLocationMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabTrackRoot;

  @NonNull
  public final ToolbarBinding includetoolbar;

  private ActivityGeoLocationMapsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabTrackRoot, @NonNull ToolbarBinding includetoolbar) {
    this.rootView = rootView;
    this.fabTrackRoot = fabTrackRoot;
    this.includetoolbar = includetoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityGeoLocationMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeoLocationMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the explicit
    // addView below attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_geo_location_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeoLocationMapsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabTrackRoot;
      FloatingActionButton fabTrackRoot = ViewBindings.findChildViewById(rootView, id);
      if (fabTrackRoot == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Only the nested binding built from the included view is stored, not the view itself.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      return new ActivityGeoLocationMapsBinding((LinearLayout) rootView, fabTrackRoot,
          binding_includetoolbar);
    }
    // If fabTrackRoot exists but includetoolbar does not, id was last set to R.id.includetoolbar,
    // so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
