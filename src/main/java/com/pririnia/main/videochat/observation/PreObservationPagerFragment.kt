/*
 * Shows one pre-observation step, taken from the fragment's arguments, either as a zoomable image
 * or as a streamed video. Every onResume reruns showPreObservationStep, which picks the branch
 * from the attachment type of the step's resource path. In the video branch, setup waits 300 ms,
 * then sets the URI with the common API params, userid and Host as request headers. The prepared
 * listener then scales the view and starts playback. onPause drops any setup still pending on
 * videoSetupHandler and stops playback, so a step that has left the screen neither starts late nor
 * keeps playing.
 */
package com.pririnia.main.videochat.observation

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.pririnia.databinding.FragmentPreObservationPagerBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.photoview.AzPhotoViewAttacher
import java.net.URL
import java.util.HashMap

class PreObservationPagerFragment : BaseFragment(), View.OnClickListener {
    private var TAG = "PreObservationPagerFragment"
    private lateinit var binding: FragmentPreObservationPagerBinding

    private var photoViewAttacher: AzPhotoViewAttacher? = null
    private var mPreObservationStepsModel: PreObservationStepsModel? = null
    private var selectImageUtility: SelectImageUtility? = null
    /**
     * Holds only the delayed video setup, so onPause can cancel it with
     * removeCallbacksAndMessages(null) before it runs.
     */
    private val videoSetupHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreObservationPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        selectImageUtility = SelectImageUtility.getSelf()
    }

    override fun process() {

    }

    override fun setListener() {}
    override fun onClick(v: View) {}
    /**
     * Reads the step from the arguments on each call. Without KEY_SELECTED_DATA the model keeps
     * its earlier value or stays null, and in the null case only the error label is touched.
     */
    private fun showPreObservationStep() {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey(Constants.INTENT_KEY.KEY_SELECTED_DATA)) {
                mPreObservationStepsModel =
                    bundle.getParcelable(Constants.INTENT_KEY.KEY_SELECTED_DATA)
            }
        }

        // Clears an error left by an earlier failed attempt before the new attempt begins.
        hideAzView(binding.tvVideoPlayError)

        if (mPreObservationStepsModel != null) {
            binding.tvObservationTitle.text =
                mPreObservationStepsModel?.pre_observation_header_txt ?: ""

            // An empty path leaves the image and video views exactly as they were.
            if (!common.isStringEmpty(mPreObservationStepsModel?.pre_obs_img_full_path)) {
                val resourceUrl = mPreObservationStepsModel?.pre_obs_img_full_path
                val mAttachmentType = SelectImageUtility.getSelf()
                    .getAttachmentTypefromURI(Uri.parse(resourceUrl), resourceUrl)

                // The progress bar shown here stays up until either the prepared listener or the
                // error listener hides it.
                if (mAttachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO) {
                    showAzView(binding.pbAddPhoto)
                    hideAzView(binding.ivPhoto)
                    showAzView(binding.videoView)
                    // The white background covers the surface until startVideo makes it
                    // transparent.
                    binding.videoView.setBackgroundColor(Color.WHITE)
                    videoSetupHandler.postDelayed({
                        val videoUri = Uri.parse(resourceUrl)
                        val map = HashMap<String, String>()
                        map.putAll(
                            RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
                        )
                        // The whole map is sent as request headers by setVideoURI, so the server
                        // receives the common params, userid and the host of the URL.
                        map["userid"] = Constants.USER_ID.toString() + ""
                        val videoUrl = URL(resourceUrl)
                        val host = videoUrl.host
                        AzLog.logD(TAG, "process2 hostName $host")
                        AzLog.logD(TAG, "process2 url $videoUrl")
                        AzLog.logD(TAG, "process2 uri $videoUri")
                        map["Host"] = host

                        val mediaController = MediaController(activity)
                        mediaController.setAnchorView(binding.videoView)
                        binding.videoView.setMediaController(mediaController)

                        binding.videoView.setOnPreparedListener { mp: MediaPlayer ->
                            // Scale the view so the video fills it without distortion
                            val videoDimensionRatio =
                                (mp.videoWidth.toFloat()) / (mp.videoHeight.toFloat())
                            val screenDimensionRatio =
                                (binding.videoView.width.toFloat()) / (binding.videoView.height.toFloat())
                            // For example, a 1920x1080 video (1.78) in a 1080x1080 view (1.0)
                            // gives 1.78, so scaleX is 1.78. A 720x1280 video (0.5625) in the same
                            // view gives scaleY = 1/0.5625 ≈ 1.78.
                            val relativeRatio =
                                videoDimensionRatio / screenDimensionRatio
                            if (relativeRatio >= 1f) {
                                binding.videoView.scaleX = relativeRatio
                            } else {
                                binding.videoView.scaleY = (1f / relativeRatio)
                            }
                            hideAzView(binding.pbAddPhoto)
                            hideAzView(binding.tvVideoPlayError)
                            startVideo()
                        }
                        // Returning true tells VideoView the error was handled, so it shows no
                        // dialog of its own, and the label here takes its place.
                        binding.videoView.setOnErrorListener { _, _, _ ->
                            hideAzView(binding.pbAddPhoto)
                            showAzView(binding.tvVideoPlayError)
                            true
                        }
                        // The URI is set last so both listeners are in place before preparation
                        // can report back.
                        binding.videoView.setVideoURI(videoUri, map)
                    }, 300)
                } else {
                    hideAzView(binding.videoView)
                    showAzView(binding.ivPhoto)
                    hideAzView(binding.tvVideoPlayError)
                    // Stops a video that may still be playing from an earlier showing. This uses a
                    // separate Handler that onPause does not cancel.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (binding.videoView.isPlaying) {
                            binding.videoView.stopPlayback()
                        }
                    }, 600)

                    SelectImageUtility.getSelf().loadImageFromUrl(
                        requireActivity(), binding.ivPhoto, binding.pbAddPhoto,
                        mPreObservationStepsModel?.pre_obs_img_full_path ?: ""
                    )

                    // Attaches pinch zoom to the image view, and a new attacher is created on each
                    // resume.
                    photoViewAttacher =
                        AzPhotoViewAttacher(binding.ivPhoto).apply { setZoomable(true) }
                }
            }
        }
    }

    /**
     * Called only from the prepared listener. The transparent background lets the video show, and
     * the z-order calls place the surface above the window.
     */
    private fun startVideo() {
        binding.videoView.setBackgroundColor(Color.TRANSPARENT)
        binding.videoView.requestFocus()
        binding.videoView.start()
        binding.videoView.setZOrderOnTop(true)
        binding.videoView.setZOrderMediaOverlay(true)
    }

    /**
     * Since onPause stops playback, rebuilding here reloads the video and starts it from the
     * beginning after every pause.
     */
    override fun onResume() {
        super.onResume()
        showPreObservationStep()
    }

    override fun onPause() {
        super.onPause()
        videoSetupHandler.removeCallbacksAndMessages(null)
        // Any failure while stopping is only logged, so the pause itself always completes.
        try {
            binding.videoView.stopPlayback()
            hideAzView(binding.pbAddPhoto)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onUpdate(mObject: Any) {}

}
