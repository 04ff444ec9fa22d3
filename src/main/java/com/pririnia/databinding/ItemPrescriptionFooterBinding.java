/*
 * Binds the item_prescription_footer layout into typed fields. inflate builds the tree and bind
 * resolves the children by id, throwing with the name of the first one missing. The root
 * LinearLayout is also exposed as llClose, so getRoot and llClose return the same object.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemPrescriptionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAddMorePrescription;

  @NonNull
  public final AppCompatImageView ivAddPrescription;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final CustomTextView tvAddMorePrescription;

  private ItemPrescriptionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvAddMorePrescription, @NonNull AppCompatImageView ivAddPrescription,
      @NonNull LinearLayout llClose, @NonNull CustomTextView tvAddMorePrescription) {
    this.rootView = rootView;
    this.cvAddMorePrescription = cvAddMorePrescription;
    this.ivAddPrescription = ivAddPrescription;
    this.llClose = llClose;
    this.tvAddMorePrescription = tvAddMorePrescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false during inflation and done by hand below, so the root always passes
    // through bind the same way whether attached or not.
    View root = inflater.inflate(R.layout.item_prescription_footer, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionFooterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Lookup order decides which id is reported when several are absent: cvAddMorePrescription is
    // checked first, then ivAddPrescription, then tvAddMorePrescription.
    missingId: {
      id = R.id.cvAddMorePrescription;
      CardView cvAddMorePrescription = ViewBindings.findChildViewById(rootView, id);
      if (cvAddMorePrescription == null) {
        break missingId;
      }

      id = R.id.ivAddPrescription;
      AppCompatImageView ivAddPrescription = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPrescription == null) {
        break missingId;
      }

      // Root cast instead of a lookup, with no null check; a root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout llClose = (LinearLayout) rootView;

      id = R.id.tvAddMorePrescription;
      CustomTextView tvAddMorePrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMorePrescription == null) {
        break missingId;
      }

      return new ItemPrescriptionFooterBinding((LinearLayout) rootView, cvAddMorePrescription,
          ivAddPrescription, llClose, tvAddMorePrescription);
    }
    // Yields a name such as package:id/tvAddMorePrescription for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
