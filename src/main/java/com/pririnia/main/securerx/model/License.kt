/*
 * Holds one license record that Gson maps from JSON by its serialized names, Realm stores under
 * id, and Android passes between components as a Parcelable. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them. Equality depends only on id.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class License() : RealmObject(), Parcelable
{
    @Expose
    @SerializedName("id")
    @PrimaryKey
    @RealmField(name = "id")
    var id: String?=null

    @Expose
    @SerializedName("is_deleted")
    var is_deleted : Int=0

    @Expose
    @SerializedName("license_no")
    var license_no: String?=null

    @Expose
    @SerializedName("name_of_lic")
    var name_of_lic: String?=null

    @Expose
    @SerializedName("state_id")
    var state_id: String?=null

    /**
     * Constructor to restore the object from a parcel
     * */
    constructor(parcel: Parcel) : this() {
        // Reads follow writeToParcel's order (id, name_of_lic, license_no, state_id, is_deleted),
        // not the declaration order; changing one side alone would shift every later field.
        id=parcel.readString()
        name_of_lic=parcel.readString()
        license_no=parcel.readString()
        state_id=parcel.readString()
        is_deleted=parcel.readInt()
    }


    override fun equals(other: Any?): Boolean {
        if(other==null)
            return false
        if (other is License)
        {
            // Ids match ignoring case, so "ab1" equals "AB1"; if either id is null the result is
            // false, even when an object is compared with itself.
            return (this.id!=null )&&(other.id!=null)&&this.id!!.equals(other.id!!,true)
        }
        else
            return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString( id )
        parcel.writeString( name_of_lic )
        parcel.writeString( license_no )
        parcel.writeString( state_id )
        parcel.writeInt( is_deleted )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<License> {
        override fun createFromParcel(parcel: Parcel): License {
            return License(parcel)
        }

        override fun newArray(size: Int): Array<License?> {
            return arrayOfNulls(size)
        }
    }

}
