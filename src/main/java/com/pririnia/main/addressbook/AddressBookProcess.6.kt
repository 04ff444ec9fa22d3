package com.pririnia.main.addressbook

import android.content.Context
import com.pririnia.ApplicationClass
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.MedicalData
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONException
import org.json.JSONObject
import java.io.File

open class AddressBookProcess : INetworkCallBack {

    private var classUID: Int = Constants.CLASS_UNIQUE_ID.addressBookProcess

    private val mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    private var isStaffSynced: Boolean = true
    private val eventBusHandler: EventBusHandler = EventBusHandler.self
    private var common: Common = Common.self

    private var isStaffTypeApiCall = 0


    fun parseUserData(realm: Realm, jObjUser: JSONObject, isOther: Boolean): UserModel? {
        try {
            var mUserModel = UserModel()
            // The stored copy is reused so that fields missing from the payload keep their saved
            // values.
            val mUserLocal = ModelProvider.get().getSingleDataCopyAsync(realm, "user_id", jObjUser.optLong("user_id"),
                    Constants.DATABASE_TAG.DB_PROFILE_DATA, UserModel::class.java)

            if (mUserLocal != null && mUserLocal.user_id ?: 0L > 0L) {
                mUserModel = mUserLocal
            }

            // These two flags always come from the stored copy and never from the payload. They
            // are 0 when no copy exists.
            mUserModel.is_addressbook = mUserLocal?.is_addressbook ?: 0
            mUserModel.is_other = mUserLocal?.is_other ?: 0


            // Locally held values are carried over. chat_pw and time_zone are replaced below only
            // when the payload gives a non-empty string.
            if (mUserLocal?.rxInfo != null) {
                mUserModel.rxInfo = mUserLocal?.rxInfo
            }
            if (mUserLocal?.chat_pw != null) {
                mUserModel.chat_pw = mUserLocal?.chat_pw
            }
            if (mUserLocal?.time_zone != null) {
                mUserModel.time_zone = mUserLocal?.time_zone
            }
            if (mUserLocal?.specializations != null) {
                mUserModel.specializations = mUserLocal?.specializations
            }


            // A missing or non-positive user_id leaves the existing id, since optLong returns 0
            // for a missing key.
            if (jObjUser.optLong("user_id") > 0) {
                mUserModel.user_id = jObjUser.optLong("user_id")

            }
            // optString returns "" for a missing key, so unguarded fields are cleared. Fields
            // guarded by has() keep their earlier value.
            mUserModel.prefix = jObjUser.optString("prefix").trim()

            mUserModel.first_name = jObjUser.optString("first_name").trim()

            if (jObjUser.has("chat_pw") && !common.isStringEmpty(jObjUser.optString("chat_pw"))) {
                mUserModel.chat_pw = jObjUser.optString("chat_pw")
            }


            if (jObjUser.has("middle_name")) {
                mUserModel.middleName = jObjUser.optString("middle_name")
            }

            mUserModel.last_name = jObjUser.optString("last_name").trim()
            // "Ann" with an empty last name gives "Ann " before trim and "Ann" after.
            mUserModel.name = (mUserModel.first_name + " " + mUserModel.last_name).trim()

            if (jObjUser.has("suffix")) {
                mUserModel.suffix = jObjUser.optString("suffix")
            }

            if (jObjUser.has("mobile")) {
                mUserModel.mobile = jObjUser.optString("mobile").trim()
            }
            if (jObjUser.has("phone")) {
                mUserModel.phone = jObjUser.optString("phone").trim()
            }
            if (jObjUser.has("country_code") && !common.isStringEmpty(jObjUser.optString("country_code"))) {
                mUserModel.country_code = jObjUser.optString("country_code").trim()
            }
            if (jObjUser.has("phone_country_code")) {
                mUserModel.phone_country_code = jObjUser.optString("phone_country_code").trim()
            }
            if (jObjUser.has("email")) {
                mUserModel.email = jObjUser.optString("email").trim()
            }
            if (jObjUser.has("address1")) {
                mUserModel.address1 = jObjUser.optString("address1").trim()
            }
            if (jObjUser.has("address2")) {
                mUserModel.address2 = jObjUser.optString("address2").trim()
            }
            if (jObjUser.has("city")) {
                mUserModel.city = jObjUser.optString("city").trim()
            }
            if (jObjUser.has("state")) {
                mUserModel.state = jObjUser.optString("state").trim()
            }
            if (jObjUser.has("county_id")) {
                mUserModel.county_id = jObjUser.optInt("county_id")
            }

            if (jObjUser.has("country_id")) {
                mUserModel.country_id = jObjUser.optString("country_id").trim()
            }

            if (jObjUser.has("parent_relation")) {
                mUserModel.parent_relation = jObjUser.optInt("parent_relation")
            }
            if (jObjUser.has("language")) {
                mUserModel.language = jObjUser.optString("language")
            }
            mUserModel.pririnia_handle = jObjUser.optString("pririnia_handle").trim()


            // Business fields are set only for types other than PATIENT and TEMP with a positive
            // business_id. Otherwise they keep their earlier values.
            if (jObjUser.has("user_type_id")) {
                mUserModel.user_type_id = jObjUser.optInt("user_type_id")
                mUserModel.userType = Constants.USER.getUserType(mUserModel.user_type_id)
                mUserModel.designationType = mUserModel.userType
                mUserModel.designationTypeId = mUserModel.user_type_id
                if (mUserModel.userType != Constants.USER.PATIENT && mUserModel.userType != Constants.USER.TEMP) {
                    if (jObjUser.optInt("business_id") > 0) {
                        mUserModel.business_id = jObjUser.optLong("business_id")
                        mUserModel.business_name = jObjUser.optString("business_name")
                    }
                }
            }
            mUserModel.profile_pic = jObjUser.optString("profile_pic")?.trim()
            mUserModel.user_photoid_image = jObjUser.optString("user_photoid_image")?.trim()
            mUserModel.business_category = jObjUser.optString("business_category")?.trim() ?: ""
            mUserModel.apiKey = jObjUser.optString("api_key")?.trim()

            if (jObjUser.has("parent_id"))
                mUserModel.parent_id = jObjUser.optLong("parent_id")

            mUserModel.gender = jObjUser.optInt("gender")
            mUserModel.genderType = Constants.GENDER.getEnum(mUserModel.gender ?: 0)
            mUserModel.dob = jObjUser.optString("dob")

            if (jObjUser.has("time_zone") && !common.isStringEmpty(jObjUser.optString("time_zone"))) {
                mUserModel.time_zone = jObjUser.optString("time_zone")
            }
            // These are assigned without a has() check, so they replace the trimmed values set
            // above. A missing key leaves an empty string or 0.
            mUserModel.zipcode = jObjUser.optString("zipcode")
            mUserModel.address1 = jObjUser.optString("address1")
            mUserModel.address2 = jObjUser.optString("address2")
            mUserModel.city = jObjUser.optString("city")
            mUserModel.state_id = jObjUser.optInt("state_id")
            mUserModel.country_id = jObjUser.optString("country_id")


            mUserModel.race_id = jObjUser.optInt("race_id")
            mUserModel.ethinicity_id = jObjUser.optInt("ethinicity_id")
            mUserModel.vfc_eligibility = jObjUser.optInt("vfc_eligibility")
            mUserModel.language_id = jObjUser.optInt("language_id")
            mUserModel.patient_id = jObjUser.optString("patient_id")
            mUserModel.employee_code = jObjUser.optString("employee_code")
            mUserModel.updated_at = jObjUser.optString("updated_at")
            mUserModel.is_oom = jObjUser.optInt("is_oom")
            mUserModel.oom_date = jObjUser.optString("oom_date")

            if (jObjUser.optJSONArray("insurance_data")?.length() ?: 0 > 0) {
                val jsonArray = jObjUser.getJSONArray("insurance_data")
                val jsonObject = JsonParser().parse(jsonArray.toString())
                val type = object : TypeToken<List<InsuranceData>>() {}.type
                val gson = Gson()
                val userInsuranceList: List<InsuranceData> = gson.fromJson(jsonObject, type)
                // Insurance rows are filtered against the deleted flag before being attached.
                mUserModel.insuranceData = parseUserInsuranceDetails(realm, mUserModel.user_id, userInsuranceList)
            }

            if (jObjUser.optJSONArray("medical_data")?.length() ?: 0 > 0) {
                val jsonArray = jObjUser.getJSONArray("medical_data")
                val jsonObject = JsonParser().parse(jsonArray.toString())
                val type = object : TypeToken<List<MedicalData>>() {}.type
                val gson = Gson()
                val mUserMedicalList: List<MedicalData>? = gson.fromJson(jsonObject, type)
                // Medical records flagged deleted also lose their cached file and matching shared
                // entries.
                mUserModel.medicalData = parseUserMedicalRecords(realm, mUserModel.user_id, mUserMedicalList)
            }

            if (jObjUser.has("status")) {
                mUserModel.status = jObjUser.optInt("status")
            }

            return mUserModel
        } catch (e: JSONException) {
            common.showExceptionLog(e)
        }
        return null
    }

