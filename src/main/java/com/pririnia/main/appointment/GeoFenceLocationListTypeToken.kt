/*
 * Captures the RealmList of GeoFenceLocationModel type so Gson can build that list from JSON.
 */
package com.pririnia.main.appointment

import com.pririnia.main.appointment.geofence.GeoFenceLocationModel
import com.google.gson.reflect.TypeToken
import io.realm.RealmList

class GeoFenceLocationListTypeToken : TypeToken<RealmList<GeoFenceLocationModel>>()
