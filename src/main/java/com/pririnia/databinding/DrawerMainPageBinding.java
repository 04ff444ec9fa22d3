/*
 * Binds the drawer_main_page layout, rooted in a CoordinatorLayout, to final fields. The fields
 * cover an AppBarLayout, a FrameLayout, three FloatingActionButtons, a CustomTextView, a
 * LinearLayout and a plain View. inflate builds the tree and hands its root to bind, which
 * resolves nine child ids in order and throws, naming the first id that is absent. includetoolbar
 * differs from the rest: the view found under that id is passed to ToolbarBinding.bind, and the
 * field keeps the resulting ToolbarBinding rather than the view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DrawerMainPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FloatingActionButton fabIcon;

  @NonNull
  public final FloatingActionButton fabNewConversion;

  @NonNull
  public final FloatingActionButton fabQuickReferral;

  /**
   * Holds the ToolbarBinding built from the view found under R.id.includetoolbar, not that view
   * itself.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  /**
   * Typed CustomTextView; the lookup result is cast to that type on assignment, so the view under
   * this id must be a CustomTextView or a subclass.
   */
  @NonNull
  public final CustomTextView llConversionContainer;

  @NonNull
  public final LinearLayout llQuickReferralContainer;

  @NonNull
  public final View viewTransparent;

  private DrawerMainPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentFrame,
      @NonNull FloatingActionButton fabIcon, @NonNull FloatingActionButton fabNewConversion,
      @NonNull FloatingActionButton fabQuickReferral, @NonNull ToolbarBinding includetoolbar,
      @NonNull CustomTextView llConversionContainer,
      @NonNull LinearLayout llQuickReferralContainer, @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.fabIcon = fabIcon;
    this.fabNewConversion = fabNewConversion;
    this.fabQuickReferral = fabQuickReferral;
    this.includetoolbar = includetoolbar;
    this.llConversionContainer = llConversionContainer;
    this.llQuickReferralContainer = llQuickReferralContainer;
    this.viewTransparent = viewTransparent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always sees the layout root; when attachToParent is true
    // the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.drawer_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The resource id is content_frame while the field is contentFrame, so renaming either side
      // must keep this R.id reference in step.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fabIcon;
      FloatingActionButton fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.fabNewConversion;
      FloatingActionButton fabNewConversion = ViewBindings.findChildViewById(rootView, id);
      if (fabNewConversion == null) {
        break missingId;
      }

      id = R.id.fabQuickReferral;
      FloatingActionButton fabQuickReferral = ViewBindings.findChildViewById(rootView, id);
      if (fabQuickReferral == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      // Found as a plain View, since only its id is checked here; its type is left to
      // ToolbarBinding.bind.
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind throws propagates out of this method before
      // llConversionContainer and the ids after it are checked.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.llConversionContainer;
      CustomTextView llConversionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llConversionContainer == null) {
        break missingId;
      }

      id = R.id.llQuickReferralContainer;
      LinearLayout llQuickReferralContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuickReferralContainer == null) {
        break missingId;
      }

      id = R.id.viewTransparent;
      View viewTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparent == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a non-CoordinatorLayout root
      // fails with ClassCastException rather than the missing-view error.
      return new DrawerMainPageBinding((CoordinatorLayout) rootView, appBarLayout, contentFrame,
          fabIcon, fabNewConversion, fabQuickReferral, binding_includetoolbar, llConversionContainer,
          llQuickReferralContainer, viewTransparent);
    }
    // id is the value assigned just before the failed lookup, so the message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
