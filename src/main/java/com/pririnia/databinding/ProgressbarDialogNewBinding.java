/*
 * Gives typed access to the progressbar_dialog_new layout, whose root is a MotionLayout holding
 * five logo images. bind checks the five image ids in order from P1 to P5 and stops at the first
 * one absent. Only then does it cast the root, which serves both as rootView and as
 * motionLayoutDialog. Both inflate overloads end in bind, so a successful binding always has all
 * six references non-null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

public final class ProgressbarDialogNewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CustomImageView ivPririniaLogoP1;

  @NonNull
  public final CustomImageView ivPririniaLogoP2;

  @NonNull
  public final CustomImageView ivPririniaLogoP3;

  @NonNull
  public final CustomImageView ivPririniaLogoP4;

  @NonNull
  public final CustomImageView ivPririniaLogoP5;

  /**
   * Refers to the same object as getRoot() and is never looked up as a child.
   */
  @NonNull
  public final MotionLayout motionLayoutDialog;

  private ProgressbarDialogNewBinding(@NonNull MotionLayout rootView,
      @NonNull CustomImageView ivPririniaLogoP1, @NonNull CustomImageView ivPririniaLogoP2,
      @NonNull CustomImageView ivPririniaLogoP3, @NonNull CustomImageView ivPririniaLogoP4,
      @NonNull CustomImageView ivPririniaLogoP5, @NonNull MotionLayout motionLayoutDialog) {
    this.rootView = rootView;
    this.ivPririniaLogoP1 = ivPririniaLogoP1;
    this.ivPririniaLogoP2 = ivPririniaLogoP2;
    this.ivPririniaLogoP3 = ivPririniaLogoP3;
    this.ivPririniaLogoP4 = ivPririniaLogoP4;
    this.ivPririniaLogoP5 = ivPririniaLogoP5;
    this.motionLayoutDialog = motionLayoutDialog;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root rather than parent, which
    // bind requires. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.progressbar_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarDialogNewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    // Every lookup writes id first, so a break carries that id to the throw. If ivPririniaLogoP3
    // is absent, P4 and P5 are never checked and the message names P3.
    missingId: {
      id = R.id.ivPririniaLogoP1;
      CustomImageView ivPririniaLogoP1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPririniaLogoP1 == null) {
        break missingId;
      }

      id = R.id.ivPririniaLogoP2;
      CustomImageView ivPririniaLogoP2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPririniaLogoP2 == null) {
        break missingId;
      }

      id = R.id.ivPririniaLogoP3;
      CustomImageView ivPririniaLogoP3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPririniaLogoP3 == null) {
        break missingId;
      }

      id = R.id.ivPririniaLogoP4;
      CustomImageView ivPririniaLogoP4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPririniaLogoP4 == null) {
        break missingId;
      }

      id = R.id.ivPririniaLogoP5;
      CustomImageView ivPririniaLogoP5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPririniaLogoP5 == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      MotionLayout motionLayoutDialog = (MotionLayout) rootView;

      return new ProgressbarDialogNewBinding((MotionLayout) rootView, ivPririniaLogoP1, ivPririniaLogoP2,
          ivPririniaLogoP3, ivPririniaLogoP4, ivPririniaLogoP5, motionLayoutDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
