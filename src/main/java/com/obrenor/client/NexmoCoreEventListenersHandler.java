/*
 * Base for adapters that hold a concurrent set of client-facing listeners and expose one core
 * listener. Each event that core listener receives is passed to the subclass's onEvent, which
 * decides how to dispatch it to the set.
 */
package com.obrenor.client;

import com.obrenor.clientcore.ICoreEventListener;

import java.util.concurrent.CopyOnWriteArraySet;

abstract class NexmoCoreEventListenersHandler <CoreEventListenerType, CoreEventType>{

    /**
     * Copy-on-write set: duplicate adds are ignored, and iteration during dispatch works on a
     * snapshot that adds or removes do not disturb.
     */
    final CopyOnWriteArraySet<CoreEventListenerType> coreEventListenerSet =
            new CopyOnWriteArraySet<>();
    
    final ICoreEventListener<CoreEventType> coreEventListener = new ICoreEventListener<CoreEventType>() {
        @Override
        public void onEvent(CoreEventType coreEventType) {
            NexmoCoreEventListenersHandler.this.onEvent(coreEventType);
        }
    };

    abstract protected void onEvent(CoreEventType coreEventType);

    public void addCoreEventListener(CoreEventListenerType coreEventListener) {
        coreEventListenerSet.add(coreEventListener);
    }

    public void removeCoreEventListener(CoreEventListenerType coreEventListener) {
        coreEventListenerSet.remove(coreEventListener);
    }

    public void clear() {
        coreEventListenerSet.clear();
    }

}
