package com.pririnia.main.thread.threadinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemThreadParticipantBiBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel
import com.pririnia.realm.utility.CustomDiffResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.bumptech.glide.Glide

/**
 * Participants of a thread on the thread info screen. Row 0 is the "Add / invite" placeholder
 * (user_id 0) that ThreadInfoActivity puts first. The delete icon shows only to the thread's
 * creator, on rows of other participants that can be removed.
 */
class ThreadParticipantListAdapter(context: Context, private var participantList: ArrayList<ThreadParticipantModel>) :
    SimpleRecyclerAdapter<ThreadParticipantListAdapter.ParticipantsHolder>(context) {

    private val common = Common.self
    private var threadModel: ThreadModel? = null
    private var onItemClickListener: OnItemClickListener<ParticipantsHolder>? = null
    private var onHintDisplayListener: OnHintDisplayListener? = null
    private val optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.icon_default_userpic)
    private val optionsAdd = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.add_custom_icon, 1000)

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<ParticipantsHolder>?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnHintDisplayListener(onHintDisplayListener: OnHintDisplayListener?) {
        this.onHintDisplayListener = onHintDisplayListener
    }

    fun setThreadModel(threadModel: ThreadModel?) {
        this.threadModel = threadModel
    }

    /**
     * The adapter keeps the caller's list. With a diff result only the changed rows are redrawn;
     * without one the caller notifies.
     */
    fun updateData(participantList: ArrayList<ThreadParticipantModel>?, diffResult: CustomDiffResult?) {
        this.participantList = participantList ?: ArrayList()
        diffResult?.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): ThreadParticipantModel? {
        return if (position >= 0 && position < participantList.size) participantList[position] else null
    }

    override fun getAdapterItemCount(): Int {
        return participantList.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ParticipantsHolder {
        val binding = ItemThreadParticipantBiBinding.inflate(LayoutInflater.from(context), parent, false)
        return ParticipantsHolder(binding)
    }

    override fun onBindHolder(holder: ParticipantsHolder, position: Int) {
        val participant = getItem(position) ?: return
        val userInfo = participant.participant_UserInfo
        val currentUserId: Long? = Constants.USER_ID?.toLong()
        with(holder.binding) {
            if ((participant.user_id ?: 0L) == 0L) {
                // The placeholder row: an add icon and the "Add / invite" label
                tvUserName.text = userInfo?.name ?: ""
                tvDesgTitle.hideAzView()
                Glide.with(context).load("").apply(optionsAdd).into(ivProfilePic)
                ivProfilePic.setBackgroundResource(R.drawable.rounded_corner_add_new_user)
                ivProfilePic.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ivDelete.hideAzView()
                return
            }
            ivProfilePic.background = null
            ivProfilePic.scaleType = ImageView.ScaleType.CENTER_CROP
            val isSelf = participant.user_id == currentUserId
            tvUserName.text = userInfo?.fullName ?: ""
            tvDesgTitle.text = userInfo?.designation ?: ""
            tvDesgTitle.showHideAzView(!common.isStringEmpty(userInfo?.designation))
            SelectImageUtility.self.loadProfilePicFromUrl(
                context, userInfo?.profile_pic, ivProfilePic, null, optionsProfile, R.drawable.icon_default_userpic
            )
            // Only the creator of the thread removes others, and only where the server allows it.
            val isCreator = threadModel?.user_id != null && threadModel?.user_id == currentUserId
            ivDelete.showHideAzView(isCreator && !isSelf && participant.can_remove != 0)
            // The first removable row is the one the removal hint points at.
            if (ivDelete.visibility == View.VISIBLE && position == 1) {
                onHintDisplayListener?.onHintDisplay(ivDelete)
            }
        }
    }

    /**
     * Taps on the row content and on the delete icon go to the listener with this holder; the
     * listener tells them apart by the view id.
     */
    inner class ParticipantsHolder(val binding: ItemThreadParticipantBiBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

        init {
            binding.rlParticipantContent.setOnClickListener(this)
            binding.rlParticipantContent.setOnLongClickListener(this)
            binding.ivDelete.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            onItemClickListener?.onItemClick(view, this)
        }

        override fun onLongClick(view: View): Boolean {
            return onItemClickListener?.onLongClick(view, this) ?: false
        }
    }
}
