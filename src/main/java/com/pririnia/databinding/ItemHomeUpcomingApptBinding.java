/*
 * Binds the item_home_upcoming_appt layout to seventeen typed child-view fields: a card, an image
 * view, eleven text views and four plain views. inflate builds the tree, optionally attaches it,
 * and delegates to bind, which is also the entry point for a tree inflated elsewhere. bind looks
 * the children up one by one and either returns a complete binding or throws on the first missing
 * one, so no field is ever null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemHomeUpcomingApptBinding implements ViewBinding {
  /**
   * Holds the same object bind received, typed as ConstraintLayout. It is the value getRoot
   * returns, and every field refers to a view beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAppointment;

  @NonNull
  public final CustomImageView ivVideoCall;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDayName;

  @NonNull
  public final CustomTextView tvDetailAppt;

  @NonNull
  public final CustomTextView tvFillIntakeForm;

  @NonNull
  public final CustomTextView tvJoinCall;

  @NonNull
  public final CustomTextView tvMonthName;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvReschedule;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitleAppt;

  @NonNull
  public final CustomTextView tvView;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already been checked against null.
   */
  private ItemHomeUpcomingApptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAppointment, @NonNull CustomImageView ivVideoCall,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvDayName,
      @NonNull CustomTextView tvDetailAppt, @NonNull CustomTextView tvFillIntakeForm,
      @NonNull CustomTextView tvJoinCall, @NonNull CustomTextView tvMonthName,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvReschedule,
      @NonNull CustomTextView tvTime, @NonNull CustomTextView tvTitleAppt,
      @NonNull CustomTextView tvView, @NonNull View vDivider, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.cvAppointment = cvAppointment;
    this.ivVideoCall = ivVideoCall;
    this.tvDate = tvDate;
    this.tvDayName = tvDayName;
    this.tvDetailAppt = tvDetailAppt;
    this.tvFillIntakeForm = tvFillIntakeForm;
    this.tvJoinCall = tvJoinCall;
    this.tvMonthName = tvMonthName;
    this.tvName = tvName;
    this.tvReschedule = tvReschedule;
    this.tvTime = tvTime;
    this.tvTitleAppt = tvTitleAppt;
    this.tvView = tvView;
    this.vDivider = vDivider;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUpcomingApptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent; the root's layout_ attributes then have nothing
    // to produce layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUpcomingApptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching is done separately below.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_upcoming_appt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUpcomingApptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten with the next ID before each search, so when a lookup returns null the
    // break carries out the ID that failed, and later views are not searched. For example, if
    // every view before tvJoinCall exists but tvJoinCall does not, id is R.id.tvJoinCall on exit
    // and tvMonthName through vLine3 are skipped.
    missingId: {
      id = R.id.cvAppointment;
      // Each child of rootView is searched in turn with findViewById, so if an ID appears in more
      // than one place, the match in the earliest child subtree is returned. A rootView that is
      // not a ViewGroup yields null here, and binding fails on cvAppointment.
      CardView cvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (cvAppointment == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      CustomImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      CustomTextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvDetailAppt;
      CustomTextView tvDetailAppt = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAppt == null) {
        break missingId;
      }

      id = R.id.tvFillIntakeForm;
      CustomTextView tvFillIntakeForm = ViewBindings.findChildViewById(rootView, id);
      if (tvFillIntakeForm == null) {
        break missingId;
      }

      id = R.id.tvJoinCall;
      CustomTextView tvJoinCall = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCall == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      CustomTextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReschedule;
      CustomTextView tvReschedule = ViewBindings.findChildViewById(rootView, id);
      if (tvReschedule == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleAppt;
      CustomTextView tvTitleAppt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAppt == null) {
        break missingId;
      }

      id = R.id.tvView;
      CustomTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast then throws ClassCastException
      // if the root is a ViewGroup of another type.
      return new ItemHomeUpcomingApptBinding((ConstraintLayout) rootView, cvAppointment, ivVideoCall,
          tvDate, tvDayName, tvDetailAppt, tvFillIntakeForm, tvJoinCall, tvMonthName, tvName,
          tvReschedule, tvTime, tvTitleAppt, tvView, vDivider, vLine1, vLine2, vLine3);
    }
    // getResourceName turns the int ID into a readable name for the message, for example
    // com.pririnia:id/tvJoinCall rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a fully populated binding or this exception, never a binding with
    // views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
