package com.pririnia.main.addressbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeSearchUtility
import io.realm.Case
import io.realm.Realm
import io.realm.Sort

open class AddressBookProcess : INetworkCallBack {

    private var TAG = AddressBookProcess::class.simpleName
    private var common = Common.getSelf()

    /**
     * The returned list is the same instance the observer fills, so it holds rows only if
     * onChanged has run by the return. A non-numeric id or type throws while parsing, and the list
     * comes back empty.
     */
    fun getOtherContactInfo(realm: Realm?, type: String, userIds: String, searchText: String, isParentOnly: Boolean): ArrayList<Any> {
        val mContactList: ArrayList<Any> = ArrayList()
        try {
            AzLog.logD(TAG, "==getOtherContactInfo==searchText=$searchText")
            // Strip leading/trailing commas and whitespace, then collapse separators to single commas
            var mUsersIds: String? = userIds.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")
            // Example: " ,12, ,34,, " becomes "12, ,34" after the trim above, then "12,34" here.
            mUsersIds = mUsersIds?.replace("(\\,\\s*)+".toRegex(), ",")
            // The type list is cleaned the same way as the user ids.
            var mUserTypeIds: String? = type.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")
            mUserTypeIds = mUserTypeIds?.replace("(\\,\\s*)+".toRegex(), ",")
            var dob: String = searchText
            if (dob.contains("/")) {
                dob = dob.replace("/".toRegex(), "-")
            }
            // Only the no-space search path uses dob. Lengths 6 to 9 keep the first five
            // characters, e.g. "03/15/19" becomes "03-15-19" and then "03-15". Lengths 2 to 5 pass
            // unchanged.
            if (dob.length >= 6 && dob.length <= 9) {
                dob = dob.substring(0, 5)
            } else if (dob.length == 10 && dob.contains("-")) {
                dob = common.changeDateFormat(
                    dob,
                    Constants.DATE_FORMAT.DAY_DATE_MMDDYY,
                    Constants.DATE_FORMAT.DAY_DATE_YMD
                ) ?: dob
            } else if (dob.length < 2 || dob.length > 6) {
                dob = ""
            }

            var mUserIds: ArrayList<Long>? = null
            if (null != mUsersIds) {
                val list: List<String> = common.convertCommaSeparatedStringToList(mUsersIds)
                mUserIds = ArrayList()
                for (userIds in list) {
                    if (!common.isStringEmpty(userIds)) {
                        mUserIds.add(userIds.toLong())
                    }
                }
            }

            var mUserTypeIdInt: ArrayList<Int>? = null
            if (null != mUserTypeIds) {
                val list: List<String> = common.convertCommaSeparatedStringToList(mUserTypeIds)
                mUserTypeIdInt = ArrayList()
                for (type in list) {
                    if (!common.isStringEmpty(type)) {
                        mUserTypeIdInt.add(type.toInt())
                    }
                }
            }

            var mDBUserList: UserModel? = null
            val monarchy = Monarchy.Builder().build()
            var liveUser: LiveData<Monarchy.ManagedChangeSet<UserModel>>? = null
            liveUser =
                monarchy.findAllManagedWithChangesSync { realm ->
                    realm.where(UserModel::class.java)
                        .notEqualTo("user_id", Constants.USER_ID?.toLong())
                        .equalTo("status", 1)
                        .and()
                        .let { query ->
                            val searchTerm = searchText
                            if (searchTerm.isNotEmpty() && searchTerm.contains(" ")) {
                                // Splitting on single spaces keeps inner empties and drops only
                                // trailing ones: "Ann  Lee" gives ["Ann", "", "Lee"] (size 3),
                                // "Ann " gives ["Ann"], and "   " gives an empty array.
                                val searchWord = searchTerm.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                // An all-space search yields no words, so no name group is added
                                // and only the status, type, id and parent filters apply.
                                if (searchWord.isNotEmpty()) {
                                    AzLog.logD(TAG, "=searchWord---size=" + searchWord.size)
                                    // With three or more words, first_name must start with words
                                    // one and two, or last_name with words two and three. For
                                    // example, "Mary Ann Smith" matches first_name "Mary Ann..."
                                    // or last_name "Ann Smith...". Words after the third only
                                    // matter through business_name.
                                    if (searchWord.size >= 3) {
                                        query.beginGroup()
                                            .beginsWith("first_name", searchWord[0].trim() + " " + searchWord[1].trim(), Case.INSENSITIVE)
                                            .or()
                                            .beginsWith("last_name", searchWord[1].trim() + " " + searchWord[2].trim(), Case.INSENSITIVE)
                                            .or().beginsWith("business_name", searchText.trim(), Case.INSENSITIVE)
                                            .endGroup()
                                        AzLog.logD(TAG, "=searchWord--FIRST_NAME== " + searchWord[0].trim() + "==LAST_NAME=" + searchWord[1].trim()+"==LAST_NAME=2="+searchWord[2].trim())

                                    } else if (searchWord.size >= 2) {
                                        query.beginGroup().beginsWith("first_name", searchWord[0].trim(), Case.INSENSITIVE)
                                            .and()
                                            .beginsWith("last_name", searchWord[1].trim(), Case.INSENSITIVE).or().beginsWith("business_name", searchText.trim(), Case.INSENSITIVE).endGroup()
                                        AzLog.logD(TAG, "=searchWord--FIRST_NAME== " + searchWord[0].trim() + "==LAST_NAME=" + searchWord[1].trim())

                                    } else {
                                        query
                                            .beginGroup()
                                            .beginsWith("first_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().contains("pririnia_handle", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("last_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("email", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("business_name", searchText.trim(), Case.INSENSITIVE)
                                            .endGroup()
                                    }
                                }
                            } else {
                                // Without a space, the term is also matched against mobile,
                                // case-sensitively.
                                query.beginGroup().beginsWith("first_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().contains("pririnia_handle", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("last_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("email", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("business_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("mobile", searchText.trim(), Case.SENSITIVE)

                                if (!common.isStringEmpty(dob)) {
                                    AzLog.logD(TAG, "==dob=$dob")
                                    query.or().contains("dob", dob.trim(), Case.INSENSITIVE)
                                }
                                // The group is closed only after the optional dob clause, so that
                                // clause joins the same OR group.
                                query.endGroup()
                            }

                            // An empty type list adds no restriction rather than matching nothing.
                            if (null != mUserTypeIdInt && mUserTypeIdInt.size > 0) {
                                AzLog.logD(TAG, "==userTypeIdInt=$mUserTypeIdInt")
                                query.and().`in`("user_type_id", mUserTypeIdInt.toTypedArray())
                            }
                            if (null != mUserIds && mUserIds.size > 0) {
                                AzLog.logD(TAG, "==userIdsLong=$mUserIds")
                                // Each listed id adds its own exclusion, on top of the current
                                // user already excluded above.
                                for (usId in mUserIds) {
                                    query.and().notEqualTo("user_id", usId)
                                }
                            }
                            if (isParentOnly) {
                                AzLog.logD(TAG, "==isParentOnly=")
                                // Parent-only keeps just the users that have an pririnia_handle.
                                query.and().isNotNull("pririnia_handle")
                            }
                            query.sort("first_name", Sort.ASCENDING)
                        }
                }
            val excludeObs: Observer<Monarchy.ManagedChangeSet<UserModel>> =
                object : Observer<Monarchy.ManagedChangeSet<UserModel>> {
                    override fun onChanged(users: Monarchy.ManagedChangeSet<UserModel>) {
                        AzLog.logD(TAG, "==Detect change method==User=")
                        // Detaching on the first delivery makes this a one-shot read, so later
                        // Realm changes never reach mContactList.
                        liveUser?.removeObserver(this)
                        val userRealmModule = ModelProvider.get().mRealmModule
                        val userList: List<*>? = userRealmModule.realmResultToList(users.realmResults)
                        // A null list counts as empty.
                        if ((userList?.size ?: 0) > 0) {
                            for (userObj in userList!!) {
                                mDBUserList = (userObj as UserModel)
                                if (null != mDBUserList)
                                    mContactList.add(mDBUserList!!)
                            }
                        } else {
                            AzLog.logD(TAG, "==null-mDBUserList-users==not found=")
                        }
                    }
                }
            liveUser?.observeForever(excludeObs)
            // This size counts only the rows added before this point.
            AzLog.logD(TAG, "==mDBUserList=" + mContactList.size)


    } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return mContactList
    }


    /**
     * Exceptions from the staff search are logged, and an empty list is returned.
     */
    fun getRxSearchData(
        dataType: ComposeSearchUtility.ComposeDataType,
        searchText: String,
        isPharmacistSelected: Boolean,
        columnName: String,
        privilege: Int
    ): ArrayList<Any> {
        val mContactList = ArrayList<Any>()
        try {
            return getRxStaffSearch(
                dataType,
                searchText,
                isPharmacistSelected,
                columnName,
                privilege
            )
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return mContactList
    }

    fun getRxStaffSearch(
        dataType: ComposeSearchUtility.ComposeDataType,
        searchText: String,
        isPharmacistSelected: Boolean,
        columnName: String,
        privilege: Int
    ): ArrayList<Any> {
        var mContactList: ArrayList<Any> = ArrayList<Any>()
        try {
            val monarchy = Monarchy.Builder().build()
            var liveUser: LiveData<Monarchy.ManagedChangeSet<UserModel>>? = null
            liveUser =
                monarchy.findAllManagedWithChangesSync { realm ->
                    realm.where(UserModel::class.java)
                        .equalTo("status", 1)
                        .let { query ->
                            val searchWord = searchText
                            // This is the same word split as above, but words are not trimmed and
                            // business_name is never searched here.
                            if (searchWord.isNotEmpty() && searchWord.contains(" ")) {
                                val searchWordItem = searchWord.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (searchWordItem.isNotEmpty()) {
                                    if (searchWordItem.size >= 3) {
                                        query.beginGroup()
                                            .beginsWith("first_name", searchWordItem[0] + " " + searchWordItem[1], Case.INSENSITIVE)
                                            .or()
                                            .beginsWith("last_name", searchWordItem[1] + " " + searchWordItem[2], Case.INSENSITIVE)
                                            .endGroup()
                                    } else if (searchWordItem.size >= 2) {
                                        query.beginGroup().beginsWith("first_name", searchWordItem[0], Case.INSENSITIVE)
                                            .and()
                                            .beginsWith("last_name", searchWordItem[1], Case.INSENSITIVE).endGroup()
                                    } else {
                                        query
                                            .beginGroup()
                                            .beginsWith("first_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().contains("pririnia_handle", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("last_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("email", searchText.trim(), Case.INSENSITIVE)
                                            .endGroup()
                                    }
                                }
                            } else {
                                query.beginGroup().beginsWith("first_name", searchText.trim(), Case.INSENSITIVE)
                                    .or().contains("pririnia_handle", searchText.trim(), Case.INSENSITIVE)
                                    .or().beginsWith("last_name", searchText.trim(), Case.INSENSITIVE)
                                    .or().beginsWith("email", searchText.trim(), Case.INSENSITIVE)
                                    .endGroup()
                                }

                            // Each data type narrows user_type_id, and any other type leaves it
                            // open.
                            if (dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER) {
                                query.equalTo(
                                    "user_type_id",
                                    if (Constants.USER_TYPE !== Constants.USER.PHARMACIST && !isPharmacistSelected) Constants.USER.PROVIDER.value else Constants.USER.PROVIDER.value
                                )
                            } else if (dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER_PHARMACIST) {
                                query
                                    .and()
                                    .`in`(
                                        "user_type_id",
                                        arrayOf(
                                            Constants.USER.PROVIDER.value,
                                            Constants.USER.PHARMACIST.value,
                                            Constants.USER.LABORATORY.value,
                                            Constants.USER.IMAGING_CENTRE.value
                                        )
                                    )
                            } else if (dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN || dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET) {
                                // VET and HUMAN differ only in how they test specialization id 9.
                                if (dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET) {
                                    query.equalTo("specializations.id", 9L)
                                } else {
                                    query.notEqualTo("specializations.id", 9L)
                                }
                                // Unless the current user is a pharmacist or a pharmacist is
                                // selected, a provider also needs a non-null, non-empty
                                // rxInfo.signature.
                                if (Constants.USER_TYPE !== Constants.USER.PHARMACIST && !isPharmacistSelected) {
                                    query.equalTo("user_type_id", Constants.USER.PROVIDER.value)
                                    query.isNotNull("rxInfo.signature")
                                    query.notEqualTo("rxInfo.signature", "")
                                } else {
                                    query.equalTo("user_type_id", Constants.USER.PROVIDER.value)
                                }
                            }

                            // columnName is a UserModel field name given by the caller. The filter
                            // applies only when privilege is positive and the name is non-empty.
                            if (privilege > 0 && !common.isStringEmpty(columnName)) {
                                query.and().equalTo(columnName, privilege)
                            }

                            query.sort("first_name", Sort.ASCENDING)

                        }
                }
            val userObs: Observer<Monarchy.ManagedChangeSet<UserModel>> =
                object : Observer<Monarchy.ManagedChangeSet<UserModel>> {
                    override fun onChanged(users: Monarchy.ManagedChangeSet<UserModel>) {
                        liveUser?.removeObserver(this)
                        // Null realmResults count as empty.
                        if ((users.realmResults?.size ?: 0) > 0) {
                            val userRealmModule = ModelProvider.get().mRealmModule
                            val userList = userRealmModule.realmResultToList(users.realmResults)
                            if (userList != null) {
                                mContactList.addAll(userList)
                            }
                        }
                    }
                }
            liveUser?.observeForever(userObs)
            AzLog.logD(TAG, "==userList=" + mContactList.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return mContactList
    }


}
