/*
 * Holds typed references to the views of the about screen layout, which has a ConstraintLayout
 * root. The inflate overloads create the layout and pass it to bind, which looks up seven required
 * children by id and wraps the included toolbar in its own ToolbarBinding. Once built, every field
 * is final and fixed to that one view tree.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAboutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView imgLogoAbout;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView txtCopyRights;

  @NonNull
  public final CustomTextView txtaboutversion;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAboutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imgLogoAbout,
      @NonNull LinearLayout llAbout, @NonNull ToolbarBinding lltoolbar,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextView txtCopyRights,
      @NonNull CustomTextView txtaboutversion) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgLogoAbout = imgLogoAbout;
    this.llAbout = llAbout;
    this.lltoolbar = lltoolbar;
    this.recyclerView = recyclerView;
    this.txtCopyRights = txtCopyRights;
    this.txtaboutversion = txtaboutversion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater while attachToRoot stays false, so the parent can supply
    // layout parameters; adding to it is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // Each break jumps past the return to the error code, with id still holding the id of the view
    // that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imgLogoAbout;
      AppCompatImageView imgLogoAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoAbout == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      // The toolbar child is an included layout, so it is bound again through ToolbarBinding
      // rather than kept as a plain View.
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtCopyRights;
      CustomTextView txtCopyRights = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyRights == null) {
        break missingId;
      }

      id = R.id.txtaboutversion;
      CustomTextView txtaboutversion = ViewBindings.findChildViewById(rootView, id);
      if (txtaboutversion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type fails
      // with ClassCastException.
      return new ActivityAboutNewBinding((ConstraintLayout) rootView, appBarLayout, imgLogoAbout,
          llAbout, binding_lltoolbar, recyclerView, txtCopyRights, txtaboutversion);
    }
    // For example, a missing recyclerView gives a message ending in its full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
