package com.pririnia.main.covid

import org.greenrobot.eventbus.EventBus

/**
 * Publishes app events (RxBusData) to every subscriber registered on the default event bus, so
 * screens showing the same records can refresh.
 */
object RxBus {

    fun publish(event: Any) {
        EventBus.getDefault().post(event)
    }
}
