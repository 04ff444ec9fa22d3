/*
 * Realm accessor pairs for a collaboration review record: provider and patient links with their
 * ids, appointment type and state details, review status and timestamps.
 */
package io.realm;

import com.pririnia.main.user.UserModel;

import java.util.Date;

public interface com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface {
    /**
     * Every field except id uses a boxed or reference type, so any of them may be null.
     */
    public Long realmGet$thread_id();
    public void realmSet$thread_id(Long value);
    public String realmGet$appointment_type_name();
    public void realmSet$appointment_type_name(String value);
    public Long realmGet$state_id();
    public void realmSet$state_id(Long value);
    public String realmGet$state_code();
    public void realmSet$state_code(String value);
    /**
     * The completed, reviewed, created and updated times are stored as Dates.
     */
    public Date realmGet$completed_date();
    public void realmSet$completed_date(Date value);
    /**
     * The provider and patient are linked UserModel objects, stored next to the separate
     * provider_id and patient_id columns.
     */
    public UserModel realmGet$providerUser();
    public void realmSet$providerUser(UserModel value);
    public Long realmGet$provider_id();
    public void realmSet$provider_id(Long value);
    public Date realmGet$reviewed_date();
    public void realmSet$reviewed_date(Date value);
    public Integer realmGet$is_reviewed();
    public void realmSet$is_reviewed(Integer value);
    public Date realmGet$updated_at();
    public void realmSet$updated_at(Date value);
    public UserModel realmGet$patientUser();
    public void realmSet$patientUser(UserModel value);
    public Date realmGet$created_at();
    public void realmSet$created_at(Date value);
    public Long realmGet$patient_id();
    public void realmSet$patient_id(Long value);
    /**
     * The id is a primitive long, so it reads as 0 when never set and can't be null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
}
