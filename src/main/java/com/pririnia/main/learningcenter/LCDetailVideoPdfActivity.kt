/*
 * Shows one learning-center material: a toolbar title, short and long descriptions in a bottom
 * sheet, and its attachment in either an embedded PDF viewer or a WebView. init reads the intent
 * extras first, and process then builds the screen from them. process chooses PDF mode when the
 * attachment path contains ".pdf". In that mode openAttachmentFile either reuses a cached copy or
 * calls downloadPDF. When that download succeeds, downloadPDF calls openAttachmentFile again with
 * isOnlyForOpen set, so no second download starts. Marking the material as read goes through
 * LearningCenterViewModel, and the observer on its azApiResult turns a successful read request
 * into a learning-center list sync, controlled by needSyncLCList. Orientation changes show or hide
 * the bottom sheet and reset the viewers' bottom margins.
 */
package com.pririnia.main.learningcenter

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.pririnia.R
import com.pririnia.databinding.ActivityLcdetailVideoPdfBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.setOnSingleClick
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.permission.AzResultLocal
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants.INTENT_KEY.KEY_ATTACHMENT_URL
import com.pririnia.utils.Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD
import com.pririnia.utils.Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE
import com.pririnia.utils.Constants.INTENT_KEY.KEY_FILE_URI
import com.pririnia.utils.Constants.INTENT_KEY.KEY_LCMATERIAL_MODEL
import com.pririnia.utils.Constants.INTENT_KEY.KEY_TITLE
import com.pririnia.utils.Constants.INTENT_KEY.KEY_WEB_TITLE
import com.pririnia.utils.Constants.INTENT_KEY.KEY_WEB_URL
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG.GET_LEARNING_CENTER_DATA
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG.READ_MATERIAL_LC_DATA
import com.pririnia.utils.Constants.URL
import com.pririnia.utils.FileDownloadManager
import com.pririnia.utils.SelectImageUtility
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File

class LCDetailVideoPdfActivity : BaseActivity() {

    private lateinit var binding: ActivityLcdetailVideoPdfBinding
    /**
     * Comes from the KEY_LCMATERIAL_MODEL extra and stays null when that extra is absent; the
     * other methods then use null-safe access and fallbacks, such as "0" for the material id.
     */
    private var mLCMaterialModel: LCMaterialModel? = null
    private var mLearningCenterViewModel: LearningCenterViewModel? = null

    private var title: String? = null
    private var webUrl: String? = null

    /**
     * Set to true by callReadMaterialUpdateData. While it is true, a successful
     * READ_MATERIAL_LC_DATA result starts a list sync, and a successful GET_LEARNING_CENTER_DATA
     * result sets it back to false.
     */
    private var needSyncLCList = false

    private var TAG = LCDetailVideoPdfActivity::class.simpleName
    /**
     * Holds the cache file that openAttachmentFile computed for the most recent PDF URL.
     */
    var localFilePath: File? = null

    /**
     * Nothing in this class changes it, so displayFromUri always opens the first page.
     */
    private var pageNumber: Int = 0
    /**
     * Treated as portrait until onConfigurationChanged reports a new orientation, and
     * updateConfiguration reads this field rather than the current resources.
     */
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var isWebpage = false

