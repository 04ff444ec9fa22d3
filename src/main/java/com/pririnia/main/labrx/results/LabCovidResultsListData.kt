/*
 * Carries one page of COVID test results from Gson, made of the list under testResult plus
 * page_date and offset, and passes it through a Parcel. writeList stores each element with its
 * type, so readArrayList is given the element class's loader to rebuild them. The cast back to
 * ArrayList is unchecked.
 */
package com.pririnia.main.labrx.results

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.home.model.CovidTestResultsModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class LabCovidResultsListData() : Parcelable {

  @SerializedName("testResult")
  @Expose
  var listCovidTestResultsModel: ArrayList<CovidTestResultsModel>? = null

  @SerializedName("page_date")
  @Expose
  var page_date: String? = null

  /**
   * Stays 0 when the JSON has no offset, because the no-arg constructor runs and sets the default
   * before Gson fills the fields.
   */
  @SerializedName("offset")
  @Expose
  var offset: Int = 0

  /**
   * Reads page_date, then offset, then the test result list, mirroring writeToParcel. Both sides must change together.
   */
  constructor(parcel: Parcel) : this() {
    page_date = parcel.readString()
    offset = parcel.readInt()
    @Suppress("UNCHECKED_CAST")
    listCovidTestResultsModel = parcel.readArrayList(CovidTestResultsModel::class.java.classLoader) as ArrayList<CovidTestResultsModel>?
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(page_date)
    parcel.writeInt(offset)
    // The list is cast to List<Any?> so that writeList accepts it; a null list goes through as
    // null.
    parcel.writeList(listCovidTestResultsModel as List<Any?>?)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LabCovidResultsListData> {
    override fun createFromParcel(parcel: Parcel): LabCovidResultsListData {
      return LabCovidResultsListData(parcel)
    }

    override fun newArray(size: Int): Array<LabCovidResultsListData?> {
      return arrayOfNulls(size)
    }
  }


}
