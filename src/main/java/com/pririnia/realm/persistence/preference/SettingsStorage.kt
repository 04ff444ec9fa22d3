package com.pririnia.realm.persistence.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.pririnia.ApplicationClass
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.welvero.KeystorePreference

/**
 * Settings of the persistence layer: the active persistence type and sync state, and the key of
 * the user's encrypted Realm file.
 *
 * They live in the encrypted preference file PREF_ENC_REALM_CONFIG (through KeystorePreference).
 * Installs from before it kept them in the plain file PREF_NAME; migrationSharedPrefToEncSharedPref
 * moves them over, and reads fall back to the plain file until then.
 */
open class SettingsStorage {

    companion object {
        private val TAG = SettingsStorage::class.java.simpleName

        const val PREF_NAME = "PREF_SETTINGS_STORAGE"
        const val PREF_ENC_REALM_CONFIG = "PREF_ENC_REALM_CONFIG"

        private const val KEY_PERSISTENCE_TYPE = "persistence_type"
        private const val KEY_PERSISTENCE_SYNC_STATE = "persistence_sync_state"

        /** The Realm key saved before any user was known. */
        private const val KEY_REALM_KEY = "realm_key"

        private var encPreferences: SharedPreferences? = null

        private fun context(): Context = ApplicationClass.getAppContext()

        private fun plainPreferences(): SharedPreferences =
            context().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        /**
         * The encrypted file, opened once; the plain file when the keystore cannot be used.
         */
        @Synchronized
        private fun preferences(): SharedPreferences {
            encPreferences?.let { return it }
            return try {
                KeystorePreference.getEncPreferences(PREF_ENC_REALM_CONFIG).also { encPreferences = it }
            } catch (e: Exception) {
                AzLog.logE(TAG, "Encrypted settings unavailable: " + e.message)
                plainPreferences()
            }
        }

        private fun getString(key: String): String? {
            return preferences().getString(key, null) ?: plainPreferences().getString(key, null)
        }

        private fun putString(key: String, value: String?) {
            val editor = preferences().edit()
            if (value == null) editor.remove(key) else editor.putString(key, value)
            editor.apply()
        }

        /**
         * The key of the current user's Realm key.
         */
        private fun userRealmKey(): String? {
            val userId = Constants.USER_ID
            return if (userId.isNullOrBlank() || userId == "null") null else "${KEY_REALM_KEY}_$userId"
        }

        /**
         * Opens the encrypted settings file.
         */
        fun init() {
            encPreferences = null
            preferences()
        }

        /**
         * Once a user is known, a Realm key saved before log-in becomes that user's key.
         */
        fun setKeyUpdateAfterLogin() {
            val userKey = userRealmKey() ?: return
            val oldKey = getString(KEY_REALM_KEY) ?: return
            if (getString(userKey) == null) {
                putString(userKey, oldKey)
            }
            putString(KEY_REALM_KEY, null)
            plainPreferences().edit().remove(KEY_REALM_KEY).apply()
            AzLog.logD(TAG, "setKeyUpdateAfterLogin--moved")
        }

        /**
         * Moves every setting from the plain file into the encrypted one and empties the plain file.
         */
        fun migrationSharedPrefToEncSharedPref() {
            val plain = plainPreferences()
            val target = preferences()
            if (target === plain) return
            val editor = target.edit()
            for ((key, value) in plain.all) {
                if (target.contains(key)) continue
                when (value) {
                    is String -> editor.putString(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is Float -> editor.putFloat(key, value)
                }
            }
            editor.apply()
            plain.edit().clear().apply()
        }
    }

    open fun getActivePersistenceType(): PersistenceType? {
        val name = getString(KEY_PERSISTENCE_TYPE) ?: return PersistenceType.REALM
        return PersistenceType.values().firstOrNull { it.name == name } ?: PersistenceType.REALM
    }

    open fun setActivePersistenceType(persistenceType: PersistenceType?) {
        putString(KEY_PERSISTENCE_TYPE, persistenceType?.name)
    }

    /**
     * ENABLED until a save fails.
     */
    open fun getActivePersistenceSyncState(): PersistenceSyncState? {
        val name = getString(KEY_PERSISTENCE_SYNC_STATE) ?: return PersistenceSyncState.ENABLED
        return PersistenceSyncState.values().firstOrNull { it.name == name } ?: PersistenceSyncState.ENABLED
    }

    open fun setActivePersistenceSyncState(persistenceSyncState: PersistenceSyncState?) {
        putString(KEY_PERSISTENCE_SYNC_STATE, persistenceSyncState?.name)
    }

    /**
     * The 64-byte key of the current user's encrypted Realm file (of the not yet known user before
     * log-in); null until one is stored.
     */
    var encryptByte64: ByteArray?
        get() {
            val stored = getString(userRealmKey() ?: KEY_REALM_KEY) ?: return null
            return try {
                Base64.decode(stored, Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        set(value) {
            putString(userRealmKey() ?: KEY_REALM_KEY, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
        }
}
