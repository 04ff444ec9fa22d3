/*
 * Bridges a native media engine and a Java MRTCMediaCallback in both directions. One group of
 * methods forwards events and outgoing requests to the callback; these need initialized to have
 * run first and otherwise throw IllegalStateException. The other group passes commands into static
 * native methods with the stored pointer and throws RuntimeException when that pointer is zero.
 * For offer, terminate and mute requests the callback gets a one-method handler whose handle call
 * sends the outcome back into a native completion method, together with ids captured from the
 * original request. Audio and video booleans become an EnumSet of EMRTCMediaType before they reach
 * the callback.
 */
package com.obrenor.minirtcsdk;

import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;

import com.obrenor.minirtcsdk.devicelayer.ENetworkState;

import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

public class MRTCMediaNative {
    private MRTCMediaCallback mrtcMediaCallback;
    private static final String TAG = "MRTCMedia";
    /**
     * Handle passed as the last argument of every native call; it is fixed at construction and
     * never changed, and the public methods that call native code directly check it for zero and
     * throw rather than call through.
     */
    private final long nativeObjectPtr;
    /**
     * Tone length in milliseconds for playDTMF; also used as the worker's sleep time so the
     * generator is kept until the tone has played.
     */
    private static final int DtmfPlayDuration = 100;
    /**
     * ToneGenerator volume, the top of its 0 to 100 range.
     */
    private static final int DtmfPlayVolume = 100;
    /**
     * Set only by initialized and never cleared; checked by every method that uses
     * mrtcMediaCallback, and by playDTMF.
     */
    private boolean isInitialized = false;
    /**
     * The callback starts null, so the callback-forwarding methods cannot be used until
     * initialized has run; the pointer is stored as given without validation.
     */
    public MRTCMediaNative(long nativeObjectPtr) {
        Log.d(TAG, "MRTCMediaNative const");
        this.nativeObjectPtr = nativeObjectPtr;
        this.mrtcMediaCallback = null;
    }

    /**
     * Stores the callback used by all forwarding methods and sets the flag they check; the
     * callback must be non-null, since only the flag is tested before it is dereferenced, and a
     * second call replaces it.
     */
    public void initialized(MRTCMediaCallback callback, AssetManager assetManager) {
        Log.d(TAG, "initialized");
        this.isInitialized = true;
        this.mrtcMediaCallback = callback;
    }

