package com.pririnia.main.vaxigo.master

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A medical record category (clinical notes, pharmacy, laboratory, ...), filled locally and kept
 * in Realm. Realm keys the stored types by category_Id, so saving the same list again updates
 * the rows instead of adding new ones.
 */
open class RecordTypeModel() : RealmObject() {

    @PrimaryKey
    var category_Id: Int = 0

    var category_Name: String? = null
}
