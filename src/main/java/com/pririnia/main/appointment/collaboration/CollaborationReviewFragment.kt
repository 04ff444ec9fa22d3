/*
 * Shows one tab of collaboration reviews as a list or grid of CollaborationReviewModel rows,
 * chosen by the pager position passed to newInstance. Loading starts in process through
 * CollaborationReviewViewModel, and results come back through updateData, which fills the adapter
 * and reports pending counts. Loading and search-bar visibility come from CRSharedViewModel, which
 * is scoped to the host activity so all tabs share it. Paging and pull-to-refresh are handed to
 * the host CollaborationReviewActivity. updateData reads mCRSharedViewModel, so it must not run
 * before process has assigned it.
 */
package com.pririnia.main.appointment.collaboration

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririnia.R
import com.pririnia.databinding.CollaborationReviewFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.CollaborationReviewModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration
import java.util.Date

class CollaborationReviewFragment : BaseFragment(), View.OnClickListener, SearchView.OnQueryTextListener,
    View.OnFocusChangeListener, SearchView.OnCloseListener {

    private val TAG = CollaborationReviewFragment::class.java.simpleName

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: CollaborationReviewFragmentBinding
    private var mCollaborationReviewAdapter: CollaborationReviewAdapter? = null

    /**
     * Always holds a GridLayoutManager, which extends LinearLayoutManager. This is why the scroll
     * listener's cast to LinearLayoutManager works.
     */
    lateinit var layoutManager: LinearLayoutManager
    lateinit var itemOffsetDecoration: ItemOffsetDecoration
    var collaborationReviewViewModel: CollaborationReviewViewModel? = null

    /**
     * Tab index read from the arguments. 4 loads through the filter call, 2 reports the
     * all-pending count and may page once automatically, 0 reports the pending count, and only
     * tabs below 4 react to the search toggle.
     */
    var pagerPosition = 0
    /**
     * One-shot guard for the automatic load-more in updateData; it is never set back to true in
     * this class.
     */
    var callLoadMoreApi = true
    /**
     * Obtained with the activity as owner in process, so every tab fragment of the same activity
     * sees the same instance.
     */
    private lateinit var mCRSharedViewModel: CRSharedViewModel

    private var apptDataUtility: ApptDataUtility? = null

    /**
     * The SearchView's built-in clear button, found by the appcompat id search_close_btn.
     */
    private var ivSearchClose: ImageView? = null
    private var btnRetry: Button? = null

    companion object {
        /**
         * The position goes into the arguments Bundle, so it is still there when the fragment is
         * recreated from saved state.
         */
        fun newInstance(position: Int): CollaborationReviewFragment {
            val args = Bundle()
            args.putInt(Constants.INTENT_KEY.KEY_PAGER_POSITION, position)
            val frag = CollaborationReviewFragment()
            frag.arguments = args
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CollaborationReviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Picks the column count again for the new orientation. Assigning the same adapter again makes
     * the list rebind its rows under the new layout manager.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeModeUiChanges()
        } else {
            portraitModeUiChanges()
        }
        if (mCollaborationReviewAdapter != null) {
            binding.recyclerView.adapter = mCollaborationReviewAdapter
        }
    }

    /**
     * Two columns in landscape, except on low-density phones. For example, a 240 dpi phone
     * (DENSITY_HIGH) stays at one column, a 240 dpi tablet gets two, and a 480 dpi phone gets two.
     */
    private fun landscapeModeUiChanges() {
        // Low-density phones keep the single-column layout in landscape
        if (common.getDeviceDpi(activity) <= DisplayMetrics.DENSITY_HIGH) {
            // activity!! throws if the fragment is not attached.
            if (!common.isTablet(activity!!)) {
                portraitModeUiChanges()
                return
            }
        }
        layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.layoutManager = layoutManager
    }

    private fun portraitModeUiChanges() {
        layoutManager = GridLayoutManager(activity, 1)
        binding.recyclerView.layoutManager = layoutManager
    }


    /**
     * pagerPosition is read first because both the adapter and the view model are built from it
     * below.
     */
    override fun init(view: View) {
        common = Common.self
        val arg = arguments
        if (arg != null && arg.containsKey(Constants.INTENT_KEY.KEY_PAGER_POSITION)) {
            pagerPosition = arg.getInt(Constants.INTENT_KEY.KEY_PAGER_POSITION, 0)
        }

        collaborationReviewViewModel = CollaborationReviewViewModel(this)
        apptDataUtility = ApptDataUtility.self
        // Starts with an empty shared search text; onQueryTextChange writes it again as the user
        // types.
        apptDataUtility?.searchedTextCR = ""
        binding.searchView.clearFocus()
        // Shows a Done key on the keyboard, and lets the expanded search field take the full
        // available width.
        binding.searchView.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.searchView.maxWidth = Integer.MAX_VALUE
        ivSearchClose = binding.searchView.findViewById(R.id.search_close_btn)
        val includeEmptyViewBinding = binding.includeEmptyView
        // The empty-state view is set up only once here; updateData only toggles its container.
        includeEmptyViewBinding.txtEmptyViewtitle.setTextColor(ContextCompat.getColor(activity!!, R.color.msg_txt))
        includeEmptyViewBinding.txtEmptyViewtitle.text = activity?.getText(R.string.label_no_data_available)
        includeEmptyViewBinding.txtEmptyViewnodata.hideAzView()
        includeEmptyViewBinding.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        includeEmptyViewBinding.imgEmptyView.setImageResource(R.drawable.ic_blank_appointments)
        btnRetry = view.findViewById(R.id.btnRetry)

        mCollaborationReviewAdapter = CollaborationReviewAdapter(requireActivity(), pagerPosition)
        itemOffsetDecoration =
            ItemOffsetDecoration(resources.getDimensionPixelSize(R.dimen.dim_4))
        binding.recyclerView.addItemDecoration(itemOffsetDecoration)
        layoutManager = GridLayoutManager(activity, 1)
        binding.recyclerView.layoutManager = layoutManager

        if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE){
            landscapeModeUiChanges()
        } else {
            portraitModeUiChanges()
        }

        // GridLayoutManager is already vertical by default, so the managers created in
        // onConfigurationChanged behave the same without this line.
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.adapter = mCollaborationReviewAdapter
        AzLog.logD(TAG, "pagerPosition : $pagerPosition")
    }

    /**
     * This fragment is the single click listener for the search, clear and retry views; onClick
     * tells them apart by view id.
     */
    override fun setListener() {
        binding.searchView.setOnSearchClickListener(this)
        binding.searchView.setOnCloseListener(this)
        binding.searchView.setOnQueryTextListener(this)
        ivSearchClose?.setOnClickListener(this)

        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Refresh only goes to the host when online and the host is
                // CollaborationReviewActivity; otherwise the spinner is stopped at once. In the
                // online case the swipe spinner stops later, when isLoading turns false.
                if (common.isOnline(true) && activity is CollaborationReviewActivity) {
                    (activity as CollaborationReviewActivity).onRefresh()
                    binding.progressBar.hideAzView()
                } else {
                    dismissSwipe()
                }
            }
        })

        btnRetry?.setOnClickListener(this)

        mCollaborationReviewAdapter?.setOnItemClickListener(object : OnItemClickListener<CollaborationReviewAdapter.CollaborationHolder> {
            override fun onItemClick(view: View, holder: CollaborationReviewAdapter.CollaborationHolder) {
                // The row is looked up by its current layout position in the adapter.
                val mCollaborationReviewModel = mCollaborationReviewAdapter?.getItem(holder.layoutPosition)

                when (view.id) {
                    R.id.cvRowMain -> {
                        AzLog.logD(TAG, "cvRowMain click mCollaborationReviewModel appt_id : ${mCollaborationReviewModel?.id}")
                        // A missing id becomes 0, which the check below rejects, so such rows
                        // ignore taps.
                        val appt_id = mCollaborationReviewModel?.id ?: 0L
                        if (common.isOnline(true) && appt_id > 0) {
                            // If the appointment is not cached, a sync request is fired and the
                            // detail screen opens at once without the appointment extra, carrying
                            // only the URL.
                            var appointment: AppointmentModel? = AppointmentProcess.self.getSingleAppointmentData(appt_id)
                            // Fetch the appointment in the background when it is not cached yet
                            if (appointment == null)
                                AppointmentProcess.self.callAppointmentRequest(activity, Constants.API_REQUEST_FLAG.SYNC_UPDATE, null, appt_id)

                            // For example, id 15 gives apptDetailsUrl + "15/" + the user/auth
                            // segment + "/view".
                            val url = Constants.URL.apptDetailsUrl + appt_id + "/" + common.getUserIdAuthKeyAppendUrl(false) + "/view"
                            val mIntent = Intent(activity, WebDetailActivity::class.java)
                            if (appointment != null)
                                mIntent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appointment as Parcelable)
                            mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
                            mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_appointment_detail))
                            mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_HIDE_BOTTOM_BAR, true)
                            // Started through the activity, so the REQUEST_VIEW_APPT result
                            // reaches the activity's onActivityResult, not this fragment's.
                            activity?.startActivityForResult(mIntent, Constants.REQUEST_CODE.REQUEST_VIEW_APPT)
                        }
                    }else -> {} }
            }
            // Returning true consumes the long press, which does nothing else.
            override fun onLongClick(view: View, holder: CollaborationReviewAdapter.CollaborationHolder): Boolean { return true }
        })
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. The
     * first load runs after them, and then paging is attached.
     */
    override fun process() {
        mCRSharedViewModel = ViewModelProvider(requireActivity()).get(CRSharedViewModel::class.java)

        // true shows the progress bar; false hides it and also stops any running swipe-refresh
        // spinner.
        mCRSharedViewModel.isLoading.observe(viewLifecycleOwner) { it ->
            binding.progressBar.showHideAzView(it)
            if (!it) {
                dismissSwipe()
            }
        }

        mCRSharedViewModel.isShowSearch.observe(viewLifecycleOwner) {
            // Only tabs 0 to 3 show or hide the search bar. Hiding it clears the query, which
            // reloads the list through onQueryTextChange if the query still held text.
            if (pagerPosition < 4) {
                binding.rlSearch.showHideAzView(it)

                if (!it) { clearSearchFocus() }
            }
        }

        // The tab at position 4 is loaded through the filter call
        if (pagerPosition == 4) {
            collaborationReviewViewModel?.filterAllCollaborationReview(pagerPosition)
        } else {
            collaborationReviewViewModel?.getCollaborationReviewList(pagerPosition)
        }

        initScrollListener()
    }

    /**
     * Entry point for filters applied from outside this fragment. The defaults mean tab 4 with no
     * provider, state, dates or text.
     */
    fun applyFilterAllCollaboration(pagerPosition: Int = 4,
        providerId: Long = 0L, stateId: Long = 0L, startDate: Date? = null, endDate: Date? = null, searchText: String = "") {
        collaborationReviewViewModel?.filterAllCollaborationReview(pagerPosition, providerId, stateId, startDate, endDate, searchText)
    }

    private fun initScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // This runs on every scroll-state change, not only when idle. It is skipped while the
            // progress bar is visible, so a page that is already loading is not requested twice.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Request the next page once the last item is fully visible
                var isLastItemDisplaying = false
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (binding.progressBar.visibility == View.VISIBLE) return
                if (layoutManager != null) {
                    if ((mCollaborationReviewAdapter?.itemCount ?: 0) > 0) {
                        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // For example, with 20 items, paging starts when item 19 is fully visible.
                        if (lastVisibleItemPosition == (mCollaborationReviewAdapter?.itemCount ?: 0) - 1) { isLastItemDisplaying = true }
                    }

                    if (isLastItemDisplaying) {
                        (activity as CollaborationReviewActivity).onLoadMore()
                    }
                }
            }
        })
    }

    /**
     * Retry is hidden again by the retry button in onClick before the reload.
     */
    fun setRetryViewVisibility(isVisible: Boolean) {
        binding.includeRetry.rlRetry.showHideAzView(isVisible)
    }

    fun dismissSwipe() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Replaces the adapter's rows, and shows the empty view when the list is null or empty.
     * Pending counts are published only when there is no search text, so filtered results never
     * overwrite the totals.
     */
    fun updateData(searchText: String = "", pagerPosition: Int, listCollaborationReviewModel: List<CollaborationReviewModel>?) {
        val adapterSize = listCollaborationReviewModel?.size ?: 0
        mCollaborationReviewAdapter?.setAppointments(listCollaborationReviewModel)
        binding.rlEmptyView.showHideAzView(adapterSize <= 0)

        if (common.isStringEmpty(searchText)) {
            if (pagerPosition == 0)
                mCRSharedViewModel.setPendingCount(adapterSize)

            if (pagerPosition == 2) {
                // Items without a review date are still pending
                val pendingList = listCollaborationReviewModel?.filter { it.reviewed_date == null }
                mCRSharedViewModel.setPendingCountAll(pendingList?.size ?: 0)
            }
        }

        binding.progressBar.showHideAzView(false)

        // On tab 2 only, the first result at or below REQUEST_MAX_COUNT triggers one more page
        // from the host. The flag is cleared first, so later updates do not repeat the request.
        if (callLoadMoreApi && pagerPosition == 2 && adapterSize <= Constants.REQUEST_MAX_COUNT) {
            callLoadMoreApi = false
            (activity as CollaborationReviewActivity).onLoadMore()
        }
    }

    /**
     * Passing false to setQuery changes the text without submitting it.
     */
    private fun clearSearchFocus() { binding.searchView.clearFocus(); binding.searchView.setQuery("", false) }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.search_close_btn -> { clearSearchFocus() }
            // Retry repeats the same first load that process chooses for this tab.
            R.id.btnRetry -> {
                setRetryViewVisibility(false)
                if (pagerPosition == 4) {
                    collaborationReviewViewModel?.filterAllCollaborationReview(pagerPosition)
                } else {
                    collaborationReviewViewModel?.getCollaborationReviewList(pagerPosition)
                }
            }
        }
    }

    /**
     * Returning false lets SearchView also run its default submit handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        collaborationReviewViewModel?.getCollaborationReviewList(pagerPosition, query)
        return false
    }

    /**
     * Every keystroke saves the text to the shared utility and reloads the list filtered by it.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        apptDataUtility?.searchedTextCR = newText
        collaborationReviewViewModel?.getCollaborationReviewList(pagerPosition, newText)
        return false
    }

    /**
     * Returning false keeps SearchView's default behaviour of clearing and collapsing itself.
     */
    override fun onClose(): Boolean { return false }

    override fun onFocusChange(view: View, hasFocus: Boolean) {}

    override fun onUpdate(mObject: Any) {}

}
