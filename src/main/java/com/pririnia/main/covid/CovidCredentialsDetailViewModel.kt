/*
 * Loads one patient's COVID credential summary from the server and turns it into five display rows
 * exposed through LiveData. callGetCovidDetails sends the request through AzWorkerRequest under
 * this class's UID. The reply arrives through the INetworkCallBack methods registered in init,
 * which clear the loading flag, convert the JSON into GsonCovidResponseObjectData and rebuild the
 * rows. Edit access and status are published through their own LiveData while parsing. Failures
 * show a retry view on CovidCredentialsDetailActivity, a non-success status shows an alert that
 * leaves the screen, and onDestroy must be called to undo the registration made at construction.
 */
package com.pririnia.main.covid

import android.content.DialogInterface
import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.covid.model.AntibodyModel
import com.pririnia.main.covid.model.CovidCheckInModel
import com.pririnia.main.covid.model.CovidCustomExpListModel
import com.pririnia.main.covid.model.DiagnosticModel
import com.pririnia.main.covid.model.GsonCovidResponseObjectData
import com.pririnia.main.covid.model.ImmunizationModel
import com.pririnia.main.covid.model.TemperatureModel
import com.pririnia.main.home.MainViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

class CovidCredentialsDetailViewModel(private var activity: Activity) : BaseViewModel(), INetworkCallBack {
    private var TAG: String? = MainViewModel::class.simpleName
    /**
     * Passed to both RetrofitManager and AzWorkerRequest so that replies to requests made here are
     * routed back to this instance's callbacks.
     */
    private val classUID: Int= Constants.CLASS_UNIQUE_ID.covidCredentialsDetailViewModel
    var mRetrofitManager =RetrofitManager.self
    var mRetrofitUtil=RetrofitUtil.self

    //Live Data
    private var listCovidCustomExpListModel: ArrayList<CovidCustomExpListModel> = ArrayList()
    private var liveDataListCovidCustomExpListModel: MutableLiveData<List<CovidCustomExpListModel>> = MutableLiveData()

    private var isLoading :MutableLiveData<Boolean> =MutableLiveData(false)
    private var covid_edit_access :MutableLiveData<Int> =MutableLiveData(0)
    private var covid_status :MutableLiveData<String> =MutableLiveData("")

    init {
        // Registration happens at construction, before any request is sent, so the first reply
        // already has a receiver; onDestroy removes it using the same classUID.
        mRetrofitManager.setNetworkCallback(this,classUID)
    }

    fun getTAG(): String? {
        return TAG
    }

    fun setTAG(TAG: String?) {
        this.TAG = TAG
    }

    fun getListCovidCustomExpListModel(): LiveData<List<CovidCustomExpListModel>> {
        // Elvis binds tighter than the comparison, so a null value counts as size 0. In that case,
        // or with an empty list, the field is replaced by a new MutableLiveData, seeded with the
        // backing list when it has rows. Later parses then post to this new instance, not to one
        // returned earlier.
        if (liveDataListCovidCustomExpListModel.value?.size?:0 < 1) {
            liveDataListCovidCustomExpListModel = MutableLiveData()
            if (listCovidCustomExpListModel.size > 0) {
                liveDataListCovidCustomExpListModel.value = listCovidCustomExpListModel
            }
        }
        return liveDataListCovidCustomExpListModel
    }

    fun getIsLoading(): LiveData<Boolean> {
        return isLoading
    }

    fun getCovidEditAccess(): LiveData<Int> {
        return covid_edit_access
    }

    fun getCovidStatus(): LiveData<String> {
        return covid_status
    }

    /*------- Get : Call Covid - Patient Covid-status-detail - API --------------------------------*/
    fun callGetCovidDetails(is_sharing: String,user_id: Long?) {
        // When offline, no request is sent and the loading flag is left unchanged.
        if (common.isOnline(true)) {
            val map = HashMap<String, Any>()
            showProgressBar(true)
            // The common parameters go in first, so the keys written below take precedence over
            // any entry with the same name.
            map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // The is_sharing key is sent only when isStringTrueOr1 accepts the value; otherwise it
            // is left out of the request.
            if (is_sharing.isStringTrueOr1()) {
            map["is_sharing"] = is_sharing
            }
            // A positive user_id selects that patient. A null, zero or negative value falls back
            // to Constants.USER_ID, or "" if that is null; for example, user_id 0 sends
            // Constants.USER_ID.
            map["patient_id"]= if (user_id != null && user_id > 0) {
                user_id.toString()
            }else{ Constants.USER_ID ?: ""}
            // The request tag GET_COVID_PATIENT_DETAIL_STATUS is what each callback below matches
            // before acting.
            AzWorkerRequest.self.apiCallCommon(classUID,Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS,Constants.URL.getCovidDetails,
                    mRetrofitUtil.getJsonDataFromMap(map),Constants.API_MAX_TRY_1)
        }
    }


