/*
 * Ciphertext, its IV and the keystore alias needed to decrypt them.
 */
package com.welvero

data class DecryptionSecret(val alias: String, val data:String, val iv:String)
