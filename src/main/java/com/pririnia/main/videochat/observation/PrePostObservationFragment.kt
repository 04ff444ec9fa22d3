/*
 * Runs the post-observation part of a video-call test in three steps: a countdown timer, a choice
 * of test result from radio buttons built from the passed data, and a CameraX photo of the test
 * cropped to an overlay rectangle. The photo is then uploaded as base64 with the chosen result id,
 * and either a thank-you or a hold screen is shown. Arguments read in process() decide whether the
 * steps start or an end screen appears at once. Methods share the current image (photoFile, uri,
 * path), the camera use cases, and a retry counter with a flag that hands capture over to the
 * system camera after repeated failures. Network replies come back through INetworkCallBack
 * filtered by request tag, and SharedViewModel events tell the host activity about hold, success
 * and message actions.
 */
package com.pririnia.main.videochat.observation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.FragmentPrePostObservationBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.resizeBitmap
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.utils.ViewAnimationUtils
import com.pririnia.view.CustomRadioButton
import com.pririnia.view.photoview.AzPhotoViewAttacher
import com.pririnia.xmpputils.PushUtility
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.CropImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@Suppress("PLUGIN_WARNING")
class PrePostObservationFragment : BaseFragment(), View.OnClickListener, INetworkCallBack {

    internal var TAG: String = "PrePostObservationFragment"
    /**
     * Identifies this fragment to RetrofitManager and AzWorkerRequest: init registers it,
     * onDestroy unregisters it, and every upload call passes it.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.prePostObservationFragment
    internal lateinit var binding: FragmentPrePostObservationBinding
    /**
     * Read from arguments in process(). When the key is absent it stays null, and every later ?.
     * check falls back to its default: no timer, hidden step tabs and no result list.
     */
    private var mPrePostObservationData: PrePostObservationData? = null
    private var networkManager: RetrofitManager? = null
    private var mSharedViewModel: SharedViewModel? = null
    /**
     * Step-1 countdown. It is cancelled before a new one starts, after an upload reply and in
     * onDestroy, so its callbacks stop writing to the views.
     */
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Set to true by the listener from setListener for any of the three fixed radio ids;
     * setDetailsStep2 replaces that listener on the same group.
     */
    private var isCovidTestChecked: Boolean = false
    /**
     * Copy of mResultModelList that is cleared and refilled each time step 2 is shown, so radio
     * buttons are never added twice.
     */
    private var listResultModel: ArrayList<PostResultModel> = ArrayList()
    /**
     * Built from the checked radio button's tag (id) and text (result). It is null until the user
     * picks one, and its id is sent as document_result, or "" when null.
     */
    private var selectedPostResultModel: PostResultModel? = null
    /**
     * Call log id from arguments; it is sent as "clid", or "" when the argument was missing.
     */
    private var clid: String? = null
    /**
     * Chooses the first screen in process(): 0 opens the hold screen, 1 the thank-you screen, and
     * any other value, including the default 2 when the argument is absent, starts step 1.
     */
    private var aiProcessResult = 2

    /**
     * Target file for each CameraX shot, named test_<millis>.png in outPutDir; createMainBitmap
     * and then the cropped result overwrite it in place.
     */
    var photoFile: File? = null
    /**
     * Set from photoFile in onImageSaved and read by createMainBitmap for EXIF data. Retake resets
     * it to null, and the 5-second check in takePictureSave treats null as "no picture yet".
     */
    internal var uri: Uri? = null
    /**
     * Single-thread executor that runs LuminosityAnalyzer frames. It is created each time step 3
     * is set up and shut down on upload reply and in onDestroy.
     */
    private var cameraExecutor: ExecutorService? = null
    /**
     * Absolute path of the image to upload. When empty, btnContinueS3 opens the system camera
     * instead of uploading; the file is deleted on retake, after an upload reply and in onDestroy.
     */
    internal var path: String? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var outPutDir: File? = null
    private var photoViewAttacher: AzPhotoViewAttacher? = null
    /**
     * Becomes true once capture is handed to the system camera, and every error path checks it
     * before calling errorTakePhotoCustomCamera again. startCamera and takePictureSave reset it to
     * false.
     */
    internal var captureErrorOpenCameraIntent = false
    /**
     * Counts camera start attempts and is reset to 1 after a successful bind. Trace: the first
     * start makes it 1 and fails, 1 > 2 is false so it retries (2), fails again and retries (3),
     * and on the next failure 3 > 2 switches to the system camera.
     */
    internal var maxTryCameraError = 0

    /**
     * Assigns the lateinit binding that every other method reads; the fragment is not attached to
     * its container here, the framework does that.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrePostObservationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Registers this fragment as the network callback under classUID, so upload replies reach
     * onResponse, onResponseError and onException.
     */
    override fun init(view: View) {
        networkManager = RetrofitManager.self
        networkManager?.setNetworkCallback(this, classUID)
        selectImageUtility = SelectImageUtility.self
    }

