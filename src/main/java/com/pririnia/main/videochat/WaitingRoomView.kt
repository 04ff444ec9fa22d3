/*
 * Builds the video-call waiting room: a pager of the users being called and, for patient users, an
 * auto-advancing slideshow of five intro images with indicator dots. The constructor wires the
 * listeners first, then setUserList must be called with a comma-separated list of handles or
 * emails; these are resolved through AddressBookProcess and passed to process(), which builds the
 * pagers. The slideshow page is kept in currentPos, which both the timer's runnable and the
 * page-change listener write. The timer keeps running only while the host is a
 * TokBoxVideoCallActivity that reports its waiting room visible.
 */
package com.pririnia.main.videochat

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager
import com.pririnia.R
import com.pririnia.databinding.ViewWaitingRoomBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.adapter.PatientAdsPagerAdapter
import com.pririnia.main.videochat.adapter.UserProfilePagerAdapter
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import java.util.Timer
import java.util.TimerTask

open class WaitingRoomView(
    private val activity: Activity,
    private val binding: ViewWaitingRoomBinding
) : View.OnClickListener {

    private var TAG:String? = WaitingRoomView::class.simpleName
    private var common:Common = Common.self
    /**
     * Filled only by setUserList and never cleared there, so a second call appends to the users
     * from the first.
     */
    private var receiverUserList = ArrayList<UserModel>()
    private var profilePagerAdapter:UserProfilePagerAdapter? = null
    private var patientAdsPagerAdapter:PatientAdsPagerAdapter? = null
    private var handler: Handler? = null
    /**
     * One indicator dot per slide, created in process() for patients; onPageSelected indexes it by
     * page position.
     */
    private var imageViews: Array<ImageView?>? = null
    /**
     * Page the timer shows next; wrapped back to 0 once it reaches imageIds.size, and overwritten
     * by onPageSelected.
     */
    private var currentPos:Int = 0
    /**
     * Held so that a repeated setSlideUpViewPager call cancels the earlier timer instead of
     * running two.
     */
    private var slideTimer: Timer? = null

    /**
     * Listeners are attached at construction, before any user list exists; the dots they update
     * are only created later, in process().
     */
    init {
        init()
        setListener()
    }

    private fun init() {
        handler = Handler()
        receiverUserList = ArrayList()
    }

    /**
     * Splits on commas and drops trailing empty pieces, so "a,b," looks up a and b only; names the
     * address book cannot resolve are skipped, so the pager may get fewer pages than names.
     */
    fun setUserList(pririniaNames: String){
        for (current in pririniaNames.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            val user: UserModel? = AddressBookProcess.self.getUserByPririniaHandleOrEmail(current)
            if(user != null)
                receiverUserList.add(user)
        }

        process()
    }

    private val imageIds = intArrayOf(
        R.drawable.icon_intro_1,
        R.drawable.icon_secure_messaging_2,
        R.drawable.icon_addressbook_3,
        R.drawable.icon_appointments_4,
        R.drawable.icon_get_started_5
    )

    /**
     * Rebuilds the user pager from receiverUserList, then picks the layout by user type: patients
     * get the ad slideshow, everyone else gets the ads hidden and the user pager stretched to
     * weight 4.5.
     */
    private fun process() {
        AzLog.logI(TAG, "=process=")
        profilePagerAdapter = UserProfilePagerAdapter(activity, receiverUserList)
        binding.viewPagerUser.adapter = profilePagerAdapter
        binding.viewPagerUser.currentItem = 0

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            imageViews = null
            // Old dots are removed before new ones are added, so repeated calls do not stack
            // duplicate indicators.
            binding.pagerItemIndicator.removeAllViews()
            imageViews = common.addRadioButtonAsIndicator(activity, binding.pagerItemIndicator, imageIds.size)
            patientAdsPagerAdapter = PatientAdsPagerAdapter(activity, imageIds)
            setSlideUpViewPager()

            showAzView(binding.viewPagerAds)
        } else {
            hideAzView(binding.viewPagerAds)

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 4.5f
            )
            binding.viewPagerUser.layoutParams = params
        }
    }

    /**
     * After a 2000 ms delay and then every 2000 ms, the timer thread posts update to a Handler
     * made on the calling thread, so the page change runs there rather than on the timer thread.
     */
    private fun setSlideUpViewPager() {
        binding.viewPagerAds.adapter = patientAdsPagerAdapter
        val handler = Handler()
        val update = Runnable {
            // With five images the pages go 0, 1, 2, 3, 4 and then wrap back to 0.
            if (currentPos == imageIds.size)
                currentPos = 0
            binding.viewPagerAds.setCurrentItem(currentPos++, true)
        }

        slideTimer?.cancel()
        val swipeTimer = Timer()
        slideTimer = swipeTimer
        swipeTimer.schedule(object : TimerTask() {
            override fun run() {
                // Checked on each tick; a host that is not the call activity stops the timer on
                // its very first tick.
                if(activity is TokBoxVideoCallActivity){
                    val tokboxActivity = (activity as TokBoxVideoCallActivity)
                    if(tokboxActivity.isWaitingRoomVisible()) {
                        handler.post(update)
                        return
                    }
                }
                // The waiting room is gone, so the slideshow stops for good
                AzLog.logD(TAG, "Stop slide - waiting dismissed")
                // cancel() drops this task and swipeTimer.cancel() ends the timer's thread, so no
                // later tick runs.
                cancel()
                swipeTimer.cancel()
            }
        }, 2000, 2000)
    }

    private fun setListener() {
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            binding.viewPagerAds.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position:Int, positionOffset:Float, positionOffsetPixels:Int) {

                }

                // Resets every dot to the unselected drawable, then marks the one at position, and
                // copies position into currentPos, which the timer's update reads.
                override fun onPageSelected(position: Int) {
                    currentPos = position
                    for (i in imageIds.indices) {
                        imageViews!![i]?.setImageDrawable(ActivityCompat.getDrawable(activity,R.drawable.nonselecteditem_dot))
                    }
                    imageViews!![position]?.setImageDrawable(ActivityCompat.getDrawable(activity,R.drawable.selecteditem_dot))
                }

                override fun onPageScrollStateChanged(state:Int) {

                }
            })
        }

        binding.ibtnEndCall.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
    }

    /**
     * Both buttons act only when the host is a TokBoxVideoCallActivity; the back button hands off
     * to its onBackPressed.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ibtnEndCall -> {
                if(activity is TokBoxVideoCallActivity){
                    // Ends the call as the call screen's End call does, so the callee is told;
                    // before the room is known, the screen only closes.
                    (activity as TokBoxVideoCallActivity).fragmentVideoCall?.endCall()
                    // Skipped when the activity is already finishing.
                    if (!activity.isFinishing) (activity as TokBoxVideoCallActivity).endCallWhileReplace()
                }
            }
            R.id.ivBack ->{
                if(activity is TokBoxVideoCallActivity){
                    (activity as TokBoxVideoCallActivity).onBackPressed()
                }
            }
        }
    }

}
