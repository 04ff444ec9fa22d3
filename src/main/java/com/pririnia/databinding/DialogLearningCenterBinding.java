/*
 * Binds the dialog_learning_center layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up nine child views in order and throws on the first one absent.
 * The root must be a ConstraintLayout, and getRoot returns that same instance.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class DialogLearningCenterBinding implements ViewBinding {
/**
 * Private root; getRoot narrows its type to ConstraintLayout for callers.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * All nine public fields are non-null once bind returns, because bind throws before construction
 * if any lookup fails.
 */
@NonNull
public final CustomButton btnGotoLearningCenter;

@NonNull
public final CustomButton btnLatter;

@NonNull
public final AppCompatCheckBox cbDoNotDisplayAgain;

@NonNull
public final CustomImageView ivClose;

@NonNull
public final LinearLayout llButtons;

@NonNull
public final LinearLayout llUpdateTop;

@NonNull
public final CustomTextView tvDescription;

@NonNull
public final CustomTextView tvHeader;

@NonNull
public final CustomTextView tvNewLCContent;

/**
 * Only bind calls this, after every view has been found.
 */
private DialogLearningCenterBinding(@NonNull ConstraintLayout rootView,
    @NonNull CustomButton btnGotoLearningCenter, @NonNull CustomButton btnLatter,
    @NonNull AppCompatCheckBox cbDoNotDisplayAgain, @NonNull CustomImageView ivClose,
    @NonNull LinearLayout llButtons, @NonNull LinearLayout llUpdateTop,
    @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvHeader,
    @NonNull CustomTextView tvNewLCContent) {
  this.rootView = rootView;
  this.btnGotoLearningCenter = btnGotoLearningCenter;
  this.btnLatter = btnLatter;
  this.cbDoNotDisplayAgain = cbDoNotDisplayAgain;
  this.ivClose = ivClose;
  this.llButtons = llButtons;
  this.llUpdateTop = llUpdateTop;
  this.tvDescription = tvDescription;
  this.tvHeader = tvHeader;
  this.tvNewLCContent = tvNewLCContent;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogLearningCenterBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogLearningCenterBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is left false in the inflater call so that the returned view is the layout root itself;
  // parent, when given, still shapes the root's LayoutParams.
  View root = inflater.inflate(R.layout.dialog_learning_center, parent, false);
  // A true flag needs a non-null parent, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogLearningCenterBinding bind(@NonNull View rootView) {
  // Each lookup records its id so that a missing view can be named in the exception.
  int id;
  // The first failed lookup breaks out to the throw with id holding that view's id. For example, a
  // missing cbDoNotDisplayAgain leaves id at R.id.cbDoNotDisplayAgain and skips the six lookups
  // after it.
  missingId: {
    id = R.id.btnGotoLearningCenter;
    CustomButton btnGotoLearningCenter = ViewBindings.findChildViewById(rootView, id);
    if (btnGotoLearningCenter == null) {
      break missingId;
    }

    id = R.id.btnLatter;
    CustomButton btnLatter = ViewBindings.findChildViewById(rootView, id);
    if (btnLatter == null) {
      break missingId;
    }

    id = R.id.cbDoNotDisplayAgain;
    // A view with this id of another class fails with ClassCastException at this assignment rather
    // than giving null.
    AppCompatCheckBox cbDoNotDisplayAgain = ViewBindings.findChildViewById(rootView, id);
    if (cbDoNotDisplayAgain == null) {
      break missingId;
    }

    id = R.id.ivClose;
    CustomImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.llButtons;
    LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
    if (llButtons == null) {
      break missingId;
    }

    id = R.id.llUpdateTop;
    LinearLayout llUpdateTop = ViewBindings.findChildViewById(rootView, id);
    if (llUpdateTop == null) {
      break missingId;
    }

    id = R.id.tvDescription;
    CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
    if (tvDescription == null) {
      break missingId;
    }

    id = R.id.tvHeader;
    CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
    if (tvHeader == null) {
      break missingId;
    }

    id = R.id.tvNewLCContent;
    CustomTextView tvNewLCContent = ViewBindings.findChildViewById(rootView, id);
    if (tvNewLCContent == null) {
      break missingId;
    }

    // The root cast runs last, so a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    return new DialogLearningCenterBinding((ConstraintLayout) rootView, btnGotoLearningCenter,
        btnLatter, cbDoNotDisplayAgain, ivClose, llButtons, llUpdateTop, tvDescription, tvHeader,
        tvNewLCContent);
  }
  // getResourceName supplies a package:type/entry name, such as com.pririnia:id/btnLatter, for the
  // exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
