/*
 * Shows the pinned messages of one thread in a Compose screen and returns the chosen message id to
 * the caller. onCreate first runs init, which reads the title, thread id and thread model from the
 * intent extras and sets isAllowUnpin from the locally stored thread. It then runs process, which
 * sets up the action bar and composes PinMessageCompose. The order matters because process reads
 * threadId and isAllowUnpin, so init must settle both first. Clicking a message puts its id under
 * KEY_MESSAGE_ID in a result intent, sets RESULT_OK and finishes the activity.
 */
package com.pririnia.main.thread.pin

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import com.pririnia.R
import com.pririnia.databinding.ActivityOnlineMessagesSearchBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import java.io.Serializable

class PinMessageListActivity : BaseActivity() {
    private lateinit var binding: ActivityOnlineMessagesSearchBinding

    internal var TAG = PinMessageListActivity::class.simpleName
    private var title: String? = null
    private var mThreadModel: ThreadModel? = null
    internal var mPinMessageViewModel: PinMessageViewModel? = null
    internal var threadId: Long? = null
    /**
     * Starts false and only init ever sets it to true; it is read once, when the composable is
     * built.
     */
    internal var isAllowUnpin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityOnlineMessagesSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        setListener()
        process()
    }

    private fun init() {
        mPinMessageViewModel = PinMessageViewModel()

        // Each extra is read only when its key is present, so a missing key leaves its field null.
        val bundle = intent?.extras
        if (bundle?.containsKey(Constants.INTENT_KEY.KEY_TITLE) == true) {
            title = bundle?.getString(Constants.INTENT_KEY.KEY_TITLE)
        }

        if (bundle?.containsKey(Constants.INTENT_KEY.KEY_THREAD_ID) == true) {
            threadId = bundle?.getLong(Constants.INTENT_KEY.KEY_THREAD_ID)
        }


        if (bundle?.containsKey(Constants.INTENT_KEY.KEY_THREAD_MODEL) == true) {
            mThreadModel = bundle?.getParcelable<ThreadModel>(Constants.INTENT_KEY.KEY_THREAD_MODEL)
        }


        AzLog.logD(TAG, "threadId $threadId")
        AzLog.logD(TAG, "thread_name ${mThreadModel?.thread_name}")

        // A missing thread id is looked up as 0; a null result leaves isAllowUnpin false.
        val threadModel = DBThreadUtility.getSelf().getThreadModelFromId(null, threadId ?: 0)
        if (threadModel != null) {
            // The current user is the thread's user
            val userId = Constants.USER_ID
            // Either of the two checks below is enough to allow unpinning.
            if (userId != null &&
                (threadModel.user_id ?: 1L) == userId.toLong()
            ) {
                isAllowUnpin = true
            }


            // The participant entry of the thread's user has status 0
            val threadParticipantModel =
                threadModel.participants?.find { it.user_id == threadModel.user_id }
            if (threadParticipantModel != null && threadParticipantModel.status == 0
            ) {
                isAllowUnpin = true
            }
        }
    }

    private fun setListener() {

    }

    private fun process() {
        common.setVaxigoActionBar(this, binding.lltoolbar.toolbar, "Pinned Messages", 0, R.color.white)
        binding.apply {
            composeView.setContent {
                MaterialTheme {
                    PinMessageCompose(
                        groupId = threadId!!,
                        viewModel = mPinMessageViewModel!!,
                        onMessageClick = remember(this@PinMessageListActivity) {
                            {
                                AzLog.logD(
                                    TAG,
                                    "PinMessageModel -> Click ${it.message_id}"
                                )
                                AzLog.logD(
                                    TAG,
                                    "content ${it.content}"
                                )

                                // The id is sent as a Serializable extra, so the caller reads it
                                // back under the same key.
                                val returnIntent = Intent()
                                returnIntent.putExtra(
                                    Constants.INTENT_KEY.KEY_MESSAGE_ID,
                                    it.message_id as Serializable?
                                )
                                setResult(RESULT_OK, returnIntent)
                                finish()
                            }
                        },
                        allowUnpin = isAllowUnpin
                    )
                }
            }
        }
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home arrow behaves like the back button and consumes the event.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)

        }
    }
}
