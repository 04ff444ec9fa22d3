/*
 * Represents a rejected receipt: a NexmoEvent of type EVENT_REJECTED plus the id of the event it
 * refers to. The base class holds the shared fields. This class adds initialEventId to the
 * constructor, the Parcel round trip, toString, equals and hashCode, each time after the base
 * class's part. The CREATOR rebuilds instances through the private Parcel constructor.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.utils.logger.Log;

/**
 * An Event class for Rejected receipts. Delivered via {@link NexmoMessageEventListener#onRejectedReceipt(NexmoRejectedEvent)}
 */
public class NexmoRejectedEvent extends NexmoEvent {

    private static final String TAG = NexmoRejectedEvent.class.getName();

    /**
     * Boxed, but handled as non-null: toString, equals, hashCode and writeToParcel all dereference
     * or unbox it, so a null value throws NullPointerException there.
     */
    private final Integer initialEventId;

    NexmoRejectedEvent(int sequenceId,
                       String timestamp,
                       String fromMemberId,
                       NexmoEventEmbeddedInfo nexmoEventEmbeddedInfo,
                       final Integer initialEventId,
                       final NexmoConversation conversation) {

        super(NexmoEventType.EVENT_REJECTED,
                sequenceId,
                timestamp,
                fromMemberId,
                nexmoEventEmbeddedInfo,
                conversation);
        this.initialEventId = initialEventId;
    }

    private NexmoRejectedEvent(Parcel in) {
        // Base fields come off the parcel first, then the int that writeToParcel writes last; the
        // two orders must stay in step.
        super(in);
        this.initialEventId = in.readInt();
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    /**
     * Get the id of the event this receipt refers to
     */
    public final Integer initialEventId() {
        return initialEventId;
    }

    @Override
    public String toString() {

        return TAG + "{'" + super.toString() + "', initialEventId='" + initialEventId.toString() + "'}";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        // The getClass comparison means a subclass instance never equals a NexmoRejectedEvent,
        // even with the same fields.
        if (other == null || getClass() != other.getClass()) return false;
        if (!super.equals(other)) return false;

        NexmoRejectedEvent that = (NexmoRejectedEvent) other;

        return initialEventId.equals(that.initialEventId);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + initialEventId.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
        dest.writeInt(this.initialEventId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NexmoRejectedEvent> CREATOR = new Parcelable.Creator<NexmoRejectedEvent>() {
        public NexmoRejectedEvent createFromParcel(Parcel in) {
            return new NexmoRejectedEvent(in);
        }

        public NexmoRejectedEvent[] newArray(int size) {
            return new NexmoRejectedEvent[size];
        }
    };
}
