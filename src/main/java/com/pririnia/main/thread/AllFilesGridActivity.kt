/*
 * Shows one thread's attachments in three tabs: images, videos and audio, and documents. Each tab
 * is fed by its own live Realm query run through Monarchy. Each query's observer copies its
 * results into the shared map fileList under one key, hands that map to the pager adapter, and
 * forces the pages to be rebuilt. The broadcast receiver only records that a reload is needed;
 * onActivityResult re-runs the queries when that flag or the returned result asks for it. On back,
 * the refresh value and the thread-status flag go back to the caller as the activity result.
 */
package com.pririnia.main.thread

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.R
import com.pririnia.databinding.AllFileGridActivityBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import io.realm.RealmQuery
import io.realm.Sort
import java.util.EnumMap

class AllFilesGridActivity : BaseActivity() {
    private val TAG: String = AllFilesGridActivity::class.java.simpleName
    private lateinit var binding: AllFileGridActivityBinding

    private var adapter: FilesFragmentPagerAdapter? = null
    /**
     * Stays -1 when the launching intent has no thread id extra; every attachment query filters on
     * this value.
     */
    var threadId: Long = -1 //Thread ID

    /**
     * Only results returned with this request code are handled in onActivityResult.
     */
    private val REQUEST_IS_DOWNLOAD = 1
    /**
     * 1 means the pages are redrawn from the current lists, and 2 means the queries are run again.
     * Once the receiver sets 2, onActivityResult keeps it, and the value is returned to the caller
     * on back.
     */
    private var refreshValue = 1
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Only the IMAGE, VIDEO and DOCS keys are ever filled. The adapter holds this same map
     * instance, so entries put here are visible to it.
     */
    private val fileList = EnumMap<ThreadUtility.ATTACHMENT_TYPE, ArrayList<AttachmentModel>>(ThreadUtility.ATTACHMENT_TYPE::class.java)
    private var changesAttachmentImage: LiveData<Monarchy.ManagedChangeSet<AttachmentModel>>? = null
    private var changesAttachmentDoc: LiveData<Monarchy.ManagedChangeSet<AttachmentModel>>? = null
    private var changesAttachmentVideo: LiveData<Monarchy.ManagedChangeSet<AttachmentModel>>? = null

