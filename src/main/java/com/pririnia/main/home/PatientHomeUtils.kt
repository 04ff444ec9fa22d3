/*
 * Keeps a local cache of test-result record files in step with the patient home response saved in
 * preferences. homeDownloadResults parses that response on a background thread and gathers the
 * results of every health pass entry into a shared list. It then downloads each type 1 result's
 * file into covidRecordsDirectory unless a file with that name is already there. After each run,
 * whether it succeeded or threw, deleteOldFiles prunes the directory to the newest 49 files once
 * it holds 50. deleteAllCovidFiles empties the directory on demand, and one instance is shared
 * through the companion's lazily created self.
 */
package com.pririnia.main.home

import com.pririnia.ApplicationClass
import com.pririnia.extensions.addCustomHeader
import com.pririnia.main.home.model.CovidTestResultsModel
import com.pririnia.main.home.model.GsonCovidDemographicResponseObjectData
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

@Suppress("PrivatePropertyName")
class PatientHomeUtils
{
    private val TAG = PatientHomeUtils::class.simpleName
    private val common: Common =  Common.self
    // Holds only the results of the latest run; it is a field so that the synchronized block can
    // lock on it across overlapping calls.
    private val listTestResultsObservationModel: ArrayList<CovidTestResultsModel> = ArrayList()

    fun homeDownloadResults() {
        AzLog.logD(TAG, "homeDownloadResults")
        // Cleared and refilled on the background thread, one run at a time.
        val responsePref = AppPreference.getDynamicLoginDataPreference(ApplicationClass.self, "pref_response_patient_home")
        // With no saved response nothing runs, not even the pruning in deleteOldFiles.
        if (!common.isStringEmpty(responsePref))
        {
            doAsync {
                // The lock covers the clear, the parse, the downloads and the pruning, so a second
                // call on the same instance waits until the first has finished.
                synchronized(listTestResultsObservationModel) {
                listTestResultsObservationModel.clear()
                try
                {
                    val mHomeDataModel = common.converToPojo<GsonCovidDemographicResponseObjectData>(responsePref, GsonCovidDemographicResponseObjectData::class.java)
                    // Missing data or lists count as size 0, so a response without health pass
                    // details leaves the list empty.
                    if ((mHomeDataModel?.data?.listHealthPassDetailsModel?.size ?: 0) > 0) {
                        mHomeDataModel?.data?.listHealthPassDetailsModel!!.forEach({
                            if ((it.listTestResultsObservationModel?.size ?: 0) > 0) {
                                listTestResultsObservationModel.addAll(it.listTestResultsObservationModel as List<CovidTestResultsModel>)
                            }
                        })
                    }

                    AzLog.logD(TAG, "Total Results Download Files " + listTestResultsObservationModel.size)

                    if (listTestResultsObservationModel.size > 0)
                    {
                        listTestResultsObservationModel.forEach()
                        {
                            // Other types, and type 1 entries without a file URL, are skipped.
                            if (it.type == 1 && !common.isStringEmpty(it.medical_record_file)) //Only for type 1 result.
                            {
                                // The cache key is only the file name taken from the URL, so two
                                // URLs ending in the same name share one cached file.
                                val mFileName: String = common.getFileNameWithExtensionFromUrl(it.medical_record_file ?: "")
                                val file = File(common.covidRecordsDirectory, mFileName)
                                // An existing file is taken as complete and is never downloaded
                                // again.
                                if (!file.exists())
                                {
                                    try
                                    {
                                        // isOnline(false) is checked for each file, so going
                                        // offline midway skips the remaining files and logs the
                                        // failure message for each.
                                        if (common.isOnline(false) && !common.isStringEmpty(it.medical_record_file) && !common.isStringEmpty(file.absolutePath ?: ""))
                                        {
                                            val newFile = File(file.absolutePath ?: "")
                                            if (!newFile.exists())
                                            {
                                                val url = URL(it.medical_record_file ?: "")
                                                val connection = url.openConnection() as HttpURLConnection
                                                try
                                                {
                                                // The header must be added before
                                                // connection.inputStream is read, because reading it
                                                // sends the request.
                                                connection.addCustomHeader()
                                                val inputStream: InputStream = connection.inputStream
                                                inputStream.use {
                                                val mFileOutputStream = FileOutputStream(newFile.path)
                                                mFileOutputStream.use {
                                                // contentLength is only logged; it is -1 when the
                                                // server sends no length, and the copy loop does not
                                                // depend on it.
                                                val lenghtOfFile: Int = connection.contentLength
                                                AzLog.logD(TAG, "Start Download #" + " " + newFile.absoluteFile + " \n SIZE : " + lenghtOfFile)

                                                val buffer = ByteArray(1024)
                                                var bytesRead = 0

                                                // Read bytes (and store them) until there is nothing more to read(-1)
                                                bytesRead = inputStream.read(buffer)
                                                while (bytesRead != -1)
                                                {
                                                    mFileOutputStream.write(buffer, 0, bytesRead) // Write
                                                    bytesRead = inputStream.read(buffer)
                                                }
                                                // Close streams
                                                inputStream.close()
                                                mFileOutputStream.flush()
                                                mFileOutputStream.close()
                                                }
                                                }
                                                }
                                                finally
                                                {
                                                    // disconnect runs even when reading or writing
                                                    // throws, before the catches below delete the file.
                                                    connection.disconnect()
                                                }
                                            }

                                            AzLog.logD(TAG, "Downloaded #" + " " + file.absolutePath)
                                        }
                                        else
                                        {
                                            AzLog.logD(TAG, "Fail to download file [Offline or empty file or empty url]")
                                        }
                                    }
                                    catch (e1: UnknownHostException)
                                    {
                                        e1.printStackTrace()
                                        // Deleting on failure removes a partly written file, so
                                        // the exists check lets the next run try it again.
                                        file.delete()
                                    }
                                    catch (e: Exception)
                                    {
                                        common.showExceptionLog(e)
                                        file.delete()
                                    }
                                }
                            }
                        }
                    }
                }
                catch (ex: Exception)
                {
                    common.showExceptionLog(ex)
                }
                finally
                {
                    // Pruning runs in finally, so it also happens after a failed parse.
                    deleteOldFiles()
                }
                }
                onComplete {
                    AzLog.logD(TAG, "homeDownloadResults # onComplete")
                }
            }
        }
    }

