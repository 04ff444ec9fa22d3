/*
 * Represents a conversation event of type EVENT_DELETED that carries one extra Integer,
 * initialEventId. Parceling appends it after the base fields. Equality and hashing combine the
 * base event with that id.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.utils.logger.Log;

/**
 * Represents: a deleted event in the conversation.
 */
public class NexmoDeletedEvent extends NexmoEvent {
    private final static String TAG = NexmoDeletedEvent.class.getName();

    private final Integer initialEventId;

    NexmoDeletedEvent(final int id, final String timestamp, final String fromMemberId, final NexmoEventEmbeddedInfo eventEmbeddedInfo, final Integer initialEventId, final NexmoConversation conversation) {
        super(NexmoEventType.EVENT_DELETED, id, timestamp, fromMemberId, eventEmbeddedInfo, conversation);
        this.initialEventId = initialEventId;
    }

    /**
     * readInt always yields a value, so an event restored from a parcel never has a null id; the
     * rebuilt event is then logged at debug level.
     */
    private NexmoDeletedEvent(Parcel in) {
        super(in);
        initialEventId = in.readInt();
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public final Integer initialEventId() {
        return initialEventId;
    }

    @Override
    public String toString() {
        return TAG + "{'" + super.toString() + "', initialEvent=" + initialEventId.toString() + "'}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Requires exactly the same class rather than an instanceof match, so an instance of a
        // subclass never equals a NexmoDeletedEvent.
        if (o == null || getClass() != o.getClass())
            return false;

        if (!super.equals(o))
            return false;

        NexmoDeletedEvent event = (NexmoDeletedEvent) o;

        return initialEventId.equals(event.initialEventId);
    }

    @Override
    public int hashCode() {
        // 31 times the base hash plus the id's hash; for example, a base hash of 2 and id 5 give
        // 2*31+5 = 67.
        return super.hashCode() * 31
                + initialEventId.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeInt unboxes the id, so a null initialEventId throws NullPointerException here.
        dest.writeInt(initialEventId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NexmoDeletedEvent> CREATOR = new Creator<NexmoDeletedEvent>() {
        @Override
        public NexmoDeletedEvent createFromParcel(Parcel in) {
            return new NexmoDeletedEvent(in);
        }

        @Override
        public NexmoDeletedEvent[] newArray(int size) {
            return new NexmoDeletedEvent[size];
        }
    };
}
