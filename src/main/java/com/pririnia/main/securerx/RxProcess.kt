/*
 * Turns an rx sync response into local Realm data and app preferences, and offers query helpers
 * over the same tables. parseRxSync converts the JSON into GsonRxSyncUserData and then, inside one
 * async Realm transaction, merges each user's RxInfo, specialization and prescriptions with rows
 * already stored. It gathers them into list models, saves those lists, and links the results onto
 * UserModel rows. In parallel a coroutine stores the payment flags and tab settings, and the sync
 * date is recorded at the end. Almost every helper takes a nullable Realm and falls back to
 * realmInstance, so callers inside a transaction pass that transaction's realm.
 */
package com.pririnia.main.securerx

import com.pririnia.ApplicationClass
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.securerx.model.AllUserSpecialization
import com.pririnia.main.securerx.model.GsonRxSyncUserData
import com.pririnia.main.securerx.model.License
import com.pririnia.main.securerx.model.MasterSpecialization
import com.pririnia.main.securerx.model.Prescription
import com.pririnia.main.securerx.model.PrescriptionDataListDBModel
import com.pririnia.main.securerx.model.RxInfo
import com.pririnia.main.securerx.model.RxUserDataListDBModel
import com.pririnia.main.securerx.model.SpecializationType
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.UserModel
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds no per-call state: the only shared values are the companion's singleton and its cached
 * Common.
 */
class RxProcess {

    /**
     * Log tag used by every AzLog call in this class.
     */
    private val TAG = RxProcess::class.java.simpleName

    /*--------------------------------------------
	- Singleton-----------------------------------
	--------------------------------------------*/
    companion object {
        /**
         * Replaced with a fresh Common.self when the singleton is first created.
         */
        var common = Common.self
        /**
         * Set only by the self getter on first access; getSelf and self both return this one
         * instance afterward.
         */
        internal var mSelf: RxProcess? = null

        /**
         * Kotlin-side accessor that goes through the same lazy getter as self.
         */
        fun getSelf(): RxProcess = self
        /**
         * Without the JvmName, the property getter would compile to getSelf(), clashing with the
         * function above; Java callers see it as selfInstance().
         */
        @get:JvmName("selfInstance") val self: RxProcess
            get() {
                if (mSelf == null) {
                    mSelf = RxProcess()
                    common = Common.self
                }
                return mSelf!!
            }
    }


