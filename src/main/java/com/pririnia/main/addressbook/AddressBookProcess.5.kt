package com.pririnia.main.addressbook

import android.content.Context
import com.pririnia.ApplicationClass
import com.pririnia.extensions.StrEnc_ASECBC
import com.pririnia.extensions.StrTokenExpUID
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserListDBModel
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONArray
import org.json.JSONObject

open class AddressBookProcess : INetworkCallBack {
    private var TAG = AddressBookProcess::class.simpleName
    private var common: Common = Common.self
    private var classUID: Int = Constants.CLASS_UNIQUE_ID.addressBookProcess
    private val mRetrofitUtil = RetrofitUtil.self


    fun saveBusinessModel(realm: Realm, mBusinessModel: BusinessModel) {

        ModelProvider.get().saveAnyModelAsync(realm,
                Constants.DATABASE_TAG.DB_SAVE_BUSINESS_MODEL, BusinessModel::class.java,
                mBusinessModel, mDataHandlerListener)
    }

    /**
     * Each item is saved with its own async call. An empty list saves nothing.
     */
    fun addCustomGroup(realm: Realm, customGroupContactsClassList: List<CustomGroupContactsClass>) {
        for (customGroupContactsClass in customGroupContactsClassList) {
            saveCustomGroupContactsClass(realm, customGroupContactsClass)
        }
    }


    fun saveCustomGroupContactsClass(realm: Realm, mCustomGroupContactsClass: CustomGroupContactsClass) {
        ModelProvider.get().saveAnyModelAsync(realm,
                Constants.DATABASE_TAG.DB_SAVE_CUSTOM_GROUP, CustomGroupContactsClass::class.java,
                mCustomGroupContactsClass, mDataHandlerListener)
    }


    private var isUserProfileSynced = true
    private var isOtherUserProfileSynced = true

    private val eventBusHandler: EventBusHandler = EventBusHandler.self


    private var isUserAPiCallCount = 0

