package com.pririnia.main.learningcenter

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityLearningCenterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY

/**
 * The learning center: two tabs ("Your training", category 1, and "How to use the system",
 * category 0), each a LearningCenterFragment listing the top-level trainings. Opening a training
 * stacks another LearningCenterFragment for its children or materials; back goes up one level.
 */
class LearningCenterFragmentActivity : BaseActivity() {

    private val TAG = LearningCenterFragmentActivity::class.java.simpleName
    lateinit var binding: ActivityLearningCenterBinding
    private var mLCSharedViewModel: LCSharedViewModel? = null
    private var mLearningCenterViewModel: LearningCenterViewModel? = null
    private var selectedTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearningCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationClass.self.currentActivity = this
        common = Common.self
        common.setAppActionBar(this, binding.includetoolbar.toolbar, getString(R.string.learning_center))

        binding.tvTabA.text = getString(R.string.lbl_your_training)
        binding.tvTabB.text = getString(R.string.lbl_how_to_use_system)
        binding.tvTabA.setOnClickListener { selectTab(0) }
        binding.tvTabB.setOnClickListener { selectTab(1) }

        mLCSharedViewModel = ViewModelProvider(this).get(LCSharedViewModel::class.java)
        mLCSharedViewModel?.getDataAny()?.observe(this) { item ->
            when (item) {
                is LCTrainingModel -> openTraining(item)
                is String -> binding.includetoolbar.toolbarTitle.text = item
            }
        }
        mLCSharedViewModel?.getNotifyCountAny()?.observe(this) { count ->
            if (count is Int) updateTabCounts()
        }
        LearningCenterProcess.self.initLCSharedViewModel(mLCSharedViewModel)
        LearningCenterProcess.self.manageUnreadCountProcess()

        selectTab(0)
        syncLearningCenter()
    }

    /** Shows the top level of one tab, dropping any opened trainings. */
    private fun selectTab(position: Int) {
        selectedTab = position
        val activeColor = ContextCompat.getColor(this, R.color.colorPrimary)
        val idleColor = ContextCompat.getColor(this, R.color.text_color)
        binding.tvTabA.setTextColor(if (position == 0) activeColor else idleColor)
        binding.tvTabB.setTextColor(if (position == 1) activeColor else idleColor)
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val tabName = getString(if (position == 0) R.string.lbl_your_training else R.string.lbl_how_to_use_system)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, LearningCenterFragment.newInstance(tabName, position))
            .commit()
    }

    private fun openTraining(model: LCTrainingModel) {
        AzLog.logD(TAG, "openTraining--" + model.id)
        val fragment = LearningCenterFragment()
        fragment.arguments = Bundle().apply {
            putLong(INTENT_KEY.KEY_PARENT_ID, model.id)
            putString(INTENT_KEY.KEY_SELECTED_TAB, model.name ?: "")
            putInt(INTENT_KEY.KEY_SELECTED_POS, selectedTab)
            putParcelable(INTENT_KEY.KEY_SELECTED_DATA, model as Parcelable)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment)
            .addToBackStack(model.id.toString())
            .commit()
    }

    private fun updateTabCounts() {
        val countA = LearningCenterProcess.self.getCategoryUnreadCount(1)
        val countB = LearningCenterProcess.self.getCategoryUnreadCount(0)
        binding.tvTabACount.text = countA.toString()
        binding.tvTabBCount.text = countB.toString()
        binding.tvTabACount.showHideAzView(countA > 0)
        binding.tvTabBCount.showHideAzView(countB > 0)
    }

    /** Fetches the trainings changed since the last sync; the lists follow Realm. */
    private fun syncLearningCenter() {
        if (!common.isOnline(false)) return
        val viewModel = LearningCenterViewModel()
        mLearningCenterViewModel = viewModel
        viewModel.azApiResult.observe(this) { result ->
            when (result) {
                is AzApiResult.Loading -> binding.progressBar.showAzView()
                else -> binding.progressBar.hideAzView()
            }
        }
        var syncDate: String? = SyncUtility.self.getSyncDate(RealmManager.self.realmInstance,
            Constants.URL.learningCenterGetData)
        if (common.isStringEmpty(syncDate)) syncDate = ""
        val params = HashMap<String, Any?>()
        params.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["sync_date"] = syncDate
        viewModel.learningCenterList(params)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        mLearningCenterViewModel?.onDestroy()
        super.onDestroy()
    }
}
