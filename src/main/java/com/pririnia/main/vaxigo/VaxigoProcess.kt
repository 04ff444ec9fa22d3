/*
 * Fetches vaccination master (lookup) data from the server, stores it in Realm, and answers
 * lookups against those stored tables for states, counties, countries, relations, timezones,
 * settings and patient details. A single shared instance registers itself with RetrofitManager
 * under classUID. Requests built in callVaccineMasterList or callSingleTypeMasterList come back
 * through onResponse, which saves the payload with saveVaccineMasterData on the UI thread and
 * forwards it to apiHandlerListener. Failed master requests are retried through
 * callVaccineMasterList, counted by masterApiRetry, which a successful response resets. mContext
 * must be set, through setContext or getSelf(Context), for onResponse to save anything, because
 * the save is posted through it.
 */
package com.pririnia.main.vaxigo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.PatientInfo
import com.pririnia.main.securerx.model.MasterSpecialization
import com.pririnia.main.securerx.model.MasterThreadStatusUserPriority
import com.pririnia.main.signup.Country
import com.pririnia.main.signup.TimezoneModel
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.AdverseReactionModel
import com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel
import com.pririnia.main.vaxigo.master.BodyLocationModel
import com.pririnia.main.vaxigo.master.CompletionStatusModel
import com.pririnia.main.vaxigo.master.ContraindicationModel
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.FundingSourceModel
import com.pririnia.main.vaxigo.master.GsonVaccinationMaster
import com.pririnia.main.vaxigo.master.InsuranceCompanyModel
import com.pririnia.main.vaxigo.master.LanguagesModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.master.RouteAdministratorModel
import com.pririnia.main.vaxigo.master.SchoolsModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.master.VaccinationMasterData
import com.pririnia.main.vaxigo.master.VcfEligibilityModel
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.RetrofitUtil.API_COMMON_PARAM
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.RELATION_SHIP_MODULE_SCREEN
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.URL
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import java.io.IOException
import org.jetbrains.anko.runOnUiThread

/**
 * Implements INetworkCallBack so RetrofitManager can hand it the results of requests enqueued
 * here; callers normally reach it through getSelf rather than the constructor.
 */
class VaxigoProcess : INetworkCallBack {

    /**
     * Log tag used by every AzLog call here, including those inside mDataHandlerListener.
     */
    var TAG = VaxigoProcess::class.java.simpleName

    /**
     * Used only to post onResponse work to the UI thread; it stays null until setContext runs, and
     * while it is null onResponse neither saves nor forwards master responses.
     */
    var mContext: Context? = null
    private var common = Common.getSelf()
    /**
     * Receives errors and exceptions for every tag, but successful responses only for master-list
     * tags, and only after the save has been started.
     */
    var apiHandlerListener: INetworkCallBack? = null
    /**
     * Set through setDatabaseListener; the Realm saves in saveVaccineMasterData report to
     * mDataHandlerListener instead of this field.
     */
    var dataHandlerListener: DataHandlerListener? = null

    /**
     * The same id is passed to RetrofitManager when registering and to each RetrofitCallback built
     * here.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.getVaxigoProcess()

    val mRetrofitUtil = RetrofitUtil.getSelf()
    /**
     * Retries issued since the last successful master response; onResponseError and onException
     * retry only while it is below 3, and onResponse sets it back to 0.
     */
    var masterApiRetry = 0

    companion object {

        /**
         * Created lazily on the first getSelf call and then returned to every caller.
         */
        internal var mSelf: VaxigoProcess? = null

        fun getSelf(): VaxigoProcess {
            if (mSelf == null) {
                mSelf = VaxigoProcess()
            }
            return mSelf!!
        }
        /**
         * Property form of getSelf, exposed to Java as self().
         */
        val self: VaxigoProcess @JvmName("self") get() = getSelf()

        /**
         * Returns the same lazy instance as getSelf(), but also stores the context and
         * re-registers the network callback on every call, so the latest caller's context is the
         * one onResponse posts through.
         */
        fun getSelf(mContext: Context): VaxigoProcess {
            if (mSelf == null) {
                mSelf = VaxigoProcess()
            }
            mSelf?.setContext(mContext)
            return mSelf!!
        }


        /**
         * Comma-separated master type names sent as the type parameter of the full master request;
         * callSingleTypeMasterList puts a caller-chosen type in that same parameter instead.
         */
        val MASTER_REQUEST_TYPE = "body_location,relations,states,races,ethinicity,languages,county," +
                "schools,completion_status,route_administrator,vfc_eligibility," +
                "country,appointment_type_category,insurance_companys," +
                "thread_type_status,specialization,usertype_has_thread_type_status," +
                "folders," +
                "adverse_reaction,contraindication,funding_source,timezone,country_setting"
    }

    /**
     * Stores the context and registers this object with RetrofitManager under classUID; calling it
     * again replaces the stored context.
     */
    fun setContext(mContext: Context) {
        this.mContext = mContext
        RetrofitManager.getSelf().setNetworkCallback(this, classUID)
    }

    /**
     * Only re-registers the network callback; mContext keeps whatever value setContext last gave
     * it.
     */
    fun setListener(mContext: Context?) {
        RetrofitManager.getSelf().setNetworkCallback(this, classUID)
    }

    fun setApiListener(mApiHandlerListener: INetworkCallBack?) {
        this.apiHandlerListener = mApiHandlerListener
    }

    fun setDatabaseListener(dataHandlerListener: DataHandlerListener?) {
        this.dataHandlerListener = dataHandlerListener
    }

