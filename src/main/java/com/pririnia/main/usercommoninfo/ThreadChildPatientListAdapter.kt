/*
 * Lists participant users as selectable rows and remembers one selected user by user id. A tap
 * stores that row's user_id in selectedChildPatentId, notifies the registered listener, then
 * redraws every row. onBindHolder then moves the highlight marker and the bold name to the
 * matching row. A user_id of 0 marks an add-new entry with its own picture styling, and 0 is also
 * the value selectedChildPatentId holds after deselectAllRow.
 */
package com.pririnia.main.usercommoninfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ThreadChildPatientListItemActivityBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.CustomTextView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ThreadChildPatientListAdapter(context: Context, private var participantsList: ArrayList<UserModel>) : SimpleRecyclerAdapter<ThreadChildPatientListAdapter.ChildPatientHolder>(context) {
    private var common = Common.self
    var selectedChildPatentId = 0L
        private set
    /**
     * Does not notify the adapter, so the highlight moves only after the caller refreshes the
     * list.
     */
    fun deselectAllRow() {
        selectedChildPatentId = 0
    }

    private var options: RequestOptions? = null
    private var optionsProfile: RequestOptions? = null
    private var onItemClickListener: OnItemClickListener<ChildPatientHolder>? = null
    /**
     * Builds the Glide options once. The rounded center-crop set is for the add-new row, and the
     * circle-crop set uses the default user picture for profile rows.
     */
    init {
        options = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.add_custom_icon, 1000)
        optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.icon_default_userpic)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<ChildPatientHolder>?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * A null user_id maps to 0, the same id the add-new entry uses.
     */
    override fun getItemId(position: Int): Long {
        val userId: Long? = getItem(position).user_id
        return userId ?: 0L
    }

    override fun getAdapterItemCount(): Int {
        return participantsList.size
    }

    override fun onBindHolder(holder: ChildPatientHolder, position: Int) {
        val participantModel: UserModel = getItem(position)
        // Rows with a null user_id are never highlighted. INVISIBLE, unlike GONE, keeps the
        // marker's space in the layout.
        holder.binding.viewSelected.visibility = if (null != participantModel.user_id) when (selectedChildPatentId == participantModel.user_id) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        } else View.INVISIBLE
        holder.binding.tvUserName.setFontEnum(if (null != participantModel.user_id) when (selectedChildPatentId == participantModel.user_id) {
            true -> CustomTextView.FONT_ENUM.BOLD
            false -> CustomTextView.FONT_ENUM.DARK
        } else CustomTextView.FONT_ENUM.DARK)
        // a user id of 0 marks the "add new" entry
        if (participantModel.user_id != null && participantModel.user_id == 0L) {
            holder.binding.tvUserName.text = participantModel.name
            Glide.with(context).load("").apply(options!!).into(holder.binding.ivProfilePic)
            holder.binding.ivProfilePic.setBackgroundResource(R.drawable.rounded_corner_add_new_user)
            holder.binding.ivProfilePic.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            // Non-add rows undo the add-new styling, because a recycled holder may still carry
            // that background and scale type.
            holder.binding.ivProfilePic.showAzView()
            holder.binding.ivProfilePic.background = null
            holder.binding.ivProfilePic.scaleType = ImageView.ScaleType.FIT_CENTER
            val optionsProfile = this.optionsProfile
            // Profile pictures load only when the options exist, with icon_default_userpic passed
            // as the default drawable.
            if (optionsProfile != null) {
                SelectImageUtility.self.loadProfilePicFromUrl(context, participantsList[position].profile_pic, holder.binding.ivProfilePic, null, optionsProfile, R.drawable.icon_default_userpic)
            }
            holder.binding.tvUserName.text = participantModel.name
        }
    }

    /**
     * Indexes participantsList directly, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): UserModel {
        return participantsList[position]
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ChildPatientHolder {
        val binding: ThreadChildPatientListItemActivityBinding = ThreadChildPatientListItemActivityBinding.inflate(LayoutInflater.from(context), parent, false);
        return ChildPatientHolder(binding)
    }


    inner class ChildPatientHolder : RecyclerView.ViewHolder, View.OnClickListener {
        val binding: ThreadChildPatientListItemActivityBinding

        constructor(binding: ThreadChildPatientListItemActivityBinding) : super(binding.root) {
            this.binding = binding
            // The listener is set on the whole item view, so onClick acts only when that root
            // view's id is rlParticipantContent.
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.rlParticipantContent -> {
                    // Example: tapping a row whose user_id is 42 sets selectedChildPatentId to 42
                    // before the listener runs, so the listener can read the new selection. The
                    // full rebind then shows the marker only on that row.
                    val childPatientModel: UserModel = participantsList[layoutPosition]
                    selectedChildPatentId = childPatientModel.user_id ?: 0L
                    onItemClickListener?.onItemClick(view, this)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
