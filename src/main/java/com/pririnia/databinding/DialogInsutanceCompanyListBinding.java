/*
 * Binds the dialog_insutance_company_list layout under a FrameLayout root: a header, a search
 * field, a close icon and a list. inflate loads the layout, and bind looks up the four children in
 * order. bind builds the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.recyclerview.CustomRecyclerView;

public final class DialogInsutanceCompanyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditText edtSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Typed FrameLayout because bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rlPastPrescriptionContainer;

  @NonNull
  public final CustomRecyclerView rvCompanyName;

  /**
   * Called only by bind, with every argument already checked for null.
   */
  private DialogInsutanceCompanyListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditText edtSearch, @NonNull ImageView ivClose, @NonNull RelativeLayout rlHeader,
      @NonNull FrameLayout rlPastPrescriptionContainer,
      @NonNull CustomRecyclerView rvCompanyName) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivClose = ivClose;
    this.rlHeader = rlHeader;
    this.rlPastPrescriptionContainer = rlPastPrescriptionContainer;
    this.rvCompanyName = rvCompanyName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsutanceCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it. The
   * inflater gets the parent only for layout params.
   */
  @NonNull
  public static DialogInsutanceCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_insutance_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, since it is cast twice. The lookups run edtSearch, ivClose,
   * rlHeader, rvCompanyName.
   */
  @NonNull
  public static DialogInsutanceCompanyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edtSearch;
      CustomEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Taken from the root after rlHeader passes, so it adds no failure case and leaves id
      // unchanged.
      FrameLayout rlPastPrescriptionContainer = (FrameLayout) rootView;

      id = R.id.rvCompanyName;
      CustomRecyclerView rvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyName == null) {
        break missingId;
      }

      return new DialogInsutanceCompanyListBinding((FrameLayout) rootView, edtSearch, ivClose,
          rlHeader, rlPastPrescriptionContainer, rvCompanyName);
    }
    // id holds the failing lookup, for example R.id.rvCompanyName when only the list is absent,
    // and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
