package com.pririnia.main.addressbook

import com.pririnia.ApplicationClass
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.StaffTypeListDBModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.RealmList
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

open class AddressBookProcess : INetworkCallBack {
    private var TAG = AddressBookProcess::class.simpleName
    private var common = Common.self
    private var isFirstSynced: Boolean = false

    /**
     * Returns whether the tag belongs to the staff-type request, even when the response is null or
     * its status is not success. It returns false only when parsing throws.
     */
    private fun parseStaffTypes(realm: Realm, tag : String,response : Any?): Boolean {
        try {
            // The tag passed from fillAllUsersDetails is
            // "sync_allstafftype|<STAFF_TYPES_AB>|allstafftype", so this contains check matches
            // it.
            val isFirstCall = tag.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB)
            if(response != null){
                val jObj: JSONObject
                var model = StaffTypeListDBModel()
                model.id = 0
                model.staffTypeList = RealmList()
                jObj = response as JSONObject
                if (jObj.optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    // staffType data
                    val objData = jObj.opt("data")
                    if(objData != null){
                        if(objData is JSONObject){
                            ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_USER,
                                    StaffTypeUserData::class.java, objData,mDataHandlerListener)
                        }else if(objData is JSONArray){
                            // A bare array is wrapped as {"data": [...], "id": 0} so Gson can map
                            // it onto StaffTypeListDBModel. Every list response therefore lands on
                            // the same record id 0.
                            val objBia = JSONObject()
                            objBia.put("data",objData)
                            objBia.put("id",0)
                            val je = JsonParser().parse(objBia.toString())
                            val listType = object : TypeToken<StaffTypeListDBModel>() {}.type
                            model = Gson().fromJson<Any>(je, listType) as StaffTypeListDBModel
                            ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_STAFF_TYPE_LIST,
                                    StaffTypeListDBModel::class.java, model,mDataHandlerListener)
                        }
                    }
                }
            }
            return isFirstCall
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return false
    }

    fun fillAllUsersDetails(mRealm: Realm? = null) {
        AzLog.logD(TAG, "======call--fillAllUsersDetails========")
        var realm = mRealm
        if (realm == null) realm = getRealmInstance()
        // A user without user_type_id has no profile yet. Sorting by user_id keeps the pages in
        // ascending id order.
        val query = realm.where(UserModel::class.java).isNull("user_type_id").sort("user_id")
        val notExistsUserList = ModelProvider.get().getAnyList(query)
        // A null result counts as empty, because ?: binds tighter than >.
        if (notExistsUserList?.size ?: 0 > 0) {
            AzLog.logD(TAG, "======call--profile ${notExistsUserList?.size}========")
            // Ids are copied into plain strings on this thread. The Realm results cannot be read
            // inside doAsync, because Realm objects are tied to the thread that loaded them.
            val list = ArrayList<String>()
            notExistsUserList?.forEach { it ->
                list.add("${(it as UserModel).user_id}")
            }
            doAsync {
                // Each remove drops a single matching entry, before the page count is worked out.
                if (list.contains("0")) list.remove("0")
                if (list.contains("")) list.remove("")
                if (list.contains(" ")) list.remove(" ")

                // user profiles are requested in pages of 300 ids
                var fold = list.size / 300
                if (list.size > 0) {
                    AzLog.logD(TAG, "======call--notExistsUserList ${list.size}========")
                    if (fold <= 0) {
                        var userIds = ArrayList<String>()
                        userIds.addAll(list)
                        val mUserId = common.convertListToCommaSeparatedString(userIds)
                        AzLog.logD(TAG, "==sync_alluser--${userIds.size}users==userIds==$mUserId")
                        val businessId = ApplicationClass.self.businessId
                        callUserProfile(null, mUserId, "sync_alluser|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB + "|alluser", "",businessId.toString(), "", "")
                    } else {
                        for (i in 0 until fold) {
                            val to = (i + 1) * 300

                            // The last page runs to the end of the list and takes the remainder.
                            // For example, 750 ids give fold 2: ids 0..299, then 300..749 (450
                            // ids). A last page can hold up to 599 ids.
                            if ((fold - 1) == i) {
                                var userIds = ArrayList<String>()
                                userIds.addAll(list.subList(i * 300, list.size))
                                val mUserId = common.convertListToCommaSeparatedString(userIds)
                                AzLog.logD(TAG, "==sync_alluser--${userIds.size}users==userIds==$mUserId")
                                val businessId = ApplicationClass.self.businessId
                                callUserProfile(null, mUserId, "sync_alluser|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB + "|alluser", "", businessId.toString(), "", "")
                            } else {
                                var userIds = ArrayList<String>()
                                userIds.addAll(list.subList(i * 300, to))
                                val mUserId = common.convertListToCommaSeparatedString(userIds)
                                AzLog.logD(TAG, "==sync_alluser--${userIds.size}users==userIds==$mUserId")
                                val businessId = ApplicationClass.self.businessId
                                callUserProfile(null, mUserId, "sync_alluser|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB + "|alluser","",businessId.toString(), "","")
                            }
                        }
                    }
                } else {
                    AzLog.logD(TAG, "==-users==not found= notExistsUserList-size = ${list.size}")
                }
            }

        } else {
            if (isFirstSynced) syncedCheckAndNotify(mRealm)
            AzLog.logD(TAG, "==null-users==not found=")
        }

//        fetch provide staff_type details
        val nullStaffTypeList = realm
                .where(StaffTypeUserData::class.java)
                .isNull("pririnia_handle")
                .or().isEmpty("title")
        val notExistsStaffTypeList = ModelProvider.get().getAnyList(nullStaffTypeList)
        if (notExistsStaffTypeList?.size ?: 0 > 0) {
            val staffTypeIds = ArrayList<String>()
            notExistsStaffTypeList?.forEach { it ->
                staffTypeIds.add("${(it as StaffTypeUserData).staff_type_id}")
            }

            doAsync {
                var mStaffTypeIds = common.convertListToCommaSeparatedString(staffTypeIds)
                AzLog.logD(TAG, "staffTypeIds : $mStaffTypeIds\n\n Total staff types - ${staffTypeIds.size}")
                callStaffTypes(null, mStaffTypeIds, "sync_allstafftype|" + Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB + "|allstafftype")
            }
        } else {
            if (isFirstSynced) syncedCheckAndNotify(mRealm)
            AzLog.logD(TAG, "==null-staffTypeIds==not found=")
        }

    }

    fun getAllUserList(mRealm: Realm? = null,
                   userIds: String, searchText: String, isParentOnly: Boolean): ArrayList<Any> {

        val realm = mRealm ?: getRealmInstance()

        val mDataUserList = ArrayList<Any>()
        var userType = Constants.USER.PROVIDER.value + "," + Constants.USER.STAFF.value + "," + Constants.USER.PHARMACIST.value + "," + Constants.USER.LABORATORY.value + "," + Constants.USER.IMAGING_CENTRE.value + "," + Constants.USER.PATIENT.value
        // Default contacts cover six user types. A provider in a video call for a COLLABORATE or
        // GET_CONSULT appointment sees only providers and staff.
        if (Constants.USER_TYPE == Constants.USER.PROVIDER) {
            if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                val currentActivity = (ApplicationClass.self.currentClass as TokBoxVideoCallActivity)
                if (currentActivity.sourceId > 0) {
                    val appointment = AppointmentProcess.self.getSingleAppointmentData(currentActivity.sourceId)
                    if (appointment != null) {
                        // is_appt_type is used as an ordinal into APPT_TYPE, so the enum order
                        // must match the stored values. A null value throws here.
                        val apptType = ApptDataUtility.APPT_TYPE.values()[appointment.is_appt_type!!]
                        if (apptType == ApptDataUtility.APPT_TYPE.COLLABORATE || apptType == ApptDataUtility.APPT_TYPE.GET_CONSULT) {
                            userType = Constants.USER.PROVIDER.value + "," + Constants.USER.STAFF.value
                        }
                    }
                }
            }
        }

        var tempUserType = Constants.USER.PROVIDER.value + "," + Constants.USER.PATIENT.value
        // Patients always see only providers and patients, whatever appointment is open.
        if(Constants.USER_TYPE == Constants.USER.PATIENT){
            mDataUserList.addAll(getOtherContactInfo(realm, tempUserType, userIds, searchText, isParentOnly))
        } else {
            mDataUserList.addAll(getOtherContactInfo(realm, userType, userIds, searchText, isParentOnly))
        }
        AzLog.logD("ALL_User", "Test_DATA_user_size : " + mDataUserList.size)
        return mDataUserList
    }

    /**
     * code to save address book user details(patient,provider,staff) to DB if already not stored
     *
     * @param realm
     * @param jObjABData : jobject for patient
     * @param userProviderData : provider  data for staff
     * @param isCustom : for other screen user list
     * @param isAddIntoAddressbook : add user to address book(if // current user != // patient data) like for tag and for consultations
     */
    fun saveAddressBookData(realm: Realm, jObjABData: JSONObject, userProviderData : UserModel?, isCustom: Boolean, isAddIntoAddressbook: Boolean) : UserModel?{
        var mAbUserModel:UserModel? = null
        try {
            // For a staff user, business and parent fields come from the owning provider. Values
            // already in the JSON are never overwritten.
            if(userProviderData?.userType == Constants.USER.STAFF && userProviderData !=null){
                if(!jObjABData.has("business_id"))jObjABData.put("business_id",userProviderData.business_id)
                if(!jObjABData.has("business_name"))jObjABData.put("business_name",userProviderData.business_name)
                if(!jObjABData.has("parent_id"))jObjABData.put("parent_id",userProviderData.user_id)
            }
            mAbUserModel = saveUser(realm, jObjABData, false)

            var isApptCount = 0
            if (mAbUserModel?.userType != Constants.USER.PATIENT && mAbUserModel?.userType != Constants.USER.TEMP) {
                // optInt yields 0 when business_id is absent, and then no business link or
                // business row is written.
                mAbUserModel?.business_id = jObjABData.optInt("business_id").toLong()
                mAbUserModel?.business_name = jObjABData.optString("business_name")
                val businessId = mAbUserModel?.business_id ?: 0
                if(businessId > 0){
                    insertBusinessHasProviderIfNotExists(realm, mAbUserModel?.business_id?:0, mAbUserModel?.user_id?:0)
                    insertOrUpdateBusiness(realm, mAbUserModel?.business_id?:0, mAbUserModel?.business_name?:"")
                }
            }
            if(mAbUserModel?.userType == Constants.USER.PHARMACIST || mAbUserModel?.userType == Constants.USER.PROVIDER
                    || mAbUserModel?.userType == Constants.USER.PATIENT){
                if(jObjABData.has("appt_count")){
                    isApptCount = jObjABData.getInt("appt_count")
                }
                // A missing or zero appt_count falls back to counting local appointments whose
                // users include either the current user or this user.
                if(isApptCount == 0){

                    val arrPotential = arrayOf(Constants.USER_ID?.toLong(), mAbUserModel?.user_id)
                    val _realmQuery = realm.where(AppointmentModel::class.java)
                    _realmQuery.`in`("users.user_id", arrPotential)
                    val everFrequentlyDataList = ModelProvider.get().getAnyList(_realmQuery)
                    if(everFrequentlyDataList != null){
                        isApptCount = everFrequentlyDataList.size
                    }
                }
            }

            if(isAddIntoAddressbook){
                // The tab is OTHER for custom lists and NORMAL otherwise, so the same contact can
                // be filed under different tabs.
                insertAddressBookIfNotExists(realm,Constants.USER_ID?.toLong()?:0, mAbUserModel?.user_id ?: 0, Constants.ADDRESS_BOOK_USER_CONTACT_TYPE.USER,(if(isCustom) AddressBookUtility.TAB_TYPE.OTHER.getTabType() else AddressBookUtility.TAB_TYPE.NORMAL.getTabType()),isApptCount)
            }

            if(jObjABData.has("group_list")){
                if((mAbUserModel?.userType == Constants.USER.PROVIDER || mAbUserModel?.userType == Constants.USER.STAFF)){
                    val jsonArray = jObjABData.getJSONArray("group_list")
                    if(jsonArray.length()>0){
                        // The last argument marks the role: 1 for a provider, 2 for staff.
                        saveGroupDetails(realm, jsonArray, mAbUserModel?.business_id ?: 0,  mAbUserModel?.user_id ?: 0,if(mAbUserModel?.userType == Constants.USER.PROVIDER)1 else 2)
                    }
                }
            }

            if(jObjABData.has("staff_types")){
                val jsonArray = jObjABData.getJSONArray("staff_types")
                saveStaffTypesDetails(realm, jsonArray, mAbUserModel?.business_id?:0,  mAbUserModel?.user_id ?: 0)
            }
        }catch (e: Exception){
            common.showExceptionLog(e)
            return null
        }
        return mAbUserModel
    }

    /**
     * Exceptions are logged and swallowed, so callers get no signal when the insert fails.
     */
    fun insertAddressBookIfNotExists(realm: Realm,userId: Long, addressBookUserId: Long, addressBookUserType: Constants.ADDRESS_BOOK_USER_CONTACT_TYPE, tabType: Int, apptCount: Int){
        try {
            val q = realm.where(UserModel::class.java)
            q.equalTo("user_id", userId)
            val retUserData = ModelProvider.get().getSingleModel(q) as UserModel?
            if(retUserData == null){
                if(addressBookUserType == Constants.ADDRESS_BOOK_USER_CONTACT_TYPE.USER){
                    ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_USER_API,
                           UserModel::class.java, retUserData,mDataHandlerListener)
                }else{
                    val q = realm.where(StaffTypeUserData::class.java)
                    q.equalTo("staff_type_id", userId)
                    val retStaffData = ModelProvider.get().getSingleModel(q) as StaffTypeUserData?
                    if(retStaffData == null){
                        val sData = StaffTypeUserData()
                        sData.staff_type_id = userId
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_STAFFTYPE_USER_API,
                                BusinessModel::class.java, sData,mDataHandlerListener)
                    }
                }
            }
        }catch (e: Exception){
            common.showExceptionLog(e)
        }
    }
}
