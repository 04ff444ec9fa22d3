/*
 * Holds one message event as an Event of type MESSAGE and parcels it for Android. It carries a
 * referenced event id, message state and type, text content, an image representation, a Message
 * object, and a map from each message state to the member bundles in it. The private Parcel
 * constructor reads the superclass part, then each field in writeToParcel's order. getEventState
 * never returns null and substitutes an empty map when the field is null.
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EEventType;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.events.image.ImageRepresentation;
import com.obrenor.clientcore.model.member.MemberForMessageStateBundle;
import com.obrenor.utils.logger.Log;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message event
 */
public class MessageEvent extends Event
{
    private static final String TAG = MessageEvent.class.getName();

    public static final Parcelable.Creator<MessageEvent> CREATOR = new Parcelable.Creator<MessageEvent>() {
        @Override
        public MessageEvent createFromParcel(Parcel in) {
            return new MessageEvent(in);
        }

        @Override
        public MessageEvent[] newArray(int size) {
            return new MessageEvent[size];
        }
    };

    private final int refEventId;

    private final EMessageState state;

    private final EMessageType messageType;

    private final String content;

    private final ImageRepresentation imageRepresentation;

    /**
     * Maps each EMessageState to the members in that state. The public constructor may leave it
     * null, while the Parcel constructor always creates it.
     */
    private final ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> eventState;

    private final com.obrenor.clientcore.model.events.message.Message message;

    public MessageEvent(final Integer id, final String from, final String cid, final String timestamp,
                        final EventEmbeddedInfo eventEmbeddedInfo, final int refEventId,
                        final EMessageState state, final EMessageType messageType, final String content,
                        final ImageRepresentation imageRepresentation, final com.obrenor.clientcore.model.events.message.Message message,
                        final ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> eventState)
    {
        // Fixes the event type to MESSAGE; Event handles the common fields.
        super(EEventType.MESSAGE, id, from, cid, timestamp, eventEmbeddedInfo);
        Log.logDebug(TAG, "MessageEvent ctr with refEventId = " + refEventId + " state = " + state +
                " messageType = " + messageType + " content = " + content + " imageRepresentation = " + imageRepresentation +
                " message = " + message);

        this.refEventId = refEventId;
        this.state = state;
        this.messageType = messageType;
        this.content = content;
        this.imageRepresentation = imageRepresentation;
        this.message = message;
        this.eventState = eventState;
    }

    private MessageEvent(final Parcel in) {
        super(in);
        refEventId = in.readInt();
        // Both enums travel as Serializable objects and are cast back here, matching the
        // writeSerializable calls in writeToParcel.
        state = (EMessageState) in.readSerializable();
        messageType = (EMessageType) in.readSerializable();
        content = in.readString();
        imageRepresentation = in.readParcelable(ImageRepresentation.class.getClassLoader());
        // The map is created before the message is read but filled only after it, matching the
        // write order of image, message, then map. After a Parcel round trip this field is never
        // null.
        eventState = new ConcurrentHashMap<>();
        message = in.readParcelable(com.obrenor.clientcore.model.events.message.Message.class.getClassLoader());
        // readMap fills the existing map in place, using the MemberForMessageStateBundle class
        // loader to rebuild the list contents.
        in.readMap(eventState, MemberForMessageStateBundle.class.getClassLoader());
        Log.logDebug(TAG, "parcel ctr: " + toString());
    }

    /**
     * @return The referenced event id
     */
    public int getRefEventId() {
        return refEventId;
    }

    /**
     * @return The event state
     */
    public EMessageState getState() {
        return state;
    }

    /**
     * @return The message type
     */
    public EMessageType getMessageType() {
        return messageType;
    }

    /**
     * @return The message content
     */
    public String getContent() {
        return content;
    }

    /**
     * @return The image representation
     */
    public ImageRepresentation getImageRepresentation() {
        return imageRepresentation;
    }

    /**
     * @return The {@link com.obrenor.clientcore.model.events.message.Message}
     */
    public com.obrenor.clientcore.model.events.message.Message getMessage()
    {
        return message;
    }

    /**
     * Returns a map of the current event state information: for each {@link EMessageState},
     * the list of member states. An empty map is returned when there is none.
     */
    public ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> getEventState() {
        // A non-null field is returned as is, so changes the caller makes also change this event.
        // When the field is null, each call returns a new empty map, and changes made to it are
        // lost.
        return (eventState == null) ? new ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>>() : eventState;
    }

    @Override
    public String toString() {
        return "MessageEvent{" +
                "refEventId='" + refEventId + '\'' +
                ", state=" + state +
                ", messageType=" + messageType +
                ", content='" + content + '\'' +
                ", imageRepresentation=" + imageRepresentation +
                ", message=" + message +
                ", eventState=" + eventState +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, and the Parcel constructor reads it back with super(in)
        // before these fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(refEventId);
        dest.writeSerializable(state);
        dest.writeSerializable(messageType);
        dest.writeString(content);
        dest.writeParcelable(imageRepresentation, flags);
        dest.writeParcelable(message, flags);
        // The map is written last, so the Parcel constructor reads it after the message.
        dest.writeMap(eventState);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof MessageEvent)) {
            return false;
        }

        MessageEvent messageEvent = (MessageEvent) o;

        // Event fields are checked first, then each message field. eventState uses map equality,
        // so events whose maps hold the same state-to-list entries are equal regardless of
        // insertion order.
        if (!super.equals(o)) {
            return false;
        }

        if (refEventId != messageEvent.refEventId) {
            return false;
        }

        if (!Objects.equals(state, messageEvent.state)) {
            return false;
        }

        if (!Objects.equals(messageType, messageEvent.messageType)) {
            return false;
        }

        if (!Objects.equals(content, messageEvent.content)) {
            return false;
        }

        if (!Objects.equals(imageRepresentation, messageEvent.imageRepresentation)) {
            return false;
        }

        if (!Objects.equals(message, messageEvent.message)) {
            return false;
        }

        return Objects.equals(eventState, messageEvent.eventState);
    }

    @Override
    public int hashCode() {
        // Starts from the Event hash and folds in every field that equals compares, using the
        // multiplier 31, with null fields adding 0.
        int result = super.hashCode();
        result = 31 * result + refEventId;
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (messageType != null ? messageType.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (imageRepresentation != null ? imageRepresentation.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (eventState != null ? eventState.hashCode() : 0);
        return result;
    }
}