    fun callUserProfile(context: Context?,
            userIds: String,
            tag: String,
            syncDate: String?,
            businessId: String,
            insInfo: String,
            shareRecords: String) {

        // Stays false until ParseUserProfileResponse handles a response. The counter tracks calls
        // still in flight.
        isUserProfileSynced = false
        isUserAPiCallCount++

        val getParam = LinkedHashMap<String, Any>()
        getParam.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // A null sync date is sent as an empty string.
        getParam["sync_date"] = syncDate ?: ""
        getParam["REQUEST_TAG"] = tag

        // The user ids are wrapped in an expiring token with the current user id, or "0" when it
        // is null, and then encrypted.
        val expToken = StrTokenExpUID(userIds, Constants.USER_ID ?: "0")
        AzLog.logD(TAG, "encUserIdExpireToken")
        getParam["user_id"] = StrEnc_ASECBC(expToken)


        // business_id is sent only when the string parses to a number above 0. The original string
        // is sent, not the parsed number.
        if (!common.isStringEmpty(businessId)) {
            val businessID = common.getNumber(businessId)
            if (businessID > 0) {
                getParam["business_id"] = businessId
                if (!tag.contains("organizations", true)) {
                    when {
                        !common.isStringEmpty(insInfo) -> getParam["sharerecords"] = insInfo
                    }
                    when {
                        !common.isStringEmpty(shareRecords) -> getParam["insinfo"] = shareRecords
                    }


                } else {
                    getParam["sharerecords"] = ""
                    getParam["insinfo"] = ""
                }
            }
        }
        val userProfile = mRetrofitUtil.iRetrofitApiServiceAsync?.userProfileSyncAPI(Constants.URL.userProfile,
                mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(getParam))
        )
        // The request tag goes to the callback so the response can be matched to this request.
        userProfile?.enqueue(RetrofitCallback(classUID,
                getParam["REQUEST_TAG"].toString(),
                Constants.API_MAX_TRY_1))


    }


    /**
     * Uses getRealmInstance() when no realm is passed. Each call decrements isUserAPiCallCount,
     * which callUserProfile incremented, before syncedCheckAndNotify checks state.
     */
    fun ParseUserProfileResponse(realm: Realm?, tag: String, mAny: Any, isOther: Boolean) {
        var realmP = realm
        val realmInstance = realmP ?: getRealmInstance()
        realmP = realmInstance

        var isAddressBookRequest = false
        if (isOther) {
            // The tag match is case-sensitive.
            if (tag.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS, false)) {
                isAddressBookRequest = true
            }
        } else {
            if (tag.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB, false)) {
                isAddressBookRequest = true
            }
        }

        saveUserProfile(realmP, isAddressBookRequest, tag, mAny, isOther)

        if (isAddressBookRequest) {
            // The tag is "|"-separated: index 0 holds the server sync time, index 2 the data type
            val requestData = tag
                    .split("\\|".toRegex()).dropLastWhile {

                        it.isEmpty()
                    }.toTypedArray()

            // Assumes the tag still has at least three "|"-separated parts after trailing empty
            // parts are dropped. Index 2 is read without a size check.
            val dataType = requestData[2]
            val requestDat = tag
                    .split("\\|".toRegex()).dropLastWhile {

                        it.isEmpty()
                    }.toTypedArray()

            val syncServerTime = requestDat[0]
            // A tag "t|x|d" stores sync time "t" under the key "d-" followed by
            // Constants.URL.addressBook.
            SyncUtility.self.setSyncDateAsync(realmP, dataType + "-" + Constants.URL.addressBook,
                    Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncServerTime)

            eventBusHandler.post(Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST + "|" + dataType)
        }

        if (isOther) {
            isOtherUserProfileSynced = true
        } else {
            isUserProfileSynced = true
        }

        isUserAPiCallCount--
        syncedCheckAndNotify(realmP)
    }


    private fun saveUserProfile(realm: Realm, isAddressBookRequest: Boolean, tag: String, mAny: Any?, isOther: Boolean) {

        try {

            var dataType: String? = null
            if (isAddressBookRequest) {
                val requestDat = tag
                        .split("\\|".toRegex()).dropLastWhile {

                            it.isEmpty()
                        }.toTypedArray()
                if (requestDat.size > 2) {
                    dataType = requestDat[2]
                }
            }

            // A non-JSONObject response throws ClassCastException, which the catch below logs.
            val jObject = mAny as JSONObject?
            val responseData = jObject?.optInt("status")
            // Nothing is saved unless status equals the success code and a "data" key is present.
            if (jObject != null && responseData == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS && jObject.has("data")) {
                val obj = jObject.opt("data")

                when (obj) {

                    is JSONObject -> {
                        // Only the OTHER tab type makes saveUser treat the user as other. PROVIDER
                        // is set here but still passes false.
                        var isOtherUser = AddressBookUtility.TAB_TYPE.NORMAL.tabType;
                        if (isAddressBookRequest && dataType != null) {
                            if (dataType == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt ||
                                    dataType == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt) {
                                isOtherUser = AddressBookUtility.TAB_TYPE.OTHER.tabType;
                            } else if (dataType == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt) {
                                isOtherUser = AddressBookUtility.TAB_TYPE.PROVIDER.tabType;
                            }
                        }
                        saveUser(realm, obj, isOtherUser == AddressBookUtility.TAB_TYPE.OTHER.tabType);
                    }

                    is JSONArray -> {
                        // Wraps the array as {"data": [...], "id": 0} so Gson can map it onto
                        // UserListDBModel.
                        val jUserObj = JSONObject()
                        jUserObj.put("data", obj)
                        jUserObj.put("id", 0)
                        val mJsonElement = JsonParser().parse(jUserObj.toString())
                        val userListType = object : TypeToken<UserListDBModel>() {}.type
                        val mUserModel = Gson().fromJson<Any>(mJsonElement, userListType) as UserListDBModel
                        val usersListTemp = UserListDBModel()
                        val userList = RealmList<UserModel>()
                        // The server list does not carry these local fields, so they are copied
                        // from the stored user with the same id. A user not yet stored gets 0 for
                        // both flags.
                        for (user in mUserModel.usersList) {
                            val dbUser = getUserModelFromIdAsync(realm, user.user_id ?: 0L)
                            user.set_addressbook(dbUser?.is_addressbook() ?: 0)
                            user.set_other(dbUser?.is_other() ?: 0)
                            if (dbUser?.rxInfo != null && user != null) {
                                user.rxInfo = (dbUser.rxInfo)
                            }
                            if (dbUser?.specializations != null && user != null) {
                                user.specializations = (dbUser.specializations)
                            }
                            userList.add(user)
                        }
                        mUserModel.usersList = userList

                        ModelProvider.get().saveAnyModelAsync(
                                realm, Constants.DATABASE_TAG.DB_SAVE_USERS_LIST,
                                UserListDBModel::class.java, mUserModel, mDataHandlerListener
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }

    }

    /**
     * Returns the parsed model even when user_id is 0 or less and nothing was saved. Returns null
     * only when an exception is caught.
     */
    fun saveUser(realm: Realm, jObjUser: JSONObject, isOther: Boolean): UserModel? {

        try {
            val mUserModel = parseUserData(realm, jObjUser, isOther)
            if ((mUserModel?.user_id ?: 0L) > 0) {

                ModelProvider.get().saveAnyModelAsync(
                        realm, Constants.DATABASE_TAG.DB_SAVE_USER,
                        UserModel::class.java, mUserModel, mDataHandlerListener
                )

                // Only for the signed-in user: a time zone change, compared ignoring case,
                // triggers resetTimeZone before the cached model is replaced and persisted.
                if (mUserModel?.user_id == Constants.USER_ID?.toLong()) {
                    var dataSyncDetails: DataSyncDetails? = null
                    dataSyncDetails = ApplicationClass.self.dataSyncDetails
                    if (dataSyncDetails?.userModel != null) {
                        val timeZone = dataSyncDetails.userModel?.time_zone
                        if (!timeZone.equals(mUserModel?.time_zone, ignoreCase = true)) {
                            common.resetTimeZone()
                        }
                    }
                    dataSyncDetails?.userModel = mUserModel

                    AppPreference.setUserDataSyncDetails(ApplicationClass.self, ApplicationClass.self.getUsersDataSyncDetails())
                }
            }
            return mUserModel
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return null
    }





}
