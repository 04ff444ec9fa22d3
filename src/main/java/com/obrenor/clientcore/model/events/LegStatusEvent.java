/*
 * Event of type LEG_STATUS_UPDATE carrying an ordered history of legs, whose last entry is treated
 * as the current one. After the base fields it parcels the array with writeArray. The private
 * parcel constructor, reached through CREATOR, reads the array back and retypes it as Leg[].
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;

import com.obrenor.clientcore.model.enums.EEventType;
import com.obrenor.clientcore.model.member.Leg;

import java.util.Arrays;

public class LegStatusEvent extends Event {

    private final Leg[] history;

    private static final String eventName = "leg:status:update";

    public LegStatusEvent(Integer sequenceId,
                   String fromMemberId,
                   String conversationId,
                   String timestamp,
                   final EventEmbeddedInfo eventEmbeddedInfo,
                   Leg[] history) {
        super(EEventType.LEG_STATUS_UPDATE, sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
        this.history = history;
    }

    private LegStatusEvent(Parcel in) {
        super(in);
        // readArray always yields an Object[], so copy it into a Leg[]
        Object[] items = in.readArray(Leg[].class.getClassLoader());
        // A null array stays null instead of becoming empty; Arrays.copyOf with Leg[].class throws
        // ArrayStoreException if any element is not a Leg.
        this.history = items != null ? Arrays.copyOf(items, items.length, Leg[].class) : null;
    }

    public static String getEventName() {
        return eventName;
    }

    /**
     * Returns the last element, so a history of three legs yields history[2]; a null or empty
     * history yields null rather than throwing.
     */
    public Leg getCurrent() {
        if (history != null && history.length > 0) {
            return history[history.length - 1];
        }

        return null;
    }

    public Leg[] getHistory() {
        return history;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written after the base fields so the parcel constructor can read the base fields first
        // and then this array.
        parcel.writeArray(this.history);
    }

    public static final Creator<LegStatusEvent> CREATOR = new Creator<LegStatusEvent>() {
        @Override
        public LegStatusEvent createFromParcel(Parcel parcel) {
            return new LegStatusEvent(parcel);
        }

        @Override
        public LegStatusEvent[] newArray(int i) {
            return new LegStatusEvent[i];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof LegStatusEvent)) {
            return false;
        } else {
            LegStatusEvent that = (LegStatusEvent)obj;
            return Arrays.equals(this.history, that.history);
        }
    }

    @Override
    public int hashCode() {
        // Zero for a null history; otherwise combines the element hashes in order, so reordering
        // the legs changes the hash.
        return history != null ? Arrays.hashCode(this.history) : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
