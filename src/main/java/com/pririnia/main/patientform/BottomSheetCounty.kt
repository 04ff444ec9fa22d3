/*
 * Shows a searchable bottom-sheet list of counties, loaded from VaxigoProcess for a state or
 * country, and hands the tapped county back to the caller. The call builds the dialog and fills a
 * local list. It then binds CountyAdapter to the RecyclerView, routes search text to the adapter's
 * filter, and shows the dialog. The chosen county reaches the caller only through
 * OnItemClickCounty, after which the sheet closes itself.
 */
package com.pririnia.main.patientform

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.CountryBottomSheetBinding
import com.pririnia.main.signup.CountyAdapter
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.CountyModel
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetCounty {
    interface OnItemClickCounty {
        /**
         * Receives the picked county; the sheet only calls it with a non-null model.
         */
        fun ItemClickCounty(mCountyModel: CountyModel?)
    }

    fun openStateBottomSheet(
        mContext: Activity,
        state_id: Int?,
        country_id: Int?,
        onItemClickCounty: OnItemClickCounty?
    ) {
        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val binding = CountryBottomSheetBinding.inflate(mContext.layoutInflater)

        val mCountyModel = ArrayList<CountyModel>()
        // Both ids are passed through unchanged and either may be null; if the lookup returns null
        // the list stays empty and the sheet opens with no rows.
        val mCountyModelList = VaxigoProcess.self.getCountyListByStateOrCountryId(
            null,
            mContext, state_id, country_id
        )
        if (mCountyModelList != null) {
            mCountyModel.clear()
            mCountyModel.addAll(mCountyModelList)
        }

        val countyAdapter = CountyAdapter(mContext, mCountyModel, object : OnItemClickCounty {
            override fun ItemClickCounty(mCountyModel: CountyModel?) {
                // A null item is ignored and leaves the sheet open; otherwise the caller is
                // notified before the dialog is dismissed.
                if (mCountyModel != null) {
                    onItemClickCounty?.ItemClickCounty(mCountyModel)
                    dialog.dismiss()
                }
            }

        })
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.rvCountry.layoutManager = mLayoutManager
        binding.rvCountry.adapter = countyAdapter
        dialog.setContentView(binding.root)



        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke passes the whole current text, not just the change, to the
                // adapter's filter, then asks the adapter to redraw.
                countyAdapter.filter.filter(s.toString())
                countyAdapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        dialog.show()
    }
}
