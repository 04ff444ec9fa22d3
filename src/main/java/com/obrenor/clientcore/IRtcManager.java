/*
 * Declares the media manager contract, which also acts as an MRTCMediaCallback. It is set up with
 * a network, an application context, log settings and ICE server URLs. Per-media calls are then
 * keyed by a media id: enable, reconnect, suspend, resume, update, disable and answering with an
 * SDP. A single method pair registers and unregisters the listener for internal media status
 * events.
 */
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

public interface IRtcManager extends MRTCMediaCallback {
    void enableMedia(
            MediaInfo mediaInfo,
            ERtcStreamType audioStreamType,
            ERtcStreamType videoStreamType);

    /**
     * Same as the overload above, with the id of an existing rtc to attach to.
     */
    void enableMedia(
            MediaInfo mediaInfo,
            ERtcStreamType audioStreamType,
            ERtcStreamType videoStreamType,
            String rtcId);

    void reconnectMedia(final String mediaId);

    void disableMedia(String mediaId);

    boolean suspendMedia(String mediaId, final EnumSet<EMediaType> mediaTypes);

    boolean resumeMedia(String mediaId, final EnumSet<EMediaType> mediaTypes);

    void answer(String mediaId, String sdp, String rtcId);

    /**
     * Same as the three-argument answer, with the id of a stream added.
     */
    void answer(String mediaId, String sdp, String rtcId, String streamId);

    /**
     * Takes the same log, ICE and reoffer settings as init, but no network or application context.
     */
    void initMedia(ILogger.eLogLevel logLevel, long logKey, String[] iceServerUrls, boolean useFirstIceCandidate, boolean autoReoffer);

    void init(IRtcNetwork rtcNetwork, Context applicationContext, final ILogger.eLogLevel logLevel, final long logKey, final String[] iceServerUrls, final boolean useFirstIceCandidate, final boolean autoReoffer);

    void registerToInteralMediaStatusEvents(ICoreEventListener<InternalMediaStatusEvent> iCoreEventListener);

    /**
     * Takes no listener argument, unlike the register call it undoes.
     */
    void unregisterToInteralMediaStatusEvents();

    void updateMediaInfo(String mediaId, MediaInfo mediaInfo);

    /**
     * Identifies the target media by a MediaInfo rather than by a media id string.
     */
    void sendDTMFDigits(final MediaInfo mediaInfo, String digits, int duration, int gap);
}
