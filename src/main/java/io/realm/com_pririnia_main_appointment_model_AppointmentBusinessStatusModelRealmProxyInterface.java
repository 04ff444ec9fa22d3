/*
 * Realm accessor pairs for a business status's display name, color and numeric id.
 */
package io.realm;

public interface com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface {
    public String realmGet$status_name();
    public void realmSet$status_name(String value);
    public String realmGet$status_color();
    public void realmSet$status_color(String value);
    /**
     * The id is a boxed Integer, so unlike a primitive column it can be null and callers should
     * check before unboxing.
     */
    public Integer realmGet$status_id();
    public void realmSet$status_id(Integer value);
}
