package com.pririnia.main.videochat.tokbox

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.pririnia.view.slideuplayout.SlidingUpLayout
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

open class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener,
        View.OnClickListener, CallActionListener, OnSlideUpLayoutListener, EasyPermissions.PermissionCallbacks,
        PublisherKit.PublisherListener, Session.SessionListener, Session.ConnectionListener, Session.SignalListener, CallDataListener,
        Session.StreamPropertiesListener, SubscriberKit.SubscriberListener {

    private lateinit var binding: FragmentVideoCallBinding
    private var callingUtils: CallingUtils? = null
    private var isRecallPostObservation = false
    private var isVisibleObservationHideShow = false
    private var mSession: Session? = null
    private var parentActivity: TokBoxVideoCallActivity? = null
    private var roomName: String? = null
    private var sourceType: CallingLogClass.SOURCE_TYPE? = null
    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null
    private var viewThread = false

    private val TAG = TokboxVideoFragment::class.java.simpleName
    private var mListSubscribers: ArrayList<Subscriber>? = ArrayList()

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
        // Delegates to fbLeftCall so both buttons end the call through the same click handler.
        binding.fbLeftCall2.setOnClickListener { view ->
            binding.layoutCallingAction.fbLeftCall.performClick()
        }
    }

    override fun process() {
        hideShowActionView()
        // Reopens the conversation view by reusing the click handler of ivConversation.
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
        // The video quality button is shown only when common.isOnlyForDeveloper() is true.
        showHideAzView(binding.ivVideoQuality, common.isOnlyForDeveloper())

        // Pre/post observation applies only to patients on appointment calls.
        if (Constants.USER_TYPE == Constants.USER.PATIENT && sourceType == CallingLogClass.SOURCE_TYPE.APPOINTMENT) {
            setupPrePostObservation()
            checkForDisplayRecallPrePostObservation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions lets it re-run the methods annotated with
        // @AfterPermissionGranted once request codes 124 or 125 are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // The inner expression is 0 only when grantResults is non-empty, which guards the
        // grantResults[0] read below; an interrupted request can deliver an empty array.
        if (requestCode == Constants.REQUEST_PERMISSION.READ_STORAGE && (if (grantResults.isEmpty()) 1 else 0) == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SelectImageUtility.self.loadImagefromGallery(activity!!, Constants.REQUEST_CODE.RESULT_LOAD_IMG_GALLERY)
            }
        }
    }

    /**
     * Returns false when this back press only hid the expanded panel. It returns true only when
     * the panel is not expanded and no pre/post observation is open.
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
        // Without a permanent denial nothing is shown, and the next requestPermissions call asks
        // again.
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
     * The code 124 must match the one passed to requestPermissions below so that EasyPermissions
     * calls this method again after the grant.
     */
    @AfterPermissionGranted(124)
    private fun requestPermissions() {
        val perms = arrayOf(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (EasyPermissions.hasPermissions(parentActivity!!, *perms)) {
            // Only start a session once, and only when a room is known
            if (!common.isStringEmpty(roomName) && mSession == null) {

                // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31). Session
                // setup continues without waiting for the answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestBluetoothPermission()
                }
                // Empties the shared subscriber list and makes mListSubscribers point at that same
                // list, so subscribers from an earlier session don't carry over.
                if (TokboxUtils.self.listSubscribers != null) {
                    TokboxUtils.self.listSubscribers?.clear()
                    mListSubscribers = TokboxUtils.self.listSubscribers
                }

                mSession = Session.Builder(parentActivity, OpenTokConfig.apiKey, OpenTokConfig.sessionId)
                        .sessionOptions(object : Session.SessionOptions() {
                            // OpenTok renders video into TextureViews rather than SurfaceViews.
                            override fun useTextureViews(): Boolean = true
                        })
                        .build()
                // All listeners are attached before connect so no session callbacks arrive
                // unhandled.
                mSession?.setSessionListener(this)
                mSession?.setConnectionListener(this)
                mSession?.setSignalListener(this)
                mSession?.setStreamPropertiesListener(this)
                sessionAutoReconnect()
                // When the post-observation is being recalled, the session is built and stored but
                // not connected.
                if (!isRecallPostObservation) {
                    mSession?.connect(OpenTokConfig.token)
                }
                callingUtils?.setSessionJoinConnectCount(0)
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
            // The code 125 must match the annotation on this method.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_video_app_bluetooth), 125, *bluetoothPermission)
        }
    }

    private fun setCustomVideoLayout() {
        // tokboxLayout is always hidden. With no layout set, both video frames keep their current
        // visibility.
        hideAzView(binding.tokboxLayout.root)
        when (tokboxRemoteCamerasUtility?.videoViewLayout) {
            TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.VIEW_DESKTOP -> {
                showAzView(binding.videoFrameDesktopLayout.root)
                hideAzView(binding.videoFrameGridLayout.root)
                binding.ivSwitchView.setImageResource(R.drawable.ic_view_grid)
            }
            TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.VIEW_GRID -> {
                showAzView(binding.videoFrameGridLayout.root)
                hideAzView(binding.videoFrameDesktopLayout.root)
                binding.ivSwitchView.setImageResource(R.drawable.ic_view_desktop)
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Kept distinct from the permission request codes 124 and 125.
         */
        private val RC_SETTINGS_SCREEN_PERM = 123
    }
}
