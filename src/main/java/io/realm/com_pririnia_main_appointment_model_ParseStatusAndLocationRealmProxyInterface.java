/*
 * Realm accessor pairs for a parse result that holds only two lists: business statuses and
 * location statuses, the same pair the appointment list model also links.
 */
package io.realm;

import com.pririnia.main.appointment.model.AppointmentStatusModel;
import com.pririnia.main.appointment.model.LocationStatus;

public interface com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface {
    public RealmList<AppointmentStatusModel> realmGet$business_status();
    public void realmSet$business_status(RealmList<AppointmentStatusModel> value);
    public RealmList<LocationStatus> realmGet$location_statuses();
    public void realmSet$location_statuses(RealmList<LocationStatus> value);
}
