/*
 * Holds one member of a conversation: its user, member id, channel, media flags, member state and
 * conversation id. Instances come from explicit values, a core Member, a core MemberEvent or a
 * parcel, and the package-private update methods then change media, state and channel legs in
 * place as later events arrive. Mute and earmuff requests go to the core conversation client
 * obtained from NexmoClient.get(), with a small adapter forwarding success to the caller's
 * NexmoRequestListener and converting core errors with NexmoApiError.fromCoreError.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.CoreConversationClient;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.enums.EMediaType;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.member.Leg;
import com.obrenor.clientcore.model.member.Media;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.utils.logger.Log;

import java.util.EnumSet;
import java.util.Objects;

class NexmoMemberImpl implements NexmoMember {

    //@formatter:off
    public static final Parcelable.Creator<NexmoMemberImpl> CREATOR = new Parcelable.Creator<NexmoMemberImpl>() {
        @Override
        public NexmoMemberImpl createFromParcel(Parcel in) {
            return new NexmoMemberImpl(in);
        }

        @Override
        public NexmoMemberImpl[] newArray(int size) {
            return new NexmoMemberImpl[size];
        }
    };
    /**
     * TAG holds the NexmoMember interface's full name, so log lines from this class carry that
     * name.
     */
    private final static String TAG = NexmoMember.class.getName();
    //@formatter:on

    private final NexmoUser user;
    private final String memberId;
    private final NexmoChannel channel;
    /**
     * media and currentState are the only non-final fields; updateMedia and updateState replace
     * them, and both take part in equals and hashCode, so a member's equality and hash change
     * after such updates.
     */
    private NexmoMedia media;
    private NexmoMemberState currentState;
    private final String conversationId;

    NexmoMemberImpl(NexmoUser user, String memberId, NexmoChannel channel, NexmoMedia media, NexmoMemberState currentState, String conversationId) {
        this.user = user;
        this.memberId = memberId;
        this.channel = channel;
        this.media = media;
        this.currentState = currentState;
        this.conversationId = conversationId;
    }

    /**
     * The core member's state arrives as text and goes through EMemberState.valueOf, which throws
     * IllegalArgumentException when the text is not exactly one of that enum's constant names.
     */
    NexmoMemberImpl(Member coreMember) {
        this(new NexmoUser(coreMember.getUserId(), coreMember.getName(), coreMember.getDisplayName(), coreMember.getImageUrl()),
                coreMember.getId(),
                new NexmoChannel(coreMember.getChannel()),
                new NexmoMedia(coreMember.getMedia()),
                NexmoMemberState.fromCoreMemberState(EMemberState.valueOf(coreMember.getState())),
                coreMember.getConversationId());
        Log.d(TAG, TAG + ":NexmoMember() copy ctr with: " + coreMember.toString());
    }

    /**
     * Builds the media wrapper from the event's three flags in the order enabled, muted,
     * earmuffed, the same order updateMedia takes.
     */
    NexmoMemberImpl(MemberEvent memberEvent) {
        this(new NexmoUser(memberEvent.getUser()),
                memberEvent.getMemberId(),
                new NexmoChannel(memberEvent.getChannel()),
                new NexmoMedia(memberEvent.isMediaEnabled(), memberEvent.isMuted(), memberEvent.isEarmuffed()),
                NexmoMemberState.fromCoreMemberState(memberEvent.getState()),
                memberEvent.getConversationId());
    }

    /**
     * Reads fields in the order writeToParcel writes them: user, memberId, channel, media, the
     * state ordinal and conversationId; the ordinal becomes a constant again through
     * NexmoMemberState.values().
     */
    NexmoMemberImpl(Parcel in) {
        this.user = in.readParcelable(NexmoUser.class.getClassLoader());
        this.memberId = in.readString();
        this.channel = in.readParcelable(NexmoChannel.class.getClassLoader());
        this.media = in.readParcelable(Media.class.getClassLoader());
        this.currentState = NexmoMemberState.values()[in.readInt()];
        this.conversationId = in.readString();
    }

    @Override
    public NexmoUser getUser() {
        return user;
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public String getConversationId() {
        return this.conversationId;
    }

    @Override
    public NexmoMemberState getCurrentState() {
        return this.currentState;
    }

    @Override
    public NexmoChannel getChannel() {
        return channel;
    }

    @Override
    public NexmoMedia getMedia() {
        return media;
    }

    /**
     * Each of the four public actions only picks a flag: the mute pair calls mute() with true or
     * false, and the earmuff pair calls earmuff() the same way.
     */
    @Override
    public void enableMute(final NexmoRequestListener<Void> listener) {
        mute(true, listener);
    }

    @Override
    public void disableMute(final NexmoRequestListener<Void> listener) {
        mute(false, listener);
    }

    @Override
    public void enableEarmuff(final NexmoRequestListener<Void> listener) {
        earmuff(true, listener);
    }

    @Override
    public void disableEarmuff(final NexmoRequestListener<Void> listener) {
        earmuff(false, listener);
    }

    //@formatter:off
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NexmoMemberImpl impl = (NexmoMemberImpl) o;
        return Objects.equals(user, impl.user) &&
                Objects.equals(memberId, impl.memberId) &&
                Objects.equals(channel, impl.channel) &&
                Objects.equals(conversationId, impl.conversationId) &&
                Objects.equals(media, impl.media) &&
                currentState == impl.currentState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, memberId, channel, conversationId, media, currentState);
    }
    //@formatter:on

    @Override
    public String toString() {
        return "NexmoMember{" +
                "user=" + user +
                ", memberId='" + memberId + '\'' +
                ", channel=" + channel +
                ", conversationId='" + conversationId + '\'' +
                ", media=" + media +
                ", currentState=" + currentState +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeString(memberId);
        dest.writeParcelable(channel, flags);
        dest.writeParcelable(media, flags);
        dest.writeInt(currentState.ordinal());
        dest.writeString(conversationId);
    }

    /**
     * Marks the channel's leg as completed by adding a new leg with the same id and COMPLETED
     * status; nothing is added when there is no channel, no leg, or the leg is already COMPLETED.
     */
    void updateExpired() {
        NexmoLeg leg = channel != null ? channel.getLeg() : null;

        if (leg != null && leg.getStatus() != NexmoCallMemberStatus.COMPLETED) {
            channel.addLeg(new NexmoLeg(leg.getId(), NexmoCallMemberStatus.COMPLETED));
        }
    }

    void updateChannel(Leg leg) {
        channel.addLeg(new NexmoLeg(leg));
    }

    /**
     * Replaces the media object instead of changing it, so a NexmoMedia returned earlier by
     * getMedia keeps its old flags.
     */
    void updateMedia(boolean isEnabled, boolean isMuted, boolean isEarmuffed) {
        this.media = new NexmoMedia(isEnabled, isMuted, isEarmuffed);
    }

    /**
     * Only the state is taken from the event here; the rest of the event is ignored.
     */
    void updateState(MemberEvent memberEvent) {
        this.currentState = NexmoMemberState.fromCoreMemberState(memberEvent.getState());
    }

    /**
     * Muting suspends the AUDIO media of this member's conversation through the core client and
     * unmuting resumes it; only the conversation id and the audio media set are sent.
     */
    private void mute(final boolean muteEnabled, final NexmoRequestListener<Void> listener) {
        Log.d(TAG, TAG + ":mute() with muteEnabled: " + muteEnabled);

        //@formatter:off
        ICoreAPIActionListener coreApiActionListener = new ICoreAPIActionListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, TAG + (muteEnabled ? "mute" : "unmute") + ":onSuccess()");
                listener.onSuccess(aVoid);
            }

            @Override
            public void onError(CoreConversationApiError error) {
                Log.d(TAG, TAG + (muteEnabled ? ":mute" : "unmute") + ":onError() with error: " + error.toString());
                // Core errors are converted into NexmoApiError before they reach the caller's
                // listener.
                listener.onError(NexmoApiError.fromCoreError(error));
            }
        };
        //@formatter:on

        CoreConversationClient coreClient = NexmoClient.get().getCoreConversationClient();

        if (muteEnabled) {
            // EnumSet.of(EMediaType.AUDIO) limits the request to audio, so no other media kind is
            // named in the call.
            coreClient.suspendMedia(conversationId, EnumSet.of(EMediaType.AUDIO), coreApiActionListener);
        } else {
            coreClient.resumeMedia(conversationId, EnumSet.of(EMediaType.AUDIO), coreApiActionListener);
        }
    }

    /**
     * Unlike mute, the earmuff calls pass this member's conversation, leg and member ids to the
     * core client. The result reaches listener in the same way.
     */
    private void earmuff(final boolean earmuffEnabled, final NexmoRequestListener<Void> listener) {
        Log.d(TAG, TAG + ":earmuffState() with earmuffEnabled: " + earmuffEnabled);

        //@formatter:off
        ICoreAPIActionListener coreApiActionListener = new ICoreAPIActionListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, TAG + (earmuffEnabled ? " earmuffState" : " unearmuff") + ":onSuccess()");
                listener.onSuccess(aVoid);
            }

            @Override
            public void onError(CoreConversationApiError error) {
                Log.d(TAG, TAG + (earmuffEnabled ? ":earmuffState" : "unearmuff") + ":onError() with error: " + error.toString());
                listener.onError(NexmoApiError.fromCoreError(error));
            }
        };
        //@formatter:on

        CoreConversationClient coreClient = NexmoClient.get().getCoreConversationClient();
        // The rtc id is the id of the member's current leg; with no leg the core client reports
        // invalid arguments to the listener.
        NexmoLeg leg = channel != null ? channel.getLeg() : null;
        String rtcId = leg != null ? leg.getId() : null;

        // The flag picks earmuffMedia or unearmuffMedia; both receive the same conversation id,
        // rtc id and member id.
        if (earmuffEnabled) {
            coreClient.earmuffMedia(conversationId, rtcId, memberId, coreApiActionListener);
        } else {
            coreClient.unearmuffMedia(conversationId, rtcId, memberId, coreApiActionListener);
        }
    }
}
