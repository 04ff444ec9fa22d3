/*
 * Tracks a call's members and turns their changes into callbacks for the app. The constructors
 * wrap the conversation and build a member synchronizer that starts with the initial members. The
 * conversation feeds member events to that synchronizer, which calls back onMemberUpdated here.
 * DTMF and leg transfer events come straight from listeners registered on the conversation itself.
 * Every callback is posted to the main looper, once for each registered listener, and lastMedia
 * keeps the last flags per member id so a media update reports only the flag that changed.
 * joinMember, inviteMember and hangup report back through the request listener they are given,
 * while mute only logs its outcome.
 */
package com.obrenor.client;

import android.os.Handler;
import android.os.Looper;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.utils.logger.Log;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A call: a conversation whose members are followed by a {@link NexmoCallMemberSynchronizer}.
 * Every change of a member (its state, its leg, its media), every DTMF and every leg transfer is
 * told to the call's {@link NexmoCallEventListener}s on the main thread.
 */
public class NexmoCall implements NexmoCallMemberSyncronizerListener {

    private static final String TAG = NexmoCall.class.getName();

    private final NexmoConversation conversation;
    private final NexmoCallMemberSynchronizer memberSynchronizer;
    /**
     * CopyOnWriteArraySet iterates over a snapshot, so a listener added while a dispatch loop runs
     * is not told of that event, and adding the same listener twice keeps one entry.
     */
    private final Set<NexmoCallEventListener> callEventListeners = new CopyOnWriteArraySet<>();
    /**
     * The last mute and earmuff flags seen per member id, so that a media update is told only
     * for the flag that changed.
     */
    private final Map<String, NexmoMedia> lastMedia = new ConcurrentHashMap<>();

    /**
     * A call on an existing conversation, with the members it already has.
     */
    NexmoCall(final Conversation conversation) {
        // The conversation's current members become the synchronizer's starting members.
        this(new NexmoConversation(conversation), conversation.getMembers());
    }

    /**
     * A server call: the conversation the member joined, whose media runs on the prewarmed leg.
     */
    NexmoCall(final Member member, final PrewarmLeg prewarmLeg) {
        // Only this one member seeds the synchronizer.
        this(new NexmoConversation(member.getConversationId(), prewarmLeg.getPrewarmConversationId(), new NexmoMemberImpl(member)),
                Collections.singletonList(member));
    }

