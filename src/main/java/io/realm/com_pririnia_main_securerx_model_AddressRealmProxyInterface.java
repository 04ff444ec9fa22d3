/*
 * Realm accessor pairs for a postal address: a String id, two address lines, city, state, country,
 * zip and an address type.
 */
package io.realm;

public interface com_pririnia_main_securerx_model_AddressRealmProxyInterface {
    /**
     * Every field, including the id, is a String, so each can be null.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$address_line1();
    public void realmSet$address_line1(String value);
    public String realmGet$address_line2();
    public void realmSet$address_line2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$address_type();
    public void realmSet$address_type(String value);
}
