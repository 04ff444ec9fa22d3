/*
 * Binds the views of layout dialog_pdf_generated: a LinearLayout root, kept private and returned
 * by getRoot, and seven children exposed as public final fields. The children are a LinearLayout,
 * five CustomTextViews and a plain View. inflate inflates the layout and passes the root to bind.
 * bind looks up each child in order and throws a NullPointerException naming the first one
 * missing, so a returned binding has every field set.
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
import com.pririnia.view.CustomTextView;

public final class DialogPdfGeneratedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvDownload;

  @NonNull
  public final CustomTextView tvOk;

  @NonNull
  public final CustomTextView txtMessage;

  @NonNull
  public final CustomTextView txtTitle;

  /**
   * It is typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * The constructor is private, so instances come only through bind.
   */
  private DialogPdfGeneratedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llButtons,
      @NonNull CustomTextView tvCancel, @NonNull CustomTextView tvDownload,
      @NonNull CustomTextView tvOk, @NonNull CustomTextView txtMessage,
      @NonNull CustomTextView txtTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.llButtons = llButtons;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvOk = tvOk;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false, so the inflated root comes back instead of the parent, and
    // bind gets the view it expects.
    View root = inflater.inflate(R.layout.dialog_pdf_generated, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfGeneratedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the overlay permission dialog, this LinearLayout is a child found by id, not the
      // root.
      id = R.id.llButtons;
      // A view of another class under this id throws ClassCastException at this assignment rather
      // than breaking out.
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      CustomTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvOk;
      CustomTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      CustomTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new DialogPdfGeneratedBinding((LinearLayout) rootView, llButtons, tvCancel,
          tvDownload, tvOk, txtMessage, txtTitle, viewSeparator);
    }
    // For example, if tvOk alone were missing, id still equals R.id.tvOk after the break, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
