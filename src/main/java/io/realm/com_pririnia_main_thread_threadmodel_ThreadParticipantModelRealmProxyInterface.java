/*
 * Declares the Realm accessors for one user's membership in a thread. It holds status, dates and
 * flags, a to-one link to the participant's UserModel, and a read-only view of ThreadModel rows.
 */
package io.realm;

import com.pririnia.main.thread.threadmodel.ThreadModel;
import com.pririnia.main.user.UserModel;

public interface com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface {
    /**
     * participate_id is a String, while thread_id and user_id are stored here again as nullable
     * Longs.
     */
    public String realmGet$participate_id();
    public void realmSet$participate_id(String value);
    public Long realmGet$thread_id();
    public void realmSet$thread_id(Long value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$active_date();
    public void realmSet$active_date(String value);
    public String realmGet$user_updated_at();
    public void realmSet$user_updated_at(String value);
    public Integer realmGet$show_history();
    public void realmSet$show_history(Integer value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
    public Long realmGet$status_by();
    public void realmSet$status_by(Long value);
    public Integer realmGet$do_not_disturb();
    public void realmSet$do_not_disturb(Integer value);
    public Long realmGet$staff_type_id();
    public void realmSet$staff_type_id(Long value);
    public Long realmGet$provider_group_id();
    public void realmSet$provider_group_id(Long value);
    public Integer realmGet$can_remove();
    public void realmSet$can_remove(Integer value);
    public Long realmGet$added_by();
    public void realmSet$added_by(Long value);
    public Long realmGet$group_id();
    public void realmSet$group_id(Long value);
    public UserModel realmGet$participant_UserInfo();
    public void realmSet$participant_UserInfo(UserModel value);
    /**
     * Only a getter exists, and its type is RealmResults rather than RealmList, which is how Realm
     * exposes a backlink: the ThreadModel rows whose links point at this participant, computed by
     * Realm rather than assigned.
     */
    public RealmResults<ThreadModel> realmGet$linkThreadModel();
}
