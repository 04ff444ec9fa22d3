/*
 * Wraps one inflated signature screen layout, holding typed references to its RelativeLayout root
 * and nine public fields so callers avoid repeated lookups. Either inflate method builds the view
 * tree and hands it to bind, which checks that each required view exists before calling the
 * private constructor. Bind can also be called on a tree inflated elsewhere. A missing view stops
 * binding with a NullPointerException that names the first absent id, so every looked-up view
 * reaching the constructor is non-null.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class SignatureActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnResetSignature;

  @NonNull
  public final CustomButton btnSaveSignature;

  @NonNull
  public final CustomTextView defaultMessage;

  /**
   * Holds a ToolbarBinding built from the view with this id, not the view itself.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by lookup.
   */
  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout rllBottom;

  private SignatureActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnResetSignature,
      @NonNull CustomButton btnSaveSignature, @NonNull CustomTextView defaultMessage,
      @NonNull ToolbarBinding includetoolbar, @NonNull RelativeLayout linearLayout1,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTop,
      @NonNull LinearLayout rllBottom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnResetSignature = btnResetSignature;
    this.btnSaveSignature = btnSaveSignature;
    this.defaultMessage = defaultMessage;
    this.includetoolbar = includetoolbar;
    this.linearLayout1 = linearLayout1;
    this.llContent = llContent;
    this.llTop = llTop;
    this.rllBottom = rllBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only lets it build layout parameters
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.signature_activity_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureActivityLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so when a break leaves the block it still names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnResetSignature;
      CustomButton btnResetSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSignature == null) {
        break missingId;
      }

      id = R.id.btnSaveSignature;
      CustomButton btnSaveSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSignature == null) {
        break missingId;
      }

      id = R.id.default_message;
      CustomTextView defaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (defaultMessage == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // Any exception raised inside ToolbarBinding.bind leaves this method unchanged, since
      // nothing here catches it.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      // Taken from the root by cast, so it is never reported missing; a root that is not a
      // RelativeLayout raises ClassCastException instead.
      RelativeLayout linearLayout1 = (RelativeLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rllBottom;
      LinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new SignatureActivityLayoutBinding((RelativeLayout) rootView, appBarLayout,
          btnResetSignature, btnSaveSignature, defaultMessage, binding_includetoolbar,
          linearLayout1, llContent, llTop, rllBottom);
    }
    // This is reached only through a break. The message carries the qualified name, such as
    // "com.pririnia:id/llTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
