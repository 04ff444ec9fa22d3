/*
 * Extends the shared Gson array wrapper for LabRxCategoryTest entries and adds the panel list and
 * sample type list found in the same JSON response.
 */
package com.pririnia.main.labrx

import android.os.Parcelable

import com.pririnia.network.handler.GsonDataArrayClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LabRxCategoryTestListClass: GsonDataArrayClass<LabRxCategoryTest>(), Parcelable {
  internal var TAG_DATA: String = "LabRxCategoryTestListClass"

  @SerializedName("panels")
    @Expose
    var listLabPanels: ArrayList<LabPanels>? = null

  @SerializedName("sample_type_list")
    @Expose
    var listTestSampleTypeModel: ArrayList<TestSampleTypeModel>? = null

  }
