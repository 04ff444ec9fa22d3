/*
 * Realm accessor pairs for a parsed appointment response: an int id, a message string and a link
 * to the cached AppointmentListDBModel holding the lists.
 */
package io.realm;

import com.pririnia.main.appointment.model.AppointmentListDBModel;

public interface com_pririnia_main_appointment_model_AppointmentparentParseRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    /**
     * Holds a link to the list model, not a copy, so on a managed object changes to that model are
     * visible through it.
     */
    public AppointmentListDBModel realmGet$appointmentListDBModel();
    public void realmSet$appointmentListDBModel(AppointmentListDBModel value);
}
