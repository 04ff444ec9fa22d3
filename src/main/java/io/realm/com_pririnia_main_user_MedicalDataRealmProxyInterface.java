/*
 * Declares the Realm accessors for one medical record of a user, holding its ids, title, sharing
 * text, type and category codes, a file path and a deleted flag; UserModel refers to these rows
 * through its medicalData list.
 */
package io.realm;

public interface com_pririnia_main_user_MedicalDataRealmProxyInterface {
    public Long realmGet$record_id();
    public void realmSet$record_id(Long value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$record_title();
    public void realmSet$record_title(String value);
    public String realmGet$shared_with();
    public void realmSet$shared_with(String value);
    public Integer realmGet$record_type_id();
    public void realmSet$record_type_id(Integer value);
    public Integer realmGet$category_id();
    public void realmSet$category_id(Integer value);
    public String realmGet$record_path();
    public void realmSet$record_path(String value);
    public Integer realmGet$deleted();
    public void realmSet$deleted(Integer value);
}
