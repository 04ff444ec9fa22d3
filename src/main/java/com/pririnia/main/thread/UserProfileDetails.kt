package com.pririnia.main.thread

/**
 * One row of a user's profile list: a section header (isHeader) or a title/description line of the
 * section given by type.
 *
 * The fields have no accessors of their own, so callers can use both the property form and the
 * setX form below.
 */
class UserProfileDetails {

    @JvmField
    var isHeader: Boolean = false

    @JvmField
    var title: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    var type: HEADER_CONTENT? = null

    @JvmField
    var id: String? = null

    fun setHeader(header: Boolean) {
        this.isHeader = header
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun setType(type: HEADER_CONTENT?) {
        this.type = type
    }

    fun setId(id: String?) {
        this.id = id
    }

    /**
     * The list adapter uses the ordinal as its view type, so the order is part of the layout
     * choice.
     */
    enum class HEADER_CONTENT {
        HEADER,
        PERSONAL_INFO_CONTENT,
        DESIGNATION_CONTENT,
        BUSINESS_CONTENT,
        GROUP_CONTENT,
        INSURANCE_DETAIL_CONTENT,
        LAB_RECORDS_CONTENT,
        SHARED_VACCINCE_RECORDS_CONTENT,
        SHARED_OTHER_RECORDS_CONTENT,
        VIDEO_CLICK
    }
}
