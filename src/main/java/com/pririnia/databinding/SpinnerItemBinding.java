/*
 * Binds the spinner_item layout, whose root is a single CustomTextView, and exposes that root as
 * txtAddNewContact. Both inflate overloads end in bind, which casts the root directly, so a root
 * of any other type fails with ClassCastException rather than a missing-view error.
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

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView txtAddNewContact;

  private SpinnerItemBinding(@NonNull CustomTextView rootView,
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
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching happens below, and only if
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTextView txtAddNewContact = (CustomTextView) rootView;

    // rootView and txtAddNewContact hold the same object, so getRoot and the field are
    // interchangeable.
    return new SpinnerItemBinding((CustomTextView) rootView, txtAddNewContact);
  }
}
