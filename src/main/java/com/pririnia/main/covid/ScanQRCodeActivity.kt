/*
 * Runs a camera QR scanner that resolves each scanned code as a Firebase Dynamic Link and acts on
 * the result. It starts in kiosk mode when the incoming scan type is 1 and in a plain mode for any
 * other value. onCreate sets up the scanner and asks for camera permission, and each decode goes
 * through checkUrlValidation. That method either opens a kiosk result screen, hands the link to
 * the system, or restarts the preview. The mPermissionGranted and checkPermission flags tie the
 * permission result, the settings dialog and onResume together. In kiosk mode, pressing back asks
 * whether to log out, and the logout result comes back through the INetworkCallBack methods.
 */
package com.pririnia.main.covid

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ActivityScanQrCodeBinding
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.DeepLink
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.zxing.BarcodeFormat

/**
 * The screen is its own click and network callback, so the switch-camera button and the logout
 * request report back to this instance.
 */
@Suppress("DEPRECATED_IDENTITY_EQUALS")
class ScanQRCodeActivity : BaseActivity(), View.OnClickListener, INetworkCallBack {
    private val TAG = ScanQRCodeActivity::class.java.simpleName
    /**
     * The ID passed to RetrofitManager and VideoCallProcess with the logout request, so that its
     * callbacks are routed to this screen.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.scanQRCodeActivity
    /**
     * Request code for the camera permission; onRequestPermissionsResult compares against it.
     */
    private val RC_PERMISSION = 10
    /**
     * Set to true only after either button of the permission alert is pressed. onResume then
     * checks the permission again, for example after the user returns from the app settings
     * screen.
     */
    var checkPermission: Boolean = false
    /**
     * 1 means kiosk scanning; any other value, including a missing extra (0), means plain scanning
     * that opens the link.
     */
    private var scanType = 0
    /**
     * Kiosk profile forwarded unchanged to KioskScanResultActivity; it is empty when the extra is
     * absent.
     */
    private var kiosk_profileid = ""
    private lateinit var codeScanner: CodeScanner
    private var mPermissionGranted = false
    /**
     * Tracks which camera onClick selected, so each tap alternates between the two camera values.
     */
    private var backCamera = true
    private var builder: AlertDialog.Builder? = null
    private lateinit var binding: ActivityScanQrCodeBinding


