/*
 * Event of type MEDIA_ACTION that records which media action one member directed at another, and
 * the state of that action. It adds a target member id, an action type and a state to the base
 * fields. Parceling writes the base fields first, then the target id as a string, then both enums
 * through Java serialization. The private parcel constructor, reached via CREATOR, reads them back
 * in that same order.
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;

import com.obrenor.clientcore.model.enums.EEventType;
import com.obrenor.clientcore.model.enums.EMediaActionEventType;
import com.obrenor.clientcore.model.enums.EMediaActionState;
import com.obrenor.utils.logger.Log;

public class MediaActionEvent extends Event {

    private static final String TAG = MediaActionEvent.class.getName();
    private final String toMemberId;
    private final EMediaActionEventType mediaActionEventType;
    private final EMediaActionState state;

    public MediaActionEvent(final Integer sequenceId,
                            final String fromMemberId,
                            final String toMemberId,
                            final String conversationId,
                            final String timestamp,
                            final EventEmbeddedInfo eventEmbeddedInfo,
                            final EMediaActionEventType mediaActionEventType,
                            EMediaActionState state) {
        super(EEventType.MEDIA_ACTION, sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
        // Logs every argument, including the target member that only this subclass holds, after
        // the base constructor has run its own log.
        Log.d(TAG, TAG + " ctr with sequenceId: " + sequenceId + " fromMemberId: " +
                fromMemberId + " toMemberId:" + toMemberId + " conversationId:" + conversationId +
                " timestamp: " + timestamp + " mediaActionEventType:" + mediaActionEventType + " EMediaActionState:" +
                state);
        this.toMemberId = toMemberId;
        this.mediaActionEventType = mediaActionEventType;
        this.state = state;
    }


    private MediaActionEvent(Parcel in) {
        super(in);
        this.toMemberId = in.readString();
        // The casts assume writeToParcel wrote these same enum types in this position; a mismatch
        // in order would throw ClassCastException here.
        this.mediaActionEventType = (EMediaActionEventType)in.readSerializable();
        this.state = (EMediaActionState)in.readSerializable();
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    /**
     * Private, so the target member id is used only by toString and parceling within this class.
     */
    private String getToMemberId() {
        return toMemberId;
    }

    @Override
    public String toString() {
        // Uses the fully qualified class name as the prefix, because TAG is built from getName.
        return TAG + "{" +
                "toMemberId='" + getToMemberId() + '\'' +
                ", fromMemberId='" + getFromMemberId() + '\'' +
                ", timestamp=" + getTimestamp() + '\'' +
                ", EMediaActionEventType=" + mediaActionEventType + '\'' +
                ", EMediaActionState=" + state +
                '}';
    }

    public final EMediaActionEventType getMediaActionEventType() { return mediaActionEventType; }

    public final EMediaActionState getState() { return state; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.toMemberId);
        // Each enum goes through writeSerializable, so a null value is written and read back as
        // null.
        parcel.writeSerializable(this.mediaActionEventType);
        parcel.writeSerializable(this.state);
    }

    public static final Creator<MediaActionEvent> CREATOR = new Creator<MediaActionEvent>() {
        @Override
        public MediaActionEvent createFromParcel(Parcel parcel) {
            return new MediaActionEvent(parcel);
        }

        @Override
        public MediaActionEvent[] newArray(int i) {
            return new MediaActionEvent[i];
        }
    };
}
