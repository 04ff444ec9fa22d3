/*
 * Gson response that wraps a ThreadRefreshDataModel and adds a sync date and a page number for
 * each of threads, messages and replies.
 */
package com.pririnia.main.thread.threadmodel.pullrefresh

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThreadRefreshSyncResponse() : GSONDataObjectClass<ThreadRefreshDataModel>(), Parcelable {
    var TAG_DATA: String = ThreadRefreshSyncResponse::class.java.simpleName

    /**
     * ------------------ADD TABLE WISE SYNC DETAIL HERE----------------------------
     */
    @SerializedName("message_sync_date")
    @Expose
    var message_sync_date = ""

    @SerializedName("reply_sync_date")
    @Expose
    var reply_sync_date = ""

    @SerializedName("thread_sync_date")
    @Expose
    var thread_sync_date = ""


    /**
     * When the response omits a key, the page counters stay 0 and the dates stay empty. This is
     * because Gson only overwrites a field whose key is present.
     */
    @SerializedName("thread_page")
    @Expose
    var thread_page = 0

    @SerializedName("message_page")
    @Expose
    var message_page = 0

    @SerializedName("reply_page")
    @Expose
    var reply_page = 0

}
