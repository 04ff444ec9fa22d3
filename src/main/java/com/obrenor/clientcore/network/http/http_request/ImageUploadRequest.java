/*
 * Uploads a local image file as a multipart form to a given path over HTTP. The constructor stores
 * the file and the path. send() builds four form parts, the file plus three fixed ratio fields,
 * and enqueues the upload. The resulting ImageRepresentation reaches the listener through the
 * default callback, and send() returns the client reference.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.events.image.ImageRepresentation;
import com.obrenor.clientcore.network.http.ImageHttpService;
import com.obrenor.utils.logger.Log;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class ImageUploadRequest extends HttpRequest<ImageRepresentation> {

    private static final String TAG = ImageUploadRequest.class.getName();

    private final File image;
    private final String path;

    public ImageUploadRequest(final File image, final String path, final ICoreAPIActionListener<ImageRepresentation> listener) {
        super(listener);
        Log.d(TAG, "ImageUploadRequest:ImageUploadRequest() image: " + image);
        this.image = image;
        this.path = path;
    }

    @Override
    public String send(final Retrofit retrofit, final HeaderData headerData) {
        Log.d(TAG, "ImageUploadRequest:send() retrofit: " + retrofit);

        ImageHttpService imageHttpService = retrofit.create(ImageHttpService.class);

        // The part is named "file" and carries the file's own name. The content type is always
        // declared as image/jpeg, whatever the file holds. OkHttp reads a File body when the
        // request is written, so the file must still exist after send returns.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", image.getName(), RequestBody.create(MediaType.parse("image/jpeg"), image));
        // The ratio fields are fixed strings sent as plain form fields. Callers cannot change
        // them.
        MultipartBody.Part quality_ratio = MultipartBody.Part.createFormData("quality_ratio", "100");
        MultipartBody.Part medium_size_ratio = MultipartBody.Part.createFormData("medium_size_ratio", "50");
        MultipartBody.Part thumbnail_size_ratio = MultipartBody.Part.createFormData("thumbnail_size_ratio", "30");

        // Parts are passed in the order the service method declares: file, then the quality,
        // medium and thumbnail ratios.
        imageHttpService.uploadAttachment(
                path,
                headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                file,
                quality_ratio,
                medium_size_ratio,
                thumbnail_size_ratio
        ).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
