/*
 * Wraps the activity_otp_screen layout, with its two buttons, entry field, close image, progress
 * bar and scroll view, in an object of final fields. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks each id in field order and constructs the binding only when
 * all six views exist. The first absent view stops the process and is reported by resource name in
 * a NullPointerException. getRoot returns the outer RelativeLayout.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class ActivityOtpScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnOtpResend;

  @NonNull
  public final CustomButton btnOtpSend;

  @NonNull
  public final CustomEditText etOtp;

  @NonNull
  public final CustomImageView imgClose;

  @NonNull
  public final ProgressBar progressotp;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityOtpScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnOtpResend, @NonNull CustomButton btnOtpSend,
      @NonNull CustomEditText etOtp, @NonNull CustomImageView imgClose,
      @NonNull ProgressBar progressotp, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnOtpResend = btnOtpResend;
    this.btnOtpSend = btnOtpSend;
    this.etOtp = etOtp;
    this.imgClose = imgClose;
    this.progressotp = progressotp;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater here; the addView below does that, and it throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_otp_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the throw below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both btnOtpResend and etOtp are missing, the error
      // names btnOtpResend.
      id = R.id.btnOtpResend;
      CustomButton btnOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpResend == null) {
        break missingId;
      }

      id = R.id.btnOtpSend;
      CustomButton btnOtpSend = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpSend == null) {
        break missingId;
      }

      id = R.id.etOtp;
      CustomEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.imgClose;
      CustomImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // A platform ProgressBar, unlike the custom view types used for the other controls.
      id = R.id.progressotp;
      ProgressBar progressotp = ViewBindings.findChildViewById(rootView, id);
      if (progressotp == null) {
        break missingId;
      }

      // The scroll view is found by id like the others, even though it may contain some of the
      // views found above; the search covers the whole subtree under the root.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All six lookups passed, so every field is non-null, as the NonNull annotations promise.
      return new ActivityOtpScreenBinding((RelativeLayout) rootView, btnOtpResend, btnOtpSend,
          etOtp, imgClose, progressotp, scrollView);
    }
    // id holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
