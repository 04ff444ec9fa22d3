/*
 * Declares a realmGet$ and realmSet$ pair for each field of MasterThreadStatusUserPriority, which
 * ties a thread_type_status_id and a user_type_id to a priority.
 */
package io.realm;

public interface com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxyInterface {
    /**
     * All four fields are boxed types, so any of them may read as null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Integer realmGet$thread_type_status_id();
    public void realmSet$thread_type_status_id(Integer value);
    public Integer realmGet$user_type_id();
    public void realmSet$user_type_id(Integer value);
    public Integer realmGet$priority();
    public void realmSet$priority(Integer value);
}
