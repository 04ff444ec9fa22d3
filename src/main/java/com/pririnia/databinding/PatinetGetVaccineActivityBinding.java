/*
 * Turns the patinet_get_vaccine_activity layout into a typed object whose final fields hold each
 * required view, so callers skip repeated id lookups. Either inflate overload parses the layout
 * and hands the root to bind. Bind finds every id in a fixed order, stops at the first absent one
 * and throws an exception that names it. Two ids point at included layouts, and for those bind
 * wraps the found view in that layout's own binding instead of storing the raw view. Once built,
 * the object only hands out the views it was given and holds no other state.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class PatinetGetVaccineActivityBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the inflated root to RelativeLayout, so a different
   * root element type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnSend;

  @NonNull
  public final CustomButton btnSendLocation;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by id and
   * passes it to ItemPatientImmunizationBinding.bind.
   */
  @NonNull
  public final ItemPatientImmunizationBinding includeImmunizationRow;

  @NonNull
  public final LinearLayout includeRow;

  /**
   * Also a nested binding, built the same way from the included toolbar's root through
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSelectLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDataView;

  @NonNull
  public final RelativeLayout rlListData;

  @NonNull
  public final RelativeLayout rlSelectFacility;

  @NonNull
  public final AppCompatSpinner spnFacility;

  @NonNull
  public final CustomTextView tvDetailText;

  @NonNull
  public final CustomTextView tvImmunizationDetail;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView txtProviderLocationGroup;

  private PatinetGetVaccineActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSend,
      @NonNull CustomButton btnSendLocation,
      @NonNull ItemPatientImmunizationBinding includeImmunizationRow,
      @NonNull LinearLayout includeRow, @NonNull ToolbarBinding includetoolbar,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSelectLocation,
      @NonNull ProgressBar progressBar, @NonNull CustomRecyclerView recyclerView,
      @NonNull RelativeLayout rlDataView, @NonNull RelativeLayout rlListData,
      @NonNull RelativeLayout rlSelectFacility, @NonNull AppCompatSpinner spnFacility,
      @NonNull CustomTextView tvDetailText, @NonNull CustomTextView tvImmunizationDetail,
      @NonNull CustomTextView tvNoData, @NonNull CustomTextView txtProviderLocationGroup) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSend = btnSend;
    this.btnSendLocation = btnSendLocation;
    this.includeImmunizationRow = includeImmunizationRow;
    this.includeRow = includeRow;
    this.includetoolbar = includetoolbar;
    this.llMain = llMain;
    this.llSelectLocation = llSelectLocation;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlDataView = rlDataView;
    this.rlListData = rlListData;
    this.rlSelectFacility = rlSelectFacility;
    this.spnFacility = spnFacility;
    this.tvDetailText = tvDetailText;
    this.tvImmunizationDetail = tvImmunizationDetail;
    this.tvNoData = tvNoData;
    this.txtProviderLocationGroup = txtProviderLocationGroup;
  }

  /**
   * Returns the same root view that was passed to bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached and is not added anywhere, so the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static PatinetGetVaccineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatinetGetVaccineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout parameters, but attachToRoot is false. That makes
    // inflate return the layout's own root rather than the parent, which is the view bind needs to
    // search.
    View root = inflater.inflate(R.layout.patinet_get_vaccine_activity, parent, false);
    // Attaching is done here by hand instead; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated root: each required id is looked up under
   * rootView, and the include ids are wrapped in their own bindings before the constructor gets
   * all nineteen values.
   */
  @NonNull
  public static PatinetGetVaccineActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and falls to the throw below, skipping every later lookup, so
    // only the first missing id is reported; a successful pass returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the value is cast to the declared type on assignment; a
      // view of another type under this id throws ClassCastException instead of reaching the null
      // check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSend;
      CustomButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSendLocation;
      CustomButton btnSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLocation == null) {
        break missingId;
      }

      id = R.id.includeImmunizationRow;
      // Fetched as a plain View because only its nested binding is kept; the null check runs
      // first, so ItemPatientImmunizationBinding.bind only ever receives a view that was found.
      View includeImmunizationRow = ViewBindings.findChildViewById(rootView, id);
      if (includeImmunizationRow == null) {
        break missingId;
      }
      ItemPatientImmunizationBinding bindingIncludeImmunizationRow = ItemPatientImmunizationBinding.bind(includeImmunizationRow);

      id = R.id.includeRow;
      LinearLayout includeRow = ViewBindings.findChildViewById(rootView, id);
      if (includeRow == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding bindingIncludetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llSelectLocation;
      LinearLayout llSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDataView;
      RelativeLayout rlDataView = ViewBindings.findChildViewById(rootView, id);
      if (rlDataView == null) {
        break missingId;
      }

      id = R.id.rlListData;
      RelativeLayout rlListData = ViewBindings.findChildViewById(rootView, id);
      if (rlListData == null) {
        break missingId;
      }

      id = R.id.rlSelectFacility;
      RelativeLayout rlSelectFacility = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectFacility == null) {
        break missingId;
      }

      id = R.id.spnFacility;
      AppCompatSpinner spnFacility = ViewBindings.findChildViewById(rootView, id);
      if (spnFacility == null) {
        break missingId;
      }

      id = R.id.tvDetailText;
      CustomTextView tvDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailText == null) {
        break missingId;
      }

      id = R.id.tvImmunizationDetail;
      CustomTextView tvImmunizationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvImmunizationDetail == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txtProviderLocationGroup;
      CustomTextView txtProviderLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtProviderLocationGroup == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every field of the new object is
      // non-null.
      return new PatinetGetVaccineActivityBinding((RelativeLayout) rootView, appBarLayout, btnSend,
          btnSendLocation, bindingIncludeImmunizationRow, includeRow, bindingIncludetoolbar, llMain,
          llSelectLocation, progressBar, recyclerView, rlDataView, rlListData, rlSelectFacility,
          spnFacility, tvDetailText, tvImmunizationDetail, tvNoData, txtProviderLocationGroup);
    }
    // Here id holds the last value assigned before the break: if btnSend were absent, id is
    // R.id.btnSend and the message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
