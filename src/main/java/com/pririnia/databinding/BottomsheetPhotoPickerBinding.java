/*
 * Holds typed references to the views of the bottomsheet_photo_picker layout, so callers do not
 * have to look them up by ID. Both inflate methods inflate that layout and pass its root to bind.
 * bind resolves each child in a fixed order and builds the instance through the private
 * constructor. bind can also be called directly on a view that was already inflated from this
 * layout. If any required child is missing, construction ends with a NullPointerException that
 * names that child's resource.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;

public final class BottomsheetPhotoPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as the root view: bind casts the root itself instead of searching
     * for a child, so this field has no lookup that can fail.
     */
    @NonNull
    public final ConstraintLayout contentFrame1;

    @NonNull
    public final RelativeLayout rvTopPanel;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvFiles;

    @NonNull
    public final TextView tvLibrary;

    @NonNull
    public final TextView tvPdf;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDummyBottom;

    /**
     * The constructor is private so that instances come only from bind, after every reference has
     * been checked to be non-null.
     */
    private BottomsheetPhotoPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentFrame1, @NonNull RelativeLayout rvTopPanel,
            @NonNull TextView tvCamera, @NonNull TextView tvFiles, @NonNull TextView tvLibrary,
            @NonNull TextView tvPdf, @NonNull TextView tvTitle, @NonNull View vDummyBottom) {
        this.rootView = rootView;
        this.contentFrame1 = contentFrame1;
        this.rvTopPanel = rvTopPanel;
        this.tvCamera = tvCamera;
        this.tvFiles = tvFiles;
        this.tvLibrary = tvLibrary;
        this.tvPdf = tvPdf;
        this.tvTitle = tvTitle;
        this.vDummyBottom = vDummyBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout attributes are not turned into layout params,
        // so the caller must attach getRoot() to its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot set to false so the inflater can build layout
        // params that fit it, while the attaching is left to the next step. When attachToParent is
        // true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.bottomsheet_photo_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetPhotoPickerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            // The root is cast rather than searched for, so a root that is not a ConstraintLayout
            // throws ClassCastException before any child lookup runs.
            ConstraintLayout contentFrame1 = (ConstraintLayout) rootView;

            // id is assigned before each lookup so that, after a break, it still holds the ID that
            // was not found. For example, if rvTopPanel is present and tvCamera is absent, id
            // equals R.id.tvCamera when control leaves the block.
            id = R.id.rvTopPanel;
            RelativeLayout rvTopPanel = ViewBindings.findChildViewById(rootView, id);
            if (rvTopPanel == null) {
                break missingId;
            }

            id = R.id.tvCamera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tvFiles;
            TextView tvFiles = ViewBindings.findChildViewById(rootView, id);
            if (tvFiles == null) {
                break missingId;
            }

            id = R.id.tvLibrary;
            TextView tvLibrary = ViewBindings.findChildViewById(rootView, id);
            if (tvLibrary == null) {
                break missingId;
            }

            id = R.id.tvPdf;
            TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
            if (tvPdf == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vDummyBottom;
            View vDummyBottom = ViewBindings.findChildViewById(rootView, id);
            if (vDummyBottom == null) {
                break missingId;
            }

            // This return is reached only when all seven child lookups succeed, so it skips the
            // error path below the labeled block.
            return new BottomsheetPhotoPickerBinding((ConstraintLayout) rootView, contentFrame1,
                    rvTopPanel, tvCamera, tvFiles, tvLibrary, tvPdf, tvTitle, vDummyBottom);
        }
        // getResourceName turns the int ID into its full resource name for the message, for
        // example a name ending in id/tvCamera.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
