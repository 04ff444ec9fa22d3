/*
 * Event for a media action in a conversation, carrying a media action type and state on top of the
 * common NexmoEvent data. It always passes MEDIA_ACTION as its event type to the NexmoEvent
 * constructor. It parcels the base fields first, then the state and type ordinals. Equality
 * requires the same concrete class, equal base fields, and equal type and state.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * NexmoConversationEvent that occurs when muting or internal call state changes.
 *
 * @see NexmoMediaActionEventListener
 */
public class NexmoMediaActionEvent extends NexmoEvent {

    /**
     * Both enum fields are stored by ordinal when parcelled.
     */
    private final NexmoMediaActionState mediaState;
    private final NexmoMediaActionType mediaType;
    @NonNull
    private final static String TAG = NexmoMediaActionEvent.class.getSimpleName();

    NexmoMediaActionEvent(final int id,
                          @NonNull final String timestamp,
                          @NonNull final String fromMemberId,
                          @Nullable final NexmoEventEmbeddedInfo embeddedInfo,
                          @NonNull final NexmoMediaActionType mediaType,
                          @NonNull final NexmoMediaActionState mediaState,
                          @NonNull final NexmoConversation conversation) {
        // The event type is fixed to MEDIA_ACTION here, so callers cannot pass another.
        super(NexmoEventType.MEDIA_ACTION, id, timestamp, fromMemberId, embeddedInfo, conversation);

        this.mediaType = mediaType;
        this.mediaState = mediaState;
    }

    /**
     * super(parcel) runs first to consume the base fields, then state and type are read in the
     * order writeToParcel writes them. Reordering either enum's constants changes what a stored
     * ordinal maps to, and an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
     */
    private NexmoMediaActionEvent(@NonNull final Parcel parcel) {
        super(parcel);
        this.mediaState = NexmoMediaActionState.values()[parcel.readInt()];
        this.mediaType = NexmoMediaActionType.values()[parcel.readInt()];
    }

    @Override
    public @NonNull String toString() {
        return TAG + "{"
                + super.toString()
                + "\', mediaState='" + mediaState + '\''
                + ", mediaType='" + mediaType + '\''
                + '}';
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // getClass is used rather than instanceof, so an instance of a subclass never equals one
        // of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }

        NexmoMediaActionEvent that = (NexmoMediaActionEvent) object;

        return mediaState == that.mediaState && mediaType == that.mediaType;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Extends the base hash with state and then type, the same fields equals adds.
        result = 31 * result + mediaState.hashCode();
        result = 31 * result + mediaType.hashCode();
        return result;
    }


    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int i) {
        // Base fields go first so that super(parcel) in the Parcel constructor reads them back
        // before the two ordinals.
        super.writeToParcel(parcel, i);
        parcel.writeInt(mediaState.ordinal());
        parcel.writeInt(mediaType.ordinal());
    }

    /**
     * Get the Media Action  Type
     *
     * @return the NexmoMediaActionType type for this NexmoMediaActionEvent object
     */
    public @NonNull
    NexmoMediaActionType getMediaActionType() {
        return this.mediaType;
    }

    /**
     * Get the Media Action State
     *
     * @return the NexmoMediaActionState for this NexmoMediaActionEvent object
     */
    public @NonNull
    NexmoMediaActionState getMediaActionState() {
        return this.mediaState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild this event from a Parcel through the private constructor.
     */
    public static final @NonNull Parcelable.Creator<NexmoMediaActionEvent> CREATOR = new Parcelable.Creator<NexmoMediaActionEvent>() {
        @Override
        public NexmoMediaActionEvent createFromParcel(@NonNull final Parcel parcel) {
            return new NexmoMediaActionEvent(parcel);
        }

        @Override
        public NexmoMediaActionEvent[] newArray(final int i) {
            return new NexmoMediaActionEvent[i];
        }
    };
}
