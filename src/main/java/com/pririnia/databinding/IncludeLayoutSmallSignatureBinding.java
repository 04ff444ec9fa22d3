/*
 * Binds a small signature block with an image view and a label under a LinearLayout root. The
 * inflate overloads build the tree from the layout resource and hand it to bind. bind finds the
 * image and label by ID and throws with the resource name of whichever one is absent first. The
 * binding only stores the references it found.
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

public final class IncludeLayoutSmallSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID and assigned with no explicit type check, so a view with this ID of another class
   * fails with ClassCastException.
   */
  @NonNull
  public final CustomImageView imgSignature;

  @NonNull
  public final CustomTextView tvSignLabel;

  private IncludeLayoutSmallSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView imgSignature, @NonNull CustomTextView tvSignLabel) {
    this.rootView = rootView;
    this.imgSignature = imgSignature;
    this.tvSignLabel = tvSignLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutSmallSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutSmallSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means attachment depends only on
    // attachToParent.
    View root = inflater.inflate(R.layout.include_layout_small_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutSmallSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imgSignature;
      CustomImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.tvSignLabel;
      CustomTextView tvSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignLabel == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found, so a missing child is reported
      // even when the root type is also wrong.
      return new IncludeLayoutSmallSignatureBinding((LinearLayout) rootView, imgSignature,
          tvSignLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
