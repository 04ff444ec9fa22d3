/*
 * Shows online thread search results for the text typed into the parent ThreadFragment's search
 * view, paging through them with a server-supplied sync id. onUpdate starts a fresh search,
 * searchAPICall posts the request under classUID, and the answer comes back through the
 * INetworkCallBack methods registered in init. A successful response is parsed in a coroutine that
 * appends to mListThreadSearchData, the same list the adapter displays, then refreshes the
 * adapter. Reaching the footer, by tap or by scrolling to the end, requests the next page.
 * isLoadMoreCalled and the cached footer holder keep the footer's button and spinner in step with
 * that request.
 */
package com.pririnia.main.thread.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.FragmentThreadSearchBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadFragment
import com.pririnia.main.thread.adapter.ThreadSearchOnlineAdapter
import com.pririnia.main.thread.threadmodel.ThreadFooterViewHolder
import com.pririnia.main.thread.threadmodel.ThreadHolder
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ThreadSearchOnlineFragment : BaseFragment(), INetworkCallBack, OnItemClickListener<ThreadHolder>, OnLoadMoreClickListener<ThreadFooterViewHolder> {
    private var TAG = ThreadSearchOnlineFragment::class.java.simpleName
    /**
     * Key under which this fragment registers with RetrofitManager and tags its requests, so that
     * search responses are routed back to this instance's callbacks.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.threadSearchOnlineFragment
    private var mRetrofitManager: RetrofitManager? = null
    private var mRetrofitUtil = RetrofitUtil.self


    private lateinit var binding: FragmentThreadSearchBinding
    private var layoutManager: LinearLayoutManager? = null

    private var mThreadFooterViewHolder: ThreadFooterViewHolder? = null
    private var mThreadSearchOnlineAdapter: ThreadSearchOnlineAdapter? = null
    private var searchView: SearchView? = null
    /**
     * Last search text; load-more requests reuse it, and it is passed to the adapter and to the
     * opened conversation.
     */
    private var newSearchText: String = ""
    /**
     * Paging cursor from the last parsed page; empty means the next request is a first page, which
     * clears the list and shows the progress bar.
     */
    private var syncId: String = ""
    /**
     * True while a load-more request started from the footer is pending; response handlers use it
     * to restore or remove the footer.
     */
    private var isLoadMoreCalled = false
    /**
     * Shared by reference with the adapter, so appends made while parsing show up after the next
     * notifyDataSetChanged.
     */
    private var mListThreadSearchData: ArrayList<ThreadSearchData> = ArrayList()

    /**
     * Coroutine that parses the latest response; cancelled before each new parse and on detach.
     */
    var mParseSearchThreadListRequest: Job ? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentThreadSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun init(view: View) {
        mRetrofitManager = RetrofitManager.self
        // Registration must come before any search, or responses for classUID have no listener
        // here; it is undone in onDetach.
        mRetrofitManager?.setNetworkCallback(this, classUID)
        layoutManager = LinearLayoutManager(this.activity)
        // Assumes the parent is always a ThreadFragment; the search field belongs to the parent,
        // not to this layout.
        searchView = (parentFragment as ThreadFragment).searchView

        // Shows a search action on the keyboard and stops the IME from switching to full-screen
        // extract editing.
        searchView?.imeOptions = (EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEARCH)
    }

    override fun setListener() {
        binding.rvUsers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && searchView != null) {
                    // Hides the keyboard as soon as the user starts dragging the result list.
                    common.hideKeyboard(activity!!, searchView?.findViewById<View>(R.id.search_src_text)!!)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The adapter's count includes the footer row, so a count of 1 means there are
                    // no results, only the footer.
                    val contactCount = if (mThreadSearchOnlineAdapter != null) mThreadSearchOnlineAdapter!!.itemCount else 0

                    if (contactCount > 1) { //1 = load more view visible count
                        val itemPos = layoutManager?.findLastVisibleItemPosition() ?:0
                        // Checks that the last row is visible, e.g. with 20 results plus the
                        // footer, itemCount 21 equals last visible position 20 + 1.
                        if (mThreadSearchOnlineAdapter?.itemCount == itemPos + 1) {
                            val view = binding.rvUsers.findViewHolderForAdapterPosition(itemPos)
                            // Caches the footer holder so later calls to
                            // startStopLoadMoreOnlineThread can toggle its button and spinner.
                            if (view is ThreadFooterViewHolder) {
                                mThreadFooterViewHolder = binding.rvUsers.findViewHolderForAdapterPosition(itemPos) as ThreadFooterViewHolder
                            }

                            // The button is only visible while no page request is pending and more
                            // pages may exist, so scrolling to the end fires its click just as a
                            // tap would.
                            if (mThreadFooterViewHolder?.threadFooterBinding?.btnLoadMore?.visibility == View.VISIBLE) {
                                mThreadFooterViewHolder?.threadFooterBinding?.btnLoadMore?.performClick()
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        binding.rvUsers.setPadding(0, 0, 0, 0)
    }

    override fun process() {
        // Sets the container background, layout manager and item spacing, then creates the adapter
        // on the still empty list and keeps the list hidden until results arrive.
        binding.rlContainer.setBackgroundColor(ContextCompat.getColor(context!!, R.color.text_shadow))
        binding.rvUsers.layoutManager = layoutManager
        binding.rvUsers.setExtraSpaceDecoration(resources.getDimension(R.dimen.dim_4).toInt())
        setupAdapterSearchOnline()
        hideAzView(binding.rvUsers)
    }

    override fun onUpdate(mObject: Any) {
        // The parent passes the search text in a Bundle; a missing value becomes an empty search.
        searchThread((mObject as Bundle).getString(Constants.INTENT_KEY.SEARCH_TEXT).orEmpty())
    }

    /**
     * Starts a new search: resets the cursor so searchAPICall treats it as a first page, and
     * resets the footer through the adapter.
     */
    private fun searchThread(searchText: String) {
        newSearchText = searchText
        syncId = ""
        removeStartStopLoadMoreOnlineThread(true)
        // An empty query sends no request; an offline device also sends none.
        if (common.isStringEmpty(searchText)) {
            hideAzView(binding.rvUsers)
        } else {
            if (common.isOnline(true)) {
                searchAPICall(newSearchText, syncId)
            }
        }
        hideAzView(binding.rvUsers)
    }


    /**
     * Handles a successful search response. It cancels any parse still running, then parses the
     * new page in a coroutine.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logD(TAG, "=onResponse=$reqTag")
            hideAzView(binding.pbThreadSearch)
            if (response is JSONObject) {

                if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.THREAD_SEARCH, ignoreCase = true)) {
                    val jsResponse = response as JSONObject
                    val gsonThreadListData: GsonThreadSearchArrayData = common.converToPojo(jsResponse.toString(), GsonThreadSearchArrayData::class.java)

                    // Cancelling the previous parse stops it from appending to the shared list or
                    // overwriting syncId.
                    if (mParseSearchThreadListRequest != null && !mParseSearchThreadListRequest!!.isCancelled)
                        mParseSearchThreadListRequest!!.cancel()
                    parseSearchThreadListRequest(gsonThreadListData)
                    // This check reads the response object, not the shared list, so it does not
                    // wait for parsing. When a load-more page comes back empty, the footer is
                    // removed because there are no more pages.
                    if ((gsonThreadListData.data?.size ?: 0) <= 0) {
                        AppMethods.toastTablet(activity, getString(R.string.no_record_found))
                        if (isLoadMoreCalled) {
                            removeStartStopLoadMoreOnlineThread(false)
                            return
                        }
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            // On failure, a pending load-more is ended so the button shows again and the user can
            // retry.
            if (isLoadMoreCalled) {
                startStopLoadMoreOnlineThread(false)
            }
            hideAzView(binding.pbThreadSearch)
        }
    }

    /**
     * Handles HTTP errors. A 404 means no matching threads: on a load-more page the footer is
     * removed. The error body is still parsed like a normal response, so any data it holds is
     * added.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logD(TAG, "=onResponseError=$reqTag")
            hideAzView(binding.pbThreadSearch)
            if (statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND) {
                if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.THREAD_SEARCH, ignoreCase = true)) {
                    if (isLoadMoreCalled) {
                        removeStartStopLoadMoreOnlineThread(false)
                    }
                    // Clears isLoadMoreCalled and switches the footer back from spinner to button,
                    // whether or not a load-more was pending.
                    startStopLoadMoreOnlineThread(false)
                    AppMethods.toastTablet(activity, getString(R.string.no_record_found))
                }
                // The error body is read here and parsed as the same type as a successful search
                // response.
                val errorBody = error.errorResponse.errorBody()?.string()
                AzLog.logE(TAG, "onResponseError--$errorBody")
                val jsonObject: JSONObject = resErrorToJson(errorBody)
                val gsonThreadListData: GsonThreadSearchArrayData = common.converToPojo(jsonObject.toString(), GsonThreadSearchArrayData::class.java)
                if (mParseSearchThreadListRequest != null && !mParseSearchThreadListRequest!!.isCancelled)
                    mParseSearchThreadListRequest!!.cancel()
                parseSearchThreadListRequest(gsonThreadListData)
            } else if (statusCode == Constants.HTTP_STATUS_CODE.SERVICE_UNAVAILABLE || statusCode == Constants.HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR) {
                AppMethods.toastTablet(activity, getString(R.string.msg_connection_timeout))
            }
            // On any other error, a pending load-more is ended so its button shows again.
            if (statusCode != Constants.HTTP_STATUS_CODE.NOT_FOUND && isLoadMoreCalled) {
                startStopLoadMoreOnlineThread(false)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            startStopLoadMoreOnlineThread(false)
        }
    }

    /**
     * A transport failure ends a pending load-more for this request tag and always shows the
     * timeout message.
     */
    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logD(TAG, "=onException=$reqTag")
        hideAzView(binding.pbThreadSearch)
        if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.THREAD_SEARCH, ignoreCase = true)) {
            if (isLoadMoreCalled) {
                startStopLoadMoreOnlineThread(false)
            }
        }
        AppMethods.toastTablet(activity, getString(R.string.msg_connection_timeout))
    }

    /**
     * Opens the selected result in ThreadConversionActivity, passing the thread title, id and type
     * ordinal, the search text if any, and the message and reply ids. The ids default to 0 when
     * absent.
     */
    override fun onItemClick(view: View, holder: ThreadHolder) {
        val mThreadSearchData = mThreadSearchOnlineAdapter?.getItem(holder.layoutPosition)
        if (mThreadSearchData != null) {
            val intent = Intent(activity, ThreadConversionActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE, mThreadSearchData.thread_name ?: "")
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, mThreadSearchData.thread_id)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, mThreadSearchData.threadTypeEnum.ordinal)

            if (!common.isStringEmpty(newSearchText)) {
                intent.putExtra(Constants.INTENT_KEY.KEY_SEARCH_TEXT, newSearchText)
            }

            intent.putExtra(Constants.INTENT_KEY.KEY_SEARCH_MESSAGE_ID, (mThreadSearchData.message_id ?: 0L))
            intent.putExtra(Constants.INTENT_KEY.KEY_SEARCH_REPLAY_MESSAGE_ID, (mThreadSearchData.reply_message_id ?: 0L))

            startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_MESSAGE_VIEW)
        }
    }

    /**
     * Requests the next page with the stored cursor. The isLoadMoreCalled guard drops repeat
     * clicks while a page request is pending. Nothing happens offline.
     */
    override fun onLoadMoreClick(view: View, holder: ThreadFooterViewHolder) {
        AzLog.logD(TAG, "--onLoadMoreClick--")
        mThreadFooterViewHolder = holder
        if (common.isOnline(true)) {
            if (!isLoadMoreCalled) {
                startStopLoadMoreOnlineThread(true)
                searchAPICall(newSearchText, syncId)
            }
        }
    }

    override fun onLongClick(view: View, holder: ThreadHolder): Boolean {
        return false
    }

    override fun onLoadMoreLongClick(view: View, holder: ThreadFooterViewHolder): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the request body from the common API parameters plus sync_id and keyword. An empty
     * syncId marks a first page: the list is cleared and the progress bar shown before sending.
     */
    private fun searchAPICall(keyword: String, syncId: String) {
        if (common.isStringEmpty(syncId)) {
            showAzView(binding.pbThreadSearch)
            mListThreadSearchData.clear()
            common.setCrashlyticsCustomEvent("thread_search_online", Constants.USER_TYPE?.name)
        }
        //call api
        val map: HashMap<String, Any?> = HashMap()
        map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        map.put("sync_id", "$syncId")
        map.put("keyword", "$keyword")

        AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.THREAD_SEARCH, Constants.URL.threadSearchOnline, mRetrofitUtil.getJsonDataFromMap(map))
    }


    /**
     * Runs on the main dispatcher, so the adapter refresh happens after all rows for this response
     * are appended.
     */
    private fun parseSearchThreadListRequest(gsonThreadSearchArrayData: GsonThreadSearchArrayData) {
        // Parsing runs on the main thread, where the adapter reads the shared list, and the
        // adapter is updated once it finishes.
        mParseSearchThreadListRequest = CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.Main) {
                parseJsonThreadList(mParseSearchThreadListRequest, gsonThreadSearchArrayData)
            }

            try {
                hideAzView(binding.pbThreadSearch)
                // A cancelled parse leaves the adapter untouched; the newer parse that replaced it
                // refreshes the adapter.
                if (!mParseSearchThreadListRequest!!.isCancelled)
                    setupAdapterSearchOnline()

                if (isLoadMoreCalled) {
                    startStopLoadMoreOnlineThread(false)
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }


    /**
     * Appends each record of a successful page to the shared list and returns how many the page
     * held. Status must be 1 and data non-empty, otherwise nothing is added and 0 is returned. It
     * also returns 0 when the job is cancelled during the loop.
     */
    internal fun parseJsonThreadList(asyncJob: Job?, gsonThreadSearchArrayData: GsonThreadSearchArrayData?): Int {
        var numberOfRecords = 0
        try {
            if (gsonThreadSearchArrayData != null) {
                if (gsonThreadSearchArrayData.status == 1 && gsonThreadSearchArrayData.data != null && gsonThreadSearchArrayData.data!!.isNotEmpty()) {
                    val datalist = gsonThreadSearchArrayData.data!!
                    numberOfRecords = datalist.size
                    for (data in datalist) {
                        if (asyncJob != null && asyncJob!!.isCancelled) {
                            return 0
                        }

                        /*---Changed date timezone with login user once---*/
                        data.send_date = common.dateToUserTimezone(data.send_date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, ApplicationClass.self.getLoginUserTimezone())
                        mListThreadSearchData.add(data)
                    }
                    // The cursor only advances if the job was not cancelled; a missing sync id
                    // from the server resets it to empty.
                    if (asyncJob != null && !asyncJob!!.isCancelled) this.syncId = if (gsonThreadSearchArrayData.syncId != null) gsonThreadSearchArrayData.syncId!! else ""
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return numberOfRecords
    }

    /**
     * Sets isLoadMoreCalled even when no footer holder is cached; with a holder, start shows and
     * runs the spinner in place of the button, and stop does the reverse.
     */
    private fun startStopLoadMoreOnlineThread(start: Boolean) {
        isLoadMoreCalled = start
        if (mThreadFooterViewHolder != null) {
            mThreadFooterViewHolder?.threadFooterBinding!!.avIndicatorView.visibility = if (start) View.VISIBLE else View.GONE
            mThreadFooterViewHolder?.threadFooterBinding!!.btnLoadMore.visibility = if (start) View.GONE else View.VISIBLE
            if (start)
                mThreadFooterViewHolder?.threadFooterBinding!!.avIndicatorView.show()
            else
                mThreadFooterViewHolder?.threadFooterBinding!!.avIndicatorView.hide()
        }
    }

    /**
     * Tells the adapter whether to show the footer row and redraws it. When hiding, it also hides
     * the cached footer's button and spinner.
     */
    private fun removeStartStopLoadMoreOnlineThread(isVisible: Boolean) {
        if (mThreadSearchOnlineAdapter != null) {
            mThreadSearchOnlineAdapter?.setIsLoadMoreVisible(isVisible)
            mThreadSearchOnlineAdapter?.notifyDataSetChanged()
        }

        if (mThreadFooterViewHolder != null) {
            mThreadFooterViewHolder?.threadFooterBinding!!.rlLoadMore.visibility = if (isVisible) View.VISIBLE else View.GONE
            mThreadFooterViewHolder?.threadFooterBinding!!.avIndicatorView.hide()
            if (mThreadFooterViewHolder?.threadFooterBinding!!.rlLoadMore.visibility == View.GONE) {
                hideAzView(mThreadFooterViewHolder?.threadFooterBinding!!.btnLoadMore)
                hideAzView(mThreadFooterViewHolder?.threadFooterBinding!!.avIndicatorView)
            }
        }
    }

    /**
     * Shows the list only when it has rows. The adapter is built once over the shared list and
     * reused after that. Later calls pass the list and search text again and redraw everything.
     */
    private fun setupAdapterSearchOnline() {
        try {
            if (activity != null) {
                if (mListThreadSearchData.size > 0)
                    showAzView(binding.rvUsers)
                else
                    hideAzView(binding.rvUsers)

                if (mThreadSearchOnlineAdapter == null) {
                    mThreadSearchOnlineAdapter = ThreadSearchOnlineAdapter(activity!!, mListThreadSearchData)
                    mThreadSearchOnlineAdapter?.setOnItemClickListener(this)
                    mThreadSearchOnlineAdapter?.setOnLoadMoreClickListener(this)
                    mThreadSearchOnlineAdapter?.searchedText = newSearchText
                    binding.rvUsers.adapter = mThreadSearchOnlineAdapter
                } else {
                    // Reattaches the adapter when the RecyclerView currently reports no rows.
                    if ((binding.rvUsers.adapter?.itemCount ?: 0) <= 0) binding.rvUsers.adapter = mThreadSearchOnlineAdapter
                    mThreadSearchOnlineAdapter?.setThreadListData(mListThreadSearchData)
                    mThreadSearchOnlineAdapter?.searchedText = newSearchText
                    mThreadSearchOnlineAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    /**
     * Cancels any parse still running and unregisters from RetrofitManager, so no later response
     * reaches this fragment once it is detached.
     */
    override fun onDetach() {
        super.onDetach()
        if (mParseSearchThreadListRequest != null && !mParseSearchThreadListRequest!!.isCancelled)
            mParseSearchThreadListRequest!!.cancel()
        mRetrofitManager?.unregisterNetworkCallback(this, classUID)
    }

}
