/*
 * Gives typed access to the views of the fragment_kiosk_profile layout: a search field, a
 * RelativeLayout holding search views, a profile list, an androidx SearchView and two text views.
 * Both inflate overloads build the tree and pass it to bind. bind resolves all six children in a
 * fixed order and throws on the first one it cannot find. The public fields are final and
 * non-null, so callers can use them without checks.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentKioskProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. rlSearch is a different RelativeLayout, found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomClearableEditText etSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final CustomRecyclerView rvProfileList;

  @NonNull
  public final SearchView searchProfiles;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView tvTagClinic;

  private FragmentKioskProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomClearableEditText etSearch, @NonNull RelativeLayout rlSearch,
      @NonNull CustomRecyclerView rvProfileList, @NonNull SearchView searchProfiles,
      @NonNull CustomTextView tvNoData, @NonNull CustomTextView tvTagClinic) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rlSearch = rlSearch;
    this.rvProfileList = rvProfileList;
    this.searchProfiles = searchProfiles;
    this.tvNoData = tvNoData;
    this.tvTagClinic = tvTagClinic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKioskProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kiosk_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If rlSearch is found but rvProfileList is missing, id
    // holds R.id.rvProfileList when control leaves the block, so the message names that view.
    missingId: {
      id = R.id.etSearch;
      CustomClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvProfileList;
      CustomRecyclerView rvProfileList = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileList == null) {
        break missingId;
      }

      id = R.id.searchProfiles;
      SearchView searchProfiles = ViewBindings.findChildViewById(rootView, id);
      if (searchProfiles == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The clinic layout uses the same ids tvNoData and tvTagClinic. Each lookup searches only
      // under this rootView, so the shared ids never clash.
      id = R.id.tvTagClinic;
      CustomTextView tvTagClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvTagClinic == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentKioskProfileBinding((RelativeLayout) rootView, etSearch, rlSearch,
          rvProfileList, searchProfiles, tvNoData, tvTagClinic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
