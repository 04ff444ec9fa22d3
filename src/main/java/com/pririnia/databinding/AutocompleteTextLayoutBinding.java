/*
 * Binds the autocomplete_text_layout layout, a RelativeLayout holding an AutoCompleteTextView and
 * a search image, to typed fields. inflate builds the tree and passes its root to bind. bind
 * checks edtAutoComplete and then imgSearch, throwing NullPointerException that names the first
 * one absent, so a returned binding has both fields set.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

public final class AutocompleteTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView edtAutoComplete;

  @NonNull
  public final CustomImageView imgSearch;

  private AutocompleteTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView edtAutoComplete, @NonNull CustomImageView imgSearch) {
    this.rootView = rootView;
    this.edtAutoComplete = edtAutoComplete;
    this.imgSearch = imgSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.autocomplete_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edtAutoComplete;
      // The found view is assigned straight to AutoCompleteTextView; a view with this id but
      // another class fails with ClassCastException rather than being reported as missing.
      AutoCompleteTextView edtAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (edtAutoComplete == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      CustomImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // Only reached once both lookups returned non-null views.
      return new AutocompleteTextLayoutBinding((RelativeLayout) rootView, edtAutoComplete,
          imgSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
