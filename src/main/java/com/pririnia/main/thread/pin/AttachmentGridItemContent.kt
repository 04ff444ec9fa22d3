/*
 * Draws one attachment grid cell by index and decides how to open it when it is clicked. The click
 * first finds the attachment's local path. If the file is on disk and passes the size check,
 * images and GIFs open directly in FullScreenImageActivity and other types open through
 * AppMethods. If the file is not there, the same screen opens with the id and, when given, the
 * whole attachment list. The context sits in a Ref.ObjectRef, so the click uses whatever context
 * the ref holds when it fires.
 */
package com.pririnia.main.thread.pin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class AttachmentGridItemContent(
    private val items: List<AttachmentModel>,
    private val itemHeight: Dp,
    private val context: Ref.ObjectRef<Context>,
    private val allAttachments: List<AttachmentModel>?
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        AttachmentItem(
            attachment = item,
            size = itemHeight,
            onAttachmentClick = {

                val path: String = AppMethods.self.getMessageAttachmentPath(item)
                var file: File? = null
                var fileExists = false
                try {
                    file = File(path)
                    // Only files larger than 1 KB count as downloaded
                    if (file.exists() && file.length() > 1024) {
                        Uri.fromFile(File(path))
                        fileExists = true
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }

                if (fileExists && file != null && file.exists()) {
                    // Images and GIFs are passed to the activity as the attachment itself in a
                    // Parcelable extra, and the cast throws at runtime if the model does not
                    // implement Parcelable.
                    if (it.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || it.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
                        val intent = Intent(context.element, FullScreenImageActivity::class.java)
                        intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_ID, it.id)
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_ATTACHMENT_DETAILS,
                            it as Parcelable
                        )
                        context.element.startActivity(intent)
                    } else {
                        AppMethods.self.openFullScreenImageActivity(
                            context.element,
                            it.attachmentType,
                            it.attachment!!,
                            it.id,
                            file,
                            it.thread_id ?: 0L
                        )
                    }
                } else {
                    val intent = Intent(context.element, FullScreenImageActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_ID, it.id)
                    // With a null or empty allAttachments only the id is sent. Otherwise the list
                    // is copied and this attachment's position in it is sent, and indexOf reports
                    // -1 when no equal entry exists.
                    if (null != allAttachments && allAttachments.isNotEmpty()) {
                        val tempAttachments: MutableList<AttachmentModel> =
                            ArrayList<AttachmentModel>(allAttachments)
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_SELECTED_POS,
                            tempAttachments.indexOf(it)
                        )
                        intent.putExtra(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS, tempAttachments as Serializable?)
                    }
                    context.element.startActivity(intent)
                }
            },
        )
    }
}
