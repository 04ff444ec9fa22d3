/*
 * Inflates or binds the item_spinner_country_view layout and keeps typed references to its
 * RelativeLayout root, one CustomImageView and two CustomTextViews. Each inflate overload ends in
 * bind. bind looks up the children in a fixed order and stops at the first that is missing,
 * throwing a NullPointerException that names that id. The private constructor keeps the static
 * factories as the only way to build an instance.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemSpinnerCountryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivCountry;

  @NonNull
  public final RelativeLayout rlMainBg;

  @NonNull
  public final CustomTextView txtCountryName;

  @NonNull
  public final CustomTextView txtRowTitle;

  private ItemSpinnerCountryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivCountry, @NonNull RelativeLayout rlMainBg,
      @NonNull CustomTextView txtCountryName, @NonNull CustomTextView txtRowTitle) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.rlMainBg = rlMainBg;
    this.txtCountryName = txtCountryName;
    this.txtRowTitle = txtRowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCountryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCountryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means bind receives the layout's
    // root, not the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spinner_country_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCountryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run ivCountry, txtCountryName, txtRowTitle in that order; if both ivCountry and
      // txtRowTitle are missing, only ivCountry is reported.
      id = R.id.ivCountry;
      CustomImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // rlMainBg is not looked up: it is the root itself, so rlMainBg and rootView refer to the
      // same RelativeLayout, and a root of another type throws ClassCastException.
      RelativeLayout rlMainBg = (RelativeLayout) rootView;

      id = R.id.txtCountryName;
      CustomTextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txtRowTitle;
      CustomTextView txtRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRowTitle == null) {
        break missingId;
      }

      return new ItemSpinnerCountryViewBinding((RelativeLayout) rootView, ivCountry, rlMainBg,
          txtCountryName, txtRowTitle);
    }
    // id still holds the last id assigned before the break, which is the one whose view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
