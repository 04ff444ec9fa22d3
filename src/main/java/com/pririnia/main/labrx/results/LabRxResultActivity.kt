/*
 * Shows the lab results of one medical record and lets the user open the record's file and
 * acknowledge the results. onCreate reads the intent extras, wires the view model's LiveData to
 * the views, sets up the view-file button and then asks the view model for the record details. The
 * results list, the acknowledgement checkbox and the progress bar are driven only by what the view
 * model emits. Files go through openAttachmentFile: a PDF opens from a local copy or is downloaded
 * first, other documents go to a web viewer and images go to a full-screen viewer. Pressing back
 * reports whether an acknowledgement was sent.
 */
package com.pririnia.main.labrx.results

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ActivityLabrxResultBinding
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.click.OnClickListener
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.permission.AzResultLocal
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.FileDownloadManager
import com.pririnia.utils.SelectImageUtility
import java.io.File

class LabRxResultActivity : BaseActivity() {

    private lateinit var binding: ActivityLabrxResultBinding
    private var title: String? = null
    private var record_url: String? = null
    private var medical_record_id: Long = 0
    private var mAttachmentModel: AttachmentModel? = null
    private lateinit var mLabRxRecordResultsListAdapter: LabRxRecordResultsListAdapter
    private val TAG = "LabRxResultActivity"
    private lateinit var mLabRxResultsViewModel: LabRxResultsViewModel
    private var listLabRxResultModel = arrayListOf<LabRxResultModel>()
    /**
     * Becomes 1 only once an acknowledgement request has been sent, and goes back to 0 if the user
     * tries while offline; onBackPressed returns it to the caller.
     */
    private var isAckResult = 0

