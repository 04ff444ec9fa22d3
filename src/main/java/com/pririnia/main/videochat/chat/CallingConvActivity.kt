/*
 * Hosts a CallingConversation view during a call. onCreate reads the call log and thread ids from
 * the launching intent and hands them to the conversation. process builds a receiver that forwards
 * read-status and thread-message pushes to it, and onResume registers that receiver under the
 * calling push action. Back press clears the conversation and returns both ids as an OK result
 * before finishing with a slide-down animation. onDestroy unregisters the receiver and clears the
 * previous context that onCreate stored on BackgroundManager.
 */
package com.pririnia.main.videochat.chat

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ViewCallingConversationBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messages.AttachmentDialogFragment
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import io.realm.RealmList

class CallingConvActivity : BaseActivity() {
    private val TAG: String = CallingConvActivity::class.java.simpleName
    /**
     * Both ids start at -1, but init overwrites them, using 0 when the intent lacks the extra.
     */
    var callLogId: Long = -1L
    var threadId: Long = -1L

    private lateinit var binding: ViewCallingConversationBinding
    private var callingConversation: CallingConversation? = null
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    private var selectImageUtility: SelectImageUtility? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the class that was current before this screen; onDestroy sets it back to null.
        BackgroundManager.self.previousContext = ApplicationClass.self.getCurrentClass() as Context?
        binding = ViewCallingConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        binding.rlCallingConvs.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg))
        init()
        process()
    }


    private fun init() {
        common = Common.self
        selectImageUtility = SelectImageUtility.self
        callLogId = intent.getLongExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, 0L)
        threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0L)
        // The conversation needs both ids before show(): callLogId is set inside apply and
        // threadId right after, so show runs with both in place.
        callingConversation = CallingConversation(this, binding).apply {
            callLogId = this@CallingConvActivity.callLogId
        }
        callingConversation?.threadId = threadId
        callingConversation?.show()
    }

    private fun process() {
        setRunningCallVisibility(false)

        // Forwards read-status and new-message pushes to the conversation view
        messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                AzLog.logI(
                    TAG, "CaLL_LOG_1" + intent.extras?.toString()
                )
                // A missing message text becomes an empty string, and any event type other than
                // the two checked below is ignored.
                val message_txt = intent.getStringExtra(Constants.KEY_PUSH_MESSAGE) ?: ""
                val title = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                if (title == Constants.NOTIFICATION_MESSAGE_TYPE.MESSAGE_READ ||
                    title == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_MESSAGE
                ) {
                    callingConversation?.onMessageReceive(title, message_txt)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Unregistering first keeps repeated onResume calls from registering the same receiver
        // twice, which would deliver each push twice.
        messageReceiveBroadcastReceiver?.let {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(
                it,
                IntentFilter(Constants.PUSH_ACTION.RECEIVER_CALLING.pushKeyName)
            )
        }

        // The pending read-status update runs only when the conversation reports
        // isReadStatusCallInBG.
        if (callingConversation?.isReadStatusCallInBG == true) {
            callingConversation?.callChangeMessageReadStatusIfUnreadFound()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation changes reach the conversation only when common.isChangeOrientation accepts
        // the new configuration.
        if (common.isChangeOrientation(newConfig))
            callingConversation?.onConfigurationChanged(newConfig)
    }

    /**
     * Opens the attachment dialog only for more than one attachment. A null model or a single
     * attachment does nothing, while three attachments open the dialog with a three-item list
     * copied from the Realm list.
     */
    fun showAttachmentsDialog(mMessageModel: MessageModel?) {
        var attchmentSize = mMessageModel?.attachments?.size ?: 0
        if (attchmentSize > 1) {
            val list = getArrayListFromRealm(mMessageModel?.attachments!!)
            AttachmentDialogFragment.newInstance(list, false, mMessageModel).show(
                supportFragmentManager, AttachmentDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * Copies the Realm list item by item into a plain ArrayList, the type the dialog factory
     * takes.
     */
    private fun getArrayListFromRealm(mRealmList: RealmList<AttachmentModel>): ArrayList<AttachmentModel> {
        val mArrayList = ArrayList<AttachmentModel>()
        for (item in mRealmList) mArrayList.add(item)
        return mArrayList
    }

    override fun onBackPressed() {
        callingConversation?.clearCallingConv()
        common.hideKeyboard(this)
        val data = Intent().apply {
            putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, callLogId)
            // Returns the thread id held by the conversation rather than the activity's own field,
            // so the caller gets the conversation's current thread.
            putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, callingConversation?.threadId)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
    }

    override fun onDestroy() {
        BackgroundManager.self.previousContext = null
        messageReceiveBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        setResult(Activity.RESULT_OK)
        super.onDestroy()
    }

}
