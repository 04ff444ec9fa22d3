/*
 * Fetches the caller's own member record in a conversation. send() enqueues the call with a
 * callback from getDefaultCallBack(), which this class overrides to wrap the base class's
 * callback. A 404 reply is passed to the listener as onSuccess(null), so "no member" is not
 * treated as an error. Any other response, and every failure, goes to the base callback unchanged.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GetConversationMyMemberRequest extends HttpRequest<Member>{
    private final static String TAG = GetConversationMyMemberRequest.class.getName();

    private final String conversationId;

    public GetConversationMyMemberRequest(String conversationId, ICoreAPIActionListener<Member> listener) {
        super(listener);
        Log.d(TAG, "GetConversationMyMemberRequest:GetConversationMyMemberRequest() conversationId: " + conversationId);
        this.conversationId = conversationId;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "GetConversationMyMemberRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        service.getConversationMyMember(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId)
                .enqueue(getDefaultCallBack());

        // Returned before the response is handled; the Member, or null on 404, comes through the
        // listener.
        return getClientReference();
    }

    /**
     * Because send() calls getDefaultCallBack(), this override changes how every response for this
     * request is handled.
     */
    @Override
    Callback<Member> getDefaultCallBack() {
        // The base callback is fetched once and reused for each delegated response and failure.
        Callback<Member> callback = super.getDefaultCallBack();

        return new Callback<Member>() {
            @Override
            public void onResponse(Call<Member> call, Response<Member> response) {
                Log.d(this.getClass().getName(), "HttpRequest:send():onResponse: " + response);
                // a 404 is reported as success without a member
                if (response.code() == 404) {
                    // Listeners of this request must accept a null Member as a normal success.
                    getListener().onSuccess(null);
                } else {
                    // Every status other than 404, including other 4xx and 5xx codes, is handled
                    // exactly as the base class handles it.
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<Member> call, Throwable t) {
                // Transport failures are not special-cased; they behave as in the base class.
                callback.onFailure(call, t);
            }
        };
    }
}
