/*
 * Binds the activity_sc_home layout to typed references. inflate builds the tree, bind looks up
 * fourteen required views under its root in a fixed order, and the private constructor keeps them
 * with the root as final public fields. lltoolbar is wrapped in a ToolbarBinding once found.
 * clFlow is a ConstraintLayout Flow helper, so it is bound by id like the other views. A missing
 * id ends bind with a NullPointerException naming it, before any binding is built.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Has one final public field per required view; only bind creates instances, since the constructor
 * is private.
 */
public final class ActivityScHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnPurchaseHST;

  @NonNull
  public final CustomButton btnSeeSleepDoctorOnline;

  @NonNull
  public final CustomButton btnStartHST;

  @NonNull
  public final CustomButton btnViewPreviousSessions;

  /**
   * A Flow lays out other views of the same ConstraintLayout that it references by id, rather than
   * holding them as children, so changes to the flow's settings move those views.
   */
  @NonNull
  public final Flow clFlow;

  @NonNull
  public final AppCompatImageView ivCorner;

  @NonNull
  public final AppCompatImageView ivSPBanner;

  /**
   * Holds a nested binding over the view with id lltoolbar rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvTagGetBetterSleep;

  @NonNull
  public final CustomTextView tvWelcomeName;

  @NonNull
  public final CustomTextView tvWhatYouWant;

  /**
   * Only assigns fields; bind has already rejected every missing view before this is called.
   */
  private ActivityScHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnPurchaseHST,
      @NonNull CustomButton btnSeeSleepDoctorOnline, @NonNull CustomButton btnStartHST,
      @NonNull CustomButton btnViewPreviousSessions, @NonNull Flow clFlow,
      @NonNull AppCompatImageView ivCorner, @NonNull AppCompatImageView ivSPBanner,
      @NonNull ToolbarBinding lltoolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvTagGetBetterSleep,
      @NonNull CustomTextView tvWelcomeName, @NonNull CustomTextView tvWhatYouWant) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPurchaseHST = btnPurchaseHST;
    this.btnSeeSleepDoctorOnline = btnSeeSleepDoctorOnline;
    this.btnStartHST = btnStartHST;
    this.btnViewPreviousSessions = btnViewPreviousSessions;
    this.clFlow = clFlow;
    this.ivCorner = ivCorner;
    this.ivSPBanner = ivSPBanner;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvName = tvName;
    this.tvTagGetBetterSleep = tvTagGetBetterSleep;
    this.tvWelcomeName = tvWelcomeName;
    this.tvWhatYouWant = tvWhatYouWant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves the same as inflate(inflater, null, false): the root has no parent to take layout
   * params from, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityScHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects. A
    // given parent only lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_sc_home, parent, false);
    // Setting the flag to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view.
    // Example: if the first four views are found but btnViewPreviousSessions is not, id equals
    // R.id.btnViewPreviousSessions when control leaves this block, and the lookups from clFlow on
    // never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPurchaseHST;
      CustomButton btnPurchaseHST = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseHST == null) {
        break missingId;
      }

      id = R.id.btnSeeSleepDoctorOnline;
      CustomButton btnSeeSleepDoctorOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeSleepDoctorOnline == null) {
        break missingId;
      }

      id = R.id.btnStartHST;
      CustomButton btnStartHST = ViewBindings.findChildViewById(rootView, id);
      if (btnStartHST == null) {
        break missingId;
      }

      id = R.id.btnViewPreviousSessions;
      CustomButton btnViewPreviousSessions = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPreviousSessions == null) {
        break missingId;
      }

      id = R.id.clFlow;
      Flow clFlow = ViewBindings.findChildViewById(rootView, id);
      if (clFlow == null) {
        break missingId;
      }

      id = R.id.ivCorner;
      AppCompatImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.ivSPBanner;
      AppCompatImageView ivSPBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSPBanner == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      // Found as a plain View and passed to ToolbarBinding.bind only after the null check.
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

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTagGetBetterSleep;
      CustomTextView tvTagGetBetterSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTagGetBetterSleep == null) {
        break missingId;
      }

      id = R.id.tvWelcomeName;
      CustomTextView tvWelcomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeName == null) {
        break missingId;
      }

      id = R.id.tvWhatYouWant;
      CustomTextView tvWhatYouWant = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatYouWant == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's top view
      // is a ConstraintLayout.
      return new ActivityScHomeBinding((ConstraintLayout) rootView, appBarLayout, btnPurchaseHST,
          btnSeeSleepDoctorOnline, btnStartHST, btnViewPreviousSessions, clFlow, ivCorner,
          ivSPBanner, binding_lltoolbar, nestedScrollView, tvName, tvTagGetBetterSleep,
          tvWelcomeName, tvWhatYouWant);
    }
    // Runs only after a break; getResourceName turns the int id into package:type/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
