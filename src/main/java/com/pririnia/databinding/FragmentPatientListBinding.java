/*
 * Holds typed references to the child views of the fragment_patient_list layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind finds each child by ID
 * in a fixed order and calls the private constructor once all of them are found; otherwise it
 * throws, naming the first missing ID. Two children, layoutEmptyView and layoutRetry, are exposed
 * not as views but as binding objects of their own, built by passing each found view to
 * MainEmptyViewBinding.bind and RetryDataFetchBinding.bind.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentPatientListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnScanKiosk;

  @NonNull
  public final CustomButton btnScanQRCode;

  @NonNull
  public final FloatingActionButton fabAddPatient;

  @NonNull
  public final CustomImageView ivNoAccess;

  /**
   * A nested binding, not a View, so the included layout's views are reached through this object's
   * fields.
   */
  @NonNull
  public final MainEmptyViewBinding layoutEmptyView;

  /**
   * Also a nested binding; the retry layout's views are reached through it, not through
   * findViewById on this root.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCovidCredentialsNoAccess;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final CustomRecyclerView rvPatientProfile;

  /**
   * The AppCompat SearchView, not android.widget.SearchView, so listeners and casts must use the
   * androidx type.
   */
  @NonNull
  public final SearchView svPatient;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvNoAccess;

  @NonNull
  public final CustomTextView tvNoAccessDetail;

  /**
   * Private; bind is its only caller and supplies the two nested bindings already built.
   */
  private FragmentPatientListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnScanKiosk, @NonNull CustomButton btnScanQRCode,
      @NonNull FloatingActionButton fabAddPatient, @NonNull CustomImageView ivNoAccess,
      @NonNull MainEmptyViewBinding layoutEmptyView, @NonNull RetryDataFetchBinding layoutRetry,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlCovidCredentialsNoAccess,
      @NonNull RelativeLayout rlEmptyView, @NonNull CustomRecyclerView rvPatientProfile,
      @NonNull SearchView svPatient, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTextView tvNoAccess, @NonNull CustomTextView tvNoAccessDetail) {
    this.rootView = rootView;
    this.btnScanKiosk = btnScanKiosk;
    this.btnScanQRCode = btnScanQRCode;
    this.fabAddPatient = fabAddPatient;
    this.ivNoAccess = ivNoAccess;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutRetry = layoutRetry;
    this.progressBar = progressBar;
    this.rlCovidCredentialsNoAccess = rlCovidCredentialsNoAccess;
    this.rlEmptyView = rlEmptyView;
    this.rvPatientProfile = rvPatientProfile;
    this.svPatient = svPatient;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoAccess = tvNoAccess;
    this.tvNoAccessDetail = tvNoAccessDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that the first missing view can be reported.
    int id;
    // Same early-exit scheme: fourteen lookups in a fixed order, and the first null breaks out
    // past the return with id left on the failing ID.
    missingId: {
      id = R.id.btnScanKiosk;
      CustomButton btnScanKiosk = ViewBindings.findChildViewById(rootView, id);
      if (btnScanKiosk == null) {
        break missingId;
      }

      id = R.id.btnScanQRCode;
      CustomButton btnScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQRCode == null) {
        break missingId;
      }

      id = R.id.fabAddPatient;
      FloatingActionButton fabAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPatient == null) {
        break missingId;
      }

      id = R.id.ivNoAccess;
      CustomImageView ivNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAccess == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      // Looked up as a plain View because only its binding is kept. The null check comes before
      // the nested bind, so a missing include is reported with this layout's ID.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The found view is handed on whole; this method does not look inside the included layout.
      MainEmptyViewBinding binding_layoutEmptyView = MainEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // Built the same way as the empty-view binding, only after the null check on the included
      // view.
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlCovidCredentialsNoAccess;
      RelativeLayout rlCovidCredentialsNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (rlCovidCredentialsNoAccess == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rvPatientProfile;
      CustomRecyclerView rvPatientProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvPatientProfile == null) {
        break missingId;
      }

      id = R.id.svPatient;
      SearchView svPatient = ViewBindings.findChildViewById(rootView, id);
      if (svPatient == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoAccess;
      CustomTextView tvNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccess == null) {
        break missingId;
      }

      id = R.id.tvNoAccessDetail;
      CustomTextView tvNoAccessDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccessDetail == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, and a root of another class
      // fails here with ClassCastException. The nested bindings, not the raw included views, fill
      // the two binding-typed slots.
      return new FragmentPatientListBinding((RelativeLayout) rootView, btnScanKiosk, btnScanQRCode,
          fabAddPatient, ivNoAccess, binding_layoutEmptyView, binding_layoutRetry, progressBar,
          rlCovidCredentialsNoAccess, rlEmptyView, rvPatientProfile, svPatient, swipeRefreshLayout,
          tvNoAccess, tvNoAccessDetail);
    }
    // Reached only by a break. The message carries the full resource name of the failed ID, so a
    // missing svPatient is reported as package:id/svPatient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
