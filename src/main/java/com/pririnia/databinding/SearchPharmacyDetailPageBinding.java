/*
 * Gives typed, final references to the views of the search_pharmacy_detail_page layout, so callers
 * can skip per-view lookups. Either inflate method inflates that layout and passes its root to
 * bind. bind finds each required child by id in a fixed order, wraps two included children in
 * their own binding classes, and builds the object only after every lookup has succeeded. The
 * first absent view ends the lookups and raises a NullPointerException that names its id, so a
 * returned instance never holds null. The root must be a RelativeLayout, kept both as the private
 * root that getRoot returns and as the public rlPharmacyDetailView field.
 */
package com.pririnia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnia.R;
import com.pririnia.view.CustomButton;
import com.pririnia.view.CustomClearableAutoCompleteEditText;
import com.pririnia.view.CustomClearableEditText;
import com.pririnia.view.CustomEditText;
import com.pririnia.view.CustomImageView;
import com.pririnia.view.CustomTextView;
import com.pririnia.view.SpinnerReselect;
import com.pririnia.view.composeview.ComposeChipsView;

/**
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 * Every field is final and set once, so a binding stays tied to the view tree it was built from.
 * After the layout is inflated again, a fresh binding is needed.
 */
public final class SearchPharmacyDetailPageBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot. bind passes the same cast root object here
   * and to rlPharmacyDetailView, so both refer to one view instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only auto-complete field in this binding. The office second line, edtOfficeLine2, is a
   * plain CustomEditText, unlike the bill, ship and business address lines, which are
   * CustomClearableEditText in pairs.
   */
  @NonNull
  public final CustomClearableAutoCompleteEditText acOfficeLine1;

  /**
   * Three CustomButton fields follow. bind requires all of them to be present in the layout at
   * once, so screens that show one button at a time still need the others in the tree.
   */
  @NonNull
  public final CustomButton btnSubmitCreateNotification;

  @NonNull
  public final CustomButton btnSubmitRefillRx;

  @NonNull
  public final CustomButton btnSubmitRequestRx;

  /**
   * Four AppCompatCheckBox fields follow. bind only finds them; their checked state and listeners
   * are left as the inflated layout sets them.
   */
  @NonNull
  public final AppCompatCheckBox cbBillSameAsOwner;

  @NonNull
  public final AppCompatCheckBox cbIncludePatient;

  @NonNull
  public final AppCompatCheckBox cbOfficeStock;

  @NonNull
  public final AppCompatCheckBox cbShipSameAsOwner;

  /**
   * Typed as ComposeChipsView, so the layout element with this id must be that class or a
   * subclass. Otherwise the generic lookup in bind fails with a ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final ComposeChipsView chipViewProvider;

  /**
   * Declared as plain View, the loosest type here, so any widget carrying this id satisfies the
   * lookup in bind.
   */
  @NonNull
  public final View dividerViewProvider;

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
   * Business fields: the two address lines are clearable edits, and name, city and zip code are
   * plain CustomEditText. There is no business state edit text; spBusinessState, a spinner, is the
   * only business state view in this binding.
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
   * Three identifier edit texts are bound on their own, in the order edtDeaNumber,
   * edtLicenceNumber, then edtNpi. llDea and llNpi are separate LinearLayout fields, so a
   * container and its edit text can be reached independently.
   */
  @NonNull
  public final CustomEditText edtDeaNumber;

  @NonNull
  public final CustomEditText edtLicenceNumber;

  @NonNull
  public final CustomEditText edtNpi;

  /**
   * Office group: apart from acOfficeLine1 above, every office field is a CustomEditText,
   * including edtOfficeLine2. Code that treats the office lines like the clearable bill or ship
   * lines must account for the type difference.
   */
  @NonNull
  public final CustomEditText edtOfficeCity;

  @NonNull
  public final CustomEditText edtOfficeCountry;

  @NonNull
  public final CustomEditText edtOfficeCounty;

  @NonNull
  public final CustomEditText edtOfficeLine2;

  @NonNull
  public final CustomEditText edtOfficeState;

  @NonNull
  public final CustomEditText edtOfficeZip;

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
   * Three CustomImageView fields, each looked up by its own id. None is optional, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final CustomImageView ivDownArrow;

  @NonNull
  public final CustomImageView ivDownPrArrow;

  @NonNull
  public final CustomImageView ivHelpCreateNotification;

  /**
   * Two CustomTextView labels that sit apart from the tv-prefixed text views. They are ordered by
   * name in both the constructor and bind.
   */
  @NonNull
  public final CustomTextView labelOnbehalf;

  @NonNull
  public final CustomTextView labelTo;

  /**
   * Holds a ViewPatientInfoBinding made by that class's bind over the child with this id, not the
   * child view itself. Views inside the included layout are reached through this object.
   */
  @NonNull
  public final ViewPatientInfoBinding layoutPatientInfo;

  /**
   * Same pattern as layoutPatientInfo: a LayoutVetRxBinding built from the child found under this
   * id. It is separate from the llVetRxInfo container declared below.
   */
  @NonNull
  public final LayoutVetRxBinding layoutVetRx;

  /**
   * First of the LinearLayout container fields. Each is looked up independently, so a nested
   * container is found even when its parent container has a different id than expected.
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

  /**
   * llDea and llNpi are containers matching edtDeaNumber and edtNpi. Because both container and
   * edit text must exist, removing a container also removes its child and fails bind twice over;
   * only the first of those is reported.
   */
  @NonNull
  public final LinearLayout llDea;

  @NonNull
  public final LinearLayout llHeaderRx;

  @NonNull
  public final LinearLayout llHumanRxInfo;

  /**
   * llMain is one more required LinearLayout. bind does not check its place in the hierarchy, only
   * that some descendant of the root has this id.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNpi;

  @NonNull
  public final LinearLayout llOfficeCity;

  @NonNull
  public final LinearLayout llOfficeCityCountry;

  @NonNull
  public final LinearLayout llOfficeCountry;

  @NonNull
  public final LinearLayout llOfficeCounty;

  @NonNull
  public final LinearLayout llOfficeState;

  @NonNull
  public final LinearLayout llOfficeStateCounty;

  /**
   * Container for the office stock row, with cbOfficeStock above. Both must be present for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout llOfficeStock;

  @NonNull
  public final LinearLayout llOfficeZip;

  @NonNull
  public final LinearLayout llProviderDetailInfo;

  @NonNull
  public final LinearLayout llProviderInfo;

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

  /**
   * llShipBillAddress is a LinearLayout looked up after the ship address rows and before
   * llVetRxInfo, matching alphabetical field order.
   */
  @NonNull
  public final LinearLayout llShipBillAddress;

  @NonNull
  public final LinearLayout llVetRxInfo;

  /**
   * Three of the four RelativeLayout fields (rlPharmacistLocationGroup, rlPharmacyDropdownView,
   * rlProviderView) come from child lookups. rlPharmacyDetailView is the exception.
   */
  @NonNull
  public final RelativeLayout rlPharmacistLocationGroup;

  /**
   * Not looked up. bind assigns the root view here after casting it, so this field and getRoot()
   * return the same object, and layout changes to the root affect both.
   */
  @NonNull
  public final RelativeLayout rlPharmacyDetailView;

  @NonNull
  public final RelativeLayout rlPharmacyDropdownView;

  @NonNull
  public final RelativeLayout rlProviderView;

  /**
   * Only found by bind. This class sets no adapter or layout manager on it, so callers must do so
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView rvPrescription;

  /**
   * The scroll container is found like any other child. This class does not set its scroll
   * position, so any position set on it is kept until something changes it.
   */
  @NonNull
  public final NestedScrollView scPharmacyDetail;

  /**
   * Two spinner types appear: spBusinessState and spnOrderBehalfOfLocation are AppCompatSpinner,
   * while spCreateNotificationOrRx and spSelectRxInfoType are SpinnerReselect. Each layout element
   * must match its own field type.
   */
  @NonNull
  public final AppCompatSpinner spBusinessState;

  @NonNull
  public final SpinnerReselect spCreateNotificationOrRx;

  @NonNull
  public final SpinnerReselect spSelectRxInfoType;

  @NonNull
  public final AppCompatSpinner spnOrderBehalfOfLocation;

  /**
   * First of the CustomTextView fields. The tvLabel, tvLbl and tvTag prefixes are separate names
   * here, each with its own id and lookup.
   */
  @NonNull
  public final CustomTextView tvHeaderProviderName;

  @NonNull
  public final CustomTextView tvLabelBillAddressCountry;

  @NonNull
  public final CustomTextView tvLabelBillAddressCounty;

  @NonNull
  public final CustomTextView tvLabelOfficeCountry;

  @NonNull
  public final CustomTextView tvLabelOfficeCounty;

  @NonNull
  public final CustomTextView tvLabelOfficeState;

  @NonNull
  public final CustomTextView tvLabelOfficeZip;

  @NonNull
  public final CustomTextView tvLabelShipAddressCountry;

  @NonNull
  public final CustomTextView tvLabelShipAddressCounty;

  /**
   * The abbreviation differs from the tvLabel fields, so the id to keep in step with the layout is
   * tvLblOrderBehalfOf exactly.
   */
  @NonNull
  public final CustomTextView tvLblOrderBehalfOf;

  @NonNull
  public final CustomTextView tvPharmacyName;

  @NonNull
  public final CustomTextView tvPrescription;

  /**
   * The tvTag views for bill, office and ship follow through tvTagShipToAddress, the final field
   * and the final lookup in bind.
   */
  @NonNull
  public final CustomTextView tvTagBillAddressCity;

  @NonNull
  public final CustomTextView tvTagBillAddressState;

  @NonNull
  public final CustomTextView tvTagBillAddressZip;

  @NonNull
  public final CustomTextView tvTagBillToAddress;

  @NonNull
  public final CustomTextView tvTagOfficeAddress;

  @NonNull
  public final CustomTextView tvTagOfficeCity;

  @NonNull
  public final CustomTextView tvTagShipAddressCity;

  @NonNull
  public final CustomTextView tvTagShipAddressState;

  @NonNull
  public final CustomTextView tvTagShipAddressZip;

  @NonNull
  public final CustomTextView tvTagShipToAddress;

  /**
   * Parameters come in the same order as the fields, and bind passes arguments in that order.
   * Adding a view means changing the field, this list, the assignments, the lookup and the call
   * together.
   */
  private SearchPharmacyDetailPageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomClearableAutoCompleteEditText acOfficeLine1,
      @NonNull CustomButton btnSubmitCreateNotification, @NonNull CustomButton btnSubmitRefillRx,
      @NonNull CustomButton btnSubmitRequestRx, @NonNull AppCompatCheckBox cbBillSameAsOwner,
      @NonNull AppCompatCheckBox cbIncludePatient, @NonNull AppCompatCheckBox cbOfficeStock,
      @NonNull AppCompatCheckBox cbShipSameAsOwner, @NonNull ComposeChipsView chipViewProvider,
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
      @NonNull CustomEditText edtOfficeCity, @NonNull CustomEditText edtOfficeCountry,
      @NonNull CustomEditText edtOfficeCounty, @NonNull CustomEditText edtOfficeLine2,
      @NonNull CustomEditText edtOfficeState, @NonNull CustomEditText edtOfficeZip,
      @NonNull CustomEditText edtProviderFirstName, @NonNull CustomEditText edtProviderLastName,
      @NonNull CustomEditText edtShipAddressCity, @NonNull CustomEditText edtShipAddressCountry,
      @NonNull CustomEditText edtShipAddressCounty,
      @NonNull CustomClearableEditText edtShipAddressLine1,
      @NonNull CustomClearableEditText edtShipAddressLine2,
      @NonNull CustomEditText edtShipAddressState, @NonNull CustomEditText edtShipAddressZip,
      @NonNull CustomImageView ivDownArrow, @NonNull CustomImageView ivDownPrArrow,
      @NonNull CustomImageView ivHelpCreateNotification, @NonNull CustomTextView labelOnbehalf,
      @NonNull CustomTextView labelTo, @NonNull ViewPatientInfoBinding layoutPatientInfo,
      @NonNull LayoutVetRxBinding layoutVetRx, @NonNull LinearLayout llBillAddress,
      @NonNull LinearLayout llBillAddressCity, @NonNull LinearLayout llBillAddressCityCountry,
      @NonNull LinearLayout llBillAddressCountry, @NonNull LinearLayout llBillAddressCounty,
      @NonNull LinearLayout llBillAddressState, @NonNull LinearLayout llBillAddressStateCounty,
      @NonNull LinearLayout llBillAddressZip, @NonNull LinearLayout llDea,
      @NonNull LinearLayout llHeaderRx, @NonNull LinearLayout llHumanRxInfo,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llNpi, @NonNull LinearLayout llOfficeCity,
      @NonNull LinearLayout llOfficeCityCountry, @NonNull LinearLayout llOfficeCountry,
      @NonNull LinearLayout llOfficeCounty, @NonNull LinearLayout llOfficeState,
      @NonNull LinearLayout llOfficeStateCounty, @NonNull LinearLayout llOfficeStock,
      @NonNull LinearLayout llOfficeZip, @NonNull LinearLayout llProviderDetailInfo,
      @NonNull LinearLayout llProviderInfo, @NonNull LinearLayout llShipAddress,
      @NonNull LinearLayout llShipAddressCity, @NonNull LinearLayout llShipAddressCityCountry,
      @NonNull LinearLayout llShipAddressCountry, @NonNull LinearLayout llShipAddressCounty,
      @NonNull LinearLayout llShipAddressState, @NonNull LinearLayout llShipAddressStateCounty,
      @NonNull LinearLayout llShipAddressZip, @NonNull LinearLayout llShipBillAddress,
      @NonNull LinearLayout llVetRxInfo, @NonNull RelativeLayout rlPharmacistLocationGroup,
      @NonNull RelativeLayout rlPharmacyDetailView,
      @NonNull RelativeLayout rlPharmacyDropdownView, @NonNull RelativeLayout rlProviderView,
      @NonNull RecyclerView rvPrescription, @NonNull NestedScrollView scPharmacyDetail,
      @NonNull AppCompatSpinner spBusinessState,
      @NonNull SpinnerReselect spCreateNotificationOrRx,
      @NonNull SpinnerReselect spSelectRxInfoType,
      @NonNull AppCompatSpinner spnOrderBehalfOfLocation,
      @NonNull CustomTextView tvHeaderProviderName,
      @NonNull CustomTextView tvLabelBillAddressCountry,
      @NonNull CustomTextView tvLabelBillAddressCounty,
      @NonNull CustomTextView tvLabelOfficeCountry,
      @NonNull CustomTextView tvLabelOfficeCounty,
      @NonNull CustomTextView tvLabelOfficeState,
      @NonNull CustomTextView tvLabelOfficeZip,
      @NonNull CustomTextView tvLabelShipAddressCountry,
      @NonNull CustomTextView tvLabelShipAddressCounty,
      @NonNull CustomTextView tvLblOrderBehalfOf,
      @NonNull CustomTextView tvPharmacyName,
      @NonNull CustomTextView tvPrescription,
      @NonNull CustomTextView tvTagBillAddressCity,
      @NonNull CustomTextView tvTagBillAddressState,
      @NonNull CustomTextView tvTagBillAddressZip,
      @NonNull CustomTextView tvTagBillToAddress,
      @NonNull CustomTextView tvTagOfficeAddress,
      @NonNull CustomTextView tvTagOfficeCity,
      @NonNull CustomTextView tvTagShipAddressCity,
      @NonNull CustomTextView tvTagShipAddressState,
      @NonNull CustomTextView tvTagShipAddressZip,
      @NonNull CustomTextView tvTagShipToAddress) {
    // Plain one-to-one assignments with no checks. Non-null values rely on bind having verified
    // each view before calling.
    this.rootView = rootView;
    this.acOfficeLine1 = acOfficeLine1;
    this.btnSubmitCreateNotification = btnSubmitCreateNotification;
    this.btnSubmitRefillRx = btnSubmitRefillRx;
    this.btnSubmitRequestRx = btnSubmitRequestRx;
    this.cbBillSameAsOwner = cbBillSameAsOwner;
    this.cbIncludePatient = cbIncludePatient;
    this.cbOfficeStock = cbOfficeStock;
    this.cbShipSameAsOwner = cbShipSameAsOwner;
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
    this.edtOfficeCity = edtOfficeCity;
    this.edtOfficeCountry = edtOfficeCountry;
    this.edtOfficeCounty = edtOfficeCounty;
    this.edtOfficeLine2 = edtOfficeLine2;
    this.edtOfficeState = edtOfficeState;
    this.edtOfficeZip = edtOfficeZip;
    this.edtProviderFirstName = edtProviderFirstName;
    this.edtProviderLastName = edtProviderLastName;
    this.edtShipAddressCity = edtShipAddressCity;
    this.edtShipAddressCountry = edtShipAddressCountry;
    this.edtShipAddressCounty = edtShipAddressCounty;
    this.edtShipAddressLine1 = edtShipAddressLine1;
    this.edtShipAddressLine2 = edtShipAddressLine2;
    this.edtShipAddressState = edtShipAddressState;
    this.edtShipAddressZip = edtShipAddressZip;
    this.ivDownArrow = ivDownArrow;
    this.ivDownPrArrow = ivDownPrArrow;
    this.ivHelpCreateNotification = ivHelpCreateNotification;
    this.labelOnbehalf = labelOnbehalf;
    this.labelTo = labelTo;
    this.layoutPatientInfo = layoutPatientInfo;
    this.layoutVetRx = layoutVetRx;
    this.llBillAddress = llBillAddress;
    this.llBillAddressCity = llBillAddressCity;
    this.llBillAddressCityCountry = llBillAddressCityCountry;
    this.llBillAddressCountry = llBillAddressCountry;
    this.llBillAddressCounty = llBillAddressCounty;
    this.llBillAddressState = llBillAddressState;
    this.llBillAddressStateCounty = llBillAddressStateCounty;
    this.llBillAddressZip = llBillAddressZip;
    this.llDea = llDea;
    this.llHeaderRx = llHeaderRx;
    this.llHumanRxInfo = llHumanRxInfo;
    this.llMain = llMain;
    this.llNpi = llNpi;
    this.llOfficeCity = llOfficeCity;
    this.llOfficeCityCountry = llOfficeCityCountry;
    this.llOfficeCountry = llOfficeCountry;
    this.llOfficeCounty = llOfficeCounty;
    this.llOfficeState = llOfficeState;
    this.llOfficeStateCounty = llOfficeStateCounty;
    this.llOfficeStock = llOfficeStock;
    this.llOfficeZip = llOfficeZip;
    this.llProviderDetailInfo = llProviderDetailInfo;
    this.llProviderInfo = llProviderInfo;
    this.llShipAddress = llShipAddress;
    this.llShipAddressCity = llShipAddressCity;
    this.llShipAddressCityCountry = llShipAddressCityCountry;
    this.llShipAddressCountry = llShipAddressCountry;
    this.llShipAddressCounty = llShipAddressCounty;
    this.llShipAddressState = llShipAddressState;
    this.llShipAddressStateCounty = llShipAddressStateCounty;
    this.llShipAddressZip = llShipAddressZip;
    this.llShipBillAddress = llShipBillAddress;
    this.llVetRxInfo = llVetRxInfo;
    this.rlPharmacistLocationGroup = rlPharmacistLocationGroup;
    this.rlPharmacyDetailView = rlPharmacyDetailView;
    this.rlPharmacyDropdownView = rlPharmacyDropdownView;
    this.rlProviderView = rlProviderView;
    this.rvPrescription = rvPrescription;
    this.scPharmacyDetail = scPharmacyDetail;
    this.spBusinessState = spBusinessState;
    this.spCreateNotificationOrRx = spCreateNotificationOrRx;
    this.spSelectRxInfoType = spSelectRxInfoType;
    this.spnOrderBehalfOfLocation = spnOrderBehalfOfLocation;
    this.tvHeaderProviderName = tvHeaderProviderName;
    this.tvLabelBillAddressCountry = tvLabelBillAddressCountry;
    this.tvLabelBillAddressCounty = tvLabelBillAddressCounty;
    this.tvLabelOfficeCountry = tvLabelOfficeCountry;
    this.tvLabelOfficeCounty = tvLabelOfficeCounty;
    this.tvLabelOfficeState = tvLabelOfficeState;
    this.tvLabelOfficeZip = tvLabelOfficeZip;
    this.tvLabelShipAddressCountry = tvLabelShipAddressCountry;
    this.tvLabelShipAddressCounty = tvLabelShipAddressCounty;
    this.tvLblOrderBehalfOf = tvLblOrderBehalfOf;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPrescription = tvPrescription;
    this.tvTagBillAddressCity = tvTagBillAddressCity;
    this.tvTagBillAddressState = tvTagBillAddressState;
    this.tvTagBillAddressZip = tvTagBillAddressZip;
    this.tvTagBillToAddress = tvTagBillToAddress;
    this.tvTagOfficeAddress = tvTagOfficeAddress;
    this.tvTagOfficeCity = tvTagOfficeCity;
    this.tvTagShipAddressCity = tvTagShipAddressCity;
    this.tvTagShipAddressState = tvTagShipAddressState;
    this.tvTagShipAddressZip = tvTagShipAddressZip;
    this.tvTagShipToAddress = tvTagShipToAddress;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the object to hand to setContentView
   * or to return from a fragment's view creation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is inflated without a parent to build layout
   * parameters from the root element's layout attributes.
   */
  @NonNull
  public static SearchPharmacyDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here matters: with a null parent, a true flag would reach parent.addView in
    // the other overload and fail.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. If attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static SearchPharmacyDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself and
    // can be cast to RelativeLayout. The parent, when given, only supplies layout parameters at
    // this point.
    View root = inflater.inflate(R.layout.search_pharmacy_detail_page, parent, false);
    // Attachment is done by hand after inflation, so the value inflate returns is still the new
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child. A layout missing any of them makes inflate throw rather
    // than return a partial binding.
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere. rootView must be a RelativeLayout and must contain every
   * required id among its descendants, or this method throws.
   */
  @NonNull
  public static SearchPharmacyDetailPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the code after it, which throws. A
    // normal run leaves the method through the return inside the block, so the throw runs only
    // after a break.
    missingId: {
      // Lookups run in field order. For example, if edtBillAddressCity and edtNpi were both
      // missing, the first break would happen at edtBillAddressCity and only that name would
      // appear in the exception.
      id = R.id.acOfficeLine1;
      // findChildViewById is generic, so the result is cast to the declared type at assignment. A
      // view with the right id but the wrong class throws ClassCastException here instead of
      // taking the break.
      CustomClearableAutoCompleteEditText acOfficeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (acOfficeLine1 == null) {
        // Leaves the block with id still holding R.id.acOfficeLine1, which the code after the
        // block turns into a readable name.
        break missingId;
      }

      id = R.id.btnSubmitCreateNotification;
      CustomButton btnSubmitCreateNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCreateNotification == null) {
        break missingId;
      }

      id = R.id.btnSubmitRefillRx;
      CustomButton btnSubmitRefillRx = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRefillRx == null) {
        break missingId;
      }

      id = R.id.btnSubmitRequestRx;
      CustomButton btnSubmitRequestRx = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequestRx == null) {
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

      id = R.id.cbOfficeStock;
      AppCompatCheckBox cbOfficeStock = ViewBindings.findChildViewById(rootView, id);
      if (cbOfficeStock == null) {
        break missingId;
      }

      id = R.id.cbShipSameAsOwner;
      AppCompatCheckBox cbShipSameAsOwner = ViewBindings.findChildViewById(rootView, id);
      if (cbShipSameAsOwner == null) {
        break missingId;
      }

      id = R.id.chipViewProvider;
      ComposeChipsView chipViewProvider = ViewBindings.findChildViewById(rootView, id);
      if (chipViewProvider == null) {
        break missingId;
      }

      id = R.id.dividerViewProvider;
      // Typed as View, so this lookup can fail only by absence, never by a type mismatch.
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

      id = R.id.edtBillAddressLine1;
      // The declared type here is CustomClearableEditText, while the neighbouring city, country
      // and county lookups use CustomEditText. Swapping widget classes in the layout must follow
      // the same split.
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

      // From here through edtNpi, three single lookups. Each reassigns id before its call, so a
      // break at any of them reports the id being searched, not an earlier one.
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

      id = R.id.edtOfficeCity;
      CustomEditText edtOfficeCity = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeCity == null) {
        break missingId;
      }

      id = R.id.edtOfficeCountry;
      CustomEditText edtOfficeCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeCountry == null) {
        break missingId;
      }

      id = R.id.edtOfficeCounty;
      CustomEditText edtOfficeCounty = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeCounty == null) {
        break missingId;
      }

      id = R.id.edtOfficeLine2;
      CustomEditText edtOfficeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeLine2 == null) {
        break missingId;
      }

      id = R.id.edtOfficeState;
      CustomEditText edtOfficeState = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeState == null) {
        break missingId;
      }

      id = R.id.edtOfficeZip;
      CustomEditText edtOfficeZip = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeZip == null) {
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

      id = R.id.ivDownArrow;
      CustomImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.ivDownPrArrow;
      CustomImageView ivDownPrArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownPrArrow == null) {
        break missingId;
      }

      id = R.id.ivHelpCreateNotification;
      CustomImageView ivHelpCreateNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCreateNotification == null) {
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

      id = R.id.layoutPatientInfo;
      // Fetched as a plain View first so the null check applies the same rule as every other id
      // before the nested binding is built.
      View layoutPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPatientInfo == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind. Anything that method throws leaves this
      // method at once, before any later lookup runs.
      ViewPatientInfoBinding binding_layoutPatientInfo = ViewPatientInfoBinding.bind(layoutPatientInfo);

      id = R.id.layoutVetRx;
      // Second included layout, handled like layoutPatientInfo: find the view, check for null,
      // then wrap it.
      View layoutVetRx = ViewBindings.findChildViewById(rootView, id);
      if (layoutVetRx == null) {
        break missingId;
      }
      // The wrapped object, not the raw view, goes to the constructor, so the layoutVetRx field
      // has type LayoutVetRxBinding.
      LayoutVetRxBinding binding_layoutVetRx = LayoutVetRxBinding.bind(layoutVetRx);

      id = R.id.llBillAddress;
      // Start of the LinearLayout lookups. They continue in alphabetical order of field name
      // through llVetRxInfo, which also sets which missing container gets reported first.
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

      id = R.id.llDea;
      // A missing llDea is reported only if every view looked up before it was found, such as the
      // edit texts and labels above.
      LinearLayout llDea = ViewBindings.findChildViewById(rootView, id);
      if (llDea == null) {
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

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llNpi;
      LinearLayout llNpi = ViewBindings.findChildViewById(rootView, id);
      if (llNpi == null) {
        break missingId;
      }

      id = R.id.llOfficeCity;
      LinearLayout llOfficeCity = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeCity == null) {
        break missingId;
      }

      id = R.id.llOfficeCityCountry;
      LinearLayout llOfficeCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeCityCountry == null) {
        break missingId;
      }

      id = R.id.llOfficeCountry;
      LinearLayout llOfficeCountry = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeCountry == null) {
        break missingId;
      }

      id = R.id.llOfficeCounty;
      LinearLayout llOfficeCounty = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeCounty == null) {
        break missingId;
      }

      id = R.id.llOfficeState;
      LinearLayout llOfficeState = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeState == null) {
        break missingId;
      }

      id = R.id.llOfficeStateCounty;
      LinearLayout llOfficeStateCounty = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeStateCounty == null) {
        break missingId;
      }

      id = R.id.llOfficeStock;
      LinearLayout llOfficeStock = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeStock == null) {
        break missingId;
      }

      id = R.id.llOfficeZip;
      LinearLayout llOfficeZip = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeZip == null) {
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

      id = R.id.llVetRxInfo;
      LinearLayout llVetRxInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVetRxInfo == null) {
        break missingId;
      }

      id = R.id.rlPharmacistLocationGroup;
      // The first RelativeLayout lookup. The rl fields are fetched in name order, with
      // rlPharmacyDetailView coming from the root cast below.
      RelativeLayout rlPharmacistLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlPharmacistLocationGroup == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as rlPharmacyDetailView, so this entry
      // can never take the missing-view path. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rlPharmacyDetailView = (RelativeLayout) rootView;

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

      id = R.id.rvPrescription;
      // Only presence and type are checked. Its adapter and contents are left to the caller after
      // bind returns.
      RecyclerView rvPrescription = ViewBindings.findChildViewById(rootView, id);
      if (rvPrescription == null) {
        break missingId;
      }

      id = R.id.scPharmacyDetail;
      NestedScrollView scPharmacyDetail = ViewBindings.findChildViewById(rootView, id);
      if (scPharmacyDetail == null) {
        break missingId;
      }

      id = R.id.spBusinessState;
      // Cast to AppCompatSpinner at assignment. The layout widget under this id must be that class
      // or a subclass.
      AppCompatSpinner spBusinessState = ViewBindings.findChildViewById(rootView, id);
      if (spBusinessState == null) {
        break missingId;
      }

      id = R.id.spCreateNotificationOrRx;
      // Bound as SpinnerReselect, a different declared type from the two AppCompatSpinner lookups,
      // so each spinner id needs its own matching widget class in the layout.
      SpinnerReselect spCreateNotificationOrRx = ViewBindings.findChildViewById(rootView, id);
      if (spCreateNotificationOrRx == null) {
        break missingId;
      }

      id = R.id.spSelectRxInfoType;
      SpinnerReselect spSelectRxInfoType = ViewBindings.findChildViewById(rootView, id);
      if (spSelectRxInfoType == null) {
        break missingId;
      }

      id = R.id.spnOrderBehalfOfLocation;
      AppCompatSpinner spnOrderBehalfOfLocation = ViewBindings.findChildViewById(rootView, id);
      if (spnOrderBehalfOfLocation == null) {
        break missingId;
      }

      id = R.id.tvHeaderProviderName;
      // The CustomTextView lookups run from here through tvTagShipToAddress. Each is required, so
      // hiding a text view in the layout must be done through visibility, not by removing it.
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

      id = R.id.tvLabelOfficeCountry;
      CustomTextView tvLabelOfficeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOfficeCountry == null) {
        break missingId;
      }

      id = R.id.tvLabelOfficeCounty;
      CustomTextView tvLabelOfficeCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOfficeCounty == null) {
        break missingId;
      }

      id = R.id.tvLabelOfficeState;
      CustomTextView tvLabelOfficeState = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOfficeState == null) {
        break missingId;
      }

      id = R.id.tvLabelOfficeZip;
      CustomTextView tvLabelOfficeZip = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOfficeZip == null) {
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

      id = R.id.tvLblOrderBehalfOf;
      CustomTextView tvLblOrderBehalfOf = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOrderBehalfOf == null) {
        break missingId;
      }

      id = R.id.tvPharmacyName;
      CustomTextView tvPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tvPrescription;
      CustomTextView tvPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescription == null) {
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

      id = R.id.tvTagOfficeAddress;
      CustomTextView tvTagOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOfficeAddress == null) {
        break missingId;
      }

      id = R.id.tvTagOfficeCity;
      CustomTextView tvTagOfficeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOfficeCity == null) {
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

      id = R.id.tvTagShipToAddress;
      // Last lookup. Reaching the return below means every required view was found with a
      // compatible type.
      CustomTextView tvTagShipToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTagShipToAddress == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. The same object was already cast for
      // rlPharmacyDetailView, so both fields point to one instance.
      return new SearchPharmacyDetailPageBinding((RelativeLayout) rootView, acOfficeLine1,
          btnSubmitCreateNotification, btnSubmitRefillRx, btnSubmitRequestRx, cbBillSameAsOwner,
          cbIncludePatient, cbOfficeStock, cbShipSameAsOwner, chipViewProvider, dividerViewProvider,
          edtBillAddressCity, edtBillAddressCountry, edtBillAddressCounty, edtBillAddressLine1,
          edtBillAddressLine2, edtBillAddressState, edtBillAddressZip, edtBusinessAddressLine1,
          edtBusinessAddressLine2, edtBusinessCity, edtBusinessName, edtBusinessZipCode,
          edtDeaNumber, edtLicenceNumber, edtNpi, edtOfficeCity, edtOfficeCountry, edtOfficeCounty,
          edtOfficeLine2, edtOfficeState, edtOfficeZip, edtProviderFirstName, edtProviderLastName,
          edtShipAddressCity, edtShipAddressCountry, edtShipAddressCounty, edtShipAddressLine1,
          edtShipAddressLine2, edtShipAddressState, edtShipAddressZip, ivDownArrow, ivDownPrArrow,
          ivHelpCreateNotification, labelOnbehalf, labelTo, binding_layoutPatientInfo,
          binding_layoutVetRx, llBillAddress, llBillAddressCity, llBillAddressCityCountry,
          llBillAddressCountry, llBillAddressCounty, llBillAddressState, llBillAddressStateCounty,
          llBillAddressZip, llDea, llHeaderRx, llHumanRxInfo, llMain, llNpi, llOfficeCity,
          llOfficeCityCountry, llOfficeCountry, llOfficeCounty, llOfficeState, llOfficeStateCounty,
          llOfficeStock, llOfficeZip, llProviderDetailInfo, llProviderInfo, llShipAddress,
          llShipAddressCity, llShipAddressCityCountry, llShipAddressCountry, llShipAddressCounty,
          llShipAddressState, llShipAddressStateCounty, llShipAddressZip, llShipBillAddress,
          llVetRxInfo, rlPharmacistLocationGroup, rlPharmacyDetailView, rlPharmacyDropdownView,
          rlProviderView, rvPrescription, scPharmacyDetail, spBusinessState, spCreateNotificationOrRx,
          spSelectRxInfoType, spnOrderBehalfOfLocation, tvHeaderProviderName,
          tvLabelBillAddressCountry, tvLabelBillAddressCounty, tvLabelOfficeCountry,
          tvLabelOfficeCounty, tvLabelOfficeState, tvLabelOfficeZip, tvLabelShipAddressCountry,
          tvLabelShipAddressCounty, tvLblOrderBehalfOf, tvPharmacyName, tvPrescription,
          tvTagBillAddressCity, tvTagBillAddressState, tvTagBillAddressZip, tvTagBillToAddress,
          tvTagOfficeAddress, tvTagOfficeCity, tvTagShipAddressCity, tvTagShipAddressState,
          tvTagShipAddressZip, tvTagShipToAddress);
    }
    // Reached only through a break, with id holding the failed lookup's resource id.
    // getResourceName turns it into a name of the form package:id/edtNpi for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the id name appended, so callers catching failures from
    // bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
