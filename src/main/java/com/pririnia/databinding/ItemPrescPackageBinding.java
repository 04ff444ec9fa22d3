/*
 * Binds R.layout.item_presc_package, a LinearLayout root with a RadioGroup and a text view, to
 * final fields. The inflate overloads inflate the layout and call bind. bind needs both children
 * present and otherwise throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemPrescPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgSelectMedication;

  @NonNull
  public final CustomTextView tvMedicationType;

  private ItemPrescPackageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgSelectMedication, @NonNull CustomTextView tvMedicationType) {
    this.rootView = rootView;
    this.rgSelectMedication = rgSelectMedication;
    this.tvMedicationType = tvMedicationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; addView does the
    // attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_presc_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescPackageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rgSelectMedication;
      // rgSelectMedication is checked first, so if both children were missing, only its ID would
      // appear in the message.
      RadioGroup rgSelectMedication = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectMedication == null) {
        break missingId;
      }

      id = R.id.tvMedicationType;
      CustomTextView tvMedicationType = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationType == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after both lookups succeed, so a wrong root type
      // throws ClassCastException only when both children exist.
      return new ItemPrescPackageBinding((LinearLayout) rootView, rgSelectMedication,
          tvMedicationType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
