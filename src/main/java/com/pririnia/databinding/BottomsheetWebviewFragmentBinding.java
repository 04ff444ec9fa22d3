/*
 * Gives typed access to the views of the bottomsheet_webview_fragment layout, whose root is a
 * RelativeLayout. The inflate methods inflate the layout and hand its root to bind. bind checks
 * three children in order and builds the instance through the private constructor. The first child
 * that cannot be found aborts binding with a NullPointerException that names its resource.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomTextView;

public final class BottomsheetWebviewFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root view itself, cast in bind, so it and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout contentFrame1;

    @NonNull
    public final FrameLayout contentFrameBottomsheet;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final CustomTextView tvTitleBottomsheet;

    /**
     * The constructor is private, so the only way to get an instance is through bind's checked
     * lookups.
     */
    private BottomsheetWebviewFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentFrame1, @NonNull FrameLayout contentFrameBottomsheet,
            @NonNull ImageView ivClose, @NonNull CustomTextView tvTitleBottomsheet) {
        this.rootView = rootView;
        this.contentFrame1 = contentFrame1;
        this.contentFrameBottomsheet = contentFrameBottomsheet;
        this.ivClose = ivClose;
        this.tvTitleBottomsheet = tvTitleBottomsheet;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater create layout params
        // for it without attaching yet. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.bottomsheet_webview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetWebviewFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            // The root is cast first, so a root of another type throws ClassCastException and no
            // missing-view message is produced.
            RelativeLayout contentFrame1 = (RelativeLayout) rootView;

            // The ID is stored before the search so that the error path below can name it. If
            // ivClose is absent, id holds R.id.ivClose when the break happens.
            id = R.id.content_frame_bottomsheet;
            FrameLayout contentFrameBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameBottomsheet == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvTitleBottomsheet;
            CustomTextView tvTitleBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBottomsheet == null) {
                break missingId;
            }

            // This is reached only after all three lookups return non-null views.
            return new BottomsheetWebviewFragmentBinding((RelativeLayout) rootView, contentFrame1,
                    contentFrameBottomsheet, ivClose, tvTitleBottomsheet);
        }
        // The int ID is converted to its resource name so that the exception text identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