    /**
     * Synchronized on this instance, so concurrent lookups through the same object run one at a
     * time.
     */
    @Synchronized
    fun getInsuranceFromDb(realm: Realm, id: Long, userId: Long): MutableList<InsuranceData>? {
        var mList: MutableList<InsuranceData>? = null

        val realmQuery = realm.where(InsuranceData::class.java)
        realmQuery.equalTo("user_id", userId)

        // With id 0 or below, every insurance row of the user is returned.
        if (id > 0) {
            realmQuery.equalTo("id", id)
        }

        mList = ModelProvider.get().getAnyList(realmQuery)
        return mList
    }


    @Synchronized
    fun getUserProfileFromDb(realm: Realm, userId: Long): UserModel? {
        val realmQuery = realm.where(UserModel::class.java)
        realmQuery.equalTo("user_id", userId)
        return ModelProvider.get().getSingleModel(realmQuery)

    }

    fun parseUserInsuranceDetails(realm: Realm, userId: Long?, insuranceDataList: List<InsuranceData>?): RealmList<InsuranceData> {
        var mList = RealmList<InsuranceData>()

        if (insuranceDataList != null && insuranceDataList.size > 0) {
            for (element in insuranceDataList) {
                // Only entries whose deleted flag is exactly 0 are added to the returned list. A
                // null flag counts as deleted.
                if (element.deleted == null || element.deleted != 0) {
                    val mModel = getUserModelFromIdAsync(realm, userId
                            ?: 0)
                    if (mModel?.insuranceData != null) {
                        for (i in mModel.insuranceData!!) {
                        }
                    }
                } else {
                    mList.add(element)
                }
            }
        }

        return mList
    }


