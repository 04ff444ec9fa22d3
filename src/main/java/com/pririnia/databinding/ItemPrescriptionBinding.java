/*
 * Gives typed access to the views of the item_prescription layout. Either inflate overload builds
 * the view tree and passes it to bind. bind finds each required child by id and stops at the first
 * one that is absent, failing with that id's resource name. Otherwise it hands every view to the
 * private constructor. The root view serves both as the binding root and as rlPrescriptionInfo, so
 * those two references point at the same RelativeLayout. All fields are final and set once, so a
 * binding keeps the exact views of the tree it was bound to.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;

public final class ItemPrescriptionBinding implements ViewBinding {
  /**
   * Same object as rlPrescriptionInfo; getRoot returns it with its RelativeLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CardView cvPrescription;

  @NonNull
  public final CustomEditText edtPrescriptionMessage;

  @NonNull
  public final CustomEditText edtReffils;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgPrescInfo;

  @NonNull
  public final AppCompatImageView ivLeftIndicatior;

  @NonNull
  public final AppCompatImageView ivMedication;

  @NonNull
  public final AppCompatImageView ivPastPrescription;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final CustomRadioButton rbDispense;

  @NonNull
  public final CustomRadioButton rbSubstitute;

  @NonNull
  public final RadioGroup rgDispenseWith;

  @NonNull
  public final RelativeLayout rlAddMedication;

  @NonNull
  public final RelativeLayout rlPastPrescription;

  @NonNull
  public final RelativeLayout rlPrescDetailInfo;

  /**
   * Not found by a lookup: bind takes it from the root view itself, so it is the layout's
   * outermost element rather than a child.
   */
  @NonNull
  public final RelativeLayout rlPrescriptionInfo;

  @NonNull
  public final CustomTextView tvPrescriptionMessage;

  private ItemPrescriptionBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvMain,
      @NonNull CardView cvPrescription, @NonNull CustomEditText edtPrescriptionMessage,
      @NonNull CustomEditText edtReffils, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgPrescInfo, @NonNull AppCompatImageView ivLeftIndicatior,
      @NonNull AppCompatImageView ivMedication, @NonNull AppCompatImageView ivPastPrescription,
      @NonNull AppCompatImageView ivRightIcon, @NonNull CustomRadioButton rbDispense,
      @NonNull CustomRadioButton rbSubstitute, @NonNull RadioGroup rgDispenseWith,
      @NonNull RelativeLayout rlAddMedication, @NonNull RelativeLayout rlPastPrescription,
      @NonNull RelativeLayout rlPrescDetailInfo, @NonNull RelativeLayout rlPrescriptionInfo,
      @NonNull CustomTextView tvPrescriptionMessage) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.cvPrescription = cvPrescription;
    this.edtPrescriptionMessage = edtPrescriptionMessage;
    this.edtReffils = edtReffils;
    this.imgClose = imgClose;
    this.imgPrescInfo = imgPrescInfo;
    this.ivLeftIndicatior = ivLeftIndicatior;
    this.ivMedication = ivMedication;
    this.ivPastPrescription = ivPastPrescription;
    this.ivRightIcon = ivRightIcon;
    this.rbDispense = rbDispense;
    this.rbSubstitute = rbSubstitute;
    this.rgDispenseWith = rgDispenseWith;
    this.rlAddMedication = rlAddMedication;
    this.rlPastPrescription = rlPastPrescription;
    this.rlPrescDetailInfo = rlPrescDetailInfo;
    this.rlPrescriptionInfo = rlPrescriptionInfo;
    this.tvPrescriptionMessage = tvPrescriptionMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false and then adds the root by hand if asked, while the parent
   * still supplies layout params for the root's layout attributes. Passing true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order, and id always holds the id of the lookup just
   * made. For example, if cvMain, cvPrescription and edtPrescriptionMessage are found but
   * edtReffils is not, the break leaves id at R.id.edtReffils, and the lookups after it never run.
   */
  @NonNull
  public static ItemPrescriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cvMain;
      // findChildViewById searches beneath rootView rather than the root itself, which is why the
      // root's own id is handled by a cast further down.
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.cvPrescription;
      CardView cvPrescription = ViewBindings.findChildViewById(rootView, id);
      if (cvPrescription == null) {
        break missingId;
      }

      id = R.id.edtPrescriptionMessage;
      CustomEditText edtPrescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtPrescriptionMessage == null) {
        break missingId;
      }

      id = R.id.edtReffils;
      CustomEditText edtReffils = ViewBindings.findChildViewById(rootView, id);
      if (edtReffils == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPrescInfo;
      AppCompatImageView imgPrescInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgPrescInfo == null) {
        break missingId;
      }

      id = R.id.ivLeftIndicatior;
      AppCompatImageView ivLeftIndicatior = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIndicatior == null) {
        break missingId;
      }

      id = R.id.ivMedication;
      AppCompatImageView ivMedication = ViewBindings.findChildViewById(rootView, id);
      if (ivMedication == null) {
        break missingId;
      }

      id = R.id.ivPastPrescription;
      AppCompatImageView ivPastPrescription = ViewBindings.findChildViewById(rootView, id);
      if (ivPastPrescription == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.rbDispense;
      CustomRadioButton rbDispense = ViewBindings.findChildViewById(rootView, id);
      if (rbDispense == null) {
        break missingId;
      }

      id = R.id.rbSubstitute;
      CustomRadioButton rbSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (rbSubstitute == null) {
        break missingId;
      }

      id = R.id.rgDispenseWith;
      RadioGroup rgDispenseWith = ViewBindings.findChildViewById(rootView, id);
      if (rgDispenseWith == null) {
        break missingId;
      }

      id = R.id.rlAddMedication;
      RelativeLayout rlAddMedication = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMedication == null) {
        break missingId;
      }

      id = R.id.rlPastPrescription;
      RelativeLayout rlPastPrescription = ViewBindings.findChildViewById(rootView, id);
      if (rlPastPrescription == null) {
        break missingId;
      }

      id = R.id.rlPrescDetailInfo;
      RelativeLayout rlPrescDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPrescDetailInfo == null) {
        break missingId;
      }

      // No lookup or null check here, because the root is the view with this id. If the root is
      // some other type, the cast throws a ClassCastException rather than the missing-view error.
      RelativeLayout rlPrescriptionInfo = (RelativeLayout) rootView;

      id = R.id.tvPrescriptionMessage;
      CustomTextView tvPrescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView goes in twice, once as the root and
      // once as rlPrescriptionInfo.
      return new ItemPrescriptionBinding((RelativeLayout) rootView, cvMain, cvPrescription,
          edtPrescriptionMessage, edtReffils, imgClose, imgPrescInfo, ivLeftIndicatior,
          ivMedication, ivPastPrescription, ivRightIcon, rbDispense, rbSubstitute, rgDispenseWith,
          rlAddMedication, rlPastPrescription, rlPrescDetailInfo, rlPrescriptionInfo,
          tvPrescriptionMessage);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view; it throws Resources.NotFoundException if the id has no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning a partial binding, so callers never receive a binding holding a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
