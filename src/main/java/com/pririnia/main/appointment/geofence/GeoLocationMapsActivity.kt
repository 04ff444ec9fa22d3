/*
 * Shows stored geofence data on a Google map. After getMapAsync delivers the map, it draws a red
 * circle and a marker for each geofence location, then a pin for each breach or check-in entry
 * that has a latitude, with those pins joined by a blue polyline in list order. If the location
 * service has a current fix, the camera centers there at zoom 18. The my-location layer is turned
 * on only when fine-location permission is granted.
 */
package com.pririnia.main.appointment.geofence

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem


import com.pririnia.R
import com.pririnia.databinding.ActivityGeoLocationMapsBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.services.PririniaLocationService
import com.pririnia.utils.Common
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton

class GeoLocationMapsActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var binding:ActivityGeoLocationMapsBinding
    /**
     * Stays null until onMapReady, and every drawing call uses a safe call, so nothing is drawn
     * before the map arrives.
     */
    private var mMap:GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private var TAG: String? = GeoLocationMapsActivity::class.simpleName
    private var fabTrackRoot: FloatingActionButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeoLocationMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setListener()
    }

    private fun initView(){
        // The nullable cast yields null when no fragment has this id, and setListener then skips
        // the map request.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        fabTrackRoot = findViewById(R.id.fabTrackRoot)
        common.setAppActionBar(this,binding.includetoolbar.toolbar,true,getString(R.string.lbl_geoLocation_tracking_map))
    }


    /**
     * Must run after initView, because mapFragment is assigned there.
     */
    private fun setListener(){
        if(mapFragment!=null){
            mapFragment?.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Enabling the my-location layer without fine-location permission throws, hence the guard.
        if(Common.self.isPermissionAvailable(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mMap?.isMyLocationEnabled = true
            mMap?.uiSettings?.isMyLocationButtonEnabled = true
        }
        // Geofence circles are drawn first, then breach pins and the route on top of them.
        getGeoLocations()
        getGeoFenceBreachLocation()
    }

    private fun getGeoLocations() {
        val list = GeoLocationProcess.self.getGeoLocationlist(RealmManager.self.realmInstance)
         list?.forEach {

             // Radius is taken as meters, so a stored radius of 150 draws a circle 150 m wide from
             // the center to the edge.
             val latLng = LatLng(it.lat!!.toDouble(), it.lng!!.toDouble());
             val circleOptions = CircleOptions()
                 .center(latLng)
                 .radius(it.radius.toDouble())
                 .fillColor(0x44ff0000)
                 .strokeColor(Color.RED)
                 .strokeWidth(2f)
             mMap?.addCircle(circleOptions)
             // For radius 150 the snippet reads as the location-radius label followed by ": 150".
             createMarker(latLng, it.address ?: "", getString(R.string.lbl_location_radius)+": "+it.radius)
         }
        // The camera moves only when both the service instance and its location exist; otherwise
        // the map keeps its default view.
        if (PririniaLocationService.mSelf != null && PririniaLocationService.mSelf?.currentLocation != null) {
            val location = PririniaLocationService.mSelf?.currentLocation
            mMap?.moveCamera(
                CameraUpdateFactory
                    .newLatLngZoom(
                        LatLng(
                            location?.latitude ?: 0.0,
                            location?.longitude ?: 0.0
                        ), 18f
                    )
            )
        }
    }



    /**
     * Anchoring at 0.5,0.5 centers the icon on the point instead of placing the tip of the pin
     * there.
     */
    protected fun createMarker(latLng: LatLng, title:String, snippet:String): Marker? {

        return mMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .title(title)
                .snippet(snippet)
        );
    }


    /**
     * A pin is blue (breachedPin) when isBreach is 0, and offlinePin otherwise. The snippet says
     * "Breached" only when isBreach is exactly 1. For example, isBreach 2 gets offlinePin with
     * "Not Breached".
     */
    fun getGeoFenceBreachLocation() {
        val list = GeoLocationProcess.self.getGeoLocationBrech()
        val breachedPin=BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)
        // offlinePin is yellow for an entry with geofence_location_id -1 and green for any other
        // entry.
        var offlinePin=BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
        val mLatLngList =  ArrayList<LatLng>()
        list?.forEach {
            // Entries with an empty latitude are left off both the pins and the route; lng is not
            // checked.
            if(!common.isStringEmpty(it.lat)) {
                val latLng = LatLng(it.lat!!.toDouble(), it.lng!!.toDouble())
                offlinePin = if (it.geofence_location_id == -1) {
                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)
                } else {
                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
                }
                // Points are added in the order the list returns them, so the polyline joins
                // visits in that order.
                mLatLngList.add(latLng)

                val pin = if (it.isBreach == 0) breachedPin else offlinePin

                createVisitedMarkerLocation(
                    pin,
                    latLng, it.address ?: "", "${it.checkInTime}  " +
                            if (it.isBreach == 1) " Breached " else " Not Breached"
                )

            }
        }

        // With no usable entries, an empty polyline is still added and draws nothing.
        val polylineOptions = PolylineOptions()
        polylineOptions.addAll(mLatLngList)
        polylineOptions.width(2f)
        polylineOptions.color(Color.BLUE)
        mMap?.addPolyline(polylineOptions)


    }

    /**
     * Same as createMarker, but with a caller-chosen icon instead of the default marker.
     */
    protected fun createVisitedMarkerLocation(
        pin: BitmapDescriptor, latLng:LatLng, title:String, snippet:String): Marker? {

        return mMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(pin)
                .title(title)
                .snippet(snippet)
        );
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up arrow behaves like the back button.
        if(item.itemId==android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
