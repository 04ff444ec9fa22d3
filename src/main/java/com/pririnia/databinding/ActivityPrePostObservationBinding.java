/*
 * Binds the activity_pre_post_observation layout: photo buttons and image, a progress bar, a
 * three-option radio group with its labels, a plain spacer view and an included toolbar. inflate
 * builds the tree and hands it to bind. bind resolves thirteen children in a fixed order, and the
 * constructor receives them only if every one was found. A missing child raises a
 * NullPointerException carrying its resource name. Unlike the other bindings here, the root is a
 * ConstraintLayout.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;

public final class ActivityPrePostObservationBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to ConstraintLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnChooseFile;

  @NonNull
  public final CustomButton btnTakePhoto;

  @NonNull
  public final CustomImageView ivPhoto;

  @NonNull
  public final CustomImageView ivRemovePhoto;

  @NonNull
  public final ProgressBar pbAddPhoto;

  @NonNull
  public final CustomRadioButton rbIndeterminate;

  @NonNull
  public final CustomRadioButton rbNo;

  @NonNull
  public final CustomRadioButton rbYes;

  @NonNull
  public final RadioGroup rgTestResult;

  @NonNull
  public final CustomTextView tvTagCaptureHint;

  @NonNull
  public final CustomTextView tvTagTestResult;

  /**
   * Typed as plain View, so any view class under vDummyBottom passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vDummyBottom;

  /**
   * Nested binding built from the view under the viewToolbar id.
   */
  @NonNull
  public final ToolbarBinding viewToolbar;

  private ActivityPrePostObservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnChooseFile, @NonNull CustomButton btnTakePhoto,
      @NonNull CustomImageView ivPhoto, @NonNull CustomImageView ivRemovePhoto,
      @NonNull ProgressBar pbAddPhoto, @NonNull CustomRadioButton rbIndeterminate,
      @NonNull CustomRadioButton rbNo, @NonNull CustomRadioButton rbYes,
      @NonNull RadioGroup rgTestResult, @NonNull CustomTextView tvTagCaptureHint,
      @NonNull CustomTextView tvTagTestResult, @NonNull View vDummyBottom,
      @NonNull ToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.btnChooseFile = btnChooseFile;
    this.btnTakePhoto = btnTakePhoto;
    this.ivPhoto = ivPhoto;
    this.ivRemovePhoto = ivRemovePhoto;
    this.pbAddPhoto = pbAddPhoto;
    this.rbIndeterminate = rbIndeterminate;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgTestResult = rgTestResult;
    this.tvTagCaptureHint = tvTagCaptureHint;
    this.tvTagTestResult = tvTagTestResult;
    this.vDummyBottom = vDummyBottom;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static ActivityPrePostObservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrePostObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below if requested.
    View root = inflater.inflate(R.layout.activity_pre_post_observation, parent, false);
    // True requires a non-null parent, since addView is then called on it and a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrePostObservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // A break from any lookup jumps past the return. id still holds the failed id there, so the
    // first missing view in order is the one named.
    missingId: {
      id = R.id.btnChooseFile;
      // findChildViewById searches below rootView only. If rootView is not a ViewGroup, the first
      // lookup is null and binding stops here.
      CustomButton btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      CustomButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      CustomImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivRemovePhoto;
      CustomImageView ivRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePhoto == null) {
        break missingId;
      }

      id = R.id.pbAddPhoto;
      ProgressBar pbAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbAddPhoto == null) {
        break missingId;
      }

      id = R.id.rbIndeterminate;
      // Assigning the result casts it to CustomRadioButton, so a view of another class with this
      // id fails with ClassCastException rather than the missing-view message.
      CustomRadioButton rbIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (rbIndeterminate == null) {
        break missingId;
      }

      // Each radio button is looked up from rootView on its own, so bind does not check that the
      // buttons sit inside rgTestResult.
      id = R.id.rbNo;
      CustomRadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      CustomRadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rgTestResult;
      RadioGroup rgTestResult = ViewBindings.findChildViewById(rootView, id);
      if (rgTestResult == null) {
        break missingId;
      }

      id = R.id.tvTagCaptureHint;
      CustomTextView tvTagCaptureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCaptureHint == null) {
        break missingId;
      }

      id = R.id.tvTagTestResult;
      CustomTextView tvTagTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTestResult == null) {
        break missingId;
      }

      id = R.id.vDummyBottom;
      // Only a null result matters here; the View type accepts whatever class the layout uses.
      View vDummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDummyBottom == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // Bound last, after the include is confirmed non-null, so ToolbarBinding.bind gets a real
      // view.
      ToolbarBinding binding_viewToolbar = ToolbarBinding.bind(viewToolbar);

      // Reached only when all thirteen lookups succeeded.
      return new ActivityPrePostObservationBinding((ConstraintLayout) rootView, btnChooseFile,
          btnTakePhoto, ivPhoto, ivRemovePhoto, pbAddPhoto, rbIndeterminate, rbNo, rbYes,
          rgTestResult, tvTagCaptureHint, tvTagTestResult, vDummyBottom, binding_viewToolbar);
    }
    // The failed id is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
