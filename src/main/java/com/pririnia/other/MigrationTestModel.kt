/*
 * Realm-stored record of sync strings, keyed uniquely by its endpoint value.
 */
package com.pririnia.other

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MigrationTestModel : RealmObject() {
    @PrimaryKey
    var syncAPI_EndPoint: String? = null
    var syncAPI_SyncUpdate: String? = null
    var syncAPI_LastUpdate: String? = null
}
