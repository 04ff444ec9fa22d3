/*
 * Binds the generic GSONDataObjectClass to VaccinationMasterData and declares itself Parcelable.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass

class GsonVaccinationMaster : GSONDataObjectClass<VaccinationMasterData>(),Parcelable {
    internal var TAG_DATA = "GsonVaccinationMaster"
}
