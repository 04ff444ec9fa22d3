/*
 * Binds the login layout to typed fields for the sign-in, sign-up, forgot-password and
 * password-visibility controls. inflate inflates login_activity without attaching and passes the
 * root to bind. bind looks up sixteen children by id in a fixed order and takes one more field,
 * parent, directly from the root. Construction happens only after every lookup returns non-null,
 * so no field of a built binding is null. A missing child makes bind throw a NullPointerException
 * naming that id, and a root that is not a RelativeLayout makes the casts fail.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Same object as parent; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btSignIn;

  @NonNull
  public final AppCompatCheckBox cbPasswordVisibility;

  @NonNull
  public final CustomClearableEditText etEmail;

  @NonNull
  public final CustomClearableEditText etPassword;

  @NonNull
  public final CustomImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llLoginEmail;

  @NonNull
  public final LinearLayout llLoginLogo;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llPasswordVisibility;

  @NonNull
  public final LinearLayout llSignIn;

  /**
   * Not a separate child: bind sets it to the root view itself, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout rlForgotPass;

  @NonNull
  public final RelativeLayout rlSignup;

  @NonNull
  public final CustomTextView tvCopyRights;

  @NonNull
  public final CustomTextView tvForgotPassword;

  @NonNull
  public final CustomTextView tvOtherUser;

  @NonNull
  public final CustomButton tvSignUp;

  /**
   * Private, so only bind can call it. Argument order must match the field list, because several
   * arguments share a type and a swapped pair would still compile.
   */
  private LoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btSignIn,
      @NonNull AppCompatCheckBox cbPasswordVisibility, @NonNull CustomClearableEditText etEmail,
      @NonNull CustomClearableEditText etPassword, @NonNull CustomImageView ivLoginLogo,
      @NonNull LinearLayout llLoginEmail, @NonNull LinearLayout llLoginLogo,
      @NonNull LinearLayout llLoginPassword, @NonNull LinearLayout llPasswordVisibility,
      @NonNull LinearLayout llSignIn, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout rlForgotPass, @NonNull RelativeLayout rlSignup,
      @NonNull CustomTextView tvCopyRights, @NonNull CustomTextView tvForgotPassword,
      @NonNull CustomTextView tvOtherUser, @NonNull CustomButton tvSignUp) {
    this.rootView = rootView;
    this.btSignIn = btSignIn;
    this.cbPasswordVisibility = cbPasswordVisibility;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivLoginLogo = ivLoginLogo;
    this.llLoginEmail = llLoginEmail;
    this.llLoginLogo = llLoginLogo;
    this.llLoginPassword = llLoginPassword;
    this.llPasswordVisibility = llPasswordVisibility;
    this.llSignIn = llSignIn;
    this.parent = parent;
    this.rlForgotPass = rlForgotPass;
    this.rlSignup = rlSignup;
    this.tvCopyRights = tvCopyRights;
    this.tvForgotPassword = tvForgotPassword;
    this.tvOtherUser = tvOtherUser;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. With true it would
    // return the parent, and bind's RelativeLayout cast and lookups would run on the wrong view.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so if both btSignIn and a later view are missing, btSignIn is
      // the one named in the exception.
      id = R.id.btSignIn;
      CustomButton btSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btSignIn == null) {
        break missingId;
      }

      id = R.id.cbPasswordVisibility;
      // Found as AppCompatCheckBox. The layout must declare a compatible type under this id, or
      // the assignment fails with ClassCastException.
      AppCompatCheckBox cbPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomClearableEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CustomClearableEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      CustomImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.llLoginEmail;
      LinearLayout llLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (llLoginEmail == null) {
        break missingId;
      }

      id = R.id.llLoginLogo;
      LinearLayout llLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLoginLogo == null) {
        break missingId;
      }

      id = R.id.llLoginPassword;
      LinearLayout llLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPassword == null) {
        break missingId;
      }

      id = R.id.llPasswordVisibility;
      LinearLayout llPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.llSignIn;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because ViewBindings.findChildViewById searches
      // only the root's children and never the root itself. A lookup for the root's own id would
      // return null. The cast fails if the root is not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rlForgotPass;
      RelativeLayout rlForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (rlForgotPass == null) {
        break missingId;
      }

      id = R.id.rlSignup;
      RelativeLayout rlSignup = ViewBindings.findChildViewById(rootView, id);
      if (rlSignup == null) {
        break missingId;
      }

      id = R.id.tvCopyRights;
      CustomTextView tvCopyRights = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRights == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      CustomTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvOtherUser;
      CustomTextView tvOtherUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUser == null) {
        break missingId;
      }

      // This is the last lookup. The root cast below repeats the one for parent, so it cannot fail
      // once that cast succeeded.
      id = R.id.tvSignUp;
      CustomButton tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      return new LoginActivityBinding((RelativeLayout) rootView, btSignIn, cbPasswordVisibility,
          etEmail, etPassword, ivLoginLogo, llLoginEmail, llLoginLogo, llLoginPassword,
          llPasswordVisibility, llSignIn, parent, rlForgotPass, rlSignup, tvCopyRights,
          tvForgotPassword, tvOtherUser, tvSignUp);
    }
    // For example, a missing password field reports com.pririnia:id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    // Only lookup failures reach here; a failed cast throws ClassCastException earlier and never
    // builds this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
