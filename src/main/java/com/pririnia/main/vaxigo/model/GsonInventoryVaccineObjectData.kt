/*
 * Binds the GSONDataObjectClass wrapper to InventoryVaccineData as its concrete data type.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass

class GsonInventoryVaccineObjectData : GSONDataObjectClass<InventoryVaccineData>(), Parcelable {

    internal var TAG_DATA = "GsonInventoryVaccineObjectData"


}
