/*
 * Binds the fragment_covid_credentials layout to thirty typed public fields. inflate builds the
 * view tree and passes its root to bind. bind finds each required child by id, in field order, and
 * then calls the private constructor, so each field is assigned once and is non-null. Two
 * children, the toolbar and the retry section, are included layouts, kept as their own binding
 * objects. Any missing id ends binding with an exception that names the resource, so a partially
 * bound screen is never returned.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomExpandableList;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCovidCredentialsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot so callers can place or attach the whole
   * layout. Its RelativeLayout type comes from the cast at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The three buttons are separate required lookups. Each is typed as the project's CustomButton,
   * and the assignment in bind fails with ClassCastException if the view carrying that id is of
   * another class.
   */
  @NonNull
  public final CustomButton btnCovidStatus;

  @NonNull
  public final CustomButton btnDailyCheckIn;

  @NonNull
  public final CustomButton btnVaccineRecord;

  /**
   * Filled from whatever view carries this id, cast to CustomExpandableList on assignment in bind.
   * The layout must therefore declare that class, or any subclass of it, under this id.
   */
  @NonNull
  public final CustomExpandableList cExpListLabRxTest;

  /**
   * Holds the result of ToolbarBinding.bind on the found include root, not the raw view. Code that
   * needs the toolbar's own children goes through this object.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  /**
   * ivCovidA to ivCovidD, like rlStep1 to rlStep4 below, are four independent required lookups.
   * None is optional, so deleting any one from the layout makes bind throw for that id.
   */
  @NonNull
  public final AppCompatImageView ivCovidA;

  @NonNull
  public final AppCompatImageView ivCovidB;

  @NonNull
  public final AppCompatImageView ivCovidC;

  @NonNull
  public final AppCompatImageView ivCovidD;

  @NonNull
  public final CustomImageView ivShare;

  @NonNull
  public final CustomImageView ivUserPhoto;

  /**
   * Same RetryDataFetchBinding type as in the tab binding, but built from this layout's own
   * layoutRetry child, so the two screens hold separate instances.
   */
  @NonNull
  public final RetryDataFetchBinding layoutRetry;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlStep1;

  @NonNull
  public final RelativeLayout rlStep2;

  @NonNull
  public final RelativeLayout rlStep3;

  @NonNull
  public final RelativeLayout rlStep4;

  @NonNull
  public final CustomTextView tvCovidCredentialsLink;

  @NonNull
  public final CustomTextView tvDOB;

  @NonNull
  public final CustomTextView tvEnrolleeId;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvNote;

  @NonNull
  public final CustomTextView tvSex;

  @NonNull
  public final CustomTextView tvShare;

  @NonNull
  public final CustomTextView tvTagCovid;

  @NonNull
  public final CustomTextView tvTagDOB;

  @NonNull
  public final CustomTextView tvTagName;

  @NonNull
  public final CustomTextView tvTagSex;

  /**
   * Private, so instances come only from bind, which supplies all thirty-one arguments after
   * null-checking each. The order must match the call at the end of bind. Many neighbouring
   * parameters share a type, such as the four RelativeLayouts and eleven CustomTextViews, so a
   * swap would compile and silently wire fields to the wrong views.
   */
  private FragmentCovidCredentialsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnCovidStatus,
      @NonNull CustomButton btnDailyCheckIn, @NonNull CustomButton btnVaccineRecord,
      @NonNull CustomExpandableList cExpListLabRxTest, @NonNull ToolbarBinding includetoolbar,
      @NonNull AppCompatImageView ivCovidA, @NonNull AppCompatImageView ivCovidB,
      @NonNull AppCompatImageView ivCovidC, @NonNull AppCompatImageView ivCovidD,
      @NonNull CustomImageView ivShare, @NonNull CustomImageView ivUserPhoto,
      @NonNull RetryDataFetchBinding layoutRetry, @NonNull LinearLayout llTop,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlStep1,
      @NonNull RelativeLayout rlStep2, @NonNull RelativeLayout rlStep3,
      @NonNull RelativeLayout rlStep4, @NonNull CustomTextView tvCovidCredentialsLink,
      @NonNull CustomTextView tvDOB, @NonNull CustomTextView tvEnrolleeId,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvNote,
      @NonNull CustomTextView tvSex, @NonNull CustomTextView tvShare,
      @NonNull CustomTextView tvTagCovid, @NonNull CustomTextView tvTagDOB,
      @NonNull CustomTextView tvTagName, @NonNull CustomTextView tvTagSex) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCovidStatus = btnCovidStatus;
    this.btnDailyCheckIn = btnDailyCheckIn;
    this.btnVaccineRecord = btnVaccineRecord;
    this.cExpListLabRxTest = cExpListLabRxTest;
    this.includetoolbar = includetoolbar;
    this.ivCovidA = ivCovidA;
    this.ivCovidB = ivCovidB;
    this.ivCovidC = ivCovidC;
    this.ivCovidD = ivCovidD;
    this.ivShare = ivShare;
    this.ivUserPhoto = ivUserPhoto;
    this.layoutRetry = layoutRetry;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.rlStep1 = rlStep1;
    this.rlStep2 = rlStep2;
    this.rlStep3 = rlStep3;
    this.rlStep4 = rlStep4;
    this.tvCovidCredentialsLink = tvCovidCredentialsLink;
    this.tvDOB = tvDOB;
    this.tvEnrolleeId = tvEnrolleeId;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvSex = tvSex;
    this.tvShare = tvShare;
    this.tvTagCovid = tvTagCovid;
    this.tvTagDOB = tvTagDOB;
    this.tvTagName = tvTagName;
    this.tvTagSex = tvTagSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCovidCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCovidCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The inflater only uses
    // parent for layout params, and the explicit addView below does the attaching, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_covid_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCovidCredentialsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step overwrites id before searching, and later steps never run after a break. For
      // example, if btnDailyCheckIn is absent, id is left as R.id.btnDailyCheckIn, and the views
      // after it are not looked up at all.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCovidStatus;
      CustomButton btnCovidStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCovidStatus == null) {
        break missingId;
      }

      id = R.id.btnDailyCheckIn;
      CustomButton btnDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.btnVaccineRecord;
      CustomButton btnVaccineRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnVaccineRecord == null) {
        break missingId;
      }

      id = R.id.cExpListLabRxTest;
      CustomExpandableList cExpListLabRxTest = ViewBindings.findChildViewById(rootView, id);
      if (cExpListLabRxTest == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      // Found as a plain View because only its binding is kept. The null check comes before
      // ToolbarBinding.bind so that a missing include is reported under its own id.
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.ivCovidA;
      AppCompatImageView ivCovidA = ViewBindings.findChildViewById(rootView, id);
      if (ivCovidA == null) {
        break missingId;
      }

      id = R.id.ivCovidB;
      AppCompatImageView ivCovidB = ViewBindings.findChildViewById(rootView, id);
      if (ivCovidB == null) {
        break missingId;
      }

      id = R.id.ivCovidC;
      AppCompatImageView ivCovidC = ViewBindings.findChildViewById(rootView, id);
      if (ivCovidC == null) {
        break missingId;
      }

      id = R.id.ivCovidD;
      AppCompatImageView ivCovidD = ViewBindings.findChildViewById(rootView, id);
      if (ivCovidD == null) {
        break missingId;
      }

      id = R.id.ivShare;
      CustomImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      CustomImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.layoutRetry;
      // Same pattern as the toolbar: check the include root for null first, then wrap it in its
      // binding.
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      RetryDataFetchBinding binding_layoutRetry = RetryDataFetchBinding.bind(layoutRetry);

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The four step containers are checked in number order. If rlStep2 and rlStep4 were both
      // missing, the message would name rlStep2.
      id = R.id.rlStep1;
      RelativeLayout rlStep1 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep1 == null) {
        break missingId;
      }

      id = R.id.rlStep2;
      RelativeLayout rlStep2 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep2 == null) {
        break missingId;
      }

      id = R.id.rlStep3;
      RelativeLayout rlStep3 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep3 == null) {
        break missingId;
      }

      id = R.id.rlStep4;
      RelativeLayout rlStep4 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep4 == null) {
        break missingId;
      }

      // The text views from here on follow the field order. Reordering these blocks changes which
      // id is reported when several are missing, but not the binding that results when all are
      // present.
      id = R.id.tvCovidCredentialsLink;
      CustomTextView tvCovidCredentialsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCovidCredentialsLink == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      CustomTextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvEnrolleeId;
      CustomTextView tvEnrolleeId = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolleeId == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      CustomTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSex;
      CustomTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvShare;
      CustomTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTagCovid;
      CustomTextView tvTagCovid = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCovid == null) {
        break missingId;
      }

      id = R.id.tvTagDOB;
      CustomTextView tvTagDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDOB == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      CustomTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tvTagSex;
      CustomTextView tvTagSex = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSex == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The cast to RelativeLayout throws
      // ClassCastException if bind was given a root of another type, even though every child was
      // found.
      return new FragmentCovidCredentialsBinding((RelativeLayout) rootView, appBarLayout,
          btnCovidStatus, btnDailyCheckIn, btnVaccineRecord, cExpListLabRxTest,
          binding_includetoolbar, ivCovidA, ivCovidB, ivCovidC, ivCovidD, ivShare, ivUserPhoto,
          binding_layoutRetry, llTop, progressBar, rlStep1, rlStep2, rlStep3, rlStep4,
          tvCovidCredentialsLink, tvDOB, tvEnrolleeId, tvName, tvNote, tvSex, tvShare,
          tvTagCovid, tvTagDOB, tvTagName, tvTagSex);
    }
    // Reached only through a break. getResourceName expands the numeric id into its
    // package:type/entry name for the message, and the failure is raised as NullPointerException
    // instead of returning a binding with empty fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
