/*
 * Base class for client events: it holds the event id, a raw timestamp string, the sender's member
 * id, the owning conversation, embedded info and an event type. A static translator maps core
 * event objects to NexmoEventType. Subclasses can call markEventState, which runs local checks and
 * then asks the core conversation client to mark a message as seen or delivered. They can also
 * call updateEventState to record which members reached each state in a caller-owned map. Subclass
 * parcel constructors call super(source) first, so the field order in writeToParcel is the
 * contract they build on.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.events.CustomEvent;
import com.obrenor.clientcore.model.events.Event;
import com.obrenor.clientcore.model.events.LegStatusEvent;
import com.obrenor.clientcore.model.events.MediaActionEvent;
import com.obrenor.clientcore.model.events.MediaEvent;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.events.MemberMessageStatusEvent;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.clientcore.model.events.TypingEvent;
import com.obrenor.clientcore.model.member.MemberForMessageStateBundle;
import com.obrenor.utils.DateUtils;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Event
 */
public class NexmoEvent implements Serializable, Parcelable {

    private final static String TAG = NexmoEvent.class.getName();
    public static final Creator<NexmoEvent> CREATOR = new Creator<NexmoEvent>() {
        @Override
        public NexmoEvent createFromParcel(Parcel source) {
            return new NexmoEvent(source);
        }

        @Override
        public NexmoEvent[] newArray(int size) {
            return new NexmoEvent[size];
        }
    };

    private final int id;
    /**
     * Kept as the raw string; getCreationDate parses it on every call.
     */
    private final String timestamp;
    private final String fromMemberId;
    private final NexmoConversation conversation;
    private final NexmoEventEmbeddedInfo embeddedInfo;
    private final NexmoEventType eventType;

    /**
     * No fields are checked here. Note that equals and hashCode dereference eventType, timestamp
     * and fromMemberId, so those three should be non-null.
     */
    NexmoEvent(final NexmoEventType eventType, final int id, final String timestamp, final String fromMemberId,
                      final NexmoEventEmbeddedInfo embeddedInfo, final NexmoConversation conversation) {

        this.eventType = eventType;
        this.id = id;
        this.timestamp = timestamp;
        this.fromMemberId = fromMemberId;
        this.embeddedInfo = embeddedInfo;
        this.conversation = conversation;
    }

    /**
     * Reads the type ordinal, id, timestamp, sender, conversation and embedded info, in the same
     * order writeToParcel writes them.
     */
    NexmoEvent(Parcel source) {

        this.eventType = NexmoEventType.values()[source.readInt()];
        this.id = source.readInt();
        this.timestamp = source.readString();
        this.fromMemberId = source.readString();
        this.conversation = source.readParcelable(NexmoConversation.class.getClassLoader());
        this.embeddedInfo = source.readParcelable(NexmoEventEmbeddedInfo.class.getClassLoader());
    }

