/*
 * Builds the address book's support contact and maps tab positions to request option strings,
 * localized titles, descriptions and colors, with one tab set for patients and one for every other
 * user type. Each tab enum's ordinal indexes a private request-option array in the outer companion
 * and a string-array resource of titles, so constant order, array entries and resource items must
 * stay aligned. setTabDescription picks the enum by user type and indexes it by tab position.
 */
package com.pririnia.main.addressbook

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.user.UserModel
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

class AddressBookUtility {
    companion object {
        /**
         * Entry i is the request option for TAB_PROVIDER constant i, so adding or reordering
         * constants needs the same change here.
         */
        private val TAB_PROVIDER_REQUEST_OPT = arrayOf("office", "patient", "groups", "organizations", "other")

        private val TAB_PATIENT_REQUEST_OPT = arrayOf("provider", "groups", "organizations", "other")
    }

    /**
     * Returns a new TEMP-type model on every call; the handle is the patient one for patients, the
     * staff one for staff, and the provider one for providers, pharmacists, lab and imaging users
     * and any other type.
     */
    fun getAddressBookSupportData(): UserModel {
        val userModel = UserModel().apply {
            name = ApplicationClass.self.getString(R.string.lbl_pririnia_support_name)
            first_name = ApplicationClass.self.getString(R.string.lbl_pririnia_support_name)

            if (Constants.USER_TYPE == Constants.USER.PATIENT)
                pririnia_handle = Constants.PATIENT_PRIRINIA_SUPPORT_HANDLE
            else if (Common.self.isProviderOrPharmacistOrLabOrImageUser(Constants.USER_TYPE))
                pririnia_handle = Constants.PROVIDER_PRIRINIA_SUPPORT_HANDLE
            else if (Constants.USER_TYPE == Constants.USER.STAFF)
                pririnia_handle = Constants.STAFF_PRIRINIA_SUPPORT_HANDLE
            else
                pririnia_handle = Constants.PROVIDER_PRIRINIA_SUPPORT_HANDLE
            last_name = ApplicationClass.self.getString(R.string.support)
            userType = Constants.USER.TEMP
        }

        return userModel
    }

    enum class TAB_PROVIDER(private val descResId: Int, val tabColorRes: Int) {
        OFFICE(R.string.ab_tab_dec_office, R.color.addr_office_tab),
        PATIENT(R.string.ab_tab_dec_patient, R.color.addr_patient_tab),
        GROUPS(R.string.ab_tab_dec_my_groups, R.color.addr_group_tab),
        ORGANIZATIONS(R.string.ab_tab_dec_provider_org, R.color.addr_organization_tab),
        OTHERS(R.string.ab_tab_dec_provider_others, R.color.addr_other_tab);

        /**
         * Read by ordinal, so ORGANIZATIONS (ordinal 3) yields "organizations".
         */
        val requestOpt: String
            get() = TAB_PROVIDER_REQUEST_OPT[ordinal]

        val tabDesc: String
            get() = ApplicationClass.self.getString(descResId)

        /**
         * Same text as tabDesc but resolved through the given context instead of the application.
         */
        fun getTabDesc(context: Context): String = context.getString(descResId)

        companion object {
            fun getTitles(): Array<String> =
                ApplicationClass.self.resources.getStringArray(R.array.address_book_provider_staff_tab_array)

            // A call with no arguments resolves to the zero-argument overload above, because
            // Kotlin prefers the candidate that needs no default values.
            fun getTitles(context: Context? = null): Array<String> =
                (context ?: ApplicationClass.self).resources.getStringArray(R.array.address_book_provider_staff_tab_array)

            // Reverses requestOpt: "patient" gives index 1 and PATIENT, while an unknown string
            // gives -1 and null.
            fun getEnum(requestOpt: String): TAB_PROVIDER? {
                val index = getIndex(requestOpt)

                if (index >= 0)
                    return values()[index]

                return null
            }

            // Returns the first matching position, or -1 when the string is absent.
            fun getIndex(requestOpt: String) = TAB_PROVIDER_REQUEST_OPT.toList().indexOf(requestOpt)

            fun getResColor() = intArrayOf(OFFICE.tabColorRes, PATIENT.tabColorRes, GROUPS.tabColorRes, ORGANIZATIONS.tabColorRes, OTHERS.tabColorRes)
        }

