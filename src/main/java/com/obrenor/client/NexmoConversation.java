/*
 * Wraps one server-side conversation for the client. It holds the conversation's id, names,
 * creation date, last event id and the current user's member, and it sends requests about the
 * conversation through the core conversation client from NexmoClient.get(). Each constructor
 * builds a NexmoCoreEventsSynchronizer from the private core listener fields at the bottom,
 * starting from the sequence id parsed out of lastEventId. Those core listeners turn pushed core
 * events into client events and loop over the matching listener set, and several of them first
 * pass the raw event to an optional member synchronizer listener. Calls that act as the user
 * (sending, typing, DTMF, enabling media) need myMember, which comes from a constructor argument,
 * the conversation's member list, or the first member event for the logged-in user. Instances can
 * be written to a Parcel, which carries only the six data fields, and they sort by creation date.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.ICustomEventListener;
import com.obrenor.clientcore.IDTMFEventListener;
import com.obrenor.clientcore.IInternalMediaStatusEventListener;
import com.obrenor.clientcore.ILegStatusEventListener;
import com.obrenor.clientcore.IMediaActionEventListener;
import com.obrenor.clientcore.IMediaEventListener;
import com.obrenor.clientcore.IMemberEventListener;
import com.obrenor.clientcore.IMemberMessageStatusEventListener;
import com.obrenor.clientcore.IMessageEventListener;
import com.obrenor.clientcore.IRTCEventListener;
import com.obrenor.clientcore.ITypingEventListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.media.enums.ERtcStreamType;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.enums.EMediaType;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.events.CustomEvent;
import com.obrenor.clientcore.model.events.DTMFEvent;
import com.obrenor.clientcore.model.events.Event;
import com.obrenor.clientcore.model.events.InternalMediaStatusEvent;
import com.obrenor.clientcore.model.events.LegStatusEvent;
import com.obrenor.clientcore.model.events.MediaActionEvent;
import com.obrenor.clientcore.model.events.MediaEvent;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.events.MemberMessageStatusEvent;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.clientcore.model.events.RtcAnswerEvent;
import com.obrenor.clientcore.model.events.RtcEvent;
import com.obrenor.clientcore.model.events.RtcHangupEvent;
import com.obrenor.clientcore.model.events.RtcTransferEvent;
import com.obrenor.clientcore.model.events.TypingEvent;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.clientcore.model.member.MemberSummary;
import com.obrenor.utils.DateUtils;
import com.obrenor.utils.logger.Log;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * <p>
 * The class represents a conversation in which multiple members can communicate.
 * </p>
 *
 * @see Parcelable
 * @see Comparable
 */

public class NexmoConversation implements Parcelable, Comparable<NexmoConversation> {

  /**
   * One set per kind of client listener. Each add, remove and clear method touches a single set,
   * and the matching core listener field below iterates that set to dispatch. Because these are
   * HashSets, a listener equal to one already present is stored only once, and the order in which
   * listeners are called is not defined.
   */
  private final Set<NexmoConversationListener> conversationListenerSet;
  private final Set<NexmoMessageEventListener> messageEventListenerSet;
  private final Set<NexmoMemberEventListener> memberEventListenerSet;
  private final Set<NexmoMediaEventListener> mediaEventListenerSet;
  private final Set<NexmoMediaActionEventListener> mediaActionEventListenerSet;
  private final Set<NexmoTypingEventListener> typingEventListenerSet;
  private final Set<NexmoDTMFEventListener> nexmoDTMFEventListeners;
  private final Set<NexmoLegStatusEventListener> nexmoLegStatusEventListeners;
  private final Set<NexmoMemberMessageStatusEventListener> nexmoMemberMessageStatusEventListeners;
  private final Set<NexmoCustomEventListener> nexmoCustomEventListeners;
  private final Set<NexmoMediaStatusListener> nexmoMediaStatusListenerSet;
  /**
   * Holds at most one listener. When set, it gets member, media, media action, leg status and
   * member message status events, plus conversation expiry, before any client listener is called.
   */
  private NexmoMemberSyncronizerListener memberSynchronizerListener;
  /**
   * Log tag. The main constructor appends the instance's identity hash, so an instance whose hash
   * is 12345 logs with a tag ending in ":12345:" and several conversations can be told apart in
   * the log.
   */
  private String TAG = NexmoConversation.class.getName();
  private String conversationId;
  private String name;
  private String displayName;
  /**
   * Kept as the raw server string. getCreationDate and compareTo parse it only when they are
   * called.
   */
  private String creationDate;
  /**
   * Parsed with Integer.valueOf when the synchronizer is built, so it must be a decimal integer
   * string. A null or non-numeric value throws during construction.
   */
  private final String lastEventId;
  /**
   * Stays null until a member for the logged-in user is known. Methods that act as the user check
   * it and return early when it is null.
   */
  private NexmoMember myMember;
  /**
   * Built once per instance in the constructor. It receives every core listener field, which is
   * how events for this conversation reach the dispatch code below.
   */
  private final NexmoCoreEventsSynchronizer eventsSynchronizer;
  /**
   * Set only by the prewarm constructor. When it is present, getConversationMiniRTC returns it
   * instead of conversationId for media calls.
   */
  private String prewarmConversationId;

  /**
   * Rebuilds an instance from a Parcel written by writeToParcel. The five strings and then the
   * member must be read in exactly the order they were written. The listener sets start empty
   * because they are never parceled.
   */
  private NexmoConversation(final Parcel in) {
    conversationListenerSet = new HashSet<>();
    messageEventListenerSet = new HashSet<>();
    memberEventListenerSet = new HashSet<>();
    mediaEventListenerSet = new HashSet<>();
    mediaActionEventListenerSet = new HashSet<>();
    typingEventListenerSet = new HashSet<>();
    nexmoDTMFEventListeners = new HashSet<>();
    nexmoLegStatusEventListeners = new HashSet<>();
    nexmoMemberMessageStatusEventListeners = new HashSet<>();
    nexmoCustomEventListeners = new HashSet<>();
    nexmoMediaStatusListenerSet = new HashSet<>();
    conversationId = in.readString();
    name = in.readString();
    displayName = in.readString();
    creationDate = in.readString();
    lastEventId = in.readString();
    // The core listener fields passed here are already assigned even though they are declared
    // further down, because Java runs field initializers before the constructor body. The sync
    // starts from the numeric value of the parceled lastEventId.
    NexmoCoreEventsSynchronizer.Builder coreEventsSynchronizerBuilder = new NexmoCoreEventsSynchronizer.Builder(
            NexmoClient.get().getNexmoCoreEventsListenersManager(),
            NexmoClient.get().getCoreConversationClient(), getConversationId(), eventsSynchronizerListener)
            .setSequenceIdToSyncFrom(Integer.valueOf(lastEventId))
            .setMemberEventListener(memberEventListener)
            .setMessageEventListener(messageEventListener)
            .setTypingEventListener(typingStatusEventListener)
            .setMediaEventListener(mediaEventListener)
            .setMediaActionEventListener(mediaActionEventListener)
            .setRTCEventListener(rtcEventListener)
            .setDTMFEventListener(dtmfEventListener)
            .setLegStatusEventListener(legStatusEventListener)
            .setMemberMessageStatusEventListener(memberMessageStatusEventListener)
            .setCustomEventListener(customEventListener)
            .setInternalMediaStatusListener(mediaStatusEventListener);
    // Read after the builder is set up but before it is built. The builder takes no member, so
    // only the position in the parcel matters here.
    myMember = in.readParcelable(NexmoMember.class.getClassLoader());
    eventsSynchronizer = coreEventsSynchronizerBuilder.build();
  }

