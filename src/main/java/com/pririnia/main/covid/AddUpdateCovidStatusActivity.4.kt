package com.pririnia.main.covid

import android.view.View
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.databinding.ActivityAddUpdateCovidStatusBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.model.ImmunizationModel
import com.pririnia.main.signup.Country
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import java.util.Locale

class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {

    private lateinit var binding: ActivityAddUpdateCovidStatusBinding
    private var mImmunizationModel: ImmunizationModel? = null
    private var countryList: ArrayList<Country> = ArrayList()
    private var stateDataList: ArrayList<StateData> = ArrayList()
    private var mLocaleCountry: String = ""
    fun fillCountryState() {
        try {
            VaxigoProcess.self.getAllCountry(Country::class.java)?.let {
                countryList.addAll(it)
            }
            // States are cleared before reloading so repeated calls don't duplicate entries.
            stateDataList.clear()
            stateDataList.addAll(VaxigoProcess.self.getAllState(StateData::class.java))
            val adapter = ArrayAdapter(
                this@AddUpdateCovidStatusActivity,
                R.layout.item_spinner_view,
                stateDataList
            )
            binding.spPatientState.adapter = adapter
            // Uses the English display name (for example "United States") rather than the device
            // language's name, for the fallback name match.
            mLocaleCountry = Locale.getDefault().getDisplayCountry(Locale.US)
            if (mImmunizationModel == null) {
                fillCountryStateData()
            }
        } catch (e: Exception) {
            // Errors are only logged, so the state spinner may be left without an adapter.
            common.showExceptionLog(e)
        }
    }
    fun fillCountryStateData() {
        var temp = StateData()
        temp.stateId = common.getNumber(mImmunizationModel?.state ?: "-1").toInt()
        var index = stateDataList.indexOf(temp)
        if (index > -1)
            binding.spPatientState.setSelection(index)

        var country = Country()
        country.id = mImmunizationModel?.country
        index = countryList.indexOf(country)
        if (index > -1) {
            binding.edtPatientCountryName.setText(countryList[index].name ?: "")
            binding.edtPatientCountryName.tag = countryList[index].id
            // Only the United States shows the state row. Other countries hide it and reset the
            // spinner to the first entry, so an earlier state choice is not kept.
            if ((countryList[index].name ?: "").equals(getString(R.string.united_states), true)) {
                binding.llPatientState.showAzView()
            } else {
                binding.llPatientState.hideAzView()
                // Only select when the adapter has entries, so an empty state list is left alone.
                if ((binding.spPatientState.adapter?.count ?: 0) > 0) {
                    binding.spPatientState?.setSelection(0)
                }
            }
            // Weight 1 when either the zip or the state field is hidden, so the remaining one
            // fills the row; weight 2 when both show.
            binding.llPatientZipState.weightSum =
                if (binding.llPatientZip.visibility == View.GONE || binding.llPatientState.visibility == View.GONE) 1f else 2f
        } else {
            // Fall back to the first country whose name contains the device locale's country
            if (!common.isStringEmpty(mLocaleCountry) && countryList.size > 0) {
                for (data in countryList) {
                    if (data.name?.contains(mLocaleCountry, true) == true) {
                        binding.edtPatientCountryName.setText(data.name ?: "")
                        binding.edtPatientCountryName.tag = data.id
                        if ((data.name ?: "").equals(getString(R.string.united_states), true)) {
                            binding.llPatientState.showAzView()
                        } else {
                            binding.llPatientState.hideAzView()
                            if ((binding.spPatientState.adapter?.count ?: 0) > 0) {
                                binding.spPatientState?.setSelection(0)
                            }
                        }
                        binding.llPatientZipState.weightSum =
                            if (binding.llPatientZip.visibility == View.GONE || binding.llPatientState.visibility == View.GONE) 1f else 2f
                        // The first country whose name contains the locale's country wins, even if
                        // later names also match.
                        break
                    }
                }
            }
        }
    }
}
