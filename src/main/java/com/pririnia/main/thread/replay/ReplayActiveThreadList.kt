/*
 * Shows the messages of one thread in a Compose list and returns the message the user picks to the
 * calling screen. On launch, the activity reads a title, a thread id and a thread model from the
 * intent extras and creates its own list view model. It then sets up the toolbar and hosts the
 * list screen. Tapping a message tells an optional listener, puts the message id in the activity
 * result and closes the activity.
 */
package com.pririnia.main.thread.replay

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.material3.MaterialTheme
import com.pririnia.R
import com.pririnia.databinding.ActivityOnlineMessagesSearchBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.thread.search.OnMessageSelectedListener
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import java.io.Serializable

class ReplayActiveThreadList : BaseActivity() {
    val TAG = ReplayActiveThreadList::class.simpleName
    private lateinit var binding: ActivityOnlineMessagesSearchBinding
    var mReplayInThreadMessagesListViewModel: ReplayInThreadMessagesListViewModel? = null
    var threadId: Long? = null
    private var title: String? = null
    private var mThreadModel: ThreadModel? = null
    /**
     * Optional hook; when it is null, the pick still reaches the caller through the activity
     * result.
     */
    var onMessageSelectedListener: OnMessageSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityOnlineMessagesSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run before process, because process reads the thread id and view model that
        // init fills in.
        init()
        setListener()
        process()
    }

    private fun init() {
        mReplayInThreadMessagesListViewModel = ReplayInThreadMessagesListViewModel()
        // Each key is checked before it is read, so an absent extra leaves its field null.
        val bundle = if (intent != null) intent.extras else null
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_TITLE)) {
            title = bundle?.getString(Constants.INTENT_KEY.KEY_TITLE)
        }
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_THREAD_ID)) {
            // getLong returns 0 for a missing key, so the containsKey check is what keeps threadId
            // null rather than 0.
            threadId = bundle?.getLong(Constants.INTENT_KEY.KEY_THREAD_ID)
        }
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_THREAD_MODEL)) {
            mThreadModel = bundle?.getParcelable(Constants.INTENT_KEY.KEY_THREAD_MODEL)
        }
        AzLog.logD(TAG, "threadId $threadId")
        AzLog.logD(TAG, "thread_name ${mThreadModel?.thread_name}")
    }

    private fun process() {
        common.setVaxigoActionBar(
            this,
            binding.lltoolbar.toolbar,
            "Active Threads",
            0,
            R.color.white
        )

        binding.composeView.setContent {
            MaterialTheme {
                MaterialTheme {
                    // The caller must pass the thread id extra, or the !! throws a
                    // NullPointerException when the screen is composed.
                    ReplayInThreadMessagesListScreen(
                        threadId!!,
                        mReplayInThreadMessagesListViewModel!!
                    ) { message_model ->
                        AzLog.logD(
                            TAG,
                            "onMessageClick - selected - message_id--> ${message_model.message_id}"
                        )
                        onMessageSelectedListener?.onMessageSelected(message_model, "reply")
                        // Return the selected message id to the caller
                        val intent = Intent()
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_MESSAGE_ID,
                            message_model.message_id as Serializable
                        )
                        // The result must be set before finish so that the caller receives
                        // RESULT_OK with the message id.
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }

    }

    private fun setListener() {


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts as back and closes without setting a result, so the caller
            // sees a cancelled result.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
