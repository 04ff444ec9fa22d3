/*
 * Wraps the inflated create_lab_rx_search_activity layout, whose root must be a RelativeLayout,
 * and exposes each required descendant view as a final field. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each view by id in a fixed order, binds the
 * seven included sub-layouts through their own binding classes, and calls the private constructor.
 * The first failed lookup ends bind with a NullPointerException naming that id, so a binding that
 * is returned never holds a null field.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A holder of view references only; it builds no views and keeps no state other than what bind
 * captured.
 */
public final class CreateLabRxSearchActivityBinding implements ViewBinding {
/**
 * Root of the inflated layout, the very view bind was given; getRoot hands it back.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final CustomButton btnOk;

@NonNull
public final CustomClearableEditText edtLabName;

@NonNull
public final CustomClearableEditText edtStaffSearch;

@NonNull
public final FrameLayout flLabRxInsuranceDetails;

@NonNull
public final FrameLayout flLabRxTest;

/**
 * Binding-typed fields stand for included layouts. bind locates each include's root by id and
 * calls that class's bind, which performs the lookups inside the include.
 */
@NonNull
public final IncludeSearchRxBinding inSearchCountryState;

@NonNull
public final ToolbarBinding includetoolbar;

@NonNull
public final CustomTextView labelOnBehalfOf;

@NonNull
public final CustomTextView labelTo;

@NonNull
public final EmptyViewBinding layoutEmptyView;

@NonNull
public final LabRxDetailPageBinding layoutLabRxDetail;

@NonNull
public final LabRxInsuranceDetailsBinding layoutLabRxInsuranceDetail;

@NonNull
public final LabRxTestFragmentBinding layoutLabRxTestFragment;

@NonNull
public final RetryDataFetchBinding layoutRetry;

@NonNull
public final LinearLayout llRxDetailView;

@NonNull
public final LinearLayout llSearchTopLabrx;

@NonNull
public final LinearLayout llSearchViewContainer;

@NonNull
public final ProgressBar pbRxMessaging;

/**
 * Set from the root itself rather than found by id, so it is the same object as getRoot().
 */
@NonNull
public final RelativeLayout rlParent;

@NonNull
public final RelativeLayout rlPharmacySearch;

@NonNull
public final RelativeLayout rlStaffSearch;

@NonNull
public final RecyclerView rvPharmacistList;

/**
 * Private so that only bind builds instances, after it has null-checked every argument; the
 * constructor just stores them.
 */
private CreateLabRxSearchActivityBinding(@NonNull RelativeLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnOk,
        @NonNull CustomClearableEditText edtLabName,
        @NonNull CustomClearableEditText edtStaffSearch,
        @NonNull FrameLayout flLabRxInsuranceDetails, @NonNull FrameLayout flLabRxTest,
        @NonNull IncludeSearchRxBinding inSearchCountryState, @NonNull ToolbarBinding includetoolbar,
        @NonNull CustomTextView labelOnBehalfOf, @NonNull CustomTextView labelTo,
        @NonNull EmptyViewBinding layoutEmptyView, @NonNull LabRxDetailPageBinding layoutLabRxDetail,
        @NonNull LabRxInsuranceDetailsBinding layoutLabRxInsuranceDetail,
        @NonNull LabRxTestFragmentBinding layoutLabRxTestFragment,
        @NonNull RetryDataFetchBinding layoutRetry, @NonNull LinearLayout llRxDetailView,
        @NonNull LinearLayout llSearchTopLabrx, @NonNull LinearLayout llSearchViewContainer,
        @NonNull ProgressBar pbRxMessaging, @NonNull RelativeLayout rlParent,
        @NonNull RelativeLayout rlPharmacySearch, @NonNull RelativeLayout rlStaffSearch,
        @NonNull RecyclerView rvPharmacistList) {
  this.rootView = rootView;
  this.appBarLayout = appBarLayout;
  this.btnOk = btnOk;
  this.edtLabName = edtLabName;
  this.edtStaffSearch = edtStaffSearch;
  this.flLabRxInsuranceDetails = flLabRxInsuranceDetails;
  this.flLabRxTest = flLabRxTest;
  this.inSearchCountryState = inSearchCountryState;
  this.includetoolbar = includetoolbar;
  this.labelOnBehalfOf = labelOnBehalfOf;
  this.labelTo = labelTo;
  this.layoutEmptyView = layoutEmptyView;
  this.layoutLabRxDetail = layoutLabRxDetail;
  this.layoutLabRxInsuranceDetail = layoutLabRxInsuranceDetail;
  this.layoutLabRxTestFragment = layoutLabRxTestFragment;
  this.layoutRetry = layoutRetry;
  this.llRxDetailView = llRxDetailView;
  this.llSearchTopLabrx = llSearchTopLabrx;
  this.llSearchViewContainer = llSearchViewContainer;
  this.pbRxMessaging = pbRxMessaging;
  this.rlParent = rlParent;
  this.rlPharmacySearch = rlPharmacySearch;
  this.rlStaffSearch = rlStaffSearch;
  this.rvPharmacistList = rvPharmacistList;
}

/**
 * Returns the layout root stored by the constructor, suitable for setContentView or for adding to
 * a container.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * With a null parent, the root's layout_* attributes from the XML are not applied to any
 * container; prefer the three-argument form when the parent is known.
 */
@NonNull
public static CreateLabRxSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static CreateLabRxSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent is passed only so the root gets matching LayoutParams. Attaching here would make
  // LayoutInflater return the parent rather than the new root, which bind could not use.
  View root = inflater.inflate(R.layout.create_lab_rx_search_activity, parent, false);
  // The root is attached manually after inflation; true with a null parent throws on addView, so
  // that combination needs a real parent.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * rootView must be a RelativeLayout built from this layout; otherwise the casts to RelativeLayout
 * below throw ClassCastException.
 */
@NonNull
public static CreateLabRxSearchActivityBinding bind(@NonNull View rootView) {
  // On the first missing view, break out with its id still held in "id".
  int id;
  // The id is stored before each lookup, so a break leaves it naming the view that was not found.
  // For example, if appBarLayout and btnOk exist but edtLabName does not, the third check breaks
  // with id equal to R.id.edtLabName and later lookups are skipped.
  missingId: {
    id = R.id.appBarLayout;
    AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
    if (appBarLayout == null) {
      break missingId;
    }

    id = R.id.btnOk;
    CustomButton btnOk = ViewBindings.findChildViewById(rootView, id);
    if (btnOk == null) {
      break missingId;
    }

    id = R.id.edtLabName;
    CustomClearableEditText edtLabName = ViewBindings.findChildViewById(rootView, id);
    if (edtLabName == null) {
      break missingId;
    }

    id = R.id.edtStaffSearch;
    CustomClearableEditText edtStaffSearch = ViewBindings.findChildViewById(rootView, id);
    if (edtStaffSearch == null) {
      break missingId;
    }

    id = R.id.flLabRxInsuranceDetails;
    FrameLayout flLabRxInsuranceDetails = ViewBindings.findChildViewById(rootView, id);
    if (flLabRxInsuranceDetails == null) {
      break missingId;
    }

    id = R.id.flLabRxTest;
    FrameLayout flLabRxTest = ViewBindings.findChildViewById(rootView, id);
    if (flLabRxTest == null) {
      break missingId;
    }

    id = R.id.inSearchCountryState;
    View inSearchCountryState = ViewBindings.findChildViewById(rootView, id);
    if (inSearchCountryState == null) {
      break missingId;
    }
    // Only the include's root is checked here; IncludeSearchRxBinding.bind then looks up its own
    // children and can throw for one missing inside the include.
    IncludeSearchRxBinding binding_inSearchCountryState = IncludeSearchRxBinding.bind(inSearchCountryState);

    id = R.id.includetoolbar;
    View includetoolbar = ViewBindings.findChildViewById(rootView, id);
    if (includetoolbar == null) {
      break missingId;
    }
    ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

    id = R.id.labelOnBehalfOf;
    CustomTextView labelOnBehalfOf = ViewBindings.findChildViewById(rootView, id);
    if (labelOnBehalfOf == null) {
      break missingId;
    }

    id = R.id.labelTo;
    CustomTextView labelTo = ViewBindings.findChildViewById(rootView, id);
    if (labelTo == null) {
      break missingId;
    }

    id = R.id.layoutEmptyView;
    View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
    if (layoutEmptyView == null) {
      break missingId;
    }
    EmptyViewBinding binding_layoutEmptyView = EmptyViewBinding.bind(layoutEmptyView);

    id = R.id.layoutLabRxDetail;
    View layoutLabRxDetail = ViewBindings.findChildViewById(rootView, id);
    if (layoutLabRxDetail == null) {
      break missingId;
    }
    LabRxDetailPageBinding binding_layoutLabRxDetail = LabRxDetailPageBinding.bind(layoutLabRxDetail);

    id = R.id.layoutLabRxInsuranceDetail;
    View layoutLabRxInsuranceDetail = ViewBindings.findChildViewById(rootView, id);
    if (layoutLabRxInsuranceDetail == null) {
      break missingId;
    }
    LabRxInsuranceDetailsBinding binding_layoutLabRxInsuranceDetail = LabRxInsuranceDetailsBinding.bind(layoutLabRxInsuranceDetail);

    id = R.id.layoutLabRxTestFragment;
    View layoutLabRxTestFragment = ViewBindings.findChildViewById(rootView, id);
    if (layoutLabRxTestFragment == null) {
      break missingId;
    }
    LabRxTestFragmentBinding binding_layoutLabRxTestFragment = LabRxTestFragmentBinding.bind(layoutLabRxTestFragment);

    id = R.id.layoutRetry;
    View layoutRetry = ViewBindings.findChildViewById(rootView, id);
    if (layoutRetry == null) {
      break missingId;
    }
    RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

    id = R.id.llRxDetailView;
    LinearLayout llRxDetailView = ViewBindings.findChildViewById(rootView, id);
    if (llRxDetailView == null) {
      break missingId;
    }

    id = R.id.llSearchTopLabrx;
    LinearLayout llSearchTopLabrx = ViewBindings.findChildViewById(rootView, id);
    if (llSearchTopLabrx == null) {
      break missingId;
    }

    id = R.id.llSearchViewContainer;
    LinearLayout llSearchViewContainer = ViewBindings.findChildViewById(rootView, id);
    if (llSearchViewContainer == null) {
      break missingId;
    }

    id = R.id.pbRxMessaging;
    ProgressBar pbRxMessaging = ViewBindings.findChildViewById(rootView, id);
    if (pbRxMessaging == null) {
      break missingId;
    }

    // The root can never be absent, so there is no id assignment or null check; id keeps
    // R.id.pbRxMessaging until the next step replaces it.
    RelativeLayout rlParent = (RelativeLayout) rootView;

    id = R.id.rlPharmacySearch;
    RelativeLayout rlPharmacySearch = ViewBindings.findChildViewById(rootView, id);
    if (rlPharmacySearch == null) {
      break missingId;
    }

    id = R.id.rlStaffSearch;
    RelativeLayout rlStaffSearch = ViewBindings.findChildViewById(rootView, id);
    if (rlStaffSearch == null) {
      break missingId;
    }

    id = R.id.rvPharmacistList;
    RecyclerView rvPharmacistList = ViewBindings.findChildViewById(rootView, id);
    if (rvPharmacistList == null) {
      break missingId;
    }

    // Reached only after every lookup succeeded. The arguments must follow the constructor's
    // parameter order exactly; several adjacent ones share a type, so a swap would still compile.
    return new CreateLabRxSearchActivityBinding((RelativeLayout) rootView, appBarLayout, btnOk,
        edtLabName, edtStaffSearch, flLabRxInsuranceDetails, flLabRxTest,
        binding_inSearchCountryState, binding_includetoolbar, labelOnBehalfOf, labelTo,
        binding_layoutEmptyView, binding_layoutLabRxDetail, binding_layoutLabRxInsuranceDetail,
        binding_layoutLabRxTestFragment, binding_layoutRetry, llRxDetailView, llSearchTopLabrx,
        llSearchViewContainer, pbRxMessaging, rlParent, rlPharmacySearch, rlStaffSearch,
        rvPharmacistList);
  }
  // Resolves the numeric id to its full resource name so the message identifies the missing view,
  // such as the edtLabName entry in the case traced above.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
