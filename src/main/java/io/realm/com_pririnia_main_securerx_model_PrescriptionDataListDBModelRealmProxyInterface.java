/*
 * Declares accessors for a model that holds an int id and a RealmList of Prescription records.
 */
package io.realm;

import com.pririnia.main.securerx.model.Prescription;

public interface com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface {
    /**
     * The id is a primitive int, so it can never be null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<Prescription> realmGet$listPrescription();
    public void realmSet$listPrescription(RealmList<Prescription> value);
}
