/*
 * Binds the activity_pdf_center layout to typed fields so that callers can use its views without
 * looking each one up again. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves nine required children in a fixed order and hands them to the private constructor,
 * so a returned binding always has every field set. The first child that cannot be found ends
 * binding with a NullPointerException naming that view's resource. The included toolbar is held as
 * its own ToolbarBinding rather than as a bare View.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPdfCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to RelativeLayout, so a layout whose root is another
   * class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding built by passing the view found under the includetoolbar id to
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final CustomImageView ivDelete;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDeleteBottom;

  @NonNull
  public final TabLayout tabDocType;

  @NonNull
  public final CustomTextView tvDeleteSelected;

  @NonNull
  public final CustomTextView tvDownloading;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityPdfCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding includetoolbar,
      @NonNull CustomImageView ivDelete, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlDeleteBottom, @NonNull TabLayout tabDocType,
      @NonNull CustomTextView tvDeleteSelected, @NonNull CustomTextView tvDownloading,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includetoolbar = includetoolbar;
    this.ivDelete = ivDelete;
    this.progressBar = progressBar;
    this.rlDeleteBottom = rlDeleteBottom;
    this.tabDocType = tabDocType;
    this.tvDeleteSelected = tvDeleteSelected;
    this.tvDownloading = tvDownloading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static ActivityPdfCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout params; attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_pdf_center, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the code after this block, where id still holds the last id
    // tried. The error therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only the descendants of rootView, so a rootView that is not a
      // ViewGroup makes this first lookup return null and binding fails here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Runs only after the include's view is confirmed non-null, so ToolbarBinding.bind never
      // receives null from this method.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.ivDelete;
      CustomImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlDeleteBottom;
      RelativeLayout rlDeleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteBottom == null) {
        break missingId;
      }

      id = R.id.tabDocType;
      TabLayout tabDocType = ViewBindings.findChildViewById(rootView, id);
      if (tabDocType == null) {
        break missingId;
      }

      id = R.id.tvDeleteSelected;
      CustomTextView tvDeleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSelected == null) {
        break missingId;
      }

      id = R.id.tvDownloading;
      CustomTextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityPdfCenterBinding((RelativeLayout) rootView, appBarLayout,
          binding_includetoolbar, ivDelete, progressBar, rlDeleteBottom, tabDocType,
          tvDeleteSelected, tvDownloading, viewPager);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // viewPager is reported by its name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
