/*
 * Gives typed access to the views of the activity_shared_records layout. Either inflate overload
 * builds the view tree and hands its root to bind, which finds the toolbar include, the
 * recycler-view include, llUserDetail and tvName by ID and stops at the first one absent. The two
 * includes are wrapped in their own binding objects before everything goes to the private
 * constructor. Callers then read the public final fields and the root through getRoot.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class ActivitySharedRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final SimpleRecycleviewBinding layoutRecyclerview;

  @NonNull
  public final LinearLayout llUserDetail;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Private, so an instance exists only after bind has found every required view; no field of a
   * returned object is null.
   */
  private ActivitySharedRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding includetoolbar, @NonNull SimpleRecycleviewBinding layoutRecyclerview,
      @NonNull LinearLayout llUserDetail, @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.includetoolbar = includetoolbar;
    this.layoutRecyclerview = layoutRecyclerview;
    this.llUserDetail = llUserDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only supplies layout
    // parameters; attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shared_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view that
    // was not found, and the views after it are not checked.
    missingId: {
      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and passed to ToolbarBinding.bind; the field keeps
      // that binding object, not the raw view.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.layoutRecyclerview;
      View layoutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerview == null) {
        break missingId;
      }
      SimpleRecycleviewBinding binding_layoutRecyclerview = SimpleRecycleviewBinding.bind(layoutRecyclerview);

      id = R.id.llUserDetail;
      LinearLayout llUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivitySharedRecordsBinding((ConstraintLayout) rootView, binding_includetoolbar,
          binding_layoutRecyclerview, llUserDetail, tvName);
    }
    // For example, if llUserDetail is absent, id still holds R.id.llUserDetail, tvName is never
    // looked up, and the message ends with a name of the form package:id/llUserDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
