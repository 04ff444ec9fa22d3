/*
 * Shows a searchable bottom-sheet list of users built from the given ids via AddressBookProcess,
 * and returns the tapped user through OnItemClick. It reuses the country bottom-sheet layout, so
 * user rows live in rvCountry and the search box is edtSearch. Typing filters UserAdapter, and a
 * non-null tap reports the user and closes the sheet.
 */
package com.pririnia.main.patientform

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.CountryBottomSheetBinding
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.signup.UserAdapter
import com.pririnia.main.user.UserModel
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetUser {
    interface OnItemClick {
        fun ItemClick(mState: UserModel?)
    }


    fun openUserBottomSheet(
        mContext: Activity,
        listUserIds: ArrayList<Long>,
        onItemClickState: OnItemClick?
    ) {
        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val binding = CountryBottomSheetBinding.inflate(LayoutInflater.from(mContext))

        val mUserModel = ArrayList<UserModel>()
        // The ids are passed as given; a null result leaves the list empty, so the sheet still
        // opens, just with no rows.
        val mUser = AddressBookProcess.self.getListUserModelFromIdsAsyncCopy(null,listUserIds)
        mUserModel.clear()
        if(mUser!=null) {
            mUserModel.addAll(mUser)
        }

        val stateAdapter = UserAdapter(mContext, mUserModel, object : OnItemClick {
            override fun ItemClick(mState: UserModel?) {
                // A null item keeps the sheet open; otherwise the caller hears about the user
                // before the dialog is dismissed.
                if (mState != null) {
                    onItemClickState?.ItemClick(mState)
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
                // Filtering uses the whole text on every change, then the adapter is told its data
                // changed.
                stateAdapter.filter.filter(s.toString())
                stateAdapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        dialog.show()


    }

}
