/*
 * Gson response wrapper whose typed payload is an InviteUserDataResponse, and which can also be
 * parceled.
 */
package com.pririnia.main.thread.createconversation

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonInviteUserObjectData : GSONDataObjectClass<InviteUserDataResponse>(), Parcelable {
    internal var TAG_DATA: String? = GsonInviteUserObjectData::class.simpleName
}
