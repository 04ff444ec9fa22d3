package com.pririnia.main.imagerx

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import com.pririnia.R
import com.pririnia.databinding.CreateImageRxSearchActivityBinding
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.labrx.RxInsuranceDetail
import com.pririnia.main.patientform.MedicationListViewModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.signup.Country
import com.pririnia.main.thread.createconversation.GsonInviteUserObjectData
import com.pririnia.main.thread.createconversation.ParseCreateConvInviteUser
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.livedata.ApiError
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.COUNTRY_SETTING_FLAG
import com.pririnia.utils.Constants.HTTP_STATUS_CODE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.view.composeview.ComposeChipsView
import org.json.JSONObject

 /**
  * Detail form for an imaging order, which also handles the network callbacks for creating that
  * order. Callbacks arrive through INetworkCallBack and are matched by request tag.
  */
 class ImageRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {

    val TAG = ImageRxDetailPage::class.java.simpleName


    private lateinit var activity: Activity

    private var selectedProviderData: UserModel? = null
    private var insuranceListAdapter: ArrayAdapter<InsuranceData>? = null
    private lateinit var binding: CreateImageRxSearchActivityBinding
    private lateinit var imgRxDetailBinding: ImageRxDetailPageBinding
    private var patientId: Long = 0
    private var parentView: View? = null

    private var isCountryCodeDataSet: Boolean = false
    private var mCountryList: List<Country>? = null
    private var mPatientDetailViewModel: PatientDetailViewModel? = null
    private var isPrescInfo: Boolean = false
    private var patientValues: MutableMap<String, Any?>? = null
    private lateinit var mRetrofitManager: RetrofitManager
    private var classUID: Int = 0

    private lateinit var common: Common

    private var imageRxInsuranceDetail: RxInsuranceDetail? = null
    private var totalPharmacistCount: Long = 0
    private var medicationListViewModel: MedicationListViewModel? = null
    private var patientDetailPage: PatientDetailPage? = null

    fun hideShowProviderOtherDetail(userType: Constants.USER) {
        with(imgRxDetailBinding) {
            // The provider detail block is hidden for every user type.
            llProviderDetailInfo.hideAzView()
            when (userType) {
                // Pharmacists can always edit the provider name. User types other than pharmacist
                // and staff never can.
                Constants.USER.PHARMACIST -> {
                    edtProviderFirstName.isEnabled = true
                    edtProviderLastName.isEnabled = true
                }
                Constants.USER.STAFF -> {
                    // Staff can edit the provider name only while no provider is selected
                    if (selectedProviderData != null) {
                        edtProviderFirstName.isEnabled = false
                        edtProviderLastName.isEnabled = false
                    } else {
                        edtProviderFirstName.isEnabled = true
                        edtProviderLastName.isEnabled = true
                    }
                }
                else -> {
                    edtProviderFirstName.isEnabled = false
                    edtProviderLastName.isEnabled = false
                }
            }
        }
    }

    fun setPrescInfo(isPrescInfo: Boolean) {
        this.isPrescInfo = isPrescInfo
    }

    private fun changeLabelHintAsPerIncludePatientOwner(isChecked: Boolean) {
        patientDetailPage?.changeLabelHintAsPerIncludePatientOwner(isChecked)
    }

    fun setTotalPharmacistCount(totalPharmacistCount: Long) {
        this.totalPharmacistCount = totalPharmacistCount
    }

    fun clearProviderChipview() {
        imgRxDetailBinding.chipViewProvider.clearTagView()
        resetChipViewData()
    }

    fun setParentPopupView(view: View) {
        parentView = view
    }

    fun hideTestFragment(visible: Boolean) {
        binding.flImageRxStudy.showHideAzView(visible)
    }

    /**
     * The country list is read and the three code pickers get their click listeners only on the
     * first call with isStat true. Later calls only toggle visibility.
     */
    fun setSTATData(isStat: Boolean) {
        imgRxDetailBinding.llStat.showHideAzView(isStat)
        // The country list is loaded only once, the first time STAT is shown
        if (!isCountryCodeDataSet && isStat) {
            isCountryCodeDataSet = true
            mCountryList = VaxigoProcess.self.getAllCountry(Country::class.java)
            // The first country in the list becomes the default code for the call, fax and page
            // fields.
            if ((mCountryList?.size ?: 0) > 0) {
                val country = mCountryList?.get(0)
                with(imgRxDetailBinding) {
                    setCountryTagAndText(spCallTo, country)
                    setCountryTagAndText(spFaxTo, country)
                    setCountryTagAndText(spPageTo, country)
                }
            }
            imgRxDetailBinding.spCallTo.setOnClickListener(this)
            imgRxDetailBinding.spFaxTo.setOnClickListener(this)
            imgRxDetailBinding.spPageTo.setOnClickListener(this)
        }
    }

    fun clearInsurance() {
        imageRxInsuranceDetail?.insuranceData = null
    }

    fun notifyChangeSpinnerSelectPolicy() {
        insuranceListAdapter?.notifyDataSetChanged()
    }

    /**
     * With isdCode 91 the text is "+91". With a null country the text is "+null" and the tag is
     * null.
     */
    private fun setCountryTagAndText(view: TextView, country: Country?) {
        view.text = "+" + country?.isdCode.toString()
        view.tag = country?.code
    }

    private fun resetSTATField() {
        try {
            with(imgRxDetailBinding) {
                etCallTo.setText("")
                etFaxTo.setText("")
                etPageTo.setText("")
                // With no countries loaded, the pickers show the "select" label and keep whatever
                // tag they already had.
                if ((mCountryList?.size ?: 0) > 0) {
                    val country = mCountryList?.get(0)
                    setCountryTagAndText(spCallTo, country)
                    setCountryTagAndText(spFaxTo, country)
                    setCountryTagAndText(spPageTo, country)
                } else {
                    spCallTo.text = activity.getString(R.string.lbl_select_small)
                    spFaxTo.text = activity.getString(R.string.lbl_select_small)
                    spPageTo.text = activity.getString(R.string.lbl_select_small)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun setMedicationUI(is_medication: Boolean) {
        imgRxDetailBinding.llMedication.visibility = if (is_medication) View.VISIBLE else View.GONE
        medicationListViewModel?.setMedicationUI(is_medication, patientId, patientDetailPage)
    }

    fun setLastEditedPrescription(medicationModelClass: MedicationModelClass?) {
        medicationListViewModel?.setLastEditedPrescription(medicationModelClass)
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            if (reqTag.isNullOrEmpty())
                return
            when {
                // The tag is matched by a case-insensitive "contains", so a tag that carries extra
                // text around the create-order tag still reaches this branch. Every other tag is
                // ignored.
                reqTag.contains(REQUEST_QUEUE_TAG.IMAGING_CENTER_CREATE_ORDER, true) -> {
                    if (activity is CreateImageRxSearchActivity) (activity as CreateImageRxSearchActivity).hideProgressBar()
                    // A null response is treated like a JSON reply with status 0, so it shows the
                    // failure toast instead of being dropped.
                    if (response == null || response is JSONObject) {
                        var message = ""
                        val status: Int = if (response is JSONObject) {
                            message = response.optString("message")
                            response.optInt("status");
                        } else 0
                        when (status) {
                            // Only status 1 counts as success. The screen then returns RESULT_OK
                            // and closes, so the caller can tell that an order was created.
                            1 -> {
                                // The server message is used when it is not empty. Otherwise the
                                // default success text is shown.
                                AppMethods.toastTablet(
                                    activity, if (common.isStringEmpty(message)) activity.getString(R.string.thread_add_success_msg) else {
                                        message
                                    }
                                )
                                common.setCrashlyticsCustomEvent("imageorderrx_create", Constants.USER_TYPE?.name)
                                activity.setResult(RESULT_OK)
                                activity.finish()

                            }
                            else -> {
                                AppMethods.toastTablet(
                                    activity,
                                    if (common.isStringEmpty(message)) activity.getString(R.string.msg_something_wrong_try_again) else message
                                )
                            }
                        }
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            (activity as CreateImageRxSearchActivity).hideProgressBar()
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            // The progress bar is hidden before the tag check, so it goes away even when the tag
            // is empty and nothing else runs.
            if (activity is CreateImageRxSearchActivity) (activity as CreateImageRxSearchActivity).hideProgressBar()

            if (reqTag.isNullOrEmpty())
                return
            when {
                reqTag.contains(REQUEST_QUEUE_TAG.IMAGING_CENTER_CREATE_ORDER, true) -> {
                    // Only these three status codes are parsed and shown to the user. Any other
                    // code gets no message from this method.
                    if (statusCode == HTTP_STATUS_CODE.NOT_FOUND || statusCode == HTTP_STATUS_CODE.BAD_REQUEST || statusCode == HTTP_STATUS_CODE.BAD_REQUEST_99) {
                        // errorBody().string() consumes the body, so it is read once here and
                        // every later check uses the parsed JSON.
                        val response: String? = error.errorResponse.errorBody()?.string()
                        val resJson = response.resErrorToJson()
                        try {
                            // When "data" holds "new_users", the invite flow is started with the
                            // form values instead of showing an error.
                            if (resJson.has("data") && resJson.optJSONObject("data") != null
                                && resJson.getJSONObject("data").has("new_users")
                            ) {
                                val data = common.converToPojo(
                                    resJson.toString(), GsonInviteUserObjectData::class.java
                                )
                                ParseCreateConvInviteUser(activity).apply {
                                    this.map = this@ImageRxDetailPage.patientValues
                                    // The receiver falls back to an empty string when "pr_pririnia"
                                    // is missing from the form values.
                                    receiver = (patientValues?.get("pr_pririnia") as String?) ?: ""
                                    attachmentPath = ""
                                    groupReceiver = ""
                                    groupTitle = ""
                                    inviteFromScreen = ParseCreateConvInviteUser.INVITE_FROM_SCREEN.RX_MESSAGING
                                }.parseCreateConvInviteUser(data)

                            } else {
                                // When "errors" is present, ApiError handles the reply whether or
                                // not "message" is also present. Otherwise the message is shown,
                                // or the generic text if there is none.
                                if (resJson.has("message")) {
                                    if (resJson.has("errors")) {
                                        ApiError.onResponseError(activity, reqTag, resJson, statusCode)
                                    } else {
                                        AppMethods.toastTablet(activity, resJson.getString("message"))
                                    }
                                } else {
                                    if (resJson.has("errors")) {
                                        ApiError.onResponseError(activity, reqTag, resJson, statusCode)
                                    } else {
                                        AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            common.showExceptionLog(e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while handling the error falls back to the generic retry message.
            AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
            common.showExceptionLog(error)
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        // Every exception hides the progress bar and shows the generic message, whatever the tag.
        if (activity is CreateImageRxSearchActivity) (activity as CreateImageRxSearchActivity).hideProgressBar()
        AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
    }

    fun onDestroy() {
        // classUID identifies this registration, so this page is removed from the callback list
        // and stops receiving replies after destroy.
        mRetrofitManager.unregisterNetworkCallback(this@ImageRxDetailPage, classUID)
        medicationListViewModel?.onDestroy()
        resetChipViewData()
        cancelScope()
    }

    fun changeCountrySetting(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "changeCountrySetting $_apiTag -- $country_code")

        // The view model is created lazily on first use and then reused.
        if (mPatientDetailViewModel == null)
            mPatientDetailViewModel = PatientDetailViewModel()
        countrySettingUiValidation(_apiTag, country_code)
    }

    /**
     * An unrelated tag leaves the state fields alone. The county fields are then reset for the
     * same tag.
     */
    fun resetBillShipStateCounty(_apiTag: String, country_code: String) {
        when (_apiTag) {
            COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID -> {
                with(imgRxDetailBinding.edtBillAddressState) {
                    // An empty tag together with the placeholder text marks the state as not
                    // selected.
                    tag = ""
                    setText(activity.getString(R.string.select_state))
                }
            }
            COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID -> {
                with(imgRxDetailBinding.edtShipAddressState) {
                    tag = ""
                    setText(activity.getString(R.string.select_state))
                }
            }
        }
        resetPatientCounty(_apiTag)
    }

    /**
     * Only the bill or ship county that matches the tag is cleared. Any other tag changes nothing.
     */
    fun resetPatientCounty(_apiTag: String) {
        when (_apiTag) {
            COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID -> {
                with(imgRxDetailBinding.edtBillAddressCounty) {
                    tag = ""
                    setText(activity.getString(R.string.select_county))
                }
            }
            COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID -> {
                with(imgRxDetailBinding.edtShipAddressCounty) {
                    tag = ""
                    setText(activity.getString(R.string.select_county))
                }
            }
        }
    }

}
