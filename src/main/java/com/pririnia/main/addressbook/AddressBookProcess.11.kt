package com.pririnia.main.addressbook

import com.pririnia.ApplicationClass
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

/**
 * Query helpers over the local Realm store. A method given a null realm falls back to
 * getRealmInstance(); list methods return an empty list rather than null when nothing matches.
 */
class AddressBookProcess : INetworkCallBack {

    private val TAG: String = AddressBookProcess::class.java.simpleName
    private val common: Common = Common.self

    @Synchronized
    fun searchProviderBusinessGroups(realm: Realm?, searchText: String): ArrayList<ProviderGroupModel> {
        val realm1 = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<ProviderGroupModel>()
        try {
            val realmQuery = realm1.where(ProviderGroupModel::class.java)

            // Add conditions for case-insensitive search
            realmQuery.beginsWith("name", searchText, Case.INSENSITIVE)
            // No group is needed while the OR is the only combination. Any further filter must
            // wrap these two in beginGroup()/endGroup(), as getAllMyBusinessGroupList does, or
            // Realm's AND will bind only to the handle test.
            realmQuery.or()
            realmQuery.beginsWith("pririnia_handle", searchText, Case.INSENSITIVE)
            // Sort the results by name in ascending order
            realmQuery.sort("name", Sort.ASCENDING)

            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-provider-group==not found=")
            }

            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getBussinessgroups(realm: Realm?, userId:Long): ArrayList<ProviderGroupModel> {
        val realm1 = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<ProviderGroupModel>()
        try {
            val realmQuery = realm1.where(ProviderGroupModel::class.java)

            // Groups where the user is a provider or a staff member
            realmQuery.equalTo("providerList.user_id", userId)
            // Matches groups where the user is a provider or a staff member, across every
            // business.
            realmQuery.or()
            realmQuery.equalTo("staffList.user_id", userId)

            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-provider-group==not found=")
            }

            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }


    @Synchronized
    fun getStaffType(realm: Realm?,searchText: String): ArrayList<StaffTypeUserData> {
        val realm1 = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<StaffTypeUserData>()

        try {
            val realmQuery = realm1.where(StaffTypeUserData::class.java)
            // Add conditions for case-insensitive search
            realmQuery.beginsWith("title", searchText, Case.INSENSITIVE)
            realmQuery.or()
            realmQuery.beginsWith("pririnia_handle", searchText, Case.INSENSITIVE)
            // Sort the results by title in ascending order
            realmQuery.sort("title", Sort.ASCENDING)

            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-provider-stafftype-group==not found=")
            }

            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getAllMyBusinessGroupList(realm: Realm?, userIds: String, searchText: String): ArrayList<Any> {
        val realm1 = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<Any>()
        try {
            val businessid = ApplicationClass.self.businessId

            val realmQuery = realm1.where(ProviderGroupModel::class.java);

            // The group keeps the OR to the two text tests. Without it AND binds tighter, giving
            // "name matches OR (handle matches AND business AND member)", so a name match from
            // another business would pass.
            realmQuery.beginGroup();
            realmQuery.beginsWith("name", searchText, Case.INSENSITIVE)
            realmQuery.or()
            realmQuery.beginsWith("pririnia_handle", searchText, Case.INSENSITIVE)
            realmQuery.endGroup();
            // Only groups with a non-null, non-empty handle are returned.
            realmQuery.isNotNull("pririnia_handle");
            realmQuery.isNotEmpty("pririnia_handle");
            realmQuery.equalTo("business_id", businessid);
            // and() is already the default between conditions. The group that follows keeps the
            // provider/staff OR from absorbing the business_id filter.
            realmQuery.and()
            realmQuery.beginGroup();
            // A non-numeric USER_ID throws here. The catch below turns that into an empty list.
            realmQuery.equalTo("staffList.user_id", Constants.USER_ID?.toLong());
            realmQuery.or();
            realmQuery.equalTo("providerList.user_id", Constants.USER_ID?.toLong());
            realmQuery.endGroup();
            realmQuery.sort("name", Sort.ASCENDING)
            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-provider-group==not found=")
            }
            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }


    @Synchronized
    fun getAllMyBusinessStaffTypes(realm: Realm?, userIds: String, searchText: String): ArrayList<Any> {
        val realm1 = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<Any>()
        try {
            val businessid = ApplicationClass.self.businessId

            val realmQuery = realm1.where(StaffTypeUserData::class.java);

            // Same grouping as the group search: the OR covers only title and handle, and the
            // business filter applies to both.
            realmQuery.beginGroup();
            realmQuery.beginsWith("title", searchText, Case.INSENSITIVE)
            realmQuery.or()
            realmQuery.beginsWith("pririnia_handle", searchText, Case.INSENSITIVE)
            realmQuery.endGroup();
            realmQuery.isNotNull("pririnia_handle");
            realmQuery.isNotEmpty("pririnia_handle");
            realmQuery.equalTo("business_id", businessid);
            realmQuery.sort("title", Sort.ASCENDING)
            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-stafftype-group==not found=")
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return listCustomGroupContacts
    }


    @Synchronized
    fun getAllMyBusinessLocations(realm: Realm?, userIds: String): ArrayList<Any> {
        val listCustomGroupContacts = ArrayList<Any>()
        val realm1 = realm ?: getRealmInstance()
        var filterId: ArrayList<Long?>? = null

        // Blank entries are skipped. A non-numeric entry throws NumberFormatException, and this
        // method has no try block, so it reaches the caller.
        if (userIds.isNotEmpty()) {
            var selectedIds = common.convertCommaSeparatedStringToList(userIds)
            filterId = ArrayList()

            for (selectedId in selectedIds) {
                if (!common.isStringEmpty(selectedId)) {
                    filterId.add(selectedId.toLong())
                }
            }
        }

        val realmQuery = realm1.where(ProviderGroupModel::class.java)

        realmQuery.equalTo("business_id", ApplicationClass.self.businessId)

        // Without this group a staff member of a physical location in another business would
        // match. "A AND B OR C AND D" reads as "(A AND B) OR (C AND D)".
        realmQuery.beginGroup();
        realmQuery.equalTo("providerList.user_id", Constants.USER_ID?.toLong())
        realmQuery.or()
        realmQuery.equalTo("staffList.user_id", Constants.USER_ID?.toLong())
        realmQuery.endGroup();

        // The location flag is stored as the string "1", not a boolean or number.
        realmQuery.equalTo("is_physical_location", "1")

        val realmResults = ModelProvider.get().getAnyList(realmQuery)

        if (realmResults != null && realmResults.size > 0) {
            val list = ModelProvider.get().mRealmModule.realmResultToList(realmResults)
            if (list != null) {
                listCustomGroupContacts.addAll(list)
            }

        }

        return listCustomGroupContacts
    }



    @Synchronized
    fun getAllMyPharmacyBusinessLocations(realm: Realm?): ArrayList<ProviderGroupModel> {
        val listCustomGroupContacts = ArrayList<ProviderGroupModel>()
        val realm1 = realm ?: getRealmInstance()
        val realmQuery = realm1.where(ProviderGroupModel::class.java)

        realmQuery.equalTo("business_id", ApplicationClass.self.businessId)

        realmQuery.beginGroup();
        realmQuery.equalTo("providerList.user_id", Constants.USER_ID?.toLong())
        realmQuery.or()
        realmQuery.equalTo("staffList.user_id", Constants.USER_ID?.toLong())
        realmQuery.endGroup();
        // Same membership grouping as above; only pharmacy locations are kept, sorted by name
        // ascending.
        realmQuery.equalTo("is_pharmacy_location", "1")
        realmQuery.sort("name");
        val realmResults = ModelProvider.get().getAnyList(realmQuery)

        if (realmResults != null && realmResults.size > 0) {
            val list: List<ProviderGroupModel>? = ModelProvider.get().mRealmModule.realmResultToList(realmResults)
            if (list != null) {
                listCustomGroupContacts.addAll(list)
            }
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getProviderInfoBasedOnBusiness(realm: Realm?, businessId: Long): ArrayList<Any> {
        val realm1 = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<Any>()
        try {

            val realmQuery = realm1.where(BusinessModel::class.java);
            realmQuery.equalTo("business_id", businessId);
            val realmResults = ModelProvider.get().getAnyList(realmQuery)
            // A provider listed under several matching businesses is added once. The contains()
            // check relies on the model's equals and scans the list for every entry.
            realmResults?.let {
                for (result in it) {
                    val businessModel = result as BusinessModel
                    result.providerList?.size?.let { it1 ->
                        if (businessModel.providerList != null && it1 > 0) {
                            for (f in businessModel.providerList!!) {
                                if (!listCustomGroupContacts.contains(f))
                                    listCustomGroupContacts.add(f)
                            }
                        }
                    }
                }
            }
            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }


    @Synchronized
    fun getProviderInfoBasedOnBusinessGroupId(realm: Realm?, userId: Long, businessId: String, groupIds: String): ArrayList<Any> {
        val realm1 = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<Any>()
        try {

            var filterId: ArrayList<Long>? = null;
            if (groupIds.length > 0) {
                var selectedIds = common.convertCommaSeparatedStringToList(groupIds)
                filterId = ArrayList();

                for (selectedId in selectedIds) {
                    if (!common.isStringEmpty(selectedId)) {
                        filterId.add(selectedId.toLong())
                    }

                }

            }


            val realmQuery = realm1.where(ProviderGroupModel::class.java)
            // When groupIds is empty, filterId stays null and is passed as is. Any exception from
            // here on is logged by the catch and the list comes back empty.
            realmQuery.`in`("id", filterId?.toTypedArray())

            val realmResults = ModelProvider.get().getAnyList(realmQuery)
            // If the conversion returns null, the !! throws and the catch returns an empty list.
            val realmResults2 = ModelProvider.get().mRealmModule.realmResultToList(realmResults)!! as List<ProviderGroupModel>
            for (result in realmResults2) {
                val groupModel = result
                result.providerList?.size?.let { it1 ->
                    if (groupModel.providerList != null && it1 > 0) {
                        for (f in groupModel.providerList!!) {
                            // Providers shared by several groups are added only once.
                            if (!listCustomGroupContacts.contains(f))
                                listCustomGroupContacts.add(f)
                        }
                    }
                }
            }

            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }


    @Synchronized
    fun getAppointmentUsersInfo(realm: Realm?, userTypeIds: String, searchText: String): ArrayList<Any> {
        // Passes the logged-in user's id, taken from Constants.USER_ID, as the user id argument.
        return getOtherContactInfo(realm, userTypeIds, Constants.USER_ID.toString(), searchText, false)
    }

    /**
     * Exact, case-sensitive handle match combined with the user type. Unlike the search below,
     * there is no email fallback.
     */
    fun getUserDatafromHandle(realm: Realm?, name: String, userTypeId:Int): UserModel?
    {
        AzLog.logD(TAG, "==getUserModelFromId==")
        val realm1 = realm ?: getRealmInstance()
        val realmQuery = realm1.where(UserModel::class.java)
        realmQuery.equalTo("pririnia_handle", name)
        realmQuery.equalTo("user_type_id", userTypeId)
        return ModelProvider.get().getSingleModel(realmQuery) as UserModel?
    }

    /**
     * True only when a user row has this id and its parent_id equals loginUserId. realm must not
     * be null here.
     */
    fun isChildUser(realm:Realm, childUserId: Long, loginUserId: Long) : Boolean{
        val realmQuery = realm.where(UserModel::class.java)
        realmQuery.equalTo("user_id", childUserId)
        realmQuery.equalTo("parent_id", loginUserId)
        return ( ModelProvider.get().getSingleModel(realmQuery) as UserModel?) !=null
    }

    fun getUserInfoByPririniaNameOrEmail(realm: Realm?, searchText: String, userTypeId : Int): UserModel? {
        AzLog.logD(TAG, "==getUserInfoByPririniaNameOrEmail==")
        val realm1 = realm ?: getRealmInstance()
        val realmQuery = realm1.where(UserModel::class.java)

        realmQuery.beginGroup()
        // Handle or email, case-insensitive, grouped so the optional type filter applies to both
        // alternatives.
        realmQuery.equalTo("pririnia_handle", searchText, Case.INSENSITIVE).or().equalTo("email", searchText, Case.INSENSITIVE)
        realmQuery.endGroup()
        // Any negative userTypeId means "any type" and skips the filter.
        if (userTypeId > -1) {
            AzLog.logD(TAG, "==userTypeId=" + userTypeId)
            realmQuery.and()
            realmQuery.equalTo("user_type_id", userTypeId)
        }
        // When several users share the handle or email, the sort decides which one comes first.
        realmQuery.sort("first_name", Sort.ASCENDING)

        //Fetching user info
        return ModelProvider.get().getSingleModelCopy(realm1, realmQuery) as UserModel?
    }

    fun getUserDetailsFoundFromString(userId: Long, commaSepString: String): Int {
        AzLog.logD(
            TAG,
            "getUserDetailsFoundFromString-commaSepString==" + commaSepString
        )
        val selectedIds = common.convertCommaSeparatedStringToList(commaSepString)
        val filterIds = ArrayList<String>()

        for (selectedId in selectedIds) {
            if (!common.isStringEmpty(selectedId)) {
                filterIds.add(selectedId)
            }
        }
        val realm1 = getRealmInstance()
        var realmQuery: RealmQuery<UserModel>? = null
        if (realm1 != null) {
            realmQuery = realm1.where(UserModel::class.java)
        }

        realmQuery = realm1.where(UserModel::class.java)
        // Realm's in() takes an array, so the filtered list is copied into one.
        val strings = arrayOfNulls<String>(filterIds.size)
        filterIds.toArray(strings)

        realmQuery.equalTo("user_id", userId);
        realmQuery.beginGroup();
        realmQuery.`in`("mobile", strings)
        realmQuery.or()
        realmQuery.`in`("email", strings)
        realmQuery.or()
        realmQuery.`in`("pririnia_handle", strings)
        realmQuery.endGroup();
        // Queries directly with findAll() and returns only the count.
        var realmResults = realmQuery.findAll()
        return realmResults.size
    }

    fun getListUserModelFromIdsAsyncCopy(realm: Realm?, listUserIds: ArrayList<Long>?): ArrayList<UserModel>?
    {
        AzLog.logD(TAG, "==getUserModelFromIdAsyncCopy==")

        // A null or empty id list returns null, not an empty list, so callers must handle null.
        if (listUserIds != null && listUserIds.size > 0) {
            val realm1 = realm ?: getRealmInstance()
            val realmQuery = realm1.where(UserModel::class.java)
            realmQuery.`in`("user_id", listUserIds.toTypedArray())
            val realmResult = ModelProvider.get().getAnyList(realmQuery)
            val listUser = ArrayList<UserModel>()
            if (realmResult != null) {
                // copyFromRealm returns unmanaged copies, so the users can still be read after
                // this Realm closes.
                listUser.addAll(realm1.copyFromRealm(realmResult))
            }
            return listUser
        }else
            return null
    }

    fun getStaffTypeUserDataFromIdAsync(realm: Realm?, staff_type_id: Long?): StaffTypeUserData? {
        AzLog.logD(TAG, "==getStaffTypeUserDataFromId==")
        // A null, zero or negative id returns null without querying.
        val staff_type_id1 = staff_type_id ?: 0L
        return if (staff_type_id1 <= 0) {
            null
        } else {
            val realm1 = realm ?: getRealmInstance()
            val realmQuery = realm1.where(StaffTypeUserData::class.java)
            realmQuery.equalTo("staff_type_id", staff_type_id)
            ModelProvider.get().getSingleModel(realmQuery) as StaffTypeUserData?
        }
    }

}
