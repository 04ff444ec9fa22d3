/*
 * Declares accessors for RxInfo: a boxed user_id, the String fields dea, npi and signature, a
 * RealmList of License entries and three int previlege flags.
 */
package io.realm;

import com.pririnia.main.securerx.model.License;

public interface com_pririnia_main_securerx_model_RxInfoRealmProxyInterface {
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$dea();
    public void realmSet$dea(String value);
    public String realmGet$npi();
    public void realmSet$npi(String value);
    public String realmGet$signature();
    public void realmSet$signature(String value);
    /**
     * The licenses list lets one RxInfo hold several License records.
     */
    public RealmList<License> realmGet$licenses();
    public void realmSet$licenses(RealmList<License> value);
    /**
     * The previlege_lab, previlege_qr and previlege_rx fields are primitive ints and can never be
     * null.
     */
    public int realmGet$previlege_lab();
    public void realmSet$previlege_lab(int value);
    public int realmGet$previlege_qr();
    public void realmSet$previlege_qr(int value);
    public int realmGet$previlege_rx();
    public void realmSet$previlege_rx(int value);
}
