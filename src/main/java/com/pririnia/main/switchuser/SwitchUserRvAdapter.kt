/*
 * Lists the ids of logged-in users with the current user first, and fills each row from the
 * app-wide sync details. The id list and sync details are read once, when the adapter is built.
 * getAdapterItemCount, getItem and onBindHolder all read that same list, so changes made later are
 * not shown by this adapter. Each row forwards taps to the listener given to
 * setOnItemClickListener, passing its holder so the caller can look up the id by position.
 */
package com.pririnia.main.switchuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemRvSwitchUserBinding
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.bumptech.glide.request.RequestOptions

class SwitchUserRvAdapter(context: Context) : SimpleRecyclerAdapter<SwitchUserRvAdapter.SwitchUserHolder>(context) {

    private var usersDataSyncDetails: UsersDataSyncDetails? = null
    private var onItemClickListener: OnItemClickListener<SwitchUserHolder>? = null
    private val mCommon = Common.getSelf()
    private var optionsProfile: RequestOptions? = null
    /**
     * Ordered user ids; null when the app has no sync details, which makes the count 0.
     */
    private var loggedUserList: MutableList<Long?>? = null


    init {
        getLoggedUserList()
        // Built once here and reused for every row's profile picture.
        optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 150)
    }

    override fun getAdapterItemCount(): Int {
        // The count follows the list built once in init, which getItem reads.
        return loggedUserList?.size ?: 0
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<SwitchUserHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SwitchUserHolder {
        return SwitchUserHolder(
            ItemRvSwitchUserBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindHolder(holder: SwitchUserHolder, position: Int) {
        val userId: Long? = getItem(position)
        val binding = holder.binding
        var userSyncDetails = usersDataSyncDetails?.getUserSyncDetails(userId)

        // A non-empty name or picture from the user model is written into the sync details entry
        // before display, replacing the cached userName or profilePic.
        if (userSyncDetails != null) {
            val userModel = userSyncDetails.userModel

            if (userModel != null) {
                if (!mCommon.isStringEmpty(userModel.name)) {
                    userSyncDetails.userName = userModel.name
                }

                if (!mCommon.isStringEmpty(userModel.profile_pic)) {
                    userSyncDetails.profilePic = userModel.profile_pic
                }
            }
        }

        // A null profilePic is still passed to the loader together with the default user picture
        // drawable.
        if (optionsProfile != null) {
            SelectImageUtility.getInstance()
                .loadProfilePicFromUrl(context, userSyncDetails?.profilePic, binding.ivProfilePic, null, optionsProfile!!, R.drawable.icon_default_userpic)
        }

        binding.tvUserName.text = userSyncDetails?.userName
        // Rows without a user type clear the background and type text, so a recycled holder does
        // not keep the previous row's values.
        if (userSyncDetails?.userType != null) {
            binding.ivProfilePic.setBackgroundResource(userSyncDetails.userType?.getImageId(context) ?: 0)
            binding.tvUserType.text = userSyncDetails.userType?.getTitle(context)
        } else {
            binding.ivProfilePic.setBackgroundResource(0)
            binding.tvUserType.text = null
        }

        // The current user's row gets a theme_orange border and every other row gets text_color.
        binding.rlSwitchUserContainer.background = Common.getSelf().setOvelShapDrawable(
            context, 2, R.color.actionbar_primary, if (userId == Constants.USER_ID?.toLong()) (R.color.theme_orange) else (R.color.text_color))
    }

    private fun getLoggedUserList() {
        usersDataSyncDetails = ApplicationClass.getSelf().getUsersDataSyncDetails()
        // The keys are copied into an ArrayList so they can be reordered; their starting order is
        // whatever the map yields.
        loggedUserList = usersDataSyncDetails?.mapUserDataSyncDetails?.keys?.let { ArrayList(it) }

        val currentUserId : Long? = Constants.USER_ID?.toLong()
        // Otherwise the current id is moved to the front, so [7, 3, 5] with current user 3 becomes
        // [3, 7, 5]. An id that is not in the list is simply inserted, which adds one row. A null
        // USER_ID inserts 0.
        if(loggedUserList?.indexOf(currentUserId) == 0) {
            // The logged in user is already in first place.
            return
        }

        loggedUserList?.remove(currentUserId)
        loggedUserList?.add(0, currentUserId ?: 0)
    }

    fun getItem(position: Int): Long? {
        // Returns 0 when there is no list; a position outside the list throws.
        val list = loggedUserList ?: return 0L
        return list[position]
    }

    inner class SwitchUserHolder(val binding: ItemRvSwitchUserBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // The whole row is clickable, not just a child view.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            onItemClickListener?.onItemClick(v, this)
        }
    }
}
