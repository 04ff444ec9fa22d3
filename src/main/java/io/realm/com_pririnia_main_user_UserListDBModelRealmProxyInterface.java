/*
 * Declares the Realm accessors for a holder that pairs an int id with a to-many list of UserModel
 * rows.
 */
package io.realm;

import com.pririnia.main.user.UserModel;

public interface com_pririnia_main_user_UserListDBModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<UserModel> realmGet$usersList();
    public void realmSet$usersList(RealmList<UserModel> value);
}
