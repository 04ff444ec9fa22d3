package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.utils.logger.Log;

/**
 * Indicates that the event id that was sent to the server is undeliverable.
 */
public class NexmoUndeliverableEvent extends NexmoEvent {
    /**
     * Concrete event type for EVENT_UNDELIVERABLE; initialEventId is the event that could not be
     * delivered.
     */
    private static final String TAG = NexmoUndeliverableEvent.class.getName();
    private final Integer initialEventId;

    /**
     * initialEventId must be non-null: toString, equals, hashCode and writeToParcel all
     * dereference or unbox it.
     */
    NexmoUndeliverableEvent(final int id, final String timestamp, final String fromMemberId,
                        final NexmoEventEmbeddedInfo eventEmbeddedInfo, final Integer initialEventId,
                        final NexmoConversation conversation) {
        super(NexmoEventType.EVENT_UNDELIVERABLE, id, timestamp, fromMemberId, eventEmbeddedInfo, conversation);
        this.initialEventId = initialEventId;
    }

    /**
     * Gets the eventId that is now determined as undeliverable
     * @return eventId
     */
    public final Integer initialEventId() {
        return initialEventId;
    }

    @Override
    public String toString() {
        // Calling toString() on initialEventId requires it to be non-null.
        return TAG + "{'" + super.toString() + "', initialEventId='" + initialEventId.toString() + "'}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final NexmoUndeliverableEvent that = (NexmoUndeliverableEvent) o;

        // The base class compares the shared fields; only initialEventId is compared here.
        return (this.initialEventId.equals(that.initialEventId));
    }

    @Override
    public int hashCode() {
        // The 31 multiplier combines the base hash with the initialEventId hash.
        return (31 * super.hashCode()) + initialEventId.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Unboxes to int, so initialEventId must be non-null. The position must match the read in
        // the parcel constructor.
        dest.writeInt(this.initialEventId);
    }

    /**
     * Instantiate NexmoUndeliverableEvent from a Parcel
     * @param in Parcel containing a serialized instance of NexmoUndeliverableEvent
     */
    private NexmoUndeliverableEvent(Parcel in) {
        // Base fields first, in the same order writeToParcel wrote them.
        super(in);

        // The int is boxed back into an Integer, so the field is non-null after a parcel round
        // trip.
        this.initialEventId = in.readInt();

        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    /**
     * Holds the behavior for subclasses of NexmoEvent to automatically instantiate themselves from a Parcel.
     * Parcelable enables an object to be "serialized" and transmitted between Android components
     * (such as Activities and Fragments).
     */
    public static final Parcelable.Creator<NexmoUndeliverableEvent> CREATOR = new Parcelable.Creator<NexmoUndeliverableEvent>() {
        @Override
        public NexmoUndeliverableEvent createFromParcel(Parcel in) {
            return new NexmoUndeliverableEvent(in);
        }

        @Override
        public NexmoUndeliverableEvent[] newArray(int size) {
            return new NexmoUndeliverableEvent[size];
        }
    };

}
