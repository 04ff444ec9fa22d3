package com.pririnia.main.addressbook

import android.content.Context
import com.pririnia.ApplicationClass
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import java.util.Arrays
import org.json.JSONObject

// This part of the AddressBookProcess class handles parsing of an address book
// API response: it sorts the returned tabs, saves users and groups, and queues
// the follow-up user profile and staff type requests.
// Members used here and declared in other parts:
//   private fun parseBusinessResponse(realm: Realm, jArrayBusiness: JSONArray, notExistsUserList: List<String>, notExistsStaffTypes: List<String>, endPoint: String, syncDate: String, tab: String)
//   fun addCustomGroup(realm: Realm, customGroupContactsClassList: List<CustomGroupContactsClass>)
//   fun callUserProfile(context: Context, userIds: String, tag: String, syncDate: String, businessId: String, insInfo: String, shareRecords: String)
//   fun callStaffTypes(context: Context, staffTypeIds: String, tag: String)
//   fun getUserModelFromIdAsync(realm: Realm, user_id: Long?): UserModel?
open class AddressBookProcess : INetworkCallBack {

    private var isBusinessSynced = false
    private var isFirstSynced = false
    private var isGroup = false
    private var isOther = false
    private var isPatient = false
    private var TAG = AddressBookProcess::class.simpleName
    private var common = Common.self
    private var isOtherUserProfileSynced = true

