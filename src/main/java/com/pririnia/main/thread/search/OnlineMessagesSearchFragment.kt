/*
 * Runs the same ChatScreen message search inside a fragment and passes the clicked message to the
 * host instead of returning an activity result. onAttach keeps the host as the selection listener
 * when it implements OnMessageSelectedListener. init reads the thread id, title and thread model
 * from the fragment arguments. process hides the app bar and sets the Compose content. process
 * force-unwraps values that init assigns, so init has to run first.
 */
package com.pririnia.main.thread.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import com.pririnia.databinding.ActivityOnlineMessagesSearchBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.thread.search.cp.ChatScreen
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class OnlineMessagesSearchFragment : BaseFragment() {

    /**
     * Set only in onAttach, and only when the host context implements the interface. While it
     * stays null, clicks are logged but go nowhere.
     */
    var onMessageSelectedListener: OnMessageSelectedListener? = null

    var TAG = OnlineMessagesSearchFragment::class.simpleName
    private lateinit var binding: ActivityOnlineMessagesSearchBinding

    var mOnlineMessageSearchViewModel: OnlineMessageSearchViewModel? = null
    var threadId: Long? = null
    private var title: String? = null
    private var mThreadModel: ThreadModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityOnlineMessagesSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * A host that does not implement the listener is only logged, not rejected, so the fragment
     * still shows the search but cannot report a selection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnMessageSelectedListener) {
            onMessageSelectedListener = context
        } else {
            AzLog.logD(TAG, "Oops, $context must implement OnMessageSelectedListener ")
        }
    }

    override fun init(view: View) {

        mOnlineMessageSearchViewModel = OnlineMessageSearchViewModel()
        // Values come from the fragment arguments rather than an intent. Each key is checked
        // first, so a missing entry leaves its field null.
        val mBundle = arguments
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

    }

    override fun process() {

        // hideAzView is applied to the app bar of the shared layout. The fragment does not set up
        // a toolbar the way the activity does.
        binding.appBarLayout.hideAzView()

        binding.composeView.setContent {
            MaterialTheme {
                // threadId must be present in the arguments, or the force unwrap throws when
                // composing. A click hands the whole message object to the listener and does not
                // close the fragment.
                ChatScreen(threadId!!, mOnlineMessageSearchViewModel!!, onMessageClick = {

                    AzLog.logD(TAG, "onMessageClick - selected - message_id--> ${it.message_id}")

                    if (onMessageSelectedListener != null) {
                        onMessageSelectedListener?.onMessageSelected(it)
                    }

                })
            }
        }
    }

    override fun onUpdate(mObject: Any) {
        AzLog.logD(TAG, "call - onUpdate")
    }


    /**
     * The up item is routed to onBackPressed and consumed. Every other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListener() {

    }
}
