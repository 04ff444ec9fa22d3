/*
 * Binds the dialog_call_receipant layout, exposing its participant list, title, footer actions and
 * separator as typed fields. inflate turns the layout resource into a view tree and passes it to
 * bind. bind resolves six required children in order and fails fast on the first absent one. The
 * resulting object keeps the LinearLayout root and the children it found, unchanged for its
 * lifetime.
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
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class DialogCallReceipantBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFooterView;

  @NonNull
  public final CustomRecyclerView rvParticipantList;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvSubmit;

  @NonNull
  public final CustomTextView tvTitile;

  @NonNull
  public final View viewSeparator;

  private DialogCallReceipantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFooterView, @NonNull CustomRecyclerView rvParticipantList,
      @NonNull CustomTextView tvCancel, @NonNull CustomTextView tvSubmit,
      @NonNull CustomTextView tvTitile, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.llFooterView = llFooterView;
    this.rvParticipantList = rvParticipantList;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitile = tvTitile;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallReceipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so nothing supplies layout parameters to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallReceipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is attached afterwards by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_receipant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallReceipantBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding that child's ID. For example, if tvCancel
    // is absent, the error names tvCancel even though llFooterView and rvParticipantList were
    // found.
    missingId: {
      id = R.id.llFooterView;
      LinearLayout llFooterView = ViewBindings.findChildViewById(rootView, id);
      if (llFooterView == null) {
        break missingId;
      }

      id = R.id.rvParticipantList;
      CustomRecyclerView rvParticipantList = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipantList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      CustomTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitile;
      CustomTextView tvTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitile == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogCallReceipantBinding((LinearLayout) rootView, llFooterView,
          rvParticipantList, tvCancel, tvSubmit, tvTitile, viewSeparator);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
