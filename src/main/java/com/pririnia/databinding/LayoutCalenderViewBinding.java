/*
 * Gives typed access to the eleven child views of the layout_calender_view layout under a
 * ConstraintLayout root. Both inflate methods hand the inflated tree to bind, which checks each id
 * in field order and creates the binding only when all are present. Otherwise bind throws with the
 * first missing id's resource name. Instances come only from bind, so each field is set once and
 * never null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class LayoutCalenderViewBinding implements ViewBinding {
  /**
   * rootView is the view passed to bind after a cast to ConstraintLayout; getRoot returns it as
   * is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the platform android.widget.CalendarView, and the lookup must find a view of that
   * class or a subclass.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cvCalanderView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivProviderSearch;

  @NonNull
  public final LinearLayout llCalendarView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView txtDateCalendar;

  /**
   * Because this field is typed as plain View, any view class carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View vAptApplyLocationFilter;

  /**
   * Only bind calls this constructor, after every lookup has produced a view.
   */
  private LayoutCalenderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull CardView cvCalanderView,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull ImageView ivProviderSearch,
      @NonNull LinearLayout llCalendarView, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDateContainer, @NonNull CustomTextView tvDate,
      @NonNull CustomTextView txtDateCalendar, @NonNull View vAptApplyLocationFilter) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cvCalanderView = cvCalanderView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivProviderSearch = ivProviderSearch;
    this.llCalendarView = llCalendarView;
    this.llDate = llDate;
    this.llDateContainer = llDateContainer;
    this.tvDate = tvDate;
    this.txtDateCalendar = txtDateCalendar;
    this.vAptApplyLocationFilter = vAptApplyLocationFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its XML layout_ attributes get no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root is returned even when a parent is given; the parent
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_calender_view, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalenderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported. For example, if both ivNext and tvDate
      // are missing, id still holds R.id.ivNext when the block exits.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cvCalanderView;
      CardView cvCalanderView = ViewBindings.findChildViewById(rootView, id);
      if (cvCalanderView == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivProviderSearch;
      ImageView ivProviderSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderSearch == null) {
        break missingId;
      }

      id = R.id.llCalendarView;
      LinearLayout llCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarView == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llDateContainer;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.txtDateCalendar;
      CustomTextView txtDateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCalendar == null) {
        break missingId;
      }

      id = R.id.vAptApplyLocationFilter;
      // This is the last check. Its failure leaves id set to R.id.vAptApplyLocationFilter.
      View vAptApplyLocationFilter = ViewBindings.findChildViewById(rootView, id);
      if (vAptApplyLocationFilter == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutCalenderViewBinding((ConstraintLayout) rootView, calendarView, cvCalanderView,
          ivNext, ivPrevious, ivProviderSearch, llCalendarView, llDate, llDateContainer, tvDate,
          txtDateCalendar, vAptApplyLocationFilter);
    }
    // The numeric id is resolved to a readable name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
