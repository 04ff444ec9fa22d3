/*
 * Binds the item_appointment_status_provider layout to an object holding its LinearLayout root and
 * ten required descendants: three image views, two nested linear layouts, three plain views and
 * two text views. Both inflate overloads end in bind, which can also be called on a view inflated
 * elsewhere. bind fetches the descendants in a fixed order, each through
 * ViewBindings.findChildViewById, and stops at the first null. It calls the private constructor
 * only when all ten are found, so callers never receive a partly filled binding.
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
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemAppointmentStatusProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView ivAdd;

  @NonNull
  public final CustomImageView ivNotes;

  @NonNull
  public final CustomImageView ivStatus;

  @NonNull
  public final LinearLayout llItemProvider;

  @NonNull
  public final LinearLayout llProviderInfo;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View statusColorView;

  @NonNull
  public final CustomTextView txtProviderName;

  @NonNull
  public final CustomTextView txtStatusName;

  @NonNull
  public final View viewBorder;

  /**
   * Private, so instances come only from bind, which has checked each argument for null before the
   * call.
   */
  private ItemAppointmentStatusProviderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView ivAdd, @NonNull CustomImageView ivNotes,
      @NonNull CustomImageView ivStatus, @NonNull LinearLayout llItemProvider,
      @NonNull LinearLayout llProviderInfo, @NonNull View separatorView,
      @NonNull View statusColorView, @NonNull CustomTextView txtProviderName,
      @NonNull CustomTextView txtStatusName, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivNotes = ivNotes;
    this.ivStatus = ivStatus;
    this.llItemProvider = llItemProvider;
    this.llProviderInfo = llProviderInfo;
    this.separatorView = separatorView;
    this.statusColorView = statusColorView;
    this.txtProviderName = txtProviderName;
    this.txtStatusName = txtStatusName;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentStatusProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentStatusProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is supplied, which lets the parent
    // build layout params for the root. When attachToParent is true the view is added just after,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_appointment_status_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentStatusProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. For
      // example, if ivNotes and viewBorder are both absent, the block breaks at ivNotes and only
      // its name appears in the message.
      id = R.id.ivAdd;
      CustomImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivNotes;
      CustomImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      CustomImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llItemProvider;
      LinearLayout llItemProvider = ViewBindings.findChildViewById(rootView, id);
      if (llItemProvider == null) {
        break missingId;
      }

      id = R.id.llProviderInfo;
      LinearLayout llProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProviderInfo == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.statusColorView;
      View statusColorView = ViewBindings.findChildViewById(rootView, id);
      if (statusColorView == null) {
        break missingId;
      }

      id = R.id.txtProviderName;
      CustomTextView txtProviderName = ViewBindings.findChildViewById(rootView, id);
      if (txtProviderName == null) {
        break missingId;
      }

      id = R.id.txtStatusName;
      CustomTextView txtStatusName = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusName == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemAppointmentStatusProviderBinding((LinearLayout) rootView, ivAdd, ivNotes,
          ivStatus, llItemProvider, llProviderInfo, separatorView, statusColorView,
          txtProviderName, txtStatusName, viewBorder);
    }
    // Runs only after a break, when id holds the failed lookup's ID; getResourceName turns it into
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
