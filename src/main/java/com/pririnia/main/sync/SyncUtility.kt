/*
 * Keeps the app's sync bookkeeping: per-user sync state held in preferences, per-endpoint sync
 * dates held in Realm SyncAPIModel rows, and the storing of the dynamic-data sync response. Each
 * user-state setter reads the UsersDataSyncDetails from ApplicationClass, creates a new one if
 * none exists, changes it, and writes it back through AppPreference. Endpoint dates are keyed by
 * syncAPI_EndPoint, and each getter and setter has a variant that works on a Realm the caller
 * passes in. parseSyncDynamicData converts JSON on a background thread, then writes every
 * non-empty list in one async Realm transaction and stores scalar settings as preferences.
 */
package com.pririnia.main.sync

import android.content.Context
import com.pririnia.ApplicationClass
import com.pririnia.main.login.PatientFieldsModel
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.securerx.model.MasterThreadStatusUserPriority
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.VcfEligibilityModel
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Realm
import io.realm.RealmResults
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.json.JSONObject

class SyncUtility {

    /**
     * Log tag passed to every AzLog call in this class.
     */
    var TAG = SyncUtility::class.simpleName
    /**
     * Shared Common instance, used here for exception logging, JSON-to-object conversion and
     * empty-string checks.
     */
    var common: Common = Common.getSelf()

    //=================SINGLETON Pattern===============================
    companion object {
        // Holds the shared instance, which is created on the first getSelf call and reused
        // afterwards.
        internal var mSelf : SyncUtility? = null
        // Property form of getSelf; JvmName makes Java callers see the getter as selfInstance.
        @get:JvmName("selfInstance") val self: SyncUtility get() = getSelf()
        fun getSelf() : SyncUtility {
            if(mSelf == null){
                mSelf = SyncUtility()
            }
            return mSelf!!
        }
    }
    //=================SINGLETON Pattern===============================

