/*
 * Shows a dialog over a running call that asks whether to replace it with a new call, and keeps
 * that new call's details from the long constructor. The constructor inflates the layout, stores
 * the details, then finds the views, wires the clicks and sets the title. Cancel either starts the
 * call activity with a reject action or sends a busy status. OK ends the call in the current call
 * activity, then startNewCall polls with a timer until that activity is no longer current and
 * launches a new one with the stored details.
 */
package com.pririnia.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import java.util.Timer
import java.util.TimerTask

class AppCustomDialog : Dialog, View.OnClickListener {

    var txtTitle: TextView? = null
    var linearCancel: LinearLayout? = null
    var linearOk: LinearLayout? = null

    /**
     * Held as Any and cast back to Context at each use; only the long constructor sets this and
     * the call fields, so the themed constructor leaves them null and wires no views.
     */
    var context: Any? = null
    var userId: Long? = null
    var callLogId: Long? = null
    var pririniaName: String? = null
    var roomName: String? = null
    var callType: Int? = null
    var isIncoming: Boolean? = null
    var callingType: Constants.CALLING_TYPE? = null
    var receiverAction: Int? = null
    var fullName: String? = null
    /**
     * Counts startNewCall attempts for this dialog and is never reset, so the retry limit spans
     * every OK press on the same instance.
     */
    var count = 0

    constructor(context: Context?,
                cancelable: Boolean?,
                userId: Long?,
                pririniaName: String?,
                callLogId: Long?,
                roomName: String?,
                fullName: String?,
                callType: Int?,
                isIncoming: Boolean?,
                callingType: Constants.CALLING_TYPE?,
                receiverAction: Int?)
            : super(context!!) {
        // Window features must be requested before content is set, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_running_call)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A null flag counts as false, so back presses and outside touches do not close the
        // dialog.
        setCancelable(cancelable ?: false)
        this.context = context
        this.userId = userId
        this.pririniaName = pririniaName
        this.roomName = roomName
        this.callLogId = callLogId
        this.fullName = fullName
        this.callType = callType
        this.isIncoming = isIncoming
        this.callingType = callingType
        this.receiverAction = receiverAction
        // init has to run first, because setListener and process both use the views it looks up.
        init()
        setListener()
        process()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    private fun init() {
        // The casts throw if the layout lacks any of these ids, because findViewById then returns
        // null.
        linearCancel = findViewById<View>(R.id.linearCancel) as LinearLayout
        linearOk = findViewById<View>(R.id.linearOk) as LinearLayout
        txtTitle = findViewById<View>(R.id.txtTitle) as TextView
    }

    private fun process() {
        var txtHeader: CharSequence = (context as Context).getString(R.string.header_running_dialog)
        txtHeader = SpannableString(txtHeader)
        txtTitle?.text = txtHeader
    }

    private fun setListener() {
        linearCancel?.setOnClickListener(this)
        linearOk?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.linearCancel -> {
                if(ApplicationClass.self.currentClass == null) {
                    val intent = Intent(context as Context, TokBoxVideoCallActivity::class.java)
                    intent.action = VideoCallIntentService.ACTION_REJECT
                    intent.putExtra(Constants.INTENT_KEY.USER_ID, userId)
                    intent.putExtra(VideoCallIntentService.ACTION_ACCEPT, VideoCallIntentService.ACTION_REJECT)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ROOM_NAME, roomName)
                    (context as Context).startActivity(intent)
                }else{

                    // When some screen is current, the other side is told this user is busy
                    // instead; roomName!! throws if no room name was passed.
                    CallingUtils.callNotificationAcceptOrReject(
                            context as Context,
                            Constants.CALL_STATUS.BUSY,
                            userId.toString(),
                            roomName!!
                    )

                }
                dismiss()
            }
            R.id.linearOk -> {
                // Dismissed first, so OK just closes the dialog when the current screen is not the
                // call activity.
                dismiss()
                if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                    val vcActivity: TokBoxVideoCallActivity = ApplicationClass.self.currentClass as TokBoxVideoCallActivity
                    val bundle = Bundle()
                    // Each !! throws on a missing detail before endCallWhileReplace runs, leaving
                    // the existing call up.
                    bundle.putLong(Constants.INTENT_KEY.USER_ID, userId!!)
                    bundle.putString(Constants.INTENT_KEY.KEY_ROOM_NAME, roomName)
                    bundle.putLong(Constants.INTENT_KEY.KEY_CALL_LOG_ID, callLogId!!)
                    bundle.putString(Constants.INTENT_KEY.KEY_USER_NAME, fullName)
                    bundle.putInt(Constants.INTENT_KEY.CALL_TYPE, callType!!)
                    bundle.putBoolean(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, isIncoming!!)
                    // The enum goes in as its ordinal, so the reader must map it back with the
                    // same constant order, for example the first constant as 0.
                    bundle.putInt(Constants.INTENT_KEY.CALLING_TYPE, callingType?.ordinal!!)
                    bundle.putInt(Constants.INTENT_KEY.RECEIVER_ACTION, receiverAction!!)
                    // Ending the current call is what should let the call activity stop being
                    // current, which startNewCall waits for.
                    vcActivity.endCallWhileReplace()
                    startNewCall(bundle)
                    dismiss()
                }
            }
        }
    }

    /**
     * Trace: the first call sets count to 1 and checks after 1.5 s; while the call activity is
     * still current it retries with 2, 3 and 4, and at 4 the check fails, so after four checks
     * (about 6 s) it stops without launching.
     */
    fun startNewCall(bundle: Bundle) {
        count++
        // Wait until the current call screen is gone before opening the new call, retrying while it is still shown
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Each attempt makes its own Timer, and cancelling it inside the task ends that
                // timer's thread.
                timer.cancel()
                if(ApplicationClass.self.currentClass is TokBoxVideoCallActivity){
                    if(count <= 3){
                        startNewCall(bundle)
                    }
                }else{
                    val vcActivity = Intent(ApplicationClass.self, TokBoxVideoCallActivity::class.java)
                    // The new task flag is needed because the application context, not an
                    // activity, starts this activity.
                    vcActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    vcActivity.putExtras(bundle)
                    ApplicationClass.self.startActivity(vcActivity)
                }
            }

        }, 1500)
    }

    private fun log(method: String, msg: String) {
        Common.self.logi("AppCustomdDialog: $method", msg)
    }
}
