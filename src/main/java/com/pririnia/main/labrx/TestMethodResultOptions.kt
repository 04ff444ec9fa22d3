/*
 * Describes one selectable result option with its rule fields, read from JSON through Gson keys,
 * plus a local isChecked flag, and moves it through Android Parcels. The Parcel constructor reads
 * values in the same order writeToParcel writes them, and CREATOR exposes that constructor to the
 * framework; equality rests on id alone.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TestMethodResultOptions() : Parcelable {
   /**
    * Nullable Long written with writeValue, so a null id survives the parcel and is read back
    * through a safe cast instead of failing.
    */
   @SerializedName("id")
   @Expose
   var id: Long? = null

   @SerializedName("rule")
   @Expose
   var rule: String? = null

   @SerializedName("result_value")
   @Expose
   var result_value: String? = null

   @SerializedName("rule_value")
   @Expose
   var rule_value: String? = null

   @SerializedName("rule_condition")
   @Expose
   var rule_condition: String? = null
   /**
    * Has no JSON key; it lives only in memory and in the parcel, where it is written as a 1 or 0
    * byte.
    */
   var isChecked: Boolean = false

   constructor(parcel: Parcel) : this() {
      id = parcel.readValue(Long::class.java.classLoader) as? Long
      rule = parcel.readString()
      result_value = parcel.readString()
      rule_value = parcel.readString()
      rule_condition = parcel.readString()
      isChecked = parcel.readByte() != 0.toByte()
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeValue(id)
      parcel.writeString(rule)
      parcel.writeString(result_value)
      parcel.writeString(rule_value)
      parcel.writeString(rule_condition)
      parcel.writeByte(if (isChecked) 1 else 0)
   }

   /**
    * Matches on id alone, so two options that both have a null id compare equal.
    */
   override fun equals(other: Any?): Boolean {
      return if (other != null && other is TestMethodResultOptions){
         return this.id == other.id
      }else{
         false
      }
   }

   /**
    * Shows the result value, or an empty string when it is null.
    */
   override fun toString(): String {
      return this.result_value ?: ""
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<TestMethodResultOptions> {
      override fun createFromParcel(parcel: Parcel): TestMethodResultOptions {
         return TestMethodResultOptions(parcel)
      }

      override fun newArray(size: Int): Array<TestMethodResultOptions?> {
         return arrayOfNulls(size)
      }
   }
}
