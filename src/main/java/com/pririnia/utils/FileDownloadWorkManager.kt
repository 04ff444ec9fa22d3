/*
 * Background WorkManager job that downloads a URL to a local file path, with both values read from
 * the work input data. doWork copies the String entries of the input into a Bundle and checks
 * connectivity and non-empty values. It then streams the HTTP response into the file in 1 KB
 * chunks while tracking a percentage. A file already at the output path counts as downloaded. An
 * error during the transfer asks WorkManager to retry and the finally block removes the partial
 * file, while every other path ends in success.
 */
package com.pririnia.utils

import android.content.Context
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pririnia.extensions.addCustomHeader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * WorkManager builds this worker with a context and parameters, and the parameters are kept in
 * workerParams so doWork can read the input data.
 */
class FileDownloadWorkManager(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    internal var workerParams : WorkerParameters= workerParams
    override fun doWork(): Result {

        AzLog.logD(TAG, "=doWork=")
        if (workerParams.inputData != null) {
            val builder = workerParams.inputData

            val arguments = Bundle()

            // Only String values are copied, so a URL or path stored under another type is
            // dropped, and the key check below then logs that nothing needs downloading.
            for (key in builder.keyValueMap.keys) {
                val value = builder.keyValueMap[key]

                if (value is String) {
                    arguments.putString(key, value)
                }
            }

            if (arguments.containsKey(Constants.INTENT_KEY.KEY_INPUT_URL_DOWNLOAD_PATH)
                && arguments.containsKey(Constants.INTENT_KEY.KEY_OUTPUT_FILE_PATH)
            ) {
                try {

                    val urlDownloadPath = arguments.getString(
                        Constants.INTENT_KEY.KEY_INPUT_URL_DOWNLOAD_PATH,
                        ""
                    )
                    val outputPath = arguments.getString(Constants.INTENT_KEY.KEY_OUTPUT_FILE_PATH, "")

                    // When offline, or when either value is empty, the worker only logs and still
                    // returns success, so WorkManager does not run it again.
                    if (common.isOnline(false)
                        && !common.isStringEmpty(urlDownloadPath)
                        && !common.isStringEmpty(outputPath)
                    ) {

                        // The download runs on the worker's background thread, and doWork waits
                        // for it to finish.
                        run {
                            var input: InputStream? = null
                            var output: FileOutputStream? = null
                            var connection: HttpURLConnection? = null
                            var progress = 0


                            try {
                                val resourceFile = File(outputPath)
                                // A file already at the output path is kept as it is and no
                                // request is made, because progress 100 stops the finally block
                                // from deleting it.
                                if (resourceFile.exists()) {
                                    progress = 100
                                    return@run
                                }
                                val url = URL(urlDownloadPath)
                                connection = url.openConnection() as HttpURLConnection
                                // Headers have to be added before inputStream is read, because
                                // reading the stream opens the connection and headers cannot
                                // change after that.
                                connection.addCustomHeader()
                                input = connection.inputStream
                                output = FileOutputStream(resourceFile.path)
                                // contentLength is -1 when the server sends no length, and then
                                // progress stays 0 inside the loop because no percentage can be
                                // computed.
                                val fileLengthOfTask = connection.contentLength
                                val buffer = ByteArray(1024)
                                var bytesRead = input!!.read(buffer)
                                var total: Long = 0
                                while (bytesRead != -1) {
                                    total += bytesRead.toLong()
                                    // For example, with a length of 2000 bytes and 1900 read so
                                    // far, progress is 1900 * 100 / 2000 = 95, and total is a Long
                                    // so the product does not overflow for large files.
                                    if (fileLengthOfTask > 0) progress = (total * 100 / fileLengthOfTask).toInt()
                                    output!!.write(buffer, 0, bytesRead)
                                    bytesRead = input.read(buffer)
                                }
                                input.close()

                                output.flush()
                                output.close()
                                // A finished stream of unknown length counts as complete, so the
                                // file is kept.
                                if (fileLengthOfTask <= 0) progress = 100


                            } catch (e: Exception) {
                                common.showExceptionLog(e)
                                progress = 0
                                // This returns from doWork itself and not only from run, because
                                // run is inline, and the finally block still runs first and
                                // deletes the partial file since progress is 0.
                                return Result.retry()
                            } finally {
                                // After a normal finish the streams are closed a second time, and
                                // runCatching keeps that second close from throwing out of
                                // finally.
                                runCatching { input?.close() }
                                runCatching { output?.close() }
                                connection?.disconnect()
                                // Delete the output file unless the download got past 90%
                                if (progress < 90) {
                                    val resourceFile = File(outputPath)
                                    if (resourceFile.exists()) resourceFile.delete()
                                }
                            }
                        }
                    } else {
                        AzLog.logD(TAG, "Fail to download file [Offline or empty file or empty url]")
                    }

                } catch (e: Exception) {
                    // Errors outside the transfer, such as from the online check, are only logged,
                    // and the worker then reports success.
                    common.showExceptionLog(e)
                }
            } else {
                AzLog.logD(TAG, "=no need to download file=")
            }
        }

        // Every branch except a failed download reaches this line and reports success.
        AzLog.logD(TAG, "=success=")
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        AzLog.logD(TAG, "=onStopped=")
    }

    var TAG: String? = FileDownloadWorkManager::class.simpleName
    var common: Common = Common.self
    internal var mContext : Context? = context
}
