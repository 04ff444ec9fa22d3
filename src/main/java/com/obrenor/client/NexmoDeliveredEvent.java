/*
 * Models a delivered-message event: the base event fields plus the id of the event it refers to,
 * held as a boxed Integer. The parcel form is the base class's fields followed by one extra int.
 * Reading and writing must therefore keep that order. equals and hashCode extend the base
 * comparison with the extra id.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.utils.logger.Log;

public class NexmoDeliveredEvent extends NexmoEvent {

    private final static String TAG = NexmoDeliveredEvent.class.getName();

    /**
     * Android uses this to rebuild instances through the private parcel constructor.
     */
    public static final Creator<NexmoDeliveredEvent> CREATOR = new Creator<NexmoDeliveredEvent>() {
        @Override
        public NexmoDeliveredEvent createFromParcel(Parcel source) {
            return new NexmoDeliveredEvent(source);
        }

        @Override
        public NexmoDeliveredEvent[] newArray(int size) {
            return new NexmoDeliveredEvent[size];
        }
    };

    private final Integer initialEventId;

    /**
     * The event type is always EVENT_DELIVERED here, so callers cannot pass another type.
     */
    NexmoDeliveredEvent(final int id, final String creationDate, final String fromMemberId, final NexmoEventEmbeddedInfo embeddedInfo,
                        final Integer initialEventId, final NexmoConversation conversation) {
        super(NexmoEventType.EVENT_DELIVERED, id, creationDate, fromMemberId, embeddedInfo, conversation);
        this.initialEventId = initialEventId;
    }

    private NexmoDeliveredEvent(final Parcel source) {
        super(source);
        // super(source) has already consumed the base fields, so this readInt picks up the int
        // that writeToParcel appends after them.
        initialEventId = source.readInt();
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public final Integer initialEventId() {
        return initialEventId;
    }

    @Override
    public String toString() {
        // initialEventId must be non-null here and in equals, hashCode and writeToParcel, because
        // each of them dereferences or unboxes it.
        return TAG + "{" +
                "'" + super.toString() +
                "', initialEventId='" + initialEventId.toString() + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {

        // self check
        if (this == o) {
            return true;
        }

        // null check
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!super.equals(o)) return false;

        NexmoDeliveredEvent that = (NexmoDeliveredEvent) o;

        return initialEventId.equals(that.initialEventId);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + initialEventId.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Auto-unboxes initialEventId after the base fields are written, matching the read order
        // in the parcel constructor.
        dest.writeInt(initialEventId);
    }
}
