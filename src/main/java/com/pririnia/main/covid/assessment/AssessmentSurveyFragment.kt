/*
 * Shows one patient's assessment surveys as a paged list and opens a selected survey's link in a
 * web screen. `init` reads the patient from the arguments and creates the view model, then
 * observes its loading flag and its page results; `process` requests the first page and adds a
 * scroll listener that presses the load-more footer at the end of the list. Each page that arrives
 * is appended to `listAssessmentSurveyModel` and pushed to the adapter. Load-more and retry
 * advance `page`, while swipe-refresh clears the list and starts again at page 1. `init` must run
 * before `setListener`, `process` or `onRefreshApi`, because they use the lateinit view model and
 * the `common` it assigns.
 */
package com.pririnia.main.covid.assessment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.FragmentAssessmentSurveyBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.viewholder.LoadMoeViewHolder

/**
 * @purpose AssessmentSurveyFragment
 * 1. Listing
 */
class AssessmentSurveyFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * @purpose Instance and perform action
         * @param patientData:PatientDiseaseDetailData.Patient
         */
        fun newInstance(patientData: PatientDiseaseDetailData.Patient? = null): AssessmentSurveyFragment {
            val args = Bundle()
            // The patient is put into the arguments only when one is given; otherwise `init` finds
            // no key and `patient_id` stays 0.
            patientData?.let {
                args.putParcelable(
                    Constants.INTENT_KEY.PATIENT_DATA,
                    patientData
                )
            }
            val fragment = AssessmentSurveyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //region variables
    var TAG: String? = AssessmentSurveyFragment::class.simpleName
    var title: String? = null
    /**
     * Set in `init` to `user_id` when it is positive, else to `parent_id`, else 0; every survey
     * request sends this id.
     */
    private var patient_id: Long = 0L
    private var patientData: PatientDiseaseDetailData.Patient? = null
    private var mAssessmentSurveyAdapter: AssessmentSurveyAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var mAssessmentSurveyViewModel:AssessmentSurveyViewModel
    lateinit var binding: FragmentAssessmentSurveyBinding
    /**
     * Cached footer holder, set by the scroll listener or by a load-more click; the footer helpers
     * change its views only once it is set.
     */
    private var mLoadMoeViewHolder: LoadMoeViewHolder? = null
    /**
     * True while a next-page request is in flight, so a second load-more click is ignored until
     * loading ends and `startStopLoadMoreOnline(false)` clears it.
     */
    private var isLoadMoreCalled = false
    /**
     * One-based page number, incremented before each next-page request and reset to 1 on refresh.
     */
    private var page: Int = 1
    private var syncDate: String? = ""
    /**
     * Holds the rows of every page loaded so far; the adapter is built on this same list, and
     * refresh clears it before reloading.
     */
    private val listAssessmentSurveyModel = ArrayList<AssessmentSurveyModel>()
    private var isResumeApiCall = false
    //endregion

    //region onCreateView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        binding = FragmentAssessmentSurveyBinding.inflate(inflater, container, false)
        return binding.root
    }
    //endregion

    //region onResume
    override fun onResume() {
        super.onResume()
        // `onResume` can run before `init` has created the view model, so the network callback and
        // context are refreshed only when it exists.
        if (::mAssessmentSurveyViewModel.isInitialized) {
            mAssessmentSurveyViewModel.setNetworkCallback()
            mAssessmentSurveyViewModel.mContext = activity
        }
    }
    //endregion

    override fun onUpdate(mObject: Any) {
    }

    override fun onClick(v: View?) {
    }

    //region init
    /**
     * @purpose init and declaration
     */
    override fun init(view: View) {
        common = Common.self
        arguments?.let { bundle ->
            if (bundle.containsKey(Constants.INTENT_KEY.KEY_WEB_TITLE)) {
                title = bundle.getString(Constants.INTENT_KEY.KEY_WEB_TITLE)
            }
            if (bundle.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
                patientData =
                    bundle.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
            }
        }
        // Elvis binds tighter than `>`, so this tests `(user_id ?: 0) > 0`: user_id 12 gives 12;
        // user_id 0 with parent_id 7 gives 7; no patient gives 0.
        patient_id =  if (patientData?.user_id ?: 0 > 0) {
            patientData?.user_id ?: 0
        } else {
            patientData?.parent_id ?: 0
        }
        mAssessmentSurveyViewModel = AssessmentSurveyViewModel()
        mAssessmentSurveyViewModel.setNetworkCallback()
        mAssessmentSurveyViewModel.mContext = activity
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The full progress bar shows only while the list holds fewer than `REQUEST_MAX_COUNT`
        // rows, so loads of later pages show just the footer spinner. When loading ends, the
        // footer spinner and the swipe spinner stop, which also clears `isLoadMoreCalled`.
        mAssessmentSurveyViewModel.getIsLoading().observe(this, { isLoading ->
            showHideAzView(
                binding.progressBar,
                (isLoading && listAssessmentSurveyModel.size < Constants.REQUEST_MAX_COUNT)
            )
            if (!isLoading) {
                startStopLoadMoreOnline(false)
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })

        // Each result is appended and never replaces earlier rows, which is why refresh clears the
        // list first. A null or empty result adds nothing, but it still updates the no-data text
        // and the footer check.
        mAssessmentSurveyViewModel.listCovidTestResultsModel.observe(this, { mListData ->
            if (mListData != null && mListData.size > 0) {
                listAssessmentSurveyModel.addAll(mListData)
                setDataAdapter()
            }
            showHideAzView(binding.tvNoData, (listAssessmentSurveyModel.size <= 0))
            // A page shorter than `REQUEST_MAX_COUNT` is taken as the last one and the footer is
            // hidden; if the limit were 20, a page of 7 rows would hide it, while a full 20 would
            // keep it.
            if ((mListData?.size ?: 0) < Constants.REQUEST_MAX_COUNT) {
                removeStartStopLoadMoreOnline(false)
            }
        })

    }
    //endregion

    //region setListener
    /**
     * @purpose Bind ui click listener and other action
     */
    override fun setListener() {
        // The retry panel is hidden first and shown again if the device is still offline.
        binding.includeRetry.btnRetry.setOnClickListener {
            showHideAzView(binding.includeRetry.rlRetry, false)
            if (common.isOnline(true)) {
                // With rows already loaded, retry requests the next page; otherwise the current page.
                if (listAssessmentSurveyModel.size > 0) {
                    page = page.plus(1)
                    startStopLoadMoreOnline(true)
                }
                mAssessmentSurveyViewModel.callUserSurveys(patient_id, page)
            } else {
                showHideAzView(binding.includeRetry.rlRetry, true)
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshApi() }
    }
    //endregion

    //region onRefreshApi
    /**
     * @purpose onRefreshApi
     */
    fun onRefreshApi() {
        // Offline, only the swipe spinner is stopped and the list is left as it is. Online, paging
        // resets to page 1, the footer is re-enabled and the old rows are cleared, so the first
        // page's rows replace them through the observer.
        if (common.isOnline(true)) {
            isResumeApiCall = false
            syncDate = ""
            page = 1
            removeStartStopLoadMoreOnline(true)
            listAssessmentSurveyModel.clear()
            mAssessmentSurveyViewModel.callUserSurveys(patient_id, page)
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
    //endregion

    //region process
    /**
     * @purpose Logic impl
     */
    override fun process() {
        // The first page is requested only while the list is empty, so rows already held are not
        // fetched again.
        if (listAssessmentSurveyModel.size < 1) {
            showHideAzView(binding.tvNoData, false)
            if (common.isOnline(true)) {
                mAssessmentSurveyViewModel.callUserSurveys(patient_id, page)
            } else {
                showHideAzView(binding.includeRetry.rlRetry, true)
            }
        }
        // When scrolling stops with the adapter's final item as the last visible one, a visible
        // load-more button there is pressed, which starts the same path as a tap. Example:
        // itemCount 11 and last visible position 10 match because 11 == 10 + 1.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A count of 1 or less is skipped, so the footer alone never triggers a load.
                    if ((mAssessmentSurveyAdapter?.itemCount
                            ?: 0) > 1 && (mAssessmentSurveyAdapter != null && (mAssessmentSurveyAdapter?.itemCount
                            ?: 0) == (layoutManager?.findLastVisibleItemPosition() ?: 0) + 1)
                    ) {
                        if (binding.recyclerView.findViewHolderForAdapterPosition(
                                layoutManager?.findLastVisibleItemPosition() ?: 0
                            ) is LoadMoeViewHolder
                        ) {
                            // This caches the holder so that the footer helpers can later switch
                            // its spinner and button.
                            mLoadMoeViewHolder =
                                binding.recyclerView.findViewHolderForAdapterPosition(
                                    layoutManager?.findLastVisibleItemPosition() ?: 0
                                )!! as LoadMoeViewHolder?
                        }
                        // If the last item was not a footer holder, the holder cached earlier is
                        // checked instead.
                        val isLoadMoreButtonVisible =
                            mLoadMoeViewHolder != null && mLoadMoeViewHolder?.binding?.btnLoadMore != null &&
                                    mLoadMoeViewHolder?.binding?.btnLoadMore?.visibility == View.VISIBLE
                        if (isLoadMoreButtonVisible) {
                            mLoadMoeViewHolder?.binding?.btnLoadMore?.performClick()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }
    //endregion

    //region setDataAdapter
    /**
     * @purpose setDataAdapter
     */
    fun setDataAdapter(){
        // Data has arrived, so any retry panel from an earlier offline attempt is hidden.
        showHideAzView(binding.includeRetry.rlRetry, false)
        // The adapter and its listeners are created on the first call only; later calls hand it
        // the same list and refresh all rows.
        if (mAssessmentSurveyAdapter == null) {
            binding.recyclerView.layoutManager = layoutManager
            mAssessmentSurveyAdapter =
                AssessmentSurveyAdapter(
                    requireActivity(),
                    listAssessmentSurveyModel
                ).apply {
                    setUiDisplaySingle(false)
                }

            // The load-more footer is offered only when there is at least one row.
            mAssessmentSurveyAdapter?.setIsLoadMoreVisible((listAssessmentSurveyModel.size > 0))

            mAssessmentSurveyAdapter?.setOnLoadMoreClickListener(object : OnLoadMoreClickListener<LoadMoeViewHolder> {
                //region onLoadMoreClick
                /**
                 * @purpose onLoadMoreClick
                 * @param view:View
                 * @param viewHolder:LoadMoeViewHolder
                 */
                override fun onLoadMoreClick(
                    view: View,
                    viewHolder: LoadMoeViewHolder
                ) {
                    AzLog.logD(TAG, "onLoadMoreClick")
                    // Scroll-triggered and tapped clicks both land here, so the flag keeps one
                    // page request at a time.
                    if (isLoadMoreCalled) {
                        AzLog.logD(TAG, "-onLoadMoreClick--isLoadMoreCalled--running--")
                        return
                    }
                    if (viewHolder?.binding?.btnLoadMore != null) {
                        mLoadMoeViewHolder = viewHolder!!
                    }
                    // Offline, `page` is not advanced; the retry button then advances it because
                    // rows already exist.
                    if (common.isOnline(true)) {
                        isLoadMoreCalled = true
                        page = page.plus(1)
                        startStopLoadMoreOnline(true)
                        mAssessmentSurveyViewModel.callUserSurveys(patient_id, page)
                    } else {
                        showHideAzView(binding.includeRetry.rlRetry, true)
                    }
                }
                //endregion

                //region onLoadMoreLongClick
                /**
                 * @purpose onLoadMoreLongClick
                 * @param view:View
                 * @param viewHolder:LoadMoeViewHolder
                 */
                override fun onLoadMoreLongClick(
                    view: View,
                    viewHolder: LoadMoeViewHolder
                ): Boolean {
                    AzLog.logD(TAG, "onLoadMoreLongClick")
                    return false
                }
                //endregion
            })

            binding.recyclerView.adapter = mAssessmentSurveyAdapter
            showHideAzView(binding.tvNoData, !(listAssessmentSurveyModel.size > 0))

            mAssessmentSurveyAdapter?.setPatientHomeItemClickListener(object :
                PatientHomeItemClickListener {
                override fun itemClick(
                    clickTag: String?,
                    viewClickTag: String?,
                    mAnyData: Any?,
                    position: Int?
                ) {
                    // Row taps are refused with a toast while the full progress bar is showing.
                    if (binding.progressBar.isShown) {
                        AppMethods.toastTablet(
                            activity,
                            getString(R.string.msg_sync_plz_wait)
                        )
                        return
                    }
                    // Only a "View" tap on an `AssessmentSurveyModel` row from this adapter, while
                    // online and with a non-empty link, opens the web screen with the link and the
                    // form title.
                    if (mAnyData is AssessmentSurveyModel &&
                        clickTag.equals(
                            "AssessmentSurveyAdapter",
                            ignoreCase = true
                        ) &&
                        !common.isStringEmpty(viewClickTag) &&
                        viewClickTag == "View" &&
                        common.isOnline(true)
                    ) {
                        if (!common.isStringEmpty(mAnyData.link)) {
                            isResumeApiCall = true
                            val intent = Intent(activity, WebDetailActivity::class.java)
                            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, mAnyData.link ?: "")
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_WEB_TITLE,
                                mAnyData.form_title ?: ""
                            )
                            startForResult.launch(intent)
                        }
                    }
                }
            })
        } else {
            mAssessmentSurveyAdapter?.setListData(listAssessmentSurveyModel)
            mAssessmentSurveyAdapter?.setIsLoadMoreVisible((listAssessmentSurveyModel.size > 0))
            mAssessmentSurveyAdapter?.notifyDataSetChanged()
        }
        // Every call ends by switching the footer back from spinner to button.
        startStopLoadMoreOnline(false)
    }
    //endregion

    //region startStopLoadMoreOnline
    /**
     * @purpose startStopLoadMoreOnline
     */
    fun startStopLoadMoreOnline(isStart: Boolean) {
        // The flag is always updated; the spinner and button are switched only when a footer
        // holder has been cached.
        isLoadMoreCalled = isStart
        val loadMoeViewHolder = mLoadMoeViewHolder?.binding
        if (loadMoeViewHolder != null) {
            showHideAzView(loadMoeViewHolder.avIndicatorView, (isLoadMoreCalled))
            showHideAzView(loadMoeViewHolder.btnLoadMore, (!isLoadMoreCalled))
            if (isLoadMoreCalled) {
                loadMoeViewHolder.avIndicatorView.show()
            } else {
                loadMoeViewHolder.avIndicatorView.hide()
            }
        }
    }
    //endregion

    //region removeStartStopLoadMoreOnline
    fun removeStartStopLoadMoreOnline(isVisible: Boolean) {
        // The footer's visibility is kept in the adapter and in the cached holder's views. When
        // the container ends up gone, its button and spinner are hidden as well; a later
        // `startStopLoadMoreOnline` call shows the button again.
        mAssessmentSurveyAdapter?.setIsLoadMoreVisible(isVisible)
        mAssessmentSurveyAdapter?.notifyDataSetChanged()
        val loadMoeViewHolder = mLoadMoeViewHolder?.binding
        if (loadMoeViewHolder != null) {
            showHideAzView(loadMoeViewHolder.rlLoadMore, isVisible)
            loadMoeViewHolder.avIndicatorView.hide()
            if (loadMoeViewHolder.rlLoadMore.visibility == View.GONE) {
                hideAzView(loadMoeViewHolder.btnLoadMore)
                hideAzView(loadMoeViewHolder.avIndicatorView)
            }
        }
    }
    //endregion

    //region startForResult
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result is logged; returning from the web screen does not reload the
                // list here.
                AzLog.logD(TAG, "startForResult--" + result.resultCode)
            }
        }
    //endregion

}
