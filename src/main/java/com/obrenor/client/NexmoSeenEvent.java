/*
 * Represents a seen receipt: a NexmoEvent of type EVENT_SEEN plus the id of the event it refers
 * to. The base class holds the shared fields. This class adds initialEventId to the constructor,
 * the Parcel round trip, toString, equals and hashCode, each time after the base class's part. The
 * CREATOR rebuilds instances through the private Parcel constructor.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.utils.logger.Log;

/**
 * Event class for Seen receipts. Delivered via {@link NexmoMessageEventListener#onSeenReceipt(NexmoSeenEvent)}
 */
public class NexmoSeenEvent extends NexmoEvent {

    private static final String TAG = NexmoSeenEvent.class.getName();

    /**
     * Boxed, but handled as non-null: toString, equals, hashCode and writeToParcel all dereference
     * or unbox it, so a null value throws NullPointerException there.
     */
    private final Integer initialEventId;

    NexmoSeenEvent(int sequenceId,
                   String timestamp,
                   String fromMemberId,
                   NexmoEventEmbeddedInfo nexmoEventEmbeddedInfo,
                   final Integer initialEventId,
                   final NexmoConversation conversation) {

        super(NexmoEventType.EVENT_SEEN,
                sequenceId,
                timestamp,
                fromMemberId,
                nexmoEventEmbeddedInfo,
                conversation);
        this.initialEventId = initialEventId;
    }

    private NexmoSeenEvent(Parcel in) {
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
        if (other == null || getClass() != other.getClass()) return false;
        if (!super.equals(other)) return false;

        NexmoSeenEvent that = (NexmoSeenEvent) other;

        return initialEventId.equals(that.initialEventId);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the base hash with initialEventId using multiplier 31. For example, a base hash
        // of 1 and initialEventId 7 give 31·1 + 7 = 38.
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

    public static final Parcelable.Creator<NexmoSeenEvent> CREATOR = new Parcelable.Creator<NexmoSeenEvent>() {
        public NexmoSeenEvent createFromParcel(Parcel in) {
            return new NexmoSeenEvent(in);
        }

        public NexmoSeenEvent[] newArray(int size) {
            return new NexmoSeenEvent[size];
        }
    };
}
