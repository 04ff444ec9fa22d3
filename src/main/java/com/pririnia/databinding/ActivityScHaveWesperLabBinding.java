/*
 * Ties the activity_sc_have_wesper_lab layout to typed references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up twenty-one required views by id under
 * the root and passes them, with the root, to the private constructor. The lltoolbar view is
 * wrapped in a ToolbarBinding rather than kept as a bare view. Every reference is final and set
 * once, so a binding always points into the one tree it was made from, and inflating again gives a
 * new tree and a new binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Has one final public field per required view in the layout; instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityScHaveWesperLabBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; bind casts the root it receives to ConstraintLayout, so
   * a layout whose top view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnGetConsult;

  @NonNull
  public final CustomButton btnGetSTPrescription;

  @NonNull
  public final CustomButton btnGetYourHSTToday;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clTopViewGetHST;

  @NonNull
  public final AppCompatImageView ivSPBanner;

  /**
   * Holds a nested binding over the view with id lltoolbar, not that view itself, so code reaches
   * the toolbar's parts through this object.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvTagAvailableForWesperLab;

  @NonNull
  public final CustomTextView tvTagAvailableStateAge18;

  @NonNull
  public final CustomTextView tvTagPririniaHST;

  @NonNull
  public final CustomTextView tvTagDiagnosisTreatmentPlan;

  @NonNull
  public final CustomTextView tvTagGetBetterSleepHealth;

  @NonNull
  public final CustomTextView tvTagHeader1;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vBottomLine1;

  @NonNull
  public final View vBottomLine2;

  /**
   * Only stores its arguments; every null check has already happened in bind before this runs, so
   * none are repeated here.
   */
  private ActivityScHaveWesperLabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnGetConsult,
      @NonNull CustomButton btnGetSTPrescription, @NonNull CustomButton btnGetYourHSTToday,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clList,
      @NonNull ConstraintLayout clTopViewGetHST, @NonNull AppCompatImageView ivSPBanner,
      @NonNull ToolbarBinding lltoolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView tvTagAvailableForWesperLab,
      @NonNull CustomTextView tvTagAvailableStateAge18, @NonNull CustomTextView tvTagPririniaHST,
      @NonNull CustomTextView tvTagDiagnosisTreatmentPlan,
      @NonNull CustomTextView tvTagGetBetterSleepHealth, @NonNull CustomTextView tvTagHeader1,
      @NonNull View vBottomLine, @NonNull View vBottomLine1, @NonNull View vBottomLine2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnGetConsult = btnGetConsult;
    this.btnGetSTPrescription = btnGetSTPrescription;
    this.btnGetYourHSTToday = btnGetYourHSTToday;
    this.clBottom = clBottom;
    this.clList = clList;
    this.clTopViewGetHST = clTopViewGetHST;
    this.ivSPBanner = ivSPBanner;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTagAvailableForWesperLab = tvTagAvailableForWesperLab;
    this.tvTagAvailableStateAge18 = tvTagAvailableStateAge18;
    this.tvTagPririniaHST = tvTagPririniaHST;
    this.tvTagDiagnosisTreatmentPlan = tvTagDiagnosisTreatmentPlan;
    this.tvTagGetBetterSleepHealth = tvTagGetBetterSleepHealth;
    this.tvTagHeader1 = tvTagHeader1;
    this.vBottomLine = vBottomLine;
    this.vBottomLine1 = vBottomLine1;
    this.vBottomLine2 = vBottomLine2;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout, for use as the
   * activity's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves the same as inflate(inflater, null, false): the root gets no parent and so no layout
   * params from one, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityScHaveWesperLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScHaveWesperLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent still
    // lets the inflater build layout params for the root. The attach is done by hand below, so
    // that bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_sc_have_wesper_lab, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and stops at the first one not found, so ids after a
   * missing one are never looked up.
   */
  @NonNull
  public static ActivityScHaveWesperLabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, when a break leaves this block, it still holds
    // the view that was not found. Example: if appBarLayout and btnGetConsult are found but
    // btnGetSTPrescription is not, the break happens with id equal to R.id.btnGetSTPrescription,
    // the return below is skipped, and the error names that id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnGetConsult;
      CustomButton btnGetConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnGetConsult == null) {
        break missingId;
      }

      id = R.id.btnGetSTPrescription;
      CustomButton btnGetSTPrescription = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSTPrescription == null) {
        break missingId;
      }

      id = R.id.btnGetYourHSTToday;
      CustomButton btnGetYourHSTToday = ViewBindings.findChildViewById(rootView, id);
      if (btnGetYourHSTToday == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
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

      // Looked up as a plain View and only wrapped after the null check, so ToolbarBinding.bind is
      // never handed null from here.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTagAvailableForWesperLab;
      CustomTextView tvTagAvailableForWesperLab = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAvailableForWesperLab == null) {
        break missingId;
      }

      id = R.id.tvTagAvailableStateAge18;
      CustomTextView tvTagAvailableStateAge18 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAvailableStateAge18 == null) {
        break missingId;
      }

      id = R.id.tvTagPririniaHST;
      CustomTextView tvTagPririniaHST = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPririniaHST == null) {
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

      id = R.id.tvTagHeader1;
      CustomTextView tvTagHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHeader1 == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vBottomLine1;
      View vBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine1 == null) {
        break missingId;
      }

      id = R.id.vBottomLine2;
      View vBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine2 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast assumes the layout's top view
      // is a ConstraintLayout.
      return new ActivityScHaveWesperLabBinding((ConstraintLayout) rootView, appBarLayout,
          btnGetConsult, btnGetSTPrescription, btnGetYourHSTToday, clBottom, clList, clTopViewGetHST,
          ivSPBanner, binding_lltoolbar, nestedScrollView, progressBar, recyclerView,
          tvTagAvailableForWesperLab, tvTagAvailableStateAge18, tvTagPririniaHST,
          tvTagDiagnosisTreatmentPlan, tvTagGetBetterSleepHealth, tvTagHeader1, vBottomLine,
          vBottomLine1, vBottomLine2);
    }
    // Runs only after a break, because a successful bind returns inside the block; getResourceName
    // turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
