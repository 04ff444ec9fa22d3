/*
 * Binds the fragment_covid_credentials_share layout to fifteen typed public fields. inflate builds
 * the view tree and passes its root to bind. bind looks up every required child by id, in field
 * order, and builds the binding through the private constructor, so each field is set once and is
 * non-null. The toolbar is an included layout, kept as a ToolbarBinding rather than a plain view.
 * The first absent id stops binding and is named in the thrown exception.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCovidCredentialsShareBinding implements ViewBinding {
  /**
   * Root view, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnShare;

  /**
   * Holds the ToolbarBinding made from the included toolbar's root view, not that view itself.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final CustomImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llToolTip;

  /**
   * progressBar and progressBarImage are separate ProgressBar fields under different ids. Each
   * needs its own view in the layout, and both lookups must succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarImage;

  /**
   * rlNoAccess and rlShareDetails are distinct required RelativeLayout children. A missing one
   * ends bind with that id's name.
   */
  @NonNull
  public final RelativeLayout rlNoAccess;

  @NonNull
  public final RelativeLayout rlShareDetails;

  @NonNull
  public final CustomTextView tvCredentialId;

  @NonNull
  public final CustomTextView tvTagNoAccess;

  @NonNull
  public final CustomTextView tvTagOrMethod;

  @NonNull
  public final CustomTextView tvTagShareResult;

  @NonNull
  public final CustomTextView tvTagShareResultDetail;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind,
   * because same-typed neighbours, such as the two ProgressBars or the two RelativeLayouts, would
   * compile if swapped and bind the wrong views.
   */
  private FragmentCovidCredentialsShareBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnShare,
      @NonNull ToolbarBinding includetoolbar, @NonNull AppCompatImageView ivHelp,
      @NonNull CustomImageView ivUserPhoto, @NonNull LinearLayout llToolTip,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarImage,
      @NonNull RelativeLayout rlNoAccess, @NonNull RelativeLayout rlShareDetails,
      @NonNull CustomTextView tvCredentialId, @NonNull CustomTextView tvTagNoAccess,
      @NonNull CustomTextView tvTagOrMethod, @NonNull CustomTextView tvTagShareResult,
      @NonNull CustomTextView tvTagShareResultDetail) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnShare = btnShare;
    this.includetoolbar = includetoolbar;
    this.ivHelp = ivHelp;
    this.ivUserPhoto = ivUserPhoto;
    this.llToolTip = llToolTip;
    this.progressBar = progressBar;
    this.progressBarImage = progressBarImage;
    this.rlNoAccess = rlNoAccess;
    this.rlShareDetails = rlShareDetails;
    this.tvCredentialId = tvCredentialId;
    this.tvTagNoAccess = tvTagNoAccess;
    this.tvTagOrMethod = tvTagOrMethod;
    this.tvTagShareResult = tvTagShareResult;
    this.tvTagShareResultDetail = tvTagShareResultDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCovidCredentialsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCovidCredentialsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs. Attaching, when requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_covid_credentials_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCovidCredentialsShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before searching. For example, if ivHelp is absent, id stays R.id.ivHelp
      // at the break, and none of the later views are looked up.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnShare;
      CustomButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      // Looked up as a plain View and null-checked before ToolbarBinding.bind, so a missing
      // include is reported by its own id.
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      CustomImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.llToolTip;
      LinearLayout llToolTip = ViewBindings.findChildViewById(rootView, id);
      if (llToolTip == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.rlNoAccess;
      RelativeLayout rlNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAccess == null) {
        break missingId;
      }

      id = R.id.rlShareDetails;
      RelativeLayout rlShareDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlShareDetails == null) {
        break missingId;
      }

      id = R.id.tvCredentialId;
      CustomTextView tvCredentialId = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialId == null) {
        break missingId;
      }

      id = R.id.tvTagNoAccess;
      CustomTextView tvTagNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNoAccess == null) {
        break missingId;
      }

      id = R.id.tvTagOrMethod;
      CustomTextView tvTagOrMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOrMethod == null) {
        break missingId;
      }

      id = R.id.tvTagShareResult;
      CustomTextView tvTagShareResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTagShareResult == null) {
        break missingId;
      }

      id = R.id.tvTagShareResultDetail;
      CustomTextView tvTagShareResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTagShareResultDetail == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // root given to bind is not a RelativeLayout.
      return new FragmentCovidCredentialsShareBinding((RelativeLayout) rootView, appBarLayout,
          btnShare, binding_includetoolbar, ivHelp, ivUserPhoto, llToolTip, progressBar,
          progressBarImage, rlNoAccess, rlShareDetails, tvCredentialId, tvTagNoAccess,
          tvTagOrMethod, tvTagShareResult, tvTagShareResultDetail);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
