/*
 * Gson-mapped user record (available_credit, user_name, password) that can also be passed through
 * a Parcel. The parcel order is user_name, password, then available_credit, which differs from the
 * declaration order. The Parcel constructor and writeToParcel must keep that same order.
 */
package com.pririnia.main.sleepcare.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class WesperUserModel() : Parcelable {
	@SerializedName("available_credit")
	@Expose
	var available_credit : Int? = 1

	@SerializedName("user_name")
	@Expose
	var user_name : String? = null

	@SerializedName("password")
	@Expose
	var password : String? = null

	constructor(parcel: Parcel) : this() {
		user_name = parcel.readString()
		password = parcel.readString()
		available_credit = parcel.readValue(Int::class.java.classLoader) as? Int
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(user_name)
		parcel.writeString(password)
		parcel.writeValue(available_credit)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<WesperUserModel> {
		override fun createFromParcel(parcel: Parcel): WesperUserModel {
			return WesperUserModel(parcel)
		}

		override fun newArray(size: Int): Array<WesperUserModel?> {
			return arrayOfNulls(size)
		}
	}
}
