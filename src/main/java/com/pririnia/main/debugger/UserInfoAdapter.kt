/*
 * Lists UserModel entries on the debugger screen, one row per user showing first name, last name,
 * user type title, handle and email as "label : value" text. setData fills the backing list,
 * getAdapterItemCount reports its size, onCreateHolder inflates a row binding, and onBindHolder
 * writes the texts for a position.
 */
package com.pririnia.main.debugger

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemDebuggerUserInfoBinding
import com.pririnia.main.user.UserModel
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter

class UserInfoAdapter(context: Context) : SimpleRecyclerAdapter<UserInfoAdapter.UserInfoHolder>(context) {

    private var userInfoList: MutableList<UserModel>? = ArrayList()

    override fun getAdapterItemCount(): Int {
        return userInfoList?.size ?: 0
    }

    /**
     * Appends rather than replaces, so calling twice with the same list shows each user twice;
     * null is ignored, and no change notification is sent here.
     */
    fun setData(userInfoList: List<UserModel>?) {
        if (userInfoList != null) {
            this.userInfoList?.addAll(userInfoList)
        }
    }

    /**
     * position must lie in 0 until size, or get throws.
     */
    fun getItemData(position: Int): UserModel? {
        return userInfoList?.get(position)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): UserInfoHolder {
        val binding = ItemDebuggerUserInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return UserInfoHolder(binding)
    }

    override fun onBindHolder(holder: UserInfoHolder, position: Int) {
        val model = getItemData(position)
        with(holder.binding) {
            // A null field is concatenated as the text "null", giving "label : null".
            tvFirstName.text = context.getString(R.string.tag_first_name) + " : " + model?.first_name
            tvLastName.text = context.getString(R.string.tag_last_name) + " : " + model?.last_name
            tvUserType.text = context.getString(R.string.user_type) + " : " + model?.userType?.getTitle(context)
            tvPririniaName.text = context.getString(R.string.aziva_handle) + " : " + model?.pririnia_handle
            tvEmail.text = context.getString(R.string.lbl_email) + " : " + model?.email
        }
    }

    inner class UserInfoHolder(val binding: ItemDebuggerUserInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
