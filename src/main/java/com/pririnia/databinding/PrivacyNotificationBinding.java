/*
 * Wraps the privacy_notification layout in a holder of typed view references, built either from a
 * fresh inflation or from an existing root. bind checks seven child ids in a fixed order and wraps
 * the included header in its own ToolbarBinding. It reuses the root RelativeLayout as
 * linearLayout1. The first absent id aborts with a NullPointerException that names it. All fields
 * are final and set once in the private constructor.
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
import com.pririnia.view.CustomTextView;

public final class PrivacyNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included toolbar layout rather than a raw view, so the header's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final CustomTextView tvHeaderLabel;

  @NonNull
  public final CustomTextView txtContact;

  @NonNull
  public final CustomTextView txtImmTracNB;

  @NonNull
  public final CustomTextView txtTexasInfo;

  @NonNull
  public final CustomTextView txtWeblink;

  @NonNull
  public final View viewImmTracNB;

  @NonNull
  public final View viewWebLink;

  private PrivacyNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding includeHeader, @NonNull RelativeLayout linearLayout1,
      @NonNull CustomTextView tvHeaderLabel, @NonNull CustomTextView txtContact,
      @NonNull CustomTextView txtImmTracNB, @NonNull CustomTextView txtTexasInfo,
      @NonNull CustomTextView txtWeblink, @NonNull View viewImmTracNB, @NonNull View viewWebLink) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.linearLayout1 = linearLayout1;
    this.tvHeaderLabel = tvHeaderLabel;
    this.txtContact = txtContact;
    this.txtImmTracNB = txtImmTracNB;
    this.txtTexasInfo = txtTexasInfo;
    this.txtWeblink = txtWeblink;
    this.viewImmTracNB = viewImmTracNB;
    this.viewWebLink = viewWebLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps the parent's layout params while
    // addView below decides attachment. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.privacy_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyNotificationBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    // Each lookup sets id before its check, so when a break jumps out, id still holds the failing
    // view's id. For example, if txtContact and txtWeblink are both absent, the message names only
    // txtContact because it is checked first.
    missingId: {
      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ToolbarBinding.bind is never handed null.
      ToolbarBinding binding_includeHeader = ToolbarBinding.bind(includeHeader);

      // linearLayout1 is the root itself, not a child, so it needs no lookup or null check. The
      // cast fails with ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout linearLayout1 = (RelativeLayout) rootView;

      id = R.id.tvHeaderLabel;
      CustomTextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.txtContact;
      CustomTextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtImmTracNB;
      CustomTextView txtImmTracNB = ViewBindings.findChildViewById(rootView, id);
      if (txtImmTracNB == null) {
        break missingId;
      }

      id = R.id.txtTexasInfo;
      CustomTextView txtTexasInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtTexasInfo == null) {
        break missingId;
      }

      id = R.id.txtWeblink;
      CustomTextView txtWeblink = ViewBindings.findChildViewById(rootView, id);
      if (txtWeblink == null) {
        break missingId;
      }

      id = R.id.viewImmTracNB;
      View viewImmTracNB = ViewBindings.findChildViewById(rootView, id);
      if (viewImmTracNB == null) {
        break missingId;
      }

      id = R.id.viewWebLink;
      View viewWebLink = ViewBindings.findChildViewById(rootView, id);
      if (viewWebLink == null) {
        break missingId;
      }

      return new PrivacyNotificationBinding((RelativeLayout) rootView, binding_includeHeader,
          linearLayout1, tvHeaderLabel, txtContact, txtImmTracNB, txtTexasInfo, txtWeblink,
          viewImmTracNB, viewWebLink);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
