/*
 * Binds the fragment_vaxigo_share_to_list layout, whose one required child is the rvShareTo list,
 * to a typed field. inflate inflates the layout, attaches it to parent if asked, and passes the
 * root to bind. bind finds rvShareTo or throws an error naming its id.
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
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentVaxigoShareToListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView rvShareTo;

  private FragmentVaxigoShareToListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView rvShareTo) {
    this.rootView = rootView;
    this.rvShareTo = rvShareTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaxigoShareToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaxigoShareToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_vaxigo_share_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaxigoShareToListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvShareTo;
      // Searches beneath rootView, not rootView itself, and returns null when no child carries the
      // id.
      CustomRecyclerView rvShareTo = ViewBindings.findChildViewById(rootView, id);
      if (rvShareTo == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new FragmentVaxigoShareToListBinding((RelativeLayout) rootView, rvShareTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
