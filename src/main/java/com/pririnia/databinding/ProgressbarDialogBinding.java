/*
 * Builds typed references to the four required children of the progressbar_dialog layout, whose
 * root is a LinearLayout. inflate inflates without attaching, optionally adds the root to the
 * parent, and passes it to bind. bind looks up each child by id in order. It either returns the
 * holder or throws with the resource name of the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances are immutable, and only bind creates them, through the private constructor.
 */
public final class ProgressbarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final CustomImageView customImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView txtMessage;

  private ProgressbarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull CustomImageView customImageView, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView txtMessage) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.customImageView = customImageView;
    this.progressBar = progressBar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent,
    // and bind always receives that root. The parent only contributes layout params, and attaching
    // is done explicitly afterwards.
    View root = inflater.inflate(R.layout.progressbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarDialogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    // The labeled block replaces nested ifs: a break skips the return and lands at the throw with
    // id set to the view that was not found. For example, a layout missing progressBar fails there
    // even though circularProgressIndicator and customImageView were found.
    missingId: {
      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.customImageView;
      CustomImageView customImageView = ViewBindings.findChildViewById(rootView, id);
      if (customImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      CustomTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The unchecked cast is the last step, so a root that is not a LinearLayout still passes all
      // four lookups before failing with ClassCastException.
      return new ProgressbarDialogBinding((LinearLayout) rootView, circularProgressIndicator,
          customImageView, progressBar, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
