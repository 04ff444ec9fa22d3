/*
 * Binds the dialog_common_list layout: a header with a title, a status list, and a footer with
 * apply and cancel actions. inflate produces the view tree and passes it to bind. bind can also
 * wrap a tree that already exists. bind resolves seven children by ID and uses the root itself as
 * rlPastPrescriptionContainer, so that field and getRoot return the same object. A missing child
 * ends bind with a NullPointerException naming it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class DialogCommonListBinding implements ViewBinding {
  /**
   * Same object as rlPastPrescriptionContainer once bind has run.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlPastPrescriptionContainer;

  @NonNull
  public final CustomRecyclerView rvStatusList;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final CustomTextView tvApply;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final View vCenter;

  private DialogCommonListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlFooter,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlPastPrescriptionContainer,
      @NonNull CustomRecyclerView rvStatusList, @NonNull CustomTextView toolbarTitle,
      @NonNull CustomTextView tvApply, @NonNull CustomTextView tvCancel, @NonNull View vCenter) {
    this.rootView = rootView;
    this.rlFooter = rlFooter;
    this.rlHeader = rlHeader;
    this.rlPastPrescriptionContainer = rlPastPrescriptionContainer;
    this.rvStatusList = rvStatusList;
    this.toolbarTitle = toolbarTitle;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. When attachToParent is true, the root is
    // added separately below, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the child that was not
    // found. A missing rlHeader, for example, reports rlHeader's resource name.
    missingId: {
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

      // The container is the layout's root view itself.
      RelativeLayout rlPastPrescriptionContainer = (RelativeLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here and never reaches the missing-ID message for rvStatusList or any
      // later child.
      id = R.id.rvStatusList;
      CustomRecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      // The resource ID is toolbar_title, while the field that holds the view is toolbarTitle.
      id = R.id.toolbar_title;
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvApply;
      CustomTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      return new DialogCommonListBinding((RelativeLayout) rootView, rlFooter, rlHeader,
          rlPastPrescriptionContainer, rvStatusList, toolbarTitle, tvApply, tvCancel, vCenter);
    }
    // Only the first absent child is reported; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
