/*
 * Binds the dialog_msg_user_read_status_down layout, rooted at a LinearLayout, to a ListView and
 * three CustomTextView fields. Both inflate overloads route through bind, which checks those four
 * ids in order and throws on the first one absent, naming it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class DialogMsgUserReadStatusDownBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ListView lvMsgReadStatus;

@NonNull
public final CustomTextView tvMsgReadStatusAck;

@NonNull
public final CustomTextView tvMsgReadStatusStatus;

@NonNull
public final CustomTextView tvMsgReadStatusUserName;

/**
 * Private; reached only from bind once all four views are found.
 */
private DialogMsgUserReadStatusDownBinding(@NonNull LinearLayout rootView,
    @NonNull ListView lvMsgReadStatus, @NonNull CustomTextView tvMsgReadStatusAck,
    @NonNull CustomTextView tvMsgReadStatusStatus,
    @NonNull CustomTextView tvMsgReadStatusUserName) {
  this.rootView = rootView;
  this.lvMsgReadStatus = lvMsgReadStatus;
  this.tvMsgReadStatusAck = tvMsgReadStatusAck;
  this.tvMsgReadStatusStatus = tvMsgReadStatusStatus;
  this.tvMsgReadStatusUserName = tvMsgReadStatusUserName;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogMsgUserReadStatusDownBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogMsgUserReadStatusDownBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach stays off here so that bind gets the LinearLayout root rather than the parent.
  View root = inflater.inflate(R.layout.dialog_msg_user_read_status_down, parent, false);
  // A true flag needs a non-null parent, since addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogMsgUserReadStatusDownBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be named in the exception.
  int id;
  missingId: {
    // Resource ids here use underscores while the fields do not, so a missing list is reported as
    // com.pririnia:id/lv_msgReadStatus, not by its field name.
    id = R.id.lv_msgReadStatus;
    ListView lvMsgReadStatus = ViewBindings.findChildViewById(rootView, id);
    if (lvMsgReadStatus == null) {
      break missingId;
    }

    id = R.id.tv_msgReadStatus_ack;
    CustomTextView tvMsgReadStatusAck = ViewBindings.findChildViewById(rootView, id);
    if (tvMsgReadStatusAck == null) {
      break missingId;
    }

    id = R.id.tv_msgReadStatus_status;
    CustomTextView tvMsgReadStatusStatus = ViewBindings.findChildViewById(rootView, id);
    if (tvMsgReadStatusStatus == null) {
      break missingId;
    }

    id = R.id.tv_msgReadStatus_userName;
    CustomTextView tvMsgReadStatusUserName = ViewBindings.findChildViewById(rootView, id);
    if (tvMsgReadStatusUserName == null) {
      break missingId;
    }

    // The cast to LinearLayout runs only after all lookups succeed, and throws ClassCastException
    // for any other root type.
    return new DialogMsgUserReadStatusDownBinding((LinearLayout) rootView, lvMsgReadStatus,
        tvMsgReadStatusAck, tvMsgReadStatusStatus, tvMsgReadStatusUserName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
