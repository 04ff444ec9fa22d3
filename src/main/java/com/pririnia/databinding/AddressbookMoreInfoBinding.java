/*
 * Wraps the addressbook_more_info layout in a holder that exposes its root RelativeLayout and its
 * single ViewPager. Both inflate overloads end in bind, which looks the pager up by id under the
 * root. If the pager is absent, bind throws a NullPointerException naming that id, so a built
 * instance never holds a null view.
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
import androidx.viewpager.widget.ViewPager;

import com.pririnia.R;

public final class AddressbookMoreInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager vpMoreInfo;

  private AddressbookMoreInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager vpMoreInfo) {
    this.rootView = rootView;
    this.vpMoreInfo = vpMoreInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root itself, which is what
    // bind needs. A true attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.addressbook_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookMoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves its id in id and breaks out of the block, so the message below names
    // exactly that view.
    missingId: {
      id = R.id.vpMoreInfo;
      ViewPager vpMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpMoreInfo == null) {
        break missingId;
      }

      return new AddressbookMoreInfoBinding((RelativeLayout) rootView, vpMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
