/*
 * Specializes GSONDataObjectClass for PinMessagesDataModel, declares it Parcelable, and keeps a
 * class-name tag string.
 */
package com.pririnia.main.thread.pin

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonPinMessageObjectData : GSONDataObjectClass<PinMessagesDataModel>(), Parcelable
{
    internal var TAG_DATA: String = "GsonPinMessageObjectData"
}
