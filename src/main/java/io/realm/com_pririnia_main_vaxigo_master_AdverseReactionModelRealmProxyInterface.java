/*
 * Declares the Realm accessors for a reference entry with a primitive int id and three nullable
 * String fields: name, code and type.
 */
package io.realm;

public interface com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
