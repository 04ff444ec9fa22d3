/*
 * Binds the all_file_grid_activity layout by sending inflation into bind, which resolves the app
 * bar, the toolbar view, the tab strip and the view pager in that order under the root. The
 * toolbar is found as a plain View and handed to ToolbarBinding.bind, so callers reach it as a
 * nested binding rather than a widget. The first view not found stops the walk and is reported by
 * resource name in a NullPointerException.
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
import androidx.viewpager.widget.ViewPager;

import com.pririnia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class AllFileGridActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tabAllFiles;

  @NonNull
  public final ViewPager viewPager;

  private AllFileGridActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding layoutToolbar,
      @NonNull TabLayout tabAllFiles, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutToolbar = layoutToolbar;
    this.tabAllFiles = tabAllFiles;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllFileGridActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFileGridActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters. Attaching is done by hand afterwards, so
    // bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.all_file_grid_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllFileGridActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Typed as View because this id is not used directly: its contents are wrapped by
      // ToolbarBinding on the next lines.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar view found above becomes the nested ToolbarBinding that is stored in
      // layoutToolbar.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.tabAllFiles;
      TabLayout tabAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (tabAllFiles == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose top view has another type would fail
      // here with ClassCastException, even though every child was found.
      return new AllFileGridActivityBinding((RelativeLayout) rootView, appBarLayout,
          binding_layoutToolbar, tabAllFiles, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
