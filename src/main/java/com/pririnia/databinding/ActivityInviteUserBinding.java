/*
 * Holds typed references to the views of the invite-user screen, found once when the layout is
 * inflated or bound. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order and stops at the first one that is missing. When a child is missing, bind
 * throws a NullPointerException carrying that child's resource name, so no half-filled instance is
 * ever built. The included header is wrapped in its own ToolbarBinding, and the root
 * ConstraintLayout also serves as clMain.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for {@code activity_invite_user}.
 */
@SuppressWarnings("unused")
public final class ActivityInviteUserBinding implements ViewBinding {
  /**
   * This is the same object as clMain, because bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * The nested binding for the included header, built by ToolbarBinding.bind on the included view.
   */
  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView rvUsers;

  @NonNull
  public final CustomTextView tvTitle;

  private ActivityInviteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clMain,
      @NonNull ToolbarBinding includeHeader, @NonNull ProgressBar progressBar,
      @NonNull CustomRecyclerView rvUsers, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clMain = clMain;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.rvUsers = rvUsers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. Attaching happens below, so a call with a null
    // parent and attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // clMain is the root view itself, so it is taken by casting rather than by a child search.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The header is bound only after its view is confirmed present, so ToolbarBinding.bind never
      // receives null.
      ToolbarBinding binding_includeHeader = ToolbarBinding.bind(includeHeader);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      CustomRecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException here.
      return new ActivityInviteUserBinding((ConstraintLayout) rootView, appBarLayout, clMain,
          binding_includeHeader, progressBar, rvUsers, tvTitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
