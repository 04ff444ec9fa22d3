/*
 * Inflates or binds the item_spinner_view layout, whose root is itself a CustomTextView. There is
 * no child lookup: bind only checks for null, casts the root, and stores it as both the root and
 * textView. Inflation works as in the other bindings, inflating unattached and then adding to the
 * parent when asked.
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

public final class ItemSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView textView;

  private ItemSpinnerViewBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated CustomTextView itself, which is why attachToRoot is false here and
    // addView runs afterwards.
    View root = inflater.inflate(R.layout.item_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a CustomTextView; textView and
    // rootView end up as the same object.
    CustomTextView textView = (CustomTextView) rootView;

    return new ItemSpinnerViewBinding((CustomTextView) rootView, textView);
  }
}
