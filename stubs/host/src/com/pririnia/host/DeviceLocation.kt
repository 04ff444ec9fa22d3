/*
 * A plain stand-in for the phone's location (the host's part, stubs/host): under Robolectric the fused location
 * provider of Google Play services has no service to talk to and delivers nothing. `location <lat> <lng>` in the start
 * puts the device at that position: each location request of the app (FusedLocationProviderClient callbacks and
 * listeners) hears of it on its looper, it becomes the last location, and the GPS provider of LocationManager reports
 * it too. Registered for com.google.android.gms.location.LocationServices in src/test/resources/robolectric.properties:
 * its getFusedLocationProviderClient hands out this device's client.
 */
package com.pririnia.host

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.DeviceOrientationListener
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

@Implements(LocationServices::class)
class DeviceLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = Client

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = Client

        /** `location <lat> <lng>`: the device is there now. */
        @JvmStatic
        fun command(arg: String) {
            val w = arg.trim().split(Regex("[\\s,]+"))
            set(w[0].toDouble(), w[1].toDouble())
        }

        @JvmStatic
        fun set(latitude: Double, longitude: Double) {
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                accuracy = 5f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
            val fused = Location(fix).apply { provider = "fused" }
            Client.last = fused
            try {
                val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
                shadowOf(lm).simulateLocation(Location(fix))
            } catch (e: Exception) {
                println("host: the GPS provider did not take the location: $e")
            }
            val result = LocationResult.create(listOf(Location(fused)))
            Client.callbacks.toList().forEach { (callback, executor) -> executor.execute { callback.onLocationResult(result) } }
            Client.listeners.toList().forEach { (listener, executor) -> executor.execute { listener.onLocationChanged(Location(fused)) } }
            println("host: the device is at $latitude, $longitude (${Client.callbacks.size + Client.listeners.size} location request(s) told)")
        }
    }

    /** The device's fused location provider: it keeps the app's requests and gives them the device's position. */
    private object Client : FusedLocationProviderClient {
        @Volatile
        var last: Location? = null
        val callbacks = java.util.concurrent.ConcurrentHashMap<LocationCallback, Executor>()
        val listeners = java.util.concurrent.ConcurrentHashMap<LocationListener, Executor>()

        private fun on(looper: Looper?): Executor = Handler(looper ?: Looper.getMainLooper()).let { h -> Executor { h.post(it) } }
        private fun done(): Task<Void> = Tasks.forResult(null)

        /**
         * Throws, where the Play services client returns its API key.
         */
        override fun getApiKey(): ApiKey<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> =
            throw UnsupportedOperationException("no Google Play services on this device")
        override fun getLastLocation(): Task<Location> = Tasks.forResult(last?.let { Location(it) })
        override fun getLastLocation(request: LastLocationRequest): Task<Location> = getLastLocation()
        /**
         * Gives the last position set, or null before any, where Play services seeks a current
         * fix; the priority, request and token are ignored.
         */
        override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> = getLastLocation()
        override fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> = getLastLocation()
        /**
         * Fails, where Play services reports whether a location can be had.
         */
        override fun getLocationAvailability(): Task<LocationAvailability> =
            Tasks.forException(UnsupportedOperationException("no Google Play services on this device"))
        /**
         * The request's interval and priority are ignored, unlike Play services: listeners and
         * callbacks hear only when set is called.
         */
        override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: LocationListener): Task<Void> {
            listeners[listener] = executor
            return done()
        }
        override fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper?): Task<Void> {
            listeners[listener] = on(looper)
            return done()
        }
        override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
            callbacks[callback] = on(looper)
            return done()
        }
        override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> {
            callbacks[callback] = executor
            return done()
        }
        /**
         * Fails, where Play services delivers updates to the PendingIntent.
         */
        override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> =
            Tasks.forException(UnsupportedOperationException("location updates by PendingIntent are not delivered on this device"))
        override fun removeLocationUpdates(listener: LocationListener): Task<Void> {
            listeners.remove(listener)
            return done()
        }
        override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
            callbacks.remove(callback)
            return done()
        }
        override fun removeLocationUpdates(intent: PendingIntent): Task<Void> = done()
        override fun flushLocations(): Task<Void> = done()
        /**
         * Mock mode and mock locations are ignored, unlike Play services, where a location set in
         * mock mode is reported as the device's; only set moves this device.
         */
        override fun setMockMode(mode: Boolean): Task<Void> = done()
        override fun setMockLocation(location: Location): Task<Void> = done()
        /**
         * Orientation updates are never delivered here.
         */
        override fun requestDeviceOrientationUpdates(request: DeviceOrientationRequest, executor: Executor, listener: DeviceOrientationListener): Task<Void> = done()
        override fun requestDeviceOrientationUpdates(request: DeviceOrientationRequest, listener: DeviceOrientationListener, looper: Looper?): Task<Void> = done()
        override fun removeDeviceOrientationUpdates(listener: DeviceOrientationListener): Task<Void> = done()
    }
}
