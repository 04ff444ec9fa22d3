/*
 * Declares accessors for a model that groups a list of RxInfo records with a list of
 * AllUserSpecialization records under one int id.
 */
package io.realm;

import com.pririnia.main.securerx.model.AllUserSpecialization;
import com.pririnia.main.securerx.model.RxInfo;

public interface com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Both lists are RealmList fields, so each one can hold any number of linked records.
     */
    public RealmList<RxInfo> realmGet$rxInfoList();
    public void realmSet$rxInfoList(RealmList<RxInfo> value);
    public RealmList<AllUserSpecialization> realmGet$userSpecializationList();
    public void realmSet$userSpecializationList(RealmList<AllUserSpecialization> value);
}
