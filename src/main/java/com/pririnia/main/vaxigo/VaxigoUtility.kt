/*
 * Holds the state of the vaccination screens in one shared instance: patients, diseases and travel
 * diseases parsed from one server response, and doses, vaccines and location groups parsed from
 * another. hasDiseaseListData fills the patient and disease lists, and setDiseasesList and
 * setTravelDiseasesList then build header-tagged lists for one chosen patient. onDoseListResponse
 * loads and sorts doses, and setDoseList turns them into numbered rows with an "add new" row after
 * each age category. getPatientListFromDB merges a Realm search of address-book patients with name
 * matches from the loaded patient list. Every list lives on the one instance, so the parsing
 * methods must run before the builders that read what they stored.
 */
package com.pririnia.main.vaxigo

import android.content.Context
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.GsonDoseObjectData
import com.pririnia.main.vaxigo.model.GsonPatientObjectData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.vaxigo.model.VaxigoDiseaseData
import com.pririnia.main.vaxigo.model.VaxigoDoseData
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery

/**
 * The constructor is private, so instances come only from the companion getter, and every caller
 * shares the same lists until removeAndClearRef drops them.
 */
class VaxigoUtility private constructor() {

    /**
     * When hasDiseaseListData gets a non-empty disease array, that array replaces this list by
     * reference; otherwise the list is only cleared.
     */
    var diseaseArrayList: ArrayList<PatientDiseaseDetailData.Disease>? = ArrayList()
    var travelDiseaseArrayList: ArrayList<PatientDiseaseDetailData.Disease>? = ArrayList()
    var patientArrayList: ArrayList<PatientDiseaseDetailData.Patient>? = ArrayList()
    var apptPatientList: ArrayList<PatientDiseaseDetailData.Patient>? = ArrayList()

    // For diseases selection
    var filteredArrayListVaxigoDisease: ArrayList<VaxigoDiseaseData>? = ArrayList()
    var filteredArrayListTravelVaxigoDisease: ArrayList<VaxigoDiseaseData>? = ArrayList()
    // end for disease selection

    // For disease dose data
    var arrayListVaxigoDoseData: ArrayList<VaxigoDoseData>? = ArrayList()
    var arrayListVaxigoDoses: ArrayList<GetDiseaseDosesData.Dose>? = ArrayList()
    var arrayListVaccine: ArrayList<GetDiseaseDosesData.Vaccine>? = ArrayList()
    var arrayListLocationGroup: ArrayList<GetDiseaseDosesData.LocationGroup>? = ArrayList()
    // end for disease dose data

    companion object {
        // Set only when the getter creates the first instance; while it is null, the common?.
        // calls in onDoseListResponse and extractInt do nothing.
        private var common: Common? = null
        private var mSelf: VaxigoUtility? = null
        fun getSelf(): VaxigoUtility = self
        // Created lazily on the first access, which also caches Common.self for the instance
        // methods.
        val self: VaxigoUtility
            @JvmName("self") get() {
                if(mSelf == null) {
                    mSelf = VaxigoUtility()
                    common = Common.self
                }
                return mSelf ?: VaxigoUtility()
            }
    }

    /**
     * Only the cached reference is dropped. The next self call builds a new empty instance, while
     * callers that still hold the old one keep its lists.
     */
    fun removeAndClearRef() {
        mSelf = null
    }

    fun hasPatientArrayList(): Boolean {
        return patientArrayList?.isNotEmpty() == true
    }

    /**
     * Returns false when patients, diseases and travel diseases are each null or empty. The lists
     * are cleared first, so a stale patient or disease never outlives a new response.
     */
    fun hasDiseaseListData(response: Any?): Boolean {
        clearAllDataIfExists()
        val mGetVaxigoListData = Common.self.converToPojo(
            response.toString(),
            GsonPatientObjectData::class.java
        ).data

        // check for response data have items
        if (mGetVaxigoListData?.patients?.size?:0 <= 0 && mGetVaxigoListData?.diseases?.size?:0 <= 0 &&
            mGetVaxigoListData?.travelDiseases?.size?:0 <= 0) {
            return false
        }

        // A list is replaced only when its array has items. For example, with 2 patients and 0
        // diseases, patientArrayList becomes the parsed array, diseaseArrayList stays the emptied
        // old list, and the method returns true.
        if (mGetVaxigoListData?.patients?.size?:0 > 0) {
            // The parsed list is stored by reference, so a later clearAllDataIfExists empties this
            // same object for anyone else who holds it.
            patientArrayList = mGetVaxigoListData?.patients
        }

        if (mGetVaxigoListData?.diseases?.size?:0 > 0) {
            diseaseArrayList =
                mGetVaxigoListData?.diseases
        }

        if (mGetVaxigoListData?.travelDiseases?.size ?: 0 > 0) {
            travelDiseaseArrayList =
                mGetVaxigoListData?.travelDiseases
        }

        return true
    }

