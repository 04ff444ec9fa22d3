/*
 * Fans out conversation events from the core conversation client to any number of listeners, with
 * one channel per event kind. Each channel is a NexmoCoreEventListenersHandler whose onEvent is
 * overridden here to walk that handler's coreEventListenerSet and call the matching callback on
 * each listener. The constructor hands every handler's coreEventListener to the core client, and
 * unregisterCoreListeners undoes those registrations. In between, callers add, remove or clear
 * listeners per channel. All channels deliver under one static lock, so no two deliveries of any
 * kind run at the same time.
 */
package com.obrenor.client;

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
import com.obrenor.clientcore.model.events.CustomEvent;
import com.obrenor.clientcore.model.events.DTMFEvent;
import com.obrenor.clientcore.model.events.InternalMediaStatusEvent;
import com.obrenor.clientcore.model.events.LegStatusEvent;
import com.obrenor.clientcore.model.events.MediaActionEvent;
import com.obrenor.clientcore.model.events.MediaEvent;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.events.MemberMessageStatusEvent;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.clientcore.model.events.RtcEvent;
import com.obrenor.clientcore.model.events.TypingEvent;

/**
 * Only the delivery paths below take the shared lock; the add, remove and clear methods call
 * straight into the handlers without it.
 */
public class NexmoCoreEventsListenersManager {
    /**
     * Static, so a single lock serialises delivery for every channel in every instance of this
     * class; while one listener callback runs, deliveries on all other channels wait for it.
     */
    private static final Object sync = new Object();

    /**
     * The anonymous subclass reads messageEventListenersHandler through the enclosing instance
     * when onEvent runs, not while the field is being initialised, so it can refer to its own
     * field and sees the assigned handler.
     */
    private final NexmoCoreEventListenersHandler<IMessageEventListener, MessageEvent> messageEventListenersHandler =
            new NexmoCoreEventListenersHandler<IMessageEventListener, MessageEvent>() {
                @Override
                public void onEvent(final MessageEvent coreEvent) {
                    // Listeners run one after another on the delivering thread, in the set's
                    // iteration order, with the lock held for the whole loop; an exception thrown
                    // by one listener ends the loop, so the listeners after it miss that event.
                    synchronized (sync) {
                        for (IMessageEventListener listener : messageEventListenersHandler.coreEventListenerSet) {
                            listener.onMessageEvent(coreEvent);
                        }
                    }
                }
            };

    /**
     * Same fan-out as the message channel, calling onMemberEvent on each member listener.
     */
    private final NexmoCoreEventListenersHandler<IMemberEventListener, MemberEvent> memberEventListenersHandler =
            new NexmoCoreEventListenersHandler<IMemberEventListener, MemberEvent>() {
                @Override
                public void onEvent(final MemberEvent coreEvent) {
                    synchronized (sync) {
                        for (IMemberEventListener listener : memberEventListenersHandler.coreEventListenerSet) {
                            listener.onMemberEvent(coreEvent);
                        }
                    }
                }
            };

    /**
     * Registered with the core client in the same call as the media action channel.
     */
    private final NexmoCoreEventListenersHandler<IMediaEventListener, MediaEvent> mediaEventListenersHandler =
            new NexmoCoreEventListenersHandler<IMediaEventListener, MediaEvent>() {
                @Override
                public void onEvent(final MediaEvent coreEvent) {
                    synchronized (sync) {
                        for (IMediaEventListener listener : mediaEventListenersHandler.coreEventListenerSet) {
                            listener.onMediaEvent(coreEvent);
                        }
                    }
                }
            };

    /**
     * RTC channel; the class exposes add and remove methods for it but no clear method.
     */
    private final NexmoCoreEventListenersHandler<IRTCEventListener, RtcEvent> rtcEventListenersHandler =
            new NexmoCoreEventListenersHandler<IRTCEventListener, RtcEvent>() {
                @Override
                public void onEvent(final RtcEvent coreEvent) {
                    synchronized (sync) {
                        for (IRTCEventListener listener : rtcEventListenersHandler.coreEventListenerSet) {
                            listener.onRTCEvent(coreEvent);
                        }
                    }
                }
            };