    fun deleteAllCovidFiles()
    {
        AzLog.logD(TAG, "deleteOldFiles")
        // Deletes every file in the directory on a background thread and returns at once; the
        // caller does not wait for the deletion.
        doAsync {
            common.covidRecordsDirectory.listFiles().forEach {
                AzLog.logD(TAG, "DELETE # file : " + it.absolutePath)
                if (it.exists())
                {
                    it.delete()
                }
            }
            onComplete {
                AzLog.logD(TAG, "Deleted test results cache files")
            }
        }
    }

    fun deleteOldFiles()
    {
        AzLog.logD(TAG, "deleteOldFiles")
        val files = common.covidRecordsDirectory.listFiles()
        val listFilesWaitingToDelete: ArrayList<File> = ArrayList()
        // Nothing is deleted below 50 files. Files are sorted oldest first by lastModified and
        // removed from the front while the count is at least 50: with 55 files, counts 55 down to
        // 50 delete six, leaving 49.
        if (files.size >= 50)
        {
            listFilesWaitingToDelete.addAll(files)
            listFilesWaitingToDelete.sortBy { it.lastModified() }
        }

        if (listFilesWaitingToDelete.size >= 50)
        {
            var counter = listFilesWaitingToDelete.size
            while (counter >= 50)
            {
                val fileToDelete = listFilesWaitingToDelete[0]
                val mFileName: String = common.getFileNameWithExtensionFromUrl(fileToDelete.absolutePath ?: "")
                AzLog.logD(TAG, "DELETE # file : " + mFileName)
                if (fileToDelete.exists())
                {
                    fileToDelete.delete()
                }
                // Removing the entry keeps index 0 pointing at the next oldest file.
                listFilesWaitingToDelete.remove(fileToDelete)
                counter--
            }
        }
    }

    companion object
    {
        internal var mSelf: PatientHomeUtils? = null
        fun getSelf(): PatientHomeUtils = self
        // The JVM name keeps this property's getter from clashing with the getSelf() function,
        // since both would otherwise compile to getSelf.
        @get:JvmName("selfProperty") val self: PatientHomeUtils
            get() {
                // mSelf is created on the first access to self and reused after that.
                if (mSelf == null) {
                    mSelf =
                        PatientHomeUtils()
                }
                return mSelf!!
            }
    }
}
