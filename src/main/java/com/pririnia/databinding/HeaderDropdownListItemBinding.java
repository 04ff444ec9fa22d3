/*
 * Gives typed access to a dropdown header row from R.layout.header_dropdown_list_item. The root
 * LinearLayout is exposed twice, as the root and as llHeaderContainer, and only the title text
 * view needs an id lookup. Bind casts the root before that lookup, then either returns the binding
 * or throws naming the tv_header_title id.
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
import com.pririnia.view.CustomTextView;

public final class HeaderDropdownListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  private HeaderDropdownListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderContainer, @NonNull CustomTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.llHeaderContainer = llHeaderContainer;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDropdownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDropdownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_dropdown_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDropdownListItemBinding bind(@NonNull View rootView) {
    // The root view itself is the header container.
    LinearLayout llHeaderContainer = (LinearLayout) rootView;

    // The cast above runs first, so a root that is not a LinearLayout fails with
    // ClassCastException before the title is looked up.
    int id;
    missingId: {
      // The layout's id uses an underscore form, while the field name is tvHeaderTitle.
      id = R.id.tv_header_title;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Passes the same view twice: once as the root and once as the header container.
      return new HeaderDropdownListItemBinding((LinearLayout) rootView, llHeaderContainer,
          tvHeaderTitle);
    }
    // The only lookup here is the title, so any exception thrown from this line names
    // tv_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
