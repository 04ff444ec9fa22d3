/*
 * Declares the Realm accessors for a sync record that keeps one endpoint string, a page number,
 * and two update strings.
 */
package io.realm;

public interface com_pririnia_main_sync_SyncAPIModelRealmProxyInterface {
    /**
     * syncId and page are primitives, so they cannot be null.
     */
    public long realmGet$syncId();
    public void realmSet$syncId(long value);
    public String realmGet$syncAPI_EndPoint();
    public void realmSet$syncAPI_EndPoint(String value);
    public int realmGet$page();
    public void realmSet$page(int value);
    public String realmGet$syncAPI_LastUpdate();
    public void realmSet$syncAPI_LastUpdate(String value);
    public String realmGet$syncAPI_SyncUpdate();
    public void realmSet$syncAPI_SyncUpdate(String value);
}
