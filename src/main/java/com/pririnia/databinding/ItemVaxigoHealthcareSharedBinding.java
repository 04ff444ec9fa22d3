/*
 * Binds the shared-healthcare row, exposing its RelativeLayout root as cardABItemContainer
 * together with one image view and two text views. inflate builds the layout and calls bind. bind
 * casts the root, then looks up ivShared, txtShared and txtUserName in that order, returning a
 * holder once all three are present or throwing with the first missing id.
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

public final class ItemVaxigoHealthcareSharedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardABItemContainer;

  @NonNull
  public final CustomImageView ivShared;

  @NonNull
  public final CustomTextView txtShared;

  @NonNull
  public final CustomTextView txtUserName;

  private ItemVaxigoHealthcareSharedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardABItemContainer, @NonNull CustomImageView ivShared,
      @NonNull CustomTextView txtShared, @NonNull CustomTextView txtUserName) {
    this.rootView = rootView;
    this.cardABItemContainer = cardABItemContainer;
    this.ivShared = ivShared;
    this.txtShared = txtShared;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVaxigoHealthcareSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaxigoHealthcareSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and attaches by hand afterwards; parent must be non-null
    // when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_vaxigo_healthcare_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaxigoHealthcareSharedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists. No id is assigned yet, but the error path
      // never sees id unset, because every break follows an assignment.
      RelativeLayout cardABItemContainer = (RelativeLayout) rootView;

      id = R.id.ivShared;
      CustomImageView ivShared = ViewBindings.findChildViewById(rootView, id);
      if (ivShared == null) {
        break missingId;
      }

      id = R.id.txtShared;
      CustomTextView txtShared = ViewBindings.findChildViewById(rootView, id);
      if (txtShared == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      CustomTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView and cardABItemContainer end up as the same RelativeLayout.
      return new ItemVaxigoHealthcareSharedBinding((RelativeLayout) rootView, cardABItemContainer,
          ivShared, txtShared, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
