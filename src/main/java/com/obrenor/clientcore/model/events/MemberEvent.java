/*
 * Carries one member event, an Event of type MEMBER, and moves it across Android Parcels. It holds
 * the member's id, raw state string, inviter, user, timestamps, channel, initiator, three audio
 * flags and a client reference. Instances come either from the public constructor or, through
 * CREATOR, from the private Parcel constructor. That constructor must read the fields in exactly
 * the order writeToParcel writes them, after the superclass has read its own part. All fields are
 * final and set once; getState and getMedia derive their results on each call instead of storing
 * them.
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EEventType;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.member.Audio;
import com.obrenor.clientcore.model.member.Channel;
import com.obrenor.clientcore.model.member.Initiator;
import com.obrenor.clientcore.model.member.Media;
import com.obrenor.clientcore.model.member.MemberTimeStamp;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.utils.logger.Log;

import java.util.Objects;

public class MemberEvent extends Event
{
    private static final String TAG = MemberEvent.class.getName();

    /**
     * Android calls this to rebuild events from a Parcel. It only delegates to the private Parcel
     * constructor, so any change to the field layout belongs there and in writeToParcel together.
     */
    public static final Parcelable.Creator<MemberEvent> CREATOR = new Parcelable.Creator<MemberEvent>() {
        @Override
        public MemberEvent createFromParcel(Parcel in) {
            return new MemberEvent(in);
        }

        @Override
        public MemberEvent[] newArray(int size) {
            return new MemberEvent[size];
        }
    };

    private final String memberId;

    /**
     * Kept as the raw string rather than an EMemberState, so the exact received value is what gets
     * parcelled, compared and hashed; getState converts it on demand.
     */
    private final String state;

    private final String invitedBy;

    private final User user;

    private final MemberTimeStamp memberTimeStamp;

    private final Channel channel;

    private final Initiator initiator;

    private final boolean mediaEnabled;

    private final boolean muted;

    private final boolean earmuffed;

    private final String clientReference;

    public MemberEvent(final Integer id, final String from, final String cid, final String timestamp,
                       final EventEmbeddedInfo eventEmbeddedInfo, final String memberId,
                       final String state, final String invitedBy, final User user,
                       final MemberTimeStamp memberTimeStamp, Channel channel, final boolean mediaEnabled,
                       final boolean muted, final boolean earmuffed, final Initiator initiator, final String clientReference)
    {
        // Fixes the event type to MEMBER; Event handles the remaining common fields.
        super(EEventType.MEMBER, id, from, cid, timestamp, eventEmbeddedInfo);
        Log.logDebug(TAG, "MemberEvent ctr with memberId = " + memberId + " state = " + state +
                " invitedBy = " + invitedBy + " user = " + user + " memberTimeStamp = " +
                memberTimeStamp + " channel = " + channel);

        this.memberId = memberId;
        this.state = state;
        this.invitedBy = invitedBy;
        this.user = user;
        this.memberTimeStamp = memberTimeStamp;
        this.channel = channel;
        this.mediaEnabled = mediaEnabled;
        this.muted = muted;
        this.earmuffed = earmuffed;
        this.initiator = initiator;
        this.clientReference = clientReference;
    }

    /**
     * Mirrors writeToParcel. super(in) has to run first because the superclass data sits at the
     * front of the Parcel, and each later read must match the write order, otherwise values land
     * in the wrong fields.
     */
    private MemberEvent(final Parcel in) {
        super(in);
        memberId = in.readString();
        state = in.readString();
        invitedBy = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        memberTimeStamp = in.readParcelable(MemberTimeStamp.class.getClassLoader());
        channel = in.readParcelable(Channel.class.getClassLoader());
        initiator = in.readParcelable(Initiator.class.getClassLoader());
        // Each flag occupies one byte, and any non-zero byte reads back as true, matching the 1 or
        // 0 that writeToParcel stores.
        mediaEnabled = in.readByte() != 0;
        muted = in.readByte() != 0;
        earmuffed = in.readByte() != 0;
        clientReference = in.readString();
        // Calling toString here is sound only because every field has been assigned by this point.
        Log.logDebug(TAG, "parcel ctr: " + toString());
    }

    public String getClientReference() {
        return clientReference;
    }

    /**
     * @return The Member's ID
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * @return The {@link EMemberState} of the Member
     */
    public EMemberState getState() {
        return EMemberState.getState(state);
    }

    /**
     * @return Who invited the Member
     */
    public String getInvitedBy() {
        return invitedBy;
    }

    /**
     * @return The Member's {@link User}
     */
    public User getUser() {
        return user;
    }

    /**
     * @return The Member's {@link MemberTimeStamp}
     */
    public MemberTimeStamp getMemberTimeStamp() {
        return memberTimeStamp;
    }

    /**
     * @return The Member's {@link Channel}
     */
    public Channel getChannel() {
        return channel;
    }

    /**
     * @return The knocking ID of the Member's channel, or null if there is no channel
     */
    public String getKnockingId() {
        // Returns null instead of throwing when the event has no channel, so callers must handle
        // null.
        return channel != null ? channel.getKnockingId() : null;
    }

    /**
     * @return Whether media is enabled
     */
    public boolean isMediaEnabled() {

        return mediaEnabled;
    }

    /**
     * @return The user is muted
     */
    public boolean isMuted() {

        return muted;
    }

    /**
     * @return The user is earmuffed
     */
    public boolean isEarmuffed() {
        return earmuffed;
    }

    /**
     * @return The {@link Initiator} of the event
     */
    public Initiator getInitiator() {
        return initiator;
    }


    public Media getMedia() {
        // Builds fresh Media and Audio objects from the three flags on every call, so changing the
        // returned object never alters this event. The flags are passed in the order earmuffed,
        // media enabled, muted.
        return new Media(new Audio(isEarmuffed(), isMediaEnabled(), isMuted()));
    }


    @Override
    public String toString() {
        return "MemberEvent{" +
                "memberId='" + memberId + '\'' +
                ", state='" + state + '\'' +
                ", invitedBy='" + invitedBy + '\'' +
                ", user=" + user +
                ", memberTimeStamp=" + memberTimeStamp +
                ", channel=" + channel +
                ", channel=" + initiator +
                ", mediaEnabled=" + mediaEnabled +
                ", muted=" + muted +
                ", earmuffed=" + earmuffed +
                ", clientReference=" + clientReference +
                '}';
    }
    @Override
    public int describeContents() {
        // Zero tells Android that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, and the Parcel constructor relies on this order.
        super.writeToParcel(dest, flags);
        dest.writeString(memberId);
        dest.writeString(state);
        dest.writeString(invitedBy);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(memberTimeStamp, flags);
        dest.writeParcelable(channel, flags);
        dest.writeParcelable(initiator, flags);
        // Each boolean is written as a single byte, 1 for true and 0 for false; for example,
        // muted=true writes 1 and reads back as true.
        dest.writeByte((byte) (mediaEnabled ? 1 : 0));
        dest.writeByte((byte) (muted ? 1 : 0));
        dest.writeByte((byte) (earmuffed ? 1 : 0));

        // clientReference is the final item, so the Parcel constructor reads it last. Any new
        // field must be added to both methods at the same position.
        dest.writeString(clientReference);
    }

    /**
     * Two events are equal when the Event fields match and every member field except
     * clientReference matches. Objects.equals makes a null field equal only to another null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof MemberEvent)) {
            return false;
        }

        MemberEvent memberEvent = (MemberEvent) o;

        if (!super.equals(o)) {
            return false;
        }

        if (!Objects.equals(memberId, memberEvent.memberId)) {
            return false;
        }

        if (!Objects.equals(state, memberEvent.state)) {
            return false;
        }

        if (!Objects.equals(invitedBy, memberEvent.invitedBy)) {
            return false;
        }

        if (!Objects.equals(user, memberEvent.user)) {
            return false;
        }

        if (!Objects.equals(memberTimeStamp, memberEvent.memberTimeStamp)) {
            return false;
        }

        if (!Objects.equals(channel, memberEvent.channel)) {
            return false;
        }

        if (!Objects.equals(initiator, memberEvent.initiator)) {
            return false;
        }

        if (mediaEnabled != memberEvent.mediaEnabled) {
            return false;
        }

        if (muted != memberEvent.muted) {
            return false;
        }
        return earmuffed == memberEvent.earmuffed;
    }

    @Override
    public int hashCode() {
        // Starts from the Event hash and folds in each field that equals compares, using the
        // multiplier 31, with null fields contributing 0. Keeping the same field set as equals
        // preserves the equals/hashCode contract.
        int result = super.hashCode();
        result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (invitedBy != null ? invitedBy.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (memberTimeStamp != null ? memberTimeStamp.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (mediaEnabled ? 1 : 0);
        result = 31 * result + (muted ? 1 : 0);
        result = 31 * result + (earmuffed ? 1 : 0);
        result = 31 * result + (initiator != null ? initiator.hashCode() : 0);
        return result;
    }
}
