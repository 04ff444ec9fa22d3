/*
 * Builds and shows the app's modal dialogs. There is a general alert whose button labels and click
 * handlers are set on the instance before showAlertDialog runs, and three permission prompts that
 * share one layout and send the user to a system settings screen. Companion helpers add a
 * generated-PDF notice and a signature-link prompt. The overlay and alarm prompts cast the
 * constructor context to Activity and store their dialog in the shared companion field
 * permissionDialog. Each permission prompt raises a showing flag, held in NotificationUtils or
 * AppMethods, before it shows, and either of its buttons lowers the flag again.
 */
package com.pririnia.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.pdfcenter.PdfCenterActivity
import com.pririnia.main.pdfcenter.PdfCenterData
import com.pririnia.main.videochat.VideoCallIntentService

import org.json.JSONObject

/**
 * The context is nullable. showAlertDialog falls back to the application context when it is null,
 * while the permission prompts dereference it with !! inside their try blocks.
 */
class AppDialogs constructor(context: Context) {
    private val commonInstance = Common.self
    private var context: Context? = context
    /**
     * Null means the default label is used; these are assigned only together with their listener
     * through the two setters.
     */
    private var positiveBtnTxt: String? = null
    private var negativeBtnTxt: String? = null

    private var onDialogPositiveButtonClickListener: OnDialogPositiveButtonClickListener? = null
    private var onDialogNegativeButtonClickListener: OnDialogNegativeButtonClickListener? = null

    /**
     * Returns the custom label if one was set, otherwise the localized OK string, or an empty
     * string when context is null.
     */
    private fun getPositiveButtonText(): String {
        return if (positiveBtnTxt == null) context?.resources?.getString(R.string.ok) ?: ""
        else positiveBtnTxt!!
    }

    private fun getNegativeButtonText(): String {
        return if (negativeBtnTxt == null) context?.resources?.getString(R.string.cancel) ?: ""
        else negativeBtnTxt!!
    }

    interface OnDialogPositiveButtonClickListener {
        fun onPositiveButtonClick(dialog: DialogInterface, which: Int)
    }

    interface OnDialogNegativeButtonClickListener {
        fun onNegativeButtonClick(dialog: DialogInterface, which: Int)
    }

    /**
     * The label and listener stay on this instance for every later showAlertDialog call; nothing
     * resets them.
     */
    fun setOnDialogPositiveButtonClickListener(
        positiveBtnTxt: String, onDialogPositiveButtonClickListener: OnDialogPositiveButtonClickListener
    ) {
        this.onDialogPositiveButtonClickListener = onDialogPositiveButtonClickListener
        this.positiveBtnTxt = positiveBtnTxt
    }

    fun setOnDialogNegativeButtonClickListener(
        negativeBtnTxt: String, onDialogNegativeButtonClickListener: OnDialogNegativeButtonClickListener
    ) {
        this.onDialogNegativeButtonClickListener = onDialogNegativeButtonClickListener
        this.negativeBtnTxt = negativeBtnTxt
    }

    /**
     * Set listeners before calling, because the builder reads them here. An empty title or message
     * is left off the dialog. Any exception is logged rather than thrown.
     */
    fun showAlertDialog(title: String, message: String, cancelable: Boolean) {
        try {
            val builder = AlertDialog.Builder(context ?: ApplicationClass.getAppContext(), R.style.MyAlertDialogTheme)
            builder.setCancelable(cancelable)

            if (title.isNotEmpty()) {
                builder.setTitle(title)
            }

            if (message.isNotEmpty()) {
                builder.setMessage(message)
            }
            builder.setPositiveButton(getPositiveButtonText())
            { dialog, which ->
                onDialogPositiveButtonClickListener?.onPositiveButtonClick(dialog, which) ?: dialog.dismiss()
            }

            // The negative button is added only when a negative listener exists, so an instance
            // with no setter call shows a single OK button.
            onDialogNegativeButtonClickListener?.let {
                builder.setNegativeButton(getNegativeButtonText())
                { dialog, which -> onDialogNegativeButtonClickListener?.onNegativeButtonClick(dialog, which) }
            }
            builder.create()
            builder.show()
        } catch (e: Exception) {
            commonInstance.showExceptionLog(e)
        }
    }

