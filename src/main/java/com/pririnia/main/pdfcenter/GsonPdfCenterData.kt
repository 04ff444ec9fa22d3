/*
 * Holds a server response parsed by Gson, typed on PdfCenterData and extended with deleted
 * document ids, and moves it between Android components through a Parcel. The parcel constructor
 * must read back exactly what writeToParcel writes, in the same order.
 */
package com.pririnia.main.pdfcenter

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.network.handler.GsonDataArrayClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GsonPdfCenterData(): GsonDataArrayClass<PdfCenterData>(), Parcelable {

    @Expose
    @SerializedName("deleted_document_id")
    var deletedDocumentIds: String = ""

    // ===== Parcelable
    internal var TAG_DATA: String = "GsonPdfCenterData"

    /**
     * Rebuilds an instance from a Parcel; any string read back as null becomes "".
     */
    constructor(parcel: Parcel) : this() {
        // The superclass's state comes first, in the order its writeToParcel writes it.
        message = parcel.readString() ?: ""
        status = parcel.readInt()
        syncDate = parcel.readString() ?: ""
        flag = parcel.readString() ?: ""
        // These two reads match the two writes after super.writeToParcel; reordering either side
        // swaps the values.
        TAG_DATA = parcel.readString() ?: ""
        deletedDocumentIds = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(TAG_DATA)
        parcel.writeString(deletedDocumentIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GsonPdfCenterData> {
        override fun createFromParcel(parcel: Parcel): GsonPdfCenterData {
            return GsonPdfCenterData(parcel)
        }

        override fun newArray(size: Int): Array<GsonPdfCenterData?> {
            return arrayOfNulls(size)
        }
    }
}
