package com.pririnia.main.videochat.tokbox

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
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
import com.pririnia.main.videochat.observation.CallStateObservationModel
import com.pririnia.main.videochat.observation.PreObservationFragment
import com.pririnia.main.videochat.observation.PrePostObservationFragment
import com.pririnia.main.videochat.observation.PrePostObservationViewModel
import com.pririnia.main.videochat.observation.RecallObservationData
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.SubscriberKit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions

open class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener,
    View.OnClickListener, CallActionListener, OnSlideUpLayoutListener,
    EasyPermissions.PermissionCallbacks, PublisherKit.PublisherListener,
    Session.SessionListener, Session.ConnectionListener, Session.SignalListener,
    CallDataListener, Session.StreamPropertiesListener, SubscriberKit.SubscriberListener {
    private lateinit var binding: FragmentVideoCallBinding
    private var callingUtils: CallingUtils? = null
    private var isSessionConnectionCreated = false
    private var mRecallObservationData: RecallObservationData? = null
    private var currentCallLogId: Long = 0
    private var mSession: Session? = null
    private var mPublisher: Publisher? = null
    private val TAG: String = TokboxVideoFragment::class.java.simpleName
    private var isVisibleObservationHideShow = false
    private var isOnSignalReceived = false
    private var isTransferCall = false

    private var callStateObservationModel: CallStateObservationModel? = null
    private var prePostObservationViewModel: PrePostObservationViewModel? = null
    private var mPreObservationFragment: PreObservationFragment? = null
    private var mPrePostObservationFragment: PrePostObservationFragment? = null

    private var isHoldObservation = false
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
    private fun checkForDisplayRecallPrePostObservation() {

        mRecallObservationData?.prePostObservationData?.id?.let {
            prePostObservationViewModel?.mPrePostObservationData = mRecallObservationData?.prePostObservationData
            callStateObservationModel = mRecallObservationData?.callStateObservationModel

            // A recall resumes into the post observation only when the pre step is recorded
            // (non-zero) and the post step is not (zero); any other state leaves the call as is.
            if (callStateObservationModel != null && callStateObservationModel?.preObservation != 0 && callStateObservationModel?.postObservation == 0) {
                isRecallPostObservation = true
                isOnSignalReceived = true
                isTransferCall =  true
                if (mPublisher != null) {
                    // performClick runs the camera switch handler, so it fires only when the
                    // toggle is unselected, leaving it selected whatever its earlier state.
                    if (!binding.ivSwitchCamera.isSelected)
                        binding.ivSwitchCamera.performClick()
                }
                // The observation session is torn down before the post observation screen is
                // shown.
                disconnectSessionObservation()
                openPostObservationView()
            }
        }
    }
    private var isRecallPostObservation = false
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

    fun isOpenPrePostObservation(): Boolean {
        // binding is lateinit; reading it before it is set throws
        // UninitializedPropertyAccessException, so this reports false until then.
        if (::binding.isInitialized) {
            // Open means both the container and the panel are visible; one visible alone counts as
            // closed.
            if (binding.fragmentAddPhoto.visibility == View.VISIBLE && binding.clIntroTestResult.visibility == View.VISIBLE)
                return true
            else
                return false
        }

        return false
    }

    private fun openPreObservationView() {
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
            // An id below 1 counts as unset and is fetched again; with no callingUtils it stays 0
            // and is sent as the string "0".
            if (currentCallLogId < 1)
                currentCallLogId = callingUtils?.getCallLogId() ?: 0
            bundle.putString(Constants.INTENT_KEY.KEY_CALL_LOG_ID, ""+currentCallLogId)

            isHoldObservation = false
            val transaction = childFragmentManager.beginTransaction()
            mPreObservationFragment = PreObservationFragment()
            mPreObservationFragment?.arguments = bundle
            transaction.replace(R.id.fragmentAddPhoto, mPreObservationFragment!!)
            transaction.addToBackStack(null)
            // commitAllowingStateLoss does not throw if the host state was already saved, but this
            // transaction may then be lost on restore.
            transaction.commitAllowingStateLoss()

            // The commit runs asynchronously, so the panel is shown 300 ms later rather than at
            // once.
            Handler(Looper.getMainLooper()).postDelayed({
                showAzView(binding.clIntroTestResult)
                clIntroTestResultVisibleGone(true)
                showAzView(binding.fragmentAddPhoto)
                hideAzView(binding.ivCloseTestResult)
            }, 300)
        }
    }
    private fun openPostObservationView() {
        if(prePostObservationViewModel?.mPrePostObservationData == null)
            return
        val bundle = Bundle()

        bundle.putParcelable(
            Constants.INTENT_KEY.KEY_SELECTED_DATA,
            prePostObservationViewModel?.mPrePostObservationData
        )
        bundle.putString(Constants.INTENT_KEY.KEY_OPEN_FROM, "Video call")
        if (callStateObservationModel != null)
        // Sent only when a call state model exists; a null result inside it is sent as 2.
        bundle.putInt(Constants.INTENT_KEY.KEY_AI_PROCESS_RESULT, callStateObservationModel?.aIprocessResult ?: 2)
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
        // cancelAll clears every notification this app has posted, not only call ones.
        NotificationManagerCompat.from(ApplicationClass.appContext).cancelAll()
        // Reconnects only when an observation put the session on hold and the view exists.
        if (isHoldObservation && ::binding.isInitialized) {
            connectSessionObservation()
            // After 5 seconds the observation views close if the session connected; otherwise the
            // half-open session is disconnected again.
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
        if (mSession !=null) {
            disconnectSessionObservation()
        }

        // These companion values are shared by every instance, so they are reset here to keep a
        // later fragment from auto-joining a stale room.
        isAutoJoin = false
        room_name = ""
        NotificationManagerCompat.from(ApplicationClass.appContext).cancelAll()
        super.onDestroy()
    }
    /**
     * Process-wide state kept outside any one fragment instance.
     */
    companion object {
        var isAutoJoin = false
        var room_name: String = ""
    }

}
