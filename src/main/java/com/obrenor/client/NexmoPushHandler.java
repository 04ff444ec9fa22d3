/*
 * Turns incoming push payloads into listener callbacks while dropping pushes already seen.
 * handleCommsPush first calls isUnhandledEvent, which parses the payload and records the event's
 * sequence id per conversation in a shared static map. Only new events go on to the core
 * deserializer, which routes message, member and custom events to the matching handler. Message,
 * custom and invited-member events fetch the conversation's info before wrapping the event and
 * calling onNewEvent, and an incoming phone call becomes a NexmoCall passed to onIncomingCall.
 * Core errors from the conversation lookup reach the listener as NexmoApiError.
 */
package com.obrenor.client;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.IPushEventListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.PushEventInfo;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.events.CustomEvent;
import com.obrenor.clientcore.model.events.Event;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.clientcore.model.events.PushEventDeserializer;
import com.obrenor.clientcore.model.events.image.ImageRepresentation;
import com.obrenor.utils.logger.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A helper for filtering duplicate push events
 */
class NexmoPushHandler {

    private static final String TAG = NexmoPushHandler.class.getName();

    // track highest sequence ID for push notifications associated with each conversation
    private static final Map<String, Integer> handledEvent = Collections.synchronizedMap(new HashMap<String, Integer>());

    /**
     * Only raises the stored sequence id; an event at or below the current value leaves the map
     * unchanged. Example: with 5 stored, event 3 keeps 5 and event 8 stores 8.
     */
    static void addEvent(Event event) {
        if (handledEvent.containsKey(event.getConversationId())) {
            if (handledEvent.get(event.getConversationId()) >= event.getSequenceId()) {
                return;
            }
        }
        handledEvent.put(event.getConversationId(), event.getSequenceId());
    }

    static void handleCommsPush(Map<String, String> pushData, final NexmoPushEventListener listener) {
        // The push is marked handled before it is dispatched, so a second copy of the same payload
        // is dropped even if the first one's conversation lookup later fails.
        if (isUnhandledEvent(pushData)) {
            PushEventDeserializer.handleNexmoClientPushMessage(pushData, new IPushEventListener() {
                @Override
                public void onMessageEvent(final MessageEvent messageEvent, final PushEventInfo pushEventInfo) {
                    messageEvent.getConversationId();
                    onMessagePush(messageEvent, listener);
                }

                @Override
                public void onMemberEvent(final MemberEvent memberEvent, final PushEventInfo pushEventInfo) {
                    memberEvent.getConversationId();
                    onMemberPush(memberEvent, listener);
                }

                @Override
                public void onCustomEvent(final CustomEvent customEvent, final PushEventInfo pushEventInfo) {
                    onCustomPush(customEvent, listener);
                }
            });
        }
    }

    /**
     * An event counts as new when its conversation has no entry or its sequence id is above the
     * stored one; a null event is never new. Example: with 5 stored, 5 is old and 6 is new.
     */
    static boolean isUnhandledEventForEvent(Event event) {
        if (event != null) {
            return !(handledEvent.containsKey(event.getConversationId())) ||
                handledEvent.get(event.getConversationId()) < event.getSequenceId();
        }
        return false;
    }

    /**
     * Returns false when parsePushEventInfo returns null. Otherwise a new event is recorded here,
     * so calling this twice with one payload returns true and then false.
     */
    private static boolean isUnhandledEvent(Map<String, String> data) {

        PushEventInfo pushEventInfo = PushEventDeserializer.parsePushEventInfo(data);
        if (pushEventInfo != null && isUnhandledEventForEvent(pushEventInfo.getEvent())) {
            addEvent(pushEventInfo.getEvent());
            return true;
        }
        return false;
    }

    // incoming phone calls become a call for the listener; invitations are reported as member events
    private static void onMemberPush(final MemberEvent memberEvent, final NexmoPushEventListener listener) {
        // The return below keeps an incoming call from also being reported as an invitation. A
        // failed call creation is only logged, so the listener hears nothing.
        if (NexmoClientIncomingCallHandler.isIncomingPhoneCallLogic(memberEvent)) {
            NexmoCall.createCallFromMemberEvent(memberEvent, new NexmoRequestListener<NexmoCall>() {
                @Override
                public void onSuccess(final NexmoCall nexmoCall) {
                    Log.d(TAG, "createCallFromMemberEvent:onSuccess: " + nexmoCall);
                    listener.onIncomingCall(nexmoCall);
                }

                @Override
                public void onError(NexmoApiError apiError) {
                    Log.d(TAG, "createCallFromMemberEvent:onError: " + apiError);
                }
            });
            return;
        }

        // Member events in any other state produce no callback.
        if (memberEvent.getState().equals(EMemberState.INVITED)) {
            String cid = memberEvent.getConversationId();
            // The listener is called only once the conversation info arrives, so it receives a
            // NexmoMemberEvent built with a full NexmoConversation.
            NexmoClient.get().getCoreConversationClient().getConversationInfo(cid, new ICoreAPIActionListener<Conversation>() {
                @Override
                public void onSuccess(Conversation data) {
                    listener.onNewEvent(
                            new NexmoMemberEvent(
                                    memberEvent,
                                    memberEvent.getFromMemberId(),
                                    memberEvent.getMemberId(),
                                    new NexmoConversation(data)));

                }

                @Override
                public void onError(CoreConversationApiError apiError) {
                    Log.d(TAG, "NexmoPushHandler:onError() with error: " + apiError);
                    listener.onError(NexmoApiError.fromCoreError(apiError));
                }
            });
        }
    }

