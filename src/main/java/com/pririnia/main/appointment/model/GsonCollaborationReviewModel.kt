/*
 * Wraps a response body that Gson fills with the "appointment" list of CollaborationReviewModel
 * and the "filter_data" CRFilterDataModel.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GsonCollaborationReviewModel() : Parcelable {

    @Expose
    @SerializedName("appointment")
    var listCollaborationReviewModel: ArrayList<CollaborationReviewModel>? = null

    @Expose
    @SerializedName("filter_data")
    var mCRFilterDataModel:CRFilterDataModel?=null

    /**
     * The Parcel constructor and writeToParcel are both empty, so an instance passed through a
     * Parcel arrives with both fields null, even though each review is itself Parcelable.
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonCollaborationReviewModel> {
        override fun createFromParcel(parcel: Parcel): GsonCollaborationReviewModel {
            return GsonCollaborationReviewModel(parcel)
        }

        override fun newArray(size: Int): Array<GsonCollaborationReviewModel?> {
            return arrayOfNulls(size)
        }
    }


}
