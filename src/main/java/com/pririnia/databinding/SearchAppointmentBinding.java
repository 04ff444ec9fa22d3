/*
 * Binds the search_appointment layout to two buttons, two FlowLayouts, two text views and a bottom
 * container, and exposes the root a second time as rvContainer. inflate builds the tree detached,
 * attaches it when asked and hands the root to bind. bind resolves the ids in order and stops at
 * the first missing one with an exception that names it. Each instance keeps final references, so
 * it stays tied to the tree it was bound from, and a new tree needs a new bind.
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
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.FlowLayout;

public final class SearchAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnAptApply;

  @NonNull
  public final CustomButton btnAptShowAll;

  @NonNull
  public final FlowLayout flAppointmentStatus;

  @NonNull
  public final FlowLayout flAppointmentType;

  @NonNull
  public final RelativeLayout llPopupBottom;

  /**
   * The same object as rootView and as getRoot's result, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rvContainer;

  @NonNull
  public final CustomTextView tvApptStatus;

  @NonNull
  public final CustomTextView tvApptType;

  private SearchAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnAptApply, @NonNull CustomButton btnAptShowAll,
      @NonNull FlowLayout flAppointmentStatus, @NonNull FlowLayout flAppointmentType,
      @NonNull RelativeLayout llPopupBottom, @NonNull RelativeLayout rvContainer,
      @NonNull CustomTextView tvApptStatus, @NonNull CustomTextView tvApptType) {
    this.rootView = rootView;
    this.btnAptApply = btnAptApply;
    this.btnAptShowAll = btnAptShowAll;
    this.flAppointmentStatus = flAppointmentStatus;
    this.flAppointmentType = flAppointmentType;
    this.llPopupBottom = llPopupBottom;
    this.rvContainer = rvContainer;
    this.tvApptStatus = tvApptStatus;
    this.tvApptType = tvApptType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added by hand, because attaching during inflate would make
    // the inflater return parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.search_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns its generic type unchecked, so a view under one of these ids with a
   * different class throws ClassCastException at the assignment instead of yielding null.
   */
  @NonNull
  public static SearchAppointmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.btnAptApply;
      CustomButton btnAptApply = ViewBindings.findChildViewById(rootView, id);
      if (btnAptApply == null) {
        break missingId;
      }

      id = R.id.btnAptShowAll;
      CustomButton btnAptShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAptShowAll == null) {
        break missingId;
      }

      id = R.id.flAppointmentStatus;
      FlowLayout flAppointmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (flAppointmentStatus == null) {
        break missingId;
      }

      id = R.id.flAppointmentType;
      FlowLayout flAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (flAppointmentType == null) {
        break missingId;
      }

      id = R.id.llPopupBottom;
      RelativeLayout llPopupBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPopupBottom == null) {
        break missingId;
      }

      // Taken by a cast between the lookups instead of by id, because the child search never
      // returns rootView itself; this step has no null check and cannot trigger the break.
      RelativeLayout rvContainer = (RelativeLayout) rootView;

      id = R.id.tvApptStatus;
      CustomTextView tvApptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApptStatus == null) {
        break missingId;
      }

      id = R.id.tvApptType;
      CustomTextView tvApptType = ViewBindings.findChildViewById(rootView, id);
      if (tvApptType == null) {
        break missingId;
      }

      // All ids were found; rootView is cast again here, so a non-RelativeLayout root would
      // already have failed at the rvContainer cast above.
      return new SearchAppointmentBinding((RelativeLayout) rootView, btnAptApply, btnAptShowAll,
          flAppointmentStatus, flAppointmentType, llPopupBottom, rvContainer, tvApptStatus,
          tvApptType);
    }
    // id holds the last id assigned before the break, which is always the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