    fun parseAddressBook(
        realm: Realm,
        context: Context,
        obj: Any,
        tab: String?
    ): Boolean {
        try {
            // A response that is not a JSONObject throws here. The catch below turns that into a
            // false return, the same as a failed status.
            val jresponse = obj as JSONObject
            if (jresponse.optInt("status") != Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS
                || !jresponse.has("data") || tab == null
            ) {
                return false
            }
            // The return value tells the caller whether to refresh. It is true only when this
            // response delivered rows or queued a follow-up profile or staff type request.
            var mGoRefresh = false
            val jdata = jresponse.getJSONObject("data")
            /* getting business id's for which user data needs to be saved */
            var notExistsUserList: MutableList<String> = ArrayList()
            var notExistsStaffTypesList: MutableList<String> = ArrayList()
            var otherUserList: MutableList<String> = ArrayList()
            if (tab == AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt || tab == AddressBookUtility.TAB_PROVIDER.OFFICE.requestOpt) {
                val jData = jdata.getJSONObject(tab)
                // The sync date key is "<tab>-<addressBook url>". The same format is rebuilt
                // below, so the save and the lookup hit the same record.
                val tabOrgOff = "$tab-${Constants.URL.addressBook}"
                val endPoint = jresponse.optString("sync_date")
                val jArrayBusiness = jData.getJSONArray("business")
                parseBusinessResponse(
                    realm, jArrayBusiness, notExistsUserList, notExistsStaffTypesList,
                    tabOrgOff, endPoint, tab
                )

                if (tab == AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt) {
                    // Only the organizations tab marks business data as synced. The office tab
                    // does not.
                    isBusinessSynced = true
                }
                if (jData.getJSONArray("business").length() > 0) {
                    mGoRefresh = true
                }
            } else if (tab == AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt
                || tab == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt
                || tab == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt
                || tab == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt
            ) {
                var patientList: List<String>? = null
                var otherList: List<String>? = null
                if (tab == AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt
                    || tab == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt
                ) {
                    if (tab == AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt) {
                        val data = jdata.getString("patient")
                        patientList = data.split(",")
                    }
                    if (tab == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt) {
                        val data = jdata.getString("provider")
                        patientList = data.split(",")
                    }

                    // Ids listed under "patient" or "provider" are saved as address book users
                    // before their profiles are requested.
                    insertAddressbookUser(realm, patientList, 0)
                    isPatient = true
                } else if (tab == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt
                    || tab == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt
                ) {
                    val data = jdata.getString("other")
                    otherList = data.split(",")

                    insertAddressbookUser(realm, otherList, 1)
                    isOther = true
                }

                /* user ids whose profiles still have to be fetched */
                val userIds = jdata.optString(tab).trim()
                if (common.getStringValue(userIds).length > 0 && tab == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt
                    || tab == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt
                ) {
                    if (!common.isStringEmpty(userIds)) {
                        // dropLastWhile removes trailing empty pieces, so "5,7," becomes [5, 7].
                        // Empty pieces in the middle are kept.
                        otherUserList.addAll(Arrays.asList(*userIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
                    }
                } else if (!common.isStringEmpty(userIds)) {
                    notExistsUserList.addAll(Arrays.asList(*userIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
                }

            } else if (tab == AddressBookUtility.TAB_PROVIDER.GROUPS.requestOpt
                || tab == AddressBookUtility.TAB_PATIENT.GROUPS.requestOpt
            ) {

                val data = jdata.getJSONArray(tab)

                val type = object : TypeToken<List<CustomGroupContactsClass>>() {}.type
                val customGroupContactsClassList: List<CustomGroupContactsClass> = Gson().fromJson(data.toString(), type)
                addCustomGroup(realm, customGroupContactsClassList)
                // An empty group list still saves the sync date but does not request a refresh.
                mGoRefresh = customGroupContactsClassList.size > 0

                /*getting sync date*/
                val syncDate = jresponse.optString("sync_date")


                AzLog.logD(TAG, "-tab--$tab--syncDate--$syncDate")
                isGroup = true

                /*set sync date*/
                SyncUtility.self.setSyncDateAsync(
                    realm,
                    "$tab-${Constants.URL.addressBook}",
                    Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                    syncDate
                )

            }

            /* call staff types */
            val syncDate = jresponse.optString("sync_date")
            val endPoint = "$tab-${Constants.URL.addressBook}"

            // This reads the stored date before this response's sync date is saved below. The
            // profile requests are therefore sent with the previous sync point.
            val dateToSend = SyncUtility.self.getSyncDate(
                realm, endPoint
            )
            // Staff type and profile requests are only queued while isFirstSynced is false.
            if (!isFirstSynced) {
                if (notExistsStaffTypesList.isNotEmpty()) {
                    val staffTypes = common.convertListToCommaSeparatedString(notExistsStaffTypesList)
                    // The tag packs syncDate, the queue tag and the tab separated by "|". For
                    // example, "D|<STAFF_TYPES_AB>|office" lets the callback know which tab and
                    // sync date the result belongs to.
                    callStaffTypes(context, staffTypes, syncDate + "|" + Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB + "|" + tab)
                    mGoRefresh = true
                }
                if (notExistsUserList.size > 0 && !isFirstSynced) {
                    val userProfiles = common.convertListToCommaSeparatedString(notExistsUserList)
                    callUserProfile(context,
                        userProfiles,
                        syncDate + "|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB + "|" + tab,
                        dateToSend,
                        ApplicationClass.self.businessId.toString(),
                        "",
                        "")
                    mGoRefresh = true
                }
                if (otherUserList.size > 0) {
                    val userProfiles = common.convertListToCommaSeparatedString(otherUserList)
                    val bId = ApplicationClass.self.businessId
                    isOtherUserProfileSynced = true
                    callUserProfile(context,
                        userProfiles,
                        syncDate + "|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS + "|" + tab,
                        dateToSend,
                        bId.toString(),
                        "",
                        "")
                    mGoRefresh = true
                }

                if (notExistsUserList.isEmpty() && notExistsStaffTypesList.isEmpty() && !mGoRefresh) {
                    mGoRefresh = false
                }
            }

            // Organizations and office tabs are skipped here because their endpoint and sync date
            // were already handed to parseBusinessResponse. Every other tab stores the response's
            // sync_date under its own key.
            if (!((tab == AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt) || (tab == AddressBookUtility.TAB_PATIENT.ORGANIZATIONS.requestOpt) || (tab == AddressBookUtility.TAB_PROVIDER.OFFICE.requestOpt))) {
                /*set sync date*/
                SyncUtility.self.setSyncDateAsync(
                    realm,
                    "$tab-${Constants.URL.addressBook}",
                    Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                    jresponse.optString("sync_date")
                    )

            }
            return mGoRefresh
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return false
    }
    fun insertAddressbookUser(realm: Realm, userList: List<String>?, isOther: Int) {

        if ((userList?.size ?: 0) > 0) {
            for (id in userList!!) {

                // Splitting yields empty strings for "" or "3,,4". These are skipped so toLong
                // does not throw on them.
                if (!id.equals("", true)) {
                    var userModel: UserModel? =
                        getUserModelFromIdAsync(realm, id.toLong())
                    val userModelOrg = UserModel()
                    userModelOrg.user_id = id.toLong()
                    // An existing user is updated in place, so its stored fields survive. Only an
                    // unknown id gets a fresh model holding just user_id.
                    if (userModel == null) {
                        userModel = userModelOrg
                    }
                    userModel.set_addressbook(1)
                    // The flag is 0 for the patient or provider list and 1 for the others list, as
                    // passed in by parseAddressBook.
                    userModel.set_other(isOther)
                    ModelProvider.get().saveAnyModelAsync(
                            realm, Constants.DATABASE_TAG.DB_SAVE_ADDRESSBOOK_USER,
                            UserModel::class.java, userModel, null
                    )
                }
            }
        }
    }

}
