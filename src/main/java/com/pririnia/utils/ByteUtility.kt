package com.pririnia.utils

object ByteUtility {
    /**
     * Returns an array twice as long as [bytes]: the bytes, then the same bytes again. RealmManager
     * turns a 32-byte random key into the 64-byte key that Realm's encryption needs.
     */
    @JvmStatic
    fun doubleSizeBytes(bytes: ByteArray): ByteArray {
        val doubled = ByteArray(bytes.size * 2)
        System.arraycopy(bytes, 0, doubled, 0, bytes.size)
        System.arraycopy(bytes, 0, doubled, bytes.size, bytes.size)
        return doubled
    }
}