    /*------------------------- Mark : Interface Method - Network Callback --------------------------*/
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logI(TAG, "=onResponse--reqTag=$reqTag")

           // Replies with other tags, and a null response, are ignored and leave the loading flag
           // as it is.
           if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS && response != null) {
                showProgressBar(false)
                val data: GsonCovidResponseObjectData = common.converToPojo(response.toString(), GsonCovidResponseObjectData::class.java)
                // Rows are rebuilt before the status is checked, so even a non-success reply
                // refreshes the list from whatever data it carries.
                parseCovidPatientDetail(data)
                if (data.status != Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS){
                   var message: String? = data.message
                    // An empty server message is replaced by a localized default before the alert
                    // is shown.
                    if (common.isStringEmpty(message)){
                        message = activity.getString(R.string.msg_patient_not_shared_covid_detail)

                    }
                    showAlertDialog(message)

                }
            }

        } catch (e: Exception) {
            // Conversion or parsing exceptions are only logged; by then the loading flag has
            // already been cleared.
            common.showExceptionLog(e)
        }

    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logI(TAG, "=onResponseError--reqTag=$reqTag")

          // Only this request shows the retry view, after the loading flag is cleared.
          if(reqTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS){
                showProgressBar(false)
              (activity as CovidCredentialsDetailActivity?)?.showRetryView(true)
            }

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logI(TAG, "=onException--reqTag=$reqTag")

        // Nothing happens once the activity is finishing. Otherwise the toast appears for any tag,
        // but only this request clears the loading flag and shows the retry view.
        if (!activity.isFinishing) {
                AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))

                if(reqTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS){
                    showProgressBar(false)
                    (activity as CovidCredentialsDetailActivity?)?.showRetryView(true)
                }
        }

    }
    /*----------------------------------- Mark : Methods ---------------------------------------*/

    fun showProgressBar(isShow: Boolean) {
        // LiveData.setValue must run on the main thread, so this is only valid from main-thread
        // callers.
        isLoading.value=isShow
    }

    private fun showAlertDialog(detail: String?) {
        if (activity==null){
            return
        }
        val dialogs = AppDialogs(activity)
        // Confirming dismisses the dialog and then calls onBackPressed, so every non-success reply
        // ends with the user leaving the screen.
        dialogs.setOnDialogPositiveButtonClickListener(activity.getString(R.string.ok), object: AppDialogs.OnDialogPositiveButtonClickListener{
            override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                activity?.onBackPressed()
            }
        })
        dialogs.showAlertDialog(activity.getString(R.string.lbl_alert), detail ?: "", false)
    }

/** X : Parse Covid - Patient - Detail Response **/

