package com.pririnia.realm.persistence.preference

/**
 * Where models are kept. Only Realm exists; SettingsStorage stores the active type by name.
 */
enum class PersistenceType {
    REALM
}