  /**
   * Creates a NexmoConversation instance.
   */
  NexmoConversation(String id, String  name, String displayName, String creationDate, String lastEventId,
      NexmoMember myMember, Collection<Member> members) {
    // Main constructor. The Conversation-based and prewarm constructors delegate here, while the
    // Parcel constructor repeats the same setup on its own.
    conversationListenerSet = new HashSet<>();
    messageEventListenerSet = new HashSet<>();
    memberEventListenerSet = new HashSet<>();
    mediaEventListenerSet = new HashSet<>();
    mediaActionEventListenerSet = new HashSet<>();
    typingEventListenerSet = new HashSet<>();
    nexmoDTMFEventListeners = new HashSet<>();
    nexmoLegStatusEventListeners = new HashSet<>();
    nexmoMemberMessageStatusEventListeners = new HashSet<>();
    nexmoCustomEventListeners = new HashSet<>();
    nexmoMediaStatusListenerSet = new HashSet<>();
    // Turns the class-name tag into a per-instance tag such as "...NexmoConversation:12345:".
    // Every log line below prefixes it, so each line identifies its instance.
    TAG = TAG + ":" + System.identityHashCode(this) + ":";
    this.conversationId = id;
    this.displayName = displayName;
    this.name = name;
    this.creationDate = creationDate;
    this.lastEventId = lastEventId;
    // An explicit member takes priority. Otherwise the member list is scanned for one whose user
    // id matches the logged-in user. If several match, the last one is kept because the loop never
    // breaks. If neither source gives a member, myMember stays null until memberEventListener
    // finds one.
    if (myMember != null) {
      this.myMember = myMember;
    } else if (members != null) {
      for (Member member : members) {
        // The scan does nothing when no user is logged in. A member whose getUserId returns null
        // would throw NullPointerException on the equals call.
        if(NexmoClient.get().getUser() != null && member.getUserId().equals(NexmoClient.get().getUser().getId())) {
          this.myMember = new NexmoMemberImpl(member);
        }
      }
    }
    // Sync starts from the parsed lastEventId, so "42" starts from 42. The prewarm constructor
    // passes "0".
    NexmoCoreEventsSynchronizer.Builder coreEventsSynchronizerBuilder = new NexmoCoreEventsSynchronizer.Builder(
        NexmoClient.get().getNexmoCoreEventsListenersManager(),
        NexmoClient.get().getCoreConversationClient(), getConversationId(), eventsSynchronizerListener)
            .setSequenceIdToSyncFrom(Integer.valueOf(lastEventId))
            .setMemberEventListener(memberEventListener)
            .setMessageEventListener(messageEventListener)
            .setTypingEventListener(typingStatusEventListener)
            .setMediaEventListener(mediaEventListener)
            .setMediaActionEventListener(mediaActionEventListener)
            .setRTCEventListener(rtcEventListener)
            .setDTMFEventListener(dtmfEventListener)
            .setLegStatusEventListener(legStatusEventListener)
            .setMemberMessageStatusEventListener(memberMessageStatusEventListener)
            .setCustomEventListener(customEventListener)
            .setInternalMediaStatusListener(mediaStatusEventListener);
    // The synchronizer is final and built exactly once. The core listener fields it received stay
    // tied to this instance for its whole life.
    eventsSynchronizer = coreEventsSynchronizerBuilder.build();
  }

  /**
   * Creates a NexmoConversation instance.
   */
  NexmoConversation(String id, String prewarmedId, NexmoMember myMember) {
    // Starts with an empty name and creation date, no display name and last event id "0", then
    // fetches the real values asynchronously. Until that fetch succeeds, getName returns "".
    // compareTo with this instance also returns 0, because "" does not parse as a date.
    this(id, "", null, "", "0", myMember, null);
    // Assigned after delegation, so the synchronizer is built with the conversation id, while
    // mute, disable, reconnect and transfer calls later use this prewarmed id.
    this.prewarmConversationId = prewarmedId;
    // The refresh runs asynchronously and reports nothing to the caller. A failure is only logged
    // and leaves the placeholder values in place.
    updateConversation();
  }

  /**
   * Creates a NexmoConversation instance.
   */

  NexmoConversation(final Conversation conversation) {
    // Passes a null member, so the main constructor searches the conversation's own members for
    // the logged-in user.
    this(conversation.getId(), conversation.getName(), conversation.getDisplayName(), conversation.getCreationDate(), conversation.getLastEventId(), null, conversation.getMembers());
  }

  /**
   * Creates a NexmoConversation instance.
   */
  NexmoConversation(Conversation conversation, NexmoMember myMember) {
    // Passes null for the members, so the given member is used as it is. If that member is null,
    // myMember stays null until a member event supplies one.
    this(conversation.getId(), conversation.getName(), conversation.getDisplayName(), conversation.getCreationDate(), conversation.getLastEventId(), myMember, null);
  }

  /**
   * Only one member synchronizer listener is held. A new call replaces the previous one, and
   * passing null detaches it.
   */
  void setMemberSynchronizerListener(NexmoMemberSyncronizerListener memberSynchronizerListener) {
    this.memberSynchronizerListener = memberSynchronizerListener;
  }

  /**
   * Chooses the id used for media operations: the prewarmed id when one was given, otherwise the
   * conversation id. mute, disableMedia, updateMediaInfo and reconnectMedia use it, while both
   * enableMedia overloads pass conversationId directly.
   */
  String getConversationMiniRTC() {
    if (prewarmConversationId != null) {
      return prewarmConversationId;
    } else {
      return conversationId;
    }
  }

  /**
   * Gets the current user's member in the conversation.
   *
   * @return NexmoMember that represents the current user's member of the conversation
   */
  public NexmoMember getMyMember() {
    return myMember;
  }

  /**
   * Delegates with a null event type, which is passed straight through to the core page request
   * unchanged.
   */
  @Deprecated
  public void getEvents(final Integer pageSize, final NexmoPageOrder order,
      final NexmoRequestListener<NexmoEventsPage> listener) {
    Log.d(TAG, TAG + "getEvents() pageSize:" + pageSize + " order:" + order);
    getEvents(pageSize, order, null, listener);
  }

  /**
   * Requests one page of events. Only the page size, order and event type are filled in; the other
   * three arguments of the core call are passed as null.
   */
  public void getEvents(final Integer pageSize, final NexmoPageOrder order, final String event_type,
                        final NexmoRequestListener<NexmoEventsPage> listener) {
    Log.d(TAG, TAG + "getEvents() pageSize:" + pageSize + " order:" + order + " event_type:" + event_type);
    ICoreAPIActionListener<PageResponse<Event>> coreListener = new ICoreAPIActionListener<PageResponse<Event>>() {
      @Override
      public void onError(CoreConversationApiError apiError) {
        Log.d(TAG, TAG + " getEvents onError() " + apiError);
        listener.onError(NexmoApiError.fromCoreError(apiError));
      }

      @Override
      public void onSuccess(final PageResponse<Event> data) {
        Log.d(TAG, TAG + " getEvents onSuccess() " + data);
        // Each core event in the page is converted into a client event bound to this conversation,
        // and the resulting page keeps a reference back to this instance.
        listener.onSuccess(new NexmoEventsPage(NexmoEventsPage.convertEventToNexmoEvent(data,
            NexmoConversation.this), NexmoConversation.this));
      }
    };
    NexmoClient.get().getCoreConversationClient().getEventsPage(conversationId, null, null,
        pageSize, null, order, event_type, coreListener);
  }

  /**
   * Requests one page of member summaries with only the size and order set. The summaries are
   * converted using this conversation's id, and the page keeps a reference to this instance.
   */
  public void getMembers(final Integer pageSize, final NexmoPageOrder order,
                         final NexmoRequestListener<NexmoMembersSummaryPage> listener) {
    Log.d(TAG, TAG + "getEvents() pageSize:" + pageSize + " order:" + order);
    NexmoClient.get().getCoreConversationClient().getMembersPage(conversationId, null, null,
        pageSize, null, order, new ICoreAPIActionListener<PageResponse<MemberSummary>>() {
      @Override
      public void onError(CoreConversationApiError apiError) {
        Log.d(TAG, TAG + " getEvents onError() " + apiError);
        listener.onError(NexmoApiError.fromCoreError(apiError));
      }

      @Override
      public void onSuccess(final PageResponse<MemberSummary> data) {
        Log.d(TAG, TAG + " getEvents onSuccess() " + data);
        listener.onSuccess(new NexmoMembersSummaryPage(NexmoMembersSummaryPage
                .convertConversationMemberToNexmoMemberSummary(data, NexmoConversation.this.conversationId)
                , NexmoConversation.this));
      }
    });
  }

