/*
 * Carries a selected item and a count notification as untyped LiveData between observers that
 * share this ViewModel; the setters assign value, so call them on the main thread.
 */
package com.pririnia.main.learningcenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LCSharedViewModel : ViewModel() {
    private val dataAny = MutableLiveData<Any>()
    /**
     * JvmName renames the property getter so it does not clash on the JVM with the explicit
     * getNotifyCountAny method.
     */
    @get:JvmName("notifyCountAnyValue") val notifyCountAny = MutableLiveData<Any>()

    fun sendSelectedItem(selectedItem: Any) { dataAny.value = selectedItem }
    fun getDataAny() = dataAny
    fun getNotifyCountAny() = notifyCountAny
    fun setNotifyCountAny(selectedItem: Any) { notifyCountAny.value = selectedItem }

}
