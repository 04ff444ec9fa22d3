/*
 * Connects an IntroViewModel to the intro layout's ViewPager by giving the pager the view model's
 * ScreenSlidePagerAdapter. Views are collected once into a numbered slot array, and later changes
 * are tracked in mDirtyFlags. setIntroViewModel and invalidateAll set a bit under the object's
 * lock and request a rebind. executeBindings then takes and clears those bits and, if any are set,
 * pushes the adapter, which may be null, into vpIntro.
 */
package com.pririnia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pririnia.R;
import com.pririnia.main.intro.IntroViewModel;

public class ActivityIntroBindingImpl extends ActivityIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to the bindings slot that the private constructor later casts, so
        // slots 2 to 6 must stay in step with the super call below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diPagerDots, 2);
        sViewsWithIds.put(R.id.ivIntroSkip2, 3);
        sViewsWithIds.put(R.id.ivIntroSkip, 4);
        sViewsWithIds.put(R.id.rlIntroBottom, 5);
        sViewsWithIds.put(R.id.btIntroContinue, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // bit 0: introViewModel changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested because the highest index read from bindings is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.pririnia.view.CustomButton) bindings[6]
            , (com.pririnia.view.libpagerdot.DotsIndicator) bindings[2]
            , (com.pririnia.view.CustomTextView) bindings[4]
            , (com.pririnia.view.CustomImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once the views are mapped, the root and pager no longer need their lookup tags, so the
        // tags are cleared.
        this.mboundView0.setTag(null);
        this.vpIntro.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass sets the adapter even if no
        // view model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bit 0, but nothing is lost because
                // executeBindings tests both bits with the same mask.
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
        // Only id 3 is accepted. Any other id returns false and changes nothing, and a
        // non-IntroViewModel object passed with id 3 fails the cast.
        if (3 == variableId) {
            setIntroViewModel((IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntroViewModel(@Nullable IntroViewModel IntroViewModel) {
        this.mIntroViewModel = IntroViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 that setVariable dispatches on.
        notifyPropertyChanged(3);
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
            // The flags are copied and cleared inside the lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pririnia.main.intro.IntroViewModel introViewModel = mIntroViewModel;
        com.pririnia.main.intro.ScreenSlidePagerAdapter introViewModelScreenSlidePagerAdapter = null;

        // Mask 0x3 covers both bits. For example, 0x2 after invalidateAll and 0x1 after
        // setIntroViewModel both pass.
        if ((dirtyFlags & 0x3L) != 0) {
                if (introViewModel != null) {
                    introViewModelScreenSlidePagerAdapter = introViewModel.getScreenSlidePagerAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves the adapter null, so the pager is cleared rather than
            // keeping an old adapter.
            this.vpIntro.setAdapter(introViewModelScreenSlidePagerAdapter);
        }
    }
}
