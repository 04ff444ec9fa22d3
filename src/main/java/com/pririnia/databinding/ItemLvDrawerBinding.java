/*
 * Binds the views of a drawer row built from R.layout.item_lv_drawer, whose root is a
 * LinearLayout. inflate builds the row, and bind finds each of its required children by id. bind
 * throws a NullPointerException naming the first child it cannot find; otherwise it stores the
 * found views in final fields.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemLvDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView ivArrow;

  @NonNull
  public final CustomImageView ivIcon;

  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final CustomTextView tvItemDrawer;

  private ItemLvDrawerBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView ivArrow,
      @NonNull CustomImageView ivIcon, @NonNull RelativeLayout rlMainRow,
      @NonNull CustomTextView tvItemDrawer) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.rlMainRow = rlMainRow;
    this.tvItemDrawer = tvItemDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. It is used only for layout params during
   * inflation and for the manual addView.
   */
  @NonNull
  public static ItemLvDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvDrawerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    // The lookups run in the order ivArrow, ivIcon, rlMainRow, tv_item_drawer. The first one that
    // returns null decides which id the error names.
    missingId: {
      id = R.id.ivArrow;
      CustomImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      CustomImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlMainRow;
      RelativeLayout rlMainRow = ViewBindings.findChildViewById(rootView, id);
      if (rlMainRow == null) {
        break missingId;
      }

      // This is the only resource id here whose spelling differs from its field: the id
      // tv_item_drawer is stored as tvItemDrawer.
      id = R.id.tv_item_drawer;
      CustomTextView tvItemDrawer = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDrawer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with a different root type fails here with
      // ClassCastException.
      return new ItemLvDrawerBinding((LinearLayout) rootView, ivArrow, ivIcon, rlMainRow,
          tvItemDrawer);
    }
    // id holds the failing lookup, because control reaches this line only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
