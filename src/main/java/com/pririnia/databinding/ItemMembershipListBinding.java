/*
 * Binds the views of a membership list row built from R.layout.item_membership_list, whose root is
 * a RelativeLayout. inflate builds the row, and bind looks up each required child by id. If a
 * child is missing, bind throws a NullPointerException naming it; otherwise it hands all the found
 * views to the private constructor. The resulting binding never changes.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemMembershipListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so a different root type
   * raises ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the root, this card is a descendant found by id, so it is a separate view inside the
   * RelativeLayout.
   */
  @NonNull
  public final CardView cardViewApptContainer;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivBusinessLogo;

  @NonNull
  public final ImageView ivPatient;

  @NonNull
  public final ImageView ivProgram;

  @NonNull
  public final ImageView ivSignUpDate;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvBusinessTitle;

  @NonNull
  public final CustomTextView tvPatientMembers;

  @NonNull
  public final CustomTextView tvPatientName;

  @NonNull
  public final CustomTextView tvProgramName;

  @NonNull
  public final CustomTextView tvSignupDate;

  @NonNull
  public final CustomTextView tvViewProgram;

  /**
   * The constructor only stores references; every null check has already happened in bind.
   */
  private ItemMembershipListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewApptContainer, @NonNull ImageView ivAmount,
      @NonNull ImageView ivBusinessLogo, @NonNull ImageView ivPatient,
      @NonNull ImageView ivProgram, @NonNull ImageView ivSignUpDate,
      @NonNull CustomTextView tvAmount, @NonNull CustomTextView tvBusinessTitle,
      @NonNull CustomTextView tvPatientMembers, @NonNull CustomTextView tvPatientName,
      @NonNull CustomTextView tvProgramName, @NonNull CustomTextView tvSignupDate,
      @NonNull CustomTextView tvViewProgram) {
    this.rootView = rootView;
    this.cardViewApptContainer = cardViewApptContainer;
    this.ivAmount = ivAmount;
    this.ivBusinessLogo = ivBusinessLogo;
    this.ivPatient = ivPatient;
    this.ivProgram = ivProgram;
    this.ivSignUpDate = ivSignUpDate;
    this.tvAmount = tvAmount;
    this.tvBusinessTitle = tvBusinessTitle;
    this.tvPatientMembers = tvPatientMembers;
    this.tvPatientName = tvPatientName;
    this.tvProgramName = tvProgramName;
    this.tvSignupDate = tvSignupDate;
    this.tvViewProgram = tvViewProgram;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row; parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_membership_list, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The row is already added to parent before bind runs, so a missing-view exception leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static ItemMembershipListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    // The lookups run from cardViewApptContainer down to tvViewProgram. If, say, ivPatient and
    // tvAmount are both absent, the break happens at ivPatient, and only that id is reported.
    missingId: {
      id = R.id.cardViewApptContainer;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its result is cast to the declared type, so a view of a different class under the id
      // raises ClassCastException.
      CardView cardViewApptContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewApptContainer == null) {
        break missingId;
      }

      id = R.id.ivAmount;
      ImageView ivAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount == null) {
        break missingId;
      }

      id = R.id.ivBusinessLogo;
      ImageView ivBusinessLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessLogo == null) {
        break missingId;
      }

      id = R.id.ivPatient;
      ImageView ivPatient = ViewBindings.findChildViewById(rootView, id);
      if (ivPatient == null) {
        break missingId;
      }

      id = R.id.ivProgram;
      ImageView ivProgram = ViewBindings.findChildViewById(rootView, id);
      if (ivProgram == null) {
        break missingId;
      }

      id = R.id.ivSignUpDate;
      ImageView ivSignUpDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpDate == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      CustomTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBusinessTitle;
      CustomTextView tvBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTitle == null) {
        break missingId;
      }

      id = R.id.tvPatientMembers;
      CustomTextView tvPatientMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientMembers == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      CustomTextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      CustomTextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvSignupDate;
      CustomTextView tvSignupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupDate == null) {
        break missingId;
      }

      id = R.id.tvViewProgram;
      CustomTextView tvViewProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProgram == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups found a view, so each argument is
      // non-null.
      return new ItemMembershipListBinding((RelativeLayout) rootView, cardViewApptContainer,
          ivAmount, ivBusinessLogo, ivPatient, ivProgram, ivSignUpDate, tvAmount, tvBusinessTitle,
          tvPatientMembers, tvPatientName, tvProgramName, tvSignupDate, tvViewProgram);
    }
    // This line runs only after a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
