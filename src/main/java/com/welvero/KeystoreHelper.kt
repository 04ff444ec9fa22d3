/*
 * Encrypts and decrypts strings with AES-GCM keys held in the Android keystore under the secret's
 * alias, and passes ciphertext and IV around as Base64 text. Each encrypt() generates a new key
 * under the alias, so output made with an earlier key for that alias can no longer be decrypted.
 * decrypt() loads the keystore, looks up the alias and uses the stored IV to reverse encrypt().
 */
package com.welvero

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

object KeystoreHelper {

    private const val PROVIDER = "AndroidKeyStore"
    private const val KEY_SIZE = 128
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val NEW_LINE = "\n"
    private const val EMPTY = ""
    /**
     * Typed Nothing? and passed where the keystore calls need no load parameter or protection.
     */
    private val NULL = null

    fun encrypt(encryptionSecret: EncryptionSecret):DecryptionSecret{
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            PROVIDER
        )

        // GCM without padding must match TRANSFORMATION below, or the keystore rejects the cipher
        // init.
        val parameterSpec = KeyGenParameterSpec.Builder(
            encryptionSecret.alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).run {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            build()
        }

        keyGenerator.init(parameterSpec)
        val key = keyGenerator.generateKey()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is supplied, so the keystore picks a random one, which is read back from
        // cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, key)

        // Kotlin's toByteArray() encodes as UTF-8, which matches the String constructor in
        // decrypt().
        val data = cipher.doFinal(encryptionSecret.data.toByteArray())

        // Without NO_WRAP these flags still insert line breaks, which the replace calls below
        // strip out.
        val ivBase64 = Base64.encodeToString(cipher.iv, Base64.NO_PADDING)
        val dataBase64 = Base64.encodeToString(data, Base64.NO_PADDING)

        return DecryptionSecret(encryptionSecret.alias, dataBase64.replace(NEW_LINE, EMPTY), ivBase64.replace(NEW_LINE, EMPTY))

    }

    fun decrypt(decryptionSecret: DecryptionSecret):EncryptionSecret{
        val iv = Base64.decode(decryptionSecret.iv, Base64.NO_PADDING)
        val decodedData = Base64.decode(decryptionSecret.data, Base64.NO_PADDING)
        val keyStore = KeyStore.getInstance(PROVIDER).apply { load(NULL) }

        // Throws if the alias has no entry, because a null result cannot be cast to
        // SecretKeyEntry.
        val secretKeyEntry : KeyStore.SecretKeyEntry = keyStore.getEntry(decryptionSecret.alias, NULL) as KeyStore.SecretKeyEntry


        val secretKey = secretKeyEntry.secretKey
        val cipher = Cipher.getInstance(TRANSFORMATION)

        // KEY_SIZE is the GCM tag length in bits here, and it must match the tag produced at
        // encryption.
        val spec = GCMParameterSpec(KEY_SIZE, iv)

        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

        return EncryptionSecret(decryptionSecret.alias, String(cipher.doFinal(decodedData)))
    }


}
