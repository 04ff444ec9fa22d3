/*
 * Binds the item_home_recent_test layout to eight typed child-view fields, so callers can skip
 * repeated findViewById calls. Either inflate overload builds the tree and passes its root to
 * bind, and a caller that already holds a tree calls bind directly. bind resolves every child
 * once, in field order, and only then calls the private constructor. An instance therefore exists
 * only when all eight children were found, and its fields never change afterwards.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemHomeRecentTestBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTest;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final CustomTextView tvCompleteTest;

  @NonNull
  public final CustomTextView tvLabName;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvTestResult;

  @NonNull
  public final CustomTextView tvTestTitle;

  @NonNull
  public final View vDivider;

  private ItemHomeRecentTestBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvTest,
      @NonNull AppCompatImageView ivRightIcon, @NonNull CustomTextView tvCompleteTest,
      @NonNull CustomTextView tvLabName, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvTestResult, @NonNull CustomTextView tvTestTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvTest = cvTest;
    this.ivRightIcon = ivRightIcon;
    this.tvCompleteTest = tvCompleteTest;
    this.tvLabName = tvLabName;
    this.tvName = tvName;
    this.tvTestResult = tvTestResult;
    this.tvTestTitle = tvTestTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build layout
    // parameters from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout parameters come from it, but attaching is left to the addView
    // below. When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_home_recent_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that was missing. For
    // example, if cvTest and ivRightIcon are found but tvCompleteTest is not, the block exits with
    // id equal to R.id.tvCompleteTest and the later five views are never searched.
    missingId: {
      id = R.id.cvTest;
      // findChildViewById searches only beneath rootView, not rootView itself. It returns null for
      // every ID when rootView is not a ViewGroup, so such a root stops here on cvTest.
      CardView cvTest = ViewBindings.findChildViewById(rootView, id);
      if (cvTest == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tvCompleteTest;
      CustomTextView tvCompleteTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTest == null) {
        break missingId;
      }

      id = R.id.tvLabName;
      CustomTextView tvLabName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabName == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTestResult;
      CustomTextView tvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      CustomTextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast runs last, so a ViewGroup root that is not a ConstraintLayout passes every lookup
      // and then throws ClassCastException.
      return new ItemHomeRecentTestBinding((ConstraintLayout) rootView, cvTest, ivRightIcon,
          tvCompleteTest, tvLabName, tvName, tvTestResult, tvTestTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
