/*
 * init builds the adapter, sticky-header decoration and filter spinner; setListener wires close
 * and filter; process draws the stored calls at once and then, when online, requests newer ones.
 * setData is the single refresh point: the filter, the server reply, onUpdate, row actions and
 * activity results all end there. arrayListCallLog is shared with the adapter, so an adapter
 * position indexes it directly in onCallLogAction. The network callback is tied to classUID from
 * process until onDestroyView.
 */
package com.pririnia.main.videochat

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.FragmentCallLogBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.main.videochat.adapter.CallLogHeadersAdapter
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration
import com.pririnia.xmpputils.PushUtility

/**
 * <h>CallLogFragment</h>
 * <p>The call history shown in CallLogActivity: the user's stored calls (active, held and missed,
 * newest first) plus the phone calls kept in CallingUtils, filtered by the spinner, with the row
 * actions of CallLogHeadersAdapter (call back, delete, answer, decline, hold, reply). Opening it
 * asks /getcalls for the calls since the last sync, and the list is shown again with them.</p>
 */
class CallLogFragment : BaseFragment(), INetworkCallBack {

    /**
     * Each row button of CallLogHeadersAdapter reports one of these values, and onCallLogAction
     * handles each one.
     */
    enum class CALL_ACTION {
        CALL, DELETE, MAKE_PHONE_CALL, CANCEL_PHONE_CALL, ACCEPT, DECLINE, HOLD, MESSAGE, VIEW_APPOINTMENT
    }

