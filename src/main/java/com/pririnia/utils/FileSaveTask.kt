/*
 * Saves an image to a file off the main thread and, for attachment downloads, marks the matching
 * Realm record as completed. execute starts a coroutine on Main and runs the save on the IO
 * dispatcher. Back on the main thread it dismisses the shared progress dialog and handles the
 * attachment. The first constructor supplies the attachment object and its listener, and the
 * second only sets whether an existing file is replaced.
 */
package com.pririnia.utils

import android.graphics.Bitmap
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileSaveTask {
    private val TAG = FileSaveTask::class.simpleName
    val common = Common.self

    var resourceFile: File? = null
    /**
     * Only the second constructor sets this, and the first leaves it false.
     */
    var deleteIfExists: Boolean = false

    private var any: Any? = null
    private var attachmentDownloadStatusListener: AttachmentDownloadStatusListener? = null

    constructor(resourceFile: File?, mAny: Any?, attachmentDownloadStatusListener: AttachmentDownloadStatusListener?) {
        this.resourceFile = resourceFile
        this.any = mAny
        this.attachmentDownloadStatusListener = attachmentDownloadStatusListener
    }

    constructor(resourceFile: File?, deleteIfExists: Boolean?) {
        this.resourceFile = resourceFile
        this.deleteIfExists = deleteIfExists ?: false
    }
    fun execute(vararg bitmaps : Bitmap) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                if (resourceFile != null) {
                    // With no bitmap passed, the file goes to saveCompressImage; otherwise only
                    // the first bitmap is saved and any others are ignored.
                    if (bitmaps.isEmpty())
                        AppMethods.self.saveCompressImage(resourceFile!!)
                    else
                        common.saveFile(resourceFile!!, bitmaps[0], deleteIfExists, 100)
                }
            }

            common.progressDialogDismiss()

            if (any != null && any is AttachmentModel && this@FileSaveTask.resourceFile != null) {
                // The attachment is reported complete only when the file is a regular file of more
                // than 1 byte; otherwise neither the listener nor the record is touched.
                if (resourceFile != null && resourceFile!!.isFile && ((resourceFile?.length() ?: 0L) > 1L)) {
                    // The listener is told before the Realm record changes, so it may see a model
                    // whose fullPath is not yet set.
                    attachmentDownloadStatusListener?.downloadStatus(any, Constants.DownloadStateData.COMPLETED.ordinal)
                    try {
                        val attachmentModel = any as AttachmentModel
                        ModelProvider.get().mRealmModule
                            .runTransaction(attachmentModel.realm ?: RealmManager.self.realmInstance) {
                                if (attachmentModel.isValid) {
                                    attachmentModel.fullPath = resourceFile?.absolutePath
                                    attachmentModel.download_state = Constants.DownloadStateData.COMPLETED.ordinal
                                    if (attachmentModel.realm == null)
                                        RealmManager.self.realmInstance.insertOrUpdate(attachmentModel)
                                }
                            }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }
            }

        }
    }

}
