/*
 * Binds the item_assessment_survey layout to an object holding its ConstraintLayout root and nine
 * required descendants: a card, a constraint Group, two image views and five text views. The
 * inflate overloads produce the view tree and hand it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind fetches the descendants in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding has every field
 * non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemAssessmentSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvRowMain;

  /**
   * A ConstraintLayout Group is itself a View, which is why findChildViewById can return it like
   * the other children.
   */
  @NonNull
  public final Group groupOtherDetails;

  @NonNull
  public final CustomImageView ivBPhoto;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final CustomTextView tvRowAppointmentName;

  @NonNull
  public final CustomTextView tvRowDate;

  @NonNull
  public final CustomTextView tvRowDetail;

  @NonNull
  public final CustomTextView tvRowTitle;

  @NonNull
  public final CustomTextView tvRowView;

  private ItemAssessmentSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvRowMain, @NonNull Group groupOtherDetails,
      @NonNull CustomImageView ivBPhoto, @NonNull AppCompatImageView ivRightIcon,
      @NonNull CustomTextView tvRowAppointmentName, @NonNull CustomTextView tvRowDate,
      @NonNull CustomTextView tvRowDetail, @NonNull CustomTextView tvRowTitle,
      @NonNull CustomTextView tvRowView) {
    this.rootView = rootView;
    this.cvRowMain = cvRowMain;
    this.groupOtherDetails = groupOtherDetails;
    this.ivBPhoto = ivBPhoto;
    this.ivRightIcon = ivRightIcon;
    this.tvRowAppointmentName = tvRowAppointmentName;
    this.tvRowDate = tvRowDate;
    this.tvRowDetail = tvRowDetail;
    this.tvRowTitle = tvRowTitle;
    this.tvRowView = tvRowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and adding the view afterwards lets the parent supply
   * layout params. For that reason, attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemAssessmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assessment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentSurveyBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. It is assigned before each search, so after a break it
    // identifies the one that failed.
    int id;
    missingId: {
      id = R.id.cvRowMain;
      // Lookups search the descendants of rootView. If rootView is not a ViewGroup,
      // findChildViewById returns null and this first lookup already breaks out.
      CardView cvRowMain = ViewBindings.findChildViewById(rootView, id);
      if (cvRowMain == null) {
        break missingId;
      }

      id = R.id.groupOtherDetails;
      Group groupOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupOtherDetails == null) {
        break missingId;
      }

      id = R.id.ivBPhoto;
      CustomImageView ivBPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBPhoto == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      // Declared as AppCompatImageView rather than CustomImageView, so the view under this ID must
      // be an AppCompatImageView or a subclass of it, or the assignment throws ClassCastException.
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tvRowAppointmentName;
      CustomTextView tvRowAppointmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvRowAppointmentName == null) {
        break missingId;
      }

      id = R.id.tvRowDate;
      CustomTextView tvRowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRowDate == null) {
        break missingId;
      }

      id = R.id.tvRowDetail;
      CustomTextView tvRowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRowDetail == null) {
        break missingId;
      }

      id = R.id.tvRowTitle;
      CustomTextView tvRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRowTitle == null) {
        break missingId;
      }

      id = R.id.tvRowView;
      CustomTextView tvRowView = ViewBindings.findChildViewById(rootView, id);
      if (tvRowView == null) {
        break missingId;
      }

      // Runs only once all nine lookups have succeeded. The cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new ItemAssessmentSurveyBinding((ConstraintLayout) rootView, cvRowMain,
          groupOtherDetails, ivBPhoto, ivRightIcon, tvRowAppointmentName, tvRowDate, tvRowDetail,
          tvRowTitle, tvRowView);
    }
    // getResourceName renders the stored ID as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
