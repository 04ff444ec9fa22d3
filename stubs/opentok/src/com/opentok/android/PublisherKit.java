/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * A publisher of the in-process video service (see Session): its name, audio/video switches, video
 * type, capturer and view. Publishing starts its capturer; no media is sent. Its listener hears
 * onStreamCreated / onStreamDestroyed / onError on the main thread. Written from the app's calls;
 * binary-compatible with the 2.15.3 members the app uses.
 */
package com.opentok.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError exception);
    }

    public enum PublisherKitVideoType {
        PublisherKitVideoTypeCamera,
        PublisherKitVideoTypeScreen
    }

    public static class Builder {
        final Context context;
        String name;
        BaseVideoCapturer capturer;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
            return this;
        }

        public PublisherKit build() {
            return new PublisherKit(context, name, capturer);
        }
    }

    private final Context context;
    private final String name;
    private BaseVideoCapturer capturer;
    private PublisherListener publisherListener;
    private PublisherKitVideoType videoType = PublisherKitVideoType.PublisherKitVideoTypeCamera;
    private boolean publishAudio = true;
    private boolean publishVideo = true;
    private boolean audioFallbackEnabled = true;
    private String styleKey;
    private String styleValue;
    private View view;
    private Session session;
    private Stream stream;

    PublisherKit(Context context, String name, BaseVideoCapturer capturer) {
        this.context = context;
        this.name = name;
        this.capturer = capturer;
    }

    public void setPublisherListener(PublisherListener listener) {
        this.publisherListener = listener;
    }

    public void setPublishAudio(boolean publishAudio) {
        if (this.publishAudio != publishAudio) {
            this.publishAudio = publishAudio;
            if (session != null && stream != null) {
                session.streamPropertyChanged(stream, true, publishAudio);
            }
        }
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishVideo(boolean publishVideo) {
        if (this.publishVideo != publishVideo) {
            this.publishVideo = publishVideo;
            if (session != null && stream != null) {
                session.streamPropertyChanged(stream, false, publishVideo);
            }
        }
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublisherVideoType(PublisherKitVideoType type) {
        this.videoType = type;
    }

    public PublisherKitVideoType getPublisherVideoType() {
        return videoType;
    }

    /**
     * Only stored in this stub and never read, unlike the OpenTok SDK, where this turns audio
     * fallback on or off for the publisher's stream.
     */
    public void setAudioFallbackEnabled(boolean enabled) {
        this.audioFallbackEnabled = enabled;
    }

    /** Kept for the view; this stand-in draws no video into it. */
    public void setStyle(String key, String value) {
        this.styleKey = key;
        this.styleValue = value;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    public void setCapturer(BaseVideoCapturer capturer) {
        this.capturer = capturer;
    }

    public Stream getStream() {
        return stream;
    }

    /** The (empty) video surface of the publisher, made on first use. */
    public View getView() {
        if (view == null) {
            view = new GLSurfaceView(context);
        }
        return view;
    }

    /** Stops and releases the capturer and lets go of the view. */
    public void destroy() {
        if (capturer != null && capturer.isCaptureStarted()) {
            capturer.stopCapture();
            capturer.destroy();
        }
        view = null;
    }

    void onPause() {
        if (capturer != null) {
            capturer.onPause();
        }
    }

    void onResume() {
        if (capturer != null) {
            capturer.onResume();
        }
    }

    void attachToSession(Session session, Stream stream) {
        this.session = session;
        this.stream = stream;
        if (capturer != null && !capturer.isCaptureStarted()) {
            capturer.init();
            capturer.startCapture();
        }
    }

    void detachFromSession(Session session) {
        if (this.session == session) {
            this.session = null;
            this.stream = null;
        }
    }

    void streamCreated(Stream stream) {
        if (publisherListener != null) {
            publisherListener.onStreamCreated(this, stream);
        }
    }

    void streamDestroyed(Stream stream) {
        if (publisherListener != null) {
            publisherListener.onStreamDestroyed(this, stream);
        }
    }

    void reportError(OpentokError error) {
        if (publisherListener != null) {
            publisherListener.onError(this, error);
        }
    }
}
