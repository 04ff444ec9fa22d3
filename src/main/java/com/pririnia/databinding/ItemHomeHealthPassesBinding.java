/*
 * Inflates the item_home_health_passes layout, or wraps a view already built from it, and gives
 * typed access to its ConstraintLayout root and twenty-one child views. The inflate overloads
 * produce the view tree and hand it to bind. bind resolves each id in declaration order and builds
 * the object only if nothing is missing. Fields are final and set once in the constructor, so a
 * binding always points at the views of the one tree it was made from. If a lookup fails, an
 * exception naming the id is thrown instead of a partly filled object.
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
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class ItemHomeHealthPassesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHealthPass;

  /**
   * Unlike the other image fields, this one is typed as AppCompatImageView, and bind assigns its
   * lookup to that type.
   */
  @NonNull
  public final AppCompatImageView ivCopyCredentialId;

  @NonNull
  public final CustomImageView ivProfilePic;

  @NonNull
  public final CustomImageView ivQRCode;

  /**
   * Typed as the project's CustomRecyclerView. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final CustomRecyclerView rvClearedFor;

  @NonNull
  public final CustomTextView tvConfirmed;

  @NonNull
  public final CustomTextView tvCreated;

  @NonNull
  public final CustomTextView tvCredentialId;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvShare;

  @NonNull
  public final CustomTextView tvTagClearedFor;

  @NonNull
  public final CustomTextView tvTagCovidTest;

  @NonNull
  public final CustomTextView tvTagCovidVaccine;

  @NonNull
  public final CustomTextView tvValidTest;

  @NonNull
  public final CustomTextView tvVerified;

  @NonNull
  public final CustomTextView tvViewHealthPass;

  @NonNull
  public final CustomTextView tvViewIdPassport;

  @NonNull
  public final View vDivider;

  /**
   * The vLine fields are typed as plain View, so any view class with those ids satisfies bind.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private so that only bind can create an instance, after all twenty-one views are found. The
   * argument order in bind must follow this parameter list exactly.
   */
  private ItemHomeHealthPassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvHealthPass, @NonNull AppCompatImageView ivCopyCredentialId,
      @NonNull CustomImageView ivProfilePic, @NonNull CustomImageView ivQRCode,
      @NonNull CustomRecyclerView rvClearedFor, @NonNull CustomTextView tvConfirmed,
      @NonNull CustomTextView tvCreated, @NonNull CustomTextView tvCredentialId,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvShare,
      @NonNull CustomTextView tvTagClearedFor, @NonNull CustomTextView tvTagCovidTest,
      @NonNull CustomTextView tvTagCovidVaccine, @NonNull CustomTextView tvValidTest,
      @NonNull CustomTextView tvVerified, @NonNull CustomTextView tvViewHealthPass,
      @NonNull CustomTextView tvViewIdPassport, @NonNull View vDivider, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.cvHealthPass = cvHealthPass;
    this.ivCopyCredentialId = ivCopyCredentialId;
    this.ivProfilePic = ivProfilePic;
    this.ivQRCode = ivQRCode;
    this.rvClearedFor = rvClearedFor;
    this.tvConfirmed = tvConfirmed;
    this.tvCreated = tvCreated;
    this.tvCredentialId = tvCredentialId;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTagClearedFor = tvTagClearedFor;
    this.tvTagCovidTest = tvTagCovidTest;
    this.tvTagCovidVaccine = tvTagCovidVaccine;
    this.tvValidTest = tvValidTest;
    this.tvVerified = tvVerified;
    this.tvViewHealthPass = tvViewHealthPass;
    this.tvViewIdPassport = tvViewIdPassport;
    this.vDivider = vDivider;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Returns the stored root each time without inflating again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHealthPassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height produce no layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHealthPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so the root is added only by the explicit addView below. A null
    // parent gives no parent params, and with attachToParent true it throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_home_health_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate does no checks of its own; the view tree goes straight to bind, which can throw.
    return bind(root);
  }

  @NonNull
  public static ItemHomeHealthPassesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below, keeping the id of the first missing view.
    int id;
    // Checks run in source order. For example, if the first four views exist but rvClearedFor does
    // not, the block exits with id equal to R.id.rvClearedFor, and the remaining sixteen lookups
    // are skipped.
    missingId: {
      id = R.id.cvHealthPass;
      // findChildViewById searches below rootView. Assigning the result casts it to the declared
      // class, so a view with this id but another type throws ClassCastException instead of
      // returning null.
      CardView cvHealthPass = ViewBindings.findChildViewById(rootView, id);
      if (cvHealthPass == null) {
        break missingId;
      }

      id = R.id.ivCopyCredentialId;
      AppCompatImageView ivCopyCredentialId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCredentialId == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CustomImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      CustomImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.rvClearedFor;
      CustomRecyclerView rvClearedFor = ViewBindings.findChildViewById(rootView, id);
      if (rvClearedFor == null) {
        break missingId;
      }

      id = R.id.tvConfirmed;
      CustomTextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      CustomTextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvCredentialId;
      CustomTextView tvCredentialId = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialId == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      CustomTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTagClearedFor;
      CustomTextView tvTagClearedFor = ViewBindings.findChildViewById(rootView, id);
      if (tvTagClearedFor == null) {
        break missingId;
      }

      id = R.id.tvTagCovidTest;
      CustomTextView tvTagCovidTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCovidTest == null) {
        break missingId;
      }

      id = R.id.tvTagCovidVaccine;
      CustomTextView tvTagCovidVaccine = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCovidVaccine == null) {
        break missingId;
      }

      id = R.id.tvValidTest;
      CustomTextView tvValidTest = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTest == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      CustomTextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.tvViewHealthPass;
      CustomTextView tvViewHealthPass = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHealthPass == null) {
        break missingId;
      }

      id = R.id.tvViewIdPassport;
      CustomTextView tvViewIdPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvViewIdPassport == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only when every lookup has produced a non-null view. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemHomeHealthPassesBinding((ConstraintLayout) rootView, cvHealthPass,
          ivCopyCredentialId, ivProfilePic, ivQRCode, rvClearedFor, tvConfirmed, tvCreated,
          tvCredentialId, tvName, tvShare, tvTagClearedFor, tvTagCovidTest, tvTagCovidVaccine,
          tvValidTest, tvVerified, tvViewHealthPass, tvViewIdPassport, vDivider, vLine1, vLine2,
          vLine3);
    }
    // Turns the id of the first missing view into its resource name, for example package:id/entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
