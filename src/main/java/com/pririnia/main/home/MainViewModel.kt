/*
 * Runs a startup sequence on the home screen: it checks the local Realm master tables, downloads
 * the vaccine master list only when the device is online and at least one table is empty, then
 * requests the user's profile. The profile reply is saved to Realm, and for users who are not
 * patients it also refreshes the patient and office address book tabs. Network replies come back
 * through the INetworkCallBack methods and are told apart by request tag. The success, error,
 * exception, skipped and failed-transaction paths of the master-list step all go on to
 * callGetProfileData. onDestroy removes the callback registration made in init.
 */
package com.pririnia.main.home

import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.extensions.StrEnc_ASECBC
import com.pririnia.extensions.StrTokenExpUID
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.signup.Country
import com.pririnia.main.signup.TimezoneModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.AdverseReactionModel
import com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel
import com.pririnia.main.vaxigo.master.BodyLocationModel
import com.pririnia.main.vaxigo.master.CompletionStatusModel
import com.pririnia.main.vaxigo.master.ContraindicationModel
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.FundingSourceModel
import com.pririnia.main.vaxigo.master.InsuranceCompanyModel
import com.pririnia.main.vaxigo.master.LanguagesModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.master.RouteAdministratorModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.master.VcfEligibilityModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.json.JSONObject

/**
 * Holds the MainActivity so it can start its pending upload and serve as the address book
 * listener.
 */
