package com.pririnia.main.covid

/**
 * One event sent through RxBus: which event happened and its data.
 */
data class RxBusData(val event: Any?, val data: Any?)
