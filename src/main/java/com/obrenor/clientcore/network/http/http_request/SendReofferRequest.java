/*
 * Sends a new sdp string for an existing RTC leg and expects a SyncLegResponse back, the only
 * request among these with a non-Void result. The constructor stores the session, the sdp and the
 * ids without logging them. send builds a body of session, sdp and member id, passes the
 * conversation and RTC ids beside the header values, and enqueues the call, so the result arrives
 * later through the default callback.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.request_info.RtcReofferInfo;
import com.obrenor.clientcore.model.request_info.SyncLegResponse;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class SendReofferRequest extends HttpRequest<SyncLegResponse> {
    private static final String TAG = KnockingNewRequest.class.getName();
    private final String sdp;
    private final String session;
    private final String conversationId;
    private final String memberId;
    private final String rtcId;

    /**
     * The parameters take the session first and then the sdp, while the body below also puts
     * session before sdp; both are strings, so a swapped call would compile unnoticed.
     */
    public SendReofferRequest( final String session,
                               final String sdp,
                               final String conversationId,
                               final String memberId,
                               final String rtcId,
                               final ICoreAPIActionListener<SyncLegResponse> listener) {
        super( listener);
        this.sdp = sdp;
        this.session = session;
        this.conversationId = conversationId;
        this.memberId = memberId;
        this.rtcId = rtcId;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "PrewarmLegRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        RtcReofferInfo  RtcReofferInfo = new RtcReofferInfo(session, sdp, memberId);
        service.createReoffer(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                rtcId, RtcReofferInfo).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
