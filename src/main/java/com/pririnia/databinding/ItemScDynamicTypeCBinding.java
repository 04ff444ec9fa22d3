/*
 * Binds the item_sc_dynamic_type_c row layout to typed final fields. Its ConstraintLayout root
 * holds number, title and description texts plus two separator views. The inflate overloads build
 * the view tree and hand it to bind. bind can also wrap a tree inflated elsewhere, such as a
 * recycled row. All five children must be present, or bind throws before any binding object
 * exists.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemScDynamicTypeCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvRowDescription;

  @NonNull
  public final CustomTextView tvRowNumber;

  @NonNull
  public final CustomTextView tvRowTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vBottomLine2;

  private ItemScDynamicTypeCBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvRowDescription, @NonNull CustomTextView tvRowNumber,
      @NonNull CustomTextView tvRowTitle, @NonNull View vBottomLine, @NonNull View vBottomLine2) {
    this.rootView = rootView;
    this.tvRowDescription = tvRowDescription;
    this.tvRowNumber = tvRowNumber;
    this.tvRowTitle = tvRowTitle;
    this.vBottomLine = vBottomLine;
    this.vBottomLine2 = vBottomLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScDynamicTypeCBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must place the returned
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScDynamicTypeCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment is left to the explicit
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sc_dynamic_type_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScDynamicTypeCBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and the first null breaks out of this block with id
    // still holding the ID just searched. The code after the block turns that ID into its resource
    // name for the exception message. So if both vBottomLine and vBottomLine2 are absent, only
    // vBottomLine is reported.
    missingId: {
      id = R.id.tvRowDescription;
      CustomTextView tvRowDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRowDescription == null) {
        break missingId;
      }

      id = R.id.tvRowNumber;
      CustomTextView tvRowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRowNumber == null) {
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

      id = R.id.vBottomLine2;
      View vBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine2 == null) {
        break missingId;
      }

      // Succeeds only when the inflated root is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ItemScDynamicTypeCBinding((ConstraintLayout) rootView, tvRowDescription,
          tvRowNumber, tvRowTitle, vBottomLine, vBottomLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
