/*
 * Stores string values under two layers of encryption. Each value is first encrypted by
 * KeystoreHelper, using its preference key as the alias. The resulting alias, data and iv are then
 * saved as JSON in an EncryptedSharedPreferences file. init() must run before any other call,
 * because both the lazy preferences and the master key need the application. save() writes the
 * JSON, get() reads and decrypts it, getEncData() returns the stored JSON unchanged and
 * getDecData() decrypts such JSON.
 */
package com.welvero

import android.app.Application
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import org.json.JSONObject

object KeystorePreference {

    /**
     * Created on first use, so using it before init() throws because application is still unset.
     */
    private val sp: SharedPreferences by lazy {
        getEncPreferences(ENC_APP_MAIN_PREF)
    }

    private var mMasterKey: MasterKey? = null
    private lateinit var application: Application
    const val ENC_APP_MAIN_PREF = "ENC_APP_MAIN_PREF"
    const val DEVICE_KEY_ALGO_A64 = "device_key_algo_A64"
    const val PROFILE_KEY_ALGO_A64 = "profile_key_algo_a64"

    fun init(application: Application) {
        this.application = application

        initInstance(application)
    }

    fun get(alias: String): String? {
        // A missing key returns null, and a stored value without alias, iv and data fields makes
        // the JSON parsing throw.
        val data = sp.getString(alias,null)?:return null
        val json = JSONObject(data)
        val alias = json.getString("alias")
        val iv = json.getString("iv")
        val payload = json.getString("data")
        // Uses the alias stored in the JSON, which save() sets equal to the preference key.
        return KeystoreHelper.decrypt(
                DecryptionSecret(
                        alias = alias,
                        iv = iv,
                        data = payload
                )
        ).data
    }

    fun getEncData(alias: String): String? {
        val data = sp.getString(alias,null)?:return null
        return data
    }

    fun getDecData(json: String): String {
        val jsonObject = JSONObject(json)
        val alias = jsonObject.getString("alias")
        val iv = jsonObject.getString("iv")
        val payload = jsonObject.getString("data")
        return KeystoreHelper.decrypt(
            DecryptionSecret(
                alias = alias,
                iv = iv,
                data = payload
            )
        ).data
    }

    fun save(key: String, value: String, isUpdate:Boolean = true): DecryptionSecret {
        // With isUpdate false, an existing key throws. By default the value is overwritten, and
        // since encrypt() makes a new keystore key, the stored ciphertext is replaced along with
        // it.
        if (!isUpdate && sp.contains(key)) {
            throw IllegalAccessException("The key already exist.")
        }
        val secret = EncryptionSecret(key, value)
        val secretEnc = KeystoreHelper.encrypt(secret)
        val json = JSONObject()
        json.put("alias", secretEnc.alias)
        json.put("data", secretEnc.data)
        json.put("iv", secretEnc.iv)
        // apply() updates the in-memory values now and writes to disk asynchronously.
        sp.edit().run{
            putString(key, json.toString())
            apply()
        }
        return secretEnc
    }

    private fun get(encryptionSecret: EncryptionSecret): String {
        // Returns only the Base64 ciphertext; the iv is dropped.
        return KeystoreHelper.encrypt(encryptionSecret).data

    }

    /**
     * Removes only the stored JSON; the keystore key under that alias stays in place.
     */
    fun remove(key: String) {
        sp.edit().run {
            remove(key)
            apply()
        }
    }

    /**
     * Each call builds a new MasterKey and replaces the mMasterKey reference.
     */
    fun initInstance(application: Application) {
        mMasterKey = MasterKey.Builder(application)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
    }

    fun getEncPreferences(prefFileName: String): SharedPreferences {
        // Covers callers that arrive here without initInstance() having run, though application
        // must still be set.
        if(mMasterKey == null) {
            mMasterKey = MasterKey.Builder(application)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
        }
        // Preference names are encrypted with AES256_SIV, so the same name maps to the same stored
        // entry; values use AES256_GCM.
        return EncryptedSharedPreferences.create(
                application,
                prefFileName,
                mMasterKey!!,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    /**
     * Each call opens the named file again instead of using sp.
     */
    fun getPreEditor(prefFileName: String): SharedPreferences.Editor {
        return getEncPreferences(prefFileName).edit()
    }
}
