/*
 * Binds GSONDataObjectClass to GetDiseaseDosesData as its data type; @Keep shields it from code
 * shrinking.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.pririnia.network.handler.GSONDataObjectClass

@Keep
class GsonDoseObjectData : GSONDataObjectClass<GetDiseaseDosesData>(), Parcelable {

    internal var TAG_DATA = "GsonDoseObjectData"

}
