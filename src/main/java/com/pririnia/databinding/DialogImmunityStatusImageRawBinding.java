/*
 * Binds the dialog_immunity_status_image_raw layout: two ImageViews, a TextView and a divider
 * under a ConstraintLayout root. inflate returns the root unattached or adds it to the given
 * parent. In both cases bind resolves the four children by id, failing with the resource name of
 * the first one absent. Every field except the private root is a child of the root.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class DialogImmunityStatusImageRawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRemoveDocument;

  @NonNull
  public final ImageView imgViewDocument;

  @NonNull
  public final TextView txtImageName;

  @NonNull
  public final View vDivider;

  /**
   * Reached only from bind, after all four lookups succeed.
   */
  private DialogImmunityStatusImageRawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRemoveDocument, @NonNull ImageView imgViewDocument,
      @NonNull TextView txtImageName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.imgRemoveDocument = imgRemoveDocument;
    this.imgViewDocument = imgViewDocument;
    this.txtImageName = txtImageName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImmunityStatusImageRawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImmunityStatusImageRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if asked for, is done by addView so
    // that bind still gets the root.
    View root = inflater.inflate(R.layout.dialog_immunity_status_image_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the cast on return. The lookups run imgRemoveDocument,
   * imgViewDocument, txtImageName, vDivider, and that order decides which id a failure reports.
   */
  @NonNull
  public static DialogImmunityStatusImageRawBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgRemoveDocument;
      ImageView imgRemoveDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveDocument == null) {
        break missingId;
      }

      id = R.id.imgViewDocument;
      ImageView imgViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDocument == null) {
        break missingId;
      }

      id = R.id.txtImageName;
      TextView txtImageName = ViewBindings.findChildViewById(rootView, id);
      if (txtImageName == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogImmunityStatusImageRawBinding((ConstraintLayout) rootView,
          imgRemoveDocument, imgViewDocument, txtImageName, vDivider);
    }
    // For example, if only vDivider is absent, the first three lookups pass and id ends as
    // R.id.vDivider, which is the name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
