package com.pririnia.main.appointment

import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.widget.SearchView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.getStringz
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

open class AppointmentsFragment : BaseFragment(), View.OnClickListener,
        DateSelectedListener, OnHeaderClickListener,
        AppointmentFilter.OnFilterListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener,
        OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
        ComposeChipsView.IAddressBookDataListener,
        ComposeChipsView.IFloatContainer, OnStatusClickListener, OnMessageReceiveListener,
        OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private var apptDataUtility: ApptDataUtility? = null
    private lateinit var binding: AppointmentListActivityBinding
    private var dateSelectorUtils: DateSelectorUtils? = null
    private var TAG = AppointmentsFragment::class.simpleName
    private var strSelGroupIds: String = ""
    private var strTempGroupIds: String = ""
    private var strSelProviderIds: String = ""
    private var listSelectedLocation: ArrayList<Any>? = ArrayList()
    private var listSelectedProvider: ArrayList<Any>? = ArrayList()
    private var strAllProviderIds: String = ""
    private var allProvidersLocationRelatedList: ArrayList<Any>? = ArrayList()

    /**
     * This method is used to set filter dot on location
     */
    private fun setFilterLocationDot() {
        // Falls back to the application context when the fragment is not attached to an activity.
        val apptAllLocationList =
            AppPreference.getApptDefaultLocation(activity ?: ApplicationClass.context)
        // The location and date-selector dots follow the saved default locations, not the current
        // selection.
        this.binding.vApplyLocationFilter.showHideAzView(apptAllLocationList.size > 0)
        this.dateSelectorUtils?.hideShowAptFilterDot(apptAllLocationList.size > 0)
    }


    /**
     * This method is used to set filter dot on location after selected location
     */
    private fun setApplyFilterLocationDot() {
        // A null list and an empty list both hide the dots.
        if (this.listSelectedLocation == null) {
            this.binding.vApplyLocationFilter.hideAzView()
            this.dateSelectorUtils?.hideShowAptFilterDot(false)
        } else {
            this.binding.vApplyLocationFilter.showHideAzView((this.listSelectedLocation?.size ?: 0) > 0)
            this.dateSelectorUtils?.hideShowAptFilterDot((this.listSelectedLocation?.size ?: 0) > 0)
        }
    }

    /**
     * This method is used to get providers by location
     */
    private fun GetProvidersLocationFromDB(strGroupIds: String, isCallAllAptList: Boolean) {
        this.allProvidersLocationRelatedList?.clear()
        this.allProvidersLocationRelatedList = ComposeSearchUtility.self
            .readDataFromDB(ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER, "", strGroupIds)
        // When the read returns no rows, the previous provider id string and the value held by
        // apptDataUtility stay unchanged.
        if ((this.allProvidersLocationRelatedList?.size ?: 0) > 0) {
            this.strAllProviderIds = ""
            // Only UserModel entries add an id. The loop variable reuses the property's name.
            for (allProvidersLocationRelatedList in allProvidersLocationRelatedList!!) {
                if (allProvidersLocationRelatedList is UserModel) {
                    this.strAllProviderIds = this.strAllProviderIds + allProvidersLocationRelatedList.user_id + ","
                }
            }
            // Trims leading and trailing commas or spaces, then collapses comma runs, so "12,34,"
            // becomes "12,34".
            this.strAllProviderIds = this.strAllProviderIds.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
            this.strAllProviderIds = this.strAllProviderIds.replace(Regex("(\\,\\s*)+"), ",")
            AzLog.logI(TAG, "=strAllProviderIds=${this.strAllProviderIds}")
            this.apptDataUtility?.setAllStrProviderIds(strAllProviderIds)
        }
        if (isCallAllAptList) {
            GetAppointmentOnMenuSelect()
        } else {
            // Provider-by-business search is turned on only when apptDataUtility already holds
            // non-empty provider ids.
            this.apptDataUtility?.setProviderByBusinessSearchEnabled(!getCommon().isStringEmpty(this.apptDataUtility?.strProviderIds))
        }
    }

    /**
     * This method is used to set selected location Text
     */
    private fun setLocationText() {
        // Only ProviderGroupModel entries are listed. If the list holds none, the text stays empty
        // rather than showing the select prompt.
        if (this.listSelectedLocation!= null && (this.listSelectedLocation?.size ?: 0) > 0) {
            this.binding.layoutAppointmentFilter.tvLocation.text =""
            strSelGroupIds = ""
            for (o in this.listSelectedLocation!!) {
                if (o is ProviderGroupModel) {
                    binding.layoutAppointmentFilter.tvLocation.append(o.name + " ,")
                    this.strSelGroupIds = this.strSelGroupIds + o.id + ","
                }
            }
        }
        else{
            this.strSelGroupIds = ""
            this.binding.layoutAppointmentFilter.tvLocation.text =
                getStringz(activity, R.string.select)}

        // Lets a long joined list of names scroll inside the text view.
        binding.layoutAppointmentFilter.tvLocation.movementMethod = ScrollingMovementMethod()
        // Same cleanup as the provider ids: "3,7," becomes "3,7". An empty selection stays an
        // empty string.
        strSelGroupIds = strSelGroupIds.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
        strSelGroupIds = strSelGroupIds.replace(Regex("(\\,\\s*)+"), ",")
        // Strips the trailing " ," left by the append loop, so "North ,South ," shows as "North
        // ,South".
        binding.layoutAppointmentFilter.tvLocation.text =
            binding.layoutAppointmentFilter.tvLocation.text?.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
                ?.replace(Regex("(\\,\\s*)+"), ",")

        // Called even when the ids have not changed, so apptDataUtility always holds the latest
        // cleaned string.
        this.apptDataUtility?.setSelectedStrGroupIds(this.strSelGroupIds)

        //if location is selected different from previous location selection clear last provider selection
        if (!this.strTempGroupIds.equals(this.strSelGroupIds, true)) {
            this.strTempGroupIds = this.strSelGroupIds

            this.binding.layoutAppointmentFilter.cvProvider
                .removeAllSelection(ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER)
            this.binding.layoutAppointmentFilter.cvProvider.clearTagView()
            this.listSelectedProvider?.clear()

            setProviderText()
        }
    }

    /**
     * This method is used to set selected provider Text
     */
    private fun setProviderText() {
        // Only UserModel entries are listed. A list without any leaves the text empty and the ids
        // blank.
        if (this.listSelectedProvider != null &&
            (this.listSelectedProvider?.size ?: 0) > 0) {
            strSelProviderIds = ""
            this.binding.layoutAppointmentFilter.tvProvider.text = ""
            for (o in this.listSelectedProvider!!) {
                if (o is UserModel) {
                    binding.layoutAppointmentFilter.tvProvider.append(o.name + " ,")
                    strSelProviderIds = strSelProviderIds + o.user_id + ","
                }
            }
        }
        else{
            this.strSelProviderIds = ""
            this.binding.layoutAppointmentFilter.tvProvider.text =
                getStringz(activity, R.string.select)}

        this.binding.layoutAppointmentFilter.tvProvider.movementMethod = ScrollingMovementMethod()
        // Trims the trailing comma from the joined user ids, so "5,9," becomes "5,9".
        strSelProviderIds = strSelProviderIds.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
        strSelProviderIds = strSelProviderIds.replace(Regex("(\\,\\s*)+"), ",")

        this.binding.layoutAppointmentFilter.tvProvider.text =
            this.binding.layoutAppointmentFilter.tvProvider.text?.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
                ?.replace(Regex("(\\,\\s*)+"), ",")

        this.apptDataUtility?.setSelectedStrProviderIds(this.strSelProviderIds)
    }
    /**
     * This method is used to Add chips for Provider and Locations Filter
     */
    private fun addChipsProviderAndLocations(
        mObject: Any?,
        dataType: ComposeSearchUtility.ComposeDataType) {

        // Only one popup closes per pass, and the location popup is checked first.
        if (binding.layoutAppointmentFilter.cvLocation.isPopupWindowShown)
            binding.layoutAppointmentFilter.cvLocation.hidePopupwindow()
        else
            if (binding.layoutAppointmentFilter.cvProvider.isPopupWindowShown)
                binding.layoutAppointmentFilter.cvProvider.hidePopupwindow()

        var strName = ""
        // A user's label falls back from name to pririnia_handle to email. The result is an empty
        // string when all are missing.
        if (mObject is UserModel) {
            strName = if (!getCommon().isStringEmpty(mObject.name)) {
                mObject.name
            } else {
                if (!getCommon().isStringEmpty(mObject.pririnia_handle)) {
                    mObject.pririnia_handle
                } else {
                    mObject.email
                }
            } ?: ""
        } else if (mObject is ProviderGroupModel) {
            // A location shows its pririnia_handle when the name is empty.
            strName = if (getCommon().isStringEmpty(mObject.name)) {
                mObject.pririnia_handle
            } else {
                mObject.name
            } ?: ""
        }
        // No tag is added when no label could be found, so popups opened meanwhile stay open.
        if (!getCommon().isStringEmpty(strName)) {
            // Other data types add no tag, but the popup is still hidden below.
            when (dataType) {
                ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER -> {
                    binding.layoutAppointmentFilter.cvProvider.addFilterTag(
                        strName,
                        mObject,
                        ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER
                    )
                }
                ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS -> {
                    binding.layoutAppointmentFilter.cvLocation.addFilterTag(
                        strName,
                        mObject,
                        ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS
                    )
                }
                else -> {
                }
            }

            // Checked again after adding the tag, since either popup may still be showing.
            if (binding.layoutAppointmentFilter.cvLocation.isPopupWindowShown)
                binding.layoutAppointmentFilter.cvLocation.hidePopupwindow()
            else
                if (binding.layoutAppointmentFilter.cvProvider.isPopupWindowShown)
                    binding.layoutAppointmentFilter.cvProvider.hidePopupwindow()

        }

    }
}