    fun showOverlayPermissionDialog() {
        // This cast sits outside the try, so a context that is not an Activity throws to the
        // caller. A finishing activity gets no dialog.
        if ((context as Activity).isFinishing) return
        try {
            permissionDialog = Dialog(context!!)
            permissionDialog?.setContentView(R.layout.dialog_overlay_permission)
            val layoutParams = WindowManager.LayoutParams()
            // Copies the current window attributes so that only the size changes: full screen
            // width, with height wrapping the layout.
            layoutParams.copyFrom(permissionDialog!!.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            permissionDialog!!.window!!.attributes = layoutParams
            // A transparent window background lets the layout's own drawn shape show instead of
            // the default dialog frame.
            permissionDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not cancelable, so back or an outside touch cannot close it. Only the two buttons
            // close it, and they keep the showing flag in step.
            permissionDialog?.setCancelable(false)
            val tvLater = permissionDialog?.findViewById<View>(R.id.tvLater) as TextView
            val tvOpenSetting = permissionDialog?.findViewById<View>(R.id.tvOpenSetting) as TextView
            // "Later" lowers the flag, closes the prompt and stops the running
            // VideoCallIntentService instance, if there is one.
            tvLater.setOnClickListener {
                NotificationUtils.self.isPermissionDialogShowing = false
                permissionDialog?.dismiss()
                VideoCallIntentService.self?.stopSelf()
            }
            // Opens the overlay-permission screen for this package. The outcome returns to the
            // activity's onActivityResult under OVERLAY_PERMISSION_REQ_CODE.
            tvOpenSetting.setOnClickListener {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${context?.packageName}")
                )
                (context as Activity).startActivityForResult(intent, Constants.REQUEST_CODE.OVERLAY_PERMISSION_REQ_CODE)
                permissionDialog?.dismiss()
                NotificationUtils.self.isPermissionDialogShowing = false
            };NotificationUtils.self.isPermissionDialogShowing = true
            permissionDialog?.show()
        } catch (e: Exception) {
            commonInstance.showExceptionLog(e)
        }
    }

    fun showAlarmPermissionDialog(reqCode: Int) {
        // Exact-alarm permission and ACTION_REQUEST_SCHEDULE_EXACT_ALARM exist from API 31, so
        // older devices return with no dialog. The overlay layout is reused with its message text
        // replaced.
        if ((context as Activity).isFinishing || Build.VERSION.SDK_INT < 31) return
        try {
            permissionDialog = Dialog(context!!)
            permissionDialog?.setContentView(R.layout.dialog_overlay_permission)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(permissionDialog!!.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            permissionDialog!!.window!!.attributes = layoutParams
            permissionDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            permissionDialog?.setCancelable(false)
            val tvLater = permissionDialog?.findViewById<View>(R.id.tvLater) as TextView
            val tvOpenSetting = permissionDialog?.findViewById<View>(R.id.tvOpenSetting) as TextView
            val txtPermissionMessage = permissionDialog?.findViewById<View>(R.id.txtPermissionMessage) as TextView
            txtPermissionMessage.text = context?.getString(R.string.permission_setting_exact_alarm)

            tvLater.setOnClickListener {
                AppMethods.isAlarmPermissionDialogShowing = false
                permissionDialog?.dismiss()
            }
            // The settings result comes back to the activity under the caller's reqCode, and the
            // flag is lowered at once rather than after the result.
            tvOpenSetting.setOnClickListener {
                val intent = Intent(
                    Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context?.packageName}")
                )
                (context as Activity).startActivityForResult(intent, reqCode)
                AppMethods.isAlarmPermissionDialogShowing = false
                permissionDialog?.dismiss()
            };AppMethods.isAlarmPermissionDialogShowing = true
            permissionDialog?.show()
        } catch (e: Exception) {
            commonInstance.showExceptionLog(e)
        }
    }

