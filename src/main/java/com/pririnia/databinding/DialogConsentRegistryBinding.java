/*
 * Binds the dialog_consent_registry layout, exposing its card, close icon and registry list as
 * typed fields. Both inflate overloads build the tree and pass it to bind. bind finds three
 * required children in order and throws on the first that is missing. Otherwise it returns a
 * holder wrapping the RelativeLayout root.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;

public final class DialogConsentRegistryBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CustomImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvConsentRegistrydialog;

  private DialogConsentRegistryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardview, @NonNull CustomImageView ivCloseDialog,
      @NonNull RecyclerView rvConsentRegistrydialog) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivCloseDialog = ivCloseDialog;
    this.rvConsentRegistrydialog = rvConsentRegistrydialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentRegistryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentRegistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only shapes layout parameters. The root is attached
    // through addView only when requested, and a null parent then fails.
    View root = inflater.inflate(R.layout.dialog_consent_registry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentRegistryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the child that failed. For example, if cardview and ivCloseDialog
    // exist but rvConsentRegistrydialog does not, the error names rvConsentRegistrydialog.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      CustomImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvConsentRegistrydialog;
      RecyclerView rvConsentRegistrydialog = ViewBindings.findChildViewById(rootView, id);
      if (rvConsentRegistrydialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogConsentRegistryBinding((RelativeLayout) rootView, cardview, ivCloseDialog,
          rvConsentRegistrydialog);
    }
    // Converts the ID to its resource name for the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
