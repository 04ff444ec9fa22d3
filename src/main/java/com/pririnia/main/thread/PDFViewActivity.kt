/*
 * Shows a PDF whose Uri arrives in the launching intent, and lets the user print it or, when a web
 * URL also arrives, download it with the system DownloadManager. onCreate inflates the binding and
 * calls init, which reads the extras, sets up the toolbar and hands off to afterViews. afterViews
 * either loads the Uri into the viewer or finishes the activity when no Uri was given.
 * onPageChanged keeps pageNumber current, and displayFromUri opens at that page. On API 28 and
 * below, a tap on the download button first asks for storage write permission; a grant only
 * re-shows the button, so the user must tap again.
 */
package com.pririnia.main.thread

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.pririnia.R
import com.pririnia.databinding.ActivityPdfViewBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.PrintUtil
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PDFViewActivity : BaseActivity(), OnPageChangeListener, OnLoadCompleteListener,
    OnPageErrorListener {

    private val TAG = "PDFViewActivity"

    /**
     * Filled in attachBaseContext, which runs before onCreate, with the base context; the print
     * action needs it to be non-null.
     */
    var context: Context? = null
    private var title: String? = "PDF Document"
    private var webURL: String? = ""
    private var uri: Uri? = null
    /**
     * Starts at 0, is overwritten by every onPageChanged callback, and is read as the opening page
     * by displayFromUri.
     */
    private var pageNumber: Int? = 0
    private lateinit var binding: ActivityPdfViewBinding
    private var toolbar: Toolbar? = null
    private var pdfView: PDFView? = null

    /**
     * Request code checked in onRequestPermissionsResult, so only this activity's storage request
     * is handled there.
     */
    private val REQUEST_EXTERNAL_STORAGE = 1005
    private val PERMISSIONS_STORAGE = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        val intent = intent
        init(intent)
    }

    override fun attachBaseContext(newBase: Context?) {
        this.context = newBase
        super.attachBaseContext(newBase)
    }

    fun init(intent: Intent) {
        val extras = intent.extras
        toolbar = findViewById(R.id.toolbar)

        // extras!! throws when the intent has no extras at all. Each key is optional, and a
        // missing key leaves the field at its default: a null uri, the "PDF Document" title or an
        // empty webURL.
        if (extras!!.containsKey(Constants.INTENT_KEY.KEY_FILE_URI)) {
            uri = extras.getParcelable<Uri>(Constants.INTENT_KEY.KEY_FILE_URI)
        }
        if (extras.containsKey(Constants.INTENT_KEY.KEY_WEB_TITLE)) {
            title = extras.getString(Constants.INTENT_KEY.KEY_WEB_TITLE)
        }
        if (extras.containsKey(Constants.INTENT_KEY.KEY_WEB_URL)) {
            webURL = extras.getString(Constants.INTENT_KEY.KEY_WEB_URL)
        }

        common.setAppActionBar(this, toolbar, true, title)
        pdfView = findViewById(R.id.pdfView)
        // The button is shown even when webURL is empty; in that case afterViews attaches no click
        // listener, so a tap does nothing.
        binding.fabDownload.showAzView()

        afterViews()
    }

    private fun afterViews() {
        pdfView?.setBackgroundColor(Color.LTGRAY)
        // A null uri means there is nothing to display, so the activity closes itself at once.
        if (uri != null) {
            displayFromUri(uri!!)

            if(!common.isStringEmpty(webURL)){
                binding.fabDownload.setOnClickListener {
                    AzLog.logD(TAG, "webURL - $webURL")
                    if(common.isOnline(true)) {
                        // On SDK 28 and below, saving to the public Downloads folder needs
                        // WRITE_EXTERNAL_STORAGE. Without it the click asks for the permission and
                        // returns without downloading.
                        if (Build.VERSION.SDK_INT <= 28) {
                            if (ActivityCompat.checkSelfPermission(this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                ActivityCompat.requestPermissions(
                                        this,
                                        PERMISSIONS_STORAGE,
                                        REQUEST_EXTERNAL_STORAGE
                                )
                                return@setOnClickListener
                            }
                        }
                        // This local shadows the uri field, so the download fetches webURL and not
                        // the file already on screen.
                        val uri = Uri.parse(webURL)
                        downloadPdf(uri)
                    }
                }
            }
        } else
            finish()
    }


    /**
     * Loads the PDF at the given uri into the viewer
     */
    private fun displayFromUri(uri: Uri) {
        // Non-null here because init assigns pdfView before it calls afterViews.
        pdfView!!.fromUri(uri)
            .defaultPage(pageNumber!!)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10) // in dp
            .onPageError(this)
            .load()
    }

    /**
     * Saving the page means a later call to displayFromUri reopens at the page the user last
     * viewed.
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
        pageNumber = page
    }

    override fun loadComplete(nbPages: Int) {
        // no actions required
    }

    override fun onPageError(page: Int, t: Throwable) {
        // no actions required
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only one permission is requested, so the first entry decides. An empty array, as for
            // an interrupted request, is treated as a denial and shows the manual-permission
            // dialog.
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.fabDownload.showAzView()
            } else {
                AppDialogs(this)
                        .showManualPermissionDialog(getString(R.string.permission_app_storage),
                                getString(R.string.permission_app_storage_on))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_print, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // The print action falls through to the superclass result instead of returning true.
            // It does nothing when either context or uri is null.
            R.id.action_print -> if (context != null && uri != null) {
                PrintUtil.instance.doPdfPrintUri(context!!, uri!!)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Every exit through back or the home arrow reports RESULT_OK, whether or not anything was
        // printed or downloaded.
        setResult(Activity.RESULT_OK)
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
        super.onBackPressed()
    }

    private fun downloadPdf(downloadUri: Uri) {
        AzLog.logD(TAG, "downloadUri-path - ${downloadUri.path}")
        // The prefix is kept on every API level. On API 26 and up a timestamp is appended, so a
        // name looks like "pririnia-MM-dd-yyyy_HH-mm-ss_SSS.pdf" with the fields filled in.
        var fileName = "pririnia-"
        // java.time needs API 26. Below that the name stays "pririnia-" with no timestamp. The
        // pattern goes down to milliseconds, so repeated taps give distinct names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dateTimeFormatter = DateTimeFormatter.ofPattern("MM-dd-yyyy_HH-mm-ss_SSS")
            fileName += LocalDateTime.now().format(dateTimeFormatter)
        }
        if (common.isStringEmpty(fileName)) fileName = "" + System.currentTimeMillis()
        fileName += ".pdf"

        // The key built from Constants.USER_ID goes in the "authkey" header, and the same user id
        // is sent as both "userid" and "sessuserid".
        val tokenString = AppMethods.createAuthKey(Constants.USER_ID)

        val request = DownloadManager.Request(downloadUri)
        request.addRequestHeader("authkey", tokenString)
        request.addRequestHeader("userid", "" + Constants.USER_ID)
        request.addRequestHeader("sessuserid", "" + Constants.USER_ID)
        request.setDescription("Download pdf file")
        request.setTitle(fileName)
        request.setVisibleInDownloadsUi(true)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // Saves the file under the public Downloads folder with the generated name. The system
        // service does the transfer in the background and posts a notification when it finishes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val systemService = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        systemService.enqueue(request)
    }


}
