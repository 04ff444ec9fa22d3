/*
 * Declares a realmGet$ and realmSet$ pair for each Prescription field. These include several Long
 * references such as pharmacy, thread, patient, provider and appointment ids, animal details,
 * free-text notes and String values for record_id, request_type and refill. Address data is held
 * both as a single Address link and as a RealmList of Address entries.
 */
package io.realm;

import com.pririnia.main.securerx.model.Address;

public interface com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface {
    /**
     * The id fields use boxed Long, so each of them may be null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$pharmacy_id();
    public void realmSet$pharmacy_id(Long value);
    public String realmGet$pharmacy_fax();
    public void realmSet$pharmacy_fax(String value);
    public Long realmGet$thread_id();
    public void realmSet$thread_id(Long value);
    public Long realmGet$patient_id();
    public void realmSet$patient_id(Long value);
    public Long realmGet$provider_id();
    public void realmSet$provider_id(Long value);
    public Long realmGet$appointment_id();
    public void realmSet$appointment_id(Long value);
    public String realmGet$animal_name();
    public void realmSet$animal_name(String value);
    public String realmGet$animal_species();
    public void realmSet$animal_species(String value);
    /**
     * This is a single Address link, kept separate from the address_new list below.
     */
    public Address realmGet$address();
    public void realmSet$address(Address value);
    /**
     * is_substitution and is_vetrx are primitive ints, so they can never be null.
     */
    public int realmGet$is_substitution();
    public void realmSet$is_substitution(int value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public Long realmGet$created_by();
    public void realmSet$created_by(Long value);
    public int realmGet$is_vetrx();
    public void realmSet$is_vetrx(int value);
    /**
     * address_new holds a list of Address entries, unlike the single address above.
     */
    public RealmList<Address> realmGet$address_new();
    public void realmSet$address_new(RealmList<Address> value);
    public String realmGet$record_id();
    public void realmSet$record_id(String value);
    public String realmGet$request_type();
    public void realmSet$request_type(String value);
    public String realmGet$refill();
    public void realmSet$refill(String value);
}