    private NexmoCall(final NexmoConversation conversation, final java.util.Collection<Member> members) {
        this.conversation = conversation;
        // The synchronizer gets this call as its listener, which is how onMemberUpdated is
        // reached.
        this.memberSynchronizer = new NexmoCallMemberSynchronizer(NexmoClient.get().getUser(), members, this);
        // Seeding with each member's current flags means the first media update for a known member
        // reports only the flags that really changed. A member without an id or media is left out,
        // so its first update reports both flags.
        for (NexmoMember member : memberSynchronizer.getAllMembers()) {
            if (member.getMemberId() != null && member.getMedia() != null) {
                lastMedia.put(member.getMemberId(), member.getMedia());
            }
        }
        // The synchronizer is attached only after it has its starting members and lastMedia is
        // seeded, so any member event it receives finds both already in place.
        conversation.setMemberSynchronizerListener(memberSynchronizer);
        conversation.addDTMFEventListener(new NexmoDTMFEventListener() {
            @Override
            public void onDTMF(final NexmoDTMFEvent dtmfEvent) {
                // A DTMF from a sender who is not among the synchronizer's members is dropped,
                // because listeners are always handed a member.
                final NexmoMember member = findMember(dtmfEvent.getFromMemberId());
                if (member == null) {
                    return;
                }
                for (final NexmoCallEventListener listener : callEventListeners) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDTMF(dtmfEvent.getDigit(), member);
                        }
                    });
                }
            }
        });
        conversation.addNexmoConversationListener(new NexmoConversationListener() {
            @Override
            public void conversationExpired() {
                Log.d(TAG, "conversationExpired");
            }

            @Override
            public void legTransfer(final NexmoLegTransferEvent legTransferEvent) {
                // The user's own member is looked up when the event arrives. As the check in
                // hangup shows, it can be null.
                final NexmoMember member = conversation.getMyMember();
                for (final NexmoCallEventListener listener : callEventListeners) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLegTransfer(legTransferEvent, member);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the call a member event belongs to, from its conversation and all its members.
     */
    static void createCallFromMemberEvent(final MemberEvent memberEvent, final NexmoRequestListener<NexmoCall> listener) {
        Log.d(TAG, "createCallFromMemberEvent() with: " + memberEvent);
        // All members are fetched so that the new call's synchronizer starts with the full member
        // list. A core error is turned into a NexmoApiError for the caller.
        NexmoClient.get().getCoreConversationClient().getConversationInfoWithAllMembers(memberEvent.getConversationId(),
                new ICoreAPIActionListener<Conversation>() {
                    @Override
                    public void onError(final CoreConversationApiError coreConversationApiError) {
                        listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
                    }

                    @Override
                    public void onSuccess(final Conversation conversation) {
                        listener.onSuccess(new NexmoCall(conversation));
                    }
                });
    }

    public NexmoConversation getConversation() {
        return conversation;
    }

    public void addCallEventListener(final NexmoCallEventListener listener) {
        callEventListeners.add(listener);
    }

    /**
     * Joins the named user to the call with its audio enabled.
     */
    public void joinMember(final String username, final NexmoRequestListener<NexmoCall> listener) {
        Log.d(TAG, "joinMember() with: " + username);
        conversation.joinWithMediaEnabledAndClientReference(username, new NexmoRequestListener<String>() {
            @Override
            public void onSuccess(final String memberId) {
                // The new member id is not passed on; the caller gets this call back.
                listener.onSuccess(NexmoCall.this);
            }

            @Override
            public void onError(final NexmoApiError apiError) {
                listener.onError(apiError);
            }
        });
    }

    /**
     * Invites the named user to the call with its audio enabled.
     */
    public void inviteMember(final String username, final NexmoRequestListener<NexmoCall> listener) {
        Log.d(TAG, "inviteMember() with: " + username);
        conversation.invite(username, null, NexmoInvitationType.INVITE_WITH_MEDIA, new NexmoRequestListener<String>() {
            @Override
            public void onSuccess(final String memberId) {
                listener.onSuccess(NexmoCall.this);
            }

            @Override
            public void onError(final NexmoApiError apiError) {
                listener.onError(apiError);
            }
        });
    }

    /**
     * Mutes or unmutes the call's outgoing audio.
     */
    public void mute(final boolean isMuted) {
        Log.d(TAG, "mute() with: " + isMuted);
        // The outcome is only logged, and no callback reaches the caller.
        conversation.mute(isMuted, new NexmoRequestListener<Void>() {
            @Override
            public void onSuccess(final Void result) {
                Log.d(TAG, "mute:onSuccess()");
            }

            @Override
            public void onError(final NexmoApiError apiError) {
                Log.d(TAG, "mute:onError() with: " + apiError);
            }
        });
    }

    /**
     * Leaves the call: the user's member is removed from the conversation and the call's media
     * is stopped, whatever the server answers.
     */
    public void hangup(final NexmoRequestListener<NexmoCall> listener) {
        Log.d(TAG, "hangup()");
        final NexmoMember myMember = conversation.getMyMember();
        // With no member there is nothing to kick, so media is stopped and the error is reported
        // at once, without sending any request.
        if (myMember == null) {
            conversation.disableMedia();
            listener.onError(NexmoApiError.missingParams("The call has no member of this user to hang up"));
            return;
        }
        conversation.kick(myMember.getMemberId(), new NexmoRequestListener<Void>() {
            @Override
            public void onSuccess(final Void result) {
                // Media is stopped before the listener runs, so the listener already sees the call
                // with its media off.
                conversation.disableMedia();
                listener.onSuccess(NexmoCall.this);
            }

            @Override
            public void onError(final NexmoApiError apiError) {
                conversation.disableMedia();
                listener.onError(apiError);
            }
        });
    }

    /**
     * A state or leg change is told with the member's current leg status. A media change is told
     * as a mute or earmuff change, for the flag that changed.
     */
    @Override
    public void onMemberUpdated(final NexmoMember member, final String clientReference, final NexmoMemberUpdatedType nexmoMemberUpdatedType) {
        Log.d(TAG, "onMemberUpdated() with: " + member + " type: " + nexmoMemberUpdatedType);
        switch (nexmoMemberUpdatedType) {
            case State:
            case Leg: {
                // A member with no channel, or whose channel has no leg, is reported as UNKNOWN.
                final NexmoLeg leg = member.getChannel() != null ? member.getChannel().getLeg() : null;
                final NexmoCallMemberStatus status = leg != null ? leg.getStatus() : NexmoCallMemberStatus.UNKNOWN;
                // Each listener gets its own posted runnable, carrying the status computed once
                // above.
                for (final NexmoCallEventListener listener : callEventListeners) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onMemberStatusUpdated(status, member);
                        }
                    });
                }
                break;
            }
            case Media: {
                final NexmoMedia media = member.getMedia();
                // Without media or an id there is nothing to compare or key on, so nothing is
                // reported and lastMedia is left as it was.
                if (media == null || member.getMemberId() == null) {
                    break;
                }
                // The previous flags are read before the new ones are stored; in the other order,
                // previous would equal media and no change would ever be reported.
                final NexmoMedia previous = lastMedia.get(member.getMemberId());
                lastMedia.put(member.getMemberId(), media);
                // Example: previous muted=false and earmuffed=true, new muted=true and
                // earmuffed=true, gives muteChanged true and earmuffChanged false, so each
                // listener gets only onMuteChanged(ON). A member with no stored flags gets both
                // callbacks.
                final boolean muteChanged = previous == null || previous.isMuted() != media.isMuted();
                final boolean earmuffChanged = previous == null || previous.isEarmuffed() != media.isEarmuffed();
                for (final NexmoCallEventListener listener : callEventListeners) {
                    if (muteChanged) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onMuteChanged(media.isMuted() ? NexmoMediaActionState.ON : NexmoMediaActionState.OFF, member);
                            }
                        });
                    }
                    if (earmuffChanged) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onEarmuffChanged(media.isEarmuffed() ? NexmoMediaActionState.ON : NexmoMediaActionState.OFF, member);
                            }
                        });
                    }
                }
                break;
            }
        }
    }

    /**
     * Linear scan over the synchronizer's members. A null memberId matches none, since
     * equals(null) is false.
     */
    private NexmoMember findMember(final String memberId) {
        for (NexmoMember member : memberSynchronizer.getAllMembers()) {
            if (member.getMemberId() != null && member.getMemberId().equals(memberId)) {
                return member;
            }
        }
        return null;
    }

    private static void runOnMainThread(final Runnable runnable) {
        // A new Handler on the main looper is made for each call. The runnable runs later even
        // when this is called from the main thread, so listeners are never invoked inside the
        // dispatch loop itself.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public String toString() {
        // Only the conversation id is printed.
        return "NexmoCall{conversation=" + conversation.getConversationId() + '}';
    }
}
