/*
 * Binds the userinfo_viewpager_fragment layout, whose LinearLayout root has one required child: an
 * included layout exposed as an AddressbookMoreInfoBinding. Both inflate methods end in bind,
 * which throws with the child's resource name if it is absent, so an instance always holds its
 * nested binding.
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

public final class UserinfoViewpagerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included view found under the abMoreInfo id.
   */
  @NonNull
  public final AddressbookMoreInfoBinding abMoreInfo;

  private UserinfoViewpagerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AddressbookMoreInfoBinding abMoreInfo) {
    this.rootView = rootView;
    this.abMoreInfo = abMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoViewpagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoViewpagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below through addView, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.userinfo_viewpager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoViewpagerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.abMoreInfo;
      View abMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (abMoreInfo == null) {
        break missingId;
      }
      AddressbookMoreInfoBinding binding_abMoreInfo = AddressbookMoreInfoBinding.bind(abMoreInfo);

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new UserinfoViewpagerFragmentBinding((LinearLayout) rootView, binding_abMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
