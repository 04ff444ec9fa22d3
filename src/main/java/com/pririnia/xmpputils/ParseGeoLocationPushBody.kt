package com.pririnia.xmpputils

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.pririnia.ApplicationClass
import com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel
import com.pririnia.main.appointment.geofence.GeoLocationProcess
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.services.PririniaLocationService
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

internal suspend fun parseGeoLocationPushBody(jsonBody: JSONObject?, context: Context?) {
    var fenceOfflineModel: GeoFenceLocationOfflineModel? = null
    var isLocationUpdated = false
    val common = Common.self

    // Posted to the main thread and not awaited, so the location reads below may still see the
    // value from before this refresh.
    Handler(Looper.getMainLooper()).post {
        PririniaLocationService.mSelf?.getLastLocation()//Call GPS Tracker service with get last known location option
    }

    // Yields null only on JSONException. Without "data" or a current location it returns a blank
    // model and leaves isLocationUpdated false.
    fenceOfflineModel = withContext(Dispatchers.IO) {
        try {
            val responseBody = jsonBody?.optJSONObject("data")
            val tmpfenceOfflineModel = GeoFenceLocationOfflineModel()
            if (responseBody != null && PririniaLocationService.mSelf?.getCurrentLocation() != null) {
                tmpfenceOfflineModel.id = 0
                tmpfenceOfflineModel.appt_id = responseBody.optLong("appt_id")

                // A push without "loc_id" is stored with -1 as its location id.
                if (responseBody.has("loc_id")) {
                    tmpfenceOfflineModel.geofence_location_id = responseBody.optInt("loc_id")
                } else {
                    tmpfenceOfflineModel.geofence_location_id = -1
                }
                val lat = PririniaLocationService.mSelf?.getCurrentLocation()?.latitude
                val lng = PririniaLocationService.mSelf?.getCurrentLocation()?.longitude
                // Coordinates are kept as strings, so a missing fix would become "null" here; the
                // check above prevents that.
                tmpfenceOfflineModel.lng = lng.toString()
                tmpfenceOfflineModel.lat = lat.toString()
                if (responseBody.has("requesting_provider")) {
                    tmpfenceOfflineModel.requestingProvider = responseBody.optString("requesting_provider")
                }
                tmpfenceOfflineModel.notify_type = 0
                tmpfenceOfflineModel.address = common.getLocationAddress(context!!, lat!!, lng!!)
                // Set only after every field is filled; this is what allows the request below.
                isLocationUpdated = true
            }
            return@withContext tmpfenceOfflineModel

        } catch (e: JSONException) {
            common.showExceptionLog(e)
            isLocationUpdated = false
        }

        null
    }

    // Sends only for a filled model while online, and reads the location again before using it.
    if (isLocationUpdated && common.isOnline(false) && fenceOfflineModel != null) {
        if (PririniaLocationService.mSelf?.getCurrentLocation() != null) {
            AzLog.logD("PushUtility--class-ParseGeoLocationPush", "--ParseGeoLocationPush--TODO: Handle later api call for callAppointmentGeoFLocationRequest-")
            // TODO: Handle later api call for callAppointmentGeoFLocationRequest
            GeoLocationProcess.self.callAppointmentGeoFLocationRequest(
                RealmManager.self.getRealmInstance(),
                ApplicationClass.self,
                fenceOfflineModel,
                PririniaLocationService.mSelf?.getCurrentLocation()!!
            )
        }
    }
}
