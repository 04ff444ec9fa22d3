/*
 * Holds typed references to the views of the item_sc_dynamic_type_b row layout: a photo, a title,
 * a description and a bottom line under a ConstraintLayout root. Both inflate overloads create the
 * view tree and then call bind. bind can also wrap a tree that was inflated elsewhere. bind looks
 * up each child by ID once, so callers then use the final fields without searching the hierarchy
 * again.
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

public final class ItemScDynamicTypeBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRowPhoto;

  @NonNull
  public final CustomTextView tvRowDescription;

  @NonNull
  public final CustomTextView tvRowTitle;

  @NonNull
  public final View vBottomLine;

  private ItemScDynamicTypeBBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRowPhoto, @NonNull CustomTextView tvRowDescription,
      @NonNull CustomTextView tvRowTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivRowPhoto = ivRowPhoto;
    this.tvRowDescription = tvRowDescription;
    this.tvRowTitle = tvRowTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScDynamicTypeBBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_* attributes get no parent to resolve
    // against. Passing false means the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScDynamicTypeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always leaves the view detached; the parent only supplies layout parameters.
    // Attaching is done separately by addView, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_sc_dynamic_type_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScDynamicTypeBBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if ivRowPhoto is found but tvRowDescription is not, the
    // exception names tvRowDescription and the later IDs are never checked.
    missingId: {
      id = R.id.ivRowPhoto;
      AppCompatImageView ivRowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRowPhoto == null) {
        break missingId;
      }

      id = R.id.tvRowDescription;
      CustomTextView tvRowDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRowDescription == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ItemScDynamicTypeBBinding((ConstraintLayout) rootView, ivRowPhoto,
          tvRowDescription, tvRowTitle, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
