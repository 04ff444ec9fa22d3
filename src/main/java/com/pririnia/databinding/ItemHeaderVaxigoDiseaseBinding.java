/*
 * Binds the item_header_vaxigo_disease layout, whose root is itself a CustomTextView, so the
 * binding has no children to look up. inflate builds the view and bind wraps it, exposing that one
 * view as both the root and tvData.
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

public final class ItemHeaderVaxigoDiseaseBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CustomTextView tvData;

  private ItemHeaderVaxigoDiseaseBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView tvData) {
    this.rootView = rootView;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderVaxigoDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderVaxigoDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_vaxigo_disease, parent, false);
    // parent must be non-null here, since the inflated view is attached to it by addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderVaxigoDiseaseBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java; without it, a null root
    // would reach the constructor and both fields would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CustomTextView.
    CustomTextView tvData = (CustomTextView) rootView;

    return new ItemHeaderVaxigoDiseaseBinding((CustomTextView) rootView, tvData);
  }
}
