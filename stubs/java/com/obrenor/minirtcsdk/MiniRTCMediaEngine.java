/*
 * Stand-in for the native media engine library "miniRTCAndroidSDK" (loaded through
 * System.loadLibrary by MiniRTCNativeLibrary), which is not served here. MRTCMedia uses it when
 * the native library can't be loaded (see MiniRTCNativeLibraryLoader.withStandIn).
 *
 * Plain Java, no real media: it captures and plays no audio and opens no media connection. It
 * plays the engine's part of the signalling through MRTCMediaCallback, so that a call can be
 * placed, answered, muted and hung up: an SDP offer when media is enabled, the media "connected"
 * status when the answer arrives, the rtc termination when media is disabled, the mute state
 * changes, and the DTMF callbacks.
 */
package com.obrenor.minirtcsdk;

import android.content.res.AssetManager;

import com.obrenor.minirtcsdk.devicelayer.ENetworkState;
import com.obrenor.utils.logger.Log;

import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Keeps one Session per media id in a concurrent map. answerReceived, updateMediaInfo,
 * reconnectMedia, disableMedia and the mute, hold and earmuff calls do nothing for an unknown id,
 * while sendDTMFDigits never looks at the map. Signalling goes out through the callback stored by
 * initialized, which must run before any call that queues work, and queued callbacks run on one
 * daemon thread in order. A session's rtc id comes from the offer's delivery handler and from a
 * non-empty id in the answer; termination is signalled only when it is non-empty. createOffer
 * numbers offers with one synchronized counter shared by all sessions.
 */
public class MiniRTCMediaEngine extends MRTCMediaNative {

    private static final String TAG = "MiniRTCMediaEngine";

    /**
     * Media status codes reported through mediaStatusUpdate, as EMediaConnectionState reads them.
     */
    private static final int MEDIA_STATUS_CONNECTED = 1;
    private static final int MEDIA_STATUS_CLOSED = 3;

    private static volatile boolean standingIn = false;

    /**
     * Called when the native library couldn't be loaded: from then on MRTCMedia uses this engine.
     */
    static boolean standIn(final String libraryName) {
        Log.w(TAG, "native library " + libraryName + " not loaded, the Java media engine stands in");
        standingIn = true;
        return true;
    }

    static boolean isStandingIn() {
        return standingIn;
    }

    /**
     * One media session per media id.
     */
    private static class Session {
        String conversationId;
        String memberId;
        final String mediaId;
        final String streamId;
        String rtcId;
        final int audio;
        final int video;

        Session(final MediaInfo mediaInfo, final int audio, final int video, final String streamId, final String rtcId) {
            this.conversationId = mediaInfo.getConversationId();
            this.memberId = mediaInfo.getMemberId();
            this.mediaId = mediaInfo.getMediaId();
            this.audio = audio;
            this.video = video;
            this.streamId = streamId;
            this.rtcId = rtcId == null ? "" : rtcId;
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private MRTCMediaCallback callback;
    private long sdpVersion = 1;

    /**
     * The native engine calls back from its own thread; so does this one, one call at a time.
     */
    private final ExecutorService engineThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable runnable) {
            Thread thread = new Thread(runnable, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });

    MiniRTCMediaEngine() {
        super(0);
    }

    @Override
    public void initialized(final MRTCMediaCallback callback, final AssetManager assetManager) {
        super.initialized(callback, assetManager);
        this.callback = callback;
    }

    /**
     * Opens a session and sends its offer. With an existing rtc id the offer is a re-offer for it.
     */
    @Override
    public void enableMedia(final MediaInfo mediaInfo, final int audio, final int video, final String uuid, final String existingRtcId) {
        Log.d(TAG, "enableMedia " + mediaInfo + " audio=" + audio + " video=" + video + " rtcId=" + existingRtcId);
        final Session session = new Session(mediaInfo, audio, video, uuid, existingRtcId);
        sessions.put(session.mediaId, session);
        sendOffer(session, uuid);
    }

