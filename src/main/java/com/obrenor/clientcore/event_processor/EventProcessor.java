package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link EventProcessor} is an abstract class of all event processors.
 * Each processor handles a certain event name and forwards parsed events to its listener.
 *
 * @param <T> Generic type representing the result of parsing function.
 */
abstract public class EventProcessor<T> {

    private static final String TAG = EventProcessor.class.getName();
    /**
     * Fixed at construction. Each subclass derives it from its constant or from its state and
     * type.
     */
    private final String eventName;
    private final ICoreEventListener<T> eventListener;

    /**
     * EventProcessor ctor
     *
     * @param eventName     event name this processor handles.
     * @param eventListener a callback to invoke on event.
     */
    EventProcessor(final String eventName, ICoreEventListener<T> eventListener) {
        this.eventName = eventName;
        this.eventListener = eventListener;
    }

    /**
     * Invoked in every incoming event.<br>
     * This function executed to notify incoming event and invoke the callback.
     *
     * @param eventData represent an incoming event that was received from Server.
     */
    public void notifyIncomingEvent(JSONArray eventData) {
        Log.d(TAG, "EventProcessor:notifyIncomingEvent() eventData: " + eventData);
        // Parsing runs on the caller's thread. If it throws, the exception propagates and the
        // listener is not called.
        T event = parseIncomingEvent(eventData);
        // The result is forwarded even when it is null, for example from an unmatched RTC state,
        // so listeners must handle null.
        eventListener.onEvent(event);
    }

    /**
     * Parses the data of an incoming event.
     *
     * @param eventData data of incoming event
     * @return object to forward to ICoreEventListener
     */
    abstract T parseIncomingEvent(JSONArray eventData);

    /**
     * @return the unique event name.
     */
    public String getEventName() {
        return eventName;
    }


}
