/*
 * A Gson wrapper around an array of LabRxResultModel. It adds acknowledgement fields read from the
 * same response: a label, plus Int flags for whether the acknowledgement is checked and whether it
 * is required.
 */
package com.pririnia.main.labrx.results

import android.os.Parcelable

import com.pririnia.network.handler.GsonDataArrayClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GsonLabRxResultsClass() : GsonDataArrayClass<LabRxResultModel>(), Parcelable {

  @SerializedName("ack_lable")
  @Expose
  var ack_lable: String? = null

  @SerializedName("is_ack_checked")
  @Expose
  var is_ack_checked: Int? = null

  @SerializedName("is_ack_required")
  @Expose
  var is_ack_required: Int? = null

  internal var TAG_DATA: String = "GsonLabRxResultsClass"
}
