/*
 * Shows a paged list of a patient's sleep sessions and opens a session's web report when a row is
 * tapped. Startup reads the patient and display options from the intent, sets up the toolbar,
 * subscribes to the view model's result stream and requests the first page. Each later page is
 * requested with the sync_id cursor kept from the previous reply. The observer routes results to
 * onResponse, onResponseError or onException, which grow listSleepSessions, build or refresh the
 * adapter, and toggle the retry view, no-data text and load-more footer. isLoadMoreCalled marks a
 * page request in flight and, with the cached footer view holder, decides whether the footer shows
 * its button or its spinner.
 */
package com.pririnia.main.sleepcare

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityScYourSessionsBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sleepcare.adapter.YourSessionAdapter
import com.pririnia.main.sleepcare.adapter.YourSessionAdapter.YourSessionViewHolder
import com.pririnia.main.sleepcare.model.GsonArrayYourSessionResponse
import com.pririnia.main.sleepcare.model.SCSessionModel
import com.pririnia.main.sleepcare.viewmodel.SCYourSessionsViewModel
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.viewholder.LoadMoeViewHolder
import org.json.JSONObject

class SCYourSessionsActivity : BaseActivity() {

    private lateinit var binding: ActivityScYourSessionsBinding

    private val mSCYourSessionsViewModel: SCYourSessionsViewModel by viewModels()
    /**
     * Footer view holder cached by the scroll listener or the load-more click; while it is null,
     * startStopLoadMoreOnline and removeStartStopLoadMoreOnline can only change the flag and the
     * adapter.
     */
    private var mLoadMoreViewHolder: LoadMoeViewHolder? = null
    private var mYourSessionAdapter: YourSessionAdapter? = null
    /**
     * Created together with the adapter on the first non-empty page; until then the scroll
     * listener reads the last visible position as 0.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * All loaded rows in order; handed to the adapter when it is built and again through
     * setListData after each later page, and cleared only when a first-page reply has data.
     */
    var listSleepSessions: ArrayList<SCSessionModel> = ArrayList()
    private var title: String? = null
    private var patientId: Long = 0
    private var type: Int = 1
    /**
     * Paging cursor: empty means the next request is for the first page, which also decides
     * whether the full-screen progress bar shows and whether the list is cleared; replaced by the
     * reply's sync_id after each non-empty page.
     */
    private var sync_id: String = ""
    /**
     * True while a page request is in flight; blocks repeated load-more clicks and makes the
     * footer show its spinner instead of its button.
     */
    private var isLoadMoreCalled: Boolean = false
    /**
     * Patient gender from the intent; only the value 1 changes anything, swapping the corner image
     * in process.
     */
    private var gender: Int = 0
    private var TAG: String? = SCYourSessionsActivity::class.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityScYourSessionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must read the extras before process uses title, gender and patientId, and process
        // registers the observer before it makes the first request.
        init()
        process()
        setListener()
    }

    private fun init() {

        // Each value is read only when its key is present, so missing extras keep the field
        // defaults (patientId 0, gender 0, type 1).
        val bundle = intent?.extras
        bundle?.let { mBundle ->
            if (mBundle.containsKey(Constants.INTENT_KEY.KEY_TITLE)) {
                title = mBundle.getString(Constants.INTENT_KEY.KEY_TITLE)
            }

            if (mBundle.containsKey(Constants.INTENT_KEY.KEY_SELECTED_DATA)) {
                type = mBundle.getInt(Constants.INTENT_KEY.KEY_SELECTED_DATA, 1)
            }

            if (mBundle.containsKey(Constants.INTENT_KEY.KEY_PATIENT_ID)) {
                patientId = mBundle.getLong(Constants.INTENT_KEY.KEY_PATIENT_ID, 0)
            }

            if (mBundle.containsKey(Constants.INTENT_KEY.KEY_PATIENT_GENDER)) {
                gender = mBundle.getInt(Constants.INTENT_KEY.KEY_PATIENT_GENDER, 0)
            }
        }
    }

    private fun setListener() {

        // Retry repeats the request with the current sync_id, so after a failed later page it
        // fetches that same page again rather than starting over.
        binding.layoutRetry.btnRetry.safeClick {
            callApiGetSessionsList()
        }
    }

    private fun process() {
        try {

            // Falls back to the sleep care title string when the intent carried no title.
            common?.setSleepCareActionBar(
                this@SCYourSessionsActivity,
                binding.lltoolbar.toolbar,
                title ?: getString(R.string.title_pririnia_sleep_care),
                R.color.clr_azsp_bg_toolbar
            )

            common.setStatusBarColor(this@SCYourSessionsActivity, R.color.clr_azsp_bg_toolbar)

            // Both the observer and the first request run inside the try, so a failure here is
            // only logged.
            initDataObserve()
            callApiGetSessionsList()

            if(gender == 1){
                binding.ivCorner.setImageResource(R.drawable.ic_sp_sleep_f)
            }

            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // When scrolling stops on the load-more footer, trigger the next page
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Example: with 20 sessions plus a footer row, itemCount is 21; when the
                        // last visible position is 20, 21 == 20 + 1 and the last row is checked
                        // for a footer. Lists of one row or fewer are ignored.
                        if ((mYourSessionAdapter?.itemCount ?: 0) > 1) {
                            val hhh = (layoutManager?.findLastVisibleItemPosition() ?: 0)
                            if (mYourSessionAdapter?.itemCount == hhh + 1) {
                                AzLog.logD(TAG, "IF__getItemCount__$hhh")
                                // The holder is cached only when the last row really is the
                                // footer; otherwise an earlier cached holder is used below.
                                if (binding.recyclerView.findViewHolderForAdapterPosition(hhh) is LoadMoeViewHolder) {
                                    mLoadMoreViewHolder =
                                        binding.recyclerView.findViewHolderForAdapterPosition(hhh) as LoadMoeViewHolder
                                }

                                var isLoadMoreBtnVisible = false
                                val btnMore = mLoadMoreViewHolder?.binding?.btnLoadMore
                                btnMore?.let {
                                    if (btnMore.visibility == View.VISIBLE) {
                                        isLoadMoreBtnVisible = true
                                    }
                                }
                                // Pressing the button programmatically reuses the click handling
                                // set on it, the same path as a manual tap, including the
                                // isLoadMoreCalled guard; a hidden button means paging ended or a
                                // request is running.
                                if (isLoadMoreBtnVisible) {
                                    mLoadMoreViewHolder?.binding?.btnLoadMore?.performClick()
                                }
                            } else {
                                AzLog.logD(TAG, "Scroll else part")
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun callApiGetSessionsList() {
        // When offline, no request is made and the retry view is shown instead.
        val isOnline = common.isOnline(true)

        if (isOnline) {
            setRetryViewVisibility(false)
            // Later pages show the footer spinner instead, so the full-screen progress bar appears
            // only for the first page.
            if (sync_id.isEmpty()) {
                binding.progressBar.showAzView()
            }
            mSCYourSessionsViewModel.getPreviousSessions(
                patientId,
                sync_id
            )
        } else {
            // Clears the in-flight flag and puts the footer button back so a later load-more tap
            // can try again.
            isLoadMoreCalled = false
            setRetryViewVisibility(true)
            binding.progressBar.hideAzView()
            startStopLoadMoreOnline(isLoadMoreCalled)
        }
    }

    fun initDataObserve() {
        // Loading, Success and Error results from the view model all arrive here; each handler
        // also hides the progress bar in its finally block.
        mSCYourSessionsViewModel.azApiResult.observe(this) {
            try {
                when (it) {
                    is AzApiResult.Loading -> {
                        if (sync_id.isEmpty()) {
                            binding.progressBar.showAzView()
                        }
                    }

                    is AzApiResult.Success -> {
                        binding.progressBar.hideAzView()
                        onResponse(it.reqTag, it.data)
                    }

                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                        // An error that is neither a ResponseError nor an Exception only hides the
                        // progress bar.
                        if (it.error is ResponseError) {
                            onResponseError(it.reqTag, it.error, it.statusCode)
                        } else if (it.error is Exception) {
                            onException(it.reqTag, it.error)
                        }
                    }
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        }
    }

    fun onResponse(reqTag: String?, reqResponse: Any?) {
        try {
            // Replies for other request tags are ignored, as are bodies that are not a JSONObject.
            if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_WESPER_SESSION_LIST) {
                if (reqResponse is JSONObject) {

                    val responseModel = common.converToPojo(
                        reqResponse.toString(),
                        GsonArrayYourSessionResponse::class.java
                    )

                    val listData = responseModel?.data

                    // A non-empty page is appended; an empty or missing list is taken as no more
                    // data.
                    if (listData != null && listData.size > 0) {

                        // Clearing only on the first page keeps earlier pages while paging and
                        // avoids duplicate rows when the first page is fetched again.
                        if (sync_id.isEmpty()) {
                            listSleepSessions.clear()
                        }

                        listSleepSessions.addAll(listData)
                        // setAdapterData also clears isLoadMoreCalled and shows the footer button
                        // again once the adapter already exists.
                        setAdapterData()

                        // Stores the cursor for the next request; a reply without sync_id sets it
                        // back to empty.
                        sync_id = responseModel?.sync_id ?: ""

                        // A page shorter than REQUEST_MAX_COUNT is taken as the last one and
                        // removes the footer; a full page leaves the footer for another request.
                        if (listData.size < Constants.REQUEST_MAX_COUNT) {
                            removeStartStopLoadMoreOnline(false)
                        }
                    } else {

                        // The no-data text appears only if no rows were loaded before; with rows
                        // already shown, only the footer is removed.
                        if (listSleepSessions.size <= 0) {
                            binding.tvNoData.showAzView()
                        }

                        removeStartStopLoadMoreOnline(false)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        } finally {
            binding.progressBar.hideAzView()
        }
    }

    fun onResponseError(reqTag: String?, error: ResponseError?, responseCode: Int?) {
        try {
            if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_WESPER_SESSION_LIST) {
                // NOT_FOUND is handled as the end of the data, like an empty page, not as a
                // failure.
                if (responseCode != null && responseCode == Constants.HTTP_STATUS_CODE.NOT_FOUND) {

                    if (listSleepSessions.size <= 0) {
                        binding.tvNoData.showAzView()
                    }

                    removeStartStopLoadMoreOnline(false)
                } else {
                    // Other errors keep the rows loaded so far and show the retry view with a
                    // toast.
                    setRetryViewVisibility(true)
                    AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                }

                // Resets the in-flight flag so a new request is allowed. The load-more button
                // shows again unless paging has ended.
                isLoadMoreCalled = false
                // The footer was just removed after NOT_FOUND, so its button is not brought back
                // in that case.
                if (responseCode != Constants.HTTP_STATUS_CODE.NOT_FOUND) {
                    startStopLoadMoreOnline(isLoadMoreCalled)
                }
            }

        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        } finally {
            binding.progressBar.hideAzView()
        }
    }

    fun onException(reqTag: String?, exception: Exception) {
        try {
            if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_WESPER_SESSION_LIST) {
                // Any exception from this request is handled like a non-NOT_FOUND error: retry
                // view, toast, and footer button restored.
                setRetryViewVisibility(true)

                AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))

                isLoadMoreCalled = false
                startStopLoadMoreOnline(isLoadMoreCalled)
            }
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        } finally {
            binding.progressBar.hideAzView()
        }
    }

    private fun setRetryViewVisibility(visible: Boolean) {
        binding.layoutRetry.rlRetry.showHideAzView(visible)
    }

    fun setAdapterData() {

        val listSize: Int = listSleepSessions.size

        if (listSize > 0) {
            // The adapter, layout manager and listeners are built once, on the first non-empty
            // list; later pages take the else branch.
            if (mYourSessionAdapter == null) {

                layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.isNestedScrollingEnabled = false

                // Read once here and captured by the click listener, so report titles use the
                // timezone that was current when the adapter was built.
                val loginUserTimeZone =
                    ApplicationClass.self.getLoginUserTimezone()

                mYourSessionAdapter = YourSessionAdapter(this, listSleepSessions)
                // The footer starts visible and is removed by removeStartStopLoadMoreOnline when
                // paging ends.
                mYourSessionAdapter?.setIsLoadMoreVisible(listSleepSessions.size > 0)
                mYourSessionAdapter?.setOnItemClickListener(object :
                    OnItemClickListener<YourSessionViewHolder> {
                    override fun onItemClick(view: View, viewHolder: YourSessionViewHolder) {
                        // A position of -1 (no position) is skipped; otherwise the row position is
                        // used as an index into listSleepSessions.
                        val position = viewHolder.layoutPosition
                        if (position > -1) {
                            val session = listSleepSessions[position]
                            // A report opens only for a state-1 session while online; its URL
                            // carries the session_id and fromMobile=true.
                            if (common.isOnline(true)) {

                                session.state?.let { state ->
                                    if (state == 1) {
                                        val baseUrl: String =
                                            if (ApplicationClass.self.isDevServerType()
                                            ) Constants.URL.webWesperReportLive else Constants.URL.webWesperReportBeta

                                        val url =
                                            baseUrl + "?sessionId=" + session.session_id + "&fromMobile=true"

                                        // The title is created_at reformatted in the login user's
                                        // timezone; a null result falls back to "Your Session".
                                        val title = common.changeDateFormatWithTimeZone(
                                            session.created_at,
                                            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                                            Constants.DATE_FORMAT.DATE_MONTH_SORT_ALPHA_DATE_YEAR,
                                            loginUserTimeZone,
                                            false
                                        )
                                        val intent = Intent(
                                            this@SCYourSessionsActivity,
                                            WebDetailActivity::class.java
                                        )
                                        intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
                                        intent.putExtra(
                                            Constants.INTENT_KEY.KEY_WEB_TITLE,
                                            title ?: "Your Session"
                                        )
                                        startActivity(intent)
                                        // Returning here skips the reason alert below once the
                                        // report has been opened.
                                        return
                                    }
                                }
                            }

                            // Sessions in any other state show their reason in an alert when it is
                            // non-empty; an offline tap on a state-1 session does nothing further
                            // here.
                            if (session.state != 1 && !common.isStringEmpty(session.reason)) {
                                WesperUtils.showSleepCareAlert(
                                    this@SCYourSessionsActivity,
                                    session.reason ?: "",
                                    "OK"
                                )
                            }

                        }

                    }

                    override fun onLongClick(
                        view: View,
                        viewHolder: YourSessionViewHolder
                    ): Boolean {
                        return false
                    }
                })
                mYourSessionAdapter?.setOnLoadMoreClickListener(object :
                    OnLoadMoreClickListener<LoadMoeViewHolder> {
                    override fun onLoadMoreClick(view: View, loadMoreViewHolder: LoadMoeViewHolder) {
                        AzLog.logD(TAG, "onLoadMoreClick")
                        // Stops a second page request while one is still running, for example a
                        // tap during a request started by the scroll listener.
                        if (isLoadMoreCalled) {
                            AzLog.logD(TAG, "-onLoadMoreClick--isLoadMoreCalled--running--")
                            return
                        }
                        if (loadMoreViewHolder.binding?.btnLoadMore != null) {
                            mLoadMoreViewHolder = loadMoreViewHolder
                        }
                        // The flag and footer spinner are set before the request, so the guard
                        // above takes effect at once.
                        isLoadMoreCalled = true
                        startStopLoadMoreOnline(isLoadMoreCalled)
                        callApiGetSessionsList()
                    }

                    override fun onLoadMoreLongClick(
                        view: View,
                        loadMoreViewHolder: LoadMoeViewHolder
                    ): Boolean {
                        AzLog.logD(TAG, "onLoadMoreLongClick")
                        return false
                    }
                })
                binding.recyclerView.adapter = mYourSessionAdapter
            } else {
                // For later pages the adapter gets the grown list and redraws everything, then the
                // in-flight flag is cleared and the button comes back.
                mYourSessionAdapter?.setListData(listSleepSessions)
                mYourSessionAdapter?.notifyDataSetChanged()

                isLoadMoreCalled = false
                startStopLoadMoreOnline(isLoadMoreCalled)
            }

        } else {
            // With an empty list, the no-data text is shown and the footer is dropped.
            binding.tvNoData.showAzView()
            removeStartStopLoadMoreOnline(false)
        }
    }

    /**
     * Only the cached footer holder is updated; if none is cached, just the flag changes.
     */
    fun startStopLoadMoreOnline(isStart: Boolean) {
        AzLog.logD(TAG, "startStopLoadMoreOnline : start = $isStart")
        isLoadMoreCalled = isStart

        mLoadMoreViewHolder?.binding?.let { binding ->
            binding.avIndicatorView.showHideAzView(isLoadMoreCalled)
            binding.btnLoadMore.showHideAzView(!isLoadMoreCalled)

            if (isLoadMoreCalled) {
                binding.avIndicatorView.show()
            } else {
                binding.avIndicatorView.hide()
            }
        }
    }

    fun removeStartStopLoadMoreOnline(isVisible: Boolean) {
        AzLog.logD(TAG, "removeStartStopLoadMoreOnline : isVisible = $isVisible")
        // The adapter is told to drop or keep the footer and redraws; the cached holder's views
        // are also set directly below.
        mYourSessionAdapter?.setIsLoadMoreVisible(isVisible)
        mYourSessionAdapter?.notifyDataSetChanged()

        mLoadMoreViewHolder?.binding?.let { binding ->
            binding.rlLoadMore.showHideAzView(isVisible)
            binding.avIndicatorView.hide()

            // Once the footer container is gone, its button and spinner are hidden too, so none of
            // its parts stay visible.
            if (binding.rlLoadMore.visibility == View.GONE) {
                binding.btnLoadMore.hideAzView()
                binding.avIndicatorView.hideAzView()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
