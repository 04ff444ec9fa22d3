/*
 * Binds GsonDataArrayClass to MembershipModel as its type argument, adding a tag string and the
 * Parcelable interface.
 */
package com.pririnia.main.appointment.model

import android.os.Parcelable
import com.pririnia.network.handler.GsonDataArrayClass

class GsonMembershipObjectData : GsonDataArrayClass<MembershipModel>(), Parcelable {
    internal var TAG_DATA = "GsonMembershipObjectData"
}
