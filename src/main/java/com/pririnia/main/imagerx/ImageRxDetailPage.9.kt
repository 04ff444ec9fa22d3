package com.pririnia.main.imagerx

import android.app.Activity
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.adapter.RxUserInfoAdapter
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

class ImageRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer,
    INetworkCallBack {
    private lateinit var activity: Activity
    private lateinit var rxInfoTypeList:ArrayList<RxInfoType>
    private lateinit var common: Common
    var rxInfoTypeSelected:RxInfoType? = null

    var selectedProviderData: UserModel? = null
    private var filledProviderData: UserModel? = null
    private var selectedOtherUser: UserModel? = null
    var selectedPharmacistData:UserModel? = null
    private var prUserId:Long = 0
    private var selectedPrUserId:Long = 0
    lateinit var mRxProcess:RxProcess
    lateinit var stateDataList: ArrayList<StateData>
    private var spinnerArrayAdapter: RxUserInfoAdapter? = null
    private val imgRxDetailBinding: ImageRxDetailPageBinding
    /**
     * The enum maps HUMAN to 0 and VET to 1. rxInfoTypeValue can only be reassigned within this
     * module.
     */
    enum class SPINNER_RX_INFO_TYPE(type:Int){
        HUMAN(0),
        VET(1);

        var rxInfoTypeValue: Int = type
            internal set
    }

    fun clearProviderData(){
        imgRxDetailBinding.edtProviderFirstName.setText("")
        imgRxDetailBinding.edtProviderLastName.setText("")
        imgRxDetailBinding.edtBusinessName.setText("")
        imgRxDetailBinding.edtLicenceNumber.setText("")
        imgRxDetailBinding.edtDeaNumber.setText("")
        imgRxDetailBinding.edtNpi.setText("")
        imgRxDetailBinding.edtBusinessAddressLine1.setText("")
        imgRxDetailBinding.edtBusinessAddressLine2.setText("")
        imgRxDetailBinding.edtBusinessCity.setText("")
        // Index 0 is the same fallback used when a state id is not found.
        imgRxDetailBinding.spBusinessState.setSelection(0)
        imgRxDetailBinding.edtBusinessZipCode.setText("")
    }

    var pharmacySelectedData: PharmacyDataClass? = null
    var userAccDetailsList: ArrayList<UserModel>? = null

    /**
     * Chips are removed before the search selection and the form fields are cleared.
     */
    fun clearPatientProviderData(){
        imgRxDetailBinding.chipViewProvider.clearTagView()
        resetChipViewData()
        clearProviderData()
    }


    private fun setSelectedOtherUserData(
        composeView: View,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
        val modelList = ComposeSearchUtility.getSelf().getSelectedDataTypeList(dataType)
        if(modelList.size > 0) {
            if(modelList[0] is UserModel) {
                val model = modelList[0] as UserModel
                // A missing handle or invalid email still stores the model, but leaves the name
                // fields editable so they can be typed by hand.
                if (common.isStringEmpty(model.pririnia_handle)||!Validation.isValidEmail(model.email)) {
                    AppMethods.toastTablet(
                        activity,
                        activity.getString(R.string.enter_valid_pririnia_handle)
                    )
                    selectedOtherUser = model
                    imgRxDetailBinding.edtOtherFirstName.isEnabled = true
                    imgRxDetailBinding.edtOtherLastName.isEnabled = true
                }else{
                    selectedOtherUser = model
                    imgRxDetailBinding.edtOtherFirstName.setText(model.first_name)
                    imgRxDetailBinding.edtOtherLastName.setText(model.last_name)

                    // Each name field is locked only when it was prefilled, so an empty name stays
                    // editable.
                    if (!common.isStringEmpty(model.first_name)) {
                        imgRxDetailBinding.edtOtherFirstName.isEnabled = false
                    }
                    if (!common.isStringEmpty(model.last_name)) {
                        imgRxDetailBinding.edtOtherLastName.isEnabled = false
                    }
                }
            }
            else{
                // A non-UserModel selection clears selectedOtherUser and reopens both name fields.
                AppMethods.toastTablet(activity,activity.getString(R.string.msg_invalid_user_selection))
                selectedOtherUser = null
                imgRxDetailBinding.edtOtherFirstName.isEnabled = true
                imgRxDetailBinding.edtOtherLastName.isEnabled = true
            }
        }
    }





    /**
     * Applies the first selected chip entry to the provider form fields.
     */

    private fun setSelectedUserData(
        composeView: View,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
        val modelList = ComposeSearchUtility.getSelf().getSelectedDataTypeList(dataType)
        clearComposeViewRefData(composeView)
        if (modelList.size > 0) {
            // This assumes every entry stored for these data types is a UserModel. Any other type
            // makes the cast throw.
            var model = modelList[0] as UserModel
            if (isCustom) {
                // A custom token with user_id 0 was typed rather than picked. Its name is looked
                // up as a handle in Realm, and the typed model is kept if no user is found.
                if (model.user_id == 0L) {
                    val userDatafromHandle = AddressBookProcess
                        .getSelf().getUserDatafromHandle(
                            RealmManager.getSelf().realmInstance,
                            model.name,
                            dataType.userTypeId
                        )
                    if (userDatafromHandle != null) {
                        model = userDatafromHandle
                    }
                }
            }
            if(ComposeSearchUtility.ComposeDataType.RX_PROVIDER == dataType
                || ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN == dataType
                || ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET == dataType){
                if(model.userType == Constants.USER.PROVIDER){
                    userAccDetailsList = mRxProcess.getUserRxSettingData(null,model.user_id)
                    setSelectedUserData(model,dataType)
                    // Name fields are locked when the current user is a pharmacist, or when a
                    // pharmacist is selected but no provider is. Otherwise they keep their current
                    // enabled state.
                    if((selectedProviderData == null && selectedPharmacistData != null) || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                        imgRxDetailBinding.edtProviderFirstName.isEnabled = false
                        imgRxDetailBinding.edtProviderLastName.isEnabled = false
                    }
                }
                else{
                    // This is only a warning and nothing returns early. The model is still kept
                    // below when the pharmacist condition holds.
                    if(common.isStringEmpty(model.pririnia_handle) || !Validation.isValidEmail(model.pririnia_handle)){
                        AppMethods.toastTablet(activity,activity.getString(R.string.msg_pririnia_handle))
                    }
                    if((selectedProviderData == null && selectedPharmacistData != null) || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                        filledProviderData = model
                        imgRxDetailBinding.edtProviderFirstName.isEnabled = true
                        imgRxDetailBinding.edtProviderLastName.isEnabled = true
                        // A zero id marks the provider fields as filled from a non-provider entry
                        // held in filledProviderData, not from a linked provider account.
                        selectedPrUserId = 0
                    }
                }
            }
            else{
                userAccDetailsList = mRxProcess.getUserRxSettingData(null,model.user_id)
                setSelectedUserData(model,dataType)
                if((selectedProviderData == null && selectedPharmacistData != null) || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                    imgRxDetailBinding.edtProviderFirstName.isEnabled = false
                    imgRxDetailBinding.edtProviderLastName.isEnabled = false
                }
            }
        }
    }
    fun setSelectedUserData(
        addressBookData: UserModel?,
        dataType: ComposeSearchUtility.ComposeDataType
    ) {
        if (addressBookData != null) {
            val countyCode = Country()
            val phoneCountryCode = Country()

            if(addressBookData.country_code != null)
                countyCode.code = addressBookData.country_code!!
            if(addressBookData.phone_country_code != null)
                phoneCountryCode.code = addressBookData.phone_country_code!!

            when (dataType) {
                ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN,ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET,ComposeSearchUtility.ComposeDataType.RX_PROVIDER -> {

                    // A null user_id is stored as 0, the same value used for "no provider".
                    prUserId = addressBookData.user_id ?: 0
                    selectedPrUserId = addressBookData.user_id ?: 0

                    imgRxDetailBinding.edtProviderFirstName.setText(common.setCapitalizeFirstChar(addressBookData.first_name))
                    imgRxDetailBinding.edtProviderLastName.setText(common.setCapitalizeFirstChar(addressBookData.last_name))
                    imgRxDetailBinding.edtBusinessName.setText(common.getStringValue(addressBookData.business_name))
                    imgRxDetailBinding.edtBusinessCity.setText(common.getStringValue(addressBookData.city))
                    imgRxDetailBinding.edtBusinessZipCode.setText(common.getStringValue(addressBookData.zipcode))
                    imgRxDetailBinding.edtBusinessAddressLine1.setText(common.getStringValue(addressBookData.address1))
                    imgRxDetailBinding.edtBusinessAddressLine2.setText(common.getStringValue(addressBookData.address2))
                    if((addressBookData.state_id?:0) > 0){
                        val country = StateData()
                        country.stateId = addressBookData.state_id ?: 0
                        var state = 0
                        // indexOf gives -1 when no entry matches, and that is clamped to 0, so an
                        // unknown state falls back to the first spinner entry. The probe object
                        // carries only stateId, so a match depends on how StateData compares
                        // instances.
                        state = stateDataList.indexOf(country)
                        if (state <= 0) {
                            state = 0
                        }
                        imgRxDetailBinding.spBusinessState.setSelection(state)
                    }
                    // The header name and the activity's provider name are only updated for a
                    // known account, meaning user_id is greater than 0.
                    if((addressBookData.user_id?:0L) > 0){
                        imgRxDetailBinding.tvHeaderProviderName.text = addressBookData.name
                        // The cast requires the host to be CreateImageRxSearchActivity whenever
                        // selectedProviderData is set. Any other activity throws
                        // ClassCastException here.
                        if (selectedProviderData != null)
                            (activity as CreateImageRxSearchActivity).setProviderName(addressBookData.name)
                    }
                    //calling fun to set med license
                    userAccDetailsList = mRxProcess.getUserRxSettingData(null,addressBookData.user_id)
                    // Only the first settings entry is used. The license shown is the first one
                    // with a non-empty license_no, or "" when none has one.
                    if(userAccDetailsList?.size ?: 0 > 0){
                        val userDetails = userAccDetailsList?.get(0)
                        var licenseNo = ""
                        if(userDetails?.rxInfo?.licenses?.size ?: 0 > 0){
                            val getLicense = userDetails?.rxInfo?.licenses?.find { v->
                                !common.isStringEmpty(v.license_no)
                            }
                            licenseNo = getLicense?.license_no ?: ""
                        }
                        imgRxDetailBinding.edtLicenceNumber.setText(common.getStringValue(licenseNo))
                        imgRxDetailBinding.edtDeaNumber.setText(common.getStringValue(userDetails?.rxInfo?.dea))
                        imgRxDetailBinding.edtNpi.setText(common.getStringValue(userDetails?.rxInfo?.npi))
                    }
                    // This runs for any non-null state_id, including 0. The earlier check only
                    // runs for a positive id. With id 0 the lookup normally misses and the spinner
                    // lands on index 0.
                    if(addressBookData.state_id != null){
                        val country = StateData()
                        country.stateId = addressBookData.state_id ?: 0
                        var state = 0
                        state = stateDataList.indexOf(country)
                        if (state <= 0) {
                            state = 0
                        }
                        imgRxDetailBinding.spBusinessState.setSelection(state)
                    }
                }
                else -> {}
            }
            // The keyboard is hidden only when a non-null model was applied.
            common.hideKeyboard(activity)
        }


    }

    fun setChipViewCustomToken(
        addressBookData: UserModel,
        dataType: ComposeSearchUtility.ComposeDataType
    ) {
        // A blank last name is dropped and trim removes the trailing space, so first "Ann" with
        // empty last gives "Ann", and "Ann" with "Lee" gives "Ann Lee".
        val name =
            "${addressBookData.first_name} ${if (common.isStringEmpty(addressBookData.last_name)) "" else addressBookData.last_name}".trim()

        imgRxDetailBinding.chipViewProvider.createCustomToken(
            name,
            addressBookData,
            dataType
        )
        ComposeSearchUtility.getSelf().addSelectedDataType(dataType, addressBookData)
    }

    fun setRxInfoTypeData(){
        try {
            // Clearing the selection first lets addRxInfoTypeItem make the HUMAN item the default.
            rxInfoTypeSelected = null
            rxInfoTypeList.clear()
            addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
            // The adapter is built only on the first call. Later calls reuse it and refresh it
            // through notifyDataSetChanged.
            if (spinnerArrayAdapter == null) {
                spinnerArrayAdapter = RxUserInfoAdapter(
                    activity,
                    android.R.layout.simple_spinner_item,
                    rxInfoTypeList
                )
            }
            spinnerArrayAdapter?.setDropDownViewResource(R.layout.item_spinner_view)
            imgRxDetailBinding.spSelectRxInfoType.adapter = spinnerArrayAdapter

        }catch (e:Exception){
            common.showExceptionLog(e)
        }
    }

    /**
     * Only HUMAN adds an item, at position 0. Any other value leaves the list empty.
     */
    private fun addRxInfoTypeItem(rxInfoTypeEnum:SPINNER_RX_INFO_TYPE){
        rxInfoTypeList.clear()
        if(rxInfoTypeEnum == SPINNER_RX_INFO_TYPE.HUMAN){
            val item = RxInfoType()
            item.name =  activity.getString(R.string.patient_info)
            item.position = 0
            item.value = activity.getString(R.string.lbl_switch_vet_prescribing)
            rxInfoTypeList.add(item)
            // An existing selection is kept, and only a null one is replaced.
            if(rxInfoTypeSelected == null){
                rxInfoTypeSelected = item
            }
        }
        spinnerArrayAdapter?.notifyDataSetChanged()
    }

    fun resetChipViewData() {
        ComposeSearchUtility.getSelf().clearSelection()
        imgRxDetailBinding.chipViewProvider.cancelDbTask()
    }

    fun manageProviderHeaderData(){
        imgRxDetailBinding.dividerViewProvider.showAzView()
        imgRxDetailBinding.tvHeaderProviderName.text = selectedProviderData?.name
    }

    fun setPharmacyName(name:String){
        imgRxDetailBinding.dividerViewProvider.showAzView()
        imgRxDetailBinding.tvHeaderProviderName.text = name
    }

    fun hideDividerViewOfProvider(){
        imgRxDetailBinding.dividerViewProvider.hideAzView()
    }

    fun managePharmacyData(){
        imgRxDetailBinding.tvPharmacyName.text = pharmacySelectedData?.name
    }


}
