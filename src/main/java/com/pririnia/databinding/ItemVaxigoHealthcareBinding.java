/*
 * Binds the share-with row layout, whose RelativeLayout root doubles as rlShareWith and which
 * holds one required checkbox; the inflate overloads build the layout and call bind, which returns
 * the holder or throws naming the missing checkbox id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class ItemVaxigoHealthcareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final RelativeLayout rlShareWith;

  private ItemVaxigoHealthcareBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull RelativeLayout rlShareWith) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.rlShareWith = rlShareWith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVaxigoHealthcareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaxigoHealthcareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so parent only supplies LayoutParams;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_vaxigo_healthcare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaxigoHealthcareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbChecked;
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so rlShareWith and getRoot() are the same view; a
      // root that is not a RelativeLayout throws ClassCastException, but only after cbChecked was
      // found.
      RelativeLayout rlShareWith = (RelativeLayout) rootView;

      return new ItemVaxigoHealthcareBinding((RelativeLayout) rootView, cbChecked, rlShareWith);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
