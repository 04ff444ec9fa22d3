package com.pririnia.main.videochat.tokbox

import android.os.Build
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.SubscriberKit
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions

class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener, View.OnClickListener,
        CallActionListener, OnSlideUpLayoutListener, EasyPermissions.PermissionCallbacks, PublisherKit.PublisherListener,
        Session.SessionListener, Session.ConnectionListener, Session.SignalListener, CallDataListener, Session.StreamPropertiesListener,
        SubscriberKit.SubscriberListener {


    private lateinit var binding: FragmentVideoCallBinding

    private lateinit var mRetrofitUtil: RetrofitUtil
    private var parentActivity: TokBoxVideoCallActivity? = null
    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null

    private var mSession: Session? = null
    private var mPublisher: Publisher? = null

    var TIME_VIDEO_TEST: Long = 0
    private val TIME_WINDOW = 0
    private var mPrevVideoTimestamp = 0.0
    private var mPrevVideoBytes: Long = 0
    private var mPrevVideoPacketsLost: Long = 0
    private var mPrevVideoPacketsRcvd: Long = 0
    private var mVideoPLRatio = 0.0
    private var mVideoBw: Long = 0
    private var mPrevAudioTimestamp = 0.0
    private var mPrevAudioBytes: Long = 0
    private var mPrevAudioPacketsLost: Long = 0
    private var mPrevAudioPacketsRcvd: Long = 0
    private var mAudioPLRatio = 0.0
    private var mAudioBw: Long = 0

    private var currentCallLogId: Long = 0
    private var roomName: String? = null

    private fun connectSessionObservation() {
        AzLog.logD(this.TAG, "connectSessionObservation")

        // If the camera switch is selected, clicking it switches back before a new session starts.
        if (binding.ivSwitchCamera.isSelected) {
            binding.ivSwitchCamera.performClick()
        }

        // All listeners, including the reconnection one, are attached before connect() so early
        // callbacks reach this fragment.
        mSession?.setSessionListener(this)
        mSession?.setConnectionListener(this)
        mSession?.setSignalListener(this)
        mSession?.setStreamPropertiesListener(this)
        sessionAutoReconnect()
        mSession?.connect(OpenTokConfig.token)
    }

    private fun disconnectSessionObservation() {
        AzLog.logD(TAG, "disconnectSessionObservation")
        if (mPublisher != null) {
            // Unpublish runs before destroy, while the publisher is still usable.
            mSession?.unpublish(mPublisher)
            mPublisher?.destroy()
            tokboxRemoteCamerasUtility?.removePublisherFromView()
            ApplicationClass.self.publisherVideo = mPublisher
        }
        mSession?.disconnect()
    }

    //callback when stream audio state changed
    override fun onStreamHasAudioChanged(session: Session?, stream: Stream?, hasAudio: Boolean) {
        AzLog.logD(TAG, "==onStreamHasAudioChanged-stream-" + stream?.streamId + "--hasAudio--" + hasAudio)
        if (common.isOnlyForDeveloper) {
            executeRemoteCameraTask()
        }
    }

    override fun onStreamVideoTypeChanged(session: Session?, stream: Stream?, streamVideoType: Stream.StreamVideoType?) {

    }

    override fun onStreamVideoDimensionsChanged(session: Session?, stream: Stream?, streamVideoWidth: Int, streamVideoHeight: Int) {

    }

    override fun onStreamHasVideoChanged(session: Session?, stream: Stream?, hasVideo: Boolean) {

    }

    fun sessionAutoReconnect() {
        try {
            AzLog.logD(TAG, "sessionAutoReconnect")
            // The reconnection listener is only attached for developer builds. Failures are logged
            // rather than thrown.
            if (common.isOnlyForDeveloper) {
                if (mSession != null) {
                    mSession!!.setReconnectionListener(object : Session.ReconnectionListener {
                        override fun onReconnecting(mRcSession: Session?) {
                            AppMethods.toastTablet(parentActivity, "Session Reconnecting...")
                            AzLog.logD(TAG, "Session Reconnecting...")
                        }

                        override fun onReconnected(mRcSession: Session?) {
                            AppMethods.toastTablet(parentActivity, "Reconnected")
                            AzLog.logD(TAG, "Session Reconnected")
                        }
                    })
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    //Sends the call error log to the server
    fun onCallErrorLogApi(connectionData: String? = null, errorModel: Any?, error_type: Int = 1) {
        AzLog.logD(TAG, "onCallErrorLogApi")

        var isOpentokError = false
        val deviceInfo = Build.BRAND + "-" + Build.MODEL
        if (errorModel is OpentokError){
            isOpentokError = true
        }

        // Anything that is not an OpentokError maps to code 0, so it is still reported but without
        // error fields.
        val errorCodeInt: Int = (errorModel as? OpentokError)?.errorCode?.errorCode ?: 0


        // SessionDisconnected errors are not reported
        if (errorCodeInt != OpentokError.ErrorCode.SessionDisconnected.getErrorCode()) {
            val paramsMap: MutableMap<String, Any> = HashMap()
            paramsMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            paramsMap["platform"] = 2

            // The call log id is used when positive. Otherwise the room name is used, or an empty
            // string if it is null.
            if (currentCallLogId > 0) {
                paramsMap["clid"] = currentCallLogId
            } else {
                paramsMap["clid"] = roomName ?: ""
            }
            paramsMap["device_name"] = deviceInfo
            paramsMap["os_version"] = Build.VERSION.SDK_INT
            paramsMap["sdk_version"] = "2.22.3"
            paramsMap["browser"] = "Example Android app"
            paramsMap["browser_version"] = "" + common.getCurrentVersionCode()

            if (isOpentokError) {
                val mOpentokError = errorModel as OpentokError
                val errorCode = mOpentokError.errorCode?.errorCode ?: 0
                paramsMap["error_type"] = error_type
                // Connection metadata is appended only when it is not empty.
                paramsMap["error"] = (mOpentokError.message ?: "error") + (if (!common.isStringEmpty(connectionData)) "::CONNECTION_META_DATA-$connectionData" else "")
                paramsMap["error_code"] = errorCode
                paramsMap["error_name"] = mOpentokError.errorCode?.name ?: ""

                val classyCrashMsg = "Error:${mOpentokError.message}, errorCode:$errorCode, deviceInfo:${deviceInfo}, sdkVersion:${Build.VERSION.SDK_INT}"
                // The Crashlytics event is only sent for OpentokError values.
                common.setCrashlyticsCustomEvent("video_call_error", Constants.USER_TYPE?.name, classyCrashMsg)
            }

            // When offline, the log is dropped and not queued.
            if (common.isOnline(false)) {
                AzWorkerRequest.self.apiCallCommonAsync(
                        classUID,
                        Constants.REQUEST_QUEUE_TAG.SAVE_CALL_ERROR_LOGS,
                        Constants.URL.saveCallErrorLogs, mRetrofitUtil.getJsonDataFromMap(paramsMap)
                )
            }
        }
    }

    //callback when any error occur in the subscriber
    override fun onError(subscriber: SubscriberKit?, error: OpentokError?) {
        val data = subscriber?.stream?.connection?.data
        // Subscriber errors are reported as error type 3, along with the remote connection data.
        onCallErrorLogApi(connectionData = data, errorModel = error, error_type = 3)
    }

    /**
     *  Check the video stats of remote user
     *  @param stats currently latest updated stats of remote user
     *  @param subscriberData user meta data
     */
    @Throws(JSONException::class)
    fun checkVideoStats(stats: SubscriberKit.SubscriberVideoStats, subscriberData: String?) {
        // stats.timeStamp is divided by 1000 to get seconds, so the bandwidth below comes out in
        // bits per second.
        val curTimeStamp = (stats.timeStamp / 1000).toDouble()
        // The first sample only sets the baseline. Its time delta is then 0, so 0/0.0 gives NaN,
        // which toLong() turns into 0. A bandwidth of 0 is skipped by the quality check.
        if (mPrevVideoTimestamp == 0.0) {
            mPrevVideoTimestamp = curTimeStamp
            mPrevVideoBytes = stats.videoBytesReceived
        }
        // TIME_WINDOW is 0, so every sample past the first updates the figures.
        if (curTimeStamp - mPrevVideoTimestamp >= TIME_WINDOW) {
            // Loss ratio needs a previous packet count, so it starts on the second sample.
            if (mPrevVideoPacketsRcvd != 0L) {
                val packetsLostDelta = stats.videoPacketsLost - mPrevVideoPacketsLost
                // Lost packets are added back to get the total sent. Example: lost 5→8 and
                // received 1000→1097 gives 3 / (97 + 3) = 0.03. If the delta is not positive, the
                // previous ratio is kept.
                val packetsDelta = stats.videoPacketsReceived - mPrevVideoPacketsRcvd + packetsLostDelta
                if (packetsDelta > 0) {
                    mVideoPLRatio = packetsLostDelta.toDouble() / packetsDelta
                }
            }

            mPrevVideoPacketsLost = stats.videoPacketsLost
            mPrevVideoPacketsRcvd = stats.videoPacketsReceived
            // Example: 50000→87500 bytes over 2 s gives 8 * 37500 / 2 = 150000 bps.
            mVideoBw = (8 * (stats.videoBytesReceived - mPrevVideoBytes) / (curTimeStamp - mPrevVideoTimestamp)).toLong()
            mPrevVideoTimestamp = curTimeStamp
            mPrevVideoBytes = stats.videoBytesReceived
            AzLog.logD(TAG, "Video bandwidth (bps): " + mVideoBw + " Video Bytes received: " + stats.videoBytesReceived +
                    " Video packet lost: " + stats.videoPacketsLost + " Video packet loss ratio: " + mVideoPLRatio)
        }

        //Every 2 second check the bandwidth of video and audio
        if (System.currentTimeMillis() > this.TIME_VIDEO_TEST) {
            checkAudioVideoQuality(subscriberData)
        }
    }

    /**
     *  Check the audio stats of remote user
     *  @param stats currently latest updated stats of remote user
     *  @param subscriberData user meta data
     */
    @Throws(JSONException::class)
    fun checkAudioStats(stats: SubscriberKit.SubscriberAudioStats, subscriberData: String?) {
        val curTimeStamp = (stats.timeStamp / 1000).toDouble()
        if (mPrevAudioTimestamp == 0.0) {
            mPrevAudioTimestamp = curTimeStamp
            mPrevAudioBytes = stats.audioBytesReceived
        }
        // Same scheme as checkVideoStats, with its own audio baseline and counters.
        if (curTimeStamp - mPrevAudioTimestamp >= TIME_WINDOW) {
            if (mPrevAudioPacketsRcvd != 0L) {
                val packetsLostDelta = stats.audioPacketsLost - mPrevAudioPacketsLost
                val packetsDelta = stats.audioPacketsReceived - mPrevAudioPacketsRcvd + packetsLostDelta
                if (packetsDelta > 0) {
                    mAudioPLRatio = packetsLostDelta.toDouble() / packetsDelta
                }
            }

            mPrevAudioPacketsLost = stats.audioPacketsLost
            mPrevAudioPacketsRcvd = stats.audioPacketsReceived
            // Example: 10000→16250 bytes over 2 s gives 8 * 6250 / 2 = 25000 bps, right at the
            // audio threshold.
            mAudioBw = (8 * (stats.audioBytesReceived - mPrevAudioBytes) / (curTimeStamp - mPrevAudioTimestamp)).toLong()
            mPrevAudioTimestamp = curTimeStamp
            mPrevAudioBytes = stats.audioBytesReceived
            AzLog.logD(TAG, "Audio bandwidth (bps): " + mAudioBw + " Audio Bytes received: " + stats.audioBytesReceived +
                    " Audio packet lost: " + stats.audioPacketsLost + " Audio packet loss ratio: " + mAudioPLRatio)
        }

        //Every 2 second check the bandwidth of video and audio
        if (System.currentTimeMillis() > this.TIME_VIDEO_TEST) {
            checkAudioVideoQuality(subscriberData)
        }
    }

    @Throws(JSONException::class)
    fun checkAudioVideoQuality(subscriberData: String?) {
        AzLog.logD(TAG, "#subscriberData - $subscriberData ")
        AzLog.logD(TAG, "#Video - mVideoBw- $mVideoBw && mVideoPLRatio- $mVideoPLRatio ")
        AzLog.logD(TAG, "#Audio - mAudioBw- $mAudioBw && mAudioPLRatio- $mAudioPLRatio ")

        var name = ""
        // The next check time is set before parsing, so a JSONException still delays the next
        // check by 2 seconds.
        this.TIME_VIDEO_TEST = System.currentTimeMillis() + 2000
        if (subscriberData != null) {
            // Only text containing "{" is parsed, so plain metadata leaves the name empty.
            // Malformed JSON still throws.
            if (subscriberData.contains("{")) {
                name = JSONObject(subscriberData).optString("name")
            }
        }
        // A value of 0 means no measurement yet, so no alert is shown. Video alerts below 150000
        // bps or above 3% loss.
        if (mVideoBw > 0 && (mVideoBw < 150000 || mVideoPLRatio > .03)) {
            showAlert("Video $name", "Your bandwidth is too low for video")
        } else if (mAudioBw > 0 && (mAudioBw < 25000 || mAudioPLRatio > .05)) {
            showAlert("Audio $name", "Your bandwidth is too low for audio")
        }
    }

    fun showAlert(code: String, message: String?) {
        AzLog.logD(code, message)
        showMessage(code + " - " + message, -1, R.color.green_medium, R.color.white)
    }

    companion object {
        /**
         * Companion values are shared across all fragment instances.
         */
        var isAutoJoin = false
        var room_name: String = ""
    }

    /**
     * This hash depends only on the class, so every instance shares the same request owner id.
     */
    private val classUID = this::class.java.hashCode()
    private val TAG = TokboxVideoFragment::class.simpleName

    override fun onConnected(subscriberKit: SubscriberKit?) {
    }

    override fun onDisconnected(subscriberKit: SubscriberKit?) {
    }

    override fun onUpdate(mAny: Any) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

}
