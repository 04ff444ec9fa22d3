/*
 * Wraps the fragment_thread_search layout so callers reach its views through typed fields instead
 * of repeated id lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind resolves each child once, nests a ToolbarBinding for the header, and builds an immutable
 * instance whose getRoot returns the RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentThreadSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the included header view, so the header's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final ProgressBar pbThreadSearch;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up a child id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final CustomRecyclerView rvUsers;

  private FragmentThreadSearchBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarBinding header,
      @NonNull LinearLayout llSearchContainer, @NonNull ProgressBar pbThreadSearch,
      @NonNull RelativeLayout rlContainer, @NonNull CustomRecyclerView rvUsers) {
    this.rootView = rootView;
    this.header = header;
    this.llSearchContainer = llSearchContainer;
    this.pbThreadSearch = pbThreadSearch;
    this.rlContainer = rlContainer;
    this.rvUsers = rvUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching happens below, so bind always receives the inflated root
    // itself. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_thread_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreadSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.llSearchContainer;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.pbThreadSearch;
      ProgressBar pbThreadSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbThreadSearch == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view error.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvUsers;
      CustomRecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      return new FragmentThreadSearchBinding((RelativeLayout) rootView, binding_header,
          llSearchContainer, pbThreadSearch, rlContainer, rvUsers);
    }
    // getResourceName gives a name of the form package:id/entry. For example, for a layout lacking
    // rvUsers the message ends with id/rvUsers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
