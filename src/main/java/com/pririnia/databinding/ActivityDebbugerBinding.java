/*
 * Binds the activity_debbuger layout: a RelativeLayout root holding an app bar, an included
 * header, a progress bar, a radio group with two server radio buttons, a recycler view and two
 * text views. Both inflate overloads end in bind. bind looks up each view by id in a fixed order.
 * It either returns a binding with every field non-null or throws naming the first id it could not
 * find. The included header is kept as a nested ToolbarBinding rather than as a raw view.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * This class holds all view's with ids
 */
public final class ActivityDebbugerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the binding built from the included header view, not the header view itself.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final ProgressBar pbDebugger;

  @NonNull
  public final CustomRadioButton rbDevServer;

  @NonNull
  public final CustomRadioButton rbStagingServer;

  @NonNull
  public final RadioGroup rgChangeServer;

  @NonNull
  public final CustomRecyclerView rvUserInfo;

  @NonNull
  public final CustomTextView tvChangeServer;

  @NonNull
  public final CustomTextView tvUserInfo;

  private ActivityDebbugerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding header,
      @NonNull ProgressBar pbDebugger, @NonNull CustomRadioButton rbDevServer,
      @NonNull CustomRadioButton rbStagingServer, @NonNull RadioGroup rgChangeServer,
      @NonNull CustomRecyclerView rvUserInfo, @NonNull CustomTextView tvChangeServer,
      @NonNull CustomTextView tvUserInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.header = header;
    this.pbDebugger = pbDebugger;
    this.rbDevServer = rbDevServer;
    this.rbStagingServer = rbStagingServer;
    this.rgChangeServer = rgChangeServer;
    this.rvUserInfo = rvUserInfo;
    this.tvChangeServer = tvChangeServer;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebbugerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is inflated detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebbugerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens in the explicit addView below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_debbuger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebbugerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id that
    // failed, which the code after the block turns into the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found header view is handed to ToolbarBinding.bind; anything that call throws leaves
      // this method before the later views are checked.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.pbDebugger;
      ProgressBar pbDebugger = ViewBindings.findChildViewById(rootView, id);
      if (pbDebugger == null) {
        break missingId;
      }

      id = R.id.rbDevServer;
      CustomRadioButton rbDevServer = ViewBindings.findChildViewById(rootView, id);
      if (rbDevServer == null) {
        break missingId;
      }

      id = R.id.rbStagingServer;
      CustomRadioButton rbStagingServer = ViewBindings.findChildViewById(rootView, id);
      if (rbStagingServer == null) {
        break missingId;
      }

      id = R.id.rgChangeServer;
      RadioGroup rgChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (rgChangeServer == null) {
        break missingId;
      }

      id = R.id.rvUserInfo;
      CustomRecyclerView rvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvChangeServer;
      CustomTextView tvChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeServer == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      CustomTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityDebbugerBinding((RelativeLayout) rootView, appBarLayout, binding_header,
          pbDebugger, rbDevServer, rbStagingServer, rgChangeServer, rvUserInfo, tvChangeServer,
          tvUserInfo);
    }
    // Example: if appBarLayout and header are found but pbDebugger is not, id is R.id.pbDebugger
    // and the message ends with its full resource name in package:id/pbDebugger form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
