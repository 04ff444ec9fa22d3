/*
 * Holds typed references to the views of the forgot_password_dialog layout, built only through
 * bind since the constructor is private. Both inflate overloads inflate the layout and pass its
 * root to bind, which checks five children in turn and throws on the first absent one. llParent is
 * the root LinearLayout itself, so getRoot() and llParent return the same view.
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
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

public final class ForgotPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btCancel;

  @NonNull
  public final CustomButton btOk;

  @NonNull
  public final CustomEditText etUserName;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final CustomTextView tvForgotPasswordHeader;

  @NonNull
  public final CustomTextView tvForgotPasswordHeaderMessage;

  private ForgotPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btCancel, @NonNull CustomButton btOk,
      @NonNull CustomEditText etUserName, @NonNull LinearLayout llParent,
      @NonNull CustomTextView tvForgotPasswordHeader,
      @NonNull CustomTextView tvForgotPasswordHeaderMessage) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.etUserName = etUserName;
    this.llParent = llParent;
    this.tvForgotPasswordHeader = tvForgotPasswordHeader;
    this.tvForgotPasswordHeaderMessage = tvForgotPasswordHeaderMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the attach flag here is always false, so the parent shapes the
    // root's LayoutParams without adding it. The add happens at most once, in the branch below,
    // and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.forgot_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.btCancel;
      CustomButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOk;
      CustomButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.etUserName;
      CustomEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only the root's descendants
      // and would never return the root. A root that is not a LinearLayout throws
      // ClassCastException here, after btCancel, btOk and etUserName have been found.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvForgotPasswordHeader;
      CustomTextView tvForgotPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordHeader == null) {
        break missingId;
      }

      id = R.id.tvForgotPasswordHeaderMessage;
      CustomTextView tvForgotPasswordHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordHeaderMessage == null) {
        break missingId;
      }

      return new ForgotPasswordDialogBinding((LinearLayout) rootView, btCancel, btOk, etUserName,
          llParent, tvForgotPasswordHeader, tvForgotPasswordHeaderMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
