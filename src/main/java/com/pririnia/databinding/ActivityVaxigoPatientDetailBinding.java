/*
 * Gives typed access to the views of the patient-detail screen, so callers use fields instead of
 * repeated ID lookups. Either inflate method builds the view tree from
 * R.layout.activity_vaxigo_patient_detail and hands its root to bind. bind looks up each required
 * ID beneath that root and wraps the two included layouts in their own binding objects. It calls
 * the private constructor only once every lookup has succeeded. The resulting object never
 * changes, since all fields are final and set once, and getRoot returns the outer RelativeLayout
 * for the caller to display.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomRadioButton;
import com.pririnia.view.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityVaxigoPatientDetailBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It is typed RelativeLayout because bind casts the
     * inflated root to that class before constructing the binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field here, this is final and guaranteed non-null, because bind returns a
     * binding only after each lookup has found a view.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The save button. The root-level search in bind finds it even if it sits inside a nested
     * container.
     */
    @NonNull
    public final CustomButton btnSaveVaxigoProfile;

    /**
     * This field starts a run of 21 CustomEditText fields that ends with edtbirthFacilityName.
     * Each one is a required input, and bind fails before construction if any of them is absent
     * from the inflated layout.
     */
    @NonNull
    public final CustomEditText edtBirthTime;

    @NonNull
    public final CustomEditText edtBornState;

    @NonNull
    public final CustomEditText edtCity;

    @NonNull
    public final CustomEditText edtCounty;

    @NonNull
    public final CustomEditText edtDob;

    @NonNull
    public final CustomEditText edtEmployeeCode;

    @NonNull
    public final CustomEditText edtFirstName;

    @NonNull
    public final CustomEditText edtLastName;

    @NonNull
    public final CustomEditText edtLine1;

    @NonNull
    public final CustomEditText edtLine2;

    @NonNull
    public final CustomEditText edtMiddleInitial;

    @NonNull
    public final CustomEditText edtMotherFName;

    @NonNull
    public final CustomEditText edtMotherLName;

    @NonNull
    public final CustomEditText edtMotherMaidenName;

    @NonNull
    public final CustomEditText edtMotherMiddleName;

    @NonNull
    public final CustomEditText edtOtherBornState;

    @NonNull
    public final CustomEditText edtRelation;

    @NonNull
    public final CustomEditText edtState;

    @NonNull
    public final CustomEditText edtVxCountryName;

    @NonNull
    public final CustomEditText edtZipCode;

    @NonNull
    public final CustomEditText edtbirthFacilityName;

    /**
     * Holds a nested binding object rather than a raw View. bind finds the included view by its ID
     * and passes it to VexigoToolbarBinding.bind, so the header's own children are reached through
     * this object.
     */
    @NonNull
    public final VexigoToolbarBinding includeHeader;

    /**
     * The image next to the gender input. It is fetched like the other plain views, so a missing
     * ID ends bind with the exception.
     */
    @NonNull
    public final AppCompatImageView ivHelpGender;

    /**
     * Also a nested binding. bind passes the view found under R.id.layoutViewPatientInfo to
     * ViewPatientInfoBinding.bind and stores the result here.
     */
    @NonNull
    public final ViewPatientInfoBinding layoutViewPatientInfo;

    /**
     * This field starts a run of 19 LinearLayout containers that ends with llvZip. Several of
     * their names come from underscore IDs such as llv_address, which become camel case field
     * names.
     */
    @NonNull
    public final LinearLayout llPatientInfo;

    @NonNull
    public final LinearLayout llRelation;

    @NonNull
    public final LinearLayout llSaveVaxigoProfile;

    @NonNull
    public final LinearLayout llVfcEligibility;

    @NonNull
    public final LinearLayout llvAddress;

    @NonNull
    public final LinearLayout llvCity;

    @NonNull
    public final LinearLayout llvCityCountry;

    @NonNull
    public final LinearLayout llvCountry;

    @NonNull
    public final LinearLayout llvCounty;

    @NonNull
    public final LinearLayout llvDob;

    @NonNull
    public final LinearLayout llvDobTime;

    @NonNull
    public final LinearLayout llvFirstMidName;

    @NonNull
    public final LinearLayout llvFname;

    @NonNull
    public final LinearLayout llvGender;

    @NonNull
    public final LinearLayout llvLname;

    @NonNull
    public final LinearLayout llvMname;

    @NonNull
    public final LinearLayout llvState;

    @NonNull
    public final LinearLayout llvStateCounty;

    @NonNull
    public final LinearLayout llvZip;

    /**
     * The progress bar belongs to the same layout as the form fields, so one binding reaches both.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * rbNo and rbYes are held as separate fields, apart from rgMultiBirth. bind fetches each by ID
     * from the root, not from the group, so they can be used without going through the RadioGroup.
     */
    @NonNull
    public final CustomRadioButton rbNo;

    @NonNull
    public final CustomRadioButton rbYes;

    /**
     * The RadioGroup holding the multiple-birth choice, stored as its plain framework type rather
     * than a custom subclass.
     */
    @NonNull
    public final RadioGroup rgMultiBirth;

    /**
     * This field starts a run of 8 AppCompatSpinner fields that ends with spnGender. Note the two
     * prefixes: sp for seven of them and spn for the gender spinner.
     */
    @NonNull
    public final AppCompatSpinner spBirthOrder;

    @NonNull
    public final AppCompatSpinner spBornState;

    @NonNull
    public final AppCompatSpinner spEthnicity;

    @NonNull
    public final AppCompatSpinner spLanguage;

    @NonNull
    public final AppCompatSpinner spRace;

    @NonNull
    public final AppCompatSpinner spRelation;

    @NonNull
    public final AppCompatSpinner spVcfEligibility;

    @NonNull
    public final AppCompatSpinner spnGender;

    /**
     * The scrolling container of the profile form. It is a separate field from rootView, which is
     * the RelativeLayout at the top of the tree.
     */
    @NonNull
    public final NestedScrollView svPatientProfile;

    /**
     * This field starts a run of 14 CustomTextView label fields that ends with tvTagspEthnicity.
     * Each one is required by bind in the same way as the inputs.
     */
    @NonNull
    public final CustomTextView tvLabelVxCountry;

    @NonNull
    public final CustomTextView tvLabelVxPatientAddress;

    @NonNull
    public final CustomTextView tvLabelVxPatientCity;

    @NonNull
    public final CustomTextView tvLabelVxPatientCounty;

    @NonNull
    public final CustomTextView tvLabelVxPatientState;

    @NonNull
    public final CustomTextView tvLabelVxPatientZip;

    @NonNull
    public final CustomTextView tvRelation;

    @NonNull
    public final CustomTextView tvTagDob;

    @NonNull
    public final CustomTextView tvTagFName;

    @NonNull
    public final CustomTextView tvTagGender;

    @NonNull
    public final CustomTextView tvTagLName;

    @NonNull
    public final CustomTextView tvTagMotherFName;

    @NonNull
    public final CustomTextView tvTagMotherMaidenName;

    @NonNull
    public final CustomTextView tvTagspEthnicity;

    /**
     * Only bind calls this constructor, and it passes views it has already checked for null. The
     * parameter order must match the argument list in bind position by position. Many parameters
     * share a type, so a swapped pair would compile but attach the wrong view to a field.
     */
    private ActivityVaxigoPatientDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSaveVaxigoProfile, @NonNull CustomEditText edtBirthTime,
            @NonNull CustomEditText edtBornState, @NonNull CustomEditText edtCity,
            @NonNull CustomEditText edtCounty, @NonNull CustomEditText edtDob,
            @NonNull CustomEditText edtEmployeeCode, @NonNull CustomEditText edtFirstName,
            @NonNull CustomEditText edtLastName, @NonNull CustomEditText edtLine1,
            @NonNull CustomEditText edtLine2, @NonNull CustomEditText edtMiddleInitial,
            @NonNull CustomEditText edtMotherFName, @NonNull CustomEditText edtMotherLName,
            @NonNull CustomEditText edtMotherMaidenName, @NonNull CustomEditText edtMotherMiddleName,
            @NonNull CustomEditText edtOtherBornState, @NonNull CustomEditText edtRelation,
            @NonNull CustomEditText edtState, @NonNull CustomEditText edtVxCountryName,
            @NonNull CustomEditText edtZipCode, @NonNull CustomEditText edtbirthFacilityName,
            @NonNull VexigoToolbarBinding includeHeader, @NonNull AppCompatImageView ivHelpGender,
            @NonNull ViewPatientInfoBinding layoutViewPatientInfo, @NonNull LinearLayout llPatientInfo,
            @NonNull LinearLayout llRelation, @NonNull LinearLayout llSaveVaxigoProfile,
            @NonNull LinearLayout llVfcEligibility, @NonNull LinearLayout llvAddress,
            @NonNull LinearLayout llvCity, @NonNull LinearLayout llvCityCountry,
            @NonNull LinearLayout llvCountry, @NonNull LinearLayout llvCounty,
            @NonNull LinearLayout llvDob, @NonNull LinearLayout llvDobTime,
            @NonNull LinearLayout llvFirstMidName, @NonNull LinearLayout llvFname,
            @NonNull LinearLayout llvGender, @NonNull LinearLayout llvLname,
            @NonNull LinearLayout llvMname, @NonNull LinearLayout llvState,
            @NonNull LinearLayout llvStateCounty, @NonNull LinearLayout llvZip,
            @NonNull ProgressBar progressBar, @NonNull CustomRadioButton rbNo,
            @NonNull CustomRadioButton rbYes, @NonNull RadioGroup rgMultiBirth,
            @NonNull AppCompatSpinner spBirthOrder, @NonNull AppCompatSpinner spBornState,
            @NonNull AppCompatSpinner spEthnicity, @NonNull AppCompatSpinner spLanguage,
            @NonNull AppCompatSpinner spRace, @NonNull AppCompatSpinner spRelation,
            @NonNull AppCompatSpinner spVcfEligibility, @NonNull AppCompatSpinner spnGender,
            @NonNull NestedScrollView svPatientProfile, @NonNull CustomTextView tvLabelVxCountry,
            @NonNull CustomTextView tvLabelVxPatientAddress, @NonNull CustomTextView tvLabelVxPatientCity,
            @NonNull CustomTextView tvLabelVxPatientCounty, @NonNull CustomTextView tvLabelVxPatientState,
            @NonNull CustomTextView tvLabelVxPatientZip, @NonNull CustomTextView tvRelation,
            @NonNull CustomTextView tvTagDob, @NonNull CustomTextView tvTagFName,
            @NonNull CustomTextView tvTagGender, @NonNull CustomTextView tvTagLName,
            @NonNull CustomTextView tvTagMotherFName, @NonNull CustomTextView tvTagMotherMaidenName,
            @NonNull CustomTextView tvTagspEthnicity) {
        // Each argument is stored once. The object holds no other state, so later changes go
        // through the views themselves.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnSaveVaxigoProfile = btnSaveVaxigoProfile;
        this.edtBirthTime = edtBirthTime;
        this.edtBornState = edtBornState;
        this.edtCity = edtCity;
        this.edtCounty = edtCounty;
        this.edtDob = edtDob;
        this.edtEmployeeCode = edtEmployeeCode;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtLine1 = edtLine1;
        this.edtLine2 = edtLine2;
        this.edtMiddleInitial = edtMiddleInitial;
        this.edtMotherFName = edtMotherFName;
        this.edtMotherLName = edtMotherLName;
        this.edtMotherMaidenName = edtMotherMaidenName;
        this.edtMotherMiddleName = edtMotherMiddleName;
        this.edtOtherBornState = edtOtherBornState;
        this.edtRelation = edtRelation;
        this.edtState = edtState;
        this.edtVxCountryName = edtVxCountryName;
        this.edtZipCode = edtZipCode;
        this.edtbirthFacilityName = edtbirthFacilityName;
        this.includeHeader = includeHeader;
        this.ivHelpGender = ivHelpGender;
        this.layoutViewPatientInfo = layoutViewPatientInfo;
        this.llPatientInfo = llPatientInfo;
        this.llRelation = llRelation;
        this.llSaveVaxigoProfile = llSaveVaxigoProfile;
        this.llVfcEligibility = llVfcEligibility;
        this.llvAddress = llvAddress;
        this.llvCity = llvCity;
        this.llvCityCountry = llvCityCountry;
        this.llvCountry = llvCountry;
        this.llvCounty = llvCounty;
        this.llvDob = llvDob;
        this.llvDobTime = llvDobTime;
        this.llvFirstMidName = llvFirstMidName;
        this.llvFname = llvFname;
        this.llvGender = llvGender;
        this.llvLname = llvLname;
        this.llvMname = llvMname;
        this.llvState = llvState;
        this.llvStateCounty = llvStateCounty;
        this.llvZip = llvZip;
        this.progressBar = progressBar;
        this.rbNo = rbNo;
        this.rbYes = rbYes;
        this.rgMultiBirth = rgMultiBirth;
        this.spBirthOrder = spBirthOrder;
        this.spBornState = spBornState;
        this.spEthnicity = spEthnicity;
        this.spLanguage = spLanguage;
        this.spRace = spRace;
        this.spRelation = spRelation;
        this.spVcfEligibility = spVcfEligibility;
        this.spnGender = spnGender;
        this.svPatientProfile = svPatientProfile;
        this.tvLabelVxCountry = tvLabelVxCountry;
        this.tvLabelVxPatientAddress = tvLabelVxPatientAddress;
        this.tvLabelVxPatientCity = tvLabelVxPatientCity;
        this.tvLabelVxPatientCounty = tvLabelVxPatientCounty;
        this.tvLabelVxPatientState = tvLabelVxPatientState;
        this.tvLabelVxPatientZip = tvLabelVxPatientZip;
        this.tvRelation = tvRelation;
        this.tvTagDob = tvTagDob;
        this.tvTagFName = tvTagFName;
        this.tvTagGender = tvTagGender;
        this.tvTagLName = tvTagLName;
        this.tvTagMotherFName = tvTagMotherFName;
        this.tvTagMotherMaidenName = tvTagMotherMaidenName;
        this.tvTagspEthnicity = tvTagspEthnicity;
    }

    /**
     * Returns the same RelativeLayout on every call. The declared return type is narrower than the
     * View that ViewBinding requires, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's XML layout attributes then have no
     * parent to produce layout params from, so the caller places the returned root, for example as
     * a screen's content.
     */
    @NonNull
    public static ActivityVaxigoPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly. When it is false, parent may be null and serves only for layout params.
     */
    @NonNull
    public static ActivityVaxigoPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false lets the inflater build layout params
        // from the parent for the root's layout attributes, without adding the root yet. The root
        // is therefore in place under its parent before bind runs.
        View root = inflater.inflate(R.layout.activity_vaxigo_patient_detail, parent, false);
        // The root is added by hand instead of through the inflater's attach flag. inflate with
        // attach true would return the parent rather than the layout root, and bind needs the
        // layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw, so a failed lookup surfaces here even after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains the required IDs. The root itself must be a
     * RelativeLayout, or the cast at the end throws ClassCastException once every lookup has
     * passed.
     */
    @NonNull
    public static ActivityVaxigoPatientDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every break leaves this labeled block and falls through to the exception. The only way
        // out without a break is the return at the end, so id always holds the ID that failed when
        // the throw runs.
        missingId: {
            // id is updated before each lookup so that it still holds the ID being searched for
            // when a break occurs.
            id = R.id.appBarLayout;
            // findChildViewById returns a generic type, so assigning it to AppBarLayout casts the
            // result. A view of a different class under this ID throws ClassCastException rather
            // than the missing-view exception.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                // The first absent view ends the search. For example, if both edtDob and spRace
                // are missing, only edtDob is reported, because its lookup runs earlier.
                break missingId;
            }

            // Each lookup searches from rootView, so the button is found wherever it sits beneath
            // the root.
            id = R.id.btnSaveVaxigoProfile;
            CustomButton btnSaveVaxigoProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveVaxigoProfile == null) {
                break missingId;
            }

            id = R.id.edtBirthTime;
            CustomEditText edtBirthTime = ViewBindings.findChildViewById(rootView, id);
            if (edtBirthTime == null) {
                break missingId;
            }

            id = R.id.edtBornState;
            CustomEditText edtBornState = ViewBindings.findChildViewById(rootView, id);
            if (edtBornState == null) {
                break missingId;
            }

            // From here to edtbirthFacilityName each step has the same form: set id, look up,
            // break on null. Adding a view means adding a step like this, a constructor parameter
            // and an assignment in the same position.
            id = R.id.edtCity;
            CustomEditText edtCity = ViewBindings.findChildViewById(rootView, id);
            if (edtCity == null) {
                break missingId;
            }

            id = R.id.edtCounty;
            CustomEditText edtCounty = ViewBindings.findChildViewById(rootView, id);
            if (edtCounty == null) {
                break missingId;
            }

            id = R.id.edtDob;
            CustomEditText edtDob = ViewBindings.findChildViewById(rootView, id);
            if (edtDob == null) {
                break missingId;
            }

            id = R.id.edtEmployeeCode;
            CustomEditText edtEmployeeCode = ViewBindings.findChildViewById(rootView, id);
            if (edtEmployeeCode == null) {
                break missingId;
            }

            // The lookup order follows the field order, so the ID reported on failure is the
            // earliest missing field in declaration order.
            id = R.id.edtFirstName;
            CustomEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = R.id.edtLastName;
            CustomEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
            if (edtLastName == null) {
                break missingId;
            }

            id = R.id.edtLine1;
            CustomEditText edtLine1 = ViewBindings.findChildViewById(rootView, id);
            if (edtLine1 == null) {
                break missingId;
            }

            id = R.id.edtLine2;
            CustomEditText edtLine2 = ViewBindings.findChildViewById(rootView, id);
            if (edtLine2 == null) {
                break missingId;
            }

            id = R.id.edtMiddleInitial;
            CustomEditText edtMiddleInitial = ViewBindings.findChildViewById(rootView, id);
            if (edtMiddleInitial == null) {
                break missingId;
            }

            id = R.id.edtMotherFName;
            CustomEditText edtMotherFName = ViewBindings.findChildViewById(rootView, id);
            if (edtMotherFName == null) {
                break missingId;
            }

            id = R.id.edtMotherLName;
            CustomEditText edtMotherLName = ViewBindings.findChildViewById(rootView, id);
            if (edtMotherLName == null) {
                break missingId;
            }

            id = R.id.edtMotherMaidenName;
            CustomEditText edtMotherMaidenName = ViewBindings.findChildViewById(rootView, id);
            if (edtMotherMaidenName == null) {
                break missingId;
            }

            id = R.id.edtMotherMiddleName;
            CustomEditText edtMotherMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (edtMotherMiddleName == null) {
                break missingId;
            }

            id = R.id.edtOtherBornState;
            CustomEditText edtOtherBornState = ViewBindings.findChildViewById(rootView, id);
            if (edtOtherBornState == null) {
                break missingId;
            }

            // This lookup and the relation spinner and container fetched further down are
            // independent, and each must exist on its own.
            id = R.id.edtRelation;
            CustomEditText edtRelation = ViewBindings.findChildViewById(rootView, id);
            if (edtRelation == null) {
                break missingId;
            }

            id = R.id.edtState;
            CustomEditText edtState = ViewBindings.findChildViewById(rootView, id);
            if (edtState == null) {
                break missingId;
            }

            id = R.id.edtVxCountryName;
            CustomEditText edtVxCountryName = ViewBindings.findChildViewById(rootView, id);
            if (edtVxCountryName == null) {
                break missingId;
            }

            id = R.id.edtZipCode;
            CustomEditText edtZipCode = ViewBindings.findChildViewById(rootView, id);
            if (edtZipCode == null) {
                break missingId;
            }

            id = R.id.edtbirthFacilityName;
            CustomEditText edtbirthFacilityName = ViewBindings.findChildViewById(rootView, id);
            if (edtbirthFacilityName == null) {
                break missingId;
            }

            // Fetched as a plain View because an included layout has its own binding class. The
            // null check still applies, so a missing include is reported under R.id.includeHeader.
            id = R.id.includeHeader;
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // Wraps the included view only after the null check has passed. The nested bind does
            // its own lookups inside the header, and their outcome is not checked again here.
            VexigoToolbarBinding binding_includeHeader = VexigoToolbarBinding.bind(includeHeader);

            id = R.id.ivHelpGender;
            AppCompatImageView ivHelpGender = ViewBindings.findChildViewById(rootView, id);
            if (ivHelpGender == null) {
                break missingId;
            }

            // Handled the same way as includeHeader: a null check on the raw view, then conversion
            // to the included layout's binding.
            id = R.id.layoutViewPatientInfo;
            View layoutViewPatientInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewPatientInfo == null) {
                break missingId;
            }
            // The local variable keeps a binding_ prefix so it does not clash with the View
            // variable of the same name. The binding, not the View, is what reaches the
            // constructor.
            ViewPatientInfoBinding binding_layoutViewPatientInfo = ViewPatientInfoBinding.bind(layoutViewPatientInfo);

            id = R.id.llPatientInfo;
            LinearLayout llPatientInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPatientInfo == null) {
                break missingId;
            }

            // From here to llvZip every lookup expects a LinearLayout. A container changed to
            // another view class in the layout throws ClassCastException at the assignment.
            id = R.id.llRelation;
            LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
            if (llRelation == null) {
                break missingId;
            }

            id = R.id.llSaveVaxigoProfile;
            LinearLayout llSaveVaxigoProfile = ViewBindings.findChildViewById(rootView, id);
            if (llSaveVaxigoProfile == null) {
                break missingId;
            }

            id = R.id.llVfcEligibility;
            LinearLayout llVfcEligibility = ViewBindings.findChildViewById(rootView, id);
            if (llVfcEligibility == null) {
                break missingId;
            }

            // The resource ID uses underscores, llv_address, while the field is llvAddress.
            // Renaming the ID in the layout changes the R.id constant used here.
            id = R.id.llv_address;
            LinearLayout llvAddress = ViewBindings.findChildViewById(rootView, id);
            if (llvAddress == null) {
                break missingId;
            }

            id = R.id.llv_city;
            LinearLayout llvCity = ViewBindings.findChildViewById(rootView, id);
            if (llvCity == null) {
                break missingId;
            }

            // Mixed case in the ID, llv_CityCountry, is kept in the R constant, and only the field
            // name is normalized to llvCityCountry.
            id = R.id.llv_CityCountry;
            LinearLayout llvCityCountry = ViewBindings.findChildViewById(rootView, id);
            if (llvCityCountry == null) {
                break missingId;
            }

            id = R.id.llv_Country;
            LinearLayout llvCountry = ViewBindings.findChildViewById(rootView, id);
            if (llvCountry == null) {
                break missingId;
            }

            id = R.id.llv_county;
            LinearLayout llvCounty = ViewBindings.findChildViewById(rootView, id);
            if (llvCounty == null) {
                break missingId;
            }

            id = R.id.llv_dob;
            LinearLayout llvDob = ViewBindings.findChildViewById(rootView, id);
            if (llvDob == null) {
                break missingId;
            }

            // A separate container from llv_dob, so the layout must contain both IDs for bind to
            // succeed.
            id = R.id.llv_dob_time;
            LinearLayout llvDobTime = ViewBindings.findChildViewById(rootView, id);
            if (llvDobTime == null) {
                break missingId;
            }

            id = R.id.llv_first_mid_name;
            LinearLayout llvFirstMidName = ViewBindings.findChildViewById(rootView, id);
            if (llvFirstMidName == null) {
                break missingId;
            }

            id = R.id.llv_fname;
            LinearLayout llvFname = ViewBindings.findChildViewById(rootView, id);
            if (llvFname == null) {
                break missingId;
            }

            id = R.id.llv_gender;
            LinearLayout llvGender = ViewBindings.findChildViewById(rootView, id);
            if (llvGender == null) {
                break missingId;
            }

            id = R.id.llv_lname;
            LinearLayout llvLname = ViewBindings.findChildViewById(rootView, id);
            if (llvLname == null) {
                break missingId;
            }

            id = R.id.llv_mname;
            LinearLayout llvMname = ViewBindings.findChildViewById(rootView, id);
            if (llvMname == null) {
                break missingId;
            }

            id = R.id.llv_state;
            LinearLayout llvState = ViewBindings.findChildViewById(rootView, id);
            if (llvState == null) {
                break missingId;
            }

            // Like llv_CityCountry, this ID keeps its capital letters in the R constant.
            id = R.id.llv_StateCounty;
            LinearLayout llvStateCounty = ViewBindings.findChildViewById(rootView, id);
            if (llvStateCounty == null) {
                break missingId;
            }

            id = R.id.llv_zip;
            LinearLayout llvZip = ViewBindings.findChildViewById(rootView, id);
            if (llvZip == null) {
                break missingId;
            }

            // A required view like the rest; if the layout leaves it out, bind throws.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The radio buttons are looked up before their group, but order only affects which ID
            // is reported when several are missing.
            id = R.id.rbNo;
            CustomRadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNo == null) {
                break missingId;
            }

            id = R.id.rbYes;
            CustomRadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
            if (rbYes == null) {
                break missingId;
            }

            // Found from the root like every other view. bind makes no check that rbNo and rbYes
            // sit inside this group.
            id = R.id.rgMultiBirth;
            RadioGroup rgMultiBirth = ViewBindings.findChildViewById(rootView, id);
            if (rgMultiBirth == null) {
                break missingId;
            }

            // From here to spnGender each lookup expects an AppCompatSpinner, the class named at
            // the assignment.
            id = R.id.spBirthOrder;
            AppCompatSpinner spBirthOrder = ViewBindings.findChildViewById(rootView, id);
            if (spBirthOrder == null) {
                break missingId;
            }

            id = R.id.spBornState;
            AppCompatSpinner spBornState = ViewBindings.findChildViewById(rootView, id);
            if (spBornState == null) {
                break missingId;
            }

            id = R.id.spEthnicity;
            AppCompatSpinner spEthnicity = ViewBindings.findChildViewById(rootView, id);
            if (spEthnicity == null) {
                break missingId;
            }

            id = R.id.spLanguage;
            AppCompatSpinner spLanguage = ViewBindings.findChildViewById(rootView, id);
            if (spLanguage == null) {
                break missingId;
            }

            id = R.id.spRace;
            AppCompatSpinner spRace = ViewBindings.findChildViewById(rootView, id);
            if (spRace == null) {
                break missingId;
            }

            id = R.id.spRelation;
            AppCompatSpinner spRelation = ViewBindings.findChildViewById(rootView, id);
            if (spRelation == null) {
                break missingId;
            }

            id = R.id.spVcfEligibility;
            AppCompatSpinner spVcfEligibility = ViewBindings.findChildViewById(rootView, id);
            if (spVcfEligibility == null) {
                break missingId;
            }

            // The last spinner. Its ID spnGender differs in prefix from the others and must match
            // the layout exactly.
            id = R.id.spnGender;
            AppCompatSpinner spnGender = ViewBindings.findChildViewById(rootView, id);
            if (spnGender == null) {
                break missingId;
            }

            // Looked up by its own ID even though it may contain many of the views above. Nesting
            // has no effect because each search starts at rootView.
            id = R.id.svPatientProfile;
            NestedScrollView svPatientProfile = ViewBindings.findChildViewById(rootView, id);
            if (svPatientProfile == null) {
                break missingId;
            }

            // From here to tvTagspEthnicity every lookup expects a CustomTextView, and each one is
            // required.
            id = R.id.tvLabelVxCountry;
            CustomTextView tvLabelVxCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelVxCountry == null) {
                break missingId;
            }

            id = R.id.tvLabelVxPatientAddress;
            CustomTextView tvLabelVxPatientAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelVxPatientAddress == null) {
                break missingId;
            }

            id = R.id.tvLabelVxPatientCity;
            CustomTextView tvLabelVxPatientCity = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelVxPatientCity == null) {
                break missingId;
            }

            id = R.id.tvLabelVxPatientCounty;
            CustomTextView tvLabelVxPatientCounty = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelVxPatientCounty == null) {
                break missingId;
            }

            id = R.id.tvLabelVxPatientState;
            CustomTextView tvLabelVxPatientState = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelVxPatientState == null) {
                break missingId;
            }

            id = R.id.tvLabelVxPatientZip;
            CustomTextView tvLabelVxPatientZip = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelVxPatientZip == null) {
                break missingId;
            }

            // Text view for the relation field, found independently of llRelation and spRelation.
            id = R.id.tvRelation;
            CustomTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvRelation == null) {
                break missingId;
            }

            id = R.id.tvTagDob;
            CustomTextView tvTagDob = ViewBindings.findChildViewById(rootView, id);
            if (tvTagDob == null) {
                break missingId;
            }

            id = R.id.tvTagFName;
            CustomTextView tvTagFName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagFName == null) {
                break missingId;
            }

            id = R.id.tvTagGender;
            CustomTextView tvTagGender = ViewBindings.findChildViewById(rootView, id);
            if (tvTagGender == null) {
                break missingId;
            }

            id = R.id.tvTagLName;
            CustomTextView tvTagLName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagLName == null) {
                break missingId;
            }

            id = R.id.tvTagMotherFName;
            CustomTextView tvTagMotherFName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagMotherFName == null) {
                break missingId;
            }

            id = R.id.tvTagMotherMaidenName;
            CustomTextView tvTagMotherMaidenName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagMotherMaidenName == null) {
                break missingId;
            }

            // The final required lookup. Passing this check means every local variable is
            // non-null.
            id = R.id.tvTagspEthnicity;
            CustomTextView tvTagspEthnicity = ViewBindings.findChildViewById(rootView, id);
            if (tvTagspEthnicity == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only here, after all lookups succeed. A root of
            // another class therefore passes every check above and fails only at this point.
            return new ActivityVaxigoPatientDetailBinding((RelativeLayout) rootView, appBarLayout,
                    btnSaveVaxigoProfile, edtBirthTime, edtBornState, edtCity, edtCounty, edtDob,
                    edtEmployeeCode, edtFirstName, edtLastName, edtLine1, edtLine2,
                    edtMiddleInitial, edtMotherFName, edtMotherLName, edtMotherMaidenName,
                    edtMotherMiddleName, edtOtherBornState, edtRelation, edtState,
                    edtVxCountryName, edtZipCode, edtbirthFacilityName, binding_includeHeader,
                    ivHelpGender, binding_layoutViewPatientInfo, llPatientInfo, llRelation,
                    llSaveVaxigoProfile, llVfcEligibility, llvAddress, llvCity, llvCityCountry,
                    llvCountry, llvCounty, llvDob, llvDobTime, llvFirstMidName, llvFname,
                    llvGender, llvLname, llvMname, llvState, llvStateCounty, llvZip, progressBar,
                    rbNo, rbYes, rgMultiBirth, spBirthOrder, spBornState, spEthnicity, spLanguage,
                    spRace, spRelation, spVcfEligibility, spnGender, svPatientProfile,
                    tvLabelVxCountry, tvLabelVxPatientAddress, tvLabelVxPatientCity,
                    tvLabelVxPatientCounty, tvLabelVxPatientState, tvLabelVxPatientZip, tvRelation,
                    tvTagDob, tvTagFName, tvTagGender, tvTagLName, tvTagMotherFName,
                    tvTagMotherMaidenName, tvTagspEthnicity);
        }
        // Turns the numeric ID into its resource name, of the form package:id/entry. For example,
        // a missing edtCity yields a name ending in id/edtCity, which appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never receives a partly filled binding.
        // The exception type is NullPointerException even though the cause is a view absent from
        // the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
