/*
 * Feeds a RecyclerView menu in which position 0 is a profile header and every other position is a
 * menu row taken from listMoreMenuModel. onCreateHolder and onBindHolder both branch on
 * getItemViewType, so the holder cast in onBindHolder matches the layout inflated for that view
 * type. The header shows the signed-in user from ApplicationClass.self.dataSyncDetails, a call
 * indicator driven by activeCallCount, and a call-log button that opens CallLogActivity for a
 * result. Row clicks, and header clicks other than the call-log button, go to the listener set
 * through setOnItemClickListener.
 */
package com.pririnia.main.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemLvDrawerBinding
import com.pririnia.databinding.MenuHeaderBinding
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList

/**
 * This adapter class is used to showing more option details
 */
class MoreAdapter(context: Context, private val listMoreMenuModel: ArrayList<MoreMenuModel>) : SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Receives clicks from both holder types; it stays null until setOnItemClickListener is
     * called, and until then those clicks are dropped.
     */
    private var onItemClickListener: OnItemClickListener<RecyclerView.ViewHolder>? = null
    /**
     * Any value of 1 or more shows the call indicator in the header and on the MORE entry of
     * MainActivity's navigation, while 0 or less hides both.
     */
    private var activeCallCount = 0

    override fun getAdapterItemCount(): Int {
        return listMoreMenuModel.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<RecyclerView.ViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 gets the header layout and every other type gets the drawer row layout; both
        // inflate without attaching to parent, leaving that to the RecyclerView.
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding: MenuHeaderBinding = MenuHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
            MoreOptHeaderHolder(binding)
        } else {
            val binding: ItemLvDrawerBinding = ItemLvDrawerBinding.inflate(LayoutInflater.from(context), parent, false)
            MoreOptItemHolder(binding)
        }
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            onBindMoreOptHeaderHolder(holder as MoreOptHeaderHolder, position)
        } else {
            onBindMoreOptItemHolder(holder as MoreOptItemHolder, position)
        }
    }

    /**
     * Glide request options built once with the default user picture and reused on every header
     * bind.
     */
    private val options: RequestOptions = AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.icon_default_userpic)

    fun getItem(position: Int): MoreMenuModel {
        return listMoreMenuModel[position]
    }

    /**
     * Only stores the count; the header and navigation indicators change only when the header is
     * bound again.
     */
    fun setActiveCallCount(activeCallCount: Int) {
        this.activeCallCount = activeCallCount
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     * This holder shows more header menu
     */
    inner class MoreOptHeaderHolder(val binding: MenuHeaderBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View) {
            // The call-log button opens CallLogActivity with the CALL_LOG_SCREEN request code; the
            // cast requires the adapter's context to be an Activity, otherwise a
            // ClassCastException is thrown.
            if (v.id == R.id.ivCallLog) {
                val intent: Intent = Intent(context, CallLogActivity::class.java)
                (context as Activity).startActivityForResult(intent, Constants.REQUEST_CODE.CALL_LOG_SCREEN)
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(v, this)
                }
            }
        }

        /**
         * The whole header, the call-log button and the call indicator all report to onClick; only
         * the button is handled locally, so a tap on the indicator or the header reaches the
         * listener with this holder.
         */
        init {
            itemView.setOnClickListener(this)
            binding.ivCallLog.setOnClickListener(this)
            binding.viewCallIndicator.setOnClickListener(this)
        }
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     * This holder shows more details item
     */
    inner class MoreOptItemHolder(val binding: ItemLvDrawerBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View) {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(v, this)
            }
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Fills the header in fixed steps: the call indicators first, then name, type and picture when
     * a user model exists, then the one-time automatic opening of the call log.
     */
    private fun onBindMoreOptHeaderHolder(holder: MoreOptHeaderHolder, position: Int) {
        try {
            // Null when no sync details are loaded; in that case the name, type and picture views
            // keep whatever they showed before.
            val userModel: UserModel? = if (ApplicationClass.self.dataSyncDetails != null) ApplicationClass.self.dataSyncDetails!!.userModel else null
            holder.binding.viewCallIndicator.visibility = if (activeCallCount < 1) View.GONE else View.VISIBLE

            // Mirrors the indicator on the navigation's MORE entry, but only when the app's
            // current screen is a MainActivity.
            if (ApplicationClass.self.currentClass is MainActivity) {
                val mainActivity: MainActivity = ApplicationClass.self.currentClass as MainActivity
                mainActivity.navigationUtils?.setNtfIndicatorVisibility(NavigationUtils.APP_MENU.MORE.ordinal, if (activeCallCount < 1) false else true)
            }

            if (userModel != null) {
                holder.binding.txtMenuUsername.text = userModel.name
                if (Constants.USER_TYPE != null) {
                    if (Constants.USER_TYPE == Constants.USER.PROVIDER) {
                        // Providers show a category: the synced businessCategory when it has at
                        // least one character, else the user model's business_category; a null or
                        // empty businessCategory counts as length 0 and falls back.
                        val userType: String? = if ((ApplicationClass.self.dataSyncDetails?.businessCategory?.length ?: 0) > 0) ApplicationClass.self.dataSyncDetails?.businessCategory else userModel.business_category
                        // The user type's title, or an empty string when there is no type, is
                        // passed as the default value.
                        holder.binding.txtMenuUsertype.text = Common.self.getStringValueWithDefaultValue(userType, Constants.USER_TYPE?.getTitle(context) ?: "")
                    } else {
                        holder.binding.txtMenuUsertype.text = Constants.USER_TYPE?.getTitle(context)
                    }
                }

                // Without a picture URL, nothing is loaded; the image view gets a rounded
                // background and centred scaling instead.
                if (Common.self.isStringEmpty(userModel.profile_pic)) {
                    holder.binding.imgMenuUserimage.setBackgroundResource(R.drawable.rounded_corner_ab_staff)
                    holder.binding.imgMenuUserimage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                } else {
                    SelectImageUtility.instance.loadProfilePicFromUrl(context, userModel.profile_pic, holder.binding.imgMenuUserimage, null, options, R.drawable.icon_default_userpic)
                }
            }

            //While on current screen view call log
            if (context is MainActivity && (context as MainActivity).isCallLogDisplay) {
                // When MainActivity has asked for the call log, a simulated click on the button
                // opens it, and the flag is cleared right after so later rebinds of the header
                // don't open it again.
                holder.binding.ivCallLog.performClick()
                (context as MainActivity).isCallLogDisplay = false
            }

        } catch (e: Exception) {
            // Any exception while binding is logged and not rethrown, so the steps after the
            // failing one are skipped for this bind.
            Common.self.showExceptionLog(e)
        }
    }

    private fun onBindMoreOptItemHolder(holder: MoreOptItemHolder, position: Int) {
        val item: MoreMenuModel = getItem(position)
        // A null icon falls back to resource id 0 and a null title to empty text, so a recycled
        // row doesn't keep the previous row's values.
        holder.binding.ivIcon.setImageResource(item.icon ?: 0)
        holder.binding.tvItemDrawer.text = item.title ?: ""
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; item rows read the list at the same position, so the list
        // entry at index 0 never gets an item row.
        return if (position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEMS
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEMS = 1
    }
}
