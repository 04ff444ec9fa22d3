package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.recyclerview.CustomRecyclerView;

/**
 * A view binding for the dialog_referral_status.xml layout.
 */
public final class DialogReferralStatusBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    private final LinearLayout rootView;

    /**
     * The "ivStatus" image view.
     */
    public final CustomImageView ivStatus;

    /**
     * The "llStatus" layout.
     */
    public final LinearLayout llStatus;

    /**
     * The root view of the inflated layout, bound as "llThreadStatusContainer".
     */
    public final LinearLayout llThreadStatusContainer;

    /**
     * The "rvStatusList" recycler view.
     */
    public final CustomRecyclerView rvStatusList;

    /**
     * Constructor for the `DialogReferralStatusBinding` class.
     *
     * @param rootView                     The root view of the inflated layout.
     * @param ivStatus                     A `CustomImageView` object representing the "ivStatus" view.
     * @param llStatus                     A `LinearLayout` object representing the "llStatus" view.
     * @param llThreadStatusContainer      A `LinearLayout` object representing the "llThreadStatusContainer" view.
     * @param rvStatusList                 A `CustomRecyclerView` object representing the "rvStatusList" view.
     */
    private DialogReferralStatusBinding(@NonNull LinearLayout rootView,
                                        @NonNull CustomImageView ivStatus,
                                        @NonNull LinearLayout llStatus,
                                        @NonNull LinearLayout llThreadStatusContainer,
                                        @NonNull CustomRecyclerView rvStatusList) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.llStatus = llStatus;
        this.llThreadStatusContainer = llThreadStatusContainer;
        this.rvStatusList = rvStatusList;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a `DialogReferralStatusBinding` object from a `LayoutInflater`.
     *
     * @param inflater The `LayoutInflater` to use to inflate the layout.
     * @return A `DialogReferralStatusBinding` object representing the inflated layout.
     */
    public static DialogReferralStatusBinding inflate(LayoutInflater inflater) {
        // Passing no parent means the layout's root gets no parent to build its layout params
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a `DialogReferralStatusBinding` object from a `LayoutInflater`.
     *
     * @param inflater The `LayoutInflater` to use to inflate the layout.
     * @param root     The parent view group of the layout.
     * @param attach   Whether to attach the inflated layout to the parent view group.
     * @return A `DialogReferralStatusBinding` object representing the inflated layout.
     */
    public static DialogReferralStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // The layout is always inflated detached, even when a parent is given. The parent only
        // supplies layout params here, and attaching happens separately below.
        View root2 = inflater.inflate(R.layout.dialog_referral_status, root, false);
        if (attach) {
            // When attach is true, root must be non-null or this call throws. The one-argument
            // overload always passes false, so it never reaches here.
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Binds the views of an inflated dialog_referral_status layout.
     *
     * @param rootView The root view of the inflated layout.
     * @return A `DialogReferralStatusBinding` object for the layout.
     * @throws NullPointerException if a required view is missing.
     */
    public static DialogReferralStatusBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a failed lookup it holds the id of the first
        // missing view. The exception message is built from it.
        int id;
        missingId:
        {
            id = R.id.ivStatus;
            CustomImageView ivStatus = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStatus != null) {
                id = R.id.llStatus;
                LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llStatus != null) {
                    // The root itself serves as llThreadStatusContainer, so it is cast rather than
                    // looked up and never null-checked. A root that is not a LinearLayout fails
                    // with ClassCastException.
                    LinearLayout llThreadStatusContainer = (LinearLayout) rootView;

                    id = R.id.rvStatusList;
                    CustomRecyclerView rvStatusList = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    // This check has no else branch. A null rvStatusList falls off the end of the
                    // labelled block and still reaches the throw, with id left at
                    // R.id.rvStatusList.
                    if (rvStatusList != null) {
                        return new DialogReferralStatusBinding((LinearLayout) rootView, ivStatus, llStatus, llThreadStatusContainer, rvStatusList);
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // Reached only after a lookup returned null, because every successful path returns inside
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
