/*
 * Deletes the locally stored PdfCenterData records whose ids appear in a comma-separated string.
 * The deletion goes through the Realm module from ModelProvider, and any failure is only logged.
 */
package com.pririnia.main.pdfcenter

import com.pririnia.realm.ModelProvider
import com.pririnia.utils.Common

open class PdfCenterProcess {

    var common = Common.self

    fun deletePDFSuccess(documentIds: String) {
        try {

            // Empty input becomes "0", so the deletion targets id 0 instead of receiving an empty
            // list.
            val ids = if (common.isStringEmpty(documentIds)) "0" else documentIds

            val idList: List<String> = ids.split(",")

            val docIdList = ArrayList<Long>()

            // Entries that common.isNumber rejects are dropped; for "3,x,7" only the entries that
            // pass are converted.
            idList.filter { common.isNumber(it) }.forEach {
                docIdList.add(it.toLong())
            }

            ModelProvider.get().mRealmModule.deleteMultipleModel("id", docIdList.toTypedArray(), PdfCenterData::class.java)

        } catch (exception: Exception) {
            // The exception is logged and not rethrown, so the caller cannot tell that nothing was
            // deleted.
            common.showExceptionLog(exception)
        }
    }

    // ===========================
    // Singleton
    // ===========================

    companion object {
        internal var mSelf: PdfCenterProcess? = null

        /**
         * Each call creates a new instance and stores it in mSelf.
         */
        fun getSelf(): PdfCenterProcess {
            mSelf = PdfCenterProcess()
            return mSelf ?: PdfCenterProcess()
        }
        /**
         * Keeps a distinct JVM name so this getter does not clash with getSelf().
         */
        @get:JvmName("selfProperty") val self: PdfCenterProcess get() = getSelf()
    }
}
