/*
 * Holds one conversation member as fixed values, built in three ways: by Gson from the annotated
 * JSON keys, from a member event describing the member after the change, or from a Parcel.
 * writeToParcel writes the seven strings in field order, then the channel as a Parcelable and the
 * media by Java serialization. The Parcel constructor must read them back in that same order.
 */
package com.obrenor.clientcore.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.events.MemberEvent;

import java.io.Serializable;

/**
 * A member of a conversation: its id, its user, its state ("JOINED", "INVITED" or "LEFT"), its
 * channel and its media.
 */
public class Member implements Serializable, Parcelable {

    @SerializedName("id")
    private final String id;
    @SerializedName("conversation_id")
    private final String conversationId;
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("name")
    private final String name;
    @SerializedName("display_name")
    private final String displayName;
    @SerializedName("image_url")
    private final String imageUrl;
    @SerializedName("state")
    private final String state;
    @SerializedName("channel")
    private final Channel channel;
    @SerializedName("media")
    private final Media media;

    public Member(final String id, final String conversationId, final String userId, final String name,
                  final String displayName, final String imageUrl, final String state,
                  final Channel channel, final Media media) {
        this.id = id;
        this.conversationId = conversationId;
        this.userId = userId;
        this.name = name;
        this.displayName = displayName;
        this.imageUrl = imageUrl;
        this.state = state;
        this.channel = channel;
        this.media = media;
    }

    /**
     * The member a member event describes, as it stands after the event.
     */
    public Member(final MemberEvent memberEvent) {
        // Each of the four user fields is null when the event carries no user, rather than
        // failing. The state is the event's state id, so the event is expected to carry a state.
        // Channel and media are taken from the event as they are.
        this(memberEvent.getMemberId(),
                memberEvent.getConversationId(),
                memberEvent.getUser() != null ? memberEvent.getUser().getId() : null,
                memberEvent.getUser() != null ? memberEvent.getUser().getName() : null,
                memberEvent.getUser() != null ? memberEvent.getUser().getDisplayName() : null,
                memberEvent.getUser() != null ? memberEvent.getUser().getImageUrl() : null,
                memberEvent.getState().getId(),
                memberEvent.getChannel(),
                memberEvent.getMedia());
    }

    /**
     * Reads the strings in writeToParcel's order, then the channel, then the media. Changing the
     * order on one side only would put values into the wrong fields.
     */
    private Member(final Parcel in) {
        id = in.readString();
        conversationId = in.readString();
        userId = in.readString();
        name = in.readString();
        displayName = in.readString();
        imageUrl = in.readString();
        state = in.readString();
        // Channel's class loader lets the Parcel find the concrete class of the nested Parcelable.
        channel = in.readParcelable(Channel.class.getClassLoader());
        // The cast is needed because readSerializable is typed to return only Serializable.
        media = (Media) in.readSerializable();
    }

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the raw state text, for example "JOINED"; nothing here checks it against a fixed set
     * of values.
     */
    public String getState() {
        return state;
    }

    public Channel getChannel() {
        return channel;
    }

    public Media getMedia() {
        return media;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(conversationId);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(imageUrl);
        dest.writeString(state);
        // Passes the same flags on, so the channel writes itself with the options this member was
        // given.
        dest.writeParcelable(channel, flags);
        // Media is not Parcelable, so it is written as a serialized object inside the Parcel.
        dest.writeSerializable(media);
    }

    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(final Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(final int size) {
            return new Member[size];
        }
    };

    @Override
    public String toString() {
        // The image url is left out of the text form.
        return "Member{id='" + id + "', conversationId='" + conversationId + "', userId='" + userId + "', name='" + name
                + "', displayName='" + displayName + "', state='" + state + "', channel=" + channel + ", media=" + media + '}';
    }
}
