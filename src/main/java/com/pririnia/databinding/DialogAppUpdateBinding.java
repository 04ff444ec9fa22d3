/*
 * Gives typed access to the buttons, checkbox, containers and version text of the
 * dialog_app_update layout. inflate creates the tree from the layout resource and hands it to
 * bind; bind can also be applied directly to an existing view. bind checks the seven required
 * children in a fixed order. It throws on the first one it cannot find, and otherwise wraps the
 * RelativeLayout root together with those children.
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
import com.pririnia.view.CustomTextView;

public final class DialogAppUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; the same object is cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnLatter;

  @NonNull
  public final CustomButton btnOk;

  @NonNull
  public final CustomButton btnUpdateNow;

  @NonNull
  public final AppCompatCheckBox cbUpdate;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llUpdateTop;

  @NonNull
  public final CustomTextView txtVersion;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnLatter,
      @NonNull CustomButton btnOk, @NonNull CustomButton btnUpdateNow,
      @NonNull AppCompatCheckBox cbUpdate, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llUpdateTop, @NonNull CustomTextView txtVersion) {
    this.rootView = rootView;
    this.btnLatter = btnLatter;
    this.btnOk = btnOk;
    this.btnUpdateNow = btnUpdateNow;
    this.cbUpdate = cbUpdate;
    this.llButtons = llButtons;
    this.llUpdateTop = llUpdateTop;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree whose root has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately lets the parent shape the root's
    // layout parameters even when it is not attached. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return below. id keeps the value
    // set just before the failure. For example, if btnLatter is found but btnOk is not, the thrown
    // message carries btnOk's resource name.
    missingId: {
      id = R.id.btnLatter;
      CustomButton btnLatter = ViewBindings.findChildViewById(rootView, id);
      if (btnLatter == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CustomButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      CustomButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.cbUpdate;
      AppCompatCheckBox cbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdate == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llUpdateTop;
      LinearLayout llUpdateTop = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTop == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      CustomTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout. This check happens
      // only once every child has been found.
      return new DialogAppUpdateBinding((RelativeLayout) rootView, btnLatter, btnOk, btnUpdateNow,
          cbUpdate, llButtons, llUpdateTop, txtVersion);
    }
    // The numeric ID is converted to its resource name, so the NullPointerException names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
