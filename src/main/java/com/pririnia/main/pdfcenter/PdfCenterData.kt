/*
 * Describes one document record that Gson maps from JSON, Realm stores with id as primary key, and
 * Android passes through a Parcel. The Parcel constructor and writeToParcel must keep the same
 * field order. Equality matches records by id or by url, so hashing is kept constant to stay
 * consistent with it.
 */
package com.pririnia.main.pdfcenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class PdfCenterData: RealmObject, Parcelable {

    /**
     * Realm column "id" is the key PdfCenterProcess matches when it deletes records.
     */
    @PrimaryKey
    @RealmField(name = "id")
    @Expose
    @SerializedName("id")
    var id: Long? = null

    @Expose
    @SerializedName("user_id")
    var userId: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("doc_type")
    var docType: String? = null

    @Expose
    @SerializedName("file_type")
    var fileType: String? = null

    @Expose
    @SerializedName("start_date")
    var startDate: String? = null

    @Expose
    @SerializedName("end_date")
    var endDate: String? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    /**
     * No-argument constructor, which Realm needs to create managed instances.
     */
    constructor() : super()

    constructor(parcel: Parcel) : super() {
        // A null id was written as 0, so it comes back as 0, not null; the strings may come back
        // null.
        id = parcel.readLong()
        userId = parcel.readString()
        name = parcel.readString()
        docType = parcel.readString()
        fileType = parcel.readString()
        startDate = parcel.readString()
        endDate = parcel.readString()
        createdAt = parcel.readString()
        updatedAt = parcel.readString()
        url = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<PdfCenterData> {
        override fun createFromParcel(parcel: Parcel): PdfCenterData {
            return PdfCenterData(parcel)
        }

        override fun newArray(size: Int): Array<PdfCenterData?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        other ?: return false

        // Any other type is never equal.
        val pdfCenterData = other as? PdfCenterData ?: return false

        // A matching non-null id is enough. For example, two records with id 5 are equal even if
        // their urls differ.
        if (null != pdfCenterData.id && pdfCenterData.id == id) {
            return true
        }

        // Checked only when the ids did not match and this url is non-null; a null url on the
        // other record compares unequal.
        if (null != url && pdfCenterData.url.equals(url)) {
            return true
        }

        return false
    }

    /**
     * Equality may rest on either the id or the url alone, so no hash built from one field stays
     * consistent with it; every record shares the same hash.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeLong takes a non-null value, so a missing id is written as 0.
        parcel.writeLong(id ?: 0)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(docType)
        parcel.writeString(fileType)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }
}
