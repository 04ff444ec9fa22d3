/*
 * Binds the vaxigo_patient_profile_list layout, whose LinearLayout root holds a search view, a
 * header, a recycler list and action buttons. Callers inflate through either inflate method or
 * pass an existing view to bind. bind resolves the required children by id in a fixed order,
 * throws on the first one that is absent, and only then builds the instance. The root appears
 * twice, as the private root and as llPatientProfile, because bind takes that field from the root
 * instead of looking it up.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class VaxigoPatientProfileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSearch;

  @NonNull
  public final FloatingActionButton fabAddPatient;

  @NonNull
  public final CustomImageView ivClose;

  /**
   * Same object that getRoot returns; no lookup is done for it.
   */
  @NonNull
  public final LinearLayout llPatientProfile;

  @NonNull
  public final LinearLayout llSlideupAction;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final CustomRecyclerView rvPatientProfile;

  @NonNull
  public final SearchView searchVaxigo;

  private VaxigoPatientProfileListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnSearch, @NonNull FloatingActionButton fabAddPatient,
      @NonNull CustomImageView ivClose, @NonNull LinearLayout llPatientProfile,
      @NonNull LinearLayout llSlideupAction, @NonNull RelativeLayout rlHeader,
      @NonNull CustomRecyclerView rvPatientProfile, @NonNull SearchView searchVaxigo) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.fabAddPatient = fabAddPatient;
    this.ivClose = ivClose;
    this.llPatientProfile = llPatientProfile;
    this.llSlideupAction = llSlideupAction;
    this.rlHeader = rlHeader;
    this.rvPatientProfile = rvPatientProfile;
    this.searchVaxigo = searchVaxigo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaxigoPatientProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaxigoPatientProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout params, and attaching is
    // done on the next lines.
    View root = inflater.inflate(R.layout.vaxigo_patient_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaxigoPatientProfileListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest,
      // e.g. btnSearch ahead of searchVaxigo.
      id = R.id.btnSearch;
      CustomButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.fabAddPatient;
      FloatingActionButton fabAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPatient == null) {
        break missingId;
      }

      id = R.id.ivClose;
      CustomImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so this step cannot fail and never sets id.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llPatientProfile = (LinearLayout) rootView;

      id = R.id.llSlideupAction;
      LinearLayout llSlideupAction = ViewBindings.findChildViewById(rootView, id);
      if (llSlideupAction == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvPatientProfile;
      CustomRecyclerView rvPatientProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvPatientProfile == null) {
        break missingId;
      }

      id = R.id.searchVaxigo;
      SearchView searchVaxigo = ViewBindings.findChildViewById(rootView, id);
      if (searchVaxigo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so no argument here is null.
      return new VaxigoPatientProfileListBinding((LinearLayout) rootView, btnSearch, fabAddPatient,
          ivClose, llPatientProfile, llSlideupAction, rlHeader, rvPatientProfile, searchVaxigo);
    }
    // Only reached through a break; id then holds the failed lookup, and getResourceName gives its
    // full name, for example com.pririnia:id/searchVaxigo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
