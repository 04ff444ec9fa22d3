/*
 * Collects the views of the activity_notification_settings layout into one object: the app bar
 * plus two included layouts, each wrapped in its own binding. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up the three ids in field order and constructs
 * the object only when all three are present. A missing id, or a failure inside either nested
 * bind, stops the whole binding.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ToolbarBinding includetoolbar;

  /**
   * A nested binding over an included layout, not a view; its children come through its own
   * fields.
   */
  @NonNull
  public final SettingFragmentNewBinding layoutSettings;

  private ActivityNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding includetoolbar,
      @NonNull SettingFragmentNewBinding layoutSettings) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includetoolbar = includetoolbar;
    this.layoutSettings = layoutSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; adding to it happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the throw below.
    int id;
    missingId: {
      // Unlike the reply screen, the root gets no field of its own here; it is only cast for
      // rootView at the end.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.layoutSettings;
      View layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }
      // This runs only after the toolbar binding succeeded, so a failure here can come from a view
      // missing inside the included settings layout rather than from layoutSettings itself.
      SettingFragmentNewBinding binding_layoutSettings = SettingFragmentNewBinding.bind(layoutSettings);

      return new ActivityNotificationSettingsBinding((LinearLayout) rootView, appBarLayout,
          binding_includetoolbar, binding_layoutSettings);
    }
    // Builds the message from the id that failed, since id is reassigned before every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
