package com.obrenor.clientcore.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.enums.EEventType;
import com.obrenor.utils.DateUtils;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Date;

/**
 * A class representing an Event in a conversation.
 * If PARCELABLE is used to serialize this class the field shared with all members (superclass fields) need to be
 * serialized in the superclass at the beginning and deserialized first.
 */
public class Event implements Serializable, Parcelable {
    private static final String TAG = Event.class.getName();

    @SerializedName("id")
    private final Integer sequenceId;

    @SerializedName("from")
    private final String fromMemberId;

    @SerializedName("cid")
    private final String conversationId;

    @SerializedName("timestamp")
    private final String timestamp;


    @SerializedName("_embedded")
    private final EventEmbeddedInfo eventEmbeddedInfo;

    private final EEventType type;

    public Event(final EEventType type,
                 final Integer sequenceId,
                 final String fromMemberId,
                 final String conversationId,
                 final String timestamp,
                 final EventEmbeddedInfo eventEmbeddedInfo) {
        Log.d(TAG, "Event ctr with type = " + type + " sequenceId = " + sequenceId + " fromMemberId: " +
                fromMemberId + " conversationId: " + conversationId + " timestamp: " + timestamp +
                " eventEmbeddedInfo: " + eventEmbeddedInfo);
        this.type = type;
        this.sequenceId = sequenceId;
        this.fromMemberId = fromMemberId;
        this.conversationId = conversationId;
        this.timestamp = timestamp;
        this.eventEmbeddedInfo = eventEmbeddedInfo;
    }

    /**
     * Constructor used by the CREATOR and by the child classes.
     * The child class reads their properties from the Parcel after the base fields.
     * @param parcel - a parcel from which to read fields for deserialization
     */
    Event(Parcel parcel) {
        type = EEventType.values()[parcel.readInt()];
        sequenceId = parcel.readInt();
        fromMemberId = parcel.readString();
        conversationId = parcel.readString();
        timestamp = parcel.readString();
        eventEmbeddedInfo = parcel.readParcelable(EventEmbeddedInfo.class.getClassLoader());
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    /**
     *
     * @return the Event type from EEventType
     */
    public EEventType getType() {
        return type;
    }

    /**
     *
     * @return Get the conversation Id related to the event
     */
    public String getConversationId() {
        return conversationId;
    }

    /**
     *
     * @return Get the sequence id of this event
     */
    public Integer getSequenceId() {
        return sequenceId;
    }

    /**
     *
     * @return the MemberId of the member generated the event
     */
    public String getFromMemberId() {
        return fromMemberId;
    }

    /**
     * @return Returns the creation date parsed from the timestamp
     */
    public Date getCreationDate() {
        return DateUtils.getDateFromString(timestamp);
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * @return returns the {@link EventEmbeddedInfo} for this event.
     */
    public EventEmbeddedInfo getEventEmbeddedInfo() {
        return eventEmbeddedInfo;
    }

    @Override
    public String toString() {
        return "Event{" +
                "type=" + type +
                ", sequenceId=" + sequenceId +
                ", fromMemberId='" + fromMemberId + '\'' +
                ", conversationId='" + conversationId + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", eventEmbeddedInfo=" + eventEmbeddedInfo +
                '}';
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     * Currently none
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write the object's data into the passed-in Parcel. Only fields used in the class need to be serialized.
     * @param parcel - a parcel to write data to for serialization
     * @param flags - passed on when writing the embedded info
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type.ordinal());
        parcel.writeInt(sequenceId);
        parcel.writeString(fromMemberId);
        parcel.writeString(conversationId);
        parcel.writeString(timestamp);
        parcel.writeParcelable(eventEmbeddedInfo, flags);
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel parcel) {
            return new Event(parcel);
        }

        @Override
        public Event[] newArray(int i) {
            return new Event[i];
        }
    };

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Event)) {
            return false;
        } else {
            Event that = (Event)obj;
            if (this.getType() == null) {
                if (that.getType() != null) {
                    return false;
                }
            } else if (!this.getType().equals(that.getType())) {
                return false;
            }

            if (this.getSequenceId() == null) {
                if (that.getSequenceId() != null) {
                    return false;
                }
            } else if (!this.getSequenceId().equals(that.getSequenceId())) {
                return false;
            }

            if (this.getFromMemberId() == null) {
                if (that.getFromMemberId() != null ) {
                    return false;
                }
            } else if (!this.getFromMemberId().equals(that.getFromMemberId())) {
                return false;
            }

            if (this.getConversationId() == null) {
                if (that.getConversationId() != null) {
                    return false;
                }
            } else if (!this.getConversationId().equals(that.getConversationId())) {
                return false;
            }

            if (this.getTimestamp() == null) {
                if (that.getTimestamp() != null) {
                    return false;
                }
            } else if (!this.getTimestamp().equals(that.getTimestamp())) {
                return false;
            }

            if (this.getEventEmbeddedInfo() == null) {
                if (that.getEventEmbeddedInfo() != null) {
                    return false;
                }
            }
            else if (!this.getEventEmbeddedInfo().equals(that.getEventEmbeddedInfo())) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 31 * (type != null ? this.type.hashCode() : 0);
        result = 31 * (result + (this.sequenceId != null ? this.sequenceId.hashCode() : 0));
        result = 31 * (result + (this.fromMemberId != null ? this.fromMemberId.hashCode() : 0));
        result = 31 * (result + (this.conversationId != null ? this.conversationId.hashCode() : 0));
        result = 31 * (result + (this.timestamp != null ? this.timestamp.hashCode() : 0));
        result = result + (this.eventEmbeddedInfo != null ? this.eventEmbeddedInfo.hashCode() : 0);
        return result;
    }
}
