/*
 * Wraps the layout R.layout.item_participant_list and exposes its root RelativeLayout and five
 * child views as final fields. Either inflate overload inflates the layout and hands the root to
 * bind, and bind can also be called on a view inflated elsewhere. bind finds every child before it
 * builds the binding, so no child field of a returned instance is null; the first child it cannot
 * find ends the search with a NullPointerException naming that ID.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemParticipantListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbEnableHistory;

  @NonNull
  public final CustomImageView ivProfilePicture;

  @NonNull
  public final CustomImageView ivRemove;

  @NonNull
  public final CustomTextView tvProfilePic;

  @NonNull
  public final CustomTextView tvUserName;

  /**
   * Private, so bind is the only place that creates an instance, and it passes only views it has
   * already checked for null.
   */
  private ItemParticipantListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbEnableHistory, @NonNull CustomImageView ivProfilePicture,
      @NonNull CustomImageView ivRemove, @NonNull CustomTextView tvProfilePic,
      @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.cbEnableHistory = cbEnableHistory;
    this.ivProfilePicture = ivProfilePicture;
    this.ivRemove = ivRemove;
    this.tvProfilePic = tvProfilePic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied to the root, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params; addView does
    // the attaching below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_participant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cbEnableHistory;
      // Lookups run in field order and stop at the first miss; if ivRemove is absent, id is
      // R.id.ivRemove at the break, and tvProfilePic and tvUserName are never searched.
      CheckBox cbEnableHistory = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableHistory == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      CustomImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      CustomImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvProfilePic;
      CustomTextView tvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePic == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view exception.
      return new ItemParticipantListBinding((RelativeLayout) rootView, cbEnableHistory,
          ivProfilePicture, ivRemove, tvProfilePic, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
