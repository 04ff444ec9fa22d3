/*
 * Relays string flags through LiveData to observers sharing this view model; setting value
 * requires the main thread.
 */
package com.pririnia.main.videochat.observation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    val dataEvent = MutableLiveData<String>()

    fun sendDataEvent(flag: String) {
        dataEvent.value = flag
    }
}
