/*
 * Gives typed access to the views of the fragment_kiosk_clinic layout: the root RelativeLayout, a
 * clinic list and two text views. Both inflate overloads build the tree and pass it to bind. bind
 * looks up each child by id and returns a binding only when all of them are found.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentKioskClinicBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type is RelativeLayout to match the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView rvClinicList;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView tvTagClinic;

  private FragmentKioskClinicBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView rvClinicList, @NonNull CustomTextView tvNoData,
      @NonNull CustomTextView tvTagClinic) {
    this.rootView = rootView;
    this.rvClinicList = rvClinicList;
    this.tvNoData = tvNoData;
    this.tvTagClinic = tvTagClinic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKioskClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater take layout params from parent
    // without adding the view, so only the addView below attaches it. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_kiosk_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskClinicBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below. id always holds the id tried
    // last, so the message names the first view that is absent, in the order rvClinicList,
    // tvNoData, tvTagClinic.
    missingId: {
      id = R.id.rvClinicList;
      CustomRecyclerView rvClinicList = ViewBindings.findChildViewById(rootView, id);
      if (rvClinicList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTagClinic;
      CustomTextView tvTagClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvTagClinic == null) {
        break missingId;
      }

      // Casting assumes rootView is the layout's RelativeLayout root. Any other view type throws
      // ClassCastException here.
      return new FragmentKioskClinicBinding((RelativeLayout) rootView, rvClinicList, tvNoData,
          tvTagClinic);
    }
    // getResourceName gives the full package:id/name form of the id, so the error is readable
    // without a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