class MainViewModel(private var mContext: MainActivity) : BaseViewModel(), INetworkCallBack {
    var TAG : String? = MainViewModel::class.simpleName
    /**
     * This key is used to register with RetrofitManager and is handed to RetrofitCallback and
     * AzWorkerRequest, so replies to these requests come back to this instance.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.mainViewModel
    var mRetrofitManager = RetrofitManager.self

    init {
        // Registering in init means the callbacks are in place before any request is sent.
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    /**
     * Call vaccination master list
     */
    fun callVaccineMasterList() {

        //Check master table do have any empty table if yes then call API and reload data
        //If master local database have already data, then don't call API

        val masterClasses = listOf(
            Country::class.java,
            CountrySettingModel::class.java,
            EthnicityModel::class.java,
            LanguagesModel::class.java,
            RaceModel::class.java,
            RelationModel::class.java,
            BodyLocationModel::class.java,
            TimezoneModel::class.java,
            CountyModel::class.java,
            VcfEligibilityModel::class.java,
            RouteAdministratorModel::class.java,
            CompletionStatusModel::class.java,
            AppointmentTypeCategoryModel::class.java,
            InsuranceCompanyModel::class.java,
            FundingSourceModel::class.java,
            AdverseReactionModel::class.java,
            ContraindicationModel::class.java,
            StateData::class.java
              )
        // Set inside the transaction block and read in its success block; it stays false only if
        // every listed class has data.
        var hasAnyEmptyDataClass  = false
        AzLog.logD(TAG, "executeTransactionAsync \n - Start --" + System.currentTimeMillis() + " --hasAnyEmptyDataClass = " + hasAnyEmptyDataClass)
        
        // The first block runs the check inside an async transaction, the second runs on success
        // and the third on error.
        RealmManager.self.realmInstance.executeTransactionAsync({ realm ->
            run {
                for (c in masterClasses) {
                    // One empty table is enough to request the whole list, so the loop stops
                    // early: if Country has rows but CountrySettingModel has none, it stops at the
                    // second class with the flag set to true.
                    if(!ModelProvider.get().hasAnyData(realm, c)) {
                        hasAnyEmptyDataClass = true
                        break
                    }
                }
            }
        }, {
            run {
                AzLog.logD(TAG, "executeTransactionAsync \n - Complete --" + System.currentTimeMillis() + " --hasAnyEmptyDataClass = " + hasAnyEmptyDataClass)
                // If the device is offline or all tables have data, the master request is skipped
                // and the profile is fetched right away.
                if (common.isOnline(false) && hasAnyEmptyDataClass) {
                    val map = HashMap<String, Any>()
                    // The common parameters go in first, so the "type" and "flag" entries set next
                    // replace any keys of the same name.
                    map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                    map["type"] = VaxigoProcess.MASTER_REQUEST_TYPE
                    map["flag"] = Constants.API_REQUEST_FLAG.LAST_UPDATE
                    val iApiService = RetrofitUtil.self.getIRetrofitApiService()
                    // When no API service is returned, this path sends neither the master request
                    // nor the profile request.
                    if (iApiService != null) {
                        val call = iApiService.vaccineMasterList(
                            Constants.URL.vaccineMasterList,
                            RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map))
                        )
                        // The reply arrives tagged VACCINATION_MASTER_LIST in onResponse,
                        // onResponseError or onException.
                        call?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST))
                    }
                } else {
                    callGetProfileData()
                }
            }
        }
        ,{
            AzLog.logE(TAG, "--callVaccineMasterList--executeTransactionAsync--error --- : " + it.message)
            // Even when the table check fails, the profile is still requested.
            callGetProfileData()
        })
    }

    /**
     * Get user login data from server
     */
    fun callGetProfileData() {
        /*
            Call server to get user info if user is internet is available
         */
        if (common.isOnline(false)) {
            // The token is built in the background, and the onComplete block then runs on the UI
            // thread.
            doAsync {
                // When there is no user id, "0" is used.
                val user_ID = Constants.USER_ID ?: "0"
                val encUserIdExpireToken: String = user_ID.StrTokenExpUID(user_ID)
                AzLog.logD(TAG, "encUserIdExpireToken generated")
                val param = HashMap<String, Any>()
                param.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                // The user_id value is the token from StrTokenExpUID after it goes through
                // StrEnc_ASECBC.
                param["user_id"] = encUserIdExpireToken.StrEnc_ASECBC()
                onComplete {
                    // The GET_USER_DATA tag and classUID route the reply back to onResponse here.
                    AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.GET_USER_DATA, Constants.URL.userProfile,
                        RetrofitUtil.self.getJsonDataFromMap(param))
                    // The pending upload starts as soon as the request is queued, without waiting
                    // for its reply.
                    mContext.callWesperPendingDataUpload()
                }
            }
        }

    }


    /**
     * Check if address book sync needed
     */
    fun checkSyncOfficeTab() {
        val abProcess = AddressBookProcess.getSelf(mContext)
        abProcess.setListener(mContext)
        // The patient tab is refreshed first, then the office tab, both with the same false and
        // null arguments.
        abProcess.refreshTabs(RealmManager.self.realmInstance, false, AddressBookUtility.TAB_PROVIDER.PATIENT, null)
        abProcess.refreshTabs(RealmManager.self.realmInstance, false, AddressBookUtility.TAB_PROVIDER.OFFICE, null)
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logI(TAG, "=onResponse--reqTag=$reqTag")
            // Tags are compared without regard to case, and a null tag matches neither branch.
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST, ignoreCase = true)) {
                // The master data is saved before the profile request, so the tables are filled by
                // the time the profile flow goes on.
                VaxigoProcess.self.saveVaccineMasterData(response)
                callGetProfileData()
            } else if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.GET_USER_DATA, ignoreCase = true)) {
                // Only JSONObject replies are handled; any other type is ignored.
                if(response is JSONObject) {
                    // optInt gives 0 when "status" is missing, and that fails the success check
                    // below.
                    val status = response.optInt("status")
                    val loginDataObject = response.getJSONObject("data")
                    /*
                    Store login details
                     */
                    if (loginDataObject != null && status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                        RealmManager.self.realmInstance.executeTransactionAsync({ realm ->
                            run {
                                // saveUser gets the transaction's Realm, so the user is written
                                // inside this async transaction.
                                AddressBookProcess.self.saveUser(realm!!, loginDataObject, false)
                            }
                        }, {
                            AzLog.logI(TAG, "Login user saved")
                        }, { e ->
                            AzLog.logI(TAG, "save error: " + e?.message)
                        })
                    }

                    // This check does not depend on the status above, so non-patient users get the
                    // tab refresh even when the save was skipped.
                    if(Constants.USER_TYPE != Constants.USER.PATIENT) {
                        checkSyncOfficeTab()
                    }
                }
            }
        } catch (e: Exception) {
            // A JSON or save error is logged here and is not passed on to the caller.
            common.showExceptionLog(e)
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logI(TAG, "=onResponseError--reqTag=$reqTag")
            // Only a master-list failure continues the chain; a failed profile request is just
            // logged.
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST, ignoreCase = true)) {
                callGetProfileData()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logI(TAG, "=onException--reqTag=$reqTag")
        // As with a response error, an exception on the master request still leads to the profile
        // request.
        if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST, ignoreCase = true)) {
            callGetProfileData()
        }
    }

    /**
     * Unregister this view model's network callback
     */
    fun onDestroy() {
        try {
            // After this, RetrofitManager no longer sends replies to this instance; an error while
            // unregistering is only logged.
            mRetrofitManager.unregisterNetworkCallback(this , classUID)
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }
}
