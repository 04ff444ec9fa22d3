/*
 * Binds the vaxigo_term_policy layout, a LinearLayout root with an arrow image and a text view.
 * Inflating, or passing an existing view, leads to bind, which looks up the two children, throws
 * with the resource name of the first one absent, and then builds the instance.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class VaxigoTermPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView ivDownArrow;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final CustomTextView txtInfoIngredients;

  private VaxigoTermPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView ivDownArrow, @NonNull LinearLayout llInfoHeader,
      @NonNull CustomTextView txtInfoIngredients) {
    this.rootView = rootView;
    this.ivDownArrow = ivDownArrow;
    this.llInfoHeader = llInfoHeader;
    this.txtInfoIngredients = txtInfoIngredients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaxigoTermPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaxigoTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true the view is added below,
    // and the result is still the layout's root.
    View root = inflater.inflate(R.layout.vaxigo_term_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaxigoTermPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivDownArrow;
      CustomImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      // Uses the root instead of a lookup, so this step cannot fail and does not set id; the cast
      // throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout llInfoHeader = (LinearLayout) rootView;

      id = R.id.txtInfoIngredients;
      CustomTextView txtInfoIngredients = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoIngredients == null) {
        break missingId;
      }

      return new VaxigoTermPolicyBinding((LinearLayout) rootView, ivDownArrow, llInfoHeader,
          txtInfoIngredients);
    }
    // id holds the lookup that failed, for example R.id.txtInfoIngredients, which getResourceName
    // reports as com.pririnia:id/txtInfoIngredients.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