    /**
     * Unregisters from RetrofitManager under classUID; mContext and both listeners are kept.
     */
    fun removeListener() {
        RetrofitManager.getSelf().unregisterNetworkCallback(this, classUID)
    }

    /**
     * Call Vaccine Master List from server
     *-----------------------------------------------------
     * checkInDB : true
     * will check on db if realm data is on first time installation then it will call api
     *
     * checkInDB : false
     * will call api directly
     */
    fun callVaccineMasterList(checkInDB: Boolean = true) {
        // The request body is the shared common parameters plus the master type list and the
        // last-update flag, serialised to JSON below.
        val param = HashMap<String, Any>()
        param.putAll(RetrofitUtil.getSelf().getApiCommonParam(API_COMMON_PARAM.ALL))
        param["type"] = MASTER_REQUEST_TYPE
        param["flag"] = Constants.API_REQUEST_FLAG.LAST_UPDATE

        // With checkInDB the request is sent only when at least one of the listed tables is empty.
        // Classes outside this list, such as SchoolsModel or ThreadStatusData, are not checked, so
        // their absence alone does not trigger a call.
        if (checkInDB) {
            val listOfClass: List<Class<out RealmModel>> = listOf(Country::class.java, CountrySettingModel::class.java,
                    EthnicityModel::class.java, LanguagesModel::class.java, RaceModel::class.java, RelationModel::class.java,
                    BodyLocationModel::class.java, TimezoneModel::class.java, CountyModel::class.java, VcfEligibilityModel::class.java,
                    RouteAdministratorModel::class.java, CompletionStatusModel::class.java, AppointmentTypeCategoryModel::class.java,
                    InsuranceCompanyModel::class.java, FundingSourceModel::class.java, AdverseReactionModel::class.java,
                    ContraindicationModel::class.java, StateData::class.java)

            // Written inside the async transaction and read in its success callback, which Realm
            // runs only after the transaction block has finished.
            var hasAnyEmptyDataClass = false
            AzLog.logD(TAG, "executeTransactionAsync \n - Start --" + System.currentTimeMillis() + " --hasAnyEmptyDataClass = " + hasAnyEmptyDataClass)
            val mRealm = RealmManager.self.realmInstance
            // The transaction only reads; it runs the emptiness checks off the calling thread and
            // supplies the success and error callbacks.
            mRealm.executeTransactionAsync({ realm ->
                for (element in listOfClass) {
                    // Only an explicit false counts as empty, and the loop stops at the first
                    // empty class. Example: with Country filled and CountrySettingModel empty, it
                    // stops at the second class.
                    if (ModelProvider.get().hasAnyData(realm, element) == false) {
                        hasAnyEmptyDataClass = true
                        break
                    }
                }
            }, {
                // Enqueues the same request as the checkInDB=false branch; when every listed table
                // has rows nothing is sent and no network callback follows.
                if (hasAnyEmptyDataClass) {
                    val mRetrofitService = RetrofitUtil.getSelf().getIRetrofitApiService()
                    val service = mRetrofitService?.vaccineMasterList(URL.vaccineMasterList,
                            RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(param)))
                    service?.enqueue(RetrofitCallback(classUID, REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST))
                }
            }, {
                // A failed emptiness check is only logged, and no request is sent.
                AzLog.logE(TAG, "--callVaccineMasterList--executeTransactionAsync--error --- : " + it.message)
            })
        } else { //we will call api directly and on response will save data into database.
            // Without the check the request always goes out, and the reply is stored through
            // saveVaccineMasterData.
            val mRetrofitService = RetrofitUtil.getSelf().getIRetrofitApiService()
            val service = mRetrofitService?.vaccineMasterList(URL.vaccineMasterList,
                    RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(param)))
            service?.enqueue(RetrofitCallback(classUID, REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST))

        }
    }

    /**
     * Call Vaccine Master type List from server according to missing DB data Of respective class type
     *-----------------------------------------------------
     * check Realm DB : if it is present in DB then it will not call API
     * otherwise it will call
     */
    fun <T : RealmModel> callApiMasterSingleReq(type: String, clazz: Class<T>) {
        // Passes null as the Realm and requests only the given type; a table that already has rows
        // means no request at all.
        if (ModelProvider.get().hasAnyData(null, clazz) == false) {
            callSingleTypeMasterList(type)
        }
    }

    /**
     * Get the first model of the class type whose field is null or blank
     *-----------------------------------------------------
     * uses the given realm or the default realm instance when it is null
     */
    fun <T : RealmModel> checkNullBlankValue(realm: Realm?, fieldName: String, clazz: Class<T>): T? {
        // Falls back to the default Realm when none is given; the or() joins the two conditions,
        // so a row matches when the field is missing or when it holds the empty string.
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(clazz)
        query.isNull(fieldName)
        query.or()
        query.equalTo(fieldName, "")
        return ModelProvider.get().getSingleModel(query)
    }

    /**
     * Call Vaccine Master List from server for a single master type
     *-----------------------------------------------------
     * the API is called only when the device is online
     */
    fun callSingleTypeMasterList(type: String) {
        // When offline nothing is queued and no callback follows.
        if (common.isOnline(false)) {
            val param = HashMap<String, Any>()
            param.putAll(RetrofitUtil.getSelf().getApiCommonParam(API_COMMON_PARAM.ALL))
            param["type"] = type
            param["flag"] = Constants.API_REQUEST_FLAG.LAST_UPDATE

            val mRetrofitService = RetrofitUtil.getSelf().getIRetrofitApiService()
            val service = mRetrofitService?.vaccineMasterList(URL.vaccineMasterList,
                    RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(param)))
            // Uses the VACCINATION_MASTER_LIST tag like the full request, so onResponse saves the
            // reply through the same path.
            service?.enqueue(RetrofitCallback(classUID, REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST))
        }
    }

    //----------------------------------| Vaccine Master List End |----------------------------------

    override fun onResponse(tag: String?, response: Any?) {
        AzLog.logD(TAG, "onResponse - " + tag)
        // Tags are matched with contains, so any tag that includes either constant qualifies;
        // responses with other tags are neither saved nor forwarded to apiHandlerListener.
        if (tag?.contains(REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST) == true || tag?.contains(REQUEST_QUEUE_TAG.VACCINATION_MASTER_SINGLE) == true) {
            // A successful response restores the full retry budget for later failures.
            masterApiRetry = 0
            // The save and the forward both run on the UI thread. saveVaccineMasterData parses
            // there and hands the writes to an async transaction, so apiHandlerListener is told
            // before the rows are written.
            mContext?.runOnUiThread {
                saveVaccineMasterData(response)
                apiHandlerListener?.onResponse(tag, response)
            }
        }
    }

    @Throws(IOException::class)
    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        AzLog.logD(TAG, "onResponseError - " + tag)
        // Every error is forwarded, whatever its tag, before the retry decision is made.
        apiHandlerListener?.onResponseError(tag, error, statusCode)
        // A retry calls callVaccineMasterList with checkInDB true, even after a failed single-type
        // request, so it only goes out if a listed table is empty. Example: with the count at 0, a
        // failure raises it to 1 and retries; after three straight failures it is 3, and later
        // failures are only forwarded.
        if (masterApiRetry < 3 && (tag?.contains(REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST) == true || tag?.contains(REQUEST_QUEUE_TAG.VACCINATION_MASTER_SINGLE) == true)) {
            masterApiRetry++
            callVaccineMasterList()
        }
    }

    override fun onException(tag: String?, e: Exception) {
        AzLog.logD(TAG, "onException - " + tag)
        apiHandlerListener?.onException(tag, e)
        // Follows the same retry rule as onResponseError with the same counter, so errors and
        // exceptions together allow at most three retries between successful responses.
        if (masterApiRetry < 3 && (tag?.contains(REQUEST_QUEUE_TAG.VACCINATION_MASTER_LIST) == true || tag?.contains(REQUEST_QUEUE_TAG.VACCINATION_MASTER_SINGLE) == true)) {
            masterApiRetry++
            callVaccineMasterList()
        }
    }

    /**
     * Save Vaccine Master Data into Realm
     */
    fun saveVaccineMasterData(response: Any?) {
        AzLog.logD(TAG, "saveVaccineMasterData")
        // A null response is skipped without any error being reported.
        if (response != null) {
            /**
             * Parsing Process from Gson
             */
            val masterType = object : TypeToken<GsonVaccinationMaster>() {

            }.type
            // The response is turned into text with toString and parsed by Gson, so the object
            // passed in must print as the JSON body.
            val vaccinationMaster = Gson().fromJson<Any>(response.toString(), masterType) as GsonVaccinationMaster
            /**
             * Save Process Into DB
             */
            val mRealm = getRealmInstance()
            // All writes happen inside one async transaction, and only when the parsed status
            // equals the API success constant; any other status stores nothing.
            mRealm.executeTransactionAsync({ realm ->
                if (vaccinationMaster.status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    // Each master list below is written only when it is present in the payload, so
                    // a single-type reply touches just its own table and leaves the others as they
                    // were.
                    val mData = vaccinationMaster.data as VaccinationMasterData

                    /**
                     * 1. Body Location
                     */
                    if (mData?.bodyLocationData != null) {
                        // saveAnyModelAsync gets the transaction's realm, one database tag shared
                        // by all master tables, and mDataHandlerListener, which only logs the
                        // outcome.
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, BodyLocationModel::class.java, mData.bodyLocationData, mDataHandlerListener)
                    }
                    /**
                     * 2. Relations
                     */
                    if (mData?.relationDatas != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, RelationModel::class.java, mData.relationDatas, mDataHandlerListener)
                    }
                    /**
                     * 3. States
                     */
                    if (mData?.stateDatas != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, StateData::class.java, mData.stateDatas, mDataHandlerListener)
                    }
                    /**
                     * 4. Race
                     */
                    if (mData?.raceDatas != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, RaceModel::class.java, mData.raceDatas, mDataHandlerListener)
                    }
                    /**
                     * 5. Ethnicity
                     */
                    if (mData?.ethnicityData != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, EthnicityModel::class.java, mData.ethnicityData, mDataHandlerListener)
                    }
                    /**
                     * 6. Language
                     */
                    if (mData?.languages != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, LanguagesModel::class.java, mData.languages, mDataHandlerListener)
                    }
                    /**
                     * 7. Completionstatus
                     */
                    if (mData?.completionStatus != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, CompletionStatusModel::class.java, mData.completionStatus, mDataHandlerListener)
                    }
                    /**
                     * 8. RouteAdministrator
                     */
                    if (mData?.routeAdministrator != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, RouteAdministratorModel::class.java, mData.routeAdministrator, mDataHandlerListener)
                    }
                    /**
                     * 10. VcfEligibility
                     */
                    if (mData?.vcfEligibility != null) {
                        // VFC eligibility and country settings are copied into ArrayLists and
                        // written through SyncUtility instead of saveAnyModelAsync.
                        val list = ArrayList<VcfEligibilityModel>()
                        list.addAll(mData.vcfEligibility!!)
                        SyncUtility.getSelf().saveVcfEligibilityModel(realm, list)
                    }
                    /**
                     * 11. CountrySetting
                     */
                    if (mData?.listCountrySettingModel != null) {
                        val list = ArrayList<CountrySettingModel>()
                        list.addAll(mData.listCountrySettingModel!!)
                        SyncUtility.getSelf().saveCountrySettingModel(realm, list)
                    }
                    /**
                     * 12. AppointmentTypeCategory
                     */
                    if (mData?.appointmentTypeCategory != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, AppointmentTypeCategoryModel::class.java, mData.appointmentTypeCategory, mDataHandlerListener)
                    }
                    /**
                     * 13. InsuranceCompany
                     */
                    if (mData?.listInsuranceCompanyData != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, InsuranceCompanyModel::class.java, mData.listInsuranceCompanyData, mDataHandlerListener)
                    }
                    /**
                     * 14. Country
                     */
                    if (mData?.countryData != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, Country::class.java, mData.countryData, mDataHandlerListener)
                    }
                    /**
                     * 15. CountyData
                     */
                    if (mData?.countyDatas != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, CountyModel::class.java, mData.countyDatas, mDataHandlerListener)
                    }
                    /**
                     * 16. SchoolsData
                     */
                    if (mData?.schoolsData != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, SchoolsModel::class.java, mData.schoolsData, mDataHandlerListener)
                    }

                    /**
                     * 17. thread_type_status
                     */
                    if (mData?.thread_type_status != null) {
                        // Thread status, specialization and user-type priority rows arrive in the
                        // same payload and are saved the same way as the vaccination lookups.
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, ThreadStatusData::class.java, mData.thread_type_status, mDataHandlerListener)
                    }

                    /**
                     * 18. specialization
                     */
                    if (mData?.specialization != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, MasterSpecialization::class.java, mData.specialization, mDataHandlerListener)
                    }
                    /**
                     * 19. usertype_has_thread_type_status
                     */
                    if (mData?.usertype_has_thread_type_status != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, MasterThreadStatusUserPriority::class.java, mData.usertype_has_thread_type_status, mDataHandlerListener)
                    }

                    /**
                     * 20. listFundingSourceModel
                     */
                    if (mData?.listFundingSourceModel != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, FundingSourceModel::class.java, mData.listFundingSourceModel, mDataHandlerListener)
                    }

                    /**
                     * 21. adverse_reaction
                     */
                    if (mData?.listAdverseReactionModel != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, AdverseReactionModel::class.java, mData.listAdverseReactionModel, mDataHandlerListener)
                    }

                    /**
                     * 22. contraindication
                     */
                    if (mData?.listContraindicationModel != null) {
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, ContraindicationModel::class.java, mData.listContraindicationModel, mDataHandlerListener)
                    }

                    /**
                     * 23. timezone
                     */
                    if (mData?.listTimezoneModel != null) {
                        // Timezones are saved like the other lists; getTimezoneDeleteAll is the
                        // separate way to clear this table.
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, TimezoneModel::class.java, mData.listTimezoneModel, mDataHandlerListener)
                    }
                }
            })
        }
    }

    /**
     * The shared callback for every saveAnyModelAsync call above. Success and failure are only
     * logged with the response tag, so a failed master save never reaches apiHandlerListener.
     */
    var mDataHandlerListener: DataHandlerListener = object : DataHandlerListener {
        override fun handleSuccess(azResponse: AzGeneric) {
            AzLog.logD(TAG, "-mDataHandlerListener-handleSuccess -tag-" + azResponse.tag)
        }

        override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
            AzLog.logD(TAG, "-mDataHandlerListener-handleFailed - throwable - " + throwable.message + "-tag-" + azResponse.tag)
        }
    }

    /**
     * <p>Get all relation from Realm</p>
     * @param [relationShipModuleScreen]
     * @return ArrayList<RelationModel>
     */
    @Synchronized
    fun getRelation(relationShipModuleScreen: RELATION_SHIP_MODULE_SCREEN): ArrayList<RelationModel> {
        // Filled from inside the observer in observeAndRelease; it stays empty if the LiveData
        // held no value at that moment or if an exception was thrown.
        val relationList = ArrayList<RelationModel>()
        try {
            // The query is unfiltered and unsorted over every RelationModel row.
            val realm_results = Monarchy.Builder().build().findAllManagedWithChangesSync({ mRealm ->
                val transaction: Realm = mRealm
                val query = transaction.where(RelationModel::class.java)
                query
            })
            if (realm_results != null)
                // observeAndRelease reads the value synchronously, which is why relationList can
                // be returned right after this call.
                observeAndRelease(realm_results, Observer { realmResultConfigured ->
                    if (realmResultConfigured != null && realmResultConfigured?.getRealmResults() != null) {
                        val mRealmModelList = realmResultConfigured?.getRealmResults()
                        if (mRealmModelList != null && mRealmModelList.size > 0) {
                            for (model in realmResultConfigured.getRealmResults()!!) {
                                // On the RX patient detail screen, father and mother rows move to
                                // the front, each inserted at index 0, so the later of them ends
                                // up first. Example: stored Son, Father, Mother becomes Mother,
                                // Father, Son; other screens keep the stored order.
                                if (relationShipModuleScreen === RELATION_SHIP_MODULE_SCREEN.RX_PATIENT_DETAIL
                                        && (model.name.equals("father", ignoreCase = true) || model.name.equals("mother", ignoreCase = true))
                                ) {
                                    relationList.add(0, model)
                                } else {
                                    relationList.add(model)
                                }
                            }
                        }
                    }
                })
            AzLog.logD(TAG, "===" + RelationModel::class.java.toString() + "===" + relationList.size)
        } catch (e: Exception) {
            // Errors are logged, and the partial or empty list is still returned.
            common.showExceptionLog(e)
        }

        return relationList
    }

    /**
     * <p>Get all data of a class from Realm</p>
     *-----------------------------------------
     *
     * @param [classz]
     * @return RealmResults<T>
     */
    @Synchronized
    fun <T : RealmModel> getModelAllData(classz: Class<T>): RealmResults<T>? {
        // Stays null when the results are missing or empty, so callers get null rather than an
        // empty RealmResults.
        var elements: RealmResults<T>? = null
        try {
            val realm_results = Monarchy.Builder().build().findAllManagedWithChangesSync({ mRealm ->
                val transaction: Realm = mRealm
                val query = transaction.where(classz)
                query
            })
            if (realm_results != null)
                observeAndRelease(realm_results, Observer { realmResultConfigured ->
                    if (realmResultConfigured != null && realmResultConfigured?.getRealmResults() != null) {
                        val mRealmModelList = realmResultConfigured?.getRealmResults()
                        if (mRealmModelList != null && mRealmModelList.size > 0) {
                            // RealmResults are managed objects, so they must be read on the thread
                            // of the Realm they came from.
                            elements = realmResultConfigured?.getRealmResults()
                        }
                    }
                })
            AzLog.logD(TAG, "===$classz===${elements?.size}")
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return elements
    }

    /**
     * <p>Get all data of a class from Realm</p>
     *-----------------------------------------
     *
     * @param [realm]
     * @param [classz]
     * @return List<T>
     */
    @Synchronized
    fun <T : RealmObject> getModelAllData(realm: Realm, classz: Class<T>): MutableList<T>? {
        // Converted with the caller's realm, and null entries are dropped.
        var data: MutableList<T>? = null
        try {
            val transaction = realm
            val query = transaction.where(classz)
            val changes = ModelProvider.get().getAnyList(query)
            data = ModelProvider.get().mRealmModule.realmResultToList(realm, changes)?.filterNotNull()?.toMutableList()
        } catch (e: Exception) {
            common.showExceptionLog(e)
            // A failed query returns null at once.
            return data
        }

        // Logging sits in its own try, so a failure there cannot discard the list already built.
        try {
            AzLog.logD(TAG, "===$classz===${data?.size}")
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return data
    }

    /**
     * Returns the query results as ModelProvider gives them, with no conversion.
     */
    fun <T : RealmModel> getRealmResultsFromClass(realm: Realm, classz: Class<T>): RealmResults<T>? {
        val query = realm.where(classz)
        return ModelProvider.get().getAnyList(query)
    }

    /**
     * Converts to a plain list and casts it to MutableList<T>; unlike getListFromClassUniqueField,
     * null entries are not filtered out.
     */
    fun <T : RealmObject> getListFromClass(realm: Realm, classz: Class<T>): MutableList<T> {
        val query = realm.where(classz)
        val changes = ModelProvider.get().getAnyList(query)
        return ModelProvider.get().mRealmModule.realmResultToList(changes)?.toMutableList() as
                MutableList<T>
    }

    /**
     * distinct keeps one row per value of uniqueFieldName, so repeated ids in the table appear
     * only once in the result.
     */
    fun <T : RealmObject> getListFromClassUniqueField(realm: Realm, classz: Class<T>, uniqueFieldName: String): MutableList<T>? {
        val query = realm.where(classz).distinct(uniqueFieldName)
        val changes = ModelProvider.get().getAnyList(query)
        return ModelProvider.get().mRealmModule.realmResultToList(changes)?.filterNotNull()?.toMutableList()
    }

    /**
     * Searches the stored counties for one equal to a probe built from the arguments, using
     * CountyModel's equals. When none matches, the probe itself is returned, so the result is
     * never null. The countryId argument is written into countyId.
     */
    fun getCountyModel(classz: Class<CountyModel>, countryId: Int, stateId: Int): CountyModel {
        val mSearchModel = CountyModel()
        mSearchModel.countyId = countryId
        mSearchModel.stateId = stateId
        val modelAllData = getModelAllData(classz)
        val mList = ModelProvider.get().mRealmModule.realmResultToList(modelAllData)?.filterNotNull()?.toMutableList()
        if (mList != null && mList?.size as Int > 0) {
            for (model in mList) {
                if (model == mSearchModel) return model
            }
        }
        return mSearchModel
    }


    /**
     * Counties are first reduced to one per countyId. A stateId of 0 returns every county;
     * otherwise only counties with that stateId are kept. Example: stateId 5 keeps only rows whose
     * stateId is 5.
     */
    fun getCountyList(classz: Class<CountyModel>, stateId: Int): List<CountyModel> {
        val listModel = ArrayList<CountyModel>()
        val countryList = getListFromClassUniqueField(getRealmInstance(), classz, "countyId")
        if (countryList != null && countryList?.size as Int > 0) {
            for (model in countryList) {
                if (stateId == 0 || (model != null && model.stateId == stateId)) {
                    listModel.add(model)
                }
            }
        }

        return listModel
    }

    /**
     * Always puts the fixed United States entry built below at index 0. An empty list comes back
     * holding just this entry, and a null conversion result is returned as null.
     */
    fun getAllCountry(classz: Class<Country>): List<Country>? {
        val modelAllData = getModelAllData(classz)
        val mList = ModelProvider.get().mRealmModule.realmResultToList(modelAllData)?.filterNotNull()?.toMutableList()
        val mSearchModel = Country()
        mSearchModel.name = "United States"
        mSearchModel.isdCode = 1
        mSearchModel.code = "US"
        mSearchModel.id = "231"
        if (mList != null && mList?.size as Int > 0) {
            // indexOf and remove use Country's equals; an equal stored element is taken out, and
            // the built object goes in its place at the front, rather than the stored one.
            if (mList.indexOf(mSearchModel) >= 0) {
                mList.remove(mSearchModel)
                mList.add(0, mSearchModel)
            } else {
                mList.add(0, mSearchModel)
            }
            return mList
        } else {
            if (mList != null)
                mList.add(mSearchModel)
            return mList
        }
    }

    /**
     * A null or empty country code means no filter, so every stored timezone is returned.
     */
    fun getTimezoneFromCountryCode(realm: Realm?, countryCode: String?): List<TimezoneModel>? {
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(TimezoneModel::class.java)
        if (countryCode != null && countryCode.isNotEmpty())
            query.equalTo("country_code", countryCode)

        val mRealmResultModels = ModelProvider.get().getAnyList(query)
        return ModelProvider.get().mRealmModule.realmResultToList(mRealmResultModels)?.filterNotNull()
    }

    /**
     * Deletes every TimezoneModel row in a blocking transaction, on the given realm or on the
     * RealmManager instance when none is given.
     */
    fun getTimezoneDeleteAll(realm: Realm?) {
        val transaction = realm ?: RealmManager.self.realmInstance
        if(transaction != null){
            transaction.executeTransaction { realm ->
                realm.delete(TimezoneModel::class.java)
            }
        }
    }


    //---------------------------------------| Start StateData |---------------------------------------//
    fun getAllState(classz: Class<StateData>): ArrayList<StateData> {
        // Reduces states to one per stateId and puts a placeholder first, with id 0, the localised
        // select_state text and an empty code. Example: CA, NY becomes placeholder, CA, NY, and an
        // empty list becomes just the placeholder.
        val stateList = getListFromClassUniqueField(getRealmInstance(), classz, "stateId")
        val selectStateValue = StateData()
        selectStateValue.setStateId(0)
        selectStateValue.setStateName(ApplicationClass.getSelf().getLocaleUpdatedContext()?.getString(R.string.select_state)
                ?: "Select State")
        selectStateValue.setStateCode("")
        // stateList?.add does nothing when the query gave null, so in that case the method returns
        // an empty list.
        if (stateList == null || stateList.size < 1)
            stateList?.add(selectStateValue)
        else
            stateList.add(0, selectStateValue)

        val mList = ArrayList<StateData>()
        if (stateList != null)
            mList.addAll(stateList)

        return mList
    }


    /**
     * get state list By Country Id
     */
    fun getStateListByCountryIdCode(realm: Realm?, _context: Context?, s_country_id: Int): ArrayList<StateData> {
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(StateData::class.java)

        // A country id of zero or below skips the filter and returns states of every country,
        // sorted by stateName ascending.
        if (s_country_id > 0)
            query.equalTo("s_country_id", s_country_id)

        query.sort("stateName", Sort.ASCENDING)
        val mRealmResultModels = ModelProvider.get().getAnyList(query)
        val stateList = ModelProvider.get().mRealmModule.realmResultToList(mRealmResultModels)?.filterNotNull()

        // Fallback entry with id 0 and the label_other text, returned alone only when no state
        // matches.
        val defaultLocal = StateData()
        defaultLocal.stateId = 0
        // The passed context supplies the label when present; otherwise the application's
        // locale-updated context is used.
        defaultLocal.stateName = _context?.getString(R.string.label_other) ?: ApplicationClass.getSelf().getLocaleUpdatedContext()?.getString(R.string.label_other)
        defaultLocal.stateCode = ""

        var mList = ArrayList<StateData>()
        if (stateList != null && stateList.isNotEmpty()) {
            mList.addAll(stateList)
        } else {
            mList.add(defaultLocal)
        }
        return mList
    }


    /**
     * Returns the first state with the given stateId, or null when none is stored.
     */
    fun getStateFromId(
        realm: Realm?,
        stateId: Int
    ): StateData? {
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(StateData::class.java)
        query.equalTo("stateId", stateId)
        val mRealmResultModels = ModelProvider.get().getAnyList(query)
        val stateList = ModelProvider.get().mRealmModule.realmResultToList(mRealmResultModels)?.filterNotNull()
        if (stateList != null && stateList.isNotEmpty()) {
            return stateList[0]
        }
        return null
    }

    /**
     * Works like getAllState, but the placeholder has id -1 and the label_other text, and it is
     * prepended only when StateData's equals finds no equal entry already in the list. Unlike
     * getAllState, a null query result still yields a list holding the placeholder.
     */
    fun getAllStateOutOfUS(classz: Class<StateData>): ArrayList<StateData> {
        val stateList = getListFromClassUniqueField(getRealmInstance(), classz, "stateId")
        val selectStateValue = StateData()
        selectStateValue.setStateId(-1)
        selectStateValue.setStateName(ApplicationClass.getSelf().getLocaleUpdatedContext()?.getString(R.string.label_other)
                ?: "Other")
        selectStateValue.setStateCode("")
        if (stateList == null || stateList.size < 1)
            stateList?.add(selectStateValue)
        else if (!stateList.contains(selectStateValue))
            stateList.add(0, selectStateValue)

        val mList = ArrayList<StateData>()
        if (stateList != null)
            mList.addAll(stateList)
        else
            mList.add(selectStateValue)

        return mList
    }

    /**
     * The probe has only stateCode set and is matched through StateData's equals; when nothing
     * matches, the probe itself is returned instead of null.
     */
    fun getState(classz: Class<StateData>, statecode: String?): StateData {
        val modelAllData = getModelAllData(classz)
        val mList = ModelProvider.get().mRealmModule.realmResultToList(modelAllData)?.filterNotNull()?.toMutableList()
        val mSearchModel = StateData()
        mSearchModel.stateCode = statecode
        if (mList != null && mList?.size as Int > 0) {
            for (model in mList) {
                if (model == mSearchModel) return model
            }
        }
        return mSearchModel
    }

    //---------------------------------------| End StateData |---------------------------------------//

    fun getCountyListByStateOrCountryId(realm: Realm?, _context: Context?, state_id: Int?, country_id: Int?): ArrayList<CountyModel> {
        // A positive state_id filters by state and takes precedence over country_id, which is used
        // only when state_id is null or not positive; with neither, every county is returned.
        // Example: state_id 0 and country_id 3 filter on country_id 3.
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(CountyModel::class.java)
        if ((state_id ?: 0) > 0)
            query.equalTo("stateId", state_id)
        else if ((country_id ?: 0) > 0)
            query.equalTo("country_id", country_id)

        query.sort("countyName", Sort.ASCENDING)
        val mRealmResultModels = ModelProvider.get().getAnyList(query)
        val stateList = ModelProvider.get().mRealmModule.realmResultToList(mRealmResultModels)?.filterNotNull()

        // Fallback entry with zeroed ids and the label_other text, returned alone when no county
        // matches.
        val defaultLocal = CountyModel()
        defaultLocal.stateId = 0
        defaultLocal.country_id = 0
        defaultLocal.country_id = 0
        defaultLocal.countyName = _context?.getString(R.string.label_other) ?: ApplicationClass.getSelf().getString(R.string.label_other)

        var mList = ArrayList<CountyModel>()
        if (stateList != null && stateList.isNotEmpty()) {
            mList.addAll(stateList)
        } else {
            mList.add(defaultLocal)
        }
        return mList
    }

    /**
     * Returns the first county with the given countyId, or null.
     */
    fun getCountyModelFromId(
        realm: Realm?,
        countyId: Int
    ): CountyModel? {
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(CountyModel::class.java)
        query.equalTo("countyId", countyId)
        val mRealmResultModels = ModelProvider.get().getAnyList(query)
        val stateList = ModelProvider.get().mRealmModule.realmResultToList(mRealmResultModels)?.filterNotNull()
        if (stateList != null && stateList.isNotEmpty()) {
            return stateList[0]
        }
        return null
    }

    /**
     * Country ids are compared as strings here, against the id field.
     */
    fun getCountryFromId(
        realm: Realm?,
        country_id: String
    ): Country? {
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(Country::class.java)
        query.equalTo("id", country_id)
        val mRealmResultModels = ModelProvider.get().getAnyList(query)
        val stateList = ModelProvider.get().mRealmModule.realmResultToList(mRealmResultModels)?.filterNotNull()
        if (stateList != null && stateList.isNotEmpty()) {
            return stateList[0]
        }
        return null
    }

    /**
     * Returns the first Country whose code equals the argument, or null.
     */
    fun getCountryFromCode(
        realm: Realm?,
        country_code: String
    ): Country? {
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(Country::class.java)
        query.equalTo("code", country_code)
        val mRealmResultModels = ModelProvider.get().getAnyList(query)
        val stateList = ModelProvider.get().mRealmModule.realmResultToList(mRealmResultModels)?.filterNotNull()
        if (stateList != null && stateList.isNotEmpty()) {
            return stateList[0]
        }
        return null
    }

    /**
     * Returns unmanaged copies made with copyFromRealm, so the states stay readable after the
     * realm closes. A null or empty id list returns null rather than an empty list.
     */
    fun getStatesFromIds(
        realm: Realm?,
        listIds:
        ArrayList<Long>?
    ): ArrayList<StateData>? {
        AzLog.logD(TAG, "==getStateDataFromIdAsyncCopy==")
        if (listIds != null && listIds.size > 0) {
            val mRealm = realm ?: getRealmInstance()
            val query = mRealm.where(StateData::class.java)
            query.`in`("stateId", listIds.toTypedArray())
            val mRealmResultModels = ModelProvider.get().getAnyList(query)
            val list = ArrayList<StateData>()
            if (mRealmResultModels != null)
                list.addAll(mRealm.copyFromRealm(mRealmResultModels))
            return list
        }
        return null
    }

    /**
     * Uses the caller's realm with no filter, and null entries are dropped.
     */
    fun getAllInsuranceCompanyExists(realm: Realm): List<InsuranceCompanyModel>? {
        val query = realm.where(InsuranceCompanyModel::class.java)
        return ModelProvider.get().mRealmModule.realmResultToList(ModelProvider.get().getAnyList(query))?.filterNotNull()
    }

    fun getAllCountrySettingModel(realm: Realm?): List<CountrySettingModel>? {
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(CountrySettingModel::class.java)
        return ModelProvider.get().mRealmModule.realmResultToList(ModelProvider.get().getAnyList(query))?.filterNotNull()
    }

    /**
     * <p>Get single/unique VcfEligibilityModel</p>
     *-----------------------------------------
     * Input: Check whether it has VcfEligibilityModel with matching id
     */
    @Synchronized
    fun getVcfEligibilityModelFromId(realm: Realm?, vcfEligibilityId: Int): VcfEligibilityModel? {
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(VcfEligibilityModel::class.java)
        query.equalTo("id", vcfEligibilityId)
        return ModelProvider.get().getSingleModel(query)
    }

    /**
     * <p>Get single/unique CountrySettingModel</p>
     *-----------------------------------------
     * Input: Check whether it has CountrySettingModel with matching country id
     */
    @Synchronized
    fun getCountrySettingModelFromId(realm: Realm?, country_id: Int): CountrySettingModel? {
        val transaction = realm ?: getRealmInstance()
        val query = transaction.where(CountrySettingModel::class.java)
        query.equalTo("country_id", country_id)
        return ModelProvider.get().getSingleModel(query)
    }

    /**
     * Builds the patient block from the stored UserModel, which AddressBookProcess looks up with a
     * null realm.
     */
    @Synchronized
    fun getPatientData(userId: Long): PatientDiseaseDetailData.Patient {
        val mAddressBookProcess = AddressBookProcess.getSelf()

        val patientinfo = mAddressBookProcess.getUserModelFromIdAsync(null, userId)
        val patientInfo = getUserModelToPatientInfo(patientinfo)

        val mPatientNew = PatientDiseaseDetailData.Patient()
        // The converted user_id is used only when it is positive; otherwise the requested userId
        // is used. Example: with no stored user, user_id is null, 0 > 0 fails, and userId is kept.
        if (patientInfo.user_id ?: 0L > 0) {
            mPatientNew.user_id = patientInfo.user_id
        } else {
            mPatientNew.user_id = userId
        }
        mPatientNew.first_name = patientInfo.first_name
        mPatientNew.last_name = patientInfo.last_name
        mPatientNew.middleName = patientInfo.middle_name
        mPatientNew.dob = patientInfo.dob
        mPatientNew.gender = patientInfo.gender
        mPatientNew.user_type_id = patientInfo.user_type_id
        mPatientNew.userType = patientInfo.userType
        mPatientNew.parent_relation = patientInfo.parentRelation
        mPatientNew.profile_pic = patientInfo.profile_pic
        return mPatientNew
    }

    //--------------------------------------| 3.1. User Model to Patient Info |-----------------------------------------
    @Synchronized
    fun getUserModelToPatientInfo(usermodel: UserModel?): PatientInfo {
        // Copies the UserModel field by field. With a null model, dob and pririnia_handle become
        // empty strings; gender, stateId, parentRelation and user_type_id become 0; the plain
        // copies become null.
        val mPatientNew = PatientInfo()
        mPatientNew.user_id = usermodel?.user_id
        // Name parts pass through common.setCapitalizeFirstChar, while the other text fields are
        // copied unchanged.
        mPatientNew.name = common.setCapitalizeFirstChar(usermodel?.getName())
        mPatientNew.prefix = common.setCapitalizeFirstChar(usermodel?.prefix)
        mPatientNew.first_name = common.setCapitalizeFirstChar(usermodel?.first_name)
        mPatientNew.last_name = common.setCapitalizeFirstChar(usermodel?.last_name)
        mPatientNew.middle_name = common.setCapitalizeFirstChar(usermodel?.middleName)
        mPatientNew.dob = usermodel?.dob ?: ""
        mPatientNew.pririnia_handle = usermodel?.pririnia_handle ?: ""
        mPatientNew.gender = usermodel?.gender ?: 0

        mPatientNew.parent_id = usermodel?.parent_id
        mPatientNew.email = usermodel?.email
        mPatientNew.address1 = usermodel?.address1
        mPatientNew.address2 = usermodel?.address2
        mPatientNew.city = usermodel?.city
        mPatientNew.stateId = usermodel?.state_id ?: 0
        mPatientNew.zipCode = usermodel?.zipcode
        mPatientNew.parentRelation = usermodel?.parent_relation ?: 0
        mPatientNew.mobile = usermodel?.mobile
        mPatientNew.phone = usermodel?.phone

        mPatientNew.user_type_id = usermodel?.user_type_id ?: 0
        mPatientNew.userType = usermodel?.getUserType()
        mPatientNew.profile_pic = usermodel?.profile_pic
        mPatientNew.country_id = usermodel?.country_id
        mPatientNew.country_code = usermodel?.country_code
        mPatientNew.phone_country_code = usermodel?.phone_country_code

        return mPatientNew
    }

    /**
     * The default Realm, used whenever a helper is called with a null realm.
     */
    fun getRealmInstance(): Realm {
        return RealmManager.self.realmInstance
    }

    /**
     * Registers the observer and then removes it at once. The observer runs only if LiveData
     * delivers its current value during observeForever, which it does synchronously when a value
     * is already set; otherwise the callers' results stay empty or null. LiveData requires this
     * call on the main thread and throws elsewhere, which getRelation and getModelAllData catch
     * and log.
     */
    private fun <X> observeAndRelease(liveData: LiveData<X>, observer: Observer<X>) {
        liveData.observeForever(observer)
        liveData.removeObserver(observer)
    }

}
