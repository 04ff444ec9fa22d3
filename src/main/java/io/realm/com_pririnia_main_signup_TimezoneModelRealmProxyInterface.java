/*
 * Declares the paired realmGet$ and realmSet$ accessors through which Realm reads and writes each
 * stored timezone field; every field here is a nullable String except id.
 */
package io.realm;

public interface com_pririnia_main_signup_TimezoneModelRealmProxyInterface {
    public String realmGet$zone_name();
    public void realmSet$zone_name(String value);
    /**
     * id is a primitive int, so it always holds a value and can never be null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$abbreviation();
    public void realmSet$abbreviation(String value);
    public String realmGet$display_name();
    public void realmSet$display_name(String value);
    public String realmGet$isd_code();
    public void realmSet$isd_code(String value);
    public String realmGet$country_code();
    public void realmSet$country_code(String value);
    public String realmGet$country_id();
    public void realmSet$country_id(String value);
}
