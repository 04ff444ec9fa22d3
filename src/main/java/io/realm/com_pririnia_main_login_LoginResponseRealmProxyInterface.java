/*
 * Realm accessor pairs for a stored login response: status code, message, auth key, a link to the
 * user's data, and version and upgrade fields for each platform.
 */
package io.realm;

import com.pririnia.main.user.UserModel;

public interface com_pririnia_main_login_LoginResponseRealmProxyInterface {
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
    public String realmGet$message();
    public void realmSet$message(String value);
    /**
     * The auth key is a plain String column of the Realm record, kept along with the rest of the
     * response.
     */
    public String realmGet$authkey();
    public void realmSet$authkey(String value);
    /**
     * Links to a UserModel object holding the logged-in user's data.
     */
    public UserModel realmGet$userdata();
    public void realmSet$userdata(UserModel value);
    public String realmGet$upgradeStatus();
    public void realmSet$upgradeStatus(String value);
    /**
     * The version and upgrade fields are Strings, so comparing versions requires parsing them.
     */
    public String realmGet$iosVer();
    public void realmSet$iosVer(String value);
    public String realmGet$iosForceVer();
    public void realmSet$iosForceVer(String value);
    public String realmGet$andVer();
    public void realmSet$andVer(String value);
    public String realmGet$andForceVer();
    public void realmSet$andForceVer(String value);
    public String realmGet$andUpgradeStatus();
    public void realmSet$andUpgradeStatus(String value);
}
