/*
 * Reads the saved language choice from the default shared preferences, keeps it only if it is "es"
 * or "en", and applies it as the JVM default locale and to a context's resource configuration.
 * setLocale chains getLanguage into updateLangResources. setNewLocale only stores the choice and
 * returns null, so the new language shows only after a later setLocale call. getLocale reads the
 * locale from the current configuration, and getLanguage passes it to getString as the default
 * value.
 */
package com.pririnia.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

class LocaleManager {
    companion object {
        private const val LANGUAGE_KEY = "CHOOSE_LANGUAGE"

        /**
         * set Locale
         */
        fun setLocale(c: Context?): Context? {
            val language = getLanguage(c)
            println("setLocale language - $language")
            return updateLangResources(c, language)
        }

        fun setNewLocale(c: Context, language: String?): Context? {
            println("setNewLocale language - $language")
            // A null or empty language is stored as "en"; the write is synchronous.
            persistLanguage(c, if (language.isNullOrEmpty()) "en" else language)
            return null
        }

        /**
         * update resource
         */
        fun updateLangResources(context: Context?, language: String): Context? {
            println("updateLangResources language - $language")
            val res: Resources? = context?.resources
            // The configuration is null when the context is null, so no locale is pushed into any
            // resources.
            val config = if (context != null && res != null) {
                res.configuration
            } else {
                null
            }
            val locale = Locale(language)
            // The process-wide default changes even when the context is null.
            Locale.setDefault(locale)

            config?.setLocale(locale)

            // On API 24+ this branch returns a new context built from the updated configuration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && config != null) {
                return context?.createConfigurationContext(config)
            }
            // This runs below API 24: the resources are updated in place and the same context is
            // returned.
            if (context != null) {
                context.resources?.updateConfiguration(config, context.resources.displayMetrics)
            }
            return context
        }

        /**
         * get current language
         */
        fun getLanguage(c: Context?): String {
            val mPrefs = PreferenceManager.getDefaultSharedPreferences(c)
            val resources = c?.resources
            val locale: Locale? = if (resources != null) getLocale(resources) else null
            // With no stored key the result is "en", whatever the system locale is. The system
            // locale only serves as the default argument to getString.
            var lang: String? = if(!mPrefs.contains(LANGUAGE_KEY)) "en" else mPrefs.getString(LANGUAGE_KEY, locale.toString())
            // The match is exact: a stored "es" stays "es", while "fr" or "es_ES" becomes "en".
            if(lang?.equals("es") == true || lang?.equals("en") == true) {

            } else {
                lang = "en"
            }
            println("getLanguage language - $lang")
            return lang ?: "en"
        }

        /**
         * set language for enabling change language
         */
        @SuppressLint("ApplySharedPref")
        private fun persistLanguage(c: Context?, language: String?) {
            println("persistLanguage language - $language")
            PreferenceManager.getDefaultSharedPreferences(c)
                .edit()
                .putString(LANGUAGE_KEY, language)
                .commit()
        }

        fun getLocale(res: Resources): Locale {
            val config = res.configuration
            val sysLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24+ the first entry of the configuration's locale list is used.
                config.locales[0]
            } else {
                config.locale
            }
            println("getLocale language - ${sysLocale.displayLanguage}")
            // Throws NullPointerException if the configuration has no locale.
            return sysLocale!!
        }
    }
}
