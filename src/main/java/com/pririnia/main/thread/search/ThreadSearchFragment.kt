/*
 * Runs a text search over stored threads and messages and shows both result sets in one list. A
 * search string arrives in a Bundle through onUpdate. searchThread then either clears everything
 * for empty text or starts two live Realm queries through Monarchy: one matches thread names and
 * one matches message content. Each query's LiveData feeds an observer that refills its backing
 * list and pushes both lists to ThreadSearchAdapter. The observers are attached with
 * observeForever, so each new query detaches the old one, and onDestroyView detaches both. Tapping
 * a result opens ThreadConversionActivity for that thread, adding message search details when the
 * tapped item is a message.
 */
package com.pririnia.main.thread.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.FragmentThreadSearchBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadFragment
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.adapter.ThreadSearchAdapter
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.threadmodel.ThreadHolder
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import io.realm.Case
import io.realm.Sort
import java.io.Serializable

/**
 * Serves as the adapter's click listener. The adapter's items may be either ThreadModel or
 * MessageModel, and onItemClick checks which one it has.
 */
class ThreadSearchFragment : BaseFragment(), OnItemClickListener<ThreadHolder> {
    private lateinit var binding: FragmentThreadSearchBinding
    private var TAG = ThreadSearchFragment::class.java.simpleName
    private var threadUtility: ThreadUtility? = null
    private var layoutManager: LinearLayoutManager? = null
    private var threadSearchAdapter: ThreadSearchAdapter? = null
    /**
     * Holds the thread-name matches. The same list instance is handed to the adapter by
     * setSearchData, and the observer refills it in place.
     */
    private val threadNameSearchDataList: ArrayList<ThreadModel> = ArrayList()
    /**
     * Holds the message-content matches, at most one per thread_id because of the distinct in
     * searchMessagesFromDB.
     */
    private val threadMessageSearchDataList: ArrayList<MessageModel> = ArrayList()
    private var searchView: SearchView? = null
    /**
     * Stores the last text passed to searchThread. onItemClick uses it as the search text extra
     * when no SearchView query is available.
     */
    private var newSearchText: String = ""
    var monarchy: Monarchy? = Monarchy.Builder().build()
    /**
     * LiveData of the current thread-name query. It stays null until the first non-empty search.
     */
    private var changesThreadList: LiveData<Monarchy.ManagedChangeSet<ThreadModel>>? = null
    private var changesMessageList: LiveData<Monarchy.ManagedChangeSet<MessageModel>>? = null

