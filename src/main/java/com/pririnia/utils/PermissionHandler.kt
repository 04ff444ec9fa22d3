package com.pririnia.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment

/**
 * Request a permission.
 */
internal fun Fragment.requestPermission(permission: AppPermission) {
    requestPermissions(arrayOf(permission.permissionName), permission.requestCode)
}

/**
 * Check if permission is granted.
 */
internal fun Fragment.isGranted(permission: AppPermission): Boolean {
    // A fragment not attached to a context reports the permission as not granted.
    val context = context ?: return false
    return PermissionChecker.checkSelfPermission(context, permission.permissionName) ==
            PermissionChecker.PERMISSION_GRANTED
}

/**
 * Checks the activity's current state.
 * returns: Whether or not to show the rationale for the permission.
 */
internal fun Fragment.shouldShowRationale(permission: AppPermission): Boolean {
    return shouldShowRequestPermissionRationale(permission.permissionName)
}

/**
 * Check if a single permission is granted or not.
 * @param permission The permission to check.
 *
 * @return True if the permission is already granted otherwise false.
 */
internal fun AppCompatActivity.checkPermission(permission: AppPermission): Boolean =
    (ActivityCompat.checkSelfPermission(
        this,
        permission.permissionName
    ) == PackageManager.PERMISSION_GRANTED)

/**
 * @return Whether or not to show the rationale for the permission.
 */
internal fun AppCompatActivity.shouldRequestPermissionRationale(
    permission: AppPermission
): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission.permissionName)

/**
 * Requests the permission.
 *
 * @param permission The permission to request.
 */
internal fun AppCompatActivity.requestAllPermissions(permission: AppPermission) =
    ActivityCompat.requestPermissions(
        this,
        arrayOf(permission.permissionName),
        permission.requestCode
    )

/**
 * Only checks the current state; it never requests. If a rationale is due and no callback is
 * given, none of the callbacks run.
 */
internal fun Fragment.handlePermission(
    permission: AppPermission,
    onGranted: (AppPermission) -> Unit,
    onDenied: (AppPermission) -> Unit,
    onRationaleNeeded: ((AppPermission) -> Unit)? = null
) {
    when {
        isGranted(permission) -> onGranted(permission)
        shouldShowRationale(permission) -> onRationaleNeeded?.invoke(permission)
        else -> onDenied(permission)
    }
}

/**
 * This function is used to handle permission result on fragment
 */
internal fun Fragment.handlePermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
    onPermissionGranted: (permission: AppPermission) -> Unit,
    onPermissionDenied: ((permission: AppPermission) -> Unit)? = null,
    onPermissionDeniedPermanently: ((permission: AppPermission) -> Unit)? = null
) {
    // Results for request codes that match no AppPermission are ignored.
    val permission = AppPermission.permissions.find { it.requestCode == requestCode }

    permission?.let { permissionToHandle ->
        val permissionsResults = mapPermissionsAndResults(permissions, grantResults)

        // Only the result for this permission's name counts; an empty result (e.g. a cancelled
        // request) is treated as denied.
        val result = permissionsResults[permissionToHandle.permissionName]
        if (result != null && result == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted.invoke(permissionToHandle)
        } else {
            // A denial with no rationale to show is treated as permanent, so the user is sent to
            // the settings screen.
            if (shouldShowRationale(permissionToHandle)) {
                onPermissionDenied?.invoke(permissionToHandle)
            } else {
                // Settings opens before the permanent-denial callback runs.
                goToAppDetailsSettings()
                onPermissionDeniedPermanently?.invoke(permissionToHandle)
            }
        }

    }
}

/**
 * Helper function to redirect user to the app's details setting page where he can change permissions
 */
private fun Fragment.goToAppDetailsSettings() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    )
    intent.data = Uri.fromParts("package", context?.packageName, null)

    activity?.startActivityForResult(intent, 0)
}

/**
 * Create a map between a permission and a result
 */
private fun mapPermissionsAndResults(
    permissions: Array<out String>,
    grantResults: IntArray
): Map<String, Int> {
    // Pairs entries by index, so grantResults must be at least as long as permissions; a repeated
    // name keeps the later result.
    return permissions.mapIndexed { index, permission -> permission to grantResults[index] }
        .toMap()
}
