/*
 * A Realm model that stores one push message's id, time, type, raw payload and push type.
 */
package com.pririnia.xmpputils

import io.realm.RealmObject

open class PushPayLoad : RealmObject() {
    var id: Long? = null
    var time: String? = null
    var type: String? = null
    var payload: String? = null
    var pushType: String? = null
}
