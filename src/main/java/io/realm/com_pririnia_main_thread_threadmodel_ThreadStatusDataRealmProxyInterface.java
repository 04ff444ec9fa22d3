package io.realm;

/**
 * sort_order is a primitive int and cannot be null. id and thread_type_id are boxed and can be
 * null.
 */
public interface com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxyInterface {
    public String realmGet$status();
    public void realmSet$status(String value);
    public int realmGet$sort_order();
    public void realmSet$sort_order(int value);
    public Integer realmGet$thread_type_id();
    public void realmSet$thread_type_id(Integer value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
}
