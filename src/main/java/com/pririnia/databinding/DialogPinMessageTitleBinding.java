/*
 * Binds the views of layout dialog_pin_message_title: a NestedScrollView root, also exposed as
 * nsPinMessage, and thirteen child views. Among the children are a RadioGroup, two
 * CustomRadioButtons and a CustomClearableEditText. inflate inflates the layout and passes the
 * root to bind. bind checks each child id in a fixed order and builds the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first id it could not find.
 * Since rootView and nsPinMessage hold one object, getRoot and nsPinMessage return the same view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;

public final class DialogPinMessageTitleBinding implements ViewBinding {
  /**
   * This private field is returned by getRoot and is the same object as nsPinMessage.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomClearableEditText etPinMessageTitle;

  /**
   * This is the root view, not a child; it is filled by casting rootView in bind.
   */
  @NonNull
  public final NestedScrollView nsPinMessage;

  @NonNull
  public final CustomRadioButton rbGroupPin;

  @NonNull
  public final CustomRadioButton rbMyPin;

  @NonNull
  public final RadioGroup rgPinMyGroup;

  @NonNull
  public final RelativeLayout rlFooter;

  /**
   * Despite its rl prefix, this is typed as ConstraintLayout, and the lookup must find that class.
   */
  @NonNull
  public final ConstraintLayout rlPopUpView;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvSavePinMessage;

  @NonNull
  public final CustomTextView tvTagDetails;

  @NonNull
  public final CustomTextView tvTagPinMessage;

  @NonNull
  public final CustomTextView tvTagPinMessageFor;

  /**
   * vCenter and vLine1 are typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View vLine1;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has passed.
   */
  private DialogPinMessageTitleBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomClearableEditText etPinMessageTitle,
      @NonNull NestedScrollView nsPinMessage, @NonNull CustomRadioButton rbGroupPin,
      @NonNull CustomRadioButton rbMyPin, @NonNull RadioGroup rgPinMyGroup,
      @NonNull RelativeLayout rlFooter, @NonNull ConstraintLayout rlPopUpView,
      @NonNull CustomTextView tvCancel, @NonNull CustomTextView tvSavePinMessage,
      @NonNull CustomTextView tvTagDetails, @NonNull CustomTextView tvTagPinMessage,
      @NonNull CustomTextView tvTagPinMessageFor, @NonNull View vCenter, @NonNull View vLine1) {
    this.rootView = rootView;
    this.etPinMessageTitle = etPinMessageTitle;
    this.nsPinMessage = nsPinMessage;
    this.rbGroupPin = rbGroupPin;
    this.rbMyPin = rbMyPin;
    this.rgPinMyGroup = rgPinMyGroup;
    this.rlFooter = rlFooter;
    this.rlPopUpView = rlPopUpView;
    this.tvCancel = tvCancel;
    this.tvSavePinMessage = tvSavePinMessage;
    this.tvTagDetails = tvTagDetails;
    this.tvTagPinMessage = tvTagPinMessage;
    this.tvTagPinMessageFor = tvTagPinMessageFor;
    this.vCenter = vCenter;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false, so the layout's own root is returned and bound. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_pin_message_title, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinMessageTitleBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still names the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.etPinMessageTitle;
      CustomClearableEditText etPinMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPinMessageTitle == null) {
        break missingId;
      }

      // The root carries the nsPinMessage id, so it is cast from rootView rather than looked up,
      // and a root of another class throws ClassCastException. id is not reassigned here, which is
      // harmless because the next lookup sets it first.
      NestedScrollView nsPinMessage = (NestedScrollView) rootView;

      id = R.id.rbGroupPin;
      CustomRadioButton rbGroupPin = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupPin == null) {
        break missingId;
      }

      id = R.id.rbMyPin;
      CustomRadioButton rbMyPin = ViewBindings.findChildViewById(rootView, id);
      if (rbMyPin == null) {
        break missingId;
      }

      id = R.id.rgPinMyGroup;
      // The RadioGroup and both radio buttons are found separately by id, so each must be present
      // even though the buttons may sit inside the group.
      RadioGroup rgPinMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgPinMyGroup == null) {
        break missingId;
      }

      id = R.id.rlFooter;
      RelativeLayout rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.rlPopUpView;
      // The result is cast to ConstraintLayout on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      ConstraintLayout rlPopUpView = ViewBindings.findChildViewById(rootView, id);
      if (rlPopUpView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSavePinMessage;
      CustomTextView tvSavePinMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePinMessage == null) {
        break missingId;
      }

      id = R.id.tvTagDetails;
      CustomTextView tvTagDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDetails == null) {
        break missingId;
      }

      id = R.id.tvTagPinMessage;
      CustomTextView tvTagPinMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPinMessage == null) {
        break missingId;
      }

      id = R.id.tvTagPinMessageFor;
      CustomTextView tvTagPinMessageFor = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPinMessageFor == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and nsPinMessage end up as one
      // object.
      return new DialogPinMessageTitleBinding((NestedScrollView) rootView, etPinMessageTitle,
          nsPinMessage, rbGroupPin, rbMyPin, rgPinMyGroup, rlFooter, rlPopUpView, tvCancel,
          tvSavePinMessage, tvTagDetails, tvTagPinMessage, tvTagPinMessageFor, vCenter, vLine1);
    }
    // For example, if every lookup passed except vLine1, id equals R.id.vLine1, and
    // getResourceName supplies the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
