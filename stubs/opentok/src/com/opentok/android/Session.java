/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * A plain in-process video service with the SDK's Session API: connect joins the room of the
 * session id (VideoRoom) and reports onConnected, then the other connections and the streams already
 * published there; publish makes a stream (the publisher's onStreamCreated, the other sessions'
 * onStreamReceived); subscribe connects a subscriber; signals go to every connected session of the
 * room, the sender included; disconnect drops the session's streams and reports onDisconnected.
 * No media flows. Like the SDK, listeners are called on the main thread, after the call returns.
 * Another user's device takes part as a further client in the same process: the server replacement's
 * second device (stubs/server SecondDevice, the start's `device` action).
 * Written from the app's calls; binary-compatible with the 2.15.3 members the app uses.
 */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError exception);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public interface StreamPropertiesListener {
        void onStreamHasAudioChanged(Session session, Stream stream, boolean audioEnabled);

        void onStreamHasVideoChanged(Session session, Stream stream, boolean videoEnabled);

        void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height);

        void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType videoType);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);

        void onReconnected(Session session);
    }

    /** Rendering options of a session; this stand-in renders nothing, so they are only kept. */
    public abstract static class SessionOptions {
        public SessionOptions() {
        }

        public boolean isHwDecodingSupported() {
            return true;
        }

        public boolean isCamera2Capable() {
            return true;
        }

        public boolean useTextureViews() {
            return false;
        }
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;
        private SessionOptions sessionOptions;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Builder sessionOptions(SessionOptions options) {
            this.sessionOptions = options;
            return this;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId, sessionOptions);
        }
    }

    private final Context context;
    private final String apiKey;
    private final String sessionId;
    private final SessionOptions sessionOptions;

    private SessionListener sessionListener;
    private ConnectionListener connectionListener;
    private SignalListener signalListener;
    private StreamPropertiesListener streamPropertiesListener;
    private ReconnectionListener reconnectionListener;

    private Connection connection;
    private VideoRoom room;
    private final List<PublisherKit> publishers = new ArrayList<>();
    private final List<SubscriberKit> subscribers = new ArrayList<>();

    public Session(Context context, String apiKey, String sessionId) {
        this(context, apiKey, sessionId, (SessionOptions) null);
    }

    public Session(Context context, String apiKey, String sessionId, SessionOptions sessionOptions) {
        this.context = context;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
        this.sessionOptions = sessionOptions;
        AudioDeviceManager.initializeDefaultDevice(context);
    }

    public Connection getConnection() {
        return connection;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        this.signalListener = listener;
    }

    public void setStreamPropertiesListener(StreamPropertiesListener listener) {
        this.streamPropertiesListener = listener;
    }

    public void setReconnectionListener(ReconnectionListener listener) {
        this.reconnectionListener = listener;
    }

    /** Joins the room of this session id; a missing session id or token is reported through onError. */
    public void connect(String token) {
        post(() -> {
            if (room != null) {
                sessionError(OpentokError.ErrorCode.SessionIllegalState, "Session is already connected or connecting");
                return;
            }
            if (sessionId == null || sessionId.isEmpty()) {
                sessionError(OpentokError.ErrorCode.InvalidSessionId, "Invalid session id");
                return;
            }
            if (token == null || token.isEmpty()) {
                sessionError(OpentokError.ErrorCode.AuthorizationFailure, "No token given");
                return;
            }
            connection = new Connection(Connection.dataOf(token));
            room = VideoRoom.join(this);
            VideoRoom joined = room;
            if (sessionListener != null) {
                sessionListener.onConnected(this);
            }
            for (Session other : joined.others(this)) {
                if (other.connectionListener != null) {
                    other.connectionListener.onConnectionCreated(other, connection);
                }
                if (connectionListener != null) {
                    connectionListener.onConnectionCreated(this, other.connection);
                }
            }
            for (Stream stream : new ArrayList<>(joined.streams)) {
                if (sessionListener != null && room == joined && joined.streams.contains(stream)
                        && stream.getConnection() != connection) {
                    sessionListener.onStreamReceived(this, stream);
                }
            }
        });
    }

    /** Leaves the room: this session's streams are dropped, its subscribers let go, then onDisconnected. */
    public void disconnect() {
        post(() -> {
            if (room == null) {
                return;
            }
            for (PublisherKit publisher : new ArrayList<>(publishers)) {
                removeStream(publisher);
            }
            for (SubscriberKit subscriber : new ArrayList<>(subscribers)) {
                subscriber.detachFromSession(this);
            }
            subscribers.clear();
            VideoRoom left = room;
            room = null;
            left.leave(this);
            for (Session other : left.others(this)) {
                if (other.connectionListener != null && other.room == left) {
                    other.connectionListener.onConnectionDestroyed(other, connection);
                }
            }
            connection = null;
            if (sessionListener != null) {
                sessionListener.onDisconnected(this);
            }
        });
    }

    /** Pauses the capture of this session's publishers (the app going to the background). */
    public void onPause() {
        post(() -> {
            for (PublisherKit publisher : publishers) {
                publisher.onPause();
            }
        });
    }

    /** Resumes what onPause paused. */
    public void onResume() {
        post(() -> {
            for (PublisherKit publisher : publishers) {
                publisher.onResume();
            }
        });
    }

    /** Publishes a stream from the publisher into the room; it must not be publishing already. */
    public void publish(PublisherKit publisher) {
        if (publisher == null) {
            post(() -> sessionError(OpentokError.ErrorCode.SessionNullOrInvalidParameter, "Publisher is null"));
            return;
        }
        post(() -> {
            if (room == null) {
                publisher.reportError(new OpentokError(OpentokError.Domain.PublisherErrorDomain,
                        OpentokError.ErrorCode.SessionIllegalState, "Session is not connected"));
                return;
            }
            if (publisher.getStream() != null) {
                publisher.reportError(new OpentokError(OpentokError.Domain.PublisherErrorDomain,
                        OpentokError.ErrorCode.SessionIllegalState, "Publisher is already publishing"));
                return;
            }
            Stream stream = new Stream(connection, publisher);
            publishers.add(publisher);
            room.streams.add(stream);
            publisher.attachToSession(this, stream);
            publisher.streamCreated(stream);
            for (Session other : room.others(this)) {
                if (other.sessionListener != null) {
                    other.sessionListener.onStreamReceived(other, stream);
                }
            }
        });
    }

    /** Takes the publisher's stream out of the room (the publisher's onStreamDestroyed, the others' onStreamDropped). */
    public void unpublish(PublisherKit publisher) {
        post(() -> {
            if (publisher != null && publishers.contains(publisher)) {
                removeStream(publisher);
            }
        });
    }

    /** Connects the subscriber to its stream, which must still be in this session's room. */
    public void subscribe(SubscriberKit subscriber) {
        if (subscriber == null) {
            post(() -> sessionError(OpentokError.ErrorCode.SessionNullOrInvalidParameter, "Subscriber is null"));
            return;
        }
        post(() -> {
            if (subscribers.contains(subscriber)) {
                return;
            }
            if (room == null) {
                subscriber.reportError(new OpentokError(OpentokError.Domain.SubscriberErrorDomain,
                        OpentokError.ErrorCode.SessionIllegalState, "Session is not connected"));
                return;
            }
            if (!room.streams.contains(subscriber.getStream())) {
                subscriber.reportError(new OpentokError(OpentokError.Domain.SubscriberErrorDomain,
                        OpentokError.ErrorCode.SubscriberServerCannotFindStream, "Stream not found"));
                return;
            }
            subscribers.add(subscriber);
            subscriber.attachToSession(this);
        });
    }

    public void unsubscribe(SubscriberKit subscriber) {
        post(() -> {
            if (subscriber != null && subscribers.remove(subscriber)) {
                subscriber.detachFromSession(this);
            }
        });
    }

    /** Sends a signal to every connection of the session, this one included. */
    public void sendSignal(String type, String data) {
        post(() -> {
            if (room == null) {
                sessionError(OpentokError.ErrorCode.SessionIllegalState, "Session is not connected");
                return;
            }
            Connection from = connection;
            for (Session target : new ArrayList<>(room.sessions)) {
                if (target.signalListener != null) {
                    target.signalListener.onSignalReceived(target, type, data, from);
                }
            }
        });
    }

    /** Tells the other sessions of the room that a stream's audio or video was switched. */
    void streamPropertyChanged(Stream stream, boolean audio, boolean enabled) {
        post(() -> {
            if (room == null || !room.streams.contains(stream)) {
                return;
            }
            for (Session other : room.others(this)) {
                StreamPropertiesListener listener = other.streamPropertiesListener;
                if (listener == null) {
                    continue;
                }
                if (audio) {
                    listener.onStreamHasAudioChanged(other, stream, enabled);
                } else {
                    listener.onStreamHasVideoChanged(other, stream, enabled);
                }
            }
        });
    }

    private void removeStream(PublisherKit publisher) {
        publishers.remove(publisher);
        Stream stream = publisher.getStream();
        publisher.detachFromSession(this);
        if (stream == null || room == null) {
            return;
        }
        room.streams.remove(stream);
        publisher.streamDestroyed(stream);
        for (Session other : room.others(this)) {
            if (other.sessionListener != null) {
                other.sessionListener.onStreamDropped(other, stream);
            }
        }
    }

    private void sessionError(OpentokError.ErrorCode code, String message) {
        if (sessionListener != null) {
            sessionListener.onError(this, new OpentokError(OpentokError.Domain.SessionErrorDomain, code, message));
        }
    }

    /** Runs the work on the main thread after the current call returns, as the SDK's callbacks arrive. */
    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
