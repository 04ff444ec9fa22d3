/*
 * Binds spinner_pharmacy_item, whose root is one CustomTextView exposed as txtAddNewContact. The
 * one-argument inflate delegates with no parent and no attaching; the three-argument one inflates,
 * optionally adds the view to parent, then calls bind.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class SpinnerPharmacyItemBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView txtAddNewContact;

  private SpinnerPharmacyItemBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView txtAddNewContact) {
    this.rootView = rootView;
    this.txtAddNewContact = txtAddNewContact;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPharmacyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPharmacyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_pharmacy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPharmacyItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with an NPE named "rootView" before the cast; the cast then
    // throws ClassCastException if the root is not a CustomTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTextView txtAddNewContact = (CustomTextView) rootView;

    // The same view fills both fields.
    return new SpinnerPharmacyItemBinding((CustomTextView) rootView, txtAddNewContact);
  }
}
