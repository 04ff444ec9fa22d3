/*
 * Wraps the item_sc_your_session row layout. A ConstraintLayout root contains a nested clSubRow
 * layout, a right-arrow image, date-time and session-state texts, and a bottom line. Here clSubRow
 * is a separate child located by ID, distinct from the root that getRoot returns. The inflate
 * overloads produce the view tree and pass it to bind, which either fills every field or throws.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemScYourSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubRow;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvSessionState;

  @NonNull
  public final View vBottomLine;

  private ItemScYourSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubRow, @NonNull AppCompatImageView ivRightArrow,
      @NonNull CustomTextView tvDateTime, @NonNull CustomTextView tvSessionState,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.clSubRow = clSubRow;
    this.ivRightArrow = ivRightArrow;
    this.tvDateTime = tvDateTime;
    this.tvSessionState = tvSessionState;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScYourSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScYourSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and the parent only shapes layout parameters. If
    // attachToParent is true, addView attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sc_your_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScYourSessionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order clSubRow, ivRightArrow, tvDateTime, tvSessionState,
    // vBottomLine, and id is updated before each one. A missing tvDateTime, for example, produces
    // an exception naming tvDateTime even if tvSessionState is also missing.
    missingId: {
      id = R.id.clSubRow;
      // findChildViewById is generic, so its result is cast to the local variable's type. A view
      // with this ID but a different class throws ClassCastException here rather than being
      // reported as missing.
      ConstraintLayout clSubRow = ViewBindings.findChildViewById(rootView, id);
      if (clSubRow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      CustomTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvSessionState;
      CustomTextView tvSessionState = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionState == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ItemScYourSessionBinding((ConstraintLayout) rootView, clSubRow, ivRightArrow,
          tvDateTime, tvSessionState, vBottomLine);
    }
    // Converts the numeric ID into its full resource name, so the message identifies the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
