/*
 * Realm accessor pairs for one configurable patient field: its String id and name, a boxed deleted
 * flag and a mandatory marker stored as text.
 */
package io.realm;

public interface com_pririnia_main_login_PatientFieldsModelRealmProxyInterface {
    public String realmGet$field_id();
    public void realmSet$field_id(String value);
    public String realmGet$field_name();
    public void realmSet$field_name(String value);
    public Integer realmGet$is_deleted();
    public void realmSet$is_deleted(Integer value);
    public String realmGet$is_mandatory();
    public void realmSet$is_mandatory(String value);
}
