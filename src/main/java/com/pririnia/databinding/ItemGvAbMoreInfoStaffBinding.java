/*
 * Binds the views of the item_gv_ab_more_info_staff layout, whose root is a RelativeLayout, to
 * typed final fields, so callers reach the check box, frame, image and three text views without
 * doing their own lookups. The inflate overloads build the view tree from the layout and hand its
 * root to bind. bind finds each child by id in a fixed order and only then builds the object
 * through the private constructor. A binding therefore exists only when every listed view was
 * found; the first absent one ends bind with an exception naming its resource id.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ItemGvAbMoreInfoStaffBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbUserProfile;

  @NonNull
  public final FrameLayout flUserImage;

  @NonNull
  public final CustomImageView ivReceiverProfilePic;

  @NonNull
  public final RelativeLayout rlProfilePic;

  @NonNull
  public final CustomTextView tvMoreLess;

  @NonNull
  public final CustomTextView tvProfilePic;

  @NonNull
  public final CustomTextView tvReceiverUserName;

  /**
   * Private, so instances come only from bind, after each view has been checked to be non-null.
   */
  private ItemGvAbMoreInfoStaffBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbUserProfile, @NonNull FrameLayout flUserImage,
      @NonNull CustomImageView ivReceiverProfilePic, @NonNull RelativeLayout rlProfilePic,
      @NonNull CustomTextView tvMoreLess, @NonNull CustomTextView tvProfilePic,
      @NonNull CustomTextView tvReceiverUserName) {
    this.rootView = rootView;
    this.cbUserProfile = cbUserProfile;
    this.flUserImage = flUserImage;
    this.ivReceiverProfilePic = ivReceiverProfilePic;
    this.rlProfilePic = rlProfilePic;
    this.tvMoreLess = tvMoreLess;
    this.tvProfilePic = tvProfilePic;
    this.tvReceiverUserName = tvReceiverUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a container to become
   * layout parameters are not applied.
   */
  @NonNull
  public static ItemGvAbMoreInfoStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ItemGvAbMoreInfoStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent. Passing parent still lets it build layout parameters for that root, and attachment
    // is done separately below.
    View root = inflater.inflate(R.layout.item_gv_ab_more_info_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGvAbMoreInfoStaffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    // Labelled block: any break lands after it, where id still holds the id whose lookup just
    // failed. For example, if cbUserProfile is found but flUserImage is not, id is
    // R.id.flUserImage when the block exits, and the message names that resource.
    missingId: {
      id = R.id.cbUserProfile;
      CheckBox cbUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (cbUserProfile == null) {
        break missingId;
      }

      id = R.id.flUserImage;
      FrameLayout flUserImage = ViewBindings.findChildViewById(rootView, id);
      if (flUserImage == null) {
        break missingId;
      }

      id = R.id.ivReceiverProfilePic;
      CustomImageView ivReceiverProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverProfilePic == null) {
        break missingId;
      }

      id = R.id.rlProfilePic;
      RelativeLayout rlProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (rlProfilePic == null) {
        break missingId;
      }

      id = R.id.tvMoreLess;
      CustomTextView tvMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLess == null) {
        break missingId;
      }

      id = R.id.tvProfilePic;
      CustomTextView tvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePic == null) {
        break missingId;
      }

      id = R.id.tvReceiverUserName;
      CustomTextView tvReceiverUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemGvAbMoreInfoStaffBinding((RelativeLayout) rootView, cbUserProfile, flUserImage,
          ivReceiverProfilePic, rlProfilePic, tvMoreLess, tvProfilePic, tvReceiverUserName);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
