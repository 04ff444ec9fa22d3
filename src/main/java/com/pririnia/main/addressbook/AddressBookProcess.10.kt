package com.pririnia.main.addressbook

import androidx.lifecycle.Observer
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Case
import io.realm.Sort

open class AddressBookProcess:INetworkCallBack{
    private var TAG = AddressBookProcess::class.simpleName
    private var common = Common.self

    fun getAllUserNGroupList(userIds: String, searchText: String):ArrayList<Any>{
        var userGroupAllList = ArrayList<Any>()

        var mapAb = getABUsersInfoAsPerUserType(Constants.USER.PROVIDER.value + "," +
                Constants.USER.PHARMACIST.value + "," +
                        Constants.USER.LABORATORY.value + "," +
                        Constants.USER.IMAGING_CENTRE.value + "," +
                        Constants.USER.STAFF.value + "," +
                        Constants.USER.PATIENT.value,
                userIds, searchText, true)
        // The combined list is ordered as follows: business-group users, custom groups, provider
        // business groups, staff types, patients, then temp users.
        if (mapAb.containsKey(Constants.USER.BUSINESS_GROUP)) {
            val list = mapAb[Constants.USER.BUSINESS_GROUP]
            if (list != null && list.isNotEmpty()) {
                userGroupAllList.addAll(list)
            }
        }
        userGroupAllList.addAll(getCustomGroup(searchText))
        // Patients are never shown provider business groups.
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            userGroupAllList.addAll(searchProviderBusinessGroups(getRealmInstance(), searchText))
        }
        userGroupAllList.addAll(getStaffType(getRealmInstance(), searchText))
        if (mapAb.containsKey(Constants.USER.PATIENT)) {
            val list = mapAb[Constants.USER.PATIENT]
            if (list != null && list.isNotEmpty()) {
                userGroupAllList.addAll(list)
            }
        }
        if (mapAb.containsKey(Constants.USER.TEMP)) {
            val list = mapAb[Constants.USER.TEMP]
            if (list != null && list.isNotEmpty()) {
                userGroupAllList.addAll(list)
            }
        }

