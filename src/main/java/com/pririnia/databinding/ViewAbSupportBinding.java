/*
 * Wraps the view_ab_support layout in a typed holder. inflate expands the layout and passes its
 * root to bind, which resolves eight required children by ID in a fixed order. The children and
 * the root go to a private constructor that stores each one in a final field. A binding is either
 * complete or never built: the first child that is absent ends bind with a NullPointerException
 * that names its resource. Callers must give bind a RelativeLayout root, because the root is cast
 * to that type.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ViewAbSupportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the RelativeLayout type for callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivAbSupportCall;

  @NonNull
  public final CustomImageView ivAbSupportMsg;

  @NonNull
  public final LinearLayout llAbSupportContent;

  @NonNull
  public final RelativeLayout rlABSupportCall;

  @NonNull
  public final RelativeLayout rlABSupportMsg;

  @NonNull
  public final CustomTextView tvABSupportName;

  @NonNull
  public final CustomTextView tvSupportMsg;

  /**
   * Declared as a plain View, so any view class carrying the viewBG ID passes the lookup.
   */
  @NonNull
  public final View viewBG;

  /**
   * Called only by bind once all eight lookups have returned non-null views.
   */
  private ViewAbSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivAbSupportCall, @NonNull CustomImageView ivAbSupportMsg,
      @NonNull LinearLayout llAbSupportContent, @NonNull RelativeLayout rlABSupportCall,
      @NonNull RelativeLayout rlABSupportMsg, @NonNull CustomTextView tvABSupportName,
      @NonNull CustomTextView tvSupportMsg, @NonNull View viewBG) {
    this.rootView = rootView;
    this.ivAbSupportCall = ivAbSupportCall;
    this.ivAbSupportMsg = ivAbSupportMsg;
    this.llAbSupportContent = llAbSupportContent;
    this.rlABSupportCall = rlABSupportCall;
    this.rlABSupportMsg = rlABSupportMsg;
    this.tvABSupportName = tvABSupportName;
    this.tvSupportMsg = tvSupportMsg;
    this.viewBG = viewBG;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAbSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAbSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without attaching it. When attachToParent is true, parent has to be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_ab_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAbSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order written, and each one overwrites id before it searches. If the
    // first seven children exist but viewBG does not, id equals R.id.viewBG at the break, and that
    // is the name reported below.
    missingId: {
      id = R.id.ivAbSupportCall;
      CustomImageView ivAbSupportCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAbSupportCall == null) {
        break missingId;
      }

      id = R.id.ivAbSupportMsg;
      CustomImageView ivAbSupportMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivAbSupportMsg == null) {
        break missingId;
      }

      id = R.id.llAbSupportContent;
      LinearLayout llAbSupportContent = ViewBindings.findChildViewById(rootView, id);
      if (llAbSupportContent == null) {
        break missingId;
      }

      id = R.id.rlABSupportCall;
      RelativeLayout rlABSupportCall = ViewBindings.findChildViewById(rootView, id);
      if (rlABSupportCall == null) {
        break missingId;
      }

      id = R.id.rlABSupportMsg;
      RelativeLayout rlABSupportMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlABSupportMsg == null) {
        break missingId;
      }

      id = R.id.tvABSupportName;
      CustomTextView tvABSupportName = ViewBindings.findChildViewById(rootView, id);
      if (tvABSupportName == null) {
        break missingId;
      }

      id = R.id.tvSupportMsg;
      CustomTextView tvSupportMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMsg == null) {
        break missingId;
      }

      id = R.id.viewBG;
      View viewBG = ViewBindings.findChildViewById(rootView, id);
      if (viewBG == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new ViewAbSupportBinding((RelativeLayout) rootView, ivAbSupportCall, ivAbSupportMsg,
          llAbSupportContent, rlABSupportCall, rlABSupportMsg, tvABSupportName, tvSupportMsg,
          viewBG);
    }
    // Runs only after a break; the resource name of the last assigned id identifies which required
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