    fun parseUserMedicalRecords(realm: Realm, userId: Long?, medicalDataList: List<MedicalData>?): RealmList<MedicalData> {
        var mList = RealmList<MedicalData>()

        if (medicalDataList != null && medicalDataList.size > 0) {
            for (element in medicalDataList) {
                // A deleted record has its cached file and shared entries removed
                if (element.deleted == null || element.deleted != 0) {
                    val mAppPath = Common.self.getApplicationDir(ApplicationClass.self)
                    val mImagesPath = Constants.DIR_IMAGES
                    // The cached file name is record_id, "_", then userId, then the extension
                    // getExtention gives for record_path. With record_id 12 and userId 34 it
                    // becomes "12_34" plus that extension, under the images and records
                    // directories.
                    val mFilePath = mAppPath + mImagesPath + Constants.DIR_RECORDS + File.separator + element.record_id + "_" + userId + common.getExtention(element.record_path ?: "")
                    val mFile = File(mFilePath)
                    if (mFile.exists()) {
                        common.deleteFiles(mFile)
                    }
                    if (!common.isStringEmpty(element.shared_with)) {
                        deleteSharedRecordsEntry(realm, element.record_id)
                    }
                } else {
                    // Only records whose deleted flag is exactly 0 are returned. A null flag is
                    // handled as deleted.
                    mList.add(element)
                }

            }

        }
        return mList
    }

