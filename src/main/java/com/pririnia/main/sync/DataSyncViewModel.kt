/*
 * Runs a first-time data sync as a fixed chain: the thread list, then the first appointment page,
 * then the address book, then the vaccine master list. Each step is started from the callback that
 * ends the step before it. Network results come in through onResponse, onResponseError and
 * onException, keyed by request tag. Database results come through handleSuccess and handleFailed,
 * and address book completion comes through syncDone. Progress is kept as three flags on
 * DataSyncActivity, and checkAndSyncComplete ends the sync only when all three are true. Every
 * callback returns early while dataSyncActivity is null or finishing, so setListener or
 * firstSyncThreadList must run first.
 */
package com.pririnia.main.sync

import android.app.Activity
import com.pririnia.ApplicationClass
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.interfaces.ISyncListener
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.IRetrofitApiService
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.model.AzGeneric
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import java.io.IOException

/**
 * Holds the launching Activity as mContext. Each process object it sets up gets this instance as
 * its API, database or refresh listener, which is how their results come back to the overrides
 * below.
 */
class DataSyncViewModel(
    private var mContext: Activity
) : BaseViewModel(), INetworkCallBack, DataHandlerListener, ISyncListener {

    /**
     * Used as the AzLog tag and inside the error prefix passed to resErrorToJson. It can be
     * changed through setTAG, which also changes those log lines.
     */
    private var TAG: String? = DataSyncViewModel::class.simpleName

    private val mRetrofitUtil: RetrofitUtil = RetrofitUtil.getSelf()
    /**
     * Set only when mContext is a DataSyncActivity, by setListener or firstSyncThreadList. It
     * carries the isThreadSynced, isAppointmentSynced and isAddressbookSynced flags that
     * checkAndSyncComplete reads, and while it is null every callback returns at once.
     */
    private var dataSyncActivity: DataSyncActivity? = null

    /**
     * Refreshed from DBThreadUtility.getSelf() by setListener and firstSyncAllMessagesList.
     * onResponse uses it to save the thread list; when it is null the save is skipped and no
     * failure is raised.
     */
    private var mDBThreadUtility: DBThreadUtility? = DBThreadUtility.getSelf()
    /**
     * Id under which setListener registers this object with RetrofitManager. Every
     * RetrofitCallback built here uses this same id together with a request tag.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.dataSyncViewModel
    /**
     * Sticky failure flag for the current run. syncFail sets it, and setListener,
     * firstSyncThreadList and firstSyncAllMessagesList clear it. syncCompleted checks it, so a run
     * that failed earlier still ends as failed.
     */
    var isSyncFail: Boolean = false
    /**
     * True once a crash-reporting event has been sent in this run. The guarded calls skip further
     * events, so only the first failure of a run is reported. Only firstSyncThreadList clears it.
     */
    var isSyncFailEvent: Boolean = false

    fun getTAG(): String? {
        return TAG
    }

    fun setTAG(TAG: String?) {
        this.TAG = TAG
    }

    fun getMRetrofitUtil(): RetrofitUtil {
        return mRetrofitUtil
    }

    fun getDataSyncActivity(): DataSyncActivity? {
        return dataSyncActivity
    }

    /**
     * Replacing the activity changes which object the callback guards check and where the three
     * progress flags are read and written.
     */
    fun setDataSyncActivity(dataSyncActivity: DataSyncActivity?) {
        this.dataSyncActivity = dataSyncActivity
    }

    fun getMDBThreadUtility(): DBThreadUtility? {
        return mDBThreadUtility
    }

    fun setMDBThreadUtility(mDBThreadUtility: DBThreadUtility?) {
        this.mDBThreadUtility = mDBThreadUtility
    }

    /**
     * Must be called before the sync starts, so that network callbacks reach this object and the
     * callback guards see a non-null activity. The parameter shadows the constructor field, so the
     * activity is taken from the argument.
     */
    fun setListener(mContext: Activity) {
        RetrofitManager.getSelf().setNetworkCallback(this, classUID)
        if (mContext is DataSyncActivity) {
            this.dataSyncActivity = mContext
        }
        this.isSyncFail = false
        this.mDBThreadUtility = DBThreadUtility.getSelf()
    }

    /**
     * Pairs with setListener, using the same classUID.
     */
    fun removeListener() {
        RetrofitManager.getSelf().unregisterNetworkCallback(this, classUID)
    }

    /**
     * First step of the chain. It resets both failure flags and posts the thread list request with
     * a last-update flag and limits on thread and message counts. The SYNC_FIRST_THREAD tag makes
     * the callbacks take their thread branch. If no API service is available, nothing is sent and
     * no callback follows, so the flags stay as they are.
     */
    fun firstSyncThreadList() {
        this.isSyncFailEvent = false
        if (mContext is DataSyncActivity) {
            this.dataSyncActivity = mContext as DataSyncActivity
        }
        this.isSyncFail = false
        var param: HashMap<String, Any> = HashMap<String, Any>()
        param.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        param.put("flag", Constants.API_REQUEST_FLAG.LAST_UPDATE)
        param.put("max_count", Constants.REQUEST_MAX_FIRST_THREAD_COUNT)
        param.put("message_count", Constants.REQUEST_MAX_FIRST_THREAD_MESSAGE_COUNT)

        val iAPIService: IRetrofitApiService? =
            mRetrofitUtil.getIRetrofitApiServiceAsync()
        if (iAPIService != null) {
            val callApi: Call<JsonObject>? = iAPIService.firstSyncThreadList(
                Constants.URL.threadList,
                mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(param))
            )
            callApi?.enqueue(
                RetrofitCallback(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.SYNC_FIRST_THREAD
                )
            )
        }

    }

    /**
     * Third step. The process gets this object as its database, API and refresh listener, so its
     * request errors come to onResponseError and onException and its completion comes to syncDone.
     * isFirstSync(true) is set before the sync starts; checkAndSyncComplete later sets
     * AddressBookProcess.getSelf().isFirstSynced to false.
     */
    fun firstSyncAddressBookList() {
        mContext.let {
            val abProcess: AddressBookProcess = AddressBookProcess.getSelf(it)
            abProcess.setListener(it)
            abProcess.isFirstSync(true)
            abProcess.setDatabseListener(this)
            abProcess.setApiListener(this)
            abProcess.setRefreshListener(this)
            abProcess.firstSyncAddressBook(true)
        }

    }

    /**
     * Second step: requests the first appointment page, passing "" as the first argument and the
     * page size constant. A saved page ends the step in handleSuccess under
     * DB_APPOINTMENT_FIRST_SYNC. An error whose data list is empty ends it in onResponseError
     * instead.
     */
    fun firstSyncAppointmentList() {
        mContext.let {
            val aptpProcess: AppointmentProcess = AppointmentProcess.getSelf(it)
            aptpProcess.setListener(it)
            aptpProcess.setDatabseListener(this)
            aptpProcess.setApiListener(this)
            aptpProcess.firstSyncAppointmentPagination(
                "",
                Constants.REQUEST_APPT_SYNC_PAGINATION_COUNT
            )
        }

    }

    /**
     * Last step, run from addressBookSyncedComplete. The vaccine master list uses this object as
     * its API listener. Every outcome for the VACCINATION_MASTER_LIST tag (success, error or
     * exception) calls checkAndSyncComplete and never fails the sync. Users whose type is not
     * PATIENT also start the prescription flag sync, whose result is not tracked here.
     */
    fun callMaterSync() {
        mContext.let {
            val honeywellObject: VaxigoProcess = VaxigoProcess.getSelf(it)
            honeywellObject.setListener(it)
            honeywellObject.setApiListener(this)
            honeywellObject.callVaccineMasterList()
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                JSDDataSyncServiceUtils.getSelf(it).callRxSyncPrescriptionFlag(null, null, "0")
            }
        }
    }

    /**
     * Posts the first messages request with sync_id "0" and a message count of "1", using an empty
     * user_id when Constants.USER_ID is null. Its SYNC_FIRST_MESSAGES tag has no branch of its own
     * in onResponse, so it lands in the last branch. There, a status other than "1" calls
     * syncFail. It does not touch the three progress flags or reset isSyncFailEvent.
     */
    fun firstSyncAllMessagesList() {
        this.isSyncFail = false
        this.mDBThreadUtility = DBThreadUtility.getSelf()
        var param: HashMap<String, Any> = HashMap<String, Any>()
        param.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        param.put("user_id", Constants.USER_ID ?: "")
        param.put("sync_id", "0")
        param.put("message_count", "1")

        val iAPIService: IRetrofitApiService? =
            mRetrofitUtil.getIRetrofitApiServiceAsync()
        if (iAPIService != null) {
            val callApi: Call<JsonObject>? = iAPIService.firstSyncMessagesList(
                Constants.URL.firstSyncMessagesList,
                mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(param))
            )
            callApi?.enqueue(
                RetrofitCallback(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.SYNC_FIRST_MESSAGES
                )
            )
        }

    }

    /**
     * API-Success Response
     *
     * @param tag
     * @param response
     */
    override fun onResponse(tag: String?, response: Any?) {
        // Ignores results that arrive with no activity or while it is finishing, so no step is
        // started or failed after the screen is gone.
        if (dataSyncActivity == null || dataSyncActivity?.isFinishing()!!) {
            return
        }
        // The dialog is dismissed for every tag that passes the guard, before the response is
        // inspected.
        getCommon().progressDialogDismiss()
        // Base text for failure events. The inner val msg declarations shadow it but read this
        // outer value, so an event reads like API-onResponse-reqTag= <tag>-response-<json>.
        val msg: String = "API-onResponse-reqTag= $tag"
        /*Sync Thread List*/
        if (Constants.REQUEST_QUEUE_TAG.SYNC_FIRST_THREAD.equals(tag, true)) {
            try {
                // A response that is not a JSONObject is dropped here, with neither failure nor
                // progress.
                if (response is JSONObject) {
                    val status: String = response.optString("status", "0")
                    // Api Status equal to 1
                    if (status.equals("1", true)) {
                        // Saves the thread list with this object as the database listener. A
                        // returned exception means the save failed. Moving on to the next step
                        // happens in handleSuccess when DB_FIRST_SYNC_INSERT_THREAD arrives.
                        val ex: Exception? = mDBThreadUtility?.parseSyncThreadProcess(
                            tag!!,
                            response,
                            false,
                            true,
                            this
                        )
                        if (ex != null) {
                            // Prefixing "" turns a null message into the text null instead of
                            // failing.
                            val errorMsg: String = ""+ex.message

                            AzLog.logD(TAG, "Exception Thread sync - " + errorMsg)
                            if (!isSyncFailEvent) {
                                setCrashlyticsCustomEvent(
                                    "thread_schema_fail",
                                    Constants.USER_TYPE?.name,
                                    errorMsg
                                )
                            }
                            syncFail()
                            return
                        }

                    } else {
                        // Any status other than "1" fails the sync, including a missing status,
                        // which defaults to "0". The full response goes into the event.
                        val responseString: String = response.toString()
                        val msg: String = "$msg-response-$responseString"
                        if (!isSyncFailEvent) {
                            setCrashlyticsCustomEvent(
                                "thread_schema_fail",
                                Constants.USER_TYPE?.name,
                                msg
                            )
                        }
                        syncFail()
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while saving or checking status also fail the sync, with only
                // the exception message in the event.
                e.printStackTrace()
                if (!isSyncFailEvent) {
                    setCrashlyticsCustomEvent(
                        "thread_schema_fail",
                        Constants.USER_TYPE?.name,
                        "" + e.message
                    )
                }
                syncFail()
            }

        } else if (Constants.REQUEST_QUEUE_TAG.APPOINTMENT.equals(
                tag,
                true
            ) || Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC.equals(tag, true)
        ) {
            // For appointment tags, a status of "1" does nothing here; the step moves on from
            // handleSuccess once the page is saved.
            if (response is JSONObject) {
                val status: String = response.optString("status", "0")
                // Api Status equal to 1
                if (status.equals("1", true)) {

                } else {
                    val responseString: String = response.toString()
                    val msg: String = "$msg-response-$responseString"
                    if (!isSyncFailEvent) {
                        setCrashlyticsCustomEvent(
                            "appointment_schema_fail",
                            Constants.USER_TYPE?.name,
                            msg
                        )
                    }
                    syncFail()
                }

            }
        } else if (Constants.REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST.equals(tag, true)) {
            // The vaccine master list only triggers the completion check, whatever its content.
            checkAndSyncComplete()
        } else {
            // AddressBook Schema Fail Event
            if (response is JSONObject) {
                val status: String = response.optString("status", "0")
                // Api Status equal to 1
                if (status.equals("1", true)) {

                } else {
                    val responseString: String = response.toString()
                    val msg: String = "$msg-response-$responseString"
                    // Tags are matched by substring against the profile, staff type and address
                    // book tab request names. Only a match sends the address book event, but
                    // syncFail below runs for every non-"1" status in this branch, matched or not.
                    if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS) == true ||
                        tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB) == true ||
                        tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE) == true ||
                        tag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES) == true ||
                        tag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB) == true ||

                        tag?.contains(AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt) == true ||
                        tag?.contains(AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt) == true ||
                        tag?.contains(AddressBookUtility.TAB_PATIENT.GROUPS.requestOpt) == true ||
                        tag?.contains(AddressBookUtility.TAB_PATIENT.ORGANIZATIONS.requestOpt) == true ||

                        tag?.contains(AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt) == true ||
                        tag?.contains(AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt) == true ||
                        tag?.contains(AddressBookUtility.TAB_PROVIDER.GROUPS.requestOpt) == true ||
                        tag?.contains(AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt) == true ||
                        tag?.contains(AddressBookUtility.TAB_PROVIDER.OFFICE.requestOpt) == true
                    ) {
                        if (!isSyncFailEvent) {
                            setCrashlyticsCustomEvent(
                                "addressbook_schema_fail",
                                Constants.USER_TYPE?.name,
                                msg
                            )
                        }
                    }
                    syncFail()
                }
            }
        }
    }

    /**
     * API-Error Response
     *
     * @param error
     * @param statusCode
     */
    @Throws(IOException::class)
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        if (dataSyncActivity == null || dataSyncActivity?.isFinishing()!!) {
            return
        }
        // Errors on the vaccine master list do not fail the sync. They only run the completion
        // check, which may finish it.
        if (Constants.REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST.equals(reqTag, true)) {
            checkAndSyncComplete()
            return
        }

        // Starts as a failure, and only the empty-data cases below clear it. An exception while
        // reading or parsing the error body therefore also ends in the failure path of finally.
        var isResponseFail = true
        var errorBodyString: String? = null
        try {
            // Kept in errorBodyString so the failure event in finally can include it even when
            // parsing throws.
            errorBodyString = error.errorResponse.errorBody()?.string()
            val jsonObject: JSONObject =
                resErrorToJson(errorBodyString, "SCR-$TAG ##API-$reqTag")
            // An error response with an empty data list completes the current sync step
            if (jsonObject.has("data") && statusCode != Constants.HTTP_STATUS_CODE.SERVICE_UNAVAILABLE && statusCode != Constants.HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR) {
                // Elvis binds tighter than <, so this reads (length ?: 0) < 1. A data value of []
                // gives 0, and a missing or non-array data gives null and then 0; both count as
                // empty. [x] gives 1 and falls through to failure.
                if (jsonObject.optJSONArray("data")?.length() ?: 0 < 1) {
                    // Tag matching here is case-sensitive, unlike the ignore-case checks in
                    // onResponse. An empty thread list starts the appointment step and marks
                    // threads done: the same moves handleSuccess makes after a saved thread list,
                    // but in reverse order.
                    if (Constants.REQUEST_QUEUE_TAG.SYNC_FIRST_THREAD.equals(reqTag)) {
                        firstSyncAppointmentList()
                        threadSyncedComplete()
                        isResponseFail = false
                    } else if (Constants.REQUEST_QUEUE_TAG.APPOINTMENT.equals(reqTag) || Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC.equals(
                            reqTag
                        )
                    ) {
                        // An empty appointment page marks appointments done and starts the address
                        // book step.
                        appointmentSyncedComplete()
                        firstSyncAddressBookList()
                        isResponseFail = false
                    }
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        } finally {
            // The event name is chosen by tag group. Tags outside every group send no event but
            // still fail the sync.
            if (isResponseFail) {
                val errorObj: String =
                    "API-onResponseError-" + reqTag + "-code-" + statusCode + "-error-" + (errorBodyString ?: "")
                if (Constants.REQUEST_QUEUE_TAG.SYNC_FIRST_THREAD.equals(reqTag)) {
                    if (!isSyncFailEvent) {
                        setCrashlyticsCustomEvent(
                            "thread_schema_fail",
                            Constants.USER_TYPE?.name,
                            errorObj
                        )
                    }
                } else if (Constants.REQUEST_QUEUE_TAG.APPOINTMENT.equals(reqTag) || Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC.equals(
                        reqTag
                    )
                ) {
                    if (!isSyncFailEvent) {
                        setCrashlyticsCustomEvent(
                            "appointment_schema_fail",
                            Constants.USER_TYPE?.name,
                            errorObj
                        )
                    }
                } else {
                    if (reqTag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS) == true ||
                        reqTag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB) == true ||
                        reqTag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE) == true ||
                        reqTag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES) == true ||
                        reqTag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB) == true ||

                        reqTag?.contains(AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt) == true ||
                        reqTag?.contains(AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt) == true ||
                        reqTag?.contains(AddressBookUtility.TAB_PATIENT.GROUPS.requestOpt) == true ||
                        reqTag?.contains(AddressBookUtility.TAB_PATIENT.ORGANIZATIONS.requestOpt) == true ||

                        reqTag?.contains(AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt) == true ||
                        reqTag?.contains(AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt) == true ||
                        reqTag?.contains(AddressBookUtility.TAB_PROVIDER.GROUPS.requestOpt) == true ||
                        reqTag?.contains(AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt) == true ||
                        reqTag?.contains(AddressBookUtility.TAB_PROVIDER.OFFICE.requestOpt) == true
                    ) {
                        if (!isSyncFailEvent) {
                            setCrashlyticsCustomEvent(
                                "addressbook_schema_fail",
                                Constants.USER_TYPE?.name,
                                errorObj
                            )
                        }
                    }
                }
                syncFail()
            }
            // Runs for every error that passed the guard, whether or not it failed the sync.
            getCommon().progressDialogDismiss()
        }
    }

    /**
     * API-On Exception
     *
     * @param tag
     * @param e
     */
    override fun onException(tag: String?, e: Exception) {
        // Unlike onResponseError there is no empty-data escape. Any exception on a tag other than
        // the vaccine master list fails the sync, for example a tag "x" that matches no group
        // sends no event but still reaches syncFail.
        if (dataSyncActivity == null || dataSyncActivity?.isFinishing()!!) {
            return
        }
        if (Constants.REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST.equals(tag, true)) {
            checkAndSyncComplete()
            return
        }

        // A null e.message is written as the text null by string concatenation.
        val errorObj: String = "API-onException-" + tag + "-Error-" + e.message
        if (Constants.REQUEST_QUEUE_TAG.SYNC_FIRST_THREAD.equals(tag)) {
            if (!isSyncFailEvent) {
                setCrashlyticsCustomEvent(
                    "thread_schema_fail",
                    Constants.USER_TYPE?.name,
                    errorObj
                )
            }
        } else if (Constants.REQUEST_QUEUE_TAG.APPOINTMENT.equals(tag) || Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC.equals(
                tag
            )
        ) {
            if (!isSyncFailEvent) {
                setCrashlyticsCustomEvent(
                    "appointment_schema_fail",
                    Constants.USER_TYPE?.name,
                    errorObj
                )
            }
        } else {
            if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS) == true ||
                tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB) == true ||
                tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE) == true ||
                tag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES) == true ||
                tag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB) == true ||

                tag?.contains(AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt) == true ||
                tag?.contains(AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt) == true ||
                tag?.contains(AddressBookUtility.TAB_PATIENT.GROUPS.requestOpt) == true ||
                tag?.contains(AddressBookUtility.TAB_PATIENT.ORGANIZATIONS.requestOpt) == true ||

                tag?.contains(AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt) == true ||
                tag?.contains(AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt) == true ||
                tag?.contains(AddressBookUtility.TAB_PROVIDER.GROUPS.requestOpt) == true ||
                tag?.contains(AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt) == true ||
                tag?.contains(AddressBookUtility.TAB_PROVIDER.OFFICE.requestOpt) == true
            ) {
                if (!isSyncFailEvent) {
                    setCrashlyticsCustomEvent(
                        "addressbook_schema_fail",
                        Constants.USER_TYPE?.name,
                        errorObj
                    )
                }
            }
        }
        syncFail()
        getCommon().progressDialogDismiss()
        AzLog.logD(TAG, "" + tag + "<< tag - onException>>" + e.message)
    }

    /**
     * DB-Success Response
     *
     * @param azResponse
     */
    override fun handleSuccess(azResponse: AzGeneric) {
        if (dataSyncActivity == null || dataSyncActivity?.isFinishing()!!) {
            return
        }
        // isFromDB is only logged; the tag alone decides what happens below.
        AzLog.logD(TAG, "" + azResponse.tag + "<< tag - handleSuccess>>" + azResponse.isFromDB)

        // Database completions drive the chain: a saved thread list starts the appointment step,
        // and a saved first appointment page starts the address book step. Each next step starts
        // only while its flag is still false, so a repeated completion does not restart a finished
        // step.
        if (azResponse.tag == Constants.DATABASE_TAG.DB_FIRST_SYNC_INSERT_THREAD) {
            threadSyncedComplete()
            if (dataSyncActivity == null || dataSyncActivity?.isAppointmentSynced == false) {
                firstSyncAppointmentList()
            }
        }
        if (azResponse.tag == Constants.DATABASE_TAG.DB_APPOINTMENT_FIRST_SYNC) {
            appointmentSyncedComplete()
            if (dataSyncActivity == null || dataSyncActivity?.isAddressbookSynced == false) {
                firstSyncAddressBookList()
            }
        }
        if (azResponse.tag == Constants.DATABASE_TAG.DB_SAVE_USERS_LIST) {
        }
    }

    /**
     * DB-Error Response
     *
     * @param azResponse
     * @param throwable
     */
    override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
        if (dataSyncActivity == null || dataSyncActivity?.isFinishing()!!) {
            return
        }

        AzLog.logD(
            TAG,
            "SCHEMA DB FAIL -TAG-" + azResponse.tag + "<< tag - handleFailed>>" + throwable.message
        )
        val errorObj: String =
            "DB-Fail-" + azResponse.tag + "-error-" + throwable.message
        // Reports every database failure regardless of isSyncFailEvent. It does not call syncFail
        // or touch the progress flags, so the sync is not marked failed from here.
        setCrashlyticsCustomEvent(
            "schema_db_fail",
            Constants.USER_TYPE?.name,
            errorObj
        )

    }

    /*Called when all address book tabs are synced*/
    override fun syncDone() {
        if (dataSyncActivity == null || dataSyncActivity?.isFinishing()!!) {
            return
        }

        // Marks the address book done. The completion check then waits for the vaccine master list
        // callback started from addressBookSyncedComplete.
        addressBookSyncedComplete()
    }

    /**
     * First SyncAppointmentList - Sync Completed
     */
    fun appointmentSyncedComplete() {
        // The flag is set before the check so that the check sees it.
        dataSyncActivity?.isAppointmentSynced = true
        checkAndSyncComplete()
    }

    fun addressBookSyncedComplete() {
        // Sets its flag but, unlike the other two completions, does not run checkAndSyncComplete
        // itself; that check comes from the master list callbacks.
        dataSyncActivity?.isAddressbookSynced = true
        // Master data sync runs once the address book sync is done
        mContext.runOnUiThread {
            callMaterSync()
            // Stores a per-user JSON preference holding the user id and SYNC_OFFICE_TAB_V81 set to
            // "1".
            val jsonObject = JSONObject()
            jsonObject.put("user_id", Constants.USER_ID)
            jsonObject.put("SYNC_OFFICE_TAB_V81", "1")
            AppPreference.setJsonObjectByUserId(
                ApplicationClass.getAppContext(),
                AppPreference.PREF_VC_81_SYNC_OFFICE_TAB,
                jsonObject
            )
        }
    }

    /**
     * First SyncThreadList - Sync Completed
     */
    fun threadSyncedComplete() {
        dataSyncActivity?.isThreadSynced = true
        checkAndSyncComplete()

    }

    /**
     * Runs after each step and after the master list result. With threads and appointments done
     * but not the address book, it only logs and returns; the call that finally sees all three
     * flags true completes the sync.
     */
    fun checkAndSyncComplete() {
        AzLog.logD(
            TAG,
            "==checkAndSyncComplete== isThreadSynced ==>" + dataSyncActivity?.isThreadSynced + "== isAddressbookSynced ==>" +
                    dataSyncActivity?.isAddressbookSynced + "== isAppointmentSynced ==>" + dataSyncActivity?.isAppointmentSynced
        )

        // Complete the sync once thread, address book and appointment are all synced
        if (dataSyncActivity?.isThreadSynced == true) {
            if (dataSyncActivity?.isAddressbookSynced == true) {
                if (dataSyncActivity?.isAppointmentSynced == true) {
                    // Clears the address book first-sync state before completion is reported.
                    AddressBookProcess.getSelf()
                        .isFirstSynced = false
                    syncCompleted()
                    AzLog.logD(TAG, "Complete -- Animation Done")
                }
            }
        }
    }


    /**
     * Sets the sticky flag and tells the activity at once. It can run several times in one run,
     * once for each failing callback.
     */
    fun syncFail() {
        isSyncFail = true
        dataSyncActivity?.syncFail()
    }

    /*Trigger Activity on Sync Complete*/
    fun syncCompleted() {
        // A failure earlier in the run wins over completion: even with all three flags true, the
        // activity gets syncFail instead of syncCompleted.
        if (isSyncFail) {
            AzLog.logD(TAG, "syncCompleted--isSyncFail--" + isSyncFail)
            syncFail()
            return
        }
        dataSyncActivity?.syncCompleted()
        // Marks this user as synced, on the success path only; Constants.USER_ID?.toLong() passes
        // null when the user id is null.
        SyncUtility.getSelf().setUserDataSynced( mContext,Constants.USER_ID?.toLong(),true)
        ApplicationClass.getSelf().setFlagUserSyncApptUTC()
    }

    /**
     * Every call sets isSyncFailEvent, which is what makes the !isSyncFailEvent guards elsewhere
     * report only the first failure of a run.
     */
    fun setCrashlyticsCustomEvent(eventName: String, userType: String?, customData: String = "") {
        getCommon().setCrashlyticsCustomEvent(eventName, userType, customData)
        isSyncFailEvent = true
    }

    override fun onCleared() {
        super.onCleared()
        AzLog.logD(TAG, "==onCleared==")
    }

}
