package com.pririnia.main.videochat.tokbox

import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.tokbox.TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.DESKTOP_LAYOUT
import com.pririnia.main.videochat.tokbox.TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.GRID_LAYOUT
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.SubscriberKit
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions

class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener, View.OnClickListener,
    CallActionListener, OnSlideUpLayoutListener, EasyPermissions.PermissionCallbacks, PublisherKit.PublisherListener,
    Session.SessionListener, Session.ConnectionListener, Session.SignalListener, CallDataListener,
    Session.StreamPropertiesListener, SubscriberKit.SubscriberListener {
    /**
     * These fields are shared by every instance of the fragment.
     */
    companion object {
        private var isAutoJoin = false
        var room_name = ""
    }

    private val TAG = TokboxVideoFragment::class.java.simpleName

    private lateinit var binding: FragmentVideoCallBinding
    private var parentActivity: TokBoxVideoCallActivity? = null
    private var callingUtils: CallingUtils? = null
    private var tokboxDesktopVideoView: TokboxDesktopVideoView? = null
    private var tokboxGridVideoView: TokboxGridVideoView? = null
    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null
    private var mPublisher: Publisher? = null
    private var mSession: Session? = null

    private var callType: Constants.CALL_TYPE = Constants.CALL_TYPE.VIDEO
    private var isVisibleObservationHideShow = false


    private var userId: Long? = null
    private var sourceId: Long = 0
    private var sourceType: CallingLogClass.SOURCE_TYPE? = null
    private var roomName: String? = null
    private var currentCallLogId = 0L
    private var callingType: Constants.CALLING_TYPE? = null


    private fun switchVideoLayout() {
        tokboxRemoteCamerasUtility?.switchViews()

        // This branches on the layout before the flip, so the desktop case shows the grid and
        // records GRID_LAYOUT, and vice versa.
        when (tokboxRemoteCamerasUtility?.videoViewLayout) {

            DESKTOP_LAYOUT -> {
                binding.videoFrameGridLayout.root.showAzView()

                binding.videoFrameDesktopLayout.root.hideAzView()

                tokboxRemoteCamerasUtility?.videoViewLayout = GRID_LAYOUT

            }
            GRID_LAYOUT -> {

                binding.videoFrameGridLayout.root.hideAzView()

                binding.videoFrameDesktopLayout.root.showAzView()

                tokboxRemoteCamerasUtility?.videoViewLayout = DESKTOP_LAYOUT

            }
            else -> {}
        }


        // The icon shows the layout a further tap would switch to: the grid layout shows the
        // desktop icon.
        binding.ivSwitchView.setImageResource(if (tokboxRemoteCamerasUtility?.videoViewLayout == GRID_LAYOUT) R.drawable.ic_view_desktop else R.drawable.ic_view_grid)


        // This runs after the flip so remote cameras are laid out for the new layout.
        executeRemoteCameraTask()

    }

    fun resetFrameSize(isPipModeOn: Boolean) {
        binding.rlVideoActionContainer.visibility = if (isPipModeOn) View.GONE else View.VISIBLE
        // The observation label is only restored when it was meant to be visible, so leaving PiP
        // never reveals it otherwise.
        if (isVisibleObservationHideShow)
            binding.tvObservationHideShow.visibility = if (isPipModeOn) View.GONE else View.VISIBLE
        binding.tvCallTimer.visibility = if (isPipModeOn) View.GONE else View.VISIBLE
        resetVideoLayoutInPipMode(isPipModeOn)

    }


    private fun resetVideoLayoutInPipMode(isPipModeOn: Boolean) {
        tokboxRemoteCamerasUtility?.let { tokboxRemoteCamerasUtility ->

            val mVideoViewLayout = tokboxRemoteCamerasUtility.videoViewLayout

            // PiP hides the self preview. Leaving PiP rebuilds the current layout around the local
            // publisher.
            if (isPipModeOn) {

                when (mVideoViewLayout) {

                    DESKTOP_LAYOUT -> {
                        tokboxDesktopVideoView?.disableAllLayout()
                        tokboxDesktopVideoView?.binding?.cardFrameDesktopSelf?.visibility = View.GONE
                    }

                    GRID_LAYOUT -> {
                        tokboxGridVideoView?.disableAllLayout()
                        tokboxGridVideoView?.binding?.llBlock2?.hideAzView()
                        tokboxGridVideoView?.binding?.videoGridFrameDesktop2?.visibility = View.VISIBLE
                    }

                    else -> {}
                }

            } else {

                when (mVideoViewLayout) {

                    DESKTOP_LAYOUT -> {
                        tokboxDesktopVideoView?.onLayoutChange(mPublisher)
                    }

                    GRID_LAYOUT -> {
                        tokboxGridVideoView?.onLayoutChange(mPublisher)
                    }

                    else -> {}
                }


            }


        }

    }


    /**
     * Both paths route through the leave button's click so ending a call runs the same teardown as
     * a user tap. If there is no session and the start-calling response is not true, nothing
     * happens.
     */
    fun endCall() {
        AzLog.logD(TAG, "--endCall--")
        if (mSession != null) {
            binding.layoutCallingAction.fbLeftCall.performClick()
        } else if (callingUtils != null && callingUtils?.callStartCallingResponse == true) {
            binding.layoutCallingAction.fbLeftCall.performClick()
        }
    }

    fun setCallStatus(status: Constants.CALL_STATUS) {
        // Any status other than ACCEPT disconnects.
        toggleConnect(status == Constants.CALL_STATUS.ACCEPT)
    }

    private fun audioOnOff() {
        if (mPublisher != null) {
            // Microphone privacy always wins. Without a publisher this does nothing.
            if (callingUtils?.isMicrophonePrivacy == true) {
                mPublisher?.publishAudio = false
            } else {
                mPublisher?.publishAudio = true
            }
        }
    }

    private fun videoOnOff() {
        // A local copy lets the null check smart-cast the mutable property.
        val mPublisher = mPublisher
        try{
            if (mPublisher != null) {
                // Only video calls change the camera state. A null privacy flag leaves video on.
                if (callType == Constants.CALL_TYPE.VIDEO) {
                    mPublisher.publishVideo = !(callingUtils?.isCameraPrivacy ?: false)
                    executeRemoteCameraTask()
                }
            }
        }catch (ex:Exception){
            common.showExceptionLog(ex)
        }
    }

    private fun switchCamera() {
        mPublisher?.cycleCamera()
        if (mPublisher != null) {
            // The icon state flips only when a publisher exists, keeping it in step with
            // cycleCamera.
            binding.ivSwitchCamera.isSelected = !binding.ivSwitchCamera.isSelected
        }
    }


    private fun onDestroyFragmentData() {
        AzLog.logD(TAG, "onDestroyFragmentData")

        // The session is disconnected before the running flag and peer data are cleared.
        disconnectSession()
        ApplicationClass.self.isCallRunning = false
        ApplicationClass.self.clearPeerData()

    }

    fun onRestart() {
        AzLog.logD(TAG, "onRestart")
        if (mSession == null) {
            mSession = ApplicationClass.self.sessionVideo
        }
    }

    override fun onRequestCompleted(isSuccess: Boolean, response: String) {
        if (isSuccess) {
            try {
                val objectResVideoChatToken = JSONObject(response)
                var callThreadId = 0L
                var videoToken = ""
                if (objectResVideoChatToken.has("incommingPushData")) {
                    val mObject = objectResVideoChatToken.optJSONObject("incommingPushData")
                    if (mObject != null) {
                        // getLong throws when "clid" is missing, so the JSONException handler
                        // below drops the whole response. The non-push branch uses optLong and
                        // falls back to 0 instead.
                        currentCallLogId = mObject.getLong("clid")
                        // "room" is preferred and "room_id" is only read when "room" is absent.
                        roomName = if (mObject.has("room")) {
                            mObject.optString("room")
                        } else {
                            mObject.optString("room_id")
                        }
                        // "thread_id" takes precedence over "call_thread_id" when both are present
                        callThreadId = if (mObject.has("call_thread_id")) {
                            // A missing or unparsable id yields 0, which "thread_id" below may
                            // still replace.
                            mObject.optLong("call_thread_id", 0L)
                        } else {
                            0L
                        }
                        callThreadId = if (mObject.has("thread_id")) {
                            mObject.optLong("thread_id", 0L)
                        } else {
                            callThreadId
                        }
                        videoToken = mObject.optString("vidyo_token")
                    } else {
                        videoToken = ""
                    }
                    isAutoJoin = true
                    room_name = roomName ?: ""
                    if (OverlayService.isInit()) {
                        OverlayService.self.apply {
                            if (isCallWindowShowing()) {
                                closeCallWindow()
                            }
                        }
                        VideoCallIntentService.self?.stopRinging()
                    }
                    // Clearing the session here means setCallInfoSession below receives null for
                    // an incoming call. onRestart can later refill it from the application-wide
                    // video session.
                    mSession = null
                    parentActivity?.hideShowWaitingView(true)
                } else {
                    currentCallLogId = objectResVideoChatToken.optLong("clid")
                    roomName = objectResVideoChatToken.optString("room_id")
                    callThreadId = objectResVideoChatToken.optLong("thread_id", 0)
                    videoToken = objectResVideoChatToken.optString("vidyo_token")
                }
                OpenTokConfig.sessionId = roomName ?: ""
                // An empty token keeps the previously configured token and the stored preference
                // unchanged.
                if (!common.isStringEmpty(videoToken)) {
                    OpenTokConfig.token = videoToken
                    AppPreference.setVidyoToken(ApplicationClass.self, videoToken)
                }

                // Without a parent activity the call log, session info and connect step are all
                // skipped, though the session id and token above are already updated.
                parentActivity?.let {
                    it.setRoomName(roomName)
                    it.setCallLogId(currentCallLogId)

                    callingUtils?.setCallLogInitialInfo(
                        currentCallLogId, sourceId, sourceType ?: CallingLogClass.SOURCE_TYPE.THREAD, common.currentTimestamp, callingType!!,
                        callType, CallingLogClass.CALL_STATUS.CALLER_ACTIVE_CALL, false, userId.toString(), roomName, 0, callThreadId
                    )

                    callingUtils?.setCallInfoSession(currentCallLogId, roomName!!, mSession)
                    addMyAddedPeerUser(userId)
                    setCallStatus(Constants.CALL_STATUS.ACCEPT)
                }
            } catch (e: JSONException) {
                common.showExceptionLog(e)
            }
        }
    }
}