@Synchronized
    private  fun parseCovidPatientDetail(response: GsonCovidResponseObjectData?) {
        try {
            // Clearing first makes a repeated reply replace the rows instead of appending to them.
            // Because the LiveData already holds this list object, its contents change here
            // without observers being notified until the assignment at the end.
            listCovidCustomExpListModel.clear()
            val modelCovidExpList = CovidCustomExpListModel()

            val modelCovidCheckIn =  CovidCustomExpListModel().apply {
                id = "1"
                title = activity.getString(R.string.lbl_covid_check_in)
                // Edit access and status are published inside the check-in row's block; missing
                // values publish 0 and "".
                covid_edit_access.value=response?.data?.covid_edit_access?:0
                covid_status.value = response?.data?.covid_status ?: ""
                if ((response?.data?.listCovidCheckInModel?.size?:0)>0){
                    // Only index 0 is used; with three check-ins, the row shows the first one's
                    // updated_at.
                    val checkIn = response?.data?.listCovidCheckInModel?.get(0) as CovidCheckInModel
                    // Converts updated_at from DATE_YMD_TIME_HMS into a 12-hour time, then ", ",
                    // then the display date, all in the login user's timezone; a null result
                    // becomes "".
                    detail = Common.self.getDateByDefaultTimeZone(checkIn.updated_at?:"",Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,Constants.DATE_FORMAT.TIME_HM_A_12.plus(", ").plus(Common.self.displayDynamicDateFormat),ApplicationClass.self.loginUserTimezone) ?: ""
                    anyData = checkIn
                } else anyData =  CovidCheckInModel()
            }


            val modelTemperature = CovidCustomExpListModel().apply {
                id = "2"
                title = activity.getString(R.string.lbl_temperature)
                if ((response?.data?.listTemperatureModel?.size?:0)>0){
                    // The whole server list is kept on the row, while only index 0 shapes its
                    // summary text.
                    listSubStatusListModel.addAll(response?.data?.listTemperatureModel!!)
                    val temp = listSubStatusListModel[0] as TemperatureModel
                    val lastCheckInDateT:String? = common.changeDateFormat(temp.updated_at ?:"",Constants.DATE_FORMAT.DAY_DATE_YMD,common.displayDynamicDateFormat)
                    // When temperature_degrees is empty, detail is not set. Otherwise, for
                    // example, "98.6" with temp_in "F" gives "98.6 °F, " followed by the formatted
                    // date.
                    if (!common.isStringEmpty(temp.temperature_degrees) ) {
                        detail = (temp.temperature_degrees?:"") +" "+"\u00B0"+(temp.temp_in ?:"")+", "+lastCheckInDateT
                    }
                    anyData = temp
                } else anyData =   TemperatureModel()
            }
            val modelDiagnostic =  CovidCustomExpListModel().apply {
                id = "3"
                title = activity.getString(R.string.header_diagnostic)
                if ((response?.data?.listDiagnosticModel?.size?:0)>0){
                    listSubStatusListModel.addAll(response?.data?.listDiagnosticModel!!)
                    val diagn = listSubStatusListModel[0] as DiagnosticModel
                    val lastCheckInDateT:String? = common.changeDateFormat(diagn.testing_date ?:"",Constants.DATE_FORMAT.DAY_DATE_YMD,common.displayDynamicDateFormat)
                    // The summary is the title followed by the date in parentheses; for example,
                    // testing_title "PCR" with an empty formatted date gives "PCR ()".
                    detail = "${diagn.testing_title?:""} (${lastCheckInDateT?:""})"
                    anyData = diagn
                } else anyData = DiagnosticModel()
            }
            val modelAntibody =  CovidCustomExpListModel().apply {
                id = "4"
                title = activity.getString(R.string.lbl_antibody_status)
                if ((response?.data?.listAntibodyModel?.size?:0)>0){
                    listSubStatusListModel.addAll(response?.data?.listAntibodyModel!!)

                    val ant = listSubStatusListModel[0] as AntibodyModel
                    val lastCheckInDateT:String? = common.changeDateFormat(ant.testing_date ?:"",Constants.DATE_FORMAT.DAY_DATE_YMD,common.displayDynamicDateFormat)
                    detail = "${ant.testing_title ?:""} (${lastCheckInDateT?:""})"
                    anyData = ant
                } else anyData =   AntibodyModel()

            }
            val modelImmunization =  CovidCustomExpListModel().apply {
                id = "5"
                title = activity.getString(R.string.header_immunization)
                if ((response?.data?.listImmunizationModel?.size?:0)>0){
                    listSubStatusListModel.addAll(response?.data?.listImmunizationModel!!)

                    val ant = listSubStatusListModel?.get(0) as ImmunizationModel
                    val lastCheckInDateT:String? = common.changeDateFormat(ant.administration_date ?:"",Constants.DATE_FORMAT.DAY_DATE_YMD,common.displayDynamicDateFormat)
                    detail = "${ant.immunization_title ?:""} (${lastCheckInDateT?:""})"
                   anyData=   ant
                } else anyData =   ImmunizationModel()

            }

            // Unread counts are set only for immunization, diagnostic and antibody, defaulting to
            // 0 when absent; they are not set here for check-in and temperature.
            modelImmunization.unread =  (response?.data?.immunization_unread?:0)
            modelDiagnostic.unread = (response?.data?.diagnostic_unread?:0)
            modelAntibody.unread = (response?.data?.antibody_unread?:0)
            // The display order differs from the ids: immunization "5", diagnostic "3", antibody
            // "4", check-in "1", temperature "2".
            listCovidCustomExpListModel.add(modelImmunization)
            listCovidCustomExpListModel.add(modelDiagnostic)
            listCovidCustomExpListModel.add(modelAntibody)
            listCovidCustomExpListModel.add(modelCovidCheckIn)
            listCovidCustomExpListModel.add(modelTemperature)
            // This setValue is the only point where observers learn of the rebuilt rows; if an
            // exception occurs earlier, it is skipped.
            liveDataListCovidCustomExpListModel.value = listCovidCustomExpListModel
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    fun onDestroy() {
        try {
            // Unregistering uses the same instance and classUID that were passed to
            // setNetworkCallback in init.
            mRetrofitManager.unregisterNetworkCallback(this, classUID)
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

}
