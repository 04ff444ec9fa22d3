/*
 * Binds the view_common_medication_list layout, a LinearLayout root that holds a CustomButton and
 * a CustomRecyclerView, by the same inflate-then-bind path as the other bindings. bind looks up
 * the two child ids in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class ViewCommonMedicationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSyncMedication;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns it from the root rather than finding
   * it by id.
   */
  @NonNull
  public final LinearLayout llMedicationList;

  @NonNull
  public final CustomRecyclerView rvMedicationList;

  private ViewCommonMedicationListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnSyncMedication, @NonNull LinearLayout llMedicationList,
      @NonNull CustomRecyclerView rvMedicationList) {
    this.rootView = rootView;
    this.btnSyncMedication = btnSyncMedication;
    this.llMedicationList = llMedicationList;
    this.rvMedicationList = rvMedicationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonMedicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonMedicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_common_medication_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonMedicationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnSyncMedication;
      CustomButton btnSyncMedication = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncMedication == null) {
        break missingId;
      }

      // Cast without a lookup, so a root that is not a LinearLayout throws a ClassCastException
      // here, before rvMedicationList is checked.
      LinearLayout llMedicationList = (LinearLayout) rootView;

      id = R.id.rvMedicationList;
      CustomRecyclerView rvMedicationList = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicationList == null) {
        break missingId;
      }

      return new ViewCommonMedicationListBinding((LinearLayout) rootView, btnSyncMedication,
          llMedicationList, rvMedicationList);
    }
    // id is either btnSyncMedication or rvMedicationList, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
