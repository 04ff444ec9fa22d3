/*
 * Gson response wrapper typed to PrePostObservationData, also Parcelable and tagged by TAG_DATA.
 */
package com.pririnia.main.videochat.observation

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonPrePostObservationResponseData : GSONDataObjectClass<PrePostObservationData>(),
    Parcelable {
    var TAG_DATA: String = "GsonPrePostObservationResponseData"
}
