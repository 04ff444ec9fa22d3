package com.pririnia.main.videochat.tokbox

import android.graphics.PorterDuff
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.main.videochat.VideoSDKCommonClass
import com.pririnia.main.videochat.observation.CallStateObservationModel
import com.pririnia.main.videochat.observation.RecallObservationData
import com.pririnia.utils.AzLog
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.SubscriberKit
import pub.devrel.easypermissions.EasyPermissions

class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener,
    View.OnClickListener, CallActionListener, OnSlideUpLayoutListener,
    EasyPermissions.PermissionCallbacks,
    PublisherKit.PublisherListener, Session.SessionListener,
    Session.ConnectionListener, Session.SignalListener,
    CallDataListener, Session.StreamPropertiesListener, SubscriberKit.SubscriberListener {

    companion object {
        var isAutoJoin: Boolean = false
        var room_name: String = ""
    }

    private val TAG: String = TokboxVideoFragment::class.java.simpleName

    private lateinit var binding: FragmentVideoCallBinding
    private var parentActivity: TokBoxVideoCallActivity? = null

    private var roomName: String? = null

    private var callingUtils: CallingUtils? = null
    private var callStateObservationModel: CallStateObservationModel? = null
    private var mRecallObservationData: RecallObservationData? = null
    private var mSession: Session? = null
    private var mPublisher: Publisher? = null
    private var strSelfUserFullName: String = ""
    private var name: String = ""
    private var sessionConnectLimit: Int = 0
    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null

    override fun onConnected(session: Session?) {
        AzLog.logD(TAG, "onSuccess: successfully connected.")
        changeState(VideoSDKCommonClass.VidyoConnectorState.Connected)
        ApplicationClass.self?.isCallRunning = true
        strSelfUserFullName = ""
        // Falls back to an empty publisher name when no user name has been synced.
        if (ApplicationClass.self?.dataSyncDetails != null) {
            val userModel = ApplicationClass.self?.dataSyncDetails?.userModel?.name
            if (userModel != null) {
                strSelfUserFullName = userModel
            }
        }
        mPublisher = Publisher.Builder(parentActivity).name(strSelfUserFullName).build()
        mPublisher?.setPublisherListener(this)
        mPublisher?.setStyle(
            "STYLE_VIDEO_SCALE",
            "STYLE_VIDEO_FIT"
        )
        (mPublisher?.view as? GLSurfaceView)?.setZOrderMediaOverlay(true)
        mSession?.publish(mPublisher)
        ApplicationClass.self?.publisherVideo = mPublisher
        tokboxRemoteCamerasUtility?.setPublisher(mPublisher)
        // Seeds the quality cycle, so the first quality change moves to LOW.
        binding.ivVideoQuality.tag = Publisher.CameraCaptureResolution.HIGH
        // Listeners and auto-reconnect are set up only when postObservation is 0, which includes
        // the case where there is no recall data.
        if (mRecallObservationData?.callStateObservationModel?.postObservation == 0) {
            mSession?.setSessionListener(this)
            mSession?.setConnectionListener(this)
            mSession?.setSignalListener(this)
            mSession?.setStreamPropertiesListener(this)
            sessionAutoReconnect()
            binding.ivSwitchCamera.performClick()
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                binding.ivSwitchCamera.performClick()
            }, 500)
        }

        // Starts each connection with audio and video on and the privacy flags cleared, and
        // unchecks both toggles to match.
        if (callingUtils != null) {
            callingUtils!!.setAudioMuted(false)
            callingUtils!!.microphonePrivacy = false
            binding.layoutCallingAction.cbAudioOnOff.isChecked = false
            callingUtils!!.videoOff = false
            callingUtils!!.cameraPrivacy = false
            binding.layoutCallingAction.cbVideoOnOff.isChecked = false
        }
    }

    /**
     * Cycles the publisher capture resolution (High -> Low -> Medium -> High) and republishes
     * with it. The default is High.
     */
    private fun changeVideoQuality(resolution: Publisher.CameraCaptureResolution) {
        // The tag holds the resolution currently in use, and the next step in the cycle is picked
        // from it, not from the parameter. For example, a tag of HIGH gives LOW with a red tint,
        // LOW gives MEDIUM with blue, and MEDIUM gives HIGH with green.
        var resolutionChange: Publisher.CameraCaptureResolution
        var color: Int = getCommon()!!.getColor(activity, R.color.green)
        var resolution1 = resolution
        // If the tag is missing or is not a resolution, the parameter is used as is and the icon
        // tint is left unchanged.
        if (binding.ivVideoQuality.tag != null) {
            if (binding.ivVideoQuality.tag is Publisher.CameraCaptureResolution) {
                resolutionChange = binding.ivVideoQuality.tag as Publisher.CameraCaptureResolution
                when (resolutionChange) {
                    Publisher.CameraCaptureResolution.HIGH -> {
                        resolution1 = Publisher.CameraCaptureResolution.LOW
                        color = getCommon()!!.getColor(activity, R.color.red)
                    }
                    Publisher.CameraCaptureResolution.MEDIUM -> {
                        resolution1 = Publisher.CameraCaptureResolution.HIGH
                        color = getCommon()!!.getColor(activity, R.color.green)
                    }
                    Publisher.CameraCaptureResolution.LOW -> {
                        resolution1 = Publisher.CameraCaptureResolution.MEDIUM
                        color = getCommon()!!.getColor(activity, R.color.blue)
                    }
                }
                binding.ivVideoQuality.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
            }
        }

        mPublisher = Publisher.Builder(parentActivity).name(strSelfUserFullName)
            .capturer(
                CustomVideoCapturer(
                    parentActivity!!,
                    resolution1,
                    Publisher.CameraCaptureFrameRate.FPS_30
                )
            ).build()
        mPublisher?.setPublisherListener(this)
        mPublisher?.setStyle(
            "STYLE_VIDEO_SCALE",
            "STYLE_VIDEO_FIT"
        )
        (mPublisher?.view as? GLSurfaceView)?.setZOrderMediaOverlay(true)
        mSession?.publish(mPublisher)
        ApplicationClass.self?.publisherVideo = mPublisher
        tokboxRemoteCamerasUtility?.setPublisher(mPublisher)
        // Stored so the next call continues the cycle from this resolution.
        binding.ivVideoQuality.tag = resolution1
        setAudioVideoOnOff()
        // The new capturer starts on its default camera, so it is cycled to match when
        // switch-camera is selected.
        if (binding.ivSwitchCamera.isSelected)
            mPublisher?.cycleCamera()
        executeRemoteCameraTask()
        AzLog.logD(TAG, "===changeVideoQuality=resolution==" + resolution1.name)
    }

    /**
     * Shows the screen-share button and toggles screen sharing while a publisher exists,
     * otherwise hides the button.
     */
    private fun setScreenShareButton() {
        try {
            if (mPublisher != null) {
                showAzView(binding.ivScreenShare)
                // The selected state records whether sharing is active, so each call flips sharing
                // on or off.
                if (binding.ivScreenShare.isSelected) {
                    binding.ivScreenShare.isSelected = false
                    screenSharingUnpublish()
                } else {
                    binding.ivScreenShare.isSelected = true
                    screenSharingPublish()
                }
            } else {
                hideAzView(binding.ivScreenShare)
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Publisher capturing screen live as screen/content sharing using my custom capturer.
     */
    private fun screenSharingPublish() {
        try {
            if (parentActivity != null && ApplicationClass.self?.sessionVideo != null) {
                // Drops any earlier screen publisher reference before a new one replaces it.
                if (ApplicationClass.self?.screenSharePublisherVideo != null)
                    ApplicationClass.self?.screenSharePublisherVideo = null
                val view = parentActivity?.window?.decorView?.rootView!!
                val screenCapturer = TokboxScreensharingCapturer
                    .getSelf(ApplicationClass.self.applicationContext, view)
                screenCapturer.setShareView(ApplicationClass.self.applicationContext, view)
                val pub = Publisher.Builder(ApplicationClass.self?.applicationContext).name(strSelfUserFullName)
                    .build()
                pub.setPublisherListener(this)
                // Marks the stream as screen content and turns off the SDK's audio-only fallback
                // for it, because a screen share without video carries nothing.
                pub.setPublisherVideoType(PublisherKit.PublisherKitVideoType.PublisherKitVideoTypeScreen)
                pub.setAudioFallbackEnabled(false)
                pub.setStyle(
                    "STYLE_VIDEO_SCALE",
                    "STYLE_VIDEO_FIT"
                )
                pub.capturer = screenCapturer
                ApplicationClass.self?.screenSharePublisherVideo = pub
                ApplicationClass.self?.sessionVideo?.publish(ApplicationClass.self?.screenSharePublisherVideo)
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Remove/Disconnect Publisher capturing screen live as screen/content sharing using my custom capturer.
     */
    private fun screenSharingUnpublish() {
        try {
            // Does nothing unless both a session and a screen publisher exist. The reference is
            // cleared after destroy so a later publish starts fresh.
            if (ApplicationClass.self?.sessionVideo != null && ApplicationClass.self?.screenSharePublisherVideo != null) {
                ApplicationClass.self?.sessionVideo?.unpublish(ApplicationClass.self?.screenSharePublisherVideo)
                ApplicationClass.self?.screenSharePublisherVideo?.destroy()
                ApplicationClass.self?.screenSharePublisherVideo = null
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    override fun onDisconnected(session: Session?) {
        // A session that still has an id is treated as a normal disconnect. A null session or id
        // is reported as unexpected.
        if (session?.sessionId != null)
            changeState(VideoSDKCommonClass.VidyoConnectorState.Disconnected)
        else changeState(VideoSDKCommonClass.VidyoConnectorState.DisconnectedUnexpected)
    }

    /**
     * Counts every session error and never resets it in this class. Errors one to three are only
     * logged and may start a token refresh, the fourth ends the call, and errors after the fourth
     * do nothing.
     */
    override fun onError(session: Session?, opentokError: OpentokError?) {
        val dataOfDisconnect: String? = session?.connection?.data
        ++sessionConnectLimit
        if (sessionConnectLimit <= 4) {
            if (sessionConnectLimit <= 3) {
                // These four codes mean the session or its credentials are unusable. A new token
                // is requested for the room and the session reference is dropped so it is not
                // reused, but only if a room name is known.
                if (opentokError?.errorCode == OpentokError.ErrorCode.SessionNullOrInvalidParameter ||
                        opentokError?.errorCode == OpentokError.ErrorCode.SessionIllegalState ||
                        opentokError?.errorCode == OpentokError.ErrorCode.InvalidSessionId ||
                        opentokError?.errorCode == OpentokError.ErrorCode.AuthorizationFailure) {
                    if (!getCommon().isStringEmpty(roomName)) {
                        callingUtils?.callNewTokenRequest(this, roomName!!)
                        mSession = null
                    }
                    onCallErrorLogApi(dataOfDisconnect, opentokError, 1)
                    return
                }
                onCallErrorLogApi(dataOfDisconnect, opentokError, 1)
                return
            }
            // Reached only on the fourth error, when the error count is exactly 4.
            changeState(VideoSDKCommonClass.VidyoConnectorState.Failure)
            disconnectVidyoConnector()
            parentActivity?.finishCall()
        }
    }

}