    /**
     * Order matters: binding must be inflated before init uses its views, and init creates
     * codeScanner before setListener's click handler can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityScanQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    private fun process() {
    }

    /**
     * Tapping the scanner view checks the permission again and restarts the preview, which resumes
     * scanning once a single scan has stopped it.
     */
    private fun setListener() {
        binding.scannerView.setOnClickListener(View.OnClickListener {
            try {
                checkCameraPermission()
                if (mPermissionGranted) {
                    codeScanner.startPreview()
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        })
        binding.ivSwitchCamera.setOnClickListener(this)
    }

    private fun init() {
        try {
            // A missing extras bundle falls back to scan type 0 and an empty profile id, which
            // means plain scanning mode.
            scanType = intent?.extras?.getInt(Constants.INTENT_KEY.KEY_SCAN_TYPE) ?: 0
            kiosk_profileid =
                intent?.extras?.getString(Constants.INTENT_KEY.KEY_KIOSK_PROFILEID, "") ?: ""
            // Only kiosk scanning switches the whole app into kiosk mode, which also clears
            // notifications and overlay windows.
            if (scanType == 1) {
                common.setAppActionBar(
                    this,
                    binding.includetoolbar.toolbar,
                    getString(R.string.header_scan_qr_code_kiosk)
                )
                setupKioskMode()
            } else {
                common.setAppActionBar(
                    this,
                    binding.includetoolbar.toolbar,
                    getString(R.string.lbl_scan_qr_code)
                )
            }
            // This runs before codeScanner exists, so a permission granted later is picked up by
            // onRequestPermissionsResult or onResume.
            checkCameraPermission()
            val scannerView = binding.scannerView
            codeScanner = CodeScanner(this, scannerView)
            // Starts on camera -1, which matches backCamera being true; onClick switches to -2.
            codeScanner.camera = -1
            codeScanner.formats = listOf(BarcodeFormat.QR_CODE)
            codeScanner.autoFocusMode = AutoFocusMode.SAFE
            // In single mode the preview stops after one decode, so every branch that does not
            // leave the screen calls startPreview again.
            codeScanner.scanMode = ScanMode.SINGLE
            codeScanner.isAutoFocusEnabled = true
            codeScanner.isFlashEnabled = false
            // Decoding reports off the UI thread, so the result is posted back before it touches
            // views or starts activities; a null text becomes an empty string.
            codeScanner.decodeCallback = DecodeCallback { result ->
                runOnUiThread {
                    AzLog.logD(TAG, "QRCODE DecodeCallback data = " + result.text)
                    checkUrlValidation(result.text ?: "")
                }
            }
            // Camera errors are shown as a toast that adds the exception message to the localized
            // error text.
            codeScanner.errorCallback = ErrorCallback { error ->
                runOnUiThread {
                    AppMethods.toastTablet(
                        this@ScanQRCodeActivity,
                        "${getString(R.string.msg_camera_init_error)} :  ${error.message}"
                    )
                }
            }
            // The preview starts now only if permission was already held; otherwise it waits for
            // the permission result.
            if (mPermissionGranted) {
                codeScanner.startPreview()
            }
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    /**
     * Hides the loader and clears checkPermission on every call, so onResume checks again only
     * after the alert has been acted on once more.
     */
    private fun checkCameraPermission() {
        try {
            showHideLoader(false)
            checkPermission = false

            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                mPermissionGranted = true
            } else {
                mPermissionGranted = false
                // The result arrives asynchronously in onRequestPermissionsResult, so
                // mPermissionGranted stays false until then.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), RC_PERMISSION)
            }
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    /**
     * Each tap sets the other camera and restarts the preview so that the change takes effect;
     * backCamera keeps the choice in step.
     */
    override fun onClick(v: View) {
        if (v.id === R.id.ivSwitchCamera) {
            if (backCamera) {
                codeScanner.camera = -2
                codeScanner.startPreview()
                backCamera = false
            } else {
                codeScanner.camera = -1
                codeScanner.startPreview()
                backCamera = true
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            common.hideKeyboard(this)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A grant starts the preview at once; a denial, an empty result or any other request code
     * shows the alert that leads to the settings screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RC_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] === PackageManager.PERMISSION_GRANTED) {
                mPermissionGranted = true
                codeScanner.startPreview()
            } else {
                val message = getString(R.string.lbl_alert)
                val action = getString(R.string.msg_camera_permission)
                alertMessage(message, action)
            }
        } else {
            val message = getString(R.string.lbl_alert)
            val action = getString(R.string.msg_camera_permission)
            alertMessage(message, action)
        }
    }

    /**
     * Runs after returning from settings or after the app comes back to the foreground, and
     * restarts the preview that onPause released.
     */
    override fun onResume() {
        super.onResume()
        if (checkPermission) checkCameraPermission()
        if (mPermissionGranted) codeScanner.startPreview()
    }

    /**
     * Camera resources are released before the activity pauses so the camera is not held while the
     * activity is not in the foreground.
     */
    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }

    /**
     * Positive opens this app's details page in system settings; both buttons set checkPermission
     * so that the next onResume checks the permission again.
     */
    private fun alertMessage(title: String?, message: String) {
        val dialogs = AppDialogs(this)
        dialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.setting),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    val intent = Intent()
                    intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                    checkPermission = true
                }
            })
        dialogs.setOnDialogNegativeButtonClickListener(
            getString(R.string.later),
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    checkPermission = true
                }
            })
        dialogs.showAlertDialog(title ?: "", message, false)
    }

    /**
     * Resolves the scanned text with FirebaseDynamicLinks. The loader stays visible until the
     * success listener, the failure listener or the catch block hides it.
     */
    private fun checkUrlValidation(resultData: String) {
        try {
            showHideLoader(true)
            val deepLink = Uri.parse(resultData)
            val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(deepLink)
            pendingDynamicLinkData
                .addOnSuccessListener(this) { pendingDynamicLinkData -> // Get deep link from result (may be null if no link is found)
                    showHideLoader(false)
                    // A null result means the text was not a dynamic link, so scanning resumes, or
                    // the permission is requested again if it is missing.
                    if (pendingDynamicLinkData == null) {
                        if (mPermissionGranted) {
                            codeScanner.startPreview()
                        } else checkCameraPermission()
                    } else {
                        val deepLink: Uri? = pendingDynamicLinkData.link
                        val link = deepLink?.toString() ?: ""

                        // In kiosk mode the link must parse as a COVID credential invite. For
                        // example, a link whose inviteEventType is missing is treated as 0; if
                        // that does not equal COVID_CREDENTIAL_DETAIL, scanning resumes instead of
                        // opening the result screen.
                        if (scanType == 1) {
                            val deepLinkObj = DeepLink()
                            deepLinkObj.parse(link, false)
                            if ((deepLinkObj.inviteEventType
                                    ?: 0) === Constants.INVITE_EVENT_TYPE.COVID_CREDENTIAL_DETAIL
                            ) {
                                // The patient name and ID taken from the parsed link, together
                                // with the kiosk profile, are passed as extras; a null user name
                                // is sent as an empty string.
                                val intentDlg =
                                    Intent(this, KioskScanResultActivity::class.java)
                                intentDlg.putExtra(Constants.INTENT_KEY.KEY_SCAN_TYPE, 1)
                                intentDlg.putExtra(
                                    Constants.INTENT_KEY.PATIENT_NAME,
                                    deepLinkObj.userName ?: ""
                                )
                                intentDlg.putExtra(
                                    Constants.INTENT_KEY.PATIENT_ID,
                                    deepLinkObj.userId.toString() + ""
                                )
                                intentDlg.putExtra(
                                    Constants.INTENT_KEY.KEY_KIOSK_PROFILEID,
                                    kiosk_profileid
                                )
                                startActivity(intentDlg)
                            } else if (mPermissionGranted) {
                                codeScanner.startPreview()
                            } else checkCameraPermission()
                        } else {
                            // In plain mode the raw scanned text, not the resolved link, is handed
                            // to whichever app can view that URI.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(resultData)
                                )
                            )
                        }
                    }
                }
                .addOnFailureListener(this) { e ->
                    showHideLoader(false)
                    // A failed lookup recovers the same way as a missing link, leaving the user on
                    // the scanner.
                    if (mPermissionGranted) {
                        codeScanner.startPreview()
                    } else checkCameraPermission()
                }
        } catch (e: Exception) {
            // A synchronous failure, such as a parse or lookup exception, also resumes scanning
            // before hiding the loader.
            if (mPermissionGranted) {
                codeScanner.startPreview()
            } else checkCameraPermission()
            showHideLoader(false)
        }
    }

    private fun showHideLoader(isProgress: Boolean) {
        binding.progressBar.showHideAzView(isProgress)
    }


    /*----------------------------------------------------------------------------------------------
     * Function : setupKioskMode
     * Purpose:   This method is used for setup Kiosk Mode.
     */
    private fun setupKioskMode() {
        // Stores the kiosk flag both on the application object and in preferences under
        // "pref_is_kiosk".
        ApplicationClass.getSelf().setKioskMode(true)
        AppPreference.setDynamicLoginDataPreference(ApplicationClass.getSelf(), "pref_is_kiosk", "1")
        clearAllNotifications()
    }

    /**
     * Cancels all notifications posted by this app, then closes any overlay call, message or
     * appointment window that is showing.
     */
    private fun clearAllNotifications() {
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancelAll()
        AppMethods.getSelf().cancelJob("")
        // The overlay instance is read only after isInit confirms it exists.
        if (OverlayService.isInit()) {
            val overlayService = OverlayService.getSelf()
            if (overlayService.isCallWindowShowing) overlayService.closeCallWindow()
            if (overlayService.isMessageWindowShowing) overlayService.closeMessageWindow()
            if (overlayService.isApptNotificationWindowShowing) overlayService.closeApptNotificationWindow()
        }
    }

    /**
     * In kiosk mode back never closes the screen; only a confirmed logout can end kiosk use from
     * here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (ApplicationClass.getSelf().isKioskMode) {
            builder = AlertDialog.Builder(
                this,
                R.style.MyAlertDialogTheme
            ).setMessage(getString(R.string.msg_exit_kiosk_mode))
            builder!!.setPositiveButton(getString(R.string.yes), dialogClickListener)
            builder!!.setNegativeButton(getString(R.string.no), dialogClickListener)
            builder!!.show()
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
        }
    }

    /**
     * Yes logs out only if common.isOnline(true) passes; otherwise the press does nothing more. No
     * just closes the dialog.
     */
    internal var dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> if (common.isOnline(true)) {
                common.progressDialogShow(
                    this@ScanQRCodeActivity,
                    getString(R.string.msg_wait),
                    false
                )
                // If the app's current screen is a TokBox video call, the video call service is
                // stopped before logout.
                if (ApplicationClass.getSelf().getCurrentClass() is TokBoxVideoCallActivity) {
                    stopService(Intent(this@ScanQRCodeActivity, VideoCallIntentService::class.java))
                }
                callLogout()
            }
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        }
    }

    /**
     * The callback must be registered with RetrofitManager before the logout request is sent, so
     * that onResponse and the error callbacks reach this activity under classUID.
     */
    private fun callLogout() {
        RetrofitManager.getSelf().setNetworkCallback(this, classUID);
        VideoCallProcess.getSelf().callLogout(this, classUID, Constants.REQUEST_QUEUE_TAG.LOGOUT);
    }

    /**
     * Leaving a kiosk session marks the user offline.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (ApplicationClass.getSelf().isKioskMode) {
            ApplicationClass.getSelf().setUserOnline(Constants.LOGIN_STATUS.OFFLINE)
        }
    }


    /**
     * Only a response whose tag equals LOGOUT, ignoring case, is handled: the progress dialog is
     * dismissed, the caller-reject status is cleared, and the response is passed to the logout
     * parser.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.LOGOUT, true)) {
            common.progressDialogDismiss();
            VideoCallProcess.getSelf().setUserStatusOnCallerReject(null);
            JSDDataSyncServiceUtils.getSelf(this)
                .parseJsonLogoutResponse(this, reqTag, response, false, 0);
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        // The tag is matched by containment here, not by equality as in onResponse. The error body
        // is read as JSON, and its "message", if present, is shown as a toast.
        if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT)) {
            try {
                AzLog.logI(TAG, "=onResponseError--reqTag=" + reqTag);
                var message = "";
                val errorBody = error.errorResponse.errorBody()?.string() ?: "";
                val errorRes = errorBody.resErrorToJson();
                if (errorRes.has("message")) {
                    message = errorRes.getString("message");
                    AppMethods.toastTablet(this, message);
                }
            } catch (e: Exception) {
                common.showExceptionLog(e);
            } finally {
                // The progress dialog is dismissed whether or not the error body could be parsed.
                common.progressDialogDismiss();
            }
        }
    }

    /**
     * A logout that throws only dismisses the progress dialog, so the user stays on this screen.
     */
    override fun onException(reqTag: String?, e: Exception) {
        if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT)) {
            common.progressDialogDismiss();
        }
    }

}
