/*
 * Holds one lab category as read from JSON through Gson field names and passes it between Android
 * components as a Parcelable. The five string fields are written and read back in the same fixed
 * order, so adding a field means changing writeToParcel and the Parcel constructor together.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class LabCategory: Parcelable {
  @SerializedName("id")
    @Expose
    var id: String? = null

  @SerializedName("category_name")
    @Expose
    var categoryName: String? = null

  @SerializedName("category_description")
    @Expose
    var categoryDescription: String? = null

  @SerializedName("is_collection_on")
    @Expose
    var isCollectionOn: String? = null

  @SerializedName("collection_type")
    @Expose
    var collectionType: String? = null

  constructor()

  /**
   * Reads in exactly the order writeToParcel writes; any mismatch shifts every later field.
   */
  constructor(parcel: Parcel) : this() {
    this.id = (parcel.readString())
    this.categoryName = (parcel.readString())
    this.categoryDescription = (parcel.readString())
    this.isCollectionOn = (parcel.readString())
    this.collectionType = (parcel.readString())
    }

  override
       fun describeContents(): Int {
    // Zero means no file descriptors are held in this object.
    return 0
    }

  override
       fun writeToParcel(
      dest: Parcel,
      flags: Int) {
    dest.writeString(this.id)
    dest.writeString(this.categoryName)
    dest.writeString(this.categoryDescription)
    dest.writeString(this.isCollectionOn)
    dest.writeString(this.collectionType)
    }

  companion
        /**
         * Parcelable requires this static CREATOR for rebuilding instances from a Parcel.
         */
        object CREATOR: Parcelable.Creator<LabCategory> {
    override
             fun createFromParcel(parcel: Parcel): LabCategory {
      return LabCategory(parcel)

      }

    override
             fun newArray(size: Int): Array<LabCategory?> {
      return arrayOfNulls(size)

      }
    }

  }
