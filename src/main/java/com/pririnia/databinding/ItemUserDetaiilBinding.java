/*
 * Declares the data-binding base for a user detail item, exposing its three text views and a
 * bindable UserProfileDetails variable. Every static inflate and bind method goes through
 * ViewDataBinding with the item_user_detaiil layout, which yields the generated subclass. The
 * overloads without a component fill in DataBindingUtil's default component. Subclasses implement
 * setUserProfileDetails, where the value is stored and a rebind scheduled; getUserProfileDetails
 * only reads that stored field.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnia.R;
import com.pririnia.main.thread.UserProfileDetails;

public abstract class ItemUserDetaiilBinding extends ViewDataBinding {

    protected ItemUserDetaiilBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull com.pririnia.view.CustomTextView tvDescription
    , @NonNull com.pririnia.view.CustomTextView tvMore
    , @NonNull com.pririnia.view.CustomTextView tvTitle
    ) {
        // _localFieldCount sizes the superclass's tracking of observable fields that the layout
        // listens to.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final com.pririnia.view.CustomTextView tvDescription;
    @NonNull
    public final com.pririnia.view.CustomTextView tvMore;
    @NonNull
    public final com.pririnia.view.CustomTextView tvTitle;

    /**
     * Abstract so that the generated implementation can mark itself dirty and notify listeners
     * whenever the value changes.
     */
    public abstract void setUserProfileDetails(@Nullable UserProfileDetails UserProfileDetails);

    @Nullable
    public UserProfileDetails getUserProfileDetails() {
        return mUserProfileDetails;
    }


    @NonNull
    public static ItemUserDetaiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component means the binding adapters registered for the whole app
        // are used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserDetaiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the cast relies on
        // item_user_detaiil being mapped to this class.
        return (ItemUserDetaiilBinding) ViewDataBinding.<ItemUserDetaiilBinding>inflateInternal(inflater, R.layout.item_user_detaiil, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserDetaiilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserDetaiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemUserDetaiilBinding) ViewDataBinding.<ItemUserDetaiilBinding>inflateInternal(inflater, R.layout.item_user_detaiil, null, false, component);
    }
    @NonNull
    public static ItemUserDetaiilBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserDetaiilBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_user_detaiil layout; otherwise the binding returned
        // is not of this type and the cast fails.
        return (ItemUserDetaiilBinding)bind(component, view, R.layout.item_user_detaiil);
    }

    @Bindable
    @Nullable
    protected UserProfileDetails mUserProfileDetails;

}
