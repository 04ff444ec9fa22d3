/*
 * Wraps the layout_vet_rx view tree so that code can reach its root LinearLayout and its single
 * auto-complete field without lookups. Both inflate overloads inflate the layout and pass the root
 * to bind. bind finds the field by id and either builds the binding or throws an exception that
 * names the missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

/**
 * Typed, non-null handles to the views of the layout_vet_rx layout (the pet owner part of a
 * veterinary prescription). Instances come only from bind, which checks every child first.
 */
public final class LayoutVetRxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView acOwnerFirstName;

  private LayoutVetRxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView acOwnerFirstName) {
    this.rootView = rootView;
    this.acOwnerFirstName = acOwnerFirstName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVetRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVetRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the inflated view
    // itself as the returned root, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vet_rx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVetRxBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.acOwnerFirstName;
      AppCompatAutoCompleteTextView acOwnerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (acOwnerFirstName == null) {
        break missingId;
      }

      return new LayoutVetRxBinding((LinearLayout) rootView, acOwnerFirstName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
