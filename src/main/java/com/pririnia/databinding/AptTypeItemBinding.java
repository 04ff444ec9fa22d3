/*
 * Binds the apt_type_item layout, a RelativeLayout holding a checkbox, an image inside a frame and
 * an unread-count text, to four typed fields. inflate builds the row from the layout and hands its
 * root to bind. bind searches below the root for each id in order and throws NullPointerException
 * naming the first one absent; otherwise it builds the binding through the private constructor.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class AptTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAppointmentType;

  @NonNull
  public final FrameLayout flConversionUserimage;

  @NonNull
  public final CustomImageView ivThreadTypeFilter;

  @NonNull
  public final CustomTextView txtAPPTUnreadCount;

  /**
   * Reached only from bind after all four lookups succeeded, so no argument is null.
   */
  private AptTypeItemBinding(@NonNull RelativeLayout rootView,
                             @NonNull CheckBox cbAppointmentType,
                             @NonNull FrameLayout flConversionUserimage,
                             @NonNull CustomImageView ivThreadTypeFilter,
                             @NonNull CustomTextView txtAPPTUnreadCount) {
    this.rootView = rootView;
    this.cbAppointmentType = cbAppointmentType;
    this.flConversionUserimage = flConversionUserimage;
    this.ivThreadTypeFilter = ivThreadTypeFilter;
    this.txtAPPTUnreadCount = txtAPPTUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AptTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AptTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the row's own root, which bind requires; parent only
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.apt_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AptTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbAppointmentType;
      CheckBox cbAppointmentType = ViewBindings.findChildViewById(rootView, id);
      if (cbAppointmentType == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel-case, so a renamed id has to be
      // changed in this constant, not inferred from the field name.
      id = R.id.fl_conversion_userimage;
      FrameLayout flConversionUserimage = ViewBindings.findChildViewById(rootView, id);
      if (flConversionUserimage == null) {
        break missingId;
      }

      id = R.id.ivThreadTypeFilter;
      CustomImageView ivThreadTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivThreadTypeFilter == null) {
        break missingId;
      }

      id = R.id.txtAPPTUnreadCount;
      CustomTextView txtAPPTUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAPPTUnreadCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a RelativeLayout; it runs only
      // after all four views were found.
      return new AptTypeItemBinding((RelativeLayout) rootView, cbAppointmentType,
          flConversionUserimage, ivThreadTypeFilter, txtAPPTUnreadCount);
    }
    // Names the first missing view, for example "com.pririnia:id/cbAppointmentType" when the checkbox
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
