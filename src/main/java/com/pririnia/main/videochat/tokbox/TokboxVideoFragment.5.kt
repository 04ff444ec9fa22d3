package com.pririnia.main.videochat.tokbox

import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.databinding.FragmentVideoCallBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.thread.adduser.AddUserRecipientsActivity
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.TokenRequestListener
import com.pririnia.main.videochat.chat.CallingConvActivity
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.opentok.android.Connection
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import pub.devrel.easypermissions.EasyPermissions

class TokboxVideoFragment : BaseFragment(), TokenRequestListener, CallingRequestListener,
    View.OnClickListener,
    CallActionListener, OnSlideUpLayoutListener, EasyPermissions.PermissionCallbacks,
    PublisherKit.PublisherListener,
    Session.SessionListener, Session.ConnectionListener, Session.SignalListener, CallDataListener,
    Session.StreamPropertiesListener, SubscriberKit.SubscriberListener {
    private val TAG = TokboxVideoFragment::class.simpleName

    var callingUtils: CallingUtils? = null
    private lateinit var binding: FragmentVideoCallBinding
    private var mPublisher: Publisher? = null
    private var mListSubscribers = ArrayList<Subscriber>()
    private var mSession: Session? = null

    var isSessionConnectionCreated = false
    var isOnSignalReceived = false
    private var currentCallLogId: Long = 0

    private var parentActivity: TokBoxVideoCallActivity? = null
    override fun onConnectionDestroyed(session: Session?, connection: Connection?) {
        isSessionConnectionCreated = false
        AzLog.logD(
            TAG, "onConnectionDestroyed--connectionId--" + connection?.connectionId +
                    "==sessionId=" + session?.sessionId
        )
        // The join count only changes when callingUtils exists; a null callingUtils leaves the
        // count at 0, so teardown proceeds.
        callingUtils?.let {
            var count = callingUtils?.sessionJoinConnectCount ?: 0
            count--
            callingUtils?.sessionJoinConnectCount = count
        }

        try {
            // Other connections are still in the session, so only the remote camera view is
            // refreshed and the call is not torn down.
            if ((callingUtils?.sessionJoinConnectCount ?: 0) > 0) {
                executeRemoteCameraTask()
                return
            }

            // The flag is one-shot: it absorbs this single connection loss and is reset so that
            // the next one runs the full teardown.
            if (isOnSignalReceived) {
                isOnSignalReceived = false
                return
            }

            if (mSession != null && ApplicationClass.self.isCallRunning) {
                parentActivity?.setCallStatus(Constants.CALL_STATUS.LEFT)
            }
            // Clear the connected peer list on disconnect
            if ((callingUtils?.connectedRemotePeerList?.size ?: 0) > 0) {
                callingUtils?.connectedRemotePeerList?.clear()
            }

            // Clear the receiver data on disconnect
            if ((callingUtils?.receiverUserDataList?.size ?: 0) > 0) {
                callingUtils?.receiverUserDataList?.clear()
            }

            stopTimer()
            // The notification id is the call log id cut to an Int, keeping only its low 32 bits.
            AppMethods.clearNotifications(ApplicationClass.self, currentCallLogId.toInt())

            if (mSession != null && ApplicationClass.self.isCallRunning) {
                disconnectVidyoConnector()
                parentActivity?.finishCall()
                val currentActivity = ApplicationClass.self.currentClass
                // Conversation and add-user screens opened during the call are closed with it so
                // they do not outlive the session.
                if (currentActivity != null && (currentActivity is CallingConvActivity || currentActivity is AddUserRecipientsActivity)) {
                    currentActivity.finish()
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    private fun disconnectSession() {
        // With no session there is nothing to disconnect, but the app-wide references are still
        // cleared.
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
            // The stream is unpublished before capture stops and the publisher is destroyed.
            mSession?.unpublish(mPublisher)
            if (mPublisher != null) {
                mPublisher!!.capturer?.stopCapture()
            }

            mPublisher?.destroy()
            mPublisher = null
            // mPublisher is null here, so the app-wide publisher reference is cleared.
            ApplicationClass.self.publisherVideo = mPublisher
        }
        screenSharingUnpublish()
        mSession?.disconnect()
        ApplicationClass.self.setmVidyoConnector(null)
        ApplicationClass.self.sessionVideo = null
        callingUtils?.clearRemotePeerIdList()
    }

      override fun viewMessage() {
        // This reuses the conversation button's click handling rather than repeating it.
        binding.layoutCallingAction.ivConversation.performClick()

    }

}
