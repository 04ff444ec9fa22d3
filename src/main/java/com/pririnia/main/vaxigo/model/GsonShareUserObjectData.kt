/*
 * Binds the GSONDataObjectClass wrapper to ShareProfileData as its data type.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass

class GsonShareUserObjectData : GSONDataObjectClass<ShareProfileData>(), Parcelable {

    internal var TAG_DATA = "GsonShareUserObjectData"

}
