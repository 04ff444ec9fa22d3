package com.pririnia.utils

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.MessageModel
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class AppMethods {
    companion object {

        /**
         * Resolved once, when the companion object is first used.
         */
        private val common: Common = Common.getSelf()

        /**
         * One drawable serves as placeholder, error and fallback (null model). The radius is in
         * pixels.
         */
        fun getGlideImageRoundendCornerOptions(defaultImg: Int, radius: Int): RequestOptions {
            val options = RequestOptions()
                .placeholder(defaultImg)
                .error(defaultImg)
                .fallback(defaultImg)
                .centerInside()
                .transform(RoundedCorners(radius))
            return options
        }

        fun getGlideImageRoundendCornerOptionsCenterCrop(
            defaultImg: Int,
            radius: Int
        ): RequestOptions {
            val options = RequestOptions().placeholder(defaultImg)
                .circleCrop()
                .fitCenter()
                .error(defaultImg)
                .fallback(defaultImg)
                .centerCrop()
                .transform(RoundedCorners(radius))
            return options
        }

        fun getGlideImageRoundendCornerOptionsforCenterCrop(
            defaultImg: Int,
            radius: Int
        ): RequestOptions {
            val options = RequestOptions()
                .placeholder(defaultImg)
                .circleCrop()
                .fallback(defaultImg)
                .error(defaultImg)
            return options
        }

        fun getGlideImageRoundendCornerOptionsforCircleCrop(defaultImg: Int): RequestOptions {
            val options = RequestOptions()
                .placeholder(defaultImg)
                .circleCrop()
                .fallback(defaultImg)
                .error(defaultImg)
            return options
        }

        fun getGlideImageOptions(defaultImg: Int): RequestOptions {
            val options = RequestOptions()
                .placeholder(defaultImg)
                .fallback(defaultImg)
                .error(defaultImg)
            return options
        }


        /**
         * The lock is the companion object, so concurrent calls run one at a time.
         */
        @Synchronized
        fun getBase64EnocdeString(file: File): String? {
            try {
                val outputStream = ByteArrayOutputStream()
                var resizedImage: String = ""
                // The Long division truncates to whole kilobytes before the float conversion:
                // 3,145,728 bytes gives 3072 KB, which gives 3.0 MB. A 1,500-byte file counts as 1
                // KB.
                var fileSizeInKb = (file.length() / 1024).toFloat()
                val fileSizeInMB = fileSizeInKb / 1024

                // This is a substring test on the whole path, not an extension check. Only
                // all-lower or all-upper case matches, so ".Gif" is re-encoded, and a folder name
                // containing ".pdf" also matches.
                if (file.absolutePath.contains(".gif") || file.absolutePath.contains(".GIF") || file.absolutePath.contains(".pdf") || file.absolutePath.contains(
                        ".PDF"
                    )
                ) {
                    // GIF and PDF files are sent unchanged
                    val inputStream: InputStream = FileInputStream(file)
                    val buffer = ByteArray(1024)
                    var len1 = 0
                    while (inputStream.read(buffer).also { len1 = it } != -1) {
                        outputStream.write(buffer, 0, len1)
                    }
                    resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                } else if (ApplicationClass.getSelf()
                        .getUsersDataSyncDetails()?.isMinimizeEnable(Constants.USER_ID?.toLong()) == true
                ) {
                    // With minimize enabled, the file is always re-encoded as JPEG: quality 20
                    // above 5 MB, otherwise 30.
                    getResizedOutputData(
                        file,
                        if (fileSizeInMB > 5.0f) 20 else 30,
                        outputStream
                    )
                    resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                } else {
                    if (fileSizeInMB > 2.0f) {
                        // Between 2 and 8 MB the JPEG quality falls by 10 per MB: 2.5 MB gives 75,
                        // 5 MB gives 50 and 7.5 MB gives 25. From 8 MB up it is fixed at 30.
                        val calculatedSize = if (fileSizeInMB < 8.0f) (100 - fileSizeInMB * 10) else 30.0f
                        getResizedOutputData(file, calculatedSize.toInt(), outputStream)
                        resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                    } else {
                        val inputStream: InputStream = FileInputStream(file)
                        val buffer = ByteArray(1024)
                        var len1 = 0
                        while (inputStream.read(buffer).also { len1 = it } != -1) {
                            outputStream.write(buffer, 0, len1)
                        }
                        resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                    }
                }
                return resizedImage
            } catch (e1: Error) {
                AzLog.logD("File Upload", "Out of memory error captured :( ");
            }

                  catch (e: IOException) {
                common.showExceptionLog(e)
            }
            return null
        }

        /**
         * If the file cannot be decoded, nothing is written to outputStream, and the caller then
         * encodes zero bytes. Decode and compress exceptions are logged here and not rethrown.
         */
        @Throws(FileNotFoundException::class)
        fun getResizedOutputData(
            file: File,
            quality: Int,
            outputStream: ByteArrayOutputStream?
        ) {
            try {
                val options: BitmapFactory.Options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. This costs nothing
                // here because the output is JPEG, which has no alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                options.inDither = true
                options.inScaled = true
                var bitmap: Bitmap? = BitmapFactory.decodeFile(file.path, options)
                if (bitmap == null) {
                    // This differs from the first attempt only when the File was built from a
                    // relative path.
                    bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                }
                if (bitmap != null) {
                    // Any nonzero value from getImageOrientation is used as clockwise rotation
                    // degrees.
                    if (bitmap != null && common!!.getImageOrientation(file.path) != 0) {
                        var matrix = Matrix()
                        matrix.postRotate(common.getImageOrientation(file.path).toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                    }

                    // A null outputStream throws here and is logged by the catch below.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream!!)
                    bitmap?.recycle()
                }

            } catch (e: Exception) {
                common.showExceptionLog(e)
            } finally {
                // Closing a ByteArrayOutputStream has no effect, so the caller can still call
                // toByteArray on it after this returns.
                if (outputStream != null) {
                    try {
                        outputStream.flush()
                        outputStream.close()
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }

            }
        }

        /**
         * Copies the full content behind the URI with no resizing or re-encoding.
         */
        @Throws(IOException::class)
        fun getBase64StrnigFromURI(file: File?, uriImage: Uri?): String {
            val outputStream = ByteArrayOutputStream()
            // A null uriImage throws NullPointerException here. IOException from opening or
            // reading the descriptor propagates to the caller.
            val parcelFileDescriptor = ApplicationClass.getSelf()?.contentResolver?.openFileDescriptor(uriImage!!, "r")
            val fileDescriptor = parcelFileDescriptor?.fileDescriptor
            val inputStream: InputStream = FileInputStream(fileDescriptor)
            val buffer = ByteArray(1024)
            var len1 = 0
            while (inputStream.read(buffer).also { len1 = it } != -1) {
                outputStream.write(buffer, 0, len1)
            }
            // close the descriptor
            parcelFileDescriptor?.close()

            return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)

        }

        fun getBase64StringFromURI(file: File, uriImage: Uri): String? {
            try {
                val outputStream = ByteArrayOutputStream()
                var resizedImage: String = ""

                var fileSizeInKb = (file.length() / 1024).toFloat()
                val fileSizeInMB = fileSizeInKb / 1024

                if (file.absolutePath.contains(".gif") || file.absolutePath.contains(".GIF") || file.absolutePath.contains(".pdf") || file.absolutePath.contains(
                        ".PDF"
                    )
                ) {
                    // On API 28 and above, the bytes are read through the content resolver using
                    // the URI. Older versions read the File directly.
                    if (Build.VERSION.SDK_INT >= 28) {
                        val parcelFileDescriptor =
                            ApplicationClass.getSelf()?.contentResolver?.openFileDescriptor(
                                uriImage,
                                "r"
                            )
                        val inputStream: InputStream =
                            FileInputStream(parcelFileDescriptor?.fileDescriptor)
                        val buffer = ByteArray(1024)
                        var len1 = 0
                        while (inputStream.read(buffer).also { len1 = it } != -1) {
                            outputStream.write(buffer, 0, len1)
                        }
                        // close the descriptor
                        parcelFileDescriptor?.close()
                    } else {
                        val inputStream: InputStream = FileInputStream(file)
                        val buffer = ByteArray(1024)
                        var len1 = 0
                        while (inputStream.read(buffer).also { len1 = it } != -1) {
                            outputStream.write(buffer, 0, len1)
                        }
                    }

                } else if (ApplicationClass.getSelf()
                        .getUsersDataSyncDetails()?.isMinimizeEnable(Constants.USER_ID?.toLong()) == true
                ) {
                    // Same quality rule as getBase64EnocdeString: 20 above 5 MB, otherwise 30.
                    getResizedOutputDataURI(
                        file,
                        uriImage,
                        if (fileSizeInMB > 5.0f) 20 else 30,
                        outputStream
                    )
                } else if (fileSizeInMB > 2.0f) {
                    // Same curve as getBase64EnocdeString: for example, 3 MB gives 70, and 8 MB or
                    // more gives 30.
                    val calculatedSize = if (fileSizeInMB < 8.0f) (100 - fileSizeInMB * 10) else 30.0f
                    getResizedOutputDataURI(
                        file,
                        uriImage,
                        calculatedSize.toInt(),
                        outputStream
                    )
                } else {
                    if (Build.VERSION.SDK_INT >= 28) {
                        val parcelFileDescriptor =
                            ApplicationClass.getSelf()?.contentResolver?.openFileDescriptor(
                                uriImage,
                                "r"
                            )
                        val inputStream: InputStream =
                            FileInputStream(parcelFileDescriptor?.fileDescriptor)
                        val buffer = ByteArray(1024)
                        var len1 = 0
                        while (inputStream.read(buffer).also { len1 = it } != -1) {
                            outputStream.write(buffer, 0, len1)
                        }
                        // close the descriptor
                        parcelFileDescriptor?.close()
                    } else {
                        val inputStream: InputStream = FileInputStream(file)
                        val buffer = ByteArray(1024)
                        var len1 = 0
                        while (inputStream.read(buffer).also { len1 = it } != -1) {
                            outputStream.write(buffer, 0, len1)
                        }
                    }
                }
                // Every branch fills outputStream, so the Base64 step runs once for all of them.
                resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                return resizedImage
            } catch (e: Error) {
                AzLog.logD("File Upload", "Out of memory error captured :( ");
                return null
            } catch (e: IOException) {
                common!!.showExceptionLog(e)
            } catch (e: Exception) {
                common!!.showExceptionLog(e)
            }
            return null
        }

        @Throws(FileNotFoundException::class)
        fun getResizedOutputDataURI(
            file: File,
            uriImage: Uri,
            quality: Int,
            outputStream: ByteArrayOutputStream?
        ) {
            try {
                val options: BitmapFactory.Options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                options.inPreferredConfig = Bitmap.Config.RGB_565
                options.inDither = true
                options.inScaled = true
                var bitmap: Bitmap? = BitmapFactory.decodeFile(file.path, options)
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                }

                // If the file can't be decoded, copy the raw content behind the URI instead
                if (bitmap == null && Build.VERSION.SDK_INT >= 28) {
                    val parcelFileDescriptor =
                        ApplicationClass.getSelf()?.contentResolver?.openFileDescriptor(
                            uriImage,
                            "r"
                        )
                    val inputStream: InputStream =
                        FileInputStream(parcelFileDescriptor?.fileDescriptor)
                    val buffer = ByteArray(1024)
                    var len1 = 0
                    while (inputStream.read(buffer).also { len1 = it } != -1) {
                        outputStream?.write(buffer, 0, len1)
                    }
                    // close the descriptor
                    parcelFileDescriptor?.close()
                }

                if (bitmap != null) {
                    if (bitmap != null && common!!.getImageOrientation(file.path) != 0) {
                        var matrix = Matrix()
                        matrix.postRotate(common.getImageOrientation(file.path).toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                    }

                    bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream!!)
                    bitmap?.recycle()
                }

            } catch (e: Exception) {
                common!!.showExceptionLog(e)
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush()
                        outputStream.close()
                    } catch (e: Exception) {
                        common!!.showExceptionLog(e)
                    }
                }

            }
        }

        @Throws(IOException::class)
        private fun rotateImageIfRequired(img: Bitmap, selectedImage: Uri): Bitmap {
            val ei = ExifInterface(selectedImage.path ?: "")
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            // Only the three pure rotations are handled. Flipped, transposed and transversed
            // orientations return img unchanged.
            val rotatedImage: Bitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
                else -> img
            }

            return rotatedImage
        }

        private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            val rotatedImg = Bitmap.createBitmap(
                img,
                0,
                0,
                img.width,
                img.height,
                matrix,
                true
            )
            // rotateImage is only called with 90, 180 or 270, so createBitmap returns a new bitmap
            // and recycling img cannot free the result. Callers must not use img afterwards.
            img!!.recycle()
            return rotatedImg
        }

        /**
         * The offsets are taken from the screen centre because the toast uses Gravity.CENTER.
         * Example: with a 1080x1920 root, a view centred at (270, 400) and a parent 200 px high,
         * xOffset = -(540-270) = -270 and yOffset = -(960-400) - 200 = -760.
         */
        fun displayToastAboveView(context: Context, v: View, messageId: Int) {
            // Rect used to calculate the toast's position.
            val rect = Rect()
            // The parent must be a View. For a root view, whose parent is not a View, this cast
            // throws. The parent's height lifts the toast by that many pixels above the view.
            var aboveTopMargin: Int = ((v!!.parent) as View).height
            val aboveToastView: View = v
            val isVisible: Boolean = v.getGlobalVisibleRect(rect)
            var xOffset = 0 //this is in pixels
            var yOffset = 0
            // If no part of v is visible, both offsets stay 0 and the toast shows at screen
            // centre.
            if (isVisible) {
                val rootView: View = aboveToastView.getRootView()
                val midScreenX: Int = rootView.getRight() / 2
                val midScreenY: Int = rootView.getBottom() / 2
                val toastViewCenterX = (rect.right - rect.left) / 2 + rect.left
                val toastViewCenterY = (rect.bottom - rect.top) / 2 + rect.top
                if (toastViewCenterY <= midScreenY) {
                    // yOffset is still 0 here, so this is just -(midScreenY - toastViewCenterY).
                    yOffset = -yOffset - (midScreenY - toastViewCenterY)
                } else {
                    yOffset += toastViewCenterY - midScreenY
                }
                yOffset -= aboveTopMargin
                if (toastViewCenterX >= midScreenX) {
                    xOffset += toastViewCenterX - midScreenX
                } else {
                    xOffset = -xOffset - (midScreenX - toastViewCenterX)
                }
            }
            val toast = Toast.makeText(context, messageId, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, xOffset, yOffset)
            toast.show()
        }

        /**
         * Returns a drawable id. Any status other than SEND, READ, READ_OFFLINE, ACK and
         * ACK_OFFLINE shows as not delivered.
         */
        fun getMessageUsersReadStatusAverage(messageData: MessageModel): Int {
            var drawableId: Int = R.drawable.icon_status_not_delivered
            if (messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.SEND) {
                drawableId = R.drawable.icon_status_sent
            } else if ((messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.READ) || (messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.READ_OFFLINE)) {
                drawableId = R.drawable.icon_status_read
            } else if (messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.ACK || messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.ACK_OFFLINE) {
                drawableId = R.drawable.message_read_ack
            }
            return drawableId
        }

        fun clearNotifications(context: Context?, notificationId: Int) {
            // Falls back to the application context. If both are null, nothing is cancelled.
            val c: Context? = context ?: ApplicationClass.getContext()
            val notificationManager =
                c?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.cancel(notificationId)
        }

        fun clearMessageNotifications(context: Context?) {
            val data = NotificationHistoryData.getSelf()
                .getNotificationItem(Constants.NOTIFICATION_ID.MESSAGE)

            data?.let {
                val dataList: ArrayList<Long> = it
                // Ids are stored as Long and narrowed with toInt, which keeps only the low 32
                // bits.
                dataList.forEach { notificationId ->
                    clearNotifications(context, notificationId.toInt())
                }
            }

            // The stored history is cleared even when there was no list to cancel.
            NotificationHistoryData.getSelf()
                .clearNotificationTypeData(Constants.NOTIFICATION_ID.MESSAGE)

        }

        fun clearAllNotifications(context: Context) {
            clearMessageNotifications(context)
            clearAppointmentNotifications(context)
        }

    }

}
