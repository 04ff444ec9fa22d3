/*
 * Wraps an inflated patient_bubble_token layout, whose root is a LinearLayout, with two typed
 * child fields and the root itself. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and pass it to bind. bind finds both children, or throws an
 * exception naming the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

public final class PatientBubbleTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView imgPatientBubble;

  /**
   * The same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout llPatientConversionBubbleView;

  @NonNull
  public final TextView txtPatientBubble;

  /**
   * Only bind calls this constructor, and the argument order there must match these parameters.
   */
  private PatientBubbleTokenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView imgPatientBubble,
      @NonNull LinearLayout llPatientConversionBubbleView,
      @NonNull TextView txtPatientBubble) {
    this.rootView = rootView;
    this.imgPatientBubble = imgPatientBubble;
    this.llPatientConversionBubbleView = llPatientConversionBubbleView;
    this.txtPatientBubble = txtPatientBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientBubbleTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientBubbleTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the LinearLayout root. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.patient_bubble_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientBubbleTokenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgPatientBubble;
      // findChildViewById returns null when the id is absent, which triggers the break below and
      // leaves id set to R.id.imgPatientBubble.
      CustomImageView imgPatientBubble = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBubble == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because child lookup does not search the root
      // itself. A root of another type throws a ClassCastException here.
      LinearLayout llPatientConversionBubbleView = (LinearLayout) rootView;

      id = R.id.txtPatientBubble;
      TextView txtPatientBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientBubble == null) {
        break missingId;
      }

      return new PatientBubbleTokenBinding((LinearLayout) rootView, imgPatientBubble,
          llPatientConversionBubbleView, txtPatientBubble);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