    /**
     * Its coreEventListener is passed as the second argument of registerToMediaEvents, and this
     * class makes no separate register or unregister call for it.
     */
    private final NexmoCoreEventListenersHandler<IMediaActionEventListener, MediaActionEvent> mediaActionEventListenersHandler =
            new NexmoCoreEventListenersHandler<IMediaActionEventListener, MediaActionEvent>() {
                @Override
                public void onEvent(final MediaActionEvent coreEvent) {
                    synchronized (sync) {
                        for (IMediaActionEventListener listener : mediaActionEventListenersHandler.coreEventListenerSet) {
                            listener.onMediaActionEvent(coreEvent);
                        }
                    }
                }
            };

    private final NexmoCoreEventListenersHandler<ITypingEventListener, TypingEvent> typingEventListenersHandler =
            new NexmoCoreEventListenersHandler<ITypingEventListener, TypingEvent>() {
                @Override
                public void onEvent(final TypingEvent coreEvent) {
                    synchronized (sync) {
                        for (ITypingEventListener listener : typingEventListenersHandler.coreEventListenerSet) {
                            listener.onTypingEvent(coreEvent);
                        }
                    }
                }
            };


    /**
     * The callback is invoked as onDTMfEvent, with that exact casing.
     */
    private final NexmoCoreEventListenersHandler<IDTMFEventListener, DTMFEvent> dtmfEventListenerHandler =
            new NexmoCoreEventListenersHandler<IDTMFEventListener, DTMFEvent>() {
                @Override
                public void onEvent(final DTMFEvent coreEvent) {
                    synchronized (sync) {
                        for (IDTMFEventListener listener : dtmfEventListenerHandler.coreEventListenerSet) {
                            listener.onDTMfEvent(coreEvent);
                        }
                    }
                }
            };

    /**
     * Leg status events are fanned out to the listeners in this handler's set, like the other
     * channels.
     */
    private final NexmoCoreEventListenersHandler<ILegStatusEventListener, LegStatusEvent> legStatusEventListenerHandler =
            new NexmoCoreEventListenersHandler<ILegStatusEventListener, LegStatusEvent>() {
                @Override
                public void onEvent(final LegStatusEvent coreEvent) {
                    synchronized (sync) {
                        for (ILegStatusEventListener listener : legStatusEventListenerHandler.coreEventListenerSet) {
                            listener.onLegStatusEvent(coreEvent);
                        }
                    }
                }
            };

    /**
     * Member message status channel, fanning out to onMemberMessageStatusEvent.
     */
    private final NexmoCoreEventListenersHandler<IMemberMessageStatusEventListener, MemberMessageStatusEvent> memberMessageStatusEventListenerHandler =
            new NexmoCoreEventListenersHandler<IMemberMessageStatusEventListener, MemberMessageStatusEvent>() {
                @Override
                public void onEvent(final MemberMessageStatusEvent coreEvent) {
                    synchronized (sync) {
                        for (IMemberMessageStatusEventListener listener : memberMessageStatusEventListenerHandler.coreEventListenerSet) {
                            listener.onMemberMessageStatusEvent(coreEvent);
                        }
                    }
                }
            };

    /**
     * Custom event channel, passing each core CustomEvent unchanged to onCustomEvent.
     */
    private final NexmoCoreEventListenersHandler<ICustomEventListener, CustomEvent> customEventListenerHandler =
            new NexmoCoreEventListenersHandler<ICustomEventListener, CustomEvent>() {
                @Override
                public void onEvent(final CustomEvent coreEvent) {
                    synchronized (sync) {
                        for (ICustomEventListener listener : customEventListenerHandler.coreEventListenerSet) {
                            listener.onCustomEvent(coreEvent);
                        }
                    }
                }
            };

    /**
     * Internal media status channel; its public methods below are spelled with Lister and carry no
     * Nexmo prefix.
     */
    private final NexmoCoreEventListenersHandler<IInternalMediaStatusEventListener, InternalMediaStatusEvent> internalMediaStatusListenersHandler =
            new NexmoCoreEventListenersHandler<IInternalMediaStatusEventListener, InternalMediaStatusEvent>() {
                @Override
                public void onEvent(final InternalMediaStatusEvent event) {
                    synchronized (sync) {
                        for (IInternalMediaStatusEventListener listener : internalMediaStatusListenersHandler.coreEventListenerSet) {
                            listener.onInternalMediaStatusEvent(event);
                        }
                    }
                }
            };

