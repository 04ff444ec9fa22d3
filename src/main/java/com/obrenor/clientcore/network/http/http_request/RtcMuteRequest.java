/*
 * Asks the server to set the mute state of a member's RTC leg in a conversation, using the same
 * steps as the earmuff request but with an ESuspendState. Construction only logs and stores the
 * ids and the state. send builds the body, adds the three header values and the conversation id,
 * and enqueues the call, so control returns before any reply.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.enums.ESuspendState;
import com.obrenor.clientcore.model.request_info.RtcMuteInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class RtcMuteRequest extends HttpRequest<Void> {
    private static final String TAG = RtcMuteRequest.class.getName();
    private final String conversationId;
    private final String rtcId;
    private final String memberId;
    private final ESuspendState muteState;

    public RtcMuteRequest(final String conversationId, final String rtcId, final String memberId, final ESuspendState muteState, final ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "RtcMuteRequest:RtcMuteRequest() conversationId: " + conversationId + " rtcId: " + rtcId + " memberId: " + memberId + " muteState: " + muteState);
        this.conversationId = conversationId;
        this.rtcId = rtcId;
        this.memberId = memberId;
        this.muteState = muteState;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "RtcMuteRequest:send() retrofit: " + retrofit);
        // The service proxy is created from the Retrofit instance passed in and is not cached, so
        // each send uses whatever configuration that instance carries.
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        RtcMuteInfo rtcMuteInfo = new RtcMuteInfo(memberId, rtcId, muteState);
        service.rtcMute(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                rtcMuteInfo).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
