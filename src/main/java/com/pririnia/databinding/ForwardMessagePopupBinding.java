/*
 * Binds the forward_message_popup layout, whose root ConstraintLayout is exposed as popupParent
 * and holds six CustomTextView entries. Either inflate overload inflates the layout and calls
 * bind. bind fetches the six entries in a fixed order and throws NullPointerException naming the
 * first one not found. Every public field is final and set once by the private constructor.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ForwardMessagePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout popupParent;

  @NonNull
  public final CustomTextView txtCopy;

  @NonNull
  public final CustomTextView txtDelete;

  @NonNull
  public final CustomTextView txtForward;

  @NonNull
  public final CustomTextView txtPinMyself;

  @NonNull
  public final CustomTextView txtPrint;

  @NonNull
  public final CustomTextView txtReplayInThread;

  private ForwardMessagePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popupParent, @NonNull CustomTextView txtCopy,
      @NonNull CustomTextView txtDelete, @NonNull CustomTextView txtForward,
      @NonNull CustomTextView txtPinMyself, @NonNull CustomTextView txtPrint,
      @NonNull CustomTextView txtReplayInThread) {
    this.rootView = rootView;
    this.popupParent = popupParent;
    this.txtCopy = txtCopy;
    this.txtDelete = txtDelete;
    this.txtForward = txtForward;
    this.txtPinMyself = txtPinMyself;
    this.txtPrint = txtPrint;
    this.txtReplayInThread = txtReplayInThread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardMessagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens only through parent.addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.forward_message_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardMessagePopupBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked. findChildViewById would not find the root,
    // because it searches only descendants.
    ConstraintLayout popupParent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.txtCopy;
      CustomTextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      CustomTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtForward;
      CustomTextView txtForward = ViewBindings.findChildViewById(rootView, id);
      if (txtForward == null) {
        break missingId;
      }

      id = R.id.txtPinMyself;
      CustomTextView txtPinMyself = ViewBindings.findChildViewById(rootView, id);
      if (txtPinMyself == null) {
        break missingId;
      }

      id = R.id.txtPrint;
      CustomTextView txtPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtPrint == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all six children exist.
      id = R.id.txtReplayInThread;
      CustomTextView txtReplayInThread = ViewBindings.findChildViewById(rootView, id);
      if (txtReplayInThread == null) {
        break missingId;
      }

      return new ForwardMessagePopupBinding((ConstraintLayout) rootView, popupParent, txtCopy,
          txtDelete, txtForward, txtPinMyself, txtPrint, txtReplayInThread);
    }
    // id still holds the failed lookup's id. getResourceName turns it into a package:id/entry name
    // for the message, for example one ending in id/txtPrint when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