    private static void onMessagePush(final MessageEvent messageEvent, final NexmoPushEventListener listener) {
        String cid = messageEvent.getConversationId();
        NexmoClient.get().getCoreConversationClient().getConversationInfo(cid, new ICoreAPIActionListener<Conversation>() {
            @Override
            public void onSuccess(Conversation data) {
                onMessageEventWithConversation(new NexmoConversation(data), messageEvent.getFromMemberId(), messageEvent, listener);
            }

            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.d(TAG, "NexmoPushHandler:onError() with error: " + apiError);
                listener.onError(NexmoApiError.fromCoreError(apiError));
            }
        });
    }

    private static void onCustomPush(final CustomEvent customEvent, final NexmoPushEventListener listener) {

        String cid = customEvent.getConversationId();
        NexmoClient.get().getCoreConversationClient().getConversationInfo(cid, new ICoreAPIActionListener<Conversation>() {
            @Override
            public void onSuccess(Conversation data) {
                onCustomEventWithConversation(new NexmoConversation(data), customEvent.getFromMemberId(), customEvent, listener);
            }

            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.d(TAG, "NexmoPushHandler:onError() with error: " + apiError);
                listener.onError(NexmoApiError.fromCoreError(apiError));
            }
        });
    }

    private static void onMessageEventWithConversation(NexmoConversation nexmoConversation, String fromMemberId, MessageEvent messageEvent, NexmoPushEventListener listener) {
        // The referenced event id is passed as the first argument to each event built below, while
        // the custom path uses getSequenceId instead.
        int refEventId = messageEvent.getRefEventId();
        String timestamp = messageEvent.getTimestamp();
        // Absent embedded info stays null rather than being wrapped.
        NexmoEventEmbeddedInfo embeddedInfo = messageEvent.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(messageEvent.getEventEmbeddedInfo()) : null;

        // Only TEXT, MESSAGE and IMAGE produce a callback; any other message type is dropped
        // silently.
        switch (messageEvent.getMessageType()) {
            case TEXT:
                listener.onNewEvent(new NexmoTextEvent(refEventId, timestamp, fromMemberId, embeddedInfo, messageEvent.getContent(), nexmoConversation, null));
                break;
            case MESSAGE:
                listener.onNewEvent(new NexmoMessageEvent(refEventId,
                        timestamp,
                        fromMemberId, embeddedInfo,
                        new NexmoMessage(messageEvent.getMessage()),
                        nexmoConversation,
                        null));
                break;
            case IMAGE:
                // An image push yields one attachment event carrying the original, medium and
                // thumbnail representations, each wrapped from the core ImageRepresentation.
                ImageRepresentation imageRepresentation = messageEvent.getImageRepresentation();

                NexmoImageRepresentation original = new NexmoImageRepresentation(imageRepresentation.getOriginal());
                NexmoImageRepresentation medium = new NexmoImageRepresentation(imageRepresentation.getMedium());
                NexmoImageRepresentation thumbnail = new NexmoImageRepresentation(imageRepresentation.getThumbnail());
                listener.onNewEvent(new NexmoAttachmentEvent(refEventId,
                        timestamp,
                        fromMemberId,
                        embeddedInfo,
                        original,
                        medium,
                        thumbnail,
                        nexmoConversation, null));

                break;
            default:
                break;
        }
    }

    private static void onCustomEventWithConversation(NexmoConversation nexmoConversation, String fromMemberId, CustomEvent customEvent, NexmoPushEventListener listener) {
        String timestamp = customEvent.getTimestamp();
        NexmoEventEmbeddedInfo embeddedInfo = customEvent.getEventEmbeddedInfo() != null ? new NexmoEventEmbeddedInfo(customEvent.getEventEmbeddedInfo()) : null;
        // The event's own sequence id is used here, unlike the message path, which uses the
        // referenced event id.
        listener.onNewEvent(new NexmoCustomEvent(customEvent.getSequenceId(), timestamp, fromMemberId, embeddedInfo, customEvent.getCustomType(), customEvent.getData(), nexmoConversation));
    }
}
