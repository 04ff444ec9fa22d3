/*
 * Pages the users being called in the waiting room. Each page shows a ripple animation, a calling
 * label with the user's name and a profile picture loaded with rounded, center-cropped options.
 * The list is copied into the adapter's own ArrayList at construction, so later changes to the
 * caller's list do not reach the pager. With more than one user, each page is narrower than the
 * pager so the next one shows beside it.
 */
package com.pririnia.main.videochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.pririnia.R
import com.pririnia.databinding.ItemReceiverWaitingListBinding
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.SelectImageUtility

open class UserProfilePagerAdapter(mContext:Context, receiverUserList: ArrayList<UserModel>) : PagerAdapter() {

    private var mContext: Context? = mContext
    private var mLayoutInflater: LayoutInflater
    private var listUserProfile: ArrayList<UserModel>?= ArrayList()

    init {
        mLayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        listUserProfile?.addAll(receiverUserList)
    }

    /**
     * Built once and reused for every page's profile-picture load.
     */
    private val optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic,
        1000
    )

    override fun getCount(): Int {
        return listUserProfile?.size!!
    }

    override fun isViewFromObject(view: View, mAny:Any): Boolean {
        return view == (mAny as RelativeLayout)
    }

    override fun instantiateItem(container: ViewGroup, position:Int): Any {
        val binding = ItemReceiverWaitingListBinding.inflate(mLayoutInflater,container,false)

        val userObj:UserModel? = listUserProfile?.get(position)!!

        binding.rippleBackground.startRippleAnimation()
        // calling_to_patient is a format string that takes the user's name as its argument.
        binding.tvUserName.text = String.format(mContext!!.getString(R.string.calling_to_patient),userObj!!.name)
        SelectImageUtility.self.loadProfilePicFromUrl(mContext!!,userObj.profile_pic, binding.ivUserProfilePic,null, optionsProfile,
            R.drawable.icon_default_userpic
        )

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container:ViewGroup, position:Int, mAny:Any) {
        // Accepts either root type, while isViewFromObject only matches RelativeLayout roots.
        if(mAny is RelativeLayout)
            container.removeView(mAny)
        else if(mAny is LinearLayout)
            container.removeView(mAny)
    }

    /**
     * For example, with two users each page is 0.7 of the pager width, so 0.3 of the second page
     * shows beside the first; a single user fills the whole width.
     */
    override fun getPageWidth(position: Int): Float {
        return if(listUserProfile!!.size > 1) 0.7f else 1f
    }
}
