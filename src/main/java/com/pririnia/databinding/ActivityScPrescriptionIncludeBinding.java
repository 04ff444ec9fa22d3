/*
 * Binds the views of the activity_sc_prescription_include layout to typed fields so callers reach
 * them without repeated lookups. Both inflate methods build the view tree and end in bind, which
 * may also be called on a root inflated elsewhere. bind resolves each required child by id, wraps
 * the included toolbar in its own ToolbarBinding, and only then builds the immutable holder. A
 * missing view stops construction with an exception naming that id. The layout root must be a
 * ConstraintLayout, and getRoot hands that same view back to the caller.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityScPrescriptionIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnClose;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child, so
   * both fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout clOuterView;

  @NonNull
  public final CustomImageView ivClosePopup;

  /**
   * Nested binding for the included toolbar layout rather than a raw view; the toolbar's children
   * are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomTextView tvPririniaSleep;

  @NonNull
  public final CustomTextView tvBottomText;

  @NonNull
  public final CustomTextView tvCPoint1;

  @NonNull
  public final CustomTextView tvCPoint2;

  @NonNull
  public final CustomTextView tvCPoint3;

  @NonNull
  public final CustomTextView tvCPoint4;

  @NonNull
  public final CustomTextView tvCPoint5;

  @NonNull
  public final CustomTextView tvPPoint1;

  @NonNull
  public final CustomTextView tvPPoint2;

  @NonNull
  public final CustomTextView tvPPoint3;

  @NonNull
  public final CustomTextView tvPPoint4;

  @NonNull
  public final CustomTextView tvPPoint5;

  @NonNull
  public final CustomTextView tvPPoint5Sub;

  /**
   * Private so instances come only from bind, which has already null-checked every argument it
   * looks up.
   */
  private ActivityScPrescriptionIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnClose,
      @NonNull ConstraintLayout clOuterView, @NonNull CustomImageView ivClosePopup,
      @NonNull ToolbarBinding lltoolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomTextView tvPririniaSleep, @NonNull CustomTextView tvBottomText,
      @NonNull CustomTextView tvCPoint1, @NonNull CustomTextView tvCPoint2,
      @NonNull CustomTextView tvCPoint3, @NonNull CustomTextView tvCPoint4,
      @NonNull CustomTextView tvCPoint5, @NonNull CustomTextView tvPPoint1,
      @NonNull CustomTextView tvPPoint2, @NonNull CustomTextView tvPPoint3,
      @NonNull CustomTextView tvPPoint4, @NonNull CustomTextView tvPPoint5,
      @NonNull CustomTextView tvPPoint5Sub) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnClose = btnClose;
    this.clOuterView = clOuterView;
    this.ivClosePopup = ivClosePopup;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvPririniaSleep = tvPririniaSleep;
    this.tvBottomText = tvBottomText;
    this.tvCPoint1 = tvCPoint1;
    this.tvCPoint2 = tvCPoint2;
    this.tvCPoint3 = tvCPoint3;
    this.tvCPoint4 = tvCPoint4;
    this.tvCPoint5 = tvCPoint5;
    this.tvPPoint1 = tvPPoint1;
    this.tvPPoint2 = tvPPoint2;
    this.tvPPoint3 = tvPPoint3;
    this.tvPPoint4 = tvPPoint4;
    this.tvPPoint5 = tvPPoint5;
    this.tvPPoint5Sub = tvPPoint5Sub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScPrescriptionIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScPrescriptionIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params; attachToRoot stays
    // false so the returned view is the layout's own root, and attaching, when asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_sc_prescription_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScPrescriptionIncludeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the view that was
    // missing, so the code after the block can report it. Lookups run in field order, so only the
    // first missing one is named; e.g. with appBarLayout present and btnClose absent, id is
    // R.id.btnClose at the break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      CustomButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Not a lookup: the root itself serves as clOuterView, so this cast throws
      // ClassCastException when the layout root is not a ConstraintLayout, before any later lookup
      // runs.
      ConstraintLayout clOuterView = (ConstraintLayout) rootView;

      id = R.id.ivClosePopup;
      CustomImageView ivClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      // Typed as plain View because the include's root is handed to ToolbarBinding.bind next,
      // which resolves the toolbar's own children and reports its own missing views.
      View lltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (lltoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_lltoolbar = ToolbarBinding.bind(lltoolbar);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvPririniaSleep;
      CustomTextView tvPririniaSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvPririniaSleep == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      CustomTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tvCPoint1;
      CustomTextView tvCPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPoint1 == null) {
        break missingId;
      }

      id = R.id.tvCPoint2;
      CustomTextView tvCPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPoint2 == null) {
        break missingId;
      }

      id = R.id.tvCPoint3;
      CustomTextView tvCPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPoint3 == null) {
        break missingId;
      }

      id = R.id.tvCPoint4;
      CustomTextView tvCPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPoint4 == null) {
        break missingId;
      }

      id = R.id.tvCPoint5;
      CustomTextView tvCPoint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPoint5 == null) {
        break missingId;
      }

      id = R.id.tvPPoint1;
      CustomTextView tvPPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPPoint1 == null) {
        break missingId;
      }

      id = R.id.tvPPoint2;
      CustomTextView tvPPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPPoint2 == null) {
        break missingId;
      }

      id = R.id.tvPPoint3;
      CustomTextView tvPPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPPoint3 == null) {
        break missingId;
      }

      id = R.id.tvPPoint4;
      CustomTextView tvPPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPPoint4 == null) {
        break missingId;
      }

      id = R.id.tvPPoint5;
      CustomTextView tvPPoint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPPoint5 == null) {
        break missingId;
      }

      id = R.id.tvPPoint5Sub;
      CustomTextView tvPPoint5Sub = ViewBindings.findChildViewById(rootView, id);
      if (tvPPoint5Sub == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityScPrescriptionIncludeBinding((ConstraintLayout) rootView, appBarLayout,
          btnClose, clOuterView, ivClosePopup, binding_lltoolbar, nestedScrollView, tvPririniaSleep,
          tvBottomText, tvCPoint1, tvCPoint2, tvCPoint3, tvCPoint4, tvCPoint5, tvPPoint1, tvPPoint2,
          tvPPoint3, tvPPoint4, tvPPoint5, tvPPoint5Sub);
    }
    // Turns the numeric id left by the failed lookup into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
