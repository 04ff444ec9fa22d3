package com.pririnia.realm.persistence.preference

/**
 * Result of the last save through ModelProvider: ENABLED after a success, ERROR after a failure.
 * Saves run in either state. SettingsStorage stores it by name.
 */
enum class PersistenceSyncState {
    ENABLED,
    ERROR
}
