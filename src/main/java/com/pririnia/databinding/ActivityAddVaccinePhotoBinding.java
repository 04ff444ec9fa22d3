/*
 * Binds the add vaccine photo layout, whose RelativeLayout root holds a CustomButton, two
 * CustomImageView children, a ProgressBar, three CustomTextView children and an included toolbar.
 * inflate creates the tree and calls bind, which checks each of the eight children in the order of
 * the fields and stops at the first one absent. The result keeps final references, so a binding
 * always points at the views it was built from.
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
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ActivityAddVaccinePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnTakePhoto;

  @NonNull
  public final CustomImageView ivPhoto;

  @NonNull
  public final CustomImageView ivRemovePhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvDoLater;

  @NonNull
  public final CustomTextView tvHeaderLabel;

  @NonNull
  public final CustomTextView tvSubHeader;

  @NonNull
  public final ToolbarBinding viewToolbar;

  /**
   * Private; bind is the only caller and passes views it has found to be non-null.
   */
  private ActivityAddVaccinePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnTakePhoto, @NonNull CustomImageView ivPhoto,
      @NonNull CustomImageView ivRemovePhoto, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView tvDoLater, @NonNull CustomTextView tvHeaderLabel,
      @NonNull CustomTextView tvSubHeader, @NonNull ToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.btnTakePhoto = btnTakePhoto;
    this.ivPhoto = ivPhoto;
    this.ivRemovePhoto = ivRemovePhoto;
    this.progressBar = progressBar;
    this.tvDoLater = tvDoLater;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvSubHeader = tvSubHeader;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVaccinePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVaccinePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent;
    // the root is added below only when asked.
    View root = inflater.inflate(R.layout.activity_add_vaccine_photo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVaccinePhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // The lookup order decides which id is reported: if both ivPhoto and tvDoLater are missing,
    // the error names ivPhoto, since it is tried first.
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDoLater;
      CustomTextView tvDoLater = ViewBindings.findChildViewById(rootView, id);
      if (tvDoLater == null) {
        break missingId;
      }

      id = R.id.tvHeaderLabel;
      CustomTextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      CustomTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // viewToolbar is checked last and, being an included layout, is wrapped through
      // ToolbarBinding.bind before the binding is built.
      ToolbarBinding binding_viewToolbar = ToolbarBinding.bind(viewToolbar);

      // Binding a view tree whose root is not a RelativeLayout fails here with ClassCastException,
      // after all children were found.
      return new ActivityAddVaccinePhotoBinding((RelativeLayout) rootView, btnTakePhoto, ivPhoto,
          ivRemovePhoto, progressBar, tvDoLater, tvHeaderLabel, tvSubHeader, binding_viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing required view; the message carries the resource
    // name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
