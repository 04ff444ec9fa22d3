package com.pririnia.main.videochat.tokbox

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.main.videochat.VideoSDKCommonClass
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import com.opentok.android.Connection
import com.opentok.android.OpentokError
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import java.util.ArrayList
import java.util.HashMap

class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener,
    View.OnClickListener, CallActionListener, OnSlideUpLayoutListener,
    EasyPermissions.PermissionCallbacks,
    PublisherKit.PublisherListener, Session.SessionListener, Session.ConnectionListener,
    Session.SignalListener, CallDataListener, Session.StreamPropertiesListener,
    SubscriberKit.SubscriberListener {

    private val TAG = TokboxVideoFragment::class.simpleName

    private var callingUtils: CallingUtils? = null
    private var userId: Long? = null
    private var isIncomingCall: Boolean = false
    private var isApiCall: Boolean = false
    private var parentActivity: TokBoxVideoCallActivity? = null
    private var publishConnectLimit: Int = 0
    private lateinit var binding: FragmentVideoCallBinding
    private var isSessionConnectionCreated: Boolean = false
    private var participantLeft: Boolean = false
    private var startDataTime: Long = 0
    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null
    private var mListSubscribers: ArrayList<Subscriber> = ArrayList()
    private var mHasMapSubscriberStreams: HashMap<Stream?, Subscriber> = HashMap()
    private var mSession: Session? = null
    private var roomName: String? = null

    override fun onStreamReceived(session: Session?, stream: Stream?) {
        try {
            // If the connection data is missing, "{}" is parsed instead, so the id falls back to
            // "0" and the subscribe still goes ahead.
            var streamJsonData = "{}"
            AzLog.logD(TAG, "onStreamReceived")
            if (stream != null && stream.connection != null && !common.isStringEmpty(stream.connection.data)) {
                streamJsonData = stream.connection.data.trim()
            }
            AzLog.logD(TAG, "onStreamReceived -- $streamJsonData")
            var remoteUserId = JSONObject(TokboxUtils.self.parseToJsonStreamData(streamJsonData).toString()).optString("id", "0")
            // A screen share from user 42 becomes "42_share". This keeps the share separate from
            // that user's camera in the peer info and the camera list.
            if (stream?.streamVideoType == Stream.StreamVideoType.StreamVideoTypeScreen)
                remoteUserId += "_share"
            participantLeft = true
            AzLog.logD("participant-added", remoteUserId)
            val sound = Uri.parse(Constants.DEFAULT_URI.CALL_JOIN_SOUND_URI)
            common.playSoundUri(ApplicationClass.self, sound)
            callingUtils?.setStreamReceived(true)
            callingUtils?.addRemotePeerInfo(remoteUserId)
            callingUtils?.callToUserIds?.clear()
            // "_share" ids and the "0" fallback are not looked up as users. "42_share" fails the
            // number check, and "0" finds no model.
            if (remoteUserId.isNotEmpty() && common.isNumber(remoteUserId)) {
                val model = AddressBookProcess.self.getUserModelFromIdAsync(null, remoteUserId.toLong())
                // A user already in receiverUserDataList is not added again, so each user appears
                // there once.
                if (callingUtils != null && callingUtils?.receiverUserDataList != null && callingUtils?.receiverUserDataList!!.contains(model)) {
                    AzLog.logD(TAG, "--handle start call...if needed...old code comment--")
                } else if (model != null) {
                    callingUtils?.addReceiverUserData(model)
                }
            }
            parentActivity?.hideShowWaitingView(true)
            val remoteSubscriber = Subscriber.Builder(parentActivity, stream).build()
            remoteSubscriber?.setSubscriberListener(this)
            mSession?.subscribe(remoteSubscriber)
            this.mListSubscribers.add(remoteSubscriber)
            // The map is keyed by Stream so that onStreamDropped can find this subscriber from the
            // dropped stream.
            mHasMapSubscriberStreams.put(stream, remoteSubscriber)
            remoteSubscriber.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FIT")
            val model = TokboxRemoteCameraModel()
            model.userId = remoteUserId
            // The probe model carries only userId, so a match depends on the model's equality
            // comparing userId. A stream for a user who already has an entry reuses that entry
            // rather than adding a second tile.
            val index = tokboxRemoteCamerasUtility?.remoteCameraList?.indexOf(model) ?: -1
            if (index > -1) {
                val updateModel = tokboxRemoteCamerasUtility?.remoteCameraList!![index]
                updateModel.userId = remoteUserId
                updateModel.subscriber = remoteSubscriber
                tokboxRemoteCamerasUtility?.remoteCameraList!![index] = updateModel
            } else {
                val updateModel = TokboxRemoteCameraModel()
                updateModel.userId = remoteUserId
                updateModel.subscriber = remoteSubscriber
                tokboxRemoteCamerasUtility?.remoteCameraList?.add(updateModel)
            }
            executeRemoteCameraTask()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onStreamDropped(session: Session?, stream: Stream?) {
        try {
            AzLog.logD(TAG, "onStreamDropped")
            // This is read before the entries are removed below. For a stream that was never
            // received it is null, and the list removal does nothing.
            val remoteSubscriber = this.mHasMapSubscriberStreams[stream]
            participantLeft = true
            var streamJsonData = ""
            if (stream != null && stream.connection != null && !common.isStringEmpty(stream.connection.data)) {
                streamJsonData = stream.connection.data.trim()
            }
            AzLog.logD(TAG, "onStreamDropped -- $streamJsonData")
            var remoteUserId = JSONObject(TokboxUtils.self.parseToJsonStreamData(streamJsonData).toString()).optString("id", "0")
            // The LEFT status goes out only when a camera stream ends. The end of a screen share
            // does not report the user as gone.
            if (stream?.streamVideoType == Stream.StreamVideoType.StreamVideoTypeScreen)
                remoteUserId += "_share"
            else
                CallingUtils.callNotificationAcceptOrReject(activity, Constants.CALL_STATUS.LEFT, remoteUserId, roomName ?: "")
            AzLog.logD("participant-left", remoteUserId)
            // The number check keeps "_share" ids away from removeReceiverUserData, which takes a
            // Long.
            if ((callingUtils?.receiverUserDataList?.size ?: 0) > 0 && remoteUserId.isNotEmpty() && common.isNumber(remoteUserId)) {
                callingUtils?.removeReceiverUserData(remoteUserId.toLong())
            }
            if (callingUtils?.isRemotePeerExists(remoteUserId ?: "0") == true) {
                callingUtils?.removeRemoteUserInfo(remoteUserId!!)
            }
            this.mListSubscribers.remove(remoteSubscriber)
            this.mHasMapSubscriberStreams.remove(stream)
            val model = TokboxRemoteCameraModel()
            model.userId = remoteUserId
            val index = tokboxRemoteCamerasUtility?.remoteCameraList?.indexOf(model) ?: -1
            if (index > -1) {
                val updateModel = tokboxRemoteCamerasUtility?.remoteCameraList!![index]
                tokboxRemoteCamerasUtility?.remoteCameraList?.remove(updateModel)
            }
            executeRemoteCameraTask()
            val sound = Uri.parse(Constants.DEFAULT_URI.CALL_LEFT_SOUND_URI)
            common.playSoundUri(ApplicationClass.self, sound)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onStreamCreated(p0: PublisherKit?, stream: Stream?) {
        try {
            AzLog.logD(TAG, "onStreamCreated")
            binding.layoutCallingAction.cbSpeaker.isChecked = common.isHeadsetOn()
            // The checkbox follows the headset state. Checked selects Handset output and unchecked
            // selects SpeakerPhone.
            AudioDeviceManager.getAudioDevice().outputMode = if (binding.layoutCallingAction.cbSpeaker.isChecked) BaseAudioDevice.OutputMode.Handset else BaseAudioDevice.OutputMode.SpeakerPhone
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onStreamDestroyed(p0: PublisherKit?, p1: Stream?) {
        AzLog.logD(TAG, "onStreamDestroyed")
    }

    override fun onError(p0: PublisherKit?, errorModel: OpentokError?) {
        AzLog.logD(TAG, "onError")
        val streamJsonData = if (p0 != null && p0.stream != null && p0.stream.connection != null) p0.stream.connection.data else null
        publishConnectLimit++
        // Up to three attempts are logged and retried; the fourth failure ends the call.
        if (publishConnectLimit <= 4) {
            if (publishConnectLimit <= 3) {
                // Only session-state, session-id and authorization errors ask for a fresh token.
                // Every other error in the first three tries is only logged. After the fourth
                // failure the outer check is false, so later errors are ignored.
                if (errorModel?.errorCode == OpentokError.ErrorCode.SessionIllegalState || errorModel?.errorCode == OpentokError.ErrorCode.InvalidSessionId || errorModel?.errorCode == OpentokError.ErrorCode.AuthorizationFailure) {
                    if (!common.isStringEmpty(roomName) && callingUtils != null) callingUtils?.callNewTokenRequest(this, roomName!!)
                }
                onCallErrorLogApi(streamJsonData, errorModel, 2)
            } else {
                changeState(VideoSDKCommonClass.VidyoConnectorState.Failure)
                disconnectVidyoConnector()
                parentActivity?.finishCall()
            }
        }
    }

    override fun onConnectionCreated(session: Session?, connection: Connection?) {
        isSessionConnectionCreated = true
        AzLog.logD(TAG, "onConnectionCreated---connectionId--" + connection?.connectionId + "==sessionId=" + session?.sessionId)
        // Each created connection adds one, and a missing count counts as 0. The first connection
        // sets it to 1.
        this.callingUtils?.sessionJoinConnectCount = if (this.callingUtils != null && this.callingUtils?.sessionJoinConnectCount != null) {
            this.callingUtils?.sessionJoinConnectCount!!
        } else {
            0
        }.plus(1)
        try {
            // Call setup runs on the first connection only. A start time already stored on
            // ApplicationClass is kept, so the timer carries on from the earlier start.
            if (this.callingUtils?.sessionJoinConnectCount == 1) {
                if (ApplicationClass.self.startCallDateTime > 0)
                    startDataTime = ApplicationClass.self.startCallDateTime
                else {
                    startDataTime = common.currentTimestamp
                    ApplicationClass.self.startCallDateTime = startDataTime
                }
                startTimer()
                if (isApiCall && isIncomingCall) {
                    // roomName!! throws if there is no room name. The catch below then skips the
                    // rest of the first-connection setup.
                    CallingUtils.callNotificationAcceptOrReject(activity, Constants.CALL_STATUS.ACCEPT, userId.toString(), roomName!!)
                }

                if (activity != null) {
                    // The view changes are posted to the main looper so they run on the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        dismissSnackbarIndefinite()
                        setOverlayViewsEnabled(true, false)
                    }
                    if (!isIncomingCall)
                        parentActivity?.hideShowWaitingView(true)
                }
                parentActivity?.hideShowWaitingView(true)
            }
            // This is skipped only when callingUtils is null, because the count is then read as 0.
            // Otherwise every connection refreshes the remote cameras.
            if ((callingUtils?.sessionJoinConnectCount ?: 0) >= 1) {
                executeRemoteCameraTask()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    companion object {
        var isAutoJoin: Boolean = false
        var room_name: String = ""
    }

}
