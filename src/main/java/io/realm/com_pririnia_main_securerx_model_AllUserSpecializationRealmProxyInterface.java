/*
 * Realm accessor pairs for a user's specialization: its id, name, owning user id and a list of
 * linked specialization types.
 */
package io.realm;

import com.pririnia.main.securerx.model.SpecializationType;

public interface com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    /**
     * A RealmList of linked SpecializationType objects, live on a managed object.
     */
    public RealmList<SpecializationType> realmGet$specialization_type();
    public void realmSet$specialization_type(RealmList<SpecializationType> value);
}
