/*
 * Binds the activity_sc_healthbox layout to typed references. inflate builds the tree, bind finds
 * eleven required views under its root in a fixed order, and the private constructor stores them
 * with the root in final public fields. lltoolbar is held as a ToolbarBinding over the found view
 * rather than as the view itself. The first id that cannot be found ends bind with a
 * NullPointerException carrying that id's resource name, and no binding object is made.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Has one final public field per required view; instances come only from bind, since the
 * constructor is private.
 */
public final class ActivityScHealthboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnNo;

  @NonNull
  public final CustomButton btnYes;

  @NonNull
  public final AppCompatImageView ivHealthbox;

  /**
   * Holds a nested binding over the lltoolbar view, so the toolbar's parts are reached through
   * this object and not through a bare View.
   */
  @NonNull
  public final ToolbarBinding lltoolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvPririniaSleep;

  @NonNull
  public final CustomTextView tvWelcomeName;

  @NonNull
  public final CustomTextView tvYouHaveDevice;

  @NonNull
  public final View vBottomLine;

  /**
   * Only assigns fields; bind has already rejected any null view before calling this.
   */
  private ActivityScHealthboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnNo,
      @NonNull CustomButton btnYes, @NonNull AppCompatImageView ivHealthbox,
      @NonNull ToolbarBinding lltoolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView tvPririniaSleep,
      @NonNull CustomTextView tvWelcomeName, @NonNull CustomTextView tvYouHaveDevice,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivHealthbox = ivHealthbox;
    this.lltoolbar = lltoolbar;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.tvPririniaSleep = tvPririniaSleep;
    this.tvWelcomeName = tvWelcomeName;
    this.tvYouHaveDevice = tvYouHaveDevice;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves the same as inflate(inflater, null, false), so the root gets no layout params from a
   * parent and the caller must attach it.
   */
  @NonNull
  public static ActivityScHealthboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScHealthboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns the layout root and not the parent; the
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_sc_healthbox, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScHealthboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so the break leaves it naming the missing view. Example: if
    // appBarLayout and btnNo are found but btnYes is not, id is R.id.btnYes when the block is
    // left, and the error message carries that id's name.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNo;
      CustomButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      CustomButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivHealthbox;
      AppCompatImageView ivHealthbox = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthbox == null) {
        break missingId;
      }

      id = R.id.lltoolbar;
      // Kept as a plain View until the null check passes, and only then wrapped by
      // ToolbarBinding.bind.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPririniaSleep;
      CustomTextView tvPririniaSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvPririniaSleep == null) {
        break missingId;
      }

      id = R.id.tvWelcomeName;
      CustomTextView tvWelcomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeName == null) {
        break missingId;
      }

      id = R.id.tvYouHaveDevice;
      CustomTextView tvYouHaveDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHaveDevice == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ActivityScHealthboxBinding((ConstraintLayout) rootView, appBarLayout, btnNo,
          btnYes, ivHealthbox, binding_lltoolbar, nestedScrollView, progressBar, tvPririniaSleep,
          tvWelcomeName, tvYouHaveDevice, vBottomLine);
    }
    // getResourceName converts the numeric id into its package:type/name text so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
