/*
 * Runs a foreground service that asks the fused location provider for high-accuracy fixes every
 * minute (at most every half minute) and checks each fix against the appointment geofences stored
 * in Realm. Each fix is stored in currentLocation, then checkGeoFences reports the fences it falls
 * inside: online straight to the server, offline as a stored row plus a breach row. onCreate must
 * enter the foreground first, then create the client, then request updates, because
 * startLocationUpdates reaches the client through a null-checked call. The companion's mSelf holds
 * the running instance, so other code can reach it and its latest fix.
 */
package com.pririnia.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel
import com.pririnia.main.appointment.geofence.GeoLocationProcess
import com.pririnia.main.other.BackgroundManager
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.FrameworkCalls
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Realm

/**
 * Tracks the patient's location while appointment geofences are stored, and reports the arrival
 * inside a fence (the geofenced check-in) once per fence through GeoLocationProcess. Runs as a
 * foreground service while the app is in the background; BackgroundManager moves it in and out of
 * the foreground.
 */
class PririniaLocationService : Service() {

    private val TAG = PririniaLocationService::class.java.simpleName
    private val common: Common = Common.self
    /**
     * Null until onCreate, so calls made through it before then do nothing.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /** The latest fix, null until the first one arrives. */
    @get:JvmName("currentLocationValue")
    var currentLocation: Location? = null
        private set

    /** Fence ids already reported during this run, so an arrival is sent only once. */
    private val reportedFenceIds = HashSet<Int>()

    /**
     * Runs on the main thread, because updates are requested on the main looper. A result without
     * a last location is dropped, and currentLocation keeps its earlier value.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            currentLocation = location
            checkGeoFences(location)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Lets other code reach this instance through getMSelf before any onStartCommand arrives.
        mSelf = this
        // A service started through startForegroundService must enter the foreground at once.
        startForeground()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Must come after the client is created; with a null client the request would silently do
        // nothing.
        startLocationUpdates()
        AzLog.logI(TAG, "==PririniaLocationService--onCreate==")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mSelf = this
        // With the app in the foreground the service drops its foreground state, and the ongoing
        // notification goes with it.
        if (!BackgroundManager.self.isInBackground) {
            stopForeground(true)
        }
        // START_STICKY lets the system recreate the service after killing it, and onCreate then
        // enters the foreground again.
        return START_STICKY
    }

    override fun onDestroy() {
        // Stops the fixes, so no geofence check runs after destruction, and clears mSelf so
        // getMSelf returns null.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        mSelf = null
        super.onDestroy()
    }

    fun getCurrentLocation(): Location? = currentLocation

    /** Posts the ongoing "location in use" notification and enters the foreground. */
    fun startForeground() {
        // The channel id is the notification id of the OTHER type, written as text.
        val channelId = Constants.NOTIFICATION_TYPE.OTHER.notificationId.toString()
        // Notification channels exist only from Android O; earlier versions take the notification
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val builder = NotificationCompat.Builder(this, channelId)
        common.setSmallIconNotification(builder)
        val notification: Notification = builder
            .setContentTitle(getString(R.string.app_name))
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        try {
            // From Android Q the service must declare the location foreground type, which is
            // passed through FrameworkCalls. Any failure is only logged, and the service keeps
            // running without the foreground state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FrameworkCalls.startLocationForeground(this, Constants.NOTIFICATION_ID.ONGOING_SERVICE,
                    notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            } else {
                startForeground(Constants.NOTIFICATION_ID.ONGOING_SERVICE, notification)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Without fine-location permission the service stops itself, even though onCreate has
        // already put it in the foreground.
        if (!common.isPermissionAvailable(Manifest.permission.ACCESS_FINE_LOCATION)) {
            AzLog.logI(TAG, "==no location permission, service stops==")
            stopSelf()
            return
        }
        // LOCATION_INTERVAL is 60,000 ms, so the fastest accepted rate is one fix per 30,000 ms.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL)
            .setMinUpdateIntervalMillis(LOCATION_INTERVAL / 2)
            .build()
        fusedLocationClient?.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        // Fills currentLocation from the last known fix before the first update arrives; that fix
        // is not checked against the fences.
        getLastLocation()
    }

    /** Refreshes [currentLocation] with the last known fix. */
    @SuppressLint("MissingPermission")
    fun getLastLocation() {
        if (!common.isPermissionAvailable(Manifest.permission.ACCESS_FINE_LOCATION)) return
        // The task can yield null when no fix is known yet, and the previous value then stays.
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            if (location != null) {
                currentLocation = location
            }
        }
    }

