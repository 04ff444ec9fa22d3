/*
 * Binds thread_child_patient_list_item_activity, a LinearLayout holding a profile image, a
 * user-name text and a selection View. bind looks up those three children by ID and throws with
 * the resource name of the first one missing. rlParticipantContent is the root itself, cast rather
 * than looked up.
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
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ThreadChildPatientListItemActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView ivProfilePic;

  /**
   * Same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout rlParticipantContent;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final View viewSelected;

  private ThreadChildPatientListItemActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView ivProfilePic, @NonNull LinearLayout rlParticipantContent,
      @NonNull CustomTextView tvUserName, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.rlParticipantContent = rlParticipantContent;
    this.tvUserName = tvUserName;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadChildPatientListItemActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadChildPatientListItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring attachment keeps the returned view as this layout's root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.thread_child_patient_list_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadChildPatientListItemActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivProfilePic;
      CustomImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // There is no lookup and no id update here; findChildViewById searches below the root, so a
      // view that is the root itself is taken directly by casting.
      LinearLayout rlParticipantContent = (LinearLayout) rootView;

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // Reached only when ivProfilePic, tvUserName and viewSelected were all found.
      return new ThreadChildPatientListItemActivityBinding((LinearLayout) rootView, ivProfilePic,
          rlParticipantContent, tvUserName, viewSelected);
    }
    // id names the lookup that failed, e.g. R.id.tvUserName when the image was found but the name
    // text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
