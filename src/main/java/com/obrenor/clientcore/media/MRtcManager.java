/*
 * Connects the MRTCMedia engine to the network signalling in IRtcNetwork. Application calls such
 * as enableMedia, answer, suspendMedia and resumeMedia are forwarded to mRtcMedia, with media and
 * stream types translated to the engine's enums and a fresh random UUID string added where the
 * engine takes one. The engine is built with this object as its callback target. It asks for
 * signalling through sendSdpOffer, sendTerminateRtc and sendMuteState, which become IRtcNetwork
 * requests aimed at a prewarm leg's conversation and member when prewarmLegManager holds one for
 * the conversation. Results go back through the engine's completion handlers. init must run first,
 * since it sets rtcNetwork, the context and mRtcMedia.
 */
package com.obrenor.clientcore.media;

import android.content.Context;

import com.obrenor.client.NexmoClientPrewarmLegManager;
import com.obrenor.client.PrewarmLeg;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.IRtcManager;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.media.enums.ERtcStreamType;
import com.obrenor.clientcore.media.enums.ESdpType;
import com.obrenor.clientcore.model.PrewarmLegResponse;
import com.obrenor.clientcore.model.enums.EMediaConnectionState;
import com.obrenor.clientcore.model.enums.EMediaType;
import com.obrenor.clientcore.model.enums.ESuspendState;
import com.obrenor.clientcore.model.events.InternalMediaStatusEvent;
import com.obrenor.clientcore.model.events.Rtc;
import com.obrenor.clientcore.model.request_info.SyncLegResponse;
import com.obrenor.minirtcsdk.EMRTCMediaType;
import com.obrenor.minirtcsdk.EMRTCStreamType;
import com.obrenor.minirtcsdk.MRTCMedia;
import com.obrenor.minirtcsdk.MediaInfo;
import com.obrenor.minirtcsdk.SendHoldCompletionHandler;
import com.obrenor.minirtcsdk.SendMuteCompletionHandler;
import com.obrenor.minirtcsdk.SendOfferCompilationHandler;
import com.obrenor.minirtcsdk.SendRtcTerminateHandler;
import com.obrenor.utils.logger.ILogger;
import com.obrenor.utils.logger.Log;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class MRtcManager implements IRtcManager {

    private static final String TAG = MRtcManager.class.getName();

    /**
     * Static lookup tables from the client's media and stream enums to the engine's, filled once
     * in the static block below; a key missing from them looks up as null.
     */
    private static final Map<EMediaType, EMRTCMediaType> mediaTypeMap;
    private static final Map<ERtcStreamType, EMRTCStreamType> streamTypeMap;
    /**
     * application context
     */
    private Context applicationContext;

    /**
     * Set by init and used for every outgoing signalling request; it is null until init runs.
     */
    private IRtcNetwork rtcNetwork;

    /**
     * Created by initMedia with this manager as its callback target, so the engine's signalling
     * requests and status reports come back into the methods below.
     */
    private MRTCMedia mRtcMedia;

    /**
     * Receives InternalMediaStatusEvents from mediaStatusUpdate; it is set and cleared by the
     * register and unregister methods.
     */
    private ICoreEventListener<InternalMediaStatusEvent> mediaListener;

    /**
     * Looked up by conversation id in sendSdpOffer, sendTerminateRtc and sendMuteState. Only the
     * one-argument constructor sets it, so those methods need an instance built that way.
     */
    private NexmoClientPrewarmLegManager prewarmLegManager;

    static {
        mediaTypeMap = new HashMap<>();
        streamTypeMap = new HashMap<>();
        /* mediaTypeMap */
        mediaTypeMap.put(EMediaType.AUDIO, EMRTCMediaType.AUDIO);
        mediaTypeMap.put(EMediaType.VIDEO, EMRTCMediaType.VIDEO);
        /* streamTypeMap */
        streamTypeMap.put(ERtcStreamType.NONE, EMRTCStreamType.STREAM_TYPE_NONE);
        streamTypeMap.put(ERtcStreamType.SEND, EMRTCStreamType.STREAM_TYPE_SEND);
        streamTypeMap.put(ERtcStreamType.RECEIVE, EMRTCStreamType.STREAM_TYPE_RECEIVE);
        streamTypeMap.put(ERtcStreamType.SEND_RECEIVE, EMRTCStreamType.STREAM_TYPE_SEND_RECEIVE);
    }

    public MRtcManager(NexmoClientPrewarmLegManager prewarmLegManager){
        this.prewarmLegManager = prewarmLegManager;
    }
    public MRtcManager() {
    }

    @Override
    public void registerToInteralMediaStatusEvents(ICoreEventListener<InternalMediaStatusEvent> mediaStatusEvents) {
        this.mediaListener = mediaStatusEvents;
    }

    @Override
    public void unregisterToInteralMediaStatusEvents() {
        mediaListener = null;
    }

    @Override
    public void init(final IRtcNetwork rtcNetwork, final Context applicationContext, final ILogger.eLogLevel logLevel, final long logKey, final String[] iceServerUrls, final boolean useFirstIceCandidate, final boolean autoReoffer) {
        Log.d(TAG, "MRtcManager:init with rtcNetwork: "+rtcNetwork+" context: "+applicationContext);
        this.rtcNetwork = rtcNetwork;
        // getApplicationContext keeps the process-wide context rather than whatever Context the
        // caller passed, such as an Activity. initMedia reads this field, so it has to be set
        // before the next line runs.
        this.applicationContext = applicationContext.getApplicationContext();
        initMedia(logLevel,logKey,iceServerUrls,useFirstIceCandidate,autoReoffer);
    }

    @Override
    public void initMedia(ILogger.eLogLevel logLevel, long logKey, String[] iceServerUrls, boolean useFirstIceCandidate, boolean autoReoffer) {
        Log.d(TAG, "MRtcManager:initMedia with logLevel: "+logLevel+" logKey: "+logKey+" iceServerUrls: "+ Arrays.toString(iceServerUrls)+" useFirstIceCandidate: "+useFirstIceCandidate);
        // The engine's static initialize gets the context before an instance is constructed;
        // calling initMedia directly before init would pass a null context.
        MRTCMedia.initialize(applicationContext);
        mRtcMedia = new MRTCMedia(this, logLevel, logKey, iceServerUrls, useFirstIceCandidate, autoReoffer);
    }

    @Override
    public void enableMedia(final MediaInfo mediaInfo, final ERtcStreamType audioStreamType, final ERtcStreamType videoStreamType) {
        Log.d(TAG, "MRtcManager:enableMedia with mediaInfo: "+mediaInfo+" audioStreamType: "+audioStreamType+" videoStreamType: "+videoStreamType);
        // Delegates with an empty string as rtc id. sendSdpOffer treats an empty rtc id as having
        // no rtc yet and creates one.
        enableMedia(mediaInfo, audioStreamType, videoStreamType, "");
    }

    @Override
    public void enableMedia(final MediaInfo mediaInfo, final ERtcStreamType audioStreamType, final ERtcStreamType videoStreamType, final String rtcId) {
        Log.d(TAG, "MRtcManager:enableMedia with mediaInfo: "+mediaInfo+" audioStreamType: "+audioStreamType+" videoStreamType: "+videoStreamType+" existingRtcId: "+rtcId);
        // Both stream types go through streamTypeMap, and a fresh random UUID string is passed
        // ahead of the caller's rtc id.
        mRtcMedia.enableMedia(mediaInfo, translateStreamType(audioStreamType), translateStreamType(videoStreamType), UUID.randomUUID().toString(), rtcId);
    }

    @Override
    public void updateMediaInfo(final String mediaId, final MediaInfo mediaInfo) {
        Log.d(TAG, "MRtcManager:updateMediaInfo with currentMediaId: "+mediaId+" mediaInfo: "+mediaInfo);
        mRtcMedia.updateMediaInfo(mediaId, mediaInfo);
    }

    @Override
    public void disableMedia(final String mediaId) {
        Log.d(TAG, "MRtcManager:disableMedia with mediaId: "+mediaId);
        mRtcMedia.disableMedia(mediaId, UUID.randomUUID().toString());
    }

    @Override
    public void reconnectMedia(final String mediaId) {
        Log.d(TAG, "MRtcManager:reconnectMedia with mediaId: "+mediaId);
        mRtcMedia.reconnectMedia(mediaId);
    }

    @Override
    public void answer(final String mediaId, final String sdp, final String rtcId) {
        // Delegates with an empty stream id.
        answer(mediaId, sdp, rtcId, "");
    }

    @Override
    public void answer(final String mediaId, final String sdp, final String rtcId, final String streamId) {
        Log.d(TAG, "MRtcManager:answer with mediaId: "+mediaId+" sdp: "+sdp+" rtcId: "+rtcId);
       // The engine takes the stream id before the rtc id, the reverse of this method's parameter
       // order.
       mRtcMedia.answerReceived(mediaId, sdp, streamId, rtcId, UUID.randomUUID().toString());
    }

    @Override
    public boolean suspendMedia(final String mediaId, final EnumSet<EMediaType> mediaTypes) {
        Log.d(TAG, "MRtcManager:suspendMedia with mediaId: "+mediaId+" mediaTypes: "+mediaTypes);
        // Example: {AUDIO, VIDEO} becomes the engine's {AUDIO, VIDEO}. An empty input set stays
        // empty, so the method returns false and the engine is never called.
        EnumSet<EMRTCMediaType> types = translateMediaType(mediaTypes);
        if (types.isEmpty()){
            Log.c(TAG, "MRtcManager:suspendMedia empty types");
            return false;
        }
        mRtcMedia.suspendMedia(mediaId, types, UUID.randomUUID().toString());
        return true;
    }

    @Override
    public boolean resumeMedia(final String mediaId, final EnumSet<EMediaType> mediaTypes) {
        Log.d(TAG, "MRtcManager:resumeMedia with mediaId: "+mediaId+" mediaTypes: "+mediaTypes);
        EnumSet<EMRTCMediaType> types = translateMediaType(mediaTypes);
        // Same rule as suspendMedia: an empty translated set returns false without reaching the
        // engine.
        if(types.isEmpty()){
            Log.c(TAG, "MRtcManager:resumeMedia empty types");
            return false;
        }
        mRtcMedia.resumeMedia(mediaId, types, UUID.randomUUID().toString());
        return true;
    }

    @Override
    public void sendDTMFDigits(final MediaInfo mediaInfo, String digits, int duration, int gap) {
        Log.d(TAG, "MRtcManager:sendDTMFDigits with mediaInfo: "+mediaInfo+" digits: "+digits+" duration: "+duration+" gap: "+gap);
        // The engine's first argument is the conversation id taken from mediaInfo, not a media id.
        mRtcMedia.sendDTMFDigits(mediaInfo.getConversationId(), digits, duration, gap, UUID.randomUUID().toString());
    }

    @Override
    public void sendSdpOffer(final String sdp, final String conversationId, final String memberId, final String mediaId, final String uuid, final String rtcId, final String streamId, final SendOfferCompilationHandler sendOfferCompilationHandler) {
        Log.d(TAG, "MRtcManager:sendSdpOffer with sdp:"+sdp + " conversationId:"+conversationId +" memberId:"+memberId+" mediaId: "+mediaId+" uuid: "+uuid);
        // The branch depends on whether a prewarm leg is registered for this conversation and
        // whether rtcId is empty. Example: with a leg found and rtcId "", a prewarm leg is
        // created; with a leg and rtcId "r1", r1 is re-offered using the leg's conversation and
        // member; with no leg and "r1", r1 is re-offered using the given ids; with no leg and "",
        // a new rtc is created. rtcId must not be null, since isEmpty is called on it.
        PrewarmLeg prewarmLeg = prewarmLegManager.findPrewarmLeg(conversationId);
        if (prewarmLeg != null && rtcId.isEmpty()){
            rtcNetwork.createPrewarmLeg(applicationContext, sdp, ESdpType.OFFER, new ICoreAPIActionListener<PrewarmLegResponse>() {
                @Override
                public void onError(CoreConversationApiError e) {
                    Log.d(TAG, "MRtcManager:createPrewarmLeg:onError() with apiError: "+e);
                    prewarmLeg.onErrorConnecting(e);
                    // No rtc was made: the media layer gets an empty rtc id, so it does not wait on.
                    sendOfferCompilationHandler.handle("", UUID.randomUUID().toString());
                }

                @Override
                public void onSuccess(PrewarmLegResponse response) {
                    Log.d(TAG, "MRtcManager:createPrewarmLeg:onSuccess() with data: "+response);
                    // The leg records its new rtc id. The engine then learns that id before the
                    // returned answer SDP is applied through answer, which keeps the stream id the
                    // engine supplied.
                    prewarmLeg.onSuccessfullyConnected(response.getRtcId());
                    sendOfferCompilationHandler.handle(response.getRtcId(), UUID.randomUUID().toString());
                    answer(mediaId,response.getAnswerSdp(),response.getRtcId(), streamId);
                }
            });
        } else if (prewarmLeg != null && !rtcId.isEmpty()){
            // The re-offer goes to the prewarm leg's conversation and member, not to the ids the
            // engine passed.
            rtcNetwork.createReoffer(applicationContext, sdp, prewarmLeg.getConversationId(), prewarmLeg.getMemberId(), rtcId, new ICoreAPIActionListener<SyncLegResponse>() {
                @Override
                public void onError(CoreConversationApiError e) {
                    Log.d(TAG, "MRtcManager:sendSdpOffer:onError() with apiError: "+e);
                    // The rtc is kept: the media layer gets its id back, so it does not wait on.
                    sendOfferCompilationHandler.handle(rtcId, UUID.randomUUID().toString());
                }

                @Override
                public void onSuccess(SyncLegResponse data) {
                    Log.d(TAG, "MRtcManager:sendSdpOffer:onSuccess() with data: "+data);
                    // The engine gets back the rtc id it passed in, while answer uses the rtc id
                    // carried in the response.
                    sendOfferCompilationHandler.handle(rtcId, UUID.randomUUID().toString());
                    answer(mediaId,data.getSdp(),data.getRtcId(), streamId);
                }
            });
        } else if (!rtcId.isEmpty()){
            // With no prewarm leg, the re-offer uses the conversation and member the engine
            // passed.
            rtcNetwork.createReoffer(applicationContext, sdp, conversationId, memberId, rtcId, new ICoreAPIActionListener<SyncLegResponse>() {
                @Override
                public void onError(CoreConversationApiError e) {
                    Log.d(TAG, "MRtcManager:sendSdpOffer:onError() with apiError: "+e);
                    // The rtc is kept: the media layer gets its id back, so it does not wait on.
                    sendOfferCompilationHandler.handle(rtcId, UUID.randomUUID().toString());
                }

                @Override
                public void onSuccess(SyncLegResponse data) {
                    Log.d(TAG, "MRtcManager:sendSdpOffer:onSuccess() with data: "+data);
                    // As in the prewarm re-offer, the handler receives the existing id and the
                    // returned SDP is applied as the answer.
                    sendOfferCompilationHandler.handle(rtcId, UUID.randomUUID().toString());
                    answer(mediaId,data.getSdp(),data.getRtcId(), streamId);
                }
            });
        }
        else {
            rtcNetwork.rtcCreate(applicationContext, sdp, conversationId, memberId, new ICoreAPIActionListener<Rtc>() {
                @Override
                public void onError(CoreConversationApiError e) {
                    Log.d(TAG, "MRtcManager:sendSdpOffer:onError() with apiError: "+e);
                    // No rtc was made: the media layer gets an empty rtc id, so it does not wait on.
                    sendOfferCompilationHandler.handle("", UUID.randomUUID().toString());
                }

                @Override
                public void onSuccess(Rtc data) {
                    Log.d(TAG, "MRtcManager:sendSdpOffer:onSuccess() with data: "+data);
                    // Only the new rtc id goes back to the engine; this branch applies no answer
                    // SDP.
                    sendOfferCompilationHandler.handle(data.getId(), UUID.randomUUID().toString());
                }
            });
        }
    }

    @Override
    public void sendTerminateRtc(final String rtcId, final String conversationId, final String memberId, final String mediaId, final String uuid, final SendRtcTerminateHandler sendRtcTerminateHandler) {
        Log.d(TAG, "MRtcManager:terminateRtc with rtcId:"+rtcId + " conversationId:"+conversationId +" memberId:"+memberId+" uuid: "+uuid);
        PrewarmLeg prewarmLeg = prewarmLegManager.findPrewarmLeg(conversationId);
        // The prewarm leg is removed from the manager before the terminate request is sent, so it
        // is gone whatever the outcome. The local copy still supplies the ids below.
        prewarmLegManager.removePrewarmLeg(conversationId);
        final String legId;
        final String legMemberId;
        // As in sendMuteState, a prewarm leg's conversation and member replace the ids the engine
        // passed.
        if(prewarmLeg!=null) {
             legId=prewarmLeg.getConversationId();
             legMemberId=prewarmLeg.getMemberId();
        } else {
             legId=conversationId;
             legMemberId=memberId;
        }
        rtcNetwork.rtcTerminate(applicationContext, legId,
                legMemberId, rtcId, new ICoreAPIActionListener<Void>() {
                    @Override
                    public void onError(CoreConversationApiError e) {
                        Log.d(TAG, "MRtcManager:sendTerminateRtc:onError() with apiError: "+e);
                           // Both outcomes call the handler with only a fresh UUID, so the engine
                           // cannot tell a failed terminate from a successful one.
                           sendRtcTerminateHandler.handle(UUID.randomUUID().toString());
                    }

                    @Override
                    public void onSuccess(Void data) {
                        Log.d(TAG, "MRtcManager:sendTerminateRtc:onSuccess() with data: "+data);
                        sendRtcTerminateHandler.handle(UUID.randomUUID().toString());
                    }
                });
    }

    @Override
    public void sendMuteState(final String rtcId, final String conversationId, final String memberId, final String mediaId, final boolean isMute, final EnumSet<EMRTCMediaType> mediaType, final String uuid, final SendMuteCompletionHandler sendMuteCompletionHandler) {
        Log.d(TAG, "MRtcManager:sendMuteState with rtcId: "+rtcId+" conversationId: "+conversationId+" memberId: "+memberId+" mediaId: "+mediaId+" isMute: "+isMute+" mediaTypes: "+mediaType+" uuid: "+uuid);
        // Unlike in sendTerminateRtc, the prewarm leg stays registered here.
        final PrewarmLeg prewarmLeg = prewarmLegManager.findPrewarmLeg(conversationId);
        final String legId;
        final String legMemberId;
        if(prewarmLeg!=null) {
            legId=prewarmLeg.getConversationId();
            legMemberId=prewarmLeg.getMemberId();
        } else {
            legId=conversationId;
            legMemberId=memberId;
        }
        // isMute maps to ON or OFF. The mediaType set and the engine's uuid are only logged and
        // are not sent.
        rtcNetwork.rtcMute(applicationContext, legId, rtcId,
                legMemberId, isMute?ESuspendState.ON:ESuspendState.OFF, new ICoreAPIActionListener<Void>() {
                    @Override
                    public void onError(CoreConversationApiError e) {
                        Log.d(TAG, "MRtcManager:sendMuteState:onError() with apiError: "+e);
                        // The handler's boolean reports whether the network request succeeded:
                        // false here, true on success.
                        sendMuteCompletionHandler.handle(false, UUID.randomUUID().toString());
                    }

                    @Override
                    public void onSuccess(Void data) {
                        Log.d(TAG, "MRtcManager:sendMuteState:onSuccess()");
                        sendMuteCompletionHandler.handle(true, UUID.randomUUID().toString());

                    }
                });
    }

    /**
     * Only logs; the mute state is not forwarded to any listener.
     */
    @Override
    public void onMuteStateChanged(String rtcId, String conversationId, String memberId, String mediaId, boolean isMuted, EnumSet<EMRTCMediaType> mediaTypes, String uuid) {
        Log.d(TAG, "MRtcManager:onMuteStateChanged with rtcId: "+rtcId+" conversationId: "+conversationId+" memberId: "+memberId+" mediaId: "+mediaId+" isMute: "+isMuted+" mediaTypes: "+mediaTypes+" uuid: "+uuid);
    }

    /**
     * Only logs, as do the earmuff, status, DTMF and error callbacks below. mediaStatusUpdate is
     * the only engine report forwarded to mediaListener.
     */
    @Override
    public void onHoldStateChanged(String rtcId, String conversationId, String memberId, String mediaId, boolean isOnHoldRemotely, EnumSet<EMRTCMediaType> mediaTypes, String uuid) {
        Log.d(TAG, "MRtcManager:onHoldStateChanged with rtcId: "+rtcId+" conversationId: "+conversationId+" memberId: "+memberId+" mediaId: "+mediaId+" isHold: "+isOnHoldRemotely+" mediaTypes: "+mediaTypes+" uuid: "+uuid);
    }

    @Override
    public void onEarmuffStateChanged(String rtcId, String conversationId, String memberId, String mediaId, boolean isEarmuff, EnumSet<EMRTCMediaType> mediaTypes, String uuid) {
        Log.d(TAG, "MRtcManager:onEarmuffStateChanged with rtcId: "+rtcId+" conversationId: "+conversationId+" memberId: "+memberId+" mediaId: "+mediaId+" isEarmuff: "+isEarmuff+" mediaTypes: "+mediaTypes+" uuid: "+uuid);
    }

    @Override
    public void statusUpdate(String status, String conversationId, String memberId, String mediaId) {
        Log.d(TAG, "MRtcManager:statusUpdate with status: "+status+" conversationId: "+conversationId+" memberId: "+memberId+" mediaId: "+mediaId);

    }

    @Override
    public void mediaStatusUpdate(int status, String rtcId, String conversationId, String memberId, String mediaId) {
        Log.d(TAG, "MRtcManager:mediaStatusUpdate with status: "+status+" conversationId: "+conversationId+" memberId: "+ memberId+" mediaId: "+mediaId);
        // getState returns null for a status code it does not map, and such updates are dropped.
        // Any mapped state is sent to mediaListener, which must be registered by then.
        EMediaConnectionState mediaState = EMediaConnectionState.getState(status);
        if (mediaState==null){
            return;
        }
        mediaListener.onEvent(new InternalMediaStatusEvent(memberId, conversationId, rtcId, mediaState));

    }

    @Override
    public void onSendDTMFCallback(final String mediaId, final String digit, final String uuid) {
        Log.d(TAG, "MRtcManager:onSendDTMFCallback with mediaId: "+mediaId+" digit: "+digit+" uuid: "+uuid);
    }

    @Override
    public void onError(final String errorType,
                        final String uuid, final String errorDescription,
                        final JSONObject jsonObjectCause)
    {

        Log.d(TAG, "MRtcManager:onError with type: "+errorType+" uuid: "+uuid+" errorDescription: "+errorDescription);
    }

    /**
     * Builds an engine EnumSet by looking up each client type in mediaTypeMap; the result has at
     * most as many entries as the input.
     */
    private EnumSet<EMRTCMediaType> translateMediaType(final EnumSet<EMediaType> mediaType) {
        Log.d(TAG, "MRtcManager:translateMediaType with mediaTypes:"+mediaType);
        EnumSet<EMRTCMediaType> mrtcMediaTypes = EnumSet.noneOf(EMRTCMediaType.class);
        for (final EMediaType next : mediaType) {
            mrtcMediaTypes.add(mediaTypeMap.get(next));
        }
        return mrtcMediaTypes;
    }

    /**
     * Package-private; returns null for a stream type absent from streamTypeMap.
     */
    EMRTCStreamType translateStreamType(final ERtcStreamType mediaType) {
        Log.d(TAG, "MRtcManager:translateStreamType with streamType:"+mediaType);
        return streamTypeMap.get(mediaType);
    }

    @Override
    public void sendHoldState(String rtcId, String sdp, String conversationId, String memberId, String mediaId, boolean isHold, EnumSet<EMRTCMediaType> mediaTypes, String uuid, SendHoldCompletionHandler sendHoldCompletionHandler) {

    }

}
