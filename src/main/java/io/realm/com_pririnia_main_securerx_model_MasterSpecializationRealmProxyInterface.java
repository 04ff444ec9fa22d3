/*
 * Declares paired realmGet$ and realmSet$ accessors for each field of MasterSpecialization: a
 * boxed Long id, a String name, a boxed Integer is_rx and a RealmList of SpecializationType
 * entries.
 */
package io.realm;

import com.pririnia.main.securerx.model.SpecializationType;

public interface com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$is_rx();
    public void realmSet$is_rx(Integer value);
    public RealmList<SpecializationType> realmGet$specialization_type();
    public void realmSet$specialization_type(RealmList<SpecializationType> value);
}
