/*
 * Holds one range band of a lab result as Gson fills it from the serialized names, and carries it
 * across an Android Parcel. The Parcel constructor reads the five strings in the same order that
 * writeToParcel writes them, so the two must change together. The CREATOR companion is what the
 * framework uses to rebuild single instances and arrays.
 */
package com.pririnia.main.labrx.results

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllResultsRangeModel() : Parcelable {

  @SerializedName("result_interpretation")
  @Expose
  var result_interpretation: String? = null

  @SerializedName("result_value")
  @Expose
  var result_value: String? = null

  @SerializedName("result_condition")
  @Expose
  var result_condition: String? = null

  @SerializedName("bar_color")
  @Expose
  var bar_color: String? = null

  /**
   * The adapter treats a band whose result_key equals "1", ignoring case, as the one whose
   * bar_color tints the main result text.
   */
  @SerializedName("result_key")
  @Expose
  var result_key: String? = null

  constructor(parcel: Parcel) : this() {
    result_interpretation = parcel.readString()
    result_value = parcel.readString()
    result_condition = parcel.readString()
    bar_color = parcel.readString()
    result_key = parcel.readString()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(result_interpretation)
    parcel.writeString(result_value)
    parcel.writeString(result_condition)
    parcel.writeString(bar_color)
    parcel.writeString(result_key)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AllResultsRangeModel> {
    override fun createFromParcel(parcel: Parcel): AllResultsRangeModel {
      return AllResultsRangeModel(parcel)
    }

    /**
     * The slots start as nulls; the framework fills them one by one through createFromParcel.
     */
    override fun newArray(size: Int): Array<AllResultsRangeModel?> {
      return arrayOfNulls(size)
    }
  }


}
