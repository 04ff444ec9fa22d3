/*
 * Reports an Int download status together with an untyped, nullable message object.
 */
package com.pririnia.main.interfaces.thread

interface AttachmentDownloadStatusListener {
    fun downloadStatus(messageModel: Any?, downloadStatus: Int);
}