    /**
     * On every change set, replaces the whole thread list with the query's current results instead
     * of applying incremental changes, then redraws.
     */
    private val observerThreadList = Observer<Monarchy.ManagedChangeSet<ThreadModel>> { changes ->
        AzLog.logD(TAG, "ManagedChangeSet--search-observerThreadList--ThreadModel--")
        // Clearing first keeps results from an earlier emission from being added twice.
        threadNameSearchDataList.clear()
        threadNameSearchDataList.addAll(changes.realmResults)
        setDataAndNotifyAdapter()
    }
    /**
     * Works like observerThreadList, but for the message query's results.
     */
    private val observerMessageList = Observer<Monarchy.ManagedChangeSet<MessageModel>> { changes ->
        AzLog.logD(TAG, "ManagedChangeSet--search-observerMessageList--MessageModel--")
        threadMessageSearchDataList.clear()
        threadMessageSearchDataList.addAll(changes.realmResults)
        setDataAndNotifyAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentThreadSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun init(view: View) {
        threadUtility = ThreadUtility.self
        layoutManager = LinearLayoutManager(activity)
        // Only a ThreadFragment parent supplies a SearchView. Otherwise searchView stays null, so
        // keyboard hiding is skipped and onItemClick falls back to newSearchText.
        if (parentFragment is ThreadFragment) {
            searchView = (parentFragment as ThreadFragment).searchView
        }
        // Combines both flags bitwise: no full-screen extract editor, and the keyboard's action
        // key shows search.
        searchView?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEARCH
    }

    override fun setListener() {
        binding.rvUsers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the user starts dragging the list, hides the keyboard through the
                // SearchView's inner text field and drops focus from the SearchView.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && searchView != null) {
                    common.hideKeyboard(activity!!, searchView!!.findViewById(R.id.search_src_text))
                    if (searchView != null) {
                        searchView!!.clearFocus()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun process() {
        binding.rlContainer.setBackgroundColor(ContextCompat.getColor(context!!, R.color.text_shadow))
        binding.rvUsers.layoutManager = layoutManager
        binding.rvUsers.setExtraSpaceDecoration(resources.getDimension(R.dimen.dim_4).toInt())
        // Creates the adapter and binds both, still empty, lists to it.
        setupAdapter()
        // Keeps the list hidden until results arrive; setDataAndNotifyAdapter shows it again.
        binding.rvUsers.hideAzView()
    }

    /**
     * Does nothing until the adapter exists. If IS_THREAD_SEARCH_REFRESH is true, it reruns the
     * adapter's last searched text (empty if none). Otherwise it runs SEARCH_TEXT, with a missing
     * value treated as empty.
     */
    override fun onUpdate(mObject: Any) {
        if (threadSearchAdapter != null) {
            val bundle = mObject as Bundle
            val isAdapterRefresh: Boolean = bundle.getBoolean(Constants.INTENT_KEY.IS_THREAD_SEARCH_REFRESH, false)
            if (isAdapterRefresh) {
                var searchText = ""
                val searchedText = threadSearchAdapter?.searchedText
                if (searchedText != null) {
                    searchText = searchedText
                }
                searchThread(searchText)
            } else {
                searchThread(bundle.getString(Constants.INTENT_KEY.SEARCH_TEXT) ?: "")
            }
        }
    }

    /**
     * Creates and attaches the adapter only once. Later calls just rebind the two lists and
     * redraw. Any exception is logged, not rethrown.
     */
    private fun setupAdapter() {
        try {
            if (activity != null) {
                if (threadSearchAdapter == null) {
                    threadSearchAdapter = ThreadSearchAdapter(context!!)
                    threadSearchAdapter!!.setOnItemClickListener(this)
                    threadSearchAdapter!!.setSearchData(threadNameSearchDataList, threadMessageSearchDataList)
                    binding.rvUsers.adapter = threadSearchAdapter
                } else {
                    threadSearchAdapter!!.setSearchData(threadNameSearchDataList, threadMessageSearchDataList)
                    threadSearchAdapter!!.notifyDataSetChanged()
                }

            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Empties both backing lists and also the adapter's own data.
     */
    private fun clearData() {
        threadNameSearchDataList.clear()
        threadMessageSearchDataList.clear()
        if (threadSearchAdapter != null) {
            threadSearchAdapter!!.clearData()
        }
    }

    private fun setDataAndNotifyAdapter() {
        if (threadSearchAdapter != null) {
            threadSearchAdapter!!.setSearchData(threadNameSearchDataList, threadMessageSearchDataList)
            threadSearchAdapter!!.notifyDataSetChanged()
        }

        // If the RecyclerView reports no items, the adapter is assigned again. For example, after
        // clearData the count is 0, so the next results reassign the adapter before the list is
        // shown.
        if ((binding.rvUsers.adapter?.itemCount ?: 0) <= 0) {
            if (threadSearchAdapter != null) {
                binding.rvUsers.adapter = threadSearchAdapter
            }
        }
        // Shows the list on every update, even when both result lists are empty.
        binding.rvUsers.showAzView()
    }

    private fun searchThread(searchText: String) {
        // Passes the text to the adapter as well, so that a later refresh through onUpdate can
        // rerun it.
        newSearchText = searchText
        if (threadSearchAdapter != null) {
            threadSearchAdapter!!.setSearchedText(newSearchText)
        }
        // Empty text detaches both observers so the old queries stop updating the list, then hides
        // the list and clears all results.
        if (common.isStringEmpty(newSearchText)) {
            changesThreadList?.removeObserver(observerThreadList)
            changesMessageList?.removeObserver(observerMessageList)
            binding.rvUsers.hideAzView()
            clearData()
            return
        }
        // Before querying, sets isRefreshMainList to true and clears the thread type selection
        // held by ThreadUtility.
        threadUtility?.isRefreshMainList = true
        threadUtility?.clearThreadTypeSelection()
        // The two queries are independent. Each observer redraws on its own, so the list can
        // briefly show new thread matches alongside old message matches.
        searchThreadFromDB(searchText)
        searchMessagesFromDB(searchText)
    }

    private fun searchThreadFromDB(searchText: String) {
        // Stop listening to the previous query before starting a new one
        changesThreadList?.removeObserver(observerThreadList)
        // Matches thread_name starting with or containing the text, ignoring case, and sorts
        // newest first by the send_date of the thread's thread_Message. For example, "pro" matches
        // both "Project" and "My pro tips".
        changesThreadList = monarchy?.findAllManagedWithChangesSync {
            it.where(ThreadModel::class.java)
                    .beginsWith("thread_name", searchText, Case.INSENSITIVE).or()
                    .contains("thread_name", searchText, Case.INSENSITIVE)
                    .sort("thread_Message.send_date", Sort.DESCENDING)
        }
        // observeForever is not tied to a lifecycle, so this observer stays attached until it is
        // removed here, in searchThread or in onDestroyView.
        changesThreadList?.observeForever(observerThreadList)
    }

    private fun searchMessagesFromDB(searchText: String) {
        // Stop listening to the previous query before starting a new one
        changesMessageList?.removeObserver(observerMessageList)
        // Matches content the same way. distinct("thread_id") keeps one message per thread, and
        // the results are sorted newest first by send_date.
        changesMessageList = monarchy?.findAllManagedWithChangesSync {
            it.where(MessageModel::class.java)
                    .beginsWith("content", searchText, Case.INSENSITIVE).or()
                    .contains("content", searchText, Case.INSENSITIVE)
                    .distinct("thread_id").sort("send_date", Sort.DESCENDING)
        }
        changesMessageList?.observeForever(observerMessageList)
    }


    /**
     * Looks up the clicked item by layoutPosition and returns if there is none. A MessageModel
     * result opens its parent thread.
     */
    override fun onItemClick(view: View, holder: ThreadHolder) {
        val dataModel: Any = threadSearchAdapter?.getItem(holder.layoutPosition) ?: return
        var threadModel: ThreadModel? = if (dataModel is ThreadModel) dataModel else null
        if (dataModel is MessageModel) {
            threadModel = dataModel.thread
        }
        threadUtility?.isRefreshMainList = true
        val threadConversionIntent = Intent(activity, ThreadConversionActivity::class.java)
        // Passes an empty title when no thread was resolved.
        threadConversionIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE, threadModel?.thread_name
                ?: "")
        threadConversionIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadModel?.thread_id as Serializable?)
        if (dataModel is MessageModel) {
            // Sends the SearchView's query when available, otherwise newSearchText. It also sends
            // the matched message id (0 when null) and its reply id.
            threadConversionIntent.putExtra(Constants.INTENT_KEY.KEY_SEARCH_TEXT, searchView?.query?.toString() ?: newSearchText)
            threadConversionIntent.putExtra(Constants.INTENT_KEY.KEY_SEARCH_MESSAGE_ID, dataModel.message_id
                    ?: 0L)
            threadConversionIntent.putExtra(Constants.INTENT_KEY.KEY_SEARCH_REPLAY_MESSAGE_ID, dataModel.reply_message_id)
        }
        // Sends the thread type as its enum ordinal, or null when absent.
        threadConversionIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, threadModel?.threadTypeEnum?.ordinal as Serializable?)

        // The result comes back to onActivityResult under REQUEST_MESSAGE_VIEW.
        startActivityForResult(threadConversionIntent, Constants.REQUEST_CODE.REQUEST_MESSAGE_VIEW)
    }

    /**
     * Returns false, so long presses are not consumed.
     */
    override fun onLongClick(view: View, holder: ThreadHolder): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result for this request code. It logs the returned thread id, or -1
        // if missing, when KEY_THREAD_STATUS is true.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE.REQUEST_MESSAGE_VIEW) {
            if (data != null && data.extras != null) {
                if (data.extras!!.containsKey(Constants.INTENT_KEY.KEY_THREAD_STATUS)) {
                    val isThreadAdded: Boolean = data.getBooleanExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, false)
                    if (isThreadAdded) {
                        val threadId: Long = data.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, -1L)
                        AzLog.logI(TAG, "=threadId=$threadId")
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches both forever-observers so the live queries stop calling into this fragment
        // after its view is gone.
        if (changesThreadList != null) {
            changesThreadList!!.removeObserver(observerThreadList)
        }
        if (changesMessageList != null) {
            changesMessageList!!.removeObserver(observerMessageList)
        }
        if (activity != null) {
            val window: Window? = activity!!.window
            // Sets the host activity's soft input mode to adjust-pan when leaving the search view.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }
}
