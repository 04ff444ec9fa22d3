/*
 * Binds the generic Gson response base to UserModel and tags it with its class name.
 */
package com.pririnia.main.user

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonUserProfile : GSONDataObjectClass<UserModel>(), Parcelable {
    internal var TAG_DATA = GsonUserProfile::class.java.simpleName
}
