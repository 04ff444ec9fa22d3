/*
 * Binds custom_tab_layout, whose root is a single TextView that is also its only bound view, so
 * tab and getRoot() return the same object.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnia.R;

public final class CustomTabLayoutBinding implements ViewBinding {
@NonNull
private final TextView rootView;

@NonNull
public final TextView tab;

private CustomTabLayoutBinding(@NonNull TextView rootView, @NonNull TextView tab) {
  this.rootView = rootView;
  this.tab = tab;
}

@Override
@NonNull
public TextView getRoot() {
  return rootView;
}

@NonNull
public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static CustomTabLayoutBinding bind(@NonNull View rootView) {
  // There is no id lookup here, so the only failures are a null root, reported here, and a root
  // that is not a TextView, which makes the cast below throw ClassCastException.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  TextView tab = (TextView) rootView;

  return new CustomTabLayoutBinding((TextView) rootView, tab);
}
}
