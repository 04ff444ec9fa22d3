package com.pririnia.main.addressbook

import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONArray

/**
 * Writes address-book data parsed from JSON into Realm. Every method except
 * insertBusinessHasProviderIfNotExists catches and logs its exceptions, so callers get no failure
 * signal.
 */
open class AddressBookProcess : INetworkCallBack {

    private var common: Common = Common.getSelf()

    /**
     * Method to save the staff type details
     *
     * @param jArrayStaffTypePririniaHandle staff types json array details
     */
    fun saveStaffTypesDetails(realm: Realm, jArrayStaffTypePririniaHandle: JSONArray, businessId: Long, providerId: Long) {
        try {
            val strStaffTypeIds = StringBuffer("")
            for (index in 0 until jArrayStaffTypePririniaHandle.length()) {
                // optJSONObject gives null for an entry that is not an object. The following
                // optLong call then throws, and the loop stops at that entry. Entries before it
                // stay saved.
                val jObj = jArrayStaffTypePririniaHandle.optJSONObject(index)
                val oStaffTypeData = StaffTypeUserData()

                oStaffTypeData.staff_type_id = jObj.optLong("staff_type_id")
                oStaffTypeData.business_id = businessId

                oStaffTypeData.title = jObj.optString("title")

                oStaffTypeData.pririnia_handle = jObj.optString("pririnia_handle")

                oStaffTypeData.custom = 0
                strStaffTypeIds.append(oStaffTypeData.staff_type_id)
                // The comma goes only between ids. For example, ids 4, 7 and 9 build "4,7,9".
                strStaffTypeIds.append(if (index < jArrayStaffTypePririniaHandle.length() - 1) "," else "")
                insertOrUpdateStaffType(realm, oStaffTypeData)

                // Group membership is written right after each staff type is queued, with user
                // type 3 and the staff type id as the member.
                if (jObj.has("group_list")) {
                    val jArrayGroup = jObj.getJSONArray("group_list")
                    // 3: the group members are staff types
                    saveGroupDetails(realm, jArrayGroup, businessId, oStaffTypeData.staff_type_id, 3)
                }

            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * This method will add staffTypePririniaHandleData in realm database
     *
     * @param staffTypePririniaHandleData StaffTypePririniaHandle object
     */
    fun insertOrUpdateStaffType(realm: Realm, staffTypePririniaHandleData: StaffTypeUserData) {
        try {
            ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_STAFF_TYPE_SINGLE, StaffTypeUserData::class.java, staffTypePririniaHandleData, mDataHandlerListener)
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Method to save the groups details
     *
     * @param jArrayGroup group details json array
     */
    fun saveGroupDetails(realm: Realm, jArrayGroup: JSONArray, businessId: Long, userId: Long, userType: Int) {
        try {
            for (index in 0 until jArrayGroup.length()) {
                val jObjGroup = jArrayGroup.getJSONObject(index)
                // optLong and optString return 0 and "" for missing keys, so a group without an id
                // still reaches insertOrUpdateBusinessGroups with id 0.
                val groupId = jObjGroup.optLong("id")
                val groupName = jObjGroup.optString("name")
                // Groups from this list carry only an id and a name. The address fields are blank
                // and isDefault is 0, so updating an existing group overwrites any stored address
                // with blanks.
                insertOrUpdateBusinessGroups(realm, groupId, businessId, groupName, "", ""
                        , "", "", "", "", 0)
                insertBusinessGroupsHasUserIfNotExists(realm, businessId, groupId, userId, userType)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    fun insertOrUpdateBusinessGroups(realm: Realm, groupId: Long, businessId: Long, groupName: String, pririniaHandle: String, address1: String, address2: String, city: String, state: String, zip: String, isDefault: Int) {
        try {
            val query = realm
                    .where(BusinessModel::class.java)
                    .equalTo("business_id", businessId)
                    .equalTo("location.id", groupId)

            val oBusinessGroupModel = ModelProvider.get().getSingleModel(query)
            // When no business matches both the business id and the group id, the !! throws and
            // the catch below logs it. A group is therefore only updated for a business that
            // already holds that location.
            if (oBusinessGroupModel?.location?.size!! > 0) {
                val businessGroupList = oBusinessGroupModel?.location?.get(0)
                if (businessGroupList != null) {
                    ModelProvider.get().mRealmModule.runTransaction(realm) {
                        businessGroupList.run {
                            name = groupName
                            pririnia_handle = pririniaHandle
                            this.address1 = address1
                            this.address2 = address2
                            this.city = city
                            this.state = Common.getSelf().getStringValueWithDefaultValue(state, "0")
                            this.zip = zip
                            _default = isDefault.toString()
                        }
                    }
                } else {
                    val businessId1 = BusinessModel()
                    businessId1.business_id = businessId

                    val providerGroupModel = ProviderGroupModel()
                    providerGroupModel.name = groupName
                    providerGroupModel.pririnia_handle = pririniaHandle
                    providerGroupModel.address1 = (address1)
                    providerGroupModel.address2 = (address2)
                    providerGroupModel.city = (city)
                    providerGroupModel.state =  Common.getSelf().getStringValueWithDefaultValue(state, "0")
                    providerGroupModel.zip = (zip)
                    providerGroupModel._default = (isDefault.toString())

                    businessId1.location = RealmList<ProviderGroupModel>().apply {
                        add(providerGroupModel)
                    }
                    ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_BUSINESS_USER_API, BusinessModel::class.java, businessId1, mDataHandlerListener)
                }

            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }

    }

    /**
     * This method will add GroupHasUser object if not exists
     *
     * @param businessId    businessId
     * @param groupId       group id
     * @param userId        user id
     * @param groupUserType User Type
     */
    fun insertBusinessGroupsHasUserIfNotExists(realm: Realm, businessId: Long, groupId: Long, userId: Long, groupUserType: Int) {
        // Runs before any query. A group whose "id" was missing reads as 0 through optLong and
        // gets no membership.
        if (groupId <= 0)
            return
        try {
            val oBusinessGroupModel = ModelProvider.get().getSingleModel(realm
                    .where(BusinessModel::class.java)
                    .equalTo("business_id", businessId)
                    .equalTo("location.id", groupId))

            if (oBusinessGroupModel?.location?.size!! > 0) {
                val businessGroupList = oBusinessGroupModel?.location?.get(0)
                // A user id already in any of the three member lists counts as present. It is not
                // added again under a different role. Ids are stored as strings, e.g. 42 becomes
                // "42".
                val isProviderHasUserExists = businessGroupList?.providerTemp?.contains(userId.toString()) ?: false
                val isStaffHasUserExists = businessGroupList?.staffTemp?.contains(userId.toString()) ?: false
                val isStaffTypesHasUserExists = businessGroupList?.staff_typesTemp?.contains(userId.toString()) ?: false
                if (!(isProviderHasUserExists || isStaffHasUserExists || isStaffTypesHasUserExists)) {
                    val oUserModel = UserModel()
                    oUserModel.user_id = userId
                    ModelProvider.get().mRealmModule.runTransaction(realm) {
                        // userType 1 adds a provider, 2 adds staff and 3 adds a staff type. Any
                        // other value writes nothing.
                        when (groupUserType) {
                            // provider member
                            1 -> {
                                businessGroupList?.providerTemp?.add(userId.toString())
                                businessGroupList?.providerList?.add(oUserModel)
                            }
                            // staff member
                            2 -> {
                                businessGroupList?.staffTemp?.add(userId.toString())
                                businessGroupList?.staffList?.add(oUserModel)
                            }
                            // staff type member
                            3 -> {
                                val oStaffTypeData = ModelProvider.get().getSingleModel(realm
                                        .where(StaffTypeUserData::class.java)
                                        .equalTo("id", groupId))

                                if (oStaffTypeData != null) {
                                    businessGroupList?.staff_typesTemp?.add(userId.toString())
                                    businessGroupList?.staff_typesList?.add(oStaffTypeData)
                                    oStaffTypeData.realm?.insertOrUpdate(oStaffTypeData)
                                } else {
                                    ModelProvider.get()
                                            .saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_BUSINESS_USER_API, StaffTypeUserData::class.java, oStaffTypeData, mDataHandlerListener)

                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * This method will add or update BusinessModel object in realm database
     *
     * @param businessId   businessId
     * @param businessName business name
     * @param realm        realm
     */
    fun insertOrUpdateBusiness(realm: Realm, businessId: Long, businessName: String) {
        try {
            // A business with an empty name or a non-positive id is ignored. An existing record is
            // then neither created nor renamed.
            if (common.isStringEmpty(businessName) || businessId <= 0) {
                return
            }
            val query = realm
                    .where(BusinessModel::class.java)
                    .equalTo("business_id", businessId)
            val oBusinessModelOld = ModelProvider.get().getSingleModel(query)
            // A stored business is renamed inside a transaction on this realm. A new one is queued
            // through saveAnyModelAsync with mDataHandlerListener instead.
            if (oBusinessModelOld != null) {
                ModelProvider.get().mRealmModule.runTransaction(realm) {
                    oBusinessModelOld?.business_name = businessName
                    oBusinessModelOld?.realm?.insertOrUpdate(oBusinessModelOld)
                }
            } else {
                val model = BusinessModel()
                model.business_id = businessId
                model.business_name = businessName

                ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_BUSSINESS, BusinessModel::class.java, model, mDataHandlerListener)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }

    }

    /**
     * This method will add BusinessHasProvider object in realm database if not exists
     *
     * @param realm    realm
     * @param businessId businessId
     * @param userId   user id
     */
    fun insertBusinessHasProviderIfNotExists(realm: Realm, businessId: Long, userId: Long) {
        // Non-positive business ids are ignored.
        if (businessId <= 0)
            return
        val query = realm
                .where(BusinessModel::class.java)
                .equalTo("business_id", businessId)
        // If no business has this id, the safe calls below make the add a no-op.
        val oBusinessModel = ModelProvider.get().getSingleModel(query)

        val oUserModel = UserModel()
        oUserModel.user_id = userId

        // The user is added only when providerList does not already contain an equal UserModel.
        val isExists = oBusinessModel?.providerList?.contains(oUserModel) ?: false
        if (!isExists) {
            ModelProvider.get().mRealmModule.runTransaction(realm) {
                oBusinessModel?.providerList?.add(oUserModel)
            }
        }
    }

}
