/*
 * Hosts the appointments screen. It inflates the drawer layout, sets up the toolbar, and then
 * places one AppointmentsFragment, built either for a related user or for a thread depending on
 * the launch extras. A local broadcast receiver created during setup is registered in onResume and
 * unregistered in onPause. It forwards each appointment-call push to whatever
 * OnMessageReceiveListener is set. Leaving through back or the toolbar home button finishes with
 * RESULT_OK.
 */
package com.pririnia.main.appointment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.R
import com.pririnia.databinding.DrawerMainPageBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

open class AppointmentsActivity : BaseActivity() {

    private var TAG: String? = AppointmentsActivity::class.simpleName
    private lateinit var binding: DrawerMainPageBinding
    /**
     * Stays null until process runs, which is why each register and unregister call checks it
     * first.
     */
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    /**
     * While this is null, incoming appointment-call broadcasts are received but dropped.
     */
    private var onMessageReceiveListener: OnMessageReceiveListener? = null

    fun setOnMessageReceiveListener(onMessageReceiveListener: OnMessageReceiveListener) {
        this.onMessageReceiveListener = onMessageReceiveListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerMainPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // init sets Common and the action bar before process attaches the fragment.
        init()
        process()
    }

    private fun init() {
        setCommon(Common.self)
        getCommon().setAppActionBar(this, binding.includetoolbar.toolbar, true, NavigationUtils.APP_MENU.APPOINTMENT.getTitle(this))
    }

    private fun process() {

        val appointmentsFragment:AppointmentsFragment
        // The presence of the related-user extra selects the user-based fragment. Otherwise the
        // thread id is used, defaulting to 0 when that extra is also absent.
        if (intent!!.hasExtra(Constants.INTENT_KEY.KEY_RELATED_USER_ID)) {
            val related_user_id = intent!!.getLongExtra(Constants.INTENT_KEY.KEY_RELATED_USER_ID, 0)
            val apptCount = intent!!.getIntExtra(Constants.INTENT_KEY.KEY_APPT_COUNT, 0)
            // In this branch the intent must also carry a USER value; a missing one makes this
            // cast throw.
            val userType = intent!!.getSerializableExtra(Constants.INTENT_KEY.KEY_USER_TYPE) as Constants.USER
            val bundle = Bundle()
            bundle.putLong(Constants.INTENT_KEY.KEY_RELATED_USER_ID, related_user_id)
            bundle.putInt(Constants.INTENT_KEY.KEY_APPT_COUNT, apptCount)
            bundle.putSerializable(Constants.INTENT_KEY.KEY_USER_TYPE, userType)
            AppointmentsFragment().arguments = bundle
            appointmentsFragment = AppointmentsFragment().newInstance(related_user_id, apptCount, userType)
        } else {
            val thread_id = intent!!.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
            val bundle = Bundle()
            bundle.putLong(Constants.INTENT_KEY.KEY_THREAD_ID, thread_id)
            AppointmentsFragment().arguments = bundle
            appointmentsFragment = AppointmentsFragment().newInstance(thread_id)
        }

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content_frame, appointmentsFragment)

        // If the activity state is already saved, the transaction is allowed to be lost instead of
        // throwing.
        fragmentTransaction.commitAllowingStateLoss()

        // The receiver is only created here and receives nothing until onResume registers it.
        messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onMessageReceiveListener?.onMessageReceive(this@AppointmentsActivity, intent)
            }
        }
    }

    override fun onResume() {
        // Registration happens on each resume; onPause unregisters.
        if (messageReceiveBroadcastReceiver != null)
            // Only broadcasts whose action is the RECEIVER_APPT_CALL push key name reach the
            // receiver.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(messageReceiveBroadcastReceiver!!, IntentFilter(Constants.PUSH_ACTION.RECEIVER_APPT_CALL.pushKeyName))
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (messageReceiveBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(messageReceiveBroadcastReceiver!!)
        // Sets the reverse of the slide animation used on entry in onCreate.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The caller gets RESULT_OK however the screen is left through back or home, with no data
        // attached.
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After onPause has already unregistered the receiver, LocalBroadcastManager finds nothing
        // registered and this call has no effect.
        if (messageReceiveBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(messageReceiveBroadcastReceiver!!)
    }

    fun setSubTitle(subTitle: String?) {
        if (subTitle != null) {
            // A null, empty or whitespace-only subtitle leaves the current subtitle and its row
            // unchanged.
            if (subTitle.trim().length == 0) {
                return
            }
            findViewById<View>(R.id.llToolbarSubTitle).showAzView()
            binding.includetoolbar.tvToolbarSubtitle.text = subTitle
        }
    }
}
