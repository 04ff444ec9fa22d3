/*
 * Gives typed access to the item_sc_dynamic_type_d row: a photo, a title and a bottom line inside
 * a ConstraintLayout. The root is exposed twice, through getRoot and through clSubRow, because
 * bind assigns the root view to that field instead of looking it up. inflate builds the tree and
 * delegates to bind. bind searches for the three children by ID and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemScDynamicTypeDBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubRow;

  @NonNull
  public final AppCompatImageView ivRowPhoto;

  @NonNull
  public final CustomTextView tvRowTitle;

  @NonNull
  public final View vBottomLine;

  private ItemScDynamicTypeDBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubRow, @NonNull AppCompatImageView ivRowPhoto,
      @NonNull CustomTextView tvRowTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.clSubRow = clSubRow;
    this.ivRowPhoto = ivRowPhoto;
    this.tvRowTitle = tvRowTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScDynamicTypeDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScDynamicTypeDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. Attaching is done by addView afterwards, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sc_dynamic_type_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScDynamicTypeDBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clSubRow is not searched for: it is the root view cast to ConstraintLayout, so it cannot
      // be missing. A root of another type throws ClassCastException here, before any ID check.
      ConstraintLayout clSubRow = (ConstraintLayout) rootView;

      id = R.id.ivRowPhoto;
      AppCompatImageView ivRowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRowPhoto == null) {
        break missingId;
      }

      id = R.id.tvRowTitle;
      CustomTextView tvRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRowTitle == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ItemScDynamicTypeDBinding((ConstraintLayout) rootView, clSubRow, ivRowPhoto,
          tvRowTitle, vBottomLine);
    }
    // Reached only through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
