/*
 * GSONDataObjectClass typed to WesperUserModel, marked Parcelable, adding only a TAG_DATA label.
 */
package com.pririnia.main.sleepcare.model

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonWesperUserInfoResponse: GSONDataObjectClass<WesperUserModel>(), Parcelable {
    internal var TAG_DATA = "GsonWesperUserInfoResponse"
}
