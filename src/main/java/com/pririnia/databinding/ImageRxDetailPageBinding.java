/*
 * Holds typed references to the views of the image_rx_detail_page layout, so callers can reach
 * them without looking each one up again. A caller gets an instance from inflate, which builds the
 * view tree from that layout resource and then binds it, or from bind, which takes a tree that
 * already exists. bind finds each required view by id under the root and wraps two included
 * sub-layouts in their own binding objects. It then passes everything to the private constructor,
 * which stores each reference in a final field. If any id is absent, bind stops at the first one
 * and throws a NullPointerException naming it, so a binding that bind returns never has a null
 * field.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.SpinnerReselect;
import com.pririnia.view.composeview.ComposeChipsView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * The class is final and every field is final, so the set of referenced views is fixed once bind
 * returns.
 */
public final class ImageRxDetailPageBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. bind casts the root to
     * RelativeLayout, so the layout's top element must be a RelativeLayout, or binding fails with
     * ClassCastException. The same object is also stored in rlLabDetailView.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * These two CustomButton fields, and tvResetSTAT further down, are filled from ids with the
     * same names. The declared type is enforced by an implicit cast when bind assigns each lookup
     * result, so a view of another class under that id throws ClassCastException instead of taking
     * the missing-view path.
     */
    @NonNull
    public final CustomButton btnSelectImageRxCategoryStudy;

    @NonNull
    public final CustomButton btnSubmitRequestRx;

    /**
     * Checkbox fields, like every field here, are public final references filled once by bind.
     * They expose the widgets themselves, so callers read or change checked state through them
     * directly, and nothing in this class can swap in a different widget later.
     */
    @NonNull
    public final AppCompatCheckBox cbBillInstitution;

    @NonNull
    public final AppCompatCheckBox cbBillNA;

    @NonNull
    public final AppCompatCheckBox cbBillOrderingProvider;

    @NonNull
    public final AppCompatCheckBox cbBillPatient;

    @NonNull
    public final AppCompatCheckBox cbBillSameAsOwner;

    @NonNull
    public final AppCompatCheckBox cbIncludePatient;

    @NonNull
    public final AppCompatCheckBox cbSendOrderingProvider;

    @NonNull
    public final AppCompatCheckBox cbSendOther;

    @NonNull
    public final AppCompatCheckBox cbSendPatient;

    @NonNull
    public final AppCompatCheckBox cbShipInstitution;

    @NonNull
    public final AppCompatCheckBox cbShipNA;

    @NonNull
    public final AppCompatCheckBox cbShipOrderingProvider;

    @NonNull
    public final AppCompatCheckBox cbShipPatient;

    @NonNull
    public final AppCompatCheckBox cbShipSameAsOwner;

    /**
     * Both chip views are of the custom ComposeChipsView type. The binding only stores them, and
     * anything they display is handled by that class, not here.
     */
    @NonNull
    public final ComposeChipsView chipViewOther;

    @NonNull
    public final ComposeChipsView chipViewProvider;

    /**
     * Typed as plain View, so the binding offers only View methods for it and accepts a view of
     * any class under this id.
     */
    @NonNull
    public final View dividerViewProvider;

    /**
     * The bill address fields mix CustomEditText with CustomClearableEditText, which is used for
     * the two address lines. Each field's declared type must match the class the layout uses for
     * that id, or the cast in bind fails.
     */
    @NonNull
    public final CustomEditText edtBillAddressCity;

    @NonNull
    public final CustomEditText edtBillAddressCountry;

    @NonNull
    public final CustomEditText edtBillAddressCounty;

    @NonNull
    public final CustomClearableEditText edtBillAddressLine1;

    @NonNull
    public final CustomClearableEditText edtBillAddressLine2;

    @NonNull
    public final CustomEditText edtBillAddressState;

    @NonNull
    public final CustomEditText edtBillAddressZip;

    /**
     * The business fields follow the same split: the two address lines are CustomClearableEditText
     * and the other business fields are CustomEditText.
     */
    @NonNull
    public final CustomClearableEditText edtBusinessAddressLine1;

    @NonNull
    public final CustomClearableEditText edtBusinessAddressLine2;

    @NonNull
    public final CustomEditText edtBusinessCity;

    @NonNull
    public final CustomEditText edtBusinessName;

    @NonNull
    public final CustomEditText edtBusinessZipCode;

    @NonNull
    public final CustomEditText edtDeaNumber;

    @NonNull
    public final CustomEditText edtLicenceNumber;

    @NonNull
    public final CustomEditText edtNpi;

    @NonNull
    public final CustomEditText edtOtherFirstName;

    @NonNull
    public final CustomEditText edtOtherLastName;

    @NonNull
    public final CustomEditText edtProviderFirstName;

    @NonNull
    public final CustomEditText edtProviderLastName;

    /**
     * The ship address fields repeat the bill address pattern with their own ids. Each id is a
     * separate resource, so the layout must give the bill and ship views distinct ids for each
     * lookup to find its own view.
     */
    @NonNull
    public final CustomEditText edtShipAddressCity;

    @NonNull
    public final CustomEditText edtShipAddressCountry;

    @NonNull
    public final CustomEditText edtShipAddressCounty;

    @NonNull
    public final CustomClearableEditText edtShipAddressLine1;

    @NonNull
    public final CustomClearableEditText edtShipAddressLine2;

    @NonNull
    public final CustomEditText edtShipAddressState;

    @NonNull
    public final CustomEditText edtShipAddressZip;

    /**
     * The et-prefixed fields, like the edt-prefixed ones, are all CustomEditText. The prefix has
     * no effect on how they are found or typed.
     */
    @NonNull
    public final CustomEditText etAdditionalNotes;

    @NonNull
    public final CustomEditText etCallTo;

    @NonNull
    public final CustomEditText etFaxTo;

    @NonNull
    public final CustomEditText etIcdCodes;

    @NonNull
    public final CustomEditText etOtherUserNameEmail;

    @NonNull
    public final CustomEditText etPageTo;

    /**
     * Image views are bound as AppCompatImageView. A view under these ids whose class is neither
     * AppCompatImageView nor a subclass fails the cast in bind.
     */
    @NonNull
    public final AppCompatImageView ivDownArrow;

    @NonNull
    public final AppCompatImageView ivDownPrArrow;

    @NonNull
    public final AppCompatImageView ivEditPolicy;

    /**
     * Both label fields are CustomTextView references. The binding holds the widgets, not their
     * text, so any text shown is whatever the layout or later callers set.
     */
    @NonNull
    public final CustomTextView labelOnbehalf;

    @NonNull
    public final CustomTextView labelTo;

    /**
     * Holds the binding object of an included sub-layout rather than a view. The views inside that
     * sub-layout are reached through this object's own fields.
     */
    @NonNull
    public final ViewCommonMedicationListBinding layoutCommonMedicationList;

    /**
     * Like layoutCommonMedicationList, this field holds a nested binding object built by its
     * class's bind, not the raw view found under this id.
     */
    @NonNull
    public final ViewPatientInfoBinding layoutPatientInfo;

    /**
     * LinearLayout containers. Each one is required, so removing any of them from the layout makes
     * bind throw, even one that only groups other required views.
     */
    @NonNull
    public final LinearLayout llBillAddress;

    @NonNull
    public final LinearLayout llBillAddressCity;

    @NonNull
    public final LinearLayout llBillAddressCityCountry;

    @NonNull
    public final LinearLayout llBillAddressCountry;

    @NonNull
    public final LinearLayout llBillAddressCounty;

    @NonNull
    public final LinearLayout llBillAddressState;

    @NonNull
    public final LinearLayout llBillAddressStateCounty;

    @NonNull
    public final LinearLayout llBillAddressZip;

    @NonNull
    public final LinearLayout llBillInsurance;

    @NonNull
    public final LinearLayout llCallTo;

    @NonNull
    public final LinearLayout llDea;

    @NonNull
    public final LinearLayout llDiagnosesSignsSymptoms;

    @NonNull
    public final LinearLayout llFaxTo;

    @NonNull
    public final LinearLayout llHeaderRx;

    @NonNull
    public final LinearLayout llHumanRxInfo;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llMedication;

    @NonNull
    public final LinearLayout llNpi;

    @NonNull
    public final LinearLayout llOrderingProvider;

    @NonNull
    public final LinearLayout llOtherFirstLastName;

    @NonNull
    public final LinearLayout llPageTo;

    @NonNull
    public final LinearLayout llProviderDetailInfo;

    @NonNull
    public final LinearLayout llProviderInfo;

    @NonNull
    public final LinearLayout llSendResultTo;

    @NonNull
    public final LinearLayout llShipAddress;

    @NonNull
    public final LinearLayout llShipAddressCity;

    @NonNull
    public final LinearLayout llShipAddressCityCountry;

    @NonNull
    public final LinearLayout llShipAddressCountry;

    @NonNull
    public final LinearLayout llShipAddressCounty;

    @NonNull
    public final LinearLayout llShipAddressState;

    @NonNull
    public final LinearLayout llShipAddressStateCounty;

    @NonNull
    public final LinearLayout llShipAddressZip;

    @NonNull
    public final LinearLayout llShipBillAddress;

    @NonNull
    public final LinearLayout llStat;

    /**
     * The two radio buttons and their group are bound as separate fields. The binding keeps no
     * link between them, so which button is checked is read from the widgets themselves.
     */
    @NonNull
    public final CustomRadioButton rbBillInsuranceNo;

    @NonNull
    public final CustomRadioButton rbBillInsuranceYes;

    @NonNull
    public final RadioGroup rgBillInsurance;

    /**
     * Refers to the same RelativeLayout as rootView, because bind assigns the root to both.
     * Changes made through either field therefore affect one view.
     */
    @NonNull
    public final RelativeLayout rlLabDetailView;

    /**
     * These RelativeLayout fields, unlike rlLabDetailView, come from real id lookups below the
     * root, so each must exist as a descendant with its own id.
     */
    @NonNull
    public final RelativeLayout rlPharmacyDropdownView;

    @NonNull
    public final RelativeLayout rlProviderView;

    @NonNull
    public final RelativeLayout rlSelectPolicy;

    @NonNull
    public final RelativeLayout rlSendToOther;

    /**
     * The scroll view is bound like any other view. Views placed inside it are still found by
     * their own lookups, because the search covers the whole tree below the root.
     */
    @NonNull
    public final NestedScrollView scPharmacyDetail;

    /**
     * A plain AppCompatSpinner, unlike the two SpinnerReselect fields below. The two types are not
     * interchangeable for the cast in bind.
     */
    @NonNull
    public final AppCompatSpinner spBusinessState;

    /**
     * Although they share the sp prefix with the spinner fields, spCallTo, spFaxTo and spPageTo
     * are declared as CustomTextView. The views under these ids must therefore be CustomTextView
     * or a subclass.
     */
    @NonNull
    public final CustomTextView spCallTo;

    @NonNull
    public final CustomTextView spFaxTo;

    @NonNull
    public final CustomTextView spPageTo;

    /**
     * Both SpinnerReselect fields use the custom class. The cast in bind accepts that class or a
     * subclass, not a plain AppCompatSpinner.
     */
    @NonNull
    public final SpinnerReselect spSelectPolicy;

    @NonNull
    public final SpinnerReselect spSelectRxInfoType;

    /**
     * Most tv-prefixed fields are CustomTextView references. tvResetSTAT is the exception.
     */
    @NonNull
    public final CustomTextView tvHeaderProviderName;

    @NonNull
    public final CustomTextView tvLabelBillAddressCountry;

    @NonNull
    public final CustomTextView tvLabelBillAddressCounty;

    @NonNull
    public final CustomTextView tvLabelShipAddressCountry;

    @NonNull
    public final CustomTextView tvLabelShipAddressCounty;

    @NonNull
    public final CustomTextView tvPharmacyName;

    /**
     * Declared as CustomButton, so despite its tv prefix the view under this id must be a
     * CustomButton or a subclass.
     */
    @NonNull
    public final CustomButton tvResetSTAT;

    @NonNull
    public final CustomTextView tvSelectedCategoryTests;

    /**
     * The tvTag fields are all CustomTextView. Like every other field, each is required, and bind
     * fails if any is absent.
     */
    @NonNull
    public final CustomTextView tvTagAdditionalNotes;

    @NonNull
    public final CustomTextView tvTagBillAddressCity;

    @NonNull
    public final CustomTextView tvTagBillAddressState;

    @NonNull
    public final CustomTextView tvTagBillAddressZip;

    @NonNull
    public final CustomTextView tvTagBillToAddress;

    @NonNull
    public final CustomTextView tvTagCallTo;

    @NonNull
    public final CustomTextView tvTagFaxTo;

    @NonNull
    public final CustomTextView tvTagIcdCodes;

    @NonNull
    public final CustomTextView tvTagOtherFirstName;

    @NonNull
    public final CustomTextView tvTagOtherLastName;

    @NonNull
    public final CustomTextView tvTagOtherUsername;

    @NonNull
    public final CustomTextView tvTagPageTo;

    @NonNull
    public final CustomTextView tvTagSelectPolicy;

    @NonNull
    public final CustomTextView tvTagShipAddressCity;

    @NonNull
    public final CustomTextView tvTagShipAddressState;

    @NonNull
    public final CustomTextView tvTagShipAddressZip;

    @NonNull
    public final CustomTextView tvTagShipToAddress;

    private ImageRxDetailPageBinding(@NonNull RelativeLayout rootView,
                                     @NonNull CustomButton btnSelectImageRxCategoryStudy,
                                     @NonNull CustomButton btnSubmitRequestRx,
                                     @NonNull AppCompatCheckBox cbBillInstitution,
                                     @NonNull AppCompatCheckBox cbBillNA,
                                     @NonNull AppCompatCheckBox cbBillOrderingProvider,
                                     @NonNull AppCompatCheckBox cbBillPatient,
                                     @NonNull AppCompatCheckBox cbBillSameAsOwner,
                                     @NonNull AppCompatCheckBox cbIncludePatient,
                                     @NonNull AppCompatCheckBox cbSendOrderingProvider,
                                     @NonNull AppCompatCheckBox cbSendOther,
                                     @NonNull AppCompatCheckBox cbSendPatient,
                                     @NonNull AppCompatCheckBox cbShipInstitution,
                                     @NonNull AppCompatCheckBox cbShipNA,
                                     @NonNull AppCompatCheckBox cbShipOrderingProvider,
                                     @NonNull AppCompatCheckBox cbShipPatient,
                                     @NonNull AppCompatCheckBox cbShipSameAsOwner,
                                     @NonNull ComposeChipsView chipViewOther,
                                     @NonNull ComposeChipsView chipViewProvider,
                                     @NonNull View dividerViewProvider,
                                     @NonNull CustomEditText edtBillAddressCity,
                                     @NonNull CustomEditText edtBillAddressCountry,
                                     @NonNull CustomEditText edtBillAddressCounty,
                                     @NonNull CustomClearableEditText edtBillAddressLine1,
                                     @NonNull CustomClearableEditText edtBillAddressLine2,
                                     @NonNull CustomEditText edtBillAddressState,
                                     @NonNull CustomEditText edtBillAddressZip,
                                     @NonNull CustomClearableEditText edtBusinessAddressLine1,
                                     @NonNull CustomClearableEditText edtBusinessAddressLine2,
                                     @NonNull CustomEditText edtBusinessCity,
                                     @NonNull CustomEditText edtBusinessName,
                                     @NonNull CustomEditText edtBusinessZipCode,
                                     @NonNull CustomEditText edtDeaNumber,
                                     @NonNull CustomEditText edtLicenceNumber,
                                     @NonNull CustomEditText edtNpi,
                                     @NonNull CustomEditText edtOtherFirstName,
                                     @NonNull CustomEditText edtOtherLastName,
                                     @NonNull CustomEditText edtProviderFirstName,
                                     @NonNull CustomEditText edtProviderLastName,
                                     @NonNull CustomEditText edtShipAddressCity,
                                     @NonNull CustomEditText edtShipAddressCountry,
                                     @NonNull CustomEditText edtShipAddressCounty,
                                     @NonNull CustomClearableEditText edtShipAddressLine1,
                                     @NonNull CustomClearableEditText edtShipAddressLine2,
                                     @NonNull CustomEditText edtShipAddressState,
                                     @NonNull CustomEditText edtShipAddressZip,
                                     @NonNull CustomEditText etAdditionalNotes,
                                     @NonNull CustomEditText etCallTo,
                                     @NonNull CustomEditText etFaxTo,
                                     @NonNull CustomEditText etIcdCodes,
                                     @NonNull CustomEditText etOtherUserNameEmail,
                                     @NonNull CustomEditText etPageTo,
                                     @NonNull AppCompatImageView ivDownArrow,
                                     @NonNull AppCompatImageView ivDownPrArrow,
                                     @NonNull AppCompatImageView ivEditPolicy,
                                     @NonNull CustomTextView labelOnbehalf,
                                     @NonNull CustomTextView labelTo,
                                     @NonNull ViewCommonMedicationListBinding layoutCommonMedicationList,
                                     @NonNull ViewPatientInfoBinding layoutPatientInfo,
                                     @NonNull LinearLayout llBillAddress,
                                     @NonNull LinearLayout llBillAddressCity,
                                     @NonNull LinearLayout llBillAddressCityCountry,
                                     @NonNull LinearLayout llBillAddressCountry,
                                     @NonNull LinearLayout llBillAddressCounty,
                                     @NonNull LinearLayout llBillAddressState,
                                     @NonNull LinearLayout llBillAddressStateCounty,
                                     @NonNull LinearLayout llBillAddressZip,
                                     @NonNull LinearLayout llBillInsurance,
                                     @NonNull LinearLayout llCallTo,
                                     @NonNull LinearLayout llDea,
                                     @NonNull LinearLayout llDiagnosesSignsSymptoms,
                                     @NonNull LinearLayout llFaxTo,
                                     @NonNull LinearLayout llHeaderRx,
                                     @NonNull LinearLayout llHumanRxInfo,
                                     @NonNull LinearLayout llMain,
                                     @NonNull LinearLayout llMedication,
                                     @NonNull LinearLayout llNpi,
                                     @NonNull LinearLayout llOrderingProvider,
                                     @NonNull LinearLayout llOtherFirstLastName,
                                     @NonNull LinearLayout llPageTo,
                                     @NonNull LinearLayout llProviderDetailInfo,
                                     @NonNull LinearLayout llProviderInfo,
                                     @NonNull LinearLayout llSendResultTo,
                                     @NonNull LinearLayout llShipAddress,
                                     @NonNull LinearLayout llShipAddressCity,
                                     @NonNull LinearLayout llShipAddressCityCountry,
                                     @NonNull LinearLayout llShipAddressCountry,
                                     @NonNull LinearLayout llShipAddressCounty,
                                     @NonNull LinearLayout llShipAddressState,
                                     @NonNull LinearLayout llShipAddressStateCounty,
                                     @NonNull LinearLayout llShipAddressZip,
                                     @NonNull LinearLayout llShipBillAddress,
                                     @NonNull LinearLayout llStat,
                                     @NonNull CustomRadioButton rbBillInsuranceNo,
                                     @NonNull CustomRadioButton rbBillInsuranceYes,
                                     @NonNull RadioGroup rgBillInsurance,
                                     @NonNull RelativeLayout rlLabDetailView,
                                     @NonNull RelativeLayout rlPharmacyDropdownView,
                                     @NonNull RelativeLayout rlProviderView,
                                     @NonNull RelativeLayout rlSelectPolicy,
                                     @NonNull RelativeLayout rlSendToOther,
                                     @NonNull NestedScrollView scPharmacyDetail,
                                     @NonNull AppCompatSpinner spBusinessState,
                                     @NonNull CustomTextView spCallTo,
                                     @NonNull CustomTextView spFaxTo,
                                     @NonNull CustomTextView spPageTo,
                                     @NonNull SpinnerReselect spSelectPolicy,
                                     @NonNull SpinnerReselect spSelectRxInfoType,
                                     @NonNull CustomTextView tvHeaderProviderName,
                                     @NonNull CustomTextView tvLabelBillAddressCountry,
                                     @NonNull CustomTextView tvLabelBillAddressCounty,
                                     @NonNull CustomTextView tvLabelShipAddressCountry,
                                     @NonNull CustomTextView tvLabelShipAddressCounty,
                                     @NonNull CustomTextView tvPharmacyName,
                                     @NonNull CustomButton tvResetSTAT,
                                     @NonNull CustomTextView tvSelectedCategoryTests,
                                     @NonNull CustomTextView tvTagAdditionalNotes,
                                     @NonNull CustomTextView tvTagBillAddressCity,
                                     @NonNull CustomTextView tvTagBillAddressState,
                                     @NonNull CustomTextView tvTagBillAddressZip,
                                     @NonNull CustomTextView tvTagBillToAddress,
                                     @NonNull CustomTextView tvTagCallTo,
                                     @NonNull CustomTextView tvTagFaxTo,
                                     @NonNull CustomTextView tvTagIcdCodes,
                                     @NonNull CustomTextView tvTagOtherFirstName,
                                     @NonNull CustomTextView tvTagOtherLastName,
                                     @NonNull CustomTextView tvTagOtherUsername,
                                     @NonNull CustomTextView tvTagPageTo,
                                     @NonNull CustomTextView tvTagSelectPolicy,
                                     @NonNull CustomTextView tvTagShipAddressCity,
                                     @NonNull CustomTextView tvTagShipAddressState,
                                     @NonNull CustomTextView tvTagShipAddressZip,
                                     @NonNull CustomTextView tvTagShipToAddress) {
        // Assignments mirror the parameter list one to one, and every final field must be set here
        // for the class to compile. Adding a view therefore means adding a field, a parameter, an
        // assignment here and a lookup in bind, all together.
        this.rootView = rootView;
        this.btnSelectImageRxCategoryStudy = btnSelectImageRxCategoryStudy;
        this.btnSubmitRequestRx = btnSubmitRequestRx;
        this.cbBillInstitution = cbBillInstitution;
        this.cbBillNA = cbBillNA;
        this.cbBillOrderingProvider = cbBillOrderingProvider;
        this.cbBillPatient = cbBillPatient;
        this.cbBillSameAsOwner = cbBillSameAsOwner;
        this.cbIncludePatient = cbIncludePatient;
        this.cbSendOrderingProvider = cbSendOrderingProvider;
        this.cbSendOther = cbSendOther;
        this.cbSendPatient = cbSendPatient;
        this.cbShipInstitution = cbShipInstitution;
        this.cbShipNA = cbShipNA;
        this.cbShipOrderingProvider = cbShipOrderingProvider;
        this.cbShipPatient = cbShipPatient;
        this.cbShipSameAsOwner = cbShipSameAsOwner;
        this.chipViewOther = chipViewOther;
        this.chipViewProvider = chipViewProvider;
        this.dividerViewProvider = dividerViewProvider;
        this.edtBillAddressCity = edtBillAddressCity;
        this.edtBillAddressCountry = edtBillAddressCountry;
        this.edtBillAddressCounty = edtBillAddressCounty;
        this.edtBillAddressLine1 = edtBillAddressLine1;
        this.edtBillAddressLine2 = edtBillAddressLine2;
        this.edtBillAddressState = edtBillAddressState;
        this.edtBillAddressZip = edtBillAddressZip;
        this.edtBusinessAddressLine1 = edtBusinessAddressLine1;
        this.edtBusinessAddressLine2 = edtBusinessAddressLine2;
        this.edtBusinessCity = edtBusinessCity;
        this.edtBusinessName = edtBusinessName;
        this.edtBusinessZipCode = edtBusinessZipCode;
        this.edtDeaNumber = edtDeaNumber;
        this.edtLicenceNumber = edtLicenceNumber;
        this.edtNpi = edtNpi;
        this.edtOtherFirstName = edtOtherFirstName;
        this.edtOtherLastName = edtOtherLastName;
        this.edtProviderFirstName = edtProviderFirstName;
        this.edtProviderLastName = edtProviderLastName;
        this.edtShipAddressCity = edtShipAddressCity;
        this.edtShipAddressCountry = edtShipAddressCountry;
        this.edtShipAddressCounty = edtShipAddressCounty;
        this.edtShipAddressLine1 = edtShipAddressLine1;
        this.edtShipAddressLine2 = edtShipAddressLine2;
        this.edtShipAddressState = edtShipAddressState;
        this.edtShipAddressZip = edtShipAddressZip;
        this.etAdditionalNotes = etAdditionalNotes;
        this.etCallTo = etCallTo;
        this.etFaxTo = etFaxTo;
        this.etIcdCodes = etIcdCodes;
        this.etOtherUserNameEmail = etOtherUserNameEmail;
        this.etPageTo = etPageTo;
        this.ivDownArrow = ivDownArrow;
        this.ivDownPrArrow = ivDownPrArrow;
        this.ivEditPolicy = ivEditPolicy;
        this.labelOnbehalf = labelOnbehalf;
        this.labelTo = labelTo;
        // These two assignments store binding objects, not views. bind built them from the views
        // found under the include ids.
        this.layoutCommonMedicationList = layoutCommonMedicationList;
        this.layoutPatientInfo = layoutPatientInfo;
        this.llBillAddress = llBillAddress;
        this.llBillAddressCity = llBillAddressCity;
        this.llBillAddressCityCountry = llBillAddressCityCountry;
        this.llBillAddressCountry = llBillAddressCountry;
        this.llBillAddressCounty = llBillAddressCounty;
        this.llBillAddressState = llBillAddressState;
        this.llBillAddressStateCounty = llBillAddressStateCounty;
        this.llBillAddressZip = llBillAddressZip;
        this.llBillInsurance = llBillInsurance;
        this.llCallTo = llCallTo;
        this.llDea = llDea;
        this.llDiagnosesSignsSymptoms = llDiagnosesSignsSymptoms;
        this.llFaxTo = llFaxTo;
        this.llHeaderRx = llHeaderRx;
        this.llHumanRxInfo = llHumanRxInfo;
        this.llMain = llMain;
        this.llMedication = llMedication;
        this.llNpi = llNpi;
        this.llOrderingProvider = llOrderingProvider;
        this.llOtherFirstLastName = llOtherFirstLastName;
        this.llPageTo = llPageTo;
        this.llProviderDetailInfo = llProviderDetailInfo;
        this.llProviderInfo = llProviderInfo;
        this.llSendResultTo = llSendResultTo;
        this.llShipAddress = llShipAddress;
        this.llShipAddressCity = llShipAddressCity;
        this.llShipAddressCityCountry = llShipAddressCityCountry;
        this.llShipAddressCountry = llShipAddressCountry;
        this.llShipAddressCounty = llShipAddressCounty;
        this.llShipAddressState = llShipAddressState;
        this.llShipAddressStateCounty = llShipAddressStateCounty;
        this.llShipAddressZip = llShipAddressZip;
        this.llShipBillAddress = llShipBillAddress;
        this.llStat = llStat;
        this.rbBillInsuranceNo = rbBillInsuranceNo;
        this.rbBillInsuranceYes = rbBillInsuranceYes;
        this.rgBillInsurance = rgBillInsurance;
        // Receives the same cast root that is passed as rootView. Two fields name one view, and
        // neither can be reassigned.
        this.rlLabDetailView = rlLabDetailView;
        this.rlPharmacyDropdownView = rlPharmacyDropdownView;
        this.rlProviderView = rlProviderView;
        this.rlSelectPolicy = rlSelectPolicy;
        this.rlSendToOther = rlSendToOther;
        this.scPharmacyDetail = scPharmacyDetail;
        this.spBusinessState = spBusinessState;
        this.spCallTo = spCallTo;
        this.spFaxTo = spFaxTo;
        this.spPageTo = spPageTo;
        this.spSelectPolicy = spSelectPolicy;
        this.spSelectRxInfoType = spSelectRxInfoType;
        this.tvHeaderProviderName = tvHeaderProviderName;
        this.tvLabelBillAddressCountry = tvLabelBillAddressCountry;
        this.tvLabelBillAddressCounty = tvLabelBillAddressCounty;
        this.tvLabelShipAddressCountry = tvLabelShipAddressCountry;
        this.tvLabelShipAddressCounty = tvLabelShipAddressCounty;
        this.tvPharmacyName = tvPharmacyName;
        this.tvResetSTAT = tvResetSTAT;
        this.tvSelectedCategoryTests = tvSelectedCategoryTests;
        this.tvTagAdditionalNotes = tvTagAdditionalNotes;
        this.tvTagBillAddressCity = tvTagBillAddressCity;
        this.tvTagBillAddressState = tvTagBillAddressState;
        this.tvTagBillAddressZip = tvTagBillAddressZip;
        this.tvTagBillToAddress = tvTagBillToAddress;
        this.tvTagCallTo = tvTagCallTo;
        this.tvTagFaxTo = tvTagFaxTo;
        this.tvTagIcdCodes = tvTagIcdCodes;
        this.tvTagOtherFirstName = tvTagOtherFirstName;
        this.tvTagOtherLastName = tvTagOtherLastName;
        this.tvTagOtherUsername = tvTagOtherUsername;
        this.tvTagPageTo = tvTagPageTo;
        this.tvTagSelectPolicy = tvTagSelectPolicy;
        this.tvTagShipAddressCity = tvTagShipAddressCity;
        this.tvTagShipAddressState = tvTagShipAddressState;
        this.tvTagShipAddressZip = tvTagShipAddressZip;
        this.tvTagShipToAddress = tvTagShipToAddress;
    }

    /**
     * Returns the top of the tree this binding refers to, the same object that was passed to bind.
     * The RelativeLayout return type narrows the View result declared by ViewBinding, so callers
     * can use RelativeLayout methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent form: delegates with a null parent and attachToParent false, so the attach step
     * that dereferences parent is skipped. With no parent, the inflater creates no LayoutParams
     * from the root element's layout_* attributes, and the returned root is not attached to
     * anything.
     */
    @NonNull
    public static ImageRxDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree from R.layout.image_rx_detail_page and binds it. Precondition: parent must
     * be non-null whenever attachToParent is true, because the attach step calls parent.addView
     * directly.
     */
    @NonNull
    public static ImageRxDetailPageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false stops the inflater from attaching the view itself. A non-null parent is
        // still used to generate LayoutParams from the root element's layout_* attributes, so the
        // view is sized for that parent when it is added below.
        View root = inflater.inflate(R.layout.image_rx_detail_page, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If bind then throws for a missing id, the root
            // is already added to parent.
            parent.addView(root);
        }
        // Binding always starts from the inflated root, not from parent, whether or not the root
        // was attached.
        return bind(root);
    }

    /**
     * Finds each required view by id below rootView in a fixed order and builds the binding only
     * if all are found. For example, if the tree lacks a view with id cbBillNA but has every
     * earlier one, the check for cbBillNA breaks out of the block and skips the return.
     * getResourceName then turns R.id.cbBillNA into its full resource name ending in id/cbBillNA,
     * and the exception message names it. Every call repeats every search, so a caller keeps the
     * returned binding rather than binding the same tree again.
     */
    @NonNull
    public static ImageRxDetailPageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and can be read
        // after the block. It is assigned before every possible break, which Java's
        // definite-assignment rule needs for the read after the block.
        int id;
        // Every failed check breaks to this label. The only way out of the block without a break
        // is the return at its end, so the code after the block runs only when a view is missing.
        missingId:
        {
            // Each step assigns id first and then searches, so on a failure id names the view that
            // was searched for, not the one before it. findChildViewById searches the children of
            // rootView and their descendants, not rootView itself, and returns null when nothing
            // matches.
            id = R.id.btnSelectImageRxCategoryStudy;
            // The helper's generic result is cast implicitly to the declared type at this
            // assignment. A view of a different class under the same id throws ClassCastException
            // here instead of reaching the missing-id path.
            CustomButton btnSelectImageRxCategoryStudy = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectImageRxCategoryStudy == null) {
                break missingId;
            }

            // Checks run in this fixed sequence, so only the first absent id is reported. If both
            // btnSubmitRequestRx and tvTagPageTo were absent, the message would name
            // btnSubmitRequestRx, and tvTagPageTo would never be searched.
            id = R.id.btnSubmitRequestRx;
            CustomButton btnSubmitRequestRx = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitRequestRx == null) {
                break missingId;
            }

            // The checkbox lookups follow the same pattern. Each AppCompatCheckBox found is passed
            // unchanged to the constructor, and its checked state is neither read nor changed
            // here.
            id = R.id.cbBillInstitution;
            AppCompatCheckBox cbBillInstitution = ViewBindings.findChildViewById(rootView, id);
            if (cbBillInstitution == null) {
                break missingId;
            }

            id = R.id.cbBillNA;
            AppCompatCheckBox cbBillNA = ViewBindings.findChildViewById(rootView, id);
            if (cbBillNA == null) {
                break missingId;
            }

            id = R.id.cbBillOrderingProvider;
            AppCompatCheckBox cbBillOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (cbBillOrderingProvider == null) {
                break missingId;
            }

            id = R.id.cbBillPatient;
            AppCompatCheckBox cbBillPatient = ViewBindings.findChildViewById(rootView, id);
            if (cbBillPatient == null) {
                break missingId;
            }

            id = R.id.cbBillSameAsOwner;
            AppCompatCheckBox cbBillSameAsOwner = ViewBindings.findChildViewById(rootView, id);
            if (cbBillSameAsOwner == null) {
                break missingId;
            }

            id = R.id.cbIncludePatient;
            AppCompatCheckBox cbIncludePatient = ViewBindings.findChildViewById(rootView, id);
            if (cbIncludePatient == null) {
                break missingId;
            }

            id = R.id.cbSendOrderingProvider;
            AppCompatCheckBox cbSendOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (cbSendOrderingProvider == null) {
                break missingId;
            }

            id = R.id.cbSendOther;
            AppCompatCheckBox cbSendOther = ViewBindings.findChildViewById(rootView, id);
            if (cbSendOther == null) {
                break missingId;
            }

            id = R.id.cbSendPatient;
            AppCompatCheckBox cbSendPatient = ViewBindings.findChildViewById(rootView, id);
            if (cbSendPatient == null) {
                break missingId;
            }

            id = R.id.cbShipInstitution;
            AppCompatCheckBox cbShipInstitution = ViewBindings.findChildViewById(rootView, id);
            if (cbShipInstitution == null) {
                break missingId;
            }

            id = R.id.cbShipNA;
            AppCompatCheckBox cbShipNA = ViewBindings.findChildViewById(rootView, id);
            if (cbShipNA == null) {
                break missingId;
            }

            id = R.id.cbShipOrderingProvider;
            AppCompatCheckBox cbShipOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (cbShipOrderingProvider == null) {
                break missingId;
            }

            id = R.id.cbShipPatient;
            AppCompatCheckBox cbShipPatient = ViewBindings.findChildViewById(rootView, id);
            if (cbShipPatient == null) {
                break missingId;
            }

            // The binding holds the widget, not a snapshot of it, so callers read isChecked at the
            // moment they need the value rather than relying on the state at bind time.
            id = R.id.cbShipSameAsOwner;
            AppCompatCheckBox cbShipSameAsOwner = ViewBindings.findChildViewById(rootView, id);
            if (cbShipSameAsOwner == null) {
                break missingId;
            }

            // The lookup and the implicit cast need nothing from ComposeChipsView beyond it being
            // a View subclass carrying this id.
            id = R.id.chipViewOther;
            ComposeChipsView chipViewOther = ViewBindings.findChildViewById(rootView, id);
            if (chipViewOther == null) {
                break missingId;
            }

            id = R.id.chipViewProvider;
            ComposeChipsView chipViewProvider = ViewBindings.findChildViewById(rootView, id);
            if (chipViewProvider == null) {
                break missingId;
            }

            // Declared as plain View, so a view of any class under dividerViewProvider passes the
            // cast. Only its absence makes this check fail.
            id = R.id.dividerViewProvider;
            View dividerViewProvider = ViewBindings.findChildViewById(rootView, id);
            if (dividerViewProvider == null) {
                break missingId;
            }

            id = R.id.edtBillAddressCity;
            CustomEditText edtBillAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (edtBillAddressCity == null) {
                break missingId;
            }

            id = R.id.edtBillAddressCountry;
            CustomEditText edtBillAddressCountry = ViewBindings.findChildViewById(rootView, id);
            if (edtBillAddressCountry == null) {
                break missingId;
            }

            id = R.id.edtBillAddressCounty;
            CustomEditText edtBillAddressCounty = ViewBindings.findChildViewById(rootView, id);
            if (edtBillAddressCounty == null) {
                break missingId;
            }

            // The address lines use CustomClearableEditText while the neighbouring address views
            // use CustomEditText. Changing a view's class in the layout means changing the type in
            // this lookup, in the field and in the constructor parameter together.
            id = R.id.edtBillAddressLine1;
            CustomClearableEditText edtBillAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (edtBillAddressLine1 == null) {
                break missingId;
            }

            id = R.id.edtBillAddressLine2;
            CustomClearableEditText edtBillAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (edtBillAddressLine2 == null) {
                break missingId;
            }

            id = R.id.edtBillAddressState;
            CustomEditText edtBillAddressState = ViewBindings.findChildViewById(rootView, id);
            if (edtBillAddressState == null) {
                break missingId;
            }

            id = R.id.edtBillAddressZip;
            CustomEditText edtBillAddressZip = ViewBindings.findChildViewById(rootView, id);
            if (edtBillAddressZip == null) {
                break missingId;
            }

            // If two views in the tree shared this id, the search would return the first one
            // found, walking the root's children in order and searching each child's subtree depth
            // first.
            id = R.id.edtBusinessAddressLine1;
            CustomClearableEditText edtBusinessAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (edtBusinessAddressLine1 == null) {
                break missingId;
            }

            id = R.id.edtBusinessAddressLine2;
            CustomClearableEditText edtBusinessAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (edtBusinessAddressLine2 == null) {
                break missingId;
            }

            id = R.id.edtBusinessCity;
            CustomEditText edtBusinessCity = ViewBindings.findChildViewById(rootView, id);
            if (edtBusinessCity == null) {
                break missingId;
            }

            id = R.id.edtBusinessName;
            CustomEditText edtBusinessName = ViewBindings.findChildViewById(rootView, id);
            if (edtBusinessName == null) {
                break missingId;
            }

            id = R.id.edtBusinessZipCode;
            CustomEditText edtBusinessZipCode = ViewBindings.findChildViewById(rootView, id);
            if (edtBusinessZipCode == null) {
                break missingId;
            }

            id = R.id.edtDeaNumber;
            CustomEditText edtDeaNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtDeaNumber == null) {
                break missingId;
            }

            id = R.id.edtLicenceNumber;
            CustomEditText edtLicenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtLicenceNumber == null) {
                break missingId;
            }

            id = R.id.edtNpi;
            CustomEditText edtNpi = ViewBindings.findChildViewById(rootView, id);
            if (edtNpi == null) {
                break missingId;
            }

            id = R.id.edtOtherFirstName;
            CustomEditText edtOtherFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtOtherFirstName == null) {
                break missingId;
            }

            id = R.id.edtOtherLastName;
            CustomEditText edtOtherLastName = ViewBindings.findChildViewById(rootView, id);
            if (edtOtherLastName == null) {
                break missingId;
            }

            id = R.id.edtProviderFirstName;
            CustomEditText edtProviderFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtProviderFirstName == null) {
                break missingId;
            }

            id = R.id.edtProviderLastName;
            CustomEditText edtProviderLastName = ViewBindings.findChildViewById(rootView, id);
            if (edtProviderLastName == null) {
                break missingId;
            }

            id = R.id.edtShipAddressCity;
            CustomEditText edtShipAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (edtShipAddressCity == null) {
                break missingId;
            }

            id = R.id.edtShipAddressCountry;
            CustomEditText edtShipAddressCountry = ViewBindings.findChildViewById(rootView, id);
            if (edtShipAddressCountry == null) {
                break missingId;
            }

            id = R.id.edtShipAddressCounty;
            CustomEditText edtShipAddressCounty = ViewBindings.findChildViewById(rootView, id);
            if (edtShipAddressCounty == null) {
                break missingId;
            }

            id = R.id.edtShipAddressLine1;
            CustomClearableEditText edtShipAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (edtShipAddressLine1 == null) {
                break missingId;
            }

            id = R.id.edtShipAddressLine2;
            CustomClearableEditText edtShipAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (edtShipAddressLine2 == null) {
                break missingId;
            }

            id = R.id.edtShipAddressState;
            CustomEditText edtShipAddressState = ViewBindings.findChildViewById(rootView, id);
            if (edtShipAddressState == null) {
                break missingId;
            }

            id = R.id.edtShipAddressZip;
            CustomEditText edtShipAddressZip = ViewBindings.findChildViewById(rootView, id);
            if (edtShipAddressZip == null) {
                break missingId;
            }

            // Only the widget is captured; its text is not read. Any content shown comes from the
            // layout or from later callers.
            id = R.id.etAdditionalNotes;
            CustomEditText etAdditionalNotes = ViewBindings.findChildViewById(rootView, id);
            if (etAdditionalNotes == null) {
                break missingId;
            }

            id = R.id.etCallTo;
            CustomEditText etCallTo = ViewBindings.findChildViewById(rootView, id);
            if (etCallTo == null) {
                break missingId;
            }

            id = R.id.etFaxTo;
            CustomEditText etFaxTo = ViewBindings.findChildViewById(rootView, id);
            if (etFaxTo == null) {
                break missingId;
            }

            id = R.id.etIcdCodes;
            CustomEditText etIcdCodes = ViewBindings.findChildViewById(rootView, id);
            if (etIcdCodes == null) {
                break missingId;
            }

            id = R.id.etOtherUserNameEmail;
            CustomEditText etOtherUserNameEmail = ViewBindings.findChildViewById(rootView, id);
            if (etOtherUserNameEmail == null) {
                break missingId;
            }

            id = R.id.etPageTo;
            CustomEditText etPageTo = ViewBindings.findChildViewById(rootView, id);
            if (etPageTo == null) {
                break missingId;
            }

            // The image view lookups need the class under each id to be AppCompatImageView or a
            // subclass for the implicit cast to succeed.
            id = R.id.ivDownArrow;
            AppCompatImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDownArrow == null) {
                break missingId;
            }

            id = R.id.ivDownPrArrow;
            AppCompatImageView ivDownPrArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDownPrArrow == null) {
                break missingId;
            }

            id = R.id.ivEditPolicy;
            AppCompatImageView ivEditPolicy = ViewBindings.findChildViewById(rootView, id);
            if (ivEditPolicy == null) {
                break missingId;
            }

            // The label lookups are like the other text views. A view is found whether it is
            // visible, invisible or gone, because id lookup ignores visibility.
            id = R.id.labelOnbehalf;
            CustomTextView labelOnbehalf = ViewBindings.findChildViewById(rootView, id);
            if (labelOnbehalf == null) {
                break missingId;
            }

            id = R.id.labelTo;
            CustomTextView labelTo = ViewBindings.findChildViewById(rootView, id);
            if (labelTo == null) {
                break missingId;
            }

            // Included sub-layout: the view under this id is found as a plain View, and only its
            // presence is checked here. The views inside it are handled on the next step by
            // ViewCommonMedicationListBinding.bind.
            id = R.id.layoutCommonMedicationList;
            View layoutCommonMedicationList = ViewBindings.findChildViewById(rootView, id);
            if (layoutCommonMedicationList == null) {
                break missingId;
            }
            // The nested bind runs before any later id is checked, so an exception thrown inside
            // it leaves this method at this point, ahead of any missing id further down. On
            // success, the constructor receives this binding object rather than the view.
            ViewCommonMedicationListBinding binding_layoutCommonMedicationList = ViewCommonMedicationListBinding.bind(layoutCommonMedicationList);

            id = R.id.layoutPatientInfo;
            View layoutPatientInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPatientInfo == null) {
                break missingId;
            }
            // Same two-step handling as the medication list include. This nested bind runs only
            // after every lookup above it has succeeded, including the medication list's nested
            // bind.
            ViewPatientInfoBinding binding_layoutPatientInfo = ViewPatientInfoBinding.bind(layoutPatientInfo);

            // The LinearLayout lookups are required containers. Finding a container does not bind
            // its children; each child needed by the binding has its own lookup from rootView.
            id = R.id.llBillAddress;
            LinearLayout llBillAddress = ViewBindings.findChildViewById(rootView, id);
            if (llBillAddress == null) {
                break missingId;
            }

            id = R.id.llBillAddressCity;
            LinearLayout llBillAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (llBillAddressCity == null) {
                break missingId;
            }

            id = R.id.llBillAddressCityCountry;
            LinearLayout llBillAddressCityCountry = ViewBindings.findChildViewById(rootView, id);
            if (llBillAddressCityCountry == null) {
                break missingId;
            }

            id = R.id.llBillAddressCountry;
            LinearLayout llBillAddressCountry = ViewBindings.findChildViewById(rootView, id);
            if (llBillAddressCountry == null) {
                break missingId;
            }

            id = R.id.llBillAddressCounty;
            LinearLayout llBillAddressCounty = ViewBindings.findChildViewById(rootView, id);
            if (llBillAddressCounty == null) {
                break missingId;
            }

            id = R.id.llBillAddressState;
            LinearLayout llBillAddressState = ViewBindings.findChildViewById(rootView, id);
            if (llBillAddressState == null) {
                break missingId;
            }

            id = R.id.llBillAddressStateCounty;
            LinearLayout llBillAddressStateCounty = ViewBindings.findChildViewById(rootView, id);
            if (llBillAddressStateCounty == null) {
                break missingId;
            }

            id = R.id.llBillAddressZip;
            LinearLayout llBillAddressZip = ViewBindings.findChildViewById(rootView, id);
            if (llBillAddressZip == null) {
                break missingId;
            }

            // Container visibility is not touched during binding. A container hidden by the layout
            // is still found and stored, and it stays hidden until a caller changes it.
            id = R.id.llBillInsurance;
            LinearLayout llBillInsurance = ViewBindings.findChildViewById(rootView, id);
            if (llBillInsurance == null) {
                break missingId;
            }

            id = R.id.llCallTo;
            LinearLayout llCallTo = ViewBindings.findChildViewById(rootView, id);
            if (llCallTo == null) {
                break missingId;
            }

            id = R.id.llDea;
            LinearLayout llDea = ViewBindings.findChildViewById(rootView, id);
            if (llDea == null) {
                break missingId;
            }

            id = R.id.llDiagnosesSignsSymptoms;
            LinearLayout llDiagnosesSignsSymptoms = ViewBindings.findChildViewById(rootView, id);
            if (llDiagnosesSignsSymptoms == null) {
                break missingId;
            }

            id = R.id.llFaxTo;
            LinearLayout llFaxTo = ViewBindings.findChildViewById(rootView, id);
            if (llFaxTo == null) {
                break missingId;
            }

            id = R.id.llHeaderRx;
            LinearLayout llHeaderRx = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderRx == null) {
                break missingId;
            }

            id = R.id.llHumanRxInfo;
            LinearLayout llHumanRxInfo = ViewBindings.findChildViewById(rootView, id);
            if (llHumanRxInfo == null) {
                break missingId;
            }

            // A view nested deep inside llMain is still found by its own id, because the search
            // covers every level below the root regardless of nesting.
            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.llMedication;
            LinearLayout llMedication = ViewBindings.findChildViewById(rootView, id);
            if (llMedication == null) {
                break missingId;
            }

            id = R.id.llNpi;
            LinearLayout llNpi = ViewBindings.findChildViewById(rootView, id);
            if (llNpi == null) {
                break missingId;
            }

            id = R.id.llOrderingProvider;
            LinearLayout llOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (llOrderingProvider == null) {
                break missingId;
            }

            id = R.id.llOtherFirstLastName;
            LinearLayout llOtherFirstLastName = ViewBindings.findChildViewById(rootView, id);
            if (llOtherFirstLastName == null) {
                break missingId;
            }

            id = R.id.llPageTo;
            LinearLayout llPageTo = ViewBindings.findChildViewById(rootView, id);
            if (llPageTo == null) {
                break missingId;
            }

            id = R.id.llProviderDetailInfo;
            LinearLayout llProviderDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (llProviderDetailInfo == null) {
                break missingId;
            }

            id = R.id.llProviderInfo;
            LinearLayout llProviderInfo = ViewBindings.findChildViewById(rootView, id);
            if (llProviderInfo == null) {
                break missingId;
            }

            // Each container lookup is independent of the others. Whether one is present has no
            // effect on how the next is searched.
            id = R.id.llSendResultTo;
            LinearLayout llSendResultTo = ViewBindings.findChildViewById(rootView, id);
            if (llSendResultTo == null) {
                break missingId;
            }

            id = R.id.llShipAddress;
            LinearLayout llShipAddress = ViewBindings.findChildViewById(rootView, id);
            if (llShipAddress == null) {
                break missingId;
            }

            id = R.id.llShipAddressCity;
            LinearLayout llShipAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (llShipAddressCity == null) {
                break missingId;
            }

            id = R.id.llShipAddressCityCountry;
            LinearLayout llShipAddressCityCountry = ViewBindings.findChildViewById(rootView, id);
            if (llShipAddressCityCountry == null) {
                break missingId;
            }

            id = R.id.llShipAddressCountry;
            LinearLayout llShipAddressCountry = ViewBindings.findChildViewById(rootView, id);
            if (llShipAddressCountry == null) {
                break missingId;
            }

            id = R.id.llShipAddressCounty;
            LinearLayout llShipAddressCounty = ViewBindings.findChildViewById(rootView, id);
            if (llShipAddressCounty == null) {
                break missingId;
            }

            id = R.id.llShipAddressState;
            LinearLayout llShipAddressState = ViewBindings.findChildViewById(rootView, id);
            if (llShipAddressState == null) {
                break missingId;
            }

            id = R.id.llShipAddressStateCounty;
            LinearLayout llShipAddressStateCounty = ViewBindings.findChildViewById(rootView, id);
            if (llShipAddressStateCounty == null) {
                break missingId;
            }

            id = R.id.llShipAddressZip;
            LinearLayout llShipAddressZip = ViewBindings.findChildViewById(rootView, id);
            if (llShipAddressZip == null) {
                break missingId;
            }

            id = R.id.llShipBillAddress;
            LinearLayout llShipBillAddress = ViewBindings.findChildViewById(rootView, id);
            if (llShipBillAddress == null) {
                break missingId;
            }

            // Last of the LinearLayout lookups. From here the sequence moves to the radio widgets,
            // and failures are still reported by the id assigned just before the failing search.
            id = R.id.llStat;
            LinearLayout llStat = ViewBindings.findChildViewById(rootView, id);
            if (llStat == null) {
                break missingId;
            }

            // The radio buttons are checked before their RadioGroup. This order matters only for
            // which id is reported when several are absent, since each search starts again from
            // rootView.
            id = R.id.rbBillInsuranceNo;
            CustomRadioButton rbBillInsuranceNo = ViewBindings.findChildViewById(rootView, id);
            if (rbBillInsuranceNo == null) {
                break missingId;
            }

            id = R.id.rbBillInsuranceYes;
            CustomRadioButton rbBillInsuranceYes = ViewBindings.findChildViewById(rootView, id);
            if (rbBillInsuranceYes == null) {
                break missingId;
            }

            id = R.id.rgBillInsurance;
            RadioGroup rgBillInsurance = ViewBindings.findChildViewById(rootView, id);
            if (rgBillInsurance == null) {
                break missingId;
            }

            // Not looked up: this field is the root itself, cast to RelativeLayout. No null check
            // is needed because rootView is a required parameter. The cast throws
            // ClassCastException if the root is not a RelativeLayout, before any later lookup
            // runs. id is not reassigned here and still holds R.id.rgBillInsurance, which is
            // harmless because the next step assigns id before any break can occur.
            RelativeLayout rlLabDetailView = (RelativeLayout) rootView;

            id = R.id.rlPharmacyDropdownView;
            RelativeLayout rlPharmacyDropdownView = ViewBindings.findChildViewById(rootView, id);
            if (rlPharmacyDropdownView == null) {
                break missingId;
            }

            // The remaining RelativeLayout lookups search below the root like every other view and
            // must each find a RelativeLayout or a subclass.
            id = R.id.rlProviderView;
            RelativeLayout rlProviderView = ViewBindings.findChildViewById(rootView, id);
            if (rlProviderView == null) {
                break missingId;
            }

            id = R.id.rlSelectPolicy;
            RelativeLayout rlSelectPolicy = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectPolicy == null) {
                break missingId;
            }

            id = R.id.rlSendToOther;
            RelativeLayout rlSendToOther = ViewBindings.findChildViewById(rootView, id);
            if (rlSendToOther == null) {
                break missingId;
            }

            // The NestedScrollView lookup is like the others. The views inside it were or will be
            // found by their own lookups from rootView.
            id = R.id.scPharmacyDetail;
            NestedScrollView scPharmacyDetail = ViewBindings.findChildViewById(rootView, id);
            if (scPharmacyDetail == null) {
                break missingId;
            }

            // AppCompatSpinner is expected here. A SpinnerReselect under this id would pass the
            // cast only if that class extends AppCompatSpinner.
            id = R.id.spBusinessState;
            AppCompatSpinner spBusinessState = ViewBindings.findChildViewById(rootView, id);
            if (spBusinessState == null) {
                break missingId;
            }

            // spCallTo, spFaxTo and spPageTo are declared as CustomTextView, unlike
            // spBusinessState above and spSelectPolicy below, so the cast expects a text view
            // under each of these ids.
            id = R.id.spCallTo;
            CustomTextView spCallTo = ViewBindings.findChildViewById(rootView, id);
            if (spCallTo == null) {
                break missingId;
            }

            id = R.id.spFaxTo;
            CustomTextView spFaxTo = ViewBindings.findChildViewById(rootView, id);
            if (spFaxTo == null) {
                break missingId;
            }

            id = R.id.spPageTo;
            CustomTextView spPageTo = ViewBindings.findChildViewById(rootView, id);
            if (spPageTo == null) {
                break missingId;
            }

            // The cast checks for SpinnerReselect or a subclass. An AppCompatSpinner that is not a
            // SpinnerReselect under this id throws ClassCastException here.
            id = R.id.spSelectPolicy;
            SpinnerReselect spSelectPolicy = ViewBindings.findChildViewById(rootView, id);
            if (spSelectPolicy == null) {
                break missingId;
            }

            id = R.id.spSelectRxInfoType;
            SpinnerReselect spSelectRxInfoType = ViewBindings.findChildViewById(rootView, id);
            if (spSelectRxInfoType == null) {
                break missingId;
            }

            // Header and label text views are bound as widgets only. Their text is not read during
            // binding.
            id = R.id.tvHeaderProviderName;
            CustomTextView tvHeaderProviderName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderProviderName == null) {
                break missingId;
            }

            id = R.id.tvLabelBillAddressCountry;
            CustomTextView tvLabelBillAddressCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelBillAddressCountry == null) {
                break missingId;
            }

            id = R.id.tvLabelBillAddressCounty;
            CustomTextView tvLabelBillAddressCounty = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelBillAddressCounty == null) {
                break missingId;
            }

            id = R.id.tvLabelShipAddressCountry;
            CustomTextView tvLabelShipAddressCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelShipAddressCountry == null) {
                break missingId;
            }

            id = R.id.tvLabelShipAddressCounty;
            CustomTextView tvLabelShipAddressCounty = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelShipAddressCounty == null) {
                break missingId;
            }

            id = R.id.tvPharmacyName;
            CustomTextView tvPharmacyName = ViewBindings.findChildViewById(rootView, id);
            if (tvPharmacyName == null) {
                break missingId;
            }

            // The cast here expects CustomButton, so a CustomTextView under tvResetSTAT would
            // throw ClassCastException even though its neighbours are text views.
            id = R.id.tvResetSTAT;
            CustomButton tvResetSTAT = ViewBindings.findChildViewById(rootView, id);
            if (tvResetSTAT == null) {
                break missingId;
            }

            id = R.id.tvSelectedCategoryTests;
            CustomTextView tvSelectedCategoryTests = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCategoryTests == null) {
                break missingId;
            }

            // The tvTag lookups, like all those before them, check only presence and class.
            // Content, visibility and enabled state are left as the layout defined them.
            id = R.id.tvTagAdditionalNotes;
            CustomTextView tvTagAdditionalNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvTagAdditionalNotes == null) {
                break missingId;
            }

            id = R.id.tvTagBillAddressCity;
            CustomTextView tvTagBillAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (tvTagBillAddressCity == null) {
                break missingId;
            }

            id = R.id.tvTagBillAddressState;
            CustomTextView tvTagBillAddressState = ViewBindings.findChildViewById(rootView, id);
            if (tvTagBillAddressState == null) {
                break missingId;
            }

            id = R.id.tvTagBillAddressZip;
            CustomTextView tvTagBillAddressZip = ViewBindings.findChildViewById(rootView, id);
            if (tvTagBillAddressZip == null) {
                break missingId;
            }

            id = R.id.tvTagBillToAddress;
            CustomTextView tvTagBillToAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvTagBillToAddress == null) {
                break missingId;
            }

            id = R.id.tvTagCallTo;
            CustomTextView tvTagCallTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTagCallTo == null) {
                break missingId;
            }

            id = R.id.tvTagFaxTo;
            CustomTextView tvTagFaxTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTagFaxTo == null) {
                break missingId;
            }

            id = R.id.tvTagIcdCodes;
            CustomTextView tvTagIcdCodes = ViewBindings.findChildViewById(rootView, id);
            if (tvTagIcdCodes == null) {
                break missingId;
            }

            id = R.id.tvTagOtherFirstName;
            CustomTextView tvTagOtherFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagOtherFirstName == null) {
                break missingId;
            }

            id = R.id.tvTagOtherLastName;
            CustomTextView tvTagOtherLastName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagOtherLastName == null) {
                break missingId;
            }

            id = R.id.tvTagOtherUsername;
            CustomTextView tvTagOtherUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvTagOtherUsername == null) {
                break missingId;
            }

            id = R.id.tvTagPageTo;
            CustomTextView tvTagPageTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTagPageTo == null) {
                break missingId;
            }

            id = R.id.tvTagSelectPolicy;
            CustomTextView tvTagSelectPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvTagSelectPolicy == null) {
                break missingId;
            }

            // Ship tag lookups come after the bill and other tag lookups in this sequence. When
            // several are absent, the earliest in this order is the one reported.
            id = R.id.tvTagShipAddressCity;
            CustomTextView tvTagShipAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (tvTagShipAddressCity == null) {
                break missingId;
            }

            id = R.id.tvTagShipAddressState;
            CustomTextView tvTagShipAddressState = ViewBindings.findChildViewById(rootView, id);
            if (tvTagShipAddressState == null) {
                break missingId;
            }

            id = R.id.tvTagShipAddressZip;
            CustomTextView tvTagShipAddressZip = ViewBindings.findChildViewById(rootView, id);
            if (tvTagShipAddressZip == null) {
                break missingId;
            }

            // Last lookup. Passing this check means every required view exists, and the return
            // below is the only exit from the labeled block that avoids the exception.
            id = R.id.tvTagShipToAddress;
            CustomTextView tvTagShipToAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvTagShipToAddress == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root is cast to
            // RelativeLayout again for the first argument, which cannot fail here because the same
            // cast already succeeded for rlLabDetailView. The two included layouts are passed as
            // their binding objects, not as the views found for them.
            return new ImageRxDetailPageBinding((RelativeLayout) rootView, btnSelectImageRxCategoryStudy,
                    btnSubmitRequestRx, cbBillInstitution, cbBillNA, cbBillOrderingProvider,
                    cbBillPatient, cbBillSameAsOwner, cbIncludePatient, cbSendOrderingProvider,
                    cbSendOther, cbSendPatient, cbShipInstitution, cbShipNA, cbShipOrderingProvider,
                    cbShipPatient, cbShipSameAsOwner, chipViewOther, chipViewProvider,
                    dividerViewProvider, edtBillAddressCity, edtBillAddressCountry, edtBillAddressCounty,
                    edtBillAddressLine1, edtBillAddressLine2, edtBillAddressState, edtBillAddressZip,
                    edtBusinessAddressLine1, edtBusinessAddressLine2, edtBusinessCity,
                    edtBusinessName, edtBusinessZipCode, edtDeaNumber, edtLicenceNumber, edtNpi,
                    edtOtherFirstName, edtOtherLastName, edtProviderFirstName, edtProviderLastName,
                    edtShipAddressCity, edtShipAddressCountry, edtShipAddressCounty,
                    edtShipAddressLine1, edtShipAddressLine2, edtShipAddressState, edtShipAddressZip,
                    etAdditionalNotes, etCallTo, etFaxTo, etIcdCodes, etOtherUserNameEmail, etPageTo,
                    ivDownArrow, ivDownPrArrow, ivEditPolicy, labelOnbehalf, labelTo,
                    binding_layoutCommonMedicationList, binding_layoutPatientInfo, llBillAddress,
                    llBillAddressCity, llBillAddressCityCountry, llBillAddressCountry,
                    llBillAddressCounty, llBillAddressState, llBillAddressStateCounty, llBillAddressZip,
                    llBillInsurance, llCallTo, llDea, llDiagnosesSignsSymptoms, llFaxTo, llHeaderRx,
                    llHumanRxInfo, llMain, llMedication, llNpi, llOrderingProvider,
                    llOtherFirstLastName, llPageTo, llProviderDetailInfo, llProviderInfo,
                    llSendResultTo, llShipAddress, llShipAddressCity, llShipAddressCityCountry,
                    llShipAddressCountry, llShipAddressCounty, llShipAddressState,
                    llShipAddressStateCounty, llShipAddressZip, llShipBillAddress, llStat,
                    rbBillInsuranceNo, rbBillInsuranceYes, rgBillInsurance, rlLabDetailView,
                    rlPharmacyDropdownView, rlProviderView, rlSelectPolicy, rlSendToOther,
                    scPharmacyDetail, spBusinessState, spCallTo, spFaxTo, spPageTo, spSelectPolicy,
                    spSelectRxInfoType, tvHeaderProviderName, tvLabelBillAddressCountry,
                    tvLabelBillAddressCounty, tvLabelShipAddressCountry, tvLabelShipAddressCounty,
                    tvPharmacyName, tvResetSTAT, tvSelectedCategoryTests, tvTagAdditionalNotes,
                    tvTagBillAddressCity, tvTagBillAddressState, tvTagBillAddressZip,
                    tvTagBillToAddress, tvTagCallTo, tvTagFaxTo, tvTagIcdCodes, tvTagOtherFirstName,
                    tvTagOtherLastName, tvTagOtherUsername, tvTagPageTo, tvTagSelectPolicy,
                    tvTagShipAddressCity, tvTagShipAddressState, tvTagShipAddressZip,
                    tvTagShipToAddress);
        }
        // Reached only through a break, so id holds the first id whose view was not found.
        // getResourceName resolves it against the root's Resources to the full package:type/entry
        // name, for example a name ending in id/llStat when llStat was the first absent view.
        // getResourceName itself throws if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract on bind and on every
        // field. A caller therefore never receives a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
