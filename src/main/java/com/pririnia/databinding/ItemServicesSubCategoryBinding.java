/*
 * Provides typed fields for the item_services_sub_category layout: a ConstraintLayout root, a
 * nested clRowMain1 layout, a CardView, a service logo, service-name and note texts, and a view
 * named view2. clRowMain is the root itself, so getRoot and clRowMain return one object. The
 * inflate overloads create the hierarchy and pass it to bind. bind resolves the other six children
 * by ID and throws if any is missing.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemServicesSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRowMain;

  @NonNull
  public final ConstraintLayout clRowMain1;

  @NonNull
  public final CardView cvRowMain;

  @NonNull
  public final CustomImageView ivServiceLogo;

  @NonNull
  public final CustomTextView tvNote;

  @NonNull
  public final CustomTextView tvServiceName;

  @NonNull
  public final View view2;

  private ItemServicesSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRowMain, @NonNull ConstraintLayout clRowMain1,
      @NonNull CardView cvRowMain, @NonNull CustomImageView ivServiceLogo,
      @NonNull CustomTextView tvNote, @NonNull CustomTextView tvServiceName,
      @NonNull View view2) {
    this.rootView = rootView;
    this.clRowMain = clRowMain;
    this.clRowMain1 = clRowMain1;
    this.cvRowMain = cvRowMain;
    this.ivServiceLogo = ivServiceLogo;
    this.tvNote = tvNote;
    this.tvServiceName = tvServiceName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout parameters. The addView
    // below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_services_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it has no missing-ID case. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clRowMain = (ConstraintLayout) rootView;

      // clRowMain1 is a distinct nested layout found by ID. It is not the root that was assigned
      // to clRowMain above.
      id = R.id.clRowMain1;
      ConstraintLayout clRowMain1 = ViewBindings.findChildViewById(rootView, id);
      if (clRowMain1 == null) {
        break missingId;
      }

      id = R.id.cvRowMain;
      CardView cvRowMain = ViewBindings.findChildViewById(rootView, id);
      if (cvRowMain == null) {
        break missingId;
      }

      id = R.id.ivServiceLogo;
      CustomImageView ivServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLogo == null) {
        break missingId;
      }

      id = R.id.tvNote;
      CustomTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      CustomTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as clRowMain.
      return new ItemServicesSubCategoryBinding((ConstraintLayout) rootView, clRowMain, clRowMain1,
          cvRowMain, ivServiceLogo, tvNote, tvServiceName, view2);
    }
    // Runs only after a break, when id holds the first ID, in lookup order, whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