    /**
     * Holds the last local file path that openAttachmentFile checked for a PDF, whether or not
     * that file existed.
     */
    var localFilePath: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityLabrxResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters: init fills record_url and mAttachmentModel, which setListener reads
        // to decide whether to show the view button, and process needs medical_record_id from
        // init.
        init()
        setListener()
        process()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it also runs again after returning from the viewers this screen
        // starts.
        mLabRxResultsViewModel.setNetworkCallback()
    }

    private fun init() {
        mLabRxResultsViewModel = LabRxResultsViewModel()
        mLabRxResultsViewModel.mContext = this

        mLabRxResultsViewModel.getIsLoading().observe(this) { aBoolean -> binding.progressBar.showHideAzView(aBoolean) }

        // When the view model asks for the attachment to open, this simulates a tap on the view
        // button and then resets the flag to false, so a later false emission does nothing.
        mLabRxResultsViewModel.getOpenAttachment_2().observe(this) { aBoolean ->
            if (aBoolean) {
                binding.btnViewPDF.performClick()
                binding.tvNoData.showHideAzView(true)
                mLabRxResultsViewModel.setOpenAttachment(false)
            }
        }

        mLabRxResultsViewModel.getListLabRxResultModel_2().observe(this) { listLabRxResultModel ->
            if (listLabRxResultModel != null) {
                this.listLabRxResultModel = arrayListOf<LabRxResultModel>()
                // The list is sorted by panel_id as a string, with null first and text order after
                // that, so panel "10" comes before panel "9".
                this.listLabRxResultModel.addAll(listLabRxResultModel.sortedWith(compareBy { it.panel_id }))
                setDataAdapter()
            } else {
                binding.tvNoData.showHideAzView(true)
            }
        }

        mLabRxResultsViewModel.getAcknowledgeLabel().observe(this) { acknowledgeLabel ->
            if (!common.isStringEmpty(acknowledgeLabel)) {
                binding.cbAcknowledged.text = acknowledgeLabel
            }
        }

        mLabRxResultsViewModel.getIsAckRequired().observe(this) { isAckRequired ->
            binding.cbAcknowledged.showHideAzView(isAckRequired != null && isAckRequired == 1)
        }

        mLabRxResultsViewModel.getIsAckChecked().observe(this) { isAckChecked ->
            binding.cbAcknowledged.isEnabled = isAckChecked != null && isAckChecked == 0
            binding.cbAcknowledged.isChecked = isAckChecked != null && isAckChecked == 1
            if (isAckChecked != null && isAckChecked == 1) {
                binding.cbAcknowledged.background = null
            }
        }

        // Programmatic changes also fire this listener, from the observer above and from the
        // offline reset below.
        binding.cbAcknowledged.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbAcknowledged.background = null
                // When the observer ticks an already acknowledged record, it disables the box
                // first, so this check stops a second acknowledge call.
                if (binding.cbAcknowledged.isEnabled) {
                    if (common.isOnline(true)) {
                        // The box is disabled before the request, so later taps cannot send the
                        // acknowledgement again.
                        binding.cbAcknowledged.isEnabled = false
                        isAckResult = 1
                        mLabRxResultsViewModel.callSetResultAcknowledge(medical_record_id)
                    } else {
                        isAckResult = 0
                        // Unticking here fires the listener again with false, and that call does
                        // nothing.
                        binding.cbAcknowledged.isChecked = false
                    }
                }
            }
        }

        // Each extra is read only if its key is present; otherwise the field keeps its default,
        // for example a record id of 0.
        var mBundle = intent?.extras
        if (mBundle != null && mBundle.containsKey(Constants.INTENT_KEY.KEY_TITLE)) {
            title = mBundle.getString(Constants.INTENT_KEY.KEY_TITLE)
        }
        if (mBundle != null && mBundle.containsKey(Constants.INTENT_KEY.KEY_RECORD_URL)) {
            record_url = mBundle.getString(Constants.INTENT_KEY.KEY_RECORD_URL)
        }
        if (mBundle != null && mBundle.containsKey(Constants.INTENT_KEY.KEY_RECORD_ID)) {
            medical_record_id = mBundle.getLong(Constants.INTENT_KEY.KEY_RECORD_ID, 0)
        }
        if (mBundle != null && mBundle.containsKey(Constants.INTENT_KEY.KEY_ATTACHMENT_MODEL)) {
            mAttachmentModel = mBundle.getParcelable(Constants.INTENT_KEY.KEY_ATTACHMENT_MODEL)
        }

    }

    private fun setListener() {
        val decodeFile_path = AppMethods.self.getSharedRecordsPath(this)
        val attachEventList = arrayListOf<AttachmentModel>()

        // The button is shown if either a record URL or an attachment model came in the intent.
        binding.btnViewPDF.showHideAzView(
            !common.isStringEmpty(record_url) ||
                    mAttachmentModel != null
        )
        binding.btnViewPDF.safeClick {
            // A record URL takes precedence, and the attachment model is used only when the URL is
            // empty.
            if (!common.isStringEmpty(record_url)) {
                openAttachmentFile(record_url)
            } else {
                attachEventList.clear()
                if (mAttachmentModel != null) {
                    val ext = common.getExtention(mAttachmentModel!!.attachment)
                    // The cached copy is looked for as <message_id>_<id><ext> in the shared
                    // records folder.
                    val mediaFile = File(
                        decodeFile_path + File.separator + mAttachmentModel!!.message_id + "_" + mAttachmentModel!!.id + ext
                    )
                    attachEventList.add(mAttachmentModel!!)

                    // Images and GIFs open in the full-screen viewer as a one-item list starting
                    // at position 0.
                    if (mAttachmentModel!!.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || mAttachmentModel!!.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
                        val mIntent = Intent(this, FullScreenImageActivity::class.java)
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS, attachEventList)
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_POS, 0)
                        startActivityForResult(mIntent, Constants.REQUEST_CODE.RECORD_FULL_SCREEN)
                    } else if (mediaFile.exists() && mediaFile.length() > 10 || mAttachmentModel!!.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || mAttachmentModel!!.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
                        AppMethods.self.openFullScreenImageActivity(
                            this, mAttachmentModel!!.attachmentType, mAttachmentModel!!.attachment ?: "",
                            mAttachmentModel!!.id, mediaFile, mAttachmentModel!!.message_id ?: 0L
                        )
                    } else {
                        // Any other case only shows a wait message.
                        AppMethods.toastTablet(this, getString(R.string.msg_wait))
                    }
                }
            }
        }
    }

    private fun process() {
        common.setVaxigoActionBar(
            this, binding.lltoolbar.toolbar, getString(R.string.lbl_lab_results),
            0, R.color.white
        )
        // The no-data label is hidden while the details load, and setDataAdapter sets it again
        // from the list size.
        binding.tvNoData.showHideAzView(false)
        mLabRxResultsViewModel.callGetRecordDetails(medical_record_id)
    }

    fun setDataAdapter() {
        // The layout manager and adapter are rebuilt each time a new list arrives.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        if (listLabRxResultModel.size > 0) {
            // The first row starts expanded.
            listLabRxResultModel[0].isExpanded = true
        }
        // groupBy keeps the panels in the order they first appear in the sorted list.
        val groupPanelMap = listLabRxResultModel.groupBy { it.panel_id }
        // Panel id -> "filled-total" result counts, kept only for panels with missing results
        val collapsedResultsCounts = HashMap<String?, String?>()

        for (entry in groupPanelMap) {
            // This counter goes up for each test or sub-test whose result value is not empty.
            var panelResultBlankCount = 0
            // The total starts at the number of top-level tests in the panel, and each test's
            // sub-tests are added to it below.
            var panelResultCount = entry.value.size
            var panelID = "0"

            for (model in entry.value) {
                // Every model in a group has the same panel_id, so a whole group is either counted
                // or skipped; groups with a null or zero id keep panelID "0".
                if (common.getNumber(model.panel_id ?: "0") > 0) {
                    panelID = model.panel_id ?: "0"
                    if (!common.isStringEmpty(common.getStringValue(model.mTestResultObjModel?.result_value))) {
                        panelResultBlankCount++
                    }

                    if ((model.listLabRxResultSubTestsModel?.size ?: 0) > 0) {
                        panelResultCount += model.listLabRxResultSubTestsModel?.size ?: 0
                        for (sub_model in model.listLabRxResultSubTestsModel!!) {
                            if (!common.isStringEmpty(common.getStringValue(sub_model.mTestResultObjModel?.result_value))) {
                                panelResultBlankCount++
                            }
                        }
                    }
                }
            }

            // Example: panel "7" has two tests, and one of them has three sub-tests, so the total
            // is 5. If the first test and two sub-tests have values, the filled count is 3 and
            // "3-5" is stored. A fully filled panel gets no entry.
            if (common.getNumber(panelID) > 0 && panelResultBlankCount != panelResultCount) {
                val res = "$panelResultBlankCount-$panelResultCount"
                collapsedResultsCounts[panelID] = res
                AzLog.logD(TAG, "panel--setDataAdapter-- $res")
            }
        }

        mLabRxRecordResultsListAdapter = LabRxRecordResultsListAdapter(this, listLabRxResultModel, collapsedResultsCounts)
        mLabRxRecordResultsListAdapter.setOnClickListener(object : OnClickListener {
            // Clicks reported by the adapter are ignored.
            override fun onViewClick(eventType: Any?, data: Any?) {
            }
        })
        binding.recyclerView.adapter = mLabRxRecordResultsListAdapter
        binding.tvNoData.showHideAzView(listLabRxResultModel.size <= 0)
    }

    fun downloadPDF(urlLink: String, localPath: String) {
        AzLog.logD(TAG, "downloadPDF - urlLink : $urlLink")
        // An empty URL or path returns without downloading or observing anything.
        if (common.isStringEmpty(urlLink) || common.isStringEmpty(localPath)) {
            return
        }

        val fileDownloadManager = FileDownloadManager()
        fileDownloadManager.downLoadFile(urlLink, localPath)

        val azResultLocal = fileDownloadManager.azResultLocal
        // The observer is tied to this activity's lifecycle. InProgress shows the progress dialog,
        // and both Success and Error dismiss it.
        azResultLocal.observe(this) { result ->
            try {
                when (result) {
                    is AzResultLocal.Success -> {
                        common.progressDialogDismiss()
                        AzLog.logD(TAG, "Success...")
                        val inFile = File(localPath)
                        // After a success the file is opened only if it exists and is longer than
                        // 5 bytes. The call uses isOnlyForOpen = true, so if the file still cannot
                        // be found, no new download starts.
                        if (inFile.exists() && inFile.length() > 5) {
                            openAttachmentFile(urlLink, true)
                        }
                    }
                    is AzResultLocal.Error -> {
                        common.progressDialogDismiss()
                        AzLog.logD(TAG, "Downloading failed!")
                    }
                    is AzResultLocal.InProgress -> {
                        common.progressDialogShow(this, "", true)
                        AzLog.logD(TAG, "InProgress...")
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception while handling a result is logged and the dialog state is left as
                // it was.
                common.showExceptionLog(e)
            }
        }
    }

    fun openAttachmentFile(serverPathFileUrl: String?, isOnlyForOpen: Boolean = false) {
        if (common.isStringEmpty(serverPathFileUrl)) {
            AzLog.logD(TAG, "openAttachmentFile - serverPathFileUrl  is blank or null");
            return
        }

        // The attachment type is worked out from the URL, and that type alone chooses the branch
        // below; any other type does nothing.
        val attachment_type = SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(serverPathFileUrl), serverPathFileUrl)
        if (attachment_type == ThreadUtility.ATTACHMENT_TYPE.PDF || attachment_type == ThreadUtility.ATTACHMENT_TYPE.DOCS ||
            attachment_type == ThreadUtility.ATTACHMENT_TYPE.EXCEL || attachment_type == ThreadUtility.ATTACHMENT_TYPE.PPT ||
            attachment_type == ThreadUtility.ATTACHMENT_TYPE.NOTEPAD
        ) {
            // For a PDF, the local copy is looked for by the file name taken from the URL, first
            // in the records directory and then in the shared records path.
            if (attachment_type == ThreadUtility.ATTACHMENT_TYPE.PDF) {
                val fileNameWithExtensionFromUrl = common.getFileNameWithExtensionFromUrl(serverPathFileUrl ?: "")
                var inFile = File(common.covidRecordsDirectory, fileNameWithExtensionFromUrl)
                localFilePath = inFile
                if (inFile.exists()) {
                    openLocalPDFviewer(inFile, serverPathFileUrl ?: "")
                } else {
                    val decodeFile_path = AppMethods.self.getSharedRecordsPath(this)
                    inFile = File(decodeFile_path, fileNameWithExtensionFromUrl)
                    localFilePath = inFile
                    if (inFile.exists()) {
                        openLocalPDFviewer(inFile, serverPathFileUrl ?: "")
                    } else {
                        AzLog.logD(TAG, "File not exists...Downloading...")
                        // A missing file is downloaded into the shared records path, unless this
                        // call came from a finished download.
                        if (!isOnlyForOpen && serverPathFileUrl != null) {
                            downloadPDF(serverPathFileUrl, inFile.absolutePath)
                        }
                    }
                }
            } else if (common.isOnline(true)) {
                val mIntent = Intent(this, WebDetailActivity::class.java)
                mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, Constants.URL.getGoogleViewerUrl + serverPathFileUrl)
                mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_attachment))
                startActivity(mIntent)
            }
        } else if (attachment_type == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachment_type == ThreadUtility.ATTACHMENT_TYPE.GIF) {
            val mIntent = Intent(this, FullScreenImageActivity::class.java)
            mIntent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, serverPathFileUrl)
            mIntent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
            mIntent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, getString(R.string.lbl_attachment))
            startActivity(mIntent)
        }
    }

    fun openLocalPDFviewer(inFile: File?, serverPathFileUrl: String) {
        // The viewer gets a content URI made of the provider authority followed by the file's
        // absolute path, with the server URL passed alongside it.
        val mFileURI = Uri.parse("content://" + getString(R.string.authorities_content_provider) + File.separator + inFile?.absolutePath)
        val mIntent = Intent(this, PDFViewActivity::class.java)
        mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_attachment))
        mIntent.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, mFileURI)
        mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, serverPathFileUrl)
        startActivity(mIntent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button goes through onBackPressed, so it returns the same result as
        // the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        try {
            val intent = Intent()
            intent.putExtra(Constants.INTENT_KEY.ARG_IS_ACK_RESULT, isAckResult)
            // The extra always carries isAckResult, but RESULT_OK is set only when it is 1.
            setResult(if (isAckResult == 1) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // The finally block makes sure the activity still closes if building the result
            // throws.
            super.onBackPressed()
        }
    }
}
