package com.pririnia.main.vaxigo.master

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Relation (father, mother, ...) master record, held in Realm. The class has no primary key, so each save of the master
 * data adds rows again; readers take distinct ids.
 */
open class RelationModel() : RealmObject() {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * Equality depends only on id, so a spinner entry is found by a fresh model with the same id.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        } else return id == (obj as RelationModel).id
    }

    override fun toString(): String {
        return name ?: ""
    }
}
