/*
 * Binds the activity_consents_other layout, with a RelativeLayout root and four required children,
 * to typed final fields. Inflating produces the hierarchy and bind checks each child by id in
 * order. Bind constructs the binding only when all four are present and otherwise throws with the
 * first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ActivityConsentsOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final CustomImageView ivInfo;

  @NonNull
  public final LinearLayout llToolTip;

  @NonNull
  public final CustomTextView txtTerms;

  /**
   * Reached only from bind, after every lookup returned non-null, so every field is set and final.
   */
  private ActivityConsentsOtherBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbTerms,
      @NonNull CustomImageView ivInfo, @NonNull LinearLayout llToolTip,
      @NonNull CustomTextView txtTerms) {
    this.rootView = rootView;
    this.cbTerms = cbTerms;
    this.ivInfo = ivInfo;
    this.llToolTip = llToolTip;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. Attaching is done separately, so the returned view
    // is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_consents_other, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentsOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, with id updated before each one. If cbTerms exists but
    // ivInfo does not, the break leaves id equal to R.id.ivInfo.
    missingId: {
      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      CustomImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llToolTip;
      LinearLayout llToolTip = ViewBindings.findChildViewById(rootView, id);
      if (llToolTip == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      CustomTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityConsentsOtherBinding((RelativeLayout) rootView, cbTerms, ivInfo,
          llToolTip, txtTerms);
    }
    // Turns the failing id into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
