/*
 * Wraps the thread_participant_list_item_activity layout, whose root is a LinearLayout, and
 * exposes seven of its views as typed fields. Both inflate overloads build the tree and pass it to
 * bind. Bind looks up six children by id in a fixed order and throws at the first one that is
 * missing. The seventh field, rlParticipantContent, is the root itself rather than a looked-up
 * child.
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
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class ThreadParticipantListItemActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView ivProfilePic;

  @NonNull
  public final CustomImageView ivViewDetails;

  @NonNull
  public final LinearLayout llThreadParticipantListAdd;

  /**
   * The same object as rootView, because bind assigns it from the root, so both references always
   * point to one view.
   */
  @NonNull
  public final LinearLayout rlParticipantContent;

  @NonNull
  public final CustomTextView tvDesgTitle;

  @NonNull
  public final CustomTextView tvProfilePic;

  @NonNull
  public final CustomTextView tvUserName;

  private ThreadParticipantListItemActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView ivProfilePic, @NonNull CustomImageView ivViewDetails,
      @NonNull LinearLayout llThreadParticipantListAdd, @NonNull LinearLayout rlParticipantContent,
      @NonNull CustomTextView tvDesgTitle, @NonNull CustomTextView tvProfilePic,
      @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivViewDetails = ivViewDetails;
    this.llThreadParticipantListAdd = llThreadParticipantListAdd;
    this.rlParticipantContent = rlParticipantContent;
    this.tvDesgTitle = tvDesgTitle;
    this.tvProfilePic = tvProfilePic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadParticipantListItemActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadParticipantListItemActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that the returned view is the item root; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.thread_participant_list_item_activity, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadParticipantListItemActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivProfilePic;
      CustomImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivViewDetails;
      CustomImageView ivViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivViewDetails == null) {
        break missingId;
      }

      // This resource id uses underscores while the field name is camel case; renaming the id in
      // the layout means changing this reference too.
      id = R.id.ll_thread_participant_list_add;
      LinearLayout llThreadParticipantListAdd = ViewBindings.findChildViewById(rootView, id);
      if (llThreadParticipantListAdd == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root; the cast throws a ClassCastException
      // for a root of another class before the remaining lookups run.
      LinearLayout rlParticipantContent = (LinearLayout) rootView;

      id = R.id.tvDesgTitle;
      CustomTextView tvDesgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesgTitle == null) {
        break missingId;
      }

      id = R.id.tvProfilePic;
      CustomTextView tvProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePic == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ThreadParticipantListItemActivityBinding((LinearLayout) rootView, ivProfilePic,
          ivViewDetails, llThreadParticipantListAdd, rlParticipantContent, tvDesgTitle,
          tvProfilePic, tvUserName);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
