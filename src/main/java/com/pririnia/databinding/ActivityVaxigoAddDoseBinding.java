/*
 * Binds the views of the activity_vaxigo_add_dose layout to typed fields, so screen code can reach
 * each widget directly instead of searching for it by id. Both inflate overloads end in bind. bind
 * searches beneath the root for each required id in a fixed sequence, wraps the two included
 * sub-layouts in their own binding objects, and hands every result to the private constructor.
 * Either every view is found and a populated instance comes back, or bind throws
 * NullPointerException naming the first absent id, so no view field of an instance is ever null.
 * The fields are final and set once, and getRoot returns the root RelativeLayout, which is the
 * same object stored as rlMain.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableAutoCompleteEditText;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements the ViewBinding contract, whose one method is getRoot; everything else is reached
 * through the public final fields. Callers can read those fields but never reassign them, while
 * the widgets they point to stay ordinary mutable views inside the inflated hierarchy.
 */
public final class ActivityVaxigoAddDoseBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind passes the same cast root for this
     * parameter and for rlMain, so in every instance rootView and rlMain refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The first id that bind searches for, so when it is absent the exception reports this id no
     * matter how many other views are missing as well.
     */
    @NonNull
    public final CustomClearableAutoCompleteEditText acFacilityLocation;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CustomButton btnSubmit;

    /**
     * Declared only as View, so bind accepts any widget class under this id and only its absence
     * can make binding fail; the same holds for viewInfo and viewReport.
     */
    @NonNull
    public final View dividerViewProvider;

    /**
     * The edt fields from here through edtVolume are CustomEditText, with one exception,
     * edtEnteredBy, whose declared type differs.
     */
    @NonNull
    public final CustomEditText edtAdministeredBy;

    @NonNull
    public final CustomEditText edtDateAdministered;

    /**
     * Despite its prefix this field is declared as CustomTextView, and bind assigns its lookup to
     * that type. The view under this id in the layout must therefore be a CustomTextView or a
     * subclass, or binding fails with ClassCastException.
     */
    @NonNull
    public final CustomTextView edtEnteredBy;

    @NonNull
    public final CustomEditText edtExpirationDate;

    @NonNull
    public final CustomEditText edtExplainBox;

    @NonNull
    public final CustomEditText edtLot;

    @NonNull
    public final CustomEditText edtManufacturer;

    @NonNull
    public final CustomEditText edtNDC;

    @NonNull
    public final CustomEditText edtNotes;

    @NonNull
    public final CustomEditText edtOrderingProvider;

    @NonNull
    public final CustomEditText edtOther;

    @NonNull
    public final CustomEditText edtRecommendedAge;

    @NonNull
    public final CustomEditText edtRefused;

    @NonNull
    public final CustomEditText edtVaccineName;

    @NonNull
    public final CustomEditText edtVolume;

    /**
     * Holds a nested ToolbarBinding, not a view. bind finds the include's root as a plain View and
     * passes it to ToolbarBinding.bind, so the toolbar's own children are reached through this
     * object rather than through fields of this class.
     */
    @NonNull
    public final ToolbarBinding includetoolbar;

    @NonNull
    public final CustomImageView ivCloseAdministeredBy;

    @NonNull
    public final CustomImageView ivCloseOrderingProvider;

    /**
     * Like includetoolbar, this holds the binding built from the included vaccine-info layout; its
     * inner views are fields of LayoutVaccineInfoBinding, not of this class.
     */
    @NonNull
    public final LayoutVaccineInfoBinding layoutVaccineInfo;

    /**
     * The ll fields are LinearLayout containers. bind looks each one up from the root rather than
     * from an enclosing container, so moving a widget between containers in the layout needs no
     * change here as long as it stays beneath the root.
     */
    @NonNull
    public final LinearLayout llAdverseReaction;

    @NonNull
    public final LinearLayout llChooseInventory;

    @NonNull
    public final LinearLayout llContraindication;

    @NonNull
    public final LinearLayout llCvxCode;

    @NonNull
    public final LinearLayout llExpirationDate;

    @NonNull
    public final LinearLayout llFundingSource;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llImmunizationType;

    @NonNull
    public final LinearLayout llLocationNotPatientAddDose;

    @NonNull
    public final LinearLayout llLotNcdVolume;

    @NonNull
    public final LinearLayout llMainLayout;

    @NonNull
    public final LinearLayout llNotes;

    @NonNull
    public final LinearLayout llOther1;

    @NonNull
    public final LinearLayout llOtherDetails;

    @NonNull
    public final LinearLayout llRecommendedAge;

    @NonNull
    public final LinearLayout llReportToRegistry;

    @NonNull
    public final LinearLayout llValidVaccine;

    @NonNull
    public final LinearLayout llVfcEligibility;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The six CustomRadioButton fields are looked up independently of the three RadioGroup fields.
     * This class therefore does not record which button sits in which group; that pairing exists
     * only in the layout.
     */
    @NonNull
    public final CustomRadioButton rbHistorical;

    @NonNull
    public final CustomRadioButton rbNo;

    @NonNull
    public final CustomRadioButton rbNonHistorical;

    @NonNull
    public final CustomRadioButton rbReportNo;

    @NonNull
    public final CustomRadioButton rbReportYes;

    @NonNull
    public final CustomRadioButton rbYes;

    @NonNull
    public final RadioGroup rgImmunizationType;

    @NonNull
    public final RadioGroup rgReportToRegistry;

    @NonNull
    public final RadioGroup rgValidVaccine;

    @NonNull
    public final RelativeLayout rlAdministeredBy;

    @NonNull
    public final RelativeLayout rlCvxCode;

    @NonNull
    public final RelativeLayout rlEnteredBy;

    /**
     * Not found by id: bind casts the root view itself to RelativeLayout and stores it here, so
     * calls on rlMain act on the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlMainAdministeredBy;

    @NonNull
    public final RelativeLayout rlMainEnteredBy;

    @NonNull
    public final RelativeLayout rlMainFacility;

    @NonNull
    public final RelativeLayout rlMainOrderingProvider;

    @NonNull
    public final RelativeLayout rlNDC;

    @NonNull
    public final RelativeLayout rlOrderingProvider;

    @NonNull
    public final RelativeLayout rlSelectAdministeredBy;

    @NonNull
    public final RelativeLayout rlSelectOrderingProvider;

    @NonNull
    public final RelativeLayout rlVaxigo;

    @NonNull
    public final RelativeLayout slideUpVaccineInfo;

    /**
     * The sp and spn spinner fields are AppCompatSpinner, except spnCvxCode, which is declared as
     * the framework Spinner.
     */
    @NonNull
    public final AppCompatSpinner spAdverseReaction;

    @NonNull
    public final AppCompatSpinner spBodyLocation;

    @NonNull
    public final AppCompatSpinner spChooseInventory;

    @NonNull
    public final AppCompatSpinner spCompletionStatus;

    @NonNull
    public final AppCompatSpinner spContraindication;

    @NonNull
    public final AppCompatSpinner spFundingSource;

    @NonNull
    public final AppCompatSpinner spNDC;

    @NonNull
    public final AppCompatSpinner spRouteAdministered;

    @NonNull
    public final AppCompatSpinner spVcfEligibility;

    @NonNull
    public final AppCompatSpinner spVolume;

    @NonNull
    public final AppCompatSpinner spnAdministeredBy;

    /**
     * Declared as android.widget.Spinner. Because AppCompatSpinner extends Spinner, the layout may
     * hold either class under this id and bind still succeeds.
     */
    @NonNull
    public final Spinner spnCvxCode;

    @NonNull
    public final AppCompatSpinner spnOrderingProvider;

    /**
     * Found beneath the root like any other child. It scrolls part of the screen, while the root
     * itself is the RelativeLayout held in rootView and rlMain.
     */
    @NonNull
    public final NestedScrollView svAddDose;

    /**
     * The tv and txt fields from here on are all CustomTextView; this class treats the two
     * prefixes the same way.
     */
    @NonNull
    public final CustomTextView tvConfirmed;

    @NonNull
    public final CustomTextView tvHeaderSubTitle;

    @NonNull
    public final CustomTextView tvHeaderTitle;

    @NonNull
    public final CustomTextView tvPatientOptionalInfo;

    @NonNull
    public final CustomTextView tvTagAdministeredBy;

    @NonNull
    public final CustomTextView tvTagDateAdministered;

    @NonNull
    public final CustomTextView tvTagFundingSource;

    @NonNull
    public final CustomTextView tvTagImmunizationType;

    @NonNull
    public final CustomTextView tvTagOrderedBy;

    @NonNull
    public final CustomTextView tvTagVcfEligibility;

    @NonNull
    public final CustomTextView tvTagVolume;

    @NonNull
    public final CustomTextView txtCvxCode;

    @NonNull
    public final CustomTextView txtInfo;

    @NonNull
    public final CustomTextView txtProviderLocationGroup;

    @NonNull
    public final CustomTextView txtReport;

    @NonNull
    public final CustomTextView txtSelectAdministeredBy;

    @NonNull
    public final CustomTextView txtSelectEnteredBy;

    @NonNull
    public final CustomTextView txtSelectOrderingProvider;

    @NonNull
    public final CustomTextView txtVaccineName;

    @NonNull
    public final CustomTextView txtValidation;

    @NonNull
    public final View viewInfo;

    @NonNull
    public final View viewReport;

    /**
     * Private, and bind is its only caller, so instances exist only after every lookup has passed
     * its null check. Arguments are positional, and many share a type (for example sixteen
     * CustomEditText in a row). Swapping two same-typed arguments in bind's call still compiles
     * but binds the wrong widgets, so parameter order must match the call exactly.
     */
    private ActivityVaxigoAddDoseBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomClearableAutoCompleteEditText acFacilityLocation,
            @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSubmit,
            @NonNull View dividerViewProvider, @NonNull CustomEditText edtAdministeredBy,
            @NonNull CustomEditText edtDateAdministered, @NonNull CustomTextView edtEnteredBy,
            @NonNull CustomEditText edtExpirationDate, @NonNull CustomEditText edtExplainBox,
            @NonNull CustomEditText edtLot, @NonNull CustomEditText edtManufacturer,
            @NonNull CustomEditText edtNDC, @NonNull CustomEditText edtNotes,
            @NonNull CustomEditText edtOrderingProvider, @NonNull CustomEditText edtOther,
            @NonNull CustomEditText edtRecommendedAge, @NonNull CustomEditText edtRefused,
            @NonNull CustomEditText edtVaccineName, @NonNull CustomEditText edtVolume,
            @NonNull ToolbarBinding includetoolbar,
            @NonNull CustomImageView ivCloseAdministeredBy,
            @NonNull CustomImageView ivCloseOrderingProvider,
            @NonNull LayoutVaccineInfoBinding layoutVaccineInfo,
            @NonNull LinearLayout llAdverseReaction, @NonNull LinearLayout llChooseInventory,
            @NonNull LinearLayout llContraindication, @NonNull LinearLayout llCvxCode,
            @NonNull LinearLayout llExpirationDate, @NonNull LinearLayout llFundingSource,
            @NonNull LinearLayout llHeader, @NonNull LinearLayout llImmunizationType,
            @NonNull LinearLayout llLocationNotPatientAddDose, @NonNull LinearLayout llLotNcdVolume,
            @NonNull LinearLayout llMainLayout, @NonNull LinearLayout llNotes,
            @NonNull LinearLayout llOther1, @NonNull LinearLayout llOtherDetails,
            @NonNull LinearLayout llRecommendedAge, @NonNull LinearLayout llReportToRegistry,
            @NonNull LinearLayout llValidVaccine, @NonNull LinearLayout llVfcEligibility,
            @NonNull ProgressBar progressBar, @NonNull CustomRadioButton rbHistorical,
            @NonNull CustomRadioButton rbNo, @NonNull CustomRadioButton rbNonHistorical,
            @NonNull CustomRadioButton rbReportNo, @NonNull CustomRadioButton rbReportYes,
            @NonNull CustomRadioButton rbYes, @NonNull RadioGroup rgImmunizationType,
            @NonNull RadioGroup rgReportToRegistry, @NonNull RadioGroup rgValidVaccine,
            @NonNull RelativeLayout rlAdministeredBy, @NonNull RelativeLayout rlCvxCode,
            @NonNull RelativeLayout rlEnteredBy, @NonNull RelativeLayout rlMain,
            @NonNull RelativeLayout rlMainAdministeredBy, @NonNull RelativeLayout rlMainEnteredBy,
            @NonNull RelativeLayout rlMainFacility, @NonNull RelativeLayout rlMainOrderingProvider,
            @NonNull RelativeLayout rlNDC, @NonNull RelativeLayout rlOrderingProvider,
            @NonNull RelativeLayout rlSelectAdministeredBy,
            @NonNull RelativeLayout rlSelectOrderingProvider, @NonNull RelativeLayout rlVaxigo,
            @NonNull RelativeLayout slideUpVaccineInfo,
            @NonNull AppCompatSpinner spAdverseReaction,
            @NonNull AppCompatSpinner spBodyLocation,
            @NonNull AppCompatSpinner spChooseInventory,
            @NonNull AppCompatSpinner spCompletionStatus,
            @NonNull AppCompatSpinner spContraindication,
            @NonNull AppCompatSpinner spFundingSource, @NonNull AppCompatSpinner spNDC,
            @NonNull AppCompatSpinner spRouteAdministered,
            @NonNull AppCompatSpinner spVcfEligibility, @NonNull AppCompatSpinner spVolume,
            @NonNull AppCompatSpinner spnAdministeredBy, @NonNull Spinner spnCvxCode,
            @NonNull AppCompatSpinner spnOrderingProvider, @NonNull NestedScrollView svAddDose,
            @NonNull CustomTextView tvConfirmed, @NonNull CustomTextView tvHeaderSubTitle,
            @NonNull CustomTextView tvHeaderTitle, @NonNull CustomTextView tvPatientOptionalInfo,
            @NonNull CustomTextView tvTagAdministeredBy,
            @NonNull CustomTextView tvTagDateAdministered,
            @NonNull CustomTextView tvTagFundingSource,
            @NonNull CustomTextView tvTagImmunizationType, @NonNull CustomTextView tvTagOrderedBy,
            @NonNull CustomTextView tvTagVcfEligibility, @NonNull CustomTextView tvTagVolume,
            @NonNull CustomTextView txtCvxCode, @NonNull CustomTextView txtInfo,
            @NonNull CustomTextView txtProviderLocationGroup, @NonNull CustomTextView txtReport,
            @NonNull CustomTextView txtSelectAdministeredBy,
            @NonNull CustomTextView txtSelectEnteredBy,
            @NonNull CustomTextView txtSelectOrderingProvider,
            @NonNull CustomTextView txtVaccineName, @NonNull CustomTextView txtValidation,
            @NonNull View viewInfo, @NonNull View viewReport) {
        // rootView is stored first; rlMain is set further down from an argument that bind fills
        // with the same cast root.
        this.rootView = rootView;
        this.acFacilityLocation = acFacilityLocation;
        this.appBarLayout = appBarLayout;
        this.btnSubmit = btnSubmit;
        this.dividerViewProvider = dividerViewProvider;
        this.edtAdministeredBy = edtAdministeredBy;
        this.edtDateAdministered = edtDateAdministered;
        this.edtEnteredBy = edtEnteredBy;
        this.edtExpirationDate = edtExpirationDate;
        this.edtExplainBox = edtExplainBox;
        this.edtLot = edtLot;
        this.edtManufacturer = edtManufacturer;
        this.edtNDC = edtNDC;
        this.edtNotes = edtNotes;
        this.edtOrderingProvider = edtOrderingProvider;
        this.edtOther = edtOther;
        this.edtRecommendedAge = edtRecommendedAge;
        this.edtRefused = edtRefused;
        this.edtVaccineName = edtVaccineName;
        this.edtVolume = edtVolume;
        // Stores the nested binding received from bind, not the raw include view that bind found.
        this.includetoolbar = includetoolbar;
        this.ivCloseAdministeredBy = ivCloseAdministeredBy;
        this.ivCloseOrderingProvider = ivCloseOrderingProvider;
        this.layoutVaccineInfo = layoutVaccineInfo;
        this.llAdverseReaction = llAdverseReaction;
        this.llChooseInventory = llChooseInventory;
        this.llContraindication = llContraindication;
        this.llCvxCode = llCvxCode;
        this.llExpirationDate = llExpirationDate;
        this.llFundingSource = llFundingSource;
        this.llHeader = llHeader;
        this.llImmunizationType = llImmunizationType;
        this.llLocationNotPatientAddDose = llLocationNotPatientAddDose;
        this.llLotNcdVolume = llLotNcdVolume;
        this.llMainLayout = llMainLayout;
        this.llNotes = llNotes;
        this.llOther1 = llOther1;
        this.llOtherDetails = llOtherDetails;
        this.llRecommendedAge = llRecommendedAge;
        this.llReportToRegistry = llReportToRegistry;
        this.llValidVaccine = llValidVaccine;
        this.llVfcEligibility = llVfcEligibility;
        this.progressBar = progressBar;
        this.rbHistorical = rbHistorical;
        this.rbNo = rbNo;
        this.rbNonHistorical = rbNonHistorical;
        this.rbReportNo = rbReportNo;
        this.rbReportYes = rbReportYes;
        this.rbYes = rbYes;
        this.rgImmunizationType = rgImmunizationType;
        this.rgReportToRegistry = rgReportToRegistry;
        this.rgValidVaccine = rgValidVaccine;
        this.rlAdministeredBy = rlAdministeredBy;
        this.rlCvxCode = rlCvxCode;
        this.rlEnteredBy = rlEnteredBy;
        this.rlMain = rlMain;
        this.rlMainAdministeredBy = rlMainAdministeredBy;
        this.rlMainEnteredBy = rlMainEnteredBy;
        this.rlMainFacility = rlMainFacility;
        this.rlMainOrderingProvider = rlMainOrderingProvider;
        this.rlNDC = rlNDC;
        this.rlOrderingProvider = rlOrderingProvider;
        this.rlSelectAdministeredBy = rlSelectAdministeredBy;
        this.rlSelectOrderingProvider = rlSelectOrderingProvider;
        this.rlVaxigo = rlVaxigo;
        this.slideUpVaccineInfo = slideUpVaccineInfo;
        this.spAdverseReaction = spAdverseReaction;
        this.spBodyLocation = spBodyLocation;
        this.spChooseInventory = spChooseInventory;
        this.spCompletionStatus = spCompletionStatus;
        this.spContraindication = spContraindication;
        this.spFundingSource = spFundingSource;
        this.spNDC = spNDC;
        this.spRouteAdministered = spRouteAdministered;
        this.spVcfEligibility = spVcfEligibility;
        this.spVolume = spVolume;
        this.spnAdministeredBy = spnAdministeredBy;
        this.spnCvxCode = spnCvxCode;
        this.spnOrderingProvider = spnOrderingProvider;
        this.svAddDose = svAddDose;
        this.tvConfirmed = tvConfirmed;
        this.tvHeaderSubTitle = tvHeaderSubTitle;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvPatientOptionalInfo = tvPatientOptionalInfo;
        this.tvTagAdministeredBy = tvTagAdministeredBy;
        this.tvTagDateAdministered = tvTagDateAdministered;
        this.tvTagFundingSource = tvTagFundingSource;
        this.tvTagImmunizationType = tvTagImmunizationType;
        this.tvTagOrderedBy = tvTagOrderedBy;
        this.tvTagVcfEligibility = tvTagVcfEligibility;
        this.tvTagVolume = tvTagVolume;
        this.txtCvxCode = txtCvxCode;
        this.txtInfo = txtInfo;
        this.txtProviderLocationGroup = txtProviderLocationGroup;
        this.txtReport = txtReport;
        this.txtSelectAdministeredBy = txtSelectAdministeredBy;
        this.txtSelectEnteredBy = txtSelectEnteredBy;
        this.txtSelectOrderingProvider = txtSelectOrderingProvider;
        this.txtVaccineName = txtVaccineName;
        this.txtValidation = txtValidation;
        this.viewInfo = viewInfo;
        // Last assignment. Java requires every final field to be assigned before the constructor
        // returns, so adding a field also means adding a parameter here, an assignment in this
        // block and an argument in bind's call.
        this.viewReport = viewReport;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower return type, which Java allows as a covariant
     * return. Callers holding this class get a RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root rather than a new view, so repeated calls yield the same object.
        return rootView;
    }

    /**
     * Convenience overload for callers with no container. With a null parent, LayoutInflater
     * builds no layout params for the root, so the container that later receives getRoot decides
     * them.
     */
    @NonNull
    public static ActivityVaxigoAddDoseBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent is false, so the branch that dereferences parent never runs and the null
        // parent cannot fail here.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it. When attachToParent is false, parent may be null and only supplies layout
     * params if present.
     */
    @NonNull
    public static ActivityVaxigoAddDoseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would
        // return parent instead of the layout's own root, and bind would then search the wrong
        // view; the given parent still provides layout params for the root.
        View root = inflater.inflate(R.layout.activity_vaxigo_add_dose, parent, false);
        // Attachment happens before binding. If bind then throws for a missing view, the root has
        // already been added to parent and remains there.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths end in bind on the freshly inflated root, so inflation fails in the same ways
        // a direct bind call would.
        return bind(root);
    }

    /**
     * Accepts a root inflated anywhere. The root must be a RelativeLayout, and every id looked up
     * below must exist beneath it. A missing id ends in NullPointerException; a view of the wrong
     * class, or a root of the wrong class, ends in ClassCastException.
     */
    @NonNull
    public static ActivityVaxigoAddDoseBinding bind(@NonNull View rootView) {
        // Every required view is looked up in turn; the first missing one aborts the block
        // and its id is reported below.
        int id;
        // The labeled block gives every failed check a single exit that skips past the constructor
        // call to the throw after the block. The return at the end is the block's only normal way
        // out, so reaching the statement after it always means a lookup failed.
        missingId: {
            // id is assigned before each lookup, never after, so whenever a check breaks out of
            // the block, id names exactly the view that was just sought.
            id = R.id.acFacilityLocation;
            // findChildViewById searches beneath rootView and returns a generic result, which Java
            // casts to this local's declared type. A view of another class under this id therefore
            // fails right here with ClassCastException instead of reaching the null check.
            CustomClearableAutoCompleteEditText acFacilityLocation = ViewBindings.findChildViewById(rootView, id);
            // null means the id is nowhere beneath the root; breaking now leaves id equal to
            // R.id.acFacilityLocation for the message.
            if (acFacilityLocation == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            // Worked case: if acFacilityLocation and appBarLayout are found but btnSubmit is not,
            // findChildViewById returns null here. Control then breaks with id equal to
            // R.id.btnSubmit, and no binding is built.
            CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.dividerViewProvider;
            View dividerViewProvider = ViewBindings.findChildViewById(rootView, id);
            if (dividerViewProvider == null) {
                break missingId;
            }

            id = R.id.edtAdministeredBy;
            CustomEditText edtAdministeredBy = ViewBindings.findChildViewById(rootView, id);
            if (edtAdministeredBy == null) {
                break missingId;
            }

            id = R.id.edtDateAdministered;
            CustomEditText edtDateAdministered = ViewBindings.findChildViewById(rootView, id);
            if (edtDateAdministered == null) {
                break missingId;
            }

            // Assigns to CustomTextView, matching the edtEnteredBy field, not CustomEditText like
            // its edt neighbours.
            id = R.id.edtEnteredBy;
            CustomTextView edtEnteredBy = ViewBindings.findChildViewById(rootView, id);
            if (edtEnteredBy == null) {
                break missingId;
            }

            id = R.id.edtExpirationDate;
            CustomEditText edtExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (edtExpirationDate == null) {
                break missingId;
            }

            id = R.id.edtExplainBox;
            CustomEditText edtExplainBox = ViewBindings.findChildViewById(rootView, id);
            if (edtExplainBox == null) {
                break missingId;
            }

            id = R.id.edtLot;
            CustomEditText edtLot = ViewBindings.findChildViewById(rootView, id);
            if (edtLot == null) {
                break missingId;
            }

            id = R.id.edtManufacturer;
            CustomEditText edtManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (edtManufacturer == null) {
                break missingId;
            }

            id = R.id.edtNDC;
            CustomEditText edtNDC = ViewBindings.findChildViewById(rootView, id);
            if (edtNDC == null) {
                break missingId;
            }

            id = R.id.edtNotes;
            CustomEditText edtNotes = ViewBindings.findChildViewById(rootView, id);
            if (edtNotes == null) {
                break missingId;
            }

            id = R.id.edtOrderingProvider;
            CustomEditText edtOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (edtOrderingProvider == null) {
                break missingId;
            }

            id = R.id.edtOther;
            CustomEditText edtOther = ViewBindings.findChildViewById(rootView, id);
            if (edtOther == null) {
                break missingId;
            }

            id = R.id.edtRecommendedAge;
            CustomEditText edtRecommendedAge = ViewBindings.findChildViewById(rootView, id);
            if (edtRecommendedAge == null) {
                break missingId;
            }

            id = R.id.edtRefused;
            CustomEditText edtRefused = ViewBindings.findChildViewById(rootView, id);
            if (edtRefused == null) {
                break missingId;
            }

            id = R.id.edtVaccineName;
            CustomEditText edtVaccineName = ViewBindings.findChildViewById(rootView, id);
            if (edtVaccineName == null) {
                break missingId;
            }

            id = R.id.edtVolume;
            CustomEditText edtVolume = ViewBindings.findChildViewById(rootView, id);
            if (edtVolume == null) {
                break missingId;
            }

            // An included layout is found as a plain View by the id of the include's root, because
            // only its nested binding class knows the types of its children.
            id = R.id.includetoolbar;
            View includetoolbar = ViewBindings.findChildViewById(rootView, id);
            if (includetoolbar == null) {
                break missingId;
            }
            // Runs only after the null check above. It also runs before every lookup that follows,
            // so anything ToolbarBinding.bind throws escapes this method before the remaining ids
            // are checked.
            ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

            id = R.id.ivCloseAdministeredBy;
            CustomImageView ivCloseAdministeredBy = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAdministeredBy == null) {
                break missingId;
            }

            id = R.id.ivCloseOrderingProvider;
            CustomImageView ivCloseOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseOrderingProvider == null) {
                break missingId;
            }

            // Same pattern as includetoolbar: find the include's root by id, check it, then wrap
            // it.
            id = R.id.layoutVaccineInfo;
            View layoutVaccineInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutVaccineInfo == null) {
                break missingId;
            }
            // The nested LayoutVaccineInfoBinding is what the constructor receives; the raw
            // layoutVaccineInfo view is not kept.
            LayoutVaccineInfoBinding binding_layoutVaccineInfo = LayoutVaccineInfoBinding.bind(layoutVaccineInfo);

            // Containers are looked up from the root, not from their parents, so the nesting of
            // views in the layout does not change the order or success of these lookups.
            id = R.id.llAdverseReaction;
            LinearLayout llAdverseReaction = ViewBindings.findChildViewById(rootView, id);
            if (llAdverseReaction == null) {
                break missingId;
            }

            id = R.id.llChooseInventory;
            LinearLayout llChooseInventory = ViewBindings.findChildViewById(rootView, id);
            if (llChooseInventory == null) {
                break missingId;
            }

            id = R.id.llContraindication;
            LinearLayout llContraindication = ViewBindings.findChildViewById(rootView, id);
            if (llContraindication == null) {
                break missingId;
            }

            id = R.id.llCvxCode;
            LinearLayout llCvxCode = ViewBindings.findChildViewById(rootView, id);
            if (llCvxCode == null) {
                break missingId;
            }

            id = R.id.llExpirationDate;
            LinearLayout llExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (llExpirationDate == null) {
                break missingId;
            }

            id = R.id.llFundingSource;
            LinearLayout llFundingSource = ViewBindings.findChildViewById(rootView, id);
            if (llFundingSource == null) {
                break missingId;
            }

            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.llImmunizationType;
            LinearLayout llImmunizationType = ViewBindings.findChildViewById(rootView, id);
            if (llImmunizationType == null) {
                break missingId;
            }

            id = R.id.llLocationNotPatientAddDose;
            LinearLayout llLocationNotPatientAddDose = ViewBindings.findChildViewById(rootView, id);
            if (llLocationNotPatientAddDose == null) {
                break missingId;
            }

            id = R.id.llLotNcdVolume;
            LinearLayout llLotNcdVolume = ViewBindings.findChildViewById(rootView, id);
            if (llLotNcdVolume == null) {
                break missingId;
            }

            id = R.id.llMainLayout;
            LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (llMainLayout == null) {
                break missingId;
            }

            id = R.id.llNotes;
            LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
            if (llNotes == null) {
                break missingId;
            }

            id = R.id.llOther1;
            LinearLayout llOther1 = ViewBindings.findChildViewById(rootView, id);
            if (llOther1 == null) {
                break missingId;
            }

            id = R.id.llOtherDetails;
            LinearLayout llOtherDetails = ViewBindings.findChildViewById(rootView, id);
            if (llOtherDetails == null) {
                break missingId;
            }

            id = R.id.llRecommendedAge;
            LinearLayout llRecommendedAge = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendedAge == null) {
                break missingId;
            }

            id = R.id.llReportToRegistry;
            LinearLayout llReportToRegistry = ViewBindings.findChildViewById(rootView, id);
            if (llReportToRegistry == null) {
                break missingId;
            }

            id = R.id.llValidVaccine;
            LinearLayout llValidVaccine = ViewBindings.findChildViewById(rootView, id);
            if (llValidVaccine == null) {
                break missingId;
            }

            id = R.id.llVfcEligibility;
            LinearLayout llVfcEligibility = ViewBindings.findChildViewById(rootView, id);
            if (llVfcEligibility == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Radio buttons are bound before their groups in this sequence. The order only decides
            // which id is reported when several are missing; it does not relate buttons to groups.
            id = R.id.rbHistorical;
            CustomRadioButton rbHistorical = ViewBindings.findChildViewById(rootView, id);
            if (rbHistorical == null) {
                break missingId;
            }

            id = R.id.rbNo;
            CustomRadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNo == null) {
                break missingId;
            }

            id = R.id.rbNonHistorical;
            CustomRadioButton rbNonHistorical = ViewBindings.findChildViewById(rootView, id);
            if (rbNonHistorical == null) {
                break missingId;
            }

            id = R.id.rbReportNo;
            CustomRadioButton rbReportNo = ViewBindings.findChildViewById(rootView, id);
            if (rbReportNo == null) {
                break missingId;
            }

            id = R.id.rbReportYes;
            CustomRadioButton rbReportYes = ViewBindings.findChildViewById(rootView, id);
            if (rbReportYes == null) {
                break missingId;
            }

            id = R.id.rbYes;
            CustomRadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
            if (rbYes == null) {
                break missingId;
            }

            // Each id is expected once under the root. If an id appeared more than once, a single
            // lookup would bind only one of those views.
            id = R.id.rgImmunizationType;
            RadioGroup rgImmunizationType = ViewBindings.findChildViewById(rootView, id);
            if (rgImmunizationType == null) {
                break missingId;
            }

            id = R.id.rgReportToRegistry;
            RadioGroup rgReportToRegistry = ViewBindings.findChildViewById(rootView, id);
            if (rgReportToRegistry == null) {
                break missingId;
            }

            id = R.id.rgValidVaccine;
            RadioGroup rgValidVaccine = ViewBindings.findChildViewById(rootView, id);
            if (rgValidVaccine == null) {
                break missingId;
            }

            id = R.id.rlAdministeredBy;
            RelativeLayout rlAdministeredBy = ViewBindings.findChildViewById(rootView, id);
            if (rlAdministeredBy == null) {
                break missingId;
            }

            id = R.id.rlCvxCode;
            RelativeLayout rlCvxCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCvxCode == null) {
                break missingId;
            }

            id = R.id.rlEnteredBy;
            RelativeLayout rlEnteredBy = ViewBindings.findChildViewById(rootView, id);
            if (rlEnteredBy == null) {
                break missingId;
            }

            // No lookup and no null check. The root is cast directly, so a root that is not a
            // RelativeLayout fails here with ClassCastException, after every earlier lookup has
            // already succeeded.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            // The cast above sets no id because it cannot break out of the block. id keeps
            // R.id.rlEnteredBy until it is reassigned here.
            id = R.id.rlMainAdministeredBy;
            RelativeLayout rlMainAdministeredBy = ViewBindings.findChildViewById(rootView, id);
            if (rlMainAdministeredBy == null) {
                break missingId;
            }

            id = R.id.rlMainEnteredBy;
            RelativeLayout rlMainEnteredBy = ViewBindings.findChildViewById(rootView, id);
            if (rlMainEnteredBy == null) {
                break missingId;
            }

            id = R.id.rlMainFacility;
            RelativeLayout rlMainFacility = ViewBindings.findChildViewById(rootView, id);
            if (rlMainFacility == null) {
                break missingId;
            }

            id = R.id.rlMainOrderingProvider;
            RelativeLayout rlMainOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (rlMainOrderingProvider == null) {
                break missingId;
            }

            id = R.id.rlNDC;
            RelativeLayout rlNDC = ViewBindings.findChildViewById(rootView, id);
            if (rlNDC == null) {
                break missingId;
            }

            id = R.id.rlOrderingProvider;
            RelativeLayout rlOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (rlOrderingProvider == null) {
                break missingId;
            }

            id = R.id.rlSelectAdministeredBy;
            RelativeLayout rlSelectAdministeredBy = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectAdministeredBy == null) {
                break missingId;
            }

            id = R.id.rlSelectOrderingProvider;
            RelativeLayout rlSelectOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectOrderingProvider == null) {
                break missingId;
            }

            id = R.id.rlVaxigo;
            RelativeLayout rlVaxigo = ViewBindings.findChildViewById(rootView, id);
            if (rlVaxigo == null) {
                break missingId;
            }

            id = R.id.slideUpVaccineInfo;
            RelativeLayout slideUpVaccineInfo = ViewBindings.findChildViewById(rootView, id);
            if (slideUpVaccineInfo == null) {
                break missingId;
            }

            id = R.id.spAdverseReaction;
            AppCompatSpinner spAdverseReaction = ViewBindings.findChildViewById(rootView, id);
            if (spAdverseReaction == null) {
                break missingId;
            }

            id = R.id.spBodyLocation;
            AppCompatSpinner spBodyLocation = ViewBindings.findChildViewById(rootView, id);
            if (spBodyLocation == null) {
                break missingId;
            }

            id = R.id.spChooseInventory;
            AppCompatSpinner spChooseInventory = ViewBindings.findChildViewById(rootView, id);
            if (spChooseInventory == null) {
                break missingId;
            }

            id = R.id.spCompletionStatus;
            AppCompatSpinner spCompletionStatus = ViewBindings.findChildViewById(rootView, id);
            if (spCompletionStatus == null) {
                break missingId;
            }

            id = R.id.spContraindication;
            AppCompatSpinner spContraindication = ViewBindings.findChildViewById(rootView, id);
            if (spContraindication == null) {
                break missingId;
            }

            id = R.id.spFundingSource;
            AppCompatSpinner spFundingSource = ViewBindings.findChildViewById(rootView, id);
            if (spFundingSource == null) {
                break missingId;
            }

            id = R.id.spNDC;
            AppCompatSpinner spNDC = ViewBindings.findChildViewById(rootView, id);
            if (spNDC == null) {
                break missingId;
            }

            id = R.id.spRouteAdministered;
            AppCompatSpinner spRouteAdministered = ViewBindings.findChildViewById(rootView, id);
            if (spRouteAdministered == null) {
                break missingId;
            }

            id = R.id.spVcfEligibility;
            AppCompatSpinner spVcfEligibility = ViewBindings.findChildViewById(rootView, id);
            if (spVcfEligibility == null) {
                break missingId;
            }

            id = R.id.spVolume;
            AppCompatSpinner spVolume = ViewBindings.findChildViewById(rootView, id);
            if (spVolume == null) {
                break missingId;
            }

            id = R.id.spnAdministeredBy;
            AppCompatSpinner spnAdministeredBy = ViewBindings.findChildViewById(rootView, id);
            if (spnAdministeredBy == null) {
                break missingId;
            }

            // Assigns to the framework Spinner type, so the view under this id may be a Spinner or
            // any subclass, such as AppCompatSpinner.
            id = R.id.spnCvxCode;
            Spinner spnCvxCode = ViewBindings.findChildViewById(rootView, id);
            if (spnCvxCode == null) {
                break missingId;
            }

            id = R.id.spnOrderingProvider;
            AppCompatSpinner spnOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (spnOrderingProvider == null) {
                break missingId;
            }

            id = R.id.svAddDose;
            NestedScrollView svAddDose = ViewBindings.findChildViewById(rootView, id);
            if (svAddDose == null) {
                break missingId;
            }

            id = R.id.tvConfirmed;
            CustomTextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmed == null) {
                break missingId;
            }

            id = R.id.tvHeaderSubTitle;
            CustomTextView tvHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderSubTitle == null) {
                break missingId;
            }

            id = R.id.tvHeaderTitle;
            CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tvPatientOptionalInfo;
            CustomTextView tvPatientOptionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientOptionalInfo == null) {
                break missingId;
            }

            id = R.id.tvTagAdministeredBy;
            CustomTextView tvTagAdministeredBy = ViewBindings.findChildViewById(rootView, id);
            if (tvTagAdministeredBy == null) {
                break missingId;
            }

            id = R.id.tvTagDateAdministered;
            CustomTextView tvTagDateAdministered = ViewBindings.findChildViewById(rootView, id);
            if (tvTagDateAdministered == null) {
                break missingId;
            }

            id = R.id.tvTagFundingSource;
            CustomTextView tvTagFundingSource = ViewBindings.findChildViewById(rootView, id);
            if (tvTagFundingSource == null) {
                break missingId;
            }

            id = R.id.tvTagImmunizationType;
            CustomTextView tvTagImmunizationType = ViewBindings.findChildViewById(rootView, id);
            if (tvTagImmunizationType == null) {
                break missingId;
            }

            id = R.id.tvTagOrderedBy;
            CustomTextView tvTagOrderedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvTagOrderedBy == null) {
                break missingId;
            }

            id = R.id.tvTagVcfEligibility;
            CustomTextView tvTagVcfEligibility = ViewBindings.findChildViewById(rootView, id);
            if (tvTagVcfEligibility == null) {
                break missingId;
            }

            id = R.id.tvTagVolume;
            CustomTextView tvTagVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvTagVolume == null) {
                break missingId;
            }

            id = R.id.txtCvxCode;
            CustomTextView txtCvxCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCvxCode == null) {
                break missingId;
            }

            id = R.id.txtInfo;
            CustomTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            id = R.id.txtProviderLocationGroup;
            CustomTextView txtProviderLocationGroup = ViewBindings.findChildViewById(rootView, id);
            if (txtProviderLocationGroup == null) {
                break missingId;
            }

            id = R.id.txtReport;
            CustomTextView txtReport = ViewBindings.findChildViewById(rootView, id);
            if (txtReport == null) {
                break missingId;
            }

            id = R.id.txtSelectAdministeredBy;
            CustomTextView txtSelectAdministeredBy = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectAdministeredBy == null) {
                break missingId;
            }

            id = R.id.txtSelectEnteredBy;
            CustomTextView txtSelectEnteredBy = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectEnteredBy == null) {
                break missingId;
            }

            id = R.id.txtSelectOrderingProvider;
            CustomTextView txtSelectOrderingProvider = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectOrderingProvider == null) {
                break missingId;
            }

            id = R.id.txtVaccineName;
            CustomTextView txtVaccineName = ViewBindings.findChildViewById(rootView, id);
            if (txtVaccineName == null) {
                break missingId;
            }

            id = R.id.txtValidation;
            CustomTextView txtValidation = ViewBindings.findChildViewById(rootView, id);
            if (txtValidation == null) {
                break missingId;
            }

            // Typed only as View, so any widget under this id passes; only absence can fail this
            // check.
            id = R.id.viewInfo;
            View viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            // Last check of the sequence. Passing it means every required id was found, and
            // control falls through to the constructor.
            id = R.id.viewReport;
            View viewReport = ViewBindings.findChildViewById(rootView, id);
            if (viewReport == null) {
                break missingId;
            }

            // Builds the binding from the locals in the same order as the constructor's
            // parameters. The two included layouts are passed as their nested bindings, and
            // rootView is cast to RelativeLayout again, which cannot fail because the earlier cast
            // to rlMain already succeeded.
            return new ActivityVaxigoAddDoseBinding((RelativeLayout) rootView, acFacilityLocation,
                    appBarLayout, btnSubmit, dividerViewProvider, edtAdministeredBy,
                    edtDateAdministered, edtEnteredBy, edtExpirationDate, edtExplainBox, edtLot,
                    edtManufacturer, edtNDC, edtNotes, edtOrderingProvider, edtOther,
                    edtRecommendedAge, edtRefused, edtVaccineName, edtVolume, binding_includetoolbar,
                    ivCloseAdministeredBy, ivCloseOrderingProvider, binding_layoutVaccineInfo,
                    llAdverseReaction, llChooseInventory, llContraindication, llCvxCode,
                    llExpirationDate, llFundingSource, llHeader, llImmunizationType,
                    llLocationNotPatientAddDose, llLotNcdVolume, llMainLayout, llNotes, llOther1,
                    llOtherDetails, llRecommendedAge, llReportToRegistry, llValidVaccine,
                    llVfcEligibility, progressBar, rbHistorical, rbNo, rbNonHistorical, rbReportNo,
                    rbReportYes, rbYes, rgImmunizationType, rgReportToRegistry, rgValidVaccine,
                    rlAdministeredBy, rlCvxCode, rlEnteredBy, rlMain, rlMainAdministeredBy,
                    rlMainEnteredBy, rlMainFacility, rlMainOrderingProvider, rlNDC,
                    rlOrderingProvider, rlSelectAdministeredBy, rlSelectOrderingProvider, rlVaxigo,
                    slideUpVaccineInfo, spAdverseReaction, spBodyLocation, spChooseInventory,
                    spCompletionStatus, spContraindication, spFundingSource, spNDC,
                    spRouteAdministered, spVcfEligibility, spVolume, spnAdministeredBy, spnCvxCode,
                    spnOrderingProvider, svAddDose, tvConfirmed, tvHeaderSubTitle, tvHeaderTitle,
                    tvPatientOptionalInfo, tvTagAdministeredBy, tvTagDateAdministered, tvTagFundingSource,
                    tvTagImmunizationType, tvTagOrderedBy, tvTagVcfEligibility, tvTagVolume,
                    txtCvxCode, txtInfo, txtProviderLocationGroup, txtReport, txtSelectAdministeredBy,
                    txtSelectEnteredBy, txtSelectOrderingProvider, txtVaccineName, txtValidation,
                    viewInfo, viewReport);
        }
        // Reached only by a break, with id holding the id of the failed lookup. The local String
        // and the block label share the name missingId, which Java permits because labels and
        // variables live in separate namespaces. getResourceName turns the integer id into the
        // full resource name, of the form package:id/btnSubmit in the worked case above.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it.
        // Callers see a message naming the missing id, not a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
