package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Event carrying the conversation and member ids before and after a leg moves between
 * conversations. Every transfer field may be null.
 */
public class NexmoLegTransferEvent extends NexmoEvent {

    @Nullable
    private final String conversationId;
    @Nullable
    private final String memberId;
    @Nullable
    private final String previousConversationId;
    @Nullable
    private final String previousMemberId;
    @Nullable
    private final String legId;
    @Nullable
    private final String timestamp;

    @NonNull
    private final static String TAG = NexmoLegTransferEvent.class.getSimpleName();

    /**
     * The timestamp goes to the base event and is also kept in this class, so it is written to the
     * parcel twice.
     */
    NexmoLegTransferEvent(final int id,
                          @NonNull final String timestamp,
                          @NonNull final String fromMemberId,
                          @Nullable final NexmoEventEmbeddedInfo embeddedInfo,
                          @NonNull final NexmoConversation conversation,
                          @Nullable final String conversationId,
                          @Nullable final String memberId,
                          @Nullable final String previousConversationId,
                          @Nullable final String previousMemberId,
                          @Nullable final String legId) {
        super(NexmoEventType.LEG_TRANSFER, id, timestamp, fromMemberId, embeddedInfo, conversation);

        this.conversationId = conversationId;
        this.memberId = memberId;
        this.previousConversationId = previousConversationId;
        this.previousMemberId = previousMemberId;
        this.legId = legId;
        this.timestamp = timestamp;
    }

    /**
     * Reads the base fields, then the six strings in exactly the order writeToParcel writes them.
     * Any mismatch shifts every later field.
     */
    private NexmoLegTransferEvent(@NonNull final Parcel parcel) {
        super(parcel);
        this.conversationId = parcel.readString();
        this.memberId = parcel.readString();
        this.previousConversationId = parcel.readString();
        this.previousMemberId = parcel.readString();
        this.legId = parcel.readString();
        this.timestamp = parcel.readString();
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int i) {
        super.writeToParcel(parcel, i);
        // Order must match the Parcel constructor: conversation, member, previous conversation,
        // previous member, leg, timestamp.
        parcel.writeString(conversationId);
        parcel.writeString(memberId);
        parcel.writeString(previousConversationId);
        parcel.writeString(previousMemberId);
        parcel.writeString(legId);
        parcel.writeString(timestamp);
    }

    @Override
    public @NonNull String toString() {
        return TAG + "{"
                + super.toString()
                + "\', conversationId='" + conversationId + '\''
                + ", memberId='" + memberId + '\''
                + ", previousConversationId='" + previousConversationId + '\''
                + ", previousMemberId='" + previousMemberId + '\''
                + ", legId='" + legId + '\''
                + ", timestamp='" + timestamp + '\''
                + '}';
    }

    /**
     * The ID of the new conversation where this leg has been transferred to.
     *
     * @return the id of the new conversation
     */
    public @Nullable String getNewConversationId() {
        // The getter is named for the new conversation, and it returns the value passed in as
        // conversationId.
        return conversationId;
    }

    /**
     * The new Member ID under which the Leg is now being transferred.
     *
     * @return the ID of the new member of the leg
     */
    public @Nullable String getNewMemberId() {
        // Likewise, the value passed in as memberId is returned as the member id after the
        // transfer.
        return memberId;
    }

    /**
     * The previous conversation from which the leg has been transferred to the new conversation.
     *
     * @return the id of the previous conversation
     */
    public @Nullable String getPreviousConversationId() {
        return previousConversationId;
    }

    /**
     * The previous Member ID of the Leg before transferring the leg to a new conversation.
     *
     * @return the ID of the previous member of the leg
     */
    public @Nullable String getPreviousMemberId() {
        return previousMemberId;
    }

    /**
     * The ID of the leg.
     *
     * @return the ID of the leg
     */
    public @Nullable
    String getLegId() {
        return legId;
    }

    public static final @NonNull Parcelable.Creator<NexmoLegTransferEvent> CREATOR = new Parcelable.Creator<NexmoLegTransferEvent>() {
        @Override
        public NexmoLegTransferEvent createFromParcel(final @NonNull Parcel parcel) {
            return new NexmoLegTransferEvent(parcel);
        }

        @Override
        public NexmoLegTransferEvent[] newArray(final int i) {
            return new NexmoLegTransferEvent[i];
        }
    };

}
