/*
 * Describes a change to a conversation member: its new state, the channel it uses, its member id
 * and who invited it. The package constructor translates a core MemberEvent into these wrappers
 * and passes sequence id, timestamp, sender and embedded info to the NexmoEvent base with the
 * MEMBER type. All fields are final, and the class can travel as a Parcelable, where the parcel
 * constructor must read exactly what writeToParcel wrote.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.utils.logger.Log;

import java.util.Objects;

public class NexmoMemberEvent extends NexmoEvent {

    //@formatter:off
    public static final Parcelable.Creator<NexmoMemberEvent> CREATOR = new Parcelable.Creator<NexmoMemberEvent>() {
        @Override
        public NexmoMemberEvent createFromParcel(Parcel in) {
            return new NexmoMemberEvent(in);
        }

        @Override
        public NexmoMemberEvent[] newArray(int size) {
            return new NexmoMemberEvent[size];
        }
    };
    private final static String TAG = NexmoMemberEvent.class.getName();
    //@formatter:on

    private final NexmoMemberState state;
    private final NexmoChannel channel;
    private final String memberId;
    private final String invitedBy;

    /**
     * The core sequence id is narrowed with intValue() to the int the base event takes, and
     * embedded info is wrapped only when the core event has some; otherwise null is passed on.
     */
    NexmoMemberEvent(MemberEvent coreMemberEvent, String from, final String memberId, NexmoConversation conversation) {
        super(NexmoEventType.MEMBER,
                coreMemberEvent.getSequenceId().intValue(),
                coreMemberEvent.getTimestamp(),
                from,
                coreMemberEvent.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(coreMemberEvent.getEventEmbeddedInfo()) : null,
                conversation);
        this.memberId = memberId;
        this.state = NexmoMemberState.fromCoreMemberState(coreMemberEvent.getState());
        this.channel = new NexmoChannel(coreMemberEvent.getChannel());
        this.invitedBy = coreMemberEvent.getInvitedBy();
    }

    /**
     * Mirrors writeToParcel: base fields, then the state ordinal turned back into a constant
     * through NexmoMemberState.values(), then channel, memberId and invitedBy; changing the order
     * on one side without the other misreads the parcel.
     */
    private NexmoMemberEvent(Parcel in) {
        super(in);
        state = NexmoMemberState.values()[in.readInt()];
        channel = in.readParcelable(NexmoChannel.class.getClassLoader());
        this.memberId = in.readString();
        this.invitedBy = in.readString();
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public NexmoMemberState getState() {
        return state;
    }

    public NexmoChannel getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "NexmoMemberEvent{" +
                "state=" + state +
                ", channel=" + channel +
                ", memberId='" + memberId + '\'' +
                ", invitedBy='" + invitedBy + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        NexmoMemberEvent event = (NexmoMemberEvent) o;
        return Objects.equals(invitedBy, event.invitedBy) &&
                state == event.state &&
                Objects.equals(channel, event.channel) &&
                Objects.equals(memberId, event.memberId);
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with the same four fields that equals compares, so events that are
        // equal also hash alike.
        return Objects.hash(super.hashCode(), state, channel, memberId, invitedBy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(state.ordinal());
        dest.writeParcelable(channel, flags);
        dest.writeString(memberId);
        dest.writeString(invitedBy);
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getInvitedBy() {
        return invitedBy;
    }
}
