/*
 * Binds the views of the activity_scan_qr_code layout, including a CodeScannerView, a
 * camera-switch image and an included toolbar, to typed fields under a RelativeLayout root.
 * Callers inflate the layout through an inflate overload or pass an existing tree to bind. bind
 * checks each id in order, wraps the toolbar include in a ToolbarBinding, and returns an instance
 * only when every view is present. Otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested ToolbarBinding for the include with id includetoolbar; here the toolbar is not under
   * the id lltoolbar.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final CustomImageView ivSwitchCamera;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.scanner_view, so the field name and the resource id differ in form.
   */
  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private ActivityScanQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding includetoolbar,
      @NonNull AppCompatImageView ivAppLogo, @NonNull CustomImageView ivSwitchCamera,
      @NonNull ProgressBar progressBar, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includetoolbar = includetoolbar;
    this.ivAppLogo = ivAppLogo;
    this.ivSwitchCamera = ivSwitchCamera;
    this.progressBar = progressBar;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // The first null lookup in this order decides the message. For example, if ivAppLogo and
    // scanner_view are both absent, ivAppLogo is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      CustomImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityScanQrCodeBinding((RelativeLayout) rootView, appBarLayout,
          binding_includetoolbar, ivAppLogo, ivSwitchCamera, progressBar, scannerView);
    }
    // id holds the lookup that failed; getResourceName gives its full name, such as one ending in
    // id/scanner_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
