/*
 * Shows the user's stored attachments in a two-tab pager (message and appointment) and lets the
 * user select some of them and delete them. onCreate runs init, then setListener, then process.
 * init builds the PdfCenterViewModel, registers on the event bus and starts a server request.
 * process loads cached data from the Realm instance. setViewPager rebuilds the pager from a map of
 * attachment lists keyed by type. Delete mode is shared through the event bus: this activity posts
 * strings built from the selected tab position and a PDF_CENTER_DELETE name. onEvent collects the
 * selected ids into documentIds, which the confirm dialog passes to callDeletePDF.
 */
package com.pririnia.main.pdfcenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityPdfCenterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.vaxigo.AllFileFragment
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.view.CustomTextView
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class PdfCenterActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created in init. It is registered on every onResume and unregistered only in onDestroy, so
     * it stays active while the activity is paused.
     */
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    private var context: Context? = null
    private var attachmentList: ArrayList<AttachmentModel> = ArrayList()
    private var eventBusHandler: EventBusHandler? = null
    /**
     * Holds the last list received in onEvent, which replaces it rather than copying it.
     * getDeleteList returns this list.
     */
    private var listDelete: ArrayList<Any>? = ArrayList()
    lateinit var binding: ActivityPdfCenterBinding
    private val TAG: String? = PdfCenterActivity::class.simpleName
    private lateinit var pdfCenterViewModel: PdfCenterViewModel
    /**
     * Ids of the selected attachments, each followed by a comma; for example, ids 7 and 9 give
     * "7,9,". It is reset whenever delete mode ends or nothing is selected.
     */
    var documentIds = ""
    /**
     * Both page listeners are kept so setViewPager can remove the old ones before adding new ones.
     * Without this, each rebuild would stack another listener on the same pager.
     */
    private var tabPageChangeListener: ViewPager.OnPageChangeListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityPdfCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationClass.self.currentActivity = this
        // init must run before process because it creates the lateinit pdfCenterViewModel that
        // process uses.
        init()
        setListener()
        process()
    }

    private fun init() {
        context = this
        pdfCenterViewModel = PdfCenterViewModel(this)
        attachmentList = ArrayList()
        eventBusHandler = EventBusHandler.self
        // Stays registered until onDestroy, so onEvent receives posts for the whole life of the
        // activity.
        eventBusHandler?.register(this)

        val toolbarBinding = binding.includetoolbar
        toolbarBinding.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        (toolbarBinding.llToolbarTitle.layoutParams as Toolbar.LayoutParams).gravity = Gravity.CENTER
        toolbarBinding.toolbarTitle.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.text_color
            )
        )
        toolbarBinding.llSaveButton.showAzView()
        toolbarBinding.btnSave.text = getString(R.string.lbl_select_small)
        toolbarBinding.btnSave.setBackgroundColor(Color.TRANSPARENT)
        toolbarBinding.btnSave.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.trBlack80
            )
        )
        toolbarBinding.btnSave.fontEnum = CustomTextView.FONT_ENUM.BOLD
        // isSelected is the delete-mode flag: onClick reads it to toggle, and setVisibleDeleteUI
        // writes it.
        toolbarBinding.btnSave.isSelected = false
        // The select button starts hidden; setViewPager and onEvent decide later whether to show
        // it.
        toolbarBinding.btnSave.hideAzView()
        documentIds = ""
        listDelete?.clear()

        // When launched with the PDF center flag and online, the parcelled data starts the view
        // model's API call and a download of its url. If the data is null, nothing is requested.
        // Otherwise the list is refreshed from the server.
        if (intent.getBooleanExtra(Constants.INTENT_KEY.KEY_PDF_CENTER,false) && common.isOnline(true)){
            val data = intent.getParcelableExtra<PdfCenterData>(Constants.INTENT_KEY.KEY_PDF_CENTER_DATA)
            data?.let { 
                pdfCenterViewModel.initApiCall(it)
                callDownloadFile(it.url)
            }
        }else {
            callPdfCenter()
        }
        common.setVaxigoActionBar(this, binding.includetoolbar.toolbar, getString(R.string.menu_pdf_center).uppercase(Locale.ROOT),0, R.color.white)

        // Refreshes the list from the server only for the PDF_CENTER or PDF_DELETE event types;
        // empty or other types are ignored. It is not registered here but in onResume.
        messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val extras = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                if (!common.isStringEmpty(extras)){
                    if (extras == Constants.NOTIFICATION_MESSAGE_TYPE.PDF_CENTER || extras == Constants.NOTIFICATION_MESSAGE_TYPE.PDF_DELETE) {
                        callPdfCenter()
                    }
                }
            }
        }
    }

    private fun callDownloadFile(url: String?) {
        // A null url skips the download.
        url?.let{ pdfCenterViewModel.callDownloadFile(it) }
    }

    public override fun onDestroy() {
        super.onDestroy()
        eventBusHandler?.unregister(this)
        context = null
        if (null != messageReceiveBroadcastReceiver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiveBroadcastReceiver!!)
    }

    public override fun onResume() {
        // Unregistering first means repeated onResume calls never leave the receiver registered
        // twice. Any exception from that step is only logged, and registration still goes ahead.
        if (messageReceiveBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiveBroadcastReceiver!!)
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }

            LocalBroadcastManager.getInstance(this).registerReceiver(
                messageReceiveBroadcastReceiver!!,
                IntentFilter(Constants.PUSH_ACTION.PDF_CENTER.pushKeyName)
            )
        }
        super.onResume()
    }

    private fun setListener() {
        binding.includetoolbar.btnSave.setOnClickListener(this)
        binding.rlDeleteBottom.setOnClickListener(this)
    }

    private fun process() {
        // Shows the cached Realm data straight away, while callPdfCenter from init fetches the
        // server copy.
        pdfCenterViewModel.getPdfCenterFromDBAndShowPager(RealmManager.self.realmInstance)
    }

    fun callPdfCenter() {
        pdfCenterViewModel.callPdfCenter()
    }

    /**
     * Wrapped in runOnUiThread so it may be called from a background thread. While a call runs,
     * both the delete bar and the select button are disabled, so neither can be used mid-request.
     */
    fun uiVisibilityApiCallTime(isCallRunning: Boolean) {
        runOnUiThread {
            binding.progressBar.showHideAzView(isCallRunning)
            if (isCallRunning) {
                binding.rlDeleteBottom.isEnabled = false
                binding.includetoolbar.btnSave.isEnabled = false
            } else {
                binding.rlDeleteBottom.isEnabled = true
                binding.includetoolbar.btnSave.isEnabled = true
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSave -> {
                // Each tap flips delete mode: when the button is selected it leaves delete mode,
                // otherwise it enters it.
                if (binding.includetoolbar.btnSave.isSelected == true) {
                    setVisibleDeleteUI(false)
                } else {
                    setVisibleDeleteUI(true)
                }
            }

            R.id.rlDeleteBottom -> {
                showDeleteMessageDialog()
            }
        }
    }

    fun setVisibleDeleteUI(visibleDeleteUI: Boolean) {
        runOnUiThread {
            if (visibleDeleteUI) {
                binding.includetoolbar.btnSave.text = getString(R.string.cancel)
                binding.includetoolbar.btnSave.isSelected = true
                binding.viewPager!!.disableScroll(true)
                // Concatenation gives, for example, "1_DELETE" when the second tab is selected.
                // This activity's own onEvent ignores it, because it matches only _VISIBLE_SELECT
                // and _HIDE_SELECT.
                eventBusHandler?.post("" + binding.tabDocType.selectedTabPosition + PDF_CENTER_DELETE._DELETE)
                binding.tabDocType.isEnabled = false
                // Passing true makes every tab's touch listener return true and consume touches,
                // so tabs cannot be tapped while in delete mode. Passing false gives touches back
                // to the tabs.
                setEnableTab(true)
            } else {
                binding.includetoolbar.btnSave.text = getString(R.string.lbl_select_small)
                binding.includetoolbar.btnSave.isSelected = false
                // Leaving delete mode hides the delete bar and discards the selection collected by
                // onEvent.
                binding.rlDeleteBottom.hideAzView()
                documentIds = ""
                listDelete?.clear()
                binding.viewPager!!.disableScroll(false)
                eventBusHandler?.post("" + binding.tabDocType.selectedTabPosition + PDF_CENTER_DELETE._CANCEL)
                binding.tabDocType.isEnabled = true
                setEnableTab(false)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { // Respond to the action bar's Up/Home button
                common.hideKeyboard(this)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setViewPager(map: Map<String, List<AttachmentModel>>) {
        // The current page is read before the adapter is replaced and restored at the end, so a
        // refresh does not jump back to the first tab.
        val position = binding.viewPager.currentItem
        val attachmentsByType : HashMap<String, List<AttachmentModel>> = HashMap()
        for((key, value) in map){
            attachmentsByType[key] = value
        }
        val fragmentAdapter =
            FilesFragmentPagerAdapter(supportFragmentManager, attachmentsByType)
        // Exactly two tabs are always added, so the count check on the next line always shows the
        // button. The check on messageCount below then decides the final visibility.
        fragmentAdapter.addFragment(getString(R.string.label_message))
        fragmentAdapter.addFragment(getString(R.string.label_appointment))
        binding.viewPager.adapter = fragmentAdapter
        binding.includetoolbar.btnSave.showHideAzView(fragmentAdapter.count > 0)
        binding.tabDocType.setupWithViewPager(binding.viewPager as ViewPager?)
        tabPageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        tabPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(binding.tabDocType)
        binding.viewPager.addOnPageChangeListener(tabPageChangeListener!!)
        // Evaluates to 0 when the "message" key is missing or its list is empty, which hides the
        // select button on the first tab.
        val messageCount = if (!attachmentsByType["message"].isNullOrEmpty()) attachmentsByType["message"]?.size?:0 else 0
        binding.includetoolbar.btnSave.showHideAzView(messageCount > 0)
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The button is updated only when that tab's key exists in the map; if the key is
                // missing, the button keeps its previous visibility.
                if (position == 0 && attachmentsByType["message"] != null) {
                    val size = if (!attachmentsByType["message"].isNullOrEmpty()) attachmentsByType["message"]?.size?:0 else 0
                    binding.includetoolbar.btnSave.showHideAzView(size > 0)
                } else if (position == 1 && attachmentsByType["appointment"] != null) {
                    val size = if (!attachmentsByType["appointment"].isNullOrEmpty()) attachmentsByType["appointment"]?.size?:0 else 0
                    binding.includetoolbar.btnSave.showHideAzView(size > 0)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
        // A limit of 2 keeps both pages alive, so neither page is rebuilt when switching tabs.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = position
        binding.tabDocType.showAzView()
    }

    enum class PDF_CENTER_DELETE {
        _DELETE,
        _CANCEL,
        _VISIBLE_SELECT,
        _HIDE_SELECT
    }

    /**
     * Tab titles come only from addFragment, so getCount equals the number of titles, not the
     * number of map keys.
     */
    inner class FilesFragmentPagerAdapter(
        fm: FragmentManager,
        private var fileList: Map<String, List<AttachmentModel>>
    ) : FragmentStatePagerAdapter(fm) {

        private val arrayListTab = ArrayList<String>()

        override fun getCount(): Int {
            return arrayListTab.size
        }

        fun setFileList(fileList: Map<String, List<AttachmentModel>>) {
            this.fileList = fileList
        }

        fun addFragment(title: String) {
            arrayListTab.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return arrayListTab[position]
        }

        /**
         * Positions 0 and 1 map to "message" and "appointment" when those keys exist. Otherwise it
         * falls back to the key at the same index in the map's key order.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0 && fileList["message"]!=null)
                AllFileFragment.newInstance(
                    fileList["message"],
                    getString(R.string.label_message)
                )
            else if (position == 1 && fileList["appointment"]!=null)
                AllFileFragment.newInstance(
                    fileList["appointment"],
                    getString(R.string.label_appointment)
                )
            else
                AllFileFragment.newInstance(
                    fileList[fileList.keys.toTypedArray()[position]],
                    arrayListTab[position]
                )
        }

        /**
         * Returning POSITION_NONE makes the pager treat every page as changed, so fragments are
         * recreated with fresh lists.
         */
        override fun getItemPosition(mObject: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * Handles three payload kinds from the event bus. A string containing _VISIBLE_SELECT shows
     * the select button, and one containing _HIDE_SELECT hides it and leaves delete mode. An
     * ArrayList carries the current selection. A JSONObject is checked for PDF_DELETE.
     */
    @Subscribe
    fun onEvent(mObject: Any?) {
        if (mObject is String) {
            if (mObject.contains(PDF_CENTER_DELETE._VISIBLE_SELECT.toString())) {
                binding.includetoolbar.btnSave.showAzView()
            } else if (mObject.contains(PDF_CENTER_DELETE._HIDE_SELECT.toString())) {
                binding.includetoolbar.btnSave.hideAzView()
                documentIds = ""
                listDelete?.clear()
                setVisibleDeleteUI(false)
            }
        } else if (mObject is ArrayList<*>) {
            documentIds = ""
            listDelete?.clear()
            // Example: items with ids 3 (selected), 5 (not selected) and 8 (selected) give
            // documentIds "3,8," and the label "2 selected". Entries that are not AttachmentModel
            // are skipped.
            listDelete = mObject as ArrayList<Any>
            var selectCount = 0
            for (item in listDelete!!) {
                if (item is AttachmentModel) {
                    if (item.isSelectDelete) {
                        documentIds = documentIds + item.id + ","
                        selectCount++
                    }
                }
            }
            binding.tvDeleteSelected.text =
                "" + selectCount + " " + getString(R.string.selected)
            // With nothing selected the delete bar hides and the ids and list are cleared, so a
            // later delete cannot send stale ids.
            if (selectCount > 0) {
                binding.rlDeleteBottom.showAzView()
            } else {
                binding.rlDeleteBottom.hideAzView()
                documentIds = ""
                listDelete?.clear()
            }
        } else if (mObject is JSONObject) {
            val data = mObject.toString()
            if (data.contains(Constants.NOTIFICATION_MESSAGE_TYPE.PDF_DELETE)) {
            }
        }
    }

    /**
     * Yes dismisses the dialog and sends documentIds to callDeletePDF only when online; offline,
     * the dialog stays open. No only dismisses. Neither choice leaves delete mode here.
     */
    private fun showDeleteMessageDialog() {
        val dlgAlert = AppDialogs(this)

        dlgAlert.setOnDialogPositiveButtonClickListener(
            getString(R.string.yes),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    if (common.isOnline(true)) {
                        dialog.dismiss()
                        pdfCenterViewModel.callDeletePDF(documentIds)
                    }
                }
            })

        dlgAlert.setOnDialogNegativeButtonClickListener(
            getString(R.string.no),
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })

        dlgAlert.showAlertDialog("", getString(R.string.msg_attachment_pdf_remove), false)
    }

    private fun setEnableTab(isEnable: Boolean) {
        // Child 0 of the TabLayout is taken as the strip holding the tab views, and each of them
        // gets the touch listener.
        val tabStrip: LinearLayout = binding.tabDocType!!.getChildAt(0) as LinearLayout
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).setOnTouchListener { v: View?, event: MotionEvent? -> isEnable }
        }
    }

    /**
     * Returns the last list received in onEvent, or the initial empty list.
     */
    fun getDeleteList() = listDelete
}
