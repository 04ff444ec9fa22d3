/*
 * Binds GsonDataArrayClass to VaccineLocationModel as its type argument; @Keep shields it from
 * code shrinking.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.pririnia.network.handler.GsonDataArrayClass

@Keep
class GsonVaccineLocationObjectData : GsonDataArrayClass<VaccineLocationModel>(), Parcelable {

    internal var TAG_DATA = "GsonVaccineLocationObjectData"

}