    /**
     * Removes every MedicalData with this record_id, whatever its user. A null id becomes the
     * string "null".
     */
    fun deleteSharedRecordsEntry(realm: Realm, record_id: Long?) {
        val mRecords = arrayOf(record_id.toString())
        ModelProvider.get().mRealmModule.deleteMultipleModel(realm, "record_id", mRecords, MedicalData::class.java)
    }

    fun getSharedRecords(realm: Realm, recId: Long?, userId: Long?): MutableList<MedicalData>? {
        var mList: MutableList<MedicalData>? = null
        val realmQuery = realm.where(MedicalData::class.java)
        realmQuery.equalTo("user_id", userId)
        // A null or non-positive recId returns every medical record of the user.
        if ((recId ?: 0L) > 0) {
            realmQuery.equalTo("record_id", recId)
        }
        mList = ModelProvider.get().getAnyList(realmQuery)
        return mList
    }


    /**
     * Marks staff types as pending and counts calls in flight. ParseStaffTypes reverses both, so
     * each call should be matched by one parse.
     */
    fun callStaffTypes(context: Context?, staffTypeIds: String, tag: String) {
        isStaffSynced = false
        isStaffTypeApiCall++
        val mParam: MutableMap<String, Any?> = LinkedHashMap()
        mParam.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        mParam["staff_type_ids"] = staffTypeIds
        mParam["REQUEST_TAG"] = tag
        // Falls back to 0 when Constants.USER_ID is null.
        mParam["user_id"] = Constants.USER_ID?.toLong()
                ?: 0L
        val mRetrofit = mRetrofitUtil.iRetrofitApiServiceAsync

        // When no async service is available, no request is sent.
        if (mRetrofit != null) {
            val call = mRetrofit.staffTypeSyncAPI(Constants.URL.staffTypes, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(mParam)))
            // The request tag travels with the callback so the response can be routed back with
            // it.
            call?.enqueue(RetrofitCallback(classUID, mParam["REQUEST_TAG"].toString(), Constants.API_MAX_TRY_1))
        }
    }


    fun ParseStaffTypes(realm: Realm?, tag: String, mAny: Any) {
        // Uses a fresh instance from getRealmInstance when the caller passes none.
        val mRealm = realm ?: getRealmInstance()
        val isParsed = parseStaffTypes(mRealm, tag, mAny)
        // The tag is pipe-separated and must have at least three segments, because indexes 0 and 2
        // are read. Trailing empty segments are dropped, so "a|b|c|" gives [a, b, c].
        val mTag = tag.split("|").dropLastWhile { it.isEmpty() }
        // The sync date is recorded whether or not parsing succeeded. Only the list-refresh event
        // below depends on isParsed.
        SyncUtility.self.setSyncDateAsync(mRealm, mTag[2] + "-" + Constants.URL.addressBook, Constants.API_REQUEST_FLAG.SYNC_UPDATE, mTag[0])
        isStaffSynced = true
        isStaffTypeApiCall--
        if (isParsed) {
            val mTag = tag.split("|").dropLastWhile { it.isEmpty() }
            eventBusHandler.post(Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST + "|" + mTag[2])
        }
        // Runs after the flag and counter updates so the check sees this call as finished.
        syncedCheckAndNotify(mRealm)
    }
}