  /**
   * Get information about a member in the conversation.
   */
  public void getMember(String memberId, final NexmoRequestListener<NexmoMember> listener) {
    // Fetches a single member by id and wraps the core Member in a NexmoMemberImpl. Errors reach
    // the listener through NexmoApiError.fromCoreError, as in every request method here.
    Log.d(TAG, TAG + ":getMember() with id: " + memberId);
    NexmoClient.get().getCoreConversationClient().getConversationMember(conversationId, memberId,
        new ICoreAPIActionListener<Member>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":getMember:onError() with error: " + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }

      @Override
      public void onSuccess(Member data) {
        Log.d(TAG, TAG + ":getMember:onSuccess()");
        listener.onSuccess(new NexmoMemberImpl(data));
      }
    });
  }

  /**
   * <p>Sends a text message to the conversation.</p>
   * <p>
   * The caller must be a first class member of the conversation, i.e.
   * part of its member list, in order to have its message delivered.
   * </p>
   *
   * @param text The literal text message to be delivered to the conversation.
   */
  public void sendText(final String text, final NexmoRequestListener<Void> listener) {
    Log.d(TAG, TAG + ":sendText() with text: " + text);
    // Without a known member, the method logs and returns without calling the listener. A caller
    // waiting on the listener then gets neither success nor error.
    if (myMember == null) {
      Log.c(TAG, "sendText myMember is null in conversation:" + conversationId);
      return;
    }
    // The sender is identified by this user's member id in the conversation, not by the user id.
    NexmoClient.get().getCoreConversationClient().sendTextMessage(conversationId, myMember.getMemberId(), text,
        new ICoreAPIActionListener<Void>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":sendText:onError() with error: " + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }

      @Override
      public void onSuccess(Void data) {
        Log.d(TAG, TAG + ":sendText:onSuccess()");
        listener.onSuccess(data);
      }
    });

  }

  /**
   * Sends a message to the conversation.
   *
   * The caller must be a first class member of the conversation in order to have its message delivered.
   *
   * @param message The NexmoMessage to be delivered to the conversation.
   */
  public void sendMessage(final NexmoMessage message, final NexmoRequestListener<Void> listener) {
    Log.d(TAG, TAG + ":sendMessage() with message: " + message);
    // Same early return as sendText: with no member, no request is made and no callback fires.
    if (myMember == null) {
      Log.c(TAG, "sendMessage myMember is null in conversation:" + conversationId);
      return;
    }
    ICoreAPIActionListener<Void> action = new ICoreAPIActionListener<Void>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":sendMessage:onError() with error: " + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }
      @Override
      public void onSuccess(Void data) {
        Log.d(TAG, TAG + ":sendMessage:onSuccess()");
        listener.onSuccess(data);
      }
    };
    // The message object is handed to the core as it is. The listener's success value is the
    // core's Void result, passed through.
    NexmoClient.get().getCoreConversationClient().sendMessage(conversationId, myMember.getMemberId(), message, action);

  }

  public void sendCustomEvent(final String customType, final HashMap<String, Object> customData, final NexmoRequestListener<Void> listener) {
    // Sends an event with a caller-chosen type and arbitrary data on behalf of this user's member.
    // Like the other senders, it gives no callback when the member is unknown.
    Log.d(TAG, TAG + ":sendText() with text: " + customType + " data" + customData);
    if (myMember == null) {
      Log.c(TAG, "sendCustomEvent myMember is null in conversation:" + conversationId);
      return;
    }
    ICoreAPIActionListener<Void> action = new ICoreAPIActionListener<Void>() {
      @Override
      public void onError(CoreConversationApiError apiError) {
        // Unlike the other request methods, these callbacks forward results without logging them.
        listener.onError(NexmoApiError.fromCoreError(apiError));
      }

      @Override
      public void onSuccess(final Void data) {
        listener.onSuccess(data);
      }
    };
    NexmoClient.get().getCoreConversationClient().sendCustomEvent(conversationId, myMember.getMemberId(), customType, customData, action);
  }

  /**
   * Sends a attachment to the conversation.
   *
   * The caller must be a first class member of the conversation in order to have its attachment delivered.
   *
   * @param attachment The File to be sent as attachment.
   */
  public void sendAttachment(final File attachment, final NexmoRequestListener listener) {
    Log.d(TAG, TAG + ":sendAttachment() with file: " + attachment);
    // Attachments go through the core's image message call. With no member, the method returns
    // before any request and without any callback.
    if (myMember == null) {
      Log.c(TAG, "sendAttachment myMember is null in conversation:" + conversationId);
      return;
    }
    ICoreAPIActionListener<Void> action =  new ICoreAPIActionListener<Void>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":sendAttachment:onError() with error:" + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }

      @Override
      public void onSuccess(Void data) {
        Log.d(TAG, TAG + ":sendAttachment:onSuccess()");
        listener.onSuccess(data);
      }
    };
    // The listener is a raw NexmoRequestListener, so the Void result is passed on without a
    // generic type check.
    NexmoClient.get().getCoreConversationClient().sendImageMessage(conversationId, myMember.getMemberId(), attachment, action);
  }

  /**
   * Joins the current logged user in the conversation
   *
   * @see NexmoRequestListener NexmoRequestListener to handle success and failure response for the action.
   */

  public void join(final NexmoRequestListener<Void> listener) {
    // Joins the logged-in user. The string returned by joinWithClientReference is discarded, and
    // the listener gets null on success.
    Log.d(TAG, TAG + ":join() self");
    joinWithClientReference(listener);
  }

  /**
   * Joins the user identified by the specified username in the conversation
   *
   * @param username name of the user to join.
   * @see NexmoRequestListener NexmoRequestListener to handle success and failure response for the action.
   */

  public void join(final String username, final NexmoRequestListener<String> listener) {
    Log.d(TAG, TAG + ":join() with username:" + username);
    // Joins a user picked by name. The listener gets the new member id on success, and the
    // returned string is discarded.
    joinWithClientReference(username, listener);
  }

  /**
   * Removes a member from a conversation
   * @param memberId member's id to be removed.
   */
  public void kick(final String memberId, final NexmoRequestListener<Void> listener) {
    Log.d(TAG, TAG + ":kick() with:" + memberId);
    // A null member id is logged and ignored without calling the listener. A non-null id is sent
    // to the server without any local check.
    if(memberId == null) {
      Log.w(TAG, TAG + "kick member [null] in conversationId:" + conversationId);
      return;
    }
    NexmoClient.get().getCoreConversationClient().removeMemberFromConversation(conversationId,
        memberId, new ICoreAPIActionListener<Void>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":kick:onError() with error:" + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }

      @Override
      public void onSuccess(Void data) {
        Log.d(TAG, TAG + ":kick:onSuccess");
        listener.onSuccess(data);
      }
    });
  }

  /**
   * Invites a new member to join the conversation
   * @param userName name of the user to invite.
   * @see com.obrenor.client.NexmoInvitationType to define the type of the invitation.
   */
  public void invite(String userName, NexmoRequestListener<String> listener){
    // The public invite uses no extra data and the plain INVITE type.
    invite(userName, null, NexmoInvitationType.INVITE, listener);
  }

  /**
   * Invites a new member to join the conversation
   * @param userName name of the user to invite.
   * @param invitationType {@link com.obrenor.client.NexmoInvitationType} to define the type of the invitation.
   * @param listener {@link com.obrenor.client.request_listener.NexmoRequestListener} to handle request responses.
   */
  void invite(String userName, String userExtraData, final NexmoInvitationType invitationType, final NexmoRequestListener listener) {
    Log.d(TAG, TAG + ":invite() with invitationType:" + invitationType);

    // Picks the core call by invitation type. Because this is a switch on an enum, a null type
    // throws NullPointerException here.
    switch (invitationType) {


      case INVITE:
        NexmoClient.get().getCoreConversationClient().inviteUserToConversationByUserName(
            getConversationId(), userName, new ICoreAPIActionListener<String>() {
              @Override
              public void onError(CoreConversationApiError coreError) {
                listener.onError(NexmoApiError.fromCoreError(coreError));
              }

              @Override
              public void onSuccess(String data) {
                listener.onSuccess(data);
              }
            });
        break;

      case INVITE_WITH_MEDIA:
        NexmoClient.get().getCoreConversationClient().inviteUserToConversationWithMediaByUserName(
            getConversationId(), userName, false, false, new ICoreAPIActionListener<String>() {
              @Override
              public void onError(CoreConversationApiError coreError) {
                listener.onError(NexmoApiError.fromCoreError(coreError));
              }

              @Override
              public void onSuccess(String data) {
                listener.onSuccess(data);
              }
            });
        break;
      case INVITE_PSTN:
        break;

      // Reached only for invitation types that no case above lists. The listener then gets a
      // missing-parameters error.
      default:
        listener.onError(NexmoApiError.missingParams("Not enough params to create a call"));
    }
  }

  /**
   * Set the member as start typing the conversation.
   */

  public void startTyping() {
    Log.d(TAG, TAG + ":startTyping()");
    // Typing notices take no listener, so nothing reports success or failure. Nothing is sent when
    // the member is unknown.
    if (myMember == null) {
      Log.c(TAG, "startTyping myMember is null in conversation:" + conversationId);
      return;
    }
    NexmoClient.get().getCoreConversationClient().sendTypingTextOn(conversationId, myMember.getMemberId());
  }

  /**
   * Set the member as stop typing the conversation.
   */

  public void stopTyping() {
    Log.d(TAG, TAG + ":stopTyping()");
    // Mirrors startTyping, sending the off notice for the same member id.
    if (myMember == null) {
      Log.c(TAG, "stopTyping myMember is null in conversation:" + conversationId);
      return;
    }
    NexmoClient.get().getCoreConversationClient().sendTypingTextOff(conversationId, myMember.getMemberId());
  }

  /**
   * Suspend or resume the media of current conversation
   *
   * @param isMuted true for suspend media false for resume
   * @see NexmoRequestListener NexmoRequestListener to handle success and failure response for the action.
   */

  void mute(boolean isMuted, final NexmoRequestListener<Void> listener) {
    Log.d(TAG, TAG + ":mute() with: " + isMuted);
    ICoreAPIActionListener<Void> coreListener = new ICoreAPIActionListener<Void>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":mute:onError() with: " + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }

      @Override
      public void onSuccess(Void data) {
        Log.d(TAG, TAG + ":mute:onSuccess()");
        listener.onSuccess(data);
      }
    };

    // Both branches act on audio media only. They use the id from getConversationMiniRTC, so a
    // prewarmed conversation mutes or unmutes its prewarmed media.
    if (isMuted) {
      NexmoClient.get().getCoreConversationClient().suspendMedia(getConversationMiniRTC()
          , EnumSet.of(EMediaType.AUDIO), coreListener);
    } else {
      NexmoClient.get().getCoreConversationClient().resumeMedia(getConversationMiniRTC()
          , EnumSet.of(EMediaType.AUDIO), coreListener);
    }
  }

  void sendDTMF(final String digit, final NexmoRequestListener<Void> listener) {
    // Besides myMember, the chain getChannel().getLeg() must be non-null, or the lookup below
    // throws NullPointerException.
    if(myMember == null) {
      Log.c(TAG, "sendDtmf myMember is null in conversation:" + conversationId);
      return;
    }
    // The leg id of this user's own channel is sent with the digit, together with the literal
    // "app" as the fourth argument.
    String legId = myMember.getChannel().getLeg().getId();
    NexmoClient.get().getCoreConversationClient().sendDTMF(conversationId, myMember.getMemberId(),
        digit, "app", legId, new ICoreAPIActionListener<Void>() {
      @Override
      public void onError(CoreConversationApiError apiError) {
        Log.d(TAG, TAG + ":sendDTMF() with: " + apiError );
        listener.onError(NexmoApiError.fromCoreError(apiError));
      }

      @Override
      public void onSuccess(final Void data) {
        Log.d(TAG, TAG + ":sendDTMF()");
        listener.onSuccess(data);
      }
    });
  }

  /**
   * Add a listener to the conversation.
   *
   * @param listener to be invoked when the conversation receive a Nexmo event.
   */
  public void addNexmoConversationListener(NexmoConversationListener listener) {
    // Conversation listeners get expiry and leg-transfer callbacks from the core listeners below.
    // Adding the same listener twice has no further effect.
    conversationListenerSet.add(listener);
  }

  /**
   * Remove a listener to the conversation.
   *
   * @param listener to be invoked when the conversation receive a Nexmo event.
   * @see com.obrenor.client.NexmoConversationListener NexmoConversationListener.
   */
  public void removeNexmoConversationListener(final NexmoConversationListener listener) {
    // Removing a listener that was never added leaves the set unchanged.
    conversationListenerSet.remove(listener);
  }

  /**
   * Removes all NexmoConversationListener attached to this NexmoConversation.
   */
  public void clearNexmoConversationListeners() {
    // Empties only the conversation listener set. The other kinds of listener are unaffected.
    conversationListenerSet.clear();
  }


  public void addMessageEventListener(NexmoMessageEventListener listener) {
    // Registered listeners get text, attachment, message and message-status callbacks through
    // messageEventListener below.
    messageEventListenerSet.add(listener);
  }

  public void removeMessageEventListener(final NexmoMessageEventListener listener) {
    messageEventListenerSet.remove(listener);
  }

  public void clearMessageEventListeners() {
    messageEventListenerSet.clear();
  }


  @Deprecated
  public void addDTMFEventListener(NexmoDTMFEventListener listener) { nexmoDTMFEventListeners.add(listener); }

  @Deprecated
  public void removeDTMFEventListener(final NexmoDTMFEventListener listener) { nexmoDTMFEventListeners.remove(listener); }

  public void clearDTMFEventListeners() {
    nexmoDTMFEventListeners.clear();
  }

  public void addLegStatusEventListener(NexmoLegStatusEventListener listener) {
    // Leg status listeners get an event built from the leg's history after the member synchronizer
    // has seen the raw event.
    nexmoLegStatusEventListeners.add(listener);
  }

  public void removeLegStatusEventListener(final NexmoLegStatusEventListener listener) {
    nexmoLegStatusEventListeners.remove(listener);
  }

  public void clearLegStatusEventListeners() {
    nexmoLegStatusEventListeners.clear();
  }

  /**
   * Member message status listeners get the original event id, channel, from, to, content, message
   * uuid and error of each status event.
   */
  public void addMemberMessageStatusEventListener(NexmoMemberMessageStatusEventListener listener) { nexmoMemberMessageStatusEventListeners.add(listener); }

  public void removeMemberMessageStatusEventListener(final NexmoMemberMessageStatusEventListener listener) { nexmoMemberMessageStatusEventListeners.remove(listener); }

  public void clearMemberMessageStatusEventListeners() { nexmoMemberMessageStatusEventListeners.clear(); }

  /**
   * Custom event listeners get the custom type and its data as sent by the other side.
   */
  public void addCustomEventListener(NexmoCustomEventListener listener) { nexmoCustomEventListeners.add(listener); }

  public void removeCustomEventListener(final NexmoCustomEventListener listener) { nexmoCustomEventListeners.remove(listener); }

  public void clearCustomEventListeners() { nexmoCustomEventListeners.clear(); }

  /**
   * Add a new NexmoMemberEventListener to the conversation.
   *
   * @param listener The handler for NexmoMemberEvents.
   * @see com.obrenor.client.NexmoMemberEventListener
   */
  public void addMemberEventListener(NexmoMemberEventListener listener) {
    // Member event listeners get both the member event and a member summary built from the same
    // core event.
    memberEventListenerSet.add(listener);
  }

  /**
   * Removes the NexmoMemberEventListener attached as a listener.
   *
   * @param listener The handler for NexmoMemberEvents.
   * @see com.obrenor.client.NexmoMemberEventListener
   */
  public void removeMemberEventListener(final NexmoMemberEventListener listener) {
    memberEventListenerSet.remove(listener);
  }

  /**
   * Removes all NexmoMemberEventListener attached to this NexmoConversation.
   *
   */
  public void clearMemberEventListeners() {
    memberEventListenerSet.clear();
  }

  /**
   *  Add a new TextTypingListener to the conversation
   *
   *  @param listener The handler for TextTypingEvent.
   * @see com.obrenor.client.NexmoTypingEventListener
   */
  public void addTypingEventListener(NexmoTypingEventListener listener) {
    // Typing listeners get one event per typing notice, with an unknown state mapped to UNKNOWN.
    typingEventListenerSet.add(listener);
  }

  /**
   *  Remove a TextTypingListener to the conversation
   *
   *  @param listener The handler for TextTypingEvent.
   * @see com.obrenor.client.NexmoTypingEventListener
   */
  public void removeTypingEventListener(final NexmoTypingEventListener listener) {
    typingEventListenerSet.remove(listener);
  }

  /**
   * Removes all NexmoTypingEventListener attached to this NexmoConversation.
   *
   */
  public void clearTypingEventListeners() {
    typingEventListenerSet.clear();
  }

  /**
   * Removes all event listeners attached to this NexmoConversation.
   *
   */
  public void clearNexmoEventsListeners() {
    // Empties eight of the sets. The media, media action and media status sets and the member
    // synchronizer listener are kept.
    clearCustomEventListeners();
    clearDTMFEventListeners();
    clearLegStatusEventListeners();
    clearMemberMessageStatusEventListeners();
    clearMemberEventListeners();
    clearMessageEventListeners();
    clearNexmoConversationListeners();
    clearTypingEventListeners();
  }

  @Override
  public int describeContents() {
    // The parcel holds only strings and a parcelable member and no file descriptors, so no content
    // flags are reported.
    return 0;
  }

  /**
   * Unique id associated to this conversation.
   *
   * @return String that represents the nexmo id of the conversation.
   */
  public String getConversationId() {
    return conversationId;
  }

  /**
   * String that represents the name of the conversation
   *
   * @return The conversation name
   */
  public String getName() {
    return name;
  }

  /**
   *
   * @return A String that represents conversation name displayed
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @return A date object representing the creation date of the conversation.
   */
  public Date getCreationDate() {
    // Parsed again on each call from the stored string. The result for an empty string, such as a
    // prewarmed conversation's before its refresh, depends on DateUtils.
    return DateUtils.getDateFromString(creationDate);
  }

  /**
   * Returns the id the synchronizer started from. It is final, so it does not advance as new
   * events arrive.
   */
  public String getLastEventId() {
    return lastEventId;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // This write order is the read order of the Parcel constructor, and changing one requires the
    // same change in the other. Listener sets, the prewarm id and the synchronizer are not
    // written, so an unparceled copy starts without them and builds its own synchronizer.
    dest.writeString(conversationId);
    dest.writeString(name);
    dest.writeString(displayName);
    dest.writeString(creationDate);
    dest.writeString(lastEventId);
    dest.writeParcelable(myMember, flags);
  }

  @Override
  public String toString() {
    // Starts with the per-instance tag, so two instances with equal data still print differently.
    return TAG +
        "{id='" + conversationId + '\'' +
        ", name='" + name + '\'' +
        ", displayName='" + displayName + '\'' +
        ", creationDate='" + creationDate + '\'' +
        ", lastEventId='" + lastEventId + '\'' +
        ", myMember='" + myMember + '\'' +
        '}';
  }

  @Override
  public boolean equals(final Object o) {
    // Compares only the six data fields; listeners, the prewarm id and the synchronizer are
    // ignored. conversationId, name and creationDate are dereferenced directly, so each must be
    // non-null on this instance. displayName, lastEventId and myMember may be null on either side.
    if(this == o) return true;
    if(o == null || getClass() != o.getClass()) return false;

    final NexmoConversation that = (NexmoConversation) o;

    if(!conversationId.equals(that.conversationId)) return false;
    if(!name.equals(that.name)) return false;
    if(!Objects.equals(displayName, that.displayName)) return false;
    if(!creationDate.equals(that.creationDate)) return false;
    if(!Objects.equals(lastEventId, that.lastEventId)) return false;
    return Objects.equals(myMember, that.myMember);
  }

  @Override
  public int hashCode() {
    // Combines the same six fields as equals in the usual multiply-by-31 chain, using 0 for a null
    // optional field. If the id hashes to 2 and the name to 3, the first two steps give 2 and then
    // 31*2+3 = 65. updateConversation can reassign name and creationDate, so a prewarmed
    // instance's hash can change after it is stored in a hash-based collection.
    int result = conversationId.hashCode();
    result = 31 * result + name.hashCode();
    result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
    result = 31 * result + creationDate.hashCode();
    result = 31 * result + (lastEventId != null ? lastEventId.hashCode() : 0);
    result = 31 * result + (myMember != null ? myMember.hashCode() : 0);
    return result;
  }

  public void disableMedia() {
    // Stops media under the id from getConversationMiniRTC. rtcEventListener also calls it when
    // this user's own member hangs up.
    NexmoClient.get().getCoreConversationClient().stopMedia(getConversationMiniRTC());
  }

  void updateMediaInfo(String newConversationId, String newMemberId) {
    // Re-points the current media session, found by its present media id, at a new conversation
    // and member. rtcEventListener calls it when this user's leg is transferred.
    Log.d(TAG, "NexmoConversation:updateMediaInfo newConversationId:" + newConversationId + " + newMemberId" + newMemberId);
    NexmoClient.get().getCoreConversationClient().updateMediaInfo(getConversationMiniRTC(), newConversationId, newMemberId);
  }

  public void enableMedia() {
    // Starts send-and-receive media under conversationId, not the prewarmed id. Without a member
    // it logs and returns, since there is no listener to tell.
    if(myMember == null) {
      Log.c(TAG, "enableMedia myMember is null in conversation:" + conversationId);
      return;
    }
    NexmoClient.get().getCoreConversationClient().startMedia(conversationId, myMember.getMemberId(),
            ERtcStreamType.SEND_RECEIVE, ERtcStreamType.NONE);
  }

  void enableMedia(String legId) {
    // Same as enableMedia, but the stream is tied to the given leg id. It is package-private, so
    // only code in this package can pick the leg.
    if(myMember == null) {
      Log.c(TAG, "enableMedia myMember is null in conversation:" + conversationId);
      return;
    }
    NexmoClient.get().getCoreConversationClient().startMedia(conversationId, myMember.getMemberId(),
        ERtcStreamType.SEND_RECEIVE, ERtcStreamType.NONE, legId);
  }

  public void reconnectMedia() {
    // Reconnects media under the same id that mute and disableMedia use.
    NexmoClient.get().getCoreConversationClient().reconnectMedia(getConversationMiniRTC());
  }

  public void addMediaEventListener(final NexmoMediaEventListener mediaEventListener) {
    // Media, media action and media status listeners can only be added here. None of the clear
    // methods in this class empties their sets.
    mediaEventListenerSet.add(mediaEventListener);
  }

  public void addMediaActionEventListener(final NexmoMediaActionEventListener mediaActionEventListener) {
    mediaActionEventListenerSet.add(mediaActionEventListener);
  }

  public void addMediaStatusListener(NexmoMediaStatusListener listener) {
    nexmoMediaStatusListenerSet.add(listener);
  }

  NexmoEvent nexmoEventFromCoreEvent(Event coreEvent) {
    // Maps a core event to the client event class chosen by NexmoEvent.getEventTypeFromCoreEvent,
    // casting the core event to the subtype that type implies; a mismatch throws
    // ClassCastException. Embedded info is wrapped only when present. Every branch builds a new
    // object, so the result is never null, and unknown types become a generic UNKNOWN event.
    Log.d(TAG, "nexmoEventFromCoreEvent");
    final String fromMemberId = coreEvent.getFromMemberId();
    NexmoEventEmbeddedInfo embeddedInfo = coreEvent.getEventEmbeddedInfo() != null ?
            new NexmoEventEmbeddedInfo(coreEvent.getEventEmbeddedInfo()) : null;
    switch (NexmoEvent.getEventTypeFromCoreEvent(coreEvent)) {
      case TEXT:
        MessageEvent textCoreEvent = (MessageEvent) coreEvent;
        return new NexmoTextEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId, embeddedInfo, textCoreEvent.getContent(), this, textCoreEvent.getEventState());
      case ATTACHMENT:
        MessageEvent attachmentCoreEvent = (MessageEvent) coreEvent;
        // The original, medium and thumbnail images are each wrapped separately, so
        // getImageRepresentation must be non-null for an attachment event.
        return new NexmoAttachmentEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(),
            fromMemberId,
            embeddedInfo,
            new NexmoImageRepresentation(attachmentCoreEvent.getImageRepresentation().getOriginal()),
            new NexmoImageRepresentation(attachmentCoreEvent.getImageRepresentation().getMedium()),
            new NexmoImageRepresentation(attachmentCoreEvent.getImageRepresentation().getThumbnail()),
            this, attachmentCoreEvent.getEventState());
      case MESSAGE:
        MessageEvent messageCoreEvent = (MessageEvent) coreEvent;
        return new NexmoMessageEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId, embeddedInfo, new NexmoMessage(messageCoreEvent.getMessage()), this, messageCoreEvent.getEventState());
      case TYPING:
        TypingEvent typingCoreEvent = (TypingEvent) coreEvent;
        return new NexmoTypingEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId, embeddedInfo,
                NexmoTypingState.fromString(typingCoreEvent.getState().getId()), this);
      case MEMBER:
        MemberEvent memberEvent = (MemberEvent) coreEvent;
        // A member event is built from the whole core event rather than from its separate fields,
        // and it gets no embedded info.
        return  new NexmoMemberEvent(memberEvent, fromMemberId, memberEvent.getMemberId(), this);

      case LEG_STATUS:
        LegStatusEvent legStatusEvent = (LegStatusEvent) coreEvent;
        return new NexmoLegStatusEvent(legStatusEvent, fromMemberId, embeddedInfo, this);

      case MEMBER_MESSAGE_STATUS:
        MemberMessageStatusEvent memberMessageStatusEvent = (MemberMessageStatusEvent) coreEvent;
        return new NexmoMemberMessageStatusEvent(memberMessageStatusEvent, fromMemberId, embeddedInfo, this);

      case CUSTOM:
        CustomEvent customEvent = (CustomEvent) coreEvent;
        return new NexmoCustomEvent(customEvent, fromMemberId, embeddedInfo, this);

      case EVENT_DELETED:
        MessageEvent eventDeleted = (MessageEvent) coreEvent;
        // The deleted, delivered, seen, submitted, rejected and undeliverable cases all carry only
        // the id of the event they refer to, read from the same MessageEvent field.
        return new NexmoDeletedEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId,
            embeddedInfo, eventDeleted.getRefEventId(), this);

      case EVENT_DELIVERED:
        MessageEvent eventDelivered = (MessageEvent) coreEvent;
        return new NexmoDeliveredEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId,
            embeddedInfo, eventDelivered.getRefEventId(), this);

      case EVENT_SEEN:
        MessageEvent eventSeen = (MessageEvent) coreEvent;
        return new NexmoSeenEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId,
            embeddedInfo, eventSeen.getRefEventId(), this);

      case EVENT_SUBMITTED:
        MessageEvent eventSubmitted = (MessageEvent) coreEvent;
        return new NexmoSubmittedEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId,
            embeddedInfo, eventSubmitted.getRefEventId(), this);

      case EVENT_REJECTED:
        MessageEvent eventRejected = (MessageEvent) coreEvent;
        return new NexmoRejectedEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId,
            embeddedInfo, eventRejected.getRefEventId(), this);

      case EVENT_UNDELIVERABLE:
        MessageEvent eventUndeliverable = (MessageEvent) coreEvent;
        return new NexmoUndeliverableEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId,
            embeddedInfo, eventUndeliverable.getRefEventId(), this);

      case MEDIA:
        MediaEvent mediaEvent = (MediaEvent) coreEvent;
        // Media type and state are translated through their fromCoreType and fromCoreState
        // mappings; the raw core values are not kept.
        return new NexmoMediaEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId, embeddedInfo,
            NexmoMediaType.fromCoreType(mediaEvent.getMediaType()), NexmoMediaState.fromCoreState(mediaEvent.getMediaState()), this);

      case MEDIA_ACTION:
        MediaActionEvent mediaActionEvent = (MediaActionEvent) coreEvent;
        return new NexmoMediaActionEvent(coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId, embeddedInfo,
            NexmoMediaActionType.fromCoreType(mediaActionEvent.getMediaActionEventType()),
            NexmoMediaActionState.fromCoreState(mediaActionEvent.getState()),
            this);
      default:
        // Event types not listed above still produce a usable event with the common fields, so
        // callers can show or skip it.
        return new NexmoEvent(NexmoEventType.UNKNOWN, coreEvent.getSequenceId(), coreEvent.getTimestamp(), fromMemberId, embeddedInfo, this);
    }
  }

  /**
   * Standard Android Parcelable factory. It routes unparceling through the private Parcel
   * constructor, which registers a fresh synchronizer.
   */
  public static final Creator<NexmoConversation> CREATOR = new Creator<NexmoConversation>() {
    @Override
    public NexmoConversation createFromParcel(final Parcel in) {
      return  new NexmoConversation(in);
    }

    @Override
    public NexmoConversation[] newArray(final int size) {
      return new NexmoConversation[size];
    }
  };

  @Override
  public int compareTo(final NexmoConversation nexmoConversation) {
    // Parses both creation dates with a fixed pattern and compares them, so earlier conversations
    // sort first. The trailing Z is matched as a literal, so both strings are read in the same
    // default time zone and their order is preserved. If either string fails to parse, the stack
    // trace is printed and the method returns 0, which makes that pair compare as equal.
    final String INPUT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    // A new formatter is created on every call, so no formatter state is shared between calls.
    final SimpleDateFormat inputFormat = new SimpleDateFormat(INPUT_PATTERN);
    try {
      return inputFormat.parse(this.creationDate).compareTo(inputFormat.parse(nexmoConversation.creationDate));
    } catch(final ParseException e) {
      e.printStackTrace();
    }
    return 0;
  }


  /**
   * Called by the synchronizer when the conversation expires. It tells the member synchronizer
   * listener first and then every conversation listener.
   */
  private final NexmoCoreEventsSynchronizerListener eventsSynchronizerListener = new NexmoCoreEventsSynchronizerListener() {
    @Override
    public void conversationExpired() {
      Log.d(TAG, "eventsSynchronizerListener:conversationExpired");
      if(memberSynchronizerListener != null) {
        memberSynchronizerListener.conversationExpired();
      }
      for (NexmoConversationListener nexmoConversationListener : conversationListenerSet) {
        NexmoClientEventDispatcher.dispatchConversationExpired(nexmoConversationListener);
      }
    }
  };

  String joinWithClientReference(final NexmoRequestListener<Void> listener) {
    // Adds the logged-in user by user id and returns the core call's string result right away,
    // before the request completes. The listener later gets null on success, so the member id is
    // dropped. getUser() is dereferenced directly, so a user must be logged in.
    Log.d(TAG, TAG + ":joinWithClientReference() self");
    final ICoreAPIActionListener<String> actionListener = new ICoreAPIActionListener<String>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":joinWithClientReference:onError() with error:" + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }

      @Override
      public void onSuccess(String memberId) {
        Log.d(TAG, TAG + ":joinWithClientReference:onSuccess with memberId: " + memberId);
        listener.onSuccess(null);
      }
    };
    return NexmoClient.get().getCoreConversationClient().addUserToConversation(conversationId,
        NexmoClient.get().getUser().getId(),
        actionListener);
  }

  String joinWithClientReference(final String username, final NexmoRequestListener<String> listener) {
    // Adds a user picked by name and returns the core call's string at once. The listener later
    // gets the member id assigned by the server.
    Log.d(TAG, TAG + ":joinWithClientReference() with username:" + username );

    final ICoreAPIActionListener<String> actionListener = new ICoreAPIActionListener<String>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":joinWithClientReference:onError() with error:" + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }

      @Override
      public void onSuccess(String memberId) {
        Log.d(TAG, TAG + ":joinWithClientReference:onSuccess() with memberId: " + memberId);
        listener.onSuccess(memberId);
      }
    };

    return NexmoClient.get().getCoreConversationClient().addUserToConversationByUsername(
        conversationId, username, actionListener);
  }

  String joinWithMediaEnabledAndClientReference(final NexmoRequestListener<Void> listener) {
    // Same as the self join but through the core's join-with-media call. It requires a logged-in
    // user, and the listener gets null on success.
    Log.d(TAG, TAG + ":joinWithMediaEnabledAndClientReference() self");
    final ICoreAPIActionListener<String> actionListener = new ICoreAPIActionListener<String>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":joinWithMediaEnabledAndClientReference:onError() with error:"
            + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }

      @Override
      public void onSuccess(String memberId) {
        Log.d(TAG, TAG + ":joinWithMediaEnabledAndClientReference:onSuccess() with memberId: "
            + memberId);
        listener.onSuccess(null);
      }
    };
    return NexmoClient.get().getCoreConversationClient().addUserToConversationWithMedia(
        conversationId, NexmoClient.get().getUser().getId(),actionListener);
  }
  String joinWithMediaEnabledAndClientReference(final String username,
                                                final NexmoRequestListener<String> listener) {
    Log.d(TAG, TAG + ":joinWithMediaEnabledAndClientReference() with username:" + username );
    final ICoreAPIActionListener<String> actionListener = new ICoreAPIActionListener<String>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.d(TAG, TAG + ":joinWithMediaEnabledAndClientReference:onError() with error:"
            + coreError);
        listener.onError(NexmoApiError.fromCoreError(coreError));
      }

      @Override
      public void onSuccess(String memberId) {
        Log.d(TAG, TAG + ":joinWithMediaEnabledAndClientReference:onSuccess() with memberId: "
            + memberId);
        listener.onSuccess(memberId);
      }
    };

    return NexmoClient.get().getCoreConversationClient().addUserToConversationWithMediaByUsername(
        conversationId, username, actionListener);
  }

 private void updateConversation() {
    // Refreshes displayName, name and creationDate from the server. lastEventId is final and stays
    // as it was, and a failed request leaves all three fields unchanged.
    Log.d(TAG, TAG + " updateConversation() with conversationId: " + conversationId);
    NexmoClient.get().getCoreConversationClient().getConversationInfo(conversationId, new ICoreAPIActionListener<Conversation>() {
      @Override
      public void onError(CoreConversationApiError coreError) {
        Log.v(TAG, TAG + " updateConversation:onError() with: " + coreError);
      }

      @Override
      public void onSuccess(Conversation conversationUpdated) {
        Log.v(TAG, TAG + " updateConversation:onSuccess() with: " + conversationUpdated.toString());
        displayName = conversationUpdated.getDisplayName();
        name = conversationUpdated.getName();
        // These fields are reassigned from the core callback, so equals, hashCode, compareTo and
        // toString can give different results before and after it runs.
        creationDate = conversationUpdated.getCreationDate();
      }
    });
  }

  /**
   * Handles member events: adopts the user's member when it is still missing, feeds the member
   * synchronizer, then dispatches to the member event listeners.
   */
  private final IMemberEventListener memberEventListener = new IMemberEventListener() {
    @Override
    public void onMemberEvent(final MemberEvent data) {
      Log.d(TAG, "memberEventListener:onEvent data:" + data);
      // The first member event for the logged-in user becomes myMember, which is how a freshly
      // joined conversation gets its member. Later events do not replace it.
      if(myMember == null && NexmoClient.get().getUser() != null) {
        if (data.getUser().getId().equals(NexmoClient.get().getUser().getId())) {
          myMember = new NexmoMemberImpl(data);
        }
      }
      // The synchronizer sees the raw event before any client listener does.
      if(memberSynchronizerListener != null) {
        memberSynchronizerListener.handleEvent(data);
      }
      // One event and one summary are built per core event and shared by all listeners in the set.
      NexmoMemberEvent eventMember = new NexmoMemberEvent(data, data.getFromMemberId(), data.getMemberId(), NexmoConversation.this);
      NexmoMemberSummaryImpl member = new NexmoMemberSummaryImpl(data);
      for (NexmoMemberEventListener nexmoMemberEventListener : memberEventListenerSet) {
        NexmoClientEventDispatcher.dispatchMemberEvent(eventMember, member, nexmoMemberEventListener);
      }
    }
  };

  private final IMessageEventListener messageEventListener = new IMessageEventListener() {
    @Override
    public void onMessageEvent(final MessageEvent messageEvent) {
      Log.d(TAG, "messageEventListener:onEvent messageEvent:" + messageEvent);
       // Converted once outside the loop. The class of the result follows the event type, while
       // the switch below follows the event state.
       NexmoEvent nexmoEvent = nexmoEventFromCoreEvent(messageEvent);
      if (nexmoEvent != null) {
        for (NexmoMessageEventListener nexmoMessageEventListener : messageEventListenerSet) {
          // Each cast relies on nexmoEventFromCoreEvent having produced the class that matches
          // this state and message type. IMAGE messages are delivered as attachments, and a
          // CREATED message of any other type reaches no callback.
          switch (messageEvent.getState()) {
            case CREATED:
              if (messageEvent.getMessageType() == EMessageType.TEXT) {
                NexmoClientEventDispatcher.dispatchTextEvent((NexmoTextEvent) nexmoEvent, nexmoMessageEventListener);
              } else if (messageEvent.getMessageType() == EMessageType.ATTACHMENT) {
                NexmoClientEventDispatcher.dispatchAttachmentEvent((NexmoAttachmentEvent) nexmoEvent, nexmoMessageEventListener);
              } else if (messageEvent.getMessageType() == EMessageType.IMAGE) {
                NexmoClientEventDispatcher.dispatchAttachmentEvent((NexmoAttachmentEvent) nexmoEvent, nexmoMessageEventListener);
              } else if (messageEvent.getMessageType() == EMessageType.MESSAGE) {
                NexmoClientEventDispatcher.dispatchMessageEvent((NexmoMessageEvent) nexmoEvent, nexmoMessageEventListener);
              }

              break;
            case DELETED:
              NexmoClientEventDispatcher.dispatchEventDeleted((NexmoDeletedEvent) nexmoEvent, nexmoMessageEventListener);
              break;
            case SEEN:
              NexmoClientEventDispatcher.dispatchSeenEvent((NexmoSeenEvent) nexmoEvent, nexmoMessageEventListener);
              break;
            case DELIVERED:
              NexmoClientEventDispatcher.dispatchDeliveredEvent((NexmoDeliveredEvent) nexmoEvent, nexmoMessageEventListener);
              break;
            case SUBMITTED:
              NexmoClientEventDispatcher.dispatchSubmittedEvent((NexmoSubmittedEvent) nexmoEvent, nexmoMessageEventListener);
              break;
            case REJECTED:
              NexmoClientEventDispatcher.dispatchRejectedEvent((NexmoRejectedEvent) nexmoEvent, nexmoMessageEventListener);
              break;
            case UNDELIVERABLE:
              NexmoClientEventDispatcher.dispatchUndeliverableEvent((NexmoUndeliverableEvent) nexmoEvent, nexmoMessageEventListener);
              break;
            // An unlisted state returns from the whole method, so later listeners in the set are
            // not visited either. With an empty set, the state is never checked.
            default:
              return;
          }
        }
      }
    }
  };

  /**
   * Builds the typing event directly instead of going through nexmoEventFromCoreEvent. A missing
   * typing state maps to UNKNOWN rather than being dereferenced.
   */
  private final ITypingEventListener typingStatusEventListener = new ITypingEventListener() {
    @Override
    public void onTypingEvent(final TypingEvent data) {
      Log.d(TAG, "textTypingStatusEventListener:onEvent data:" + data);
      NexmoEventEmbeddedInfo embeddedInfo = data.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(data.getEventEmbeddedInfo()) : null;
      NexmoTypingEvent eventTyping = new NexmoTypingEvent(data.getSequenceId(), data.getTimestamp(), data.getFromMemberId(), embeddedInfo, data.getState() != null ? NexmoTypingState.fromString(data.getState().getId()) : NexmoTypingState.UNKNOWN, NexmoConversation.this);
      for (NexmoTypingEventListener nexmoTypingEventListener : typingEventListenerSet) {
        NexmoClientEventDispatcher.dispatchTypingEventListener(eventTyping, nexmoTypingEventListener);
      }
    }
  };

  private final IMediaActionEventListener mediaActionEventListener = new IMediaActionEventListener() {

    @Override
    public void onMediaActionEvent(final MediaActionEvent data) {
      Log.d(TAG, "IMediaActionEventListener:onEvent data:" + data);
      // The member synchronizer gets every media action event, including types that reach no
      // client listener below.
      if(memberSynchronizerListener != null) {
        memberSynchronizerListener.handleEvent(data);
      }
      NexmoEventEmbeddedInfo embeddedInfo = data.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(data.getEventEmbeddedInfo()) : null;
      NexmoMediaActionEvent mediaActionEvent = new NexmoMediaActionEvent(data.getSequenceId(), data.getTimestamp(),
          data.getFromMemberId(), embeddedInfo, NexmoMediaActionType.fromCoreType(data.getMediaActionEventType()),
          NexmoMediaActionState.fromCoreState(data.getState()), NexmoConversation.this);

      // Only SUSPEND and EARMUFF actions are passed to listeners, each with its own type argument.
      // Other action types produce no client callback.
      for (NexmoMediaActionEventListener listener : mediaActionEventListenerSet) {
        switch (data.getMediaActionEventType()) {
          case SUSPEND:
            NexmoClientEventDispatcher.dispatchMediaActionEventListener(mediaActionEvent, NexmoMediaActionType.SUSPEND, listener);
            break;
          case EARMUFF:
            NexmoClientEventDispatcher.dispatchMediaActionEventListener(mediaActionEvent, NexmoMediaActionType.EARMUFF, listener);
            break;
        }
      }
    }
  };

  /**
   * Handles RTC signalling: answers are passed back to the core, and hang-ups and transfers are
   * acted on only when they come from this user's own member.
   */
  private final IRTCEventListener rtcEventListener = new IRTCEventListener() {

    @Override
    public void onRTCEvent(RtcEvent rtcEvent) {
      Log.d(TAG, "IRTCEventListener:onRTCEvent data:" + rtcEvent);
      if(rtcEvent instanceof RtcAnswerEvent) {
        RtcAnswerEvent rtcAnswerEvent = ((RtcAnswerEvent)rtcEvent);
        // Any answer event, whoever sent it, is handed back to the core with its SDP and RTC id.
        // Unlike other events, it is not passed to any listener set.
        NexmoClient.get().getCoreConversationClient().rtcAnswer(rtcAnswerEvent.getConversationId(), rtcAnswerEvent.getSdpAnswer(), rtcAnswerEvent.getRtcId());
      } else if(rtcEvent instanceof RtcHangupEvent) {
        // A hang-up from this user's own member stops the local media. Hang-ups from other members
        // are ignored here.
        if(getMyMember() != null && getMyMember().getMemberId().equals(rtcEvent.getFromMemberId())) {
          disableMedia();

        }
      }else if(rtcEvent instanceof RtcTransferEvent) {
        if(getMyMember() != null && getMyMember().getMemberId().equals(rtcEvent.getFromMemberId())) {
          RtcTransferEvent rtcTransferEvent = (RtcTransferEvent) rtcEvent;
          Log.d(TAG, "IRTCEventListener:onRTCTransferEvent updateMediaInfo:" + rtcTransferEvent);
          // The media update is requested before listeners are told about the transfer. The
          // transfer event uses the new member id as its sender and carries no embedded info.
          updateMediaInfo(rtcTransferEvent.getNewConversationId(), rtcTransferEvent.getNewMemberId());
          NexmoLegTransferEvent transferEvent = new NexmoLegTransferEvent(rtcTransferEvent.getSequenceId(), rtcTransferEvent.getTimestamp(),
                  rtcTransferEvent.getNewMemberId(), null, NexmoConversation.this,rtcTransferEvent.getNewConversationId(), rtcTransferEvent.getNewMemberId(),
                  rtcTransferEvent.getPreviousConversationId(), rtcTransferEvent.getPreviousMemberId(), rtcTransferEvent.getLegId());
          // Leg transfers go to the conversation listeners, not to the leg status listeners.
          for(NexmoConversationListener conversationListener :  conversationListenerSet) {
            NexmoClientEventDispatcher.dispatchLegTransfer(transferEvent, conversationListener);
          }
        }
      }
    }
  };

  private final IDTMFEventListener dtmfEventListener = new IDTMFEventListener() {
    @Override
    public void onDTMfEvent(final DTMFEvent dtmfEvent) {
      Log.d(TAG, "IDTMFEventListener:onDTMfEvent data:" + dtmfEvent);
      NexmoEventEmbeddedInfo embeddedInfo = dtmfEvent.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(dtmfEvent.getEventEmbeddedInfo()) : null;
      // The DTMF event is built from the whole core event plus its sender and embedded info. There
      // is no member synchronizer step for DTMF.
      NexmoDTMFEvent nexmoDTMFEvent = new NexmoDTMFEvent(dtmfEvent, dtmfEvent.getFromMemberId(), embeddedInfo, NexmoConversation.this);
      for( NexmoDTMFEventListener listener : nexmoDTMFEventListeners ) {
        NexmoClientEventDispatcher.dispatchDTMFEvent(nexmoDTMFEvent, listener);
      }
    }
  };

  private final ILegStatusEventListener legStatusEventListener = new ILegStatusEventListener() {
    @Override
    public void onLegStatusEvent(final LegStatusEvent legStatusEvent) {
      Log.d(TAG, "ILegStatusEventListener:onLegStatusEvent data:" + legStatusEvent);
      // Leg status events reach the member synchronizer before the client event is built from the
      // leg's history.
      if(memberSynchronizerListener != null) {
        memberSynchronizerListener.handleEvent(legStatusEvent);
      }
      NexmoEventEmbeddedInfo embeddedInfo = legStatusEvent.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(legStatusEvent.getEventEmbeddedInfo()) : null;
      NexmoLegStatusEvent nexmoLegStatusEvent = new NexmoLegStatusEvent(legStatusEvent.getSequenceId(), legStatusEvent.getTimestamp(),
          legStatusEvent.getFromMemberId(), embeddedInfo, legStatusEvent.getHistory(), NexmoConversation.this);
      for( NexmoLegStatusEventListener listener : nexmoLegStatusEventListeners ) {
        NexmoClientEventDispatcher.dispatchLegStatusEvent(nexmoLegStatusEvent, listener);
      }
    }
  };

  private final IMemberMessageStatusEventListener memberMessageStatusEventListener = new IMemberMessageStatusEventListener() {
    @Override
    public void onMemberMessageStatusEvent(final MemberMessageStatusEvent memberMessageStatusEvent) {
      Log.d(TAG, "IMemberMessageStatusEventListener:onMemberMessageStatusEvent data:" + memberMessageStatusEvent);
      // The synchronizer sees the raw status event first. The client event then copies every
      // status field individually.
      if (memberSynchronizerListener != null) {
        memberSynchronizerListener.handleEvent(memberMessageStatusEvent);
      }
      NexmoEventEmbeddedInfo embeddedInfo = memberMessageStatusEvent.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(memberMessageStatusEvent.getEventEmbeddedInfo()) : null;
      NexmoMemberMessageStatusEvent nexmoMemberMessageStatusEvent = new NexmoMemberMessageStatusEvent(memberMessageStatusEvent.getSequenceId(), memberMessageStatusEvent.getTimestamp(), memberMessageStatusEvent.getFromMemberId(), embeddedInfo,
          NexmoConversation.this,
          memberMessageStatusEvent.getOriginalEventId(),
          memberMessageStatusEvent.getChannelType(),
          memberMessageStatusEvent.getFrom(),
          memberMessageStatusEvent.getTo(),
          memberMessageStatusEvent.getContent(),
          memberMessageStatusEvent.getMessageUuid(),
          memberMessageStatusEvent.getError());
      for( NexmoMemberMessageStatusEventListener listener : nexmoMemberMessageStatusEventListeners ) {
        NexmoClientEventDispatcher.dispatchMemberMessageStatusEvent(nexmoMemberMessageStatusEvent, listener);
      }
    }
  };

  private final ICustomEventListener customEventListener = new ICustomEventListener() {
    @Override
    public void onCustomEvent(final CustomEvent customEvent) {
      Log.d(TAG, "ICustomEventListener:onCustomEvent data:" + customEvent);
      NexmoEventEmbeddedInfo embeddedInfo = customEvent.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(customEvent.getEventEmbeddedInfo()) : null;
      // Custom events carry their type and data as received. The member synchronizer is not
      // involved.
      NexmoCustomEvent nexmoCustomEvent = new NexmoCustomEvent(customEvent.getSequenceId(), customEvent.getTimestamp(),
          customEvent.getFromMemberId(), embeddedInfo, customEvent.getCustomType(), customEvent.getData(), NexmoConversation.this);
      for( NexmoCustomEventListener listener : nexmoCustomEventListeners ) {
        NexmoClientEventDispatcher.dispatchCustomEvent(nexmoCustomEvent, listener);
      }
    }
  };

  private final IMediaEventListener mediaEventListener = new IMediaEventListener() {
    @Override
    public void onMediaEvent(final MediaEvent data) {
      Log.d(TAG, "IMediaActionEventListener:onEvent data:" + data);
      // Media state changes reach the member synchronizer first, then one converted event is
      // shared by all media listeners.
      if (memberSynchronizerListener != null) {
        memberSynchronizerListener.handleEvent(data);
      }
      NexmoEventEmbeddedInfo embeddedInfo = data.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(data.getEventEmbeddedInfo()) : null;
      NexmoMediaEvent mediaEvent = new NexmoMediaEvent(data.getSequenceId(), data.getTimestamp(), data.getFromMemberId(), embeddedInfo,
          NexmoMediaType.fromCoreType(data.getMediaType()),
          NexmoMediaState.fromCoreState(data.getMediaState()),
          NexmoConversation.this);

      for (NexmoMediaEventListener listener : mediaEventListenerSet) {
        NexmoClientEventDispatcher.dispatchMediaEvent(mediaEvent, listener);
      }

    }
  };

  private final IInternalMediaStatusEventListener mediaStatusEventListener = new IInternalMediaStatusEventListener() {
    @Override
    public void onInternalMediaStatusEvent(final InternalMediaStatusEvent data) {
      Log.d(TAG, "IInternalMediaStatusEventListener:onEvent data:" + data);

      // Only the RTC id and media status are passed on. No client event object is built, and the
      // member synchronizer is not involved.
      for (NexmoMediaStatusListener listener : nexmoMediaStatusListenerSet) {
        NexmoClientEventDispatcher.dispatchInternalMediaStatusEvent(data.getRtcId(), data.getMediaStatus(), listener);
      }
    }
  };

}
