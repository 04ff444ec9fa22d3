/*
 * Inflates or binds the item_spinner_multiline_view layout, whose LinearLayout root must contain a
 * CustomTextView with id textView. Both inflate overloads go through bind, which throws a
 * NullPointerException naming the id when the child is missing. The constructor is private, so the
 * static factories are the only way in.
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
import com.pririnia.view.CustomTextView;

public final class ItemSpinnerMultilineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView textView;

  private ItemSpinnerMultilineViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerMultilineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerMultilineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: bind must see the inflated root, and addView attaches
    // it afterwards only when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_spinner_multiline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerMultilineViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      // The child is found by id anywhere under the root, so the layout may nest it; a view of
      // another class under that id fails at this assignment.
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new ItemSpinnerMultilineViewBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
