/*
 * Wraps the sync_animation layout: a RelativeLayout root holding a login button, cloud and done
 * images, a progress bar, two nested containers and two text views. inflate builds the view tree
 * and hands it to bind, which looks up each child by ID and stores it in a public final field. If
 * any child is absent, no binding is returned; bind instead throws with the resource name of the
 * first missing ID, so callers can rely on every field being non-null.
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
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class SyncAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnLogin;

  @NonNull
  public final CustomImageView imgCloud;

  @NonNull
  public final CustomImageView imgDone;

  @NonNull
  public final ProgressBar pbSync;

  @NonNull
  public final RelativeLayout rlInnerContainer;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final CustomTextView txtSyncData;

  @NonNull
  public final CustomTextView txtWait;

  /**
   * Private so that instances come only from bind, which has already checked each argument.
   */
  private SyncAnimationBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnLogin,
      @NonNull CustomImageView imgCloud, @NonNull CustomImageView imgDone,
      @NonNull ProgressBar pbSync, @NonNull RelativeLayout rlInnerContainer,
      @NonNull RelativeLayout rlTopContainer, @NonNull CustomTextView txtSyncData,
      @NonNull CustomTextView txtWait) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgCloud = imgCloud;
    this.imgDone = imgDone;
    this.pbSync = pbSync;
    this.rlInnerContainer = rlInnerContainer;
    this.rlTopContainer = rlTopContainer;
    this.txtSyncData = txtSyncData;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned view as this layout's root,
    // where inflating with true would return parent; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.sync_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncAnimationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and breaks out of the labeled block
    // it still names the missing view; e.g. if btnLogin and imgCloud are found but imgDone is not,
    // id is R.id.imgDone at the break.
    int id;
    missingId: {
      id = R.id.btnLogin;
      CustomButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgCloud;
      CustomImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.imgDone;
      CustomImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.pbSync;
      ProgressBar pbSync = ViewBindings.findChildViewById(rootView, id);
      if (pbSync == null) {
        break missingId;
      }

      id = R.id.rlInnerContainer;
      RelativeLayout rlInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlInnerContainer == null) {
        break missingId;
      }

      id = R.id.rlTopContainer;
      RelativeLayout rlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.txtSyncData;
      CustomTextView txtSyncData = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncData == null) {
        break missingId;
      }

      id = R.id.txtWait;
      CustomTextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast assumes the layout's top
      // element is a RelativeLayout.
      return new SyncAnimationBinding((RelativeLayout) rootView, btnLogin, imgCloud, imgDone, pbSync,
          rlInnerContainer, rlTopContainer, txtSyncData, txtWait);
    }
    // Resolves the numeric ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
