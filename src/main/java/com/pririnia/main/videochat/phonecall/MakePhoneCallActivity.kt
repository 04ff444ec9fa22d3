/*
 * Runs an outbound phone call screen on the NexmoClient SDK, from the permission check to the end
 * of the call. The flow is onCreate, then permissions (for any user type other than patient) or
 * init, then init reading the intent extras. Non-patients go straight to process. Patients send a
 * REQUEST action through the view model and wait until liveGsonVoiceCallData delivers a token,
 * which calls process(true). process builds the client, logs in with the token or fetches one, and
 * clicks the start button once the client is connected. That click leads to startCall and
 * serverCall, and call events lead to hangup, which logs out and finishes. ApplicationClass.self
 * is shared state: its mGsonVoiceCallData feeds the token, and its statusPhoneCall is set to 2
 * while dialing and back to 0 on every exit path shown.
 */
package com.pririnia.main.videochat.phonecall

import android.Manifest
import android.app.PictureInPictureParams
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import androidx.core.app.ActivityCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityMakePhoneCallBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.videochat.GsonVoiceCallData
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.obrenor.client.NexmoCall
import com.obrenor.client.NexmoCallEventListener
import com.obrenor.client.NexmoCallMemberStatus
import com.obrenor.client.NexmoClient
import com.obrenor.client.NexmoLegTransferEvent
import com.obrenor.client.NexmoMediaActionState
import com.obrenor.client.NexmoMember
import com.obrenor.client.NexmoMemberState
import com.obrenor.client.request_listener.NexmoApiError
import com.obrenor.client.request_listener.NexmoConnectionListener
import com.obrenor.client.request_listener.NexmoRequestListener
import java.util.HashMap

/**
 * onBackPressed is overridden to do nothing, so this screen closes only through hangup or
 * onDestroy paths that call finish.
 */
class MakePhoneCallActivity : BaseActivity() {
    val TAG: String = MakePhoneCallActivity::class.java.simpleName
    lateinit var binding: ActivityMakePhoneCallBinding
    /**
     * Only results carrying this request code are handled in onRequestPermissionsResult; results
     * with any other code are ignored.
     */
    private val REQ_AUDIO_CALL_PERMISSIONS = 1008
    lateinit var mMakePhoneCallViewModel: MakePhoneCallViewModel
    var appDialogs: AppDialogs? = null
    private var client: NexmoClient? = null
    private var onGoingCall: NexmoCall? = null
    private var receiverUser: UserModel? = null
    /**
     * apptId and clid stay 0 when their extras are absent, and they are passed unchanged to every
     * view model call.
     */
    private var apptId: Long = 0
    private var clid: Long = 0
    /**
     * Counts token fetches for this activity instance and is reset only in onCreate. process
     * fetches while it is below 3, and startCall's onError retries while it is below 2. For
     * example, the first fetch in process takes it to 1, a first serverCall error takes it to 2,
     * and a second error then reports the failure.
     */
    private var maxCallTry = 0
    /**
     * Snapshot of ApplicationClass.self.mGsonVoiceCallData taken in process; startCall reads
     * fromnumber and dial_vclid from it.
     */
    private var mGsonVoiceCallData: GsonVoiceCallData? = null
    /**
     * Only sent with the patient's REQUEST action in init.
     */
    private var userIdToReq: Long = 0
    /**
     * Assigned only at the end of process, which is why onDestroy checks isInitialized before
     * using it.
     */
    lateinit var callAudioManager: CallAudioManager

