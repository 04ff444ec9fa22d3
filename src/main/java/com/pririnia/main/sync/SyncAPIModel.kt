/*
 * A Realm row per sync endpoint, keyed by syncAPI_EndPoint; syncId starts at -1 and page at 0.
 */
package com.pririnia.main.sync

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SyncAPIModel : RealmObject()
{
    @PrimaryKey
    var syncAPI_EndPoint: String = ""
    var syncAPI_LastUpdate: String = ""
    var syncAPI_SyncUpdate: String = ""
    var page: Int = 0
    var syncId: Long = -1
}
