/*
 * Forwards client events to application listeners by posting each callback to the Android main
 * thread, so listeners reached this way run on the main looper whatever thread produced the event.
 * Each method wraps one listener call in a Runnable and hands it to runOnMainThread. The call
 * therefore happens later, after the dispatch method has returned. A few methods first pick the
 * listener method from a state or action type, and post nothing for values they do not handle.
 */
package com.obrenor.client;

import android.os.Handler;
import android.os.Looper;

import com.obrenor.clientcore.model.enums.EMediaConnectionState;

class NexmoClientEventDispatcher {
    static void dispatchMemberEvent(final NexmoMemberEvent nexmoMemberEvent, final NexmoMemberSummary nexmoMemberSummary, final NexmoMemberEventListener nexmoMemberEventListener) {
        // Only LEFT, JOINED and INVITED lead to a callback; any other member state posts nothing.
        // The event and summary are captured as passed and are read when the Runnable runs.
        switch (nexmoMemberEvent.getState()) {
            case LEFT:
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        nexmoMemberEventListener.onMemberRemoved(nexmoMemberEvent, nexmoMemberSummary);
                    }
                });

                break;
            case JOINED:
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        nexmoMemberEventListener.onMemberAdded(nexmoMemberEvent, nexmoMemberSummary);
                    }
                });
                break;
            case INVITED:
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        nexmoMemberEventListener.onMemberInvited(nexmoMemberEvent, nexmoMemberSummary);
                    }
                });
                break;
        }
    }

    static void dispatchMediaEvent(final NexmoMediaEvent nexmoMediaEvent, final NexmoMediaEventListener nexmoMediaEventListener) {
        // ENABLE maps to onMediaEnabled and DISABLE to onMediaDisabled; any other media state is
        // dropped.
        switch (nexmoMediaEvent.getMediaState()) {
            case ENABLE:
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        nexmoMediaEventListener.onMediaEnabled(nexmoMediaEvent);
                    }
                });
                break;
            case DISABLE:
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        nexmoMediaEventListener.onMediaDisabled(nexmoMediaEvent);
                    }
                });
                break;
        }
    }

    static void dispatchMediaActionEventListener(final NexmoMediaActionEvent nexmoMediaActionEvent, final NexmoMediaActionType mediaActionType, final NexmoMediaActionEventListener nexmoMediaActionEventListener) {
        // The action type is a separate argument rather than read from the event. SUSPEND is
        // delivered as onMute and EARMUFF as onEarmuff; other types post nothing.
        switch (mediaActionType) {
            case EARMUFF:
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        nexmoMediaActionEventListener.onEarmuff(nexmoMediaActionEvent);
                    }
                });
                break;
            case SUSPEND:
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        nexmoMediaActionEventListener.onMute(nexmoMediaActionEvent);
                    }
                });
        }
    }

    /**
     * From here on, each method posts its single listener call with no filtering by state or type.
     */
    static void dispatchTypingEventListener(final NexmoTypingEvent nexmoTypingEvent, final NexmoTypingEventListener nexmoTypingEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoTypingEventListener.onTyping(nexmoTypingEvent);
            }
        });
    }

    static void dispatchReceiveConversationListener(final NexmoConversation nexmoConversation, final NexmoReceiveConversationListener nexmoReceiveConversationListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoReceiveConversationListener.onReceiveConversation(nexmoConversation);
            }
        });
    }

    /**
     * The text, attachment, message, deletion and receipt methods all target a
     * NexmoMessageEventListener and differ only in which callback they post.
     */
    static void dispatchTextEvent(final NexmoTextEvent nexmoTextEvent, final NexmoMessageEventListener nexmoMessageEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMessageEventListener.onTextEvent(nexmoTextEvent);
            }
        });
    }

    static void dispatchAttachmentEvent(final NexmoAttachmentEvent nexmoAttachmentEvent, final NexmoMessageEventListener nexmoMessageEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMessageEventListener.onAttachmentEvent(nexmoAttachmentEvent);
            }
        });
    }

    static void dispatchMessageEvent(final NexmoMessageEvent nexmoMessageEvent, final NexmoMessageEventListener nexmoMessageEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMessageEventListener.onMessageEvent(nexmoMessageEvent);
            }
        });
    }

    static void dispatchEventDeleted(final NexmoDeletedEvent nexmoDeletedEvent, final NexmoMessageEventListener nexmoMessageEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMessageEventListener.onEventDeleted(nexmoDeletedEvent);
            }
        });
    }


    static void dispatchDeliveredEvent(final NexmoDeliveredEvent nexmoDeliveredEvent, final NexmoMessageEventListener nexmoMessageEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMessageEventListener.onDeliveredReceipt(nexmoDeliveredEvent);
            }
        });
    }

    static void dispatchSeenEvent(final NexmoSeenEvent nexmoSeenEvent, final NexmoMessageEventListener nexmoMessageEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMessageEventListener.onSeenReceipt(nexmoSeenEvent);
            }
        });
    }

    static void dispatchSubmittedEvent(final NexmoSubmittedEvent nexmoSubmittedEvent, final NexmoMessageEventListener nexmoMessageEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMessageEventListener.onSubmittedReceipt(nexmoSubmittedEvent);
            }
        });
    }

    static void dispatchRejectedEvent(final NexmoRejectedEvent nexmoRejectedEvent, final NexmoMessageEventListener nexmoMessageEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMessageEventListener.onRejectedReceipt(nexmoRejectedEvent);
            }
        });
    }

    static void dispatchUndeliverableEvent(final NexmoUndeliverableEvent nexmoUndeliverableEvent, final NexmoMessageEventListener nexmoMessageEventListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMessageEventListener.onUndeliverableReceipt(nexmoUndeliverableEvent);
            }
        });
    }

    /**
     * The DTMF, leg status, member message status and custom event methods each post exactly one
     * call carrying the event as given.
     */
    static void dispatchDTMFEvent(final NexmoDTMFEvent dtmfEvent, final NexmoDTMFEventListener dtmfEventListener){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dtmfEventListener.onDTMF(dtmfEvent);
            }
        });
    }

    static void dispatchLegStatusEvent(final NexmoLegStatusEvent legStatusEvent, final NexmoLegStatusEventListener legStatusEventListener){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                legStatusEventListener.onLegStatusEvent(legStatusEvent);
            }
        });
    }

    static void dispatchMemberMessageStatusEvent(final NexmoMemberMessageStatusEvent memberMessageStatusEvent, final NexmoMemberMessageStatusEventListener memberMessageStatusEventListener){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                memberMessageStatusEventListener.onMemberMessageStatusEvent(memberMessageStatusEvent);
            }
        });
    }

    static void dispatchCustomEvent(final NexmoCustomEvent customEvent, final NexmoCustomEventListener customEventListener){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                customEventListener.onCustomEvent(customEvent);
            }
        });
    }

    static void dispatchIncomingCall(final NexmoCall nexmoCall, final NexmoIncomingCallListener nexmoIncomingCallListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoIncomingCallListener.onIncomingCall(nexmoCall);
            }
        });
    }

    /**
     * Creates a new Handler on the main Looper for every call. post only queues the Runnable, so
     * callbacks run in posting order on the main thread, even when the caller is already on it.
     */
    private static void runOnMainThread(final Runnable runnable) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(runnable);
    }

    /**
     * Takes only the listener, because the expiry callback carries no event data.
     */
    static void dispatchConversationExpired(final NexmoConversationListener conversationListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                conversationListener.conversationExpired();
            }
        });
    }

    /**
     * Uses the same conversation listener as expiry and passes the transfer event through
     * unchanged.
     */
    static void dispatchLegTransfer(final NexmoLegTransferEvent legTransferEvent, final NexmoConversationListener conversationListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                conversationListener.legTransfer(legTransferEvent);
            }
        });
    }

    /**
     * The rtc id and connection state are passed through unchanged.
     */
    static void dispatchInternalMediaStatusEvent(final String rtcId, final EMediaConnectionState eMediaConnectionState, final NexmoMediaStatusListener nexmoMediaStatusListener) {
        // Uses the core connection-state enum directly rather than a client-side type.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nexmoMediaStatusListener.onMediaConnectionStateChange(rtcId, eMediaConnectionState);
            }
        });
    }
}
