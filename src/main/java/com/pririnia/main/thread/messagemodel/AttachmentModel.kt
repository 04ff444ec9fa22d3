/*
 * Holds one message attachment as a Realm-stored, Gson-mapped and Parcelable record. The
 * attachment type is worked out from the attachment string on every read, through
 * SelectImageUtility, and is turned into a ThreadUtility.ATTACHMENT_TYPE. Fields marked @Ignore
 * are kept only in memory and are not stored by Realm, while fullPath and download_state are
 * stored. The Parcel constructor and writeToParcel pass the same thirteen fields in the same
 * order, so both must change together.
 */
package com.pririnia.main.thread.messagemodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.utils.Common
import com.pririnia.utils.SelectImageUtility
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class AttachmentModel(): RealmObject(), Parcelable {

    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: Long = 0

    @Expose
    @SerializedName("attachment")
    var attachment: String? = null

    @Expose
    @SerializedName("message_id")
    var message_id: Long? = null

    @Expose
    @SerializedName("thread_id")
    var thread_id: Long? = null

    /**
     * The getter recomputes the value from attachment on each read and never returns the stored
     * field: a null or empty attachment gives 0.
     */
    var attachmentTypeId: Int = 0
        get() {
            return if (attachment != null && !Common.self.isStringEmpty(attachment!!)) {
                SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(attachment), attachment!!).value
            } else 0
        }

    // Always derived from the attachment; an assigned value is not read back.
    @Ignore
    var attachmentType: ThreadUtility.ATTACHMENT_TYPE
        get() {
            return ThreadUtility.ATTACHMENT_TYPE.getEnum(attachmentTypeId)
        }

    @Ignore
    var isSelectDelete = false

    @Ignore
    var imgUrl: String? = null

    @Ignore
    var fileStorageLocation: String? = null

    @Ignore
    var storageFileName: String? = null

    var fullPath: String? = null

    var download_state: Int? = null


    @Ignore
    var userName: String? = null

    @Ignore
    var sendDate: String? = null

    @Ignore
    var isFromPDF: Boolean? = null

    /**
     * Runs before any secondary constructor body, so attachment is still null here and
     * attachmentTypeId works out to 0.
     */
    init {
        this.message_id = 0
        this.attachmentTypeId = if (attachment != null && !Common.self.isStringEmpty(attachment!!)) {
            SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(attachment), attachment!!).value
        } else 0

        this.attachmentType = ThreadUtility.ATTACHMENT_TYPE.getEnum(attachmentTypeId)

        // Defaults to false, but the Parcel constructor overwrites it with the parcelled value,
        // which can be null.
        this.isFromPDF = false
    }

    @Suppress("unused")
    constructor(id: Long): this() {
        this.id = id
    }

    /**
     * Two attachments match by id when the other object is valid, and otherwise by
     * storageFileName.
     */
    override fun equals(other: Any?): Boolean {

        if (other == null) {
            return false
        }

        val comparingObject = other as AttachmentModel
        // Ids are compared only while the other object is still valid. Otherwise the check falls
        // through to the file name.
        if (comparingObject.isValid) {
            if (comparingObject.id == this.id) {
                return true
            }
        }

        // Case-sensitive name match, and a null storageFileName on this object never matches. For
        // example, "a.jpg" equals "a.jpg" but not "A.jpg".
        return this.storageFileName != null && comparingObject.storageFileName.equals(this.storageFileName, false)
    }

    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this() {
        // Reads must follow the exact order used in writeToParcel, or every later field takes the
        // wrong bytes.
        id = parcel.readLong()
        attachment = parcel.readString()
        // readValue returns the boxed value written by writeValue, so a null message_id comes back
        // as null.
        message_id = parcel.readValue(Long::class.java.classLoader) as? Long
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        // The boolean travels as one byte, 1 or 0, and any non-zero byte reads as true.
        isSelectDelete = parcel.readByte() != 0.toByte()
        imgUrl = parcel.readString()
        fileStorageLocation = parcel.readString()
        storageFileName = parcel.readString()
        fullPath = parcel.readString()
        download_state = parcel.readValue(Int::class.java.classLoader) as? Int
        userName = parcel.readString()
        sendDate = parcel.readString()
        isFromPDF = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(attachment)
        parcel.writeValue(message_id)
        parcel.writeValue(thread_id)
        parcel.writeByte(if (isSelectDelete) 1 else 0)
        parcel.writeString(imgUrl)
        parcel.writeString(fileStorageLocation)
        parcel.writeString(storageFileName)
        parcel.writeString(fullPath)
        parcel.writeValue(download_state)
        parcel.writeString(userName)
        parcel.writeString(sendDate)
        parcel.writeValue(isFromPDF)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds the creator as a
     * static field.
     */
    companion object CREATOR : Parcelable.Creator<AttachmentModel> {
        override fun createFromParcel(parcel: Parcel): AttachmentModel {
            return AttachmentModel(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentModel?> {
            return arrayOfNulls(size)
        }
    }

}
