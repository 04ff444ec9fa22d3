/*
 * Binds the auto_complete_list_item layout, a RelativeLayout with a profile image and a tag text,
 * to two typed fields. Either inflate overload builds the tree and calls bind. bind checks
 * imgProfile first and then txtSearchTag, and throws NullPointerException with the first missing
 * resource name.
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

public final class AutoCompleteListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView imgProfile;

  @NonNull
  public final CustomTextView txtSearchTag;

  private AutoCompleteListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView imgProfile, @NonNull CustomTextView txtSearchTag) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtSearchTag = txtSearchTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns this item's root; attachment, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_complete_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgProfile;
      CustomImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtSearchTag;
      CustomTextView txtSearchTag = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchTag == null) {
        break missingId;
      }

      // If both views are missing, only imgProfile is reported, since its check runs first; the
      // cast also needs the root to be a RelativeLayout.
      return new AutoCompleteListItemBinding((RelativeLayout) rootView, imgProfile, txtSearchTag);
    }
    // getResourceName turns the stored id into package:type/entry form, such as
    // com.pririnia:id/txtSearchTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
