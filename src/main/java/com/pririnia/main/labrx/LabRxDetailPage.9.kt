package com.pririnia.main.labrx

import android.app.Activity
import android.content.Context
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.hideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.adapter.RxUserInfoAdapter
import com.pririnia.main.securerx.model.License
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.securerx.model.RxInfoType
import com.pririnia.main.signup.Country
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Validation
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import java.util.ArrayList

open class LabRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer,
    INetworkCallBack {

    enum class SPINNER_RX_INFO_TYPE(type:Int){
        HUMAN(0),VET(1);
        var rxInfoTypeValue = type
            internal set
    }

    private var isPrescInfo = false
    private var activity: Activity? = null

    private var filledProviderData:UserModel? = null
    private var selectedProviderData:UserModel? = null
    private var selectedPrUserId = 0L
    private var selectedOtherUser:UserModel? = null
    private var selectedPharmacistData:UserModel? = null
    private var userAccDetailsList: ArrayList<UserModel>? = null
    private var prUserId = 0L
    private var pharmacySelectedData:PharmacyDataClass? = null
    var common: Common? = null
    private var mRxProcess: RxProcess? = null
    private var stateDataList: ArrayList<StateData>? = null
    private var rxInfoTypeList: ArrayList<RxInfoType>? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var spinnerArrayAdapter: RxUserInfoAdapter? = null
    private var rxInfoTypeSelected: RxInfoType? = null
    private var totalPharmacistCount:Long = 0
    private var parentView: View? = null
    private var labRxDetailBinding:LabRxDetailPageBinding? = null

    private fun setSelectedOtherUserData(composeView: View,
                                         dataType: ComposeSearchUtility.ComposeDataType, isCustom: Boolean
    ){
        val userList = ComposeSearchUtility.self.getSelectedDataTypeList(dataType)

        // Only the first selected item is used; the rest of the list is ignored.
        val adapterPosition = 0
        if (userList.size > 0) {
            when {

                userList[adapterPosition] is UserModel  -> {
                    val userAccModel = userList[adapterPosition] as UserModel

                    // The other user is kept even when the handle or email is invalid, but its
                    // names are not copied in and both name fields stay editable.
                    if((common!!.isStringEmpty(userAccModel.pririnia_handle) || !Validation.isValidEmail(userAccModel.email))){
                        AppMethods.toastTablet(activity, activity!!.getString(R.string.enter_valid_pririnia_handle))
                        selectedOtherUser = userAccModel
                        labRxDetailBinding!!.edtOtherFirstName.isEnabled = true
                        labRxDetailBinding!!.edtOtherLastName.isEnabled = true
                        return
                    }

                    selectedOtherUser = userAccModel
                    labRxDetailBinding!!.edtOtherFirstName.setText(userAccModel.first_name)
                    labRxDetailBinding!!.edtOtherLastName.setText(userAccModel.last_name)

                    //disable first and last name if it is already available in the selected object
                    if (!common!!.isStringEmpty(userAccModel.first_name)){
                        labRxDetailBinding!!.edtOtherFirstName.isEnabled = false
                    }

                    if (!common!!.isStringEmpty(userAccModel.last_name)){
                        labRxDetailBinding!!.edtOtherLastName.isEnabled = false
                    }

                }else -> {
                    AppMethods.toastTablet(activity, activity!!.getString(R.string.msg_invalid_user_selection))
                    selectedOtherUser = null
                    labRxDetailBinding!!.edtOtherFirstName.isEnabled = true
                    labRxDetailBinding!!.edtOtherLastName.isEnabled = true
                }
            }
        }
    }

    private fun setSelectedUserData(composeView: View,
                                    dataType: ComposeSearchUtility.ComposeDataType, isCustom: Boolean
    ) {
        val userList = ComposeSearchUtility.self.getSelectedDataTypeList(
            dataType
        )

        //check for the deselection
        clearComposeViewRefData(composeView)
        if (userList.size != 0) {

            val adapterPosition = 0

            // This assumes the first selected item is a UserModel. Any other type throws
            // ClassCastException here, unlike setSelectedOtherUserData, which checks the type
            // first.
            var userAccModel = userList[adapterPosition] as UserModel

            if (isCustom) {
                // A user_id of 0 marks a custom token that was never saved. The Realm lookup by
                // name and user type replaces it with the stored record when one exists; otherwise
                // the custom model is kept.
                if (userAccModel.user_id != null && userAccModel.user_id!! == 0L) {
                    val savedAccModel: UserModel? = AddressBookProcess.self.getUserDatafromHandle(
                        RealmManager.self.realmInstance, userAccModel.name, dataType.getUserTypeId()
                    )
                    if (savedAccModel != null) {
                        userAccModel = savedAccModel
                    }
                }
            }
            // A non-provider user picked in a provider field only fills the form through
            // setSelectedUserData when neither pharmacist condition below holds. Otherwise the
            // model is parked in filledProviderData and the name fields stay editable.
            if (
                ( ComposeSearchUtility.ComposeDataType.RX_PROVIDER == dataType || ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN == dataType || ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET == dataType) &&
                userAccModel.userType != Constants.USER.PROVIDER
            ){
               // The handle must be email-shaped. Failing the check only shows a toast and does
               // not stop the steps below.
               if(common!!.isStringEmpty(userAccModel.pririnia_handle) || !Validation.isValidEmail(userAccModel.pririnia_handle)){
                   AppMethods.toastTablet(activity,activity!!.getString(R.string.msg_pririnia_handle))
               }

                // && binds tighter than ||, so this reads as: the user is a pharmacist, or (no
                // provider is selected and a pharmacist is).
                if(Constants.USER_TYPE == Constants.USER.PHARMACIST ||
                    selectedProviderData == null && selectedPharmacistData != null)
                {
                    filledProviderData = userAccModel
                    labRxDetailBinding!!.edtProviderFirstName.isEnabled = true
                    labRxDetailBinding!!.edtProviderLastName.isEnabled = true
                    // Zero marks the provider as typed rather than a saved account, so later code
                    // must not treat selectedPrUserId as a real user id.
                    selectedPrUserId = 0
                    return
                }

            } else{
                userAccDetailsList = mRxProcess!!.getUserRxSettingData(null,userAccModel.user_id)
                setSelectedUserData(userAccModel,dataType)
                // Same grouping as above: (no provider and a pharmacist selected) or the user is a
                // pharmacist.
                if(selectedProviderData == null && selectedPharmacistData != null || Constants.USER_TYPE == Constants.USER.PHARMACIST)
                {
                    labRxDetailBinding!!.edtProviderFirstName.isEnabled = false
                    labRxDetailBinding!!.edtProviderLastName.isEnabled = false
                }
            }
        }
    }

    fun setSelectedUserData(addressBookData: UserModel?, dataType: ComposeSearchUtility.ComposeDataType) {

        if (addressBookData == null) return

        val s_phnCode = Country()
        val s_faxCode = Country()
        if (addressBookData.country_code != null) {
            s_faxCode.code = addressBookData.country_code
        }
        if (addressBookData.phone_country_code != null) {
            s_phnCode.code = addressBookData.phone_country_code
        }
        //fill the provider fields from the selected data
        when (dataType) {
            ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN,ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET, ComposeSearchUtility.ComposeDataType.RX_PROVIDER -> {

                // A null user_id is stored as 0, the same value used for unsaved providers.
                prUserId = addressBookData.user_id ?: 0L
                selectedPrUserId = addressBookData.user_id ?: 0L

                //append the data to rx provider ctv
                labRxDetailBinding!!.edtProviderFirstName.setText(common!!.setCapitalizeFirstChar(addressBookData.first_name))
                labRxDetailBinding!!.edtProviderLastName.setText(common!!.setCapitalizeFirstChar(addressBookData.last_name))
                labRxDetailBinding!!.edtBusinessName.setText(if (common!!.isStringEmpty(addressBookData.business_name)) "" else addressBookData.business_name)
                labRxDetailBinding!!.edtBusinessCity.setText(if (common!!.isStringEmpty(addressBookData.city)) "" else addressBookData.city)
                labRxDetailBinding!!.edtBusinessZipCode.setText(if (common!!.isStringEmpty(addressBookData.zipcode)) "" else addressBookData.zipcode)
                labRxDetailBinding!!.edtBusinessAddressLine1.setText(if (common!!.isStringEmpty(addressBookData.address1)) "" else addressBookData.address1)
                labRxDetailBinding!!.edtBusinessAddressLine2.setText(if (common!!.isStringEmpty(addressBookData.address2)) "" else addressBookData.address2)
                if ((addressBookData.state_id ?: 0) > 0) {

                    // indexOf compares with equals, so this finds a row only if StateData equality
                    // is decided by stateId alone. A miss (-1) and index 0 both select the first
                    // entry.
                    val indxPostn: Int =  stateDataList!!.indexOf(StateData().apply {
                        this.stateId = addressBookData.state_id ?: 0
                    })
                      //set Default state selection as parent business state selection at 0
                          labRxDetailBinding!!.spBusinessState.setSelection(if (indxPostn > 0) indxPostn else 0)
                }

                // The header and the activity's provider name change only for saved users (id >
                // 0). The cast requires the host activity to be CreateLabRxSearchActivity whenever
                // a provider is selected.
                if ((addressBookData.user_id ?: 0L) > 0L) {
                    labRxDetailBinding!!.tvHeaderProviderName.text = addressBookData.name
                    if(selectedProviderData != null){
                        (activity as CreateLabRxSearchActivity).setProviderName(addressBookData.name)
                    }
                }

                userAccDetailsList = mRxProcess!!.getUserRxSettingData(null,addressBookData.user_id)
                if ((userAccDetailsList?.size ?: 0) > 0 ) {

                     // Only the first settings record is read.
                     val accModel:UserModel? = userAccDetailsList?.get(0)

                    val size: Int =
                        if (accModel?.rxInfo?.licenses != null) accModel.rxInfo!!.licenses!!.size else 0

                     var strLicense = ""

                    if (size > 0) {
                        // The first license with a non-empty number wins. For licenses ["", "A12",
                        // "B7"] the field shows "A12".
                        for (item:License in accModel!!.rxInfo!!.licenses!!) {
                            if (common!!.isStringEmpty(item.license_no)) continue
                            strLicense = item.license_no ?: ""
                            break
                        }
                    }
                     labRxDetailBinding!!.edtLicenceNumber.setText(common!!.getStringValue(strLicense))
                     labRxDetailBinding!!.edtDeaNumber.setText(common!!.getStringValue(if(accModel?.rxInfo != null) accModel.rxInfo!!.dea else null))
                     labRxDetailBinding!!.edtNpi.setText(common!!.getStringValue(if(accModel?.rxInfo != null) accModel.rxInfo!!.npi else null))
                }
                // Get the state values from user address data.
                if (addressBookData.state_id != null) {
                    // This runs for any non-null state_id, including 0, which the earlier check
                    // skipped. A missing state therefore resets the spinner to the first entry,
                    // and a found one is selected a second time.
                    val indxPostn = stateDataList!!.indexOf(StateData().apply{
                        this.stateId = addressBookData.state_id ?: 0
                    })

                    labRxDetailBinding!!.spBusinessState.setSelection(if (indxPostn > 0) indxPostn else 0)
                }
            }
            else -> {

            }
        }

        common!!.hideKeyboard(activity)
    }

    fun setChipViewCustomToken(addressBookData: UserModel, dataType: ComposeSearchUtility.ComposeDataType) {

        // trim drops the trailing space when there is no last name. For example, "Ann" with an
        // empty last name gives "Ann", not "Ann ".
        val provName: String = (addressBookData.first_name + " "
                + (if (common!!.isStringEmpty(addressBookData.last_name)) "" else addressBookData.last_name)).trim()
            labRxDetailBinding!!.chipViewProvider.createCustomToken(provName, addressBookData, dataType)
            // The token is also registered in the shared ComposeSearchUtility selection so that
            // getSelectedDataTypeList returns it later.
            ComposeSearchUtility.self.addSelectedDataType(dataType, addressBookData)
    }

     /**
      * This depends on initiateFloatContainer having created rxInfoTypeList. Before that, the NPE
      * is caught and only logged, and the spinner gets no adapter.
      */
     fun setRxInfoTypeData() {
        try {
            // Clearing the selection first makes the HUMAN item added below always become the
            // selected one.
            rxInfoTypeSelected = null
            rxInfoTypeList!!.clear()
            addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)

            // The adapter is created only on the first call; later calls reuse it.
            if (spinnerArrayAdapter == null) {
                spinnerArrayAdapter = RxUserInfoAdapter(
                    activity as Context,
                    android.R.layout.simple_spinner_item,
                    rxInfoTypeList!!
                )
            }
            spinnerArrayAdapter?.setDropDownViewResource(R.layout.item_spinner_view)
            labRxDetailBinding!!.spSelectRxInfoType.adapter = spinnerArrayAdapter
        } catch (ex: Exception) {
            common!!.showExceptionLog(ex)
        }
    }

    private fun addRxInfoTypeItem(rxInfoTypeEnum: SPINNER_RX_INFO_TYPE) {
        rxInfoTypeList!!.clear()

        if (rxInfoTypeEnum == SPINNER_RX_INFO_TYPE.HUMAN) {
            val rxInfoType = RxInfoType()
            rxInfoType.name = activity!!.getString(R.string.patient_info)
            rxInfoType.position = 0
            rxInfoType.value = activity!!.getString(R.string.lbl_switch_vet_prescribing)
            rxInfoTypeList!!.add(rxInfoType)

            if (rxInfoTypeSelected == null) {
                rxInfoTypeSelected = rxInfoType
            }
        }
        // When no adapter exists yet, nothing is notified; the adapter picks up the list when it
        // is created.
        spinnerArrayAdapter?.notifyDataSetChanged()
    }

    fun resetChipViewData() {
        ComposeSearchUtility.self.clearSelection()
        labRxDetailBinding!!.chipViewProvider.cancelDbTask()
    }

    fun manageProviderHeaderData(){
        labRxDetailBinding!!.dividerViewProvider.showAzView()
        labRxDetailBinding!!.tvHeaderProviderName.text = selectedProviderData?.name
    }

    fun setPharmacyName(name: String){
        labRxDetailBinding!!.dividerViewProvider.showAzView()
        labRxDetailBinding!!.tvHeaderProviderName.text = name
    }

    fun hideDividerViewOfProvider(){
        labRxDetailBinding!!.dividerViewProvider.hideAzView()
    }

    fun managePharmacyData(){
        labRxDetailBinding!!.tvPharmacyName.text = pharmacySelectedData?.name
    }

     fun hideShowProviderOtherDetail(userType: Constants.USER) {

        // The detail block is hidden for every user type; only the name fields' editability
        // depends on the type.
        labRxDetailBinding!!.llProviderDetailInfo.hideAzView()
        when(userType){
            // Pharmacists and laboratories always type the provider name. Staff can type it only
            // while no provider is selected, and every other type is locked.
            Constants.USER.PHARMACIST,Constants.USER.LABORATORY  -> {
                labRxDetailBinding!!.edtProviderFirstName.isEnabled = true
                labRxDetailBinding!!.edtProviderLastName.isEnabled = true
            }
            Constants.USER.STAFF -> {
                if(selectedProviderData != null){
                    labRxDetailBinding!!.edtProviderFirstName.isEnabled = false
                    labRxDetailBinding!!.edtProviderLastName.isEnabled = false
                } else{
                    labRxDetailBinding!!.edtProviderFirstName.isEnabled = true
                    labRxDetailBinding!!.edtProviderLastName.isEnabled = true
                }
            }
            else -> {
                labRxDetailBinding!!.edtProviderFirstName.isEnabled = false
                labRxDetailBinding!!.edtProviderLastName.isEnabled = false
            }
        }
    }



    fun setPrescInfo(isPrescInfo: Boolean) {
        this.isPrescInfo = isPrescInfo
    }

     private fun changeLabelHintAsPerIncludePatientOwner(isCheckBoxChecked: Boolean) {
        if (patientDetailPage != null) {
            patientDetailPage!!.changeLabelHintAsPerIncludePatientOwner(isCheckBoxChecked)
        }
    }

    fun setTotalPharmacistCount(totalPharmacistCount:Long){
        this.totalPharmacistCount = totalPharmacistCount
    }

    fun clearProviderChipview() {
        // The tags are cleared and the shared ComposeSearchUtility selection is reset as well, so
        // stale entries do not survive in the singleton.
        labRxDetailBinding!!.chipViewProvider.clearTagView()
        resetChipViewData()
    }

    fun setParentPopupView(view: View) {
        parentView = view
    }

    /**
     * This must run before setRxInfoTypeData and setSelectedUserData, which rely on rxInfoTypeList
     * and stateDataList being set here.
     */
    override fun initiateFloatContainer() {

        setChipViewClickListener( labRxDetailBinding!!.chipViewProvider)

        labRxDetailBinding!!.chipViewProvider.setHint(R.string.msg_select_provider)
        labRxDetailBinding!!.chipViewOtherUser.setHint(R.string.hint_other_user_name)

        labRxDetailBinding!!.edtProviderFirstName.setText("")
        labRxDetailBinding!!.edtProviderLastName.setText("")

        // Only the first occurrence pattern matters once replaced; calling this again leaves the
        // text as it is.
        labRxDetailBinding!!.tvHeaderProviderNameRxInfo.text = labRxDetailBinding!!.tvHeaderProviderNameRxInfo.text.toString().replace(Constants.LBL_PROVIDER,Constants.LBL_USER)

        rxInfoTypeList = ArrayList()
        // The state list is loaded only for the US country code, so state ids from other countries
        // are not found.
        stateDataList = common!!.getStateDataList(activity,Constants.CONST_US_CODE)

        labRxDetailBinding!!.edtProviderStartDate.setText(common!!.getCurrentSystemDate())
        labRxDetailBinding!!.edtOtherStartDate.setText(common!!.getCurrentSystemDate())

        // Autocomplete is limited to the provider and other-user types.
        ComposeChipsView.setAutoCompleteFilterList(listOf<ComposeSearchUtility.ComposeDataType>(ComposeSearchUtility.ComposeDataType.RX_PROVIDER, ComposeSearchUtility.ComposeDataType.RX_OTHER_USER))
    }

    override fun callOnClick(v: View?) {
        // This scroll happens on every click, before the view id is checked.
        labRxDetailBinding!!.swIncludePrescriptionOwnerInfo.scrollToBottom()
        when (v?.getId()) {
            R.id.edtProviderStartDate ->
                PopupDatePickerUtility().getFullDatePickerDialog(activity, labRxDetailBinding!!.edtProviderStartDate, Constants.DATE_FORMAT_APPOINTMENT,false,false )

            R.id.edtOtherStartDate ->                PopupDatePickerUtility().getFullDatePickerDialog(activity, labRxDetailBinding!!.edtOtherStartDate, Constants.DATE_FORMAT_APPOINTMENT,false,false)

        }
    }

    /**
     * Network results are not acted on by this page; all three callbacks are empty.
     */
    override fun onServerRequestFailure(requestCode: Int,errMsg:String?) {

    }

    override fun onServerRequestComplete(requestCode: Int, response: Any?) {

    }

    override fun onServerRequestTimeout(requestCode: Int) {

    }


}
