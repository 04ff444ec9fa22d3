package com.pririnia.main.videochat.tokbox

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.main.videochat.VideoSDKCommonClass.VidyoConnectorState
import com.pririnia.main.videochat.observation.PreObservationFragment
import com.pririnia.main.videochat.observation.PrePostObservationViewModel
import com.pririnia.main.videochat.observation.RecallObservationData
import com.pririnia.main.videochat.observation.SharedViewModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.opentok.android.Connection
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.SubscriberKit
import java.util.HashMap
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions

class TokboxVideoFragment : BaseFragment(), TokenRequestListener,
        CallingRequestListener, View.OnClickListener,
        CallActionListener,
        OnSlideUpLayoutListener, EasyPermissions.PermissionCallbacks, PublisherKit.PublisherListener, Session.SessionListener,
        Session.ConnectionListener, Session.SignalListener, CallDataListener, Session.StreamPropertiesListener, SubscriberKit.SubscriberListener {

    private val TAG = TokboxVideoFragment::class.simpleName

    private lateinit var binding: FragmentVideoCallBinding
    private var sourceId: Long = 0L

    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null
    private var tokboxGridVideoView: TokboxGridVideoView? = null
    private var tokboxDesktopVideoView: TokboxDesktopVideoView? = null


    private var isVisibleObservationHideShow = false
    private var isTransferCall = false
    private var isRecallPostObservation = false
    private var isHoldObservation = false
    private var isOnSignalReceived = false

    private var mPublisher: Publisher? = null

    private var mPreObservationFragment: PreObservationFragment? = null

    private var mRecallObservationData: RecallObservationData? = null
    private var prePostObservationViewModel: PrePostObservationViewModel? = null


    private var mStateDescription: HashMap<VidyoConnectorState, String> = HashMap()


    /**
     * Both layouts are emptied before the active one is rebuilt, so the switch must not leave
     * stale views behind.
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
            // An existing publisher on the utility is kept; the fragment's publisher is only
            // filled in when none is set.
            if (tokboxRemoteCamerasUtility?.publisher == null) {
                tokboxRemoteCamerasUtility?.publisher = mPublisher
            }
            when (tokboxRemoteCamerasUtility?.videoViewLayout) {
                TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.GRID -> tokboxGridVideoView?.onLayoutChange(
                    mPublisher
                )
                TokboxRemoteCamerasUtility.VIDEO_VIEW_LAYOUT.DESKTOP -> tokboxDesktopVideoView?.onLayoutChange(
                    mPublisher
                )
                else -> {}
            }
        }
    }


    /**
     * getString needs the fragment attached to a context, so this must run after attach.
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
     * Malformed JSON in data makes JSONObject throw; the catch below logs it and the whole signal
     * is dropped.
     */
    override fun onSignalReceived(session: Session?, type: String?, data: String?, connection: Connection?) {
        try {
            AzLog.logD(
                TAG,
                "onSignalReceived--connectionId--" + connection?.connectionId + "==sessionId=" + session?.sessionId
            )
            AzLog.logD(TAG, "--type--$type--data--$data")

            // Every branch below runs only for patients, so for other users isOnSignalReceived
            // stays false and the transfer block further down never runs.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                if (type.equals("transfer_call")) {
                    isOnSignalReceived = true
                    isTransferCall = true
                } else if (type.equals("pre_observation")) {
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
                                // optString gives an empty string for a missing key, so the
                                // non-null assertion holds, and isNumber keeps non-numeric steps
                                // away from toInt.
                                val stepNumber: String? = jsonObject.optString("step_number")
                                if (common.isNumber(stepNumber!!))
                                    mPreObservationFragment?.setPositionViewPager(
                                        stepNumber.toInt()
                                    )
                            }

                            "close_pre_observation" -> closePrePostObservationView()
                        }
                    }
                } else if (type.equals("pre_obj_steps_nav")) {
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

                        // Makes sure the observation view is open before any drug event is
                        // applied. An attached fragment is reopened only while the photo container
                        // is hidden; without a fragment it is always opened, even for
                        // close_drug_observation.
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
            // Only transfer signals get here, because the flag is set only in the transfer_call
            // branch above.
            if (isOnSignalReceived) {
                if (type.equals("transfer_call")) {
                    // Clicks only when the toggle is unselected, so repeated transfer signals
                    // leave it selected instead of flipping it back.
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
     * A pending recall takes priority over a transfer. The transfer flag is cleared even when not
     * on hold, so a second join push does nothing.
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

    override fun onReceiveCallData(tag: String, mAnyData: Any?) {
        AzLog.logD(TAG, "JonReceiveCallData # $tag")
        if (mAnyData is JSONObject) {
            val roomName = mAnyData.optString("room_name")

            // Room names are compared ignoring case; pushes for any other session are only logged.
            if (OpenTokConfig.sessionId.equals(roomName, true)) {
                if (tag == "join_transfer_call") {
                    manageJoinTransferPush()
                } else if (tag == "cancel_transfer_call") {
                    // A cancel ends the call only while a transfer is pending, and the flag is
                    // cleared first so a repeated cancel does not end it twice.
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


    private fun setupPrePostObservation() {
        // The view model is created once and reused on later setups.
        if (prePostObservationViewModel == null) {
            prePostObservationViewModel = PrePostObservationViewModel(activity as Activity?)
        }

        val mParam = HashMap<String, Any?>()
        mParam.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // Set after the common parameters, so this value wins over any appointment_id key they
        // carry.
        mParam["appointment_id"] = sourceId
        // Recalled data with an id is reused as-is and no test-details request is made.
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
            if (isTestAvailable) {
                prePostObservationViewModel?.callGetAppointmentTestDetails(mParam)
            }
            observeSharedViewModel()
        }
    }


    private fun observeSharedViewModel() {
        try {
            // Scoped to the activity, so events posted by the observation fragments reach this
            // fragment.
            val model: SharedViewModel = ViewModelProvider(requireActivity()).get(
                SharedViewModel::class.java
            )
            // viewLifecycleOwner requires the view to exist, so this must not be called before
            // onCreateView or after onDestroyView.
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
                    // The observation view is closed before the leave-call button is triggered.
                    closePrePostObservationView()
                    binding.layoutCallingAction.fbLeftCall.performClick()

                } else if (data == Constants.SHARED_DATA_FLAG.HOLD_OBSERVATION) {
                    // Read by manageJoinTransferPush, which reconnects a transferred call only
                    // when this is set.
                    isHoldObservation = true
                }
            })
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

}
