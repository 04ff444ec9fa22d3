package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.member.MemberForMessageStateBundle;
import com.obrenor.utils.logger.Log;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Represents a system event used to send text messages.
 */
public class NexmoTextEvent extends NexmoEvent {
    /**
     * Text message event that also tracks which members it was delivered to and seen by.
     */
    private static final String TAG = NexmoTextEvent.class.getName();
    private final String text;
    private NexmoConversation conversation;
    private Collection<NexmoDeliveredEvent> deliveredEvents;
    private Collection<NexmoSeenEvent> seenEvents;

    /**
     * Members who received this message and members who have seen it, per message state.
     */
    private ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> eventState;

    /**
     * A null eventState is replaced with an empty map, so the other constructor leaves it
     * non-null.
     */
    NexmoTextEvent(final int eventId, final String timestamp, final String fromMemberId,
                   final NexmoEventEmbeddedInfo eventEmbeddedInfo,
                   final String text, NexmoConversation conversation, final ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> eventState) {
        super(NexmoEventType.TEXT, eventId, timestamp, fromMemberId, eventEmbeddedInfo, conversation);

        this.text = text;
        if (eventState == null) {
            this.eventState = new ConcurrentHashMap<>();
        } else {
            this.eventState = eventState;
        }
    }

    /**
     * Deletes the current event this function is called on.
     *
     * @param listener Receives callback on result of request
     */
    public void delete(final NexmoRequestListener listener) {
        Log.d(TAG, TAG + ":delete()");
        // The request is identified by this event's id, its conversation and the sending member.
        // The listener must be non-null because both callbacks call it.
        NexmoClient.get().getCoreConversationClient().deleteEvent(this.getId(), this.getConversationId(), this.getFromMemberId(), new ICoreAPIActionListener<Void>() {
            @Override
            public void onError(CoreConversationApiError coreConversationApiError) {
                Log.d(TAG, TAG + ":delete:onError() with error: " + coreConversationApiError.toString());
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(Void data) {
                Log.d(TAG, TAG + ":delete:onSuccess()");
                listener.onSuccess(data);
            }
        });
    }

    /**
     * Marks this text event as "seen".
     *
     * @param listener Receives callback on result of request
     */
    public void markAsSeen(final NexmoRequestListener listener) {
        // Sends the SEEN state for this TEXT event; eventState is passed along with the request.
        markEventState(listener, eventState, EMessageType.TEXT, EMessageState.SEEN);
    }

    /**
     * Marks this text event as "delivered".
     *
     * @param listener Receives callback on result of request
     */
    public void markAsDelivered(final NexmoRequestListener listener) {
        // Sends the DELIVERED state for this TEXT event; eventState is passed along with the
        // request.
        markEventState(listener, eventState, EMessageType.TEXT, EMessageState.DELIVERED);
    }

    /**
     * Records locally that memberId had the message delivered at timestamp. Nothing is sent to the
     * server.
     */
    public void updateAsDelivered(final String memberId, final String timestamp) {
        MemberForMessageStateBundle memberForMessageStateBundle = new MemberForMessageStateBundle(memberId, timestamp);

        //Add a new event of type delivered to the state
        updateEventState(eventState, EMessageState.DELIVERED, memberForMessageStateBundle);
    }


    /**
     * Records locally that memberId saw the message at timestamp. Nothing is sent to the server.
     */
    public void updateAsSeen(final String memberId, final String timestamp) {
        MemberForMessageStateBundle memberForMessageStateBundle = new MemberForMessageStateBundle(memberId, timestamp);

        //Add a new event of type seen to the state
        updateEventState(eventState, EMessageState.SEEN, memberForMessageStateBundle);
    }

    /**
     * Gets the text event's message.
     *
     * @return the event's message.
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the live map, not a copy, so callers see later delivered and seen updates.
     */
    public Map<EMessageState, List<MemberForMessageStateBundle>> getEventState() {
        return eventState;
    }

    @Override
    public String toString() {
        return TAG + "{" + super.toString() + "', text='" + text + '\'' + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final NexmoTextEvent that = (NexmoTextEvent) o;

        // Equality uses the base fields and the text only; delivered and seen state do not affect
        // equals or hashCode.
        return (Objects.equals(this.text, that.text));
    }

    @Override
    public int hashCode() {
        // A null text adds 0, matching the null-tolerant Objects.equals in equals.
        return (31 * super.hashCode()) + (text != null ? text.hashCode() : 0);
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
        // Only the base fields and the text are written. eventState and the conversation reference
        // are not part of the parcel.
        dest.writeString(this.text);
    }

    /**
     * Instantiate NexmoTextEvent from a Parcel
     *
     * @param in Parcel containing a serialized instance of NexmoTextEvent
     */
    private NexmoTextEvent(Parcel in) {
        // Reads in the same order writeToParcel wrote: base fields, then text.
        super(in);

        this.text = in.readString();
        this.eventState = new ConcurrentHashMap<>();

        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    /**
     * Holds the behavior for subclasses of NexmoEvent to automatically instantiate themselves from a
     * Parcel.
     * <p>
     * Parcelable enables an object to be "serialized" and transmitted between Android components
     * (such as Activities and Fragments).
     */
    public static final Parcelable.Creator<NexmoTextEvent> CREATOR = new Parcelable.Creator<NexmoTextEvent>() {
        @Override
        public NexmoTextEvent createFromParcel(Parcel source) {
            return new NexmoTextEvent(source);
        }

        @Override
        public NexmoTextEvent[] newArray(int size) {
            return new NexmoTextEvent[size];
        }
    };
}
