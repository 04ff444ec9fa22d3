/*
 * Carries the status of a message sent to a member, as reported by a core
 * MemberMessageStatusEvent: the original event id, channel type, from and to values, message uuid,
 * and free-form content and error maps. One constructor copies these out of the core event and
 * delegates to the field-by-field constructor, which passes id, timestamp, sender member id,
 * embedded info and conversation to the NexmoEvent base with the MEMBER_MESSAGE_STATUS type. All
 * fields are final, and the class travels as a Parcelable, with the maps flattened through
 * Parcel's generic map writing.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.events.MemberMessageStatusEvent;

import java.util.HashMap;
import java.util.Objects;

public class NexmoMemberMessageStatusEvent extends NexmoEvent {

    //@formatter:off
    public static final Parcelable.Creator<NexmoMemberMessageStatusEvent> CREATOR = new Parcelable.Creator<NexmoMemberMessageStatusEvent>() {
        @Override
        public NexmoMemberMessageStatusEvent createFromParcel(Parcel in) {
            return new NexmoMemberMessageStatusEvent(in);
        }

        @Override
        public NexmoMemberMessageStatusEvent[] newArray(int size) {
            return new NexmoMemberMessageStatusEvent[size];
        }
    };
    //@formatter:on

    private final Integer originalEventId;
    private final String channelType;
    /**
     * from and to are the core event's own getFrom and getTo values, separate from the
     * fromMemberId handed to the base event.
     */
    private final String from;
    private final String to;
    /**
     * content and error are raw HashMaps kept by reference: the constructor stores the caller's
     * map, and getContent and getError return that same map, so changes made through either show
     * up in the event, including in equals and hashCode.
     */
    private final HashMap content;
    private final String messageUuid;
    private final HashMap error;

    NexmoMemberMessageStatusEvent(final int id,
                                  final String timestamp,
                                  final String fromMemberId,
                                  final NexmoEventEmbeddedInfo eventEmbeddedInfo,
                                  final NexmoConversation conversation,
                                  final Integer originalEventId,
                                  final String channelType,
                                  final String from,
                                  final String to,
                                  final HashMap<String, Object> content,
                                  final String messageUuid,
                                  final HashMap<String, Object> error) {
        super(NexmoEventType.MEMBER_MESSAGE_STATUS, id, timestamp, fromMemberId, eventEmbeddedInfo, conversation);
        this.originalEventId = originalEventId;
        this.channelType = channelType;
        this.from = from;
        this.to = to;
        this.content = content;
        this.messageUuid = messageUuid;
        this.error = error;
    }

    NexmoMemberMessageStatusEvent(final MemberMessageStatusEvent memberMessageStatusEvent,
                                  final String fromMemberId,
                                  final NexmoEventEmbeddedInfo eventEmbeddedInfo,
                                  final NexmoConversation conversation) {
        // The core sequence id is narrowed with intValue() to the int the base event takes.
        this(memberMessageStatusEvent.getSequenceId().intValue(),
                memberMessageStatusEvent.getTimestamp(),
                fromMemberId,
                eventEmbeddedInfo,
                conversation,
                memberMessageStatusEvent.getOriginalEventId(),
                memberMessageStatusEvent.getChannelType(),
                memberMessageStatusEvent.getFrom(),
                memberMessageStatusEvent.getTo(),
                memberMessageStatusEvent.getContent(),
                memberMessageStatusEvent.getMessageUuid(),
                memberMessageStatusEvent.getError());
    }

    /**
     * Reads in the order writeToParcel writes: base fields, originalEventId, channelType, from,
     * to, messageUuid, then content and error; messageUuid comes before the two maps on both
     * sides.
     */
    private NexmoMemberMessageStatusEvent(Parcel in) {
        super(in);
        // Read back as a boxed value, so a null originalEventId stays null after unparcelling.
        originalEventId = (Integer) in.readValue(Integer.class.getClassLoader());
        channelType = in.readString();
        from = in.readString();
        to = in.readString();
        messageUuid = in.readString();
        // readHashMap builds a new HashMap from the parcel, using the given class loader for any
        // values that need one, so the unparcelled event holds its own maps.
        content = in.readHashMap(HashMap.class.getClassLoader());
        error = in.readHashMap(HashMap.class.getClassLoader());
    }

    public Integer getOriginalEventId() {
        return originalEventId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMessageUuid() {
        return messageUuid;
    }

    public HashMap getError() {
        return error;
    }

    public HashMap getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base event's fields must match before this class's own fields are compared.
        if (!super.equals(o)) return false;

        NexmoMemberMessageStatusEvent event = (NexmoMemberMessageStatusEvent) o;

        // All fields are compared null-safely.
        if (!Objects.equals(originalEventId, event.originalEventId)) return false;
        if (!Objects.equals(channelType, event.channelType)) return false;
        if (!Objects.equals(from, event.from)) return false;
        if (!Objects.equals(to, event.to)) return false;
        if (!Objects.equals(messageUuid, event.messageUuid)) return false;
        if (!Objects.equals(error, event.error)) return false;
        return Objects.equals(content, event.content);
    }

    @Override
    public int hashCode() {
        // Starts from the base event's hash and folds in each field with a 31 multiplier, over the
        // same fields that equals compares.
        int result = super.hashCode();
        // Every field is hashed null-safely.
        result = 31 * result + Objects.hashCode(originalEventId);
        result = 31 * result + Objects.hashCode(channelType);
        result = 31 * result + Objects.hashCode(from);
        result = 31 * result + Objects.hashCode(to);
        result = 31 * result + Objects.hashCode(messageUuid);
        result = 31 * result + Objects.hashCode(content);
        result = 31 * result + Objects.hashCode(error);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue keeps originalEventId boxed, so a null value is written as null.
        dest.writeValue(originalEventId);
        dest.writeString(channelType);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(messageUuid);
        // writeMap writes each key and value through Parcel's generic value writing, so every
        // entry must be of a type Parcel can marshal, or writing fails with a RuntimeException.
        dest.writeMap(content);
        dest.writeMap(error);
    }
}
