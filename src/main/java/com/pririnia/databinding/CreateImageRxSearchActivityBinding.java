/*
 * Wraps the inflated create_image_rx_search_activity layout, whose root must be a RelativeLayout,
 * and exposes each required descendant view as a final field. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every view by id in a fixed order, binds the
 * seven included sub-layouts through their own binding classes, and passes everything to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, so a returned binding never holds a null field.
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
 * Holds references only: it creates no views of its own and keeps no state beyond the views
 * captured when bind ran.
 */
public final class CreateImageRxSearchActivityBinding implements ViewBinding {
/**
 * The layout's root, the same object bind received and cast; getRoot returns it.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final CustomButton btnOk;

@NonNull
public final CustomClearableEditText edtStaffSearch;

@NonNull
public final CustomClearableEditText etImagingName;

@NonNull
public final FrameLayout flImageRxInsuranceDetails;

@NonNull
public final FrameLayout flImageRxStudy;

/**
 * Fields typed as other binding classes wrap included layouts. bind finds each include's root by
 * id and delegates to that class's bind, which checks the views inside it.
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
public final ImageRxDetailPageBinding layoutImgRxDetailPage;

@NonNull
public final LabRxInsuranceDetailsBinding layoutInsuranceDetails;

@NonNull
public final RetryDataFetchBinding layoutRetry;

@NonNull
public final ImageRxTestFragmentBinding layoutRxTestFragment;

@NonNull
public final LinearLayout llRxDetailView;

@NonNull
public final LinearLayout llSearchViewContainer;

@NonNull
public final ProgressBar pbRxMessaging;

/**
 * Not looked up by id: bind assigns the root itself here, so rlParent and getRoot() are one
 * object.
 */
@NonNull
public final RelativeLayout rlParent;

@NonNull
public final RelativeLayout rlPharmacySearch;

@NonNull
public final RelativeLayout rlStaffSearch;

@NonNull
public final RecyclerView rvPharmacistList;

@NonNull
public final LinearLayout top;

/**
 * Private, so instances come only from bind, which has already null-checked every argument; the
 * constructor only stores them.
 */
private CreateImageRxSearchActivityBinding(@NonNull RelativeLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnOk,
        @NonNull CustomClearableEditText edtStaffSearch,
        @NonNull CustomClearableEditText etImagingName,
        @NonNull FrameLayout flImageRxInsuranceDetails, @NonNull FrameLayout flImageRxStudy,
        @NonNull IncludeSearchRxBinding inSearchCountryState, @NonNull ToolbarBinding includetoolbar,
        @NonNull CustomTextView labelOnBehalfOf, @NonNull CustomTextView labelTo,
        @NonNull EmptyViewBinding layoutEmptyView,
        @NonNull ImageRxDetailPageBinding layoutImgRxDetailPage,
        @NonNull LabRxInsuranceDetailsBinding layoutInsuranceDetails,
        @NonNull RetryDataFetchBinding layoutRetry,
        @NonNull ImageRxTestFragmentBinding layoutRxTestFragment,
        @NonNull LinearLayout llRxDetailView, @NonNull LinearLayout llSearchViewContainer,
        @NonNull ProgressBar pbRxMessaging, @NonNull RelativeLayout rlParent,
        @NonNull RelativeLayout rlPharmacySearch, @NonNull RelativeLayout rlStaffSearch,
        @NonNull RecyclerView rvPharmacistList, @NonNull LinearLayout top) {
  this.rootView = rootView;
  this.appBarLayout = appBarLayout;
  this.btnOk = btnOk;
  this.edtStaffSearch = edtStaffSearch;
  this.etImagingName = etImagingName;
  this.flImageRxInsuranceDetails = flImageRxInsuranceDetails;
  this.flImageRxStudy = flImageRxStudy;
  this.inSearchCountryState = inSearchCountryState;
  this.includetoolbar = includetoolbar;
  this.labelOnBehalfOf = labelOnBehalfOf;
  this.labelTo = labelTo;
  this.layoutEmptyView = layoutEmptyView;
  this.layoutImgRxDetailPage = layoutImgRxDetailPage;
  this.layoutInsuranceDetails = layoutInsuranceDetails;
  this.layoutRetry = layoutRetry;
  this.layoutRxTestFragment = layoutRxTestFragment;
  this.llRxDetailView = llRxDetailView;
  this.llSearchViewContainer = llSearchViewContainer;
  this.pbRxMessaging = pbRxMessaging;
  this.rlParent = rlParent;
  this.rlPharmacySearch = rlPharmacySearch;
  this.rlStaffSearch = rlStaffSearch;
  this.rvPharmacistList = rvPharmacistList;
  this.top = top;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the root's layout_* attributes from the XML are not resolved against
 * any container; use the three-argument form when the target parent is known.
 */
@NonNull
public static CreateImageRxSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static CreateImageRxSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passes parent so the root gets LayoutParams that fit it, but never lets the inflater attach.
  // With attach set to true, LayoutInflater returns the parent instead of the new root, and bind
  // needs the root.
  View root = inflater.inflate(R.layout.create_image_rx_search_activity, parent, false);
  // Attaching happens by hand after inflation; a true flag with a null parent throws on addView,
  // so attachToParent requires a parent.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * rootView must be a RelativeLayout inflated from this layout, or the casts below throw
 * ClassCastException.
 */
@NonNull
public static CreateImageRxSearchActivityBinding bind(@NonNull View rootView) {
  // On the first missing view, break out with its id still held in "id".
  int id;
  // Each step stores the id before its lookup, so when a check breaks out of this block the code
  // after it still knows which view was absent. For example, if appBarLayout is found but btnOk is
  // not, the second check breaks with id equal to R.id.btnOk and no later lookup runs.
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

    id = R.id.edtStaffSearch;
    CustomClearableEditText edtStaffSearch = ViewBindings.findChildViewById(rootView, id);
    if (edtStaffSearch == null) {
      break missingId;
    }

    id = R.id.etImagingName;
    CustomClearableEditText etImagingName = ViewBindings.findChildViewById(rootView, id);
    if (etImagingName == null) {
      break missingId;
    }

    id = R.id.flImageRxInsuranceDetails;
    FrameLayout flImageRxInsuranceDetails = ViewBindings.findChildViewById(rootView, id);
    if (flImageRxInsuranceDetails == null) {
      break missingId;
    }

    id = R.id.flImageRxStudy;
    FrameLayout flImageRxStudy = ViewBindings.findChildViewById(rootView, id);
    if (flImageRxStudy == null) {
      break missingId;
    }

    id = R.id.inSearchCountryState;
    View inSearchCountryState = ViewBindings.findChildViewById(rootView, id);
    if (inSearchCountryState == null) {
      break missingId;
    }
    // Only the include's root is checked here; IncludeSearchRxBinding.bind then does its own
    // lookups and may throw for a view missing inside the included layout.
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

    id = R.id.layoutImgRxDetailPage;
    View layoutImgRxDetailPage = ViewBindings.findChildViewById(rootView, id);
    if (layoutImgRxDetailPage == null) {
      break missingId;
    }
    ImageRxDetailPageBinding binding_layoutImgRxDetailPage = ImageRxDetailPageBinding.bind(layoutImgRxDetailPage);

    id = R.id.layoutInsuranceDetails;
    View layoutInsuranceDetails = ViewBindings.findChildViewById(rootView, id);
    if (layoutInsuranceDetails == null) {
      break missingId;
    }
    LabRxInsuranceDetailsBinding binding_layoutInsuranceDetails = LabRxInsuranceDetailsBinding.bind(layoutInsuranceDetails);

    id = R.id.layoutRetry;
    View layoutRetry = ViewBindings.findChildViewById(rootView, id);
    if (layoutRetry == null) {
      break missingId;
    }
    RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

    id = R.id.layoutRxTestFragment;
    View layoutRxTestFragment = ViewBindings.findChildViewById(rootView, id);
    if (layoutRxTestFragment == null) {
      break missingId;
    }
    ImageRxTestFragmentBinding binding_layoutRxTestFragment = ImageRxTestFragmentBinding.bind(layoutRxTestFragment);

    id = R.id.llRxDetailView;
    LinearLayout llRxDetailView = ViewBindings.findChildViewById(rootView, id);
    if (llRxDetailView == null) {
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

    // The root cannot be missing, so this step sets no id and has no null check; id keeps
    // R.id.pbRxMessaging until the next lookup overwrites it.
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

    id = R.id.top;
    LinearLayout top = ViewBindings.findChildViewById(rootView, id);
    if (top == null) {
      break missingId;
    }

    // Reached only when every lookup succeeded. The argument order must match the constructor's
    // parameters exactly, since neighbours often share a type and a swap would still compile.
    return new CreateImageRxSearchActivityBinding((RelativeLayout) rootView, appBarLayout, btnOk,
        edtStaffSearch, etImagingName, flImageRxInsuranceDetails, flImageRxStudy,
        binding_inSearchCountryState, binding_includetoolbar, labelOnBehalfOf, labelTo,
        binding_layoutEmptyView, binding_layoutImgRxDetailPage, binding_layoutInsuranceDetails,
        binding_layoutRetry, binding_layoutRxTestFragment, llRxDetailView, llSearchViewContainer,
        pbRxMessaging, rlParent, rlPharmacySearch, rlStaffSearch, rvPharmacistList, top);
  }
  // Turns the numeric id into its full resource name so the message says which view is missing,
  // such as the btnOk entry in the case traced above.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