    /**
     * Translates a CoreEvent to a {@link NexmoEventType}
     */
    static NexmoEventType getEventTypeFromCoreEvent(final Event coreEvent) {
        // Checks run top to bottom and the first match wins. A CREATED MessageEvent maps by its
        // message type: TEXT gives TEXT, IMAGE or ATTACHMENT gives ATTACHMENT, and MESSAGE gives
        // MESSAGE. For other states, the state alone decides, so an IMAGE message in SEEN state
        // gives EVENT_SEEN. A CREATED MessageEvent with any other message type falls through to
        // the later checks.
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getMessageType() == EMessageType.TEXT && ((MessageEvent) coreEvent).getState() == EMessageState.CREATED) {
            return NexmoEventType.TEXT;
        }
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getMessageType() == EMessageType.IMAGE && ((MessageEvent) coreEvent).getState() == EMessageState.CREATED) {
            return NexmoEventType.ATTACHMENT;
        }
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getMessageType() == EMessageType.ATTACHMENT && ((MessageEvent) coreEvent).getState() == EMessageState.CREATED) {
            return NexmoEventType.ATTACHMENT;
        }
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getMessageType() == EMessageType.MESSAGE && ((MessageEvent) coreEvent).getState() == EMessageState.CREATED) {
            return NexmoEventType.MESSAGE;
        }
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getState() == EMessageState.SEEN) {
            return NexmoEventType.EVENT_SEEN;
        }
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getState() == EMessageState.DELIVERED) {
            return NexmoEventType.EVENT_DELIVERED;
        }
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getState() == EMessageState.SUBMITTED) {
            return NexmoEventType.EVENT_SUBMITTED;
        }
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getState() == EMessageState.REJECTED) {
            return NexmoEventType.EVENT_REJECTED;
        }
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getState() == EMessageState.UNDELIVERABLE) {
            return NexmoEventType.EVENT_UNDELIVERABLE;
        }
        if (coreEvent instanceof MessageEvent && ((MessageEvent) coreEvent).getState() == EMessageState.DELETED) {
            return NexmoEventType.EVENT_DELETED;
        }
        if (coreEvent instanceof MemberEvent) {
            return NexmoEventType.MEMBER;
        }
        if (coreEvent instanceof TypingEvent) {
            return NexmoEventType.TYPING;
        }
        if (coreEvent instanceof MediaEvent) {
            return NexmoEventType.MEDIA;
        }
        if (coreEvent instanceof MediaActionEvent) {
            return NexmoEventType.MEDIA_ACTION;
        }
        if (coreEvent instanceof LegStatusEvent) {
            return NexmoEventType.LEG_STATUS;
        }
        if (coreEvent instanceof MemberMessageStatusEvent) {
            return NexmoEventType.MEMBER_MESSAGE_STATUS;
        }
        if (coreEvent instanceof CustomEvent) {
            return NexmoEventType.CUSTOM;
        }

        // Reached only when no branch matched. A null coreEvent also ends up here, because every
        // instanceof test is false for null, and then toString() throws NullPointerException.
        Log.i(TAG, TAG + " " + coreEvent.toString() + " " + coreEvent.getClass().toString());

        return NexmoEventType.UNKNOWN;
    }

    /**
     * Gets the conversation id
     *
     * @return String
     */
    public String getConversationId() {
        // Delegates to the conversation, so this throws NullPointerException if the event was
        // built without one.
        return conversation.getConversationId();
    }

    /**
     * Event id
     *
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Date when the event was created
     *
     * @return Date
     */
    public Date getCreationDate() {
        // Parses the stored string on every call instead of caching a Date.
        return DateUtils.getDateFromString(timestamp);
    }

    /**
     * ID of the member who sent the event
     *
     * @return String
     */
    public String getFromMemberId() {
        return fromMemberId;
    }

    /**
     * Type of the event, one of the values defined in {@link NexmoEventType}
     *
     * @return NexmoEventType
     */
    public NexmoEventType getEventType() {
        return eventType;
    }

    /**
     * Returns the conversation with which the member is associated with
     *
     * @return NexmoConversation
     */
    public NexmoConversation getConversation() {
        return conversation;
    }

    /**
     * Returns complementary information related to the event.
     *
     * @return {@link NexmoEventEmbeddedInfo}
     */
    public NexmoEventEmbeddedInfo getEmbeddedInfo() {
        return embeddedInfo;
    }

    /**
     * Validates its arguments, then sends a seen or delivered request for this event. Each early
     * exit only logs and returns without calling the listener. The exits are: wrong message type,
     * wrong state, a message the current member sent, or a state already recorded for that member.
     * The conversation and its own member must be non-null.
     */
    protected void markEventState(final NexmoRequestListener listener, final Map<EMessageState, List<MemberForMessageStateBundle>> eventState, EMessageType messageType, final EMessageState desiredState) {

        // Accepts only TEXT, IMAGE and MESSAGE message types. ATTACHMENT and every other type
        // return early.
        if (messageType != EMessageType.TEXT && messageType != EMessageType.IMAGE && messageType != EMessageType.MESSAGE) {
            Log.d(TAG, TAG + ":markAsSeen:onError() with error: message type must be IMAGE, TEXT or MESSAGE");

            return;
        }

        // Only SEEN and DELIVERED can be requested. This is why the switch below needs no default
        // branch.
        if (desiredState != EMessageState.SEEN && desiredState != EMessageState.DELIVERED) {
            Log.d(TAG, TAG + ":markAsSeen:onError() with error: desired state must be SEEN or DELIVERED");

            return;
        }

        Log.d(TAG, TAG + ":markAs" + desiredState + "()");

        // The current user's member id. It is used both to refuse marking one's own message and to
        // look for an earlier mark.
        final String memberId = getConversation().getMyMember().getMemberId();

        // check if the event was sent by the current member
        if (memberId.equals(getFromMemberId())) {
            Log.d(TAG, TAG + ":markAs" + desiredState + ":onError() with error: cannot-mark-own-message");
            return;
        }

        // check if it was already marked as desiredState
        Boolean isAlreadyMarked = false;
        // A null map, or a map with no entry for desiredState, counts as not marked. Example: with
        // the map {SEEN: [m1]} and memberId m1, asking for SEEN stops here, while asking for
        // DELIVERED goes on to send a request.
        if (eventState != null) {
            final List<MemberForMessageStateBundle> markedMembers = eventState.get(desiredState);
            if (markedMembers != null) {
                for (final MemberForMessageStateBundle memberDeliveredNexmoInternal : markedMembers) {
                    if (memberDeliveredNexmoInternal.getMemberId().equals(memberId)) {
                        isAlreadyMarked = true;
                        break;
                    }
                }
            }
        }

        if (isAlreadyMarked) {
            Log.d(TAG, TAG + ":markAs" + desiredState + ":onError() with error: already-marked");
            return;
        }

        // The request goes through the NexmoClient singleton's core client. The outcome reaches
        // the listener asynchronously, with core errors converted by NexmoApiError.fromCoreError.
        // listener must be non-null when a callback fires.
        switch (desiredState) {
            case SEEN:
                NexmoClient.get().getCoreConversationClient().markAsSeen(
                        getConversation().getConversationId(), getConversation().getMyMember().getMemberId(),
                        getId(), messageType,
                        new ICoreAPIActionListener<Void>() {
                            @Override
                            public void onSuccess(final Void data) {
                                Log.d(TAG, TAG + ":markAsSeen:onSuccess()");
                                listener.onSuccess(data);
                            }

                            @Override
                            public void onError(final CoreConversationApiError coreConversationApiError) {
                                Log.d(TAG, TAG + ":markAsSeen:onError() with error: " + coreConversationApiError.toString());
                                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
                            }
                        });
                break;

            case DELIVERED:
                // Same arguments as the SEEN branch: conversation id, own member id, event id and
                // message type. Only the core call and the log tags differ.
                NexmoClient.get().getCoreConversationClient().markAsDelivered(
                        getConversation().getConversationId(), getConversation().getMyMember().getMemberId(),
                        getId(), messageType,
                        new ICoreAPIActionListener<Void>() {
                            @Override
                            public void onSuccess(final Void data) {
                                Log.d(TAG, TAG + ":markAsDelivered:onSuccess()");
                                listener.onSuccess(data);
                            }

                            @Override
                            public void onError(final CoreConversationApiError coreConversationApiError) {
                                Log.d(TAG, TAG + ":markAsDelivered:onError() with error: " + coreConversationApiError.toString());
                                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
                            }
                        });
                break;
        }
    }

    /**
     * Appends memberState to the list kept under messageState, creating an ArrayList the first
     * time that state appears. eventState must be non-null. The same member is not checked for
     * duplicates, so adding it twice stores it twice.
     */
    protected void updateEventState(ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> eventState, EMessageState messageState, MemberForMessageStateBundle memberState) {

        // Only DELIVERED and SEEN are recorded; any other state is logged and ignored.
        if (messageState != EMessageState.DELIVERED && messageState != EMessageState.SEEN) {
            Log.d(TAG, TAG + ":updateEventState:onError() with error: message state must be SEEN or DELIVERED");
            return;
        }

        // Initialize if not initialized
        if (!eventState.containsKey(messageState)) {
            eventState.put(messageState,new ArrayList<>());
        }

        eventState.get(messageState).add(memberState);
    }

    @Override
    public String toString() {
        return "NexmoEvent{" +
                "eventType=" + eventType +
                ", id=" + id +
                ", timestamp='" + timestamp + '\'' +
                ", fromMemberId='" + fromMemberId + '\'' +
                ", conversation=" + conversation +
                ", embeddedInfo=" + embeddedInfo +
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

        NexmoEvent that = (NexmoEvent) o;

        if (eventType != that.eventType) {
            return false;
        }

        if (id != that.id) {
            return false;
        }
        if (!timestamp.equals(that.timestamp)) {
            return false;
        }
        if (!fromMemberId.equals(that.fromMemberId)) {
            return false;
        }
        if (!Objects.equals(conversation, that.conversation)) {
            return false;
        }
        return Objects.equals(embeddedInfo, that.embeddedInfo);
    }

    @Override
    public int hashCode() {
        // Folds the same six fields that equals compares into the hash, multiplying by 31 at each
        // step. A null conversation or embedded info contributes 0.
        int result = eventType.hashCode();
        result = 31 * result + id;
        result = 31 * result + timestamp.hashCode();
        result = 31 * result + fromMemberId.hashCode();
        result = 31 * result + (conversation != null ? conversation.hashCode() : 0);
        result = 31 * result + (embeddedInfo != null ? embeddedInfo.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written as its ordinal, so reordering NexmoEventType constants changes how
        // parcels decode. The conversation is written with flags 0, while the embedded info
        // receives the caller's flags.
        dest.writeInt(this.eventType.ordinal());
        dest.writeInt(this.id);
        dest.writeString(this.timestamp);
        dest.writeString(this.fromMemberId);
        dest.writeParcelable(this.conversation, 0);
        dest.writeParcelable(this.embeddedInfo, flags);
    }
}
