/*
 * Declares the Retrofit calls for image attachments: a multipart upload whose reply is read as the
 * stored image's representation, and a delete. Each call takes its full target through @Url, so no
 * path is fixed in the annotations. Each sends the authorization, session id and user agent
 * headers, using the header names that the conversation REST interface defines.
 */
package com.obrenor.clientcore.network.http;

import com.obrenor.clientcore.model.events.image.ImageRepresentation;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The image service: uploads go to the configured image path (relative to the REST environment
 * host), deletes to the url of the uploaded image. Headers as in {@link NexmoClientHttpService}.
 */
public interface ImageHttpService {

    /**
     * The file and the three ratio values go as separate parts of one multipart body. Retrofit
     * leaves out a null part, so a ratio can be omitted by passing null.
     */
    @Multipart
    @POST
    Call<ImageRepresentation> uploadAttachment(@Url String path,
                                               @Header(NexmoClientHttpService.AUTHORIZATION) String authToken,
                                               @Header(NexmoClientHttpService.SESSION_ID) String sessionId,
                                               @Header(NexmoClientHttpService.USER_AGENT) String userAgent,
                                               @Part MultipartBody.Part file,
                                               @Part MultipartBody.Part qualityRatio,
                                               @Part MultipartBody.Part mediumSizeRatio,
                                               @Part MultipartBody.Part thumbnailSizeRatio);

    /**
     * The target is passed whole, not built from an id. The Void reply means only the response
     * status reaches the caller.
     */
    @DELETE
    Call<Void> deleteAttachment(@Url String url,
                                @Header(NexmoClientHttpService.AUTHORIZATION) String authToken,
                                @Header(NexmoClientHttpService.SESSION_ID) String sessionId,
                                @Header(NexmoClientHttpService.USER_AGENT) String userAgent);
}
