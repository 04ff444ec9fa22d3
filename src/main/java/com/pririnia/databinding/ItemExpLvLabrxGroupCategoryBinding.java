/*
 * Binds a card, an indicator image and two text views of the item_exp_lv_labrx_group_category
 * layout to final fields under a FrameLayout root. inflate builds the tree and delegates to bind.
 * bind resolves cvGroup, ivLocGroupIndicator, tvLocName and tvSelectedCount in that order and
 * throws on the first one it cannot find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemExpLvLabrxGroupCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvGroup;

  @NonNull
  public final CustomImageView ivLocGroupIndicator;

  @NonNull
  public final CustomTextView tvLocName;

  @NonNull
  public final CustomTextView tvSelectedCount;

  /**
   * Private, so the only route to an instance is bind, with all four views already resolved.
   */
  private ItemExpLvLabrxGroupCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvGroup, @NonNull CustomImageView ivLocGroupIndicator,
      @NonNull CustomTextView tvLocName, @NonNull CustomTextView tvSelectedCount) {
    this.rootView = rootView;
    this.cvGroup = cvGroup;
    this.ivLocGroupIndicator = ivLocGroupIndicator;
    this.tvLocName = tvLocName;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpLvLabrxGroupCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpLvLabrxGroupCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and the addView
    // below does the attaching; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_exp_lv_labrx_group_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpLvLabrxGroupCategoryBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    // Lookups run in declaration order. If tvLocName and tvSelectedCount are both absent, the
    // break after tvLocName runs first and the error names tvLocName.
    missingId: {
      id = R.id.cvGroup;
      CardView cvGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvGroup == null) {
        break missingId;
      }

      id = R.id.ivLocGroupIndicator;
      CustomImageView ivLocGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivLocGroupIndicator == null) {
        break missingId;
      }

      id = R.id.tvLocName;
      CustomTextView tvLocName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocName == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      CustomTextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only after every lookup succeeded, so a root of another
      // type throws ClassCastException here.
      return new ItemExpLvLabrxGroupCategoryBinding((FrameLayout) rootView, cvGroup,
          ivLocGroupIndicator, tvLocName, tvSelectedCount);
    }
    // id still holds the value set just before the failing lookup, which is how the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
