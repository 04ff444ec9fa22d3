/*
 * Binds the add recipients layout, whose RelativeLayout root holds an app bar, a ComposeChipsView
 * and an included toolbar. inflate builds the view tree and hands it to bind, which finds three
 * children by id and returns a binding with final references to them.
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
import com.pririnia.view.composeview.ComposeChipsView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddUserRecipientsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeChipsView composeChipsView;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final RelativeLayout rlComposeContainer;

  private ActivityAddUserRecipientsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeChipsView composeChipsView,
      @NonNull ToolbarBinding header, @NonNull RelativeLayout rlComposeContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.composeChipsView = composeChipsView;
    this.header = header;
    this.rlComposeContainer = rlComposeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_user_recipients, parent, false);
    // Needs a non-null parent when attachToParent is true; the inflater itself never attaches,
    // since false is passed to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserRecipientsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.composeChipsView;
      ComposeChipsView composeChipsView = ViewBindings.findChildViewById(rootView, id);
      if (composeChipsView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found header view is the root of an included toolbar layout and gets its own binding.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      // rlComposeContainer is the root view itself, so it needs no lookup and can never be the
      // missing id.
      RelativeLayout rlComposeContainer = (RelativeLayout) rootView;

      // rootView is cast twice to RelativeLayout, once as the root and once as rlComposeContainer,
      // so both fields refer to the same object.
      return new ActivityAddUserRecipientsBinding((RelativeLayout) rootView, appBarLayout,
          composeChipsView, binding_header, rlComposeContainer);
    }
    // id here is whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