    /**
     * True from onCreate until onDestroy; the 15-second delayed callback in setListener uses it to
     * skip work once the screen is gone.
     */
    private var isOpenScreen: Boolean = false
    /**
     * When longer than 3 characters, this number replaces the one built from receiverUser, both in
     * the displayed text and in the number dialed.
     */
    private var callToPhoneNumber: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        maxCallTry = 0
        isOpenScreen = true
        mMakePhoneCallViewModel = MakePhoneCallViewModel(this)
        // Non-patients must grant RECORD_AUDIO and READ_PHONE_STATE before init runs; patients go
        // to init without a prompt.
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            requestPermission()
        } else {
            init()
        }
    }

    private fun init() {
        // binding is assigned only here, so everything that touches views (process, setListener,
        // setUserData, observers) is reached only after this line.
        binding = ActivityMakePhoneCallBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // Clears the shared call data, so the token and fromnumber that process later reads are
        // the ones delivered for this call.
        ApplicationClass.self.mGsonVoiceCallData = null
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_USER_DATA)) {
            receiverUser = intent.getParcelableExtra(Constants.INTENT_KEY.KEY_USER_DATA)
        }
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID)) {
            apptId = intent.getLongExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, 0)
        }
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID)) {
            clid = intent.getLongExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, 0)
        }
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_PHONE_CALL_USERID_TOREQ)) {
            userIdToReq = intent.getLongExtra(Constants.INTENT_KEY.KEY_PHONE_CALL_USERID_TOREQ, 0)
        }
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_PHONE_CALL_NUMBER)) {
            callToPhoneNumber =
                intent.getStringExtra(Constants.INTENT_KEY.KEY_PHONE_CALL_NUMBER) ?: ""
        }
        // The ISD code falls back to 1 when VaxigoProcess.self is null or the lookup finds
        // nothing, and the country code defaults to "US" when the user has none. It stays at the
        // field default of 1 when there is no receiverUser.
        if (receiverUser != null) {
            country_isd_code = VaxigoProcess.self?.getCountryFromCode(
                null,
                receiverUser?.country_code ?: "US"
            )?.isdCode ?: 1
        }
        // Non-patients dial at once. Patients reset statusPhoneCall, show the loader, hide the
        // call layout and send a REQUEST action. Dialing for them starts later from the token
        // observer.
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            process()
        } else {
            ApplicationClass.self.statusPhoneCall = 0
            loadingUi(true)
            showHideAzView(binding.constraintLayout, false)
            mMakePhoneCallViewModel.callManagePhoneCallActions(
                apptId,
                Constants.PHONE_CALL_ACTION.REQUEST.value,
                "",
                "",
                userIdToReq,
                false
            )
        }
        // Listeners, user details and observers are wired after the branch above, so on the
        // patient path the token observer is registered only after the REQUEST action has been
        // sent.
        setListener()
        setUserData()
        setObserverLiveData()
    }

    /**
     * Pressing home while the call screen is open moves it into picture-in-picture instead of
     * leaving it.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        AzLog.logD(TAG, "PiPActivity--User pressed home. Entering PiP.")
        enterPipMode()
    }

    /**
     * Does nothing below API 26. It requests a 9:16 portrait window, and any exception thrown
     * while entering PiP is logged rather than propagated.
     */
    private fun enterPipMode() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val aspectRatio = Rational(9, 16)
                val pipParams = PictureInPictureParams.Builder()
                    .setAspectRatio(aspectRatio)
                    .build()
                AzLog.logD(TAG, "PiPActivity--Attempting to enter PiP mode.")
                enterPictureInPictureMode(pipParams)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * In PiP the controls, profile picture and background layer are hidden, and the layout's
     * minimum width shrinks from ph_220sdp to ph_120sdp. Both are reversed on exit.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        try {
            AzLog.logD(TAG, "PiPActivity-onPictureInPictureModeChanged. $isInPictureInPictureMode")
            if (isInPictureInPictureMode) {
                AzLog.logD(TAG, "PiPActivity--Entered PiP mode. Hiding UI.")
                updateUiForPiP(true)
            } else {
                AzLog.logD(TAG, "PiPActivity-- Exited PiP mode. Showing UI.")
                updateUiForPiP(false)
            }
            binding.constraintLayout.minWidth =
                resources.getDimension((if (isInPictureInPictureMode) R.dimen.ph_120sdp else R.dimen.ph_220sdp)).toInt()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun updateUiForPiP(isInPiP: Boolean) {
        if (isInPiP) {
            binding.ivMinimize.setVisibility(View.GONE)
            binding.ivUserProfilePic.setVisibility(View.GONE)
            binding.ivSpeakerOnOff.setVisibility(View.GONE)
            binding.cbAudioOnOff.setVisibility(View.GONE)
            binding.vBgLayer.setVisibility(View.GONE)
        } else {
            binding.ivMinimize.setVisibility(View.VISIBLE)
            binding.ivUserProfilePic.setVisibility(View.VISIBLE)
            binding.ivSpeakerOnOff.setVisibility(View.VISIBLE)
            binding.cbAudioOnOff.setVisibility(View.VISIBLE)
            binding.vBgLayer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The token observer calls process(true) only when the token is non-null and non-empty. The
     * alert observer always passes type "0", which hides the call layout and ends the call when OK
     * is pressed. The loader observer shows the progress dialog only for the exact value
     * "loading"; any other value, null included, dismisses it.
     */
    private fun setObserverLiveData() {
        try {
            AzLog.logD(TAG, " setObserverLiveData ")
            mMakePhoneCallViewModel.liveGsonVoiceCallData.observe(this, { gson ->
                AzLog.logD(TAG, " observe data for token # " + System.currentTimeMillis() + " ")
                if (gson?.token != null && gson.token!!.length > 0) {
                    process(true)
                }
            })
            mMakePhoneCallViewModel.liveShowAlertMessage.observe(this, { alert_messsage ->
                if (!common.isStringEmpty(alert_messsage)) {
                    showAlert(alert_messsage!!, "0")
                }
            })
            mMakePhoneCallViewModel.liveShowLoader.observe(this, { loader ->
                if (!common.isStringEmpty(loader) && loader == "loading") {
                    common.progressDialogShow(this, getString(R.string.loading_dots))
                } else {
                    common.progressDialogDismiss()
                }
            })
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    private fun setUserData() {

        // The phone text comes from getPhoneNumber first and may be replaced below by
        // callToPhoneNumber.
        binding.tvUserName.text = receiverUser?.name ?: ""

        var str_pn: String = getPhoneNumber()

        binding.tvUserPhone.text = str_pn

        // Strips spaces and parentheses and adds a plus sign. For example, "(44) 20 1234" becomes
        // "44201234" and is shown as "+44201234". The cleaned value is stored back, so startCall
        // reuses it.
        if (!common.isStringEmpty(callToPhoneNumber) && callToPhoneNumber.length > 3) {
            callToPhoneNumber =
                callToPhoneNumber.replace(" ", "").replace("(", "").replace(")", "")
            binding.tvUserPhone.text = "+$callToPhoneNumber"
        }

        var optionsForCenterCrop = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(
            R.drawable.icon_default_userpic, 300
        )
        SelectImageUtility.self?.loadProfilePicFromUrl(
            this,
            receiverUser?.profile_pic ?: "",
            binding.ivUserProfilePic,
            null,
            optionsForCenterCrop,
            R.drawable.icon_default_userpic
        )
    }

    private var country_isd_code: Int = 1

    /**
     * Prefixes the ISD code and then removes spaces and parentheses. For example, ISD 1 with
     * mobile "(555) 123 4567" gives "+1 (555) 123 4567" and then "+15551234567". With no mobile
     * the result is just "+1".
     */
    fun getPhoneNumber(): String {
        var mobile_no = receiverUser?.mobile ?: ""
        try {
            mobile_no = "+$country_isd_code $mobile_no"
            mobile_no = mobile_no.replace(" ", "").replace("(", "").replace(")", "")
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
        return mobile_no
    }

    /**
     * Each call builds a new NexmoClient from the REST and socket hosts in string resources,
     * replacing any earlier one. It marks statusPhoneCall as 2 and reloads mGsonVoiceCallData from
     * ApplicationClass.self.
     */
    private fun process(isAutoCall: Boolean = false) {
        AzLog.logD(TAG, " process -isAutoCall " + isAutoCall + "  # " + System.currentTimeMillis() + " ")
        ApplicationClass.self.statusPhoneCall = 2
        mGsonVoiceCallData = ApplicationClass.self.mGsonVoiceCallData
        loadingUi(true)
        client = NexmoClient.Builder().restEnvironmentHost(getString(R.string.phone_rest_url))
            .environmentHost(getString(R.string.phone_socket_url)).build(this)
        if (client != null) {
            // Connection events are handled on the UI thread through runOnUiThread. On CONNECTED
            // the start button is shown and clicked automatically when this is an auto call or
            // fromnumber is present; otherwise the user must press it.
            client!!.setConnectionListener(object : NexmoConnectionListener {
                override fun onConnectionStatusChange(
                    connectionStatus: NexmoConnectionListener.ConnectionStatus?,
                    connectionStatusReason: NexmoConnectionListener.ConnectionStatusReason?
                ) {
                    AzLog.logD(TAG, "connectionStatus " + connectionStatus)
                    AzLog.logD(TAG, "reason " + connectionStatusReason)
                    if (connectionStatus == NexmoConnectionListener.ConnectionStatus.CONNECTED) {
                        runOnUiThread(Runnable
                        {
                            showHideAzView(binding.startCallButton, true)
                            AzLog.logD(TAG, "CONNECTED -1")
                            if (isAutoCall) {
                                binding.startCallButton.performClick()
                            } else if (!common.isStringEmpty(mGsonVoiceCallData?.fromnumber)) {
                                binding.startCallButton.performClick()
                            }

                        })
                    }
                }
            })
        }
        // Covers a client that is already connected when built, which may not raise a CONNECTED
        // change, so the call starts immediately.
        if (client != null && client!!.isConnected()) {
            showHideAzView(binding.startCallButton, true)
            AzLog.logD(TAG, "CONNECTED -2")
            binding.startCallButton.performClick()
        }
        var token = mGsonVoiceCallData?.token ?: ""
        var fromnumber = mGsonVoiceCallData?.fromnumber ?: ""
        // dial_vclid is refreshed here and later sent with the "started", "completed" and
        // "token_error" log actions.
        dial_vclid = mGsonVoiceCallData?.dial_vclid ?: ""
        // With both token and fromnumber the client logs in. Otherwise a token is fetched, at most
        // while maxCallTry is below 3 and the device is online. The number sent is the dialing
        // number without "+" or spaces, for example "+15551234567" becomes 15551234567, parsed
        // with a default of 0L.
        if (!common.isStringEmpty(token) && !common.isStringEmpty(fromnumber)) {
            client?.login(token)
            if (client != null && client!!.isConnected()) {
                showHideAzView(binding.startCallButton, true)
                showHideAzView(binding.edtPhone, true)
            }
        } else {
            if (maxCallTry < 3 && common.isOnline(true)) {
                maxCallTry++
                var str_pn: String = getPhoneNumber()
                str_pn = str_pn.replace("+", "").replace(" ", "")
                mMakePhoneCallViewModel.callGetVoiceCallJWTToken(
                    apptId,
                    clid,
                    common.getNumber(str_pn, 0L),
                    receiverUser?.user_id ?: 0L
                )

            }
        }
        // On an auto call from the token observer, login is attempted even when fromnumber is
        // empty.
        if (isAutoCall) {
            client?.login(token)
            if (client != null && client!!.isConnected()) {
                showHideAzView(binding.startCallButton, true)
                showHideAzView(binding.edtPhone, true)
            }
        }
        // Recreated each time process runs; the speaker toggle and RINGING handling use this
        // instance.
        callAudioManager = CallAudioManager(this)
    }

    private fun setListener() {
        try {
            binding.startCallButton.setOnClickListener(View.OnClickListener { startCall() })
            binding.endCallButton.setOnClickListener(View.OnClickListener { hangup() })
            binding.cbAudioOnOff.isSelected = false
            binding.ivSpeakerOnOff.isSelected = false
            // Mute toggles only while a call object exists; without one the selection is forced
            // back to false, so the button never shows a mute that was not applied.
            binding.cbAudioOnOff.setOnClickListener(View.OnClickListener {
                binding.cbAudioOnOff.isSelected = !binding.cbAudioOnOff.isSelected
                if (onGoingCall != null) {
                    onGoingCall!!.mute(binding.cbAudioOnOff.isSelected)
                } else {
                    binding.cbAudioOnOff.isSelected = false
                }
            })
            binding.ivMinimize.setOnClickListener { enterPipMode() }
            // The selected state and the speaker route are toggled separately and are not read
            // back from each other.
            binding.ivSpeakerOnOff.setOnClickListener {
                binding.ivSpeakerOnOff.isSelected = !binding.ivSpeakerOnOff.isSelected
                callAudioManager.toggleSpeakerphone()
            }
            // After 15 seconds, if the profile picture is visible (that is, not in PiP) and the
            // screen is still open, the loader is replaced by the end button. This lets the user
            // leave an attempt that produced no call event.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    try {
                        if (binding.ivUserProfilePic.getVisibility() == View.VISIBLE) {
                            if (!isOpenScreen) {
                                return@postDelayed
                            }
                            loadingUi(false)
                        }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                },
                15000
            )
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * init runs immediately only when both permissions are already granted; otherwise the result
     * arrives in onRequestPermissionsResult.
     */
    private fun requestPermission() {
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {
            init()
        } else {
            val permission = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE
            )
            ActivityCompat.requestPermissions(this, permission, REQ_AUDIO_CALL_PERMISSIONS)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults follow the order of the requested array: index 0 is RECORD_AUDIO and index
        // 1 is READ_PHONE_STATE. An empty result does nothing. A denial opens a dialog whose
        // callback calls hangup, and with no call that finishes the activity.
        if (requestCode == REQ_AUDIO_CALL_PERMISSIONS && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                init()
            } else {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AppDialogs(this).showManualPermissionDialog(
                        getString(R.string.permission_app_microphone),
                        getString(R.string.permission_app_microphone_on)
                    ) { hangup() }
                } else {
                    AppDialogs(this).showManualPermissionDialog(
                        getString(R.string.permission_app_telephone),
                        getString(R.string.permission_app_telephone_on)
                    ) { hangup() }
                }
            }
        }
    }

    /**
     * Hides the start button while a call is active and shows it again once the call ends.
     */
    fun callStartEndUI(callStart: Boolean) {
        if (callStart) {
            showHideAzView(binding.startCallButton, false)
        } else {
            showHideAzView(binding.startCallButton, true)
        }
    }

    /**
     * Starts as "0" but is overwritten with an empty string whenever the call data has no
     * dial_vclid.
     */
    var dial_vclid: String = "0"
    /**
     * Sends fromnumber as custom data and asks the SDK to place a server call to the dialing
     * number, using callToPhoneNumber when it is longer than 3 characters.
     */
    fun startCall() {
        AzLog.logD(TAG, "startCall")
        var fromnumber = mGsonVoiceCallData?.fromnumber ?: ""
        dial_vclid = mGsonVoiceCallData?.dial_vclid ?: ""
        val customCallData: HashMap<String?, Any?> = HashMap<String?, Any?>()
        customCallData["fromnumber"] = fromnumber
        // Captured by the event listener, so it keeps counting across every event of this call. A
        // BUSY status while it is 0 is ignored, and a REJECTED status always increments it. For
        // example, REJECTED then BUSY gives 1 and then 2, and each shows the busy message.
        var isTwise: Int = 0

        var str_pn: String = getPhoneNumber()
        if (!common.isStringEmpty(callToPhoneNumber) && callToPhoneNumber.length > 3) {
            callToPhoneNumber =
                callToPhoneNumber.replace(" ", "").replace("(", "").replace(")", "")
            str_pn = "+$callToPhoneNumber"
        }

        binding.tvCallStatus.text = getString(R.string.msg_please_wait_connecting_to_call)
        if (client != null) {
            client!!.serverCall(str_pn, customCallData, object : NexmoRequestListener<NexmoCall> {
                // The SDK callback may not run on the main thread, so UI changes are posted with
                // runOnUiThread before the call is stored in onGoingCall.
                override fun onSuccess(call: NexmoCall?) {
                    AzLog.logD(TAG, "onSuccess- call")
                    runOnUiThread(Runnable {
                        callStartEndUI(true)
                        loadingUi(false)
                    })
                    onGoingCall = call
                    if (onGoingCall != null) {
                        onGoingCall!!.addCallEventListener(
                            object : NexmoCallEventListener {
                                override fun onMemberStatusUpdated(
                                    callStatus: NexmoCallMemberStatus,
                                    callMember: NexmoMember
                                ) {
                                    AzLog.logD(TAG, "onMemberStatusUpdated- callMember ")
                                    // Ringing is when the controls appear, call audio starts and
                                    // the "started" action is logged with dial_vclid.
                                    if (callStatus == NexmoCallMemberStatus.RINGING) {
                                        showHideAzView(binding.cbAudioOnOff, true)
                                        showHideAzView(binding.ivMinimize, true)
                                        showHideAzView(binding.ivSpeakerOnOff, true)
                                        callAudioManager.startCallAudio()
                                        binding.tvCallStatus.text = ""

                                        mMakePhoneCallViewModel.callManagePhoneCallActions(
                                            apptId,
                                            Constants.PHONE_CALL_ACTION.LOG.value,
                                            "started",
                                            dial_vclid,
                                            0,
                                            false
                                        )
                                    }
                                    if ((isTwise > 0 && callStatus == NexmoCallMemberStatus.BUSY) ||
                                        callStatus == NexmoCallMemberStatus.REJECTED
                                    ) {
                                        isTwise++
                                        binding.tvCallStatus.text = getString(R.string.msg_busy_call)
                                    }
                                    // A rejection replaces the busy text set just above and ends
                                    // the call.
                                    if (callStatus == NexmoCallMemberStatus.REJECTED) {
                                        binding.tvCallStatus.text =
                                            getString(R.string.msg_call_reject_call)
                                        hangup()
                                    }
                                    // The "completed" action is logged and hangup runs only if the
                                    // member has left. In either case the start button is restored
                                    // on the UI thread.
                                    if (callStatus == NexmoCallMemberStatus.COMPLETED || callStatus == NexmoCallMemberStatus.CANCELLED) {
                                        if (callMember.currentState == NexmoMemberState.LEFT) {
                                            binding.tvCallStatus.text = getString(R.string.msg_end_call)

                                            mMakePhoneCallViewModel.callManagePhoneCallActions(
                                                apptId,
                                                Constants.PHONE_CALL_ACTION.LOG.value,
                                                "completed",
                                                dial_vclid,
                                                0,
                                                false
                                            )
                                            hangup()
                                        }
                                        runOnUiThread(Runnable { callStartEndUI(false) })
                                    }
                                }

                                override fun onMuteChanged(
                                    nexmoMediaActionState: NexmoMediaActionState,
                                    callMember: NexmoMember
                                ) {
                                    AzLog.logD(TAG, "onMuteChanged- callMember")
                                }

                                override fun onEarmuffChanged(
                                    nexmoMediaActionState: NexmoMediaActionState,
                                    callMember: NexmoMember
                                ) {
                                    AzLog.logD(TAG, "onEarmuffChanged- callMember")
                                }

                                override fun onDTMF(dtmf: String, callMember: NexmoMember) {
                                    AzLog.logD(TAG, "onDTMF- callMember")
                                }

                                override fun onLegTransfer(
                                    event: NexmoLegTransferEvent,
                                    callMember: NexmoMember
                                ) {
                                    AzLog.logD(TAG, "onLegTransfer")
                                }
                            })
                    }
                }

                // Logs a "token_error" action and retries the token fetch while maxCallTry is
                // below 2 and the device is online. A new token then comes back through the
                // observer to process(true) and, once connected, to startCall again. When retries
                // are used up, the error is reported as a "phone_call_error" event and shown to
                // the user.
                override fun onError(apiError: NexmoApiError) {
                    AzLog.logD(TAG, "onError " + apiError.message)
                    runOnUiThread(Runnable {

                        mMakePhoneCallViewModel.callManagePhoneCallActions(
                            apptId,
                            Constants.PHONE_CALL_ACTION.LOG.value,
                            "token_error",
                            dial_vclid,
                            0,
                            false
                        )
                        if (maxCallTry < 2) {
                            //call again
                            if (common.isOnline(true)) {
                                maxCallTry++
                                var str_pn: String = getPhoneNumber()
                                str_pn = str_pn.replace("+", "").replace(" ", "")
                                mMakePhoneCallViewModel.callGetVoiceCallJWTToken(
                                    apptId,
                                    clid,
                                    common.getNumber(str_pn, 0L),
                                    receiverUser?.user_id ?: 0L
                                )
                            }
                        } else {
                            var m: StringBuilder = StringBuilder()
                            m.append("serverCall")
                            m.append(" : ")
                            m.append(apiError?.message ?: "")
                            common.setCrashlyticsCustomEvent(
                                "phone_call_error",
                                Constants.USER_TYPE?.name,
                                m.toString()
                            )
                            loadingUi(false)
                            binding.tvCallStatus.text = getString(R.string.msg_call_error_call)
                        }
                    })
                }
            })
        }
    }

    /**
     * With a call, the SDK hangup is requested. Both outcomes mute, reset statusPhoneCall and
     * finish, but only success clears onGoingCall. The client logs out right after the request
     * without waiting for its callback.
     */
    fun hangup() {
        if (onGoingCall != null) {
            onGoingCall!!.hangup(object : NexmoRequestListener<NexmoCall> {
                override fun onSuccess(call: NexmoCall?) {
                    onGoingCall?.mute(true)
                    onGoingCall = null
                    ApplicationClass.self.statusPhoneCall = 0
                    AzLog.logD(TAG, "hangup-onSuccess")
                    finish()
                }

                override fun onError(apiError: NexmoApiError) {
                    AzLog.logD(TAG, "hangup-onError " + apiError.message)

                    onGoingCall?.mute(true)
                    ApplicationClass.self.statusPhoneCall = 0
                    var m: StringBuilder = StringBuilder()
                    m.append("hangup")
                    m.append(" : ")
                    m.append(apiError.message ?: "")
                    common.setCrashlyticsCustomEvent(
                        "phone_call_error",
                        Constants.USER_TYPE?.name,
                        m.toString()
                    )
                    finish()

                }

            })
        }
        if (client != null) {
            client!!.logout()
        }
        // This branch finishes when there was no call at this point; with a call, finish comes
        // from the hangup callbacks above.
        if (onGoingCall == null) {
            AzLog.logD(TAG, "hangup-onGoingCall-null")
            ApplicationClass.self.statusPhoneCall = 0
            finish()
        }
    }

    /**
     * The loader and the end button are never visible together: while loading the call cannot be
     * ended from this button.
     */
    fun loadingUi(isLoad: Boolean = false) {
        showHideAzView(binding.endCallButton, !isLoad)
        showHideAzView(binding.pbLoader, isLoad)
    }

    /**
     * Type "0" hides the call layout, and pressing OK clicks the end button, which runs hangup and
     * finishes the screen. Nothing is shown once the activity is finishing.
     */
    private fun showAlert(message: String, type: String) {
        if (!isFinishing) {
            //hide all ui
            if (type == "0") {
                showHideAzView(binding.constraintLayout, false)
            }
            appDialogs = AppDialogs(this)
            appDialogs!!.setOnDialogPositiveButtonClickListener(
                getString(R.string.ok),
                object : AppDialogs.OnDialogPositiveButtonClickListener {
                    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                        dialog!!.dismiss()
                        if (type == "0") {
                            binding.endCallButton.performClick()
                        }
                    }
                })
            appDialogs!!.showAlertDialog("", message, false)
        }
    }

    override fun onBackPressed() {
        AzLog.logI(TAG, "disable back button")
    }

    /**
     * Resets statusPhoneCall and isOpenScreen and calls hangup, so a call still running is ended
     * when the screen is destroyed. Call audio is stopped only if process created the audio
     * manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApplicationClass.self.statusPhoneCall = 0
        AzLog.logI(TAG, "---onDestroy---")
        if (onGoingCall != null) {
            onGoingCall!!.mute(true)
        }
        hangup()
        onGoingCall = null
        isOpenScreen = false
        if (this::callAudioManager.isInitialized) {
            callAudioManager.stopCallAudio()
        }
        setPhoneCallRunning(false)
    }
}