    /**
     * Empties the lists in place rather than assigning new ones, so every reference to these list
     * objects sees them become empty.
     */
    fun clearAllDataIfExists() {
        if (patientArrayList != null) {
            patientArrayList!!.clear()
        }
        if (diseaseArrayList != null) {
            diseaseArrayList!!.clear()
        }
        travelDiseaseArrayList?.clear()
    }

    /**
     * Must run before setDoseList. It empties arrayListVaxigoDoseData but does not refill it;
     * setDoseList appends the rows to it.
     */
    fun onDoseListResponse(response: Any) {
        val mGetDoseObjectData = common?.converToPojo(
            response.toString(), GsonDoseObjectData::class.java
        )
        val mGetDiseaseDosesData = mGetDoseObjectData?.data

        if (arrayListVaxigoDoseData != null) {
            arrayListVaxigoDoseData!!.clear()
        }
        if (arrayListVaxigoDoses != null) {
            arrayListVaxigoDoses!!.clear()
        }
        if (arrayListVaccine != null) {
            arrayListVaccine!!.clear()
        }
        if (arrayListLocationGroup != null) {
            arrayListLocationGroup!!.clear()
        }
        // After the clear above, a non-null vaccine list has size 0 and is always replaced. If it
        // was null, null == 0 is false, so the vaccine list stays null.
        if (arrayListVaccine?.size == 0) {
            arrayListVaccine = mGetDiseaseDosesData?.vaccine
        }
        arrayListVaxigoDoses = mGetDiseaseDosesData?.doses
        arrayListLocationGroup = mGetDiseaseDosesData?.location_group
        if ((arrayListVaxigoDoses?.size ?: 0) > 0) {
            // Sorts ascending by the number that extractInt gives each dose. A null dose fails its
            // !! and throws.
            val mArrayListSorted =  arrayListVaxigoDoses?.sortedWith(Comparator { mDoseFirst: GetDiseaseDosesData.Dose?, mDoseSecond: GetDiseaseDosesData.Dose? ->
                val mFirstVal: Int = extractInt(mDoseFirst!!)
                val mSecondVal: Int = extractInt(mDoseSecond!!)
                mFirstVal - mSecondVal
            })
            if (mArrayListSorted?.size?:0 > 0) {
                arrayListVaxigoDoses?.clear()
                val mArrayList:  ArrayList<GetDiseaseDosesData.Dose> = ArrayList()
                if (mArrayListSorted != null) {
                    mArrayList.addAll(mArrayListSorted)
                }
                // The sorted copy goes into a new ArrayList, which replaces the list reference
                // that came from the response.
                arrayListVaxigoDoses = mArrayList
            }
            // This second sort uses the natural ordering of Dose, so it sets the final order.
            // Because it is stable, doses that compare equal keep their app_sort order from the
            // step above.
            arrayListVaxigoDoses?.sort()
        }
    }

    /**
     * Returns 999 for every dose when common is null, which makes the comparator treat all doses
     * as equal.
     */
    fun extractInt(mDose: GetDiseaseDosesData.Dose): Int {
        common?.let {
            return it.getNumber(mDose.app_sort ?: "").toInt()
        }
        return 999
    }

