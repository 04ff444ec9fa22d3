/*
 * Binds the views of the activity_sc_see_doctor_online layout to typed fields: buttons, nested
 * containers, two images, the included toolbar, a scroll view, a progress bar, a RecyclerView and
 * a set of text views. Both inflate methods build the view tree and end in bind, which may also be
 * called on a root inflated elsewhere. bind looks up every child by id in a fixed order, wraps the
 * toolbar include in a ToolbarBinding, and only then constructs the holder, so a returned instance
 * has every field set. The first missing id aborts binding with a NullPointerException carrying
 * that id's resource name.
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

public final class ActivityScSeeDoctorOnlineBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; unlike the other fields it is not found by id but
   * taken from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnGetConsult;

  @NonNull
  public final CustomButton btnGetYourHSTToday;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clTopViewGetHST;

  @NonNull
  public final AppCompatImageView ivHSleep;

  @NonNull
  public final AppCompatImageView ivSPBanner;

  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is bound here; this class attaches no adapter, so whatever fills the list has to
   * supply one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvTagAvailableAge21;

  @NonNull
  public final CustomTextView tvTagAvailableStateAge18;

  @NonNull
  public final CustomTextView tvTagPririniaHST;

  @NonNull
  public final CustomTextView tvTagDiagnosisTreatment;

  @NonNull
  public final CustomTextView tvTagDiagnosisTreatmentPlan;

  @NonNull
  public final CustomTextView tvTagGetAnswer;

  @NonNull
  public final CustomTextView tvTagGetAnswerDetail;

  @NonNull
  public final CustomTextView tvTagGetBetterSleepHealth;

  @NonNull
  public final CustomTextView tvTagHeader1;

  @NonNull
  public final CustomTextView tvTagPoints;

  /**
   * Typed as plain View, so whatever view class the layout declares under this id is accepted.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Private so instances come only from bind, after every looked-up view has passed its null
   * check.
   */
  private ActivityScSeeDoctorOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnGetConsult,
      @NonNull CustomButton btnGetYourHSTToday, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clTopViewGetHST,
      @NonNull AppCompatImageView ivHSleep, @NonNull AppCompatImageView ivSPBanner,
      @NonNull ToolbarBinding lltoolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView tvTagAvailableAge21,
      @NonNull CustomTextView tvTagAvailableStateAge18, @NonNull CustomTextView tvTagPririniaHST,
      @NonNull CustomTextView tvTagDiagnosisTreatment,
      @NonNull CustomTextView tvTagDiagnosisTreatmentPlan, @NonNull CustomTextView tvTagGetAnswer,
      @NonNull CustomTextView tvTagGetAnswerDetail,
      @NonNull CustomTextView tvTagGetBetterSleepHealth, @NonNull CustomTextView tvTagHeader1,
      @NonNull CustomTextView tvTagPoints, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnGetConsult = btnGetConsult;
    this.btnGetYourHSTToday = btnGetYourHSTToday;
    this.clBottom = clBottom;
    this.clList = clList;
    this.clTopViewGetHST = clTopViewGetHST;
    this.ivHSleep = ivHSleep;
    this.ivSPBanner = ivSPBanner;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTagAvailableAge21 = tvTagAvailableAge21;
    this.tvTagAvailableStateAge18 = tvTagAvailableStateAge18;
    this.tvTagPririniaHST = tvTagPririniaHST;
    this.tvTagDiagnosisTreatment = tvTagDiagnosisTreatment;
    this.tvTagDiagnosisTreatmentPlan = tvTagDiagnosisTreatmentPlan;
    this.tvTagGetAnswer = tvTagGetAnswer;
    this.tvTagGetAnswerDetail = tvTagGetAnswerDetail;
    this.tvTagGetBetterSleepHealth = tvTagGetBetterSleepHealth;
    this.tvTagHeader1 = tvTagHeader1;
    this.tvTagPoints = tvTagPoints;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScSeeDoctorOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScSeeDoctorOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToRoot stays false so inflate returns the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_sc_see_doctor_online, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the
    // half-usable view has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScSeeDoctorOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id for
    // the report below. Lookups follow field order, so with appBarLayout and btnGetConsult present
    // but btnGetYourHSTToday absent, the message names btnGetYourHSTToday and nothing later is
    // checked.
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

      id = R.id.btnGetYourHSTToday;
      CustomButton btnGetYourHSTToday = ViewBindings.findChildViewById(rootView, id);
      if (btnGetYourHSTToday == null) {
        break missingId;
      }

      id = R.id.clBottom;
      // findChildViewById is generic, so the ConstraintLayout type is enforced only by the cast at
      // this assignment; a view of another class under this id throws ClassCastException rather
      // than the missing-view error.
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

      id = R.id.ivHSleep;
      AppCompatImageView ivHSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivHSleep == null) {
        break missingId;
      }

      id = R.id.ivSPBanner;
      AppCompatImageView ivSPBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSPBanner == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      // Found as a plain View because it is the root of an included layout rather than a single
      // widget.
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // Delegates to the toolbar's own binding, which checks the toolbar's children and can fail
      // independently of this lookup.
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

      id = R.id.tvTagAvailableAge21;
      CustomTextView tvTagAvailableAge21 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAvailableAge21 == null) {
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

      id = R.id.tvTagDiagnosisTreatment;
      CustomTextView tvTagDiagnosisTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDiagnosisTreatment == null) {
        break missingId;
      }

      id = R.id.tvTagDiagnosisTreatmentPlan;
      CustomTextView tvTagDiagnosisTreatmentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDiagnosisTreatmentPlan == null) {
        break missingId;
      }

      id = R.id.tvTagGetAnswer;
      CustomTextView tvTagGetAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTagGetAnswer == null) {
        break missingId;
      }

      id = R.id.tvTagGetAnswerDetail;
      CustomTextView tvTagGetAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTagGetAnswerDetail == null) {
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

      id = R.id.tvTagPoints;
      CustomTextView tvTagPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPoints == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new ActivityScSeeDoctorOnlineBinding((ConstraintLayout) rootView, appBarLayout,
          btnGetConsult, btnGetYourHSTToday, clBottom, clList, clTopViewGetHST, ivHSleep,
          ivSPBanner, binding_lltoolbar, nestedScrollView, progressBar, recyclerView,
          tvTagAvailableAge21, tvTagAvailableStateAge18, tvTagPririniaHST, tvTagDiagnosisTreatment,
          tvTagDiagnosisTreatmentPlan, tvTagGetAnswer, tvTagGetAnswerDetail,
          tvTagGetBetterSleepHealth, tvTagHeader1, tvTagPoints, vBottomLine);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
