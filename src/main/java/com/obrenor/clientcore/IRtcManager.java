package com.obrenor.clientcore;

import android.content.Context;

import com.obrenor.clientcore.media.IRtcNetwork;
import com.obrenor.clientcore.media.enums.ERtcStreamType;
import com.obrenor.clientcore.model.enums.EMediaType;
import com.obrenor.clientcore.model.events.InternalMediaStatusEvent;
import com.obrenor.minirtcsdk.MRTCMediaCallback;
import com.obrenor.minirtcsdk.MediaInfo;
import com.obrenor.utils.logger.ILogger;

import java.util.EnumSet;

/**
 * Controls media for calls and, by extending MRTCMediaCallback, also receives the media library's
 * callbacks.
 */
public interface IRtcManager extends MRTCMediaCallback {
    void enableMedia(
            MediaInfo mediaInfo,
            ERtcStreamType inStream,
            ERtcStreamType outStream);

    /**
     * Same as the overload above, with an extra uuid to pick the media session.
     */
    void enableMedia(
            MediaInfo mediaInfo,
            ERtcStreamType inStream,
            ERtcStreamType outStream,
            String uuid);

    void reconnectMedia(final String leg);

    void disableMedia(String uuid);

    /**
     * Acts only on the media types in the set and reports the outcome as a boolean, as resumeMedia
     * does.
     */
    boolean suspendMedia(String uuid, final EnumSet<EMediaType> mediaTypes);

    boolean resumeMedia(String uuid, final EnumSet<EMediaType> mediaTypes);

    void answer(String to, String from, String desc);

    void answer(String uuid, String to, String from, String desc);

    void initMedia(ILogger.eLogLevel level, long logSize, String[] logListener, boolean localMediaDisabled, boolean remoteMediaDisabled);

    /**
     * Takes the same settings as initMedia, plus the network and the Android Context.
     */
    void init(IRtcNetwork network, Context context, final ILogger.eLogLevel level, final long logSize, final String[] logListener, final boolean localMediaDisabled, final boolean remoteMediaDisabled);

    void registerToInteralMediaStatusEvents(ICoreEventListener<InternalMediaStatusEvent> iCoreEventListener);

    void unregisterToInteralMediaStatusEvents();

    void updateMediaInfo(String leg, MediaInfo mediaInfo);

    void sendDTMFDigits(final MediaInfo mediaInfo, String digits, int duration, int gap);
}
