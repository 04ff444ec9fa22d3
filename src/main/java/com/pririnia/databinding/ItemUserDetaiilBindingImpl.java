/*
 * Implements the user detail binding, copying the title and description of the current
 * UserProfileDetails into two text views. Setting the variable, directly or through setVariable,
 * sets dirty bit 0x1, notifies listeners and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the lock, reads both strings once, and
 * writes them to the views when either bit was set. The tvMore view is only mapped, never written.
 */
package com.pririnia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnia.R;

public class ItemUserDetaiilBindingImpl extends ItemUserDetaiilBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvMore gets an id-based slot; the root, description and title are found through
        // their binding tags instead, filling slots 0, 2 and 1.
        sViewsWithIds.put(R.id.tvMore, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserDetaiilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemUserDetaiilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.pririnia.view.CustomTextView) bindings[2]
                , (com.pririnia.view.CustomTextView) bindings[3]
                , (com.pririnia.view.CustomTextView) bindings[1]
        );
        // The root has no public field, so it is kept here only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers once the views are mapped, leaving the
        // views' tags free for other use.
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 is the generated id of userProfileDetails; the setter passes the same id to
        // notifyPropertyChanged.
        if (1 == variableId) {
            setUserProfileDetails((com.pririnia.main.thread.UserProfileDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserProfileDetails(@Nullable com.pririnia.main.thread.UserProfileDetails UserProfileDetails) {
        this.mUserProfileDetails = UserProfileDetails;
        synchronized(this) {
            // The bit is set before requesting a rebind so executeBindings sees the change; the OR
            // keeps any earlier pending bit, such as 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets fresh bits
            // that trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfileDetailsDescription = null;
        com.pririnia.main.thread.UserProfileDetails userProfileDetails = mUserProfileDetails;
        java.lang.String userProfileDetailsTitle = null;

        // 0x3 covers both the variable bit and the full-invalidate bit; for example, 0x2 after
        // construction and 0x1 after a set both pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and null is what setText receives for
                // both views.
                if (userProfileDetails != null) {
                    // read userProfileDetails.description
                    userProfileDetailsDescription = userProfileDetails.description;
                    // read userProfileDetails.title
                    userProfileDetailsTitle = userProfileDetails.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, userProfileDetailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, userProfileDetailsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
