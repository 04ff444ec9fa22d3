/*
 * Shows a patient's lab result records as a paged list, fetched through a view model whose
 * LiveData streams (loading state, sync date, offset and each page of records) this activity
 * observes and merges into one local list. The paging cursor is held in syncDate and offset, which
 * every request passes back to the view model, and a refresh resets both and clears the list
 * before asking again. The next page is requested by the list footer's load-more button, either on
 * tap or automatically when scrolling stops on the last row, while isLoadMoreCalled blocks a
 * second request during one in flight. Tapping a row opens its attachment: PDFs from a local copy
 * or after a download, document types through a web viewer, images full screen, and generated
 * results in a separate activity whose OK result refreshes the list.
 */
package com.pririnia.main.labrx.results

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririnia.R
import com.pririnia.databinding.ActivityLabrxResultsListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.CovidCredentialsDetailActivity
import com.pririnia.main.home.model.CovidTestResultsModel
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.main.labrx.adapter.LabCovidResultsAdapter
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.permission.AzResultLocal
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.FileDownloadManager
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.viewholder.LoadMoeViewHolder
import java.io.File

class LabRxResultsListActivity : BaseActivity() {

    private lateinit var binding: ActivityLabrxResultsListBinding
    private val TAG = "LabRxResultsListActivity"

    private lateinit var mLabRxResultsListViewModel: LabRxResultsListViewModel
    /**
     * Read from the intent extras in init and left at 0 when the key is absent; sent with every
     * list request and used to look up the patient when adding a result.
     */
    private var patient_id = 0L
    /**
     * Holds every page received so far; pages are appended in the list observer and only
     * onRefreshApi clears it, and the adapter is handed this same list instance.
     */
    private val listCovidTestResultsModel = ArrayList<CovidTestResultsModel>()
    /**
     * Together with offset, the paging cursor last reported by the view model and sent back on the
     * next request; an empty string and 0 ask for the first page.
     */
    private var syncDate = ""
    private var offset = 0
    private var layoutManager: LinearLayoutManager? = null
    private var mLabCovidResultsAdapter: LabCovidResultsAdapter? = null
    private var mLoadMoreViewHolder: LoadMoeViewHolder? = null
    /**
     * True while a load-more request is running; set through startStopLoadMoreOnline and cleared
     * when loading ends, and onLoadMoreClick returns early while it is true.
     */
    private var isLoadMoreCalled = false
    /**
     * Set before opening the add-result screen so onResume reloads the list once on return;
     * cleared by onRefreshApi only when the device is online.
     */
    private var isResumeApiCall = false
    /**
     * The last local PDF location checked by openAttachmentFile, which is also the download target
     * when neither location holds the file.
     */
    var localFilePath: File? = null

