/*
 * Binds a search panel with a search button, a city input, several text views and a
 * RelativeLayout, all under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which looks up six children by ID in field order. bind returns only when all six are found.
 * Otherwise it throws with the resource name of the first absent one, and the later ones are not
 * checked.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

public final class IncludeSearchRxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSearch;

  @NonNull
  public final CustomEditText edtCity;

  @NonNull
  public final CustomTextView edtSearchState;

  @NonNull
  public final CustomTextView labelOr;

  /**
   * A child found by ID, distinct from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout rlSearchStateCity;

  /**
   * Like edtSearchState, this is declared as CustomTextView, so the view with this ID in the
   * layout must be of that class or a subclass of it.
   */
  @NonNull
  public final CustomTextView spCountry;

  private IncludeSearchRxBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnSearch,
      @NonNull CustomEditText edtCity, @NonNull CustomTextView edtSearchState,
      @NonNull CustomTextView labelOr, @NonNull RelativeLayout rlSearchStateCity,
      @NonNull CustomTextView spCountry) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtCity = edtCity;
    this.edtSearchState = edtSearchState;
    this.labelOr = labelOr;
    this.rlSearchStateCity = rlSearchStateCity;
    this.spCountry = spCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchRxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_search_rx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchRxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; for example, if edtCity and labelOr are both missing, edtCity
      // is reported and labelOr is never searched for.
      id = R.id.btnSearch;
      CustomButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtCity;
      CustomEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtSearchState;
      CustomTextView edtSearchState = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchState == null) {
        break missingId;
      }

      id = R.id.labelOr;
      CustomTextView labelOr = ViewBindings.findChildViewById(rootView, id);
      if (labelOr == null) {
        break missingId;
      }

      id = R.id.rlSearchStateCity;
      RelativeLayout rlSearchStateCity = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchStateCity == null) {
        break missingId;
      }

      id = R.id.spCountry;
      CustomTextView spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup's null case has already left the
      // block.
      return new IncludeSearchRxBinding((LinearLayout) rootView, btnSearch, edtCity, edtSearchState,
          labelOr, rlSearchStateCity, spCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
