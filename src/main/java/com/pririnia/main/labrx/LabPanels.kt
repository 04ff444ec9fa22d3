/*
 * Holds one lab panel parsed from JSON, with a nested test and a selection flag, and carries it
 * through Parcels. Equality and hashing use only id, so collections treat panels with the same id
 * as one entry whatever their other fields. Parcel order is id, three name fields, the flag as a
 * byte, then the test written as a generic value.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class LabPanels: Parcelable {
  @SerializedName("id")
    @Expose
    var id: String? = null

  @SerializedName("panel_name")
    @Expose
    var panel_name: String? = null

  @SerializedName("panel_description")
    @Expose
    var panel_description: String? = null

  @SerializedName("panel_code")
    @Expose
    var panel_code: String? = null

  /**
   * Has no Gson annotations unlike the other fields, yet it is still carried through parcels.
   */
  var isPanelSelected: Boolean = false

  @SerializedName("test")
    @Expose
    var mLabTests: LabTests? = null

  constructor()

  constructor(parcel: Parcel) : this() {
    this.id = (parcel.readString())
    this.panel_name = (parcel.readString())
    this.panel_description = (parcel.readString())
    this.panel_code = (parcel.readString())
    // Stored as one byte: 1 reads back as true, 0 as false.
    this.isPanelSelected = (parcel.readByte().toInt() != 0)
    // writeValue records the type, so reading needs a class loader that can find LabTests.
    this.mLabTests = (parcel.readValue(LabTests::class.java.getClassLoader()) as LabTests?)

    }

  override
       fun equals(other: Any?): Boolean {
    if(other != null && other is LabPanels) {
        // A panel whose id is null equals no panel, itself included.
        return(id != null && id!!.equals(other.id))

        } else {
        return false

        }

    }

  override
       fun hashCode(): Int {
    // Matches equals: a null id hashes to 0, and equal ids give equal hashes.
    return id?.hashCode() ?: 0
    }

  override
       fun describeContents(): Int {
    return 0
    }

  override
       fun writeToParcel(
      dest: Parcel,
      flags: Int) {
    dest.writeString(this.id)
    dest.writeString(this.panel_name)
    dest.writeString(this.panel_description)
    dest.writeString(this.panel_code)
    dest.writeByte((if(this.isPanelSelected) (1).toByte() else (0).toByte()))
    dest.writeValue(this.mLabTests)
    }

  companion
        object CREATOR: Parcelable.Creator<LabPanels> {
    override
             fun createFromParcel(parcel: Parcel): LabPanels {
      return LabPanels(parcel)

      }

    override
             fun newArray(size: Int): Array<LabPanels?> {
      return arrayOfNulls(size)

      }
    }

  }
