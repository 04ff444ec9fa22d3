/*
 * Carries the configuration for a pre/post observation flow. It is filled either by Gson from the
 * JSON keys in @SerializedName or locally as in PrePostObservationActivity, and passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor move every field in the
 * same fixed order, and the CREATOR companion rebuilds instances through that constructor. A new
 * field must be written and read at the same position in both, or later values shift into the
 * wrong fields.
 */
package com.pririnia.main.videochat.observation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor leaves every field at its default: null for strings and
 * lists, zero for numbers.
 */
class PrePostObservationData() :Parcelable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("need_transfer_call")
    var need_transfer_call=0

    @Expose
    @SerializedName("duration_of_timer")
    var duration_of_timer=0F

    @Expose
    @SerializedName("pre_observation_popup")
    var pre_observation_popup=0

    @Expose
    @SerializedName("post_observation_popup")
    var post_observation_popup=0

    @Expose
    @SerializedName("result_processing_mechanism")
    var result_processing_mechanism: String? = null

    @Expose
    @SerializedName("pre_observation_header_txt")
    var pre_observation_header_txt: String? = null

    @Expose
    @SerializedName("post_observation_header_txt")
    var post_observation_header_txt: String? = null

    @Expose
    @SerializedName("device_code")
    var device_code: String? = null

    @Expose
    @SerializedName("pre_obs_img_full_path")
    var pre_obs_img_full_path: String? = null

    @Expose
    @SerializedName("post_obs_img_full_path")
    var post_obs_img_full_path: String? = null

    @Expose
    @SerializedName("camera_orientation")
    var camera_orientation: String? = null

    /**
     * Read from the JSON key result_list; the property name differs from the key, so renaming the
     * property does not change what Gson reads.
     */
    @Expose
    @SerializedName("result_list")
    var mResultModelList : ArrayList<PostResultModel>? = null

    @Expose
    @SerializedName("pre_obs_steps_arr")
    var mPreObservationStepsModelList : ArrayList<PreObservationStepsModel>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        need_transfer_call = parcel.readInt()
        duration_of_timer = parcel.readFloat()
        pre_observation_popup = parcel.readInt()
        post_observation_popup = parcel.readInt()
        result_processing_mechanism = parcel.readString()
        pre_observation_header_txt = parcel.readString()
        post_observation_header_txt = parcel.readString()
        device_code = parcel.readString()
        pre_obs_img_full_path = parcel.readString()
        post_obs_img_full_path = parcel.readString()
        camera_orientation = parcel.readString()
        // readArrayList uses the element class's loader to rebuild entries; a null list written by
        // writeList reads back as null.
        mResultModelList = parcel.readArrayList(PostResultModel::class.java.classLoader) as ArrayList<PostResultModel>?
        mPreObservationStepsModelList = parcel.readArrayList(PreObservationStepsModel::class.java.classLoader) as ArrayList<PreObservationStepsModel>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(need_transfer_call)
        parcel.writeFloat(duration_of_timer)
        parcel.writeInt(pre_observation_popup)
        parcel.writeInt(post_observation_popup)
        parcel.writeString(result_processing_mechanism)
        parcel.writeString(pre_observation_header_txt)
        parcel.writeString(post_observation_header_txt)
        parcel.writeString(device_code)
        parcel.writeString(pre_obs_img_full_path)
        parcel.writeString(post_obs_img_full_path)
        parcel.writeString(camera_orientation)
        // writeList stores each element with writeValue, so elements must be of a type Parcel can
        // write, such as Parcelable.
        parcel.writeList(mResultModelList)
        parcel.writeList(mPreObservationStepsModelList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits a static CREATOR field on the class, which Android looks
     * up to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<PrePostObservationData> {
        override fun createFromParcel(parcel: Parcel): PrePostObservationData {
            return PrePostObservationData(parcel)
        }

        /**
         * Gives Parcel a correctly typed array of nulls of the requested size when reading arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<PrePostObservationData?> {
            return arrayOfNulls(size)
        }
    }
}
