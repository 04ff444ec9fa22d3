/*
 * Handles a reply to a message notification, taking one of two paths by API level. On Android N
 * and later, the typed text comes from the notification's RemoteInput results. In that case no
 * layout is shown: a short sent or not-sent notification is posted when online, the text is queued
 * and the activity finishes. Below N it inflates a reply screen, reads the thread's message JSON
 * from the intent, titles the toolbar with the sender's handle and sends the typed text on tap.
 * Both paths send through sendMessage, which builds an offline message record, saves it and starts
 * sync.
 */
package com.pririnia.main.notification

import android.app.RemoteInput
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ActivityNotificationReplyBinding
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants.DATABASE_TAG
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.NOTIFICATION_TYPE
import io.realm.Realm
import org.json.JSONObject

open class NotificationReplyActivity : BaseActivity() {

    private var TAG = NotificationReplyActivity::class.simpleName
    private lateinit var binding: ActivityNotificationReplyBinding
    /**
     * Zero means no thread: the below-N path finishes at once, and the send button ignores taps
     * while this is not positive.
     */
    private var threadId: Long = 0
    private var message: String? = null
    private var userName: String? = null
    private var userId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before showMessageReplyDialog because both of its branches call into common.
        common = Common.self
        threadId = intent?.getLongExtra(INTENT_KEY.KEY_THREAD_ID, 0) ?: 0

        showMessageReplyDialog(intent)
    }

    fun init() {
    }

    /**
     * Needs binding, so it runs only after the below-N branch has inflated the layout; userName is
     * an empty string when the user lookup returned null.
     */
    private fun process() {
        binding.edtMessage.setText("")
        common.setNotifActionBar(
            this,
            binding.includetoolbar.toolbar,
            getString(R.string.lbl_replay_to) + " " + userName
        )
    }

    fun listener() {
        // Text is trimmed first, so input of only spaces shows the hint toast instead of sending.
        binding.lvSend.setOnClickListener { view: View? ->
            if (threadId > 0) {
                AzLog.logI(TAG, "listener-lvSend?.setOnClick--")
                val mainMessage = binding.edtMessage.text.toString().trim()
                if (mainMessage.isNotEmpty()) {
                    sendMessage(null, threadId, mainMessage)
                    finish()
                    binding.edtMessage.setText("")
                } else {
                    AppMethods.toastTablet(this, getString(R.string.hint_enter_message))
                }
            }
        }
    }

    /**
     * Returns the trimmed reply when RemoteInput results are present; every other case returns
     * null, and onCreate ignores the value.
     */
    private fun showMessageReplyDialog(intent: Intent): CharSequence? {
        AzLog.logI(TAG, "showMessageReplyDialog")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val remoteInput = RemoteInput.getResultsFromIntent(intent)
            if (remoteInput != null) {
                val inputString =
                    remoteInput.getCharSequence(AppMethods.KEY_TEXT_REPLY)?.toString()?.trim()
                // Connectivity only decides whether the confirmation notification is posted; the
                // reply is still queued below when offline.
                if (Common.self.isOnline(false)) {
                    val notificationManager = NotificationManagerCompat.from(this)
                    val repliedNotification: android.app.Notification =
                        NotificationCompat.Builder(
                            this,
                            NOTIFICATION_TYPE.MESSAGE.notificationId.toString()
                        ).apply {
                            common.setSmallIconNotification(this)
                            setContentText(
                                if (!common.isStringEmpty(inputString)) {
                                    getString(R.string.message_has_sent)
                                } else {
                                    getString(R.string.message_has_not_sent)
                                }
                            )
                        }.build()
                    notificationManager.notify(
                        threadId.toInt(), repliedNotification
                    )
                    AppMethods.clearNotifications(this, threadId.toInt())
                }
                // A blank or null reply is not sent.
                if (!common.isStringEmpty(inputString)) sendMessage(null, threadId, inputString)
                finish()
                return inputString
            }
        } else {
            // This branch builds a full reply screen rather than reading RemoteInput.
            binding = ActivityNotificationReplyBinding.inflate(layoutInflater)
            setContentView(binding.root)
            threadId = intent.getLongExtra(INTENT_KEY.KEY_THREAD_ID, 0)
            AppMethods.clearMessageNotifications(this)
            if (threadId > 0) {
                try {
                    val messageJSON = intent.getStringExtra(INTENT_KEY.KEY_MESSAGE)
                    // A missing or malformed extra throws and is caught, leaving message, userId
                    // and userName at their defaults, but the screen is still set up below.
                    val jsonObject = JSONObject(messageJSON)
                    message = jsonObject.optString("content").trim()
                    userId = jsonObject.optLong("user_id")
                    val userData = AddressBookProcess.self.getUserModelFromIdAsync(null, userId)
                    // A null user or a null handle gives an empty name, so the toolbar title ends
                    // in a space.
                    userName = userData?.pririnia_handle ?: ""
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }

                // Order matters: process and listener both touch binding views inflated above.
                init()
                process()
                listener()
            } else {
                finish()
            }
        }
        return null
    }

    /**
     * A null threadId becomes 0 and a null message becomes an empty string before the offline
     * record is built. When getOfflineMessageData returns null, nothing is saved or synced;
     * otherwise the record is saved under DB_SAVE_SINGLE_MESSAGE and sendMessageProcess is
     * started. Every caller here passes a null realm.
     */
    private fun sendMessage(realm: Realm?, threadId: Long?, message: String?) {
        AzLog.logI(
            TAG, "==default--push--view--" + "==sendMessage==threadId==" + threadId
                    + "==message=" + message
        )
        DBThreadUtility.self.getOfflineMessageData(
            realm,
            0,
            0,
            threadId ?: 0,
            message ?: "",
            "",
            false,
            null
        )?.let {
            DBThreadUtility.self.saveSingleMessage(
                realm,
                DATABASE_TAG.DB_SAVE_SINGLE_MESSAGE,
                it,
                null
            )
            JSDDataSyncServiceUtils.getSelf(this).sendMessageProcess(realm)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // The home item finishes the activity and is still passed on to super.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishing whenever the activity stops keeps the reply screen from staying in the back stack
     * once it leaves view.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }

}
