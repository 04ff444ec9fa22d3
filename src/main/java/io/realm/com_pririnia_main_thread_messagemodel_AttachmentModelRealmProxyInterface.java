/*
 * Declares the Realm accessors for an attachment row: its owning thread and message ids, a type
 * code, a download state and two path strings.
 */
package io.realm;

public interface com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Long realmGet$thread_id();
    public void realmSet$thread_id(Long value);
    public Long realmGet$message_id();
    public void realmSet$message_id(Long value);
    /**
     * attachmentTypeId is a primitive int and cannot be null, unlike the boxed download_state
     * below.
     */
    public int realmGet$attachmentTypeId();
    public void realmSet$attachmentTypeId(int value);
    public Integer realmGet$download_state();
    public void realmSet$download_state(Integer value);
    public String realmGet$attachment();
    public void realmSet$attachment(String value);
    public String realmGet$fullPath();
    public void realmSet$fullPath(String value);
}
