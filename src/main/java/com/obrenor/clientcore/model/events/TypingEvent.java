/*
 * Reports that a member started or stopped typing in a conversation, as an EEventType.TYPING event
 * holding a single ETypingState. When parcelling, writeToParcel lets Event write first and then
 * adds the state. The private Parcel constructor, reached through CREATOR, reads them back in that
 * order. getTypeDescription maps a state to a colon-separated type string.
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EEventType;
import com.obrenor.clientcore.model.enums.ETypingState;
import com.obrenor.utils.logger.Log;

public class TypingEvent extends Event {
    private static final String TAG = TypingEvent.class.getName();
    private final ETypingState state;

    public TypingEvent(Integer sequenceId, String fromMemberId, String conversationId, String timestamp, final EventEmbeddedInfo eventEmbeddedInfo, ETypingState state) {
        super(EEventType.TYPING, sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
        this.state = state;
        Log.d(TAG, "TypingEvent:TypingEvent( state = " + state + ")");
    }

    private TypingEvent(Parcel parcel) {
        super(parcel);
        this.state = (ETypingState) parcel.readSerializable();

        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    /**
     * ON gives "text:typing:on" and OFF gives "text:typing:off". Any other value logs a warning
     * and returns an empty string, and a null argument makes the switch throw
     * NullPointerException.
     */
    public static String getTypeDescription(ETypingState eState) {
        switch (eState) {
            case ON: return "text:typing:on";
            case OFF: return "text:typing:off";
            default:
                Log.w(TAG, "TypingEvent state:" + eState);
                return "";
        }
    }

    public ETypingState getState() {
        return state;
    }

    @Override
    public String toString() {
        // Only the state is printed, not the inherited event data.
        return "TypingEvent{" +
                "state=" + state +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TypingEvent> CREATOR = new Parcelable.Creator<TypingEvent>() {

        public TypingEvent createFromParcel(Parcel parcel) {
            return new TypingEvent(parcel);
        }

        public TypingEvent[] newArray(int size) {
            return new TypingEvent[size];
        }

    };
}
