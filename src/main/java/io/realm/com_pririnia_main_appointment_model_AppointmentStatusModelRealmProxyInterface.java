/*
 * Realm accessor pairs for an appointment status entry: its business and location ids, note,
 * timestamps, disabled and triage flags, and a link to the business status that gives its name and
 * color. Timestamps and the deleted marker are Strings here, not Dates.
 */
package io.realm;

import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel;

public interface com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface {
    /**
     * A primitive long, so it can never be null, unlike the boxed business_id and location_id.
     */
    public long realmGet$separatorId();
    public void realmSet$separatorId(long value);
    public Long realmGet$business_id();
    public void realmSet$business_id(Long value);
    public String realmGet$status_note();
    public void realmSet$status_note(String value);
    /**
     * Created and updated times are text, so sorting or comparing them depends on the string
     * format the caller stores.
     */
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$last_update_by();
    public void realmSet$last_update_by(String value);
    public int realmGet$is_pririnia_triage();
    public void realmSet$is_pririnia_triage(int value);
    /**
     * Links to a separate AppointmentBusinessStatusModel object, which holds the status name and
     * color.
     */
    public AppointmentBusinessStatusModel realmGet$appointmentBusinessStatusModel();
    public void realmSet$appointmentBusinessStatusModel(AppointmentBusinessStatusModel value);
    public Long realmGet$location_id();
    public void realmSet$location_id(Long value);
    public String realmGet$deleted();
    public void realmSet$deleted(String value);
    /**
     * The disabled and triage flags are primitive ints that read as 0 when never set.
     */
    public int realmGet$isDisabled();
    public void realmSet$isDisabled(int value);
    public String realmGet$business_name();
    public void realmSet$business_name(String value);
}
