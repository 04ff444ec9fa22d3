/*
 * Binds a layout whose root is a LinearLayout holding one required CheckBox. Both inflate
 * overloads end in bind. bind looks the CheckBox up beneath the root and either builds the binding
 * or throws a NullPointerException that names the missing ID.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class LayoutCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAlert;

  private LayoutCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAlert) {
    this.rootView = rootView;
    this.cbAlert = cbAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout parameters for the root. Attaching is
    // done in the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.cbAlert;
      CheckBox cbAlert = ViewBindings.findChildViewById(rootView, id);
      if (cbAlert == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new LayoutCheckboxBinding((LinearLayout) rootView, cbAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
