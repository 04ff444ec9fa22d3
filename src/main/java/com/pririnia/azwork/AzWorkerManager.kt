/*
 * Runs as a WorkManager worker that copies the String and Int entries of its input data into a
 * Bundle and passes that Bundle to the JSDDataSyncServiceUtils instance obtained for the worker's
 * context. The helper is fetched in the constructor and fetched again in doWork if it is still
 * null, so a run can still proceed when the first lookup came back empty.
 */
package com.pririnia.azwork

import android.content.Context
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pririnia.utils.Common

/// background worker that hands its input data to JSDDataSyncServiceUtils
class AzWorkerManager(context : Context, internal var workerParams : WorkerParameters?) : Worker(context, workerParams!!){
    private var mContext: Context? = null
    private var TAG = AzWorkerManager::class.simpleName

    private var mJSDDataSyncServiceUtils: JSDDataSyncServiceUtils? = null

    init {
        this.mContext = context

        if (context != null) {
            mJSDDataSyncServiceUtils = JSDDataSyncServiceUtils.getSelf(mContext!!)
        }
    }

    override fun doWork(): Result {
        Common.getSelf().logI(TAG, "call-doWork()")
        if(mJSDDataSyncServiceUtils == null && mContext != null){
            mJSDDataSyncServiceUtils = JSDDataSyncServiceUtils.getSelf(mContext!!)
        }

        if (workerParams != null) {
            if (workerParams!!.inputData != null) {
                val bundle = Bundle()
                val dataStorage = workerParams!!.inputData
                val map: Map<String, Any> = dataStorage.getKeyValueMap()
                // Only String and Int values reach the Bundle; any other type stored in the Data,
                // such as a Boolean or an array, is dropped silently.
                map.forEach { (key, value) ->
                    if (value is String) {
                        bundle.putString(key, value)
                    }else if (value is Int) {
                        bundle.putInt(key, value)
                    }
                }

                if(mJSDDataSyncServiceUtils != null){
                    mJSDDataSyncServiceUtils!!.onStartJSDDataSyncService(bundle)
                }
           }
        }

        // Success is returned even when there was no input or no helper, so WorkManager treats
        // every run as finished.
        return Result.success()
    }


    override fun onStopped() {
        super.onStopped()
        Common.getSelf().logI(TAG, "call-onStopped()")
    }
}
