/*
 * Fetches the PDF document list from a sync endpoint, stores each row in Realm, and groups the
 * stored rows by document type to drive the activity's pager. Responses come back through
 * onResponse, keyed by request tag. A sync saves the rows one by one and then advances the sync
 * date. It then removes server-reported deletions from the database and from local files, and
 * rebuilds the pager from the database. Opening a document needs initApiCall first, which fills
 * messageAttachmentData; callDownloadFile then downloads the file in the background unless it is
 * already on disk, and opens it. Each of the three network callbacks clears the loading state that
 * the request methods turn on.
 */
package com.pririnia.main.pdfcenter

import android.content.Context
import android.os.AsyncTask
import com.pririnia.R
import com.pririnia.extensions.addCustomHeader
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Realm
import io.realm.Sort
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfCenterViewModel(var mPdfCenterActivity: PdfCenterActivity) : BaseViewModel(), INetworkCallBack {
    var TAG = PdfCenterViewModel::class.simpleName
    /**
     * Used both to register this object with RetrofitManager and to build each RetrofitCallback,
     * so responses sent for this id come back to onResponse here.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.pdfCenterViewModel
    /**
     * Set by initApiCall and overwritten on every row in parsePdfList, so after a sync it holds
     * the last row's model; callDownloadFile, saveDataFromFile and onPostExecute all read it and
     * throw if neither assignment has run.
     */
    lateinit var messageAttachmentData: AttachmentModel
    fun initApiCall(pdfCenterData: PdfCenterData){
        messageAttachmentData = AttachmentModel()
        messageAttachmentData.attachmentType = ThreadUtility.ATTACHMENT_TYPE.PDF
        messageAttachmentData.attachment = pdfCenterData.url
        messageAttachmentData.message_id = pdfCenterData.id
        messageAttachmentData.id = pdfCenterData.id ?: 0
        // The name is the id twice around an underscore plus whatever getExtention returns for the
        // url, e.g. id 42 and ".pdf" give "42_42.pdf"; any query part is stripped afterwards.
        val storageFileName = "${pdfCenterData.id}_${pdfCenterData.id}${common.getExtention(messageAttachmentData.attachment ?: "")}"
        // Display name is the last path segment of the url; a url with no slash is used whole and
        // a null url leaves it null.
        val userName = pdfCenterData.url?.split("/")?.last()
        messageAttachmentData.fileStorageLocation = AppMethods.self.getMessageAttachmentPath(mPdfCenterActivity)
        messageAttachmentData.storageFileName = removeQueryParam(storageFileName)
        messageAttachmentData.userName = userName
        messageAttachmentData.sendDate = pdfCenterData.createdAt
    }

    fun callPdfCenter(){
        // When offline nothing is sent and the loading state is never turned on.
        if (common.isOnline(showMsg = true)) {
            mPdfCenterActivity.uiVisibilityApiCallTime(true)
            // The stored date from the last completed sync of this URL; it is sent as an empty
            // string when none is stored.
            val syncDate = SyncUtility.self.getSyncDate(Constants.URL.pdfFromCenter)
            val hashMap = hashMapOf<String, Any>()
            hashMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            hashMap["flag"] = Constants.API_REQUEST_FLAG.SYNC_UPDATE
            hashMap["sync_date"] = common.getStringValueWithDefaultValue(syncDate, "")
            // Registration has to happen before enqueue so the tagged response is routed to this
            // object.
            RetrofitManager.self.setNetworkCallback(this, classUID)
            val iRetroApiService = RetrofitUtil.self.iRetrofitApiService
            // Listing and deleting both go through pdfCenterDownload with a different URL; only
            // the queue tag tells onResponse which branch to take.
            iRetroApiService?.pdfCenterDownload(Constants.URL.pdfFromCenter, RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(hashMap)))?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.PDF_CENTER))
        }
    }

    fun getPdfCenterFromDBAndShowPager(realm: Realm) {
        // Descending id order puts the highest ids first inside each doc-type list, since grouping
        // keeps this order.
        val pdfCenterList = realm.where(PdfCenterData::class.java).sort("id", Sort.DESCENDING)
        val data = ModelProvider.get().getAnyList(pdfCenterList)
        val pdfCenterHashMap = getPdfCenterDocFromDb(mPdfCenterActivity, data)
        mPdfCenterActivity.setViewPager(pdfCenterHashMap)
    }

    fun callDownloadFile(url: String) {
        val appMethods = AppMethods.self
        appMethods.init(mPdfCenterActivity)
        // The target path comes from messageAttachmentData, so initApiCall must have set it for
        // the chosen document.
        val file = File(appMethods.getMessageAttachmentPath(messageAttachmentData))
        FileDownloadTask(messageAttachmentData, appMethods, file).execute()
    }

    fun callDeletePDF(documentIds: String) {
        if (common.isOnline(showMsg = true)) {
            mPdfCenterActivity.uiVisibilityApiCallTime(true)
            var finalDocumentIds = documentIds

            //make proper id string to send api like (12,123,1231)
            finalDocumentIds = finalDocumentIds.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
            // Collapses each run of commas with their trailing spaces into one comma, turning "12,
            // 123,,1231" into "12,123,1231"; a space between ids with no comma stays.
            finalDocumentIds = finalDocumentIds.replace(Regex("(\\,\\s*)+"), ",")

            val hashMap = hashMapOf<String, Any>()
            hashMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            hashMap["document_id"] = finalDocumentIds
            RetrofitManager.self.setNetworkCallback(this, classUID)
            val iRetroApiService = RetrofitUtil.self.iRetrofitApiService
            iRetroApiService?.pdfCenterDownload(Constants.URL.pdfDelete, RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(hashMap)))?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.PDF_DELETE))
        }
    }

    override fun onResponse(strTag: String?, response: Any?) {
        mPdfCenterActivity.uiVisibilityApiCallTime(false)
        when (strTag) {
            Constants.REQUEST_QUEUE_TAG.PDF_CENTER -> {
                if (response is GsonPdfCenterData) {
                    parsePdfList(response)
                }
            }
            Constants.REQUEST_QUEUE_TAG.PDF_DOWNLOAD -> {
                // The download branch assumes a ByteArray body; any other type throws
                // ClassCastException here.
                saveDataFromFile(response as ByteArray)
            }
            Constants.REQUEST_QUEUE_TAG.PDF_DELETE -> {
                // Deletion success uses the ids held by the activity, not the response body, to
                // clear rows and files.
                deletePDFSuccess(mPdfCenterActivity.documentIds)
            }
        }
    }

    @Throws(IOException::class)
    override fun onResponseError(strTag: String?, error: ResponseError, statusCode: Int) {
        mPdfCenterActivity.uiVisibilityApiCallTime(false)
        // The raw error body is parsed to JSON; optString yields an empty string when there is no
        // "message" key.
        val jsonObject = error.errorResponse.errorBody()?.string()
        val errObj = jsonObject.resErrorToJson()
        AppMethods.toastTablet(mPdfCenterActivity, errObj.optString("message"))
    }

    override fun onException(strTag: String?, e: Exception) {
        mPdfCenterActivity.uiVisibilityApiCallTime(false)
        when (strTag) {
            // A failed list sync only hides the loader, with no message to the user.
            Constants.REQUEST_QUEUE_TAG.PDF_CENTER -> {
            }
            Constants.REQUEST_QUEUE_TAG.PDF_DELETE -> {
                AppMethods.toastTablet(mPdfCenterActivity, mPdfCenterActivity.getString(R.string.msg_something_wrong_try_again))
            }
        }
    }

    private fun parsePdfList(jsonData: Any) {
        try {
            val data = jsonData as GsonPdfCenterData
            // A null list gives size 0, so the loop is skipped and the sync date is left
            // unchanged.
            val size = data.data?.size ?: 0

            for(index in 0 until size) {
                val element = data.data?.get(index)

                // A fresh model per row, so after the loop the field holds the last row's
                // attachment data.
                messageAttachmentData = AttachmentModel()
                messageAttachmentData.attachmentType = ThreadUtility.ATTACHMENT_TYPE.PDF
                messageAttachmentData.attachment = element?.url
                messageAttachmentData.message_id = element?.id
                messageAttachmentData.id = element?.id ?: 0
                messageAttachmentData.isFromPDF = true
                val storageFileName = "${element?.id}_${element?.id}${common.getExtention(messageAttachmentData.attachment ?: "")}"
                val userName = element?.url?.split("/")?.last()
                messageAttachmentData.fileStorageLocation = AppMethods.self.getMessageAttachmentPath(mPdfCenterActivity)
                messageAttachmentData.storageFileName = removeQueryParam(storageFileName)
                messageAttachmentData.userName = userName
                messageAttachmentData.sendDate = element?.createdAt

                // The raw server element is persisted; the model built above is not stored.
                ModelProvider.get().saveAnyModel(Constants.DATABASE_TAG.DB_INSERT_PDF_CENTER, PdfCenterData::class.java, element, null)

                // True only on the last index, so the sync date is written once after all rows are
                // saved; an exception mid-loop skips it and the next sync resends the older date.
                if(index >= (data.data?.size ?: 0) - 1) {
                    //now last record so update sync date
                    val syncDate = common.getStringValueWithDefaultValue(data.syncDate, "")
                    SyncUtility.self.setSyncDate(Constants.URL.pdfFromCenter, Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
                }
            }

            //update deleted list
            if (!common.isStringEmpty(data.deletedDocumentIds)) {
                // Deletions run after inserts, so a row both sent and deleted in one response ends
                // up removed.
                val deletedDocumentIds = data.deletedDocumentIds
                AzLog.logI(TAG, "==deletedDocumentIds==$deletedDocumentIds")
                deletePDFSuccess(deletedDocumentIds)
            }

            // deletePDFSuccess already rebuilt the pager when deletions were present; this rebuild
            // covers the case with none.
            mPdfCenterActivity.setVisibleDeleteUI(false)

            //now show pagecontrol using db get only pdf
            getPdfCenterFromDBAndShowPager(RealmManager.self.realmInstance)

        }catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun deletePDFSuccess(documentIds: String) {
        //delete from db
        try {
            // The files of the ids passed in are named from their rows, so those are read before
            // the database rows go.
            val deletedIds = documentIds.split(Regex("[,\\s]+")).toSet()
            // Builds models for every stored row, across all doc-type groups, so file locations
            // and names are known for the ids to delete.
            val deleteList = getPdfCenterDocFromDb(mPdfCenterActivity, ModelProvider.get().getAnyList(
                RealmManager.self.realmInstance.where(PdfCenterData::class.java))).values.flatten()
            PdfCenterProcess.self.deletePDFSuccess(documentIds)

            //delete from local if exist
            for (objModels in deleteList) {
                // Ids are compared as strings, so they must match the number form the server
                // sends.
                if (objModels.id.toString() in deletedIds) {
                    val pdfFile = File(objModels.fileStorageLocation.toString() + File.separator + objModels.storageFileName)
                    if (pdfFile.exists()) {
                        pdfFile.delete()
                    }
                }
            }
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }

        // Runs even when the deletion above threw, so the UI always returns to its non-delete
        // state.
        mPdfCenterActivity.setVisibleDeleteUI(false)

        //now show pagecontrol using db get only pdf
        getPdfCenterFromDBAndShowPager(RealmManager.self.realmInstance)
    }

    private fun saveDataFromFile(response: ByteArray) {
        // The file write runs on the IO dispatcher; the code after withContext resumes on Main,
        // where starting the activity and the list call happen.
        val scope = CoroutineScope(Dispatchers.Main)
        var pdfFile: File? = null

        scope.launch {
            // withContext suspends until the bytes are written, so the exists check below sees the
            // finished file.
            val job = withContext(Dispatchers.IO) {
                AzLog.logD(TAG, "")
                pdfFile = File(AppMethods.self.getMessageAttachmentPath(mPdfCenterActivity) + "/" + messageAttachmentData.storageFileName)
                pdfFile?.deleteOnExit()
                if (pdfFile != null) {
                    val isDone = common.saveFile(response, pdfFile!!)
                    AzLog.logI("SavedFile", isDone.toString() )
                }
                0
            }

            //now download complete now all same as message tap to download
            callPdfCenter()

            // The viewer is opened only when the write produced a file.
            if(pdfFile != null && pdfFile?.exists()!!){
                if (messageAttachmentData.download_state == null || messageAttachmentData.download_state != Constants.DownloadStateData.RUNNING.ordinal || messageAttachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || messageAttachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
                    AppMethods.self.openFullScreenImageActivity(mPdfCenterActivity, messageAttachmentData.attachmentType, messageAttachmentData.attachment ?: "", messageAttachmentData.id, pdfFile, messageAttachmentData.message_id ?: 0)
                }
            }
        }
    }

    /**
     * Groups rows by lowercased docType, with "message" as the default; for example "Appointment"
     * joins "appointment" and "Invoice" creates a new "invoice" key. The "message" and
     * "appointment" keys are always present, even when empty.
     */
    fun getPdfCenterDocFromDb(context: Context, pdfCenterDataList: List<PdfCenterData>?): Map<String, List<AttachmentModel>> {
        val pdfCenterHashMap = hashMapOf<String, MutableList<AttachmentModel>>()
        pdfCenterHashMap["message"] = mutableListOf()
        pdfCenterHashMap["appointment"] = mutableListOf()

        try {
            if (pdfCenterDataList != null) {
                for (element in pdfCenterDataList) {
                    val docType = common.getStringValueWithDefaultValue(element.docType?.lowercase(), "message")
                    if (!pdfCenterHashMap.containsKey(docType)) {
                        pdfCenterHashMap[docType] = mutableListOf()
                    }

                    //Add model
                    val messageAttachmentData = AttachmentModel()
                    messageAttachmentData.attachmentType = ThreadUtility.ATTACHMENT_TYPE.PDF
                    messageAttachmentData.attachment = element.url
                    messageAttachmentData.message_id = element.id
                    messageAttachmentData.id = element.id ?: 0
                    messageAttachmentData.isFromPDF = true
                    // When the url is null, extension is null here, unlike initApiCall and
                    // parsePdfList, which pass an empty string to getExtention.
                    val extention = messageAttachmentData.attachment?.let { common.getExtention(it) }
                    val storageFileName = "${element.id}_${element.id}$extention"
                    val userName = element.url?.split("/")?.last()
                    messageAttachmentData.fileStorageLocation = AppMethods.self.getMessageAttachmentPath(context)
                    messageAttachmentData.storageFileName = removeQueryParam(storageFileName)
                    messageAttachmentData.userName = userName
                    messageAttachmentData.sendDate = element.createdAt

                    pdfCenterHashMap[docType]?.add(messageAttachmentData)
                }
            }
        }catch (e: Exception){
            // An exception stops the grouping, and the map built so far is returned.
            common.showExceptionLog(e)
        }

        return pdfCenterHashMap
    }

    /**
     * Downloads attachmentModel's url into file on a background thread, then refreshes the list
     * and opens the file on the main thread.
     */
    inner class FileDownloadTask(var attachmentModel: AttachmentModel?, var appMethods: AppMethods?, var file: File) : AsyncTask<String?, Int, String>() {
        override fun doInBackground(vararg strings: String?): String {
            val TAG = PdfCenterViewModel::class.simpleName
            val url = attachmentModel?.attachment
            // Creates the parent directory before any write, so FileOutputStream does not fail on
            // a missing folder.
            Common.self.dirChecker(file.parent)
            try {
                // An existing file is not downloaded again; onPostExecute then simply opens it.
                if (!file.exists() && url != null) {
                    AzLog.logI(TAG, "==url download-path==$url \n==filePath==${file.path}")
                    val connectionUrl = URL(url)
                    val connection = connectionUrl.openConnection() as HttpURLConnection
                    connection.addCustomHeader()
                    try {
                        connection.inputStream.use { inputStream ->
                            FileOutputStream(file.path).use { outputStream ->
                                val contentLength = connection.contentLength
                                val data = ByteArray(1024)
                                var read = 0
                                var total: Long = 0
                                while (inputStream.read(data).also { read = it } != -1) {
                                    total += read.toLong()
                                    // Progress is the percentage of contentLength read so far,
                                    // e.g. 512 of 2048 bytes gives 25.
                                    publishProgress((total * 100 / contentLength).toInt())
                                    outputStream.write(data, 0, read)
                                }
                                outputStream.flush()
                            }
                        }
                    } finally {
                        // Disconnect runs whether the copy succeeds or throws.
                        connection.disconnect()
                    }
                }
            } catch (e: Exception) {
                Common.self.showExceptionLog(e)
                // Removes the partial file so the next attempt downloads again instead of reusing
                // it.
                file.delete()
                // The result string is not used to decide whether to open; onPostExecute relies on
                // whether the file exists.
                return "" + Constants.DownloadStateData.FAILED.ordinal
            }
            return ""
        }

        override fun onPostExecute(s: String) {
            super.onPostExecute(s)
            // Runs after every download attempt, whether or not it succeeded.
            callPdfCenter()

            // After a failed download the file has been deleted, so nothing is opened.
            if(file.exists()) {
                //open document
                appMethods?.openFullScreenImageActivity(mPdfCenterActivity, messageAttachmentData.attachmentType,  messageAttachmentData.attachment!!, messageAttachmentData.id, file, messageAttachmentData.message_id ?: 0)
            }
        }
    }
}
