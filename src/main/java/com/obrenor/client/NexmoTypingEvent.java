package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.utils.logger.Log;

/**
 * Represents a system event used to send typing indicator messages.
 */
public class NexmoTypingEvent extends NexmoEvent {
    /**
     * Typing indicator event carrying an ON, OFF or UNKNOWN state.
     */
    private static final String TAG = NexmoTypingEvent.class.getName();
    private final NexmoTypingState state;

    /**
     * state must be non-null because hashCode dereferences it.
     */
    NexmoTypingEvent(final int eventId, final String timestamp, final String fromMemberId,
                     final NexmoEventEmbeddedInfo eventEmbeddedInfo,
                     final NexmoTypingState state,
                     final NexmoConversation conversation) {
        super(NexmoEventType.TYPING, eventId, timestamp, fromMemberId, eventEmbeddedInfo, conversation);

        this.state = state;
    }

    /**
     * Gets the state of the typing event.
     *
     * @return the typing state.
     */
    public NexmoTypingState getState() {
        return this.state;
    }

    @Override
    public String toString() {
        return TAG + "{'" + super.toString() + "', state='" + state + "'}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final NexmoTypingEvent that = (NexmoTypingEvent) o;

        // Enum constants are singletons, so reference comparison is enough.
        return (this.state == that.state);
    }

    @Override
    public int hashCode() {
        // Throws if state is null. equals would accept two null states, but this line would not.
        return (31 * super.hashCode()) + this.state.hashCode();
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
        // Enums are Serializable, so the constant can be written as a Serializable object. It must
        // be read back with readSerializable in the same position.
        dest.writeSerializable(this.state);
    }

    /**
     * Instantiate NexmoTypingEvent from a Parcel
     * @param in Parcel containing a serialized instance of NexmoTypingEvent
     */
    private NexmoTypingEvent(Parcel in) {
        super(in);
        // Cast back to the enum. This read must stay right after the base fields, as in
        // writeToParcel.
        this.state = (NexmoTypingState) in.readSerializable();

        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    /**
     * Holds the behavior for subclasses of NexmoEvent to automatically instantiate themselves from a Parcel.
     * Parcelable enables an object to be "serialized" and transmitted between Android components
     * (such as Activities and Fragments).
     */
    public static final Parcelable.Creator<NexmoTypingEvent> CREATOR = new Parcelable.Creator<NexmoTypingEvent>() {
        @Override
        public NexmoTypingEvent createFromParcel(Parcel in) {
            return new NexmoTypingEvent(in);
        }

        @Override
        public NexmoTypingEvent[] newArray(int size) {
            return new NexmoTypingEvent[size];
        }
    };
}
