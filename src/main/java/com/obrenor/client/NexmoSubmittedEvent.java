package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.utils.logger.Log;

/**
 * Event indicating that a system submitted event has occurred on a conversation.
 */
public class NexmoSubmittedEvent extends NexmoEvent {
    /**
     * Concrete event type for EVENT_SUBMITTED; initialEventId refers to the event it reports on.
     */
    private static final String TAG = NexmoSubmittedEvent.class.getName();
    private final Integer initialEventId;

    /**
     * initialEventId must be non-null: toString, equals, hashCode and writeToParcel all
     * dereference or unbox it.
     */
    NexmoSubmittedEvent(final int id, final String timestamp, final String fromMemberId,
                        final NexmoEventEmbeddedInfo eventEmbeddedInfo, final Integer initialEventId,
                        final NexmoConversation conversation) {
        super(NexmoEventType.EVENT_SUBMITTED, id, timestamp, fromMemberId, eventEmbeddedInfo, conversation);
        this.initialEventId = initialEventId;
    }

    /**
     * Gets the referenced eventId of a submit event.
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
        // The base class compares the shared event fields; only initialEventId is checked here.
        if (!super.equals(o)) return false;

        final NexmoSubmittedEvent that = (NexmoSubmittedEvent) o;

        return (this.initialEventId.equals(that.initialEventId));
    }

    @Override
    public int hashCode() {
        // The 31 multiplier mixes the base hash with initialEventId, so two events differing only
        // in that id usually hash apart.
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
        // Unboxes to int, so initialEventId must be non-null here. The write order must match the
        // reads in the parcel constructor: base fields first, then this int.
        dest.writeInt(this.initialEventId);
    }

    /**
     * Instantiate NexmoSubmittedEvent from a Parcel
     * @param in Parcel containing a serialized instance of NexmoSubmittedEvent
     */
    private NexmoSubmittedEvent(Parcel in) {
        // The base fields come first, in the same order writeToParcel wrote them.
        super(in);

        // The int is boxed back into an Integer, so the field is never null after a parcel round
        // trip.
        this.initialEventId = in.readInt();

        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    /**
     * Holds the behavior for subclasses of NexmoEvent to automatically instantiate themselves from a Parcel.
     * Parcelable enables an object to be "serialized" and transmitted between Android components
     * (such as Activities and Fragments).
     */
    public static final Parcelable.Creator<NexmoSubmittedEvent> CREATOR = new Parcelable.Creator<NexmoSubmittedEvent>() {
        @Override
        public NexmoSubmittedEvent createFromParcel(Parcel in) {
            return new NexmoSubmittedEvent(in);
        }

        @Override
        public NexmoSubmittedEvent[] newArray(int size) {
            return new NexmoSubmittedEvent[size];
        }
    };

}
