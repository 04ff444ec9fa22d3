/*
 * Requests a prewarmed media leg over HTTP from a session, an SDP and the SDP's type. send() wraps
 * the three values in a PrewarmLegInfo body, enqueues the call with the session headers and
 * returns the client reference. The PrewarmLegResponse arrives through the listener.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.media.enums.ESdpType;
import com.obrenor.clientcore.model.PrewarmLegResponse;
import com.obrenor.clientcore.model.request_info.PrewarmLegInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class PrewarmLegRequest extends HttpRequest<PrewarmLegResponse> {

    private static final String TAG = KnockingNewRequest.class.getName();

    private final String sdp;

    private final ESdpType sdpType;

    private final String session;

    /**
     * The session comes first in the argument order, before the SDP and its type. Callers must
     * keep this order, because the first two are both Strings and the compiler cannot catch a
     * swap.
     */
    public PrewarmLegRequest(
            final String session,
                             final String sdp,
                             final ESdpType sdpType,
                             final ICoreAPIActionListener<PrewarmLegResponse> listener) {
        super(listener);
        this.sdp = sdp;
        this.sdpType = sdpType;
        this.session = session;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, "PrewarmLegRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The body takes session, sdp and sdpType in this order, which differs from the field
        // declaration order.
        PrewarmLegInfo request = new PrewarmLegInfo(session, sdp, sdpType);

        service.createPrewarmLeg(headerData.getAuthToken(), headerData.getSessionId(), headerData.getUserAgent(), request).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
