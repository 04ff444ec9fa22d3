/*
 * Parcelable response wrapper whose data payload Gson parses as a SearchMessagesListModel; it adds
 * only a tag field.
 */
package com.pririnia.main.thread.search

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonSearchMessageObjectData : GSONDataObjectClass<SearchMessagesListModel>(), Parcelable {
   internal var TAG_DATA = "GsonSearchMessageObjectData"
}
