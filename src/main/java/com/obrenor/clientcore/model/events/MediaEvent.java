/*
 * Event of type MEDIA describing a member's media type and state, plus mute and earmuff flags. The
 * public constructor logs the finished object. The private parcel constructor, used by CREATOR,
 * reads the base fields and then the four fields of this class in the order writeToParcel wrote
 * them. Equality and hashing extend the base event's with the media type and state.
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;

import com.obrenor.clientcore.model.enums.EEventType;
import com.obrenor.clientcore.model.enums.EMediaState;
import com.obrenor.clientcore.model.enums.EMediaType;
import com.obrenor.utils.logger.Log;

public class MediaEvent extends Event {
    private final EMediaType mediaType;
    private final EMediaState mediaState;
    private final boolean muted;
    private final boolean earmuffed;

    private static final String TAG = MediaEvent.class.getName();
    /**
     * Fixed wire name for member media events, returned by getEventName.
     */
    private static final String eventName = "member:media";

    public MediaEvent(final Integer sequenceId,
                      final String fromMemberId,
                      final String conversationId,
                      final String timestamp,
                      final EventEmbeddedInfo eventEmbeddedInfo,
                      final EMediaType mediaType,
                      final EMediaState mediaState,
                      final boolean muted, final boolean earmuffed) {
        super(EEventType.MEDIA, sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
        this.mediaType = mediaType;
        this.mediaState = mediaState;
        this.muted = muted;
        this.earmuffed = earmuffed;
        // Runs after all fields are set, so the log shows the final media type and state.
        Log.d(TAG, this.toString());
    }

    private MediaEvent(Parcel in) {
        super(in);
        this.mediaType = (EMediaType)in.readSerializable();
        this.mediaState = (EMediaState)in.readSerializable();
        // Booleans travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.muted = in.readByte() != 0;
        this.earmuffed = in.readByte() != 0;
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public static String getEventName() {
        return eventName;
    }

    public EMediaType getMediaType() {
        return mediaType;
    }

    public EMediaState getMediaState() {
        return mediaState;
    }

    public boolean isMuted(){return muted;}

    public boolean isEarmuffed(){return earmuffed;}

    @Override
    public String toString() {
        // Prints only the media type and state; the base fields and the mute flags are left out.
        return "MediaEvent{" +
                "mediaType=" + mediaType +
                ", mediaState=" + mediaState +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeSerializable(this.mediaType);
        parcel.writeSerializable(this.mediaState);
        // Must stay in step with the parcel constructor: type, state, muted, then earmuffed.
        parcel.writeByte((byte)(this.muted ? 1 : 0));
        parcel.writeByte((byte)(this.earmuffed ? 1 : 0));
    }

    public static final Creator<MediaEvent> CREATOR = new Creator<MediaEvent>() {
        @Override
        public MediaEvent createFromParcel(Parcel parcel) {
            return new MediaEvent(parcel);
        }

        @Override
        public MediaEvent[] newArray(int i) {
            return new MediaEvent[i];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof MediaEvent)) {
            return false;
        } else {
            MediaEvent that = (MediaEvent)obj;
            // Base fields are compared first, so events from different conversations or sequences
            // are never equal, even with the same media.
            if (!super.equals(obj)) {
                return false;
            }

            // Null-safe comparison: two null media types count as equal, while a null and a
            // non-null do not.
            if (this.mediaType == null) {
                if (that.mediaType != null ) {
                    return false;
                }
            } else if (!this.mediaType.equals(that.mediaType)) {
                return false;
            }

            if (this.mediaState == null) {
                if (that.mediaState != null) {
                    return false;
                }
            } else if (!this.mediaState.equals(that.mediaState)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the base hash, the media type and the media state with multiplier 31; e.g. base 1,
        // type 2 and state 3 give 31*(31+2)+3 = 1026.
        int result = 31 * super.hashCode();
        result = 31 * (result + (this.mediaType != null ? this.mediaType.hashCode() : 0));
        result = result + (this.mediaState != null ? this.mediaState.hashCode() : 0);
        return result;
    }
}
