/*
 * Returns a wrapper around a context whose configuration carries the requested locale, or null if
 * any exception is thrown. The API threshold for creating a new configuration context (25) is one
 * level above the threshold for locale lists (24). So on API 24 the locale list is set, but the
 * resources are updated in place.
 */
package com.pririnia.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

internal class MultiLanguageUtils(base: Context) : ContextWrapper(base) {
    companion object {
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper? {
            try {
                val resources = c.resources
                val configuration: Configuration = resources.getConfiguration()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val localeList =
                        LocaleList(localeToSwitchTo)
                    // Also replaces the process-wide default locale list.
                    LocaleList.setDefault(localeList)
                    configuration.setLocales(localeList)
                } else {
                    configuration.locale = localeToSwitchTo
                }

                var mContext = c
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    mContext = c.createConfigurationContext(configuration)
                } else {
                    // This runs below API 25: it mutates the passed context's resources, and that
                    // context is then wrapped.
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                }
                return MultiLanguageUtils(mContext)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
