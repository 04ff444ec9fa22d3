/*
 * Holds a Long id and three nullable integers that Gson maps from JSON, Realm stores under id, and
 * Android passes as a Parcelable. All four fields go through the parcel as nullable values in one
 * fixed order, and equality depends only on id.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class MasterThreadStatusUserPriority() : RealmObject(), Parcelable {

    @Expose
    @SerializedName("id")
    @PrimaryKey
    @RealmField(name = "id")
    var id: Long?=null

    @Expose
    @SerializedName("user_type_id")
    var user_type_id : Int?=null

    @Expose
    @SerializedName("thread_type_status_id")
    var thread_type_status_id : Int?=null

    @Expose
    @SerializedName("priority")
    var priority : Int?=null

    /**
     * Constructor to restore the object from a parcel
     * */
    constructor(parcel: Parcel) : this() {
         // Reads must mirror writeToParcel's order; writeValue keeps nulls, so an unset field
         // reads back as null rather than 0.
         id=parcel.readValue(Long::class.java.classLoader) as? Long
         user_type_id=parcel.readValue(Int::class.java.classLoader) as? Int
         thread_type_status_id=parcel.readValue(Int::class.java.classLoader) as? Int
         priority=parcel.readValue(Int::class.java.classLoader) as? Int
    }


    override fun equals(other: Any?): Boolean {
       if(other==null)
           return false
       if (other is MasterThreadStatusUserPriority)
       {
           // Elvis binds tighter than >, so a null id counts as 0. Both ids must be above zero and
           // equal: ids 4 and 4 match, but an object whose id is null or 0 is not equal even to
           // itself.
           return (this.id?:0>0 ) && (other.id ?:0 >0) && this.id == other.id
       }
       else
           return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue( id)
        parcel.writeValue (user_type_id)
        parcel.writeValue (thread_type_status_id)
        parcel.writeValue( priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterThreadStatusUserPriority> {
        override fun createFromParcel(parcel: Parcel): MasterThreadStatusUserPriority {
            return MasterThreadStatusUserPriority(parcel)
        }

        override fun newArray(size: Int): Array<MasterThreadStatusUserPriority?> {
            return arrayOfNulls(size)
        }
    }
}
