/*
 * Holds a message status report as an Event of type MEMBER_MESSAGE_STATUS and parcels it for
 * Android. It names the original event id, channel type, sender and recipient, message UUID, and
 * two free-form maps for content and error. The private Parcel constructor reads the superclass
 * part first, then each field in the same order writeToParcel writes it. equals and hashCode look
 * only at this class's own fields.
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EEventType;

import java.util.HashMap;
import java.util.Objects;

public class MemberMessageStatusEvent extends Event {


    private final Integer originalEventId;
    private final String channelType;
    private final String from;
    private final String to;
    private final String messageUuid;
    private final HashMap content;
    private final HashMap error;

    /**
     * Constant name returned by the static getEventName; it does not depend on any instance.
     */
    private static final String eventName = "member:message:status";

    public static String getEventName() {
        return eventName;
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
    /**
     * The from argument goes to Event, while memberFrom and memberTo fill this class's own from
     * and to fields, which are the values the getters return.
     */
    public MemberMessageStatusEvent(Integer sequenceId, String from, String cid, String timestamp, final EventEmbeddedInfo eventEmbeddedInfo, Integer originalEventId, String channelType, String memberFrom, String memberTo, HashMap<String,Object> content, String messageUuid, HashMap<String,Object> error ){
        super(EEventType.MEMBER_MESSAGE_STATUS, sequenceId, from, cid, timestamp, eventEmbeddedInfo);
        this.originalEventId = originalEventId;
        this.channelType = channelType;
        this.from = memberFrom;
        this.to = memberTo;
        this.content = content;
        this.messageUuid = messageUuid;
        this.error = error;
    }


    private MemberMessageStatusEvent(Parcel in) {
        super(in);
        // Reads the value that writeInt stored in writeToParcel and autoboxes it. The reads that
        // follow keep the write order exactly.
        originalEventId = in.readInt();
        channelType = in.readString();
        from = in.readString();
        to = in.readString();
        messageUuid = in.readString();
        // content and error are read back as plain HashMaps in the order they were written,
        // content first.
        content = in.readHashMap(HashMap.class.getClassLoader());
        error = in.readHashMap(HashMap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // writeInt unboxes originalEventId, so it must be non-null when the event is parcelled, or
        // a NullPointerException is thrown.
        parcel.writeInt(originalEventId);
        parcel.writeString(channelType);
        parcel.writeString(from);
        parcel.writeString(to);
        parcel.writeString(messageUuid);
        parcel.writeMap(content);
        parcel.writeMap(error);
    }


    public static final Parcelable.Creator<MemberMessageStatusEvent> CREATOR = new Parcelable.Creator<MemberMessageStatusEvent>() {
        @Override
        public MemberMessageStatusEvent createFromParcel(Parcel in) {
            return new MemberMessageStatusEvent(in);
        }

        @Override
        public MemberMessageStatusEvent[] newArray(int size) {
            return new MemberMessageStatusEvent[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares only this class's fields and does not call super.equals. Two events with different
     * Event fields but identical status fields are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof MemberMessageStatusEvent)) {
            return false;
        }

        MemberMessageStatusEvent memberMessageEvent = (MemberMessageStatusEvent) o;

        if (!Objects.equals(originalEventId, memberMessageEvent.originalEventId)) {
            return false;
        }

        if (!Objects.equals(channelType, memberMessageEvent.channelType)) {
            return false;
        }

        if (!Objects.equals(from, memberMessageEvent.from)) {
            return false;
        }

        if (!Objects.equals(to, memberMessageEvent.to)) {
            return false;
        }

        if (!Objects.equals(messageUuid, memberMessageEvent.messageUuid)) {
            return false;
        }

        if (!Objects.equals(error, memberMessageEvent.error)) {
            return false;
        }

        return Objects.equals(content, memberMessageEvent.content);
    }

    @Override
    public int hashCode() {
        // Starts from a constant seed instead of super.hashCode, consistent with equals ignoring
        // the superclass fields. Each field is folded in with 31, with nulls adding 0.
        int result = -907921499;
        result = 31 * result + (originalEventId != null ? originalEventId.hashCode() : 0);
        result = 31 * result + (messageUuid != null ? messageUuid.hashCode() : 0);
        result = 31 * result + (channelType != null ? channelType.hashCode() : 0);
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }
}
