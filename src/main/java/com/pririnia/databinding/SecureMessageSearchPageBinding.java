/*
 * Binds the views of the secure_message_search_page layout to typed public fields, so callers
 * reach them without their own id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child by id in a fixed order, wraps each included
 * sub-layout in its own binding, and passes everything to the private constructor. bind throws as
 * soon as one required id is absent, so it never returns a binding with an unset field. The root
 * must be a RelativeLayout, because bind casts it twice.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class SecureMessageSearchPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnOk;

  @NonNull
  public final CustomClearableEditText edtPharmacyName;

  @NonNull
  public final CustomClearableEditText edtStaffSearch;

  /**
   * Sub-binding built by IncludeSearchRxBinding.bind over the included view during this class's
   * bind.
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
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final SearchPharmacyDetailPageBinding layoutSMRXDetail;

  @NonNull
  public final LinearLayout llRxDetailView;

  @NonNull
  public final LinearLayout llSearchViewContainer;

  @NonNull
  public final ProgressBar pbRxMessaging;

  /**
   * Not looked up by id: bind stores the root view itself here, so rlParent and getRoot() give the
   * same RelativeLayout.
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
   * Private, so the only shown caller is bind, and every argument has passed its null check before
   * it arrives.
   */
  private SecureMessageSearchPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnOk,
      @NonNull CustomClearableEditText edtPharmacyName,
      @NonNull CustomClearableEditText edtStaffSearch,
      @NonNull IncludeSearchRxBinding inSearchCountryState,
      @NonNull ToolbarBinding includetoolbar, @NonNull CustomTextView labelOnBehalfOf,
      @NonNull CustomTextView labelTo, @NonNull EmptyViewBinding layoutEmptyView,
      @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull SearchPharmacyDetailPageBinding layoutSMRXDetail,
      @NonNull LinearLayout llRxDetailView, @NonNull LinearLayout llSearchViewContainer,
      @NonNull ProgressBar pbRxMessaging, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlPharmacySearch, @NonNull RelativeLayout rlStaffSearch,
      @NonNull RecyclerView rvPharmacistList, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnOk = btnOk;
    this.edtPharmacyName = edtPharmacyName;
    this.edtStaffSearch = edtStaffSearch;
    this.inSearchCountryState = inSearchCountryState;
    this.includetoolbar = includetoolbar;
    this.labelOnBehalfOf = labelOnBehalfOf;
    this.labelTo = labelTo;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutRetry = layoutRetry;
    this.layoutSMRXDetail = layoutSMRXDetail;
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

  @NonNull
  public static SecureMessageSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecureMessageSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so the returned view is always the layout's own
    // root, which bind needs. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.secure_message_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static SecureMessageSearchPageBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which names it in the exception.
    int id;
    // Ids are checked in declaration order; if two views are missing, only the first appears in
    // the exception (for example btnOk before labelTo), and later lookups never run.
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

      id = R.id.edtPharmacyName;
      CustomClearableEditText edtPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (edtPharmacyName == null) {
        break missingId;
      }

      id = R.id.edtStaffSearch;
      CustomClearableEditText edtStaffSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffSearch == null) {
        break missingId;
      }

      id = R.id.inSearchCountryState;
      // Included layouts are found as plain Views and then wrapped; any exception from
      // IncludeSearchRxBinding.bind propagates out of this method uncaught.
      View inSearchCountryState = ViewBindings.findChildViewById(rootView, id);
      if (inSearchCountryState == null) {
        break missingId;
      }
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

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.layoutSMRXDetail;
      View layoutSMRXDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSMRXDetail == null) {
        break missingId;
      }
      SearchPharmacyDetailPageBinding binding_layoutSMRXDetail = SearchPharmacyDetailPageBinding.bind(layoutSMRXDetail);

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

      // No null check is needed because the value is the non-null root itself. A root that is not
      // a RelativeLayout throws ClassCastException here rather than the missing-view exception.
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

      // Reached only when every lookup above returned non-null. The argument list must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile while silently mixing up fields.
      return new SecureMessageSearchPageBinding((RelativeLayout) rootView, appBarLayout, btnOk,
          edtPharmacyName, edtStaffSearch, binding_inSearchCountryState, binding_includetoolbar,
          labelOnBehalfOf, labelTo, binding_layoutEmptyView, binding_layoutRetry,
          binding_layoutSMRXDetail, llRxDetailView, llSearchViewContainer, pbRxMessaging, rlParent,
          rlPharmacySearch, rlStaffSearch, rvPharmacistList, top);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.pririnia:id/btnOk" for a missing
    // btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent id is reported as a NullPointerException; this line runs only after a break
    // from the labelled block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