    public void statusUpdate(String status, String conversationId, String memberId, String mediaId) {
        Log.d(TAG, "statusUpdate status=" + status + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId);
        // Each forwarding method starts with this same check because mrtcMediaCallback is null
        // until initialized has run, which turns a NullPointerException into a clear
        // IllegalStateException.
        if(false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.statusUpdate was not called before calling statusUpdate.");

        this.mrtcMediaCallback.statusUpdate(status, conversationId, memberId, mediaId);
    }

    /**
     * Same pattern as statusUpdate, but the status is an integer and the rtcId of the connection
     * is passed along.
     */
    public void mediaStatusUpdate(int status, String rtcId, String conversationId, String memberId, String mediaId) {
        Log.d(TAG, "mediaStatusUpdate status=" + status + " rtcId=" + rtcId + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId);
        if(false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.mediaStatusUpdate was not called before calling mediaStatusUpdate.");

        this.mrtcMediaCallback.mediaStatusUpdate(status, rtcId, conversationId, memberId, mediaId);
    }

    public void onSendDTMFCallback(String mediaId, String digits, String uuid) {
        Log.d(TAG, "onSendDTMFCallback mediaId=" + mediaId + " digit=" + digits);
        if(false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.sendDTMF was not called before calling onSendDTMFCallback.");

        this.mrtcMediaCallback.onSendDTMFCallback(mediaId, digits, uuid);
    }

    /**
     * Plays a single DTMF tone locally through Android's ToneGenerator on a new thread, so the
     * caller is not blocked for the tone length; it does not go through native code, unlike
     * sendDTMFDigits.
     */
    public void playDTMF(String mediaId, final String digit) {
        Log.d(TAG, "playDTMF streamId=" + mediaId + " digit: " + digit);
        if(false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.playDTMF was not called before calling onSendDTMFCallback.");

        new Thread() {
            @Override
            public void run() {
                ToneGenerator toneGenerator;
                try {
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, DtmfPlayVolume);
                    toneGenerator.stopTone();
                    // The lookup comes after the generator is built, so a digit with no tone still
                    // creates and releases a generator.
                    int id = DtmfTones.getDTMFToneForDigit(digit);

                    // -1 means the digit has no matching tone
                    if (id != -1) {
                        toneGenerator.startTone(id, DtmfPlayDuration);
                        // Blocks only this worker thread for the tone length, so the release below
                        // does not cut the tone short.
                        sleep(DtmfPlayDuration);
                    }
                    toneGenerator.release();
                } catch (InterruptedException e) {
                    Log.e(TAG, "error while try to play " + digit + " dtmf");
                    Thread.currentThread().interrupt();
                }
            }
        }.start();
    }

    /**
     * Hands the SDP offer and its ids to the callback with a handler. When the callback calls
     * handle, the rtcId and uuid it supplies, not the ones passed in here, go to
     * nativeSendOfferCompile, along with the mediaId and streamId captured from this call. The
     * parameters are final so the anonymous handler can capture them.
     */
    public void sendSdpOffer(String sdp, final String streamId, final String conversationId,
                             final String memberId, final String mediaId, int sdpType,
                             String rtcId, String uuid) {
        Log.d(TAG, "sendSdpOffer sdp=" + sdp + " streamId=" + streamId + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId + " sdpType=" + sdpType);
        if(false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.sendSdpOffer was not called before calling sendSdpOffer.");

        this.mrtcMediaCallback.sendSdpOffer(sdp, conversationId, memberId, mediaId, rtcId, uuid, streamId, new SendOfferCompilationHandler() {
            @Override
            public void handle(String rtcId, String uuid) {
                Log.d(TAG, "rtcId=" + rtcId + " uuid = " + uuid);
                nativeSendOfferCompile(mediaId, streamId, rtcId, uuid, nativeObjectPtr);
            }
        });
    }

    /**
     * Asks the callback to terminate the connection. On completion, the handler's uuid replaces
     * the one given here, while mediaId and rtcId come from this call, and all are reported to
     * nativeSendTerminateRtcCompile.
     */
    public void sendTerminateRtc(final String rtcId, final String conversationId, final String memberId, final String mediaId, String uuid) {
        Log.d(TAG,"rtcId=" + rtcId + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId + " uuid = " + uuid);
        if(false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.sendTerminateRtc was not called before calling sendTerminateRtc.");

        this.mrtcMediaCallback.sendTerminateRtc(rtcId, conversationId, memberId, mediaId, uuid, new SendRtcTerminateHandler() {
            @Override
            public void handle(String uuid) {
                Log.d(TAG,"rtcId=" + rtcId + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId + " uuid = " + uuid);
                nativeSendTerminateRtcCompile(mediaId, rtcId, uuid, nativeObjectPtr);
            }
        });

    }

    /**
     * Forwards a mute change with the two flags turned into a set, for example isAudio true and
     * isVideo false gives {AUDIO}.
     */
    public void onMuteStateChanged(String rtcId, String conversationId, String memberId, String mediaId, boolean isMuted, boolean isAudio, boolean isVideo, String uuid) {
        Log.d(TAG,"rtcId=" + rtcId + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId + " isMute=" + isMuted + " audio=" + isAudio + " video=" + isVideo +" uuid = " + uuid);
        if(false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.onMuteStateChanged was not called before calling sendTerminateRtc.");

        this.mrtcMediaCallback.onMuteStateChanged(rtcId, conversationId, memberId, mediaId, isMuted, translateMediaType(isAudio, isVideo), uuid);

    }

    /**
     * The callback sees the media kinds as an EnumSet, but on completion nativeMuteCompleted
     * receives the raw captured isMute, audio and video booleans. Only the success flag and uuid
     * come from the handler.
     */
    public void sendMuteState(String rtcId, final String conversationId, final String memberId, final String mediaId, final boolean isMute, final boolean audio, final boolean video, String uuid) {
        Log.d(TAG,"rtcId=" + rtcId + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId + " isMute=" + isMute + " audio=" + audio + " video=" + video +" uuid = " + uuid);
        if(false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.onMuteStateChanged was not called before calling sendTerminateRtc.");

        this.mrtcMediaCallback.sendMuteState(rtcId, conversationId, memberId, mediaId, isMute, translateMediaType(audio, video), uuid, new SendMuteCompletionHandler() {
            @Override
            public void handle(boolean isSuuccess, String uuid) {
                nativeMuteCompleted(mediaId, isMute, isSuuccess, audio, video, uuid, nativeObjectPtr);
            }
        });

    }

    public void onHoldStateChanged(String rtcId, String conversationId, String memberId, String mediaId, boolean isHeld, boolean isAudio, boolean isVideo, String uuid) {
        Log.d(TAG, "rtcId=" + rtcId + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId + " isHold=" + isHeld + " audio=" + isAudio + " video=" + isVideo + " uuid = " + uuid);
        if (false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.onHoldStateChanged was not called before calling sendTerminateRtc.");

        this.mrtcMediaCallback.onHoldStateChanged(rtcId, conversationId, memberId, mediaId, isHeld, translateMediaType(isAudio, isVideo), uuid);
    }

    /**
     * Forwards the SDP and hold state to the callback; the completion handler given here logs the
     * reported success and uuid.
     */
    public void sendHoldState(final String rtcId, String sdp, final String conversationId, final String memberId, final String mediaId, final boolean isHeld, final boolean isAudio, final boolean isVideo, String uuid) {
        Log.d(TAG, "rtcId=" + rtcId + " sdp= " + sdp + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId + " isHold=" + isHeld + " audio=" + isAudio + " video=" + isVideo + " uuid = " + uuid);
        if (false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.sendHoldState was not called before calling sendTerminateRtc.");
        this.mrtcMediaCallback.sendHoldState(rtcId, sdp, conversationId, memberId, mediaId, isHeld, translateMediaType(isAudio, isVideo), uuid, new SendHoldCompletionHandler() {
            @Override
            public void handle(boolean isSuuccess, String uuid) {
                Log.d(TAG, "isSuccess: " + isSuuccess + " uuid: " + uuid);

            }
        });
    }

    /**
     * Same pattern as onHoldStateChanged, for the earmuff flag.
     */
    public void onEarmuffStateChanged(String rtcId, String conversationId, String memberId, String mediaId, boolean isEarmuff, boolean isAudio, boolean isVideo, String uuid) {
        Log.d(TAG, "rtcId=" + rtcId + " conversationId=" + conversationId + " memberId=" + memberId + " mediaId=" + mediaId + " isEarmuff=" + isEarmuff + " audio=" + isAudio + " video=" + isVideo + " uuid: " + uuid);
        if (false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.onEarmuffStateChanged was not called before calling sendTerminateRtc.");
        this.mrtcMediaCallback.onEarmuffStateChanged(rtcId, conversationId, memberId, mediaId, isEarmuff, translateMediaType(isAudio, isVideo), uuid);
    }

    /**
     * Parses dataString as JSON before forwarding. If parsing fails, the error is logged and the
     * callback receives null for the data, so callback implementations must accept a null
     * JSONObject.
     */
    public void onError(String errorType, String uuid, String errorDescription, String dataString) {
        Log.d(TAG, "onError: type=" + errorType + " uuid=" + uuid + " errorDescription=" + errorDescription + " dataString= " + dataString);
        if (false == this.isInitialized)
            throw new IllegalStateException("MRTCMediaNative.onError was not called before calling sendTerminateRtc.");

        // Starts as null so the failed-parse path reaches the callback with null data.
        JSONObject dataJson = null;
        try {
            dataJson = new JSONObject(dataString);
            Log.d(TAG, "onError dataJson=" + dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "onError: failed to parse the dataJson");
        }
        this.mrtcMediaCallback.onError(errorType, uuid, errorDescription, dataJson);
    }

    /**
     * Passes an SDP answer into native code; unlike the forwarding methods it needs no initialized
     * call, only a nonzero pointer.
     */
    public void answerReceived(String mediaId, String sdpAnswer, String streamId, String rtcId, String uuid) {
        Log.d(TAG,"mediaId=" + mediaId + " rtcId=" + rtcId + " uuid = " + uuid);
        // The native-bound methods below all repeat this guard, throwing an unchecked
        // RuntimeException so this method never passes a zero handle to native code.
        if(this.nativeObjectPtr == 0) {
            Log.e(TAG,"nativeObjectPtr 0");
            throw new RuntimeException("answerReceived nativeObjectPtr 0");
        }
        nativeAnswerReceived(mediaId,sdpAnswer, streamId, rtcId, uuid, nativeObjectPtr);
    }

    /**
     * Unpacks the MediaInfo into conversation, member and media ids; the int enable flags pass
     * through unchanged. mediaInfo is dereferenced in the log line, so a null argument throws
     * NullPointerException before the pointer check.
     */
    public void enableMedia(MediaInfo mediaInfo, int enableAudio, int enableVideo, String uuid, String existingRtcId) {
        Log.d(TAG, mediaInfo.toString() + " enableAudio=" + enableAudio + " enableVideo=" + enableVideo + " uuid = " + uuid);
        if(this.nativeObjectPtr == 0) {
            Log.e(TAG,"nativeObjectPtr 0");
            throw new RuntimeException("enableMedia nativeObjectPtr 0");
        }
        nativeEnableMedia(mediaInfo.getConversationId(), mediaInfo.getMemberId(), mediaInfo.getMediaId(), enableAudio, enableVideo, uuid, existingRtcId, nativeObjectPtr);
    }

    /**
     * Sends the current media id together with the three ids from the new MediaInfo to native
     * code; a null mediaInfo fails in the log line first.
     */
    public void updateMediaInfo(String currentMediaId, MediaInfo mediaInfo) {
        Log.d(TAG, mediaInfo.toString()  + " currentMediaId=" + currentMediaId );
        if(this.nativeObjectPtr == 0) {
            Log.e(TAG,"nativeObjectPtr 0");
            throw new RuntimeException("enableMedia nativeObjectPtr 0");
        }
        nativeUpdateMediaInfo(currentMediaId,mediaInfo.getConversationId(), mediaInfo.getMemberId(), mediaInfo.getMediaId(), nativeObjectPtr);

    }

    public void reconnectMedia(String mediaId) {
        Log.d(TAG,"mediaId=" + mediaId);
        if(this.nativeObjectPtr == 0) {
            Log.e(TAG,"nativeObjectPtr 0");
            throw new RuntimeException("reconnectMedia nativeObjectPtr 0");
        }
        nativeReconnectMedia(mediaId, nativeObjectPtr);
    }


    /**
     * Sends the state as its getValue integer; a null state throws NullPointerException at that
     * call, after the pointer check.
     */
    public void onNetworkChanged(ENetworkState state) {
        Log.d(TAG," state=" + state);
        if(this.nativeObjectPtr == 0) {
            Log.e(TAG,"nativeObjectPtr 0");
            throw new RuntimeException("onNetworkChanged nativeObjectPtr 0");
        }
        nativeNetworkChanged(state.getValue() , nativeObjectPtr);
    }

    public void onCallStateChanged(int callState) {
        Log.d(TAG,"onCallStateChanged state=" + callState);
        if(this.nativeObjectPtr == 0) {
            Log.e(TAG,"nativeObjectPtr 0");
            throw new RuntimeException("onCallStateChanged nativeObjectPtr 0");
        }
        nativeCallStateChanged(callState, nativeObjectPtr);
    }

    public void disableMedia(String mediaId, String uuid) {
        Log.d(TAG,"mediaId=" + mediaId);
        if(this.nativeObjectPtr == 0) {
            Log.e(TAG,"nativeObjectPtr 0");
            throw new RuntimeException("enableMedia nativeObjectPtr 0");
        }
        nativeDisableMedia(mediaId, uuid, nativeObjectPtr);
    }

    /**
     * Suspend and resume both call nativeSetMuteState and differ only in the second argument, true
     * here and false in resumeMedia.
     */
    public void suspendMedia(String mediaId, boolean audio, boolean video, String uuid) {
        Log.d(TAG,"suspendMedia() mediaId=" + mediaId + " audio=" + audio + " video=" + video +" uuid = " + uuid);
        if(this.nativeObjectPtr == 0) {
            Log.e(TAG,"nativeObjectPtr 0");
            throw new RuntimeException("enableMedia nativeObjectPtr 0");
        }
        nativeSetMuteState(mediaId, true, audio, video, uuid, nativeObjectPtr);
    }

    public void resumeMedia(String mediaId, boolean audio, boolean video, String uuid) {
        Log.d(TAG,"muteState() mediaId=" + mediaId + " audio=" + audio + " video=" + video +" uuid = " + uuid);
        if(this.nativeObjectPtr == 0) {
            Log.e(TAG,"nativeObjectPtr 0");
            throw new RuntimeException("enableMedia nativeObjectPtr 0");
        }
        nativeSetMuteState(mediaId, false, audio, video, uuid, nativeObjectPtr);
    }

    /**
     * Same pattern as suspend and resume, through nativeSetHoldState: true here, false in
     * unholdMedia.
     */
    public void holdMedia(String mediaId, boolean audio, boolean video, String uuid) {
        Log.d(TAG, "holdMedia() mediaId=" + mediaId + " audio=" + audio + " video=" + video + " uuid = " + uuid);
        if (this.nativeObjectPtr == 0) {
            Log.e(TAG, "nativeObjectPtr 0");
            throw new RuntimeException("hold nativeObjectPtr 0");
        }
        nativeSetHoldState(mediaId, true, audio, video, uuid, nativeObjectPtr);
    }

    public void unholdMedia(String mediaId, boolean audio, boolean video, String uuid) {
        Log.d(TAG, "unholdMedia() mediaId=" + mediaId + " audio=" + audio + " video=" + video + " uuid = " + uuid);
        if (this.nativeObjectPtr == 0) {
            Log.e(TAG, "unhold 0");
            throw new RuntimeException("unhold nativeObjectPtr 0");
        }
        nativeSetHoldState(mediaId, false, audio, video, uuid, nativeObjectPtr);
    }

    /**
     * Uses nativeSetEarmuffState with false here and true in earmuffMedia.
     */
    public void unearmuffMedia(String mediaId, boolean audio, boolean video, String uuid) {
        Log.d(TAG, "unearmuffMedia() mediaId=" + mediaId  + " audio=" + audio + " video=" + video + " uuid = " + uuid);
        if (this.nativeObjectPtr == 0) {
            Log.e(TAG, "unearmuffMedia 0");
            throw new RuntimeException("unhold nativeObjectPtr 0");
        }
        nativeSetEarmuffState(mediaId, false, audio, video, uuid, nativeObjectPtr);
    }

    public void earmuffMedia(String mediaId, boolean audio, boolean video, String uuid) {
        Log.d(TAG, "earmuffMedia() mediaId=" + mediaId + " audio=" + audio + " video=" + video + " uuid = " + uuid);
        if (this.nativeObjectPtr == 0) {
            Log.e(TAG, "nativeObjectPtr 0");
            throw new RuntimeException("earmuffMedia nativeObjectPtr 0");
        }
        nativeSetEarmuffState(mediaId, true, audio, video, uuid, nativeObjectPtr);
    }

    /**
     * Sends the digit string into native code with duration and gap passed through unchanged,
     * while playDTMF only plays a local tone.
     */
    public void sendDTMFDigits(String mediaId, String digits, int duration, int gap, String uuid) {
        Log.d(TAG, "mediaId=" + mediaId + " digits=" + digits + " duration=" + duration + " gap=" + gap + " uuid = " + uuid);
        if (this.nativeObjectPtr == 0) {
            Log.e(TAG, "nativeObjectPtr 0");
            throw new RuntimeException("answerReceived nativeObjectPtr 0");
        }
        nativeSendDTMFDigits(mediaId,  digits, duration, gap, uuid, nativeObjectPtr);
    }

    /**
     * Builds the media-kind set the callback expects. Both flags false gives an empty set and both
     * true gives {AUDIO, VIDEO}; a new set is returned on every call.
     */
    private EnumSet<EMRTCMediaType> translateMediaType(boolean isAudio, boolean isVideo) {
        EnumSet<EMRTCMediaType> set = EnumSet.noneOf(EMRTCMediaType.class);
        if (isAudio)
            set.add(EMRTCMediaType.AUDIO);
        if (isVideo)
            set.add(EMRTCMediaType.VIDEO);
        return set;
    }

    /**
     * Being static, these receive no Java instance, so the native object is picked out only by the
     * trailing pointer argument.
     */
    private static native void nativeSendOfferCompile(String mediaId, String streamId, String rtcId, String uuid, long nativeObjectPtr);
    private static native void nativeSendTerminateRtcCompile(String expectedMediaId, String rtcId, String uuid, long nativeObjectPtr);
    private static native void nativeMuteCompleted(String mediaId, boolean isMute, boolean isSuuccess, boolean isAudio, boolean isVideo, String uuid, long nativeObjectPtr);
    private static native void nativeEnableMedia(String conversationId, String memberId, String mediaId, int enableAudio, int enableVideo, String socketAddressesArray, String streamId, long nativeObjectPtr);
    private static native void nativeUpdateMediaInfo(String currentMediaId, String conversationId, String memberId, String mediaId, long nativeObjectPtr);
    private static native void nativeNetworkChanged(int state, long nativeObjectPtr);
    private static native void nativeCallStateChanged(int state, long nativeObjectPtr);

    private static native void nativeDisableMedia(String mediaId, String rtcId, long nativeObjectPtr);
    private static native void nativeSetMuteState(String mediaId, boolean isResume, boolean audio, boolean video, String uuid, long nativeObjectPtr);

    private static native void nativeAnswerReceived(String mediaId, String conversationId, String memberId, String rtcId, String uuid, long nativeObjectPtr);
    private static native void nativeReconnectMedia(String mediaId, long nativeObjectPtr);
    private static native void nativeSetHoldState(String mediaId, boolean isHold, boolean audio, boolean video, String msgId, long nativeObjectPtr);
    private static native void nativeSetEarmuffState(String mediaId, boolean isHold, boolean audio, boolean video, String msgId, long nativeObjectPtr);
    public static native void nativeSendDTMFDigits(String mediaId, String digits, int duration, int gap, String uuid, long nativeObjectPtr);
}
