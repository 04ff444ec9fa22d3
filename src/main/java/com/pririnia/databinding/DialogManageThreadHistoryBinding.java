/*
 * Binds the dialog_manage_thread_history layout, whose root is a NestedScrollView, to eight typed
 * child-view fields. inflate creates the tree without letting the inflater attach it, optionally
 * adds it to a parent, then calls bind. bind finds each id in order, and the first absent one ends
 * the search with a NullPointerException that names it.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class DialogManageThreadHistoryBinding implements ViewBinding {
/**
 * Root scroll container, returned unchanged by getRoot.
 */
@NonNull
private final NestedScrollView rootView;

@NonNull
public final LinearLayout llFooterView;

@NonNull
public final RelativeLayout rlEnableDisable;

@NonNull
public final CustomRecyclerView rvParticipantList;

@NonNull
public final SwitchCompat switchHistory;

@NonNull
public final CustomTextView tvCancel;

@NonNull
public final CustomTextView tvSubmit;

@NonNull
public final CustomTextView tvTitile;

/**
 * Declared as plain View, so a view of any class with this id satisfies the lookup; unlike the
 * typed fields, it cannot fail with ClassCastException.
 */
@NonNull
public final View viewSeparator;

/**
 * Private; bind calls it only after all eight lookups have succeeded.
 */
private DialogManageThreadHistoryBinding(@NonNull NestedScrollView rootView,
    @NonNull LinearLayout llFooterView, @NonNull RelativeLayout rlEnableDisable,
    @NonNull CustomRecyclerView rvParticipantList, @NonNull SwitchCompat switchHistory,
    @NonNull CustomTextView tvCancel, @NonNull CustomTextView tvSubmit,
    @NonNull CustomTextView tvTitile, @NonNull View viewSeparator) {
  this.rootView = rootView;
  this.llFooterView = llFooterView;
  this.rlEnableDisable = rlEnableDisable;
  this.rvParticipantList = rvParticipantList;
  this.switchHistory = switchHistory;
  this.tvCancel = tvCancel;
  this.tvSubmit = tvSubmit;
  this.tvTitile = tvTitile;
  this.viewSeparator = viewSeparator;
}

@Override
@NonNull
public NestedScrollView getRoot() {
  return rootView;
}

@NonNull
public static DialogManageThreadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogManageThreadHistoryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater does not attach, so the returned view is the NestedScrollView root that bind
  // expects; parent only supplies LayoutParams.
  View root = inflater.inflate(R.layout.dialog_manage_thread_history, parent, false);
  // A true flag requires a non-null parent, because addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogManageThreadHistoryBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be named in the exception.
  int id;
  // A null lookup breaks here to the throw. If rvParticipantList is absent, id stays
  // R.id.rvParticipantList and the five later lookups are skipped.
  missingId: {
    id = R.id.llFooterView;
    LinearLayout llFooterView = ViewBindings.findChildViewById(rootView, id);
    if (llFooterView == null) {
      break missingId;
    }

    id = R.id.rlEnableDisable;
    RelativeLayout rlEnableDisable = ViewBindings.findChildViewById(rootView, id);
    if (rlEnableDisable == null) {
      break missingId;
    }

    id = R.id.rvParticipantList;
    CustomRecyclerView rvParticipantList = ViewBindings.findChildViewById(rootView, id);
    if (rvParticipantList == null) {
      break missingId;
    }

    id = R.id.switchHistory;
    SwitchCompat switchHistory = ViewBindings.findChildViewById(rootView, id);
    if (switchHistory == null) {
      break missingId;
    }

    id = R.id.tvCancel;
    CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tvSubmit;
    CustomTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
    if (tvSubmit == null) {
      break missingId;
    }

    id = R.id.tvTitile;
    CustomTextView tvTitile = ViewBindings.findChildViewById(rootView, id);
    if (tvTitile == null) {
      break missingId;
    }

    id = R.id.viewSeparator;
    View viewSeparator = ViewBindings.findChildViewById(rootView, id);
    if (viewSeparator == null) {
      break missingId;
    }

    // The root is cast last; a root of another type fails here with ClassCastException.
    return new DialogManageThreadHistoryBinding((NestedScrollView) rootView, llFooterView,
        rlEnableDisable, rvParticipantList, switchHistory, tvCancel, tvSubmit, tvTitile,
        viewSeparator);
  }
  // Builds the message from the resource name, for example com.pririnia:id/switchHistory.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