    private var monarchy: Monarchy? = Monarchy.Builder().build()
    /**
     * Set by a thread start/stop broadcast or by a returned result, and passed back to the caller
     * in onBackPressed.
     */
    private var isThreadStartStop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = AllFileGridActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run first so that threadId is read before process starts the queries that
        // filter on it.
        init()
        setListener()
        process()
    }

    private fun init() {
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_THREAD_ID)) {
            threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
        }
        binding.layoutToolbar.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        (binding.layoutToolbar.llToolbarTitle.layoutParams as Toolbar.LayoutParams).gravity = Gravity.CENTER
        common.setAppActionBar(this, binding.layoutToolbar.toolbar, true, getString(R.string.attachments))
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    private fun process() {
        // Any observer callback that arrives before setViewPager only fills fileList, because
        // notifyPagerAdapter skips a null adapter. The adapter is then built on that same map.
        getThreadAttachments(0, null)

        // Does not reload anything itself. It marks refreshValue as 2, and the reload happens in
        // onActivityResult. The receiver is registered in onResume, not here.
        messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val broadcastMESSAGETYPE = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                refreshValue = 2
                if (broadcastMESSAGETYPE == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_START || broadcastMESSAGETYPE == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_STOP) {
                    isThreadStartStop = true
                }
            }
        }

        setViewPager()

    }

    private fun getThreadAttachments(msgId: Int, condition: String?) {
        // Old lists are dropped; the new observers fill each key again when their results are
        // delivered.
        fileList.clear()
        // The previous LiveData objects are detached first, so the old queries stop writing into
        // fileList once they are replaced.
        changesAttachmentImage?.removeObserver(observerAttachmentImage)
        changesAttachmentDoc?.removeObserver(observerAttachmentDoc)
        changesAttachmentVideo?.removeObserver(observerAttachmentVideo)
        changesAttachmentImage = monarchy?.findAllManagedWithChangesSync {
            val query: RealmQuery<AttachmentModel> = it.where(AttachmentModel::class.java)
            query.equalTo("thread_id", threadId)
            // The group makes the thread filter apply to the whole OR: thread_id == threadId AND
            // (IMAGE OR GIF). Results are sorted newest id first.
            query.beginGroup()
            query.equalTo("attachmentTypeId", ThreadUtility.ATTACHMENT_TYPE.IMAGE.value)
            query.or()
            query.equalTo("attachmentTypeId", ThreadUtility.ATTACHMENT_TYPE.GIF.value)
            query.endGroup()
            query.sort("id", Sort.DESCENDING)
        }

        // observeForever is not bound to the activity lifecycle. These observers are removed
        // before re-querying and in onDestroy.
        changesAttachmentImage?.observeForever(observerAttachmentImage)

        // Video and audio rows share one query, and both are stored under the VIDEO key.
        changesAttachmentVideo = monarchy?.findAllManagedWithChangesSync {
            val query: RealmQuery<AttachmentModel> = it.where(AttachmentModel::class.java)
            query.equalTo("thread_id", threadId)
            query.beginGroup()
            query.equalTo("attachmentTypeId", ThreadUtility.ATTACHMENT_TYPE.VIDEO.value)
            query.or()
            query.equalTo("attachmentTypeId", ThreadUtility.ATTACHMENT_TYPE.AUDIO.value)
            query.endGroup()
            query.sort("id", Sort.DESCENDING)
        }
        changesAttachmentVideo?.observeForever(observerAttachmentVideo)

        // The four document-like types are combined and stored under the DOCS key.
        changesAttachmentDoc = monarchy?.findAllManagedWithChangesSync {
            val query: RealmQuery<AttachmentModel> = it.where(AttachmentModel::class.java)
            query.equalTo("thread_id", threadId)
            query.beginGroup()
            query.equalTo("attachmentTypeId", ThreadUtility.ATTACHMENT_TYPE.DOCS.value)
            query.or()
            query.equalTo("attachmentTypeId", ThreadUtility.ATTACHMENT_TYPE.PDF.value)
            query.or()
            query.equalTo("attachmentTypeId", ThreadUtility.ATTACHMENT_TYPE.PPT.value)
            query.or()
            query.equalTo("attachmentTypeId", ThreadUtility.ATTACHMENT_TYPE.EXCEL.value)
            query.endGroup()
            query.sort("id", Sort.DESCENDING)
        }

        changesAttachmentDoc?.observeForever(observerAttachmentDoc)
    }

    private val observerAttachmentImage = Observer { changes: Monarchy.ManagedChangeSet<AttachmentModel> ->
        // ManagedChangeSet: Contains information about which objects in the RealmResults that have been deleted, changed or inserted since these changes were last delivered.
        AzLog.logD(TAG, "ManagedChangeSet--search-IMAGE-AttachmentModel--")
        // Replaces that key's list with a fresh ArrayList holding every current result. The change
        // set is not applied piece by piece.
        fileList.remove(ThreadUtility.ATTACHMENT_TYPE.IMAGE)
        val list: ArrayList<AttachmentModel> = ArrayList<AttachmentModel>()
        list.addAll(changes.getRealmResults())
        fileList.put(ThreadUtility.ATTACHMENT_TYPE.IMAGE, list)
        notifyPagerAdapter()
    }

    private val observerAttachmentDoc = Observer { changes: Monarchy.ManagedChangeSet<AttachmentModel> ->
        // ManagedChangeSet: Contains information about which objects in the RealmResults that have been deleted, changed or inserted since these changes were last delivered.
        AzLog.logD(TAG, "ManagedChangeSet--search-DOCS-AttachmentModel--")
        // Same replacement as the image observer, for the DOCS key.
        fileList.remove(ThreadUtility.ATTACHMENT_TYPE.DOCS)
        val list: ArrayList<AttachmentModel> = ArrayList<AttachmentModel>()
        list.addAll(changes.getRealmResults())
        fileList.put(ThreadUtility.ATTACHMENT_TYPE.DOCS, list)
        notifyPagerAdapter()

    }

    private val observerAttachmentVideo = Observer { changes: Monarchy.ManagedChangeSet<AttachmentModel> ->
        // ManagedChangeSet: Contains information about which objects in the RealmResults that have been deleted, changed or inserted since these changes were last delivered.
        AzLog.logD(TAG, "ManagedChangeSet--search-VIDEO-AttachmentModel--")
        // Audio rows also land under VIDEO here, because the video query includes them.
        fileList.remove(ThreadUtility.ATTACHMENT_TYPE.VIDEO)
        val list: ArrayList<AttachmentModel> = ArrayList<AttachmentModel>()
        list.addAll(changes.getRealmResults())
        fileList.put(ThreadUtility.ATTACHMENT_TYPE.VIDEO, list)
        notifyPagerAdapter()
    }

    /**
     * Passes the same map again. Because getItemPosition returns POSITION_NONE,
     * notifyDataSetChanged rebuilds every page from it.
     */
    private fun notifyPagerAdapter() {
        if (adapter != null) {
            adapter?.setFileList(fileList)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun setViewPager() {
        // The current tab is read before a new adapter is set, so the selected page survives a
        // rebuild.
        val currentItem = binding.viewPager.currentItem
        adapter = FilesFragmentPagerAdapter(supportFragmentManager, fileList)
        adapter?.addFragment(getString(R.string.lbl_images))
        adapter?.addFragment(getString(R.string.lbl_videos))
        adapter?.addFragment(getString(R.string.lbl_documents))

        binding.viewPager.adapter = adapter
        binding.tabAllFiles.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabAllFiles))
        // ViewPager treats a limit below 1 as 1, so neighbouring pages are still kept.
        binding.viewPager.offscreenPageLimit = 0
        binding.viewPager.currentItem = currentItem
        showAzView(binding.tabAllFiles)
    }

    private fun setListener() {


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == REQUEST_IS_DOWNLOAD) {
                    if (data != null) {
                        // A pending 2 from the receiver wins. Otherwise the returned action is
                        // used, defaulting to 1 when the extra is absent.
                        if (refreshValue != 2) refreshValue = data.getIntExtra(Constants.INTENT_KEY.KEY_ACTION, 1)
                        if (data.hasExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS)) {
                            isThreadStartStop = data.getBooleanExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, false)
                        }
                        // With 1, pages are redrawn from the lists already held. With 2, all three
                        // queries are run again.
                        if (refreshValue == 1) {
                            adapter?.notifyDataSetChanged()
                        } else if (refreshValue == 2) {
                            getThreadAttachments(0, null)
                        }
                    }
                }
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (messageReceiveBroadcastReceiver != null) {
                // Unregistering first keeps repeated onResume calls from registering the same
                // receiver twice.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiveBroadcastReceiver!!)
                LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiveBroadcastReceiver!!, IntentFilter(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_RECEIVE.pushKeyName))
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (messageReceiveBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiveBroadcastReceiver!!)
        }
        // Without this, the forever observers would keep this activity reachable from the LiveData
        // objects.
        changesAttachmentImage?.removeObserver(observerAttachmentImage)
        changesAttachmentDoc?.removeObserver(observerAttachmentDoc)
        changesAttachmentVideo?.removeObserver(observerAttachmentVideo)
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The caller reads these two extras to decide whether to refresh and whether the thread
        // state changed.
        intent.putExtra(Constants.INTENT_KEY.KEY_ACTION, refreshValue)
        intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, isThreadStartStop)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (applicationContext != null) {
            AzLog.logD(TAG, "onLowMemory-->> Glide --> clearMemory")
            // Clears Glide's in-memory image cache.
            Glide.get(applicationContext).clearMemory()
        }
    }

    /**
     * One page per title, in the order added. getItem chooses which list from fileList each page
     * receives.
     */
    inner class FilesFragmentPagerAdapter(fm: FragmentManager, private var fileList: Map<ThreadUtility.ATTACHMENT_TYPE, ArrayList<AttachmentModel>>) : FragmentStatePagerAdapter(fm) {
        private val arrayListTab = ArrayList<String>()

        override fun getCount(): Int {
            return arrayListTab.size
        }

        /**
         * Swaps the map reference only. Existing pages change only after notifyDataSetChanged
         * rebuilds them.
         */
        fun setFileList(fileList: Map<ThreadUtility.ATTACHMENT_TYPE, ArrayList<AttachmentModel>>) {
            this.fileList = fileList
        }

        fun addFragment(title: String) {
            arrayListTab.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return arrayListTab[position]
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // The list for a key is null until that type's observer has run at least once.
                // Position 0 includes GIFs and position 1 includes audio.
                0 -> ThreadAllFileFragment.newInstanceArrayList(fileList[ThreadUtility.ATTACHMENT_TYPE.IMAGE], arrayListTab[position])
                1 -> ThreadAllFileFragment.newInstanceArrayList(fileList[ThreadUtility.ATTACHMENT_TYPE.VIDEO], arrayListTab[position])
                else -> ThreadAllFileFragment.newInstanceArrayList(fileList[ThreadUtility.ATTACHMENT_TYPE.DOCS], arrayListTab[position])
            }
        }

        // Forces every page to be recreated on notifyDataSetChanged
        override fun getItemPosition(mAny: Any): Int {
            return POSITION_NONE
        }

    }
}
