package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomTextView;

/**
 * A view binding for the dialog_thread_mute_hour.xml layout.
 */
public final class DialogThreadMuteHourBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    private final NestedScrollView rootView;

    /**
     * The "etThreadMuteHour" edit text.
     */
    public final CustomEditText etThreadMuteHour;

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
     * The "toolbar_title" text view.
     */
    public final CustomTextView toolbarTitle;

    /**
     * The "tvCancel" text view.
     */
    public final CustomTextView tvCancel;

    /**
     * The "tvMute" text view.
     */
    public final CustomTextView tvMute;

    /**
     * The "tvTagDetails" text view.
     */
    public final CustomTextView tvTagDetails;

    /**
     * The "vCenter" view.
     */
    public final View vCenter;

    /**
     * Constructor for the `DialogThreadMuteHourBinding` class.
     *
     * @param rootView                    The root view of the inflated layout.
     * @param etThreadMuteHour            A `CustomEditText` object representing the "etThreadMuteHour" view.
     * @param rlFooter                    A `RelativeLayout` object representing the "rlFooter" view.
     * @param rlHeader                    A `RelativeLayout` object representing the "rlHeader" view.
     * @param rlPastPrescriptionContainer A `RelativeLayout` object representing the "rlPastPrescriptionContainer" view.
     * @param rlPopUpView                 A `RelativeLayout` object representing the "rlPopUpView" view.
     * @param toolbarTitle                A `CustomTextView` object representing the "toolbar_title" view.
     * @param tvCancel                    A `CustomTextView` object representing the "tvCancel" view.
     * @param tvMute                      A `CustomTextView` object representing the "tvMute" view.
     * @param tvTagDetails                A `CustomTextView` object representing the "tvTagDetails" view.
     * @param vCenter                     A `View` object representing the "vCenter" view.
     */
    private DialogThreadMuteHourBinding(NestedScrollView rootView, CustomEditText etThreadMuteHour, RelativeLayout rlFooter, RelativeLayout rlHeader, RelativeLayout rlPastPrescriptionContainer, RelativeLayout rlPopUpView, CustomTextView toolbarTitle, CustomTextView tvCancel, CustomTextView tvMute, CustomTextView tvTagDetails, View vCenter) {
        // Called only from bind after all ten child views were found, so no field is null.
        this.rootView = rootView;
        this.etThreadMuteHour = etThreadMuteHour;
        this.rlFooter = rlFooter;
        this.rlHeader = rlHeader;
        this.rlPastPrescriptionContainer = rlPastPrescriptionContainer;
        this.rlPopUpView = rlPopUpView;
        this.toolbarTitle = toolbarTitle;
        this.tvCancel = tvCancel;
        this.tvMute = tvMute;
        this.tvTagDetails = tvTagDetails;
        this.vCenter = vCenter;
    }

    @Override
    public @NonNull NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate a `DialogThreadMuteHourBinding` object from a `LayoutInflater`.
     *
     * @param inflater The `LayoutInflater` to use to inflate the layout.
     * @return A `DialogThreadMuteHourBinding` object representing the inflated layout.
     */
    public static DialogThreadMuteHourBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a `DialogThreadMuteHourBinding` object from a `LayoutInflater`.
     *
     * @param inflater The `LayoutInflater` to use to inflate the layout.
     * @param root     The parent view group of the layout.
     * @param attach   Whether to attach the inflated layout to the parent view group.
     * @return A `DialogThreadMuteHourBinding` object representing the inflated layout.
     */
    public static DialogThreadMuteHourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // The layout is inflated detached whether or not root is given. The parent only
        // contributes layout params, and attaching happens in the step below.
        View root2 = inflater.inflate(R.layout.dialog_thread_mute_hour, root, false);
        if (attach) {
            // When attach is true, root must be non-null, or addView throws a
            // NullPointerException.
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Binds the views of an inflated dialog_thread_mute_hour layout.
     *
     * @param rootView The root view of the inflated layout.
     * @return A `DialogThreadMuteHourBinding` object for the layout.
     * @throws NullPointerException if a required view is missing.
     */
    public static DialogThreadMuteHourBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so the exception below names the first view
        // that was not found.
        int id;
        // None of the nested checks breaks out of this label. A null lookup skips the rest and
        // drops through to the throw after the block.
        missingId:
        {
            id = R.id.etThreadMuteHour;
            CustomEditText etThreadMuteHour = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (etThreadMuteHour != null) {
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
                                // The layout id is toolbar_title, while the field is named
                                // toolbarTitle. The exception message uses the resource name, so
                                // it reports toolbar_title.
                                id = R.id.toolbar_title;
                                CustomTextView toolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                if (toolbarTitle != null) {
                                    id = R.id.tvCancel;
                                    CustomTextView tvCancel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvCancel != null) {
                                        id = R.id.tvMute;
                                        CustomTextView tvMute = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvMute != null) {
                                            id = R.id.tvTagDetails;
                                            CustomTextView tvTagDetails = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTagDetails != null) {
                                                id = R.id.vCenter;
                                                // Not cast, so any view type with id vCenter passes.
                                                // Only a missing view fails this check.
                                                View vCenter = ViewBindings.findChildViewById(rootView, id);
                                                if (vCenter != null) {
                                                    // The root is cast to NestedScrollView, so a layout
                                                    // whose root element is another type fails here with
                                                    // ClassCastException.
                                                    return new DialogThreadMuteHourBinding((NestedScrollView) rootView, etThreadMuteHour, rlFooter, rlHeader, rlPastPrescriptionContainer, rlPopUpView, toolbarTitle, tvCancel, tvMute, tvTagDetails, vCenter);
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
        // getResourceName turns the last attempted id into its full resource name for the message,
        // so a missing view is reported by name, not by its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