        /**
         * Throws if the title resource holds fewer items than there are constants.
         */
        override fun toString(): String = getTitles()[ordinal]
    }

    enum class TAB_PATIENT(private val descResId: Int, val tabColorRes: Int) {
        PROVIDER(R.string.ab_tab_dec_provider, R.color.addr_provider_tab),
        GROUPS(R.string.ab_tab_dec_my_groups, R.color.addr_group_tab),
        ORGANIZATIONS(R.string.ab_tab_dec_patient_org, R.color.addr_organization_tab),
        OTHERS(R.string.ab_tab_dec_patient_others, R.color.addr_other_tab);

        val requestOpt: String
            get() = TAB_PATIENT_REQUEST_OPT[ordinal]

        val tabDesc: String
            get() = ApplicationClass.self.getString(descResId)

        fun getTabDesc(context: Context): String = context.getString(descResId)

        companion object {
            fun getTitles(): Array<String> =
                ApplicationClass.self.resources.getStringArray(R.array.address_book_patient_tab_array)

            fun getTitles(context: Context? = null): Array<String> =
                (context ?: ApplicationClass.self).resources.getStringArray(R.array.address_book_patient_tab_array)

            fun getResColor() = intArrayOf(PROVIDER.tabColorRes, GROUPS.tabColorRes, ORGANIZATIONS.tabColorRes, OTHERS.tabColorRes)

            // "groups" maps to index 1 and GROUPS here, while TAB_PROVIDER maps the same string to
            // index 2.
            fun getEnum(requestOpt: String): TAB_PATIENT? {
                val index = getIndex(requestOpt)

                if (index >= 0)
                    return values()[index]

                return null
            }

            fun getIndex(requestOpt: String) = TAB_PATIENT_REQUEST_OPT.toList().indexOf(requestOpt)
        }

        override fun toString(): String = getTitles()[ordinal]
    }

    enum class TAB_TYPE(val tabType: Int) {
        NORMAL(0),
        OTHER(1),
        PROVIDER(2)
    }

    enum class SEARCH_HEADER(val resString: Int) {
        PATIENT(R.string.lbl_patient),
        PROVIDER(R.string.lbl_provider),
        PHARMACIST(R.string.pharmacists),
        LABORATORY(R.string.header_laboratory_technicians),
        IMAGING_CENTRE(R.string.header_imaging_technicians),
        STAFF_TYPE(R.string.lbl_staff_type),
        STAFF(R.string.lbl_staff),
        OTHER(R.string.label_other),
        CONTACT_GROUP(R.string.header_groups);

        /**
         * Resolved once, when the enum is first initialized, from the application context, so it
         * won't follow a later locale change; getHeader resolves at call time instead.
         */
        var nameinternal: String? = ApplicationClass.self.getString(resString)

        fun getHeader(context: Context): String = context.getString(resString)

        /**
         * Because the field is a mutable nullable var, a null assignment makes the header print as
         * an empty string.
         */
        override fun toString() = nameinternal ?: ""
    }

    /**
     * The patient enum has four constants and the provider enum has five, so tabPos must be within
     * 0..3 for patients and 0..4 otherwise, or indexing values() throws.
     */
    fun setTabDescription(context: Context?, tvAbTabDesc: TextView, tabPos: Int) {
        val context_ = context ?: ApplicationClass.self.baseContext

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            tvAbTabDesc.text = TAB_PATIENT.values()[tabPos].getTabDesc(context_)
            tvAbTabDesc.setTextColor(ContextCompat.getColor(context_, TAB_PATIENT.values()[tabPos].tabColorRes))
        } else {
            tvAbTabDesc.text = TAB_PROVIDER.values()[tabPos].getTabDesc(context_)
            tvAbTabDesc.setTextColor(ContextCompat.getColor(context_, TAB_PROVIDER.values()[tabPos].tabColorRes))
        }
    }
}
