/*
 * Holds typed references to the child views of the fragment_patient_home_detail layout, so callers
 * can reach each view without repeated lookups. Both inflate methods build the view tree from that
 * layout resource and hand its root to bind. bind finds every required child by ID in a fixed
 * order, then calls the private constructor once with all of them. If any child is missing, bind
 * throws instead of returning, so a returned instance always has every field filled. The fields
 * are final and assigned only in the constructor, so an instance keeps the same views for its
 * whole life.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomExpandableList;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

/**
 * Implements ViewBinding, whose contract is getRoot; every other member here is a static factory
 * or a final view field.
 */
public final class FragmentPatientHomeDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and reached through getRoot, which returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMembership;

  @NonNull
  public final ConstraintLayout clMyBenefits;

  @NonNull
  public final ConstraintLayout clServices;

  @NonNull
  public final CardView cvMembership;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to the views it references in the
   * layout, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupAssessmentSurvey;

  /**
   * Also a Group, so its visibility drives the views it references rather than a view of its own.
   */
  @NonNull
  public final Group groupMyBenefits;

  @NonNull
  public final CustomImageView ivMembership;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView rvAssessmentSurvey;

  @NonNull
  public final CustomRecyclerView rvMyBenefits;

  @NonNull
  public final CustomRecyclerView rvRecentTestResults;

  /**
   * Typed as CustomExpandableList, unlike the other rv fields, which are CustomRecyclerView, so
   * code written for those cannot take this one unchanged.
   */
  @NonNull
  public final CustomExpandableList rvServices;

  @NonNull
  public final CustomRecyclerView rvUpcomingAppointments;

  @NonNull
  public final CustomTextView tvMembershipDesc;

  @NonNull
  public final CustomTextView tvMembershipName;

  @NonNull
  public final CustomTextView tvNotFoundRecentTestResults;

  @NonNull
  public final CustomTextView tvNotFoundServices;

  @NonNull
  public final CustomTextView tvNotFoundUpcomingAppointments;

  @NonNull
  public final CustomTextView tvPatientName;

  @NonNull
  public final CustomTextView tvTagAssessmentSurvey;

  @NonNull
  public final CustomTextView tvTagMembership;

  @NonNull
  public final CustomTextView tvTagMyBenefits;

  @NonNull
  public final CustomTextView tvTagRecentTestResults;

  @NonNull
  public final CustomTextView tvTagServices;

  @NonNull
  public final CustomTextView tvTagUpcomingAppointments;

  @NonNull
  public final CustomTextView tvTagWelcome;

  @NonNull
  public final CustomTextView tvViewAllAssessmentSurvey;

  @NonNull
  public final CustomTextView tvViewAllMembership;

  @NonNull
  public final CustomTextView tvViewAllRecentTestResults;

  @NonNull
  public final CustomTextView tvViewAllUpcomingAppointments;

  @NonNull
  public final CustomTextView tvViewMembership;

  /**
   * Declared as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View vDummyBenefit;

  private FragmentPatientHomeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMembership, @NonNull ConstraintLayout clMyBenefits,
      @NonNull ConstraintLayout clServices, @NonNull CardView cvMembership,
      @NonNull Group groupAssessmentSurvey, @NonNull Group groupMyBenefits,
      @NonNull CustomImageView ivMembership, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull CustomRecyclerView rvAssessmentSurvey,
      @NonNull CustomRecyclerView rvMyBenefits, @NonNull CustomRecyclerView rvRecentTestResults,
      @NonNull CustomExpandableList rvServices,
      @NonNull CustomRecyclerView rvUpcomingAppointments, @NonNull CustomTextView tvMembershipDesc,
      @NonNull CustomTextView tvMembershipName,
      @NonNull CustomTextView tvNotFoundRecentTestResults,
      @NonNull CustomTextView tvNotFoundServices,
      @NonNull CustomTextView tvNotFoundUpcomingAppointments, @NonNull CustomTextView tvPatientName,
      @NonNull CustomTextView tvTagAssessmentSurvey, @NonNull CustomTextView tvTagMembership,
      @NonNull CustomTextView tvTagMyBenefits, @NonNull CustomTextView tvTagRecentTestResults,
      @NonNull CustomTextView tvTagServices, @NonNull CustomTextView tvTagUpcomingAppointments,
      @NonNull CustomTextView tvTagWelcome, @NonNull CustomTextView tvViewAllAssessmentSurvey,
      @NonNull CustomTextView tvViewAllMembership,
      @NonNull CustomTextView tvViewAllRecentTestResults,
      @NonNull CustomTextView tvViewAllUpcomingAppointments,
      @NonNull CustomTextView tvViewMembership, @NonNull View vDummyBenefit) {
    this.rootView = rootView;
    this.clMembership = clMembership;
    this.clMyBenefits = clMyBenefits;
    this.clServices = clServices;
    this.cvMembership = cvMembership;
    this.groupAssessmentSurvey = groupAssessmentSurvey;
    this.groupMyBenefits = groupMyBenefits;
    this.ivMembership = ivMembership;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvAssessmentSurvey = rvAssessmentSurvey;
    this.rvMyBenefits = rvMyBenefits;
    this.rvRecentTestResults = rvRecentTestResults;
    this.rvServices = rvServices;
    this.rvUpcomingAppointments = rvUpcomingAppointments;
    this.tvMembershipDesc = tvMembershipDesc;
    this.tvMembershipName = tvMembershipName;
    this.tvNotFoundRecentTestResults = tvNotFoundRecentTestResults;
    this.tvNotFoundServices = tvNotFoundServices;
    this.tvNotFoundUpcomingAppointments = tvNotFoundUpcomingAppointments;
    this.tvPatientName = tvPatientName;
    this.tvTagAssessmentSurvey = tvTagAssessmentSurvey;
    this.tvTagMembership = tvTagMembership;
    this.tvTagMyBenefits = tvTagMyBenefits;
    this.tvTagRecentTestResults = tvTagRecentTestResults;
    this.tvTagServices = tvTagServices;
    this.tvTagUpcomingAppointments = tvTagUpcomingAppointments;
    this.tvTagWelcome = tvTagWelcome;
    this.tvViewAllAssessmentSurvey = tvViewAllAssessmentSurvey;
    this.tvViewAllMembership = tvViewAllMembership;
    this.tvViewAllRecentTestResults = tvViewAllRecentTestResults;
    this.tvViewAllUpcomingAppointments = tvViewAllUpcomingAppointments;
    this.tvViewMembership = tvViewMembership;
    this.vDummyBenefit = vDummyBenefit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself. With no parent, the layout params declared on the XML root are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentPatientHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets LayoutParams suited to that parent;
   * attaching is done separately afterwards.
   */
  @NonNull
  public static FragmentPatientHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true the inflater returns the parent instead of the
    // inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_patient_home_detail, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called directly;
    // with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one from inflate. rootView must be the
   * layout's ConstraintLayout root, or the cast before the return fails with ClassCastException.
   */
  @NonNull
  public static FragmentPatientHomeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that the first missing view can be reported.
    int id;
    // Each break jumps past the return to the code after this labeled block, with id still holding
    // the ID that failed. Lookups run in field order, so when several views are missing, the first
    // one in this order is the one reported.
    missingId: {
      id = R.id.clMembership;
      // findChildViewById returns null when no view with this ID exists under rootView. The result
      // type is inferred from the local variable, so a view of another class with this ID fails
      // with ClassCastException rather than giving null.
      ConstraintLayout clMembership = ViewBindings.findChildViewById(rootView, id);
      if (clMembership == null) {
        break missingId;
      }

      id = R.id.clMyBenefits;
      ConstraintLayout clMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (clMyBenefits == null) {
        break missingId;
      }

      id = R.id.clServices;
      ConstraintLayout clServices = ViewBindings.findChildViewById(rootView, id);
      if (clServices == null) {
        break missingId;
      }

      id = R.id.cvMembership;
      CardView cvMembership = ViewBindings.findChildViewById(rootView, id);
      if (cvMembership == null) {
        break missingId;
      }

      id = R.id.groupAssessmentSurvey;
      Group groupAssessmentSurvey = ViewBindings.findChildViewById(rootView, id);
      if (groupAssessmentSurvey == null) {
        break missingId;
      }

      id = R.id.groupMyBenefits;
      Group groupMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (groupMyBenefits == null) {
        break missingId;
      }

      id = R.id.ivMembership;
      CustomImageView ivMembership = ViewBindings.findChildViewById(rootView, id);
      if (ivMembership == null) {
        break missingId;
      }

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

      id = R.id.rvAssessmentSurvey;
      CustomRecyclerView rvAssessmentSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rvAssessmentSurvey == null) {
        break missingId;
      }

      id = R.id.rvMyBenefits;
      CustomRecyclerView rvMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBenefits == null) {
        break missingId;
      }

      id = R.id.rvRecentTestResults;
      CustomRecyclerView rvRecentTestResults = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentTestResults == null) {
        break missingId;
      }

      id = R.id.rvServices;
      // Only this lookup expects CustomExpandableList, so the layout view with this ID must be of
      // that class for the assignment to succeed.
      CustomExpandableList rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rvUpcomingAppointments;
      CustomRecyclerView rvUpcomingAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingAppointments == null) {
        break missingId;
      }

      id = R.id.tvMembershipDesc;
      CustomTextView tvMembershipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipDesc == null) {
        break missingId;
      }

      id = R.id.tvMembershipName;
      CustomTextView tvMembershipName = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipName == null) {
        break missingId;
      }

      id = R.id.tvNotFoundRecentTestResults;
      CustomTextView tvNotFoundRecentTestResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundRecentTestResults == null) {
        break missingId;
      }

      id = R.id.tvNotFoundServices;
      CustomTextView tvNotFoundServices = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundServices == null) {
        break missingId;
      }

      id = R.id.tvNotFoundUpcomingAppointments;
      CustomTextView tvNotFoundUpcomingAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundUpcomingAppointments == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      CustomTextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvTagAssessmentSurvey;
      CustomTextView tvTagAssessmentSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAssessmentSurvey == null) {
        break missingId;
      }

      id = R.id.tvTagMembership;
      CustomTextView tvTagMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvTagMembership == null) {
        break missingId;
      }

      id = R.id.tvTagMyBenefits;
      CustomTextView tvTagMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvTagMyBenefits == null) {
        break missingId;
      }

      id = R.id.tvTagRecentTestResults;
      CustomTextView tvTagRecentTestResults = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRecentTestResults == null) {
        break missingId;
      }

      id = R.id.tvTagServices;
      CustomTextView tvTagServices = ViewBindings.findChildViewById(rootView, id);
      if (tvTagServices == null) {
        break missingId;
      }

      id = R.id.tvTagUpcomingAppointments;
      CustomTextView tvTagUpcomingAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tvTagUpcomingAppointments == null) {
        break missingId;
      }

      id = R.id.tvTagWelcome;
      CustomTextView tvTagWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvTagWelcome == null) {
        break missingId;
      }

      id = R.id.tvViewAllAssessmentSurvey;
      CustomTextView tvViewAllAssessmentSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllAssessmentSurvey == null) {
        break missingId;
      }

      id = R.id.tvViewAllMembership;
      CustomTextView tvViewAllMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllMembership == null) {
        break missingId;
      }

      id = R.id.tvViewAllRecentTestResults;
      CustomTextView tvViewAllRecentTestResults = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllRecentTestResults == null) {
        break missingId;
      }

      id = R.id.tvViewAllUpcomingAppointments;
      CustomTextView tvViewAllUpcomingAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllUpcomingAppointments == null) {
        break missingId;
      }

      id = R.id.tvViewMembership;
      CustomTextView tvViewMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMembership == null) {
        break missingId;
      }

      id = R.id.vDummyBenefit;
      // Last lookup; reaching the return below means all thirty-three children were found.
      View vDummyBenefit = ViewBindings.findChildViewById(rootView, id);
      if (vDummyBenefit == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup succeeded. Argument order must match
      // the constructor's parameter order exactly, because many arguments share the CustomTextView
      // type and a swap would still compile.
      return new FragmentPatientHomeDetailBinding((ConstraintLayout) rootView, clMembership,
          clMyBenefits, clServices, cvMembership, groupAssessmentSurvey, groupMyBenefits,
          ivMembership, nestedScrollView, progressBar, rvAssessmentSurvey, rvMyBenefits,
          rvRecentTestResults, rvServices, rvUpcomingAppointments, tvMembershipDesc,
          tvMembershipName, tvNotFoundRecentTestResults, tvNotFoundServices,
          tvNotFoundUpcomingAppointments, tvPatientName, tvTagAssessmentSurvey, tvTagMembership,
          tvTagMyBenefits, tvTagRecentTestResults, tvTagServices, tvTagUpcomingAppointments,
          tvTagWelcome, tvViewAllAssessmentSurvey, tvViewAllMembership, tvViewAllRecentTestResults,
          tvViewAllUpcomingAppointments, tvViewMembership, vDummyBenefit);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name, so a
    // missing tvPatientName is reported as a name of the form package:id/tvPatientName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, matching the @NonNull return type, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
