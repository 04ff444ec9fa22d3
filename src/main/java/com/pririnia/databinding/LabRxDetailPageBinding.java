/*
 * Gives typed, final access to the views of the lab_rx_detail_page layout, so callers use fields
 * instead of repeated findViewById calls. Control enters through one of the two inflate methods,
 * or directly through bind when the view tree already exists, and every path ends in bind. The
 * inflate methods inflate the layout and can attach it to a parent. bind looks up each id below
 * the root in a fixed order and wraps two included layouts in their own bindings. It then passes
 * everything to the private constructor, or throws for the first id it cannot find. Once built,
 * the object holds no state beyond these references.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.SpinnerReselect;
import com.pririnia.view.composeview.ComposeChipsView;

/**
 * The constructor is private, and bind either finds every view or throws, so a
 * LabRxDetailPageBinding never exists with a null field. All fields are final and set once, so an
 * instance stays tied to the single view tree it was built from. Inflating the layout again needs
 * a new binding, and the old one keeps pointing at the old views. The class sets no text,
 * listeners, adapters or visibility on any view it holds.
 */
public final class LabRxDetailPageBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind passes the same RelativeLayout object
     * here and to rlLabDetailView, so both names refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind looks this button up first. A root that is not a ViewGroup, or a tree missing this id,
     * is therefore reported with btnChooseFile in the error message before any other view is
     * considered.
     */
    @NonNull
    public final CustomButton btnChooseFile;

    /**
     * Fetched second in bind, right after btnChooseFile. The three CustomButton fields prefixed
     * btn are looked up back to back, so a layout missing all three reports btnChooseFile.
     */
    @NonNull
    public final CustomButton btnSelectLabRxCategoryTest;

    /**
     * Like the other CustomButton fields, this holds whatever view the layout has under its id,
     * cast to CustomButton in bind. A view of an unrelated class there makes bind throw
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final CustomButton btnSubmitRequestRx;

    /**
     * The cbBill* and cbShip* check boxes come in two sets with the same five suffixes:
     * Institution, NA, OrderingProvider, Patient and SameAsOwner. This class sets no checked state
     * and no listener on either set. Any rule about which boxes may be checked together has to be
     * kept by the code that uses them.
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

    /**
     * Fetched by its own id, separately from rlIncludePatient. Nothing here links the check box to
     * that layout, so showing or hiding one does not affect the other unless the layout nests
     * them.
     */
    @NonNull
    public final AppCompatCheckBox cbIncludePatient;

    /**
     * The three cbSend* boxes (OrderingProvider, Other, Patient) are AppCompatCheckBox like every
     * check box here, so isChecked and setChecked need no cast.
     */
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
     * ComposeChipsView is a project view type, and this binding calls nothing on it and only hands
     * the reference out. chipViewProvider is the same type and is fetched right after it in bind.
     */
    @NonNull
    public final ComposeChipsView chipViewOther;

    @NonNull
    public final ComposeChipsView chipViewProvider;

    /**
     * Declared as plain View, so only View methods such as setVisibility are available without a
     * cast. bind also asks for a View under this id, so any view class there is accepted.
     */
    @NonNull
    public final View dividerViewProvider;

    /**
     * The bill address inputs split by type: Line1 and Line2 are CustomClearableEditText, while
     * City, Country, County, State and Zip are CustomEditText. The edtShipAddress* fields repeat
     * exactly this split. Code that copies one address block into the other field by field
     * therefore finds matching types on both sides.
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
     * The business address lines are CustomClearableEditText as well, while edtBusinessCity,
     * edtBusinessName and edtBusinessZipCode are CustomEditText. The only business field typed as
     * a spinner is spBusinessState.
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

    /**
     * edtDeaNumber, edtLicenceNumber and edtNpi are plain CustomEditText. llDea and llNpi are
     * separate LinearLayout lookups, and this class does not relate them to these inputs.
     */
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
     * Fields starting with et and those starting with edt differ only in prefix. All are
     * CustomEditText or CustomClearableEditText, and bind fetches them the same way, by id with a
     * cast to the declared type.
     */
    @NonNull
    public final CustomEditText etAdditionalNotes;

    /**
     * etCallTo, etFaxTo and etPageTo each share a suffix with one ll*, one sp* and one tvTag*
     * field; for example, etCallTo goes with llCallTo, spCallTo and tvTagCallTo. Those are four
     * independent lookups, and nothing here ties them together.
     */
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
     * ivDownArrow, ivDownPrArrow and ivEditPolicy are AppCompatImageView, while ivPhotoUpload is
     * the project's CustomImageView. The two kinds cannot be assigned to each other's fields
     * without a cast.
     */
    @NonNull
    public final AppCompatImageView ivDownArrow;

    @NonNull
    public final AppCompatImageView ivDownPrArrow;

    @NonNull
    public final AppCompatImageView ivEditPolicy;

    /**
     * ivPhotoUpload is the only CustomImageView here. bind casts to that class, so a view of
     * another image class under this id would throw ClassCastException unless it extends
     * CustomImageView.
     */
    @NonNull
    public final CustomImageView ivPhotoUpload;

    /**
     * labelOnbehalf and labelTo are CustomTextView like the tv* fields. The label prefix makes no
     * difference to how bind fetches them.
     */
    @NonNull
    public final CustomTextView labelOnbehalf;

    @NonNull
    public final CustomTextView labelTo;

    /**
     * Holds the binding object for an included layout rather than the included view itself. bind
     * finds the include's root by id and builds this binding from it, so views inside the include
     * are reached through that binding, not through fields of this class.
     */
    @NonNull
    public final ViewCommonMedicationListBinding layoutCommonMedicationList;

    /**
     * Built the same way as layoutCommonMedicationList: the view under its id is found first and
     * then wrapped in a ViewPatientInfoBinding.
     */
    @NonNull
    public final ViewPatientInfoBinding layoutPatientInfo;

    /**
     * Eight LinearLayout fields carry the bill address names: llBillAddress; the combined
     * llBillAddressCityCountry and llBillAddressStateCounty; and the single llBillAddressCity,
     * Country, County, State and Zip. The ship side declares the same eight names with Ship in
     * place of Bill. llShipBillAddress is one more separate lookup.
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
    public final LinearLayout llEthnicity;

    @NonNull
    public final LinearLayout llFaxTo;

    @NonNull
    public final LinearLayout llHeaderRx;

    @NonNull
    public final LinearLayout llHumanRxInfo;

    /**
     * Found by id below the root, so it is a descendant of the root view, not the root. The root
     * itself is rlLabDetailView.
     */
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
    public final LinearLayout llRace;

    @NonNull
    public final LinearLayout llResultPointOfCare;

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

    /**
     * A LinearLayout fetched like the other containers. tvResetSTAT, though similar in name, is a
     * separate CustomButton lookup.
     */
    @NonNull
    public final LinearLayout llStat;

    /**
     * rbBillInsuranceNo and rbBillInsuranceYes are CustomRadioButton, while
     * rbGenerateSendResultPdf and rbUploadResultPdf are AppCompatRadioButton. Each pair and its
     * RadioGroup (rgBillInsurance, rgResultPdf) are stored as separate fields, and this class
     * registers no check listener on any of them.
     */
    @NonNull
    public final CustomRadioButton rbBillInsuranceNo;

    @NonNull
    public final CustomRadioButton rbBillInsuranceYes;

    @NonNull
    public final AppCompatRadioButton rbGenerateSendResultPdf;

    @NonNull
    public final AppCompatRadioButton rbUploadResultPdf;

    /**
     * rgBillInsurance and rgResultPdf are framework RadioGroup. The checked button can be read
     * from them with getCheckedRadioButtonId, which this class never calls.
     */
    @NonNull
    public final RadioGroup rgBillInsurance;

    @NonNull
    public final RadioGroup rgResultPdf;

    @NonNull
    public final RelativeLayout rlIncludePatient;

    /**
     * Not fetched by id: bind stores the root cast to RelativeLayout here. This field, rootView
     * and getRoot therefore all give the same object, and changing its visibility or children
     * changes the whole page.
     */
    @NonNull
    public final RelativeLayout rlLabDetailView;

    @NonNull
    public final RelativeLayout rlPharmacyDropdownView;

    @NonNull
    public final RelativeLayout rlProviderView;

    @NonNull
    public final RelativeLayout rlResultPdfUpload;

    @NonNull
    public final RelativeLayout rlResultSendTo;

    @NonNull
    public final RelativeLayout rlSelectPolicy;

    @NonNull
    public final RelativeLayout rlSendToOther;

    /**
     * Typed NestedScrollView, so its scrolling methods are available on the reference without a
     * cast.
     */
    @NonNull
    public final NestedScrollView scPharmacyDetail;

    /**
     * spBusinessState, spEthnicity and spRace are AppCompatSpinner; spSelectPolicy and
     * spSelectRxInfoType are the project's SpinnerReselect. This class sets no adapter or
     * selection listener on any of them.
     */
    @NonNull
    public final AppCompatSpinner spBusinessState;

    /**
     * Despite the sp prefix it is typed CustomTextView, as are spFaxTo and spPageTo. Spinner calls
     * such as setAdapter or getSelectedItem are therefore not available on these fields.
     */
    @NonNull
    public final CustomTextView spCallTo;

    @NonNull
    public final AppCompatSpinner spEthnicity;

    @NonNull
    public final CustomTextView spFaxTo;

    @NonNull
    public final CustomTextView spPageTo;

    @NonNull
    public final AppCompatSpinner spRace;

    @NonNull
    public final SpinnerReselect spSelectPolicy;

    /**
     * The second SpinnerReselect, fetched immediately after spSelectPolicy in bind.
     */
    @NonNull
    public final SpinnerReselect spSelectRxInfoType;

    /**
     * tvHeaderProviderName and tvPharmacyName are CustomTextView. This class writes no text to
     * them, so they show whatever the layout sets until a caller changes it.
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
     * Despite the tv prefix it is typed CustomButton. bind casts the view under this id to
     * CustomButton, so the layout must put a CustomButton or a subclass there.
     */
    @NonNull
    public final CustomButton tvResetSTAT;

    @NonNull
    public final CustomTextView tvSelectedCategoryTests;

    /**
     * The tvTag* fields share suffixes with input fields, for example tvTagIcdCodes with
     * etIcdCodes and tvTagShipAddressZip with edtShipAddressZip. This class stores both sides
     * separately and sets text on none of them.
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

    /**
     * Private, so bind is the only caller; it stores one argument per field and performs no lookup
     * or check of its own. Arguments are matched by position and many share a type, so swapping
     * two CustomEditText or LinearLayout arguments would still compile and silently bind the wrong
     * view. Adding a view therefore needs five matching changes, all kept in the same order: a
     * field, a parameter here, an assignment below, a lookup in bind, and an argument in the bind
     * call.
     */
    private LabRxDetailPageBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnChooseFile,
            @NonNull CustomButton btnSelectLabRxCategoryTest, @NonNull CustomButton btnSubmitRequestRx,
            @NonNull AppCompatCheckBox cbBillInstitution, @NonNull AppCompatCheckBox cbBillNA,
            @NonNull AppCompatCheckBox cbBillOrderingProvider, @NonNull AppCompatCheckBox cbBillPatient,
            @NonNull AppCompatCheckBox cbBillSameAsOwner, @NonNull AppCompatCheckBox cbIncludePatient,
            @NonNull AppCompatCheckBox cbSendOrderingProvider, @NonNull AppCompatCheckBox cbSendOther,
            @NonNull AppCompatCheckBox cbSendPatient, @NonNull AppCompatCheckBox cbShipInstitution,
            @NonNull AppCompatCheckBox cbShipNA, @NonNull AppCompatCheckBox cbShipOrderingProvider,
            @NonNull AppCompatCheckBox cbShipPatient, @NonNull AppCompatCheckBox cbShipSameAsOwner,
            @NonNull ComposeChipsView chipViewOther, @NonNull ComposeChipsView chipViewProvider,
            @NonNull View dividerViewProvider, @NonNull CustomEditText edtBillAddressCity,
            @NonNull CustomEditText edtBillAddressCountry, @NonNull CustomEditText edtBillAddressCounty,
            @NonNull CustomClearableEditText edtBillAddressLine1,
            @NonNull CustomClearableEditText edtBillAddressLine2,
            @NonNull CustomEditText edtBillAddressState, @NonNull CustomEditText edtBillAddressZip,
            @NonNull CustomClearableEditText edtBusinessAddressLine1,
            @NonNull CustomClearableEditText edtBusinessAddressLine2,
            @NonNull CustomEditText edtBusinessCity, @NonNull CustomEditText edtBusinessName,
            @NonNull CustomEditText edtBusinessZipCode, @NonNull CustomEditText edtDeaNumber,
            @NonNull CustomEditText edtLicenceNumber, @NonNull CustomEditText edtNpi,
            @NonNull CustomEditText edtOtherFirstName, @NonNull CustomEditText edtOtherLastName,
            @NonNull CustomEditText edtProviderFirstName, @NonNull CustomEditText edtProviderLastName,
            @NonNull CustomEditText edtShipAddressCity, @NonNull CustomEditText edtShipAddressCountry,
            @NonNull CustomEditText edtShipAddressCounty,
            @NonNull CustomClearableEditText edtShipAddressLine1,
            @NonNull CustomClearableEditText edtShipAddressLine2,
            @NonNull CustomEditText edtShipAddressState, @NonNull CustomEditText edtShipAddressZip,
            @NonNull CustomEditText etAdditionalNotes, @NonNull CustomEditText etCallTo,
            @NonNull CustomEditText etFaxTo, @NonNull CustomEditText etIcdCodes,
            @NonNull CustomEditText etOtherUserNameEmail, @NonNull CustomEditText etPageTo,
            @NonNull AppCompatImageView ivDownArrow, @NonNull AppCompatImageView ivDownPrArrow,
            @NonNull AppCompatImageView ivEditPolicy, @NonNull CustomImageView ivPhotoUpload,
            @NonNull CustomTextView labelOnbehalf, @NonNull CustomTextView labelTo,
            @NonNull ViewCommonMedicationListBinding layoutCommonMedicationList,
            @NonNull ViewPatientInfoBinding layoutPatientInfo, @NonNull LinearLayout llBillAddress,
            @NonNull LinearLayout llBillAddressCity, @NonNull LinearLayout llBillAddressCityCountry,
            @NonNull LinearLayout llBillAddressCountry, @NonNull LinearLayout llBillAddressCounty,
            @NonNull LinearLayout llBillAddressState, @NonNull LinearLayout llBillAddressStateCounty,
            @NonNull LinearLayout llBillAddressZip, @NonNull LinearLayout llBillInsurance,
            @NonNull LinearLayout llCallTo, @NonNull LinearLayout llDea,
            @NonNull LinearLayout llDiagnosesSignsSymptoms, @NonNull LinearLayout llEthnicity,
            @NonNull LinearLayout llFaxTo, @NonNull LinearLayout llHeaderRx,
            @NonNull LinearLayout llHumanRxInfo, @NonNull LinearLayout llMain,
            @NonNull LinearLayout llMedication, @NonNull LinearLayout llNpi,
            @NonNull LinearLayout llOrderingProvider, @NonNull LinearLayout llOtherFirstLastName,
            @NonNull LinearLayout llPageTo, @NonNull LinearLayout llProviderDetailInfo,
            @NonNull LinearLayout llProviderInfo, @NonNull LinearLayout llRace,
            @NonNull LinearLayout llResultPointOfCare, @NonNull LinearLayout llSendResultTo,
            @NonNull LinearLayout llShipAddress, @NonNull LinearLayout llShipAddressCity,
            @NonNull LinearLayout llShipAddressCityCountry, @NonNull LinearLayout llShipAddressCountry,
            @NonNull LinearLayout llShipAddressCounty, @NonNull LinearLayout llShipAddressState,
            @NonNull LinearLayout llShipAddressStateCounty, @NonNull LinearLayout llShipAddressZip,
            @NonNull LinearLayout llShipBillAddress, @NonNull LinearLayout llStat,
            @NonNull CustomRadioButton rbBillInsuranceNo, @NonNull CustomRadioButton rbBillInsuranceYes,
            @NonNull AppCompatRadioButton rbGenerateSendResultPdf,
            @NonNull AppCompatRadioButton rbUploadResultPdf, @NonNull RadioGroup rgBillInsurance,
            @NonNull RadioGroup rgResultPdf, @NonNull RelativeLayout rlIncludePatient,
            @NonNull RelativeLayout rlLabDetailView, @NonNull RelativeLayout rlPharmacyDropdownView,
            @NonNull RelativeLayout rlProviderView, @NonNull RelativeLayout rlResultPdfUpload,
            @NonNull RelativeLayout rlResultSendTo, @NonNull RelativeLayout rlSelectPolicy,
            @NonNull RelativeLayout rlSendToOther, @NonNull NestedScrollView scPharmacyDetail,
            @NonNull AppCompatSpinner spBusinessState, @NonNull CustomTextView spCallTo,
            @NonNull AppCompatSpinner spEthnicity, @NonNull CustomTextView spFaxTo,
            @NonNull CustomTextView spPageTo, @NonNull AppCompatSpinner spRace,
            @NonNull SpinnerReselect spSelectPolicy, @NonNull SpinnerReselect spSelectRxInfoType,
            @NonNull CustomTextView tvHeaderProviderName,
            @NonNull CustomTextView tvLabelBillAddressCountry,
            @NonNull CustomTextView tvLabelBillAddressCounty,
            @NonNull CustomTextView tvLabelShipAddressCountry,
            @NonNull CustomTextView tvLabelShipAddressCounty, @NonNull CustomTextView tvPharmacyName,
            @NonNull CustomButton tvResetSTAT, @NonNull CustomTextView tvSelectedCategoryTests,
            @NonNull CustomTextView tvTagAdditionalNotes,
            @NonNull CustomTextView tvTagBillAddressCity,
            @NonNull CustomTextView tvTagBillAddressState,
            @NonNull CustomTextView tvTagBillAddressZip,
            @NonNull CustomTextView tvTagBillToAddress, @NonNull CustomTextView tvTagCallTo,
            @NonNull CustomTextView tvTagFaxTo, @NonNull CustomTextView tvTagIcdCodes,
            @NonNull CustomTextView tvTagOtherFirstName, @NonNull CustomTextView tvTagOtherLastName,
            @NonNull CustomTextView tvTagOtherUsername, @NonNull CustomTextView tvTagPageTo,
            @NonNull CustomTextView tvTagSelectPolicy,
            @NonNull CustomTextView tvTagShipAddressCity,
            @NonNull CustomTextView tvTagShipAddressState,
            @NonNull CustomTextView tvTagShipAddressZip,
            @NonNull CustomTextView tvTagShipToAddress) {
        // bind passes the same instance for rootView and rlLabDetailView, so this assignment and
        // the one for rlLabDetailView alias a single view.
        this.rootView = rootView;
        this.btnChooseFile = btnChooseFile;
        this.btnSelectLabRxCategoryTest = btnSelectLabRxCategoryTest;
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
        this.ivPhotoUpload = ivPhotoUpload;
        this.labelOnbehalf = labelOnbehalf;
        this.labelTo = labelTo;
        // Stores the nested binding built in bind, not the raw included view.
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
        this.llEthnicity = llEthnicity;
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
        this.llRace = llRace;
        this.llResultPointOfCare = llResultPointOfCare;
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
        this.rbGenerateSendResultPdf = rbGenerateSendResultPdf;
        this.rbUploadResultPdf = rbUploadResultPdf;
        this.rgBillInsurance = rgBillInsurance;
        this.rgResultPdf = rgResultPdf;
        this.rlIncludePatient = rlIncludePatient;
        this.rlLabDetailView = rlLabDetailView;
        this.rlPharmacyDropdownView = rlPharmacyDropdownView;
        this.rlProviderView = rlProviderView;
        this.rlResultPdfUpload = rlResultPdfUpload;
        this.rlResultSendTo = rlResultSendTo;
        this.rlSelectPolicy = rlSelectPolicy;
        this.rlSendToOther = rlSendToOther;
        this.scPharmacyDetail = scPharmacyDetail;
        this.spBusinessState = spBusinessState;
        this.spCallTo = spCallTo;
        this.spEthnicity = spEthnicity;
        this.spFaxTo = spFaxTo;
        this.spPageTo = spPageTo;
        this.spRace = spRace;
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
        // Last assignment. After it every field holds the view bind found, and none can change
        // later since all are final.
        this.tvTagShipToAddress = tvTagShipToAddress;
    }

    /**
     * Returns the root stored at construction, typed as RelativeLayout rather than View, so
     * RelativeLayout methods work on the result without a cast. The value is the same for the
     * binding's whole life.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching by delegating to the three-argument form. With a
     * null parent, LayoutInflater builds no layout params for the root, so layout_ attributes on
     * the root element are dropped. The caller's later addView then decides the root's size.
     */
    @NonNull
    public static LabRxDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then attaches by itself if asked. parent
     * therefore still shapes the root's layout params even when attachToParent is false. A null
     * parent is only allowed with attachToParent false, because addView is called on parent
     * directly when it is true.
     */
    @NonNull
    public static LabRxDetailPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater turn the root's layout_ attributes into
        // params of the parent's type without adding the view yet.
        View root = inflater.inflate(R.layout.lab_rx_detail_page, parent, false);
        // Attaching happens before bind, so if bind then throws for a missing view, the inflated
        // root stays added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind. This method adds no checks of its own and lets any exception
        // from bind propagate.
        return bind(root);
    }

    /**
     * Builds a binding over an existing tree. Every lookup uses ViewBindings.findChildViewById,
     * which searches the children of rootView and their subtrees but never rootView itself, and
     * returns null if rootView is not a ViewGroup. Lookups run in a fixed order and stop at the
     * first null, so when several ids are absent only the first in this order is named. A view of
     * the wrong class under an id throws ClassCastException at its assignment instead of the
     * missing-view error.
     */
    @NonNull
    public static LabRxDetailPageBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        // Labeled block used as a forward jump. A failed lookup breaks out to the code after the
        // block, while full success returns from inside it, so the code after the block runs only
        // on failure.
        missingId: {
            // id is set before each lookup so that, at a break, it still holds the id that failed.
            // A new lookup must keep this assignment ahead of its findChildViewById call.
            id = R.id.btnChooseFile;
            // If rootView is not a ViewGroup this returns null, so such a root always fails here
            // and the error names btnChooseFile. If two descendants share an id, the first match
            // wins: the search goes through the root's children in order and each subtree depth
            // first.
            CustomButton btnChooseFile = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseFile == null) {
                break missingId;
            }

            id = R.id.btnSelectLabRxCategoryTest;
            CustomButton btnSelectLabRxCategoryTest = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectLabRxCategoryTest == null) {
                break missingId;
            }

            id = R.id.btnSubmitRequestRx;
            CustomButton btnSubmitRequestRx = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitRequestRx == null) {
                break missingId;
            }

            // From here every check box is cast to AppCompatCheckBox on assignment. The generic
            // return type puts that cast in this method, so the exception for a wrong view class
            // points at this assignment, not into the library.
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

            id = R.id.cbShipSameAsOwner;
            AppCompatCheckBox cbShipSameAsOwner = ViewBindings.findChildViewById(rootView, id);
            if (cbShipSameAsOwner == null) {
                break missingId;
            }

            // Both chip views are cast to the project's ComposeChipsView, so the layout must use
            // that class, or a subclass, under these ids.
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

            id = R.id.dividerViewProvider;
            // Requested as plain View, so any view class under this id passes. Only a missing id
            // can fail this step.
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

            // Line1 and Line2 of each address are cast to CustomClearableEditText, unlike the
            // other address parts. The layout must use that class, or a subclass, under these ids.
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

            // edtDeaNumber, edtLicenceNumber and edtNpi are fetched one after another, each cast
            // to CustomEditText.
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

            // Cast to CustomImageView, unlike the three AppCompatImageView lookups just before it.
            id = R.id.ivPhotoUpload;
            CustomImageView ivPhotoUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoUpload == null) {
                break missingId;
            }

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

            // Looked up as a plain View because it is wrapped next. The null check comes before
            // the wrap, so a missing include is reported under this id rather than failing inside
            // the nested bind.
            id = R.id.layoutCommonMedicationList;
            View layoutCommonMedicationList = ViewBindings.findChildViewById(rootView, id);
            if (layoutCommonMedicationList == null) {
                break missingId;
            }
            // Wraps the found view in its own binding, and that binding, not the view, goes to the
            // constructor. No try surrounds this call, so an exception thrown while binding the
            // included layout leaves this bind unhandled and reaches the caller.
            ViewCommonMedicationListBinding binding_layoutCommonMedicationList = ViewCommonMedicationListBinding.bind(layoutCommonMedicationList);

            id = R.id.layoutPatientInfo;
            View layoutPatientInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPatientInfo == null) {
                break missingId;
            }
            // Same wrapping for the second include. It runs only after the first include has been
            // bound without an exception.
            ViewPatientInfoBinding binding_layoutPatientInfo = ViewPatientInfoBinding.bind(layoutPatientInfo);

            // The LinearLayout lookups follow in name order, so llBillAddress through llStat
            // report in that order when several are missing.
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

            id = R.id.llEthnicity;
            LinearLayout llEthnicity = ViewBindings.findChildViewById(rootView, id);
            if (llEthnicity == null) {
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

            // Found like any other id below the root. Only rlLabDetailView is taken from rootView
            // directly.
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

            id = R.id.llRace;
            LinearLayout llRace = ViewBindings.findChildViewById(rootView, id);
            if (llRace == null) {
                break missingId;
            }

            id = R.id.llResultPointOfCare;
            LinearLayout llResultPointOfCare = ViewBindings.findChildViewById(rootView, id);
            if (llResultPointOfCare == null) {
                break missingId;
            }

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

            id = R.id.llStat;
            LinearLayout llStat = ViewBindings.findChildViewById(rootView, id);
            if (llStat == null) {
                break missingId;
            }

            // Radio buttons of both classes are cast to their declared types here:
            // CustomRadioButton for the insurance pair, and AppCompatRadioButton for the result
            // PDF pair further on.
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

            id = R.id.rbGenerateSendResultPdf;
            AppCompatRadioButton rbGenerateSendResultPdf = ViewBindings.findChildViewById(rootView, id);
            if (rbGenerateSendResultPdf == null) {
                break missingId;
            }

            id = R.id.rbUploadResultPdf;
            AppCompatRadioButton rbUploadResultPdf = ViewBindings.findChildViewById(rootView, id);
            if (rbUploadResultPdf == null) {
                break missingId;
            }

            // The RadioGroup fields are fetched separately from their buttons. Nothing here checks
            // that the buttons are really inside these groups.
            id = R.id.rgBillInsurance;
            RadioGroup rgBillInsurance = ViewBindings.findChildViewById(rootView, id);
            if (rgBillInsurance == null) {
                break missingId;
            }

            id = R.id.rgResultPdf;
            RadioGroup rgResultPdf = ViewBindings.findChildViewById(rootView, id);
            if (rgResultPdf == null) {
                break missingId;
            }

            // The last id looked up before the root cast, so a missing view up to this point is
            // reported before any check on the root's class.
            id = R.id.rlIncludePatient;
            RelativeLayout rlIncludePatient = ViewBindings.findChildViewById(rootView, id);
            if (rlIncludePatient == null) {
                break missingId;
            }

            // No lookup here, because findChildViewById never returns the root, so the root itself
            // is cast and stored. If rootView is a ViewGroup but not a RelativeLayout, this throws
            // ClassCastException. No break happens in that case, so the missing-view message is
            // not produced.
            RelativeLayout rlLabDetailView = (RelativeLayout) rootView;

            // Lookups resume after the root cast; from here on rootView is known to be a
            // RelativeLayout.
            id = R.id.rlPharmacyDropdownView;
            RelativeLayout rlPharmacyDropdownView = ViewBindings.findChildViewById(rootView, id);
            if (rlPharmacyDropdownView == null) {
                break missingId;
            }

            id = R.id.rlProviderView;
            RelativeLayout rlProviderView = ViewBindings.findChildViewById(rootView, id);
            if (rlProviderView == null) {
                break missingId;
            }

            id = R.id.rlResultPdfUpload;
            RelativeLayout rlResultPdfUpload = ViewBindings.findChildViewById(rootView, id);
            if (rlResultPdfUpload == null) {
                break missingId;
            }

            id = R.id.rlResultSendTo;
            RelativeLayout rlResultSendTo = ViewBindings.findChildViewById(rootView, id);
            if (rlResultSendTo == null) {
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

            // The NestedScrollView is found by id like the other views, so it is a descendant of
            // the root RelativeLayout, not the root.
            id = R.id.scPharmacyDetail;
            NestedScrollView scPharmacyDetail = ViewBindings.findChildViewById(rootView, id);
            if (scPharmacyDetail == null) {
                break missingId;
            }

            // Spinner lookups: spBusinessState, spEthnicity and spRace are cast to
            // AppCompatSpinner, while spSelectPolicy and spSelectRxInfoType further on are cast to
            // SpinnerReselect.
            id = R.id.spBusinessState;
            AppCompatSpinner spBusinessState = ViewBindings.findChildViewById(rootView, id);
            if (spBusinessState == null) {
                break missingId;
            }

            // Cast to CustomTextView despite the sp prefix. A spinner under this id would throw
            // ClassCastException here unless its class extends CustomTextView.
            id = R.id.spCallTo;
            CustomTextView spCallTo = ViewBindings.findChildViewById(rootView, id);
            if (spCallTo == null) {
                break missingId;
            }

            id = R.id.spEthnicity;
            AppCompatSpinner spEthnicity = ViewBindings.findChildViewById(rootView, id);
            if (spEthnicity == null) {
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

            id = R.id.spRace;
            AppCompatSpinner spRace = ViewBindings.findChildViewById(rootView, id);
            if (spRace == null) {
                break missingId;
            }

            // Cast to SpinnerReselect, not AppCompatSpinner, so the layout must use the project
            // class, or a subclass, under this id.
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

            // Cast to CustomButton. A plain text view under this id would throw ClassCastException
            // here rather than the missing-view error.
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

            // The tvTag* lookups run last, in name order. A layout missing only labels therefore
            // reports the first absent tvTag id.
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

            // Last lookup. Once it passes, every constructor argument is non-null, as the @NonNull
            // parameters and fields promise.
            id = R.id.tvTagShipToAddress;
            CustomTextView tvTagShipToAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvTagShipToAddress == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. rootView is cast again here, and
            // this cannot fail because the same cast already succeeded for rlLabDetailView. The
            // included layouts are passed as their binding objects,
            // binding_layoutCommonMedicationList and binding_layoutPatientInfo.
            return new LabRxDetailPageBinding((RelativeLayout) rootView, btnChooseFile,
                    btnSelectLabRxCategoryTest, btnSubmitRequestRx, cbBillInstitution,
                    cbBillNA, cbBillOrderingProvider, cbBillPatient, cbBillSameAsOwner,
                    cbIncludePatient, cbSendOrderingProvider, cbSendOther, cbSendPatient,
                    cbShipInstitution, cbShipNA, cbShipOrderingProvider, cbShipPatient,
                    cbShipSameAsOwner, chipViewOther, chipViewProvider, dividerViewProvider,
                    edtBillAddressCity, edtBillAddressCountry, edtBillAddressCounty,
                    edtBillAddressLine1, edtBillAddressLine2, edtBillAddressState,
                    edtBillAddressZip, edtBusinessAddressLine1, edtBusinessAddressLine2,
                    edtBusinessCity, edtBusinessName, edtBusinessZipCode, edtDeaNumber,
                    edtLicenceNumber, edtNpi, edtOtherFirstName, edtOtherLastName,
                    edtProviderFirstName, edtProviderLastName, edtShipAddressCity,
                    edtShipAddressCountry, edtShipAddressCounty, edtShipAddressLine1,
                    edtShipAddressLine2, edtShipAddressState, edtShipAddressZip,
                    etAdditionalNotes, etCallTo, etFaxTo, etIcdCodes, etOtherUserNameEmail,
                    etPageTo, ivDownArrow, ivDownPrArrow, ivEditPolicy, ivPhotoUpload,
                    labelOnbehalf, labelTo, binding_layoutCommonMedicationList,
                    binding_layoutPatientInfo, llBillAddress, llBillAddressCity,
                    llBillAddressCityCountry, llBillAddressCountry, llBillAddressCounty,
                    llBillAddressState, llBillAddressStateCounty, llBillAddressZip,
                    llBillInsurance, llCallTo, llDea, llDiagnosesSignsSymptoms, llEthnicity,
                    llFaxTo, llHeaderRx, llHumanRxInfo, llMain, llMedication, llNpi,
                    llOrderingProvider, llOtherFirstLastName, llPageTo, llProviderDetailInfo,
                    llProviderInfo, llRace, llResultPointOfCare, llSendResultTo, llShipAddress,
                    llShipAddressCity, llShipAddressCityCountry, llShipAddressCountry,
                    llShipAddressCounty, llShipAddressState, llShipAddressStateCounty,
                    llShipAddressZip, llShipBillAddress, llStat, rbBillInsuranceNo,
                    rbBillInsuranceYes, rbGenerateSendResultPdf, rbUploadResultPdf,
                    rgBillInsurance, rgResultPdf, rlIncludePatient, rlLabDetailView,
                    rlPharmacyDropdownView, rlProviderView, rlResultPdfUpload, rlResultSendTo,
                    rlSelectPolicy, rlSendToOther, scPharmacyDetail, spBusinessState, spCallTo,
                    spEthnicity, spFaxTo, spPageTo, spRace, spSelectPolicy, spSelectRxInfoType,
                    tvHeaderProviderName, tvLabelBillAddressCountry, tvLabelBillAddressCounty,
                    tvLabelShipAddressCountry, tvLabelShipAddressCounty, tvPharmacyName,
                    tvResetSTAT, tvSelectedCategoryTests, tvTagAdditionalNotes,
                    tvTagBillAddressCity, tvTagBillAddressState, tvTagBillAddressZip,
                    tvTagBillToAddress, tvTagCallTo, tvTagFaxTo, tvTagIcdCodes,
                    tvTagOtherFirstName, tvTagOtherLastName, tvTagOtherUsername, tvTagPageTo,
                    tvTagSelectPolicy, tvTagShipAddressCity, tvTagShipAddressState,
                    tvTagShipAddressZip, tvTagShipToAddress);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // the int id back into its package:type/entry name. If the id has no such name,
        // Resources.NotFoundException is thrown instead of the message below.
        String missingName = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers never receive a partly filled binding. For
        // example, if llStat were the first missing view, the message would be 'Missing required
        // view with ID: ' followed by a name ending in ':id/llStat'.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
