/*
 * Shows a Compose search over one thread's messages and returns the clicked message's id to
 * whatever launched this activity. onCreate inflates the binding, then init reads the title,
 * thread id and thread model from the intent extras, and process sets up the toolbar and hosts
 * ChatScreen. ChatScreen gets the thread id and a new view model, and its click callback sends
 * back the id. init must run before process, because process force-unwraps the thread id and view
 * model that init sets.
 */
package com.pririnia.main.thread.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.material3.MaterialTheme
import com.pririnia.R
import com.pririnia.databinding.ActivityOnlineMessagesSearchBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.thread.search.cp.ChatScreen
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class OnlineMessagesSearchActivity : BaseActivity() {
    var TAG = OnlineMessagesSearchActivity::class.simpleName
    private lateinit var binding: ActivityOnlineMessagesSearchBinding

    var mOnlineMessageSearchViewModel: OnlineMessageSearchViewModel? = null
    /**
     * Stays null unless the intent extras contain KEY_THREAD_ID. Because process force-unwraps it
     * while composing, a launch without that key throws at that point.
     */
    var threadId: Long? = null
    private var title: String? = null
    private var mThreadModel: ThreadModel? = null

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

        mOnlineMessageSearchViewModel = OnlineMessageSearchViewModel()

        val mIntent: Intent? = intent
        val mBundle: Bundle? = mIntent?.extras

        // Each extra is read only when its key is present, so a missing key leaves the field null
        // instead of taking a Bundle default such as 0 from getLong.
        if (mBundle?.containsKey(Constants.INTENT_KEY.KEY_TITLE) == true) {
            title = mBundle.getString(Constants.INTENT_KEY.KEY_TITLE)
        }

        if (mBundle?.containsKey(Constants.INTENT_KEY.KEY_THREAD_ID) == true) {
            threadId = mBundle.getLong(Constants.INTENT_KEY.KEY_THREAD_ID)
        }

        if (mBundle?.containsKey(Constants.INTENT_KEY.KEY_THREAD_MODEL) == true) {
            mThreadModel =
                mBundle.getParcelable(Constants.INTENT_KEY.KEY_THREAD_MODEL)
        }

        AzLog.logD(TAG, "threadId $threadId")
        AzLog.logD(TAG, "thread_name ${mThreadModel?.thread_name}")
    }

    private fun process() {

        // The toolbar title falls back to the fixed label "Search Message" when no thread model
        // was passed or its thread_name is null.
        getCommon().setVaxigoActionBar(
            this,
            binding.lltoolbar.toolbar,
            "${if (mThreadModel?.thread_name != null) mThreadModel?.thread_name else "Search Message"}",
            0,
            R.color.white
        )

        binding.composeView.setContent {
            MaterialTheme {
                // Each click puts the message id under KEY_MESSAGE_ID in a new intent, sets
                // RESULT_OK and finishes, so the launcher gets at most one selection per visit.
                ChatScreen(threadId!!, mOnlineMessageSearchViewModel!!, onMessageClick = {

                    AzLog.logD(TAG, "Click ${it.message_id}")
                    AzLog.logD(TAG, "content ${it.content}")

                    var searchMessageId: Long? = it.message_id

                    // Dev only for message_id pass invalid
                    if (getCommon().isOnlyForDeveloper()) {
                        // The id is replaced only when the developer check passes and the content
                        // equals this exact string. In every other case the clicked message's own
                        // id is returned, and that id may be null.
                        if (it.content == "7878") {
                            searchMessageId = 7878L
                            AzLog.logD(
                                TAG, "original click" +
                                        " >> message_id --> ${it.message_id}" + " to" + " searchMessageId --> ${searchMessageId}"
                            )
                            AzLog.logD(
                                TAG, "pass invalid id >> load all messages of this thread >>> ${it.content}"
                            )
                        }
                    }

                    val mIntent = Intent()
                    mIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE_ID, searchMessageId)
                    setResult(Activity.RESULT_OK, mIntent)
                    finish()
                })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button acts as back, so the activity closes without calling setResult here,
            // and nothing is returned to the launcher.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setListener() {

    }


}
