/*
 * Declares the Realm accessors for a holder object that pairs an int id with a to-many list of
 * ThreadModel rows.
 */
package io.realm;

import com.pririnia.main.thread.threadmodel.ThreadModel;

public interface com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<ThreadModel> realmGet$threadList();
    public void realmSet$threadList(RealmList<ThreadModel> value);
}
