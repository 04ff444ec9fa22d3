/*
 * Holds typed references to every view of the kiosk scan-result screen, resolved once from an
 * inflated or existing root. Both inflate overloads defer to bind, which checks the views in
 * declaration order and stops at the first id it cannot find. The last id tried is turned into a
 * resource name for a NullPointerException, so an instance exists only when all views are present.
 * The included toolbar is wrapped in a nested ToolbarBinding, while the rest are the views
 * themselves, including the layout Barriers and a plain View.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for {@code activity_kiosk_scan_result}.
 */
@SuppressWarnings("unused")
public final class ActivityKioskScanResultBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout. Every other field is a descendant found by id, clMain
   * included, unlike layouts whose main container is the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Barrier is a ConstraintLayout helper. It is still required here, so removing it from the XML
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final CustomButton btnRetry;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clReturnScan;

  @NonNull
  public final ConstraintLayout clReturnScanError;

  /**
   * A nested binding, not a view. Callers reach the toolbar's children through it.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final NestedScrollView nsvBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvReturn;

  @NonNull
  public final CustomTextView tvReturnIn;

  @NonNull
  public final CustomTextView tvReturnToScan;

  @NonNull
  public final CustomTextView tvScanAgain;

  @NonNull
  public final CustomTextView tvStatusDetail;

  @NonNull
  public final CustomTextView tvStatusTitle;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vCenter;

  /**
   * Every argument is non-null by construction, because bind returns early before calling this if
   * any lookup fails.
   */
  private ActivityKioskScanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier, @NonNull Barrier barrierBottom,
      @NonNull CustomButton btnRetry, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clReturnScan,
      @NonNull ConstraintLayout clReturnScanError, @NonNull ToolbarBinding includetoolbar,
      @NonNull AppCompatImageView ivAppLogo, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivStatus, @NonNull NestedScrollView nsvBottom,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView tvReturn,
      @NonNull CustomTextView tvReturnIn, @NonNull CustomTextView tvReturnToScan,
      @NonNull CustomTextView tvScanAgain, @NonNull CustomTextView tvStatusDetail,
      @NonNull CustomTextView tvStatusTitle, @NonNull View vCenter) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.btnRetry = btnRetry;
    this.clBottom = clBottom;
    this.clMain = clMain;
    this.clReturnScan = clReturnScan;
    this.clReturnScanError = clReturnScanError;
    this.includetoolbar = includetoolbar;
    this.ivAppLogo = ivAppLogo;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.nsvBottom = nsvBottom;
    this.progressBar = progressBar;
    this.tvReturn = tvReturn;
    this.tvReturnIn = tvReturnIn;
    this.tvReturnToScan = tvReturnToScan;
    this.tvScanAgain = tvScanAgain;
    this.tvStatusDetail = tvStatusDetail;
    this.tvStatusTitle = tvStatusTitle;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKioskScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKioskScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. The root is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_kiosk_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation throws at once if the layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityKioskScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return, so control only reaches the throw after a
    // failed lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Barriers are found by id in the same way as visible views, so their ids must stay in the
      // layout.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      CustomButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clMain;
      // clMain is searched for under the root, so its id must belong to a descendant and not to
      // the RelativeLayout root itself.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clReturnScan;
      ConstraintLayout clReturnScan = ViewBindings.findChildViewById(rootView, id);
      if (clReturnScan == null) {
        break missingId;
      }

      id = R.id.clReturnScanError;
      ConstraintLayout clReturnScanError = ViewBindings.findChildViewById(rootView, id);
      if (clReturnScanError == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      // The included root is fetched as a plain View because its concrete type belongs to the
      // toolbar layout.
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.nsvBottom;
      NestedScrollView nsvBottom = ViewBindings.findChildViewById(rootView, id);
      if (nsvBottom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      CustomTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvReturnIn;
      CustomTextView tvReturnIn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnIn == null) {
        break missingId;
      }

      id = R.id.tvReturnToScan;
      CustomTextView tvReturnToScan = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnToScan == null) {
        break missingId;
      }

      id = R.id.tvScanAgain;
      CustomTextView tvScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAgain == null) {
        break missingId;
      }

      id = R.id.tvStatusDetail;
      CustomTextView tvStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDetail == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      CustomTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // This is the last check, so a layout missing several views reports only the first one in
      // this order.
      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a root of another type throws ClassCastException even when
      // all children are found.
      return new ActivityKioskScanResultBinding((RelativeLayout) rootView, appBarLayout, barrier,
          barrierBottom, btnRetry, clBottom, clMain, clReturnScan, clReturnScanError,
          binding_includetoolbar, ivAppLogo, ivBack, ivStatus, nsvBottom, progressBar, tvReturn,
          tvReturnIn, tvReturnToScan, tvScanAgain, tvStatusDetail, tvStatusTitle, vCenter);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
