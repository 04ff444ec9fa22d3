/*
 * Deletes an uploaded image attachment at a given URL over HTTP. send() builds the image service
 * from the given Retrofit, passes the URL with the session headers and enqueues the call.
 * Completion or failure reaches the Void listener, and the client reference is returned at once.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.network.http.ImageHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class ImageDeleteRequest extends HttpRequest<Void> {

    private static final String TAG = ImageDeleteRequest.class.getName();

    private final String url;

    public ImageDeleteRequest(final String url, final ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "ImageDeleteRequest:ImageDeleteRequest() url: " + url);
        this.url = url;
    }

    @Override
    public String send(final Retrofit retrofit, final HeaderData headerData) {
        Log.d(TAG, "ImageDeleteRequest:send() retrofit: " + retrofit);

        ImageHttpService imageHttpService = retrofit.create(ImageHttpService.class);

        // The full URL is passed as the target, ahead of the three header values taken from
        // headerData.
        imageHttpService.deleteAttachment(
                url,
                headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent()
        ).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
