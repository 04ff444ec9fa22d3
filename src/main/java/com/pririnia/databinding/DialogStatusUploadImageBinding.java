package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

/**
 * A view binding for the dialog_status_upload_image.xml layout.
 */
public final class DialogStatusUploadImageBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    private final NestedScrollView rootView;

    /**
     * The "etThreadMuteHour" edit text.
     */
    public final CustomEditText etThreadMuteHour;

    /**
     * The "ivAddAttachment" image view.
     */
    public final AppCompatImageView ivAddAttachment;

    /**
     * The "rlFooter" layout.
     */
    public final RelativeLayout rlFooter;

    /**
     * The "rlHeader" layout.
     */
    public final RelativeLayout rlHeader;

    /**
     * The "rlPastPrescriptionContainer" layout.
     */
    public final RelativeLayout rlPastPrescriptionContainer;

    /**
     * The "rlPopUpView" layout.
     */
    public final RelativeLayout rlPopUpView;

    /**
     * The "tvCancel" text view.
     */
    public final CustomTextView tvCancel;

    /**
     * The "tvChooseFile" text view.
     */
    public final CustomTextView tvChooseFile;

    /**
     * The "tvPopupTitle" text view.
     */
    public final CustomTextView tvPopupTitle;

    /**
     * The "tvTagDetails" text view.
     */
    public final CustomTextView tvTagDetails;

    /**
     * The "tvUpload" text view.
     */
    public final CustomTextView tvUpload;

    /**
     * The "vCenter" view.
     */
    public final View vCenter;

    /**
     * Constructor for the `DialogStatusUploadImageBinding` class.
     *
     * @param rootView                    The root view of the inflated layout.
     * @param etThreadMuteHour            A `CustomEditText` object representing the "etThreadMuteHour" view.
     * @param ivAddAttachment             An `AppCompatImageView` object representing the "ivAddAttachment" view.
     * @param rlFooter                    A `RelativeLayout` object representing the "rlFooter" view.
     * @param rlHeader                    A `RelativeLayout` object representing the "rlHeader" view.
     * @param rlPastPrescriptionContainer A `RelativeLayout` object representing the "rlPastPrescriptionContainer" view.
     * @param rlPopUpView                 A `RelativeLayout` object representing the "rlPopUpView" view.
     * @param tvCancel                    A `CustomTextView` object representing the "tvCancel" view.
     * @param tvChooseFile                A `CustomTextView` object representing the "tvChooseFile" view.
     * @param tvPopupTitle                A `CustomTextView` object representing the "tvPopupTitle" view.
     * @param tvTagDetails                A `CustomTextView` object representing the "tvTagDetails" view.
     * @param tvUpload                    A `CustomTextView` object representing the "tvUpload" view.
     * @param vCenter                     A `View` object representing the "vCenter" view.
     */
    private DialogStatusUploadImageBinding(NestedScrollView rootView, CustomEditText etThreadMuteHour, 
                                           AppCompatImageView ivAddAttachment, RelativeLayout rlFooter, 
                                           RelativeLayout rlHeader, RelativeLayout rlPastPrescriptionContainer, 
                                           RelativeLayout rlPopUpView, CustomTextView tvCancel, 
                                           CustomTextView tvChooseFile, CustomTextView tvPopupTitle, 
                                           CustomTextView tvTagDetails, CustomTextView tvUpload, 
                                           View vCenter) {
        // The constructor is private and is only called from bind, once all twelve child views
        // have been found and cast.
        this.rootView = rootView;
        this.etThreadMuteHour = etThreadMuteHour;
        this.ivAddAttachment = ivAddAttachment;
        this.rlFooter = rlFooter;
        this.rlHeader = rlHeader;
        this.rlPastPrescriptionContainer = rlPastPrescriptionContainer;
        this.rlPopUpView = rlPopUpView;
        this.tvCancel = tvCancel;
        this.tvChooseFile = tvChooseFile;
        this.tvPopupTitle = tvPopupTitle;
        this.tvTagDetails = tvTagDetails;
        this.tvUpload = tvUpload;
        this.vCenter = vCenter;
    }

    @Override
    public @NonNull NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate a `DialogStatusUploadImageBinding` object from a `LayoutInflater`.
     *
     * @param inflater The `LayoutInflater` to use to inflate the layout.
     * @return A `DialogStatusUploadImageBinding` object representing the inflated layout.
     */
    public static DialogStatusUploadImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a `DialogStatusUploadImageBinding` object from a `LayoutInflater`.
     *
     * @param inflater The `LayoutInflater` to use to inflate the layout.
     * @param root     The parent view group of the layout.
     * @param attach   Whether to attach the inflated layout to the parent view group.
     * @return A `DialogStatusUploadImageBinding` object representing the inflated layout.
     */
    public static DialogStatusUploadImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // Always inflated without attaching, so the parent only supplies layout params. Attaching
        // is handled by the explicit addView below.
        View root2 = inflater.inflate(R.layout.dialog_status_upload_image, root, false);
        if (attach) {
            // A null root with attach set to true throws here. The one-argument overload always
            // passes false.
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Binds the views of an inflated dialog_status_upload_image layout.
     *
     * @param rootView The root view of the inflated layout.
     * @return A `DialogStatusUploadImageBinding` object for the layout.
     * @throws NullPointerException if a required view is missing.
     */
    public static DialogStatusUploadImageBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a lookup fails it holds the id of the first
        // missing view. Views after it are never looked up.
        int id;
        // No branch breaks out of this label. Any null result skips the deeper checks and falls
        // through to the throw after the block.
        missingId:
        {
            id = R.id.etThreadMuteHour;
            // Several ids here, such as etThreadMuteHour, rlPopUpView and vCenter, also appear in
            // dialog_thread_mute_hour. R.id values are shared across layouts, but each lookup
            // searches only this root.
            CustomEditText etThreadMuteHour = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (etThreadMuteHour != null) {
                id = R.id.ivAddAttachment;
                // Cast to AppCompatImageView, so the view with this id must be that class or a
                // subclass, or a ClassCastException is thrown instead of the missing-view error.
                AppCompatImageView ivAddAttachment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivAddAttachment != null) {
                    id = R.id.rlFooter;
                    RelativeLayout rlFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rlFooter != null) {
                        id = R.id.rlHeader;
                        RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rlHeader != null) {
                            id = R.id.rlPastPrescriptionContainer;
                            RelativeLayout rlPastPrescriptionContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rlPastPrescriptionContainer != null) {
                                id = R.id.rlPopUpView;
                                RelativeLayout rlPopUpView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (rlPopUpView != null) {
                                    id = R.id.tvCancel;
                                    CustomTextView tvCancel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvCancel != null) {
                                        id = R.id.tvChooseFile;
                                        CustomTextView tvChooseFile = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvChooseFile != null) {
                                            id = R.id.tvPopupTitle;
                                            CustomTextView tvPopupTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvPopupTitle != null) {
                                                id = R.id.tvTagDetails;
                                                CustomTextView tvTagDetails = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvTagDetails != null) {
                                                    id = R.id.tvUpload;
                                                    CustomTextView tvUpload = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvUpload != null) {
                                                        id = R.id.vCenter;
                                                        // Kept as a plain View with no cast, so any view
                                                        // type with this id satisfies the check.
                                                        View vCenter = ViewBindings.findChildViewById(rootView, id);
                                                        if (vCenter != null) {
                                                            // The root is cast to NestedScrollView, so the
                                                            // layout's root element must be of that type.
                                                            return new DialogStatusUploadImageBinding((NestedScrollView) rootView, etThreadMuteHour, ivAddAttachment, rlFooter, rlHeader, rlPastPrescriptionContainer, rlPopUpView, tvCancel, tvChooseFile, tvPopupTitle, tvTagDetails, tvUpload, vCenter);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null, because the fully matched path returns inside
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