    /**
     * init must run before setListener and process, since both use the lateinit view model and
     * patient_id, and the observers must exist before process sends the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityLabrxResultsListBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        init()
        setListener()
        process()
    }

    override fun onResume() {
        super.onResume()
        mLabRxResultsListViewModel.setNetworkCallback()
        // Reloads after returning from the add-result screen; otherwise a resume keeps the current
        // list.
        if (isResumeApiCall)
            onRefreshApi()
    }

    private fun init() {
        mLabRxResultsListViewModel = LabRxResultsListViewModel()
        mLabRxResultsListViewModel.mContext = this

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The full-screen progress bar appears only while loading and the list holds fewer than
        // REQUEST_MAX_COUNT items, so once a full page is shown the footer spinner is the only
        // indicator; when loading ends, the footer spinner and pull-to-refresh are stopped
        // whatever the outcome.
        mLabRxResultsListViewModel.getIsLoading().observe(this){
            showHideAzView(binding.progressBar,
                    it && listCovidTestResultsModel.size < Constants.REQUEST_MAX_COUNT)
            if (!it) {
                startStopLoadMoreOnline(false)
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        mLabRxResultsListViewModel.getSyncDate_2().observe(this){
            this.syncDate = it!!
        }
        // An offset equal to the current one means the last request did not move the cursor, so
        // the footer is removed to stop further load-more attempts; the comparison has to come
        // before this.offset is overwritten.
        mLabRxResultsListViewModel.getOffset_2().observe(this){
            if (this.offset == it) {
                AzLog.logI(TAG, "===removeStartStopLoadMoreOnline====" + this.offset + " ==> " + it)
                removeStartStopLoadMoreOnline(false)
            }
            this.offset = it!!
        }
        // Only resets the flag to false; nothing is opened from here.
        mLabRxResultsListViewModel.openAttachment_2.observe(this){
            if (it == true) {
                AzLog.logI(TAG, "openAttactment")
                mLabRxResultsListViewModel.setOpenAttachment(false)
            }
        }
        // A non-empty page is appended and the adapter refreshed; a page shorter than
        // REQUEST_MAX_COUNT, including an empty or null one, counts as the last page and removes
        // the footer, while the empty label follows the whole list, so an empty later page keeps
        // earlier rows.
        mLabRxResultsListViewModel.listCovidTestResultsModel_2.observe(this){
            if ((it?.size ?: 0) > 0) {
                listCovidTestResultsModel.addAll(it!!)
                setDataAdapter()
            }
            showHideAzView(binding.tvNoData, listCovidTestResultsModel.size <= 0)
            if ((it?.size ?: 0) < Constants.REQUEST_MAX_COUNT)
                removeStartStopLoadMoreOnline(false)
        }

        val bundle = this.intent?.extras
        if (bundle != null) {
            if (bundle.containsKey(Constants.INTENT_KEY.PATIENT_ID))
                patient_id = bundle.getLong(Constants.INTENT_KEY.PATIENT_ID, 0L)
        }
    }

    private fun setListener() {
        // Retry repeats the request with the current syncDate and offset, so a failed page is
        // fetched again rather than restarting from the first one; offline, the retry banner comes
        // back.
        binding.includeRetry.btnRetry.setOnClickListener {
            showHideAzView(binding.includeRetry.rlRetry, false)
            if (common.isOnline(true))
                mLabRxResultsListViewModel.callLabCovidRecordsList(patient_id, syncDate, offset)
            else
                showHideAzView(binding.includeRetry.rlRetry, true)
        }
        binding.btnAddCovidResult.safeClick() {
            // Marks the list for reload in onResume once the add screen closes.
            isResumeApiCall = true
            val intent = Intent(this, CovidCredentialsDetailActivity::class.java)
            val mPatient = VaxigoProcess.self.getPatientData(patient_id)
            intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, mPatient as Parcelable)
            startActivity(intent)
        }

        binding.swipeRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                onRefreshApi()
            }

        })
    }

    /**
     * Clearing the list and resetting the cursor before the request makes the first page replace
     * the rows instead of being appended, and the footer is shown again because an earlier short
     * page may have removed it; offline, only the refresh spinner stops and the list and cursor
     * stay unchanged.
     */
    fun onRefreshApi() {
        if (common.isOnline(true)) {
            syncDate = ""
            offset = 0
            listCovidTestResultsModel.clear()
            mLabRxResultsListViewModel.callLabCovidRecordsList(patient_id, syncDate, offset)
            isResumeApiCall = false
            removeStartStopLoadMoreOnline(true)
        } else
            binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun process() {
        (this as AppCompatActivity).let {
            common.setVaxigoActionBar(
                it, binding.lltoolbar.toolbar, getString(R.string.lbl_lab_results),
                0, R.color.white
            )
        }
        // Keeps the empty label hidden until the first response decides it.
        showHideAzView(binding.tvNoData, false)

        // The first request goes out with the initial empty syncDate and offset 0.
        if (common.isOnline(true))
            mLabRxResultsListViewModel.callLabCovidRecordsList(patient_id, syncDate, offset)
        else
            showHideAzView(binding.includeRetry.rlRetry, true)

        // When scrolling stops on the adapter's last position, the footer's button is clicked in
        // code if visible; for example with itemCount 11 and last visible position 10, 10 + 1
        // equals 11 and the next page loads. The more-than-one check means a list holding only the
        // footer never triggers this.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((mLabCovidResultsAdapter?.itemCount ?: 0) > 1) {
                        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
                        if (mLabCovidResultsAdapter != null && mLabCovidResultsAdapter?.itemCount == lastVisibleItemPosition + 1) {
                            // mLoadMoreViewHolder is replaced only when the holder at that
                            // position is a load-more holder; otherwise the earlier one is kept.
                            if (binding.recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition) is LoadMoeViewHolder)
                                mLoadMoreViewHolder = binding.recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition) as LoadMoeViewHolder
                            // The visibility check skips the click while the spinner replaces the
                            // button or the footer is hidden.
                            if ((mLoadMoreViewHolder?.binding?.btnLoadMore?.visibility) == View.VISIBLE)
                                mLoadMoreViewHolder?.binding?.btnLoadMore?.performClick()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * On the first call it creates the adapter over the shared list and wires load-more and item
     * clicks; later calls pass the same list again and redraw, and every call ends by stopping the
     * footer spinner.
     */
    fun setDataAdapter() {
        showHideAzView(binding.includeRetry.rlRetry, false)
        if (mLabCovidResultsAdapter == null) {
            binding.recyclerView.layoutManager = layoutManager
            mLabCovidResultsAdapter = LabCovidResultsAdapter(this, listCovidTestResultsModel)
            mLabCovidResultsAdapter?.setUiDisplaySingle(false)
            // This method is only reached after a non-empty page, so the footer starts out
            // visible.
            mLabCovidResultsAdapter?.setIsLoadMoreVisible(listCovidTestResultsModel.size > 0)
            mLabCovidResultsAdapter?.setOnLoadMoreClickListener(object : OnLoadMoreClickListener<LoadMoeViewHolder> {
                override fun onLoadMoreClick(view: View, holder: LoadMoeViewHolder) {
                    AzLog.logD(TAG, "onLoadMoreClick")
                    if (isLoadMoreCalled) {
                        AzLog.logD(TAG, "-onLoadMoreClick--isLoadMoreCalled--running--")
                        return
                    }
                    // The holder is remembered so startStopLoadMoreOnline and
                    // removeStartStopLoadMoreOnline can toggle its views later.
                    if (holder.binding?.btnLoadMore != null)
                        mLoadMoreViewHolder = holder

                    // Offline, the retry banner is shown and isLoadMoreCalled stays false, so the
                    // button works again after reconnecting.
                    if (common.isOnline(true)) {
                        isLoadMoreCalled = true
                        startStopLoadMoreOnline(true)
                        mLabRxResultsListViewModel.callLabCovidRecordsList(patient_id, syncDate, offset)
                    } else
                        showHideAzView(binding.includeRetry.rlRetry, true)
                }

                override fun onLoadMoreLongClick(view: View, holder: LoadMoeViewHolder): Boolean {
                    AzLog.logD(TAG, "onLoadMoreLongClick")
                    return false
                }
            })
            binding.recyclerView?.adapter = mLabCovidResultsAdapter
            showHideAzView(binding.tvNoData, listCovidTestResultsModel.size <= 0)

            mLabCovidResultsAdapter?.setPatientHomeItemClickListener(object : PatientHomeItemClickListener {
                override fun itemClick(clickTag: String?, viewClickTag: String?, mAnyData: Any?, position: Int?) {
                    // A visible progress bar means a first page is still loading, so row taps are
                    // refused with a toast.
                    if (binding.progressBar.isShown) {
                        AppMethods.toastTablet(this@LabRxResultsListActivity, getString(R.string.msg_sync_plz_wait))
                        return
                    }
                    // Only data rows sent by this adapter with a non-empty view tag are handled;
                    // other tags fall through without action.
                    if (mAnyData is CovidTestResultsModel && clickTag.equals(
                            "LabCovidResultsAdapter",
                            true
                        ) && !common.isStringEmpty(viewClickTag)
                    ) {
                        when (viewClickTag) {
                            "View" -> {
                                // The URL is chosen by precedence: medical_record_file over
                                // result_file over rx_file; a row with rx_file and result_file but
                                // an empty medical_record_file opens result_file.
                                var attach_url = mAnyData.rx_file ?: ""
                                if (!common.isStringEmptyOrNull(mAnyData.result_file))
                                    attach_url = mAnyData.result_file ?: ""
                                if (!common.isStringEmptyOrNull(mAnyData.medical_record_file))
                                    attach_url = mAnyData.medical_record_file ?: ""
                                // generated_result false or null opens the file directly; true
                                // opens LabRxResultActivity with the record id and URL, launched
                                // for a result so RESULT_OK refreshes the list, and nothing
                                // happens offline.
                                if (mAnyData.generated_result != true)
                                    openAttachmentFile(attach_url)
                                else {
                                    if (common.isOnline(true)) {
                                        // A null medical_record_id is passed to getNumber as "0".
                                        val medical_record_id = common.getNumber(mAnyData.medical_record_id ?: "0")
                                        val intent = Intent(this@LabRxResultsListActivity, LabRxResultActivity::class.java)
                                        intent.putExtra(Constants.INTENT_KEY.KEY_TITLE, getString(R.string.lbl_lab_results))
                                        intent.putExtra(Constants.INTENT_KEY.KEY_RECORD_ID, medical_record_id)
                                        intent.putExtra(Constants.INTENT_KEY.KEY_RECORD_URL, attach_url)
                                        forActivityResultLabAck.launch(intent)
                                    }
                                }
                            }
                            "ViewRx" -> {
                                AzLog.logD(TAG, "ViewRx--open--> " + mAnyData.rx_file)
                                if (!common.isStringEmptyOrNull(mAnyData.rx_file))
                                    openAttachmentFile(mAnyData.rx_file ?: "")
                            }
                            "ViewPDF" -> {
                                AzLog.logD(TAG, "ViewPDF-open--> " + mAnyData.result_file)
                                if (!common.isStringEmptyOrNull(mAnyData.result_file))
                                    openAttachmentFile(mAnyData.result_file ?: "")
                            }
                        }
                    }
                }
            })
        } else {
            // The adapter already holds this list, so the call passes the same data and forces a
            // full redraw.
            mLabCovidResultsAdapter?.setListData(listCovidTestResultsModel)
            mLabCovidResultsAdapter?.notifyDataSetChanged()
        }
        startStopLoadMoreOnline(false)
    }

    /**
     * Stores the in-flight flag and swaps the remembered footer's button for its spinner or back;
     * with no footer holder captured yet only the flag changes.
     */
    fun startStopLoadMoreOnline(start: Boolean) {
        isLoadMoreCalled = start
        if (mLoadMoreViewHolder?.binding != null) {
            mLoadMoreViewHolder?.binding?.avIndicatorView?.let { showHideAzView(it, isLoadMoreCalled) }
            mLoadMoreViewHolder?.binding?.btnLoadMore?.let { showHideAzView(it, !isLoadMoreCalled) }
            if (isLoadMoreCalled)
                mLoadMoreViewHolder?.binding?.avIndicatorView?.show()
            else
                mLoadMoreViewHolder?.binding?.avIndicatorView?.hide()
        }
    }

    /**
     * Tells the adapter whether to show the footer row and redraws, then updates the remembered
     * holder directly; when its container ends up GONE, the button and spinner inside are hidden
     * too.
     */
    fun removeStartStopLoadMoreOnline(isVisible: Boolean) {
        mLabCovidResultsAdapter?.setIsLoadMoreVisible(isVisible)
        mLabCovidResultsAdapter?.notifyDataSetChanged()
        if (mLoadMoreViewHolder?.binding != null) {
            mLoadMoreViewHolder?.binding?.rlLoadMore?.let { showHideAzView(it, isVisible) }
            mLoadMoreViewHolder?.binding?.avIndicatorView?.hide()
            if (mLoadMoreViewHolder?.binding?.rlLoadMore?.visibility == View.GONE) {
                mLoadMoreViewHolder?.binding?.btnLoadMore?.let { hideAzView(it) }
                mLoadMoreViewHolder?.binding?.avIndicatorView?.let { hideAzView(it) }
            }
        }
    }

    /**
     * Returns early when either argument is empty; the download's LiveData is observed for this
     * activity's lifecycle, showing the progress dialog while in progress and dismissing it on
     * success or error.
     */
    fun downloadPDF(urlLink: String, localPath: String) {
        AzLog.logD(TAG, "downloadPDF - urlLink : $urlLink")
        if (common.isStringEmpty(urlLink) || common.isStringEmpty(localPath)) {
            return
        }
        val fileDownloadManager = FileDownloadManager()
        fileDownloadManager.downLoadFile(urlLink, localPath)
        // LiveData delivers its latest value to a new observer, so registering after the download
        // starts still receives the current state.
        fileDownloadManager.azResultLocal.observe(this) { value ->
            try {
                if (value is AzResultLocal.Success) {
                    common.progressDialogDismiss()
                    AzLog.logD(TAG, "Success...")
                    val f = File(localPath)
                    // Only a file longer than 5 bytes is opened after a successful download.
                    if (f.exists() && f.length() > 5) {
                        // Passing true stops openAttachmentFile from downloading again if the file
                        // still is not found locally, which keeps success from leading into
                        // another download.
                        openAttachmentFile(urlLink, true)
                    }
                } else if (value is AzResultLocal.Error) {
                    common.progressDialogDismiss()
                    AzLog.logD(TAG, "Downloading failed!")
                } else if (value is AzResultLocal.InProgress) {
                    common.progressDialogShow(this@LabRxResultsListActivity, "", true)
                    AzLog.logD(TAG, "InProgress...")
                }
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }
        }
    }
    /**
     * Picks the handling from the attachment type read from the URL; types other than documents,
     * images and GIFs are ignored.
     */
    fun openAttachmentFile(serverPathFileUrl: String?, isOnlyForOpen: Boolean = false) {
        if (common.isStringEmpty(serverPathFileUrl)) {
            AzLog.logD(TAG, "openAttachmentFile - serverPathFileUrl  is blank or null")
            return
        }
        val attachmentType = SelectImageUtility.self.getAttachmentTypefromURI(
            Uri.parse(serverPathFileUrl),
            serverPathFileUrl
        )
        if (attachmentType === ThreadUtility.ATTACHMENT_TYPE.PDF ||
            attachmentType === ThreadUtility.ATTACHMENT_TYPE.DOCS ||
            attachmentType === ThreadUtility.ATTACHMENT_TYPE.EXCEL ||
            attachmentType === ThreadUtility.ATTACHMENT_TYPE.PPT ||
            attachmentType === ThreadUtility.ATTACHMENT_TYPE.NOTEPAD
        ) {
            if (attachmentType === ThreadUtility.ATTACHMENT_TYPE.PDF) {
                val fileName = common.getFileNameWithExtensionFromUrl(serverPathFileUrl ?: "")
                // The local copy is looked up by the file name taken from the URL, first in the
                // records directory and then in the shared records path.
                var f = File(common.covidRecordsDirectory, fileName)
                localFilePath = f
                if (f.exists()) {
                    openLocalPDFviewer(f, serverPathFileUrl ?: "")
                    return
                }

                val recordsPath = AppMethods.self.getSharedRecordsPath(this@LabRxResultsListActivity)
                f = File(recordsPath, fileName)
                // If neither exists, localFilePath is left at the shared-records file, which
                // becomes the download target.
                localFilePath = f
                if (f.exists()) {
                    openLocalPDFviewer(f, serverPathFileUrl ?: "")
                    return
                }
                AzLog.logD(
                    TAG,
                    "File not exists...Downloading..."
                )
                // Skipped when called after a finished download, or when the URL is null.
                if (!isOnlyForOpen && serverPathFileUrl != null)
                    downloadPDF(serverPathFileUrl, localFilePath!!.absolutePath)

            } else {
                // Non-PDF documents need a connection and open in WebDetailActivity with the file
                // URL appended unchanged to the viewer URL prefix.
                if (common.isOnline(true)) {
                    //Web Detail
                    val intent = Intent(this@LabRxResultsListActivity, WebDetailActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, Constants.URL.getGoogleViewerUrl + serverPathFileUrl)
                    intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_attachment))
                    startActivity(intent)
                }
            }
        } else if ((attachmentType === ThreadUtility.ATTACHMENT_TYPE.IMAGE) ||
            attachmentType === ThreadUtility.ATTACHMENT_TYPE.GIF
        ) {
            // Images and GIFs are handed to the full-screen viewer as a URL to load.
            val intent = Intent(this@LabRxResultsListActivity, FullScreenImageActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, serverPathFileUrl)
            intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
            intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, getString(R.string.lbl_attachment))
            startActivity(intent)
        }
    }

    /**
     * Builds a content URI from the provider authority string and the file's absolute path, and
     * passes the server URL alongside it to the PDF viewer.
     */
    fun openLocalPDFviewer(inFile: File?, serverPathFileUrl: String) {
        val uri = Uri.parse("content://" + getString(R.string.authorities_content_provider) + File.separator + inFile?.absolutePath)

        val intent = Intent(this@LabRxResultsListActivity, PDFViewActivity::class.java)
        intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_attachment))
        intent.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uri)
        intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, serverPathFileUrl)
        startActivity(intent)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires; only RESULT_OK refreshes the list.
     */
    private val forActivityResultLabAck = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result != null && result.resultCode == RESULT_OK) {
            onRefreshApi()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button acts as back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
