/*
 * Wraps a layout whose root is itself a CustomExpandableList, so the binding holds just that one
 * view and looks up no children. inflate builds the view and bind casts it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnia.R;
import com.pririnia.view.CustomExpandableList;

public final class ItemExpandableLvBinding implements ViewBinding {
  @NonNull
  private final CustomExpandableList rootView;

  private ItemExpandableLvBinding(@NonNull CustomExpandableList rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomExpandableList getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, attaching is done separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expandable_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableLvBinding bind(@NonNull View rootView) {
    // A null argument is rejected by name here, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other class fails this cast with ClassCastException; nothing else is
    // checked.
    return new ItemExpandableLvBinding((CustomExpandableList) rootView);
  }
}