    /**
     * Asks the current screen to switch the device location on when it is off; the answer comes
     * back to the activity under REQUEST_PERMISSION.GPS_LOCATION.
     */
    fun displayLocationRequestDialog() {
        // With no current screen, nothing is asked.
        val activity = ApplicationClass.self.currentClass ?: return
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL).build()
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request)
            .setAlwaysShow(true).build()
        // When the settings are already met, updates are requested again. A failure that cannot be
        // resolved is ignored.
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
            .addOnSuccessListener { startLocationUpdates() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    try {
                        e.startResolutionForResult(activity, Constants.REQUEST_PERMISSION.GPS_LOCATION)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        common.showExceptionLog(sendEx)
                    }
                }
            }
    }

    /**
     * Reports the first fix inside each stored fence: online it goes to the server through
     * GeoLocationProcess, offline it is kept for sendGeoFenceOfflineLocationData.
     */
    private fun checkGeoFences(location: Location) {
        // Only a signed-in patient is checked; any other user type skips every fence.
        if (Constants.USER_ID == null || Constants.USER_TYPE != Constants.USER.PATIENT) return
        try {
            val realm = RealmManager.self.realmInstance
            val fences = GeoLocationProcess.self.getGeoLocationlist(realm) ?: return
            for (fence in fences) {
                // Fences whose lat or lng is missing or not a number are skipped.
                val lat = fence.lat?.toDoubleOrNull() ?: continue
                val lng = fence.lng?.toDoubleOrNull() ?: continue
                // A fence is skipped once it has been reported in this instance or has a non-empty
                // checkInTime. After the service is recreated, only checkInTime prevents a second
                // report.
                if (reportedFenceIds.contains(fence.id) || !common.isStringEmpty(fence.checkInTime)) continue
                val distance = FloatArray(1)
                // Writes the distance in metres into distance[0], which is compared with
                // fence.radius. For example, radius 100 with distance 80 is reported, while
                // distance 150 is skipped.
                Location.distanceBetween(location.latitude, location.longitude, lat, lng, distance)
                if (distance[0] > fence.radius) continue

                // The fence is marked before sending, so a failure later in this pass still stops
                // a retry on later fixes in this run.
                reportedFenceIds.add(fence.id)
                // The model is built from the fence, then given the actual fix position and its
                // looked-up address.
                val offline = GeoLocationProcess.self.convertGeoFenceLocationToGeoFenceLocationModel(realm, fence)
                offline.lat = location.latitude.toString()
                offline.lng = location.longitude.toString()
                offline.address = common.getLocationAddress(this, location.latitude, location.longitude)
                if (common.isOnline(false)) {
                    GeoLocationProcess.self.callAppointmentGeoFLocationRequest(realm, this, offline, location)
                } else {
                    // Offline, the arrival is kept for sending later, and a breach row is added
                    // for the map.
                    GeoLocationProcess.self.insertOfflineGeoFenceLocation(realm, offline)
                    setGetGeoFenceLocationDataOnInterval(realm, this, offline, location)
                }
            }
        } catch (e: Exception) {
            // An exception ends this pass, so the remaining fences are only checked on the next
            // fix.
            common.showExceptionLog(e)
        }
    }

    /**
     * Keeps a breach row for the reported arrival (shown on the geofence map) and marks the fence
     * checked in.
     */
    fun setGetGeoFenceLocationDataOnInterval(realm: Realm, context: Context?,
                                             geoFenceLocation: GeoFenceLocationOfflineModel,
                                             location: Location) {
        try {
            // Also refreshes currentLocation with the reported fix.
            currentLocation = location
            val breach = GeoLocationProcess.self.convertGeoFenceLocationToGeoFenceLocationBreach(geoFenceLocation)
            breach.lat = location.latitude.toString()
            breach.lng = location.longitude.toString()
            GeoLocationProcess.self.insertOfflineGeoFenceBreachLocation(realm, breach)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun toString(): String {
        return "PririniaLocationService(lat=${currentLocation?.latitude}, lng=${currentLocation?.longitude})"
    }

    companion object {
        /**
         * One minute in milliseconds.
         */
        private const val LOCATION_INTERVAL = 60_000L

        @JvmField
        var mSelf: PririniaLocationService? = null

        fun getMSelf(): PririniaLocationService? = mSelf
    }
}
