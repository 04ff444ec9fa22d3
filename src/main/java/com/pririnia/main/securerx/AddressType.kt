/*
 * Maps each address kind to its lowercase string and back; fromValue returns null for unknown or
 * differently cased strings.
 */
package com.pririnia.main.securerx

enum class AddressType(val value: String) {
    SHIP("ship"),
    BILL("bill"),
    HOME("home");

    companion object {
        fun fromValue(value: String): AddressType? {
            return values().find { it.value == value }
        }
    }
}
