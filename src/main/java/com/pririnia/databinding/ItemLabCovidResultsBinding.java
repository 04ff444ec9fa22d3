/*
 * Binds the item_lab_covid_results layout to twelve typed child-view fields, so callers reach them
 * without repeated findViewById. The two inflate overloads build the tree and delegate to bind.
 * bind checks each child in field order, stops at the first one that is absent, and calls the
 * private constructor only on full success. A binding is thus always complete, and its references
 * do not change after construction.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemLabCovidResultsBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it, and every field refers
   * to a view beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTest;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final CustomImageView ivViewPdf;

  @NonNull
  public final CustomImageView ivViewRx;

  @NonNull
  public final CustomTextView tvLabName;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvResultAcknowledge;

  @NonNull
  public final CustomTextView tvRowDate;

  @NonNull
  public final CustomTextView tvTestResult;

  @NonNull
  public final CustomTextView tvTestTitle;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, and only after every argument was found, so all fields hold views that
   * were found.
   */
  private ItemLabCovidResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTest, @NonNull AppCompatImageView ivCalendar,
      @NonNull AppCompatImageView ivRightIcon, @NonNull CustomImageView ivViewPdf,
      @NonNull CustomImageView ivViewRx, @NonNull CustomTextView tvLabName,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvResultAcknowledge,
      @NonNull CustomTextView tvRowDate, @NonNull CustomTextView tvTestResult,
      @NonNull CustomTextView tvTestTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvTest = cvTest;
    this.ivCalendar = ivCalendar;
    this.ivRightIcon = ivRightIcon;
    this.ivViewPdf = ivViewPdf;
    this.ivViewRx = ivViewRx;
    this.tvLabName = tvLabName;
    this.tvName = tvName;
    this.tvResultAcknowledge = tvResultAcknowledge;
    this.tvRowDate = tvRowDate;
    this.tvTestResult = tvTestResult;
    this.tvTestTitle = tvTestTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabCovidResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller must add the root to
    // a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabCovidResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from attaching, so the root is attached at most once, by the
    // addView below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_lab_covid_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabCovidResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned just before each search, so the break leaves the missing ID in it. For
    // example, with tvRowDate absent, the eight views before it are found, id becomes
    // R.id.tvRowDate, the lookup returns null, and tvTestResult, tvTestTitle and vDivider are
    // never searched.
    missingId: {
      id = R.id.cvTest;
      // The search covers descendants of rootView but not rootView itself. For a root that is not
      // a ViewGroup it returns null, so binding fails on cvTest.
      CardView cvTest = ViewBindings.findChildViewById(rootView, id);
      if (cvTest == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivViewPdf;
      CustomImageView ivViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPdf == null) {
        break missingId;
      }

      id = R.id.ivViewRx;
      CustomImageView ivViewRx = ViewBindings.findChildViewById(rootView, id);
      if (ivViewRx == null) {
        break missingId;
      }

      id = R.id.tvLabName;
      CustomTextView tvLabName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabName == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResultAcknowledge;
      CustomTextView tvResultAcknowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAcknowledge == null) {
        break missingId;
      }

      id = R.id.tvRowDate;
      CustomTextView tvRowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRowDate == null) {
        break missingId;
      }

      id = R.id.tvTestResult;
      CustomTextView tvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      CustomTextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast is done only here, after all twelve lookups, so a ViewGroup root of another class
      // throws ClassCastException instead of the missing-view exception.
      return new ItemLabCovidResultsBinding((ConstraintLayout) rootView, cvTest, ivCalendar,
          ivRightIcon, ivViewPdf, ivViewRx, tvLabName, tvName, tvResultAcknowledge, tvRowDate,
          tvTestResult, tvTestTitle, vDivider);
    }
    // The message carries the resource name rather than the int ID. For example, a missing
    // tvRowDate is reported as com.pririnia:id/tvRowDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller receives a binding with absent views. Only
    // the first missing view is reported, even if others are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
