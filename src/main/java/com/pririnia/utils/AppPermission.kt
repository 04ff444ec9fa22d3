/*
 * Pairs each runtime permission with a request code and string resources for its denied and
 * explanation messages, as a sealed set of singleton objects. The companion's lazy list gathers
 * all seven so callers can loop over them.
 */
package com.pririnia.utils

import android.Manifest
import com.pririnia.R

sealed class AppPermission(val permissionName: String, val requestCode: Int, val deniedMessageId: Int, val explanationMessageId: Int) {

    /**
     * Every object here uses the same string for both messages. The request codes 42 to 48 are all
     * distinct, so a result callback can tell which permission it answers.
     */
    object ACCESS_COARSE_LOCATION:AppPermission(Manifest.permission.ACCESS_COARSE_LOCATION,43,R.string.permission_required_text,R.string.permission_required_text)
    object ACCESS_FINE_LOCATION:AppPermission(Manifest.permission.ACCESS_FINE_LOCATION,42,R.string.permission_required_text,R.string.permission_required_text)
    object CAMERA:AppPermission(Manifest.permission.CAMERA,45,R.string.permission_required_text,R.string.permission_required_text)
    object INTERNET:AppPermission(Manifest.permission.INTERNET,44,R.string.permission_required_text,R.string.permission_required_text)
    object READ_EXTERNAL_STORAGE:AppPermission(Manifest.permission.READ_EXTERNAL_STORAGE,47,R.string.permission_required_text,R.string.permission_required_text)
    object RECORD_AUDIO:AppPermission(Manifest.permission.RECORD_AUDIO,46,R.string.permission_required_text,R.string.permission_required_text)
    object WRITE_EXTERNAL_STORAGE:AppPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,48,R.string.permission_required_text,R.string.permission_required_text)


    companion object{
        /**
         * The list order differs from declaration order: INTERNET comes before CAMERA.
         */
        val permissions by lazy {
            listOf(ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION,
                INTERNET,
                CAMERA,
                RECORD_AUDIO,
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
                )
        }
    }
}
