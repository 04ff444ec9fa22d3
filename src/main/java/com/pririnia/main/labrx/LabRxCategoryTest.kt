/*
 * Groups one lab category with its tests and sample types, mapped from JSON keys by Gson, and
 * moves the group through Parcels. The category is written as a Parcelable and both lists as
 * generic lists, and the Parcel constructor reads them back in that same order, so the two sides
 * must change together.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class LabRxCategoryTest: Parcelable {
  @SerializedName("category")
    @Expose
    var labCategory: LabCategory? = null

  @SerializedName("tests")
    @Expose
    var listLabTests: ArrayList<LabTests>? = null

  @SerializedName("sample_type_list")
    @Expose
    var listTestSampleTypeModel: ArrayList<TestSampleTypeModel>? = null

  constructor()

  /**
   * readArrayList returns an untyped list, so the casts are unchecked and trust that the written
   * elements were LabTests and TestSampleTypeModel.
   */
  @Suppress("UNCHECKED_CAST")
  constructor(parcel: Parcel) : this() {
    this.labCategory = (parcel.readParcelable<LabCategory>(LabCategory::class.java.
           getClassLoader()))
    this.listLabTests = (parcel.readArrayList(LabTests::class.java.
           getClassLoader()) as ArrayList<LabTests>?)
    this.listTestSampleTypeModel = (parcel.readArrayList(TestSampleTypeModel::class.java.
           getClassLoader()) as ArrayList<TestSampleTypeModel>?)

    }

  override
       fun describeContents(): Int {
    return 0
    }

  override
       fun writeToParcel(
      dest: Parcel,
      flags: Int) {
    // writeParcelable records the class name with the object, which readParcelable uses with the
    // given loader.
    dest.writeParcelable(this.labCategory,flags)
    dest.writeList(this.listLabTests)
    dest.writeList(this.listTestSampleTypeModel)
    }

  companion
        object CREATOR: Parcelable.Creator<LabRxCategoryTest> {
    override
             fun createFromParcel(parcel: Parcel): LabRxCategoryTest {
      return LabRxCategoryTest(parcel)

      }

    override
             fun newArray(size: Int): Array<LabRxCategoryTest?> {
      return arrayOfNulls(size)

      }
    }

  }
