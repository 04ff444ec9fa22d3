package com.pririnia.main.addressbook

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.interfaces.ISyncListener
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

class AddressBookProcess : INetworkCallBack {

    private var TAG = AddressBookProcess::class.java.simpleName
    private var mContext: Context? = null
    private var common = Common.self

    private var isUserProfileSynced = true
    private var isOtherUserProfileSynced = true
    private var isStaffSynced = true

    private var isSyncDone = true
    private var isGroup = false
    private var isOther = false
    private var isPatient = false
    private var isBusinessSynced = false
    private var isUserAPiCallCount = 0
    private var isStaffTypeApiCall = 0
    private var isFirstSynced = false
    private var iSyncListener: ISyncListener? = null




    fun getUserModelFromIdAsync(realm: Realm?, user_id: Long?): UserModel? {
        AzLog.logD(TAG, "==getUserModelFromIdAsync==")
        // A null, zero or negative id returns null without querying. When no realm is passed, the
        // shared instance from RealmManager is used.
        if ((user_id ?: 0L) > 0L) {
            val backgroundRealm = realm ?: getRealmInstance()
            val userModelRealmQuery = backgroundRealm.where(UserModel::class.java)
            userModelRealmQuery.equalTo("user_id", user_id)
            return ModelProvider.get().getSingleModel(userModelRealmQuery) as UserModel?
        }
        return null
    }

    fun deleteUserManual(realm: Realm? = null, userIds: String) {
        AzLog.logD(TAG, " deleteUserManual - userIds $userIds")
        val backgroundRealm = realm ?: getRealmInstance()
        val userModelRealmQuery =
            backgroundRealm.where(UserModel::class.java).`in`("user_id", userIds.split(",").map {
                it.toIntOrNull()
            }.toTypedArray())
        val list = ModelProvider.get().getAnyList(userModelRealmQuery)
        list?.deleteAllFromRealm()
    }

    fun getUserModelFromIdAsyncCopy(realm: Realm?, user_id: Long?): UserModel? {
        AzLog.logD(TAG, "==getUserModelFromIdAsyncCopy==")
        if ((user_id ?: 0L) > 0L) {
            val backgroundRealm = realm ?: getRealmInstance()
            val userModelRealmQuery = backgroundRealm.where(UserModel::class.java)
            userModelRealmQuery.equalTo("user_id", user_id)
            // Unlike getUserModelFromIdAsync, this goes through getSingleModelCopy with the realm
            // it queried.
            return ModelProvider.get().getSingleModelCopy(backgroundRealm, userModelRealmQuery) as UserModel?
        }
        return null
    }

    fun getChildUserModelFromIdAsync(realm: Realm?, user_id: Long?, parent_user_id: Long?): UserModel? {
        AzLog.logD(TAG, "==getChildUserModelFromIdAsync==")
        // Both ids must be positive, and the match requires the user and the parent to agree.
        if ((user_id ?: 0L) > 0L && (parent_user_id ?: 0L) > 0L) {
            val backgroundRealm = realm ?: getRealmInstance()
            val userModelRealmQuery = backgroundRealm.where(UserModel::class.java)
            userModelRealmQuery.equalTo("user_id", user_id)
            userModelRealmQuery.equalTo("parent_id", parent_user_id)
            return ModelProvider.get().getSingleModel(userModelRealmQuery) as UserModel?
        }
        return null
    }

    fun getUserByPririniaHandleOrEmail(pririnia_handle: String): UserModel? {
        AzLog.logD(TAG, "==getUserModelFromHandle==")
        if (common.isStringEmpty(pririnia_handle))
            return null
        val backgroundRealm = getRealmInstance()
        val userModelRealmQuery = backgroundRealm.where(UserModel::class.java)
        // The single argument is matched case-insensitively against either the handle or the
        // email.
        userModelRealmQuery.equalTo("pririnia_handle", pririnia_handle, Case.INSENSITIVE).or().equalTo("email", pririnia_handle, Case.INSENSITIVE)
        return ModelProvider.get().getSingleModel(userModelRealmQuery) as UserModel?
    }

    fun getProviderGroupModelFromId(realm: Realm?, prviderGroupId: Long?): ProviderGroupModel? {
        AzLog.logD(TAG, "==getProviderGroupModelFromId==")

        if ((prviderGroupId ?: 0L) > 0L) {
            val backgroundRealm = realm ?: getRealmInstance()
            val modelRealmQuery = backgroundRealm.where(ProviderGroupModel::class.java)
            modelRealmQuery.equalTo("id", prviderGroupId)
            return ModelProvider.get().getSingleModel(modelRealmQuery) as ProviderGroupModel?
        }
        return null
    }

