/*
 * Declares the Realm accessors for one user's read and acknowledgement record on a message,
 * identified by message, user and thread ids, with its dates stored as strings.
 */
package io.realm;

public interface com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface {
    /**
     * Every field is either a boxed type or a String, so any of them may be null.
     */
    public Long realmGet$message_id();
    public void realmSet$message_id(Long value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public Long realmGet$thread_id();
    public void realmSet$thread_id(Long value);
    public String realmGet$read_date();
    public void realmSet$read_date(String value);
    public String realmGet$ack_status();
    public void realmSet$ack_status(String value);
    public String realmGet$ack_date();
    public void realmSet$ack_date(String value);
    public Long realmGet$staff_type_id();
    public void realmSet$staff_type_id(Long value);
    public Long realmGet$provider_group_id();
    public void realmSet$provider_group_id(Long value);
}
