/*
 * Declares the Realm accessors for a chat thread, covering its identity and display fields, its
 * counters, and links to other stored objects. thread_Message and autoResponseMessage are to-one
 * links to MessageModel rows, and participants is a to-many list of ThreadParticipantModel rows.
 */
package io.realm;

import com.pririnia.main.thread.messagemodel.MessageModel;
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel;

public interface com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface {
    /**
     * thread_id is a primitive long and cannot be null, unlike the boxed thread ids stored in the
     * message and participant rows.
     */
    public long realmGet$thread_id();
    public void realmSet$thread_id(long value);
    public String realmGet$thread_type();
    public void realmSet$thread_type(String value);
    public String realmGet$thread_name();
    public void realmSet$thread_name(String value);
    public Integer realmGet$thread_type_id();
    public void realmSet$thread_type_id(Integer value);
    public String realmGet$thread_icon();
    public void realmSet$thread_icon(String value);
    public String realmGet$thread_icon_thumb();
    public void realmSet$thread_icon_thumb(String value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$mute_date();
    public void realmSet$mute_date(String value);
    public MessageModel realmGet$thread_Message();
    public void realmSet$thread_Message(MessageModel value);
    public MessageModel realmGet$autoResponseMessage();
    public void realmSet$autoResponseMessage(MessageModel value);
    /**
     * The unread counters are boxed Integers, so callers must check for null before arithmetic,
     * because auto-unboxing a null throws NullPointerException.
     */
    public Integer realmGet$unread_msg_count();
    public void realmSet$unread_msg_count(Integer value);
    public Integer realmGet$unread_ack_count();
    public void realmSet$unread_ack_count(Integer value);
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
    public RealmList<ThreadParticipantModel> realmGet$participants();
    public void realmSet$participants(RealmList<ThreadParticipantModel> value);
    public int realmGet$isOnline();
    public void realmSet$isOnline(int value);
    public int realmGet$is_locked();
    public void realmSet$is_locked(int value);
}