    /**
     * Walks the sorted doses and treats each run of consecutive equal ageCategoryId values as one
     * group. Visible doses in a group are numbered from 1, an "add new" row follows the group, and
     * the method returns how many visible doses have a non-empty detail id. It throws if
     * arrayListVaxigoDoses is null. It appends without clearing, so calling it again without
     * onDoseListResponse duplicates rows.
     */
    fun setDoseList(mContext: Context? = null): Int {
        val context = mContext ?: ApplicationClass.self
        val indices = arrayListVaxigoDoses!!.indices
        var flag = false
        var doseNumber = 1
        var totalShowDosesForCount = 0
        for (index in indices) {
            // every position except the last one
            if (null == arrayListVaxigoDoses || index != arrayListVaxigoDoses!!.size - 1) {
                // same category id as the next dose
                if (arrayListVaxigoDoses?.get(index)?.ageCategoryId.equals(arrayListVaxigoDoses?.get(index + 1)?.ageCategoryId)) {
                    // check for not show if deleted
                    if ((arrayListVaxigoDoses?.get(index)?.deleted == 1 && arrayListVaxigoDoses?.get(index)?.isCustomDose == 1)) {
                        // Deleted custom doses are skipped without using a number, so the numbers
                        // of the doses shown stay consecutive.
                        continue
                    }

                    // Only doses for which Common.isStringEmpty reports a non-empty detail id
                    // count toward the returned total; doses without one still get a row.
                    if (!Common.self.isStringEmpty(arrayListVaxigoDoses?.get(index)?.detail?.id)) {
                        totalShowDosesForCount += 1
                    }
                    val data = VaxigoDoseData()
                    data.doseTitle =
                        context.getString(R.string.lbl_dose)
                            .uppercase() + " " + doseNumber
                    data.getDiseaseDosesData = arrayListVaxigoDoses?.get(index)
                    data.isAddNew = false
                    data.categoryId = arrayListVaxigoDoses?.get(index)?.ageCategoryId
                    data.doseNumer = doseNumber.toString() + ""
                    arrayListVaxigoDoseData?.add(data)
                    doseNumber++
                    flag = true
                    continue
                }
            }

            // last position or category id change
            val data = VaxigoDoseData()
            data.doseTitle =
                context.getString(R.string.lbl_dose)
                    .uppercase() + " " + doseNumber
            data.getDiseaseDosesData = arrayListVaxigoDoses?.get(index)
            data.categoryId = arrayListVaxigoDoses?.get(index)?.ageCategoryId
            data.isAddNew = false
            data.doseNumer = doseNumber.toString() + ""
            // check for not show if deleted
            if (!(arrayListVaxigoDoses?.get(index)?.deleted == 1 && arrayListVaxigoDoses?.get(index)?.isCustomDose == 1)) {
                if (!Common.self.isStringEmpty(arrayListVaxigoDoses?.get(index)?.detail?.id)) {
                    totalShowDosesForCount += 1
                }
                arrayListVaxigoDoseData?.add(data)
                doseNumber++
                flag = true
            }
            // flag is set only if the group produced at least one visible row, so a group made
            // only of deleted custom doses gets no "add new" row. Example with categories A, A, B:
            // the rows are DOSE 1, DOSE 2, ADD NEW (number 3), DOSE 1, ADD NEW (number 2).
            if (flag) {
                // The placeholder dose has an empty detail and carries only the group's
                // ageCategoryId, so that a new dose can be created under that category.
                val dose: GetDiseaseDosesData.Dose = GetDiseaseDosesData.Dose()
                dose.detail = GetDiseaseDosesData.Dose.Detail()
                dose.ageCategoryId = data.getDiseaseDosesData?.ageCategoryId
                val dataForAddNew = VaxigoDoseData()
                dataForAddNew.doseTitle =
                    context.getString(R.string.lbl_add_new)
                        .uppercase()
                dataForAddNew.getDiseaseDosesData = dose
                dataForAddNew.categoryId = arrayListVaxigoDoses?.get(index)?.ageCategoryId
                dataForAddNew.isAddNew = true
                // The "add new" row takes the next free number in its group, one past the last
                // visible dose.
                dataForAddNew.doseNumer =
                    doseNumber.toString() + ""
                arrayListVaxigoDoseData?.add(dataForAddNew)
                flag = false

                // reset the dose number on every category id change
                doseNumber = 1
            }
        }

        return totalShowDosesForCount
    }

