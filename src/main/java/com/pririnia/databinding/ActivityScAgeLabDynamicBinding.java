/*
 * Gives typed access to the views of R.layout.activity_sc_age_lab_dynamic: three buttons, a
 * checkbox, a progress bar, two text views and the surrounding scroll and app-bar containers.
 * Inflation goes through inflate, which then calls bind; a caller may also call bind directly on
 * an existing tree. bind checks the eleven children one by one and descends into the toolbar with
 * ToolbarBinding. It builds the instance only when nothing is missing, and otherwise throws with
 * the name of the first missing ID.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityScAgeLabDynamicBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnBackContinue;

  @NonNull
  public final CustomButton btnNo;

  @NonNull
  public final CustomButton btnYes;

  @NonNull
  public final AppCompatCheckBox cbIAccept;

  /**
   * A nested binding around the toolbar child, so that child's own views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final View vBottomLine;

  /**
   * Only bind calls this constructor, after every lookup returned a non-null view, so no field can
   * hold null.
   */
  private ActivityScAgeLabDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnBackContinue,
      @NonNull CustomButton btnNo, @NonNull CustomButton btnYes,
      @NonNull AppCompatCheckBox cbIAccept, @NonNull ToolbarBinding lltoolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvHeader,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBackContinue = btnBackContinue;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cbIAccept = cbIAccept;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScAgeLabDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's XML layout attributes are dropped, and the caller
    // supplies LayoutParams when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScAgeLabDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so parent only shapes the LayoutParams. The addView below
    // does any attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sc_age_lab_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScAgeLabDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The lookups run in field order; a break from any of them carries the current id out to the
    // throw after the block.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches rootView's descendants. A view with this ID but of another type
      // fails with ClassCastException at this assignment rather than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBackContinue;
      CustomButton btnBackContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnBackContinue == null) {
        break missingId;
      }

      id = R.id.btnNo;
      CustomButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      CustomButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cbIAccept;
      AppCompatCheckBox cbIAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbIAccept == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, after the toolbar child is known to be
      // non-null and before the later lookups.
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's top element has that type; any other
      // root fails here with ClassCastException.
      return new ActivityScAgeLabDynamicBinding((ConstraintLayout) rootView, appBarLayout,
          btnBackContinue, btnNo, btnYes, cbIAccept, binding_lltoolbar, nestedScrollView,
          progressBar, tvDescription, tvHeader, vBottomLine);
    }
    // getResourceName returns a package:type/entry string, such as package:id/progressBar when
    // that lookup failed. Only the first missing ID is named, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
