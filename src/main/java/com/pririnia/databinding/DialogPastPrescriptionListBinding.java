/*
 * Binds the views of layout dialog_past_prescription_list, whose RelativeLayout root also fills
 * the rlPastPrescriptionContainer field, and exposes nine further child views, among them a
 * CustomRecyclerView and a CustomButton. Callers either use inflate, which inflates the layout and
 * passes the root to bind, or call bind on a root they already have. bind resolves the children in
 * a fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Because rootView and
 * rlPastPrescriptionContainer are one object, changes through either affect the same view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class DialogPastPrescriptionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnDone;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llTopTab;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * This is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlPastPrescriptionContainer;

  @NonNull
  public final CustomRecyclerView rvStatusList;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final CustomTextView tvActiveMedications;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView tvPastRx;

  /**
   * The constructor is private, so only bind creates instances, after checking every child.
   */
  private DialogPastPrescriptionListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnDone, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llTopTab, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlPastPrescriptionContainer,
      @NonNull CustomRecyclerView rvStatusList, @NonNull CustomTextView toolbarTitle,
      @NonNull CustomTextView tvActiveMedications, @NonNull CustomTextView tvNoData,
      @NonNull CustomTextView tvPastRx) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivClose = ivClose;
    this.llTopTab = llTopTab;
    this.rlHeader = rlHeader;
    this.rlPastPrescriptionContainer = rlPastPrescriptionContainer;
    this.rvStatusList = rvStatusList;
    this.toolbarTitle = toolbarTitle;
    this.tvActiveMedications = tvActiveMedications;
    this.tvNoData = tvNoData;
    this.tvPastRx = tvPastRx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPastPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPastPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false, so the inflated root, not the parent, reaches bind; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_past_prescription_list, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPastPrescriptionListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup below breaks here, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.btnDone;
      CustomButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTopTab;
      LinearLayout llTopTab = ViewBindings.findChildViewById(rootView, id);
      if (llTopTab == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root carries this id, so it is cast from rootView rather than looked up, and a root of
      // another type throws ClassCastException. id is left unchanged here, which is harmless
      // because the next lookup reassigns it before it can fail.
      RelativeLayout rlPastPrescriptionContainer = (RelativeLayout) rootView;

      id = R.id.rvStatusList;
      CustomRecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      // The layout id toolbar_title maps to the field toolbarTitle.
      id = R.id.toolbar_title;
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvActiveMedications;
      CustomTextView tvActiveMedications = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveMedications == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvPastRx;
      CustomTextView tvPastRx = ViewBindings.findChildViewById(rootView, id);
      if (tvPastRx == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so it and
      // rlPastPrescriptionContainer hold one object.
      return new DialogPastPrescriptionListBinding((RelativeLayout) rootView, btnDone, ivClose,
          llTopTab, rlHeader, rlPastPrescriptionContainer, rvStatusList, toolbarTitle,
          tvActiveMedications, tvNoData, tvPastRx);
    }
    // For example, with btnDone through tvActiveMedications found but tvNoData absent, id equals
    // R.id.tvNoData, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
