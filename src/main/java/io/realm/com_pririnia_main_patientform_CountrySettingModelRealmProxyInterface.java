/*
 * Realm accessor pairs for per-country settings used on patient forms: country id and code,
 * currency, date format, phone and zip length limits, and text flags and labels that control
 * whether state, county and zip appear and are required.
 */
package io.realm;

public interface com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface {
    public int realmGet$country_id();
    public void realmSet$country_id(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    /**
     * The yes/no settings here, such as prescribing_required and the display and required flags,
     * are Strings, so callers compare text rather than test a boolean.
     */
    public String realmGet$prescribing_required();
    public void realmSet$prescribing_required(String value);
    public String realmGet$allow_alphanumeric_zipcode();
    public void realmSet$allow_alphanumeric_zipcode(String value);
    /**
     * The minimum and maximum lengths are primitive ints; an object that never had them set reads
     * as 0 for both.
     */
    public int realmGet$cell_min_length();
    public void realmSet$cell_min_length(int value);
    public int realmGet$cell_max_length();
    public void realmSet$cell_max_length(int value);
    /**
     * The date format is a plain String for callers to apply.
     */
    public String realmGet$date_format();
    public void realmSet$date_format(String value);
    public int realmGet$zip_min_length();
    public void realmSet$zip_min_length(int value);
    public int realmGet$zip_max_length();
    public void realmSet$zip_max_length(int value);
    public String realmGet$need_to_display_state();
    public void realmSet$need_to_display_state(String value);
    public String realmGet$need_to_display_county();
    public void realmSet$need_to_display_county(String value);
    public String realmGet$need_to_display_zip();
    public void realmSet$need_to_display_zip(String value);
    /**
     * Label strings for state, county and zip, paired with the need_to_display and is_required
     * flags for the same three fields.
     */
    public String realmGet$label_for_state();
    public void realmSet$label_for_state(String value);
    public String realmGet$label_for_county();
    public void realmSet$label_for_county(String value);
    public String realmGet$label_for_zip();
    public void realmSet$label_for_zip(String value);
    public String realmGet$is_state_required();
    public void realmSet$is_state_required(String value);
    public String realmGet$is_county_required();
    public void realmSet$is_county_required(String value);
    public String realmGet$is_zip_required();
    public void realmSet$is_zip_required(String value);
    public String realmGet$lbl_provider_id();
    public void realmSet$lbl_provider_id(String value);
}
