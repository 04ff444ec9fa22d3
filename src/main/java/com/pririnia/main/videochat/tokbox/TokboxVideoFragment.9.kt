package com.pririnia.main.videochat.tokbox

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.ToggleButton
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.pririnia.view.slideuplayout.SlidingUpLayout
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import pub.devrel.easypermissions.EasyPermissions

open class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener, View.OnClickListener,
    CallActionListener, OnSlideUpLayoutListener, EasyPermissions.PermissionCallbacks, PublisherKit.PublisherListener,
    Session.SessionListener, Session.ConnectionListener, Session.SignalListener, CallDataListener,
    Session.StreamPropertiesListener, SubscriberKit.SubscriberListener {
    companion object {
        var isAutoJoin = true
        var room_name = ""
    }

    private val TAG = TokboxVideoFragment::class.simpleName
    private var isIncomingCall = false
    private var isTransferCall = false
    private var startDataTime = 0L
    private lateinit var binding: FragmentVideoCallBinding
    private var mView: View? = null
    private var callingUtils: CallingUtils? = null
    private var isInPictureInPictureMode = false
    private var mSession: Session? = null
    private var mPublisher: Publisher? = null
    private var mHasMapSubscriberStreams: HashMap<Stream, Subscriber> = HashMap()
    private var parentActivity: TokBoxVideoCallActivity? = null
    private var mHandlerTimer: Handler? = null
    private var runnableTimer: Runnable? = null
    private var isApiCall = false
    private val classUID = 0

    private fun startVideoConnector() {
        AzLog.logD(TAG, "startVidyoConnector")
        // Adding a listener to a dead ViewTreeObserver throws IllegalStateException, so setup is
        // skipped entirely when the observer is no longer alive.
        binding.rlVideoContainer.viewTreeObserver?.run {
            if (isAlive) {
                addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener is removed before anything else so the setup below runs
                        // only once, on the first layout pass, and not again on later layouts.
                        binding.rlVideoContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        try {
                            // A null session at application level means no call is held, so a new
                            // call is started. Otherwise the held session and publisher outlive
                            // this fragment and are reattached.
                            if (ApplicationClass.self.sessionVideo == null) {
                                performCallAction()
                            } else {
                                AzLog.logD(TAG, "Resume--reconnect call")
                                mSession = ApplicationClass.self.sessionVideo
                                isApiCall = false
                                setOverlayViewsEnabled(true, isResumeCall = true)
                                if (mSession != null) {
                                    // The held session still points at the listeners it was given
                                    // earlier, so every listener is rebound to this fragment
                                    // instance before the session resumes.
                                    mSession?.setSessionListener(this@TokboxVideoFragment)
                                    mSession?.setConnectionListener(this@TokboxVideoFragment)
                                    mSession?.setSignalListener(this@TokboxVideoFragment)
                                    mSession?.setStreamPropertiesListener(this@TokboxVideoFragment)
                                    sessionAutoReconnect()
                                    mSession?.onResume()

                                    ApplicationClass.self.enableDisableVideoPreview(false)
                                    if (ApplicationClass.self.publisherVideo != null) {
                                        mPublisher = ApplicationClass.self.publisherVideo
                                    }
                                    if (mPublisher != null) {
                                        // A View can have only one parent, and addView on a view
                                        // that already has one throws IllegalStateException, so
                                        // the view is detached from its old container first.
                                        if (mPublisher?.view?.parent != null) {
                                            (mPublisher?.view?.parent as ViewGroup).removeView(mPublisher?.view) // remove if parent already exists
                                        }
                                        // The checkboxes mirror the privacy flags, and publishing
                                        // is the inverse: privacy on means the stream is not
                                        // published.
                                        binding.layoutCallingAction.cbAudioOnOff.isChecked = callingUtils?.isMicrophonePrivacy() ?: false
                                        binding.layoutCallingAction.cbVideoOnOff.isChecked = callingUtils?.isCameraPrivacy() ?: false

                                        mPublisher?.setPublisherListener(this@TokboxVideoFragment)
                                        mPublisher?.setPublishAudio(!(callingUtils?.isMicrophonePrivacy() ?: false))
                                        mPublisher?.setPublishVideo(!(callingUtils?.isCameraPrivacy() ?: false))

                                        // A start time already stored is kept, so a resumed call
                                        // keeps counting from the original start. Only the first
                                        // start stores a fresh timestamp.
                                        if (ApplicationClass.self.getStartCallDateTime() > 0) {
                                            startDataTime = ApplicationClass.self.getStartCallDateTime()
                                        } else {
                                            startDataTime = common.currentTimestamp
                                            ApplicationClass.self.setStartCallDateTime(startDataTime)
                                        }
                                        startTimer()
                                    }

                                    executeRemoteCameraTask()
                                }

                                if (!isIncomingCall && isRoomConnected) {
                                    parentActivity?.hideShowWaitingView(true)
                                }
                            }
                        } catch (e: Exception) {
                            common.showExceptionLog(e)
                        }
                    }
                })
            }
        }
    }

    private fun updateSubscriberViews() {
        try {
            if (mHasMapSubscriberStreams.size > 0) {
                // The index grows only for non-null subscribers, so containers subscriberview0..N
                // fill with no gaps. HashMap iteration order is unspecified, so which stream lands
                // in which container can change between calls.
                var subscriberviewid = 0
                for ((keyStream, keySubscriber) in mHasMapSubscriberStreams) {
                    if (keySubscriber != null) {
                        // Every subscriber in the map is subscribed again on each call of this
                        // method, not only new ones.
                        mSession?.subscribe(keySubscriber)
                        val viewId = resources.getIdentifier(
                            "subscriberview" + subscriberviewid,
                            "id",
                            parentActivity?.packageName
                        )
                        // The layout must define subscriberviewN and toggleAudioSubscriberN for
                        // every subscriber index. If one is missing, the !! throws, the catch
                        // below logs it, and the remaining subscribers are skipped.
                        val subscriberViewContainer: RelativeLayout = mView?.findViewById<RelativeLayout>(viewId)!!
                        keySubscriber.setStyle(
                            BaseVideoRenderer.STYLE_VIDEO_SCALE,
                            BaseVideoRenderer.STYLE_VIDEO_FIT
                        )
                        if (keySubscriber.view != null) {
                            if (keySubscriber.view.parent != null) {
                                (keySubscriber.view.parent as ViewGroup)
                                    .removeView(keySubscriber.view) // remove if parent already exists
                            }
                        }
                        subscriberViewContainer.addView(keySubscriber.view) // attach view to container

                        // Add Listener
                        val toggleAudio = resources.getIdentifier(
                            "toggleAudioSubscriber$subscriberviewid",
                            "id",
                            parentActivity?.packageName
                        )
                        mView?.findViewById<ToggleButton>(toggleAudio)!!.setOnCheckedChangeListener(object :
                            CompoundButton.OnCheckedChangeListener {
                            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                                keySubscriber.setSubscribeToAudio(isChecked)
                            }
                        })
                        subscriberviewid++
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onStartOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        // The background is transparent while dragging or hidden, and the shadow colour applies
        // only once fully expanded.
        if (state == SlidingUpLayout.SlidingState.DRAGGING) {
            layout.setBackgroundColor(resources.getColor(android.R.color.transparent))
        }
    }

    override fun onEndOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        if (state == SlidingUpLayout.SlidingState.HIDDEN) {
            layout.setBackgroundColor(resources.getColor(android.R.color.transparent))
        } else if (state == SlidingUpLayout.SlidingState.EXPANDED) {
            layout.setBackgroundColor(resources.getColor(R.color.text_shadow))
        }
    }

    /*=========================================================
     * ACTION +
     * ========================================================*/
    private fun hideShowActionView() {
        binding.ivActionView.showAzView()
    }

    /*=========================================================
     * ACTION -
     * ========================================================*/

    /*=========================================================
     * Timer Call
     * ========================================================*/
    private fun startTime() {
        val currentTime = common.currentTimestamp
        val diffTime = currentTime - startDataTime
        // The timestamps are treated as seconds here. For example, start 1000 and now 1125 give a
        // diff of 125, which shows as 2 min 5 sec.
        val mins = (diffTime / 60).toInt()
        val sec = (diffTime % 60).toInt()
        val formattedTime =
            String.format(ApplicationClass.self.resources.getString(R.string.call_timer_format), mins, sec)
        binding.layoutCallingAction.tvOverlayCallTimer.text = formattedTime
        binding.tvCallTimer.text = formattedTime
        binding.tvCallTimer.showAzView()
        // Each tick reposts runnableTimer after 1000 ms. A null runnableTimer ends the ticking,
        // and stopTimer removes the pending post.
        if (runnableTimer != null) {
            mHandlerTimer?.postDelayed(runnableTimer!!, 1000)
        }
    }

    private fun startTimer() {
        if (runnableTimer != null) {
            mHandlerTimer?.postDelayed(runnableTimer!!, 1000)
        }
    }

    private fun stopTimer() {
        if (mHandlerTimer != null && runnableTimer != null) {
            mHandlerTimer?.removeCallbacks(runnableTimer!!)
        }
    }

    /*=========================================================
     * Timer Call - end
     * ========================================================*/

    /*=========================================================
    * VIDEO CALL
    * ========================================================*/
    fun setVideoMuteState(isMute: Boolean) {
        // The publisher is changed only when the requested state differs from the checkbox, so a
        // call that matches the current state does nothing.
        if (isMute != binding.layoutCallingAction.cbVideoOnOff.isChecked) {
            mPublisher?.setPublishVideo(!isMute)
        }
    }

    fun setAudioMuteState(isMute: Boolean) {
        if (isMute != binding.layoutCallingAction.cbAudioOnOff.isChecked) {
            mPublisher?.setPublishAudio(!(callingUtils?.isMicrophonePrivacy() ?: false))
        }
    }

    /*=========================================================
    * VIDEO CALL -
    * ========================================================*/

    fun setAudioVideoOnOff() {
        mPublisher?.setPublishVideo(!(callingUtils?.isVideoOff() ?: false))
        mPublisher?.setPublishAudio(!(callingUtils?.isMicrophonePrivacy() ?: false))
    }

    fun apiCallEndCall() {
        AzLog.logD(TAG,"apiCallEndCall")
        // The left-call notification is sent only for transfer calls and never while in
        // picture-in-picture mode.
        if (isTransferCall && !isInPictureInPictureMode) {
            AzLog.logD(TAG, "END call kill APP # TransferCall - CALL_STATUS.LEFT")
            val mapParams = hashMapOf<String, Any>()
            mapParams["destination_userid"] = Constants.USER_ID ?: ""
            // The status is sent as the enum ordinal, so reordering CALL_STATUS changes the value
            // the server receives.
            mapParams["status"] = Constants.CALL_STATUS.LEFT.ordinal.toString()
            mapParams["room_name"] = OpenTokConfig.sessionId
            mapParams.putAll(CallingUtils.mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            RetrofitUtil.self?.iRetrofitApiService?.apiCallCommonScreen(
                    Constants.URL.notificationForVideoCallAOrR, RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(mapParams))
            )?.enqueue(
                    RetrofitCallback(
                        classUID,
                        Constants.REQUEST_QUEUE_TAG.SET_END_CALL
                    )
            )
        }
    }

    private fun disconnectVidyoConnector() {
        disconnectSession()
    }

    /* Release Vidyo Connector */
    fun releaseVidyoConnector() {
        // A null mSession guards this method, so after the first call, repeated calls do nothing.
        // Clearing the application-level session makes the next startVideoConnector start a new
        // call instead of resuming.
        if (mSession != null) {
            apiCallEndCall()
            onDestroyFragmentData()
            mSession = null
            ApplicationClass.self.sessionVideo = null
        }
    }
}
