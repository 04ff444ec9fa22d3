/*
 * Binds R.layout.item_patient_profile: its root RelativeLayout, exposed both as rootView and as
 * rlPatientInfo, plus a profile image and a name text view. inflate creates the view and passes it
 * to bind. bind requires both children to be present and otherwise throws a NullPointerException
 * naming the first absent ID.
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
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemPatientProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivProfilePic;

  /**
   * Same object as rootView, taken from the root itself rather than by ID lookup.
   */
  @NonNull
  public final RelativeLayout rlPatientInfo;

  @NonNull
  public final CustomTextView txtPatientName;

  private ItemPatientProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivProfilePic, @NonNull RelativeLayout rlPatientInfo,
      @NonNull CustomTextView txtPatientName) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.rlPatientInfo = rlPatientInfo;
    this.txtPatientName = txtPatientName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so any parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_patient_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivProfilePic;
      CustomImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A missing ivProfilePic is reported before a
      // wrong root type is noticed. If ivProfilePic is present but the root is not a
      // RelativeLayout, ClassCastException is thrown before txtPatientName is searched.
      RelativeLayout rlPatientInfo = (RelativeLayout) rootView;

      id = R.id.txtPatientName;
      CustomTextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientName == null) {
        break missingId;
      }

      return new ItemPatientProfileBinding((RelativeLayout) rootView, ivProfilePic, rlPatientInfo,
          txtPatientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
