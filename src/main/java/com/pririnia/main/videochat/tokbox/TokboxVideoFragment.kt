/*
 * Runs one OpenTok video call inside a fragment hosted by TokBoxVideoCallActivity. It reads the
 * call setup from its arguments and gets a session id and token from a start-calling response, an
 * incoming push or recall data. It then connects a Session, publishes the local camera and
 * subscribes to each remote stream. Control runs init → startVideoConnector → performCallAction →
 * setCallStatus → toggleConnect → requestPermissions → Session.connect. SDK callbacks then drive
 * the publisher, the call timer and the grid or desktop camera layout. Session, publisher and mute
 * state are shared with ApplicationClass and CallingUtils, so a later fragment instance can resume
 * a running call.
 */
package com.pririnia.main.videochat.tokbox

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.pririnia.ApplicationClass
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.main.videochat.VideoSDKCommonClass
import com.pririnia.main.videochat.observation.CallStateObservationModel
import com.pririnia.main.videochat.observation.PreObservationFragment
import com.pririnia.main.videochat.observation.PrePostObservationFragment
import com.pririnia.main.videochat.observation.PrePostObservationViewModel
import com.pririnia.main.videochat.observation.RecallObservationData
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.pririnia.xmpputils.ConnectionUtils
import com.google.android.material.snackbar.Snackbar
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import pub.devrel.easypermissions.EasyPermissions
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.pririnia.R
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.utils.AzLog
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.slideuplayout.SlidingUpLayout
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import android.graphics.PorterDuff
import android.opengl.GLSurfaceView
import android.os.Looper
import com.opentok.android.OpentokError
import android.net.Uri
import com.pririnia.main.addressbook.AddressBookProcess
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import com.opentok.android.Connection
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import com.pririnia.main.thread.adduser.AddUserRecipientsActivity
import com.pririnia.main.videochat.chat.CallingConvActivity
import com.pririnia.utils.AppMethods
import android.content.DialogInterface
import android.content.Intent
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.utils.AppDialogs
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.tokbox.TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.DESKTOP_LAYOUT
import com.pririnia.main.videochat.tokbox.TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.GRID_LAYOUT
import com.pririnia.utils.AppPreference
import org.json.JSONException
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.ToggleButton
import com.pririnia.network.RetrofitCallback
import com.opentok.android.BaseVideoRenderer
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.videochat.VideoSDKCommonClass.VidyoConnectorState
import com.pririnia.main.videochat.observation.SharedViewModel
import android.view.animation.AnimationUtils
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.pririnia.azwork.AzWorkerRequest


/**
 * One instance acts as every listener the call needs. It is registered as the session, connection,
 * signal, stream-properties, publisher and subscriber listener, and it is also the token and
 * start-calling callback handed to CallingUtils, so all SDK and network results come back to these
 * methods.
 */
