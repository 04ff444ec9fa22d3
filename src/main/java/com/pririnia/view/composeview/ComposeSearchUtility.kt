/*
 * Holds one shared selection state for a compose or search screen and answers its queries. Chosen
 * objects are kept per ComposeDataType, and a comma-separated text of chosen entries is kept
 * together with a parallel list of the same objects. readDataFromDB sends each data type to an
 * address-book or appointment query. addView and removeView keep the text, the object list and an
 * add/remove counter in step, and isChipsExists checks a token against the text first and then
 * against the objects. The constructor is private, so the instance comes from the companion's
 * self, and the init block registers it as the shared one.
 */
package com.pririnia.view.composeview

import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.user.UserModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType.*

import java.util.Arrays

class ComposeSearchUtility private constructor() {
    /**
     * Chosen objects per data type. addSelectedDataType creates each list on first use, and
     * clearSelection(dataType) empties a list but leaves its key in place.
     */
    private var composeHashList = HashMap<ComposeDataType, ArrayList<Any>>()
    private var addressBookDBHelper: AddressBookProcess = AddressBookProcess.getSelf()
    private var appointmentProcess: AppointmentProcess = AppointmentProcess.self
    /**
     * The objects passed to addView, in the order they were added. isChipsExists falls back to
     * this list when the text has no match.
     */
    private var selectionListAny: ArrayList<Any>? = ArrayList()
    /**
     * The setter has its own JVM name so it does not clash with setSelectionList below. Setting an
     * empty string also drops every object from selectionListAny.
     */
    var selectionList: String = ""
        @JvmName("setSelectionListValue") set(selectionList) {
            field = selectionList
            if (selectionList.length <= 0) {
                selectionListAny!!.clear()
            }
        }
    var isApplyFilter = false
    var isUserFromVideo = false
    private var isPharmacistSelect = false

    /**
     * addView adds one and removeView subtracts one. removeView reads it to choose between plain
     * replacement and separator-aware removal.
     */
    private var totalAddition = 0

    init {
        mSelf = this
    }

    /**
     * Returns the stored list itself, so a caller's edits change the selection. A type with no
     * list gets a new empty list that is not stored.
     */
    fun getSelectedDataTypeList(dataType: ComposeDataType?): ArrayList<Any> {
        return if (composeHashList[dataType] != null) {
            composeHashList[dataType]!!
        } else {
            ArrayList()
        }
    }

    /**
     * Duplicates are checked with equals and skipped. The first call for a type creates its list
     * even when obj is null, which makes hasTypeData true.
     */
    fun addSelectedDataType(dataType: ComposeDataType, obj: Any?) {
        if (composeHashList[dataType] != null) {
            if (composeHashList.containsKey(dataType)) {
                val dumpHashMap = composeHashList[dataType]
                if (dumpHashMap!!.contains(obj)) return
            }
            if (obj != null) {
                composeHashList[dataType]!!.add(obj)
            }
        } else {
            composeHashList[dataType] = ArrayList()
            if (obj != null) {
                composeHashList[dataType]!!.add(obj)
            }
        }
    }

    /**
     * Does nothing unless the type has a list and position falls in 0 until size.
     */
    fun setSelectedDataType(dataType: ComposeDataType?, position: Int, obj: Any) {
        if (composeHashList[dataType] != null && position > -1 && position < composeHashList.get(dataType)!!.size) {
            composeHashList[dataType]!![position] = obj
        }
    }

    /**
     * Removes only the first element equal to composeData.
     */
    fun removeSelectedDataType(dataType: ComposeDataType?, composeData: Any?) {
        if (composeHashList[dataType] != null) {
            composeHashList[dataType]!!.remove(composeData)
        }
    }

    fun hasSelected(dataType: ComposeDataType?, obj: Any?): Boolean {
        if (composeHashList[dataType] != null) {
            val dumpHashMap = composeHashList[dataType]
            if (dumpHashMap != null)
                return dumpHashMap.contains(obj)
        }
        return false
    }

    /**
     * True once any type has a list, even an empty one, because clearing one type keeps its key.
     */
    fun hasTypeData(): Boolean {
        return composeHashList != null && !composeHashList.isEmpty()
    }

    fun readDataFromDB(composeDataType: ComposeDataType?, userIds: String): ArrayList<Any> {
        return readDataFromDB(composeDataType, userIds, "")
    }

