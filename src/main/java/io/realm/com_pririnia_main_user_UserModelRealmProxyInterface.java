/*
 * Declares the Realm accessors for a user profile: identity and account fields, names, contact and
 * address data, demographic codes, business details and login timestamps. medicalData and
 * insuranceData are to-many RealmList links, while rxInfo and specializations are to-one links to
 * RxInfo and AllUserSpecialization. ThreadParticipantModel points at this type through its
 * participant_UserInfo link. Most scalars are boxed types or Strings and so nullable; the few
 * primitive int fields always hold a value.
 */
package io.realm;

import com.pririnia.main.securerx.model.AllUserSpecialization;
import com.pririnia.main.securerx.model.RxInfo;
import com.pririnia.main.user.InsuranceData;
import com.pririnia.main.user.MedicalData;

public interface com_pririnia_main_user_UserModelRealmProxyInterface {
    /**
     * user_id, business_id and parent_id are nullable Longs, so code must check for null before
     * unboxing them.
     */
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public Long realmGet$business_id();
    public void realmSet$business_id(Long value);
    public Long realmGet$parent_id();
    public void realmSet$parent_id(Long value);
    public String realmGet$pririnia_handle();
    public void realmSet$pririnia_handle(String value);
    /**
     * user_type_id and user_type are stored side by side as a code and a text, and nothing here
     * keeps them in step; setting one leaves the other unchanged.
     */
    public Integer realmGet$user_type_id();
    public void realmSet$user_type_id(Integer value);
    public String realmGet$user_type();
    public void realmSet$user_type(String value);
    public Integer realmGet$is_other();
    public void realmSet$is_other(Integer value);
    public Integer realmGet$is_oom();
    public void realmSet$is_oom(Integer value);
    public Integer realmGet$designationID();
    public void realmSet$designationID(Integer value);
    public Integer realmGet$designationTypeId();
    public void realmSet$designationTypeId(Integer value);
    public String realmGet$prefix();
    public void realmSet$prefix(String value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$designation_type();
    public void realmSet$designation_type(String value);
    public String realmGet$employee_code();
    public void realmSet$employee_code(String value);
    /**
     * Date and time values such as oom_date, dob, updated_at, login_time and signup_time are
     * stored as strings, so Realm queries compare them as text.
     */
    public String realmGet$oom_date();
    public void realmSet$oom_date(String value);
    public Long realmGet$staff_type_id();
    public void realmSet$staff_type_id(Long value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$middleName();
    public void realmSet$middleName(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$preferred_first_name();
    public void realmSet$preferred_first_name(String value);
    public String realmGet$suffix();
    public void realmSet$suffix(String value);
    public String realmGet$chat_pw();
    public void realmSet$chat_pw(String value);
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public Integer realmGet$gender();
    public void realmSet$gender(Integer value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$phone_country_code();
    public void realmSet$phone_country_code(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$authkey();
    public void realmSet$authkey(String value);
    /**
     * time_zone is a plain String, not a link to the timezone model, so nothing ties it to a
     * stored timezone row.
     */
    public String realmGet$time_zone();
    public void realmSet$time_zone(String value);
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
    public Integer realmGet$is_addressbook();
    public void realmSet$is_addressbook(Integer value);
    public String realmGet$ringtone();
    public void realmSet$ringtone(String value);
    public String realmGet$vsee_pw();
    public void realmSet$vsee_pw(String value);
    public String realmGet$ios_ver();
    public void realmSet$ios_ver(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$country_code();
    public void realmSet$country_code(String value);
    public String realmGet$country_id();
    public void realmSet$country_id(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    /**
     * state_id is a nullable Integer, while county_id just below is a primitive int that can never
     * be null; an unset county_id reads as 0 rather than null.
     */
    public Integer realmGet$state_id();
    public void realmSet$state_id(Integer value);
    public int realmGet$county_id();
    public void realmSet$county_id(int value);
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$zipcode();
    public void realmSet$zipcode(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$profile_pic();
    public void realmSet$profile_pic(String value);
    public String realmGet$patient_id();
    public void realmSet$patient_id(String value);
    /**
     * Setting medicalData or insuranceData replaces the whole list of links for this user; the
     * MedicalData and InsuranceData rows are separate objects.
     */
    public RealmList<MedicalData> realmGet$medicalData();
    public void realmSet$medicalData(RealmList<MedicalData> value);
    public RealmList<InsuranceData> realmGet$insuranceData();
    public void realmSet$insuranceData(RealmList<InsuranceData> value);
    /**
     * rxInfo and specializations are single links; a null value means the user has no linked
     * object of that type.
     */
    public RxInfo realmGet$rxInfo();
    public void realmSet$rxInfo(RxInfo value);
    public Integer realmGet$race_id();
    public void realmSet$race_id(Integer value);
    public Integer realmGet$ethinicity_id();
    public void realmSet$ethinicity_id(Integer value);
    public Integer realmGet$language_id();
    public void realmSet$language_id(Integer value);
    public Integer realmGet$vfc_eligibility();
    public void realmSet$vfc_eligibility(Integer value);
    /**
     * parent_relation is a primitive int, unlike the boxed parent_id above, so it holds a value
     * even when parent_id is null.
     */
    public int realmGet$parent_relation();
    public void realmSet$parent_relation(int value);
    public String realmGet$business_name();
    public void realmSet$business_name(String value);
    public String realmGet$business_category();
    public void realmSet$business_category(String value);
    public String realmGet$fax();
    public void realmSet$fax(String value);
    public AllUserSpecialization realmGet$specializations();
    public void realmSet$specializations(AllUserSpecialization value);
    public String realmGet$login_time();
    public void realmSet$login_time(String value);
    public String realmGet$signup_time();
    public void realmSet$signup_time(String value);
    public String realmGet$apiKey();
    public void realmSet$apiKey(String value);
}
