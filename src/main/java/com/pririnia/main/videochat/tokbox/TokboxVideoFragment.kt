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

class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener,
    View.OnClickListener, CallActionListener, OnSlideUpLayoutListener,
    EasyPermissions.PermissionCallbacks, PublisherKit.PublisherListener, Session.SessionListener,
    Session.ConnectionListener, Session.SignalListener, CallDataListener, Session.StreamPropertiesListener,
    SubscriberKit.SubscriberListener {

    companion object {
        const val RC_VIDEO_APP_PERM = 124
        const val RC_VIDEO_APP_BLE_PERM = 125
        private const val RC_SETTINGS_SCREEN_PERM = 123
        private const val SLIDE_OFFSET = 0.0f
        private const val MAX_PEER_CONNECTION = 4
        var room_name = ""
        var isAutoJoin = false
    }
    var participantLeft = false
        private set
    var isInPictureInPictureMode = false
    private val classUID = Constants.CLASS_UNIQUE_ID.tokboxVideoFragment
    private val TAG = TokboxVideoFragment::class.simpleName
    private var pririniaName: String? = null
    private var isRecallPostObservation = false
    private var mStartTestTime: Long = 0
    private var mPrevAudioPacketsLost: Long = 0
    private var mPrevAudioPacketsRcvd: Long = 0
    private var mPrevVideoPacketsLost: Long = 0
    private var mPrevVideoPacketsRcvd: Long = 0
    private var mPrevAudioBytes: Long = 0
    private var mPrevVideoBytes: Long = 0
    private var mPrevAudioTimestamp = 0.0
    private var mPrevVideoTimestamp = 0.0
    private var mVideoBw: Long = 0
    private var mVideoPLRatio = 0.0
    private var mAudioBw: Long = 0
    private var mAudioPLRatio = 0.0
    private var mHandlerTimer: Handler? = null
    private var userId: Long? = null
    private var prePostObservationViewModel: PrePostObservationViewModel? = null
    private val TIME_WINDOW = 3
    private var TIME_VIDEO_TEST: Long = 1000

    private var updateThreadId = false
    private var strSelfUserFullName = ""
    private lateinit var mView: View
    private var mListSubscribers = ArrayList<Subscriber>()
    /**
     * Keyed by Stream, so each remote stream maps to at most one Subscriber.
     */
    private var mHasMapSubscriberStreams = HashMap<Stream, Subscriber>()
    private var mVideoConnectorState: VideoSDKCommonClass.VidyoConnectorState =
        VideoSDKCommonClass.VidyoConnectorState.Disconnected
    private var parentActivity: TokBoxVideoCallActivity? = null
    private var destUserId: String? = null
    private var name = ""
    private var roomName: String? = null
    private var callType: Constants.CALL_TYPE = Constants.CALL_TYPE.VIDEO
    private var snackBarIndefinite: Snackbar? = null
    private var mSelf: TokboxVideoFragment? = null
    private var tokboxGridVideoView: TokboxGridVideoView? = null
    private var tokboxDesktopVideoView: TokboxDesktopVideoView? = null
    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null
    private var isIncomingCall: Boolean = false
    private var isApiCall = false
    private var runnableTimer: Runnable = Runnable { startTime() }
    private var mStateDescription = HashMap<VideoSDKCommonClass.VidyoConnectorState, String>()
    private var sourceId: Long = 0
    private var sourceType: CallingLogClass.SOURCE_TYPE? = null
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.getSelf()
    private var callingType: Constants.CALLING_TYPE? = null
    private var connectionUtils: ConnectionUtils? = null
    private var callingUtils: CallingUtils? = null
    private var mPreObservationFragment: PreObservationFragment? = null
    private var mRecallObservationData: RecallObservationData? = null
    private var isHoldObservation = false
    private var callStateObservationModel: CallStateObservationModel? = null
    private var viewThread = false

    private var mSession: Session? = null
    private var mPublisher: Publisher? = null

    fun isVideoMute(): Boolean {
        // Reads the checked state of the toggle, so it may only be called after onCreateView has
        // set binding; before that the lateinit access throws.
        return binding.layoutCallingAction.cbVideoOnOff.isChecked
    }

    fun isAudioMute(): Boolean {
        return binding.layoutCallingAction.cbAudioOnOff.isChecked
    }

    fun isRoomConnected(): Boolean {
        // True only with a session, a publisher and at least one connected peer; without
        // callingUtils this is always false.
        return mSession != null && mPublisher != null && if (callingUtils != null) callingUtils!!.getNumOfPeerConnected() > 0 else false
    }

    fun isPreviewDisplay(): Boolean {
        return mSession != null && mPublisher != null
    }

    // Second video frame of whichever layout (grid or desktop) is currently active
    val layout: RelativeLayout?
        get() = if (tokboxRemoteCamerasUtility?.videoViewLayout == TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.GRID_LAYOUT) {
            tokboxGridVideoView?.binding?.videoGridFrameDesktop2
        } else {
            tokboxDesktopVideoView?.binding?.videoFrameDesktop2
        }

    private lateinit var binding: FragmentVideoCallBinding

    // OPENTOK DEFINE
    private var sessionConnectLimit = 0
    private var publishConnectLimit = 0
    private var isSessionConnectionCreated = false
    private var isOnSignalReceived = false
    private var isVisibleObservationHideShow = false
    private var isTransferCall = false
    private var isDisconnectForNewCall = false
    private var mPrePostObservationFragment: PrePostObservationFragment? = null
    private var currentCallLogId: Long = 0
    private var startDataTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSelf = this
    }

    /* -------------------------------------------- Binding Handling -------------------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentVideoCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    /* -------------------------------------------- Initialization -------------------------------------------- */
    override fun init(view: View) {
        mView = view
        // Requires the host activity to be a TokBoxVideoCallActivity; any other host, or no host,
        // throws here, so init never runs in another activity.
        parentActivity = activity as TokBoxVideoCallActivity
        // HashMap for connector states and their descriptions
        fillMapConnectorState()
        callingUtils = CallingUtils.getSelf(requireActivity())
        tokboxRemoteCamerasUtility = TokboxRemoteCamerasUtility.getSelf()
        roomName = arguments?.getString(Constants.INTENT_KEY.KEY_ROOM_NAME)
        // Reset on each init, so a previous fragment's auto-join setting never carries over.
        isAutoJoin = false
        // Shared through the companion object by every instance; becomes an empty string when no
        // room name was passed.
        room_name = roomName ?: ""
        if (arguments != null) {
            if (arguments!!.containsKey(Constants.INTENT_KEY.KEY_RECALL_OBSERVATION_DATA)) {
                mRecallObservationData =
                    arguments?.getParcelable(Constants.INTENT_KEY.KEY_RECALL_OBSERVATION_DATA)
                val id = mRecallObservationData?.prePostObservationData?.id
                if (id != null) {
                    // The view model is created only when recall data carries an observation id,
                    // and an existing one is reused.
                    if (prePostObservationViewModel == null)
                        prePostObservationViewModel = PrePostObservationViewModel(activity)
                    prePostObservationViewModel?.mPrePostObservationData = mRecallObservationData?.prePostObservationData
                    callStateObservationModel = mRecallObservationData?.callStateObservationModel
                    // Pre-observation recorded but post-observation still zero: this is a recall
                    // for the post-observation, so the waiting view is shown first.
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

        // OpenTokConfig keeps its previous session id when the room name is empty.
        if (!common.isStringEmpty(roomName)) {
            OpenTokConfig.setSessionId(roomName!!)
        }

        // The stored int is used as an index into CALL_TYPE; a missing key gives index 1, and an
        // int outside the enum's range throws.
        callType = Constants.CALL_TYPE.values()[requireArguments().getInt(
            Constants.INTENT_KEY.CALL_TYPE,
            1
        )]
        // -1 when the key is missing; null only when there are no arguments at all.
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

        // getInt without a default yields 0 when the key is missing.
        callingType = Constants.CALLING_TYPE.getCallType(
            requireArguments().getInt(
                Constants.INTENT_KEY.CALLING_TYPE
            )
        )
        viewThread = arguments?.getBoolean(Constants.INTENT_KEY.KEY_VIEW_THREAD, false) ?: false
        isIncomingCall = arguments?.getBoolean(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL) ?: false
        // With no source id, sourceId stays 0 and the source type falls back to THREAD; the type
        // also falls back to THREAD when only the id is given.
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
        // The no-argument Handler binds to the looper of the calling thread.
        mHandlerTimer = Handler()
        binding.tvCallTimer.hideAzView()
        OpenTokConfig.setApiKey()
        // Init overlay disabled
        setOverlayViewsEnabled(false, false)
        if (activity is TokBoxVideoCallActivity) {
            // This sets the flag whenever it is unset, so the check below always passes and the
            // connector always starts under this activity.
            if (!(activity as TokBoxVideoCallActivity).ismVideoClientInitialized())
                (activity as TokBoxVideoCallActivity).setmVideoClientInitialized(true)
            if ((activity as TokBoxVideoCallActivity).ismVideoClientInitialized()) {
                // Runs after the recall branch above, so any isApiCall = false set there is
                // replaced by true here.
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

        // Must follow construction of both views, because the layout choice reads
        // tokboxRemoteCamerasUtility and fills the grid or desktop frames.
        setCustomVideoLayout()
        // When TokboxUtils.self holds subscriber collections, they replace the empty ones created
        // with the fragment.
        if (TokboxUtils.self.listSubscribers != null)
            mListSubscribers = TokboxUtils.self.listSubscribers
        if (TokboxUtils.self.hasMapSubscriberStreams != null)
            mHasMapSubscriberStreams = TokboxUtils.self.hasMapSubscriberStreams
        // A call that is already running with publisher video shows the waiting view as soon as
        // init finishes.
        if (ApplicationClass.getSelf().isCallRunning)
            if (ApplicationClass.getSelf().publisherVideo != null)
                parentActivity?.hideShowWaitingView(true)
    }

}