    /**
     * Routes the fixed buttons through onClick. The checked-change listener set here lasts only
     * until setDetailsStep2 installs its own.
     */
    override fun setListener() {
        binding.fabMessage.setOnClickListener(this)
        binding.btnContinueS2.setOnClickListener(this)
        binding.ivCaptureImage.setOnClickListener(this)
        binding.tvCaptureImage.setOnClickListener(this)
        binding.btnTakeAnother.setOnClickListener(this)
        binding.btnContinueS3.setOnClickListener(this)
        binding.rgTestResult.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                R.id.rbYes -> {
                    isCovidTestChecked = true
                }

                R.id.rbNo -> {
                    isCovidTestChecked = true
                }

                R.id.rbIndeterminate -> {
                    isCovidTestChecked = true
                }
            }
        }
    }

    /**
     * Each argument is read only when its key is present, so missing keys keep the field defaults.
     * Any exception is passed to showExceptionLog and the rest of the setup is skipped.
     */
    override fun process() {
        try {
            if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.KEY_SELECTED_DATA)) {
                mPrePostObservationData =
                    requireArguments().getParcelable(Constants.INTENT_KEY.KEY_SELECTED_DATA)
            }
            if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.KEY_CALL_LOG_ID)) {
                clid = requireArguments().getString(Constants.INTENT_KEY.KEY_CALL_LOG_ID)
            }
            if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.KEY_AI_PROCESS_RESULT)) {
                aiProcessResult = requireArguments().getInt(Constants.INTENT_KEY.KEY_AI_PROCESS_RESULT)
            }
            // Resets to the step container, so the end panel only appears when
            // openThankYouHoldScreen is called.
            binding.clStepsMain.showAzView()
            binding.clThankYouHold.hideAzView()

            // Scoped to the activity, so events sent here reach the host activity and any other
            // observer sharing that activity's SharedViewModel.
            mSharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
            val result_processing_mechanism = mPrePostObservationData?.result_processing_mechanism

            // The step tabs show only when post_observation_popup is 1 and the mechanism equals
            // "AI" ignoring case: popup 1 with "ai" shows them, popup 0 or any other mechanism
            // hides them.
            if (mPrePostObservationData?.post_observation_popup == 1 && result_processing_mechanism != null && result_processing_mechanism.equals("AI", true)) {
                binding.clSteps.showAzView()
            } else {
                binding.clSteps.hideAzView()
            }
            sendFirebaseEvent("post_observation_start", "result_processing_mechanism #${mPrePostObservationData?.result_processing_mechanism}")
            when (aiProcessResult) {
                0 -> {
                    openThankYouHoldScreen(false)
                }

                1 -> {
                    openThankYouHoldScreen(true)
                }

                else -> {
                    showSteps(1)
                }
            }
            // Device summary appended to the camera and permission analytics events in later
            // failure paths.
            deviceDetail = "#Brand :${Build.BRAND}" + "#Model :${Build.MODEL}" + "#SDKVersion:${Build.VERSION.SDK_INT}" + "#Data :"
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Sends a Crashlytics custom event tagged with the current user type name; customData defaults
     * to an empty string.
     */
    fun sendFirebaseEvent(eventName: String,customData:String="") {
        getCommon().setCrashlyticsCustomEvent(eventName, Constants.USER_TYPE?.name, customData)
    }

    /**
     * Cancelling the timer keeps onFinish from switching screens after the fragment is gone. The
     * temp image is deleted only when path is non-empty and the file exists. Errors are only
     * printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            AzLog.logD(TAG, "onDestroy")
            networkManager?.unregisterNetworkCallback(this, classUID)
            mCountDownTimer?.cancel()
            cameraExecutor?.shutdown()
            if (!getCommon().isStringEmpty(path)) {
                val tempImageFile = File(path ?: "")
                if (tempImageFile.exists()) {
                    tempImageFile.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        // Every tap is ignored while pbAddPhoto is visible, which covers a capture or upload in
        // progress, so nothing starts twice.
        if (!binding.pbAddPhoto.isShown) {
            when (v.id) {
                R.id.fabMessage -> {
                    mSharedViewModel?.sendDataEvent(Constants.SHARED_DATA_FLAG.VIDEO_CALL_OPEN_MESSAGE)
                }

                R.id.tvStep1, R.id.vStep1 -> {
                    showSteps(1)
                }

                R.id.tvStep2, R.id.vStep2 -> {
                    showSteps(2)
                }

                R.id.tvStep3, R.id.vStep3 -> {
                    showSteps(3)
                }

                // A selection is required only when the data has result options. With options, a
                // null selection or one whose id and result are both empty shows a toast and stays
                // on step 2. With no options, step 3 opens and document_result is later sent as
                // "".
                R.id.btnContinueS2 -> {
                    val listSize = mPrePostObservationData?.mResultModelList?.size ?: 0
                    if (listSize > 0) {
                        if (selectedPostResultModel == null) {
                            AppMethods.toastTablet(requireActivity(), requireActivity().getString(R.string.msg_select_result))
                            return
                        }
                        if (getCommon().isStringEmpty(selectedPostResultModel?.id) && getCommon().isStringEmpty(selectedPostResultModel?.result)) {
                            AppMethods.toastTablet(requireActivity(), requireActivity().getString(R.string.msg_select_result))
                            return
                        }
                    }
                    AzLog.logD(TAG, "selectedPostResultModel : ${selectedPostResultModel?.result}")
                    showSteps(3)
                }

                R.id.ivCaptureImage, R.id.tvCaptureImage -> {
                    takePictureSave()
                }

                // Returns to the live camera. The file is deleted and uri and path are cleared so
                // that btnContinueS3 and the delayed capture check both see no image.
                R.id.btnTakeAnother -> {
                    binding.groupShowImage.hideAzView()
                    binding.groupCamera.showAzView()
                    if (!getCommon().isStringEmpty(path)) {
                        val tempImageFile = File(path ?: "")
                        if (tempImageFile.exists()) {
                            tempImageFile.delete()
                        }
                    }
                    uri = null
                    path = null
                    sendFirebaseEvent("call_observation_camera_retake")
                }

                // An empty path falls back to the system camera; otherwise the non-empty check
                // guarantees path is set for the upload.
                R.id.btnContinueS3 -> {
                    if (getCommon().isStringEmpty(path)) {
                        takePhotoFromCameraIntent()
                    } else {
                        callTestResultFileUpload(path!!)
                    }
                }
            }
        }
    }

    /**
     * Handles only the upload tag, compared ignoring case. Every reply also hides the progress
     * bar.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            binding.pbAddPhoto.hideAzView()
            if (Constants.REQUEST_QUEUE_TAG.APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION.equals(reqTag, true)) {
                val resObjectJson =
                    JSONObject(response.toString())
                val status = resObjectJson.optInt("status")
                val data = resObjectJson.optJSONObject("data")
                val aiProcessResult = data?.optInt("AIprocessResult")
                // The thank-you screen needs a success status and an AIprocessResult that is
                // either missing or non-zero. optInt returns 0 for a missing key, so it is null
                // only when "data" itself is absent. Example: success with data
                // {AIprocessResult:0} shows hold, success with no data shows thank-you, and
                // success with data lacking the key shows hold.
                if ((aiProcessResult == null || aiProcessResult != 0) && status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    openThankYouHoldScreen(true)
                } else {
                    openThankYouHoldScreen(false)
                }
                val DELE = Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS
                // The flow ends here whatever the result: the camera is unbound, the analyzer
                // executor stopped, the timer cancelled and the temp image deleted.
                cameraProvider?.let {
                    it.unbindAll()
                }
                cameraExecutor?.shutdown()
                mCountDownTimer?.cancel()
                if (!getCommon().isStringEmpty(path)) {
                    val tempImageFile = File(path ?: "")
                    if (tempImageFile.exists()) {
                        tempImageFile.delete()
                    }
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Parses the error body into JSON. The thank-you screen shows only if that JSON still carries
     * the success status. A non-empty "message" is toasted; a missing or empty message gives the
     * generic retry text.
     */
    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        try {
            binding.pbAddPhoto.hideAzView()
            if (Constants.REQUEST_QUEUE_TAG.APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION.equals(tag, true)) {
                val errorJsonCall = error.errorResponse.errorBody()?.string().resErrorToJson()
                openThankYouHoldScreen(errorJsonCall.optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS)
                if (errorJsonCall.has("message")) {
                    if (!getCommon().isStringEmpty(errorJsonCall.optString("message"))) {
                        AppMethods.toastTablet(requireActivity(), errorJsonCall.optString("message"))
                    } else {
                        AppMethods.toastTablet(requireActivity(), getString(R.string.msg_something_wrong_try_again))
                    }
                } else {
                    AppMethods.toastTablet(requireActivity(), getString(R.string.msg_something_wrong_try_again))
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Only hides the progress bar and toasts, leaving step 3 and path unchanged so the user can
     * press continue again.
     */
    override fun onException(reqTag: String?, e: Exception) {
        binding.pbAddPhoto.hideAzView()
        if (Constants.REQUEST_QUEUE_TAG.APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION.equals(reqTag, true)) {
            AppMethods.toastTablet(requireActivity(), getString(R.string.msg_something_wrong_try_again))
        }
    }

    /**
     * Nothing is sent when offline. The body holds the common API params plus patient_id, clid,
     * document_result and document_file, which is the MIME prefix from getMimeTypeFormat followed
     * by base64 of the image. On Android P and above the file is media-scanned first and the
     * request is made inside the scan callback, encoding from the returned URI, or from the file
     * when the URI is null. If the file is missing the progress bar is hidden and no request is
     * made.
     */
    private fun callTestResultFileUpload(imagePath: String) {
        if (getCommon().isOnline(true)) {
            binding.pbAddPhoto.showAzView()
            val map = HashMap<String?, String?>()
            map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            map["patient_id"] = Constants.USER_ID ?: ""
            map["clid"] = clid ?: ""
            map["document_result"] = selectedPostResultModel?.id ?: ""
            val file = File(imagePath)
            if (file.exists()) {
                val mimeTypeFormat = getCommon().getMimeTypeFormat(imagePath)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    MediaScannerConnection.scanFile(
                        ApplicationClass.self, arrayOf(file.absolutePath),
                        null
                    ) { path, uriImage ->
                        AzLog.logD(TAG, "uriImage = ${uriImage}")
                        if (uriImage == null) {
                            map["document_file"] = mimeTypeFormat + (AppMethods.getBase64EnocdeString(file))
                        } else {
                            map["document_file"] = mimeTypeFormat + (AppMethods.getBase64StringFromURI(file, uriImage))
                        }
                        AzWorkerRequest.self.apiCallCommon(
                            classUID,
                            Constants.REQUEST_QUEUE_TAG.APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION,
                            Constants.URL.processPostObservationResult,
                            RetrofitUtil.self.getJsonDataFromMap(map)
                        )
                    }
                } else {
                    map["document_file"] = mimeTypeFormat + (AppMethods.getBase64EnocdeString(file))
                    AzWorkerRequest.self.apiCallCommon(
                        classUID,
                        Constants.REQUEST_QUEUE_TAG.APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION,
                        Constants.URL.processPostObservationResult,
                        RetrofitUtil.self.getJsonDataFromMap(map)
                    )
                }
            } else {
                binding.pbAddPhoto.hideAzView()
            }
        }
    }

    /**
     * Clears all three panels and tab selections before showing one, so exactly one step is
     * visible for 1–3, and none for any other number.
     */
    fun showSteps(step: Int) {
        binding.clStep1.hideAzView()
        binding.clStep2.hideAzView()
        binding.clStep3.hideAzView()
        binding.tvStep1.isSelected = false
        binding.vStep1.isSelected = false
        binding.tvStep2.isSelected = false
        binding.vStep2.isSelected = false
        binding.tvStep3.isSelected = false
        binding.vStep3.isSelected = false
        if (step == 1) {
            setDetailsStep1()
        } else if (step == 2) {
            setDetailsStep2()
        } else if (step == 3) {
            setDetailsStep3()
        }
    }

    /**
     * Resets the progress ring to 0 with rounded ends in blue on white. The countdown starts only
     * when duration_of_timer is set: null maps to -1 and is skipped, while 0 passes the > -1 test
     * and starts a zero-length timer.
     */
    private fun setDetailsStep1() {
        binding.tvStep1.isSelected = true
        binding.vStep1.isSelected = true
        binding.clStep1.showAzView()
        binding.tvTimeOfTest.hideAzView()
        binding.tvObservationTitle.text = getString(R.string.lbl_title_step_1)
        binding.tvObservationDescription.text = getString(R.string.lbl_desc_step_1)
        binding.tvDescriptionS1.text = getString(R.string.lbl_desc_step_a1)
        binding.cpMinuteProgress.progress = 0f
        val progressWidth = resources.getDimensionPixelSize(R.dimen._8sdp)
        binding.cpMinuteProgress.setRounded(true)
        binding.cpMinuteProgress.progressWidth = progressWidth
        binding.cpMinuteProgress.progressColor = ContextCompat.getColor(requireActivity(), R.color.clr_bg_steps_blue)
        binding.cpMinuteProgress.progressBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.white)
        if ((mPrePostObservationData?.duration_of_timer ?: -1f) > -1f) {
            binding.tvMinutesS2.text = "00:00"
            holdConnection(mPrePostObservationData?.duration_of_timer!!)
        }
    }

    /**
     * Converts minutes with float math: 1.5 gives 90000 ms and 90 total seconds. The old timer is
     * cancelled first so only one runs. Outside the AI popup case the host gets HOLD_OBSERVATION
     * when the timer starts. Ticks arrive every 1000 ms, and currentSecond counts them to drive
     * the progress ring.
     */
    private fun holdConnection(holdMinutes: Float) {
        val millisInFuture_countDown = holdMinutes.times(60000)
        mCountDownTimer?.cancel()
        var currentSecond = 0f
        val totalSecond = holdMinutes.times(60)
        if (mPrePostObservationData != null && mPrePostObservationData?.post_observation_popup == 1) {
            val result_processing_mechanism = mPrePostObservationData?.result_processing_mechanism
            if (result_processing_mechanism != null && result_processing_mechanism.equals("AI", true)) {
                binding.tvObservationDescription.text = getString(R.string.lbl_desc_step_ai2)
            } else {
                mSharedViewModel?.sendDataEvent(Constants.SHARED_DATA_FLAG.HOLD_OBSERVATION)
                binding.tvObservationDescription.text = getString(R.string.lbl_desc_step_1)
            }
        } else {
            mSharedViewModel?.sendDataEvent(Constants.SHARED_DATA_FLAG.HOLD_OBSERVATION)
            binding.tvObservationDescription.text = getString(R.string.lbl_desc_step_1)
        }
        mCountDownTimer = object : CountDownTimer(millisInFuture_countDown.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time as mm:ss: 89500 ms gives 1 minute and 89 s mod 60 = 29, so
                // "01:29". Minutes are taken mod 60, so 60 minutes shows as 00.
                val time = String.format(
                    Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                binding.tvMinutesS2.text = time
                currentSecond += 1f
                // Elapsed share of the total: the 45th tick of 90 seconds gives 50.
                binding.cpMinuteProgress.progress = getPercentageLeft(currentSecond, totalSecond)
            }

            // Completes the ring. When the app is in the background and getmVidyoConnector() is
            // non-null, it plays the appointment sound and posts a notification that reopens
            // TokBoxVideoCallActivity brought to front. It then moves to step 2 in the AI popup
            // case and to the hold screen otherwise.
            override fun onFinish() {
                binding.tvMinutesS2.text = "00:00"
                binding.cpMinuteProgress.progress = 100f
                AzLog.logI(TAG, "--onFinish--")
                if (BackgroundManager.self.isInBackground) {
                    if (ApplicationClass.self.getmVidyoConnector() != null) {
                        getCommon().playSoundUri(ApplicationClass.self, Uri.parse(Constants.DEFAULT_URI.APPOINTMENT_SOUND_URI))
                        val intent = Intent()
                        intent.setClass(requireActivity(), TokBoxVideoCallActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        intent.putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, Constants.NOTIFICATION_TYPE.APPOINTMENT.ordinal)
                        PushUtility.self.fireAnyNotification(
                            requireActivity(),
                            getString(R.string.msg_countdown_completed), "",
                            Constants.CUSTOM_NOTIFICATION.NOTIFY_CALL_POST_OBSERVATION, intent, null, null,
                            Uri.parse(Constants.DEFAULT_URI.APPOINTMENT_SOUND_URI)
                        )
                    }
                }
                if (mPrePostObservationData != null && mPrePostObservationData?.post_observation_popup == 1) {
                    if (mPrePostObservationData?.result_processing_mechanism?.equals("AI", true) == true) {
                        showSteps(2)
                    } else {
                        openThankYouHoldScreen(false)
                    }
                } else {
                    openThankYouHoldScreen(false)
                }
            }
        }.start()
    }

    /**
     * Shows the reference image with zoom only when its URL is non-empty, and rebuilds the radio
     * buttons from scratch on each visit. Each button gets a generated id, the model's result as
     * text and the model's id as tag, and starts unchecked. The listener set here replaces the one
     * from setListener.
     */
    private fun setDetailsStep2() {
        try {
            binding.clStep2.showAzView()
            binding.tvStep2.isSelected = true
            binding.vStep2.isSelected = true
            binding.tvTimeOfTest.hideAzView()
            binding.tvObservationTitle.text = getString(R.string.lbl_title_step_2)
            binding.tvObservationDescription.hideAzView()
            activity?.let { itNonnull ->
                if (!getCommon().isStringEmpty(mPrePostObservationData?.post_obs_img_full_path)) {
                    SelectImageUtility.self
                        .loadImageFromUrl(
                            itNonnull,
                            binding.ivDisplayPhoto, binding.pbLoadPhoto,
                            mPrePostObservationData?.post_obs_img_full_path ?: ""
                        )
                    photoViewAttacher = AzPhotoViewAttacher(binding.ivDisplayPhoto)
                    photoViewAttacher?.setZoomable(true)
                }
                if ((mPrePostObservationData?.mResultModelList?.size ?: 0) > 0) {
                    listResultModel.clear()
                    listResultModel.addAll(mPrePostObservationData?.mResultModelList!!)
                    binding.rgTestResult.removeAllViews()
                    for (prescriptionModel in listResultModel) {
                        val radioButton = CustomRadioButton(requireActivity())
                        radioButton.id = View.generateViewId()
                        radioButton.text = getCommon().getStringValue(prescriptionModel.result)
                        radioButton.tag = prescriptionModel.id
                        radioButton.isChecked = false
                        binding.rgTestResult.addView(radioButton)
                    }
                }
                // Finds the checked child by id and rebuilds selectedPostResultModel from its tag
                // and text. The cast requires the group to hold only CustomRadioButton children,
                // which the loop above ensures.
                binding.rgTestResult.setOnCheckedChangeListener { group, checkedId ->
                    val count = group.childCount
                    for (x in 0 until count) {
                        val btn = group.getChildAt(x) as CustomRadioButton
                        if (btn.id == checkedId) {
                            val checkedResult = btn.text?.toString()
                            selectedPostResultModel = PostResultModel()
                            selectedPostResultModel?.id = btn.tag?.toString()
                            selectedPostResultModel?.result = checkedResult
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Each visit sets the output folder, creates a new analyzer executor and checks the camera
     * permission before starting the preview. The time label shows duration_of_timer truncated to
     * an Int, so 15.7 shows as " 15".
     */
    private fun setDetailsStep3() {
        binding.clStep3.showAzView()
        binding.tvStep3.isSelected = true
        binding.vStep3.isSelected = true
        outPutDir = getCommon().getCovidRecordsDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()
        checkPermissionStartCamera()
        binding.tvTimeOfTest.showAzView()
        if ((mPrePostObservationData?.duration_of_timer ?: -1f) > -1f) {
            val minute =
                if ((mPrePostObservationData?.duration_of_timer ?: -1f) > 9f) " ${getString(R.string.lbl_minute)}" else " ${getString(R.string.lbl_minute)}"
            binding.tvTimeOfTest.text = getString(
                R.string.lbl_time_of_test,
                " ${mPrePostObservationData?.duration_of_timer?.toInt()}", minute
            )
        }
        binding.tvObservationTitle.text = getString(R.string.lbl_title_step_3)
        binding.tvObservationDescription.text = getString(R.string.lbl_desc_step_3)
    }

    /**
     * Hides the steps, expands the end panel and hides the hold widgets before choosing, so a
     * success never shows the hold spinner. Each outcome logs its own observation_end event.
     */
    fun openThankYouHoldScreen(isSuccess: Boolean) {
        binding.clStepsMain.hideAzView()
        ViewAnimationUtils.expand(binding.clThankYouHold)
        binding.clThankYouHold.showAzView()
        binding.tvDoNotCloseWindow.hideAzView()
        binding.ivHoldApp.hideAzView()
        binding.progressBarHold.hideAzView()
        if (isSuccess) {
            openThankYou()
            sendFirebaseEvent("observation_end", "Thank You Screen")
        } else {
            openHoldScreen()
            sendFirebaseEvent("observation_end","Hold Screen")
        }
    }

    /**
     * The success event reaches the host 2000 ms later on the main looper, leaving the thank-you
     * text on screen for that time.
     */
    private fun openThankYou() {
        binding.tvSubmitTitle.setText(R.string.lbl_thank_you_title)
        binding.tvSubmitDescription.setText(R.string.lbl_thank_you_detail)
        Handler(Looper.getMainLooper()).postDelayed({
            mSharedViewModel?.sendDataEvent(Constants.SHARED_DATA_FLAG.POST_OBSERVATION_SUCCESS_THANK_YOU)
        }, 2000)
    }

    /**
     * Unlike the thank-you path, the host is told at once.
     */
    private fun openHoldScreen() {
        mSharedViewModel?.sendDataEvent(Constants.SHARED_DATA_FLAG.HOLD_OBSERVATION)
        binding.ivHoldApp.showAzView()
        binding.progressBarHold.showAzView()
        binding.tvSubmitTitle.setText(R.string.lbl_hold_title)
        binding.tvSubmitDescription.setText(R.string.lbl_hold_detail)
    }

    /**
     * Keeps the use cases' target rotation in line with the display after a rotation, so captured
     * and analyzed images match the new orientation. Use cases that were never built are null and
     * skipped.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        preview?.setTargetRotation(binding.viewFinder.display.rotation)
        imageCapture?.setTargetRotation(binding.viewFinder.display.rotation)
        imageAnalyzer?.setTargetRotation(binding.viewFinder.display.rotation)
    }

    /**
     * Percentage of totalSecond already passed: 30 of 120 gives 25.0.
     */
    fun getPercentageLeft(currentSecond: Float, totalSecond: Float) =
        (currentSecond * 100) / totalSecond

    internal var deviceDetail = ""
    /**
     * Handles the two camera request codes. An empty or denied result shows the manual-permission
     * dialog and logs a failure. When granted, the CAMERA_INTENT code opens the system camera and
     * the CAMERA code starts CameraX.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.REQUEST_PERMISSION.CAMERA || requestCode == Constants.REQUEST_PERMISSION.CAMERA_INTENT) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppDialogs(requireActivity()).showManualPermissionDialog(
                    getString(R.string.permission_app_camera),
                    getString(R.string.permission_app_camera_on)
                )
                sendFirebaseEvent("call_observation_camera_permission_fail", deviceDetail)
            } else {
                Constants.permissionDialogCounter++
                if (getCommon().isPermissionAvailable(Manifest.permission.CAMERA)) {
                    if (requestCode == Constants.REQUEST_PERMISSION.CAMERA_INTENT) {
                        selectImageUtility?.loadImagefromCamera(this, Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA)
                    } else {
                        // Posting defers startCamera until viewFinder is laid out, since
                        // bindCameraUseCases reads viewFinder.display.rotation.
                        binding.viewFinder.post { startCamera() }
                    }
                } else if (Constants.permissionDialogCounter < 1) {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA), requestCode
                    )
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        ) && ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        AppDialogs(requireActivity()).showManualPermissionDialog(
                            getString(R.string.permission_app_camera),
                            getString(R.string.permission_app_camera_on)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. For a camera result, setCameraGalleryImage loads the
     * picture into ivShowImage and returns its path, and a non-empty path switches to the preview
     * group. For a crop result, a URI is reloaded into the view and path is read back from the
     * view's tag, or "" when there is none. Without a URI, an empty intent goes down the camera
     * path. Exceptions are only printed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                    binding.ivShowImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    val imagePath = selectImageUtility?.setCameraGalleryImage(
                        requireActivity(),
                        requestCode, data, binding.ivShowImage
                    )
                    if (!getCommon().isStringEmpty(imagePath)) {
                        path = imagePath
                        binding.ivShowImage.setTag(binding.ivShowImage.id, imagePath)
                        binding.groupCamera.hideAzView()
                        binding.groupShowImage.showAzView()
                    }
                } else if (requestCode == Constants.REQUEST_CODE.IMAGE_CROP || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    val result = CropImage.getActivityResult(data)
                    val imageUri = result.uri
                    if (imageUri != null) {
                        binding.groupCamera.hideAzView()
                        binding.groupShowImage.showAzView()
                        selectImageUtility?.reInitImage(
                            requireActivity(), null, imageUri.toString(), RequestOptions()
                                .fitCenter(), binding.ivShowImage
                        )
                        path = binding.ivShowImage.getTag(binding.ivShowImage.id)?.toString() ?: ""
                    } else {
                        val reIntent = Intent()
                        reIntent.data = imageUri
                        binding.ivShowImage.scaleType = ImageView.ScaleType.FIT_CENTER
                        val imagePath = selectImageUtility?.setCameraGalleryImage(
                            requireActivity(),
                            Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA, reIntent, binding.ivShowImage
                        )
                        if (!getCommon().isStringEmpty(imagePath)) {
                            path = imagePath
                            binding.ivShowImage.setTag(binding.ivShowImage.id, imagePath)
                            binding.groupCamera.hideAzView()
                            binding.groupShowImage.showAzView()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Once more than two start attempts have been made, it sets captureErrorOpenCameraIntent,
     * which stops the other error paths from calling back here, and opens the system camera.
     * Otherwise it retries CameraX after the preview is laid out.
     */
    fun errorTakePhotoCustomCamera(errorTag:String="") {
        AzLog.logD(TAG, "errorTakePhotoCustomCamera --$errorTag")
        sendFirebaseEvent("call_observation_camera_fail","$deviceDetail #errorTag : $errorTag")
        if (maxTryCameraError > 2) {
            captureErrorOpenCameraIntent = true
            takePhotoFromCameraIntent()
        } else {
            binding.viewFinder.post {
                startCamera()
            }
        }
    }

    /**
     * Resets the dialog counter. Without permission it requests with CAMERA_INTENT so that
     * onRequestPermissionsResult opens the camera after the grant.
     */
    private fun takePhotoFromCameraIntent() {
        sendFirebaseEvent("call_observation_camera_open_external",deviceDetail)
        Constants.permissionDialogCounter = 0
        if (getCommon().isPermissionAvailable(Manifest.permission.CAMERA)) {
            selectImageUtility?.loadImagefromCamera(this, Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA)
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), Constants.REQUEST_PERMISSION.CAMERA_INTENT)
        }
    }

    /**
     * Built by bindCameraUseCases. onConfigurationChanged updates their rotation and onResponse
     * unbinds them through cameraProvider.
     */
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * With permission the camera starts after layout; without it, the request result continues in
     * onRequestPermissionsResult with the CAMERA code.
     */
    private fun checkPermissionStartCamera() {
        Constants.permissionDialogCounter = 0
        if (getCommon().isPermissionAvailable(Manifest.permission.CAMERA)) {
            binding.viewFinder.post {
                startCamera()
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), Constants.REQUEST_PERMISSION.CAMERA)
        }
    }

    /**
     * Counts the attempt and sizes the overlay layer: camera_orientation is used as the ratio only
     * when it contains ":", so "3:4" is applied while null or a value without a colon gives
     * "16:16". The provider future completes on the main executor and then binds. Failures in
     * either stage go to errorTakePhotoCustomCamera unless capture has already moved to the system
     * camera.
     */
    private fun startCamera() {
        try {
            AzLog.logD(TAG, "startCamera")
            captureErrorOpenCameraIntent = false
            maxTryCameraError++
            binding.pbAddPhoto.hideAzView()
            sendFirebaseEvent("call_observation_camera_start","$deviceDetail #maxTryCameraError : $maxTryCameraError")
            val params = binding.viewLayer.layoutParams as ConstraintLayout.LayoutParams?
            if (mPrePostObservationData?.camera_orientation == null || mPrePostObservationData?.camera_orientation?.contains(":") == false) {
                params?.dimensionRatio = "16:16"
            } else {
                params?.dimensionRatio = mPrePostObservationData?.camera_orientation ?: "9:16"
            }
            binding.viewLayer.layoutParams = params
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            cameraProviderFuture.addListener({
                try {
                    cameraProvider = cameraProviderFuture.get()
                    bindCameraUseCases()
                } catch (e: Exception) {
                    getCommon().showExceptionLog(e)
                    if (!captureErrorOpenCameraIntent)
                    errorTakePhotoCustomCamera("startCamera-cameraProviderFuture-catch")
                }
            }, ContextCompat.getMainExecutor(requireContext()))
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
            if (!captureErrorOpenCameraIntent)
            errorTakePhotoCustomCamera("startCamera-main-catch")
        }
    }

    /**
     * Uses the back lens, with preview, maximum-quality capture and analysis all at the display
     * rotation. unbindAll runs before binding so a retry does not add to an earlier binding. The
     * use cases are tied to this fragment's lifecycle. cameraExecutor must already exist from
     * setDetailsStep3. A non-null camera resets the retry counter to 1.
     */
    private fun bindCameraUseCases() {
        try {
            AzLog.logD(TAG, "bindCameraUseCases")
            val rotation = binding.viewFinder.display.rotation
            val localCameraProvider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
            val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            preview = Preview.Builder().setTargetRotation(rotation).build()
            imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetRotation(rotation).build().also {
                    imageAnalyzer = ImageAnalysis.Builder().setTargetRotation(rotation).build().also { imageAp ->

                        imageAp.setAnalyzer(cameraExecutor!!, LuminosityAnalyzer { })
                    }
                }
            localCameraProvider.unbindAll()
            camera = localCameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalyzer
            )
            preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            observeCameraState(camera?.cameraInfo)
            if (camera != null) {
                maxTryCameraError = 1
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
            if (!captureErrorOpenCameraIntent)
            errorTakePhotoCustomCamera("bindCameraUseCases-main-catch")
        }
    }

    /**
     * Observes with viewLifecycleOwner, so logging of state types and error codes stops when the
     * view is destroyed.
     */
    private fun observeCameraState(cameraInfo: CameraInfo?) {
        AzLog.logD(TAG, "--observeCameraState")
        cameraInfo?.cameraState?.observe(viewLifecycleOwner) { cameraState ->
            AzLog.logD(TAG, "--cameraState-type--> ${cameraState.type}")
            cameraState.error?.let { error ->
                AzLog.logD(TAG, "--cameraState-error--> ${error.code}")
            }
        }
    }

    /**
     * Without permission it re-requests, toasts, logs two failure events and returns. The progress
     * bar shows only when a capture use case exists. A new file name is used per shot. The
     * saved-image callback runs on the main executor and decodes, rotates, crops, overwrites the
     * file and switches to the preview.
     */
    private fun takePictureSave() {
        if (!getCommon().isPermissionAvailable(Manifest.permission.CAMERA)) {
            checkPermissionStartCamera()
            AppMethods.toastTablet(requireActivity(), getString(R.string.msg_something_wrong_try_again))
            sendFirebaseEvent("call_observation_camera_permission_fail","$deviceDetail" +"takePictureSave - No permission")
            sendFirebaseEvent("call_observation_photo_fail","$deviceDetail" +"takePictureSave - No permission")
            return
        }
        captureErrorOpenCameraIntent = false
        val imageCapture = imageCapture
        if (imageCapture != null) {
            binding.pbAddPhoto.showAzView()
        }
        photoFile = File(
            outPutDir, "test_" + System.currentTimeMillis() + ".png"
        )
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile!!).build()
        val mainExecutor = ContextCompat.getMainExecutor(requireContext())
        // Set up image capture listener, which is triggered after photo has been taken

        imageCapture?.takePicture(
            outputOptions,
            mainExecutor,
            object : ImageCapture.OnImageSavedCallback {
                // Hides progress, retries through errorTakePhotoCustomCamera unless the system
                // camera has taken over, and logs the failure.
                override fun onError(exc: ImageCaptureException) {
                    AzLog.logD(TAG, "takePicture.onError")
                    AzLog.logD(TAG, "onError -> ${exc.message}")
                    binding.pbAddPhoto.hideAzView()
                    if (!captureErrorOpenCameraIntent)
                    errorTakePhotoCustomCamera("takePictureSave-takePicture-onError")
                    sendFirebaseEvent("call_observation_photo_fail", "$deviceDetail" +"takePictureSave-onError")
                }

                // The order matters: uri must be set before createMainBitmap reads its EXIF data,
                // and the cropped bytes then overwrite the same photoFile, whose path becomes the
                // upload path.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    AzLog.logD(TAG, "takePicture.onImageSaved Path -$photoFile")
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            uri = Uri.fromFile(photoFile)
                            val mainBitmap = createMainBitmap()
                            val croppedImage = cropImage(mainBitmap, binding.viewFinder, binding.viewLayer)
                            path = saveImage(photoFile!!, croppedImage)
                            binding.ivShowImage.setTag(binding.ivShowImage.id, path)
                            binding.groupCamera.hideAzView()
                            binding.groupShowImage.showAzView()
                        } catch (e: Exception) {
                            getCommon().showExceptionLog(e)
                        }
                    }
                }
            })
        // Check after 5000 ms: if capture has not moved to the system camera and uri or path is
        // still missing, it counts as a failure. This also covers a null imageCapture, where
        // takePicture never runs.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!captureErrorOpenCameraIntent && (uri == null || getCommon().isStringEmpty(path))) {
                binding.pbAddPhoto.hideAzView()
                errorTakePhotoCustomCamera("takePictureSave-main-postDelayed")
            }
        }, 5000)
    }

    /**
     * For each frame it computes the mean of the Y-plane bytes, each masked with 0xFF so a byte of
     * -1 counts as 255, and passes that 0–255 luma to every listener. It also keeps a
     * frames-per-second estimate from recent timestamps.
     */
    private class LuminosityAnalyzer(listener: ((Double) -> Unit)? = null) : ImageAnalysis.Analyzer {
        private val frameRateWindow = 8
        private val frameTimestamps = ArrayDeque<Long>(5)
        private val listeners = ArrayList<(Double) -> Unit>().apply { listener?.let { add(it) } }
        private var lastAnalyzedTimestamp = 0L
        var framesPerSecond: Double = -1.0
            private set

        /**
         * Used to add listeners that will be called with each luma computed
         */
        fun onFrameAnalyzed(listener: (Double) -> Unit) = listeners.add(listener)

        /**
         * Helper extension function used to extract a byte array from an
         * image plane buffer
         */
        private fun ByteBuffer.toByteArray(): ByteArray {
            rewind()    // Rewind the buffer to zero
            val data = ByteArray(remaining())
            get(data)   // Copy the buffer into a byte array
            return data // Return the byte array
        }

        override fun analyze(image: ImageProxy) {
            // Frames are closed even when skipped, since ImageAnalysis delivers no further frame
            // until the current one is closed.
            if (listeners.isEmpty()) {
                image.close()
                return
            }

            // Keep track of frames analyzed
            val currentTime = System.currentTimeMillis()
            // push adds at the front, so peekFirst is the newest timestamp and peekLast the
            // oldest.
            frameTimestamps.push(currentTime)

            // Compute the FPS using a moving average
            while (frameTimestamps.size >= frameRateWindow) frameTimestamps.removeLast()
            val timestampFirst = frameTimestamps.peekFirst() ?: currentTime
            val timestampLast = frameTimestamps.peekLast() ?: currentTime
            // The loop above keeps at most 7 timestamps. Example: 7 stamps spanning 210 ms give
            // 210 / 7 = 30 ms, and 1 / 30 * 1000 ≈ 33.3. With one stamp the span is 0 and the
            // double division gives Infinity.
            framesPerSecond = 1.0 / ((timestampFirst - timestampLast) /
                    frameTimestamps.size.coerceAtLeast(1).toDouble()) * 1000.0

            // Analysis could take an arbitrarily long amount of time
            // Since we are running in a different thread, it won't stall other use cases

            lastAnalyzedTimestamp = frameTimestamps.first

            // Since format in ImageAnalysis is YUV, image.planes[0]
            // contains the Y (luminance) plane
            val buffer = image.planes[0].buffer
            // Extract image data from callback object
            val data = buffer.toByteArray()
            // Convert the data into an array of pixel values ranging 0-255
            val pixels = data.map { it.toInt() and 0xFF }
            // Compute average luminance for the image
            val luma = pixels.average()
            // Call all listeners with new value

            listeners.forEach { it(luma) }
            // Closing releases the buffer back to CameraX after the listeners have read the luma.
            image.close()
        }
    }

    /**
     * Needs uri and photoFile to be set. It reads the EXIF orientation (90, 180 or 270 rotates;
     * ORIENTATION_NORMAL, which is 1, gives 0 degrees), decodes the file, resizes it via
     * resizeBitmap(1080, 1080) and applies the rotation. The rotated PNG is written back over
     * photoFile and path is set, before the cropped version replaces both.
     */
    @Throws(IOException::class)
    internal fun createMainBitmap(): Bitmap {

        val instance = ExifInterface.BITS_PER_SAMPLE_RGB
        // GET IMAGE ORIENTATION AND CONSIDER IN CREATING BITMAP
        val orientation = ExifInterface(uri!!.path!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val degree = exifToDegrees(orientation)

        val matrix = Matrix()

        if (orientation != 0) {
            matrix.preRotate(degree.toFloat())
        }

        val mainBitmap = BitmapFactory.decodeFile(photoFile!!.absolutePath)!!
        val bitmap = mainBitmap.resizeBitmap(mainBitmap, 1080, 1080)

        val bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        val bytes = ByteArrayOutputStream()
        bmp?.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val b = bytes.toByteArray()

        path = saveImage(photoFile!!, b)
        return bmp
    }

    /**
     * Maps the overlay layer's rectangle from viewFinder coordinates to bitmap pixels using
     * integer math. x is scaled by bitmapWidth / viewFinder.width (yOffset) and y by bitmapHeight
     * / viewFinder.height (xOffset). Example: viewFinder and bitmap both 1080×1920 with a layer at
     * left 90, top 400, size 900×1200 and hahaCorrect 32 give x 90, y 432, width 900, height 1168.
     */
    internal fun cropImage(scaledBitmap: Bitmap, graphicOverlay: View, image: View): ByteArray {
        var hahaCorrect = activity?.resources?.getDimension(R.dimen._16sdp)?.toInt() ?: 32
        // hahaCorrect pixels (_16sdp, or 32 without an activity) are dropped from the top of the
        // crop, except when the layer is wider than it is tall.
        if (image.height < image.width) hahaCorrect = 0

        val xOffset = graphicOverlay.height
        val yOffset = graphicOverlay.width
        val xSize = image.height
        val x2Size = image.width

        val x3Offset = image.left
        val y3Offset = image.top

        val scaledHeight = scaledBitmap.height
        val scaledWidth = scaledBitmap.width

        val newWidth = x2Size * scaledWidth / yOffset
        val newHeight = xSize * scaledHeight / xOffset

        // The crop must lie inside the bitmap, otherwise createBitmap throws and the caller's
        // catch shows the error.
        val finalBitmap = Bitmap.createBitmap(scaledBitmap, x3Offset * scaledWidth / yOffset, y3Offset * scaledHeight / xOffset + hahaCorrect, newWidth, newHeight - hahaCorrect)

        val bytes = ByteArrayOutputStream()
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        // Also hides the progress bar and shows the cropped bitmap before returning its PNG bytes.
        binding.pbAddPhoto.hideAzView()
        binding.ivShowImage.setImageBitmap(finalBitmap)
        return bytes.toByteArray()
    }

    /**
     * Replaces the file's contents with the given bytes and asks the media scanner to index it.
     * The absolute path is returned even when writing failed, since exceptions are only printed.
     */
    internal fun saveImage(finalBitmap_src: File, b: ByteArray): String {
        val finalBitmap = finalBitmap_src
        try {
            if (finalBitmap.exists()) {
                finalBitmap.delete()
            }
            finalBitmap.createNewFile()
            val out = FileOutputStream(finalBitmap)
            out.write(b)
            MediaScannerConnection.scanFile(context, arrayOf(finalBitmap.path), arrayOf("image/jpeg"), null)
            out.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalBitmap.absolutePath
    }

    /**
     * Only the three rotate tags give a non-zero angle; normal, undefined and flip tags all give
     * 0.
     */
    private fun exifToDegrees(exifOrientation: Int): Int {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270
        }
        return 0
    }

    override fun onUpdate(mObject: Any) {
    }
}
