package com.pririnia.main.videochat.tokbox

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.VideoSDKCommonClass
import com.pririnia.main.videochat.chat.CallingConvActivity
import com.pririnia.main.videochat.observation.RecallObservationData
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.pririnia.view.slideuplayout.SlidingUpLayout
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.SubscriberKit
import pub.devrel.easypermissions.EasyPermissions

class TokboxVideoFragment : BaseFragment(), View.OnClickListener, CallDataListener,
    Session.SessionListener, PublisherKit.PublisherListener, SubscriberKit.SubscriberListener,
    CallActionListener, OnSlideUpLayoutListener, EasyPermissions.PermissionCallbacks,
    TokenRequestListener, CallingRequestListener, Session.SignalListener,
    Session.ConnectionListener, Session.StreamPropertiesListener {

    private lateinit var binding: FragmentVideoCallBinding

    private var callingUtils: CallingUtils? = null

    private var roomName: String? = null
    private var isIncomingCall = false
    private var parentActivity: TokBoxVideoCallActivity? = null
    private var mRecallObservationData: RecallObservationData? = null
    private var participantLeft = false

    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null

    private var isVisibleObservationHideShow = false

    // Set once the shared thread id has been reset for this call.
    private var updateThreadId = false
    private var currentCallLogId: Long = 0

    private var mSession: Session? = null

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.ivAddPerson -> {
                // Adding people is refused once the connected peer count reaches
                // MAX_PEER_CONNECTION, and the panel is left as it is.
                if (callingUtils?.numOfPeerConnected!! >= MAX_PEER_CONNECTION) {
                    showMessage(
                        resources.getString(R.string.msg_not_allowed_to_add_more),
                        0,
                        R.color.red_light,
                        R.color.white
                    )
                    return
                }
                binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                parentActivity?.addContactsToCall()
            }
            R.id.fbLeftCall -> {
                if (binding.slideUpActionView.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
                    binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                }


                // A value below 1 means no log id has been stored for this call yet, so it falls
                // back to the one in callingUtils, or 0 if that is absent.
                if (currentCallLogId < 1) {
                    currentCallLogId = callingUtils?.callLogId ?: 0
                }
                // The end time and finished status are saved only when a log exists for this id.
                VideoCallProcess.self.getCallLogFromId(null, currentCallLogId)?.apply {
                    this.endTime = getCommon().currentTimestamp
                    this.callStatus = CallingLogClass.CALL_STATUS.CALL_FINISH.value

                    VideoCallProcess.self.saveCallLogClass(null, this)
                }

                // Cleared before the call is torn down, so a later ivMinimize tap does nothing.
                ApplicationClass.self.isCallRunning = false
                // An incoming call that never connected counts as DECLINE. An outgoing call with
                // zero connected peers counts as CALLER_DECLINE. Any other case stays LEFT,
                // including an outgoing call whose peer count is unknown.
                var callStatus = Constants.CALL_STATUS.LEFT

                if (isIncomingCall) {
                    callStatus =
                        if (isRoomConnected())
                            Constants.CALL_STATUS.LEFT
                        else
                            Constants.CALL_STATUS.DECLINE
                } else if (callingUtils?.numOfPeerConnected == 0)
                    callStatus = Constants.CALL_STATUS.CALLER_DECLINE

                parentActivity?.setCallStatus(callStatus)
                // The status is read back from the activity rather than taken from the local
                // value, so participantLeft follows what the activity actually recorded.
                if (parentActivity?.getCallStatusFromInternal() == Constants.CALL_STATUS.LEFT)
                    participantLeft = true

                // Missing user id or room name are sent as empty strings instead of skipping the
                // notification.
                CallingUtils.callNotificationAcceptOrReject(
                    ApplicationClass.self,
                    callStatus,
                    Constants.USER_ID ?: "",
                    roomName ?: ""
                )

                // The order matters. The state becomes Disconnecting, the stored status is cleared
                // (it has already been sent above), the connector is disconnected, the join count
                // is reset for the next call, and only then does the activity finish.
                changeState(VideoSDKCommonClass.VidyoConnectorState.Disconnecting)

                parentActivity?.setCallStatus(null)
                disconnectVidyoConnector()
                callingUtils?.sessionJoinConnectCount = 0
                parentActivity?.finishCall()

            }

            R.id.rlOverlayView, R.id.ivActionView -> {

                if (binding.slideUpActionView.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
                    binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                } else {
                    // The listeners and full-screen offset are set before expanding, so the first
                    // slide and any tap on the panel are handled.
                    binding.slideUpActionView.setOnSlideUpLayoutListener(this)
                    binding.slideUpActionView.setOnClickListener(this)
                    binding.slideUpActionView.FULL_SCREEN_OFFSET = SLIDE_OFFSET
                    binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.EXPANDED)
                }
            }

            R.id.ivMinimize -> {
                // Minimizing is only allowed while a call is running.
                if (ApplicationClass.self.isCallRunning)
                    activity?.onBackPressed()

            }

            R.id.ivTestResultInfo -> {
                openPreObservationView()
            }
            R.id.tvObservationHideShow -> {
                showAzView(binding.clIntroTestResult)
                clIntroTestResultVisibleGone(true)
                hideAzView(binding.tvObservationHideShow)
                isVisibleObservationHideShow = false
            }
            R.id.ivCloseTestResult -> {
                AppDialogs(requireActivity()).apply {
                    setOnDialogNegativeButtonClickListener(
                        getString(R.string.no),
                        object : AppDialogs.OnDialogNegativeButtonClickListener {
                            override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                                dialog.dismiss()
                            }
                        })

                    setOnDialogPositiveButtonClickListener(
                        getString(R.string.yes),
                        object : AppDialogs.OnDialogPositiveButtonClickListener {
                            override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                                dialog.dismiss()
                                closePrePostObservationView()
                            }
                        })

                }.showAlertDialog("", getString(R.string.alert_close_observation), false)

            }
            R.id.ivScreenShare -> {
                setScreenShareButton()
            }
            R.id.ivVideoQuality -> {
                changeVideoQuality(Publisher.CameraCaptureResolution.HIGH)
            }

            R.id.cbVideoOnOff -> {
                binding.layoutCallingAction.cbVideoOnOff.isChecked =
                    binding.layoutCallingAction.cbVideoOnOff.isChecked

                callingUtils?.setVideoOff(binding.layoutCallingAction.cbVideoOnOff.isChecked)
                callingUtils?.setCameraPrivacy(binding.layoutCallingAction.cbVideoOnOff.isChecked)
                videoOnOff()
            }

            R.id.cbSpeaker -> {
                try {
                    // With no session there is no audio route to change, so the speaker toggle is
                    // forced unchecked. Any failure from the audio device is only logged.
                    if (mSession != null) {
                        binding.layoutCallingAction.cbSpeaker.isChecked =
                            binding.layoutCallingAction.cbSpeaker.isChecked
                        val audioDevice = AudioDeviceManager.getAudioDevice()
                        audioDevice.outputMode =
                            if (binding.layoutCallingAction.cbSpeaker.isChecked) {
                                BaseAudioDevice.OutputMode.Handset
                            } else {
                                BaseAudioDevice.OutputMode.SpeakerPhone
                            }
                    } else {
                        binding.layoutCallingAction.cbSpeaker.isChecked = false
                    }
                } catch (e: Exception) {
                    getCommon().showExceptionLog(e)
                }
            }
            R.id.cbAudioOnOff -> {

                binding.layoutCallingAction.cbAudioOnOff.isChecked =
                    binding.layoutCallingAction.cbAudioOnOff.isChecked

                callingUtils?.setAudioMuted(binding.layoutCallingAction.cbAudioOnOff.isChecked)
                callingUtils?.setMicrophonePrivacy(binding.layoutCallingAction.cbAudioOnOff.isChecked)
                audioOnOff()
            }

            R.id.ivSwitchView -> {

                // This counts as 0 when either the utility or its camera list is null, so the
                // layout switch only happens with at least one remote camera.
                val totalRemoteCount = tokboxRemoteCamerasUtility?.remoteCameraList?.size ?: 0

                if (tokboxRemoteCamerasUtility == null || totalRemoteCount <= 0) return
                switchVideoLayout()
            }

            R.id.slideUpActionView, R.id.layoutCallingAction -> {

                if (binding.slideUpActionView.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
                    binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                }
            }

            R.id.ivSwitchCamera -> {

                switchCamera()
            }

            R.id.ivConversation -> {

                // The shared thread id is reset to 0 only on the first open during this fragment's
                // life. Later opens reuse whatever was stored.
                if (!updateThreadId) {
                    CallingUtils.getSelf(parentActivity!!).threadId = 0
                    updateThreadId = true
                }
                // Set thread id.
                var threadId = CallingUtils.getSelf(parentActivity!!).threadId
                // If no thread exists yet, the recall observation's thread_id is used. If neither
                // is available, 0 is passed on.
                if (threadId <= 0 && mRecallObservationData != null) {
                    threadId = mRecallObservationData?.thread_id ?: 0
                }
                // The id is written back so the next open skips the fallback.
                CallingUtils.getSelf(parentActivity!!).threadId = threadId

                binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                val mIntent = Intent(parentActivity, CallingConvActivity::class.java)
                mIntent.putExtra(
                    Constants.INTENT_KEY.KEY_CALL_LOG_ID,
                    CallingUtils.getSelf(parentActivity!!).callLogId
                )
                mIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                // SINGLE_TOP makes a repeated tap reuse a conversation screen already on top
                // instead of stacking a new one.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                parentActivity?.startActivityForResult(
                    mIntent,
                    Constants.REQUEST_CODE.REQUEST_CODE_CREATE_MESSAGE
                )
            }
        }
    }

}
