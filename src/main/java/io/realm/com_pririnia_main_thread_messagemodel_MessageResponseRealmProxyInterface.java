/*
 * Declares the Realm accessors for a response wrapper that holds an int status, a message string,
 * a sync_msg_id string and a to-many list of MessageModel rows in data.
 */
package io.realm;

import com.pririnia.main.thread.messagemodel.MessageModel;

public interface com_pririnia_main_thread_messagemodel_MessageResponseRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public RealmList<MessageModel> realmGet$data();
    public void realmSet$data(RealmList<MessageModel> value);
    public String realmGet$sync_msg_id();
    public void realmSet$sync_msg_id(String value);
}