    fun getOfficeTabLocations(realm: Realm?, businessId: Long?): List<ProviderGroupModel> {
        val backgroundRealm = realm ?: getRealmInstance()
        AzLog.logD(TAG, "==getOfficeTabLocations==")
        val modelRealmQuery = backgroundRealm.where(ProviderGroupModel::class.java)
        // The business filter applies only for a positive id. Otherwise groups from every business
        // are considered.
        if ((businessId ?: 0L) > 0L) {
            modelRealmQuery.equalTo("business_id", businessId)
        }

        // Staff users are matched through the group's staffList and every other user type through
        // providerList, using the current USER_ID.
        if (Constants.USER_TYPE == Constants.USER.STAFF)
            modelRealmQuery.equalTo("staffList.user_id", Constants.USER_ID?.toLong())
        else
            modelRealmQuery.equalTo("providerList.user_id", Constants.USER_ID?.toLong())
        val groupModelList = ModelProvider.get().getAnyList(modelRealmQuery)
        val list: ArrayList<ProviderGroupModel> = arrayListOf()
        if (groupModelList != null)
            // copyFromRealm detaches the results so the list can outlive the realm it came from.
            list.addAll(backgroundRealm.copyFromRealm(groupModelList))
        return list
    }

    fun syncedCheckAndNotify(realm: Realm?) {
        val backgroundRealm = realm ?: getRealmInstance()
        AzLog.logD(TAG, "isPatient == $isPatient && isOther == $isOther && " +
                "isgroup == $isGroup==syncedCheckAndNotify===isBusinessSynced==$isBusinessSynced == " +
                "isOtherUserProfileSynced == $isOtherUserProfileSynced == " +
                "isStaffSynced == $isStaffSynced == " +
                "isUserProfileSynced==$isUserProfileSynced== $isUserAPiCallCount ==$isStaffTypeApiCall == 0")

        // Notification waits until every sync flag is true and both API call counters have dropped
        // to zero or below.
        if (isPatient && isOther && isGroup && isBusinessSynced && isOtherUserProfileSynced && isStaffSynced && isUserAPiCallCount <= 0 && isStaffTypeApiCall <= 0) {
            // The first complete sync runs fillAllUsersDetails once and returns without notifying.
            // Clearing isSyncDone keeps a later pass from repeating it, and that later pass clears
            // isFirstSynced and calls syncDone.
            if (isFirstSynced && isSyncDone) {
                isSyncDone = false
                fillAllUsersDetails(backgroundRealm)
                return
            }
            isFirstSynced = false
            iSyncListener?.syncDone()
        }
    }



    fun getUserHasQuickReferralPrivilege(type: String, userIds: String, searchText: String, columnName: String): ArrayList<Any> {
        val dataList = arrayListOf<Any>()
        getUserHasQuickReferralPrivilegeData(type, userIds, searchText, columnName)?.let {
            dataList.addAll(it)
        }
        AzLog.logD("=getUserHasQuickReferralPrivilege=", "=listPrivilegeProvider=${dataList.size}")
        return dataList
    }

    /**
     * Synchronized so concurrent calls on this instance run one at a time, since each builds its
     * own Monarchy and observer.
     */
    @Synchronized
    fun getUserHasQuickReferralPrivilegeData(type: String?, userIds: String?, searchText: String, columnName: String): List<Any>? {
        var list: MutableList<Any>? = mutableListOf()
        var userTypeIdList: List<Int>? = null
        // Leading and trailing commas or spaces are trimmed, and runs of commas with spaces
        // collapse to a single comma. For example " 1, 2,,3 ," becomes "1,2,3".
        var input = userIds?.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")?.replace("(\\,\\s*)+".toRegex(), ",")
        input = type?.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")?.replace("(\\,\\s*)+".toRegex(), ",")
        // Every remaining entry goes through parseInt, so an empty or non-numeric entry throws
        // NumberFormatException.
        userTypeIdList = input?.split(",")?.map { Integer.parseInt(it) }
        var queryInfo =""
        var searchText2 = searchText
        if (searchText2.contains("'")) {
            searchText2 = searchText2.replace("'", "''")
        }
        var monarchy: Monarchy? = Monarchy.Builder().build()
        var stringMonarchyLiveData: LiveData<Monarchy.ManagedChangeSet>? = null
        var observer: Observer<Monarchy.ManagedChangeSet>? = null
        // The observer detaches itself after the first result has been delivered
        observer = Observer {monarchySet ->
            if (stringMonarchyLiveData != null) {
                stringMonarchyLiveData!!.removeObserver(observer!!)
            }
            list = monarchySet.realmResults?.toMutableList()
            AzLog.logD("AddressBookDbHelper", "getUserHasQuickReferralPrivilegeData-query: $queryInfo")
        }
        stringMonarchyLiveData = monarchy!!.findAllManagedWithChangesSync { realmBack ->
            val query: RealmQuery<UserModel> = realmBack.where(UserModel::class.java)
            query.equalTo("status", 1)
            // An empty search text adds no name filter, so every active user of the listed types
            // matches.
            if (searchText2 != ""){
                query.beginGroup()
                query.beginsWith("prefix", searchText2, Case.INSENSITIVE).or()
                    .beginsWith("first_name", searchText2, Case.INSENSITIVE).or()
                    .beginsWith("last_name", searchText2, Case.INSENSITIVE).or()
                    .beginsWith("email", searchText2, Case.INSENSITIVE).or()
                    .beginsWith("pririnia_handle", searchText2, Case.INSENSITIVE)
                query.endGroup()
            }
            query.`in`("user_type_id", userTypeIdList?.toTypedArray())
            // A non-empty columnName is used as a field name that must equal 1.
            if (!common.isStringEmpty(columnName)){
                query.equalTo(columnName, 1)
            }
            // Results are ordered by user type first, then by prefix, first name, last name, email
            // and handle.
            query.sort(arrayOf("user_type_id", "prefix", "first_name", "last_name", "email", "pririnia_handle"),
                arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING)
            )
        }
        if (stringMonarchyLiveData != null && observer != null) {
            stringMonarchyLiveData.observeForever(observer)
        }
        AzLog.logD("AddressBookDbHelper", "getUserHasQuickReferralPrivilegeData-query: $queryInfo")

