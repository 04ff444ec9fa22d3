package com.pririnia.main.videochat.tokbox

import android.content.Context
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.main.videochat.VideoSDKCommonClass
import com.pririnia.main.videochat.observation.CallStateObservationModel
import com.pririnia.main.videochat.observation.RecallObservationData
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.google.android.material.snackbar.Snackbar
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.SubscriberKit
import java.util.HashMap
import pub.devrel.easypermissions.EasyPermissions

// Excerpt: this file shows one part of the TokboxVideoFragment class. It covers overlay enabling,
// snackbar handling, call acceptance and connection state changes. The members below are declared
// in other parts and are used here:
//   private fun requestPermissions()
//   fun setCallStatus(status: Constants.CALL_STATUS)
//   private fun audioOnOff()
//   private fun videoOnOff()
//   private fun disconnectVidyoConnector()
class TokboxVideoFragment : BaseFragment(), TokenRequestListener,
        CallingRequestListener, View.OnClickListener,
        CallActionListener, OnSlideUpLayoutListener, EasyPermissions.PermissionCallbacks,
        PublisherKit.PublisherListener, Session.SessionListener, Session.ConnectionListener,
        Session.SignalListener, CallDataListener, Session.StreamPropertiesListener,
        SubscriberKit.SubscriberListener {

    private val TAG = TokboxVideoFragment::class.simpleName
    private var isApiCall: Boolean = false

    private var roomName: String? = null
    private var currentCallLogId: Long = 0
    private var sourceId: Long = 0
    private var sourceType: CallingLogClass.SOURCE_TYPE? = null
    private var userId: Long? = null
    private var callingType: Constants.CALLING_TYPE? = null
    private var destUserId: String? = null
    private var snackBarIndefinite: Snackbar? = null
    private var pririniaName: String? = null
    private var callingUtils: CallingUtils? = null
    private var parentActivity: TokBoxVideoCallActivity? = null


    /**
     * message must be non-null. The !! throws otherwise.
     */
    fun showMessage(message: String?, duration: Int, bgColor: Int, textColor: Int): Snackbar? {
        return AppMethods.displaySnackBar(binding.cdlContainer, message!!, duration, bgColor, textColor)
    }

    /**
     * Disabled controls are drawn at alpha 0.6. An audio-only call always keeps the video toggle
     * disabled, whatever isEnable is.
     */
    private fun setOverlayViewsEnabled(isEnable: Boolean, isResumeCall: Boolean) {
        val alphaValue = if (isEnable) 1.0f else 0.6f
        // When resuming with an existing connector, the audio and video states are reapplied
        // before the toggles are re-enabled.
        if (ApplicationClass.self.getmVidyoConnector() != null && isResumeCall) {
            audioOnOff()
            videoOnOff()
            binding.layoutCallingAction.cbAudioOnOff.isEnabled = isEnable
            binding.layoutCallingAction.cbAudioOnOff.alpha = alphaValue
            if (callType == Constants.CALL_TYPE.AUDIO) {
                binding.layoutCallingAction.cbVideoOnOff.isEnabled = false
                binding.layoutCallingAction.cbVideoOnOff.alpha = 0.6f
            } else {
                binding.layoutCallingAction.cbVideoOnOff.isEnabled = isEnable
                binding.layoutCallingAction.cbVideoOnOff.alpha = alphaValue
            }
        } else {
            binding.layoutCallingAction.cbAudioOnOff.isEnabled = isEnable
            binding.layoutCallingAction.cbAudioOnOff.alpha = alphaValue
            if (callType == Constants.CALL_TYPE.AUDIO) {
                binding.layoutCallingAction.cbVideoOnOff.isEnabled = false
                binding.layoutCallingAction.cbVideoOnOff.alpha = 0.6f
            } else {
                binding.layoutCallingAction.cbVideoOnOff.isEnabled = isEnable
                binding.layoutCallingAction.cbVideoOnOff.alpha = alphaValue
            }
        }

        binding.layoutCallingAction.ivAddPerson.isEnabled = isEnable
        binding.layoutCallingAction.ivAddPerson.alpha = alphaValue

        binding.layoutCallingAction.ivConversation.isEnabled = isEnable
        binding.layoutCallingAction.ivConversation.alpha = alphaValue
    }

    /**
     * Nulling the reference makes a repeated call a no-op.
     */
    private fun dismissSnackbarIndefinite() {
        if (snackBarIndefinite != null) {
            snackBarIndefinite?.dismiss()
            snackBarIndefinite = null
        }
    }

    private var isDisconnectForNewCall: Boolean = false
    /**
     * Returns false and leaves the new-call flag untouched when there is no session to disconnect.
     */
    fun disconnectFromRoom(isDisconnectForNewCall: Boolean): Boolean {
        if (mSession != null) {
            this.isDisconnectForNewCall = isDisconnectForNewCall
            disconnectVidyoConnector()
            return true
        }

        return false
    }

    private var isIncomingCall: Boolean = false
    private var callStateObservationModel: CallStateObservationModel? = null
    private var mRecallObservationData: RecallObservationData? = null

    private fun addMyAddedPeerUser(userId: Long?) {
        callingUtils?.addRequestedUserToRoom(userId)
    }

    fun removeRecentlyAddedPeerUser(userId: Long?) {
        // A null userId is checked as 0 but passed through as null for removal.
        if (callingUtils != null && callingUtils !!.hasRequestedUserToRoom(userId ?: 0)) {
            callingUtils?.removeUserFromRequestToAdd(userId)
        }
    }



    fun performCallAction() {
        if (isIncomingCall) {

            // A null bundle or a missing accept-notification key gives a null string, and
            // null.equals("") is false, so that case also takes the first branch and accepts at
            // once.
            currentCallLogId = arguments?.getLong(Constants.INTENT_KEY.KEY_CALL_LOG_ID) ?: 0

            // if user has manually click the button then set call status directly
            if (!arguments?.getString(Constants.INTENT_KEY.ARG_ACCEPT_NOTIFICATION).equals("") || callingType == Constants.CALLING_TYPE.WAITING) {
                setCallStatus(Constants.CALL_STATUS.ACCEPT)
                // if now no disconnection call progress then only join call if it is new call request
            } else if (! isDisconnectForNewCall) {
                if (isApiCall || mSession == null) {
                    setCallStatus(Constants.CALL_STATUS.ACCEPT)
                }

                isDisconnectForNewCall = false
            }
        } else {
            // Recall path: when the recall data's observation has postObservation == 0, the room,
            // call log id and token come from the recall data instead of a token request.
            if (mRecallObservationData?.callStateObservationModel != null && mRecallObservationData?.callStateObservationModel?.postObservation == 0) {
                isApiCall = false
                try {
                    currentCallLogId = mRecallObservationData?.clid ?: 0
                    roomName = mRecallObservationData?.room_id ?: ""
                    val callLogThreadId = mRecallObservationData?.thread_id ?: 0L
                    val vidyoToken = mRecallObservationData?.vidyo_token ?: ""
                    OpenTokConfig.sessionId = roomName?: ""
                    // An empty recall token leaves the earlier OpenTokConfig.token and the stored
                    // preference unchanged, while sessionId above is always overwritten, even with
                    // "".
                    if (! common.isStringEmpty(vidyoToken)) {
                        OpenTokConfig.token = vidyoToken
                        AppPreference.setVidyoToken(ApplicationClass.self as Context, vidyoToken)
                    }

                    // OpenTokConfig is already updated here; only the activity, the call log and
                    // the call status are skipped when there is no parent activity.
                    if (parentActivity == null) {
                        return
                    }

                    parentActivity?.roomName = roomName
                    parentActivity?.callLogId = currentCallLogId
                    // If callingType is null, !! throws. The catch below logs it, and ACCEPT is
                    // never set.
                    callingUtils?.setCallLogInitialInfo(currentCallLogId, sourceId, sourceType ?: CallingLogClass.SOURCE_TYPE.THREAD
                            , common.getCurrentTimestamp(), callingType !!, callType
                            , CallingLogClass.CALL_STATUS.CALLER_ACTIVE_CALL, false, userId.toString()
                            , roomName, 0, callLogThreadId)

                    // roomName cannot be null here because it was assigned with a "" fallback
                    // above.
                    callingUtils?.setCallInfoSession(currentCallLogId, roomName !!, mSession)
                    addMyAddedPeerUser(userId)
                    setCallStatus(Constants.CALL_STATUS.ACCEPT)
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }

            } else {
                // With isApiCall false and no pending recall, an outgoing call does nothing here.
                if (isApiCall) {
                    callingUtils?.callStartCallingRequest(
                            pririniaName,
                            callType.ordinal,
                            true,
                            this,
                            callingType,
                            0,
                            destUserId,
                            0
                    )
                }
            }
        }
    }

    override fun onTokenRequestCompleted(isSuccess: Boolean, token: String) {
        // Results that arrive after the fragment has detached are dropped.
        if (activity != null) {
            if (isSuccess) {
                // Cleared so the incoming branch of performCallAction sees no session and accepts.
                mSession = null
                OpenTokConfig.token = token
                AppPreference.setVidyoToken(requireActivity(), token)
                // Must be false before performCallAction, or the outgoing branch would start
                // another calling request from inside this callback.
                isApiCall = false
                performCallAction()
            } else {
                disconnectVidyoConnector()
                parentActivity?.finishCall()
            }
        }
    }

    private fun toggleConnect(isConnected: Boolean) {
        if (activity != null) {
            if (isConnected) {
                // a room name with a space or '@' is not a valid resource
                if ((roomName != null && roomName !!.contains(" ")) || (roomName != null && roomName !!.contains("@"))) {
                    // Returns before Connecting, so no permission request and no connecting
                    // snackbar for an invalid room name.
                    changeState(VideoSDKCommonClass.VidyoConnectorState.FailureInvalidResource)
                    return
                }
                changeState(VideoSDKCommonClass.VidyoConnectorState.Connecting)
                // The connecting message is shown before permissions are requested.
                requestPermissions()
            } else {
                // The Disconnecting snackbar is shown before teardown and finishCall.
                changeState(VideoSDKCommonClass.VidyoConnectorState.Disconnecting)
                disconnectVidyoConnector()
                parentActivity?.finishCall()
            }
        }
    }

    /**
     * Lookups for states with no entry return null.
     */
    private val mStateDescription = HashMap<VideoSDKCommonClass.VidyoConnectorState, String>()
    private var mVideoConnectorState = VideoSDKCommonClass.VidyoConnectorState.Disconnected

    private var name: String = ""
    private var callType = Constants.CALL_TYPE.VIDEO

    private lateinit var binding: FragmentVideoCallBinding

    /**
     * The state is recorded before any UI work. Only Connecting and Disconnecting show a snackbar,
     * and both are indefinite.
     */
    private fun changeState(state: VideoSDKCommonClass.VidyoConnectorState) {
        AzLog.logD(TAG, state.toString())
        mVideoConnectorState = state
        when (state) {
            VideoSDKCommonClass.VidyoConnectorState.Connected -> {
                // Nothing to do
            }
            VideoSDKCommonClass.VidyoConnectorState.Disconnected -> {
                // Nothing to do
            }
            VideoSDKCommonClass.VidyoConnectorState.Disconnecting -> {
                // The text comes from mStateDescription for the current state. An unmapped state
                // yields null.
                snackBarIndefinite = showMessage(mStateDescription[mVideoConnectorState], Snackbar.LENGTH_INDEFINITE
                        , R.color.green_medium, R.color.white)
            }
            VideoSDKCommonClass.VidyoConnectorState.DisconnectedUnexpected -> {
                // Nothing to do
            }
            VideoSDKCommonClass.VidyoConnectorState.Failure -> {
                // Nothing to do
            }
            VideoSDKCommonClass.VidyoConnectorState.FailureInvalidResource -> {
                // Nothing to do
            }
            VideoSDKCommonClass.VidyoConnectorState.Connecting -> {
                snackBarIndefinite = showMessage(getString(R.string.msg_trying_connect_with) + " " + name, Snackbar.LENGTH_INDEFINITE
                        , R.color.green_medium, R.color.white)
            }
        }
    }

  private var mSession: Session? = null
}
