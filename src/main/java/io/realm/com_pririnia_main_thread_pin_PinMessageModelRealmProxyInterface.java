/*
 * Declares the Realm accessors for a pinned message: the thread and message it belongs to, who
 * pinned it and when, a title, a copy of the content, and a to-many list of AttachmentModel rows.
 * is_for_group and deleted are Integer flags, so each may be null as well as zero or nonzero.
 */
package io.realm;

import com.pririnia.main.thread.messagemodel.AttachmentModel;

public interface com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface {
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public Long realmGet$thread_id();
    public void realmSet$thread_id(Long value);
    public Integer realmGet$is_for_group();
    public void realmSet$is_for_group(Integer value);
    public Long realmGet$provider_group_id();
    public void realmSet$provider_group_id(Long value);
    public Long realmGet$staff_type_id();
    public void realmSet$staff_type_id(Long value);
    public Integer realmGet$deleted();
    public void realmSet$deleted(Integer value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public Long realmGet$message_id();
    public void realmSet$message_id(Long value);
    public String realmGet$pin_title();
    public void realmSet$pin_title(String value);
    public Long realmGet$pinned_by();
    public void realmSet$pinned_by(Long value);
    public String realmGet$pinned_at();
    public void realmSet$pinned_at(String value);
    /**
     * message_pinned_id is a separate Long from message_id, so a pin row stores both ids.
     */
    public Long realmGet$message_pinned_id();
    public void realmSet$message_pinned_id(Long value);
    public RealmList<AttachmentModel> realmGet$attachments();
    public void realmSet$attachments(RealmList<AttachmentModel> value);
}