    var mDataHandlerListener: DataHandlerListener = object : DataHandlerListener {
        override fun handleSuccess(azResponse: AzGeneric) {
            AzLog.logD(TAG, "-mDataHandlerListener-handleSuccess -tag-" + azResponse.tag)
        }

        override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
            AzLog.logD(TAG, "-mDataHandlerListener-handleFailed - throwable - " + throwable.message + "-tag-" + azResponse.tag)
        }
    }
    //=====================Sync User Data=================================

    fun setLastLoginUser(context: Context, userModel: UserModel?, loginTime: String) {
        // Records the user as the last login: the switch id is reset to 0 and the last-login id
        // becomes user_id, or 0 when userModel is null; user info and login time are stored only
        // for a non-null model, and then everything is persisted.
        var mUsersDataSyncDetails : UsersDataSyncDetails? = ApplicationClass.getSelf().getUsersDataSyncDetails()
        if(mUsersDataSyncDetails == null){
            mUsersDataSyncDetails = UsersDataSyncDetails()
        }
        mUsersDataSyncDetails.setSwitchUserId(0)
        val userId = userModel?.user_id ?: 0L
        mUsersDataSyncDetails.setLastLoginUserId(userId)

        if(userModel != null){
            mUsersDataSyncDetails.setUserInfo(userModel,loginTime)
        }
        AppPreference.setUserDataSyncDetails(context, mUsersDataSyncDetails)
        // The global auth key is reset on every call, whether or not a user is given.
        AppMethods.setAuthkey_global("")
        val lUserId = userModel?.user_id ?: 0L
        // USER_ID and USER_TYPE in Constants are set only for a positive id, so a null model or id
        // 0 leaves their earlier values in place.
        if(lUserId > 0){
            Constants.setUSER_ID(userModel?.user_id.toString())
            Constants.setUSER_TYPE(userModel?.userType!!)
        }
    }

    /**
     * Stores the synced flag for userId, creating the details if none exist.
     */
    fun setUserDataSynced(context: Context, userId: Long?, isUserDataSynced: Boolean) {
        var mUsersDataSyncDetails : UsersDataSyncDetails? = ApplicationClass.getSelf().getUsersDataSyncDetails()
        if(mUsersDataSyncDetails == null){
            mUsersDataSyncDetails = UsersDataSyncDetails()
        }
        mUsersDataSyncDetails.setUserDataSynced(userId,isUserDataSynced)
        // setUserSyncApptUTC is called only when marking a user as synced; setting the flag to
        // false leaves whatever it stored untouched.
        if(isUserDataSynced){
            mUsersDataSyncDetails.setUserSyncApptUTC(userId,isUserDataSynced)
        }
        AppPreference.setUserDataSyncDetails(context, mUsersDataSyncDetails)
    }

    /**
     * Read-only check: with no stored details it returns false and creates nothing.
     */
    fun isUserDataSynced(userId: Long): Boolean {
        var mUsersDataSyncDetails : UsersDataSyncDetails? = ApplicationClass.getSelf().getUsersDataSyncDetails()
        if(mUsersDataSyncDetails == null) return false
        return mUsersDataSyncDetails.isUserDataSynced(userId)
    }

    /**
     * Checks the last-login user; if no details exist or the stored id is 0, the result is false
     * without any per-user lookup.
     */
    fun isUserDataSynced() : Boolean{
        val mUsersDataSyncDetails = ApplicationClass.getSelf().getUsersDataSyncDetails()
        val userId = mUsersDataSyncDetails?.getLastLoginUserId() ?: 0L
        if(userId > 0)
            return mUsersDataSyncDetails?.isUserDataSynced(mUsersDataSyncDetails.getLastLoginUserId()) ?: false
        else
            return false
    }

    /**
     * Stores the logout time for userId, creating and persisting the details if none existed.
     */
    fun setUserLogoutTime(context: Context, userId: Long, logoutTime: Long) {
        var mUsersDataSyncDetails : UsersDataSyncDetails? = ApplicationClass.getSelf().getUsersDataSyncDetails()
        if(mUsersDataSyncDetails == null){
            mUsersDataSyncDetails = UsersDataSyncDetails()
        }
        mUsersDataSyncDetails.setUserLogoutTime(userId,logoutTime)
        AppPreference.setUserDataSyncDetails(context, mUsersDataSyncDetails)
    }

    //=================Sync date===============================
    fun getSyncDate(endPoint : String, flag : String = Constants.API_REQUEST_FLAG.SYNC_UPDATE) : String {
        // Finds the SyncAPIModel row whose syncAPI_EndPoint equals endPoint; LAST_UPDATE selects
        // syncAPI_LastUpdate and any other flag, including the default, selects
        // syncAPI_SyncUpdate.
        try {
            val model = ModelProvider.get().getSingleData("syncAPI_EndPoint", endPoint, Constants.DATABASE_TAG.DB_SYNC_API_MODEL, SyncAPIModel::class.java) as SyncAPIModel?
            if(model != null){
                if(flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) return model?.syncAPI_LastUpdate ?: ""
                else return model?.syncAPI_SyncUpdate ?: ""
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        // A missing row, a null field or a caught exception all end with an empty string.
        return ""
    }

    /**
     * Same lookup and flag choice as the method above, but read through the given Realm.
     */
    fun getSyncDate(realm: Realm, endPoint : String, flag : String = Constants.API_REQUEST_FLAG.SYNC_UPDATE) : String {
        try {
            val model = ModelProvider.get().getSingleDataAsync(realm,"syncAPI_EndPoint", endPoint,
                    Constants.DATABASE_TAG.DB_SYNC_API_MODEL, SyncAPIModel::class.java) as SyncAPIModel?
            if(model != null){
                if(flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) return model?.syncAPI_LastUpdate ?: ""
                else return model?.syncAPI_SyncUpdate ?: ""
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return ""
    }

    fun getCopySyncAPIModel(realm: Realm? = null, endPoint : String) : SyncAPIModel?{
        try {
            // A null realm falls back to the shared instance from RealmManager.
            var mRealm = realm ?: RealmManager.getSelf().realmInstance
            return ModelProvider.get().getSingleDataCopyAsync(mRealm,"syncAPI_EndPoint", endPoint,
                    Constants.DATABASE_TAG.DB_SYNC_API_MODEL, SyncAPIModel::class.java) as SyncAPIModel?
        }catch (e: Exception) {
            // On an exception the error is logged and null is returned.
            common.showExceptionLog(e)
        }
        return null
    }

    /**
     * Updates or inserts the row for endPoint. SYNC_UPDATE, compared ignoring case, writes
     * syncAPI_SyncUpdate, and every other flag writes syncAPI_LastUpdate. page and syncId are
     * written only when they are 0 or more, so the -1 defaults keep the stored values; for
     * example, setSyncDate(ep, SYNC_UPDATE, d) on a row with page 3 leaves page 3.
     */
    fun setSyncDate(endPoint: String, flag: String, date: String, page: Int = -1, syncId: Long = -1){
        try {
            AzLog.logD(TAG, "setSyncDate - endPoint: "+endPoint+" - date:${date} x syncId:${syncId} x page:${page}")
            var mModel = ModelProvider.get().getSingleData("syncAPI_EndPoint",endPoint, Constants.DATABASE_TAG.DB_SYNC_API_MODEL, SyncAPIModel::class.java) as SyncAPIModel?
            if(mModel != null){
                // The fetched row is changed and saved inside runTransaction.
                ModelProvider.get().mRealmModule.runTransaction {
                    if(flag.equals(Constants.API_REQUEST_FLAG.SYNC_UPDATE,true)) {
                        mModel.syncAPI_SyncUpdate = date
                    }else{
                        mModel.syncAPI_LastUpdate = date
                    }
                    if(page > -1){
                        mModel.page = page
                    }
                    if(syncId > -1){
                        mModel.syncId = syncId
                    }
                    saveSyncAPIModelClass(mModel)
                }
            }else{
                // When no row exists, a new model is filled outside any transaction and then
                // handed to saveSyncAPIModelClass.
                var api = SyncAPIModel()
                api.syncAPI_EndPoint = endPoint
                if(flag.equals(Constants.API_REQUEST_FLAG.SYNC_UPDATE,true)) {
                    api.syncAPI_SyncUpdate = date
                }else{
                    api.syncAPI_LastUpdate = date
                }
                if(page > -1){
                    api.page = page
                }
                if(syncId > -1){
                    api.syncId = syncId
                }
                saveSyncAPIModelClass(api)
            }
        }catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Same rules as setSyncDate, but the lookup, the transaction and the save all use the given
     * Realm, so parseSyncDynamicData can call it from inside its own transaction on that Realm.
     */
    fun setSyncDateAsync(realm: Realm, endPoint: String, flag: String, date: String, page: Int = -1, syncId: Long = -1){
        try {
            AzLog.logD(TAG, "setSyncDateAsync - endPoint: "+endPoint+" - date:${date} x syncId:${syncId} x page:${page}")
            var mModel = ModelProvider.get().getSingleDataAsync(realm,"syncAPI_EndPoint",endPoint,
                    Constants.DATABASE_TAG.DB_SYNC_API_MODEL, SyncAPIModel::class.java) as SyncAPIModel?
            if(mModel != null){
                ModelProvider.get().mRealmModule.runTransaction(realm) {
                    if(flag.equals(Constants.API_REQUEST_FLAG.SYNC_UPDATE,true)) {
                        mModel.syncAPI_SyncUpdate = date
                    }else{
                        mModel.syncAPI_LastUpdate = date
                    }
                    if(page > -1){
                        mModel.page = page
                    }
                    if(syncId > -1){
                        mModel.syncId = syncId
                    }
                    saveSyncAPIModelClass(realm, mModel)
                }
            }else{
                var api = SyncAPIModel()
                api.syncAPI_EndPoint = endPoint
                if(flag.equals(Constants.API_REQUEST_FLAG.SYNC_UPDATE,true)) {
                    api.syncAPI_SyncUpdate = date
                }else{
                    api.syncAPI_LastUpdate = date
                }
                if(page > -1){
                    api.page = page
                }
                if(syncId > -1){
                    api.syncId = syncId
                }
                saveSyncAPIModelClass(realm, api)
            }
        }catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Saves through ModelProvider under the insert tag, and the outcome goes to
     * mDataHandlerListener.
     */
    fun saveSyncAPIModelClass(mSyncAPIModel : SyncAPIModel){
        ModelProvider.get().saveAnyModel(Constants.DATABASE_TAG.DB_INSERT_SYNC_API_MODEL,
                SyncAPIModel::class.java,mSyncAPIModel,mDataHandlerListener)
    }

    /**
     * Realm-bound form of the save above, used by setSyncDateAsync.
     */
    fun saveSyncAPIModelClass(realm: Realm, mSyncAPIModel : SyncAPIModel){
        ModelProvider.get().saveAnyModelAsync(realm,Constants.DATABASE_TAG.DB_INSERT_SYNC_API_MODEL,
                SyncAPIModel::class.java,mSyncAPIModel,mDataHandlerListener)
    }

    /**
     * Only a JSONObject response is processed; any other type, or null, is ignored without a log
     * entry beyond the request tag.
     */
    fun parseSyncDynamicData(reqTag : String?, response: Any?){
        try{
            AzLog.logD(TAG, "==parseSyncDynamicData==reqTag==$reqTag")
            // doAsync returns at once, so this try only guards scheduling; exceptions in the
            // background work are not caught by it.
            doAsync {
                if(response is JSONObject){
                    val strResponse = response.toString()
                    AzLog.logI(TAG, "=strResponse===$strResponse")

                    // The converted response's data may be null, so every list below is read
                    // null-safely and counted as size 0 when absent.
                    val gsonResponse = common.converToPojo(strResponse,GsonSyncDynamicDataResponse::class.java)

                    val dynamicData = gsonResponse.data
                    // Anko runs the onComplete block on the main thread after conversion.
                    onComplete {
                        // All saves receive the transaction's own Realm so they join one
                        // transaction; a save that rethrows makes Realm roll back the whole block.
                        RealmManager.getSelf().realmInstance.executeTransactionAsync({realm ->
                            if((dynamicData?.listPatientFieldsModel?.size ?: 0) > 0) {
                                // Calls go through getSelf, so the @Synchronized save methods lock
                                // on the same singleton.
                                SyncUtility.getSelf().savePatientFieldsModel(realm, dynamicData?.listPatientFieldsModel)
                            }
                            if((dynamicData?.listMasterThreadStatusUserPriority?.size ?: 0) > 0) {
                                SyncUtility.getSelf().saveMasterThreadStatusUserPriorityModel(realm, dynamicData?.listMasterThreadStatusUserPriority)
                            }
                            if((dynamicData?.listThreadStatusData?.size ?: 0) > 0) {
                                SyncUtility.getSelf().saveThreadStatusDataModel(realm, dynamicData?.listThreadStatusData)
                            }
                            if((dynamicData?.vcfEligibility?.size ?: 0) > 0) {
                                SyncUtility.getSelf().saveVcfEligibilityModel(realm, dynamicData?.vcfEligibility)
                            }
                            if((dynamicData?.listCountrySettingModel?.size ?: 0) > 0) {
                                SyncUtility.getSelf().saveCountrySettingModel(realm, dynamicData?.listCountrySettingModel)
                            }
                            // The sync date is stored only for the SYNC_DYNAMIC_DATA tag and a
                            // non-empty syncDate, inside the same transaction; a null reqTag never
                            // matches.
                            if(reqTag.equals(Constants.REQUEST_QUEUE_TAG.SYNC_DYNAMIC_DATA,true)) {
                                if (common.isStringEmpty(gsonResponse.syncDate) == false) {
                                    AzLog.logD(TAG, "reqTag=$reqTag==syncDate==${gsonResponse.syncDate}")
                                    SyncUtility.getSelf().setSyncDateAsync(realm, Constants.URL.syncDynamicData,Constants.API_REQUEST_FLAG.SYNC_UPDATE, gsonResponse.syncDate!!)
                                }
                            }
                        })
                        //============Set Date Format============
                        common.setDateFormat("")
                        //==========set dynamic data====================
                        val mContext = ApplicationClass.getAppContext()
                        // These preference writes run right after the async transaction is queued,
                        // so they can finish before the Realm writes do; each key is only
                        // overwritten when the new value is non-empty.
                        if (common.isStringEmpty(dynamicData?.country_name ?: "") == false) {
                            AppPreference.setDynamicLoginDataPreference(mContext, "country_name", dynamicData?.country_name ?: "")
                        }
                        if (common.isStringEmpty(dynamicData?.date_format ?: "") == false) {
                            AppPreference.setDynamicLoginDataPreference(mContext, "date_format", dynamicData?.date_format ?: "")
                        }
                        if (common.isStringEmpty(dynamicData?.language ?: "") == false) {
                            AppPreference.setDynamicLoginDataPreference(mContext, "language", dynamicData?.language ?: "")
                        }
                        if (common.isStringEmpty(dynamicData?.currency ?: "") == false) {
                            AppPreference.setDynamicLoginDataPreference(mContext, "currency", dynamicData?.currency ?: "")
                        }

                    }
                }
            }
        }catch (e : Exception){
            common.showExceptionLog(e)
        }
    }

    /**
     * For each incoming field, an existing row with the same field_id gets its name, mandatory and
     * deleted flags updated; otherwise the item is inserted. Afterwards every row with is_deleted
     * == 1 is removed, so an incoming field marked deleted is first updated and then deleted in
     * the same call.
     */
    @Synchronized
    fun  savePatientFieldsModel(realm: Realm?, listPatientFieldsModel: ArrayList<PatientFieldsModel>?){
        try{
            AzLog.logD(TAG, "--savePatientFieldsModel--listPatientFieldsModel--size = " + (listPatientFieldsModel?.size.toString()))
            var mRealm = realm ?: getRealmInstance()

            //================Save Dynamic PatientFieldsModel================
            if(listPatientFieldsModel != null && (listPatientFieldsModel?.size ?: 0) > 0) {
                for (i in 0..(listPatientFieldsModel!!.size - 1)) {
                    var data = listPatientFieldsModel.get(i)
                    // The lookup is done before the transaction so it decides between update and
                    // insert.
                    val getValue = getSinglePatientFieldsModel(mRealm, data.field_id)
                    if(getValue != null){
                        ModelProvider.get().mRealmModule.runTransaction(mRealm) {
                            getValue.apply {
                                field_name = data.field_name
                                is_mandatory = data.is_mandatory
                                is_deleted = data.is_deleted
                            }
                            // The updated object is written back through the Realm that owns it.
                            getValue.realm?.insertOrUpdate(getValue)
                        }
                    }else {
                        ModelProvider.get().saveAnyModelAsync(mRealm, Constants.DATABASE_TAG.DB_INSERT_DYNAMIC_PATIENT_FIELDS,
                                PatientFieldsModel::class.java, data, mDataHandlerListener)
                    }
                }
                deletePatientFieldsModel(mRealm)

            }
        }catch (e : Exception){
            common.showExceptionLog(e)
            // Errors are rethrown only when the caller's Realm is in a transaction, so an
            // enclosing transaction rolls back; with a null realm or no open transaction the error
            // is only logged.
            if(realm?.isInTransaction == true) throw e
        }
    }

    /**
     * Writes every item with insertOrUpdate, each in its own runTransaction call, without looking
     * for an existing row first.
     */
    @Synchronized
    fun  saveMasterThreadStatusUserPriorityModel(realm: Realm?, listMasterThreadStatusUserPriority: ArrayList<MasterThreadStatusUserPriority>?){
        try{
            AzLog.logD(TAG, "--saveMasterThreadStatusUserPriorityModel--listMasterThreadStatusUserPriority--size = " + (listMasterThreadStatusUserPriority?.size.toString()))
            var mRealm = realm ?: getRealmInstance()

            //================Save================
            if(listMasterThreadStatusUserPriority != null && (listMasterThreadStatusUserPriority?.size ?: 0) > 0) {
                for (i in 0..(listMasterThreadStatusUserPriority!!.size - 1)) {
                    var data = listMasterThreadStatusUserPriority.get(i)
                    ModelProvider.get().mRealmModule.runTransaction(mRealm) {
                        mRealm.insertOrUpdate(data)
                    }
                }
            }
        }catch (e : Exception){
            common.showExceptionLog(e)
            // Same rethrow rule as savePatientFieldsModel.
            if(realm?.isInTransaction == true) throw e
        }
    }

    /**
     * Same per-item insertOrUpdate pattern as saveMasterThreadStatusUserPriorityModel.
     */
    @Synchronized
    fun  saveThreadStatusDataModel(realm: Realm?, listThreadStatusData: ArrayList<ThreadStatusData>?){
        try{
            AzLog.logD(TAG, "--saveThreadStatusDataModel--listThreadStatusData--size = " + (listThreadStatusData?.size.toString()))
            var mRealm = realm ?: getRealmInstance()

            //================Save================
            if(listThreadStatusData != null && (listThreadStatusData?.size ?: 0) > 0) {
                for (i in 0..(listThreadStatusData!!.size - 1)) {
                    var data = listThreadStatusData.get(i)
                    ModelProvider.get().mRealmModule.runTransaction(mRealm) {
                        mRealm.insertOrUpdate(data)
                    }
                }
            }
        }catch (e : Exception){
            common.showExceptionLog(e)
            // Same rethrow rule as savePatientFieldsModel.
            if(realm?.isInTransaction == true) throw e
        }
    }

    /**
     * Items with an empty name are skipped; an existing row with the same id gets only its name
     * replaced, and a new id is inserted whole.
     */
    @Synchronized
    fun  saveVcfEligibilityModel(realm: Realm?, listData: ArrayList<VcfEligibilityModel>?){
        try{
            AzLog.logD(TAG, "--saveVcfEligibilityModel--listData--size = " + (listData?.size.toString()))
            var mRealm = realm ?: getRealmInstance()

            //================Save================
            if(listData != null && (listData?.size ?: 0) > 0) {
                for (i in 0..(listData!!.size - 1)) {
                    var data = listData.get(i)
                    // The lookup happens before the transaction, on the same Realm.
                    val getValue = VaxigoProcess.getSelf().getVcfEligibilityModelFromId(mRealm, data.id)
                    ModelProvider.get().mRealmModule.runTransaction(mRealm) {
                        if(common.isStringEmpty(data.name) == false)
                            if(getValue != null){
                                getValue.name = data.name ?: ""
                            }else{
                                mRealm.insertOrUpdate(data)
                            }
                    }


                }
            }
        }catch (e : Exception){
            // Exceptions here are logged and not rethrown, so an enclosing transaction goes on.
            common.showExceptionLog(e)
        }
    }

    /**
     * Items with country_id 0 or less are skipped; for example, country_id 0 writes nothing. An
     * existing country row gets the listed fields copied, with code falling back to empty when
     * null, and a new id is inserted whole.
     */
    @Synchronized
    fun  saveCountrySettingModel(realm: Realm?, listData: ArrayList<CountrySettingModel>?){
        try{
            AzLog.logD(TAG, "--saveCountrySettingModel--listData--size = " + (listData?.size.toString()))
            var mRealm = realm ?: getRealmInstance()

            //================Save================
            if(listData != null && (listData?.size ?: 0) > 0) {
                for (i in 0..(listData!!.size - 1)) {
                    var data = listData.get(i)
                    val getValue = VaxigoProcess.getSelf().getCountrySettingModelFromId(mRealm, data.country_id)
                    ModelProvider.get().mRealmModule.runTransaction(mRealm) {
                        if(data.country_id > 0)
                            if(getValue != null){
                                getValue.code = data.code ?: ""
                                getValue.cell_min_length = data.cell_min_length
                                getValue.cell_max_length = data.cell_max_length
                                getValue.is_zip_required = data.is_zip_required
                                getValue.need_to_display_zip = data.need_to_display_zip
                                getValue.label_for_zip = data.label_for_zip
                                getValue.allow_alphanumeric_zipcode = data.allow_alphanumeric_zipcode
                                getValue.zip_min_length = data.zip_min_length
                                getValue.zip_max_length = data.zip_max_length
                                getValue.is_state_required = data.is_state_required
                                getValue.need_to_display_state = data.need_to_display_state
                                getValue.label_for_state = data.label_for_state
                                getValue.is_county_required = data.is_county_required
                                getValue.need_to_display_county = data.need_to_display_county
                                getValue.label_for_county = data.label_for_county
                                getValue.date_format = data.date_format
                                getValue.currency = data.currency
                                getValue.prescribing_required = data.prescribing_required
                                getValue.lbl_provider_id = data.lbl_provider_id
                            }else{
                                mRealm.insertOrUpdate(data)
                            }
                    }


                }
            }
        }catch (e : Exception){
            // As in saveVcfEligibilityModel, exceptions are logged and not rethrown.
            common.showExceptionLog(e)
        }
    }

    /**
     * Returns the first PatientFieldsModel whose field_id matches, using the shared Realm when
     * none is given.
     */
    fun  getSinglePatientFieldsModel(realm: Realm?,field_id: String?) : PatientFieldsModel? {
        val mRealm = realm ?: getRealmInstance()

        val mRealmQuery = mRealm.where(PatientFieldsModel::class.java).apply {
            equalTo("field_id", field_id)
        }
        return ModelProvider.get().getSingleModel(mRealmQuery) as PatientFieldsModel?
    }

    /**
     * With isDelete true the query keeps rows with is_deleted == 1; with false it keeps every
     * other row, including any value other than 1.
     */
    fun  getAllPatientFieldsModel(realm: Realm?,isDelete : Boolean) : RealmResults<PatientFieldsModel>? {
        val mRealm = realm ?: getRealmInstance()

        val mRealmQuery = mRealm.where(PatientFieldsModel::class.java).apply {
            if(isDelete){
                equalTo("is_deleted", 1)
            }else{
                notEqualTo("is_deleted", 1)
            }

        }
        return ModelProvider.get().getAnyList(mRealmQuery)
    }

    /**
     * Removes all rows marked is_deleted == 1 in one transaction; when none match, no transaction
     * is opened.
     */
    fun deletePatientFieldsModel(realm: Realm?){
        var mRealm = realm ?: getRealmInstance()

        val getData =  getAllPatientFieldsModel(mRealm,true)
        if((getData?.size ?: 0) > 0) {
            AzLog.logI(TAG,"=deletePatientFieldsModel--size===${getData?.size}")
            ModelProvider.get().mRealmModule.runTransaction(mRealm) {
                getData?.deleteAllFromRealm()
            }
        }
    }

    /**
     * Builds a new list on each call with thirteen field ids: six for the patient and seven for
     * the parent.
     */
    fun getDefaultValidationFields(): ArrayList<String> {
        AzLog.logI(TAG,"==getDefaultValidationFields==")
        val list = ArrayList<String>()
        list.add(Constants.PATIENT_FIELD_ID.FIRST_NAME)
        list.add(Constants.PATIENT_FIELD_ID.LAST_NAME)
        list.add(Constants.PATIENT_FIELD_ID.EMAIL)
        list.add(Constants.PATIENT_FIELD_ID.DOB)
        list.add(Constants.PATIENT_FIELD_ID.GENDER)
        list.add(Constants.PATIENT_FIELD_ID.MOBILE)

        list.add(Constants.PATIENT_FIELD_ID.PARENT_PARENT_RELATION)
        list.add(Constants.PATIENT_FIELD_ID.PARENT_FIRST_NAME)
        list.add(Constants.PATIENT_FIELD_ID.PARENT_LAST_NAME)
        list.add(Constants.PATIENT_FIELD_ID.PARENT_EMAIL)
        list.add(Constants.PATIENT_FIELD_ID.PARENT_DOB)
        list.add(Constants.PATIENT_FIELD_ID.PARENT_GENDER)
        list.add(Constants.PATIENT_FIELD_ID.PARENT_MOBILE)
        return list
    }

    /**
     * Shared Realm from RealmManager; the save and query methods use it when the caller passes a
     * null Realm.
     */
    fun getRealmInstance(): Realm{
        return RealmManager.getSelf().realmInstance
    }
}