    /**
     * The answer completes the session: its media counts as connected.
     */
    @Override
    public void answerReceived(final String mediaId, final String sdpAnswer, final String streamId, final String rtcId, final String uuid) {
        Log.d(TAG, "answerReceived mediaId=" + mediaId + " rtcId=" + rtcId);
        final Session session = sessions.get(mediaId);
        if (session == null) {
            Log.w(TAG, "answerReceived for unknown mediaId=" + mediaId);
            return;
        }
        if (rtcId != null && !rtcId.isEmpty()) {
            session.rtcId = rtcId;
        }
        engineThread.execute(new Runnable() {
            @Override
            public void run() {
                callback.mediaStatusUpdate(MEDIA_STATUS_CONNECTED, session.rtcId, session.conversationId, session.memberId, session.mediaId);
            }
        });
    }

    @Override
    public void updateMediaInfo(final String currentMediaId, final MediaInfo mediaInfo) {
        Log.d(TAG, "updateMediaInfo currentMediaId=" + currentMediaId + " " + mediaInfo);
        final Session session = sessions.get(currentMediaId);
        if (session != null) {
            session.conversationId = mediaInfo.getConversationId();
            session.memberId = mediaInfo.getMemberId();
        }
    }

    /**
     * Sends a fresh offer for the session's rtc.
     */
    @Override
    public void reconnectMedia(final String mediaId) {
        Log.d(TAG, "reconnectMedia mediaId=" + mediaId);
        final Session session = sessions.get(mediaId);
        if (session != null) {
            sendOffer(session, session.streamId);
        }
    }

    /**
     * Closes the session. A session with an rtc has its termination signalled first.
     */
    @Override
    public void disableMedia(final String mediaId, final String uuid) {
        Log.d(TAG, "disableMedia mediaId=" + mediaId);
        final Session session = sessions.remove(mediaId);
        if (session == null) {
            return;
        }
        engineThread.execute(new Runnable() {
            @Override
            public void run() {
                if (session.rtcId.isEmpty()) {
                    return;
                }
                callback.sendTerminateRtc(session.rtcId, session.conversationId, session.memberId, session.mediaId, uuid, new SendRtcTerminateHandler() {
                    @Override
                    public void handle(final String uuid) {
                        callback.mediaStatusUpdate(MEDIA_STATUS_CLOSED, session.rtcId, session.conversationId, session.memberId, session.mediaId);
                    }
                });
            }
        });
    }

    @Override
    public void suspendMedia(final String mediaId, final boolean audio, final boolean video, final String uuid) {
        setMuteState(mediaId, true, audio, video, uuid);
    }

    @Override
    public void resumeMedia(final String mediaId, final boolean audio, final boolean video, final String uuid) {
        setMuteState(mediaId, false, audio, video, uuid);
    }

    @Override
    public void holdMedia(final String mediaId, final boolean audio, final boolean video, final String uuid) {
        setHoldState(mediaId, true, audio, video, uuid);
    }

    @Override
    public void unholdMedia(final String mediaId, final boolean audio, final boolean video, final String uuid) {
        setHoldState(mediaId, false, audio, video, uuid);
    }

    @Override
    public void earmuffMedia(final String mediaId, final boolean audio, final boolean video, final String uuid) {
        setEarmuffState(mediaId, true, audio, video, uuid);
    }

    @Override
    public void unearmuffMedia(final String mediaId, final boolean audio, final boolean video, final String uuid) {
        setEarmuffState(mediaId, false, audio, video, uuid);
    }

