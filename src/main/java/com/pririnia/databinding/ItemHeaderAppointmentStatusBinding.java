/*
 * Binds the item_header_appointment_status layout, whose root is a LinearLayout, to fields for
 * that root, a separator view and a header text view. Both inflate overloads inflate the layout
 * without attaching it and then call bind. bind looks up the two children by id and throws, naming
 * the first missing one, before any binding is created.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ItemHeaderAppointmentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root by cast rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final View separatorView;

  @NonNull
  public final CustomTextView tvHeader;

  private ItemHeaderAppointmentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull View separatorView,
      @NonNull CustomTextView tvHeader) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.separatorView = separatorView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderAppointmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAppointmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView so that the returned tree is the inflated root;
    // parent still supplies its layout parameters, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_header_appointment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderAppointmentStatusBinding bind(@NonNull View rootView) {
    // The cast runs before any child lookup, so a root of another type fails with
    // ClassCastException even when both children exist.
    LinearLayout llHeader = (LinearLayout) rootView;

    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ItemHeaderAppointmentStatusBinding((LinearLayout) rootView, llHeader,
          separatorView, tvHeader);
    }
    // Only reached by a break from the block, so id is separatorView or tvHeader, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
