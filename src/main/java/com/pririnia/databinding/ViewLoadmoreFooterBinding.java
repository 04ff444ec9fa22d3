/*
 * Wraps the load-more footer layout, a LinearLayout root holding an indicator, a button, a
 * progress bar, a container and a text view, and keeps a typed reference to each of them. Both
 * inflate overloads end in bind, and bind also accepts a view that is already inflated. bind finds
 * each child by ID and builds the object only when all of them are present, so every field is
 * fixed and non-null once constructed.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.loader.AVLoadingIndicatorView;

public final class ViewLoadmoreFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avIndicatorView;

    @NonNull
    public final CustomButton btnLoadMore;

    /**
     * Refers to the root view itself, cast to LinearLayout, not to a separate child, so it is the
     * same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llFooterView;

    @NonNull
    public final ProgressBar pbLoadMore;

    @NonNull
    public final RelativeLayout rlLoadMore;

    @NonNull
    public final CustomTextView tvLoadMore;

    private ViewLoadmoreFooterBinding(@NonNull LinearLayout rootView,
            @NonNull AVLoadingIndicatorView avIndicatorView, @NonNull CustomButton btnLoadMore,
            @NonNull LinearLayout llFooterView, @NonNull ProgressBar pbLoadMore,
            @NonNull RelativeLayout rlLoadMore, @NonNull CustomTextView tvLoadMore) {
        this.rootView = rootView;
        this.avIndicatorView = avIndicatorView;
        this.btnLoadMore = btnLoadMore;
        this.llFooterView = llFooterView;
        this.pbLoadMore = pbLoadMore;
        this.rlLoadMore = rlLoadMore;
        this.tvLoadMore = tvLoadMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadmoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadmoreFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent supply layout parameters while attachment
        // happens only below; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_loadmore_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadmoreFooterBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the first missing view;
        // if btnLoadMore is absent, the message ends in id/btnLoadMore.
        missingId: {
            id = R.id.avIndicatorView;
            AVLoadingIndicatorView avIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (avIndicatorView == null) {
                break missingId;
            }

            id = R.id.btnLoadMore;
            CustomButton btnLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadMore == null) {
                break missingId;
            }

            // No lookup is made because this container is the root; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout llFooterView = (LinearLayout) rootView;

            id = R.id.pbLoadMore;
            ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadMore == null) {
                break missingId;
            }

            id = R.id.rlLoadMore;
            RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (rlLoadMore == null) {
                break missingId;
            }

            id = R.id.tvLoadMore;
            CustomTextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadMore == null) {
                break missingId;
            }

            return new ViewLoadmoreFooterBinding((LinearLayout) rootView, avIndicatorView,
                    btnLoadMore, llFooterView, pbLoadMore, rlLoadMore, tvLoadMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
