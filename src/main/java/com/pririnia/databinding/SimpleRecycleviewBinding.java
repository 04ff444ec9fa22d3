/*
 * Binds a simple list layout: a RelativeLayout root holding a CustomRecyclerView and an
 * empty-state CustomTextView. Inflate builds the tree and passes it to bind, which looks up both
 * children and throws a NullPointerException naming the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class SimpleRecycleviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvEmptyView;

  private SimpleRecycleviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView recyclerView, @NonNull CustomTextView tvEmptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_recycleview, parent, false);
    // A true attachToParent needs a non-null parent, because the view is inflated detached and
    // added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecycleviewBinding bind(@NonNull View rootView) {
    // Holds the current lookup id so the exception after the block names whichever view was
    // absent; if both are missing, recyclerView is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      CustomTextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new SimpleRecycleviewBinding((RelativeLayout) rootView, recyclerView, tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
