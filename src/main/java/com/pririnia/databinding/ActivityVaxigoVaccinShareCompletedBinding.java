/*
 * Holds typed references to the views of the activity_vaxigo_vaccin_share_completed layout: a
 * LinearLayout root, three CustomButtons and three CustomTextViews. Callers either call inflate,
 * which builds the view tree and hands it to bind, or pass an already inflated tree straight to
 * bind. The constructor is private and only bind calls it, after every child lookup has succeeded,
 * so any instance returned has all six child fields set.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;

public final class ActivityVaxigoVaccinShareCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnAddNewRecord;

  @NonNull
  public final CustomButton btnBookVaccineAppt;

  @NonNull
  public final CustomButton btnDigitiseRecord;

  @NonNull
  public final CustomTextView tvHeaderLabel;

  @NonNull
  public final CustomTextView tvSharedUserName;

  @NonNull
  public final CustomTextView tvSubHeader;

  /**
   * Only reached from bind, once each of the six lookups has returned a non-null view.
   */
  private ActivityVaxigoVaccinShareCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnAddNewRecord, @NonNull CustomButton btnBookVaccineAppt,
      @NonNull CustomButton btnDigitiseRecord, @NonNull CustomTextView tvHeaderLabel,
      @NonNull CustomTextView tvSharedUserName, @NonNull CustomTextView tvSubHeader) {
    this.rootView = rootView;
    this.btnAddNewRecord = btnAddNewRecord;
    this.btnBookVaccineAppt = btnBookVaccineAppt;
    this.btnDigitiseRecord = btnDigitiseRecord;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvSharedUserName = tvSharedUserName;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaxigoVaccinShareCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached, so the caller must place getRoot()
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaxigoVaccinShareCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params here;
    // attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_vaxigo_vaccin_share_completed, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaxigoVaccinShareCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the return, and id
    // still holds the ID that failed. Lookups run in field order, so if both btnAddNewRecord and
    // tvSubHeader are absent, only btnAddNewRecord is reported.
    missingId: {
      id = R.id.btnAddNewRecord;
      CustomButton btnAddNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewRecord == null) {
        break missingId;
      }

      id = R.id.btnBookVaccineAppt;
      CustomButton btnBookVaccineAppt = ViewBindings.findChildViewById(rootView, id);
      if (btnBookVaccineAppt == null) {
        break missingId;
      }

      id = R.id.btnDigitiseRecord;
      CustomButton btnDigitiseRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnDigitiseRecord == null) {
        break missingId;
      }

      id = R.id.tvHeaderLabel;
      CustomTextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tvSharedUserName;
      CustomTextView tvSharedUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedUserName == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      CustomTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVaxigoVaccinShareCompletedBinding((LinearLayout) rootView,
          btnAddNewRecord, btnBookVaccineAppt, btnDigitiseRecord, tvHeaderLabel, tvSharedUserName,
          tvSubHeader);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its
    // "package:type/name" form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
