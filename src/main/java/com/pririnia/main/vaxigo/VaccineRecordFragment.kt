/*
 * Displays a single vaccine record image whose URL arrives in the fragment arguments, and caches
 * it in the app's attachment folder. onCreate reads the URL, the Glide options and the folder
 * path. process then chooses a source. If a file named after the URL's last path segment already
 * exists, that file is loaded directly. Otherwise the image is downloaded as a bitmap while a
 * progress bar is shown. On success the bitmap is written to that file and the URL is dropped from
 * the pending-download list, so a later visit finds the local copy.
 */
package com.pririnia.main.vaxigo

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.RecordFragmentViewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.FileSaveTask
import com.pririnia.utils.SelectImageUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File

class VaccineRecordFragment : BaseFragment() {
    private val TAG = "VaccineRecordFragment"
    private var imageUrl: String? = null
    private lateinit var binding: RecordFragmentViewBinding
    private var options: RequestOptions? = null
    private var applicationImgDir: String? = null

    companion object {
        /**
         * The URL is stored in the arguments so it survives fragment recreation. onCreate reads it
         * back under the same key.
         */
        fun newInstance(imageUrl: String): VaccineRecordFragment {
            val fragment = VaccineRecordFragment()
            val bundle = Bundle()
            bundle.putString(Constants.INTENT_KEY.KEY_IMG_URL, imageUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // imageUrl stays null when no arguments were set.
        imageUrl = arguments?.getString(Constants.INTENT_KEY.KEY_IMG_URL)
        options = AppMethods.getGlideImageOptions(R.drawable.icon_default_userpic)
        // This folder is where downloaded record images are saved and later looked up by file
        // name.
        applicationImgDir = AppMethods.self.getMessageAttachmentPath(ApplicationClass.context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecordFragmentViewBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onUpdate(mObject: Any) {

    }

    override fun init(view: View) {

    }

    override fun setListener() {

    }

    override fun process() {
        // Takes the text after the last '/'. For example, "a/b/c.jpg" gives "c.jpg". When there is
        // no slash, lastIndexOf returns -1, adding one gives 0, and the whole URL is used as the
        // name.
        val imgName = imageUrl?.substring(imageUrl?.lastIndexOf('/')?.plus(1) ?: 0)
        // This file acts as the cache check and is also the save target used in onResourceReady.
        val localFile = File("$applicationImgDir${File.separator}$imgName")
        if (!localFile.exists()) {
            // The progress bar is shown only on the download path. Both Glide callbacks hide it
            // again.
            binding.pbVaccinePhoto.showAzView()
            Glide.with(ApplicationClass.context)
                .asBitmap()
                .apply(options!!)
                .load(common.getGlideURL(imageUrl))
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.pbVaccinePhoto.hideAzView()
                        // Returning false leaves the failure to Glide, which then shows the error
                        // drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.pbVaccinePhoto.hideAzView()
                        // mark the download as done and save the bitmap locally
                        if (model != null) {
                            try {
                                // Any exception raised while updating the pending list or saving
                                // the file is only logged. The image is still displayed.
                                SelectImageUtility.self.removeFromDownloadPendingList(model.toString())
                                FileSaveTask(
                                    localFile,
                                    false
                                ).execute(resource)
                            } catch (e: Exception) {
                                common.showExceptionLog(e)
                            }
                        }

                        // Returning false lets Glide put the bitmap into imageViewPg as usual.
                        return false
                    }

                })
                .placeholder(R.drawable.ic_baseline_image_24)
                .error(R.drawable.baseline_image_not_supported_96)
                .into(binding.imageViewPg)
        } else {
            // Cached path: the local file is loaded by URI, with no listener and no progress bar.
            val imgUri = Uri.fromFile(localFile)
            Glide.with(ApplicationClass.context)
                .load(imgUri.toString())
                .apply(options!!)
                .into(binding.imageViewPg)
        }

    }
}
