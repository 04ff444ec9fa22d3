/*
 * Accumulates permission checks: success starts true and can only be cleared, while
 * missingPermissions collects the names of denied permissions.
 */
package com.obrenor.minirtcsdk.devicelayer;

import java.util.ArrayList;

/// @cond HIDDEN
public class DeviceLayerPermissionResult {
    private final ArrayList<String> missingPermissions = new ArrayList<>();
    private boolean success = true;

    /**
     * Returns the live list; updateResultForPermission adds to it directly.
     */
    public ArrayList<String> getMissingPermissions()
    {
        return missingPermissions;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setSuccess(boolean value)
    {
        // ANDs rather than assigns, so once false it stays false.
        success &= value;
    }

    /**
     * Merges other into this object in place and returns this, which allows chaining; other is
     * left unchanged.
     */
    public DeviceLayerPermissionResult and(DeviceLayerPermissionResult other)
    {
        this.success = this.success & other.success;
        this.missingPermissions.addAll(other.getMissingPermissions());
        return this;
    }
}
/// @endcond
