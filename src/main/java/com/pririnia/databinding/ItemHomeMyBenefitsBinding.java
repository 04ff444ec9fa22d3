/*
 * Inflates or wraps the item_home_my_benefits layout and exposes its ConstraintLayout root plus
 * four child views as final fields. Both inflate overloads pass the new tree to bind. bind
 * resolves the four ids in order and creates the binding only if all are present; otherwise it
 * throws with the first missing id.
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

public final class ItemHomeMyBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMyBenefits;

  @NonNull
  public final CustomImageView ivBPhoto;

  @NonNull
  public final CustomTextView tvBName;

  @NonNull
  public final CustomTextView tvViewBenefits;

  /**
   * Private; only bind calls it, once every argument has been found, so no field is ever null.
   */
  private ItemHomeMyBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMyBenefits, @NonNull CustomImageView ivBPhoto,
      @NonNull CustomTextView tvBName, @NonNull CustomTextView tvViewBenefits) {
    this.rootView = rootView;
    this.cvMyBenefits = cvMyBenefits;
    this.ivBPhoto = ivBPhoto;
    this.tvBName = tvBName;
    this.tvViewBenefits = tvViewBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMyBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are created from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMyBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so attachment happens only through the addView below. That call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_my_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMyBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below, keeping the id of the first missing view.
    int id;
    // Lookups go in order. If cvMyBenefits and ivBPhoto exist but tvBName does not, id ends as
    // R.id.tvBName and tvViewBenefits is never searched.
    missingId: {
      id = R.id.cvMyBenefits;
      CardView cvMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (cvMyBenefits == null) {
        break missingId;
      }

      id = R.id.ivBPhoto;
      CustomImageView ivBPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBPhoto == null) {
        break missingId;
      }

      id = R.id.tvBName;
      CustomTextView tvBName = ViewBindings.findChildViewById(rootView, id);
      if (tvBName == null) {
        break missingId;
      }

      id = R.id.tvViewBenefits;
      CustomTextView tvViewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBenefits == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemHomeMyBenefitsBinding((ConstraintLayout) rootView, cvMyBenefits, ivBPhoto,
          tvBName, tvViewBenefits);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
