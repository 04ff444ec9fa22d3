/*
 * Binds the views of the dialog_degree_list layout into one object. inflate loads the layout and
 * hands the root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find. The fields are final once built, so callers reach
 * the header, footer, list and the two text buttons without further lookups.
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

public final class DialogDegreeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Not a child lookup: bind fills this with the root itself cast to RelativeLayout, so it is the
   * same object getRoot returns.
   */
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

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private DialogDegreeListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlFooter,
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
  public static DialogDegreeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogDegreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so bind always receives the new root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_degree_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast directly. The six child lookups run in
   * order, and the first one that returns null decides the error.
   */
  @NonNull
  public static DialogDegreeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // The container is the root itself, so this step needs no lookup, cannot fail and leaves id
      // unchanged.
      RelativeLayout rlPastPrescriptionContainer = (RelativeLayout) rootView;

      id = R.id.rvStatusList;
      CustomRecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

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

      return new DialogDegreeListBinding((RelativeLayout) rootView, rlFooter, rlHeader,
          rlPastPrescriptionContainer, rvStatusList, toolbarTitle, tvApply, tvCancel, vCenter);
    }
    // Reached only by a break, so id still holds the id that failed. For example, a missing
    // tvCancel leaves R.id.tvCancel, and getResourceName expands it to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
