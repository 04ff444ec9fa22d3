/*
 * Binds the record_fragment_view layout: a RelativeLayout root with an image view and a progress
 * bar, both required. inflate creates the root unattached, optionally adds it to the parent, and
 * passes it to bind. bind checks imageViewPg, then pbVaccinePhoto, and throws on the first missing
 * one.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

public final class RecordFragmentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView imageViewPg;

  @NonNull
  public final ProgressBar pbVaccinePhoto;

  private RecordFragmentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView imageViewPg, @NonNull ProgressBar pbVaccinePhoto) {
    this.rootView = rootView;
    this.imageViewPg = imageViewPg;
    this.pbVaccinePhoto = pbVaccinePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent, which is what bind
    // expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.record_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordFragmentViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    // A break leaves id set to the failing lookup, so if both views are absent the message names
    // imageViewPg, the first one checked.
    missingId: {
      id = R.id.imageViewPg;
      CustomImageView imageViewPg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPg == null) {
        break missingId;
      }

      id = R.id.pbVaccinePhoto;
      ProgressBar pbVaccinePhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbVaccinePhoto == null) {
        break missingId;
      }

      return new RecordFragmentViewBinding((RelativeLayout) rootView, imageViewPg, pbVaccinePhoto);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
