package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrenor.clientcore.model.events.LegStatusEvent;
import com.obrenor.clientcore.model.member.Leg;

import java.util.Arrays;

/**
 * A Leg Status Event
 *
 * @see NexmoConversation
 */
public class NexmoLegStatusEvent extends NexmoEvent {

    /**
     * An array containing the Legs leg status, last element of the array will contain the current status of the Leg
     */
    @NonNull
    private final Leg[] history;

    NexmoLegStatusEvent(final int id,
                        @NonNull final String timestamp,
                        @NonNull final String fromMemberId,
                        @NonNull final NexmoEventEmbeddedInfo eventEmbeddedInfo,
                        @NonNull final Leg[] history,
                        @NonNull NexmoConversation conversation) {
        super(NexmoEventType.LEG_STATUS, id, timestamp, fromMemberId, eventEmbeddedInfo, conversation);
        this.history = history;
    }

    NexmoLegStatusEvent(@NonNull final LegStatusEvent coreEvent,
                        @NonNull final String fromMemberId,
                        @NonNull final NexmoEventEmbeddedInfo eventEmbeddedInfo,
                        @NonNull NexmoConversation conversation) {
        this(coreEvent.getSequenceId().intValue(),
                coreEvent.getTimestamp(),
                fromMemberId,
                eventEmbeddedInfo,
                coreEvent.getHistory(),
                conversation);
    }

    /**
     * Base fields are read first, matching writeToParcel, which writes the base before the
     * history.
     */
    private NexmoLegStatusEvent(@NonNull final Parcel parcel) {
        super(parcel);
        // Parcel.readArray returns an Object[], so the elements are copied into a Leg[]
        final Object[] array = parcel.readArray(Leg[].class.getClassLoader());
        // copyOf throws ArrayStoreException if any element is not a Leg. A null array stays null,
        // so history can be null after unparcelling despite the annotation.
        this.history = array != null ? Arrays.copyOf(array, array.length, Leg[].class) : null;
    }

    /**
     * Returns the current Leg, holding the current status of the Leg.
     *
     * @return The last Leg in the history, or null if there is no history.
     */

    public @Nullable Leg getCurrent() {
        // A null or empty history gives null. Otherwise the last element is taken as the current
        // state.
        return (history != null && history.length > 0) ? history[history.length - 1] : null;
    }

    /**
     * Returns the historical status of the Leg.
     *
     * @return The Leg history. Can be null.
     */
    public @Nullable
    Leg[] getHistory() {
        return history;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Classes are compared with getClass, so an instance of a subclass never equals one of
        // this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }

        final NexmoLegStatusEvent that = (NexmoLegStatusEvent) object;

        // Compares the legs element by element, in order.
        return Arrays.equals(history, that.history);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Arrays.hashCode(history);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written after the base fields, an order the Parcel constructor relies on.
        parcel.writeArray(this.history);
    }

    public static final Parcelable.Creator<NexmoLegStatusEvent> CREATOR = new Parcelable.Creator<NexmoLegStatusEvent>() {
        @Override
        public NexmoLegStatusEvent createFromParcel(@NonNull final Parcel parcel) {
            return new NexmoLegStatusEvent(parcel);
        }

        @Override
        public NexmoLegStatusEvent[] newArray(final int i) {
            return new NexmoLegStatusEvent[i];
        }
    };
}
