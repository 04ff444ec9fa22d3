/*
 * Wraps a core DTMFEvent as a conversation event of type DTMF, holding the pressed digit as a
 * string and its duration. It is built from the core event with the sender member id, embedded
 * info and conversation, or restored from a Parcel through CREATOR, which calls the private Parcel
 * constructor.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.events.DTMFEvent;

import java.io.Serializable;

public class NexmoDTMFEvent extends NexmoEvent implements Serializable, Parcelable {
    private final static String TAG = "NexmoDTMFEvent";

    private final String digit;
    private final int duration;


    public NexmoDTMFEvent(final DTMFEvent dtmfEvent, final String fromMemberId, final NexmoEventEmbeddedInfo eventEmbeddedInfo, NexmoConversation conversation) {
        super(NexmoEventType.DTMF, dtmfEvent.getSequenceId(), dtmfEvent.getTimestamp(), fromMemberId, eventEmbeddedInfo, conversation);
        this.digit = dtmfEvent.getDigit();
        this.duration = dtmfEvent.getDuration();
    }

    /**
     * Must read digit and then duration after the base fields, in the order writeToParcel writes
     * them.
     */
    private NexmoDTMFEvent(Parcel in) {
        super(in);
        this.digit = in.readString();
        this.duration = in.readInt();
    }

    public String getDigit() {
        return digit;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(digit);
        dest.writeInt(duration);
    }

    /**
     * Parcelable requires this field to recreate instances; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<NexmoDTMFEvent> CREATOR = new Creator<NexmoDTMFEvent>() {
        @Override
        public NexmoDTMFEvent createFromParcel(Parcel in) {
            return new NexmoDTMFEvent(in);
        }

        @Override
        public NexmoDTMFEvent[] newArray(int size) {
            return new NexmoDTMFEvent[size];
        }
    };

    @Override
    public String toString() {
        // Shows only the two DTMF fields, not the base event fields.
        return "NexmoDTMFEvent{" +
                "digit=" + digit +
                ", duration=" + duration +
                '}';
    }
}
