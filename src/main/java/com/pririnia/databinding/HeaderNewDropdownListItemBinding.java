/*
 * Wraps an inflated header list row and gives typed references to its title text and two line
 * views, each found once by ID. The inflate overloads build the view tree from the layout resource
 * and pass it to bind, which does every lookup. The constructor is private, so these static
 * factories are the only way to get an instance. bind fails fast with the resource name of the
 * first view it cannot find.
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

/**
 * Header item which includes a horizontal line and a status line.
 */

public final class HeaderNewDropdownListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llHeaderContainer;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View vLineHorizontal;

  @NonNull
  public final View vLineStatus;

  private HeaderNewDropdownListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llHeaderContainer, @NonNull CustomTextView tvTitle,
      @NonNull View vLineHorizontal, @NonNull View vLineStatus) {
    this.rootView = rootView;
    this.llHeaderContainer = llHeaderContainer;
    this.tvTitle = tvTitle;
    this.vLineHorizontal = vLineHorizontal;
    this.vLineStatus = vLineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewDropdownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewDropdownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only so the root gets layout parameters from it, and
    // attaching is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_new_dropdown_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewDropdownListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root itself is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup runs.
      ConstraintLayout llHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLineHorizontal;
      View vLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizontal == null) {
        break missingId;
      }

      id = R.id.vLineStatus;
      View vLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (vLineStatus == null) {
        break missingId;
      }

      return new HeaderNewDropdownListItemBinding((ConstraintLayout) rootView, llHeaderContainer,
          tvTitle, vLineHorizontal, vLineStatus);
    }
    // Reached only through break, so id still holds the last ID assigned; if both vLineHorizontal
    // and vLineStatus are missing, the message names vLineHorizontal, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
