/*
 * Binds my_snackbar, a RelativeLayout holding one CustomTextView. With a single required child,
 * bind checks it directly instead of using a labeled block. When the child is absent, it throws a
 * NullPointerException naming snackbar_text.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class MySnackbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView snackbarText;

  private MySnackbarBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView snackbarText) {
    this.rootView = rootView;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's root rather than parent. parent only supplies layout params, and
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.my_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySnackbarBinding bind(@NonNull View rootView) {
    int id = R.id.snackbar_text;
    CustomTextView snackbarText = ViewBindings.findChildViewById(rootView, id);
    if (snackbarText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the child is found, so a missing child is reported before a wrong
    // root type.
    return new MySnackbarBinding((RelativeLayout) rootView, snackbarText);
  }
}
