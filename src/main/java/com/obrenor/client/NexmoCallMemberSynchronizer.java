/*
 * Keeps a per-call table of members keyed by member id, builds it from an initial member
 * collection, then updates it from incoming events and reports each change to a single listener.
 * handleEvent routes member, media and leg-status events to separate handlers. Each handler looks
 * up the member by id, mutates it and then calls onMemberUpdated with a type naming which part
 * changed. addMember fills the map from the constructor and the member handler, and picks the
 * entry whose user id matches the current user as myMember. The table, current user and myMember
 * round-trip through a Parcel; the listener is not written, so an instance rebuilt from a Parcel
 * holds a null listener and reports nothing.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EMediaActionEventType;
import com.obrenor.clientcore.model.enums.EMediaActionState;
import com.obrenor.clientcore.model.enums.EMediaState;
import com.obrenor.clientcore.model.events.Event;
import com.obrenor.clientcore.model.events.LegStatusEvent;
import com.obrenor.clientcore.model.events.MediaActionEvent;
import com.obrenor.clientcore.model.events.MediaEvent;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

class NexmoCallMemberSynchronizer implements NexmoMemberSyncronizerListener, Serializable, Parcelable {
    private final static String TAG = NexmoCallMemberSynchronizer.class.getName();
    /**
     * Member id to member. addMember replaces any existing entry with the same id, and equals and
     * hashCode compare this map together with the listener.
     */
    private final HashMap<String, NexmoMemberImpl> membersMapper;
    private final NexmoUser currentUser;
    private NexmoCallMemberSyncronizerListener callMemberSyncronizerListener;
    /**
     * Set by addMember when a member's user id equals currentUser's id. It stays null if
     * currentUser is null or no member matches, and a later match overwrites an earlier one.
     */
    private NexmoMemberImpl myMember;

    public static final Creator<NexmoCallMemberSynchronizer> CREATOR = new Creator<NexmoCallMemberSynchronizer>() {
        @Override
        public NexmoCallMemberSynchronizer createFromParcel(Parcel in) {
            return new NexmoCallMemberSynchronizer(in);
        }

        @Override
        public NexmoCallMemberSynchronizer[] newArray(int size) {
            return new NexmoCallMemberSynchronizer[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them: user, own member, then the map.
     */
    NexmoCallMemberSynchronizer(Parcel in) {
        membersMapper = new HashMap<>();
        currentUser = in.readParcelable(NexmoUser.class.getClassLoader());
        myMember = in.readParcelable(NexmoMember.class.getClassLoader());
        in.readMap(membersMapper, NexmoMember.class.getClassLoader());
        // The own member is unparceled as a separate object from the map entry with the same id.
        // Swapping in the map's entry makes later updates made through the map show through
        // getMyMember.
        if (myMember != null && membersMapper.containsKey(myMember.getMemberId())) {
            myMember = membersMapper.get(myMember.getMemberId());
        }
    }

    NexmoCallMemberSynchronizer(final NexmoUser currentUser, final Collection<Member> members, final NexmoCallMemberSyncronizerListener callMemberSyncronizerListener) {
        this.callMemberSyncronizerListener = callMemberSyncronizerListener;
        this.membersMapper = new HashMap<>();
        this.currentUser = currentUser;

        // A null collection yields an empty table, and members then arrive only through MEMBER
        // events.
        if (members != null) {
            for (Member member : members) {
                addMember(new NexmoMemberImpl(member));
            }
        }
    }

    /**
     * Returns a fresh list, so callers can change it without touching the table. The order follows
     * the HashMap and is not fixed.
     */
    List<NexmoMember> getAllMembers() {
        return new ArrayList<>(membersMapper.values());
    }

    NexmoMember getMyMember(){
        return myMember;
    }

    /**
     * Marks every member expired and reports each one as a Leg update with no client reference,
     * one callback per member.
     */
    @Override
    public void conversationExpired() {
        for (Map.Entry<String, NexmoMemberImpl> entry : membersMapper.entrySet()) {
            entry.getValue().updateExpired();
            if (callMemberSyncronizerListener != null) {
                callMemberSyncronizerListener.onMemberUpdated(entry.getValue(), null, NexmoMemberUpdatedType.Leg);
            }
        }
    }

    @Override
    public void handleEvent(Event event) {
        // Event types other than these are ignored. MEDIA_ACTION and MEDIA share one handler,
        // which tells them apart by class.
        switch (event.getType()) {
            case MEMBER: {
                handleMemberEvent((MemberEvent) event);
                break;
            }
            case MEDIA_ACTION:
            case MEDIA: {
                handleMediaEvent(event);
                break;
            }
            case LEG_STATUS_UPDATE: {
                handleLegEvent((LegStatusEvent) event);
                break;
            }

        }
    }

    private void handleMemberEvent(MemberEvent memberEvent) {
        Log.d(TAG, TAG + ":handleMemberEvent memberEvent:" + memberEvent);
        // An unknown member id creates the member from the event itself, which may also set
        // myMember; a known id updates state in place. Either way a State update is reported with
        // the event's client reference.
        NexmoMemberImpl member = membersMapper.get(memberEvent.getMemberId());

        if (member == null) {
            member = new NexmoMemberImpl(memberEvent);
            addMember(member);
        } else {
            member.updateState(memberEvent);
        }

        if (callMemberSyncronizerListener != null) {
            callMemberSyncronizerListener.onMemberUpdated(member, memberEvent.getClientReference(), NexmoMemberUpdatedType.State);
        }
    }

    private void handleLegEvent(LegStatusEvent legEvent) {

        Log.d(TAG, TAG + ":handleLegEvent legEvent:" + legEvent);
        // Leg events for a member not in the table are logged and dropped without any callback.
        NexmoMemberImpl member = membersMapper.get(legEvent.getFromMemberId());

        if (member == null) {
            Log.d(TAG, TAG + ":handleLegEvent member is null");
            return;
        }
        member.updateChannel(legEvent.getCurrent());
        if (callMemberSyncronizerListener != null) {
            callMemberSyncronizerListener.onMemberUpdated(member, null, NexmoMemberUpdatedType.Leg);
        }
    }


    private void handleMediaEvent(Event event) {
        Log.d(TAG, TAG + ":handleMediaEvent Event:" + event);
        // Looked up by the sender's member id; unknown senders are logged and dropped.
        final NexmoMemberImpl member = membersMapper.get(event.getFromMemberId());

        if (member == null) {
            Log.d(TAG, TAG + ":handleMediaEvent member is null");
            return;
        }

        if (event instanceof MediaEvent) {
            final MediaEvent mediaEvent = (MediaEvent) event;
            final boolean isEnabled = mediaEvent.getMediaState() == EMediaState.MEDIA_STATE_ENABLE;
            final boolean isMuted = mediaEvent.isMuted();
            final boolean isEarMuffed = mediaEvent.isEarmuffed();
            member.updateMedia(isEnabled, isMuted, isEarMuffed);
        }

        // A media action changes one flag and keeps the others from the member's current media.
        // SUSPEND sets muted and any other action type sets earmuffed, each true only when the
        // state is ON. For example, a SUSPEND with state ON on a member with earmuffed true sets
        // muted true, leaves earmuffed true and keeps enabled as it was.
        if (event instanceof MediaActionEvent) {
            final MediaActionEvent mediaActionEvent = (MediaActionEvent) event;
            boolean isMuted = member.getMedia().isMuted();
            boolean isEarMuffed = member.getMedia().isEarmuffed();
            if (mediaActionEvent.getMediaActionEventType() ==
                    EMediaActionEventType.SUSPEND) {
                isMuted = mediaActionEvent.getState() == EMediaActionState.ON;
            } else {
                isEarMuffed = mediaActionEvent.getState() == EMediaActionState.ON;

            }
            member.updateMedia(member.getMedia().isEnabled(), isMuted, isEarMuffed);
        }
        if (callMemberSyncronizerListener != null) {
            callMemberSyncronizerListener.onMemberUpdated(member, null, NexmoMemberUpdatedType.Media);
        }
    }

    /**
     * Expects member.getUser() to be non-null whenever currentUser is set.
     */
    private void addMember(NexmoMemberImpl member) {
        if (currentUser != null && currentUser.getId().equals(member.getUser().getId())) {
            this.myMember = member;
        }
        membersMapper.put(member.getMemberId(), member);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor: user, own member, then the map.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(currentUser, i);
        parcel.writeParcelable(myMember, i);
        parcel.writeMap(membersMapper);
    }

    /**
     * Compares the member table and listener only, so currentUser and myMember do not affect
     * equality; hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NexmoCallMemberSynchronizer that = (NexmoCallMemberSynchronizer) o;
        return Objects.equals(membersMapper, that.membersMapper) &&
                Objects.equals(callMemberSyncronizerListener, that.callMemberSyncronizerListener);
    }

    @Override
    public int hashCode() {
        return Objects.hash(membersMapper, callMemberSyncronizerListener);
    }
}