    /**
     * The binding must be inflated before the other steps. init must run before process, because
     * process reads the title, webUrl and model that init fills in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityLcdetailVideoPdfBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
        setListener()
        process()
    }

    /**
     * Stores the new orientation and reapplies the sheet visibility and viewer margins for it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation
        updateConfiguration()
    }

    /**
     * Posts the layout change to the main thread, where it runs 400 ms later. In landscape the
     * bottom sheet is hidden and both viewers get a 1 px bottom margin. In portrait the sheet is
     * shown and the margin becomes the _80sdp dimension in pixels. Any exception is logged instead
     * of thrown.
     */
    fun updateConfiguration() {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (binding.bottomSheet.isShown) {
                        binding.bottomSheet.hideAzView()
                    }
                } else {
                    if (!binding.bottomSheet.isShown) {
                        binding.bottomSheet.showAzView()
                    }
                }
                val bottomMarginValue =
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) 1 else (resources.getDimensionPixelSize(
                        R.dimen._80sdp
                    ))

                val pdfParams = binding.pdfView.layoutParams as ViewGroup.MarginLayoutParams

                pdfParams.bottomMargin = bottomMarginValue
                // Assigning the edited params back to the view is what makes it lay out again with
                // the new margin; the same applies to the WebView below.
                binding.pdfView.layoutParams = pdfParams

                val pdfParamsWeb = binding.webView.layoutParams as ViewGroup.MarginLayoutParams
                pdfParamsWeb.bottomMargin = bottomMarginValue
                binding.webView.layoutParams = pdfParamsWeb

            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }
        }, 400)
    }

    /**
     * Every extra is optional. If KEY_TITLE holds "A" and KEY_WEB_TITLE holds "B", the title stays
     * "A", because the web title is used only when no title was set.
     */
    private fun init() {

        val intent: Bundle? = intent?.extras
        if (intent?.containsKey(KEY_TITLE) == true) {
            title = intent.getString(KEY_TITLE)
        }
        if (intent?.containsKey(KEY_WEB_URL) == true) {
            webUrl = intent.getString(KEY_WEB_URL)
            title = title ?: intent.getString(KEY_WEB_TITLE)
        }
        if (intent?.containsKey(KEY_LCMATERIAL_MODEL) == true) {
            mLCMaterialModel =
                intent.getParcelable(KEY_LCMATERIAL_MODEL) as LCMaterialModel?
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun process() {
        common.setSleepCareActionBar(
            this, binding.lltoolbar.toolbar, title ?: "View",
            R.color.clr_azsp_bg_toolbar
        )
        common.setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)

        // True only when the model's is_required equals 1. A null model gives false, which hides
        // the read checkbox.
        val is_required = mLCMaterialModel?.is_required == 1

        binding.tvReadMaterial.showHideAzView(is_required)

        mLearningCenterViewModel = LearningCenterViewModel()
        initDataObserve()

        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(binding.bottomSheet)
        behavior.isHideable = false
        binding.nestedScrollView.isNestedScrollingEnabled = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // material reading
        val isReadingRequired = common.isStringEmpty(mLCMaterialModel?.read_date)

        // An empty read_date shows an empty checkbox that can be tapped. Any read_date shows a
        // checked box and disables the view.
        binding.tvReadMaterial.setCompoundDrawablesWithIntrinsicBounds(
            if (isReadingRequired) R.drawable.ic_check_box_outline_blank_black_24 else R.drawable.ic_check_box_black_24,
            0, 0, 0
        )
        if (isReadingRequired) {
            binding.tvReadMaterial.setOnSingleClick {
                // While progressBar is visible (the observer shows it during Loading), a tap only
                // shows a wait toast, so no second request is sent while one is loading.
                if (binding.progressBar.isShown) {
                    AppMethods.toastTablet(this, getString(R.string.msg_wait))
                    return@setOnSingleClick
                }

                if (common.isOnline(true))
                    callReadMaterialUpdateData()

            }
        } else {
            binding.tvReadMaterial.isEnabled = false
        }

        // A material that is not required and has is_read equal to 0 is marked read as soon as the
        // screen opens. With a null model, is_read is null and not 0, so no request is sent.
        if (mLCMaterialModel?.is_read == 0 && !is_required) {
            if (common.isOnline(true))
                callReadMaterialUpdateData()
        }


        // Short Description
        binding.tvHeader.text =
            common.fromHtml(mLCMaterialModel?.short_desc ?: "", true)
        // Runs of line breaks collapse to one. Any non-empty short description then replaces the
        // toolbar title set above.
        val headerText = binding.tvHeader.text.toString().replace("\n+".toRegex(), "\n")
        binding.tvHeader.showAzView()
        if (!common.isStringEmpty(headerText))
            common.setSleepCareActionBar(
                this, binding.lltoolbar.toolbar, headerText,
                R.color.clr_azsp_bg_toolbar
            )
        //Long Description
        binding.tvDesc.text = common.fromHtml(mLCMaterialModel?.long_desc ?: "", true)

        binding.webViewDesc.hideAzView()


        // The model's filepath is used first, then webUrl, and the result is trimmed.
        val attachmentFile = (mLCMaterialModel?.filepath ?: webUrl ?: "").trim()


        // The check ignores case and matches ".pdf" anywhere in the string, so a path ending in
        // "Guide.PDF?v=2" also takes the PDF branch.
        if (attachmentFile.contains(".pdf", true) && attachmentFile.contains(".pdf", true)) {
            binding.webView.hideAzView()
            binding.pdfView.showAzView()

            openAttachmentFile(attachmentFile)
        } else {
            binding.webView.showAzView()
            binding.pdfView.hideAzView()

            // JavaScript and DOM storage are enabled, media waits for a user gesture, the page is
            // fitted to the screen width, and pinch zoom works without on-screen zoom buttons.
            val webSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.mediaPlaybackRequiresUserGesture = true
            webSettings.domStorageEnabled = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            binding.webView.isNestedScrollingEnabled = true
            binding.webView.loadUrl(attachmentFile)

            isWebpage = true
        }
        // Applies the initial sheet visibility and viewer margins for the stored orientation.
        updateConfiguration()
    }

    /**
     * The observer is tied to this activity's lifecycle. Loading shows progressBar, and Success or
     * Error hides it; the read checkbox's click guard depends on that visibility.
     */
    fun initDataObserve() {

        mLearningCenterViewModel?.azApiResult?.observe(this) { responseWrapper ->
            try {
                AzLog.logD(TAG, "====AzApiResult--observe--==")
                when (responseWrapper) {

                    is AzApiResult.Success -> {
                        binding.progressBar.hideAzView()
                        val reqT = responseWrapper.reqTag
                        if (reqT == READ_MATERIAL_LC_DATA) {
                            AzLog.logD(
                                TAG,
                                "====reqTag ===${reqT} === needSyncLCList== ${needSyncLCList}"
                            )
                            // A confirmed read sets the checkbox to checked and disables it, so it
                            // cannot be sent again from this screen.
                            binding.tvReadMaterial.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_check_box_black_24,
                                0, 0, 0
                            )
                            binding.tvReadMaterial.isEnabled = false

                            // Refresh the learning center list after marking the material as read
                            if (needSyncLCList) {
                                callSyncLCDataList()
                            }

                        } else if (reqT == GET_LEARNING_CENTER_DATA) {
                            AzLog.logD(TAG, "====reqTag ===${reqT}")
                            needSyncLCList = false
                        }
                    }

                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                    }

                    is AzApiResult.Loading -> {
                        binding.progressBar.showAzView()
                    }
                }
            } catch (ex: Exception) {
                common.showErrorLog(ex)
            }
        }


    }

    /**
     * Sends the common API parameters plus material_id, which falls back to "0" when there is no
     * model, and then raises needSyncLCList.
     */
    fun callReadMaterialUpdateData() {

        val reqParam = HashMap<String, Any?>()
        reqParam.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        reqParam["material_id"] = mLCMaterialModel?.id ?: "0"

        mLearningCenterViewModel?.readMaterialLC(reqParam)
        needSyncLCList = true
    }

    /**
     * Reads the last sync date stored in Realm for learningCenterGetData and sends it as sync_date
     * together with the common parameters.
     */
    fun callSyncLCDataList() {

        var lastSyncDate = SyncUtility.self.getSyncDate(
            RealmManager.self.getRealmInstance(),
            URL.learningCenterGetData
        )

        if (common.isStringEmpty(lastSyncDate))
            // Any value that common.isStringEmpty accepts is replaced by an empty string before it
            // is sent.
            lastSyncDate = ""

        val reqParam = HashMap<String, Any?>()
        reqParam.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        reqParam["sync_date"] = lastSyncDate
        mLearningCenterViewModel?.learningCenterList(reqParam)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts the same as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setListener() {

    }

    /**
     * Returns at once if either argument is empty. Otherwise it downloads into a "part_" file next
     * to localPath; for example, ".../cache/12_a.pdf" is fetched as ".../cache/part_12_a.pdf".
     */
    fun downloadPDF(urlLink: String, localPath: String) {
        AzLog.logD(TAG, "downloadPDF - urlLink : $urlLink")
        if (common.isStringEmpty(urlLink) || common.isStringEmpty(localPath))
            return


        val fileDownloadManager = FileDownloadManager()
        // The download is written to a separate file and moved to localPath once it completes.
        // A part file left by an interrupted run is removed first, since the download manager
        // skips a path that exists.
        val partFile = File(File(localPath).parentFile, "part_" + File(localPath).name)
        partFile.delete()
        fileDownloadManager.downLoadFile(urlLink, partFile.absolutePath)


        val result = fileDownloadManager.azResultLocal
        // Each call creates its own FileDownloadManager and observes that manager's result for as
        // long as the activity is active.
        result.observe(this
        ) {

            try {
                when (it) {

                    is AzResultLocal.Success -> {
                        // On success the part file becomes localPath only if it is larger than 5
                        // bytes; otherwise it is deleted. The reopen then passes isOnlyForOpen =
                        // true, so the file is displayed if present and no further download is
                        // started.
                        common.progressDialogDismiss()
                        AzLog.logD(TAG, "Success...")
                        val localFile = File(localPath)
                        if (partFile.length() > 5) partFile.renameTo(localFile) else partFile.delete()
                        if (localFile.exists()) {
                            if (localFile.length() > 5) {
                                openAttachmentFile(urlLink, true)
                            }

                        }
                    }

                    is AzResultLocal.Error -> {
                        common.progressDialogDismiss()
                        AzLog.logD(TAG, "Downloading failed!")
                    }

                    is AzResultLocal.InProgress -> {
                        // The progress dialog stays up until a Success or Error result dismisses
                        // it.
                        common.progressDialogShow(this, "", true)
                        AzLog.logD(TAG, "InProgress...")
                    }

                    else -> {}
                }
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }
        }
    }

    /**
     * Chooses how to show the attachment from the type that SelectImageUtility detects. PDFs are
     * shown in this screen from the cache. Office and text files, when online, open a new instance
     * of this activity with the viewer URL prefixed. Images and GIFs open FullScreenImageActivity.
     * Any other type is ignored.
     */
    fun openAttachmentFile(serverPathFileUrl: String?, isOnlyForOpen: Boolean = false) {

        if (common.isStringEmpty(serverPathFileUrl)) {
            AzLog.logD(TAG, "openAttachmentFile - serverPathFileUrl  is blank or null")
            return
        }
        val fileURI = Uri.parse(serverPathFileUrl)
        val attachmentType =
            SelectImageUtility.self.getAttachmentTypefromURI(fileURI, serverPathFileUrl)

        if (attachmentType == ThreadUtility.ATTACHMENT_TYPE.PDF ||
            attachmentType == ThreadUtility.ATTACHMENT_TYPE.DOCS ||
            attachmentType == ThreadUtility.ATTACHMENT_TYPE.EXCEL ||
            attachmentType == ThreadUtility.ATTACHMENT_TYPE.PPT ||
            attachmentType == ThreadUtility.ATTACHMENT_TYPE.NOTEPAD
        ) {

            if (attachmentType == ThreadUtility.ATTACHMENT_TYPE.PDF) {

                // The hash of the whole URL keeps files with the same name from different URLs
                // apart; a hash of -123 and a file name "guide.pdf" give "-123_guide.pdf".
                val fileName = "${(serverPathFileUrl ?: "").hashCode()}_" +
                        common.getFileNameWithExtensionFromUrl(serverPathFileUrl ?: "")

                val cacheFolder =
                    AppMethods.self.getCacheFolderPath(this)

                val cacheFolderDir = File(cacheFolder)
                if (!cacheFolderDir.exists())
                    // mkdir creates only the last directory level, so the parent of the cache
                    // folder must already exist.
                    cacheFolderDir.mkdir()

                // The cache file name joins a hash of the whole URL with the URL's file name. An
                // existing file larger than 5 bytes is opened as is, without downloading it again.
                localFilePath = File(cacheFolderDir, fileName)

                if (localFilePath?.exists() == true && localFilePath!!.length() > 5) {
                    openLocalPDFviewer(localFilePath, serverPathFileUrl ?: "")
                } else {

                    AzLog.logD(TAG, "File not exists...Downloading...")

                    // When the cached file is missing or 5 bytes or smaller, a download starts,
                    // unless this call came from downloadPDF's success path.
                    if (!isOnlyForOpen && serverPathFileUrl != null) {
                        downloadPDF(serverPathFileUrl, localFilePath!!.absolutePath)
                    }
                }

            } else if (common.isOnline(true)) {
                // The new instance has no material model, so its process loads this prefixed URL
                // in the WebView unless the URL contains ".pdf".
                val objIntent = Intent(this, LCDetailVideoPdfActivity::class.java)
                objIntent.putExtra(
                    KEY_WEB_URL,
                    URL.getGoogleViewerUrl + serverPathFileUrl
                )

                objIntent.putExtra(
                    KEY_WEB_TITLE,
                    "How to Use System"
                )
                startActivity(objIntent)
            }
        } else if (attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
            val objIntent = Intent(this, FullScreenImageActivity::class.java)
            objIntent.putExtra(KEY_ATTACHMENT_URL, serverPathFileUrl)
            objIntent.putExtra(KEY_ATTACHMENT_URL_LOAD, true)
            objIntent.putExtra(
                KEY_ATTACHMENT_URL_TITLE,
                getString(R.string.lbl_attachment)
            )
            startActivity(objIntent)
        }
    }


    fun openLocalPDFviewer(inFile: File?, serverPathFileUrl: String) {
        val authorities = getString(R.string.authorities_content_provider)
        val fileUri = Uri.parse("content://$authorities${File.separator}${inFile?.absolutePath}")
        loadPDFFile(fileUri, serverPathFileUrl)
    }

    /**
     * If displayFromUri throws, the error is logged and the same URI and server URL are passed to
     * PDFViewActivity instead.
     */
    private fun loadPDFFile(uri: Uri, serverPathFileUrl: String) {
        try {
            binding.pdfView.setBackgroundColor(Color.LTGRAY)
            displayFromUri(uri)
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
            val objIntent = Intent(this, PDFViewActivity::class.java)
            objIntent.putExtra(
                KEY_WEB_TITLE,
                getString(R.string.lbl_attachment)
            )
            objIntent.putExtra(KEY_FILE_URI, uri)
            objIntent.putExtra(
                KEY_WEB_URL,
                serverPathFileUrl
            )
            startActivity(objIntent)
        }
    }


    /**
     * Uses the barteksc PDF viewer builder: it starts at pageNumber, renders annotations, adds a
     * draggable scroll handle, and leaves 10 dp between pages; load() begins rendering.
     */
    private fun displayFromUri(uri: Uri) {

        binding.pdfView
            .fromUri(uri)
            .defaultPage(pageNumber)

            .enableAnnotationRendering(true)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10) // in dp
            .load()
    }


}
