/*
 * Declares the Realm accessors for a chat message, with scalar ids, flags and text, plus links to
 * other stored objects. read_status and attachments are to-many RealmList links to ReadStatusModel
 * and AttachmentModel rows. autoResponse is a to-one link to another MessageModel, so one message
 * can point at a second one of the same type. Boxed Long, Integer and Boolean fields can hold
 * null, while the primitive fields always carry a value.
 */
package io.realm;

import com.pririnia.main.thread.messagemodel.AttachmentModel;
import com.pririnia.main.thread.messagemodel.MessageModel;
import com.pririnia.main.thread.messagemodel.ReadStatusModel;

public interface com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface {
    /**
     * message_id is a boxed Long, so a message can exist without an id, unlike reply_message_id
     * further down, which is a primitive long.
     */
    public Long realmGet$message_id();
    public void realmSet$message_id(Long value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public Long realmGet$thread_id();
    public void realmSet$thread_id(Long value);
    public Integer realmGet$message_type_id();
    public void realmSet$message_type_id(Integer value);
    public String realmGet$offline_msg_id();
    public void realmSet$offline_msg_id(String value);
    public Integer realmGet$is_html();
    public void realmSet$is_html(Integer value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$ack_status();
    public void realmSet$ack_status(String value);
    /**
     * send_date is kept as text, so any Realm sort or comparison on it works by string order, not
     * by time.
     */
    public String realmGet$send_date();
    public void realmSet$send_date(String value);
    public Long realmGet$staff_type_id();
    public void realmSet$staff_type_id(Long value);
    public Long realmGet$provider_group_id();
    public void realmSet$provider_group_id(Long value);
    public String realmGet$stoppedUsers();
    public void realmSet$stoppedUsers(String value);
    public String realmGet$activeUsers();
    public void realmSet$activeUsers(String value);
    /**
     * isActiveUserMatch is a nullable Boolean with three possible states, while isRequestFailed
     * further down is a plain boolean with only two.
     */
    public Boolean realmGet$isActiveUserMatch();
    public void realmSet$isActiveUserMatch(Boolean value);
    public int realmGet$isOnline();
    public void realmSet$isOnline(int value);
    public RealmList<ReadStatusModel> realmGet$read_status();
    public void realmSet$read_status(RealmList<ReadStatusModel> value);
    public int realmGet$replay_count();
    public void realmSet$replay_count(int value);
    public Integer realmGet$only_display_to_patient();
    public void realmSet$only_display_to_patient(Integer value);
    public Integer realmGet$read_count();
    public void realmSet$read_count(Integer value);
    public Long realmGet$lastmessage_id();
    public void realmSet$lastmessage_id(Long value);
    public Long realmGet$broadcast_msg_id();
    public void realmSet$broadcast_msg_id(Long value);
    public String realmGet$o_user_name();
    public void realmSet$o_user_name(String value);
    public Long realmGet$o_user_id();
    public void realmSet$o_user_id(Long value);
    public String realmGet$o_user_handle();
    public void realmSet$o_user_handle(String value);
    public Long realmGet$p_m_id();
    public void realmSet$p_m_id(Long value);
    public int realmGet$is_forwarded();
    public void realmSet$is_forwarded(int value);
    public long realmGet$reply_message_id();
    public void realmSet$reply_message_id(long value);
    /**
     * autoResponse links to a row of this same MessageModel type; a null value means no linked
     * message.
     */
    public MessageModel realmGet$autoResponse();
    public void realmSet$autoResponse(MessageModel value);
    public RealmList<AttachmentModel> realmGet$attachments();
    public void realmSet$attachments(RealmList<AttachmentModel> value);
    public int realmGet$is_pinned();
    public void realmSet$is_pinned(int value);
    public boolean realmGet$isRequestFailed();
    public void realmSet$isRequestFailed(boolean value);
    public Integer realmGet$message_status();
    public void realmSet$message_status(Integer value);
    public Integer realmGet$deleted();
    public void realmSet$deleted(Integer value);
}
