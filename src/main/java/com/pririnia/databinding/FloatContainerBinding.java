/*
 * Wraps the float_container layout in one object holding ten typed views plus the root. Callers
 * inflate through either inflate overload, and both end in bind. bind fetches each child by id,
 * stops at the first one missing, and otherwise passes them all to the private constructor.
 * llHeader is not looked up: it is the root LinearLayout itself, so rootView and llHeader point at
 * the same view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.FlowLayout;
import com.pririnia.view.composeview.FloatView;

public final class FloatContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView acAddChips;

  @NonNull
  public final FlowLayout flLayout;

  @NonNull
  public final FloatView floatView;

  @NonNull
  public final CustomImageView ivRightIcon;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRightView;

  @NonNull
  public final ProgressBar pbSearchUser;

  @NonNull
  public final RelativeLayout rlFloatContainer;

  @NonNull
  public final CustomTextView tvSearch;

  @NonNull
  public final CustomTextView txtDone;

  private FloatContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView acAddChips, @NonNull FlowLayout flLayout,
      @NonNull FloatView floatView, @NonNull CustomImageView ivRightIcon,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llRightView,
      @NonNull ProgressBar pbSearchUser, @NonNull RelativeLayout rlFloatContainer,
      @NonNull CustomTextView tvSearch, @NonNull CustomTextView txtDone) {
    this.rootView = rootView;
    this.acAddChips = acAddChips;
    this.flLayout = flLayout;
    this.floatView = floatView;
    this.ivRightIcon = ivRightIcon;
    this.llHeader = llHeader;
    this.llRightView = llRightView;
    this.pbSearchUser = pbSearchUser;
    this.rlFloatContainer = rlFloatContainer;
    this.tvSearch = tvSearch;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams of their own, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that addView below runs only on request; true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.float_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatContainerBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    // Lookups run in field order, so if flLayout and txtDone are both absent, only flLayout is
    // reported.
    int id;
    missingId: {
      id = R.id.acAddChips;
      AppCompatAutoCompleteTextView acAddChips = ViewBindings.findChildViewById(rootView, id);
      if (acAddChips == null) {
        break missingId;
      }

      id = R.id.flLayout;
      FlowLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.floatView;
      FloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      CustomImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // The root is cast, not searched, because findChildViewById looks only below the root. This
      // cast comes after four lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once acAddChips through ivRightIcon have been found.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.llRightView;
      LinearLayout llRightView = ViewBindings.findChildViewById(rootView, id);
      if (llRightView == null) {
        break missingId;
      }

      id = R.id.pbSearchUser;
      ProgressBar pbSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchUser == null) {
        break missingId;
      }

      id = R.id.rlFloatContainer;
      RelativeLayout rlFloatContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatContainer == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      CustomTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.txtDone;
      CustomTextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      return new FloatContainerBinding((LinearLayout) rootView, acAddChips, flLayout, floatView,
          ivRightIcon, llHeader, llRightView, pbSearchUser, rlFloatContainer, tvSearch, txtDone);
    }
    // Reached only by a break. The resource name has the form package:id/entry, giving a message
    // such as Missing required view with ID: followed by a name ending in id/txtDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
