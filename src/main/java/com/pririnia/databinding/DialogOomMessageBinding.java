/*
 * Binds the views of layout dialog_oom_message into one object whose public final fields give
 * typed access to fourteen child views, while the NestedScrollView root is kept private and
 * returned by getRoot. Either inflate overload inflates the layout and passes its root to bind, or
 * a caller can give bind a root that already exists. bind looks up every child id in a fixed order
 * and builds the object only when all are found, so a caller never gets a partly filled binding.
 * If any id is absent, bind throws a NullPointerException naming the first one missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomCheckBox;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomTextView;

public final class DialogOomMessageBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to NestedScrollView; being private, callers reach it
   * only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomCheckBox chkSetReponse;

  @NonNull
  public final CustomClearableEditText edtResponse;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSetResponse;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlPastPrescriptionContainer;

  @NonNull
  public final RelativeLayout rlPopUpView;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvChkMessage;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvMute;

  /**
   * It is typed only as View, so using anything beyond View methods needs the caller's own cast.
   */
  @NonNull
  public final View vCenter;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument before calling it.
   */
  private DialogOomMessageBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomCheckBox chkSetReponse, @NonNull CustomClearableEditText edtResponse,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSetResponse,
      @NonNull RelativeLayout rlFooter, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlPastPrescriptionContainer, @NonNull RelativeLayout rlPopUpView,
      @NonNull CustomTextView toolbarTitle, @NonNull CustomTextView tvCancel,
      @NonNull CustomTextView tvChkMessage, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvMute, @NonNull View vCenter) {
    this.rootView = rootView;
    this.chkSetReponse = chkSetReponse;
    this.edtResponse = edtResponse;
    this.llContent = llContent;
    this.llSetResponse = llSetResponse;
    this.rlFooter = rlFooter;
    this.rlHeader = rlHeader;
    this.rlPastPrescriptionContainer = rlPastPrescriptionContainer;
    this.rlPopUpView = rlPopUpView;
    this.toolbarTitle = toolbarTitle;
    this.tvCancel = tvCancel;
    this.tvChkMessage = tvChkMessage;
    this.tvMessage = tvMessage;
    this.tvMute = tvMute;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so inflate returns the layout's own root rather than
    // the parent and bind gets the view it expects; any given parent only supplies layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_oom_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOomMessageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the resource
    // id whose lookup just failed.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and falls through
    // to the throw; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.chkSetReponse;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      CustomCheckBox chkSetReponse = ViewBindings.findChildViewById(rootView, id);
      if (chkSetReponse == null) {
        break missingId;
      }

      id = R.id.edtResponse;
      CustomClearableEditText edtResponse = ViewBindings.findChildViewById(rootView, id);
      if (edtResponse == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSetResponse;
      LinearLayout llSetResponse = ViewBindings.findChildViewById(rootView, id);
      if (llSetResponse == null) {
        break missingId;
      }

      id = R.id.rlFooter;
      RelativeLayout rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Here rlPastPrescriptionContainer is searched for as a child of the root, not taken from
      // the root itself.
      id = R.id.rlPastPrescriptionContainer;
      RelativeLayout rlPastPrescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPastPrescriptionContainer == null) {
        break missingId;
      }

      id = R.id.rlPopUpView;
      RelativeLayout rlPopUpView = ViewBindings.findChildViewById(rootView, id);
      if (rlPopUpView == null) {
        break missingId;
      }

      // The layout id toolbar_title is stored in the camel-cased field toolbarTitle.
      id = R.id.toolbar_title;
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChkMessage;
      CustomTextView tvChkMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChkMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMute;
      CustomTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, so bind needs
      // the root of this layout.
      return new DialogOomMessageBinding((NestedScrollView) rootView, chkSetReponse, edtResponse,
          llContent, llSetResponse, rlFooter, rlHeader, rlPastPrescriptionContainer, rlPopUpView,
          toolbarTitle, tvCancel, tvChkMessage, tvMessage, tvMute, vCenter);
    }
    // For example, if only tvMute were absent, id would still equal R.id.tvMute here, and
    // getResourceName gives its full package:id/tvMute name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
