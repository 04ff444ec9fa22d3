/*
 * Decodes the photo saved in photoFile into a bitmap on the IO dispatcher, then on the main
 * dispatcher crops, saves and shows it and hides the add-photo progress bar. The helpers pass the
 * bitmap through one shared Ref.ObjectRef, which stays null when decoding fails.
 */
package com.pririnia.main.videochat.observation

import android.graphics.Bitmap
import android.net.Uri
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.utils.AzLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private fun PrePostObservationFragment.decodeSavedPhoto(bitmap: Ref.ObjectRef<Bitmap?>) {
    AzLog.logD(TAG, "process1")
    try {
        uri = Uri.fromFile(photoFile)
        // A null uri leaves the bitmap null; the error is reported only while
        // captureErrorOpenCameraIntent is false.
        if (uri != null) {
            bitmap.element = createMainBitmap()
        } else if (!captureErrorOpenCameraIntent) {
            errorTakePhotoCustomCamera("takePictureSave-onImageSaved-uri-null")
        }
    } catch (e: Exception) {
        common.showExceptionLog(e)
        if (!captureErrorOpenCameraIntent) {
            errorTakePhotoCustomCamera("takePictureSave-onImageSaved-Exception")
        }
    } catch (e: OutOfMemoryError) {
        if (!captureErrorOpenCameraIntent) {
            errorTakePhotoCustomCamera("takePictureSave-onImageSaved-OutOfMemoryError")
        }
    }
}

private fun PrePostObservationFragment.showCroppedPhoto(bitmap: Ref.ObjectRef<Bitmap?>) {
    AzLog.logD(TAG, "process1 - Done")
    // A failed decode stops here, leaving the camera group visible.
    val element = bitmap.element ?: return
    hideAzView(binding.groupCamera)
    showAzView(binding.groupShowImage)
    val imgCropped = cropImage(element, binding.viewFinder, binding.viewLayer)
    path = saveImage(photoFile!!, imgCropped)
    // An empty cropped result (size 0) logs the fail event.
    sendFirebaseEvent(
        if (imgCropped.size != 0) {
            "call_observation_photo_success"
        } else {
            "call_observation_photo_fail"
        }, "$deviceDetail" + "takePictureSave-onImageSaved"
    )
    maxTryCameraError = 0
}

private fun PrePostObservationFragment.hideAddPhotoProgress() {
    AzLog.logD(TAG, "process2 - Done")
    hideAzView(binding.pbAddPhoto)
}

/**
 * Decodes the saved photo off the main thread, then shows, crops and stores it on the main thread.
 */
internal suspend fun PrePostObservationFragment.takePictureSaveJob() {
    val bitmap: Ref.ObjectRef<Bitmap?> = Ref.ObjectRef<Bitmap?>()
    withContext(Dispatchers.IO) {
        decodeSavedPhoto(bitmap)
    }
    withContext(Dispatchers.Main) {
        showCroppedPhoto(bitmap)
    }
    // Runs even after showCroppedPhoto returned early, so the progress bar is hidden on failure
    // too.
    withContext(Dispatchers.Main) {
        hideAddPhotoProgress()
    }
    AzLog.logD(TAG, "process3 - Done")
}
