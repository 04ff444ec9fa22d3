package com.pririnia.main.addressbook

import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONArray

/**
 * Turns address-book JSON into BusinessModel records and stores them, merging each one with the
 * stored copy so locally known members survive a partial response.
 */
open class AddressBookProcess : INetworkCallBack {

    private var common = Common.self

    // Reads a business list from a JSON response, merges providers, staff and staff types
    // with the stored records, and then saves each business.
    private fun parseBusinessResponse(realm: Realm, jArrayBusiness: JSONArray, notExistsUserList: MutableList<String>, notExistsStaffTypes: MutableList<String>, endPoint: String, syncDate: String, tab: String) {
        try {
            // Loaded once and reused for every business. A null USER_ID becomes 0 here.
            val mUserModel = getUserModelFromIdAsync(realm, Constants.USER_ID?.toLong() ?: 0);
            for (i in 0 until jArrayBusiness.length()) {
                val jObjectBusiness = jArrayBusiness.getJSONObject(i)
                val mBusinessModel = common.converToPojo(jObjectBusiness.toString(), BusinessModel::class.java)

                // Each location gets its parent's business_id before any merging, so locations
                // taken from this response carry it when saved.
                if (mBusinessModel != null) {
                    if ((mBusinessModel.location?.size ?: 0) > 0) {
                        for (mProviderGroupModel in mBusinessModel.location!!) {
                            mProviderGroupModel.business_id = mBusinessModel.business_id
                        }
                    }
                }

                // A null result from converToPojo throws here. The catch below then ends the whole
                // loop.
                val mBusinessModelSubTable = ModelProvider.get().getSingleDataCopyAsync(realm, "business_id", mBusinessModel?.business_id!!, "", BusinessModel::class.java)
                // Merging runs only when a stored business with the same id exists. A first-time
                // business is saved from the response alone.
                if (mBusinessModelSubTable?.business_id == mBusinessModel?.business_id) {
                    if (common.isStringEmpty(mBusinessModel?.business_name)) mBusinessModel?.business_name = mBusinessModelSubTable?.business_name
                    if (mBusinessModelSubTable?.providerList == null) mBusinessModelSubTable?.providerList = RealmList()
                    // Stored provider ids go into providerTemp as strings, matching the response
                    // ids. That way the resolution step below rebuilds providerList from both
                    // sources.
                    for (mUserModelProvider in mBusinessModelSubTable?.providerList!!) {
                        if (!mBusinessModel?.providerTemp!!.contains(mUserModelProvider.user_id.toString())) mBusinessModel?.providerTemp!!.add(mUserModelProvider.user_id.toString())
                    }
                    if (mBusinessModelSubTable?.location == null) mBusinessModelSubTable?.location = RealmList()
                    for (mProviderGroupModelSubTable in mBusinessModelSubTable?.location!!) {
                        for (mProviderGroupModelSubTableSingle in mBusinessModel?.location!!) {
                            // Locations are paired by id. For a pair, the stored providers, staff
                            // and staff types are added to the response location before its
                            // deletions are applied.
                            if (mProviderGroupModelSubTable?.id == mProviderGroupModelSubTableSingle?.id) {
                                if (mProviderGroupModelSubTableSingle?.providerList == null) mProviderGroupModelSubTableSingle?.providerList = RealmList()
                                for (mUserModelSubTable in mProviderGroupModelSubTable?.providerList!!) {
                                    if (!mProviderGroupModelSubTableSingle?.providerList!!.contains(mUserModelSubTable))
                                        mProviderGroupModelSubTableSingle?.providerList?.add(mUserModelSubTable)
                                }

                                if (mProviderGroupModelSubTableSingle?.staffList == null) mProviderGroupModelSubTableSingle?.staffList = RealmList()
                                for (mUserModelStaffSubTable in mProviderGroupModelSubTable?.staffList!!) {
                                    if (!mProviderGroupModelSubTableSingle?.staffList!!.contains(mUserModelStaffSubTable))
                                        mProviderGroupModelSubTableSingle?.staffList?.add(mUserModelStaffSubTable)
                                }

                                if (mProviderGroupModelSubTableSingle?.staff_typesList == null) mProviderGroupModelSubTableSingle?.staff_typesList = RealmList()
                                for (mStaffTypeUserDataSubTable in mProviderGroupModelSubTable?.staff_typesList!!) {
                                    if (!mProviderGroupModelSubTableSingle?.staff_typesList!!.contains(mStaffTypeUserDataSubTable))
                                        mProviderGroupModelSubTableSingle?.staff_typesList?.add(mStaffTypeUserDataSubTable)
                                }

                                // The deleted_* fields are comma-separated ids, for example
                                // "12,15" removes users 12 and 15. Splitting an empty string gives
                                // [""], which the checks below treat as "nothing deleted".
                                val arrProviderTemp = mProviderGroupModelSubTableSingle.deleted_provider.split(",")
                                val arrStaffTemp = mProviderGroupModelSubTableSingle.deleted_staff.split(",")
                                val arrStaffTypeTemp = mProviderGroupModelSubTableSingle.deleted_staff_types.split(",")
                                if (arrProviderTemp.isNotEmpty() && !arrProviderTemp[0].equals("")) {
                                    for (user_id in arrProviderTemp) {
                                        val mUserModelDeleteProvider = UserModel()
                                        // A new model holding only the id is the match key for
                                        // contains/remove. An entry that is not a number throws
                                        // and stops the remaining businesses.
                                        mUserModelDeleteProvider.user_id = user_id.toLong()
                                        if (mProviderGroupModelSubTableSingle?.providerList != null && mProviderGroupModelSubTableSingle?.providerList!!.contains(mUserModelDeleteProvider))
                                            mProviderGroupModelSubTableSingle?.providerList!!.remove(mUserModelDeleteProvider)
                                    }
                                }
                                if (arrStaffTemp.isNotEmpty() && !arrStaffTemp[0].equals("")) {
                                    for (user_id in arrStaffTemp) {
                                        val mUserModelDeleteStaff = UserModel()
                                        mUserModelDeleteStaff.user_id = user_id.toLong()
                                        if (mProviderGroupModelSubTableSingle?.staffList != null && mProviderGroupModelSubTableSingle?.staffList!!.contains(mUserModelDeleteStaff))
                                            mProviderGroupModelSubTableSingle?.staffList?.remove(mUserModelDeleteStaff)
                                    }
                                }
                                if (arrStaffTypeTemp.isNotEmpty() && !arrStaffTypeTemp[0].equals("")) {
                                    for (staff_type_id in arrStaffTypeTemp) {
                                        val mStaffTypeUserDataDelete = StaffTypeUserData()
                                        mStaffTypeUserDataDelete.staff_type_id = staff_type_id.toLong()
                                        if (mProviderGroupModelSubTableSingle?.staff_typesList != null && mProviderGroupModelSubTableSingle?.staff_typesList!!.contains(mStaffTypeUserDataDelete))
                                            mProviderGroupModelSubTableSingle?.staff_typesList?.remove(mStaffTypeUserDataDelete)
                                    }
                                }
                            }
                        }

                        // Stored locations missing from the response are added back, so an absent
                        // location is kept. Only deleted_locations removes one.
                        if (!mBusinessModel?.location!!.contains(mProviderGroupModelSubTable))
                            mBusinessModel?.location?.add(mProviderGroupModelSubTable)
                    }

                    if (mBusinessModelSubTable?.staffList == null) mBusinessModelSubTable?.staffList = RealmList()
                    for (mUserModelStaff in mBusinessModelSubTable?.staffList!!) {
                        if (!mBusinessModel?.staffTemp!!.contains(mUserModelStaff.user_id.toString()))
                            mBusinessModel?.staffTemp!!.add(mUserModelStaff.user_id.toString())
                    }

                    if (mBusinessModelSubTable?.staff_typesList == null) mBusinessModelSubTable?.staff_typesList = RealmList()
                    for (mStaffTypeUserData in mBusinessModelSubTable?.staff_typesList!!) {
                        if (!mBusinessModel?.staff_typesTemp!!.contains(mStaffTypeUserData.staff_type_id.toString()))
                            mBusinessModel?.staff_typesTemp!!.add(mStaffTypeUserData.staff_type_id.toString())
                    }
                }

                // Every id here, including the current user's, is added to notExistsUserList. The
                // list can hold duplicates across businesses and locations.
                if ((mBusinessModel?.providerTemp?.size!! >= 1)) {
                    if (mBusinessModel?.providerList == null) mBusinessModel?.providerList = RealmList()
                    for (user_id in mBusinessModel.providerTemp!!) {
                        notExistsUserList.add(user_id!!)
                        // The id is compared as a string with Constants.USER_ID. The current user
                        // is then added from the model loaded once above instead of being looked
                        // up again.
                        if (user_id.equals(Constants.USER_ID)) {
                            if (mBusinessModel?.providerList?.contains(mUserModel) == false) mBusinessModel?.providerList?.add(mUserModel)
                        } else {
                            var mUserModelProvider = getUserModelFromIdAsync(realm, user_id.toLong()!!)
                            // An id with no stored user still gets a placeholder holding only
                            // user_id, so the membership is not lost.
                            if (mUserModelProvider == null) {
                                mUserModelProvider = UserModel()
                                mUserModelProvider.user_id = user_id.toLong()
                            }
                            if (mBusinessModel?.providerList?.contains(mUserModelProvider) == false) mBusinessModel?.providerList?.add(mUserModelProvider)
                        }
                    }
                }
                if ((mBusinessModel?.staffTemp?.size!! >= 1)) {
                    if (mBusinessModel?.staffList == null) mBusinessModel?.staffList = RealmList()
                    for (user_id in mBusinessModel.staffTemp!!) {
                        notExistsUserList.add(user_id!!)
                        if (user_id.equals(Constants.USER_ID)) {
                            if (mBusinessModel?.staffList?.contains(mUserModel) == false) mBusinessModel?.staffList?.add(mUserModel)
                        } else {
                            var mUserModelStaff = getUserModelFromIdAsync(realm, user_id.toLong()!!)
                            if (mUserModelStaff == null) {
                                mUserModelStaff = UserModel()
                                mUserModelStaff.user_id = user_id.toLong()
                            }
                            if (mBusinessModel?.staffList?.contains(mUserModelStaff) == false) mBusinessModel?.staffList?.add(mUserModelStaff)
                        }
                    }
                }

                // Business-level staff types are never looked up in storage. Each one is added as
                // a model holding only staff_type_id.
                if (((mBusinessModel?.staff_typesTemp?.size ?: 0) > 0)) {
                    if (mBusinessModel?.staff_typesList == null) mBusinessModel?.staff_typesList = RealmList()
                    for (staff_type_id in mBusinessModel.staff_typesTemp!!) {
                        notExistsStaffTypes.add(staff_type_id)
                        val mStaffTypeUserDataSubTableStaff = StaffTypeUserData()
                        mStaffTypeUserDataSubTableStaff.staff_type_id = staff_type_id.toLong()
                        if (mBusinessModel?.staff_typesList == null || mBusinessModel?.staff_typesList?.contains(mStaffTypeUserDataSubTableStaff) == false) mBusinessModel?.staff_typesList?.add(mStaffTypeUserDataSubTableStaff)
                    }
                }

                if (mBusinessModel?.location == null) mBusinessModel?.location = RealmList()
                // Location-level lists are resolved like the business-level ones. Here staff types
                // are looked up first and fall back to an id-only model.
                if (((mBusinessModel?.location?.size ?: 0) > 0)) {
                    for (mProviderGroupModel in mBusinessModel?.location!!) {
                        if (((mProviderGroupModel?.providerTemp?.size ?: 0) > 0)) {
                            if (mProviderGroupModel?.providerList == null) mProviderGroupModel?.providerList = RealmList()
                            for (user_id in mProviderGroupModel?.providerTemp!!) {
                                notExistsUserList.add(user_id!!)
                                if (user_id.equals(Constants.USER_ID)) {
                                    if (mProviderGroupModel?.providerList?.contains(mUserModel) == false) mProviderGroupModel?.providerList?.add(mUserModel)
                                } else {
                                    var mUserModelProvider = getUserModelFromIdAsync(realm, user_id.toLong()!!)
                                    if (mUserModelProvider == null) {
                                        mUserModelProvider = UserModel()
                                        mUserModelProvider.user_id = user_id.toLong()
                                    }
                                    if (mProviderGroupModel?.providerList?.contains(mUserModelProvider) == false) mProviderGroupModel?.providerList?.add(mUserModelProvider)
                                }
                            }
                        }

                        if (((mProviderGroupModel?.staffTemp?.size ?: 0) > 0)) {
                            if (mProviderGroupModel?.staffList == null) mProviderGroupModel?.staffList = RealmList()
                            for (user_id in mProviderGroupModel?.staffTemp!!) {
                                notExistsUserList.add(user_id!!)
                                if (user_id.equals(Constants.USER_ID)) {
                                    if (mProviderGroupModel?.staffList?.contains(mUserModel) == false) mProviderGroupModel?.staffList?.add(mUserModel)
                                } else {
                                    var mUserModelStaff = getUserModelFromIdAsync(realm, user_id.toLong()!!)
                                    if (mUserModelStaff == null) {
                                        mUserModelStaff = UserModel()
                                        mUserModelStaff.user_id = user_id.toLong()
                                    }
                                    if (mProviderGroupModel?.staffList?.contains(mUserModelStaff) == false) mProviderGroupModel?.staffList?.add(mUserModelStaff)
                                }
                            }
                        }

                        if (((mProviderGroupModel?.staff_typesTemp?.size ?: 0) > 0)) {
                            if (mProviderGroupModel?.staff_typesList == null) mProviderGroupModel?.staff_typesList = RealmList()
                            for (staff_type_id in mProviderGroupModel?.staff_typesTemp!!) {
                                notExistsStaffTypes.add(staff_type_id)
                                // The lookup happens once per id, even when the same type appears
                                // in several locations.
                                var mStaffTypeUserDataStaff = getStaffTypeUserDataFromIdAsync(realm, staff_type_id.toLong()!!)
                                if (mStaffTypeUserDataStaff == null) {
                                    mStaffTypeUserDataStaff = StaffTypeUserData()
                                    mStaffTypeUserDataStaff.staff_type_id = staff_type_id.toLong()
                                }
                                if (mProviderGroupModel?.staff_typesList?.contains(mStaffTypeUserDataStaff) == false) mProviderGroupModel?.staff_typesList?.add(mStaffTypeUserDataStaff)
                            }
                        }
                    }
                }

                // Deleted locations are removed last, after merging. A stored location re-added
                // above is still dropped when its id is listed here.
                val arrDeleteLocationTemp = mBusinessModel.deleted_locations.split(",")
                if (arrDeleteLocationTemp.isNotEmpty() && !arrDeleteLocationTemp[0].equals("")) {
                    // Matches are collected first and removed after the loop. This keeps location
                    // unchanged while contains() scans it.
                    var arrResultProvider=mutableListOf<ProviderGroupModel>()
                    for (item in arrDeleteLocationTemp) {
                        val mProviderGroupModelDeleted = ProviderGroupModel()
                        mProviderGroupModelDeleted.id = item!!.toLong()
                        if (mBusinessModel?.location?.contains(mProviderGroupModelDeleted) == true){
                            arrResultProvider.add(mProviderGroupModelDeleted)
                        }
                    }
                    if (arrResultProvider.size>0){
                        mBusinessModel?.location?.removeAll(arrResultProvider)
                    }
                }

                // Each business is saved as soon as it is built. Those before a failing entry stay
                // stored.
                saveBusinessModel(realm, mBusinessModel)
                // The sync date is stored only after the last element is saved and only when
                // syncDate is not empty. An empty array, or an exception partway through, leaves
                // the previous sync date in place.
                if (i >= 0 && i >= (jArrayBusiness.length() - 1) && !common.isStringEmpty(syncDate)) SyncUtility.self.setSyncDateAsync(realm, endPoint, Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed. The caller gets no signal, and the remaining
            // businesses are skipped.
            common.showExceptionLog(e)
        }
    }

}
