/*
 * Holds one search result's message and thread fields, filled by Gson from the JSON keys named in
 * @SerializedName and passed between Android components as a Parcelable. The parcel constructor
 * and writeToParcel must handle the fields in the same order, because a Parcel is read back
 * sequentially. The thread type enum is recomputed from thread_type_id on every read rather than
 * stored on its own.
 */
package com.pririnia.main.thread.search

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.ThreadUtility
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Search result item, parcelable and deserialized by Gson.
 */
class ThreadSearchData : Parcelable {

    @Expose(serialize = true, deserialize = true)
    @SerializedName("message_id")
    var message_id: Long? = null

    // List of participants profile pictures to display
    @Expose
    @SerializedName("profile_pic")
    var listParticipantIcon: ArrayList<String> = ArrayList<String>()

    @Expose
    @SerializedName("reply_message_id")
    var reply_message_id: Long? = null

    @Expose
    @SerializedName("content")
    var content : String? = null

    @Expose
    @SerializedName("is_html")
    var is_html: String? = null

    @Expose
    @SerializedName("send_date")    // general send date.
    var send_date : String? = null

    @Expose
    @SerializedName("participants_count")
    var participants_count: Int = 0

    // ------------------------------------------------------------------------------

    @Expose(serialize = true, deserialize = true)
    @SerializedName("thread_id")
    var thread_id: Long = 0

    @Expose
    @SerializedName("thread_name")
    var thread_name: String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("thread_type_id")
    var thread_type_id: Int? = null

    // ------------------------------------------------------------------------------
    //region Parcelable Methods
    //---------------

    constructor() {
    }
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue so a null id comes back as null instead of 0.
        message_id = parcel.readValue(Long::class.java.classLoader) as? Long
        reply_message_id = parcel.readValue(Long::class.java.classLoader) as? Long
        content = parcel.readString()
        is_html = parcel.readString()
        send_date = parcel.readString()
        participants_count = parcel.readInt()
        thread_id = parcel.readLong()
        thread_name = parcel.readString()
        thread_type_id = parcel.readValue(Int::class.java.classLoader) as? Int
        // An empty list is used if the parcel yields null for the list.
        listParticipantIcon = parcel.createStringArrayList() ?: ArrayList<String>()
    }

    /**
     * The list goes last to match the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(message_id)
        parcel.writeValue(reply_message_id)
        parcel.writeString(content)
        parcel.writeString(is_html)
        parcel.writeString(send_date)
        parcel.writeInt(participants_count)
        parcel.writeLong(thread_id)
        parcel.writeString(thread_name)
        parcel.writeValue(thread_type_id)
        parcel.writeStringList(listParticipantIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ThreadSearchData> {
        override fun createFromParcel(parcel: Parcel): ThreadSearchData {
            return ThreadSearchData(parcel)
        }
        override fun newArray(size: Int): Array<ThreadSearchData?> {
            return arrayOfNulls(size)
        }
    }

    //endregion
    //---------------

    // Always derived from thread_type_id, falling back to MESSAGE
    var threadTypeEnum: ThreadUtility.THREAD_TYPE = ThreadUtility.THREAD_TYPE.MESSAGE
        get() {
            // Each read recomputes the value, so a null thread_type_id gives MESSAGE, and anything
            // assigned through the setter is overwritten here.
            val newVal = thread_type_id?.let { ThreadUtility.THREAD_TYPE.getThreadType(it) } ?: ThreadUtility.THREAD_TYPE.MESSAGE
            field = newVal
            return field
        }


    /**
     * Delegates to the threadTypeEnum getter, so the result always follows thread_type_id.
     */
    fun getThreadType() : ThreadUtility.THREAD_TYPE {
        if(threadTypeEnum != null)
            return threadTypeEnum
        return ThreadUtility.THREAD_TYPE.MESSAGE
    }
}
