/*
 * Decodes an image file into a Bitmap on an AsyncTask background thread, then passes it to
 * PrintUtil for photo printing on the main thread. Nothing is printed if the task is cancelled, if
 * BitmapFactory cannot decode the file and returns null, or if there is no activity.
 */
package com.pririnia.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import java.io.File

class FileToBitmap(file: File, context: Activity) : AsyncTask<String, String, Bitmap>() {

    internal var mFile : File?= file
    internal var mContext : Activity?= context

    override fun doInBackground(vararg strings: String?): Bitmap? {
        if (!isCancelled && mFile != null && mFile!!.path != null) {
            return BitmapFactory.decodeFile(mFile!!.path)
        } else {
            return null
        }
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)
        val context: Activity? = mContext

        if (!isCancelled && result != null && context != null) {
            PrintUtil.instance.doPhotoPrint(context, result)
        }
    }

}
