/*
 * Binds R.layout.item_patient_immunization, a CardView root holding a RelativeLayout and four text
 * views, to final fields. The inflate overloads create the view and delegate to bind. bind casts
 * the root to CardView and looks up the five children in order. It returns a fully populated
 * binding or throws a NullPointerException naming the first absent ID.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemPatientImmunizationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout rvRowMain;

  @NonNull
  public final CustomTextView tvRow1;

  @NonNull
  public final CustomTextView tvRow2;

  @NonNull
  public final CustomTextView tvRow3;

  @NonNull
  public final CustomTextView tvRow4;

  private ItemPatientImmunizationBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout rvRowMain, @NonNull CustomTextView tvRow1,
      @NonNull CustomTextView tvRow2, @NonNull CustomTextView tvRow3,
      @NonNull CustomTextView tvRow4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rvRowMain = rvRowMain;
    this.tvRow1 = tvRow1;
    this.tvRow2 = tvRow2;
    this.tvRow3 = tvRow3;
    this.tvRow4 = tvRow4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientImmunizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientImmunizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only contributes layout params; when
    // attachToParent is true, the view is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_patient_immunization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientImmunizationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a CardView throws ClassCastException
      // before any missing-view check.
      CardView cardView = (CardView) rootView;

      id = R.id.rvRowMain;
      RelativeLayout rvRowMain = ViewBindings.findChildViewById(rootView, id);
      if (rvRowMain == null) {
        break missingId;
      }

      id = R.id.tvRow1;
      // The rows are found in order from tvRow1 to tvRow4; if tvRow3 is absent, id is R.id.tvRow3
      // at the break, and tvRow4 is not searched.
      CustomTextView tvRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow1 == null) {
        break missingId;
      }

      id = R.id.tvRow2;
      CustomTextView tvRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow2 == null) {
        break missingId;
      }

      id = R.id.tvRow3;
      CustomTextView tvRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow3 == null) {
        break missingId;
      }

      id = R.id.tvRow4;
      CustomTextView tvRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRow4 == null) {
        break missingId;
      }

      return new ItemPatientImmunizationBinding((CardView) rootView, cardView, rvRowMain, tvRow1,
          tvRow2, tvRow3, tvRow4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
