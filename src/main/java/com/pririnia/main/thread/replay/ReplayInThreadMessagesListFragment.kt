/*
 * Shows the replies inside one thread as a Compose screen hosted in a view-bound layout whose app
 * bar is hidden. init reads the title, thread id and thread model from the fragment arguments and
 * creates the view model. process then hands the id and view model to the screen. A tapped message
 * goes to the host's listener, tagged "reply".
 */
package com.pririnia.main.thread.replay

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
import com.pririnia.main.thread.search.OnMessageSelectedListener
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class ReplayInThreadMessagesListFragment : BaseFragment() {

  /**
   * Log tag for every AzLog call here; simpleName is nullable, so the type is String?.
   */
  var TAG: String? = ReplayInThreadMessagesListFragment::class.simpleName
  private lateinit var binding: ActivityOnlineMessagesSearchBinding

  var onMessageSelectedListener: OnMessageSelectedListener? = null
  var threadId: Long? = null
  private var title: String? = null
  private var mThreadModel: ThreadModel? = null
  var mReplayInThreadMessagesListViewModel: ReplayInThreadMessagesListViewModel? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // inflate the layout for this fragment using view binding
    binding = ActivityOnlineMessagesSearchBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun init(view: View) {
    // Instantiate your ViewModel
    mReplayInThreadMessagesListViewModel = ReplayInThreadMessagesListViewModel()
    // Each key is read only when present, so a missing key leaves its field null rather than
    // taking a default.
    arguments?.let {
      if (it.containsKey(Constants.INTENT_KEY.KEY_TITLE)) {
        title = it.getString(Constants.INTENT_KEY.KEY_TITLE)
      }
      if (it.containsKey(Constants.INTENT_KEY.KEY_THREAD_ID)) {
        threadId = it.getLong(Constants.INTENT_KEY.KEY_THREAD_ID)
      }
      if (it.containsKey(Constants.INTENT_KEY.KEY_THREAD_MODEL)) {
        mThreadModel = it.getParcelable(Constants.INTENT_KEY.KEY_THREAD_MODEL)
      }
    }
  }

  override fun process() {
    binding.appBarLayout.hideAzView()
    binding.composeView.setContent {
      MaterialTheme {
        // Both values are force-unwrapped, so this needs init to have run first and the arguments
        // to carry KEY_THREAD_ID, or it throws.
        ReplayInThreadMessagesListScreen(
          threadId = threadId!!,
          mReplayInThreadMessagesListViewModel = mReplayInThreadMessagesListViewModel!!,
          onMessageClick = {
            AzLog.logD(
              TAG, "onMessageClick - selected - message_id--> ${it.message_id}"
            )
            onMessageSelectedListener?.onMessageSelected(it, "reply")
          }
        )
      }
    }
  }

  override fun setListener() {}

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that doesn't implement the listener is only logged; clicks are then silently dropped
    // by the null-safe call in process.
    if (context is OnMessageSelectedListener) {
      onMessageSelectedListener = context
    } else {
      AzLog.logD(TAG, "Oops, $context must implement OnMessageSelectedListener ")
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    AzLog.logD(TAG, "call - onDestroy")
  }

  override fun onDetach() {
    super.onDetach()
    AzLog.logD(TAG, "call - onDetach")
  }

  override fun onUpdate(mObject: Any) {
    AzLog.logD(TAG, "call - onUpdate")
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The toolbar up button acts as back and consumes the event by returning true; other items
      // fall through to super.
      android.R.id.home -> {
        onBackPressed()
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }
}
