/*
 * Wraps the activity_vaxigo_share layout, whose views are a frame, a LinearLayout, a ViewPager
 * with a TabLayout, a header text view and an included toolbar. inflate creates the tree and calls
 * bind, which looks each view up by id in field order and converts the included toolbar into a
 * ToolbarBinding. The binding is constructed only when all six were found; otherwise bind throws
 * with the name of the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVaxigoShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind finds this view through R.id.content_frame_share_profile, whose spelling differs from the
   * field name, so a search by field name will not reach the lookup.
   */
  @NonNull
  public final FrameLayout contentFrameShareProfile;

  /**
   * Holds the included toolbar's binding, not its root view; that root is found by the id
   * includetoolbar and passed to ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final ViewPager pagerVaxigoShare;

  @NonNull
  public final TabLayout tabsVaxigoShare;

  @NonNull
  public final CustomTextView txtShareHeader;

  private ActivityVaxigoShareBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrameShareProfile, @NonNull ToolbarBinding includetoolbar,
      @NonNull LinearLayout llMainLayout, @NonNull ViewPager pagerVaxigoShare,
      @NonNull TabLayout tabsVaxigoShare, @NonNull CustomTextView txtShareHeader) {
    this.rootView = rootView;
    this.contentFrameShareProfile = contentFrameShareProfile;
    this.includetoolbar = includetoolbar;
    this.llMainLayout = llMainLayout;
    this.pagerVaxigoShare = pagerVaxigoShare;
    this.tabsVaxigoShare = tabsVaxigoShare;
    this.txtShareHeader = txtShareHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaxigoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaxigoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only supplies layout parameters; attaching is done by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vaxigo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaxigoShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_frame_share_profile;
      FrameLayout contentFrameShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameShareProfile == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and converted only after the null check, so
      // ToolbarBinding.bind never sees null.
      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.pagerVaxigoShare;
      ViewPager pagerVaxigoShare = ViewBindings.findChildViewById(rootView, id);
      if (pagerVaxigoShare == null) {
        break missingId;
      }

      id = R.id.tabsVaxigoShare;
      TabLayout tabsVaxigoShare = ViewBindings.findChildViewById(rootView, id);
      if (tabsVaxigoShare == null) {
        break missingId;
      }

      id = R.id.txtShareHeader;
      CustomTextView txtShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtShareHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new ActivityVaxigoShareBinding((RelativeLayout) rootView, contentFrameShareProfile,
          binding_includetoolbar, llMainLayout, pagerVaxigoShare, tabsVaxigoShare, txtShareHeader);
    }
    // Reached only by a break; with id still set to, say, R.id.pagerVaxigoShare, the message names
    // that pager and no later lookup was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