    /**
     * Field initialisers run before this body, so every handler and its coreEventListener exist by
     * the time they are registered. If client or getCoreConversationClient() is null, a
     * NullPointerException is thrown partway through, and the registrations already made stay in
     * place.
     */
    public NexmoCoreEventsListenersManager(NexmoClient client) {
        client.getCoreConversationClient().registerToMessageEvents(messageEventListenersHandler.coreEventListener);
        client.getCoreConversationClient().registerToMemberEvents(memberEventListenersHandler.coreEventListener);
        // One call registers two channels: media events and media action events.
        client.getCoreConversationClient().registerToMediaEvents(mediaEventListenersHandler.coreEventListener, mediaActionEventListenersHandler.coreEventListener);
        client.getCoreConversationClient().registerToRTCEvents(rtcEventListenersHandler.coreEventListener);
        client.getCoreConversationClient().registerToTypingEvents(typingEventListenersHandler.coreEventListener);
        client.getCoreConversationClient().registerToDTMFEvents(dtmfEventListenerHandler.coreEventListener);
        client.getCoreConversationClient().registerToLegStatusEvents(legStatusEventListenerHandler.coreEventListener);
        client.getCoreConversationClient().registerToMemberMessageStatusEvents(memberMessageStatusEventListenerHandler.coreEventListener);
        client.getCoreConversationClient().registerToCustomEvents(customEventListenerHandler.coreEventListener);
        client.getCoreConversationClient().registerToInternalMediaEvents(internalMediaStatusListenersHandler.coreEventListener);
    }

    /**
     * Looks the client up through NexmoClient.get() instead of keeping the one given to the
     * constructor, so it acts on whatever client that returns at call time. The listener sets are
     * not emptied here, and listeners added through this manager stay in them until they are
     * removed or cleared.
     */
    public void unregisterCoreListeners() {
        NexmoClient.get().getCoreConversationClient().unregisterToMessageEvents();
        NexmoClient.get().getCoreConversationClient().unregisterToMemberEvents();
        // There is no separate unregister call here for the media action channel, which was
        // registered through registerToMediaEvents.
        NexmoClient.get().getCoreConversationClient().unregisterToMediaEvents();
        NexmoClient.get().getCoreConversationClient().unregisterToRTCEvents();
        NexmoClient.get().getCoreConversationClient().unregisterToTypingEvents();
        NexmoClient.get().getCoreConversationClient().unregisterToDTMFEvents();
        NexmoClient.get().getCoreConversationClient().unregisterToLegStatusEvents();
        NexmoClient.get().getCoreConversationClient().unregisterToMemberMessageStatusEvents();
        NexmoClient.get().getCoreConversationClient().unregisterToCustomEvents();
        NexmoClient.get().getCoreConversationClient().unregisterToInternalMediaEvents();
    }

    /**
     * Add, remove and clear for each channel delegate to that channel's handler and never touch
     * the core client registration, which stays as the constructor made it.
     */
    public void addNexmoMediaActionEventListener(final IMediaActionEventListener mediaActionEventListener) {
        mediaActionEventListenersHandler.addCoreEventListener(mediaActionEventListener);
    }

    public void removeNexmoMediaActionEventListener(final IMediaActionEventListener mediaActionEventListener) {
        mediaActionEventListenersHandler.removeCoreEventListener(mediaActionEventListener);
    }

    /**
     * Clearing one channel leaves every other channel's listeners as they are.
     */
    public void clearNexmoMediaActionEventListener() {
        mediaActionEventListenersHandler.clear();
    }

    public void addNexmoMediaEventListener(final IMediaEventListener mediaEventListener) {
        mediaEventListenersHandler.addCoreEventListener(mediaEventListener);
    }

    public void removeNexmoMediaEventListener(final IMediaEventListener mediaEventListener) {
        mediaEventListenersHandler.removeCoreEventListener(mediaEventListener);
    }

    public void clearNexmoMediaEventListener() {
        mediaEventListenersHandler.clear();
    }

    /**
     * RTC listeners can be added and removed here, but there is no clear method for this channel.
     */
    public void addNexmoRtcEventListener(final IRTCEventListener rtcEventListener) {
        rtcEventListenersHandler.addCoreEventListener(rtcEventListener);
    }

    public void removeNexmoRtcEventListener(final IRTCEventListener rtcEventListener) {
        rtcEventListenersHandler.removeCoreEventListener(rtcEventListener);
    }

