/*
 * Binds the address-book all-contacts fragment layout: the inflate methods build
 * R.layout.addressbook_allcontact_fragment and pass its root to bind, which finds each child by ID
 * and only then constructs the binding. A missing child aborts with a NullPointerException naming
 * its ID, and the included empty-state layout is exposed as a nested MainEmptyViewBinding.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomExpandableList;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class AddressbookAllcontactFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomExpandableList expLvAddressBook;

  /**
   * Nested binding for the included empty-state layout, found by R.id.layoutEmptyView; its widgets
   * are reached through this object's own fields.
   */
  @NonNull
  public final MainEmptyViewBinding layoutEmptyView;

  @NonNull
  public final ProgressBar pbAddressBook;

  @NonNull
  public final RelativeLayout rlAbEmptyView;

  @NonNull
  public final CustomRecyclerView rvAddressBook;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvAbTabDesc;

  private AddressbookAllcontactFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomExpandableList expLvAddressBook, @NonNull MainEmptyViewBinding layoutEmptyView,
      @NonNull ProgressBar pbAddressBook, @NonNull RelativeLayout rlAbEmptyView,
      @NonNull CustomRecyclerView rvAddressBook, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTextView tvAbTabDesc) {
    this.rootView = rootView;
    this.expLvAddressBook = expLvAddressBook;
    this.layoutEmptyView = layoutEmptyView;
    this.pbAddressBook = pbAddressBook;
    this.rlAbEmptyView = rlAbEmptyView;
    this.rvAddressBook = rvAddressBook;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAbTabDesc = tvAbTabDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookAllcontactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookAllcontactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment happens in the next step when
    // requested, so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.addressbook_allcontact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookAllcontactFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the ID that was not found, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.expLvAddressBook;
      CustomExpandableList expLvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (expLvAddressBook == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Exceptions from MainEmptyViewBinding.bind are not caught and leave this method without the
      // message built below.
      MainEmptyViewBinding binding_layoutEmptyView = MainEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.pbAddressBook;
      ProgressBar pbAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (pbAddressBook == null) {
        break missingId;
      }

      id = R.id.rlAbEmptyView;
      RelativeLayout rlAbEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlAbEmptyView == null) {
        break missingId;
      }

      id = R.id.rvAddressBook;
      CustomRecyclerView rvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressBook == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAbTabDesc;
      CustomTextView tvAbTabDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAbTabDesc == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new AddressbookAllcontactFragmentBinding((RelativeLayout) rootView, expLvAddressBook,
          binding_layoutEmptyView, pbAddressBook, rlAbEmptyView, rvAddressBook, swipeRefreshLayout,
          tvAbTabDesc);
    }
    // For example, if swipeRefreshLayout is absent, the five earlier checks pass, id equals
    // R.id.swipeRefreshLayout, tvAbTabDesc is never looked up, and the message ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
