/*
 * Binds a ThreadModel to one thread-list row. mapBindings collects the row's views, and
 * setThreadModel or invalidateAll marks the binding dirty and requests a rebind. executeBindings
 * then reads the model and writes the thread name, unread count, receipt state, type icons and
 * last-message views. All of these share one mDirtyFlags long, guarded by synchronized(this): bit
 * 0x1 means the model changed and 0x2 means everything must be redrawn. Inside executeBindings the
 * higher bits only record which side of each conditional was taken, so later steps evaluate just
 * the sub-expressions they need.
 */
package com.pririnia.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pririnia.R;
import com.pririnia.main.thread.ThreadUtility;
import com.pririnia.main.thread.adapter.bindingadapter.ThreadListBindingAdaptersKt;
import com.pririnia.main.thread.messagemodel.AttachmentModel;
import com.pririnia.main.thread.messagemodel.MessageModel;
import com.pririnia.main.thread.threadmodel.ThreadModel;

import io.realm.RealmList;

public class ItemThreadListBiBindingImpl extends ItemThreadListBiBinding {

    /**
     * No layouts are included into this one, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. Slots 8
     * to 24 are filled this way, while slots 0 to 7 are the root and the views that receive
     * values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlProfileParent, 8);
        sViewsWithIds.put(R.id.imgProfile_3, 9);
        sViewsWithIds.put(R.id.imgProfile_4, 10);
        sViewsWithIds.put(R.id.txtGroupUserCount, 11);
        sViewsWithIds.put(R.id.imgProfile_1, 12);
        sViewsWithIds.put(R.id.imgProfile_2, 13);
        sViewsWithIds.put(R.id.rlThreadDetails, 14);
        sViewsWithIds.put(R.id.llThreadInfo, 15);
        sViewsWithIds.put(R.id.llMessage, 16);
        sViewsWithIds.put(R.id.tvSenderName, 17);
        sViewsWithIds.put(R.id.ivMuteThread, 18);
        sViewsWithIds.put(R.id.ivUnreadReplay, 19);
        sViewsWithIds.put(R.id.llThreadExtraInfo, 20);
        sViewsWithIds.put(R.id.txtUnreadUserStatus, 21);
        sViewsWithIds.put(R.id.llThreadStatus, 22);
        sViewsWithIds.put(R.id.tvThreadStatus, 23);
        sViewsWithIds.put(R.id.tvMsgSendTime, 24);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true before any pass has run; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the 25 views of the inflated row into an array, indexed as in sViewsWithIds, and
     * hands it to the private constructor.
     */
    public ItemThreadListBiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the parent constructor expects at that position and
     * declares zero observed local fields; a slot holding a view of another type throws
     * ClassCastException here.
     */
    private ItemThreadListBiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.pririnia.view.CustomImageView) bindings[12]
            , (com.pririnia.view.CustomImageView) bindings[13]
            , (com.pririnia.view.CustomImageView) bindings[9]
            , (com.pririnia.view.CustomImageView) bindings[10]
            , (com.pririnia.view.CustomImageView) bindings[7]
            , (com.pririnia.view.CustomImageView) bindings[4]
            , (com.pririnia.view.CustomImageView) bindings[18]
            , (com.pririnia.view.CustomImageView) bindings[6]
            , (com.pririnia.view.CustomImageView) bindings[1]
            , (com.pririnia.view.CustomImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.pririnia.view.CustomTextView) bindings[5]
            , (com.pririnia.view.CustomTextView) bindings[24]
            , (com.pririnia.view.CustomTextView) bindings[17]
            , (com.pririnia.view.CustomTextView) bindings[2]
            , (com.pririnia.view.CustomTextView) bindings[23]
            , (com.pririnia.view.CustomTextView) bindings[3]
            , (com.pririnia.view.CustomTextView) bindings[11]
            , (com.pririnia.view.CustomTextView) bindings[21]
            );
        // Clears the tags by which mapBindings located these value-receiving views.
        this.cvThreadItemContent.setTag(null);
        this.ivMsgStatusIndicator.setTag(null);
        this.ivMsgTypeIcon.setTag(null);
        this.ivReceiptAckStatus.setTag(null);
        this.ivThreadTypeIcon.setTag(null);
        this.tvMessage.setTag(null);
        this.tvThreadName.setTag(null);
        this.txtConversationUnreadCount.setTag(null);
        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        // Schedules the first executeBindings pass, so the row is drawn even if setThreadModel is
        // never called, exactly as for a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the 0x2 bit, which passes every 0x3 check in executeBindings, so all views are
        // rewritten whether or not the model changed.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from setThreadModel or invalidateAll, means a pass is still owed;
            // executeBindings resets the field to zero when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: threadModel
        if (4 == variableId) {
            // The cast throws ClassCastException if an object that is not a ThreadModel is passed
            // under id 4.
            setThreadModel((com.pririnia.main.thread.threadmodel.ThreadModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, so false tells the caller it was
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThreadModel(@Nullable com.pririnia.main.thread.threadmodel.ThreadModel ThreadModel) {
        // Stores the model before setting bit 0x1, so the pass triggered by that bit sees the new
        // value.
        this.mThreadModel = ThreadModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 4 changed before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one synchronized step. A setThreadModel call that arrives
        // during this pass then sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every view in this pass comes from the same
        // model object even if setThreadModel runs meanwhile.
        ThreadModel threadModel = mThreadModel;
        java.lang.Integer threadModelUnread_msg_count = null;
        java.lang.Integer threadModelUnread_ack_count = null;
        java.lang.String threadModelThread_name = null;
        ThreadUtility.THREAD_TYPE threadModelThreadTypeEnum = null;
        MessageModel threadModelThread_Message = null;
        RealmList<AttachmentModel> threadModelThread_MessageAttachments = null;
        java.lang.String threadModelUnread_msg_countString = null;
        int safeUnboxThreadModelUnread_msg_count = 0;
        int safeUnboxThreadModelUnread_ack_count = 0;
        boolean threadModelThread_nameIsNull = false;
        boolean threadModelThread_MessageNotNull = false;
        boolean threadModelUnread_msg_countStringIsNull = false;
        boolean unreadMsgCountGt0 = false;
        boolean unreadAckCountGt0 = false;
        boolean attachmentsNotNull = false;
        boolean attachmentsSizeGt0 = false;
        int unreadMsgCountVisibility = 0;
        int receiptAckVisibility = 0;
        Drawable attachmentsTypeIcon = null;
        Drawable msgTypeIcon = null;

        // Runs when the model changed or everything was invalidated. With a null model every read
        // value stays null and safeUnbox turns both counts into 0, so the count-driven views are
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (threadModel != null) {
                    // read threadModel.unread_msg_count
                    threadModelUnread_msg_count = threadModel.getUnread_msg_count();
                    // read threadModel.threadTypeEnum
                    threadModelThreadTypeEnum = threadModel.getThreadTypeEnum();
                    // read threadModel.thread_name
                    threadModelThread_name = threadModel.getThread_name();
                    // read threadModel.unread_ack_count
                    threadModelUnread_ack_count = threadModel.getUnread_ack_count();
                    // read threadModel.thread_Message
                    threadModelThread_Message = threadModel.getThread_Message();
                }

                // read String.valueOf(threadModel.unread_msg_count)
                threadModelUnread_msg_countString = java.lang.String.valueOf(threadModelUnread_msg_count);
                // read androidx.databinding.ViewDataBinding.safeUnbox(threadModel.unread_msg_count)
                safeUnboxThreadModelUnread_msg_count = ViewDataBinding.safeUnbox(threadModelUnread_msg_count);
                // read (threadModel.thread_name) == (null)
                threadModelThread_nameIsNull = (threadModelThread_name) == (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(threadModel.unread_ack_count)
                safeUnboxThreadModelUnread_ack_count = ViewDataBinding.safeUnbox(threadModelUnread_ack_count);
                // read (threadModel.thread_Message) != (null)
                threadModelThread_MessageNotNull = (threadModelThread_Message) != (null);
                // Bits 0x4 and 0x8 record whether the thread name was null. Like the other branch
                // bits below, they live only in this local copy, never in mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(threadModelThread_nameIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // 0x80 (message present) gates the attachment lookup below; 0x40 means there is no
                // message.
                if((dirtyFlags & 0x3L) != 0) {
                    if(threadModelThread_MessageNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read (String.valueOf(threadModel.unread_msg_count)) == (null)
                threadModelUnread_msg_countStringIsNull = (threadModelUnread_msg_countString) == (null);
                // read (safeUnbox(threadModel.unread_msg_count)) > (0)
                unreadMsgCountGt0 = (safeUnboxThreadModelUnread_msg_count) > (0);
                // read (safeUnbox(threadModel.unread_ack_count)) > (0)
                unreadAckCountGt0 = (safeUnboxThreadModelUnread_ack_count) > (0);
                // 0x10 or 0x20 record whether the count text was null.
                if((dirtyFlags & 0x3L) != 0) {
                    if(threadModelUnread_msg_countStringIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: unread_msg_count 3 sets 0x800 and shows the count. A count of 0, or
                // null, sets 0x400 and hides it with GONE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(unreadMsgCountGt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // The same rule applies to unread_ack_count: above 0 sets 0x200 and makes
                // ivReceiptAckStatus visible, otherwise 0x100 applies and the view is GONE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(unreadAckCountGt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read (safeUnbox(threadModel.unread_msg_count)) > (0) ? View.VISIBLE : View.GONE
                unreadMsgCountVisibility = ((unreadMsgCountGt0) ? (View.VISIBLE) : (View.GONE));
                // read (safeUnbox(threadModel.unread_ack_count)) > (0) ? View.VISIBLE : View.GONE
                receiptAckVisibility = ((unreadAckCountGt0) ? (View.VISIBLE) : (View.GONE));
        }
        // A null thread name is shown as the empty string rather than passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (threadModel.thread_name) == (null) ? "" : threadModel.thread_name
                threadModelThread_name = ((threadModelThread_nameIsNull) ? ("") : (threadModelThread_name));
                // read (String.valueOf(threadModel.unread_msg_count)) == (null) ? "" : String.valueOf(threadModel.unread_msg_count)
                threadModelUnread_msg_countString = ((threadModelUnread_msg_countStringIsNull) ? ("") : (threadModelUnread_msg_countString));
        }
        else {
                // Without 0x1 or 0x2 these texts are never applied to the views, so their values
                // do not matter.
                threadModelThread_name = null;
                threadModelUnread_msg_countString = null;
        }
        // Entered only when the message is known to be non-null, so getAttachments is not called
        // on a missing message.
        if ((dirtyFlags & 0x80L) != 0) {

                // Reads the message again; it matches the value read above, because 0x80 can only
                // be set in that block.
                if (threadModel != null) {
                    // read threadModel.thread_Message
                    threadModelThread_Message = threadModel.getThread_Message();
                }

                if (threadModelThread_Message != null) {
                    // read threadModel.thread_Message.getAttachments()
                    threadModelThread_MessageAttachments = threadModelThread_Message.getAttachments();
                }

                // read (threadModel.thread_Message.getAttachments()) != (null)
                attachmentsNotNull = (threadModelThread_MessageAttachments) != (null);
                if((dirtyFlags & 0x80L) != 0) {
                    if(attachmentsNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // 0x8000 means the attachment list exists. A size above 0 then selects icon_attachment,
        // and an empty list selects icon_chat.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read (threadModel.thread_Message.getAttachments().size()) > (0)
                attachmentsSizeGt0 = ((threadModelThread_MessageAttachments != null) ? (threadModelThread_MessageAttachments.size()) : (0)) > (0);
                if((dirtyFlags & 0x8000L) != 0) {
                    if(attachmentsSizeGt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Drawables are resolved with the image view's own context, so that context's
                // theme is used.
                Context context = this.ivMsgTypeIcon.getContext();
                // read (threadModel.thread_Message.getAttachments().size()) > (0) ? icon_attachment : icon_chat
                attachmentsTypeIcon = ((attachmentsSizeGt0) ? (AppCompatResources.getDrawable(context, R.drawable.icon_attachment)) : (AppCompatResources.getDrawable(context, R.drawable.icon_chat)));
        }
        // A message whose attachment list is null falls back to icon_chat.
        if ((dirtyFlags & 0x80L) != 0) {

                // read (threadModel.thread_Message.getAttachments()) != (null) ? attachmentsTypeIcon : icon_chat
                attachmentsTypeIcon = ((attachmentsNotNull) ? (attachmentsTypeIcon) : (AppCompatResources.getDrawable(this.ivMsgTypeIcon.getContext(), R.drawable.icon_chat)));
        }
        else {
                // With no message, attachmentsTypeIcon goes unused, because the next step picks
                // icon_chat directly.
                attachmentsTypeIcon = null;
        }
        // Worked case: a message with 2 attachments sets 0x80, 0x8000 and 0x2000, giving
        // icon_attachment. A message with 0 attachments, or no message at all, gives icon_chat.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (threadModel.thread_Message) != (null) ? attachmentsTypeIcon : icon_chat
                msgTypeIcon = ((threadModelThread_MessageNotNull) ? (attachmentsTypeIcon) : (AppCompatResources.getDrawable(this.ivMsgTypeIcon.getContext(), R.drawable.icon_chat)));
        }
        // Writes to the views only when bit 0x1 or 0x2 was set, so a pass with nothing dirty
        // leaves the row unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            // The message-dependent views receive the message, possibly null, and these adapter
            // functions decide how to render it.
            ThreadListBindingAdaptersKt.bindSetMessageReadStatus(this.ivMsgStatusIndicator, threadModelThread_Message);
            ImageViewBindingAdapter.setImageDrawable(this.ivMsgTypeIcon, msgTypeIcon);
            this.ivReceiptAckStatus.setVisibility(receiptAckVisibility);
            ThreadListBindingAdaptersKt.bindSetThreadTypeIcon(this.ivThreadTypeIcon, threadModelThreadTypeEnum);
            ThreadListBindingAdaptersKt.bindSetLastMessage(this.tvMessage, threadModelThread_Message);
            TextViewBindingAdapter.setText(this.tvThreadName, threadModelThread_name);
            TextViewBindingAdapter.setText(this.txtConversationUnreadCount, threadModelUnread_msg_countString);
            this.txtConversationUnreadCount.setVisibility(unreadMsgCountVisibility);
        }
    }
}
