/*
 * Wraps the item_add_dose_time layout in an object that holds its LinearLayout root and two
 * required children: an edit field and a text view. Callers either inflate the layout through one
 * of the inflate overloads, which end in bind, or pass an existing view straight to bind. bind
 * checks each child in turn and throws if one is absent, so a returned binding has no null field.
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
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

public final class ItemAddDoseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText edtDoseTime;

  @NonNull
  public final CustomTextView tvDoseTime;

  private ItemAddDoseTimeBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText edtDoseTime,
      @NonNull CustomTextView tvDoseTime) {
    this.rootView = rootView;
    this.edtDoseTime = edtDoseTime;
    this.tvDoseTime = tvDoseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDoseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDoseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params and the
    // attaching happens below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_add_dose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDoseTimeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the last lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.edtDoseTime;
      CustomEditText edtDoseTime = ViewBindings.findChildViewById(rootView, id);
      if (edtDoseTime == null) {
        break missingId;
      }

      id = R.id.tvDoseTime;
      CustomTextView tvDoseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDoseTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemAddDoseTimeBinding((LinearLayout) rootView, edtDoseTime, tvDoseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
