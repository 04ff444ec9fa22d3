/*
 * Realm accessor pairs for a learning center training entry: ids, name, order, category, deleted
 * flag, an unread count and the list of materials it contains.
 */
package io.realm;

import com.pririnia.main.learningcenter.LCMaterialModel;

public interface com_pririnia_main_learningcenter_LCTrainingModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$parent_id();
    public void realmSet$parent_id(long value);
    /**
     * The unread count is its own stored column and is not computed from listMaterials by these
     * accessors.
     */
    public long realmGet$unread_count();
    public void realmSet$unread_count(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$order_no();
    public void realmSet$order_no(int value);
    public int realmGet$deleted();
    public void realmSet$deleted(int value);
    public int realmGet$category();
    public void realmSet$category(int value);
    /**
     * A RealmList of linked material objects; on a managed object it is live and must be changed
     * inside a write transaction.
     */
    public RealmList<LCMaterialModel> realmGet$listMaterials();
    public void realmSet$listMaterials(RealmList<LCMaterialModel> value);
}
