/*
 * Gives typed, non-null access to six child widgets of the fragment_addressbook_groups layout,
 * whose root is a CoordinatorLayout. inflate builds the view tree and passes its root to bind.
 * bind finds each child by id in a fixed order and then either builds the binding through the
 * private constructor or, at the first missing child, throws a NullPointerException naming that
 * id. No included sub-layouts are wrapped here, so every field is a plain widget found directly
 * under the root.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomExpandableList;
import com.pririnia.view.CustomTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAddressbookGroupsBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot; unlike the six child fields, it is not found
   * by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pbABGroups;

  @NonNull
  public final RelativeLayout rlAbEmptyView;

  @NonNull
  public final CustomExpandableList rvABGroups;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tlAddressBookGroup;

  @NonNull
  public final CustomTextView tvAbTabDesc;

  private FragmentAddressbookGroupsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentLoadingProgressBar pbABGroups, @NonNull RelativeLayout rlAbEmptyView,
      @NonNull CustomExpandableList rvABGroups,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tlAddressBookGroup,
      @NonNull CustomTextView tvAbTabDesc) {
    this.rootView = rootView;
    this.pbABGroups = pbABGroups;
    this.rlAbEmptyView = rlAbEmptyView;
    this.rvABGroups = rvABGroups;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlAddressBookGroup = tlAddressBookGroup;
    this.tvAbTabDesc = tvAbTabDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressbookGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressbookGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout. The optional attach happens
    // through addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_addressbook_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressbookGroupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break happens only when a lookup returns null; reaching the return means all six children
    // were found.
    missingId: {
      id = R.id.pbABGroups;
      // The typed assignment casts the found view, so a view with this id but of another class
      // throws ClassCastException instead of leading to a break.
      ContentLoadingProgressBar pbABGroups = ViewBindings.findChildViewById(rootView, id);
      if (pbABGroups == null) {
        break missingId;
      }

      id = R.id.rlAbEmptyView;
      RelativeLayout rlAbEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlAbEmptyView == null) {
        break missingId;
      }

      id = R.id.rvABGroups;
      CustomExpandableList rvABGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvABGroups == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tlAddressBookGroup;
      TabLayout tlAddressBookGroup = ViewBindings.findChildViewById(rootView, id);
      if (tlAddressBookGroup == null) {
        break missingId;
      }

      id = R.id.tvAbTabDesc;
      CustomTextView tvAbTabDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAbTabDesc == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a CoordinatorLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new FragmentAddressbookGroupsBinding((CoordinatorLayout) rootView, pbABGroups,
          rlAbEmptyView, rvABGroups, swipeRefreshLayout, tlAddressBookGroup, tvAbTabDesc);
    }
    // For example, if the first three children are found and swipeRefreshLayout is absent, id
    // still holds swipeRefreshLayout's id, and the message ends with that resource's
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
