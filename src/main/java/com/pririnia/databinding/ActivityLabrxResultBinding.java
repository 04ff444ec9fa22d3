/*
 * Binds the views of the activity_labrx_result layout to typed fields, so callers reach them
 * without repeated lookups. inflate inflates the layout and passes its root to bind, or a caller
 * can call bind on a root that is already inflated. bind looks up each required child by ID in a
 * fixed order and wraps the included toolbar in its own ToolbarBinding. It builds the object only
 * when every view is found, and otherwise throws an exception naming the first missing ID.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityLabrxResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnViewPDF;

  @NonNull
  public final CustomButton btnViewPDFx;

  @NonNull
  public final AppCompatCheckBox cbAcknowledged;

  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvNoData;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private ActivityLabrxResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton btnViewPDF,
      @NonNull CustomButton btnViewPDFx, @NonNull AppCompatCheckBox cbAcknowledged,
      @NonNull ToolbarBinding lltoolbar, @NonNull ProgressBar progressBar,
      @NonNull CustomRecyclerView recyclerView, @NonNull CustomTextView tvNoData) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnViewPDF = btnViewPDF;
    this.btnViewPDFx = btnViewPDFx;
    this.cbAcknowledged = cbAcknowledged;
    this.lltoolbar = lltoolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabrxResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabrxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is always done by hand below.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_labrx_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabrxResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so a break leaves it on the first view not found. For
    // example, if btnViewPDFx is absent, the search stops with id = R.id.btnViewPDFx, and
    // cbAcknowledged and the later views are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnViewPDF;
      FloatingActionButton btnViewPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPDF == null) {
        break missingId;
      }

      id = R.id.btnViewPDFx;
      CustomButton btnViewPDFx = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPDFx == null) {
        break missingId;
      }

      id = R.id.cbAcknowledged;
      AppCompatCheckBox cbAcknowledged = ViewBindings.findChildViewById(rootView, id);
      if (cbAcknowledged == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is wrapped through its own binding, and a view
      // missing inside it fails in that call rather than here.
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException.
      return new ActivityLabrxResultBinding((ConstraintLayout) rootView, appBarLayout, btnViewPDF,
          btnViewPDFx, cbAcknowledged, binding_lltoolbar, progressBar, recyclerView, tvNoData);
    }
    // Turns the numeric ID back into a readable name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
