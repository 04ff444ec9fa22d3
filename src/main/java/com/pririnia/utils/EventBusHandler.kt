/*
 * Wraps the default EventBus behind one lazily created instance and logs registrations through
 * Common. Register and unregister check isRegistered first, so repeated calls are ignored. The id
 * overloads keep a single remembered id: registering with an id stores it, and posting with an id
 * delivers only when it equals the stored one.
 */
package com.pririnia.utils

import org.greenrobot.eventbus.EventBus

class EventBusHandler {

    private val TAG = EventBusHandler::class.java.simpleName
    /**
     * Stays -1 until an id registration happens, and each id registration replaces the previous
     * value.
     */
    private var id: Long = -1
    private var eventBus: EventBus? = EventBus.getDefault()

    companion object {
        private var mSelf: EventBusHandler? = null
        fun getSelf(): EventBusHandler = self
        @get:JvmName("selfInstance") val self: EventBusHandler
            get() {
                if (mSelf == null)
                    mSelf =
                        EventBusHandler()
                return mSelf!!
            }
    }

    fun register(mObject: Any) {
        logI("register : ${mObject::class.java.simpleName}")
        if(!eventBus!!.isRegistered(mObject))
            eventBus!!.register(mObject)
    }

    fun register(mObject: Any, id: Long) {
        logI("EventBus unique id $id")
        if(!eventBus!!.isRegistered(mObject)) {
            // The id is stored only for an object that is not yet registered, so re-registering an
            // already registered object keeps the old id.
            this.id = id
            eventBus!!.register(mObject)
        }
    }

    fun unregister(mObject: Any) {
        logI("unregister : ${mObject::class.java.simpleName}")
        if(eventBus!!.isRegistered(mObject))
            eventBus!!.unregister(mObject)
    }

    fun post(mObject: Any?) {
        eventBus?.post(mObject)
    }

    fun post(mObject: Any, id: Long) {
        logI("EventBus unique id $id")
        if(this.id == id) {
            eventBus!!.post(mObject)
        }
    }

    private fun logI(message: String) {
        Common.self.logI(TAG, message)
    }

}
