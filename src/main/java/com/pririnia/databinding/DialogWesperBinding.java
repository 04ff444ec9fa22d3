/*
 * Binds the dialog_wesper layout to final fields: a ConstraintLayout root, a nested
 * ConstraintLayout, a CustomButton, an AppCompatImageView, two CustomTextView labels and a plain
 * View. inflate builds the tree and passes its root to bind. bind looks up six child ids in order
 * and throws on the first one missing. clMain is the root itself, taken by cast, so getRoot and
 * clMain return the same object.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;

public final class DialogWesperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMainSub;

  @NonNull
  public final View dummyView;

  @NonNull
  public final AppCompatImageView ivAlertIcon;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView txtAlertMessage;

  private DialogWesperBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnSubmit,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clMainSub,
      @NonNull View dummyView, @NonNull AppCompatImageView ivAlertIcon,
      @NonNull CustomTextView tvCancel, @NonNull CustomTextView txtAlertMessage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clMain = clMain;
    this.clMainSub = clMainSub;
    this.dummyView = dummyView;
    this.ivAlertIcon = ivAlertIcon;
    this.tvCancel = tvCancel;
    this.txtAlertMessage = txtAlertMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWesperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Nothing is attached during inflation; the root is added to parent afterwards only when
   * attachToParent is true, so bind always gets the layout's own root.
   */
  @NonNull
  public static DialogWesperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wesper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWesperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never matches the view it starts from. This cast
      // runs after btnSubmit is found but before the other lookups, so a non-ConstraintLayout root
      // throws ClassCastException unless btnSubmit is missing first.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.clMainSub;
      ConstraintLayout clMainSub = ViewBindings.findChildViewById(rootView, id);
      if (clMainSub == null) {
        break missingId;
      }

      id = R.id.dummyView;
      // Typed as plain View, so any view class under this id is accepted.
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.ivAlertIcon;
      AppCompatImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.txtAlertMessage;
      CustomTextView txtAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertMessage == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as clMain, both the same instance.
      return new DialogWesperBinding((ConstraintLayout) rootView, btnSubmit, clMain, clMainSub,
          dummyView, ivAlertIcon, tvCancel, txtAlertMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
