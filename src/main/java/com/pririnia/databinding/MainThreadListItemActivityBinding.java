/*
 * Binds the main_thread_list_item_activity layout, whose root is a CardView, to typed final
 * fields. inflate builds the tree, adds it to a parent if asked, and passes the root to bind. bind
 * first casts the root, then looks up seventeen descendants by ID in the order the fields are
 * declared, and returns a binding only if none is missing. The root has two roles: it is both the
 * private rootView returned by getRoot and the public field cvThreadItemContent, so a change made
 * through either one affects the same CardView.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;

public final class MainThreadListItemActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView. It is set by casting the root in bind rather than found by ID, so
   * it can never be the view named in the missing-view error.
   */
  @NonNull
  public final CardView cvThreadItemContent;

  @NonNull
  public final CustomImageView imgLastConversationStatus;

  /**
   * imgProfile1 to imgProfile4 come from the IDs imgProfile_1 to imgProfile_4. The underscore
   * appears only in the ID, and the ID is the name an error message uses.
   */
  @NonNull
  public final CustomImageView imgProfile1;

  @NonNull
  public final CustomImageView imgProfile2;

  @NonNull
  public final CustomImageView imgProfile3;

  @NonNull
  public final CustomImageView imgProfile4;

  @NonNull
  public final CustomImageView ivMsgTypeIcon;

  @NonNull
  public final CustomImageView ivReceiptAckStatus;

  @NonNull
  public final LinearLayout llConversationUnreadCount;

  @NonNull
  public final RelativeLayout rlProfileParent;

  @NonNull
  public final RelativeLayout rlThreadConversation;

  @NonNull
  public final CustomTextView tvThreadStatus;

  @NonNull
  public final CustomTextView txtConversationUnreadCount;

  @NonNull
  public final CustomTextView txtGroupName;

  @NonNull
  public final CustomTextView txtGroupUserCount;

  @NonNull
  public final CustomTextView txtLastConversation;

  @NonNull
  public final CustomTextView txtLastConversationTime;

  @NonNull
  public final CustomTextView txtUnreadUserStatus;

  /**
   * Private, so a binding exists only after bind has passed every lookup; rootView and
   * cvThreadItemContent receive the same CardView reference.
   */
  private MainThreadListItemActivityBinding(@NonNull CardView rootView,
      @NonNull CardView cvThreadItemContent,
      @NonNull CustomImageView imgLastConversationStatus, @NonNull CustomImageView imgProfile1,
      @NonNull CustomImageView imgProfile2, @NonNull CustomImageView imgProfile3,
      @NonNull CustomImageView imgProfile4, @NonNull CustomImageView ivMsgTypeIcon,
      @NonNull CustomImageView ivReceiptAckStatus,
      @NonNull LinearLayout llConversationUnreadCount, @NonNull RelativeLayout rlProfileParent,
      @NonNull RelativeLayout rlThreadConversation, @NonNull CustomTextView tvThreadStatus,
      @NonNull CustomTextView txtConversationUnreadCount, @NonNull CustomTextView txtGroupName,
      @NonNull CustomTextView txtGroupUserCount, @NonNull CustomTextView txtLastConversation,
      @NonNull CustomTextView txtLastConversationTime,
      @NonNull CustomTextView txtUnreadUserStatus) {
    this.rootView = rootView;
    this.cvThreadItemContent = cvThreadItemContent;
    this.imgLastConversationStatus = imgLastConversationStatus;
    this.imgProfile1 = imgProfile1;
    this.imgProfile2 = imgProfile2;
    this.imgProfile3 = imgProfile3;
    this.imgProfile4 = imgProfile4;
    this.ivMsgTypeIcon = ivMsgTypeIcon;
    this.ivReceiptAckStatus = ivReceiptAckStatus;
    this.llConversationUnreadCount = llConversationUnreadCount;
    this.rlProfileParent = rlProfileParent;
    this.rlThreadConversation = rlThreadConversation;
    this.tvThreadStatus = tvThreadStatus;
    this.txtConversationUnreadCount = txtConversationUnreadCount;
    this.txtGroupName = txtGroupName;
    this.txtGroupUserCount = txtGroupUserCount;
    this.txtLastConversation = txtLastConversation;
    this.txtLastConversationTime = txtLastConversationTime;
    this.txtUnreadUserStatus = txtUnreadUserStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainThreadListItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the CardView root's layout_ attributes are not turned into layout
    // params, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainThreadListItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // attaching it; attaching happens below only on request.
    View root = inflater.inflate(R.layout.main_thread_list_item_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainThreadListItemActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException at once, not the missing-view NullPointerException. id is still
      // unassigned here. That is allowed because no break can happen before its first assignment
      // below.
      CardView cvThreadItemContent = (CardView) rootView;

      id = R.id.imgLastConversationStatus;
      // findChildViewById searches only below the root, which is why the root is taken by the cast
      // above rather than looked up. The returned view is typed by the assignment, so a view of
      // another class under this ID throws ClassCastException.
      CustomImageView imgLastConversationStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgLastConversationStatus == null) {
        break missingId;
      }

      // The ID uses an underscore (imgProfile_1) while the local and the field drop it. When the
      // layout is renamed, only the R.id name here has to match.
      id = R.id.imgProfile_1;
      CustomImageView imgProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile1 == null) {
        break missingId;
      }

      id = R.id.imgProfile_2;
      CustomImageView imgProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile2 == null) {
        break missingId;
      }

      id = R.id.imgProfile_3;
      CustomImageView imgProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile3 == null) {
        break missingId;
      }

      id = R.id.imgProfile_4;
      CustomImageView imgProfile4 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile4 == null) {
        break missingId;
      }

      id = R.id.ivMsgTypeIcon;
      CustomImageView ivMsgTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivReceiptAckStatus;
      CustomImageView ivReceiptAckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptAckStatus == null) {
        break missingId;
      }

      id = R.id.llConversationUnreadCount;
      LinearLayout llConversationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (llConversationUnreadCount == null) {
        break missingId;
      }

      id = R.id.rlProfileParent;
      RelativeLayout rlProfileParent = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileParent == null) {
        break missingId;
      }

      id = R.id.rlThreadConversation;
      RelativeLayout rlThreadConversation = ViewBindings.findChildViewById(rootView, id);
      if (rlThreadConversation == null) {
        break missingId;
      }

      id = R.id.tvThreadStatus;
      CustomTextView tvThreadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadStatus == null) {
        break missingId;
      }

      id = R.id.txtConversationUnreadCount;
      CustomTextView txtConversationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtConversationUnreadCount == null) {
        break missingId;
      }

      id = R.id.txtGroupName;
      CustomTextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txtGroupUserCount;
      CustomTextView txtGroupUserCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupUserCount == null) {
        break missingId;
      }

      id = R.id.txtLastConversation;
      CustomTextView txtLastConversation = ViewBindings.findChildViewById(rootView, id);
      if (txtLastConversation == null) {
        break missingId;
      }

      id = R.id.txtLastConversationTime;
      CustomTextView txtLastConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLastConversationTime == null) {
        break missingId;
      }

      id = R.id.txtUnreadUserStatus;
      CustomTextView txtUnreadUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadUserStatus == null) {
        break missingId;
      }

      // Repeats the cast from the top of the block, so getRoot() and cvThreadItemContent return
      // one and the same reference.
      return new MainThreadListItemActivityBinding((CardView) rootView, cvThreadItemContent,
          imgLastConversationStatus, imgProfile1, imgProfile2, imgProfile3, imgProfile4,
          ivMsgTypeIcon, ivReceiptAckStatus, llConversationUnreadCount, rlProfileParent,
          rlThreadConversation, tvThreadStatus, txtConversationUnreadCount, txtGroupName,
          txtGroupUserCount, txtLastConversation, txtLastConversationTime, txtUnreadUserStatus);
    }
    // Lookups stop at the first miss, so only one ID is reported even when several views are
    // absent. A missing txtUnreadUserStatus gives a message ending in id/txtUnreadUserStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
