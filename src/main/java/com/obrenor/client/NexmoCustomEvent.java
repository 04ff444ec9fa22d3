/*
 * Wraps a core CustomEvent as a conversation event of type CUSTOM. It carries a free-form type
 * string and a data map alongside the fields NexmoEvent holds. An instance is built from the core
 * event plus the sender member id, embedded info and conversation, or rebuilt from a Parcel
 * written by writeToParcel.
 */
package com.obrenor.client;

import android.os.Parcel;

import com.obrenor.clientcore.model.events.CustomEvent;

import java.util.HashMap;
import java.util.Objects;

/**
 * Represents: a custom event in the conversation.
 */
public class NexmoCustomEvent extends NexmoEvent {

    private final String customType;
    private final HashMap data;

    NexmoCustomEvent(final int id, final String timestamp, final String fromMemberId, final NexmoEventEmbeddedInfo eventEmbeddedInfo, final String customType, final HashMap data, final NexmoConversation conversation) {
        super(NexmoEventType.CUSTOM, id, timestamp, fromMemberId, eventEmbeddedInfo, conversation);
        this.customType = customType;
        this.data = data;
    }

    /**
     * Reads the base fields first, then customType, then the map, in the same order writeToParcel
     * writes them; changing the order on one side breaks the other.
     */
    protected NexmoCustomEvent(Parcel in) {
        super(in);
        customType = in.readString();
        data = in.readHashMap(HashMap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(customType);
        dest.writeMap(data);
    }

    public NexmoCustomEvent(final CustomEvent coreEvent, String fromMemberId, final NexmoEventEmbeddedInfo eventEmbeddedInfo, final NexmoConversation conversation) {
        // The core event's sequence id becomes this event's id.
        this(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId, eventEmbeddedInfo, coreEvent.getCustomType(), coreEvent.getData(), conversation);
    }

    /**
     * Get the custom type
     */
    public String getCustomType() {
        return customType;
    }

    /**
     * Get the data
     */
    public HashMap getData() {
        // Returns the map instance this object holds, so a caller's changes to it show up in
        // equals, hashCode and toString.
        return data;
    }

    @Override
    public String toString() {
        return "NexmoCustomEvent{" +
                "customType='" + customType + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof NexmoCustomEvent))
            return false;
        if (!super.equals(o))
            return false;

        NexmoCustomEvent event = (NexmoCustomEvent) o;

        // Both fields are dereferenced without a null check, so a null customType or data on this
        // object throws NullPointerException.
        return customType.equals(event.customType) && data.equals(event.data);
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the same two fields that equals compares.
        return Objects.hash(super.hashCode(), customType, data);
    }
}
