/*
 * Declares a getter and a setter for each of the two persisted fields, category_Id and
 * category_Name.
 */
package io.realm;

public interface com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface {
    public int realmGet$category_Id();
    public void realmSet$category_Id(int value);
    public String realmGet$category_Name();
    public void realmSet$category_Name(String value);
}
