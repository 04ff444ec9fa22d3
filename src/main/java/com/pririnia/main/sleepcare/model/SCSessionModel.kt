/*
 * Gson-mapped session record (state, reason, session_id, created_at) that can also be passed
 * through an Android Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, so a new field must go at the same position in both.
 */
package com.pririnia.main.sleepcare.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SCSessionModel() : Parcelable {
	@SerializedName("state")
	@Expose
	var state : Int? = 1

	@SerializedName("reason")
	@Expose
	var reason : String? = null

	@SerializedName("session_id")
	@Expose
	var session_id : String? = null

	@SerializedName("created_at")
	@Expose
	var created_at : String? = null

	constructor(parcel: Parcel) : this() {
		// writeValue and readValue let a null Int survive the round trip, and the as? cast yields
		// null if the parcel holds any other type.
		state = parcel.readValue(Int::class.java.classLoader) as? Int
		reason = parcel.readString()
		session_id = parcel.readString()
		created_at = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(state)
		parcel.writeString(reason)
		parcel.writeString(session_id)
		parcel.writeString(created_at)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SCSessionModel> {
		override fun createFromParcel(parcel: Parcel): SCSessionModel {
			return SCSessionModel(parcel)
		}

		override fun newArray(size: Int): Array<SCSessionModel?> {
			return arrayOfNulls(size)
		}
	}
}
