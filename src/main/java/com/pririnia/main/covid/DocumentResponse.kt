package com.pririnia.main.covid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Document

/**
 * Reply of the get-documents request of an immunity status: statuscode 418 carries the documents
 * in data.
 */
class DocumentResponse {

    @SerializedName("statuscode")
    @Expose
    var statuscode: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: ArrayList<Document>? = null
}
