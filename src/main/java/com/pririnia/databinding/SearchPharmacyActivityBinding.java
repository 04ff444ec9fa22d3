/*
 * Binds the search_pharmacy_activity layout, which has four included sub-layouts each wrapped in
 * its own binding: inSearchCountryState, includetoolbar, layoutEmptyView and layoutRetry. inflate
 * builds the tree detached from parent, optionally attaches it and passes the root to bind. bind
 * checks each id in order, binds each include as soon as it is found, and constructs the instance
 * only after every view is present. The first missing id ends the method with a
 * NullPointerException that names it, while a nested bind can throw its own error first for a view
 * missing inside an include.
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

public final class SearchPharmacyActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnTransferRx;

  @NonNull
  public final CustomClearableEditText edtPharmacyName;

  /**
   * An include held as IncludeSearchRxBinding, so views inside it are reached through that
   * binding's fields.
   */
  @NonNull
  public final IncludeSearchRxBinding inSearchCountryState;

  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final CustomTextView labelTo;

  @NonNull
  public final EmptyViewBinding layoutEmptyView;

  /**
   * Bound with RetryDataFetchBinding, so this include's root is reachable both as
   * layoutRetry.getRoot() and as layoutRetry.rlRetry, the same RelativeLayout.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llSearchViewContainer;

  @NonNull
  public final ProgressBar pbRxMessaging;

  @NonNull
  public final RelativeLayout rlPharmacySearch;

  @NonNull
  public final RecyclerView rvPharmacistList;

  /**
   * Looked up last, so its absence is reported only when every earlier id was found.
   */
  @NonNull
  public final LinearLayout top;

  /**
   * Private, so only bind creates instances, after all thirteen child references and the root have
   * been resolved; nothing here is checked again.
   */
  private SearchPharmacyActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnTransferRx,
      @NonNull CustomClearableEditText edtPharmacyName,
      @NonNull IncludeSearchRxBinding inSearchCountryState,
      @NonNull ToolbarBinding includetoolbar, @NonNull CustomTextView labelTo,
      @NonNull EmptyViewBinding layoutEmptyView, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull LinearLayout llSearchViewContainer, @NonNull ProgressBar pbRxMessaging,
      @NonNull RelativeLayout rlPharmacySearch, @NonNull RecyclerView rvPharmacistList,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnTransferRx = btnTransferRx;
    this.edtPharmacyName = edtPharmacyName;
    this.inSearchCountryState = inSearchCountryState;
    this.includetoolbar = includetoolbar;
    this.labelTo = labelTo;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutRetry = layoutRetry;
    this.llSearchViewContainer = llSearchViewContainer;
    this.pbRxMessaging = pbRxMessaging;
    this.rlPharmacySearch = rlPharmacySearch;
    this.rvPharmacistList = rvPharmacistList;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPharmacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPharmacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which requires a non-null
    // parent; this keeps the returned root as the layout's own root for bind.
    View root = inflater.inflate(R.layout.search_pharmacy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null the break leaves id
   * pointing at exactly that view for the message below.
   */
  @NonNull
  public static SearchPharmacyActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnTransferRx;
      CustomButton btnTransferRx = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferRx == null) {
        break missingId;
      }

      id = R.id.edtPharmacyName;
      CustomClearableEditText edtPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (edtPharmacyName == null) {
        break missingId;
      }

      id = R.id.inSearchCountryState;
      View inSearchCountryState = ViewBindings.findChildViewById(rootView, id);
      if (inSearchCountryState == null) {
        break missingId;
      }
      // IncludeSearchRxBinding.bind runs its own lookups inside this include right away, so an
      // error there surfaces before includetoolbar or any later id here is checked.
      IncludeSearchRxBinding binding_inSearchCountryState = IncludeSearchRxBinding.bind(inSearchCountryState);

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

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
      // RetryDataFetchBinding.bind casts this view to RelativeLayout and searches for btnRetry
      // below it; an include with another root type throws ClassCastException here rather than the
      // NullPointerException below.
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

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

      id = R.id.rlPharmacySearch;
      RelativeLayout rlPharmacySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlPharmacySearch == null) {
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

      // Reached only after all lookups and nested binds succeeded; the cast to RelativeLayout is
      // the last check on the tree.
      return new SearchPharmacyActivityBinding((RelativeLayout) rootView, appBarLayout,
          btnTransferRx, edtPharmacyName, binding_inSearchCountryState, binding_includetoolbar,
          labelTo, binding_layoutEmptyView, binding_layoutRetry, llSearchViewContainer,
          pbRxMessaging, rlPharmacySearch, rvPharmacistList, top);
    }
    // getResourceName gives the package:type/entry form, so a missing top view produces a message
    // ending in id/top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
