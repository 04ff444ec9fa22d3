/*
 * Binds the views of the activity_consents_montana layout to typed fields, so callers reach each
 * child without their own findViewById calls. Both inflate overloads build the hierarchy and pass
 * its root to bind. Bind looks up every required child in a fixed order and calls the private
 * constructor only when all of them are found. Otherwise it throws, naming the first id it could
 * not find. After construction the binding holds only final references and never changes.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ActivityConsentsMontanaBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the layout root to it. getRoot returns this same
   * instance, which is the view a caller attaches or passes to setContentView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and is assigned once from a view that bind has already checked for
   * null, so callers can read them without null checks.
   */
  @NonNull
  public final AppCompatCheckBox cbMFormGrantIncludeInfo;

  @NonNull
  public final CustomEditText edName;

  @NonNull
  public final CustomEditText edtDate;

  @NonNull
  public final CustomEditText edtMformDob;

  @NonNull
  public final CustomImageView imgMFormSignature;

  @NonNull
  public final AppCompatImageView ivHelpGender;

  @NonNull
  public final Spinner spLanguage;

  @NonNull
  public final Spinner spMFormGender;

  @NonNull
  public final CustomTextView tvBirthDate;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvGender;

  @NonNull
  public final CustomTextView tvHeaderMontana;

  @NonNull
  public final CustomTextView tvMAgeGroupInfo;

  @NonNull
  public final CustomTextView tvMFormSignLabel;

  @NonNull
  public final CustomTextView tvMName;

  @NonNull
  public final CustomTextView tvMontanaInfo1;

  @NonNull
  public final CustomTextView tvMontanaInfo2;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded. The argument order here must match the order in bind's constructor call, or
   * views end up in the wrong fields.
   */
  private ActivityConsentsMontanaBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox cbMFormGrantIncludeInfo, @NonNull CustomEditText edName,
      @NonNull CustomEditText edtDate, @NonNull CustomEditText edtMformDob,
      @NonNull CustomImageView imgMFormSignature, @NonNull AppCompatImageView ivHelpGender,
      @NonNull Spinner spLanguage, @NonNull Spinner spMFormGender, @NonNull CustomTextView tvBirthDate,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvGender,
      @NonNull CustomTextView tvHeaderMontana, @NonNull CustomTextView tvMAgeGroupInfo,
      @NonNull CustomTextView tvMFormSignLabel, @NonNull CustomTextView tvMName,
      @NonNull CustomTextView tvMontanaInfo1, @NonNull CustomTextView tvMontanaInfo2) {
    this.rootView = rootView;
    this.cbMFormGrantIncludeInfo = cbMFormGrantIncludeInfo;
    this.edName = edName;
    this.edtDate = edtDate;
    this.edtMformDob = edtMformDob;
    this.imgMFormSignature = imgMFormSignature;
    this.ivHelpGender = ivHelpGender;
    this.spLanguage = spLanguage;
    this.spMFormGender = spMFormGender;
    this.tvBirthDate = tvBirthDate;
    this.tvDate = tvDate;
    this.tvGender = tvGender;
    this.tvHeaderMontana = tvHeaderMontana;
    this.tvMAgeGroupInfo = tvMAgeGroupInfo;
    this.tvMFormSignLabel = tvMFormSignLabel;
    this.tvMName = tvMName;
    this.tvMontanaInfo1 = tvMontanaInfo1;
    this.tvMontanaInfo2 = tvMontanaInfo2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a parent.
   * The caller attaches the result, for example through getRoot.
   */
  @NonNull
  public static ActivityConsentsMontanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentsMontanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but false is passed so LayoutInflater
    // returns the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_consents_montana, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentsMontanaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. A break therefore leaves id naming the view that
    // failed, and only that first missing view is reported.
    missingId: {
      id = R.id.cbMFormGrantIncludeInfo;
      // The generic result is assigned to the declared type. A view of another class under this id
      // fails with ClassCastException instead of reaching the null check.
      AppCompatCheckBox cbMFormGrantIncludeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbMFormGrantIncludeInfo == null) {
        break missingId;
      }

      id = R.id.edName;
      CustomEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edtDate;
      CustomEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtMformDob;
      CustomEditText edtMformDob = ViewBindings.findChildViewById(rootView, id);
      if (edtMformDob == null) {
        break missingId;
      }

      id = R.id.imgMFormSignature;
      CustomImageView imgMFormSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgMFormSignature == null) {
        break missingId;
      }

      id = R.id.ivHelpGender;
      AppCompatImageView ivHelpGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpGender == null) {
        break missingId;
      }

      id = R.id.spLanguage;
      Spinner spLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      id = R.id.spMFormGender;
      Spinner spMFormGender = ViewBindings.findChildViewById(rootView, id);
      if (spMFormGender == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      CustomTextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGender;
      CustomTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvHeaderMontana;
      CustomTextView tvHeaderMontana = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMontana == null) {
        break missingId;
      }

      id = R.id.tvMAgeGroupInfo;
      CustomTextView tvMAgeGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMAgeGroupInfo == null) {
        break missingId;
      }

      id = R.id.tvMFormSignLabel;
      CustomTextView tvMFormSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMFormSignLabel == null) {
        break missingId;
      }

      id = R.id.tvMName;
      CustomTextView tvMName = ViewBindings.findChildViewById(rootView, id);
      if (tvMName == null) {
        break missingId;
      }

      id = R.id.tvMontanaInfo1;
      CustomTextView tvMontanaInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMontanaInfo1 == null) {
        break missingId;
      }

      id = R.id.tvMontanaInfo2;
      CustomTextView tvMontanaInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMontanaInfo2 == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityConsentsMontanaBinding((ScrollView) rootView, cbMFormGrantIncludeInfo,
          edName, edtDate, edtMformDob, imgMFormSignature, ivHelpGender, spLanguage, spMFormGender,
          tvBirthDate, tvDate, tvGender, tvHeaderMontana, tvMAgeGroupInfo, tvMFormSignLabel, tvMName,
          tvMontanaInfo1, tvMontanaInfo2);
    }
    // For example, if tvDate is missing after the nine earlier views were found, id still holds
    // R.id.tvDate. getResourceName then yields its full "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
