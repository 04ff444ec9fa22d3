/*
 * Realm accessor pairs for a location status: a String id, a location id, a link to the business
 * status that describes it, and text flags and timestamps.
 */
package io.realm;

import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel;

public interface com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface {
    /**
     * The id of this record is a String, unlike the numeric ids of the other status models.
     */
    public String realmGet$locationStatusId();
    public void realmSet$locationStatusId(String value);
    public Long realmGet$location_id();
    public void realmSet$location_id(Long value);
    public AppointmentBusinessStatusModel realmGet$appointmentBusinessStatusModel();
    public void realmSet$appointmentBusinessStatusModel(AppointmentBusinessStatusModel value);
    /**
     * The for_me and deleted flags are Strings, not booleans, so callers compare text values.
     */
    public String realmGet$for_me();
    public void realmSet$for_me(String value);
    public String realmGet$deleted();
    public void realmSet$deleted(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