    // Set Disease response
    fun setDiseasesList(patientListPosition: Int) {

        // Rebuilds the list for the patient at patientListPosition. Each disease is tagged
        // DiseaseUpdated when its id is in that patient's diseaseUpdatedIds, and Disease
        // otherwise.
        filteredArrayListVaxigoDisease?.clear()
        if (filteredArrayListVaxigoDisease?.size == 0) {
            if (hasPatientArrayList()) {
                if ((patientArrayList?.size ?: 0) >= patientListPosition) {
                    // The ids are split on commas and not trimmed, so "3,7" matches "3" and "7",
                    // but "3, 7" yields " 7", which does not match "7". When diseaseUpdatedIds is
                    // null, every disease gets the Disease header.
                    val mHeaderSelected: List<String>? =
                        patientArrayList?.get(patientListPosition)?.diseaseUpdatedIds?.split(",")

                    if ((diseaseArrayList?.size ?: 0) > 0) {
                        for (disease in diseaseArrayList!!) {
                            if (mHeaderSelected?.contains(disease.id) == true) {
                                val data = VaxigoDiseaseData()
                                data.header =
                                    VaxigoDiseaseData.HEADER.DiseaseUpdated
                                data.disease = disease
                                filteredArrayListVaxigoDisease?.add(data)
                            } else {
                                val data = VaxigoDiseaseData()
                                data.header = VaxigoDiseaseData.HEADER.Disease
                                data.disease = disease
                                filteredArrayListVaxigoDisease?.add(data)
                            }
                        }
                    }
                    // Sorted by the natural ordering of VaxigoDiseaseData, so the header order
                    // depends on that ordering.
                    filteredArrayListVaxigoDisease?.sort()
                }
            }
        }
    }

    /**
     * Works the same way as setDiseasesList, but uses travelDiseaseUpdatedIds and the travel
     * disease list.
     */
    fun setTravelDiseasesList(patientListPosition: Int) {

        filteredArrayListTravelVaxigoDisease?.clear()
        if (filteredArrayListTravelVaxigoDisease?.size == 0) {
            if ((patientArrayList?.size ?: 0) > 0) {
                if ((patientArrayList?.size ?: 0) >= patientListPosition) {
                    val mHeaderSelectedTravel =
                        patientArrayList?.get(patientListPosition)?.travelDiseaseUpdatedIds?.split(",")
                    if ((travelDiseaseArrayList?.size ?: 0) > 0) {
                        for (disease in travelDiseaseArrayList!!) {
                            if (mHeaderSelectedTravel?.contains(disease.id) == true) {
                                val data = VaxigoDiseaseData()
                                data.header = VaxigoDiseaseData.HEADER.DiseaseUpdated
                                data.disease = disease
                                filteredArrayListTravelVaxigoDisease?.add(data)
                            } else {
                                val data = VaxigoDiseaseData()
                                data.header = VaxigoDiseaseData.HEADER.Disease
                                data.disease = disease
                                filteredArrayListTravelVaxigoDisease?.add(data)
                            }
                        }
                    }
                    filteredArrayListTravelVaxigoDisease?.sort()
                }
            }

        }

    }
    // end set data response

