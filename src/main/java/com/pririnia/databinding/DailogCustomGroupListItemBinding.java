/*
 * Holds typed references to the views of the dailog_custom_group_list_item layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called on a view that is already inflated. bind resolves each required
 * child by ID and then builds the instance through the private constructor. If any child is
 * missing, or the root is not a LinearLayout, bind throws instead of returning a partial object.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class DailogCustomGroupListItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type from the View declared
   * by ViewBinding to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CheckBox cbCreateConversionUserProfile;

  @NonNull
  public final FrameLayout flCreateConversionUserImage;

  @NonNull
  public final CustomImageView imgCreateConversionUserImage;

  @NonNull
  public final CustomImageView ivItemSelect;

  @NonNull
  public final CustomImageView ivMessage;

  @NonNull
  public final CustomTextView tvThreadParticipantListUsername;

  @NonNull
  public final CustomTextView tvThreadParticipantName;

  /**
   * Private, so bind is the only place an instance is created; every field is assigned once here
   * and never changes.
   */
  private DailogCustomGroupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardview, @NonNull CheckBox cbCreateConversionUserProfile,
      @NonNull FrameLayout flCreateConversionUserImage,
      @NonNull CustomImageView imgCreateConversionUserImage,
      @NonNull CustomImageView ivItemSelect, @NonNull CustomImageView ivMessage,
      @NonNull CustomTextView tvThreadParticipantListUsername,
      @NonNull CustomTextView tvThreadParticipantName) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.cbCreateConversionUserProfile = cbCreateConversionUserProfile;
    this.flCreateConversionUserImage = flCreateConversionUserImage;
    this.imgCreateConversionUserImage = imgCreateConversionUserImage;
    this.ivItemSelect = ivItemSelect;
    this.ivMessage = ivMessage;
    this.tvThreadParticipantListUsername = tvThreadParticipantListUsername;
    this.tvThreadParticipantName = tvThreadParticipantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogCustomGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogCustomGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout parameters; any attaching is
    // done by addView below. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dailog_custom_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogCustomGroupListItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID being
    // checked. For example, if cardview is found but cbCreateConversionUserProfile is not, the
    // error names the checkbox's ID.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.cbCreateConversionUserProfile;
      CheckBox cbCreateConversionUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (cbCreateConversionUserProfile == null) {
        break missingId;
      }

      id = R.id.flCreateConversionUserImage;
      FrameLayout flCreateConversionUserImage = ViewBindings.findChildViewById(rootView, id);
      if (flCreateConversionUserImage == null) {
        break missingId;
      }

      id = R.id.imgCreateConversionUserImage;
      CustomImageView imgCreateConversionUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateConversionUserImage == null) {
        break missingId;
      }

      id = R.id.ivItemSelect;
      CustomImageView ivItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelect == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      CustomImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tv_thread_participant_list_username;
      CustomTextView tvThreadParticipantListUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadParticipantListUsername == null) {
        break missingId;
      }

      id = R.id.tv_thread_participant_name;
      CustomTextView tvThreadParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadParticipantName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type raises
      // ClassCastException, but only after all eight lookups succeed.
      return new DailogCustomGroupListItemBinding((LinearLayout) rootView, cardview,
          cbCreateConversionUserProfile, flCreateConversionUserImage, imgCreateConversionUserImage,
          ivItemSelect, ivMessage, tvThreadParticipantListUsername, tvThreadParticipantName);
    }
    // Reached only by a break. The numeric ID becomes its resource name for the message, and only
    // the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
