/*
 * Shows a searchable bottom-sheet list of states and hands the tapped state back through
 * OnItemClickState. Two overloads share the same flow: load a list, bind StateAdapter to the
 * RecyclerView, route search text to the adapter's filter, and show the dialog. They differ only
 * in where the states come from. One looks them up by country id; the other uses an explicit id
 * list or, when that is null, the country-id lookup with 0. Passing null as the second argument
 * selects the list overload, since the country-id version takes a non-null Int.
 */
package com.pririnia.main.patientform

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.CountryBottomSheetBinding
import com.pririnia.main.signup.StateAdapter
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetState {
    interface OnItemClickState {
        /**
         * Called only with a non-null state, just before the sheet dismisses itself.
         */
        fun ItemClickState(mState: StateData?)
    }


    fun openStateBottomSheet(
        mContext: Activity,
        country_id: Int,
        onItemClickState: OnItemClickState?
    ) {
        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val binding = CountryBottomSheetBinding.inflate(LayoutInflater.from(mContext))

        val mStateDataList = ArrayList<StateData>()
        // The result is added without a null check, unlike the id-list path in the overload below.
        val mCountries = VaxigoProcess.self.getStateListByCountryIdCode(
            null,
            mContext, country_id
        )
        mStateDataList.clear()
        mStateDataList.addAll(mCountries)

        val stateAdapter = StateAdapter(mContext, mStateDataList, object : OnItemClickState {
            override fun ItemClickState(mState: StateData?) {
                // Null taps are ignored and keep the sheet open; a real selection is reported
                // first, then the dialog closes.
                if (mState != null) {
                    onItemClickState?.ItemClickState(mState)
                    dialog.dismiss()
                }

            }

        })
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.rvCountry.layoutManager = mLayoutManager
        binding.rvCountry.adapter = stateAdapter
        dialog.setContentView(binding.root)



        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                stateAdapter.filter.filter(s.toString())
                stateAdapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        dialog.show()


    }

    /**
     * state_list_ids has a default but comes before a parameter without one, so leaving it out
     * requires passing onItemClickState by name.
     */
    fun openStateBottomSheet(
        mContext: Activity,
        state_list_ids: ArrayList<Long>? = null,
        onItemClickState: OnItemClickState?
    ) {
        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val binding = CountryBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        val mStateDataList = ArrayList<StateData>()
        if (state_list_ids != null) {
            // If the id lookup returns null the list stays empty and the sheet opens with no rows;
            // a non-null but empty id list still takes this branch rather than the fallback.
            VaxigoProcess.self.getStatesFromIds(null,state_list_ids)?.let {
                mStateDataList.clear()
                mStateDataList.addAll(it)
            }
        } else {
            // With no id list, falls back to the country-id lookup with 0 as the id.
            val mCountries = VaxigoProcess.self.getStateListByCountryIdCode(
                null,
                mContext, 0
            )
            mStateDataList.clear()
            mStateDataList.addAll(mCountries)
        }

        val stateAdapter = StateAdapter(mContext, mStateDataList, object : OnItemClickState {
            override fun ItemClickState(mState: StateData?) {
                if (mState != null) {
                    onItemClickState?.ItemClickState(mState)
                    dialog.dismiss()
                }

            }

        })
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.rvCountry.layoutManager = mLayoutManager
        binding.rvCountry.adapter = stateAdapter
        dialog.setContentView(binding.root)



        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each change sends the full current text to the filter, then asks the adapter to
                // redraw.
                stateAdapter.filter.filter(s.toString())
                stateAdapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        dialog.show()


    }
}