    /**
     * Each digit is reported as sent; no tone is played.
     */
    @Override
    public void sendDTMFDigits(final String mediaId, final String digits, final int duration, final int gap, final String uuid) {
        Log.d(TAG, "sendDTMFDigits mediaId=" + mediaId + " digits=" + digits);
        engineThread.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < digits.length(); i++) {
                    callback.onSendDTMFCallback(mediaId, String.valueOf(digits.charAt(i)), uuid);
                }
            }
        });
    }

    @Override
    public void onNetworkChanged(final ENetworkState state) {
        Log.d(TAG, "onNetworkChanged state=" + state);
    }

    private void sendOffer(final Session session, final String uuid) {
        final String offer = createOffer(session);
        engineThread.execute(new Runnable() {
            @Override
            public void run() {
                callback.sendSdpOffer(offer, session.conversationId, session.memberId, session.mediaId, uuid, session.rtcId, session.streamId,
                        new SendOfferCompilationHandler() {
                            @Override
                            public void handle(final String rtcId, final String uuid) {
                                Log.d(TAG, "offer delivered mediaId=" + session.mediaId + " rtcId=" + rtcId);
                                session.rtcId = rtcId == null ? "" : rtcId;
                            }
                        });
            }
        });
    }

    private void setMuteState(final String mediaId, final boolean isMute, final boolean audio, final boolean video, final String uuid) {
        Log.d(TAG, "setMuteState mediaId=" + mediaId + " mute=" + isMute);
        final Session session = sessions.get(mediaId);
        if (session == null) {
            return;
        }
        final EnumSet<EMRTCMediaType> types = mediaTypes(audio, video);
        engineThread.execute(new Runnable() {
            @Override
            public void run() {
                callback.sendMuteState(session.rtcId, session.conversationId, session.memberId, session.mediaId, isMute, types, uuid, new SendMuteCompletionHandler() {
                    @Override
                    public void handle(final boolean isSuccess, final String uuid) {
                        if (isSuccess) {
                            callback.onMuteStateChanged(session.rtcId, session.conversationId, session.memberId, session.mediaId, isMute, types, uuid);
                        }
                    }
                });
            }
        });
    }

    private void setHoldState(final String mediaId, final boolean isHold, final boolean audio, final boolean video, final String uuid) {
        Log.d(TAG, "setHoldState mediaId=" + mediaId + " hold=" + isHold);
        final Session session = sessions.get(mediaId);
        if (session == null) {
            return;
        }
        final String offer = createOffer(session);
        final EnumSet<EMRTCMediaType> types = mediaTypes(audio, video);
        engineThread.execute(new Runnable() {
            @Override
            public void run() {
                callback.sendHoldState(session.rtcId, offer, session.conversationId, session.memberId, session.mediaId, isHold, types, uuid, new SendHoldCompletionHandler() {
                    @Override
                    public void handle(final boolean isSuccess, final String uuid) {
                        Log.d(TAG, "hold state delivered: " + isSuccess);
                    }
                });
            }
        });
    }

    /**
     * Earmuffing only stops playing what is received, so it needs no signalling.
     */
    private void setEarmuffState(final String mediaId, final boolean isEarmuff, final boolean audio, final boolean video, final String uuid) {
        Log.d(TAG, "setEarmuffState mediaId=" + mediaId + " earmuff=" + isEarmuff);
        final Session session = sessions.get(mediaId);
        if (session == null) {
            return;
        }
        final EnumSet<EMRTCMediaType> types = mediaTypes(audio, video);
        engineThread.execute(new Runnable() {
            @Override
            public void run() {
                callback.onEarmuffStateChanged(session.rtcId, session.conversationId, session.memberId, session.mediaId, isEarmuff, types, uuid);
            }
        });
    }

    /**
     * An SDP offer naming the session's streams, with no real address or keys behind it.
     */
    private synchronized String createOffer(final Session session) {
        final StringBuilder sdp = new StringBuilder()
                .append("v=0\r\n")
                .append("o=- ").append(Math.abs((long) session.mediaId.hashCode())).append(' ').append(sdpVersion++).append(" IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n");
        if (session.audio != 0) {
            sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=rtpmap:111 opus/48000/2\r\n")
                    .append(direction(session.audio));
        }
        if (session.video != 0) {
            sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=rtpmap:96 VP8/90000\r\n")
                    .append(direction(session.video));
        }
        return sdp.toString();
    }

    private static String direction(final int streamType) {
        if (streamType == EMRTCStreamType.STREAM_TYPE_SEND.getValue()) {
            return "a=sendonly\r\n";
        }
        if (streamType == EMRTCStreamType.STREAM_TYPE_RECEIVE.getValue()) {
            return "a=recvonly\r\n";
        }
        return "a=sendrecv\r\n";
    }

    private static EnumSet<EMRTCMediaType> mediaTypes(final boolean audio, final boolean video) {
        final EnumSet<EMRTCMediaType> types = EnumSet.noneOf(EMRTCMediaType.class);
        if (audio) {
            types.add(EMRTCMediaType.AUDIO);
        }
        if (video) {
            types.add(EMRTCMediaType.VIDEO);
        }
        return types;
    }
}
