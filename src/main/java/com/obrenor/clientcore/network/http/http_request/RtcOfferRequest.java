/*
 * Posts an offer string for one RTC id in a conversation. The constructor stores the ids and the
 * offer without logging them. send wraps the offer alone in the body, passes the conversation and
 * RTC ids beside the three header values, and enqueues the call.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.request_info.RtcOfferInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class RtcOfferRequest extends HttpRequest<Void> {
    private static final String TAG = RtcOfferRequest.class.getName();
    private final String conversationId;
    private final String rtcId;
    private final String offer;

    public RtcOfferRequest(final String conversationId, final String rtcId, final String offer, final ICoreAPIActionListener<Void> listener) {
        super(listener);
        this.conversationId = conversationId;
        this.rtcId = rtcId;
        this.offer = offer;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "RtcOfferRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        // Only the offer goes in the body; rtcId is a separate argument to RTCOffer, unlike the
        // mute and earmuff bodies, which carry it.
        RtcOfferInfo rtcOfferInfo = new RtcOfferInfo(offer);
        service.RTCOffer(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                rtcId,
                rtcOfferInfo).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