        // The list returned is the observer's result only if the observer ran before this point.
        // Otherwise the initial empty list is returned.
        return list
    }

    fun getContactSupportBusinessCopy(realm: Realm?):ArrayList<BusinessModel>? {
        val backgroundRealm = realm ?: getRealmInstance()
        val contactSupportQuery = backgroundRealm.where(StaffTypeUserData::class.java)
        contactSupportQuery.equalTo("title", "Customer Support", Case.INSENSITIVE)
        contactSupportQuery.isNotNull("pririnia_handle")
        contactSupportQuery.isNotEmpty("pririnia_handle")
        // Distinct on business_id keeps one support row per business.
        contactSupportQuery.distinct("business_id")
        val list = ModelProvider.get().getAnyList(contactSupportQuery)
        if ((list?.size ?: 0) > 0){
            val businessIds = arrayListOf<Long>()
            list!!.forEach {
                // A row without a business id contributes 0.
                businessIds.add((it as StaffTypeUserData?)?.business_id ?: 0L)
            }
            val businessQuery = backgroundRealm.where(BusinessModel::class.java)
            businessQuery.`in`("business_id", businessIds.toTypedArray())
            businessQuery.sort("business_name")
            val businessList = ModelProvider.get().getAnyList(businessQuery)
            val dataList: ArrayList<BusinessModel> = arrayListOf()
            if (businessList != null) {
                dataList.addAll(backgroundRealm.copyFromRealm(businessList))
                return dataList
            }
        }
        // Null is returned both when no support staff exist and when the business query yields no
        // list.
        return null
    }

    fun getContactSupportStaffTypeUserDataFromBusinessId(realm: Realm?, businessId: Long): StaffTypeUserData? {
        val backgroundRealm = realm ?: getRealmInstance()
        val contactSupportQuery = backgroundRealm.where(StaffTypeUserData::class.java)
        contactSupportQuery.equalTo("business_id", businessId)
        // At most one support entry is returned per business, and only one with a non-empty
        // handle.
        contactSupportQuery.equalTo("title", "Customer Support", Case.INSENSITIVE)
        contactSupportQuery.isNotNull("pririnia_handle")
        contactSupportQuery.isNotEmpty("pririnia_handle")
        return ModelProvider.get().getSingleModel(contactSupportQuery) as StaffTypeUserData?
    }


    fun getRealmInstance(): Realm {
        return RealmManager.getSelf().realmInstance
    }


    companion object {
        internal var mSelf: AddressBookProcess? = null

        /**
         * This creates the shared instance on first use and reuses it afterwards.
         */
        fun getSelf(): AddressBookProcess {
            if (mSelf == null)
                mSelf = AddressBookProcess()
            return mSelf ?: AddressBookProcess()
        }

        /**
         * This always replaces the shared instance, so any sync flags and counters held by the
         * previous one are discarded.
         */
        fun getSelf(mContext: Context): AddressBookProcess {
            mSelf = AddressBookProcess()
            mSelf?.setContext(mContext)
            return mSelf ?: AddressBookProcess()
        }
    }
}
