/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * A subscriber to a stream of the in-process video service (see Session): subscribing connects it
 * (its listener's onConnected on the main thread); no media is received, its view stays empty.
 * Written from the app's calls; binary-compatible with the 2.15.3 members the app uses.
 */
package com.opentok.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError exception);
    }

    /** Video statistics of a subscriber (the fields the app reads). */
    public static class SubscriberVideoStats {
        public int videoPacketsLost;
        public int videoPacketsReceived;
        public int videoBytesReceived;
        public double timeStamp;
    }

    /** Audio statistics of a subscriber (the fields the app reads). */
    public static class SubscriberAudioStats {
        public int audioPacketsLost;
        public int audioPacketsReceived;
        public int audioBytesReceived;
        public double timeStamp;
    }

    public static class Builder {
        final Context context;
        final Stream stream;

        public Builder(Context context, Stream stream) {
            this.context = context;
            this.stream = stream;
        }

        public SubscriberKit build() {
            return new SubscriberKit(context, stream);
        }
    }

    private final Context context;
    private final Stream stream;
    private SubscriberListener subscriberListener;
    private boolean subscribeToAudio = true;
    private String styleKey;
    private String styleValue;
    private View view;
    private Session session;

    public SubscriberKit(Context context, Stream stream) {
        this.context = context;
        this.stream = stream;
    }

    public void setSubscriberListener(SubscriberListener listener) {
        this.subscriberListener = listener;
    }

    public Stream getStream() {
        return stream;
    }

    /** Kept for the view; this stand-in draws no video into it. */
    public void setStyle(String key, String value) {
        this.styleKey = key;
        this.styleValue = value;
    }

    public void setSubscribeToAudio(boolean subscribeToAudio) {
        this.subscribeToAudio = subscribeToAudio;
    }

    public boolean getSubscribeToAudio() {
        return subscribeToAudio;
    }

    /** The (empty) video surface of the subscriber, made on first use. */
    public View getView() {
        if (view == null) {
            view = new GLSurfaceView(context);
        }
        return view;
    }

    /** Unsubscribes from the session, if still subscribed, and lets go of the view. */
    public void destroy() {
        if (session != null) {
            session.unsubscribe(this);
        }
        view = null;
    }

    void attachToSession(Session session) {
        this.session = session;
        if (subscriberListener != null) {
            subscriberListener.onConnected(this);
        }
    }

    void detachFromSession(Session session) {
        if (this.session == session) {
            this.session = null;
        }
    }

    void reportError(OpentokError error) {
        if (subscriberListener != null) {
            subscriberListener.onError(this, error);
        }
    }
}
