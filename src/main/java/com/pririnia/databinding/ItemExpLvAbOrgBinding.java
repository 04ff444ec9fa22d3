/*
 * Wraps an inflated item_exp_lv_ab_org layout and exposes its root CardView and two child views as
 * final fields, so callers avoid repeated lookups. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds each child, checks it and only then builds the instance
 * through the private constructor, so a constructed binding always holds every view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemExpLvAbOrgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomImageView ivBizGroupIndicator;

  @NonNull
  public final CustomTextView tvBizName;

  private ItemExpLvAbOrgBinding(@NonNull CardView rootView,
      @NonNull CustomImageView ivBizGroupIndicator, @NonNull CustomTextView tvBizName) {
    this.rootView = rootView;
    this.ivBizGroupIndicator = ivBizGroupIndicator;
    this.tvBizName = tvBizName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpLvAbOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpLvAbOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params. Attaching happens by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exp_lv_ab_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpLvAbOrgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.ivBizGroupIndicator;
      CustomImageView ivBizGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivBizGroupIndicator == null) {
        break missingId;
      }

      id = R.id.tvBizName;
      CustomTextView tvBizName = ViewBindings.findChildViewById(rootView, id);
      if (tvBizName == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a CardView raises
      // ClassCastException only when both children exist.
      return new ItemExpLvAbOrgBinding((CardView) rootView, ivBizGroupIndicator, tvBizName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
