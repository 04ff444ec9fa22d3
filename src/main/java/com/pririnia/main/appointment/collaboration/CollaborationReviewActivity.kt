/*
 * Runs the collaborative review screen: a three-tab pager of CollaborationReviewFragment pages
 * (pending, reviewed or completed, all) and, for users who pass common.isAllKindOfProviders and
 * are not nurse practitioners, a toolbar switch to an "all collaboration" fragment shown in
 * content_frame. onCreate calls init, process and setListener in that order. init reads the title
 * and builds the shared view model, process sets up the action bar and pager and starts a sync,
 * and setListener wires tab badges and the toolbar switch. The single menu item either toggles
 * inline search or opens CollaborationFilterActivity, whose result is turned into dates and passed
 * to the fragment at pager position 4.
 */
package com.pririnia.main.appointment.collaboration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityCollaborationReviewBinding
import com.pririnia.extensions.azColorFilter
import com.pririnia.extensions.azGetSerializableExtra
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class CollaborationReviewActivity : BaseActivity() {
    private var TAG = "CollaborationReviewActivity"
    private var adapter: FilesFragmentPagerAdapter? = null
    private lateinit var binding: ActivityCollaborationReviewBinding
    private var title: String? = null
    /**
     * Shared singleton; onRefresh and onLoadMore both go through it and pass it mCRSharedViewModel
     * so results land in the shared model.
     */
    private var mAppointmentProcess = AppointmentProcess.self
    /**
     * Must be set in init before process and setListener run, because both read this lateinit
     * field.
     */
    private lateinit var mCRSharedViewModel: CRSharedViewModel
    /**
     * Set in onCreateOptionsMenu, which can run after setListener's performClick, so the click
     * handlers check isInitialized before changing the icon.
     */
    private lateinit var menuItem: MenuItem
    /**
     * Created on the first switch to the all-collaboration view and reused afterwards; the filter
     * result handler does nothing until it exists.
     */
    lateinit var mCollaborationReviewFragment: CollaborationReviewFragment
    /**
     * Last filter returned by the filter screen. It is sent back to that screen so it opens
     * prefilled, and it is reused when a result has no filter extra.
     */
    var mCRFilterDataModel: CRFilterDataModel? = null

    /**
     * One inflated view that is moved between the two toolbar headers to mark the selected one; a
     * view can have only one parent, so it is detached before each addView.
     */
    private var seperatorView: View? = null
    /**
     * Holds the label of the active header; onOptionsItemSelected compares it with
     * lbl_all_collaboration. It stays empty when the toolbar switch is not set up, so the menu
     * then always toggles search.
     */
    private var selectedTab = ""
    private var isLoginNursePractitionerProvider: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityCollaborationReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        process()
        setListener()
    }

    private fun init() {
        val intent = intent
        val bundle = intent?.extras
        if (bundle?.containsKey(Constants.INTENT_KEY.KEY_TITLE) == true) {
            title = bundle.getString(Constants.INTENT_KEY.KEY_TITLE)
        }
        mCRSharedViewModel = ViewModelProvider(this)[CRSharedViewModel::class.java]
        binding.rlRequiresReview.showAzView()

        val loginUserModel = ApplicationClass.self.loginData
        val mSpecializationId = loginUserModel?.specializations?.id ?: 0
        // True only when the specialization id is positive and equals the NURSE_PRACTITIONER
        // value; a missing specialization gives 0 and so false.
        isLoginNursePractitionerProvider =
            mSpecializationId > 0 && loginUserModel?.specializations?.id == Constants.USER_SPECIALIZATION.NURSE_PRACTITIONER.value.toLong()

        // One-time step per user: when the stored flag is not "1", collaborationMigration runs and
        // the flag is then saved as "1" so later launches skip it. A null USER_ID falls back to 0.
        val userId = Constants.USER_ID?.toLong() ?: 0L
        val migrCollab = AppPreference.getCommonMigrPref(this, userId, "migr_collaboration")
        if (common.getStringValue(migrCollab) != "1") {
            AppointmentProcess.self.collaborationMigration()
            AppPreference.setCommonMigrPref(this, userId, "migr_collaboration", "1")
        }
    }

    private fun setListener() {
        val loginUserModel = ApplicationClass.self.loginData
        val mSpecializationId = loginUserModel?.specializations?.id ?: 0
        val isLoginNurseService =
            mSpecializationId > 0 && loginUserModel?.specializations?.id == Constants.USER_SPECIALIZATION.NURSE_PRACTITIONER.value.toLong()
        // Tab 0 shows the pending count and tab 2 shows the all count. Each badge is created on
        // the first update and is hidden when the count is 0 or the user is a nurse practitioner.
        mCRSharedViewModel.pendingCount.observe(this) { count: Int ->
            binding.tabLayout.getTabAt(0)?.orCreateBadge?.apply {
                isVisible = count > 0 && isLoginNurseService.not()
                number = count
            }
        }

        mCRSharedViewModel.pendingCountAll.observe(this) { count: Int ->
            binding.tabLayout.getTabAt(2)?.orCreateBadge?.apply {
                isVisible = count > 0 && isLoginNurseService.not()
                number = count
            }
        }

        // Inflated without a parent; it is attached later by the header click handlers.
        seperatorView = LayoutInflater.from(this).inflate(R.layout.view_tab, null, false)

        if (isLoginNurseService.not() && common.isAllKindOfProviders(Constants.USER_TYPE)) {
            binding.lltoolbar.llMembership.showAzView()
            binding.lltoolbar.toolbarTitle.text = this.getString(R.string.lbl_requires_review)
            binding.lltoolbar.tvMembership.text = this.getString(R.string.lbl_all_collaboration)
            selectedTab = this.getString(R.string.lbl_requires_review)
            // Switches to the all-collaboration view. It moves the separator, swaps the panels,
            // shows the filter icon, clears the stored search text, then shows the position-4
            // fragment in content_frame and applies its filter with only the position.
            binding.lltoolbar.llMembership.setOnClickListener {
                selectedTab = this.getString(R.string.lbl_all_collaboration)
                if (seperatorView?.parent != null) (seperatorView?.parent as ViewGroup).removeView(
                    seperatorView
                )
                binding.lltoolbar.llMembership.addView(seperatorView)
                binding.rlAllCollaboration.showAzView()
                binding.rlRequiresReview.hideAzView()
                if (this::menuItem.isInitialized) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.ic_nav_filter)
                    menuItem.icon = drawable
                }
                ApptDataUtility.self.searchedTextCR_ALL = ""

                if (this::mCollaborationReviewFragment.isInitialized.not()) {
                    // Pager position 4 is the "all collaboration" list
                    val bundle = Bundle().apply {
                        putInt(
                            Constants.INTENT_KEY.KEY_PAGER_POSITION,
                            4
                        )
                    }
                    mCollaborationReviewFragment = CollaborationReviewFragment().apply {
                        arguments = bundle
                    }
                }
                this.supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, mCollaborationReviewFragment)
                    .commitAllowingStateLoss()
                mCollaborationReviewFragment.applyFilterAllCollaboration(4)
            }
            // Switches back to the requires-review panel. The fragment stays in content_frame;
            // only the panels are swapped and the icon goes back to search.
            binding.lltoolbar.llToolbarTitle.setOnClickListener {
                selectedTab = this.getString(R.string.lbl_requires_review)
                if (seperatorView?.parent != null) (seperatorView?.parent as ViewGroup).removeView(
                    seperatorView
                )
                binding.lltoolbar.llToolbarTitle.addView(seperatorView)
                binding.rlRequiresReview.showAzView()
                binding.rlAllCollaboration.hideAzView()
                if (this::menuItem.isInitialized) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.ic_search)
                    menuItem.icon = drawable
                }
            }
            // Selects the requires-review header at startup so the separator, panels and
            // selectedTab begin in that state.
            binding.lltoolbar.llToolbarTitle.performClick()
        }
    }

    private fun process() {
        val mToolbar = binding.lltoolbar.toolbar
        // Falls back to lbl_collaborative_review when no title came with the intent.
        common.setVaxigoActionBar(
            this,
            mToolbar,
            title ?: this.getString(R.string.lbl_collaborative_review),
            0,
            R.color.white
        )
        // The pager is built before the first sync so its fragments exist when data arrives.
        setViewPager()
        onRefresh()
    }

    fun onRefresh() {
        AzLog.logD(TAG, "onRefresh")
        mAppointmentProcess.callCollaborationSyncMore(mCRSharedViewModel)
    }

    fun onLoadMore() {
        AzLog.logD(TAG, "onLoadMore")
        mAppointmentProcess.callCollaborationLoadMore(mCRSharedViewModel)
    }

    /**
     * Adds three titles; getItem creates a fragment for positions 0 to 2. The all-collaboration
     * fragment uses position 4 and lives outside the pager.
     */
    private fun setViewPager() {
        adapter = FilesFragmentPagerAdapter(supportFragmentManager)
        adapter?.addFragment(getString(R.string.lblx_pending))
        // Staff users see "Completed" instead of "Reviewed"
        adapter?.addFragment(getString(if (Constants.USER_TYPE == Constants.USER.STAFF) R.string.lblx_completed else R.string.lblx_reviewed))
        adapter?.addFragment(this.getString(R.string.lblx_all))
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        // With three tabs, a limit of 3 keeps every page alive while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.showAzView()
    }

    /**
     * Flipped on each search tap while the review panel is active, then pushed to the shared view
     * model.
     */
    var isShowSearch = false

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                AzLog.logD(TAG, "startForResult--" + result.resultCode)
                AzLog.logD(TAG, intent?.toUri(0))
                if (this::mCollaborationReviewFragment.isInitialized) {
                    if (intent != null && intent.hasExtra(Constants.INTENT_KEY.KEY_CRFILTER_DATA_MODEL)) {
                        mCRFilterDataModel =
                            intent.azGetSerializableExtra(
                                Constants.INTENT_KEY.KEY_CRFILTER_DATA_MODEL,
                                CRFilterDataModel::class.java
                            )
                    }
                    // Missing fields default to 0 or an empty string, which counts as "no filter"
                    // for both the fragment and the icon tint.
                    val providerId = mCRFilterDataModel?.providerId ?: 0L
                    val stateId = mCRFilterDataModel?.stateId ?: 0L
                    val strFromDate = mCRFilterDataModel?.startDate ?: ""
                    val strToDate = mCRFilterDataModel?.endDate ?: ""
                    val searchValue = mCRFilterDataModel?.searchText ?: ""
                    var fromDate: Date? = null
                    var toDate: Date? = null
                    // Dates are parsed in the login user's time zone. The start date gets 00:00:00
                    // and the end date gets 23:59:59, so the whole end day is included. sdf.parse
                    // throws ParseException when a string does not match the display format.
                    if (strFromDate.isNotEmpty() || strToDate.isNotEmpty()) {
                        val strTimeZone = ApplicationClass.self.getLoginUserTimezone()
                        val sdf = SimpleDateFormat(common.displayDynamicDateFormat + " " + Constants.DATE_FORMAT.TIME_24_HH_MM_SS)
                        sdf.timeZone = strTimeZone
                        if (strFromDate.isNotEmpty()) {
                            fromDate = sdf.parse("$strFromDate 00:00:00")
                        }
                        if (strToDate.isNotEmpty()) {
                            toDate = sdf.parse("$strToDate 23:59:59")
                        }
                    }
                    // Stores the search text in the global utility so it is shared outside this
                    // screen.
                    ApptDataUtility.self.searchedTextCR_ALL = searchValue
                    mCollaborationReviewFragment.applyFilterAllCollaboration(
                        4,
                        providerId,
                        stateId,
                        fromDate,
                        toDate,
                        searchValue
                    )
                    // Tints the icon when any field is set. For example, providerId 0, stateId 0,
                    // no dates and search "abc" gives theme_blue; all defaults gives light_gray.
                    val isSetColor =
                        (providerId > 0) || (stateId > 0) || common.isStringEmpty(strFromDate)
                            .not() || common.isStringEmpty(strToDate)
                            .not() || common.isStringEmpty(searchValue).not()
                    val drawable = ContextCompat.getDrawable(this, R.drawable.ic_nav_filter)
                    val color = ContextCompat.getColor(
                        this,
                        if (isSetColor) R.color.theme_blue else R.color.light_gray
                    )
                    // mutate gives this drawable its own state, so the tint does not spread to
                    // other uses of ic_nav_filter.
                    drawable?.mutate()?.azColorFilter(color)
                    menuItem.icon = drawable
                }
            }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            // On the all-collaboration view this opens the filter screen with the last filter;
            // otherwise it toggles inline search.
            R.id.action_search -> {
                if (selectedTab == this.getString(R.string.lbl_all_collaboration)) {
                    AzLog.logD(TAG, "Open filter screen")
                    val intent = Intent(this, CollaborationFilterActivity::class.java)
                    mCRFilterDataModel?.let {
                        intent.putExtra(Constants.INTENT_KEY.KEY_CRFILTER_DATA_MODEL, it)
                    }
                    startForResult.launch(intent)
                } else {
                    isShowSearch = isShowSearch.not()
                    mCRSharedViewModel.setShowSearch(isShowSearch)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Takes the first item of menu_search_only, keeps it visible and starts it with the search
     * icon; returning true shows the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_only, menu)
        menuItem = menu.getItem(0)
        if (this::menuItem.isInitialized) {
            menuItem.isVisible = true //Need to show all time
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_search)
            menuItem.icon = drawable
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the singleton's load-more flag so it does not stay set after this screen is gone.
        AppointmentProcess.self.isLoadMoreCollaborationReviews = false
    }

    inner class FilesFragmentPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        private val arrayListTab = ArrayList<String>()
        override fun getCount(): Int {
            return arrayListTab.size
        }

        fun addFragment(title: String) {
            arrayListTab.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return arrayListTab[position]
        }

        /**
         * Builds a new fragment per position; FragmentStatePagerAdapter calls this only when it
         * has no saved fragment for that position.
         */
        override fun getItem(position: Int): Fragment {
            return CollaborationReviewFragment.newInstance(position)
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
         * existing ones.
         */
        override fun getItemPosition(mAny: Any): Int {
            return POSITION_NONE
        }
    }
}
