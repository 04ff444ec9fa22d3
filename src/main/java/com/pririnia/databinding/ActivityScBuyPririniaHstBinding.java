/*
 * Gives typed access to a screen layout made of an app bar, a scroll container, a banner image, a
 * list, several text labels, an order button and a progress bar. Both inflate overloads end in
 * bind, and bind is also the entry point for a tree inflated elsewhere. bind walks fourteen IDs in
 * field order, wraps the toolbar child in a ToolbarBinding, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed references to the views of R.layout.activity_sc_buy_pririnia_hst. Construction happens only
 * after bind has found every view, so all fields are non-null.
 */
public final class ActivityScBuyPririniaHstBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot; it is the same view object that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnOrderYourST;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clTopViewGetHST;

  @NonNull
  public final AppCompatImageView ivSPBanner;

  /**
   * A nested binding over the toolbar child; its inner views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvTagAdultAge21;

  @NonNull
  public final CustomTextView tvTagDiagnosisTreatmentPlan;

  @NonNull
  public final CustomTextView tvTagGetBetterSleepHealth;

  @NonNull
  public final CustomTextView tvTagGetHST;

  @NonNull
  public final View vBottomLine;

  /**
   * Reachable only from bind, which supplies arguments in the same order as the fields are
   * declared.
   */
  private ActivityScBuyPririniaHstBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnOrderYourST,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clTopViewGetHST,
      @NonNull AppCompatImageView ivSPBanner, @NonNull ToolbarBinding lltoolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull CustomRecyclerView recyclerView, @NonNull CustomTextView tvTagAdultAge21,
      @NonNull CustomTextView tvTagDiagnosisTreatmentPlan,
      @NonNull CustomTextView tvTagGetBetterSleepHealth, @NonNull CustomTextView tvTagGetHST,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnOrderYourST = btnOrderYourST;
    this.clList = clList;
    this.clTopViewGetHST = clTopViewGetHST;
    this.ivSPBanner = ivSPBanner;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTagAdultAge21 = tvTagAdultAge21;
    this.tvTagDiagnosisTreatmentPlan = tvTagDiagnosisTreatmentPlan;
    this.tvTagGetBetterSleepHealth = tvTagGetBetterSleepHealth;
    this.tvTagGetHST = tvTagGetHST;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree's top view as the ConstraintLayout type that bind cast it to.
    return rootView;
  }

  @NonNull
  public static ActivityScBuyPririniaHstBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater discards the root element's layout attributes. The
    // returned root is unattached and has no LayoutParams from a parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScBuyPririniaHstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-generated LayoutParams.
    // Attaching happens only in the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sc_buy_pririnia_hst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScBuyPririniaHstBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // A break anywhere in this block skips construction and leaves id set to the lookup that
    // returned null; the throw after the block reads it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnOrderYourST;
      CustomButton btnOrderYourST = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderYourST == null) {
        break missingId;
      }

      id = R.id.clList;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.clTopViewGetHST;
      ConstraintLayout clTopViewGetHST = ViewBindings.findChildViewById(rootView, id);
      if (clTopViewGetHST == null) {
        break missingId;
      }

      id = R.id.ivSPBanner;
      AppCompatImageView ivSPBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSPBanner == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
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

      id = R.id.recyclerView;
      // The assignment to CustomRecyclerView fails with ClassCastException if the view with this
      // ID is a plain RecyclerView or another type, before the null check runs.
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTagAdultAge21;
      CustomTextView tvTagAdultAge21 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAdultAge21 == null) {
        break missingId;
      }

      id = R.id.tvTagDiagnosisTreatmentPlan;
      CustomTextView tvTagDiagnosisTreatmentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDiagnosisTreatmentPlan == null) {
        break missingId;
      }

      id = R.id.tvTagGetBetterSleepHealth;
      CustomTextView tvTagGetBetterSleepHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvTagGetBetterSleepHealth == null) {
        break missingId;
      }

      id = R.id.tvTagGetHST;
      CustomTextView tvTagGetHST = ViewBindings.findChildViewById(rootView, id);
      if (tvTagGetHST == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Every lookup has passed when this line runs, so only the cast to ConstraintLayout can
      // still fail, if the layout's top element has another type.
      return new ActivityScBuyPririniaHstBinding((ConstraintLayout) rootView, appBarLayout,
          btnOrderYourST, clList, clTopViewGetHST, ivSPBanner, binding_lltoolbar, nestedScrollView,
          progressBar, recyclerView, tvTagAdultAge21, tvTagDiagnosisTreatmentPlan,
          tvTagGetBetterSleepHealth, tvTagGetHST, vBottomLine);
    }
    // Converts the stored ID into its package:id/name form, such as package:id/recyclerView. A
    // later missing view stays unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
