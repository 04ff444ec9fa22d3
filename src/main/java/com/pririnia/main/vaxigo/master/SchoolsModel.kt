package com.pririnia.main.vaxigo.master

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * School or university master record, held in Realm. The class has no primary key, so readers
 * take distinct schoolId values.
 */
open class SchoolsModel() : RealmObject() {

    @Expose
    @SerializedName("id")
    var schoolId: Int = 0

    @Expose
    @SerializedName("name")
    var schoolName: String? = null

    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        } else return schoolId == (obj as SchoolsModel).schoolId
    }

    override fun toString(): String {
        return schoolName ?: ""
    }
}
