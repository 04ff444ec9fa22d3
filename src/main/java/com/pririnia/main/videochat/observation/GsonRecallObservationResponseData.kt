/*
 * Gson response wrapper typed to RecallObservationData, also Parcelable and tagged by TAG_DATA.
 */
package com.pririnia.main.videochat.observation

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonRecallObservationResponseData : GSONDataObjectClass<RecallObservationData>(),
    Parcelable {
    var TAG_DATA: String = "GsonRecallObservationResponseData"
}
