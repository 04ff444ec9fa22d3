/*
 * Concrete binding for item_thread_all_files_bi. It maps the layout's tagged views into an
 * eight-slot array, hands slots 1 to 7 to the superclass and keeps slot 0 as the root
 * RelativeLayout. A long dirty-flag field tracks pending work: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it without touching any view.
 * setAttachmentModel only stores the reference; it sets no dirty bit and requests no rebind. All
 * access to the flags happens inside synchronized(this).
 */
package com.pririnia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnia.R;
import com.pririnia.main.thread.messagemodel.AttachmentModel;
import com.pririnia.view.CustomImageView;

public class ItemThreadAllFilesBiBindingImpl extends ItemThreadAllFilesBiBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAttachment, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.flImageLayout, 3);
        sViewsWithIds.put(R.id.ivAttachment, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.ivDownload, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemThreadAllFilesBiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root at slot 0 plus the seven ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemThreadAllFilesBiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read to match the superclass parameter order, which is why slot 6 (ivDownload)
        // comes before slot 5 (ivPlay); each index must agree with sViewsWithIds.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (FrameLayout) bindings[3]
            , (CustomImageView) bindings[4]
            , (CustomImageView) bindings[6]
            , (CustomImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flags to all ones; this call replaces them
        // with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled, routed to setAttachmentModel; any other id leaves state
        // alone and returns false. A value of another type under id 2 throws ClassCastException.
        if (2 == variableId) {
            setAttachmentModel((AttachmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachmentModel(@Nullable AttachmentModel attachmentModel) {
        this.mAttachmentModel = attachmentModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all this pass does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