    private val TAG = CallLogFragment::class.simpleName
    /**
     * Non-null only between onCreateView and onDestroyView. binding throws outside that window,
     * which is why setData checks _binding first.
     */
    private var _binding: FragmentCallLogBinding? = null
    private val binding get() = _binding!!
    private val arrayListCallLog = ArrayList<CallingLogClass>()
    private var callLogAdapter: CallLogHeadersAdapter? = null
    private var headersDecoration: StickyRecyclerHeadersDecoration? = null
    private var selectedFilter: CallingLogClass.CALLLOG = CallingLogClass.CALLLOG.ALL
    private val classUID = Constants.CLASS_UNIQUE_ID.CallLogFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCallLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The callback is unregistered before the view goes, so a late /getcalls reply is not
        // delivered to a fragment without a view.
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
        super.onDestroyView()
        _binding = null
    }

    override fun init(view: View) {
        callLogAdapter = object : CallLogHeadersAdapter(arrayListCallLog, requireActivity()) {
            override fun onItemClicked(position: Int, callAction: CALL_ACTION) {
                onCallLogAction(position, callAction)
            }
        }
        binding.rvCallLog.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCallLog.adapter = callLogAdapter
        // Headers come from the same adapter. setData invalidates them on every reload so cached
        // headers follow the new rows.
        headersDecoration = StickyRecyclerHeadersDecoration(callLogAdapter!!)
        binding.rvCallLog.addItemDecoration(headersDecoration!!)

        // The filters follow CallingLogClass.CALLLOG: every call, or the calls still to answer
        // (active and held).
        val filters = listOf(
            getString(R.string.header_call_history),
            getString(R.string.header_respond_now)
        )
        // The spinner positions map to filters in setListener: 0 is ALL and 1 is
        // RECEIVER_ACTIVE_CALL.
        binding.spFilter.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, filters)
    }

    override fun setListener() {
        binding.ivClose.setOnClickListener { activity?.onBackPressed() }
        binding.spFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Any position other than 1, including 0, falls back to ALL. The list reloads at
                // once.
                selectedFilter = if (position == 1) CallingLogClass.CALLLOG.RECEIVER_ACTIVE_CALL
                else CallingLogClass.CALLLOG.ALL
                setData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun process() {
        setData()
        // The stored list is already shown offline. The callback is registered before the request
        // so the reply reaches onResponse.
        if (common.isOnline(false)) {
            RetrofitManager.self.setNetworkCallback(this, classUID)
            VideoCallProcess.self.callGetCallLogList(classUID, Constants.REQUEST_QUEUE_TAG.GET_CALL_LOG)
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        // The match ignores case and accepts any tag that contains GET_CALL_LOG. The reply is
        // stored before setData reads it back.
        if (reqTag?.contains(Constants.REQUEST_QUEUE_TAG.GET_CALL_LOG, true) == true) {
            VideoCallProcess.self.parseCallLogResponse(reqTag, response)
            setData()
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        AzLog.logI(TAG, "onResponseError--$reqTag--$statusCode")
    }

    override fun onException(reqTag: String?, e: Exception) {
        common.showExceptionLog(e)
    }

    override fun onUpdate(mObject: Any) {
        setData()
    }

    /**
     * Reloads the list from Realm (and the phone calls of this session) for the chosen filter.
     */
    fun setData() {
        // After onDestroyView the binding is gone, so late reloads from callbacks do nothing.
        if (_binding == null) return
        try {
            arrayListCallLog.clear()
            // A missing or non-numeric USER_ID becomes 0. For example, null or "abc" both query
            // user 0.
            val userId = Constants.USER_ID?.toLongOrNull() ?: 0L
            VideoCallProcess.self.getCallLogAllRecord(null, userId, selectedFilter)?.let { arrayListCallLog.addAll(it) }
            // Phone calls of this session are added for every filter except MISSED_CALL. Each is
            // inserted at index 0, so [A, B] not yet listed ends as B, A, followed by the stored
            // calls. contains keeps calls already present from being added twice.
            if (selectedFilter != CallingLogClass.CALLLOG.MISSED_CALL) {
                val phoneCalls = CallingUtils.getSelf(requireContext()).arrayListPhoneCallLog
                phoneCalls.filter { !arrayListCallLog.contains(it) }.forEach { arrayListCallLog.add(0, it) }
            }
            callLogAdapter?.setCallLogData(arrayListCallLog)
            headersDecoration?.invalidateHeaders()
            callLogAdapter?.notifyDataSetChanged()
            // Exactly one of the empty text and the list is visible.
            binding.tvEmpty.showHideAzView(arrayListCallLog.isEmpty())
            binding.rvCallLog.showHideAzView(arrayListCallLog.isNotEmpty())
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun onCallLogAction(position: Int, callAction: CALL_ACTION) {
        // Positions that no longer exist after a reload are ignored.
        val callLog = arrayListCallLog.getOrNull(position) ?: return
        AzLog.logI(TAG, "onCallLogAction--$callAction--id--${callLog.id}")
        val context = activity ?: return
        // May be null. Call and notification paths then use 0 as the user id.
        val userId = firstParticipantId(callLog)
        when (callAction) {
            CALL_ACTION.CALL -> {
                // Calls the user back; the busy and online checks are those of every new call.
                AppMethods.startNWaitForVideoCall(context, userId ?: 0L, callLog.callingUserName ?: "",
                    callLog.pririniaHandle ?: "", Constants.CALLING_TYPE.getCallType(callLog.callingType))
            }
            CALL_ACTION.MAKE_PHONE_CALL -> {
                val number = callLog.phone_number ?: ""
                // An empty number opens no dialer.
                if (!common.isStringEmpty(number)) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
                }
            }
            CALL_ACTION.DELETE -> {
                // Removed from storage, then the list reloads from it so the row disappears.
                VideoCallProcess.self.removeCallLogFromDB(null, callLog.id)
                setData()
            }
            CALL_ACTION.CANCEL_PHONE_CALL -> {
                // Session phone calls live only in CallingUtils, so removing them there is enough
                // for setData to drop the row.
                CallingUtils.getSelf(context).arrayListPhoneCallLog.remove(callLog)
                setData()
            }
            CALL_ACTION.ACCEPT -> {
                // Joins the call as the notification's accept does: the log is marked accepted and
                // the call screen opens as the receiver of the call.
                callLog.callStatus = CallingLogClass.CALL_STATUS.ACCEPT_CALL.ordinal
                // The accepted status is saved before the online check, so it is stored even when
                // the call screen does not open.
                VideoCallProcess.self.saveCallLogClass(null, callLog)
                if (common.isOnline(true)) {
                    AppMethods.startCalling(context, userId ?: 0L, callLog.pririniaHandle ?: "", callLog.id,
                        callLog.roomId ?: "", callLog.callingUserName ?: "", callLog.callType, true,
                        Constants.CALLING_TYPE.getCallType(callLog.callingType), callLog.sourceId)
                    activity?.finish()
                }
            }
            CALL_ACTION.DECLINE, CALL_ACTION.HOLD -> {
                if (common.isOnline(true)) {
                    // Status and the participant id (as text, "0" when none) go to the same
                    // handler the call notification uses.
                    val status = if (callAction == CALL_ACTION.DECLINE) Constants.CALL_STATUS.DECLINE
                    else Constants.CALL_STATUS.HOLD
                    CallingUtils.callNotificationAcceptOrReject(context, status, (userId ?: 0L).toString(), callLog.roomId ?: "")
                    // A declined call becomes a missed one, a held call stays listed as held.
                    callLog.callStatus = if (callAction == CALL_ACTION.DECLINE) CallingLogClass.CALL_STATUS.MISSED_CALL.value
                    else CallingLogClass.CALL_STATUS.HOLD.value
                    callLog.title = null
                    VideoCallProcess.self.saveCallLogClass(null, callLog)
                    setData()
                }
            }
            CALL_ACTION.MESSAGE -> {
                // Opens the reply row of the active-call item.
                val holder = binding.rvCallLog.findViewHolderForLayoutPosition(position)
                if (holder is CallLogHeadersAdapter.ViewHolderActiveCall) {
                    val row = holder.binding.linearSendMessage
                    if (row.isShown) row.hideAzView() else {
                        row.showAzView()
                        holder.binding.edtMessage.requestFocus()
                    }
                }
            }
            CALL_ACTION.VIEW_APPOINTMENT -> {
                // The call's source is its appointment, opened as the appointment notification's
                // view action opens it.
                AzLog.logI(TAG, "VIEW_APPOINTMENT--sourceId--${callLog.sourceId}")
                val redirectionIntent = PushUtility.self.getRedirectionIntent(context, Constants.NOTIFICATION_TYPE.APPOINTMENT)
                // The appointment id extra is sourceId converted to Int.
                redirectionIntent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, callLog.sourceId.toInt())
                startActivity(redirectionIntent)
            }
        }
    }

    /**
     * participantIds is comma separated and the first entry wins: "12, 34" gives 12. Without
     * participantIds, destUserId is used, and a non-numeric value gives null.
     */
    private fun firstParticipantId(callLog: CallingLogClass): Long? {
        val ids = callLog.participantIds ?: return callLog.destUserId?.toLongOrNull()
        return ids.split(",").firstOrNull()?.trim()?.toLongOrNull()
    }

    /**
     * Whatever result arrives, the list reloads so changes made in the opened screen show up.
     */
    @Deprecated("Results reach the fragment through CallLogActivity.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setData()
    }
}
