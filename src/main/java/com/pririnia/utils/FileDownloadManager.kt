/*
 * Downloads files over HTTP to local paths on IO coroutines and reports status through a LiveData
 * whose value is only set on the main thread. The single-file path posts InProgress, then either
 * Success carrying the URL and path or Error with a message; the batch path only logs each entry
 * and posts Complete once its last entry is handled. Both paths share azResultLocal, so observers
 * see the values of both paths in one stream. A failed download deletes whatever sits at its
 * target path.
 */
package com.pririnia.utils

import androidx.lifecycle.MutableLiveData
import com.pririnia.extensions.addCustomHeader
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.DownloadResult
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDownloadManager {
    var common: Common = Common.self
    var TAG: String? = FileDownloadManager::class.simpleName
    /**
     * Each write to this is wrapped in withContext(Dispatchers.Main), because
     * MutableLiveData.value may only be set on the main thread.
     */
    var azResultLocal = MutableLiveData<AzResultLocal<Any>>()

    fun downLoadFile(urlString: String?, filePath: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    withContext(Dispatchers.Main) {
                        // InProgress is posted before any input check, so a call with an empty URL
                        // goes InProgress then Error.
                        azResultLocal.value = AzResultLocal.InProgress
                    }
                    // Failing any of the three checks gives the same "Invalid Url" error.
                    if (common.isOnline(false) && !common.isStringEmpty(urlString) && !common.isStringEmpty(filePath)) {
                        val newUrl = URL(urlString)
                        val fileNew = File(filePath)
                        // An existing file counts as already downloaded: nothing is fetched and
                        // Success is posted for it at once.
                        if (!fileNew.exists()) {
                            val httpConn = newUrl.openConnection() as HttpURLConnection
                            httpConn.addCustomHeader()
                            // use closes both streams even when a read or write throws, before the
                            // catch below runs.
                            httpConn.inputStream.use { inputStream ->
                            FileOutputStream(fileNew.path).use { out ->
                            val data = ByteArray(1024)
                            // read returns how many bytes it filled, up to 1024, or -1 at end of
                            // stream; only that count is written, so a 2500-byte body read in full
                            // chunks is written as 1024, 1024 and 452 bytes.
                            var numRead = inputStream.read(data)
                            while (numRead != -1) {
                                out.write(data, 0, numRead)
                                numRead = inputStream.read(data)
                            }
                            inputStream.close()
                            out.flush()
                            out.close()
                            }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            azResultLocal.value =
                                AzResultLocal.Success(DownloadResult(urlString, filePath))
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            azResultLocal.value = AzResultLocal.Error("Invalid Url")
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // A null exception message falls back to "Download Failed".
                        azResultLocal.value = AzResultLocal.Error(e.message ?: "Download Failed")
                    }
                    // Removes a partly written file, which the exists check would otherwise treat
                    // as already downloaded on the next call.
                    val fileDelete = File(filePath)
                    if (fileDelete.exists()) {
                        fileDelete.delete()
                    }
                    common.showExceptionLog(e)
                }
            }
        }
    }

    /**
     * Keys are URLs and values are target paths; HashMap gives no fixed order, and a failing entry
     * is logged while the loop goes on to the next.
     */
    fun downLoadMultipleFiles(fileDataMap: HashMap<String, String>) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                // Counts entries handled so far, success or failure, to detect the last one.
                var counter = 0
                for ((url, path) in fileDataMap) {
                    AzLog.logD(TAG, "Url: $url, path: $path")
                    try {
                        if (common.isOnline(false) && !common.isStringEmpty(url) && !common.isStringEmpty(
                                path
                            )
                        ) {
                            val u = URL(url)
                            val fileNew = File(path)
                            if (!fileNew.exists()) {
                                val httpConn = u.openConnection() as HttpURLConnection
                                httpConn.addCustomHeader()
                                httpConn.inputStream.use { inputStream ->
                                FileOutputStream(fileNew.path).use { out ->
                                val data = ByteArray(1024)
                                var numRead = inputStream.read(data)
                                while (numRead != -1) {
                                    out.write(data, 0, numRead)
                                    numRead = inputStream.read(data)
                                }
                                inputStream.close()
                                out.flush()
                                out.close()
                                }
                                }
                                AzLog.logD(TAG, "$path \n File DownLoaded")
                            }
                        } else {
                            AzLog.logD(TAG, "Invalid Url for $path")
                        }
                        // Completion is signalled only when the last entry is handled
                        if (counter == fileDataMap.size - 1) {
                            withContext(Dispatchers.Main) {
                                azResultLocal.value = AzResultLocal.Complete
                            }
                        }
                    } catch (e: Exception) {
                        AzLog.logD(TAG, "$path \n File DownLoad Fail")
                        // Repeating the last-entry check here means a failing final entry still
                        // signals Complete; with 3 entries this happens when counter is 2, and
                        // with an empty map size - 1 is -1, so Complete is never posted.
                        if (counter == fileDataMap.size - 1) {
                            withContext(Dispatchers.Main) {
                                azResultLocal.value = AzResultLocal.Complete
                            }
                        }
                        val fileDelete = File(path)
                        if (fileDelete.exists()) {
                            fileDelete.delete()
                        }
                        common.showExceptionLog(e)
                    }
                    // Incremented after the try and catch, so failed entries count too.
                    counter++
                }
            }
        }
    }
}
