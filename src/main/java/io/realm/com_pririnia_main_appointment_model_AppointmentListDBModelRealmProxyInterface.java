/*
 * Realm accessor pairs for a cached appointment list keyed by an int id, which links four lists of
 * other models: appointments, business statuses, location statuses and geofence locations.
 */
package io.realm;

import com.pririnia.main.appointment.geofence.GeoFenceLocationModel;
import com.pririnia.main.appointment.model.AppointmentModel;
import com.pririnia.main.appointment.model.AppointmentStatusModel;
import com.pririnia.main.appointment.model.LocationStatus;

public interface com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * On a managed object each RealmList is live: reads reflect the database, and changes must
     * happen inside a Realm write transaction.
     */
    public RealmList<AppointmentModel> realmGet$appointmentList();
    public void realmSet$appointmentList(RealmList<AppointmentModel> value);
    public RealmList<AppointmentStatusModel> realmGet$business_status();
    public void realmSet$business_status(RealmList<AppointmentStatusModel> value);
    public RealmList<LocationStatus> realmGet$location_statuses();
    public void realmSet$location_statuses(RealmList<LocationStatus> value);
    public RealmList<GeoFenceLocationModel> realmGet$geoFenceLocation();
    public void realmSet$geoFenceLocation(RealmList<GeoFenceLocationModel> value);
}