    /**
     * Unlike the other prompts, this one uses a local dialog instead of permissionDialog and does
     * not check whether the activity is finishing. dismissListener is invoked by hand after either
     * button, and it defaults to a no-op.
     */
    fun showManualPermissionDialog(
        permissionText: String = "",
        permissionOnText: String = "",
        dismissListener: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener { }
    ) {
        try {
            val dialog = Dialog(context!!)
            dialog.setContentView(R.layout.dialog_overlay_permission)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val tvLater = dialog.findViewById<View>(R.id.tvLater) as TextView
            val tvOpenSetting = dialog.findViewById<View>(R.id.tvOpenSetting) as TextView
            val txtPermissionMessage = dialog.findViewById<View>(R.id.txtPermissionMessage) as TextView
            tvOpenSetting.text = context?.getString(R.string.menu_setting)?.uppercase() ?: "SETTINGS"
            tvLater.text = context?.getString(R.string.action_not_now)?.uppercase() ?: "NOT NOW"

            // With permissionText "Camera", both arguments are formatted into the dynamic message
            // string. An empty permissionText selects the generic settings-page message instead.
            txtPermissionMessage.text =
                if (permissionText.isNotEmpty()) context?.getString(
                    R.string.permission_app_dynamic_message,
                    permissionText,
                    permissionOnText
                ) else context?.getString(R.string.permission_app_setting_page_request)

            tvLater.setOnClickListener {
                NotificationUtils.self.isPermissionDialogShowing = false
                dialog.dismiss()
                dismissListener.onDismiss(dialog)
            }
            tvOpenSetting.setOnClickListener {
                val intent = Intent()
                // The notification settings page opens only when permissionText equals the
                // localized notifications string and the API level is 33 or higher. For example,
                // on API 32 the same text leads to the app details page.
                if (permissionText == context?.getString(R.string.notifications) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                } else {
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", context?.packageName, null)
                }
                // Started without a request code, so the caller learns nothing of the result
                // except through dismissListener.
                context?.startActivity(intent)
                NotificationUtils.self.isPermissionDialogShowing = false
                dialog.dismiss()
                dismissListener.onDismiss(dialog)
            }
            NotificationUtils.self.isPermissionDialogShowing = true
            dialog.show()
        } catch (e: Exception) {
            // This method logs through showErrorLog, while the other instance methods use
            // showExceptionLog.
            commonInstance.showErrorLog(e)
        }
    }

    companion object {
        /**
         * Shared by every instance, this holds the most recent overlay or alarm prompt; a newer
         * prompt overwrites the reference. Only this class can assign it.
         */
        var permissionDialog: Dialog? = null
            private set
        /**
         * The Common instance used by the companion helpers.
         */
        var common: Common = Common.self

        /**
         * Has no try block or finishing check, so window or view lookup failures throw to the
         * caller. "Download" opens PdfCenterActivity with the PDF-center flag and pdfCenterData,
         * then closes the dialog.
         */
        fun showPdfGeneratedDialog(context: Context, message: String, pdfCenterData: PdfCenterData) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_pdf_generated)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val tvMessage = dialog.findViewById<TextView>(R.id.txtMessage)!!
            tvMessage.text = message
            val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
            val tvDownload = dialog.findViewById<TextView>(R.id.tvDownload)!!
            tvCancel.setOnClickListener { dialog.dismiss() }
            tvDownload.setOnClickListener {
                val intent = Intent(context, PdfCenterActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_PDF_CENTER, true)
                intent.putExtra(Constants.INTENT_KEY.KEY_PDF_CENTER_DATA, pdfCenterData)
                context.startActivity(intent)
                dialog.dismiss()
            }
            if (!dialog.isShowing) dialog.show()
        }

        /**
         * Returns false without building a dialog when sign_cff_url is missing or reported empty.
         * Otherwise it reuses the PDF layout with a View button that opens the link in
         * WebDetailActivity, and returns true.
         */
        fun showeCCFSignatureDialog(context: Context, jsonData: JSONObject): Boolean {
            val dialog = Dialog(context)
            // optString yields an empty string for an absent key, so a missing message falls back
            // to the fixed text below.
            var message: String = jsonData.optString("message")
            val genEccfLink: String = jsonData.optString("sign_cff_url")
            if (common.isStringEmpty(message)) {
                message = "Need to sign eCCF"
            }

            if (common.isStringEmpty(genEccfLink)) {
                return false
            }

            dialog.setContentView(R.layout.dialog_pdf_generated)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val tvMessage = dialog.findViewById<TextView>(R.id.txtMessage)!!
            val tvTitle = dialog.findViewById<TextView>(R.id.txtTitle)!!
            tvMessage.text = message
            val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
            val tvDownload = dialog.findViewById<TextView>(R.id.tvDownload)!!
            tvCancel.showHideAzView(false)

            tvCancel.setOnClickListener { dialog.dismiss() }
            // Relabels the layout's download button; the click below opens the signing URL, titled
            // with the same string as the dialog.
            tvDownload.text = context.getString(R.string.lbl_view)
            tvTitle.text = context.getString(R.string.timeout_eccf_sign)
            tvDownload.setOnClickListener {
                val intent = Intent(context, WebDetailActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, genEccfLink)
                intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, context.getString(R.string.timeout_eccf_sign))
                context.startActivity(intent)
                dialog.dismiss()
            }
            // The dialog appears only on a live AppCompatActivity. For any other context nothing
            // is shown, yet the method still returns true.
            if (context is AppCompatActivity && !context.isFinishing && !dialog.isShowing) {
                dialog.show()
            }
            return true
        }
    }
}
