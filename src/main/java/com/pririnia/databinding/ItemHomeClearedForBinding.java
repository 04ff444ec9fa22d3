/*
 * Inflates the item_home_cleared_for layout, or wraps a view already inflated from it, and exposes
 * its ConstraintLayout root and twenty-one child views as final typed fields. Both inflate
 * overloads lead into bind. bind looks each child up by id in a fixed order and calls the private
 * constructor only once all of them are found. A binding therefore either has every field filled
 * or is never created, because a missing id ends in an exception that names it. The object holds
 * no other state, so callers keep one per inflated view and read its fields directly.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.waveloading.HorizontalProgressView;

public final class ItemHomeClearedForBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout positioning helpers that draw nothing themselves.
   */
  @NonNull
  public final Barrier brFlightDate;

  @NonNull
  public final Barrier brTravelFromTo;

  @NonNull
  public final CardView cvClearedFor;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HorizontalProgressView horizontalProgressView;

  @NonNull
  public final CustomImageView ivArrow;

  @NonNull
  public final CustomImageView ivDocumentPhoto;

  @NonNull
  public final CustomImageView ivDone;

  @NonNull
  public final CustomTextView tvActiveExpire;

  @NonNull
  public final CustomTextView tvClearedFromTo;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDismiss;

  @NonNull
  public final CustomTextView tvFlight;

  @NonNull
  public final CustomTextView tvRowNoDataFound;

  @NonNull
  public final CustomTextView tvRowTitle;

  @NonNull
  public final CustomTextView tvTagDate;

  @NonNull
  public final CustomTextView tvTagFlight;

  @NonNull
  public final CustomTextView tvTravelFrom;

  @NonNull
  public final CustomTextView tvTravelTo;

  @NonNull
  public final CustomTextView tvValidFor;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, and only after each argument has been found, so every field stays
   * non-null for the life of the object. The parameter order must match the argument list in bind.
   */
  private ItemHomeClearedForBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brFlightDate, @NonNull Barrier brTravelFromTo, @NonNull CardView cvClearedFor,
      @NonNull Guideline guideline, @NonNull HorizontalProgressView horizontalProgressView,
      @NonNull CustomImageView ivArrow, @NonNull CustomImageView ivDocumentPhoto,
      @NonNull CustomImageView ivDone, @NonNull CustomTextView tvActiveExpire,
      @NonNull CustomTextView tvClearedFromTo, @NonNull CustomTextView tvDate,
      @NonNull CustomTextView tvDismiss, @NonNull CustomTextView tvFlight,
      @NonNull CustomTextView tvRowNoDataFound, @NonNull CustomTextView tvRowTitle,
      @NonNull CustomTextView tvTagDate, @NonNull CustomTextView tvTagFlight,
      @NonNull CustomTextView tvTravelFrom, @NonNull CustomTextView tvTravelTo,
      @NonNull CustomTextView tvValidFor, @NonNull View vDivider) {
    this.rootView = rootView;
    this.brFlightDate = brFlightDate;
    this.brTravelFromTo = brTravelFromTo;
    this.cvClearedFor = cvClearedFor;
    this.guideline = guideline;
    this.horizontalProgressView = horizontalProgressView;
    this.ivArrow = ivArrow;
    this.ivDocumentPhoto = ivDocumentPhoto;
    this.ivDone = ivDone;
    this.tvActiveExpire = tvActiveExpire;
    this.tvClearedFromTo = tvClearedFromTo;
    this.tvDate = tvDate;
    this.tvDismiss = tvDismiss;
    this.tvFlight = tvFlight;
    this.tvRowNoDataFound = tvRowNoDataFound;
    this.tvRowTitle = tvRowTitle;
    this.tvTagDate = tvTagDate;
    this.tvTagFlight = tvTagFlight;
    this.tvTravelFrom = tvTravelFrom;
    this.tvTravelTo = tvTravelTo;
    this.tvValidFor = tvValidFor;
    this.vDivider = vDivider;
  }

  /**
   * Returns the stored root without inflating again, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params from the root's layout_width and
   * layout_height. The view gets params only when some parent adds it later.
   */
  @NonNull
  public static ItemHomeClearedForBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClearedForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type apply to the root. Attach is always false here, so
    // the addView below is the one place the view joins the parent. If attachToParent is true and
    // parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_cleared_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookup and validation is left to bind; inflate adds no checks of its own.
    return bind(root);
  }

  @NonNull
  public static ItemHomeClearedForBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below, keeping the id of the first missing view.
    int id;
    // Lookups run top to bottom. For example, if brFlightDate is found but brTravelFromTo is not,
    // id holds R.id.brTravelFromTo when the block exits, and no later view is searched.
    missingId: {
      id = R.id.brFlightDate;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // type when assigned, so a view with this id but a different class throws ClassCastException
      // before the null check is reached.
      Barrier brFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (brFlightDate == null) {
        break missingId;
      }

      id = R.id.brTravelFromTo;
      Barrier brTravelFromTo = ViewBindings.findChildViewById(rootView, id);
      if (brTravelFromTo == null) {
        break missingId;
      }

      id = R.id.cvClearedFor;
      CardView cvClearedFor = ViewBindings.findChildViewById(rootView, id);
      if (cvClearedFor == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.horizontalProgressView;
      HorizontalProgressView horizontalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      CustomImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDocumentPhoto;
      CustomImageView ivDocumentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentPhoto == null) {
        break missingId;
      }

      id = R.id.ivDone;
      CustomImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.tvActiveExpire;
      CustomTextView tvActiveExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveExpire == null) {
        break missingId;
      }

      id = R.id.tvClearedFromTo;
      CustomTextView tvClearedFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvClearedFromTo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      CustomTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvFlight;
      CustomTextView tvFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlight == null) {
        break missingId;
      }

      id = R.id.tvRowNoDataFound;
      CustomTextView tvRowNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvRowNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvRowTitle;
      CustomTextView tvRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRowTitle == null) {
        break missingId;
      }

      id = R.id.tvTagDate;
      CustomTextView tvTagDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDate == null) {
        break missingId;
      }

      id = R.id.tvTagFlight;
      CustomTextView tvTagFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvTagFlight == null) {
        break missingId;
      }

      id = R.id.tvTravelFrom;
      CustomTextView tvTravelFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelFrom == null) {
        break missingId;
      }

      id = R.id.tvTravelTo;
      CustomTextView tvTravelTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTo == null) {
        break missingId;
      }

      id = R.id.tvValidFor;
      CustomTextView tvValidFor = ViewBindings.findChildViewById(rootView, id);
      if (tvValidFor == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast requires the layout root to be
      // a ConstraintLayout, otherwise it throws ClassCastException.
      return new ItemHomeClearedForBinding((ConstraintLayout) rootView, brFlightDate,
          brTravelFromTo, cvClearedFor, guideline, horizontalProgressView, ivArrow,
          ivDocumentPhoto, ivDone, tvActiveExpire, tvClearedFromTo, tvDate, tvDismiss, tvFlight,
          tvRowNoDataFound, tvRowTitle, tvTagDate, tvTagFlight, tvTravelFrom, tvTravelTo,
          tvValidFor, vDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that handles a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
