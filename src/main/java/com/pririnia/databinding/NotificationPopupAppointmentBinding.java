/*
 * Binds notification_popup_appointment, whose root is a PopupViewLayout holding an image view, a
 * RelativeLayout and two text views. inflate builds the tree, and bind resolves the four children
 * by id in field order, throwing on the first absent one. popupParent is the root itself, so it
 * and getRoot return the same object. The root must be a PopupViewLayout, because bind casts it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.popuplayout.PopupViewLayout;

public final class NotificationPopupAppointmentBinding implements ViewBinding {
  @NonNull
  private final PopupViewLayout rootView;

  @NonNull
  public final CustomImageView imgUserImage;

  /**
   * The same reference as rootView, taken by a cast rather than by lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final PopupViewLayout popupParent;

  @NonNull
  public final RelativeLayout rlApptNotification;

  @NonNull
  public final CustomTextView txtHeader;

  @NonNull
  public final CustomTextView txtSubHeader;

  private NotificationPopupAppointmentBinding(@NonNull PopupViewLayout rootView,
      @NonNull CustomImageView imgUserImage, @NonNull PopupViewLayout popupParent,
      @NonNull RelativeLayout rlApptNotification, @NonNull CustomTextView txtHeader,
      @NonNull CustomTextView txtSubHeader) {
    this.rootView = rootView;
    this.imgUserImage = imgUserImage;
    this.popupParent = popupParent;
    this.rlApptNotification = rlApptNotification;
    this.txtHeader = txtHeader;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public PopupViewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPopupAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPopupAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind requires. parent is used only to
    // build that root's layout params.
    View root = inflater.inflate(R.layout.notification_popup_appointment, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent. With the one-argument inflate,
      // nothing is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPopupAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgUserImage;
      CustomImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }

      // A root of another type throws a ClassCastException here. That happens only after
      // imgUserImage has been found.
      PopupViewLayout popupParent = (PopupViewLayout) rootView;

      id = R.id.rlApptNotification;
      RelativeLayout rlApptNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlApptNotification == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      CustomTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtSubHeader;
      CustomTextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      return new NotificationPopupAppointmentBinding((PopupViewLayout) rootView, imgUserImage,
          popupParent, rlApptNotification, txtHeader, txtSubHeader);
    }
    // id holds the first absent view. If txtHeader is missing, the message reads "Missing required
    // view with ID: com.pririnia:id/txtHeader", and txtSubHeader is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
