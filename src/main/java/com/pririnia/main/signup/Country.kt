/*
 * A Realm-stored country record that Gson fills from the JSON fields name, isd_code, code and id,
 * and whose equality rests on code or id rather than object identity.
 */
package com.pririnia.main.signup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Country : RealmObject() {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("isd_code")
    @Expose
    var isdCode: Int = 1

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: String? = null

    // Countries match on code when both have one, otherwise on id, ignoring case
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is Country) {
            if (other.code != null && this.code != null) {
                return this.code.equals(other.code, ignoreCase = true)
            } else if (other.id != null && this.id != null) {
                return this.id.equals(other.id, ignoreCase = true)
            }
        }
        // Also returned for any non-Country argument, or when neither side has both codes or both
        // ids.
        return false
    }
}
