/*
 * Keystore alias paired with the plain text to encrypt.
 */
package com.welvero

data class EncryptionSecret(val alias: String, val data:String)
