/*
 * Binds the item_header_vaxigo_dose layout, which is a single CustomTextView and nothing else.
 * inflate creates that view, attaching it only on request, and bind wraps it with no child
 * lookups, so the root and txtHeader are the same object.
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

public final class ItemHeaderVaxigoDoseBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  /**
   * Identical to rootView; both fields point at the one inflated text view.
   */
  @NonNull
  public final CustomTextView txtHeader;

  private ItemHeaderVaxigoDoseBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView txtHeader) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderVaxigoDoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderVaxigoDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_vaxigo_dose, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderVaxigoDoseBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since the cast below would let null through to both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root view is of any other type.
    CustomTextView txtHeader = (CustomTextView) rootView;

    return new ItemHeaderVaxigoDoseBinding((CustomTextView) rootView, txtHeader);
  }
}
