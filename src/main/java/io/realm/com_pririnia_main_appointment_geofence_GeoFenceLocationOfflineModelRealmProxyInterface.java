/*
 * Declares the Realm accessor pairs for an offline geofence location record: a realmGet$ and
 * realmSet$ method for each persisted field, which the model class implements so Realm can read
 * and write a managed object's database row. The primitive long and int fields can never be null,
 * while the String fields can.
 */
package io.realm;

public interface com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxyInterface {
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public long realmGet$appt_id();
    public void realmSet$appt_id(long value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Latitude and longitude are stored as text, not numbers, so any code that needs coordinates
     * must parse these values and handle a null or malformed string.
     */
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    /**
     * The radius is an int with no unit given here; a new object that never had it set reads as 0.
     */
    public int realmGet$radius();
    public void realmSet$radius(int value);
    public String realmGet$checkInTime();
    public void realmSet$checkInTime(String value);
    public int realmGet$is_deleted();
    public void realmSet$is_deleted(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$patient_consent();
    public void realmSet$patient_consent(int value);
    public int realmGet$isBreach();
    public void realmSet$isBreach(int value);
    public int realmGet$onlineOfflineBreach();
    public void realmSet$onlineOfflineBreach(int value);
    public String realmGet$appStatus();
    public void realmSet$appStatus(String value);
    public String realmGet$requestingProvider();
    public void realmSet$requestingProvider(String value);
    public int realmGet$notify_type();
    public void realmSet$notify_type(int value);
    public int realmGet$geofence_location_id();
    public void realmSet$geofence_location_id(int value);
}
