/*
 * Carries one media event of a conversation: which media type it concerns and whether that media
 * became enabled or disabled. The package constructor hands id, timestamp, sender, optional
 * embedded info and conversation to the NexmoEvent base with the MEDIA type. When parcelled, both
 * enums travel as ordinals after the base fields.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

public class NexmoMediaEvent extends NexmoEvent {

    //@formatter:off
    public static final Parcelable.Creator<NexmoMediaEvent> CREATOR = new Parcelable.Creator<NexmoMediaEvent>() {
        @Override
        public NexmoMediaEvent createFromParcel(Parcel in) {
            return new NexmoMediaEvent(in);
        }

        @Override
        public NexmoMediaEvent[] newArray(int size) {
            return new NexmoMediaEvent[size];
        }
    };
    private final static String TAG = NexmoMediaEvent.class.getSimpleName();
    //@formatter:on

    private final NexmoMediaType mediaType;
    /**
     * Unlike mediaType this is not final, because setMediaState can replace it later; equals and
     * hashCode both read it, so replacing it changes how the event compares and hashes.
     */
    private NexmoMediaState mediaState;

    NexmoMediaEvent(final int id,
                    final String timestamp,
                    final String fromJson,
                    final NexmoEventEmbeddedInfo eventEmbeddedInfo,
                    final NexmoMediaType mediaType,
                    final NexmoMediaState mediaState,
                    final NexmoConversation conversation) {
        super(NexmoEventType.MEDIA, id, timestamp, fromJson, eventEmbeddedInfo, conversation);
        this.mediaType = mediaType;
        this.mediaState = mediaState;
    }

    /**
     * Reads in the order writeToParcel writes: base fields, then the state ordinal, then the type
     * ordinal. Each ordinal goes back through values(), so DISABLE written as 1 returns as
     * values()[1], DISABLE; reordering either enum's constants changes what a parcelled number
     * means.
     */
    private NexmoMediaEvent(Parcel in) {
        super(in);
        mediaState = NexmoMediaState.values()[in.readInt()];
        mediaType = NexmoMediaType.values()[in.readInt()];
    }

    @Override
    public String toString() {
        return TAG + "{" +
                super.toString() +
                "', mediaState='" + mediaState + '\'' +
                ", mediaType='" + mediaType + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NexmoMediaEvent event = (NexmoMediaEvent) o;

        if (mediaState != event.mediaState) return false;
        return mediaType == event.mediaType;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mediaState.hashCode();
        result = 31 * result + mediaType.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mediaState.ordinal());
        dest.writeInt(mediaType.ordinal());
    }

    public NexmoMediaType getMediaType() {
        return mediaType;
    }

    public NexmoMediaState getMediaState() {
        return mediaState;
    }

    public void setMediaState(NexmoMediaState mediaState) {
        this.mediaState = mediaState;
    }
}
