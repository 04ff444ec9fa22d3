/*
 * Holds one medication entry as Gson maps it from JSON keys, and carries it between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field in one without the other
 * shifts every later value. Non-null String fields fall back to an empty string when the parcel
 * holds null, while nullable ones keep null. CREATOR rebuilds instances through the parcel
 * constructor.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.user.UserModel
import com.pririnia.network.handler.GsonDataArrayClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class MedicationModelClass : GsonDataArrayClass<MedicationModelClass>, Parcelable {
    @SerializedName("refills")
    @Expose
    var refill: String = ""

    @SerializedName("notes")
    @Expose
    var notes: String = ""

    @SerializedName("compound_description")
    @Expose
    var compoundDescription: String = ""

    @SerializedName("code")
    @Expose
    var drugCode: String = ""

    /**
     * Starts as "1" rather than empty, unlike the other non-null String fields here.
     */
    @SerializedName("type")
    @Expose
    var type: String = "1"

    @SerializedName("allow_substitution")
    @Expose
    var allowSubstitution: String = ""

    @SerializedName("is_compound")
    @Expose
    var isCompound: String = ""

    @SerializedName("dose")
    @Expose
    var dose: String = ""

    @SerializedName("dispense")
    @Expose
    var dispense: String = ""

    @SerializedName("with_food")
    @Expose
    var withFood: String = ""

    /**
     * Notification choices are kept as strings, "0" by default, and the JSON keys differ from the
     * property names.
     */
    @SerializedName("notifybye")
    @Expose
    var isEmailNotify: String = "0"

    @SerializedName("notifybyp")
    @Expose
    var isPushNotification: String = "0"


    @SerializedName("startdate")
    @Expose
    var startDate: String = ""

    @SerializedName("enddate")
    @Expose
    var uptoDate: String = ""

    @SerializedName("addedby_fname")
    @Expose
    var prescribed: String = ""

    /** default constructor */
    constructor()

    /**
     * Carries no Gson annotations and is a nullable Boolean, yet it still travels through the
     * parcel.
     */
    var isSelected: Boolean? = false

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null

    @SerializedName("last_name")
    @Expose
    var lastName: String? = null

    var isEdit: Boolean = false

    @SerializedName("unit")
    @Expose
    var doseUnit: String? = null

    @SerializedName("route")
    @Expose
    var route: String? = null

    @SerializedName("dispenseunits")
    @Expose
    var dispenseUnit: String? = null

    @SerializedName("frequency")
    @Expose
    var frequency: String? = null

    @SerializedName("directions")
    @Expose
    var directions: String? = null

    @SerializedName("duration")
    @Expose
    var duration: String? = null

    @SerializedName("duration_unit")
    @Expose
    var durationUnit: String? = null

    @SerializedName("dose_times")
    @Expose
    var doseTime: ArrayList<String>? = null

    /**
     * Has no Gson annotations and is parcelled with writeParcelable, which requires UserModel to
     * be Parcelable.
     */
    var selectedProvider: UserModel? = null


    /**
     * Chains to the no-arg constructor so field initializers run first, then overwrites every
     * field from the parcel in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        refill = parcel.readString() ?: ""
        notes = parcel.readString() ?: ""
        description = parcel.readString()
        // writeValue stored a type tag with the value, so a null isSelected comes back as null,
        // and the safe cast also yields null if the value read is not a Boolean.
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        compoundDescription = parcel.readString() ?: ""
        drugCode = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        allowSubstitution = parcel.readString() ?: ""
        firstName = parcel.readString()
        lastName = parcel.readString()
        // isEdit travels as one byte, 1 for true and 0 for false, and any non-zero byte reads as
        // true.
        isEdit = parcel.readByte() != 0.toByte()
        isCompound = parcel.readString() ?: ""
        dose = parcel.readString() ?: ""
        doseUnit = parcel.readString()
        route = parcel.readString()
        dispense = parcel.readString() ?: ""
        dispenseUnit = parcel.readString()
        frequency = parcel.readString()
        directions = parcel.readString()
        duration = parcel.readString()
        durationUnit = parcel.readString()
        withFood = parcel.readString() ?: ""
        // Pairs with writeList, which records a null list as null, so the result is cast to a
        // nullable list.
        doseTime = parcel.readArrayList(
            String::class.java.classLoader
        ) as ArrayList<String>?
        isEmailNotify = parcel.readString() ?: ""
        isPushNotification = parcel.readString() ?: ""
        startDate = parcel.readString() ?: ""
        uptoDate = parcel.readString() ?: ""
        prescribed = parcel.readString() ?: ""
        // Loads the provider with UserModel's class loader and gives null if none was written.
        selectedProvider = parcel.readParcelable(UserModel::class.java.classLoader)
    }

    /**
     * Must stay in step with the parcel constructor: the same 30 values, in the same order, with
     * matching write and read methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(refill)
        parcel.writeString(notes)
        parcel.writeString(description)
        parcel.writeValue(isSelected)
        parcel.writeString(compoundDescription)
        parcel.writeString(drugCode)
        parcel.writeString(type)
        parcel.writeString(allowSubstitution)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeByte(if (isEdit) 1 else 0)
        parcel.writeString(isCompound)
        parcel.writeString(dose)
        parcel.writeString(doseUnit)
        parcel.writeString(route)
        parcel.writeString(dispense)
        parcel.writeString(dispenseUnit)
        parcel.writeString(frequency)
        parcel.writeString(directions)
        parcel.writeString(duration)
        parcel.writeString(durationUnit)
        parcel.writeString(withFood)
        parcel.writeList(doseTime)
        parcel.writeString(isEmailNotify)
        parcel.writeString(isPushNotification)
        parcel.writeString(startDate)
        parcel.writeString(uptoDate)
        parcel.writeString(prescribed)
        parcel.writeParcelable(selectedProvider, flags)
    }

    /**
     * Returns 0 because no file descriptors are flagged in the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion compiles to the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<MedicationModelClass> {
        override fun createFromParcel(parcel: Parcel): MedicationModelClass {
            return MedicationModelClass(parcel)
        }

        override fun newArray(size: Int): Array<MedicationModelClass?> {
            return arrayOfNulls(size)
        }
    }


}
