/*
 * Binds the activity_pdf_view layout, exposing its app bar, floating action button, included
 * toolbar and PDFView as typed fields. inflate builds the tree and delegates to bind. bind looks
 * up the four children in order and stops at the first absent one with a NullPointerException
 * naming it. The included toolbar becomes a nested ToolbarBinding.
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
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPdfViewBinding implements ViewBinding {
  /**
   * Root of the tree; bind requires it to be a RelativeLayout because of the cast at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabDownload;

  /**
   * Nested binding for the included toolbar, not the raw included View.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final PDFView pdfView;

  private ActivityPdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabDownload,
      @NonNull ToolbarBinding lltoolbar, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabDownload = fabDownload;
    this.lltoolbar = lltoolbar;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is attached below, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // A break leaves id at the failed lookup's value, and the message after the block is built
    // from it. For example, if fabDownload is absent, the exception names fabDownload and pdfView
    // is never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabDownload;
      FloatingActionButton fabDownload = ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // The include view has already been checked for null, so the nested bind gets a real view.
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Only reached when all four children were found.
      return new ActivityPdfViewBinding((RelativeLayout) rootView, appBarLayout, fabDownload,
          binding_lltoolbar, pdfView);
    }
    // Converts the id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
