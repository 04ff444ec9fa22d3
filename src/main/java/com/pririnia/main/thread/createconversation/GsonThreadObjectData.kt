/*
 * Gson response wrapper; ParseCreateConvAsyncTask reads its data as CreateConversationData and
 * reads its errorsList.
 */
package com.pririnia.main.thread.createconversation

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonThreadObjectData : GSONDataObjectClass<CreateConversationData>(), Parcelable {
    var TAG_DATA: String = "GsonThreadObjectData"
}
