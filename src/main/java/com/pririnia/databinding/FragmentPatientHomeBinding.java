/*
 * Gives typed access to the views of the fragment_patient_home layout, whose root is a
 * ConstraintLayout. The children are a content FrameLayout, a notifications icon, a bottom-sheet
 * LinearLayout, a progress bar, a SwipeRefreshLayout and three text views. Both inflate overloads
 * build the tree and pass it to bind. bind looks up all eight children in declaration order and
 * stops at the first one missing. A binding is therefore only ever built over a complete tree.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class FragmentPatientHomeBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other layouts, this root is a ConstraintLayout, so both
   * getRoot and the cast in bind use that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the id content_frame. The field name is the camel-case form of that id, as
   * swipeRefresh is of swipe_refresh.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CustomImageView ivNotifications;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvWelcome;

  @NonNull
  public final CustomTextView tvWelcomeName;

  private FragmentPatientHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull CustomImageView ivNotifications,
      @NonNull LinearLayout llBottomSheet, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvWelcome, @NonNull CustomTextView tvWelcomeName) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.ivNotifications = ivNotifications;
    this.llBottomSheet = llBottomSheet;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.tvName = tvName;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeName = tvWelcomeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to parent. The
    // addView below then attaches it only on request, and requires parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_patient_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientHomeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the throw after this block can report it. For example,
    // if swipeRefresh resolves but tvName does not, the break leaves id as R.id.tvName.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      CustomImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.llBottomSheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookup uses the underscored id swipe_refresh, while the field is named swipeRefresh.
      // Renaming the id in the layout means changing it here too.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      CustomTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tvWelcomeName;
      CustomTextView tvWelcomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentPatientHomeBinding((ConstraintLayout) rootView, contentFrame,
          ivNotifications, llBottomSheet, progressBar, swipeRefresh, tvName, tvWelcome,
          tvWelcomeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here rather than returning a binding with empty fields, so
    // the @NonNull fields never hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