    public void addNexmoTypingEventListener(final ITypingEventListener typingEventListener) {
        typingEventListenersHandler.addCoreEventListener(typingEventListener);
    }

    public void removeNexmoTypingEventListener(final ITypingEventListener typingEventListener) {
        typingEventListenersHandler.removeCoreEventListener(typingEventListener);
    }

    public void clearNexmoTypingEventListener() {
        typingEventListenersHandler.clear();
    }

    /**
     * DTMF listeners are called through onDTMfEvent from the DTMF handler's onEvent above.
     */
    public void addNexmoDTMFEventListener(final IDTMFEventListener dtmfEventListener) {
        dtmfEventListenerHandler.addCoreEventListener(dtmfEventListener);
    }

    public void removeNexmoDTMFEventListener(final IDTMFEventListener dtmfEventListener) {
        dtmfEventListenerHandler.removeCoreEventListener(dtmfEventListener);
    }

    public void clearNexmoDTMFEventListener() {
        dtmfEventListenerHandler.clear();
    }

    public void addNexmoMemberEventListener(final IMemberEventListener memberEventListener) {
        memberEventListenersHandler.addCoreEventListener(memberEventListener);
    }

    public void removeNexmoMemberEventListener(final IMemberEventListener memberEventListener) {
        memberEventListenersHandler.removeCoreEventListener(memberEventListener);
    }

    public void clearNexmoMemberEventListener() {
        memberEventListenersHandler.clear();
    }

    /**
     * Message listeners are called from the message handler's onEvent under the shared lock.
     */
    public void addNexmoMessageEventListener(final IMessageEventListener messageEventListener) {
        messageEventListenersHandler.addCoreEventListener(messageEventListener);
    }

    public void removeNexmoMessageEventListener(final IMessageEventListener messageEventListener) {
        messageEventListenersHandler.removeCoreEventListener(messageEventListener);
    }

    public void clearNexmoMessageEventListener() {
        messageEventListenersHandler.clear();
    }

    public void addNexmoLegStatusEventListener(final ILegStatusEventListener coreLegStatusEventListener) {
        legStatusEventListenerHandler.addCoreEventListener(coreLegStatusEventListener);
    }

    public void removeNexmoLegStatusEventListener(final ILegStatusEventListener coreLegStatusEventListener) {
        legStatusEventListenerHandler.removeCoreEventListener(coreLegStatusEventListener);
    }

    public void clearNexmoLegStatusEventListener() {
        legStatusEventListenerHandler.clear();
    }

    /**
     * Goes to the handler whose onEvent calls onMemberMessageStatusEvent.
     */
    public void addNexmoMemberMessageStatusEventListener(final IMemberMessageStatusEventListener coreMemberMessageStatusEventListener) {
        memberMessageStatusEventListenerHandler.addCoreEventListener(coreMemberMessageStatusEventListener);
    }

    public void removeNexmoMemberMessageStatusEventListener(final IMemberMessageStatusEventListener coreMemberMessageStatusEventListener) {
        memberMessageStatusEventListenerHandler.removeCoreEventListener(coreMemberMessageStatusEventListener);
    }

    public void clearNexmoMemberMessageStatusEventListener() {
        memberMessageStatusEventListenerHandler.clear();
    }

    public void addNexmoCustomEventListener(final ICustomEventListener coreCustomEventListener) {
        customEventListenerHandler.addCoreEventListener(coreCustomEventListener);
    }

    public void removeNexmoCustomEventListener(final ICustomEventListener coreCustomEventListener) {
        customEventListenerHandler.removeCoreEventListener(coreCustomEventListener);
    }

    public void clearNexmoCustomEventListener() {
        customEventListenerHandler.clear();
    }

    /**
     * Internal media status listeners share the same lock and delivery loop as the public
     * channels.
     */
    public void addInternalMediaStatusEventLister(final IInternalMediaStatusEventListener listener) {
        internalMediaStatusListenersHandler.addCoreEventListener(listener);
    }

    public void removeInternalMediaStatusEventLister(final IInternalMediaStatusEventListener listener) {
        internalMediaStatusListenersHandler.removeCoreEventListener(listener);
    }

    public void clearInternalMediaStatusEventLister() {
        internalMediaStatusListenersHandler.clear();
    }
}
