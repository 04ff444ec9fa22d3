/*
 * Delivers one conversation's core events to per-type listeners in sequence-id order, fetching any
 * gaps from the server first. Core listeners keep only events whose conversation id matches and
 * post them to a single-thread executor, which appends them to a queue. A counter of outstanding
 * requests holds processing while it is above zero. When the head event's id lies beyond both the
 * last handled id and the last queried id, a page of earlier events is fetched and placed ahead of
 * it. Events below the sync start are dropped, and ids at or below the handled mark reach
 * listeners only for message, RTC answer, RTC transfer and typing events.
 */
package com.obrenor.client;

import com.obrenor.clientcore.CoreConversationClient;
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
import com.obrenor.clientcore.model.PageResponse;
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
import com.obrenor.clientcore.model.events.RtcTransferEvent;
import com.obrenor.clientcore.model.events.TypingEvent;
import com.obrenor.utils.logger.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class NexmoCoreEventsSynchronizer {

    private static final String TAG = NexmoCoreEventsSynchronizer.class.getName();

    /**
     * Pool size and idle seconds for the executor; with one thread, every queued runnable runs
     * alone and in order.
     */
    private static final int numOfExecutorThreads = 1;
    private static final int executorKeepAliveTime = 1;
    /**
     * Page cap: both the most events asked for per query and the widest id span a single query
     * covers.
     */
    private static final Integer MAX_EVENT_PAGE = 60;

    /**
     * Events whose conversation id differs from this one are ignored by handleCoreEvent.
     */
    private final String conversationId;
    private final NexmoCoreEventsListenersManager coreEventsListenersManager;
    private final CoreConversationClient coreClient;
    private final ThreadPoolExecutor executor;
    /**
     * Events waiting to be delivered, head first. Live events join at the back, and fetched pages
     * are pushed on the front. It is touched only from executor runnables.
     */
    private final ArrayDeque<Event> eventsQueue;
    /**
     * Lower bound for ordered events: those with smaller ids are dropped, and ids equal to it
     * count as already handled.
     */
    private final Integer sequenceIdSyncingFrom;

    private final NexmoCoreEventsSynchronizerListener synchronizerListener;

    /**
     * Highest sequence id delivered or skipped as a duplicate so far; it only grows.
     */
    private Integer currentHandledSequenceId;
    /**
     * Highest end id requested from the server. Because a range counts as queried even when the
     * server returns fewer events, the same gap is not asked for twice.
     */
    private Integer highestQueriedSequenceId;
    /**
     * Number of outstanding requests. Queue processing starts only when endProcessingRequest
     * brings it back to 0.
     */
    private Integer numOfProcessingRequests;



    /**
     * Delivery targets, one per event type, copied in by Builder.build after construction.
     */
    private IMemberEventListener memberEventListener;
    private IMessageEventListener messageEventListener;
    private ITypingEventListener typingEventListener;
    private IMediaEventListener mediaEventListener;
    private IMediaActionEventListener mediaActionEventListener;
    private IRTCEventListener rtcEventListener;
    private IDTMFEventListener dtmfEventListener;
    private ILegStatusEventListener legStatusEventListener;
    private IMemberMessageStatusEventListener memberMessageStatusEventListener;
    private ICustomEventListener customEventListener;
    private IInternalMediaStatusEventListener internalMediaEventListener;

    /**
     * Class name plus this instance's hash in hex, so log lines from different synchronizers can
     * be told apart.
     */
    private final String instanceTag;

    /**
     * Private so instances come from Builder, which supplies a non-null sync start (0 by default).
     */
    private NexmoCoreEventsSynchronizer(
            final NexmoCoreEventsListenersManager coreEventsListenersManager,
            final CoreConversationClient coreClient,
            final String conversationId,
            final Integer sequenceIdSyncingFrom, final NexmoCoreEventsSynchronizerListener synchronizerListener) {
        this.conversationId = conversationId;
        this.coreEventsListenersManager = coreEventsListenersManager;

        this.coreClient = coreClient;
        // Core listeners and server callbacks hand their work to this one-thread executor, so the
        // queue and counter changes they cause run one at a time, in submission order. Core threads
        // may time out, so the idle thread ends after the keep-alive time.
        this.executor = new ThreadPoolExecutor(numOfExecutorThreads, numOfExecutorThreads, executorKeepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        this.executor.allowCoreThreadTimeOut(true);
        this.eventsQueue = new ArrayDeque<>();
        // All three marks start at the sync id. Example: with start 50, event 51 is neither a gap
        // nor a duplicate, but event 53 triggers a query for 51 to 52.
        this.currentHandledSequenceId = sequenceIdSyncingFrom;
        this.sequenceIdSyncingFrom = sequenceIdSyncingFrom;
        this.highestQueriedSequenceId = sequenceIdSyncingFrom;
        this.numOfProcessingRequests = 0;

        this.synchronizerListener = synchronizerListener;

        this.instanceTag = TAG + "@" + Integer.toHexString(this.hashCode());

        // Registration happens in the constructor, so core events start flowing as soon as build
        // returns; unregisterCoreEvents detaches them.
        registerCoreEvents();
    }
    /**
     * Adds the eleven core listener fields to the shared manager; unregisterCoreEvents removes the
     * same objects.
     */
    private void registerCoreEvents() {
        Log.d(instanceTag, "registerCoreEvents");
        coreEventsListenersManager.addNexmoMemberEventListener(coreMemberEventListener);
        coreEventsListenersManager.addNexmoMessageEventListener(coreMessageEventListener);
        coreEventsListenersManager.addNexmoTypingEventListener(coreTypingEventListener);
        coreEventsListenersManager.addNexmoMediaEventListener(coreMediaEventListener);
        coreEventsListenersManager.addNexmoMediaActionEventListener(coreMediaActionEventsListener);
        coreEventsListenersManager.addNexmoRtcEventListener(coreRTCEventsListener);
        coreEventsListenersManager.addNexmoDTMFEventListener(coreDTMFEventListener);
        coreEventsListenersManager.addNexmoLegStatusEventListener(coreLegStatusEventListener);
        coreEventsListenersManager.addNexmoMemberMessageStatusEventListener(coreMemberMessageStatusEventListener);
        coreEventsListenersManager.addNexmoCustomEventListener(coreCustomEventListener);
        coreEventsListenersManager.addInternalMediaStatusEventLister(coreInternalMediaEventListener);
    }

    /**
     * Removes the exact listener instances added in registerCoreEvents. Because those fields are
     * final, the identities match.
     */
    void unregisterCoreEvents() {
        Log.d(instanceTag, "unregisterCoreEvents");
        coreEventsListenersManager.removeNexmoMemberEventListener(coreMemberEventListener);
        coreEventsListenersManager.removeNexmoMessageEventListener(coreMessageEventListener);
        coreEventsListenersManager.removeNexmoTypingEventListener(coreTypingEventListener);
        coreEventsListenersManager.removeNexmoMediaEventListener(coreMediaEventListener);
        coreEventsListenersManager.removeNexmoMediaActionEventListener(coreMediaActionEventsListener);
        coreEventsListenersManager.removeNexmoRtcEventListener(coreRTCEventsListener);
        coreEventsListenersManager.removeNexmoDTMFEventListener(coreDTMFEventListener);
        coreEventsListenersManager.removeNexmoLegStatusEventListener(coreLegStatusEventListener);
        coreEventsListenersManager.removeNexmoMemberMessageStatusEventListener(coreMemberMessageStatusEventListener);
        coreEventsListenersManager.removeNexmoCustomEventListener(coreCustomEventListener);
        coreEventsListenersManager.removeInternalMediaStatusEventLister(coreInternalMediaEventListener);

    }

    /**
     * Each of the ten event listeners below only logs and passes its event to handleCoreEvent, so
     * every event type shares one queue and one ordering.
     */
    private final IMemberEventListener coreMemberEventListener = new IMemberEventListener() {
        @Override
        public void onMemberEvent(MemberEvent memberEvent) {
            Log.d(instanceTag, "received onMemberEvent");
            handleCoreEvent(memberEvent);
        }
    };

    private final IMessageEventListener coreMessageEventListener= new IMessageEventListener() {
        @Override
        public void onMessageEvent(MessageEvent messageEvent) {
            Log.d(instanceTag, "received onMessageEvent");
            handleCoreEvent(messageEvent);
        }
    };

    private final ITypingEventListener coreTypingEventListener = new ITypingEventListener() {
        @Override
        public void onTypingEvent(TypingEvent typingEvent) {
            Log.d(instanceTag, "received onTypingEvent");
            handleCoreEvent(typingEvent);
        }
    };

    private final IMediaEventListener coreMediaEventListener= new IMediaEventListener() {
        @Override
        public void onMediaEvent(MediaEvent mediaEvent) {
            Log.d(instanceTag, "received onMediaEvent");
            handleCoreEvent(mediaEvent);
        }
    };

    private final IMediaActionEventListener coreMediaActionEventsListener= new IMediaActionEventListener() {
        @Override
        public void onMediaActionEvent(MediaActionEvent mediaActionEvent) {
            Log.d(instanceTag, "received onMediaActionEvent");
            handleCoreEvent(mediaActionEvent);
        }
    };

    private final IRTCEventListener coreRTCEventsListener= new IRTCEventListener() {

        @Override
        public void onRTCEvent(RtcEvent rtcEvent) {
            Log.d(instanceTag, "received onRtcEvent");
            handleCoreEvent(rtcEvent);
        }
    };

    private final IDTMFEventListener coreDTMFEventListener= new IDTMFEventListener() {
        @Override
        public void onDTMfEvent(DTMFEvent dtmfEvent) {
            Log.d(instanceTag, "received onDTMFEvent");
            handleCoreEvent(dtmfEvent);
        }
    };

    private final ILegStatusEventListener coreLegStatusEventListener= new ILegStatusEventListener() {
        @Override
        public void onLegStatusEvent(LegStatusEvent legStatusEvent) {
            Log.d(instanceTag, "received onLegStatusEvent");
            handleCoreEvent(legStatusEvent);
        }
    };

    private final IMemberMessageStatusEventListener coreMemberMessageStatusEventListener= new IMemberMessageStatusEventListener() {
        @Override
        public void onMemberMessageStatusEvent(MemberMessageStatusEvent memberMessageStatusEvent) {
            Log.d(instanceTag, "received onMemberMessageStatusEvent");
            handleCoreEvent(memberMessageStatusEvent);
        }
    };

    private final ICustomEventListener coreCustomEventListener= new ICustomEventListener() {
        @Override
        public void onCustomEvent(CustomEvent customEvent) {
            Log.d(instanceTag, "received onCustomEvent");
            handleCoreEvent(customEvent);
        }
    };

    /**
     * Internal media status events skip the conversation filter, the queue and the executor. They
     * are forwarded at once on the calling thread.
     */
    private final IInternalMediaStatusEventListener coreInternalMediaEventListener = new IInternalMediaStatusEventListener() {
        @Override
        public void onInternalMediaStatusEvent(InternalMediaStatusEvent event) {
            Log.d(instanceTag, "received InternalMediaStatusEvent");
            NexmoCoreEventsSynchronizer.this.internalMediaEventListener.onInternalMediaStatusEvent(event);
        }
    };

    /**
     * An event with a null conversation id yields false; conversationId itself must be non-null.
     */
    private boolean isCoreEventRelevant(Event event) {
        return conversationId.equals(event.getConversationId());
    }

    /**
     * May be called from any thread. The work is posted to the executor so the queue and counter
     * are changed only on its thread.
     */
    private void handleCoreEvent(final Event event) {
        if (isCoreEventRelevant(event)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Bracketing the append with start and end means processing begins only when
                    // no server query is pending. Otherwise the event just waits in the queue.
                    startProcessingRequest();
                    eventsQueue.addLast(event);
                    endProcessingRequest();
                }
            });
        }
    }

    /**
     * Runs only on the executor thread, like every other touch of the counter.
     */
    private void startProcessingRequest() {
        numOfProcessingRequests += 1;
    }

    /**
     * Reaching 0 means no query is in flight, so the queue can be drained from its head.
     */
    private void endProcessingRequest() {
        numOfProcessingRequests -= 1;
        if (numOfProcessingRequests == 0) {
            processNextEvent();
        }
    }

    /**
     * The head is peeked, not polled, so that while a gap query runs the event stays first and
     * fetched events are inserted before it.
     */
    private void processNextEvent() {
        Event event = eventsQueue.peekFirst();
        if (event == null) {
            return;
        }
        Log.d(instanceTag, "Processing " + event.getSequenceId() + " of type " + event.getClass().getSimpleName()
                + ", syncingFrom: " + sequenceIdSyncingFrom.toString()
                + ", currentHandled: " + currentHandledSequenceId.toString()
                + ", maxQueried: " + highestQueriedSequenceId.toString());

        // RTC answer, typing and RTC transfer events bypass both the sync-start cut and gap
        // detection, and go straight to handleEvent.
        if (!(event instanceof RtcAnswerEvent) && !(event instanceof TypingEvent) && !(event instanceof RtcTransferEvent)) {
            // Ordered events below the sync start are removed without notification, and the loop
            // moves on to the next head.
            if (event.getSequenceId() < sequenceIdSyncingFrom) {
                doneProcessingEvent(event);
                return;
            } else if (isMissingEventsFromEvent(event)) {
                // Fetches up to the id just before the head event and returns without removing it.
                // The query's own counter increment keeps new arrivals queued until the page is
                // added.
                queryEventsFromServerUpToEndId(event.getSequenceId() - 1);
                return;
            }
        }

        handleEvent(event);
    }

    /**
     * Delivers the event when it is newer than the handled mark, or when it is one of the four
     * always-delivered types. Example: with handled 120, a member event 118 is dropped, but a
     * message event 118 is still delivered.
     */
    private void handleEvent(Event event) {
        Log.d(instanceTag, "handleEvent");
        if (event.getSequenceId() > currentHandledSequenceId || event instanceof MessageEvent
                || event instanceof RtcAnswerEvent || event instanceof TypingEvent || event instanceof RtcTransferEvent) {
            Log.d(instanceTag, "Handling " + event.getSequenceId().toString() + " of type " + event.getClass().getSimpleName());
            notifyOnEvent(event);
        }
        // Updated after notifying, so an exempt event with an old id never lowers the mark.
        if (event.getSequenceId() > currentHandledSequenceId) {
            currentHandledSequenceId = event.getSequenceId();
        }
        doneProcessingEvent(event);
    }

    /**
     * Dispatches on getType and casts to the matching class. A type with no case here is not
     * delivered.
     */
    private void notifyOnEvent(Event event) {
        Log.d(instanceTag, "notifyOnEvent, id: " + event.getSequenceId().toString() + " ,type: " + event.getClass().getSimpleName());
        switch (event.getType()) {
            case MEMBER:
                this.memberEventListener.onMemberEvent((MemberEvent) event);
                break;
            case MESSAGE:
                this.messageEventListener.onMessageEvent((MessageEvent) event);
                break;
            case TYPING:
                this.typingEventListener.onTypingEvent((TypingEvent) event);
                break;
            case MEDIA:
                this.mediaEventListener.onMediaEvent((MediaEvent) event);
                break;
            case MEDIA_ACTION:
                this.mediaActionEventListener.onMediaActionEvent((MediaActionEvent) event);
                break;
            case RTC:
                this.rtcEventListener.onRTCEvent((RtcEvent) event);
                break;
            case DTMF:
                this.dtmfEventListener.onDTMfEvent((DTMFEvent) event);
                break;
            case LEG_STATUS_UPDATE:
                this.legStatusEventListener.onLegStatusEvent((LegStatusEvent) event);
                break;
            case MEMBER_MESSAGE_STATUS:
                this.memberMessageStatusEventListener.onMemberMessageStatusEvent((MemberMessageStatusEvent) event);
                break;
            case CUSTOM:
                this.customEventListener.onCustomEvent((CustomEvent) event);
                break;
        }
    }

    /**
     * Removes the first queued element equal to the event, then handles the next head. The queue
     * is drained by this mutual recursion with processNextEvent, one call level per event.
     */
    private void doneProcessingEvent(Event event) {
        Log.d(instanceTag, "doneProcessingEvent");
        eventsQueue.remove(event);
        processNextEvent();
    }

    /**
     * A gap exists only if the id is past both marks plus one. Example: handled 100, queried 102
     * after an empty page, event 103. Then 103 > 101 but not > 103, so it is handled and not
     * queried again.
     */
    private boolean isMissingEventsFromEvent(Event event) {
        Log.d(instanceTag, "isMissingEventsFromEvent");
        Integer eventSequenceId = event.getSequenceId();
        return (eventSequenceId > (currentHandledSequenceId + 1)) && (eventSequenceId > (highestQueriedSequenceId + 1));
    }

    /**
     * Called from outside to catch up to the newest server event. The counter is raised on the
     * executor before the request, so queued events wait until the callback releases it.
     */
    void queryEventsFromServerUpToLastEvent() {
        Log.d(instanceTag, "queryEventsFromServerUpToLastEvent");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                startProcessingRequest();
            }
        });
        // Result and error callbacks may come on another thread, so every state change they make
        // is posted back to the executor.
        coreClient.getLatestEvent(conversationId, new ICoreAPIActionListener<Event>() {
            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.w(instanceTag, "queryEventsFromServerUpToEndId - Failed querying for events. Error: type: " + apiError.getType() + ", message " + apiError.getMessage());
                // On a not-found message the listener, if present, is told the conversation
                // expired and the counter is not released, so queued events stay unprocessed. Any
                // other error releases it.
                if (apiError.getMessage() != null && apiError.getMessage().contains("conversation:error:not-found")) {
                    Log.w(instanceTag, "Conversation not found, stopping sync");
                    if (synchronizerListener != null) {
                        synchronizerListener.conversationExpired();
                    }
                } else {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            endProcessingRequest();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final Event event) {
                if(event != null) {
                    // handleCoreEvent posts a second runnable, so the count release here runs
                    // before the event is appended. That later runnable raises and lowers the
                    // counter again and then drains the queue, detecting any gap before this
                    // event.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            handleCoreEvent(event);
                            endProcessingRequest();
                        }
                    });
                } else {
                    Log.w(instanceTag, "No event at conversation");
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            endProcessingRequest();
                        }
                    });
                }
            }
        });
    }

    // Queries the page of events following the last handled one, up to endId
    private void queryEventsFromServerUpToEndId(final Integer endId) {
        Log.d(instanceTag, "queryEventsFromServerUpToEndId");
        // Already on the executor, reached from processNextEvent, so the counter is raised
        // directly rather than through a posted runnable.
        startProcessingRequest();
        // Each query covers at most MAX_EVENT_PAGE ids after the last handled or queried one. Example: with
        // handled 100 and a waiting event 250, the range is 101 to 160. Once those are handled,
        // 250 still leaves a gap, and the next pass asks for 161 to 220.
        int queryStartAfterId = Math.max(currentHandledSequenceId, highestQueriedSequenceId);
        int maxToQueryInPage = queryStartAfterId + MAX_EVENT_PAGE;
        // A null endId leaves only the page cap. Example: endId 102 with start-after 100 gives
        // min(102, 160) = 102.
        Integer endIdToQuery = endId != null ? Math.min(endId, maxToQueryInPage) : maxToQueryInPage;
        // Asks for ids from just after the higher mark through endIdToQuery, at most
        // MAX_EVENT_PAGE events; the three nulls are passed through unchanged.
        coreClient.getEventsPage(conversationId,
                queryStartAfterId + 1,
                endIdToQuery,
                MAX_EVENT_PAGE,
                null, null, null,
                new ICoreAPIActionListener<PageResponse<Event>>() {
                    @Override
                    public void onError(final CoreConversationApiError coreConversationApiError) {
                        Log.w(instanceTag, "queryEventsFromServerUpToEndId - Failed querying for events. Error: type: " + coreConversationApiError.getType() + ", message " + coreConversationApiError.getMessage());
                        if (coreConversationApiError.getMessage() != null && coreConversationApiError.getMessage().contains("conversation:error:not-found")) {
                            Log.w(instanceTag, "Conversation not found, stopping sync");
                            if (synchronizerListener != null) {
                                synchronizerListener.conversationExpired();
                            }
                        } else {
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    endProcessingRequest();
                                }
                            });
                        }

                    }

                    @Override
                    public void onSuccess(final PageResponse<Event> pageResponse) {
                        // Fetched events are put ahead of the waiting head, the queried mark is
                        // raised, and the counter is released, in that order. The release can then
                        // restart processing from the first fetched event.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                handleEventsFromQuery(pageResponse.getData());
                                // Records the requested end id, not the last id returned, so a
                                // range with missing ids counts as queried.
                                updateHighestQueried(endIdToQuery);
                                endProcessingRequest();
                            }
                        });
                    }
                });
    }

    /**
     * Returns the highest sequence id in the page, or null when the page is null or empty. In that
     * case nothing is queued.
     */
    private Integer handleEventsFromQuery(final Collection<Event> events) {
        Log.d(instanceTag, "handleEventsFromQuery");
        Integer lastSequenceId = null;
        if (events != null && !events.isEmpty()) {
            List<Event> eventsSorted = sortEvents(events);
            addSortedQueryEvents(eventsSorted);
            lastSequenceId = eventsSorted.get(eventsSorted.size() - 1).getSequenceId();
        }
        return lastSequenceId;
    }

    /**
     * Copies the events into a new list and sorts them ascending by sequence id; equal ids keep
     * their input order.
     */
    private List<Event> sortEvents(final Collection<Event> events) {
        ArrayList<Event> eventsList = new ArrayList<Event>(events);
        Collections.sort(eventsList, new Comparator<Event>() {
            @Override
            public int compare(Event o1, Event o2) {
                return o1.getSequenceId().compareTo(o2.getSequenceId());
            }
        });
        return eventsList;
    }

    /**
     * Pushing from the last element back to the first leaves the page in ascending order at the
     * front. Example: sorted 101, 102 with queue 103 gives 101, 102, 103.
     */
    private void addSortedQueryEvents(List<Event> sortedEvents) {
        Log.d(instanceTag, "addSortedQueryEvents");
        for (int i = sortedEvents.size()-1; i >= 0; i--) {
            eventsQueue.addFirst(sortedEvents.get(i));
        }
    }

    /**
     * Ignores null and values not above the current mark, so the mark never moves back.
     */
    private void updateHighestQueried(Integer highestQueriedInQuery) {
        Log.d(instanceTag, "updateHighestQueried");
        if (highestQueriedInQuery != null && highestQueriedInQuery > highestQueriedSequenceId) {
            highestQueriedSequenceId = highestQueriedInQuery;
        }
    }

    /**
     * Gathers the sync start and per-type listeners; the four constructor arguments are required,
     * the rest optional.
     */
    static class Builder {
        private static final String BUILDER_TAG = Builder.class.getName();

        final CoreConversationClient coreClient;
        private final NexmoCoreEventsListenersManager coreEventsManager;
        private final String conversationId;
        private final NexmoCoreEventsSynchronizerListener synchronizerListener;

        private Integer sequenceIdToSyncFrom;

        private IMemberEventListener memberEventListener;
        private IMessageEventListener messageEventListener;
        private ITypingEventListener typingEventListener;
        private IMediaEventListener mediaEventListener;
        private IMediaActionEventListener mediaActionEventListener;
        private IRTCEventListener rtcEventListener;
        private IDTMFEventListener dtmfEventListener;
        private ILegStatusEventListener legStatusEventListener;
        private IMemberMessageStatusEventListener memberMessageStatusEventListener;
        private ICustomEventListener customEventListener;
        private IInternalMediaStatusEventListener internalMediaStatusEventListener;

        Builder(NexmoCoreEventsListenersManager coreEventsManager, CoreConversationClient coreClient, String conversationId, final NexmoCoreEventsSynchronizerListener synchronizerListener) {
            this.coreEventsManager = coreEventsManager;
            this.coreClient = coreClient;
            this.conversationId = conversationId;
            this.synchronizerListener = synchronizerListener;
        }

        /**
         * Constructs the synchronizer, which registers with the core manager at once, then copies
         * each listener field across. A missing sync start becomes 0.
         */
        NexmoCoreEventsSynchronizer build() {
            Log.d(BUILDER_TAG, "build");
            NexmoCoreEventsSynchronizer coreEventsSynchronizer = new NexmoCoreEventsSynchronizer(
                    coreEventsManager,
                    coreClient,
                    conversationId,
                    sequenceIdToSyncFrom != null ? sequenceIdToSyncFrom : 0,
                    synchronizerListener);
            coreEventsSynchronizer.memberEventListener = this.memberEventListener;
            coreEventsSynchronizer.messageEventListener = this.messageEventListener;
            coreEventsSynchronizer.typingEventListener = this.typingEventListener;
            coreEventsSynchronizer.mediaEventListener = this.mediaEventListener;
            coreEventsSynchronizer.mediaActionEventListener = this.mediaActionEventListener;
            coreEventsSynchronizer.rtcEventListener = this.rtcEventListener;
            coreEventsSynchronizer.dtmfEventListener = this.dtmfEventListener;
            coreEventsSynchronizer.legStatusEventListener = this.legStatusEventListener;
            coreEventsSynchronizer.memberMessageStatusEventListener = this.memberMessageStatusEventListener;
            coreEventsSynchronizer.customEventListener = this.customEventListener;
            coreEventsSynchronizer.internalMediaEventListener = this.internalMediaStatusEventListener;
            return coreEventsSynchronizer;
        }

        /**
         * A null value here is also read as 0 by build.
         */
        Builder setSequenceIdToSyncFrom(Integer sequenceIdToSyncFrom) {
            Log.d(BUILDER_TAG, "setSequenceIdToSyncFrom");
            this.sequenceIdToSyncFrom = sequenceIdToSyncFrom;
            return this;
        }

        /**
         * This and the setters below each store one listener and return this Builder for chaining;
         * calling one twice keeps the last value.
         */
        Builder setMemberEventListener(IMemberEventListener memberEventListener) {
            Log.d(BUILDER_TAG, "setMemberListener");
            this.memberEventListener = memberEventListener;
            return this;
        }

        Builder setMessageEventListener(IMessageEventListener messageEventListener) {
            Log.d(BUILDER_TAG, "setMessageListener");
            this.messageEventListener = messageEventListener;
            return this;
        }

        Builder setTypingEventListener(ITypingEventListener typingEventListener) {
            Log.d(BUILDER_TAG, "setTypingListener");
            this.typingEventListener = typingEventListener;
            return this;
        }

        Builder setMediaEventListener(IMediaEventListener mediaEventListener) {
            Log.d(BUILDER_TAG, "setMediaListener");
            this.mediaEventListener = mediaEventListener;
            return this;
        }

        Builder setMediaActionEventListener(IMediaActionEventListener mediaActionEventListener) {
            Log.d(BUILDER_TAG, "setMediaActionListener");
            this.mediaActionEventListener = mediaActionEventListener;
            return this;
        }

        Builder setRTCEventListener(IRTCEventListener rtcEventListener) {
            Log.d(BUILDER_TAG, "setRTCEventListener");
            this.rtcEventListener = rtcEventListener;
            return this;
        }

        Builder setDTMFEventListener(IDTMFEventListener dtmfEventListener) {
            Log.d(BUILDER_TAG, "setDTMFListener");
            this.dtmfEventListener = dtmfEventListener;
            return this;
        }

        Builder setLegStatusEventListener(ILegStatusEventListener legStatusEventListener) {
            Log.d(BUILDER_TAG, "setLegStatusListener");
            this.legStatusEventListener = legStatusEventListener;
            return this;
        }

        Builder setMemberMessageStatusEventListener(IMemberMessageStatusEventListener memberMessageStatusEventListener) {
            Log.d(BUILDER_TAG, "setMemberMessageStatusEventListener");
            this.memberMessageStatusEventListener = memberMessageStatusEventListener;
            return this;
        }

        Builder setCustomEventListener(ICustomEventListener customEventListener) {
            Log.d(BUILDER_TAG, "setCustomEventListener");
            this.customEventListener = customEventListener;
            return this;
        }

        Builder setInternalMediaStatusListener(IInternalMediaStatusEventListener listener) {
            Log.d(BUILDER_TAG, "setInternalMediaStatusListener");
            this.internalMediaStatusEventListener = listener;
            return this;
        }
    }
}