        AzLog.logD("ALL_User","Test_DATA_user_size : "+userGroupAllList.size)
        return userGroupAllList
    }



    /*Get the List of User as per the User Type*/
    @Synchronized
    fun getABUsersInfoAsPerUserType(type: String, userIds: String, searchText: String, isParentOnly: Boolean): Map<Constants.USER, ArrayList<UserModel>> {
        AzLog.logD(TAG, "==getABUsersInfoAsPerUserType==")
        val mapUser = HashMap<Constants.USER, ArrayList<UserModel>>()

        try {

            // Strips leading and trailing commas or whitespace, then collapses each run of commas
            // into one. For example " ,12, ,34," becomes "12,34".
            val userIds = userIds.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "").replace("(\\,\\s*)+".toRegex(), ",")
            val userType = type.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "").replace("(\\,\\s*)+".toRegex(), ",")
            // Search text reshaped for matching against the date of birth
            var abSearchText: String? = searchText
            if (abSearchText?.contains("/") == true) {
                abSearchText = abSearchText?.replace("/".toRegex(), "-")
            }
            // A search of 6 to 9 characters is cut to its first 5, so "03/15/19" becomes "03-15".
            // A full 10-character date with a dash is converted from MMDDYY to YMD. Lengths 2 to 5
            // pass through unchanged. Anything else turns into an empty string, and the dob clause
            // is then skipped.
            abSearchText = if ((abSearchText?.length ?: 0) >= 6 && (abSearchText?.length ?: 0) <= 9) {
                abSearchText?.substring(0, 5)
            } else if (abSearchText != null && abSearchText.length == 10 && abSearchText.contains("-")) {
                common.changeDateFormat(abSearchText, Constants.DATE_FORMAT.DAY_DATE_MMDDYY,
                        Constants.DATE_FORMAT.DAY_DATE_YMD)
            } else if ((abSearchText?.length ?: 0) < 2 || (abSearchText?.length ?: 0) > 6) {
                ""
            } else {
                abSearchText
            }
            val userIdsLong: ArrayList<Long> = ArrayList()
            if (userIds != null) {
                // A non-numeric id makes toLong throw. The outer catch then returns whatever the
                // map holds, which here is nothing.
                for (userId in common.convertCommaSeparatedStringToList(userIds)) {
                    if (!common.isStringEmpty(userId)) {
                        userIdsLong.add(userId.toLong())
                    }
                }
            }
            val userTypeIdInt: ArrayList<Int> = ArrayList()
            if (userType != null) {
                for (userTypeId in common.convertCommaSeparatedStringToList(userType)) {
                    if (!common.isStringEmpty(userTypeId)) {
                        userTypeIdInt.add(userTypeId.toInt())
                    }
                }
            }
            var user: UserModel? = null

            var userObserver: Observer<Monarchy.ManagedChangeSet<UserModel>>?

            val monarchy_user = Monarchy.Builder().build()
            val userResulActualt = monarchy_user.findAllManagedWithChangesSync { realm ->
                val query = realm.where(UserModel::class.java)
                // The signed-in user never appears in the results. Only rows with status 1 are
                // included.
                query.notEqualTo("user_id", Constants.USER_ID?.toLong())
                query.equalTo("status", 1)
                query.and()
                val searchWord = searchText
                // Text with no space is matched as a prefix of each contact field. Note that
                // business_name is given the untrimmed search text.
                if (searchWord.isEmpty() || !searchWord.contains(" ")) {
                    query.beginGroup()
                    query.beginsWith("first_name", searchWord.trim(), Case.INSENSITIVE)
                            .or()
                            .beginsWith("pririnia_handle", searchWord.trim(), Case.INSENSITIVE)
                            .or()
                            .beginsWith("last_name", searchWord.trim(), Case.INSENSITIVE)
                            .or()
                            .beginsWith("email", searchWord.trim(), Case.INSENSITIVE)
                            .or()
                            .beginsWith("business_name", searchText, Case.INSENSITIVE)
                            .or()
                            .beginsWith("mobile", searchWord.trim(), Case.SENSITIVE)
                    if (!common.isStringEmpty(abSearchText)) {
                        AzLog.logD(TAG, "==dob=$abSearchText")
                        query.or()
                                .contains("dob", abSearchText?.trim(), Case.INSENSITIVE)
                    }
                    query.endGroup()
                } else {
                    // Only trailing empty pieces are dropped. "john " therefore gives one word and
                    // falls to the single-word branch, while " john" gives ["", "john"] and takes
                    // the two-word branch.
                    val searchWords = searchWord.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (searchWords.isNotEmpty()) {
                        AzLog.logD(TAG, "=searchWord---size=" + searchWords.size)
                        // With three or more words, the query tries a two-word first name or a
                        // two-word last name. Words past the third are ignored, except inside the
                        // business_name match.
                        if (searchWords.size >= 3) {
                            query.beginGroup()
                            query.beginsWith("first_name",
                                    searchWords[0].trim() + " " + searchWords[1].trim(), Case.INSENSITIVE)
                            query.or()
                            query.beginsWith("last_name", searchWords[1].trim() + " " + searchWords[2].trim(), Case.INSENSITIVE)

                            query.or()
                            query.beginsWith("business_name", searchText, Case.INSENSITIVE)
                            query.endGroup()
                            AzLog.logD(TAG, "=searchWord--FIRST_NAME== " + searchWords[0].trim() + "==LAST_NAME=" +
                                    searchWords[1].trim() + "==LAST_NAME=2=" + searchWords[2].trim())
                        } else if (searchWords.size >= 2) {
                            query.beginGroup()
                            // With two words, the first must start first_name and the second must
                            // start last_name.
                            query.beginsWith("first_name", searchWords[0].trim(), Case.INSENSITIVE)
                                    .and()
                                    .beginsWith("last_name", searchWords[1].trim(), Case.INSENSITIVE)
                                    .or()
                                    .beginsWith("business_name", searchText, Case.INSENSITIVE)
                                    .endGroup()

                            AzLog.logD(TAG, "=searchWord--FIRST_NAME== " + searchWords[0].trim() + "==LAST_NAME=" + searchWords[1].trim())
                        } else {
                            query.beginGroup()
                            query.beginsWith("first_name", searchWord.trim(), Case.INSENSITIVE).or()
                                    .beginsWith("pririnia_handle", searchWord.trim(), Case.INSENSITIVE).or()
                                    .beginsWith("last_name", searchWord.trim(), Case.INSENSITIVE)
                                    .or()
                                    .beginsWith("email", searchWord.trim(), Case.INSENSITIVE)
                                    .or()
                                    .beginsWith("business_name", searchText, Case.INSENSITIVE)
                                    .or()
                                    .beginsWith("mobile", searchWord.trim(), Case.SENSITIVE)
                            if (!common.isStringEmpty(abSearchText)) {
                                AzLog.logD(TAG, "==dob=$abSearchText")
                                query.or()
                                        .contains("dob", abSearchText?.trim(), Case.INSENSITIVE)
                            }
                            query.endGroup()
                        }
                    }
                }

                if (userTypeIdInt != null && userTypeIdInt.size > 0) {
                    AzLog.logD(TAG, "==userTypeIdInt=")
                    val ids = arrayOfNulls<Int>(userTypeIdInt.size)
                    userTypeIdInt.toArray(ids)
                    // Restricts the results to the requested user type ids.
                    query.and().`in`("user_type_id", ids)
                }
                if (userIdsLong != null && userIdsLong.size > 0) {
                    AzLog.logD(TAG, "==userIdsLong=")
                    // Every id in userIds is excluded, one notEqualTo condition each.
                    for (id in userIdsLong) {
                        query.and().notEqualTo("user_id", id)
                    }
                }
                if (isParentOnly) {
                    AzLog.logD(TAG, "==isParentOnly=")
                    // With isParentOnly set, rows without an pririnia_handle are left out.
                    query.and().isNotNull("pririnia_handle")
                }
                query.sort("first_name", Sort.ASCENDING)
            }

            val userActual = userResulActualt
            // The observer is assigned null first because the lambda reads the variable it is
            // being stored in. That variable must already be initialised before the lambda can
            // capture it.
            userObserver = null
            // mapUser is filled here, inside the observer, not in the surrounding method body.
            userObserver = Observer<Monarchy.ManagedChangeSet<UserModel>> {changesUser ->
                AzLog.logD(TAG, "==Detect change method==User=")
                // The observer detaches itself on its first change set. The map is therefore
                // filled only once, and later Realm changes cannot add duplicates.
                userActual?.removeObserver(userObserver!!)
                val userResultSet = changesUser.realmResults
                if (userResultSet != null && userResultSet.size > 0) {
                    for (userM in userResultSet) {
                        user = userM
                        /*Add user here*/

                        if (user != null) {
                            var userType = user?.getUserType()
                            if (userType == null) {
                                // A user with no type is treated as a provider, so it ends up
                                // under BUSINESS_GROUP.
                                userType = Constants.USER.PROVIDER
                            }

                                /*return type group*/
                                if (common.isProviderOrPharmacistOrLabOrImageUser(userType) || userType === Constants.USER.STAFF) {
                                    userType = Constants.USER.BUSINESS_GROUP
                                }
                            if (!mapUser.containsKey(userType)) {
                                mapUser[userType] = ArrayList()
                            }
                            if (user != null) mapUser[userType]?.add(user!!)
                        }
                    }
                } else {
                    AzLog.logD(TAG, "==null-users==not found=")
                }
            }

            userActual?.observeForever(userObserver)
            AzLog.logD(TAG, "==mapUserInfo=" + mapUser.size)
        } catch (exception: Exception) {
            // Any failure is only logged, and the map is returned as it stands.
            common.showExceptionLog(exception)
        }
        return mapUser
    }


    @Synchronized
    fun getCustomGroup(searchText: String): ArrayList<CustomGroupContactsClass> {

        var groupContactsClassList = ArrayList<CustomGroupContactsClass>()

        try {
            var groupObserver: Observer<Monarchy.ManagedChangeSet<CustomGroupContactsClass>>?
            val monarchy_custom_grp = Monarchy.Builder().build()
            val customGroupResultSet = monarchy_custom_grp.findAllManagedWithChangesSync { realm ->
                val query = realm.where(CustomGroupContactsClass::class.java)
                // Groups are matched by a case-insensitive prefix of their title and sorted by
                // that title.
                query.beginsWith("grouptitle", searchText, Case.INSENSITIVE)
                query.sort("grouptitle", Sort.ASCENDING)
            }
            val results_custom_group = customGroupResultSet
            groupObserver = null

            // This uses the same self-detaching pattern as the user query, so the list is filled
            // at most once.
            groupObserver = Observer<Monarchy.ManagedChangeSet<CustomGroupContactsClass>> {changesGroup ->
                AzLog.logD(TAG, "==Detect change method==custom-group=")
                results_custom_group?.removeObserver(groupObserver!!)

                val customGroupList = changesGroup.realmResults
                if ((customGroupList?.size ?: 0) > 0) {
                    /*Add group here*/
                    groupContactsClassList.addAll(customGroupList!!)

                } else {
                    AzLog.logD(TAG, "==null-custom-group==not found=")
                }
            }

            results_custom_group?.observeForever(groupObserver)

            AzLog.logD(TAG, "==listCustomGroupContacts=" + groupContactsClassList.size)
        } catch (exception: Exception) {
            // Errors are only logged, and the list is returned as it stands.
            common.showExceptionLog(exception)
        }

        return groupContactsClassList
    }

}
