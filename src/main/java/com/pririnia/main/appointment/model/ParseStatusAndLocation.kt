package com.pririnia.main.appointment.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Holds the appointment statuses and location statuses parsed from one appointment sync, so that
 * both lists are saved to Realm in a single write.
 */
open class ParseStatusAndLocation : RealmObject() {

    var business_status: RealmList<AppointmentStatusModel>? = null

    var location_statuses: RealmList<LocationStatus>? = null
}
