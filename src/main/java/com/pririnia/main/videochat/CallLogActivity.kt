/*
 * Shows the call log full screen by placing a CallLogFragment in the content frame, and sets the
 * shared isCallLogDisplaying flag from init until onDestroy. While it is resumed, it forwards
 * local broadcasts for the CALL_LOG push action to whichever OnMessageReceiveListener was set.
 * Tapping the frame or pressing back finishes it with RESULT_CANCELED, and activity results are
 * passed on to the fragment.
 */
package com.pririnia.main.videochat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityCallLogBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.Constants

class CallLogActivity : BaseActivity(), View.OnClickListener {

    private var previousContext: Context? = null
    private var callLogFragment: CallLogFragment? = null
    private var onMessageReceiveListener: OnMessageReceiveListener? = null
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null

    companion object {
        /**
         * Kept in the companion so other classes can check without an instance; it stays true
         * until this activity is destroyed.
         */
        var isCallLogDisplaying = false
    }

    /**
     * Each received broadcast is handed to this listener together with this activity; with no
     * listener set, broadcasts are dropped.
     */
    fun setOnMessageReceiveListener(onMessageReceiveListener: OnMessageReceiveListener) {
        this.onMessageReceiveListener = onMessageReceiveListener
    }

    private lateinit var binding: ActivityCallLogBinding

    /**
     * The window feature must be requested before setContentView. process() creates the receiver
     * here, so it already exists when onResume first registers it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Before setting any content to the activity
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        previousContext = ApplicationClass.self.currentClass
        binding = ActivityCallLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    private fun init() {
        setRunningCallVisibility(false)
        isCallLogDisplaying = true
        callLogFragment = CallLogFragment()
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss keeps the commit from throwing if the activity state has already
        // been saved.
        fragmentTransaction.replace(binding.contentFrame.id, callLogFragment!!)
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun setListener() {
        // The frame fills the screen, so a tap anywhere closes the log, the same as pressing back.
        binding.contentFrame.setOnClickListener(this)
    }

    private fun process() {
        messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onMessageReceiveListener?.onMessageReceive(this@CallLogActivity, intent)
            }
        }
        // instance may be null, in which case no service is stopped.
        VideoCallIntentService.instance?.stopSelf()
        common.updateAssistiveBall(true)
    }

    /**
     * Does nothing until init has created the fragment.
     */
    fun updateData() {
        callLogFragment?.setData()
    }

    override fun onResume() {
        // Local broadcasts only, filtered on the CALL_LOG push key, registered on each resume;
        // onPause unregisters.
        if (messageReceiveBroadcastReceiver != null) LocalBroadcastManager
            .getInstance(this).registerReceiver(
                (messageReceiveBroadcastReceiver)!!,
                IntentFilter(Constants.PUSH_ACTION.CALL_LOG.pushKeyName)
            )
        super.onResume()
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume so the receiver is never registered twice.
        if (messageReceiveBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(messageReceiveBroadcastReceiver!!)
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only here, so the flag stays true while the activity is paused.
        isCallLogDisplaying = false
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.content_frame -> onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Every way of closing this screen reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the hosted fragment so it can handle results from activities it
        // started.
        if (callLogFragment != null) callLogFragment!!.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }
}
