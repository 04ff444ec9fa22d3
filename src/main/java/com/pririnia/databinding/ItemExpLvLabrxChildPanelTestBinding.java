/*
 * Holds the root FrameLayout and four descendant views of the item_exp_lv_labrx_child_panel_test
 * layout in final fields. Both inflate overloads route the inflated root into bind. bind looks up
 * cvChild, ivTestSelect, rlTestTitle and tvTestTitle in that order and builds the binding through
 * the private constructor only when all four are present.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemExpLvLabrxChildPanelTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvChild;

  @NonNull
  public final CustomImageView ivTestSelect;

  @NonNull
  public final RelativeLayout rlTestTitle;

  @NonNull
  public final CustomTextView tvTestTitle;

  private ItemExpLvLabrxChildPanelTestBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvChild, @NonNull CustomImageView ivTestSelect,
      @NonNull RelativeLayout rlTestTitle, @NonNull CustomTextView tvTestTitle) {
    this.rootView = rootView;
    this.cvChild = cvChild;
    this.ivTestSelect = ivTestSelect;
    this.rlTestTitle = rlTestTitle;
    this.tvTestTitle = tvTestTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpLvLabrxChildPanelTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpLvLabrxChildPanelTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; attachToParent instead triggers addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_exp_lv_labrx_child_panel_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpLvLabrxChildPanelTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // If, say, both rlTestTitle and tvTestTitle are missing, two lookups succeed, the third
      // breaks out with id set to R.id.rlTestTitle, and the message names rlTestTitle only.
      id = R.id.cvChild;
      CardView cvChild = ViewBindings.findChildViewById(rootView, id);
      if (cvChild == null) {
        break missingId;
      }

      id = R.id.ivTestSelect;
      CustomImageView ivTestSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTestSelect == null) {
        break missingId;
      }

      id = R.id.rlTestTitle;
      RelativeLayout rlTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTestTitle == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      CustomTextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      // Casting after all four lookups means a root of another type fails with ClassCastException
      // only once every child is found.
      return new ItemExpLvLabrxChildPanelTestBinding((FrameLayout) rootView, cvChild, ivTestSelect,
          rlTestTitle, tvTestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
