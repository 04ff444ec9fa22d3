/*
 * Serializable set of filter criteria; every field has a default, so callers may omit any of them.
 */
package com.pririnia.main.appointment.collaboration

import java.io.Serializable

data class CRFilterDataModel(
    val providerId: Long = 0, val stateId: Long = 0,
    val startDate: String = "", val endDate: String = "",
    val searchText: String = ""
) : Serializable