    /**
     * userIds and searchFilter go straight to the query. Types that cover several user kinds pass
     * their type values joined by commas. PARENT_USER differs from PATIENT only in the final true
     * flag. TEMP, GROUP, RX_OTHER_USER and null fall to the empty list.
     */
    fun readDataFromDB(dataType: ComposeDataType?, userIds: String, searchFilter: String): ArrayList<Any> {
        return when (dataType) {
            PATIENT, PATIENT_WITH_CHILD -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.PATIENT.value, userIds, searchFilter, false)
            PARENT_USER -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.PATIENT.value, userIds, searchFilter, true)
            PROVIDER, COLLEAGUES -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.PROVIDER.value, userIds, searchFilter, false)
            // Ignores userIds and passes an empty string in its place.
            REFERRING_PROVIDER -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.PROVIDER.value, "", searchFilter, false)
            STAFF_PRIVILEGE_PROVIDER -> {
                addressBookDBHelper.getUserHasQuickReferralPrivilege("" + Constants.USER.PROVIDER.value + "," + Constants.USER.PHARMACIST.value + "," + Constants.USER.LABORATORY.value + "," + Constants.USER.IMAGING_CENTRE.value, "", searchFilter, "rxInfo.previlege_qr")
            }
            PHARMACIST -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.PHARMACIST.value, userIds, searchFilter, false)
            STAFF -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.STAFF.value, userIds, searchFilter, false)
            STAFF_TYPE -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.STAFF_TYPE.value, userIds, searchFilter, false)
            ALL_USER -> addressBookDBHelper.getAllUserList(RealmManager.self.realmInstance, userIds, searchFilter, true)
            ALL_USER_AND_GROUP -> addressBookDBHelper.getAllUserNGroupList(userIds, searchFilter)
            // Business groups come first. Staff types are appended only when the current user is
            // STAFF.
            MY_BUSINESS_STAFFTYPE_GROUP -> {
                val myBusinessGroupModels: ArrayList<Any> = ArrayList()
                myBusinessGroupModels.addAll(addressBookDBHelper.getAllMyBusinessGroupList(RealmManager.self.realmInstance, userIds, searchFilter))
                if (Constants.USER_TYPE == Constants.USER.STAFF) {
                    myBusinessGroupModels.addAll(addressBookDBHelper.getAllMyBusinessStaffTypes(RealmManager.self.realmInstance, userIds, searchFilter))
                }
                return myBusinessGroupModels
            }
            MY_BUSINESS_LOCATIONS -> {
                val myBusinessLocationModels: ArrayList<Any> = ArrayList()
                myBusinessLocationModels.addAll(addressBookDBHelper.getAllMyBusinessLocations(RealmManager.self.realmInstance, userIds))
                return myBusinessLocationModels
            }
            // Uses the current user's id, or 0 when it is null, and ignores userIds.
            MY_BUSINESS_LOCATIONS_PROVIDER -> addressBookDBHelper.getProviderInfoBasedOnBusinessGroupId(RealmManager.self.realmInstance, Constants.USER_ID?.toLong() ?: 0, "0", searchFilter)
            BUSINESS -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.BUSINESS.value, userIds, searchFilter, false)
            BUSINESS_GROUP -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.BUSINESS_GROUP.value, userIds, searchFilter, false)
            // The cast to ArrayList<Any> is unchecked.
            APPT_STATUS -> appointmentProcess.getAppointmentStatusFromDB(searchFilter) as ArrayList<Any>
            APPT_TYPE -> appointmentProcess.getAppointmentType(searchFilter) as ArrayList<Any>
            APPT_PATIENT -> addressBookDBHelper.getAppointmentUsersInfo(RealmManager.self.realmInstance, Constants.USER.PATIENT.value.toString(), searchFilter)
            APPT_PROVIDER -> addressBookDBHelper.getAppointmentUsersInfo(RealmManager.self.realmInstance, "" + Constants.USER.PROVIDER.value + "," + Constants.USER.PHARMACIST.value, searchFilter)
            // For a STAFF user with a pharmacist selected, the flags are true and 0. For a STAFF
            // user without one, they are false and 1. For any other user, they are false and 0.
            // HUMAN and VET follow the same rule with a privilege field added.
            RX_PROVIDER -> addressBookDBHelper.getRxSearchData(dataType, searchFilter, Constants.USER_TYPE == Constants.USER.STAFF && isPharmacistSelect, "", if (Constants.USER_TYPE == Constants.USER.STAFF && !isPharmacistSelect) 1 else 0)
            // The pharmacist variant always passes false and 1, whoever the user is.
            RX_PROVIDER_PHARMACIST -> addressBookDBHelper.getRxSearchData(dataType, searchFilter, false, "rxInfo.previlege_rx", 1)
            RX_PROVIDER_HUMAN -> addressBookDBHelper.getRxSearchData(dataType, searchFilter, Constants.USER_TYPE == Constants.USER.STAFF && isPharmacistSelect, "rxInfo.previlege_rx", if (Constants.USER_TYPE == Constants.USER.STAFF && !isPharmacistSelect) 1 else 0)
            RX_PROVIDER_VET -> addressBookDBHelper.getRxSearchData(dataType, searchFilter, Constants.USER_TYPE == Constants.USER.STAFF && isPharmacistSelect, "rxInfo.previlege_rx", if (Constants.USER_TYPE == Constants.USER.STAFF && !isPharmacistSelect) 1 else 0)
            ALL_TYPE_PROVIDER -> addressBookDBHelper.getOtherContactInfo(RealmManager.self.realmInstance, "" + Constants.USER.PROVIDER.value + "," + Constants.USER.PHARMACIST.value + "," + Constants.USER.LABORATORY.value + "," + Constants.USER.IMAGING_CENTRE.value, userIds, searchFilter, false)
            else -> ArrayList()
        }
    }

    fun clearSelection(dataType: ComposeDataType) {
        if (composeHashList != null && composeHashList[dataType] != null) {
            composeHashList[dataType]!!.clear()
        }
    }

    /**
     * Clears every type and every object. The selectionList text and totalAddition are left as
     * they are.
     */
    fun clearSelection() {
        composeHashList!!.clear()
        if (selectionListAny != null)
            selectionListAny!!.clear()
    }

    /**
     * A UserModel is written as "handle,email,name,id", so one user adds four comma fields. A
     * group contributes its title and an appointment status its description. Any other type
     * contributes an empty entry.
     */
    fun addView(data: Any) {
        var str: String? = ""
        if (data is UserModel) {
            val pririniaHandle: String = data.pririnia_handle ?: ""
            val email: String = data.email ?: ""
            val name: String = data.name ?: ""
            val id: Any = data.user_id ?: ""
            str = "$pririniaHandle,$email,$name,$id"

        } else if (data is CustomGroupContactsClass) {
            if (data.grouptitle != null)
                str = data.grouptitle
        } else if (data is AppointmentStatusModel) {
            if (data.statusDesc != null)
                str = data.statusDesc
        }
        // Entries after the first are joined with ", ". For example, text "Team" plus a status
        // "Booked" gives "Team, Booked".
        if (!(selectionList.length == 0))
            str = "$selectionList, $str"

        this.selectionList = str!!
        totalAddition++
        if (this.selectionListAny != null) {
            selectionListAny!!.add(data)
        }
    }


    fun removeView(data: Any) {
        var str2 = ""
        val str: String
        if (data is UserModel) {
            // str uses the ", " spaced format, which addView never writes for a user.
            var pririniaHandle: String? = if (data.pririnia_handle == null) "" else data.pririnia_handle
            var email: String? = if (data.email == null) "" else data.email
            val name = if (data.name == null) "" else data.name
            str = "$pririniaHandle, $email, $name"

            pririniaHandle = if (data.pririnia_handle != null) data.pririnia_handle else ""
            email = if (data.email != null) data.email else ""
            val name2 = if (data.name != null) data.name else ""
            val id: Any = data.user_id ?: ""
            str2 = "$pririniaHandle,$email,$name2,$id"
        } else if (data is CustomGroupContactsClass) {
            str = data.grouptitle ?: ""
        } else if (data !is AppointmentStatusModel) {
            str = ""
        } else {
            str = data.statusDesc ?: ""
        }
        // With more than one entry, the entry's ", " separator is removed along with the text.
        // str2 repeats the exact format addView wrote for a UserModel.
        if (totalAddition == 1) {
            // Example: selectionList "h,e,n,5" with one addition. Replacing str finds nothing, and
            // replacing str2 leaves "".
            selectionList = selectionList.replace(str, "").replace(str2, "")
        } else {
            // Example: "Team, h,e,n,5". removeEntry with "h, e, n" finds no match, and removeEntry
            // with "h,e,n,5" strips ", h,e,n,5", which leaves "Team".
            selectionList = removeEntry(removeEntry(selectionList, str), str2)
        }
        totalAddition--
        if (selectionListAny!!.contains(data)) {
            if (selectionListAny != null) {
                selectionListAny!!.remove(data)
            }
        }
    }


    /**
     * An empty entry leaves the list unchanged, and an exact match empties it. A leading entry
     * loses its trailing ", ". Otherwise every ", entry" substring is removed. For example, "A, B,
     * C" with "B" gives "A, C", and with "A" gives "B, C".
     */
    private fun removeEntry(list: String, entry: String): String {
        if (entry.isEmpty()) return list
        if (list == entry) return ""
        if (list.startsWith("$entry, ")) return list.substring(entry.length + 2)
        return list.replace(", $entry", "")
    }

    /**
     * getComposDataType looks constants up by ordinal, so reordering them changes which type a
     * stored ordinal means.
     */
    enum class ComposeDataType {
        PATIENT, PROVIDER, REFERRING_PROVIDER, COLLEAGUES, PHARMACIST, STAFF, STAFF_TYPE, TEMP, ALL_USER, ALL_USER_AND_GROUP,
        MY_BUSINESS_STAFFTYPE_GROUP, MY_BUSINESS_LOCATIONS, MY_BUSINESS_LOCATIONS_PROVIDER, GROUP, BUSINESS,
        BUSINESS_GROUP, APPT_TYPE, APPT_STATUS, APPT_PATIENT, APPT_PROVIDER, PARENT_USER, RX_PROVIDER, RX_PROVIDER_PHARMACIST,
        PATIENT_WITH_CHILD, RX_PROVIDER_HUMAN, RX_PROVIDER_VET, STAFF_PRIVILEGE_PROVIDER,ALL_TYPE_PROVIDER, RX_OTHER_USER;

        val userTypeId: Int @JvmName("userTypeId") get() = getUserTypeId()

        /**
         * PATIENT_WITH_CHILD, PARENT_USER, RX_PROVIDER_PHARMACIST, ALL_TYPE_PROVIDER and the
         * group, business and appointment-type constants all give 0.
         */
        fun getUserTypeId(): Int {
            return if ((this == PATIENT || this == APPT_PATIENT)) {
                Constants.USER.PATIENT.value
            } else if ((this == RX_PROVIDER || this == PROVIDER || this == APPT_PROVIDER || this == REFERRING_PROVIDER || this == STAFF_PRIVILEGE_PROVIDER || this == ComposeDataType.COLLEAGUES || this == ComposeDataType.RX_PROVIDER_HUMAN || this == ComposeDataType.RX_PROVIDER_VET)) {
                Constants.USER.PROVIDER.value
            } else if ((this == STAFF)) {
                Constants.USER.STAFF.value
            } else if ((this == PHARMACIST)) {
                Constants.USER.PHARMACIST.value

            } else if ((this == STAFF_TYPE)) {
                Constants.USER.STAFF_TYPE.value

            } else if ((this == TEMP)) {
                Constants.USER.TEMP.value
            } else {
                0
            }
        }

        companion object {
            /**
             * An unknown ordinal, such as -1 or one past the last constant, returns PATIENT
             * instead of throwing.
             */
            fun getComposDataType(ordinal: Int): ComposeDataType {
                for (composeDataType in ComposeDataType.values()) {
                    if (composeDataType.ordinal == ordinal) {
                        return composeDataType
                    }
                }
                return PATIENT
            }
        }

    }

    enum class SelectionType {
        SINGLE, MULTIPLE
    }

    /**
     * Only isCustom true can return true. Types not listed here, such as STAFF, PHARMACIST and
     * COLLEAGUES, return false.
     */
    fun isChipsExists(dataType: ComposeDataType, token: Any, isCustom: Boolean): Boolean {
        when (dataType) {
            STAFF_PRIVILEGE_PROVIDER -> {
                if (isCustom) {
                    if (token is UserModel) {
                        // Handle and email match as whole fields because addView writes user
                        // fields separated by commas. For example, "h,e,n,5" yields the fields h,
                        // e, n and 5, so email "e" matches.
                        return (isContain(selectionList, token.pririnia_handle ?: "")
                                || isContain(selectionList, token.email ?: ""))
                    } else if (token is StaffTypeUserData) {
                        return (isContain(selectionList, token.title ?: ""))
                    }else if (token is CustomGroupContactsClass) {
                        return (isContain(selectionList, token.grouptitle ?: ""))
                    }
                }
                return false
            }
            APPT_STATUS, APPT_TYPE -> {
                // The cast throws ClassCastException if token is not an AppointmentStatusModel,
                // even when isCustom is false.
                val model = token as AppointmentStatusModel
                return if (isCustom) {
                    isContain(selectionList, model.statusDesc ?: "")
                } else false
            }
            // Falls back to the selected objects when the text list has no match
            PATIENT, PROVIDER, REFERRING_PROVIDER, ALL_USER, ALL_USER_AND_GROUP, MY_BUSINESS_STAFFTYPE_GROUP, MY_BUSINESS_LOCATIONS, MY_BUSINESS_LOCATIONS_PROVIDER, APPT_PATIENT, APPT_PROVIDER, PARENT_USER, ALL_TYPE_PROVIDER -> {
                if (isCustom) {
                    if (token is UserModel) {
                        // True when neither the handle nor the email matches, and only then is the
                        // object list consulted.
                        val isEmptyContains = !(isContain(selectionList, token.pririnia_handle ?: "") || isContain(selectionList, token.email ?: ""))
                        return if (isEmptyContains) {
                            selectionListAny!!.contains(token)
                        } else {
                            true
                        }
                    } else if (token is StaffTypeUserData) {
                        val containTitle = isContain(selectionList, token.title ?: "")
                        return if (!containTitle) {
                            selectionListAny!!.contains(token)
                        } else {
                            containTitle
                        }
                    } else if (token is CustomGroupContactsClass) {
                        val containTitle = isContain(selectionList, token.grouptitle ?: "")
                        return if (!containTitle) {
                            selectionListAny!!.contains(token)
                        } else {
                            containTitle
                        }
                    }else if (token is ProviderGroupModel) {
                        // A ProviderGroupModel is matched by its handle field alone.
                        val containTitle = isContain(selectionList, token.pririnia_handle ?: "")
                        return if (!containTitle) {
                            selectionListAny!!.contains(token)
                        } else {
                            containTitle
                        }
                    }

                }
                return false
            }
            else -> return false
        }

    }

    /**
     * True only when subItem equals one whole comma-separated field of source. Trailing empty
     * fields are dropped, and fields are trimmed. A null or empty source gives false.
     */
    private fun isContain(source: String?, subItem: String?): Boolean {
        try {
            if (source != null) {
                if (source.length > 0) {
                    val str = source
                    // The split takes "," as a regex. Example: "A,,B," becomes ["A","","B"] after
                    // the trailing empty field is dropped, so an empty subItem matches here.
                    val searchStrings = str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    val arrlist = ArrayList(Arrays.asList(*searchStrings).map { it.trim() })
                    return arrlist.contains(subItem)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Goes through the property setter, so an empty string also clears selectionListAny.
     */
    fun setSelectionList(selectionList: String) {
        this.selectionList = selectionList
    }

    /**
     * Performs no check and always returns true.
     */
    fun checkValidation(): Boolean {
        return true
    }

    /**
     * Read by the RX_PROVIDER, RX_PROVIDER_HUMAN and RX_PROVIDER_VET queries, and only when the
     * user type is STAFF.
     */
    fun setPharmacistSelect(pharmacistSelect: Boolean) {
        isPharmacistSelect = pharmacistSelect
    }

    companion object {


        /**
         * Set by the init block each time an instance is built, and by the self getter.
         */
        var mSelf: ComposeSearchUtility? = null

        /**
         * Creates the instance on first access and returns the same one on every later access.
         */
        val self: ComposeSearchUtility
            get() {
                if (mSelf == null) {
                    mSelf = ComposeSearchUtility()
                }
                return mSelf as ComposeSearchUtility
            }
        /**
         * Gives Java callers a method with its own name for the same shared instance.
         */
        @JvmName("getSelfFun") fun getSelf(): ComposeSearchUtility = self
    }

}
