/*
 * Declares the Realm accessors for one insurance record of a user: holder and member names, plan
 * and pharmacy identifiers, company and contact details, and front and back card images. Every
 * field is a boxed type or a String, so each can be null.
 */
package io.realm;

public interface com_pririnia_main_user_InsuranceDataRealmProxyInterface {
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    /**
     * id and user_id are separate nullable Longs; UserModel also reaches these rows through its
     * insuranceData list.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Integer realmGet$insurance_type();
    public void realmSet$insurance_type(Integer value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$middle_name();
    public void realmSet$middle_name(String value);
    public String realmGet$insurance_id();
    public void realmSet$insurance_id(String value);
    /**
     * Dates such as dob and ins_holder_dob are held as strings, so their format is whatever the
     * writer stored.
     */
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public Integer realmGet$deleted();
    public void realmSet$deleted(Integer value);
    public String realmGet$front_pic();
    public void realmSet$front_pic(String value);
    public String realmGet$back_pic();
    public void realmSet$back_pic(String value);
    public String realmGet$rxbin();
    public void realmSet$rxbin(String value);
    public String realmGet$rxpcn();
    public void realmSet$rxpcn(String value);
    public String realmGet$rxgroup();
    public void realmSet$rxgroup(String value);
    public String realmGet$plan_name();
    public void realmSet$plan_name(String value);
    public String realmGet$company_id();
    public void realmSet$company_id(String value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public String realmGet$ins_holder_dob();
    public void realmSet$ins_holder_dob(String value);
    public String realmGet$ins_holder_name();
    public void realmSet$ins_holder_name(String value);
    public String realmGet$insurance_phone();
    public void realmSet$insurance_phone(String value);
    public String realmGet$insurance_address();
    public void realmSet$insurance_address(String value);
    /**
     * sByteFront_image_file and sByteBack_image_file are separate String fields from front_pic and
     * back_pic, so setting one pair leaves the other unchanged.
     */
    public String realmGet$sByteFront_image_file();
    public void realmSet$sByteFront_image_file(String value);
    public String realmGet$sByteBack_image_file();
    public void realmSet$sByteBack_image_file(String value);
}
