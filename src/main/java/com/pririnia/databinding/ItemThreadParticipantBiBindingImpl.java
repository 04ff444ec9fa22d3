/*
 * Binds the views of a thread-participant item layout to the fields of its abstract binding base,
 * with no data expressions to evaluate. The public constructor maps the inflated tree into a
 * five-slot array. The private constructor hands those slots to the superclass as typed views,
 * clears the root tag and schedules a first rebind. The model setter only stores its value; it
 * sets no dirty bit and requests no rebind, so executeBindings has nothing to do but reset the
 * flags.
 */
package com.pririnia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnia.R;

public class ItemThreadParticipantBiBindingImpl extends ItemThreadParticipantBiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // sViewsWithIds maps view ids to slots in the bindings array; slot 0 is the root, so these
        // four fill slots 1 to 4, which is why mapBindings is given a count of 5.
        sViewsWithIds.put(R.id.ivProfilePic, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvDesgTitle, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
    }

    public ItemThreadParticipantBiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemThreadParticipantBiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (com.pririnia.view.CustomImageView) bindings[4]
                , (com.pririnia.view.CustomImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.pririnia.view.CustomTextView) bindings[3]
                , (com.pririnia.view.CustomTextView) bindings[2]
        );
        this.rlParticipantContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the full-invalidate bit; any nonzero value makes hasPendingBindings report
            // true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the generated id of the model variable; any other id leaves variableSet false, so
        // the caller knows the value was not taken.
        if (5 == variableId) {
            setThreadParticipantModel((com.pririnia.main.thread.threadmodel.ThreadParticipantModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setThreadParticipantModel(@Nullable com.pririnia.main.thread.threadmodel.ThreadParticipantModel ThreadParticipantModel) {
        this.mThreadParticipantModel = ThreadParticipantModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