    // get list of patients from local db and the loaded patient list
    fun getPatientListFromDB(
        realm: Realm,
        newText: String,
        searchFromDB: Boolean
    ): List<PatientDiseaseDetailData.Patient> {
        // DB matches come first, in first_name order, and then matches from the loaded patient
        // list are added or replaced after them.
        val patientArrayListTemp: MutableList<PatientDiseaseDetailData.Patient> =
            arrayListOf<PatientDiseaseDetailData.Patient>()
        var mDBPatientSize = 0
        if (searchFromDB) {
            val mOnlyPatientRealmModel: RealmQuery<UserModel> =
                realm.where(
                    UserModel::class.java
                )
            // The group holds the name conditions from buildSearchQuery, OR an email prefix, OR an
            // pririnia_handle prefix. The group is ANDed with the patient, address book, not-other
            // and status filters.
            mOnlyPatientRealmModel.equalTo("user_type_id", Constants.USER.PATIENT.value).equalTo("is_addressbook", 1).notEqualTo("is_other", 1).equalTo("status", 1).beginGroup()
                .also {
                    // The Realm query is passed in while the group is open, so the name conditions
                    // that buildSearchQuery adds fall inside the group and are ORed with the email
                    // and handle checks.
                    common?.buildSearchQuery(
                        "first_name",
                        "last_name",
                        newText,
                        it
                    )
                }
                .or().beginsWith("email", newText, Case.INSENSITIVE).or()
                .beginsWith("pririnia_handle", newText, Case.INSENSITIVE).endGroup()
                .sort("first_name")

            val mArrayListPatient: MutableList<UserModel>? =
                ModelProvider.get().getAnyList(mOnlyPatientRealmModel)?.toMutableList()

            // Each DB row is converted into a new Patient object through userModelToPatientModel.
            mDBPatientSize = mArrayListPatient?.size ?: 0
            if (mDBPatientSize > 0) {
                for (i in 0 until mDBPatientSize) {
                    val mPatient: PatientDiseaseDetailData.Patient =
                        userModelToPatientModel(mArrayListPatient!![i])
                    patientArrayListTemp.add(mPatient)
                }
            }
        }

        // This runs whether or not searchFromDB is set. A loaded patient is included when any
        // search word is a substring of its lowercased first or last name.
        if (patientArrayList != null) {
            // Only trailing empty pieces are dropped. Empty pieces between doubled spaces stay in
            // the array and are skipped by the isNotEmpty check below.
            val words = newText.lowercase().trim().split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in words.indices) {
                for (patient in patientArrayList!!) {
                    if (words[i].isNotEmpty() && (patient.first_name?.lowercase()
                            ?.contains(words[i]) == true || patient.last_name?.lowercase()
                            ?.contains(words[i]) == true)
                    ) {
                        // indexOf relies on the equals of Patient. The same loaded object matched
                        // by a second word is found and replaced, not added twice. Whether a
                        // converted DB row counts as equal to a loaded patient depends on that
                        // equals.
                        val indexOf: Int = patientArrayListTemp.indexOf(patient)
                        if (indexOf > -1) {
                            patientArrayListTemp[indexOf] = patient
                        } else {
                            patientArrayListTemp.add(patient)
                        }
                    }
                }
            }
        }
        return patientArrayListTemp
    }

    /**
     * Copies each field across to build a new Patient. state_id is stored as its toString form,
     * because Patient keeps it as text.
     */
    fun userModelToPatientModel(mUserModel: UserModel): PatientDiseaseDetailData.Patient {
        val mPatient: PatientDiseaseDetailData.Patient =
            PatientDiseaseDetailData.Patient()
        mPatient.user_id = mUserModel.user_id
        mPatient.is_addressbook = mUserModel.is_addressbook
        mPatient.prefix = mUserModel.prefix
        mPatient.first_name = mUserModel.first_name
        mPatient.middleName = mUserModel.middleName
        mPatient.last_name = mUserModel.last_name
        mPatient.suffix = mUserModel.suffix
        mPatient.email = mUserModel.email
        mPatient.mobile = mUserModel.mobile
        mPatient.phone = mUserModel.phone
        mPatient.country_id = mUserModel.country_id
        mPatient.country_code = mUserModel.country_code
        mPatient.phone_country_code = mUserModel.phone_country_code
        mPatient.address1 = mUserModel.address1
        mPatient.address2 = mUserModel.address2
        mPatient.city = mUserModel.city
        mPatient.state_id = mUserModel.state_id.toString()
        mPatient.parent_relation = mUserModel.parent_relation
        mPatient.pririnia_handle = mUserModel.pririnia_handle
        mPatient.user_type_id = mUserModel.user_type_id
        mPatient.designation = mUserModel.designation
        mPatient.business_id = mUserModel.business_id
        mPatient.business_name = mUserModel.business_name
        mPatient.profile_pic = mUserModel.profile_pic
        mPatient.business_category = mUserModel.business_category
        mPatient.apiKey = mUserModel.apiKey
        mPatient.parent_id = mUserModel.parent_id
        mPatient.gender = mUserModel.gender
        mPatient.updated_at = mUserModel.updated_at
        mPatient.is_oom = mUserModel.is_oom
        mPatient.oom_date = mUserModel.oom_date
        mPatient.time_zone = mUserModel.time_zone
        mPatient.zipcode = mUserModel.zipcode
        mPatient.address = mUserModel.address
        mPatient.dob = mUserModel.dob
        mPatient.fax = mUserModel.fax
        mPatient.login_time = mUserModel.login_time
        mPatient.chat_pw = mUserModel.chat_pw
        mPatient.ringtone = mUserModel.ringtone
        mPatient.vsee_pw = mUserModel.vsee_pw
        mPatient.status = mUserModel.status
        mPatient.designationID = mUserModel.designationID
        mPatient.designation_type = mUserModel.designation_type
        mPatient.state = mUserModel.state
        mPatient.user_type = mUserModel.user_type
        mPatient.signup_time = mUserModel.signup_time
        mPatient.ios_ver = mUserModel.ios_ver
        mPatient.authkey = mUserModel.authkey
        mPatient.staff_type_id = mUserModel.staff_type_id
        mPatient.is_other = mUserModel.is_other
        mPatient.isSelected = mUserModel.isSelected
        return mPatient
    }

    /**
     * Each form type is tied to one Int stateId given in its constructor; OTHER carries 0.
     */
    enum class IMMUNIZATION_FORM_TYPE(val stateId: Int) {
        OTHER(0),
        TEXAS(44),
        MONTANA(27);
    }


}
