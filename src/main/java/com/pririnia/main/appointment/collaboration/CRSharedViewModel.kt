/*
 * Holds LiveData that screens sharing this ViewModel observe; each setter assigns value directly,
 * so it must be called on the main thread.
 */
package com.pririnia.main.appointment.collaboration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CRSharedViewModel : ViewModel() {

    /**
     * Each event replaces the previous one, and an observer attached later receives only the
     * latest.
     */
    val dataEvent = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()

    val isShowSearch = MutableLiveData<Boolean>()
    val pendingCount = MutableLiveData<Int>()
    val pendingCountAll = MutableLiveData<Int>()

    fun sendDataEvent(text: String) {
        dataEvent.value = text
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading.value = isLoading
    }

    /**
     * The parameter named isLoading sets the search-visibility flag, not the loading flag.
     */
    fun setShowSearch(isLoading: Boolean) {
        this.isShowSearch.value = isLoading
    }

    fun setPendingCount(pendingCount: Int) {
        this.pendingCount.value = pendingCount
    }

    fun setPendingCountAll(pendingCountAll: Int) {
        this.pendingCountAll.value = pendingCountAll
    }



}
