/*
 * Realm accessor pairs for a learning center material: its id and parent id, short and long
 * descriptions, file path, type, order, and read and deleted state.
 */
package io.realm;

public interface com_pririnia_main_learningcenter_LCMaterialModelRealmProxyInterface {
    /**
     * The required, type, order, deleted and read fields are primitive ints, so each reads as 0
     * when never set.
     */
    public int realmGet$is_required();
    public void realmSet$is_required(int value);
    public String realmGet$filepath();
    public void realmSet$filepath(String value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$parent_id();
    public void realmSet$parent_id(long value);
    public String realmGet$long_desc();
    public void realmSet$long_desc(String value);
    public String realmGet$short_desc();
    public void realmSet$short_desc(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * The read date is text, kept apart from the is_read int flag.
     */
    public String realmGet$read_date();
    public void realmSet$read_date(String value);
    public int realmGet$order_no();
    public void realmSet$order_no(int value);
    public int realmGet$deleted();
    public void realmSet$deleted(int value);
    public int realmGet$is_read();
    public void realmSet$is_read(int value);
}