class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener,
    View.OnClickListener, CallActionListener, OnSlideUpLayoutListener,
    EasyPermissions.PermissionCallbacks, PublisherKit.PublisherListener, Session.SessionListener,
    Session.ConnectionListener, Session.SignalListener, CallDataListener, Session.StreamPropertiesListener,
    SubscriberKit.SubscriberListener {

    /**
     * These live in the companion so they can be read without an instance. init clears isAutoJoin
     * and copies the room name into room_name, an incoming-push response sets both, and onDestroy
     * resets both.
     */
    companion object {
        const val RC_VIDEO_APP_PERM = 124
        const val RC_VIDEO_APP_BLE_PERM = 125
        private const val RC_SETTINGS_SCREEN_PERM = 123
        /**
         * Assigned to the slide-up panel's FULL_SCREEN_OFFSET each time the action panel is
         * expanded from rlOverlayView or ivActionView.
         */
        private const val SLIDE_OFFSET = 0.0
        /**
         * The add-person button shows a "not allowed" message and returns once CallingUtils
         * reports this many connected peers; with 4 peers connected, no one more can be invited.
         */
        private const val MAX_PEER_CONNECTION = 4
        var room_name = ""
        var isAutoJoin = false
    }
    /**
     * Set to true whenever a remote stream arrives or drops, and on hang-up when the activity's
     * internal call status is LEFT; outside code can only read it.
     */
    var participantLeft = false
        private set
    /**
     * When true, apiCallEndCall sends no LEFT notification even for a transferred call.
     */
    var isInPictureInPictureMode = false
    private val classUID = Constants.CLASS_UNIQUE_ID.tokboxVideoFragment
    private val TAG: String = TokboxVideoFragment::class.java.simpleName
    private var pririniaName: String? = null
    /**
     * True when recall data shows pre observation done and post observation pending. While set,
     * requestPermissions builds the session but does not connect it; manageJoinTransferPush clears
     * it and connects.
     */
    private var isRecallPostObservation = false
    private var mStartTestTime: Long = 0
    /**
     * Cumulative counters and timestamps, in seconds, from the last completed window of
     * checkAudioStats and checkVideoStats. A zero timestamp means no sample has been seen yet.
     */
    private var mPrevAudioPacketsLost: Long = 0
    private var mPrevAudioPacketsRcvd: Long = 0
    private var mPrevVideoPacketsLost: Long = 0
    private var mPrevVideoPacketsRcvd: Long = 0
    private var mPrevAudioBytes: Long = 0
    private var mPrevVideoBytes: Long = 0
    private var mPrevAudioTimestamp = 0.0
    private var mPrevVideoTimestamp = 0.0
    /**
     * Results of the last completed window: bandwidth in bits per second and the lost-to-total
     * packet ratio. checkAudioVideoQuality reads them to decide whether to warn.
     */
    private var mVideoBw: Long = 0
    private var mVideoPLRatio = 0.0
    private var mAudioBw: Long = 0
    private var mAudioPLRatio = 0.0
    /**
     * Created in init on the thread running init, and used only to schedule and cancel
     * runnableTimer.
     */
    private var mHandlerTimer: Handler? = null
    private var userId: Long? = null
    private var prePostObservationViewModel: PrePostObservationViewModel? = null
    /**
     * Seconds that must pass between two stats samples before bandwidth and loss ratio are
     * recomputed.
     */
    private val TIME_WINDOW = 3
    /**
     * Wall-clock deadline in milliseconds for the next quality check. The initial 1000 is already
     * in the past, so the first stats callback runs a check; checkAudioVideoQuality then moves it
     * 2000 ms ahead.
     */
    private var TIME_VIDEO_TEST: Long = 1000

    /**
     * Makes the conversation button reset the shared thread id to 0 only on its first use in this
     * fragment instance.
     */
    private var updateThreadId = false
    private var strSelfUserFullName = ""
    private var mView: View? = null
    /**
     * In init both are replaced by the instances held in TokboxUtils when present, so the fragment
     * and TokboxUtils track the same subscribers. The map is keyed by Stream so onStreamDropped
     * can find the subscriber to remove.
     */
    private var mListSubscribers = ArrayList<Subscriber>()
    private var mHasMapSubscriberStreams = HashMap<Stream, Subscriber>()
    /**
     * Changed only through changeState, which also shows the matching snackbar for Connecting and
     * Disconnecting.
     */
    private var mVideoConnectorState: VideoSDKCommonClass.VidyoConnectorState =
        VideoSDKCommonClass.VidyoConnectorState.Disconnected
    private var parentActivity: TokBoxVideoCallActivity? = null
    private var destUserId: String? = null
    private var name = ""
    private var roomName: String? = null
    private var callType: Constants.CALL_TYPE = Constants.CALL_TYPE.VIDEO
    private var snackBarIndefinite: Snackbar? = null
    /**
     * Set to this in onCreate.
     */
    private var mSelf: TokboxVideoFragment? = null
    private var tokboxGridVideoView: TokboxGridVideoView? = null
    private var tokboxDesktopVideoView: TokboxDesktopVideoView? = null
    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null
    private var isIncomingCall: Boolean = false
    /**
     * True when this instance started the video client in init. It decides whether
     * performCallAction issues the start-calling request and whether an incoming call sends the
     * ACCEPT notification. It is cleared on resume, recall and token refresh.
     */
    private var isApiCall = false
    /**
     * Calls startTime, which updates the timer text and posts this same runnable again one second
     * later, so it ticks until stopTimer removes it.
     */
    private var runnableTimer: Runnable = Runnable { startTime() }
    /**
     * Filled by fillMapConnectorState in init; changeState shows the Disconnecting entry as an
     * indefinite snackbar.
     */
    private var mStateDescription = HashMap<VideoSDKCommonClass.VidyoConnectorState, String>()
    private var sourceId: Long = 0
    /**
     * Left as THREAD unless the arguments carry a source type; process only sets up observation
     * when it is APPOINTMENT.
     */
    private var sourceType: CallingLogClass.SOURCE_TYPE? = null
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.getSelf()
    private var callingType: Constants.CALLING_TYPE? = null
    private var connectionUtils: ConnectionUtils? = null
    private var callingUtils: CallingUtils? = null
    private var mPreObservationFragment: PreObservationFragment? = null
    private var mRecallObservationData: RecallObservationData? = null
    /**
     * Set by the HOLD_OBSERVATION shared event and cleared whenever an observation view opens or
     * closes. While set, manageJoinTransferPush and resumeHoldSessionConnect reconnect the
     * session.
     */
    private var isHoldObservation = false
    private var callStateObservationModel: CallStateObservationModel? = null
    /**
     * When true, process opens the call conversation screen at once by clicking the conversation
     * button.
     */
    private var viewThread = false

    /**
     * The fragment's own handles. They are mirrored into ApplicationClass (sessionVideo,
     * publisherVideo) so a resumed fragment can pick them up in startVideoConnector.
     */
    private var mSession: Session? = null
    private var mPublisher: Publisher? = null

    /**
     * A checked toggle means video is muted; onConnected unchecks it when it resets the publisher
     * to sending video.
     */
    fun isVideoMute(): Boolean {
        return binding.layoutCallingAction.cbVideoOnOff.isChecked
    }

    fun isAudioMute(): Boolean {
        return binding.layoutCallingAction.cbAudioOnOff.isChecked
    }

    /**
     * Needs a session, a publisher and at least one connected peer. Example: connected and
     * publishing but nobody else joined yet gives false, which makes hang-up on an incoming call
     * report DECLINE instead of LEFT.
     */
    fun isRoomConnected(): Boolean {
        return mSession != null && mPublisher != null && if (callingUtils != null) callingUtils!!.getNumOfPeerConnected() > 0 else false
    }

    /**
     * True as soon as the local publisher exists in a session, even with no remote peers.
     */
    fun isPreviewDisplay(): Boolean {
        return mSession != null && mPublisher != null
    }

    // Second video frame of whichever layout (grid or desktop) is currently active
    val layout: RelativeLayout?
        get() = if (tokboxRemoteCamerasUtility?.videoViewLayout == TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.GRID_LAYOUT) {
            // Reads the binding of the grid or desktop view object; it is null when that view has
            // not been created yet.
            tokboxGridVideoView?.binding?.videoGridFrameDesktop2
        } else {
            tokboxDesktopVideoView?.binding?.videoFrameDesktop2
        }

    private lateinit var binding: FragmentVideoCallBinding

    // OPENTOK DEFINE
    private var sessionConnectLimit = 0
    private var publishConnectLimit = 0
    /**
     * Set by onConnectionCreated and cleared by onConnectionDestroyed; resumeHoldSessionConnect
     * checks it five seconds after reconnecting.
     */
    private var isSessionConnectionCreated = false
    /**
     * Set by a transfer signal or by a recall into post observation. The next
     * onConnectionDestroyed that reaches zero connections clears it and returns instead of ending
     * the call.
     */
    private var isOnSignalReceived = false
    private var isVisibleObservationHideShow = false
    private var isTransferCall = false
    /**
     * Set by disconnectFromRoom. While true, performCallAction does not auto-accept an incoming
     * call in its fallback branch.
     */
    private var isDisconnectForNewCall = false
    private var mPrePostObservationFragment: PrePostObservationFragment? = null
    /**
     * Call log id taken from the server response, the arguments, recall data or CallingUtils;
     * values below 1 are treated as unknown and looked up again before use.
     */
    private var currentCallLogId: Long = 0
    /**
     * Call start in the units of common.currentTimestamp; startTime treats the difference from now
     * as seconds.
     */
    private var startDataTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps a self reference as soon as the fragment is created.
        mSelf = this
    }

    /* -------------------------------------------- Binding Handling -------------------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit; isOpenPrePostObservation and resumeHoldSessionConnect check
        // isInitialized before touching it.
        binding = FragmentVideoCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    /* -------------------------------------------- Initialization -------------------------------------------- */
    override fun init(view: View) {
        // Reads every call parameter from the arguments before the connector starts. The actual
        // start is deferred to the first layout pass by startVideoConnector, so all fields below
        // are set by then.
        mView = view
        parentActivity = activity as TokBoxVideoCallActivity
        // HashMap for connector states and their descriptions
        fillMapConnectorState()
        callingUtils = CallingUtils.getSelf(requireActivity())
        tokboxRemoteCamerasUtility = TokboxRemoteCamerasUtility.self
        roomName = arguments?.getString(Constants.INTENT_KEY.KEY_ROOM_NAME)
        isAutoJoin = false
        // Mirrors roomName into the shared companion field, using an empty string when no room was
        // passed.
        room_name = roomName ?: ""
        if (arguments != null) {
            // For recall data whose pre observation is done (non-zero) and post is still 0, the
            // fragment marks itself as a recall into post observation. That suppresses the initial
            // connect and clears isApiCall so no start-calling request is sent.
            if (arguments!!.containsKey(Constants.INTENT_KEY.KEY_RECALL_OBSERVATION_DATA)) {
                mRecallObservationData =
                    arguments?.getParcelable(Constants.INTENT_KEY.KEY_RECALL_OBSERVATION_DATA)
                val id = mRecallObservationData?.prePostObservationData?.id
                if (id != null) {
                    if (prePostObservationViewModel == null)
                        prePostObservationViewModel = PrePostObservationViewModel(activity)
                    prePostObservationViewModel?.mPrePostObservationData = mRecallObservationData?.prePostObservationData
                    callStateObservationModel = mRecallObservationData?.callStateObservationModel
                    if (callStateObservationModel != null && callStateObservationModel?.preObservation != 0
                        && callStateObservationModel?.postObservation == 0
                    ) {
                        parentActivity?.hideShowWaitingView(true)
                        isRecallPostObservation = true
                        isApiCall = false
                    }
                }
            }
        }

        if (!common.isStringEmpty(roomName)) {
            // The session id is set only when a room is known; otherwise OpenTokConfig keeps its
            // previous value until a server response supplies one.
            OpenTokConfig.sessionId = roomName!!
        }

        // The call type is chosen by enum ordinal, defaulting to 1 when the key is missing; an
        // ordinal outside the enum range throws here.
        callType = Constants.CALL_TYPE.values()[requireArguments().getInt(
            Constants.INTENT_KEY.CALL_TYPE,
            1
        )]
        // Becomes -1 when arguments exist without the key and null when there are no arguments; it
        // is later sent as a string via userId.toString().
        userId = arguments?.getLong(Constants.INTENT_KEY.USER_ID, -1)
        name = if (arguments?.getString(Constants.INTENT_KEY.KEY_USER_NAME) != null) {
            arguments?.getString(Constants.INTENT_KEY.KEY_USER_NAME)!!
        } else {
            ""
        }
        pririniaName = arguments?.getString(Constants.INTENT_KEY.KEY_PRIRINIA_NAME)
        destUserId = if (arguments?.getString(Constants.INTENT_KEY.KEY_DEST_USER_ID) != null) {
            arguments?.getString(Constants.INTENT_KEY.KEY_DEST_USER_ID)
        } else {
            ""
        }

        // getInt returns 0 for a missing key, so the calling type then comes from getCallType(0).
        callingType = Constants.CALLING_TYPE.getCallType(
            requireArguments().getInt(
                Constants.INTENT_KEY.CALLING_TYPE
            )
        )
        viewThread = arguments?.getBoolean(Constants.INTENT_KEY.KEY_VIEW_THREAD, false) ?: false
        isIncomingCall = arguments?.getBoolean(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL) ?: false
        // Without KEY_SOURCE_ID, or with an id but no KEY_SOURCE_TYPE, the source type falls back
        // to THREAD and sourceId stays 0.
        if (arguments != null && arguments!!.containsKey(Constants.INTENT_KEY.KEY_SOURCE_ID)) {
            sourceId = arguments?.getLong(Constants.INTENT_KEY.KEY_SOURCE_ID, 0) ?: 0
            sourceType = if (arguments != null
                && arguments!!.containsKey(Constants.INTENT_KEY.KEY_SOURCE_TYPE)
            ) {
                arguments?.getSerializable(Constants.INTENT_KEY.KEY_SOURCE_TYPE) as CallingLogClass.SOURCE_TYPE?
            } else CallingLogClass.SOURCE_TYPE.THREAD
        } else {
            sourceType = CallingLogClass.SOURCE_TYPE.THREAD
        }
        // This Handler is bound to the looper of the thread running init and backs the one-second
        // call timer.
        mHandlerTimer = Handler()
        binding.tvCallTimer.hideAzView()
        // The API key must be set before requestPermissions builds the Session with
        // OpenTokConfig.apiKey.
        OpenTokConfig.setApiKey()
        // Init overlay disabled
        setOverlayViewsEnabled(false, false)
        // The activity flag is set first when clear and then tested, so with this host activity
        // the connector starts on every init with isApiCall true.
        if (activity is TokBoxVideoCallActivity) {
            if (!(activity as TokBoxVideoCallActivity).ismVideoClientInitialized())
                (activity as TokBoxVideoCallActivity).setmVideoClientInitialized(true)
            if ((activity as TokBoxVideoCallActivity).ismVideoClientInitialized()) {
                isApiCall = true
                startVideoConnector()
            }
        }
        if (activity is TokBoxVideoCallActivity)
            (activity as TokBoxVideoCallActivity).setCallActionListener(this)
        connectionUtils = ConnectionUtils.getSelf()
        connectionUtils?.setCallDataListener(this)

        // GRID VIEW init
        tokboxGridVideoView = TokboxGridVideoView(binding.videoFrameGridLayout)

        // DESKTOP VIEW init
        tokboxDesktopVideoView = TokboxDesktopVideoView(binding.videoFrameDesktopLayout)

        // Shows the frame for the layout TokboxRemoteCamerasUtility currently holds, so a resumed
        // call keeps its layout.
        setCustomVideoLayout()
        // Reusing the TokboxUtils collections lets subscribers created by an earlier instance
        // still be unsubscribed by disconnectSession.
        if (TokboxUtils.self.listSubscribers != null)
            mListSubscribers = TokboxUtils.self.listSubscribers
        if (TokboxUtils.self.hasMapSubscriberStreams != null)
            mHasMapSubscriberStreams = TokboxUtils.self.hasMapSubscriberStreams
        // A call already running with a publisher is being resumed, so the waiting view is set
        // immediately.
        if (ApplicationClass.getSelf().isCallRunning)
            if (ApplicationClass.getSelf().publisherVideo != null)
                parentActivity?.hideShowWaitingView(true)
    }


    /**
     * Every button routes through onClick. fbLeftCall2 forwards to fbLeftCall, so both hang-up
     * buttons share one path.
     */
    override fun setListener() {
        binding.slideUpActionView.setOnClickListener(this)
        binding.layoutCallingAction.rlOverlayView.setOnClickListener(this)
        binding.layoutCallingAction.ivAddPerson.setOnClickListener(this)
        binding.layoutCallingAction.ivConversation.setOnClickListener(this)
        binding.ivSwitchCamera.setOnClickListener(this)
        binding.layoutCallingAction.fbLeftCall.setOnClickListener(this)
        binding.ivMinimize.setOnClickListener(this)
        binding.ivTestResultInfo.setOnClickListener(this)
        binding.tvObservationHideShow.setOnClickListener(this)
        binding.ivCloseTestResult.setOnClickListener(this)
        binding.ivScreenShare.setOnClickListener(this)
        binding.ivVideoQuality.setOnClickListener(this)
        binding.layoutCallingAction.cbVideoOnOff.setOnClickListener(this)
        binding.layoutCallingAction.cbAudioOnOff.setOnClickListener(this)
        binding.layoutCallingAction.cbSpeaker.setOnClickListener(this)
        binding.ivActionView.setOnClickListener(this)
        binding.ivSwitchView.setOnClickListener(this)
        binding.ivDrugObserveMinMax.setOnClickListener(this)
        binding.ivDrugObserveMin.setOnClickListener(this)
        binding.btnTakePhotoResult.setOnClickListener(this)
        binding.fbLeftCall2.setOnClickListener { view ->
            binding.layoutCallingAction.fbLeftCall.performClick()
        }
    }

    /**
     * Hides all observation UI at start and shows the video-quality button only in developer mode.
     * Observation setup runs only for a patient on an appointment-sourced call.
     */
    override fun process() {
        hideShowActionView()
        if (viewThread) {
            binding.layoutCallingAction.ivConversation.performClick()
        }
        hideAzView(binding.clHoldTimer)
        hideAzView(binding.clIntroTestResult)
        hideAzView(binding.ivDrugObserveMinMax)
        hideAzView(binding.ivDrugObserveMin)
        hideAzView(binding.fragmentAddPhoto)
        hideAzView(binding.ivTestResultInfo)
        hideAzView(binding.tvObservationHideShow)
        isVisibleObservationHideShow = false
        showHideAzView(binding.ivVideoQuality, common.isOnlyForDeveloper())

        if (Constants.USER_TYPE == Constants.USER.PATIENT && sourceType == CallingLogClass.SOURCE_TYPE.APPOINTMENT) {
            setupPrePostObservation()
            checkForDisplayRecallPrePostObservation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // The inner expression is 0 only when grantResults is non-empty, so the first result is
        // read only when one exists; a granted storage permission opens the gallery picker.
        if (requestCode == Constants.REQUEST_PERMISSION.READ_STORAGE && (if (grantResults.isEmpty()) 1 else 0) == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SelectImageUtility.self.loadImagefromGallery(activity!!, Constants.REQUEST_CODE.RESULT_LOAD_IMG_GALLERY)
            }
        }
    }

    /**
     * Returns false when it collapses an expanded action panel or when an observation panel is
     * open. It returns true only when neither applies.
     */
    fun onActivityBackPress(): Boolean {
        return if (binding.slideUpActionView.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
            binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
            false
        } else {
            !isOpenPrePostObservation()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog with code 123 is shown only when at least one permission was
        // permanently denied; an ordinary denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this@TokboxVideoFragment, perms)) {
            AppSettingsDialog.Builder(this@TokboxVideoFragment)
                    .setTitle(getString(R.string.title_settings_dialog))
                    .setRationale(getString(R.string.rationale_ask_again))
                    .setPositiveButton(getString(R.string.setting))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(RC_SETTINGS_SCREEN_PERM)
                    .build()
                    .show()
        }
    }

    /**
     * Runs again through EasyPermissions once request 124 is granted. A session is built,
     * listeners attached and the app-wide session set; Session.connect is skipped for a recall
     * into post observation.
     */
    @AfterPermissionGranted(124)
    private fun requestPermissions() {
        val perms = arrayOf(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (EasyPermissions.hasPermissions(parentActivity!!, *perms)) {
            // Only start a session once, and only when a room is known
            if (!common.isStringEmpty(roomName) && mSession == null) {

                // On Android 12 and later the Bluetooth request is only started; session creation
                // goes on without waiting for its result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestBluetoothPermission()
                }
                // The shared subscriber list is emptied and re-referenced before a new session, so
                // stale subscribers from an earlier session are not tracked.
                if (TokboxUtils.self.listSubscribers != null) {
                    TokboxUtils.self.listSubscribers?.clear()
                    mListSubscribers = TokboxUtils.self.listSubscribers
                }

                mSession = Session.Builder(parentActivity, OpenTokConfig.apiKey, OpenTokConfig.sessionId)
                        .sessionOptions(object : Session.SessionOptions() {
                            // Asks the SDK to render with texture views rather than surface views.
                            override fun useTextureViews(): Boolean = true
                        })
                        .build()
                mSession?.setSessionListener(this)
                mSession?.setConnectionListener(this)
                mSession?.setSignalListener(this)
                mSession?.setStreamPropertiesListener(this)
                // Attaches reconnection toasts, but only in developer mode.
                sessionAutoReconnect()
                if (!isRecallPostObservation) {
                    mSession?.connect(OpenTokConfig.token)
                }
                // Resetting the join count makes the next onConnectionCreated see 1 and start the
                // timer.
                callingUtils?.sessionJoinConnectCount = 0
                // Stored app-wide so a later fragment instance can resume this session in
                // startVideoConnector.
                ApplicationClass.self.setSessionVideo(mSession)
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_video_app), 124, *perms)
        }
    }

    @AfterPermissionGranted(125)
    private fun requestBluetoothPermission() {
        val bluetoothPermission = arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
        if (EasyPermissions.hasPermissions(parentActivity!!, *bluetoothPermission)) {
            AzLog.logD(TAG, "hasPermissions: BLUETOOTH")
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_video_app_bluetooth), 125, *bluetoothPermission)
        }
    }

    /**
     * The frame for the current layout is shown and the switch icon is set to the other layout; a
     * null layout leaves both frames as they are.
     */
    private fun setCustomVideoLayout() {
        hideAzView(binding.tokboxLayout.root)
        when (tokboxRemoteCamerasUtility?.videoViewLayout) {
            TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.DESKTOP_LAYOUT -> {
                showAzView(binding.videoFrameDesktopLayout.root)
                hideAzView(binding.videoFrameGridLayout.root)
                binding.ivSwitchView.setImageResource(R.drawable.ic_view_grid)
            }
            TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.GRID_LAYOUT -> {
                showAzView(binding.videoFrameGridLayout.root)
                hideAzView(binding.videoFrameDesktopLayout.root)
                binding.ivSwitchView.setImageResource(R.drawable.ic_view_desktop)
            }
            else -> {
            }
        }
    }

    /**
     * Once connected, a publisher named after the synced user is built and published; the name is
     * an empty string when no sync data exists. The publisher is shared with ApplicationClass and
     * the camera utility.
     */
    override fun onConnected(session: Session?) {
        AzLog.logD(TAG, "onSuccess: successfully connected.")
        changeState(VideoSDKCommonClass.VidyoConnectorState.Connected)
        ApplicationClass.self?.isCallRunning = true
        strSelfUserFullName = ""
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
        tokboxRemoteCamerasUtility?.publisher = mPublisher
        // Tagging HIGH means the first tap on the quality button moves to LOW.
        binding.ivVideoQuality.tag = Publisher.CameraCaptureResolution.HIGH
        // Only with recall data whose post observation is 0: listeners are re-registered, then the
        // camera is cycled twice 500 ms apart, so it ends on the camera it started with.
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

        // Each fresh connection starts unmuted: the CallingUtils flags are cleared and both
        // toggles unchecked, matching a publisher that sends audio and video.
        if (callingUtils != null) {
            callingUtils!!.isAudioMuted = false
            callingUtils!!.isMicrophonePrivacy = false
            binding.layoutCallingAction.cbAudioOnOff.isChecked = false
            callingUtils!!.isVideoOff = false
            callingUtils!!.isCameraPrivacy = false
            binding.layoutCallingAction.cbVideoOnOff.isChecked = false
        }
    }

    /**
     * Cycles the publisher capture resolution (High -> Low -> Medium -> High) and republishes
     * with it. The default is High.
     */
    private fun changeVideoQuality(resolution: Publisher.CameraCaptureResolution) {
        var resolutionChange: Publisher.CameraCaptureResolution
        var color: Int = getCommon()!!.getColor(activity, R.color.green)
        var newResolution = resolution
        // When the tag is missing or not a resolution, the argument (HIGH from the button) is used
        // and no colour filter is applied.
        if (binding.ivVideoQuality.tag != null) {
            if (binding.ivVideoQuality.tag is Publisher.CameraCaptureResolution) {
                resolutionChange = binding.ivVideoQuality.tag as Publisher.CameraCaptureResolution
                // Worked cycle: tag HIGH gives LOW with a red tint, LOW gives MEDIUM with blue,
                // and MEDIUM gives HIGH with green.
                when (resolutionChange) {
                    Publisher.CameraCaptureResolution.HIGH -> {
                        newResolution = Publisher.CameraCaptureResolution.LOW
                        color = getCommon()!!.getColor(activity, R.color.red)
                    }
                    Publisher.CameraCaptureResolution.MEDIUM -> {
                        newResolution = Publisher.CameraCaptureResolution.HIGH
                        color = getCommon()!!.getColor(activity, R.color.green)
                    }
                    Publisher.CameraCaptureResolution.LOW -> {
                        newResolution = Publisher.CameraCaptureResolution.MEDIUM
                        color = getCommon()!!.getColor(activity, R.color.blue)
                    }
                }
                binding.ivVideoQuality.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
            }
        }

        // The current publisher is unpublished and destroyed first. A new one is then built with a
        // CustomVideoCapturer at the new resolution and 30 fps.
        if (mPublisher != null) {
            mSession?.unpublish(mPublisher)
            mPublisher?.destroy()
        }
        mPublisher = Publisher.Builder(parentActivity).name(strSelfUserFullName)
            .capturer(
                CustomVideoCapturer(
                    parentActivity!!,
                    newResolution,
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
        tokboxRemoteCamerasUtility?.publisher = mPublisher
        // The new resolution is stored in the tag so the next tap continues the cycle from it.
        binding.ivVideoQuality.tag = newResolution
        // The fresh publisher gets the mute state from CallingUtils reapplied. If the switch
        // button is selected, its camera is cycled once to match, then the layout is rebuilt
        // around it.
        setAudioVideoOnOff()
        if (binding.ivSwitchCamera.isSelected)
            mPublisher?.cycleCamera()
        executeRemoteCameraTask()
        AzLog.logD(TAG, "===changeVideoQuality=resolution==" + newResolution.name)
    }

    /**
     * Shows the screen-share button and toggles screen sharing while a publisher exists,
     * otherwise hides the button.
     */
    private fun setScreenShareButton() {
        try {
            // The button's selected state is the sharing flag. Each call with a publisher flips it
            // and starts or stops sharing; without a publisher the button is hidden.
            if (mPublisher != null) {
                showAzView(binding.ivScreenShare)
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
            // Sharing publishes on the app-wide session, not mSession, and captures the activity
            // window's root view through TokboxScreensharingCapturer.
            if (parentActivity != null && ApplicationClass.self?.sessionVideo != null) {
                if (ApplicationClass.self?.screenSharePublisherVideo != null)
                    ApplicationClass.self?.screenSharePublisherVideo = null
                val view = parentActivity?.window?.decorView?.rootView!!
                val screenCapturer = TokboxScreensharingCapturer
                    .getSelf(ApplicationClass.self.applicationContext, view)
                screenCapturer.setShareView(ApplicationClass.self.applicationContext, view)
                val pub = Publisher.Builder(ApplicationClass.self?.applicationContext).name(strSelfUserFullName)
                    .build()
                pub.setPublisherListener(this)
                // Marked as a screen-type stream, so receivers see StreamVideoTypeScreen and add
                // "_share" to the sharer's id; audio fallback is off for it.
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
            // Does nothing when no session or no screen publisher exists, so calling it from
            // disconnectSession is harmless when nothing was shared.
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
        // A known session id is taken as a normal disconnect, and a missing one as unexpected;
        // both only update the state.
        if (session?.sessionId != null)
            changeState(VideoSDKCommonClass.VidyoConnectorState.Disconnected)
        else changeState(VideoSDKCommonClass.VidyoConnectorState.DisconnectedUnexpected)
    }

    /**
     * Each session error increments the counter. Errors 1 to 3 are reported with error_type 1, and
     * the four listed codes also request a new token and drop mSession. Worked case: on the fourth
     * error the state becomes Failure, the session is torn down and the call finished.
     */
    override fun onError(session: Session?, opentokError: OpentokError?) {
        val dataOfDisconnect: String? = session?.connection?.data
        ++sessionConnectLimit
        if (sessionConnectLimit <= 4) {
            if (sessionConnectLimit <= 3) {
                if (opentokError?.errorCode == OpentokError.ErrorCode.SessionNullOrInvalidParameter ||
                        opentokError?.errorCode == OpentokError.ErrorCode.SessionIllegalState ||
                        opentokError?.errorCode == OpentokError.ErrorCode.InvalidSessionId ||
                        opentokError?.errorCode == OpentokError.ErrorCode.AuthorizationFailure) {
                    if (!getCommon().isStringEmpty(roomName)) {
                        callingUtils?.callNewTokenRequest(this, roomName!!)
                        // Clearing mSession lets onTokenRequestCompleted → performCallAction →
                        // requestPermissions build a fresh session for the new token.
                        mSession = null
                    }
                    onCallErrorLogApi(dataOfDisconnect, opentokError, 1)
                    return
                }
                onCallErrorLogApi(dataOfDisconnect, opentokError, 1)
                return
            }
            changeState(VideoSDKCommonClass.VidyoConnectorState.Failure)
            disconnectVidyoConnector()
            parentActivity?.finishCall()
        }
    }

    override fun onStreamReceived(session: Session?, stream: Stream) {
        try {
            // Starts as "{}" so parsing still succeeds when the stream carries no connection data.
            var streamJsonData = "{}"
            AzLog.logD(TAG, "onStreamReceived")
            if (stream != null && stream.connection != null && !common.isStringEmpty(stream.connection.data)) {
                streamJsonData = stream.connection.data.trim()
            }
            AzLog.logD(TAG, "onStreamReceived -- $streamJsonData")
            // The remote user id comes from the connection metadata via TokboxUtils and defaults
            // to "0" when no "id" field is present.
            var remoteUserId = JSONObject(TokboxUtils.self.parseToJsonStreamData(streamJsonData).toString()).optString("id", "0")
            // Screen-share streams get a "_share" suffix, so a user's camera and screen become two
            // separate camera entries.
            if (stream?.streamVideoType == Stream.StreamVideoType.StreamVideoTypeScreen)
                remoteUserId += "_share"
            participantLeft = true
            AzLog.logD("participant-added", remoteUserId)
            val sound = Uri.parse(Constants.DEFAULT_URI.CALL_JOIN_SOUND_URI)
            common.playSoundUri(ApplicationClass.self, sound)
            callingUtils?.isStreamReceived = true
            callingUtils?.addRemotePeerInfo(remoteUserId)
            callingUtils?.callToUserIds?.clear()
            // Only numeric ids are looked up as contacts; a found contact is added to the receiver
            // list when not already in it.
            if (remoteUserId.isNotEmpty() && common.isNumber(remoteUserId)) {
                val model = AddressBookProcess.self.getUserModelFromIdAsync(null, remoteUserId.toLong())
                if (callingUtils != null && callingUtils?.receiverUserDataList != null && callingUtils?.receiverUserDataList!!.contains(model)) {
                    AzLog.logD(TAG, "--handle start call...if needed...old code comment--")
                } else if (model != null) {
                    callingUtils?.addReceiverUserData(model)
                }
            }
            parentActivity?.hideShowWaitingView(true)
            // The subscriber is subscribed, kept in the list for teardown, and kept in the map
            // under its stream so onStreamDropped can remove it.
            val remoteSubscriber = Subscriber.Builder(parentActivity, stream).build()
            remoteSubscriber?.setSubscriberListener(this)
            mSession?.subscribe(remoteSubscriber)
            this.mListSubscribers.add(remoteSubscriber)
            mHasMapSubscriberStreams.put(stream, remoteSubscriber)
            remoteSubscriber.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FIT")
            // indexOf is called with a probe model that carries only the user id. A match gets the
            // new subscriber; otherwise a new entry is appended.
            val model = TokboxRemoteCameraModel()
            model.userId = remoteUserId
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
            // Rebuilds the grid or desktop layout with the updated camera list.
            executeRemoteCameraTask()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onStreamDropped(session: Session?, stream: Stream?) {
        try {
            AzLog.logD(TAG, "onStreamDropped")
            // The subscriber is looked up by stream before anything is removed; it is null when
            // the stream was never tracked.
            val remoteSubscriber = this.mHasMapSubscriberStreams[stream]
            participantLeft = true
            var streamJsonData = ""
            if (stream != null && stream.connection != null && !common.isStringEmpty(stream.connection.data)) {
                streamJsonData = stream.connection.data.trim()
            }
            AzLog.logD(TAG, "onStreamDropped -- $streamJsonData")
            var remoteUserId = JSONObject(TokboxUtils.self.parseToJsonStreamData(streamJsonData).toString()).optString("id", "0")
            // Only camera streams send a LEFT notification for the remote user; a screen-share
            // stream ending just gets the "_share" suffix so the right entry is removed.
            if (stream?.streamVideoType == Stream.StreamVideoType.StreamVideoTypeScreen)
                remoteUserId += "_share"
            else
                CallingUtils.callNotificationAcceptOrReject(activity, Constants.CALL_STATUS.LEFT, remoteUserId, roomName ?: "")
            AzLog.logD("participant-left", remoteUserId)
            // The receiver entry is removed only for a numeric id while the list is non-empty.
            if ((callingUtils?.receiverUserDataList?.size ?: 0) > 0 && remoteUserId.isNotEmpty() && common.isNumber(remoteUserId)) {
                callingUtils?.removeReceiverUserData(remoteUserId.toLong())
            }
            if (callingUtils?.isRemotePeerExists(remoteUserId ?: "0") == true) {
                callingUtils?.removeRemoteUserInfo(remoteUserId!!)
            }
            // Unlike disconnectSession, the dropped subscriber is removed from tracking here but
            // not destroyed.
            this.mListSubscribers.remove(remoteSubscriber)
            this.mHasMapSubscriberStreams.remove(stream)
            val model = TokboxRemoteCameraModel()
            model.userId = remoteUserId
            // The same probe lookup as in onStreamReceived finds the camera entry to remove before
            // the layout is rebuilt.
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

    /**
     * When the local stream is created, the speaker toggle copies the headset state. With a
     * headset it is checked and output goes to Handset; otherwise SpeakerPhone is used.
     */
    override fun onStreamCreated(publisherKit: PublisherKit?, stream: Stream?) {
        try {
            AzLog.logD(TAG, "onStreamCreated")
            binding.layoutCallingAction.cbSpeaker.isChecked = common.isHeadsetOn()
            AudioDeviceManager.getAudioDevice().outputMode = if (binding.layoutCallingAction.cbSpeaker.isChecked) BaseAudioDevice.OutputMode.Handset else BaseAudioDevice.OutputMode.SpeakerPhone
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit?, stream: Stream?) {
        AzLog.logD(TAG, "onStreamDestroyed")
    }

    override fun onError(publisherKit: PublisherKit?, errorModel: OpentokError?) {
        AzLog.logD(TAG, "onError")
        // Connection metadata of the failed publisher, appended to the logged error text when
        // present.
        val streamJsonData = if (publisherKit != null && publisherKit.stream != null && publisherKit.stream.connection != null) publisherKit.stream.connection.data else null
        publishConnectLimit++
        // Up to three attempts are logged and retried; the fourth failure ends the call.
        if (publishConnectLimit <= 4) {
            if (publishConnectLimit <= 3) {
                // Unlike the session handler, SessionNullOrInvalidParameter does not trigger a new
                // token here, and errors are logged with error_type 2.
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

    /**
     * Counts connections in CallingUtils.sessionJoinConnectCount. The first one, the count
     * reaching 1, starts the timer, sends ACCEPT for an API-started incoming call and enables the
     * call controls; every connection rebuilds the layout.
     */
    override fun onConnectionCreated(session: Session?, connection: Connection?) {
        isSessionConnectionCreated = true
        AzLog.logD(TAG, "onConnectionCreated---connectionId--" + connection?.connectionId + "==sessionId=" + session?.sessionId)
        // A null CallingUtils or count is treated as 0 before adding one.
        this.callingUtils?.sessionJoinConnectCount = if (this.callingUtils != null && this.callingUtils?.sessionJoinConnectCount != null) {
            this.callingUtils?.sessionJoinConnectCount!!
        } else {
            0
        }.plus(1)
        try {
            if (this.callingUtils?.sessionJoinConnectCount == 1) {
                // A start time already stored app-wide is reused, so a resumed call's timer
                // continues instead of restarting from zero.
                if (ApplicationClass.self.startCallDateTime > 0)
                    startDataTime = ApplicationClass.self.startCallDateTime
                else {
                    startDataTime = common.currentTimestamp
                    ApplicationClass.self.startCallDateTime = startDataTime
                }
                startTimer()
                if (isApiCall && isIncomingCall) {
                    CallingUtils.callNotificationAcceptOrReject(activity, Constants.CALL_STATUS.ACCEPT, userId.toString(), roomName!!)
                }

                if (activity != null) {
                    // Control enabling and snackbar dismissal are posted to the main looper, since
                    // SDK callbacks may not arrive on it.
                    Handler(Looper.getMainLooper()).post {
                        dismissSnackbarIndefinite()
                        setOverlayViewsEnabled(true, false)
                    }
                    if (!isIncomingCall)
                        parentActivity?.hideShowWaitingView(true)
                }
                parentActivity?.hideShowWaitingView(true)
            }
            if ((callingUtils?.sessionJoinConnectCount ?: 0) >= 1) {
                executeRemoteCameraTask()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Decrements the connection count. While connections remain, only the layout is rebuilt.
     * Example: 3 connections drop to 2, so only the refresh runs; at 0 the call is torn down
     * unless a transfer signal is pending.
     */
    override fun onConnectionDestroyed(session: Session?, connection: Connection?) {
        isSessionConnectionCreated = false
        AzLog.logD(
            TAG, "onConnectionDestroyed--connectionId--" + connection?.connectionId +
                    "==sessionId=" + session?.sessionId
        )
        callingUtils?.let {
            var count = callingUtils?.sessionJoinConnectCount ?: 0
            count--
            callingUtils?.sessionJoinConnectCount = count
        }

        try {
            if ((callingUtils?.sessionJoinConnectCount ?: 0) > 0) {
                executeRemoteCameraTask()
                return
            }

            // A pending transfer or recall signal consumes this disconnect, so the call screen
            // survives the temporary session drop.
            if (isOnSignalReceived) {
                isOnSignalReceived = false
                return
            }

            // The LEFT status is set only while a session exists and the call is still marked
            // running.
            if (mSession != null && ApplicationClass.self.isCallRunning) {
                parentActivity?.setCallStatus(Constants.CALL_STATUS.LEFT)
            }
            // Clear the connected peer list on disconnect
            if ((callingUtils?.connectedRemotePeerList?.size ?: 0) > 0) {
                // Peer and receiver lists are cleared before teardown so a new call starts with no
                // stale peers.
                callingUtils?.connectedRemotePeerList?.clear()
            }

            // Clear the receiver data on disconnect
            if ((callingUtils?.receiverUserDataList?.size ?: 0) > 0) {
                callingUtils?.receiverUserDataList?.clear()
            }

            stopTimer()
            // The call notification is cleared using the call log id as its notification id.
            AppMethods.clearNotifications(ApplicationClass.self, currentCallLogId.toInt())

            // The session is torn down and the call finished; conversation or add-user screens
            // opened on top of the call are finished too.
            if (mSession != null && ApplicationClass.self.isCallRunning) {
                disconnectVidyoConnector()
                parentActivity?.finishCall()
                val currentActivity = ApplicationClass.self.currentClass
                if (currentActivity != null && (currentActivity is CallingConvActivity || currentActivity is AddUserRecipientsActivity)) {
                    currentActivity.finish()
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Teardown order: unsubscribe and destroy each subscriber, stop and destroy the publisher,
     * stop screen sharing, disconnect, then clear the app-wide handles and peer ids. With no
     * session, only the app-wide publisher and session references are cleared.
     */
    private fun disconnectSession() {
        if (mSession == null) {
            ApplicationClass.self.publisherVideo = null
            ApplicationClass.self.sessionVideo = null
            return
        }
        if (mListSubscribers.size > 0) {
            for (subscriber in mListSubscribers) {
                mSession?.unsubscribe(subscriber)
                subscriber.destroy()
            }
        }
        if (mPublisher != null) {
            mSession?.unpublish(mPublisher)
            if (mPublisher != null) {
                mPublisher!!.capturer?.stopCapture()
            }

            mPublisher?.destroy()
            mPublisher = null
            ApplicationClass.self.publisherVideo = mPublisher
        }
        screenSharingUnpublish()
        mSession?.disconnect()
        ApplicationClass.self.setmVidyoConnector(null)
        ApplicationClass.self.sessionVideo = null
        callingUtils?.clearRemotePeerIdList()
    }

      /**
       * Opening messages from outside reuses the conversation button's click path.
       */
      override fun viewMessage() {
        binding.layoutCallingAction.ivConversation.performClick()

    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.ivAddPerson -> {
                // The add-person check dereferences CallingUtils with !!, so it assumes init has
                // already set it.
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
            // Hang-up closes the call log with end time and CALL_FINISH and chooses a status to
            // notify. The call is then marked Disconnecting, torn down, the join count reset and
            // the call finished.
            R.id.fbLeftCall -> {
                if (binding.slideUpActionView.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
                    binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                }


                // The call log id falls back to CallingUtils when it was never set, so the correct
                // log entry is closed.
                if (currentCallLogId < 1) {
                    currentCallLogId = callingUtils?.callLogId ?: 0
                }
                VideoCallProcess.self.getCallLogFromId(null, currentCallLogId)?.apply {
                    this.endTime = getCommon().currentTimestamp
                    this.callStatus = CallingLogClass.CALL_STATUS.CALL_FINISH.value

                    VideoCallProcess.self.saveCallLogClass(null, this)
                }

                ApplicationClass.self.isCallRunning = false
                var callStatus = Constants.CALL_STATUS.LEFT

                // Status choice. Incoming calls get LEFT if the room had peers and DECLINE if not.
                // Outgoing calls get CALLER_DECLINE with zero peers and stay LEFT otherwise.
                if (isIncomingCall) {
                    callStatus =
                        if (isRoomConnected())
                            Constants.CALL_STATUS.LEFT
                        else
                            Constants.CALL_STATUS.DECLINE
                } else if (callingUtils?.numOfPeerConnected == 0)
                    callStatus = Constants.CALL_STATUS.CALLER_DECLINE

                parentActivity?.setCallStatus(callStatus)
                // participantLeft is set only when the activity's internal status ends up LEFT.
                if (parentActivity?.callStatusFromInternal == Constants.CALL_STATUS.LEFT)
                    participantLeft = true

                // The notification is sent with this user's own id and the room so the other side
                // learns the chosen status.
                CallingUtils.callNotificationAcceptOrReject(
                    ApplicationClass.self,
                    callStatus,
                    Constants.USER_ID ?: "",
                    roomName ?: ""
                )

                // Disconnecting shows an indefinite snackbar; the activity status is cleared after
                // the notification has used it.
                changeState(VideoSDKCommonClass.VidyoConnectorState.Disconnecting)

                parentActivity?.setCallStatus(null)
                disconnectVidyoConnector()
                callingUtils?.sessionJoinConnectCount = 0
                parentActivity?.finishCall()

            }

            R.id.rlOverlayView, R.id.ivActionView -> {

                // The same buttons toggle the panel. Before expanding, this fragment is registered
                // as slide listener and the full-screen offset set.
                if (binding.slideUpActionView.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
                    binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                } else {
                    binding.slideUpActionView.setOnSlideUpLayoutListener(this)
                    binding.slideUpActionView.setOnClickListener(this)
                    binding.slideUpActionView.FULL_SCREEN_OFFSET = SLIDE_OFFSET
                    binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.EXPANDED)
                }
            }

            R.id.ivMinimize -> {
                // Minimising goes through the activity's back handling, and only while a call is
                // running.
                if (ApplicationClass.self.isCallRunning)
                    activity?.onBackPressed()

            }

            R.id.ivTestResultInfo -> {
                openPreObservationView()
            }
            R.id.tvObservationHideShow -> {
                // Restores the minimised observation panel with the slide-up animation and hides
                // the restore label.
                showAzView(binding.clIntroTestResult)
                clIntroTestResultVisibleGone(true)
                hideAzView(binding.tvObservationHideShow)
                isVisibleObservationHideShow = false
            }
            R.id.ivCloseTestResult -> {
                // Closing an observation asks for confirmation; only "yes" closes the pre/post
                // observation views.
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

            // Checked means the camera is off. Both CallingUtils flags copy the toggle, and
            // videoOnOff then applies it to the publisher.
            R.id.cbVideoOnOff -> {
                binding.layoutCallingAction.cbVideoOnOff.isChecked =
                    binding.layoutCallingAction.cbVideoOnOff.isChecked

                callingUtils?.isVideoOff = binding.layoutCallingAction.cbVideoOnOff.isChecked
                callingUtils?.isCameraPrivacy = binding.layoutCallingAction.cbVideoOnOff.isChecked
                videoOnOff()
            }

            R.id.cbSpeaker -> {
                try {
                    // Without a session the toggle is forced unchecked. Otherwise checked routes
                    // audio to Handset and unchecked to SpeakerPhone.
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

                // Checked means muted. Both flags copy the toggle and audioOnOff applies the
                // privacy flag to the publisher.
                callingUtils?.isAudioMuted = binding.layoutCallingAction.cbAudioOnOff.isChecked
                callingUtils?.isMicrophonePrivacy = binding.layoutCallingAction.cbAudioOnOff.isChecked
                audioOnOff()
            }

            R.id.ivSwitchView -> {

                val totalRemoteCount = tokboxRemoteCamerasUtility?.remoteCameraList?.size ?: 0

                // With no remote cameras there is nothing to rearrange, so the layout switch is
                // ignored.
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

                // The shared thread id is reset to 0 once per fragment instance. A non-positive id
                // then falls back to the recall data's thread id before the conversation screen
                // opens.
                if (!updateThreadId) {
                    CallingUtils.getSelf(parentActivity!!).threadId = 0
                    updateThreadId = true
                }
                // Set thread id.
                var threadId = CallingUtils.getSelf(parentActivity!!).threadId
                if (threadId <= 0 && mRecallObservationData != null) {
                    threadId = mRecallObservationData?.thread_id ?: 0
                }
                CallingUtils.getSelf(parentActivity!!).threadId = threadId

                binding.slideUpActionView.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                val mIntent = Intent(parentActivity, CallingConvActivity::class.java)
                mIntent.putExtra(
                    Constants.INTENT_KEY.KEY_CALL_LOG_ID,
                    CallingUtils.getSelf(parentActivity!!).callLogId
                )
                mIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                // SINGLE_TOP reuses an existing conversation activity at the top instead of
                // stacking another.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                parentActivity?.startActivityForResult(
                    mIntent,
                    Constants.REQUEST_CODE.REQUEST_CODE_CREATE_MESSAGE
                )
            }
        }
    }


    /**
     * Lets the utility swap its views, then flips the layout value and visible frame. Desktop
     * becomes grid and grid becomes desktop; the icon always shows the layout a tap would switch
     * to.
     */
    private fun switchVideoLayout() {
        tokboxRemoteCamerasUtility?.switchViews()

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


        binding.ivSwitchView.setImageResource(if (tokboxRemoteCamerasUtility?.videoViewLayout == GRID_LAYOUT) R.drawable.ic_view_desktop else R.drawable.ic_view_grid)


        // The frames are rebuilt so the publisher and subscribers move into the newly visible
        // layout.
        executeRemoteCameraTask()

    }

    /**
     * Picture-in-picture hides the controls and timer. The observation restore label is touched
     * only when it was meant to be visible.
     */
    fun resetFrameSize(isPipModeOn: Boolean) {
        binding.rlVideoActionContainer.visibility = if (isPipModeOn) View.GONE else View.VISIBLE
        if (isVisibleObservationHideShow)
            binding.tvObservationHideShow.visibility = if (isPipModeOn) View.GONE else View.VISIBLE
        binding.tvCallTimer.visibility = if (isPipModeOn) View.GONE else View.VISIBLE
        resetVideoLayoutInPipMode(isPipModeOn)

    }


    /**
     * In picture-in-picture the current layout drops its extra frames and keeps only the main
     * remote frame (desktop hides the self view, grid shows only its second frame). Leaving it
     * rebuilds the layout with the publisher.
     */
    private fun resetVideoLayoutInPipMode(isPipModeOn: Boolean) {
        tokboxRemoteCamerasUtility?.let { tokboxRemoteCamerasUtility ->

            val mVideoViewLayout = tokboxRemoteCamerasUtility.videoViewLayout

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
     * Ends the call through the hang-up button when a session exists or the start-calling request
     * has responded; otherwise nothing happens.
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
        // ACCEPT starts connecting; any other status disconnects and finishes the call.
        toggleConnect(status == Constants.CALL_STATUS.ACCEPT)
    }

    /**
     * The privacy flag decides publishing: true stops audio, false sends it. Nothing happens
     * without a publisher.
     */
    private fun audioOnOff() {
        if (mPublisher != null) {
            if (callingUtils?.isMicrophonePrivacy == true) {
                mPublisher?.publishAudio = false
            } else {
                mPublisher?.publishAudio = true
            }
        }
    }

    private fun videoOnOff() {
        // A local copy allows a smart cast inside the try. Only video calls change video
        // publishing, then the layout is rebuilt so the tile reflects it.
        val mPublisher = mPublisher
        try{
            if (mPublisher != null) {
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
        // The selected flag records that the camera has been cycled, and flips only when a
        // publisher exists. changeVideoQuality and observation code rely on it.
        mPublisher?.cycleCamera()
        if (mPublisher != null) {
            binding.ivSwitchCamera.isSelected = !binding.ivSwitchCamera.isSelected
        }
    }


    /**
     * Full teardown: the session is disconnected, the call marked not running and the app-wide
     * peer data cleared.
     */
    private fun onDestroyFragmentData() {
        AzLog.logD(TAG, "onDestroyFragmentData")

        disconnectSession()
        ApplicationClass.self.isCallRunning = false
        ApplicationClass.self.clearPeerData()

    }

    fun onRestart() {
        AzLog.logD(TAG, "onRestart")
        // Picks up the app-wide session when this instance has none.
        if (mSession == null) {
            mSession = ApplicationClass.self.sessionVideo
        }
    }

    /**
     * Handles the start-calling response in two shapes: an "incommingPushData" object from an
     * incoming push, or flat fields. Both set the room, call log, thread and token, record the
     * initial call log, then accept and connect.
     */
    override fun onRequestCompleted(isSuccess: Boolean, response: String) {
        if (isSuccess) {
            try {
                val objectResVideoChatToken = JSONObject(response)
                var callThreadId = 0L
                var videoToken = ""
                if (objectResVideoChatToken.has("incommingPushData")) {
                    val mObject = objectResVideoChatToken.optJSONObject("incommingPushData")
                    if (mObject != null) {
                        // getLong throws when "clid" is missing; the JSONException is caught below
                        // and the response ignored.
                        currentCallLogId = mObject.getLong("clid")
                        // "room" is used when present, else "room_id".
                        roomName = if (mObject.has("room")) {
                            mObject.optString("room")
                        } else {
                            mObject.optString("room_id")
                        }
                        // "thread_id" takes precedence over "call_thread_id" when both are present
                        callThreadId = if (mObject.has("call_thread_id")) {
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
                    // An incoming push marks auto-join and stops any ringing overlay and ringtone.
                    // mSession is cleared so a new session is built for this room.
                    isAutoJoin = true
                    room_name = roomName ?: ""
                    if (OverlayService.isInit()) {
                        OverlayService.self.apply {
                            if (isCallWindowShowing) {
                                closeCallWindow()
                            }
                        }
                        VideoCallIntentService.self?.stopRinging()
                    }
                    mSession = null
                    parentActivity?.hideShowWaitingView(true)
                } else {
                    currentCallLogId = objectResVideoChatToken.optLong("clid")
                    roomName = objectResVideoChatToken.optString("room_id")
                    callThreadId = objectResVideoChatToken.optLong("thread_id", 0)
                    videoToken = objectResVideoChatToken.optString("vidyo_token")
                }
                OpenTokConfig.sessionId = roomName ?: ""
                // An empty token leaves the previous OpenTokConfig token in place; a non-empty one
                // is also saved to preferences.
                if (!common.isStringEmpty(videoToken)) {
                    OpenTokConfig.token = videoToken
                    AppPreference.setVidyoToken(ApplicationClass.self, videoToken)
                }

                parentActivity?.let {
                    it.roomName = roomName
                    it.callLogId = currentCallLogId

                    // callingType is dereferenced with !!, so it must have been resolved in init;
                    // the log starts as CALLER_ACTIVE_CALL with this call's thread id.
                    callingUtils?.setCallLogInitialInfo(
                        currentCallLogId, sourceId, sourceType ?: CallingLogClass.SOURCE_TYPE.THREAD, common.currentTimestamp, callingType!!,
                        callType, CallingLogClass.CALL_STATUS.CALLER_ACTIVE_CALL, false, userId.toString(), roomName, 0, callThreadId
                    )

                    callingUtils?.setCallInfoSession(currentCallLogId, roomName!!, mSession)
                    addMyAddedPeerUser(userId)
                    // Accepting here runs toggleConnect(true), which validates the room name and
                    // requests permissions before connecting.
                    setCallStatus(Constants.CALL_STATUS.ACCEPT)
                }
            } catch (e: JSONException) {
                common.showExceptionLog(e)
            }
        }
    }


    fun showMessage(message: String?, duration: Int, bgColor: Int, textColor: Int): Snackbar? {
        // The message is dereferenced with !!, so a null message throws here.
        return AppMethods.displaySnackBar(binding.cdlContainer, message!!, duration, bgColor, textColor)
    }

    private fun setOverlayViewsEnabled(isEnable: Boolean, isResumeCall: Boolean) {
        // Disabled controls are drawn at 0.6 alpha. The resume path also reapplies the audio and
        // video publishing state first. For audio calls the video toggle stays disabled either
        // way.
        val alphaValue = if (isEnable) 1.0f else 0.6f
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

    private fun dismissSnackbarIndefinite() {
        // The indefinite snackbar is dismissed once and the reference dropped, so a later call
        // does nothing.
        if (snackBarIndefinite != null) {
            snackBarIndefinite?.dismiss()
            snackBarIndefinite = null
        }
    }

    /**
     * Returns whether a session existed. When it did, the new-call flag is stored before teardown
     * so performCallAction will not auto-accept.
     */
    fun disconnectFromRoom(isDisconnectForNewCall: Boolean): Boolean {
        if (mSession != null) {
            this.isDisconnectForNewCall = isDisconnectForNewCall
            disconnectVidyoConnector()
            return true
        }

        return false
    }

    private fun addMyAddedPeerUser(userId: Long?) {
        callingUtils?.addRequestedUserToRoom(userId)
    }

    fun removeRecentlyAddedPeerUser(userId: Long?) {
        // Removes the user only when CallingUtils lists them as requested; a null id is checked as
        // 0.
        if (callingUtils != null && callingUtils !!.hasRequestedUserToRoom(userId ?: 0)) {
            callingUtils?.removeUserFromRequestToAdd(userId)
        }
    }



    /**
     * Incoming calls pick up the call log id from the arguments and usually accept. Outgoing
     * recalls rebuild room, token and call log from the recall data. Other outgoing calls send the
     * start-calling request when this instance began the call.
     */
    fun performCallAction() {
        if (isIncomingCall) {

            currentCallLogId = arguments?.getLong(Constants.INTENT_KEY.KEY_CALL_LOG_ID) ?: 0
            callingUtils?.setCallInfoSession(currentCallLogId, roomName, mSession)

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
            // Recall into post observation: room, call log id, thread id and token all come from
            // the recall data instead of a server response.
            if (mRecallObservationData?.callStateObservationModel != null && mRecallObservationData?.callStateObservationModel?.postObservation == 0) {
                isApiCall = false
                try {
                    currentCallLogId = mRecallObservationData?.clid ?: 0
                    roomName = mRecallObservationData?.room_id ?: ""
                    val callLogThreadId = mRecallObservationData?.thread_id ?: 0L
                    val vidyoToken = mRecallObservationData?.vidyo_token ?: ""
                    OpenTokConfig.sessionId = roomName?: ""
                    if (! common.isStringEmpty(vidyoToken)) {
                        OpenTokConfig.token = vidyoToken
                        AppPreference.setVidyoToken(ApplicationClass.self, vidyoToken)
                    }

                    if (parentActivity == null) {
                        return
                    }

                    parentActivity?.roomName = roomName
                    parentActivity?.callLogId = currentCallLogId
                    callingUtils?.setCallLogInitialInfo(currentCallLogId, sourceId, sourceType ?: CallingLogClass.SOURCE_TYPE.THREAD
                            , common.getCurrentTimestamp(), callingType !!, callType
                            , CallingLogClass.CALL_STATUS.CALLER_ACTIVE_CALL, false, userId.toString()
                            , roomName, 0, callLogThreadId)

                    callingUtils?.setCallInfoSession(currentCallLogId, roomName !!, mSession)
                    addMyAddedPeerUser(userId)
                    setCallStatus(Constants.CALL_STATUS.ACCEPT)
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }

            } else {
                if (isApiCall) {
                    // The response arrives in onRequestCompleted, since this fragment is passed as
                    // the listener.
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

    /**
     * A new token replaces the failed session. It is torn down and cleared, the token stored,
     * isApiCall cleared so no new start-calling request goes out, and performCallAction re-run. A
     * failed token request ends the call.
     */
    override fun onTokenRequestCompleted(isSuccess: Boolean, token: String) {
        if (activity != null) {
            if (isSuccess) {
                disconnectSession()
                mSession = null
                OpenTokConfig.token = token
                AppPreference.setVidyoToken(requireActivity(), token)
                isApiCall = false
                performCallAction()
            } else {
                disconnectVidyoConnector()
                parentActivity?.finishCall()
            }
        }
    }

    /**
     * Ignored once the fragment is detached. Connect shows Connecting and asks for permissions;
     * disconnect shows Disconnecting, tears down and finishes the call.
     */
    private fun toggleConnect(isConnected: Boolean) {
        if (activity != null) {
            if (isConnected) {
                // a room name with a space or '@' is not a valid resource
                if ((roomName != null && roomName !!.contains(" ")) || (roomName != null && roomName !!.contains("@"))) {
                    changeState(VideoSDKCommonClass.VidyoConnectorState.FailureInvalidResource)
                    return
                }
                changeState(VideoSDKCommonClass.VidyoConnectorState.Connecting)
                requestPermissions()
            } else {
                changeState(VideoSDKCommonClass.VidyoConnectorState.Disconnecting)
                disconnectVidyoConnector()
                parentActivity?.finishCall()
            }
        }
    }

    /**
     * Records the state. Only Connecting and Disconnecting show an indefinite snackbar, kept in
     * snackBarIndefinite so the first connection can dismiss it.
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
                // Uses the generic connecting text when the callee name is blank, else the
                // "connecting with" text followed by the name.
                snackBarIndefinite = showMessage(if (name.isBlank()) getString(R.string.msg_trying_connect) else getString(R.string.msg_trying_connect_with) + " " + name, Snackbar.LENGTH_INDEFINITE
                        , R.color.green_medium, R.color.white)
            }
        }
    }

    /**
     * Waits for the first global layout of the video container so views have sizes. The listener
     * removes itself and runs once.
     */
    private fun startVideoConnector() {
        AzLog.logD(TAG, "startVidyoConnector")
        binding.rlVideoContainer.viewTreeObserver?.run {
            if (isAlive) {
                addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.rlVideoContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        try {
                            // No app-wide session means a new call, so performCallAction decides
                            // how to start. Otherwise the running call is resumed with this
                            // fragment as listener for everything.
                            if (ApplicationClass.self.sessionVideo == null) {
                                performCallAction()
                            } else {
                                AzLog.logD(TAG, "Resume--reconnect call")
                                mSession = ApplicationClass.self.sessionVideo
                                isApiCall = false
                                setOverlayViewsEnabled(true, isResumeCall = true)
                                if (mSession != null) {
                                    mSession?.setSessionListener(this@TokboxVideoFragment)
                                    mSession?.setConnectionListener(this@TokboxVideoFragment)
                                    mSession?.setSignalListener(this@TokboxVideoFragment)
                                    mSession?.setStreamPropertiesListener(this@TokboxVideoFragment)
                                    sessionAutoReconnect()
                                    mSession?.onResume()

                                    // The shared publisher is reused. Its view is detached from
                                    // the old parent before layout re-adds it, and audio and video
                                    // publishing are restored from the privacy flags.
                                    ApplicationClass.self.enableDisableVideoPreview(false)
                                    if (ApplicationClass.self.publisherVideo != null) {
                                        mPublisher = ApplicationClass.self.publisherVideo
                                    }
                                    if (mPublisher != null) {
                                        if (mPublisher?.view?.parent != null) {
                                            (mPublisher?.view?.parent as ViewGroup).removeView(mPublisher?.view) // remove if parent already exists
                                        }
                                        binding.layoutCallingAction.cbAudioOnOff.isChecked = callingUtils?.isMicrophonePrivacy ?: false
                                        binding.layoutCallingAction.cbVideoOnOff.isChecked = callingUtils?.isCameraPrivacy ?: false

                                        mPublisher?.setPublisherListener(this@TokboxVideoFragment)
                                        mPublisher?.setPublishAudio(!(callingUtils?.isMicrophonePrivacy ?: false))
                                        mPublisher?.setPublishVideo(!(callingUtils?.isCameraPrivacy ?: false))

                                        // The stored start time keeps the timer continuous across
                                        // fragment instances.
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

                                // For an outgoing resumed call with connected peers, the waiting
                                // view is set at once.
                                if (!isIncomingCall && isRoomConnected()) {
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

    /**
     * Re-subscribes each tracked subscriber in map order. Each is attached to the container named
     * "subscriberview" plus its index and wired to "toggleAudioSubscriber" plus its index.
     * Example: the second subscriber uses subscriberview1 and toggleAudioSubscriber1.
     */
    private fun updateSubscriberViews() {
        try {
            if (mHasMapSubscriberStreams.size > 0) {
                var subscriberviewid = 0
                for ((keyStream, keySubscriber) in mHasMapSubscriberStreams) {
                    if (keySubscriber != null) {
                        mSession?.subscribe(keySubscriber)
                        val viewId = resources.getIdentifier(
                            "subscriberview" + subscriberviewid,
                            "id",
                            parentActivity?.packageName
                        )
                        // A missing container id makes this !! throw; the catch below logs it and
                        // stops the loop.
                        val subscriberViewContainer: RelativeLayout = mView?.findViewById<RelativeLayout>(viewId)!!
                        keySubscriber.setStyle(
                            BaseVideoRenderer.STYLE_VIDEO_SCALE,
                            BaseVideoRenderer.STYLE_VIDEO_FIT
                        )
                        if (keySubscriber.view != null) {
                            // A subscriber view can belong to only one parent, so it is detached
                            // before being added here.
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
        if (state == SlidingUpLayout.SlidingState.DRAGGING) {
            // The panel background turns transparent while dragging or when hidden and shadowed
            // when expanded.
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
        // Elapsed time is split into minutes and seconds. Example: 125 units since start gives
        // mins 2 and sec 5 in the call_timer_format string; the runnable is then posted again one
        // second later.
        val currentTime = common.currentTimestamp
        val diffTime = currentTime - startDataTime
        val mins = (diffTime / 60).toInt()
        val sec = (diffTime % 60).toInt()
        val formattedTime =
            String.format(ApplicationClass.self.resources.getString(R.string.call_timer_format), mins, sec)
        binding.layoutCallingAction.tvOverlayCallTimer.text = formattedTime
        binding.tvCallTimer.text = formattedTime
        binding.tvCallTimer.showAzView()
        if (runnableTimer != null) {
            mHandlerTimer?.postDelayed(runnableTimer!!, 1000)
        }
    }

    /**
     * Schedules the first tick one second out; later ticks are scheduled by startTime itself.
     */
    private fun startTimer() {
        if (runnableTimer != null) {
            mHandlerTimer?.postDelayed(runnableTimer!!, 1000)
        }
    }

    private fun stopTimer() {
        // Removing the runnable ends the self-rescheduling chain.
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
        // Acts only when the requested state differs from the toggle. Publishing is set to the
        // opposite of isMute, and the toggle is left unchanged.
        if (isMute != binding.layoutCallingAction.cbVideoOnOff.isChecked) {
            mPublisher?.setPublishVideo(!isMute)
        }
    }

    fun setAudioMuteState(isMute: Boolean) {
        if (isMute != binding.layoutCallingAction.cbAudioOnOff.isChecked) {
            mPublisher?.setPublishAudio(!isMute)
        }
    }

    /*=========================================================
    * VIDEO CALL -
    * ========================================================*/

    fun setAudioVideoOnOff() {
        // Video publishing follows isVideoOff and audio follows isMicrophonePrivacy.
        mPublisher?.setPublishVideo(!(callingUtils?.isVideoOff ?: false))
        mPublisher?.setPublishAudio(!(callingUtils?.isMicrophonePrivacy ?: false))
    }

    fun apiCallEndCall() {
        AzLog.logD(TAG,"apiCallEndCall")
        // Only a transferred call outside picture-in-picture sends LEFT for this user and room to
        // the accept/reject notification endpoint; the request is queued and its result goes to
        // RetrofitCallback.
        if (isTransferCall && !isInPictureInPictureMode) {
            AzLog.logD(TAG, "END call kill APP # TransferCall - CALL_STATUS.LEFT")
            val mapParams = hashMapOf<String, Any>()
            mapParams["destination_userid"] = Constants.USER_ID ?: ""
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

    /**
     * Kept as a single entry point that currently only calls disconnectSession.
     */
    private fun disconnectVidyoConnector() {
        disconnectSession()
    }

    /* Release Vidyo Connector */
    fun releaseVidyoConnector() {
        // Runs only with a session: it sends the transfer LEFT notice if needed, tears everything
        // down and clears both the local and app-wide session.
        if (mSession != null) {
            apiCallEndCall()
            onDestroyFragmentData()
            mSession = null
            ApplicationClass.self.sessionVideo = null
        }
    }


    /**
     * Clears both layouts and rebuilds the active one. The publisher is filled from the app-wide
     * copy when missing here and handed to the utility when it has none; a null layout rebuilds
     * nothing.
     */
    private fun executeRemoteCameraTask() {
        tokboxGridVideoView?.removeAllLayout()
        tokboxDesktopVideoView?.removeAllLayout()
        AzLog.logD(
            TAG,
            "==RemoteCameraAddedTask---onPostExecute-111--=="
        )

        if (tokboxRemoteCamerasUtility != null) {
            if (mPublisher == null) {
                mPublisher = ApplicationClass.getSelf().publisherVideo
            }
            if (tokboxRemoteCamerasUtility?.publisher == null) {
                tokboxRemoteCamerasUtility?.publisher = mPublisher
            }
            when (tokboxRemoteCamerasUtility?.videoViewLayout) {
                TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.GRID_LAYOUT -> tokboxGridVideoView?.onLayoutChange(
                    mPublisher
                )
                TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.DESKTOP_LAYOUT -> tokboxDesktopVideoView?.onLayoutChange(
                    mPublisher
                )
                else -> {}
            }
        }
    }


    /**
     * Maps every connector state to its text; only Disconnecting's text is read, by changeState.
     */
    private fun fillMapConnectorState() {
        mStateDescription[VidyoConnectorState.Connecting] =
            getString(R.string.lbl_vc_connecting)
        mStateDescription[VidyoConnectorState.Connected] =
            getString(R.string.lbl_vc_connected)
        mStateDescription[VidyoConnectorState.Disconnecting] =
            getString(R.string.lbl_vc_disconnecting)
        mStateDescription[VidyoConnectorState.Disconnected] =
            getString(R.string.lbl_vc_disconnected)
        mStateDescription[VidyoConnectorState.DisconnectedUnexpected] =
            getString(R.string.lbl_vc_unexpected_disconnection)
        mStateDescription[VidyoConnectorState.Failure] =
            getString(R.string.lbl_vc_connection_failed)
        mStateDescription[VidyoConnectorState.FailureInvalidResource] =
            getString(R.string.lbl_vc_invalid_resource_id)
    }


    /**
     * Signals are handled only for patients. A transfer_call signal sets the transfer flags, then
     * at the end swaps the camera and drops the session for post observation. The other types
     * drive the pre and drug observation panels from the JSON "event_type".
     */
    override fun onSignalReceived(session: Session?, type: String?, data: String?, connection: Connection?) {
        try {
            AzLog.logD(
                TAG,
                "onSignalReceived--connectionId--" + connection?.connectionId + "==sessionId=" + session?.sessionId
            )
            AzLog.logD(TAG, "--type--$type--data--$data")

            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                if (type.equals("transfer_call")) {
                    isOnSignalReceived = true
                    isTransferCall = true
                } else if (type.equals("pre_observation")) {
                    // Empty data is skipped; malformed JSON throws and is caught below.
                    if (!common.isStringEmpty(data)) {
                        val jsonObject = JSONObject(data)
                        val eventType: String? = jsonObject.optString("event_type")

                        when (eventType) {
                            "open_pre_observation" -> {
                                openPreObservationView()
                            }
                            "min_drug_screen" -> {
                                hideAzView(binding.clIntroTestResult)
                            }
                            "max_drug_screen" -> {
                                showAzView(binding.clIntroTestResult)
                                clIntroTestResultVisibleGone(true)
                            }
                            "pre_obj_steps_nav" -> {
                                val stepNumber: String? = jsonObject.optString("step_number")
                                // Step numbers are used only when numeric, and move the
                                // pre-observation pager to that position.
                                if (common.isNumber(stepNumber!!))
                                    mPreObservationFragment?.setPositionViewPager(
                                        stepNumber.toInt()
                                    )
                            }

                            "close_pre_observation" -> closePrePostObservationView()
                        }
                    }
                } else if (type.equals("pre_obj_steps_nav")) {
                    // A stand-alone step-navigation signal is used only when its data repeats the
                    // same "event_type".
                    if (!common.isStringEmpty(data)) {
                        val jsonObject = JSONObject(data)
                        if (jsonObject.optString("event_type") == "pre_obj_steps_nav") {
                            val stepNumber: String? = jsonObject.optString("step_number")
                            if (common.isNumber(stepNumber!!))
                                mPreObservationFragment?.setPositionViewPager(
                                    stepNumber.toInt()
                                )
                        }
                    }
                } else if (type.equals("drug_observation")) {

                    if (!common.isStringEmpty(data)) {
                        val jsonObject = JSONObject(data)
                        val eventType: String? = jsonObject.optString("event_type")

                        // The drug panel is opened first when no pre-observation fragment exists,
                        // it is detached, or the photo container is not visible, so the event
                        // below has a fragment to act on.
                        if (mPreObservationFragment != null && mPreObservationFragment?.isDetached != true) {
                            if (binding.fragmentAddPhoto.visibility != View.VISIBLE)
                                openPreObservationView()
                        } else openPreObservationView()

                        when (eventType) {
                            "open_drug_observation" -> {
                                mPreObservationFragment?.openStepsMultiPhoto()
                            }
                            "drug_upload_complete" -> {
                                mPreObservationFragment?.openStepsMultiPhoto()
                            }
                            "close_drug_observation" -> closePrePostObservationView()
                            "drug_obj_steps_nav" -> {
                                val stepNumber: String? = jsonObject.optString("step_number")
                                if (common.isNumber(stepNumber!!))
                                    mPreObservationFragment?.setPositionViewPager(
                                        stepNumber.toInt()
                                    )
                            }
                            "drug_start_timer" -> {
                                val seconds: String? = jsonObject.optString("seconds")
                                // A numeric "seconds" value starts the observation countdown;
                                // non-numeric values are ignored.
                                if (common.isNumber(seconds!!))
                                    mPreObservationFragment?.openStartTimer(seconds.toInt())
                            }
                            "drug_start_uploading" -> mPreObservationFragment?.openPreUploadPhoto()
                            "min_drug_screen" -> {
                                hideAzView(binding.clIntroTestResult)
                            }
                            "max_drug_screen" -> {
                                showAzView(binding.clIntroTestResult)
                                clIntroTestResultVisibleGone(true)
                            }
                        }
                    }

                }
            }
            // isOnSignalReceived is checked after the branches above, so the transfer flag set a
            // moment ago makes this run. The following onConnectionDestroyed then keeps the call
            // open.
            if (isOnSignalReceived) {
                if (type.equals("transfer_call")) {
                    if (!binding.ivSwitchCamera.isSelected) binding.ivSwitchCamera.performClick()
                    disconnectSessionObservation()
                    openPostObservationView()
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * A pending recall closes the observation and reconnects the session at once. A transfer
     * reconnects only when the observation was put on hold; otherwise it just clears the transfer
     * flag.
     */
    fun manageJoinTransferPush() {
        if (isRecallPostObservation) {
            isRecallPostObservation = false
            closePrePostObservationView()
            connectSessionObservation()
        } else if (isTransferCall) {
            isTransferCall = false
            AzLog.logD(TAG, "--manageJoinTransferPush-connect--")

            if (isHoldObservation) {
                closePrePostObservationView()
                connectSessionObservation()
            }
        }
    }

    /**
     * Acts only on JSON payloads whose "room_name" matches the current session id, ignoring case.
     * A join runs manageJoinTransferPush, and a cancel ends the call only while a transfer is
     * pending.
     */
    override fun onReceiveCallData(tag: String, mAnyData: Any?) {
        AzLog.logD(TAG, "JonReceiveCallData # $tag")
        if (mAnyData is JSONObject) {
            val roomName = mAnyData.optString("room_name")

            if (OpenTokConfig.sessionId.equals(roomName, true)) {
                if (tag == "join_transfer_call") {
                    manageJoinTransferPush()
                } else if (tag == "cancel_transfer_call") {
                    if (isTransferCall) {
                        isTransferCall = false
                        endCall()
                    }
                }
            } else {
                AzLog.logD(TAG, "Join/Accept/Cancel #Call - Room name not match")
            }
        }
    }


    /**
     * Recall data with an id is used directly. Otherwise test details are requested only when the
     * appointment has a triage status; either way the shared events are observed.
     */
    private fun setupPrePostObservation() {
        if (prePostObservationViewModel == null) {
            prePostObservationViewModel = PrePostObservationViewModel(activity)
        }

        val mParam = HashMap<String, Any?>()
        mParam.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        mParam["appointment_id"] = sourceId
        if (mRecallObservationData != null && mRecallObservationData?.prePostObservationData != null && mRecallObservationData?.prePostObservationData?.id != null) {
            prePostObservationViewModel?.mPrePostObservationData =
                mRecallObservationData?.prePostObservationData
            observeSharedViewModel()
        } else {
            val mAppointmentData: AppointmentModel? =
                AppointmentProcess.getSelf().getSingleAppointmentData(sourceId)
            // Only appointments with a triage status carry test details
            val isTestAvailable = mAppointmentData?.status?.filter {
                it.appointmentBusinessStatusModel?.status_name.equals(
                    Constants.STATUS_NAME.STATUS_TRIAGE,
                    true
                )
            }?.size ?: 0 > 0
            // True when at least one status entry is triage. A missing appointment or status list
            // counts as zero, so no request is made.
            if (isTestAvailable) {
                prePostObservationViewModel?.callGetAppointmentTestDetails(mParam)
            }
            observeSharedViewModel()
        }
    }


    /**
     * The activity-scoped SharedViewModel lets child observation fragments send close, minimise,
     * message, hold and thank-you events. Observation is tied to this fragment's view lifecycle.
     */
    private fun observeSharedViewModel() {
        try {
            val model: SharedViewModel = ViewModelProvider(requireActivity()).get(
                SharedViewModel::class.java
            )
            model.dataEvent.observe(viewLifecycleOwner, Observer { data: String? ->
                AzLog.logD(TAG, "SharedViewModel.dataEvent.observe - $data")
                if (data == Constants.SHARED_DATA_FLAG.PRE_OBSERVATION_CLOSE || data == Constants.SHARED_DATA_FLAG.POST_OBSERVATION_CLOSE) {
                    closePrePostObservationView()
                } else if (data == Constants.SHARED_DATA_FLAG.VIDEO_CALL_OPEN_MESSAGE) {
                    binding.layoutCallingAction.ivConversation.performClick()
                } else if (data == Constants.SHARED_DATA_FLAG.PRE_OBSERVATION_MINIMIZE) {
                    clIntroTestResultVisibleGone(false)
                    showAzView(binding.tvObservationHideShow)
                    isVisibleObservationHideShow = true
                } else if (data == Constants.SHARED_DATA_FLAG.POST_OBSERVATION_SUCCESS_THANK_YOU) {
                    // After the thank-you screen the observation closes and the call is ended
                    // through the hang-up button.
                    closePrePostObservationView()
                    binding.layoutCallingAction.fbLeftCall.performClick()

                } else if (data == Constants.SHARED_DATA_FLAG.HOLD_OBSERVATION) {
                    isHoldObservation = true
                }
            })
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Showing starts the slide-up animation. Hiding plays slide-down and hides the panel after 400
     * ms, tied to the fragment's lifecycle scope.
     */
    fun clIntroTestResultVisibleGone(isVisible: Boolean) {
        if (isVisible) {
            binding.clIntroTestResult.startAnimation(
                AnimationUtils.loadAnimation(requireActivity(), R.anim.bottom_up)
            )
        } else {
            binding.clIntroTestResult.startAnimation(
                AnimationUtils.loadAnimation(requireActivity(), R.anim.bottom_down)
            )
            // hide once the slide-down animation has played
            lifecycleScope.launch {
                delay(400)
                hideAzView(binding.clIntroTestResult)
            }
        }
    }

    /**
     * Recall data with pre done and post pending sets the recall and transfer flags. The camera is
     * swapped if a publisher exists, the session dropped and the post observation opened,
     * mirroring a transfer_call signal.
     */
    private fun checkForDisplayRecallPrePostObservation() {

        mRecallObservationData?.prePostObservationData?.id?.let {
            prePostObservationViewModel?.mPrePostObservationData = mRecallObservationData?.prePostObservationData
            callStateObservationModel = mRecallObservationData?.callStateObservationModel

            if (callStateObservationModel != null && callStateObservationModel?.preObservation != 0 && callStateObservationModel?.postObservation == 0) {
                isRecallPostObservation = true
                isOnSignalReceived = true
                isTransferCall =  true
                if (mPublisher != null) {
                    if (!binding.ivSwitchCamera.isSelected)
                        binding.ivSwitchCamera.performClick()
                }
                disconnectSessionObservation()
                openPostObservationView()
            }
        }
    }

    /**
     * Hides every observation view and calls onDestroy on both child fragments directly, without a
     * fragment transaction; the hold flag is cleared.
     */
    fun closePrePostObservationView() {

        AzLog.logD(TAG, "closePrePostObservationView")
        isVisibleObservationHideShow = false
        hideAzView(binding.tvObservationHideShow)
        hideAzView(binding.clIntroTestResult)
        hideAzView(binding.fragmentAddPhoto)
        hideAzView(binding.ivDrugObserveMinMax)
        hideAzView(binding.ivDrugObserveMin)
        mPreObservationFragment?.onDestroy()
        mPrePostObservationFragment?.onDestroy()
        isHoldObservation = false

    }

    /**
     * Open means both the photo container and the intro panel are visible; before the binding
     * exists it reports false.
     */
    fun isOpenPrePostObservation(): Boolean {
        if (::binding.isInitialized) {
            if (binding.fragmentAddPhoto.visibility == View.VISIBLE && binding.clIntroTestResult.visibility == View.VISIBLE)
                return true
            else
                return false
        }

        return false
    }

    private fun openPreObservationView() {
        // Opens only when observation data exists and its pre_observation_popup flag is 1.
        if (prePostObservationViewModel?.mPrePostObservationData != null && prePostObservationViewModel?.mPrePostObservationData?.pre_observation_popup == 1) {

            hideAzView(binding.ivTestResultInfo)
            hideAzView(binding.tvObservationHideShow)
            isVisibleObservationHideShow = false
            val bundle = Bundle()
            bundle.putParcelable(
                Constants.INTENT_KEY.KEY_SELECTED_DATA,
                prePostObservationViewModel?.mPrePostObservationData
            )
            bundle.putString(Constants.INTENT_KEY.KEY_OPEN_FROM, "Video call")
            if (currentCallLogId < 1)
                currentCallLogId = callingUtils?.getCallLogId() ?: 0
            // The call log id is passed as a string and filled from CallingUtils when still
            // unknown.
            bundle.putString(Constants.INTENT_KEY.KEY_CALL_LOG_ID, ""+currentCallLogId)

            isHoldObservation = false
            val transaction = childFragmentManager.beginTransaction()
            mPreObservationFragment = PreObservationFragment()
            mPreObservationFragment?.arguments = bundle
            transaction.replace(R.id.fragmentAddPhoto, mPreObservationFragment!!)
            transaction.addToBackStack(null)
            // commitAllowingStateLoss lets the panel open from SDK callbacks even after state is
            // saved. The panel is shown 300 ms later with the close button hidden.
            transaction.commitAllowingStateLoss()

            Handler(Looper.getMainLooper()).postDelayed({
                showAzView(binding.clIntroTestResult)
                clIntroTestResultVisibleGone(true)
                showAzView(binding.fragmentAddPhoto)
                hideAzView(binding.ivCloseTestResult)
            }, 300)
        }
    }

    private fun openPostObservationView() {
        // Needs observation data; the AI result is passed only with a call-state model and
        // defaults to 2 when its value is null.
        if(prePostObservationViewModel?.mPrePostObservationData == null)
            return
        val bundle = Bundle()

        bundle.putParcelable(
            Constants.INTENT_KEY.KEY_SELECTED_DATA,
            prePostObservationViewModel?.mPrePostObservationData
        )
        bundle.putString(Constants.INTENT_KEY.KEY_OPEN_FROM, "Video call")
        if (callStateObservationModel != null)
        bundle.putInt(Constants.INTENT_KEY.KEY_AI_PROCESS_RESULT, callStateObservationModel?.AIprocessResult ?: 2)
        if (currentCallLogId < 1)
        currentCallLogId = callingUtils?.getCallLogId() ?: 0
        bundle.putString(Constants.INTENT_KEY.KEY_CALL_LOG_ID, ""+currentCallLogId)

        isHoldObservation = false
        val transaction = childFragmentManager.beginTransaction()
        mPrePostObservationFragment = PrePostObservationFragment()
        mPrePostObservationFragment?.arguments = bundle
        transaction.replace(R.id.fragmentAddPhoto, mPrePostObservationFragment!!)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()

        Handler(Looper.getMainLooper()).postDelayed({
            showAzView(binding.clIntroTestResult)
            clIntroTestResultVisibleGone(true)
            showAzView(binding.fragmentAddPhoto)
            hideAzView(binding.ivCloseTestResult)
        }, 300)
    }

    fun resumeHoldSessionConnect() {
        AzLog.logD(TAG, "resumeHoldSessionConnect")
        AzLog.logD(TAG, "isHoldObservation - "+isHoldObservation)
        // All app notifications are cancelled first. While on hold, the session reconnects; after
        // 5000 ms a created connection closes the observation, otherwise the session is dropped
        // again.
        NotificationManagerCompat.from(ApplicationClass.appContext).cancelAll()
        if (isHoldObservation && ::binding.isInitialized) {
            connectSessionObservation()
            Handler(Looper.getMainLooper()).postDelayed({
                if (isSessionConnectionCreated) {
                    closePrePostObservationView()
                } else {
                    disconnectSessionObservation()
                }
            }, 5000)
        }
    }

    override fun onDestroy() {

        AzLog.logD(TAG, "onDestroy")
        stopTimer()
        // Stops the timer and drops the publisher and connection. The session object is not
        // released here; releaseVidyoConnector does that.
        if (mSession !=null) {
            disconnectSessionObservation()
        }

        isAutoJoin = false
        room_name = ""
        NotificationManagerCompat.from(ApplicationClass.appContext).cancelAll()
        super.onDestroy()
    }

    /**
     * A swapped camera is switched back, listeners re-attached, and the existing session
     * reconnected with the current token.
     */
    private fun connectSessionObservation() {
        AzLog.logD(this.TAG, "connectSessionObservation")

        if (binding.ivSwitchCamera.isSelected) {
            binding.ivSwitchCamera.performClick()
        }

        mSession?.setSessionListener(this)
        mSession?.setConnectionListener(this)
        mSession?.setSignalListener(this)
        mSession?.setStreamPropertiesListener(this)
        sessionAutoReconnect()
        mSession?.connect(OpenTokConfig.token)
    }

    /**
     * The publisher is unpublished, destroyed and removed from the camera views, and the app-wide
     * copy cleared. The session disconnects but is kept for connectSessionObservation.
     */
    private fun disconnectSessionObservation() {
        AzLog.logD(TAG, "disconnectSessionObservation")
        if (mPublisher != null) {
            mSession?.unpublish(mPublisher)
            mPublisher?.destroy()
            mPublisher = null
            tokboxRemoteCamerasUtility?.removePublisherFromView()
            ApplicationClass.self.publisherVideo = mPublisher
        }
        mSession?.disconnect()
    }

    //callback when stream audio state changed
    override fun onStreamHasAudioChanged(session: Session?, stream: Stream?, hasAudio: Boolean) {
        // Audio changes rebuild the layout only in developer mode.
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

    /**
     * The reconnection listener only shows toasts and logs, and is attached only in developer mode
     * when a session exists.
     */
    fun sessionAutoReconnect() {
        try {
            AzLog.logD(TAG, "sessionAutoReconnect")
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
        // Reports a call error to the error-log endpoint, skipping SessionDisconnected.
        // Non-OpentokError values get code 0 and send only device and app details.
        AzLog.logD(TAG, "onCallErrorLogApi")

        var isOpentokError = false
        val deviceInfo = Build.BRAND + "-" + Build.MODEL
        if (errorModel is OpentokError){
            isOpentokError = true
        }

        // 0 when errorModel is not an OpentokError or has no code.
        val errorCodeInt: Int = (errorModel as? OpentokError)?.errorCode?.errorCode ?: 0


        // SessionDisconnected errors are not reported
        if (errorCodeInt != OpentokError.ErrorCode.SessionDisconnected.getErrorCode()) {
            val paramsMap: MutableMap<String, Any> = HashMap()
            paramsMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            paramsMap["platform"] = 2

            // The call log id is sent when known, else the room name in the same "clid" field.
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
                // The SDK message defaults to "error", with the connection metadata appended after
                // a "::CONNECTION_META_DATA-" marker when present; a custom crash-reporting event
                // is recorded too.
                paramsMap["error"] = (mOpentokError.message ?: "error") + (if (!common.isStringEmpty(connectionData)) "::CONNECTION_META_DATA-$connectionData" else "")
                paramsMap["error_code"] = errorCode
                paramsMap["error_name"] = mOpentokError.errorCode?.name ?: ""

                val classyCrashMsg = "Error:${mOpentokError.message}, errorCode:$errorCode, deviceInfo:${deviceInfo}, sdkVersion:${Build.VERSION.SDK_INT}"
                common.setCrashlyticsCustomEvent("video_call_error", Constants.USER_TYPE?.name, classyCrashMsg)
            }

            // Nothing is queued while offline; the report is dropped, not retried.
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
        // Subscriber errors are reported with error_type 3 together with the subscriber's
        // connection metadata.
        val data = subscriber?.stream?.connection?.data
        onCallErrorLogApi(connectionData = data, errorModel = error, error_type = 3)
    }

    /**
     *  Check the video stats of remote user
     *  @param stats currently latest updated stats of remote user
     *  @param subscriberData user meta data
     */
    @Throws(JSONException::class)
    fun checkVideoStats(stats: SubscriberKit.SubscriberVideoStats, subscriberData: String?) {
        // The SDK timestamp in milliseconds becomes seconds. The first sample only seeds timestamp
        // and bytes; after 3 seconds, loss ratio and bandwidth are recomputed. Example: 56250
        // bytes in 3 s gives 8·56250/3 = 150000 bps.
        val curTimeStamp = (stats.timeStamp / 1000).toDouble()
        if (mPrevVideoTimestamp == 0.0) {
            mPrevVideoTimestamp = curTimeStamp
            mPrevVideoBytes = stats.videoBytesReceived.toLong()
        }
        if (curTimeStamp - mPrevVideoTimestamp >= TIME_WINDOW) {
            // Loss is lost delta over received plus lost delta. Example: lost 10→13 and received
            // 1000→1097 gives 3/100 = 0.03. It is skipped until a previous received count exists,
            // so the first window only stores counters.
            if (mPrevVideoPacketsRcvd != 0L) {
                val packetsLostDelta = stats.videoPacketsLost - mPrevVideoPacketsLost
                val packetsDelta = stats.videoPacketsReceived - mPrevVideoPacketsRcvd + packetsLostDelta
                if (packetsDelta > 0) {
                    mVideoPLRatio = packetsLostDelta.toDouble() / packetsDelta
                }
            }

            mPrevVideoPacketsLost = stats.videoPacketsLost.toLong()
            mPrevVideoPacketsRcvd = stats.videoPacketsReceived.toLong()
            mVideoBw = (8 * (stats.videoBytesReceived - mPrevVideoBytes) / (curTimeStamp - mPrevVideoTimestamp)).toLong()
            mPrevVideoTimestamp = curTimeStamp
            mPrevVideoBytes = stats.videoBytesReceived.toLong()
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
        // Same windowing as checkVideoStats for audio. Example: 9375 bytes over 3 s gives 25000
        // bps, which is the audio warning threshold.
        val curTimeStamp = (stats.timeStamp / 1000).toDouble()
        if (mPrevAudioTimestamp == 0.0) {
            mPrevAudioTimestamp = curTimeStamp
            mPrevAudioBytes = stats.audioBytesReceived.toLong()
        }
        if (curTimeStamp - mPrevAudioTimestamp >= TIME_WINDOW) {
            if (mPrevAudioPacketsRcvd != 0L) {
                val packetsLostDelta = stats.audioPacketsLost - mPrevAudioPacketsLost
                val packetsDelta = stats.audioPacketsReceived - mPrevAudioPacketsRcvd + packetsLostDelta
                if (packetsDelta > 0) {
                    mAudioPLRatio = packetsLostDelta.toDouble() / packetsDelta
                }
            }

            mPrevAudioPacketsLost = stats.audioPacketsLost.toLong()
            mPrevAudioPacketsRcvd = stats.audioPacketsReceived.toLong()
            mAudioBw = (8 * (stats.audioBytesReceived - mPrevAudioBytes) / (curTimeStamp - mPrevAudioTimestamp)).toLong()
            mPrevAudioTimestamp = curTimeStamp
            mPrevAudioBytes = stats.audioBytesReceived.toLong()
            AzLog.logD(TAG, "Audio bandwidth (bps): " + mAudioBw + " Audio Bytes received: " + stats.audioBytesReceived +
                    " Audio packet lost: " + stats.audioPacketsLost + " Audio packet loss ratio: " + mAudioPLRatio)
        }

        //Every 2 second check the bandwidth of video and audio
        if (System.currentTimeMillis() > this.TIME_VIDEO_TEST) {
            checkAudioVideoQuality(subscriberData)
        }
    }

    /**
     * Moves the next-check deadline 2000 ms ahead and takes "name" from JSON subscriber data. It
     * then warns about video first, so audio is reported only when video is fine.
     */
    @Throws(JSONException::class)
    fun checkAudioVideoQuality(subscriberData: String?) {
        AzLog.logD(TAG, "#subscriberData - $subscriberData ")
        AzLog.logD(TAG, "#Video - mVideoBw- $mVideoBw && mVideoPLRatio- $mVideoPLRatio ")
        AzLog.logD(TAG, "#Audio - mAudioBw- $mAudioBw && mAudioPLRatio- $mAudioPLRatio ")

        var name = ""
        this.TIME_VIDEO_TEST = System.currentTimeMillis() + 2000
        if (subscriberData != null) {
            if (subscriberData.contains("{")) {
                name = JSONObject(subscriberData).optString("name")
            }
        }
        // Warnings need a measured bandwidth above 0. Video: under 150000 bps or loss above 0.03;
        // audio: under 25000 bps or loss above 0.05. A ratio of exactly 0.03 does not warn.
        if (mVideoBw > 0 && (mVideoBw < 150000 || mVideoPLRatio > .03)) {
            showAlert("Video $name", "Your bandwidth is too low for video")
        } else if (mAudioBw > 0 && (mAudioBw < 25000 || mAudioPLRatio > .05)) {
            showAlert("Audio $name", "Your bandwidth is too low for audio")
        }
    }

    fun showAlert(code: String, message: String?) {
        AzLog.logD(code, message)
        // -1 as duration is Snackbar.LENGTH_SHORT.
        showMessage(code + " - " + message, -1, R.color.green_medium, R.color.white)
    }

    /**
     * The subscriber connect and disconnect callbacks and onUpdate are intentionally empty; stream
     * bookkeeping happens in the session stream callbacks.
     */
    override fun onConnected(subscriberKit: SubscriberKit?) {
    }

    override fun onDisconnected(subscriberKit: SubscriberKit?) {
    }

    override fun onUpdate(mAny: Any) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }
}