    /**
     * Rx SYNC
     *
     */
    fun parseRxSync(reqTag: String?, response: Any?) {
        // Entry point for a sync response. Only a JSONObject is handled; any other response, or
        // one whose data is null, changes nothing at all, including preferences and sync date.
        // Database work runs in executeTransactionAsync, while preferences are written from an IO
        // coroutine started right after. The two are not ordered against each other.
        AzLog.logD(TAG, "==parseRxSync==reqTag==$reqTag")
        // Written inside the transaction lambda and read in OnSuccess, so it is true only when at
        // least one user had no local UserModel.
        var isUpdateBusiness = false
        var strResponse: String
        if (response is JSONObject) {
            strResponse = response.toString()
            AzLog.logI(TAG, "=strResponse===$strResponse")
            // Each user's specializations is read as a single object (its id and user_id are used
            // below), so an empty JSON array there is turned into an empty object before
            // conversion. The replace hits every occurrence in the string, e.g. two users with
            // "specializations":[] both become {}.
            if (strResponse.contains("\"specializations\":[]")){
                strResponse=strResponse.replace( "\"specializations\":[]", "\"specializations\":{}")
                AzLog.logI(TAG, "=strResponse=AfterReplace==$strResponse")
            }

            // Converts the possibly rewritten string into GsonRxSyncUserData; the parsed object is
            // also read later by the preference coroutine.
            val gsonRxSyncUserData = common.converToPojo(
                strResponse,
                GsonRxSyncUserData::class.java
            )

            // The data block is captured by the transaction lambda; the top-level payment and tab
            // fields are read from gsonRxSyncUserData itself.
            if (gsonRxSyncUserData.data != null) {
                val mSecureRxSyncUserData = gsonRxSyncUserData.data!!
                // Collects RxInfo, specialization and UserModel entries for one save and for the
                // later linking step.
                val mRxUserDataListDBModel = RxUserDataListDBModel()
                // The lambda receives the background realm of the async transaction, and every
                // helper below is handed that realm rather than realmInstance.
                realmInstance.executeTransactionAsync({ realm ->
                    // Parse user_info
                    if ((mSecureRxSyncUserData.user_info?.size ?: 0) > 0) {
                        for (mUserInforRxSync in mSecureRxSyncUserData.user_info!!) {
                            // A missing user_id becomes 0, which skips the rx_info merge and
                            // leaves a 0 for the specialization.
                            val user_id = mUserInforRxSync.user_id ?: 0
                            if (mUserInforRxSync.rx_info != null && user_id > 0) {
                                // The API nests rx_info under the user, so the id is copied in to
                                // let insertUpdateRxUserDataModel look up the stored row by
                                // user_id.
                                mUserInforRxSync.rx_info?.user_id = user_id
                                    insertUpdateRxUserDataModel(
                                        realm,
                                        reqTag,
                                        mRxUserDataListDBModel.rxInfoList,
                                        mUserInforRxSync.rx_info!!
                                    )
                            }

                            // A specialization is merged only when its own id is positive; its
                            // user_id is then overwritten with the enclosing user's id.
                            if (mUserInforRxSync.specializations != null) {
                                val mAllUserSpecializationModel=mUserInforRxSync.specializations
                                val specializationId=mAllUserSpecializationModel?.id?: 0
                                if (specializationId>0) {
                                    mUserInforRxSync.specializations?.user_id = user_id
                                    insertUpdateSpecializationsUserDataModel(
                                        realm,
                                        reqTag,
                                        mRxUserDataListDBModel.userSpecializationList,
                                        mUserInforRxSync.specializations!!
                                    )
                                }
                            }

                            // 	Update Address Book UserModel for specializations and rx_info
                            if (user_id > 0 && mUserInforRxSync.rx_info != null || mUserInforRxSync.specializations != null) {
                                // Because && binds tighter than ||, this block runs whenever
                                // specializations is non-null, even with user_id 0; otherwise it
                                // needs a positive user_id and rx_info. Example: user_id 0 with a
                                // specialization looks up user 0 here.
                                val mUserModel =
                                    AddressBookProcess.self.getUserModelFromIdAsync(
                                        realm,
                                        user_id
                                    )
                                // A stored user is marked selected; a missing one gets a
                                // placeholder UserModel with only user_id set and isSelected
                                // false, and sets isUpdateBusiness.
                                if (mUserModel != null) {
                                    mUserModel.isSelected = true
                                    mRxUserDataListDBModel.userUpdateList.add(mUserModel)
                                } else {
                                    val newUserModel = UserModel()
                                    newUserModel.user_id = user_id
                                    newUserModel.isSelected = false
                                    mRxUserDataListDBModel.userUpdateList.add(newUserModel)
                                    isUpdateBusiness = true
                                }
                            }
                        }
                    }

                    // The save is skipped when neither RxInfo nor specializations were collected;
                    // userUpdateList alone never triggers it.
                    if (mRxUserDataListDBModel.rxInfoList.size > 0 || mRxUserDataListDBModel.userSpecializationList.size > 0) {
                        // save rx user data to DB
                        saveRxUserDataListDBModel(
                            realm,
                            Constants.DATABASE_TAG.DB_SAVE_RX_USER_DATA_LIST,
                            mRxUserDataListDBModel,
                            null
                        )
                    }

                    // delete removed licences & update userUpdateList
                    deleteRxUserLicence(realm)
                    // Runs after the saves and the licence cleanup, linking each collected
                    // UserModel to its RxInfo and specialization through the same realm.
                    userUpdateDetailRxSpecializartionList(realm, mRxUserDataListDBModel)

                    // Prescriptions without a positive id are skipped; the others are merged one
                    // at a time into a fresh list model.
                    if ((mSecureRxSyncUserData.prescriptions?.size ?: 0) > 0) {
                        val customerListDBModel = PrescriptionDataListDBModel()
                        for (mPrescription in mSecureRxSyncUserData.prescriptions!!) {
                            if ((mPrescription.id ?: 0) > 0) {
                                    insertUpdateRxPrescriptionModel(
                                        realm,
                                        reqTag,
                                        customerListDBModel.getListPrescription(),
                                        mPrescription
                                    )
                            }
                        }

                        // Nothing is saved when every prescription was skipped.
                        if (customerListDBModel.getListPrescription().size > 0) {
                            saveRxPrescriptionDataListDBModel(
                                realm,
                                Constants.DATABASE_TAG.DB_SAVE_RX_PRESCRIPTION_DATA_LIST,
                                customerListDBModel,
                                null
                            )
                        }
                    }
                }, Realm.Transaction.OnSuccess {
                    // Fill details of users not found locally
                    if (isUpdateBusiness)
                        // Realm delivers OnSuccess only after the transaction commits, on the
                        // thread that started it, so the placeholder users exist before the fill
                        // starts.
                        AddressBookProcess.self.fillAllUsersDetails(null)
                })

                //Set Payment Setting Preference true and false
                CoroutineScope(Dispatchers.IO).launch {
                    // The launch is already on Dispatchers.IO, so this withContext does not switch
                    // threads. The block runs separately from the Realm transaction above.
                    withContext(Dispatchers.IO) {
                        // A payment flag missing from the response is stored as "0".
                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_COLLABORATIVE,
                            gsonRxSyncUserData.collaborative ?: "0"
                        )
                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_GEOFENCE,
                            gsonRxSyncUserData.geofence ?: "0"
                        )
                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_GETACONSULT,
                            gsonRxSyncUserData.getaconsult ?: "0"
                        )
                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_MESSAGERX,
                            gsonRxSyncUserData.messagerx ?: "0"
                        )
                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_LABRX,
                            gsonRxSyncUserData.labrx ?: "0"
                        )

                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_IMAGERX,
                            gsonRxSyncUserData.imagerx ?: "0"
                        )

                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_QUICKREFERRAL,
                            gsonRxSyncUserData.quickreferral ?: "0"
                        )

                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_TELEPHARMACY,
                            gsonRxSyncUserData.telepharmacy ?: "0"
                        )

                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_COVIDCREDENTIAL,
                            gsonRxSyncUserData.covidcredential ?: "0"
                        )

                        AppPreference.setPaymentSettingPreference(
                            ApplicationClass.self, AppPreference.PREF_KEY.PAY_PHONECALL,
                            gsonRxSyncUserData.phonecall ?: "0"
                        )

                        // set Dynamic Pref Data of Login
                        AppPreference.setDynamicLoginDataPreference(
                            ApplicationClass.self, "show_collab_tab",
                            gsonRxSyncUserData.show_collab_tab ?: ""
                        )
                        // Tab settings missing from the response are stored as empty strings,
                        // unlike the payment flags above.
                        AppPreference.setDynamicLoginDataPreference(
                            ApplicationClass.self, "show_on_demand_tab",
                            gsonRxSyncUserData.show_on_demand_tab ?: ""
                        )
                        AppPreference.setDynamicLoginDataPreference(
                            ApplicationClass.self, "lbl_on_demand_tab",
                            gsonRxSyncUserData.lbl_on_demand_tab ?: ""
                        )

                        // get & set Dynamic Pref Data of Login
                        AppointmentProcess.self.show_collab_tab =
                            AppPreference.getDynamicLoginDataPreference(
                                ApplicationClass.self,
                                "show_collab_tab"
                            )
                        // The fields are read back from preferences rather than from the response,
                        // so AppointmentProcess holds whatever the preference store now returns.
                        AppointmentProcess.self.show_on_demand_tab =
                            AppPreference.getDynamicLoginDataPreference(
                                ApplicationClass.self,
                                "show_on_demand_tab"
                            )
                        AppointmentProcess.self.lbl_on_demand_tab =
                            AppPreference.getDynamicLoginDataPreference(
                                ApplicationClass.self,
                                "lbl_on_demand_tab"
                            )
                    }
                }

                // The sync date is kept when the request tag is null or does not contain
                // RXSYNC_NO_PRESCRIPTION, compared ignoring case. It is written through
                // realmInstance without waiting for the transaction outcome.
                if (reqTag == null || !reqTag.contains(Constants.REQUEST_QUEUE_TAG.RXSYNC_NO_PRESCRIPTION, true)) {
                    // An empty syncDate leaves the stored sync date unchanged.
                    if (!common.isStringEmpty(gsonRxSyncUserData.syncDate))
                        SyncUtility.self.setSyncDateAsync(
                            realmInstance,
                            Constants.URL.rxSync,
                            Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                            gsonRxSyncUserData.syncDate
                        )
                }
            }
        }
    }

    /**
     * Merges one API RxInfo into the list to save. When a row with the same user_id exists, it is
     * updated in place and the stored row is added. Otherwise the unmanaged API object is added as
     * is, so a null list or a non-positive user_id adds nothing.
     */
    private fun insertUpdateRxUserDataModel(
        realm: Realm?,
        requestTag: String?,
        rxInfoList: RealmList<RxInfo>?,
        apiRxInfo: RxInfo?
    ) {
        AzLog.logD(TAG, "-insertUpdateRxUserDataModel-")
        // The local var shadows the parameter so a null realm can fall back to realmInstance.
        var realm = realm
        if (realm == null)
            realm = realmInstance
        if (apiRxInfo != null) {
            val user_id = apiRxInfo.user_id
            if ((user_id ?: 0) > 0) {
                val dbRxInfo = getRxUserDataModelFromUserId(realm, user_id ?: 0)
                if (dbRxInfo != null) {
                        updateRxUserDataModel(
                            realm,
                            requestTag,
                            dbRxInfo,
                            apiRxInfo
                        )
                    if (rxInfoList != null)
                        rxInfoList.add(dbRxInfo)
                } else {
                    rxInfoList?.add(apiRxInfo)
                }
            }
        }
    }

    /**
     * Copies API values onto the stored RxInfo inside runTransaction on the given realm. The
     * signature is kept when the API sends none. npi, dea and the three privilege fields are
     * always overwritten, even with null. Licences are merged, not replaced: a licence equal to a
     * stored one, by License.equals, takes its slot, and others are appended.
     */
    private fun updateRxUserDataModel(
        realm: Realm?,
        requestTag: String?,
        dbRxInfo: RxInfo?,
        apiRxInfo: RxInfo
    ) {
        AzLog.logD(TAG, "-updateRxUserDataModel-==apiRxInfo.user_id=${apiRxInfo.user_id}")
        var realm = realm
        if (realm == null)
            realm = realmInstance
        ModelProvider.get().mRealmModule.runTransaction(realm) {
            if (!common.isStringEmpty(apiRxInfo.signature)) {
                dbRxInfo?.signature = apiRxInfo.signature
            }
            dbRxInfo?.npi = apiRxInfo.npi
            dbRxInfo?.dea = apiRxInfo.dea
            dbRxInfo?.previlege_rx = apiRxInfo.previlege_rx
            dbRxInfo?.previlege_lab = apiRxInfo.previlege_lab
            dbRxInfo?.previlege_qr = apiRxInfo.previlege_qr

            // With no licences in the response, the stored licences are left untouched; removal
            // happens only through the is_deleted cleanup in deleteRxUserLicence.
            val licensesSize = apiRxInfo.licenses?.size ?: 0
            if (licensesSize > 0) {
                if (dbRxInfo?.licenses == null) {
                    dbRxInfo?.licenses = RealmList()
                }
                for (mLicense in apiRxInfo.licenses!!) {
                    // On an empty list indexOf would also return -1, so both branches end in an
                    // append; the size check only skips the search.
                    val licensesDbSize = dbRxInfo?.licenses?.size ?: 0
                    if (licensesDbSize > 0) {
                        val serchIndex = dbRxInfo?.licenses?.indexOf(mLicense) ?: -1
                        if (serchIndex > -1) {
                            dbRxInfo?.licenses?.set(serchIndex, mLicense)
                        } else {
                            dbRxInfo?.licenses?.add(mLicense)
                        }
                    } else {
                        dbRxInfo?.licenses?.add(mLicense)
                    }
                }
            }

            // Writes through the row's own realm, which is the realm the row was fetched from.
            dbRxInfo?.realm?.insertOrUpdate(dbRxInfo)
        }
    }

    /**
     * Like insertUpdateRxUserDataModel, but after updating a stored specialization it adds the API
     * object, not the stored row, to the list. So the saved list always holds API objects.
     */
    private fun insertUpdateSpecializationsUserDataModel(
        realm: Realm?,
        requestTag: String?,
        rxUserSpecialization: RealmList<AllUserSpecialization>?,
        apiUserSpecialization: AllUserSpecialization?
    ) {
        AzLog.logD(TAG, "-insertUpdateSpecializationsUserDataModel-")
        var realm = realm
        if (realm == null)
            realm = realmInstance
        if (apiUserSpecialization != null) {
            val user_id = apiUserSpecialization.user_id
            if ((user_id ?: 0) > 0) {
                val dbUserSpecialization = getMainSpecialization(realm, user_id ?: 0)
                if (dbUserSpecialization != null) {
                        updateUserSpecializationModel(
                            realm,
                            requestTag,
                            dbUserSpecialization,
                            apiUserSpecialization
                        )
                    if (rxUserSpecialization != null)
                        rxUserSpecialization.add(apiUserSpecialization)
                } else {
                    rxUserSpecialization?.add(apiUserSpecialization)
                }
            }
        }
    }

    /**
     * Only the name is copied; an empty API name returns before any transaction, leaving the
     * stored specialization as it was.
     */
    private fun updateUserSpecializationModel(
        realm: Realm?,
        requestTag: String?,
        dbUserSpecialization: AllUserSpecialization?,
        apiUserSpecialization: AllUserSpecialization
    ) {
        AzLog.logD(
            TAG,
            "-updateUserSpecializationModel-==apiUserSpecialization.user_id=${apiUserSpecialization.user_id}"
        )
        var realm = realm
        if (common.isStringEmpty(apiUserSpecialization.name)) {
            return
        }
        if (realm == null)
            realm = realmInstance
        ModelProvider.get().mRealmModule.runTransaction(realm) {
            dbUserSpecialization?.name = apiUserSpecialization.name

            dbUserSpecialization?.realm?.insertOrUpdate(dbUserSpecialization)
        }
    }
    /**
     * Same pattern as insertUpdateRxUserDataModel, keyed by prescription id. A stored prescription
     * is updated and added as the managed row; a new one is added as the API object.
     */
    private fun insertUpdateRxPrescriptionModel(
        realm: Realm?,
        requestTag: String?,
        rxPrescriptionList: RealmList<Prescription>?,
        apiPrescription: Prescription
    ) {
        AzLog.logD(TAG, "-insertUpdateRxPrescriptionModel-")
        var realm = realm
        if (realm == null)
            realm = realmInstance
        val id = apiPrescription.id
        if ((id ?: 0) > 0) {
            val dbPrescription = getRxPrescriptionModelFromPrescriptionId(realm, id ?: 0)
            if (dbPrescription != null) {
                updateRxPrescriptionModel(
                    realm,
                    requestTag,
                    dbPrescription,
                    apiPrescription
                )
                rxPrescriptionList?.add(dbPrescription)
            } else {
                rxPrescriptionList?.add(apiPrescription)
            }
        }
    }

    /**
     * Merges an API prescription into the stored one. Id fields are copied only when non-null and
     * strings only when non-empty, so a sync cannot clear them. is_vetrx and is_substitution are
     * always overwritten. Addresses are merged by equality like licences.
     */
    private fun updateRxPrescriptionModel(
        realm: Realm?,
        requestTag: String?,
        dbPrescription: Prescription?,
        apiPrescription: Prescription
    ) {
        AzLog.logD(TAG, "-updateRxPrescriptionModel-==apiPrescription.id=${apiPrescription.id}")
        var realm = realm
        if (realm == null)
            realm = realmInstance
        ModelProvider.get().mRealmModule.runTransaction(realm) {
            if (apiPrescription.provider_id!=null)
                dbPrescription?.provider_id = apiPrescription.provider_id
            if (apiPrescription.patient_id!=null)
                dbPrescription?.patient_id = apiPrescription.patient_id

            if (apiPrescription.pharmacy_id!=null)
                dbPrescription?.pharmacy_id = apiPrescription.pharmacy_id
            if (!common.isStringEmpty(apiPrescription.pharmacy_fax))
                dbPrescription?.pharmacy_fax = apiPrescription.pharmacy_fax

            if (apiPrescription.thread_id!=null)
                dbPrescription?.thread_id = apiPrescription.thread_id
            if (apiPrescription.appointment_id!=null)
                dbPrescription?.appointment_id = apiPrescription.appointment_id
            if (apiPrescription.created_by!=null)
                dbPrescription?.created_by = apiPrescription.created_by

            if (!common.isStringEmpty(apiPrescription.request_type))
                dbPrescription?.request_type = apiPrescription.request_type

            if (!common.isStringEmpty(apiPrescription.refill))
                dbPrescription?.refill = apiPrescription.refill
            if (!common.isStringEmpty(apiPrescription.notes))
                dbPrescription?.notes = apiPrescription.notes

            dbPrescription?.is_vetrx = apiPrescription.is_vetrx

            if (!common.isStringEmpty(apiPrescription.animal_name))
                dbPrescription?.animal_name = apiPrescription.animal_name

            if (!common.isStringEmpty(apiPrescription.animal_species))
                dbPrescription?.animal_species = apiPrescription.animal_species

            if (!common.isStringEmpty(apiPrescription.record_id))
                dbPrescription?.record_id = apiPrescription.record_id

            dbPrescription?.is_substitution = apiPrescription.is_substitution

            //---------------------------------------------------------------------------------
            val addressApiSize = apiPrescription.address_new?.size ?: 0
            if (addressApiSize > 0) {

                if (dbPrescription?.address_new == null) {
                    dbPrescription?.address_new = RealmList()
                }

                for (mAddress in apiPrescription.address_new!!) {

                    // build a unique address id from prescription id and address type
                    if (mAddress.id == null) {
                        val visitId: Long? = apiPrescription.id
                        val addressType: String = mAddress.address_type ?: AddressType.BILL.value
                        val strUniqueId =
                            visitId.toString() + "_" + addressType.lowercase()
                        mAddress.id = strUniqueId
                    }

                    val dbAddressSize = dbPrescription?.address_new?.size ?: 0
                    if (dbAddressSize > 0) {
                        // Matching depends on the address class's equals; a match replaces the
                        // stored entry in place, otherwise the address is appended.
                        val serchIndex = dbPrescription?.address_new?.indexOf(mAddress) ?: -1
                        if (serchIndex > -1) {
                            dbPrescription?.address_new?.set(serchIndex, mAddress)
                        } else {
                            dbPrescription?.address_new?.add(mAddress)

                        }
                    } else {
                        dbPrescription?.address_new?.add(mAddress)
                    }
                }
            }
            //---------------------------------------------------------------------------------
            dbPrescription?.realm?.insertOrUpdate(dbPrescription)
        }
    }

    /**
     * Hands the whole list model to ModelProvider.saveAnyModelAsync under dbTag; the listener may
     * be null, as parseRxSync passes.
     */
    fun saveRxUserDataListDBModel(
        realm: Realm?,
        dbTag: String,
        mRxUserDataListDBModel: RxUserDataListDBModel,
        mDataHandlerListener: DataHandlerListener?
    ) {
        var realm = realm
        if (realm == null)
            realm = realmInstance
        ModelProvider.get().saveAnyModelAsync(
            realm, dbTag, RxUserDataListDBModel::class.java,
            mRxUserDataListDBModel, mDataHandlerListener
        )
    }

    /**
     * Same as saveRxUserDataListDBModel, for the prescription list model.
     */
    fun saveRxPrescriptionDataListDBModel(
        realm: Realm?,
        dbTag: String,
        mPrescriptionDataListDBModel: PrescriptionDataListDBModel,
        mDataHandlerListener: DataHandlerListener?
    ) {
        var realm = realm
        if (realm == null)
            realm = realmInstance
        ModelProvider.get().saveAnyModelAsync(
            realm, dbTag, PrescriptionDataListDBModel::class.java,
            mPrescriptionDataListDBModel, mDataHandlerListener
        )
    }

    /**
     * Returns the single RxInfo whose user_id matches, via ModelProvider.getSingleModel, or null
     * when it finds none. The result is not copied out of the realm.
     */
    fun getRxUserDataModelFromUserId(realm: Realm?, user_id: Long): RxInfo? {
        AzLog.logD(TAG, "==getRxUserDataModelFromUserId==user_id=$user_id")
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val mBuilderAll = realm.where(RxInfo::class.java)
        mBuilderAll.equalTo("user_id", user_id)
        return ModelProvider.get().getSingleModel(mBuilderAll) as RxInfo?
    }

    /**
     * Looks up the user's AllUserSpecialization by user_id, not by the specialization's own id.
     */
    fun getMainSpecialization(realm: Realm?, user_id: Long): AllUserSpecialization? {
        AzLog.logD(TAG, "==getMainSpecialization==user_id=$user_id")
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val mBuilderAll = realm.where(AllUserSpecialization::class.java)
        mBuilderAll.equalTo("user_id", user_id)
        return ModelProvider.get().getSingleModel(mBuilderAll) as AllUserSpecialization?
    }

    fun getRxPrescriptionModelFromPrescriptionId(
        realm: Realm?,
        prescription_id: Long
    ): Prescription? {
        AzLog.logD(
            TAG,
            "==getRxPrescriptionModelFromPrescriptionId==prescription_id=$prescription_id"
        )
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val mBuilderAll = realm.where(Prescription::class.java)
        mBuilderAll.equalTo("id", prescription_id)
        return ModelProvider.get().getSingleModel(mBuilderAll) as Prescription?
    }

    /**
     * Returns one prescription for the thread; getAllPrescriptionFromThreadId returns every match
     * as copies.
     */
    fun getRxPrescriptionModelFromThreadId(realm: Realm?, thread_id: Long): Prescription? {
        AzLog.logD(TAG, "==getRxPrescriptionModelFromThreadId==thread_id=$thread_id")
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val mBuilderAll = realm.where(Prescription::class.java)
        mBuilderAll.equalTo("thread_id", thread_id)
        return ModelProvider.get().getSingleModel(mBuilderAll) as Prescription?
    }

    // update rx user details to userUpdateList
    fun userUpdateDetailRxSpecializartionList(
        realm: Realm?,
        mRxUserDataListDBModel: RxUserDataListDBModel?
    ) {
        // For each UserModel collected during sync, attaches the stored specialization and, when
        // the sync produced RxInfo for that user, the RxInfo row. It then writes the user through
        // its own realm. A null list model or empty userUpdateList does nothing.
        AzLog.logI(TAG, "==userUpdateDetailRxSpecializartionList==")
        var realm = realm
        if (mRxUserDataListDBModel != null) {
            if (realm == null) {
                realm = realmInstance
            }
            val userUpdateListSize = (mRxUserDataListDBModel.userUpdateList?.size ?: 0)
            if (userUpdateListSize > 0) {
                for (uModel in mRxUserDataListDBModel.userUpdateList!!) {
                    // get user specialization details
                    val mAllUserSpecializationModel: AllUserSpecialization? = getMainSpecialization(realm, uModel.user_id ?: 0)

                    ModelProvider.get().mRealmModule.runTransaction(realm) {
                        val mRxInfo = RxInfo()
                        mRxInfo.user_id = uModel.user_id
                        // The probe carries only user_id, so indexOf finds an entry only if
                        // RxInfo.equals matches on that field. An entry that came new from the API
                        // is not managed: the row saved from it just before is linked instead.
                        val serchIndex = mRxUserDataListDBModel.rxInfoList.indexOf(mRxInfo)
                        if (serchIndex > -1) {
                            val rxInfo = mRxUserDataListDBModel.rxInfoList.get(serchIndex)
                            uModel.rxInfo = if (rxInfo?.isManaged == true) rxInfo else getRxUserDataModelFromUserId(realm, uModel.user_id ?: 0)
                        }

                            // A stored specialization replaces the user's link; when none exists
                            // the current link is left as is.
                            if (mAllUserSpecializationModel != null)
                                uModel.specializations = mAllUserSpecializationModel

                        uModel.realm?.insertOrUpdate(uModel)
                        AzLog.logI(TAG, "===insertOrUpdate==mUserModel==user_id==${uModel.user_id}")
                    }
                }
            }
        }
    }

    /**
     * With a positive privilege and a non-empty column, returns the user only if that column
     * equals the privilege. Otherwise it is a plain lookup by user id. Example: privilege 0
     * returns the user whatever its columns hold; a null or non-positive userId returns null
     * before any query.
     */
    fun userGivenRxPrivilege(realm: Realm?, userId: Long?, columnName: String, privilege: Int): UserModel? {
        AzLog.logD(TAG, "=userGivenRxPrivilege===userId==privilege==")
        var realm = realm
        if ((userId ?: 0) <= 0) {
            return null
        }
        if (realm == null) {
            realm = realmInstance
        }
        val mBuilderAll = realm.where(UserModel::class.java)
        mBuilderAll.equalTo("user_id", userId)

        if (privilege >0 && !common.isStringEmpty(columnName)){
            mBuilderAll.and()
            mBuilderAll.equalTo(columnName,privilege)
        }
        return ModelProvider.get().getSingleModel(mBuilderAll) as UserModel?
    }

    /**
     * Returns detached copies of the UserModel rows for the user id, a null id matching 0, so
     * callers can change them outside a transaction. An empty query yields an empty list, never
     * null.
     */
    fun getUserRxSettingData(
        realm: Realm?,
        user_id: Long?,
        isPharmacistLogin: Boolean = false
    ): ArrayList<UserModel> {
        AzLog.logI(TAG, "=getUserRxSettingData===user_id==$user_id")
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val builder = realm.where(UserModel::class.java).equalTo("user_id", user_id ?: 0)
        val resultList = ModelProvider.get().getAnyList(builder)
        val mArrayList: ArrayList<UserModel> = ArrayList()
        if (resultList != null) {
            mArrayList.addAll(RealmManager.self.realmInstance.copyFromRealm(resultList))
        }
        return mArrayList
    }

    /**
     * A null or non-positive id returns null without querying; otherwise one MasterSpecialization
     * by id, not copied.
     */
    fun getMasterSpecializationFromId(
        realm: Realm?,
        specializationId: Long?
    ): MasterSpecialization? {
        AzLog.logI(
            TAG,
            "=getMasterSpecializationFromId===specializationId==$specializationId"
        )
        var realm = realm
        if ((specializationId ?: 0) <= 0){
            return null
        }
        if (realm == null) {
            realm = realmInstance
        }
        val builder = realm.where(MasterSpecialization::class.java).equalTo("id", specializationId?:0)
        return ModelProvider.get().getSingleModel(builder) as MasterSpecialization?
    }

    /**
     * Returns null when business_id is null or below 1, so callers can tell a bad id from a
     * business with no groups, which gives an empty list. Rows are copied out of the realm.
     */
    fun getAddressSearchData(realm: Realm?, business_id: Long?): ArrayList<ProviderGroupModel>? {
        AzLog.logI(TAG, "=getAddressSearchData===business_id==$business_id")
        if ((business_id ?: 0) < 1) {
            return null
        }
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val builder = realm.where(ProviderGroupModel::class.java).equalTo("business_id", business_id ?: 0)
        val resultList = ModelProvider.get().getAnyList(builder)
        val mArrayList: ArrayList<ProviderGroupModel> = ArrayList()
        AzLog.logI(TAG, "===business_id==$business_id====resultList-size==${resultList?.size}")
        if (resultList != null) {
            mArrayList.addAll(RealmManager.self.realmInstance.copyFromRealm(resultList))
        }
        return mArrayList
    }


    /**
     * A null thread id matches 0; all matching prescriptions come back as copies.
     */
    fun getAllPrescriptionFromThreadId(realm: Realm?, thread_id: Long?): ArrayList<Prescription> {
        AzLog.logI(TAG, "=getAllPrescriptionFromThreadId===thread_id==$thread_id")

        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val builder = realm.where(Prescription::class.java).equalTo("thread_id", thread_id?:0)
        val resultList = ModelProvider.get().getAnyList(builder)
        val mArrayList: ArrayList<Prescription> = ArrayList()
        if (resultList != null) {
            mArrayList.addAll(RealmManager.self.realmInstance.copyFromRealm(resultList))
        }
        return mArrayList
    }

    /**
     * Removes every License row flagged is_deleted = 1, for all users at once, not just those in
     * the current sync.
     */
    fun deleteRxUserLicence(realm: Realm?) {
        AzLog.logI(TAG, "=deleteRxUserLicence=")
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val mBuilderAll = realm.where(License::class.java)
        mBuilderAll.equalTo("is_deleted", 1)
        deleteRxUserLicenceDetails(realm, ModelProvider.get().getAnyList(mBuilderAll))
    }

    /**
     * An empty or null result only logs; otherwise all rows are deleted inside runTransaction on
     * the given realm.
     */
    fun deleteRxUserLicenceDetails(realm: Realm?, resultLicenseList: RealmResults<License>?) {
        AzLog.logD(TAG, "==deleteRxUserLicenceDetails==${resultLicenseList?.size}")
        if ((resultLicenseList?.size ?: 0) > 0) {
            var realm = realm
            if (realm == null)
                realm = realmInstance
            ModelProvider.get().mRealmModule.runTransaction(realm) {
                resultLicenseList?.deleteAllFromRealm()
            }
        } else {
            AzLog.logD(TAG, "==Delete==License-Model---Not Found==")
        }
    }

    /**
     * The filter comes from the global Constants.USER_TYPE: pharmacists see is_rx 2, providers
     * is_rx 1, and any other type gets every MasterSpecialization.
     */
    fun getAllMainUserSpecialization(
        realm: Realm?,
        isPharmacist: Boolean
    ): ArrayList<MasterSpecialization> {
        AzLog.logI(TAG, "=getAllMainUserSpecialization====")

        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val builder = realm.where(MasterSpecialization::class.java)
        if (Constants.USER_TYPE == Constants.USER.PHARMACIST) {
            builder.equalTo("is_rx", 2)
        } else if (Constants.USER_TYPE == Constants.USER.PROVIDER) {
            builder.equalTo("is_rx", 1)
        }
        val resultList = ModelProvider.get().getAnyList(builder)
        val mArrayList: ArrayList<MasterSpecialization> = ArrayList()
        if (resultList != null) {
            mArrayList.addAll(RealmManager.self.realmInstance.copyFromRealm(resultList))
        }
        return mArrayList
    }

    /**
     * Returns every SpecializationType as detached copies.
     */
    fun getAllSpecializationTypeDegreeList(
        realm: Realm?
    ): ArrayList<SpecializationType> {
        AzLog.logI(TAG, "=getAllMainUserSpecialization====")
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val builder = realm.where(SpecializationType::class.java)
        val resultList = ModelProvider.get().getAnyList(builder)
        val mArrayList: ArrayList<SpecializationType> = ArrayList()
        if (resultList != null) {
            mArrayList.addAll(RealmManager.self.realmInstance.copyFromRealm(resultList))
        }
        return mArrayList
    }

    /**
     * A userId of 0 or less drops the id filter, returning every patient. Unlike the copying
     * getters, the live query results are returned as the list, still tied to the realm that ran
     * the query.
     */
    fun getPatientUserInfoByUserID(realm: Realm?, userId: Long): MutableList<UserModel> {
        AzLog.logD(TAG, "===getPatientUserInfoByUserID==userId=$userId")
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val builder =
            realm.where(UserModel::class.java)

        if (userId>0)
        builder.equalTo("user_id", userId)

        builder.equalTo("user_type_id", Constants.USER.PATIENT.value)

        val resultList = ModelProvider.get().getAnyList(builder)
        var userSDataResult: MutableList<UserModel> = ArrayList<UserModel>()
        if (resultList != null) {
            userSDataResult = resultList as MutableList<UserModel>
        }

        return userSDataResult
    }

    /**
     * Builds a case-insensitive prefix search on first name, last name or email chosen by
     * search_type, limited to patients and sorted by the searched field. Example: LAST_NAME with
     * "sm" matches last names starting with sm and, through addCondition, only rows with parent_id
     * 0. Results are live, not copied.
     */
    fun getPatientUserInfoByName(
        realm: Realm?,
        namePrefix: String,
        search_type: Constants.SEARCH_TYPE?
    ): MutableList<UserModel> {
        AzLog.logD(TAG, "===getPatientUserInfoByName==namePrefix=$namePrefix")
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val builder =
            realm.where(UserModel::class.java)

        builder.beginGroup()
        // Stays first_name for first-name searches and for any search_type not listed.
        var SORT_FIELD_NAME = "first_name"
        when (search_type) {
            Constants.SEARCH_TYPE.PATIENT_FIRST_NAME, Constants.SEARCH_TYPE.PARENT_FIRST_NAME, Constants.SEARCH_TYPE.FIRST_NAME -> {
                builder.beginsWith("first_name",
                    namePrefix,
                    Case.INSENSITIVE
                )
            }

            Constants.SEARCH_TYPE.PATIENT_LAST_NAME, Constants.SEARCH_TYPE.PARENT_LAST_NAME, Constants.SEARCH_TYPE.LAST_NAME -> {
                SORT_FIELD_NAME = "last_name"
                builder.beginsWith("last_name",
                    namePrefix,
                    Case.INSENSITIVE
                )
            }

            Constants.SEARCH_TYPE.PATIENT_EMAIL, Constants.SEARCH_TYPE.PARENT_EMAIL, Constants.SEARCH_TYPE.EMAIL -> {
                SORT_FIELD_NAME = "email"
                builder.beginsWith("email",
                    namePrefix,
                    Case.INSENSITIVE
                )
            }

            else -> {}
        }

        // PATIENT_FIRST_NAME and PATIENT_LAST_NAME are not listed, so those searches also return
        // rows with a non-zero parent_id.
        val addCondition =
            when (search_type) {
                Constants.SEARCH_TYPE.PARENT_FIRST_NAME,
                Constants.SEARCH_TYPE.FIRST_NAME,
                Constants.SEARCH_TYPE.PARENT_LAST_NAME,
                Constants.SEARCH_TYPE.LAST_NAME,
                Constants.SEARCH_TYPE.PATIENT_EMAIL,
                Constants.SEARCH_TYPE.PARENT_EMAIL,
                Constants.SEARCH_TYPE.EMAIL
                -> {
                    true
                }
                else -> {
                    false
                }
            }

        builder.endGroup()
        builder.equalTo("user_type_id", Constants.USER.PATIENT.value)

        if (addCondition) {
            builder.equalTo("parent_id", 0L)
        }

        builder.sort(SORT_FIELD_NAME, Sort.ASCENDING)
        val resultList = ModelProvider.get().getAnyList(builder)
        var userSDataResult: MutableList<UserModel> = ArrayList<UserModel>()
        if (resultList != null) {
            userSDataResult = resultList as MutableList<UserModel>
        }

        return userSDataResult
    }


    /**
     * Matches the company name exactly but ignoring case; an empty name returns null without a
     * query.
     */
    fun getInsuranceCompanyData(realm: Realm?, company_name: String?): InsuranceData? {
        AzLog.logD(TAG, "==getInsuranceCompanyData==company_name=$company_name")
        if (common.isStringEmpty(company_name)) {
            return null
        }
        var realm = realm
        if (realm == null) {
            realm = realmInstance
        }
        val mBuilderAll = realm.where(InsuranceData::class.java)
        mBuilderAll.equalTo("company_name", company_name, Case.INSENSITIVE)

        return ModelProvider.get().getSingleModel(mBuilderAll) as InsuranceData?
    }

    /**
     * Read from RealmManager on every access; it serves as the realm for any helper called with
     * null.
     */
    val realmInstance: Realm
        get() = RealmManager.self.realmInstance

    enum class OPEN_FROM_PRESCRIPTION {
        MESSAGE_RX, LAB_IMAGE_RX
    }
}
