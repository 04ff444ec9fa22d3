/*
 * Binds the fragment_call_log layout: a RelativeLayout root with an image view, a RelativeLayout,
 * a recycler view, a spinner and a text view, each stored as a non-null field. inflate creates the
 * view tree and passes its root to bind. bind searches for the five children by id in a fixed
 * order and builds the binding once all of them are present. Otherwise it throws a
 * NullPointerException naming the first id it did not find.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class FragmentCallLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final CustomRecyclerView rvCallLog;

  /**
   * bind only finds this spinner and sets neither an adapter nor a selection, so the caller must
   * supply both.
   */
  @NonNull
  public final AppCompatSpinner spFilter;

  @NonNull
  public final CustomTextView tvEmpty;

  private FragmentCallLogBinding(@NonNull RelativeLayout rootView, @NonNull CustomImageView ivClose,
      @NonNull RelativeLayout rlHeader, @NonNull CustomRecyclerView rvCallLog,
      @NonNull AppCompatSpinner spFilter, @NonNull CustomTextView tvEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlHeader = rlHeader;
    this.rvCallLog = rvCallLog;
    this.spFilter = spFilter;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds getRoot() to a container and
    // supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so root is the inflated layout; a true attachToParent with a
    // null parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and the first null one breaks out of the block.
    missingId: {
      id = R.id.ivClose;
      CustomImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvCallLog;
      CustomRecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLog == null) {
        break missingId;
      }

      id = R.id.spFilter;
      // The generic lookup is cast at this assignment, so a view with this id that is not an
      // AppCompatSpinner throws ClassCastException.
      AppCompatSpinner spFilter = ViewBindings.findChildViewById(rootView, id);
      if (spFilter == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      CustomTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type fails
      // here.
      return new FragmentCallLogBinding((RelativeLayout) rootView, ivClose, rlHeader, rvCallLog,
          spFilter, tvEmpty);
    }
    // For example, if ivClose and rlHeader are found but rvCallLog is not, id holds rvCallLog's
    // id, spFilter and tvEmpty are never searched, and the message names rvCallLog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
