/*
 * Runs the pre-observation step of a video call: a locked pager of step pages, an optional
 * countdown ring, and a photo-upload panel for the test result. The host drives the view through
 * openPreUploadPhoto, openStepsMultiPhoto, openStartTimer and setPositionViewPager, and while the
 * upload panel is visible the last three do nothing. A photo goes from the camera result into a
 * tag on ivPhoto, then through checkValidation and callFileUpload to a base64 upload request. The
 * network callbacks handle only the upload tag: they clear the busy state and send an event_type
 * signal over the app's video connector. User actions reach the rest of the call screen as events
 * on the activity-scoped SharedViewModel.
 */
package com.pririnia.main.videochat.observation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.FragmentPreObservationBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.adapter.PreObservationPageAdapter
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Network results arrive through INetworkCallBack only after init has registered this fragment
 * under classUID, and onDestroy removes that registration.
 */
class PreObservationFragment : BaseFragment(), View.OnClickListener, INetworkCallBack {

    private lateinit var binding: FragmentPreObservationBinding
    private var TAG: String = "PreObservationFragment"
    private var selectImageUtility: SelectImageUtility? = null
    private var path: String? = null
    /**
     * The same id is used to register for callbacks and to tag the upload request, so responses to
     * that request are routed back to this fragment.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.preObservationFragment
    private var networkManager: RetrofitManager? = null
    private var isCovidTestChecked: Boolean = false
    /**
     * Value of the event_type field in a signal sent after a successful upload.
     */
    private val DRUG_UPLOAD_COMPLETE = "drug_upload_complete"
    /**
     * Value of the event_type field in a signal sent when the user cancels or the upload fails.
     */
    private val DRUG_UPLOAD_CANCEL = "drug_upload_cancel"
    private var mPreObservationPageAdapter: PreObservationPageAdapter? = null
    private var mPrePostObservationData: PrePostObservationData? = null
    private var clid: String? = null
    private var mSharedViewModel: SharedViewModel? = null
    /**
     * Holds the one running countdown so that a new timer or onDestroy can cancel it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreObservationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        // Register before any request is made, otherwise the upload response has no listener.
        networkManager = RetrofitManager.getSelf()
        networkManager?.setNetworkCallback(this, classUID)
        selectImageUtility = SelectImageUtility.getSelf()
    }

    override fun setListener() {
        binding.ivPhoto.setOnClickListener(this)
        binding.btnChooseFile.setOnClickListener(this)
        binding.ivRemovePhoto.setOnClickListener(this)
        binding.btnContiune.setOnClickListener(this)
        binding.btnCancelUpload.setOnClickListener(this)
        binding.fabMessage.setOnClickListener(this);

        binding.fabMinimize.showAzView()
        binding.fabMinimize.setOnClickListener(this);
        // All three answers set the same flag, so it means only that some answer has been chosen.
        binding.rgTestResult.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                R.id.rbIndeterminate -> {
                    isCovidTestChecked = true
                }
                R.id.rbNo -> {
                    isCovidTestChecked = true
                }
                R.id.rbYes -> {
                    isCovidTestChecked = true
                }
            }
        }
    }


    /**
     * Reads the fragment arguments and builds the step pager. The activity-scoped SharedViewModel
     * is created here, so click events sent before process runs are dropped by the null-safe
     * calls.
     */
    override fun process() {

        val bundle = arguments
        if (null != bundle) {
            if (bundle.containsKey(Constants.INTENT_KEY.KEY_SELECTED_DATA)) {
                mPrePostObservationData =
                    bundle.getParcelable(Constants.INTENT_KEY.KEY_SELECTED_DATA) as PrePostObservationData?
            }

            if (bundle.containsKey(Constants.INTENT_KEY.KEY_CALL_LOG_ID)) {
                clid = bundle.getString(Constants.INTENT_KEY.KEY_CALL_LOG_ID)
            }
        }

        val mPreObservationModelListSize =
            mPrePostObservationData?.mPreObservationStepsModelList?.size ?: 0
        // With an empty or missing step list no adapter is set and the pager stays blank.
        if (mPreObservationModelListSize > 0) {
            mPreObservationPageAdapter = PreObservationPageAdapter(
                requireActivity(), childFragmentManager,
                mPrePostObservationData?.mPreObservationStepsModelList!!
            )
            binding.viewPager.adapter = mPreObservationPageAdapter
            // Swiping is turned off, so pages change only through setPositionViewPager.
            binding.viewPager.disableScroll(true)
            setPositionViewPager(0)
        }

        // Scoped to the activity, so the host and sibling fragments observe the same events.
        mSharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        common.setCrashlyticsCustomEvent(
            "pre_observation_start",
            Constants.USER_TYPE?.name
        )
    }


    /**
     * Shows the upload panel over the pager and timer. Unlike the other view switches, it does not
     * check that binding is initialized.
     */
    fun openPreUploadPhoto() {
        binding.nestedScrollView2.showAzView()
        binding.viewPager.hideAzView()
        binding.clTimerView.hideAzView()
    }

    fun openStepsMultiPhoto() {
        // Hosts may call this before onCreateView has run, so an uninitialized binding is logged
        // instead of throwing.
        if (::binding.isInitialized) {
            // While the upload panel is open it takes priority, and only the cancel button or an
            // upload response hides it.
            if (binding.nestedScrollView2.visibility == View.VISIBLE) {
                AzLog.logD(TAG, "Photo upload visible #multi_photo");
                return
            }
            binding.nestedScrollView2.hideAzView()
            binding.viewPager.showAzView()
            binding.clTimerView.hideAzView()
        } else {
            AzLog.logW(TAG,"openStepsMultiPhoto-binding is not Initialized")
        }
    }

    fun openStartTimer(seconds: Int) {
        if (::binding.isInitialized) {
            if (binding.nestedScrollView2.visibility == View.VISIBLE) {
                AzLog.logD(TAG, "Photo upload visible #timer");
                return
            }
            binding.nestedScrollView2.hideAzView()
            binding.viewPager.showAzView()
            binding.clTimerView.showAzView()
            // Resets the ring to zero so a restarted timer does not begin from the previous fill.
            binding.cpMinuteProgress?.setProgress(0f)
            val progressPx =  resources.getDimensionPixelSize(R.dimen._6sdp)
            binding.cpMinuteProgress?.setRounded(true)
            binding.cpMinuteProgress?.setProgressWidth(progressPx)
            binding.cpMinuteProgress?.setProgressColor(ContextCompat.getColor(requireActivity(), R.color.orange));
            binding.cpMinuteProgress?.setProgressBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.theme_gray
                )
            );
            // Seconds become minutes before the timer starts, so 150 gives 2.5 and the timer
            // runs 150 s, while 30 gives 0.5.
            val mTotalTime: Float = seconds / 60f
            holdConnection(mTotalTime)
        } else {
            AzLog.logW(TAG,"openStartTimer-binding is not Initialized")
        }
    }


    /**
     * Converts a 1-based step number to a pager index. 3 selects page 2, while 1 and 0 both select
     * page 0.
     */
    fun setPositionViewPager(position: Int) {
        var position = position

        if (::binding.isInitialized) {
            if (binding.nestedScrollView2.visibility == View.VISIBLE) {
                AzLog.logD(TAG, "Photo upload visible #pager change");
                return
            }
            if (position > 0)
                position--
            AzLog.logD(TAG, "set currentItem = $position");
            binding.viewPager.currentItem = position
            binding.nestedScrollView2.hideAzView()
            binding.viewPager.showAzView()
        } else {
            AzLog.logW(TAG,"setPositionViewPager-binding is not Initialized")
        }
    }

    /**
     * Gives the elapsed share as a percentage. With 30 of 150 seconds gone it returns 20.
     */
    fun getPercentageLeft(currentSecond: Float, totalSecond: Float): Float {
        return (currentSecond * 100 / totalSecond)
    }

    /**
     * Takes a duration in minutes and runs a one-second countdown that updates the label and the
     * progress ring.
     */
    private fun holdConnection(holdMinutes: Float) {
        // Converts minutes to milliseconds, so 2.5 gives 150000.
        val totalTimerTime: Float = holdMinutes * 60 * 1000
        // Cancels any earlier countdown so two timers never write to the same views.
        if (null != mCountDownTimer)
            mCountDownTimer?.cancel()
        // Counts ticks, not real time. Progress is therefore the number of onTick calls divided by
        // the total seconds.
        var currentSecond = 0f
        var totalSecond = (holdMinutes * 60)
        mCountDownTimer = object : CountDownTimer(totalTimerTime.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formats the remaining time as mm:ss, so 125000 ms left shows as 02:05. Minutes
                // wrap at 60.
                val time = String.format(
                    Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                );
                binding.tvMinutesS2.text = time
                currentSecond++
                val count = getPercentageLeft(currentSecond, totalSecond)
                binding.cpMinuteProgress?.setProgress(
                    count
                )

            }

            override fun onFinish() {
                // Sets the end state explicitly, because the last tick may fall short of 00:00 and
                // 100%.
                binding.tvMinutesS2.text = "00:00"
                binding.cpMinuteProgress?.setProgress(100f)
                AzLog.logI(TAG, "--onFinish--")
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so that no callback touches views after the fragment is gone.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        networkManager?.unregisterNetworkCallback(this, classUID)
        common.setCrashlyticsCustomEvent(
            "observation_end",
            Constants.USER_TYPE?.name
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Handles only camera results. The chosen path is saved as a tag on ivPhoto, keyed
                // by the view's own id, which checkValidation and the Continue button read later.
                if (requestCode == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                    binding.ivPhoto.scaleType = ImageView.ScaleType.FIT_CENTER
                    var strSelectedPath = selectImageUtility?.setCameraGalleryImage(
                        requireActivity(), requestCode,
                        data, binding.ivPhoto
                    )

                    // The remove button appears only when a usable path came back.
                    if (!common.isStringEmpty(strSelectedPath)) {
                        binding.ivPhoto.setTag(binding.ivPhoto.id, strSelectedPath)
                        binding.ivRemovePhoto.showAzView()
                    }
                }
            } catch (e: Exception) {
                // Any failure while loading the picture falls back to a generic toast, and the
                // previous tag is kept.
                AppMethods.toastTablet(requireActivity(), getString(R.string.msg_something_wrong_try_again))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Constants.REQUEST_PERMISSION.CAMERA -> {
                // Checks only the first result, since this flow requests only the camera
                // permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // takePhoto resets this counter, so here it counts grants within one photo
                    // attempt.
                    Constants.permissionDialogCounter++
                    if (common.isPermissionAvailable(Manifest.permission.CAMERA)) {
                        selectImageUtility?.loadImagefromCamera(
                            this,
                            Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA
                        )
                    }
                } else {
                    // On denial the user is pointed to the manual permission settings instead of
                    // being asked again.
                    AppDialogs(requireActivity()).showManualPermissionDialog(
                        getString(R.string.permission_app_camera),
                        getString(R.string.permission_app_camera_on)
                    )
                }
            }
        }
    }

    /**
     * Opens the camera at once when the permission is held, otherwise asks for it, and
     * onRequestPermissionsResult resumes the flow.
     */
    private fun takePhoto() {
        Constants.permissionDialogCounter = 0
        if (common.isPermissionAvailable(Manifest.permission.CAMERA)) {
            selectImageUtility?.loadImagefromCamera(
                this,
                Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA
            )
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                Constants.REQUEST_PERMISSION.CAMERA
            );
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnChooseFile -> {
                // The upload spinner doubles as a busy flag, so no new photo can be taken while an
                // upload is in progress.
                if (!binding.pbAddPhoto.isShown)
                    takePhoto()
            }
            R.id.ivPhoto -> {
                if (!binding.pbAddPhoto.isShown)
                    takePhoto()
            }
            R.id.btnContiune -> {
                // Validation makes sure the tag holds a non-empty path, so the empty-string
                // fallback below is not reached in practice.
                if (checkValidation()) {
                    path = binding.ivPhoto.getTag(binding.ivPhoto.id) as String?
                    callFileUpload(path ?: "")
                }
            }
            R.id.ivRemovePhoto -> {
                // Restores the placeholder and clears the tag, so validation fails until a new
                // photo is taken. onResponse reuses this branch through performClick.
                binding.ivPhoto.setImageResource(R.drawable.ic_baseline_image_24)
                binding.ivPhoto.setTag(binding.ivPhoto.id, null)
                binding.ivRemovePhoto.hideAzView()
            }
            R.id.btnCancelUpload -> {
                // Cancelling tells the remote side by signal and asks the host, through the
                // ViewModel, to close this screen.
                binding.nestedScrollView2.hideAzView()
                sendSignal(DRUG_UPLOAD_CANCEL)
                mSharedViewModel?.sendDataEvent(Constants.SHARED_DATA_FLAG.PRE_OBSERVATION_CLOSE)
            }
            R.id.fabMessage -> {
                mSharedViewModel?.sendDataEvent(Constants.SHARED_DATA_FLAG.VIDEO_CALL_OPEN_MESSAGE)
            }
            R.id.fabMinimize -> {
                mSharedViewModel?.sendDataEvent(Constants.SHARED_DATA_FLAG.PRE_OBSERVATION_MINIMIZE)
            }
        }
    }

    /**
     * Passes only when ivPhoto carries a non-empty path tag. Otherwise it shows the take-photo
     * message and returns false.
     */
    fun checkValidation(): Boolean {
        var strMsg = ""
        if (binding.ivPhoto.getTag(binding.ivPhoto.id) == null || common.isStringEmpty(
                binding.ivPhoto.getTag(
                    binding.ivPhoto.id
                ) as String?
            )
        ) {
            strMsg = getString(R.string.msg_take_photo_test_result)
        }

        if (common.isStringEmpty(strMsg)) {
            return true
        } else {
            AppMethods.toastTablet(requireActivity(), strMsg)
            return false
        }
    }

    /** @Override_Fun --INetworkCallBack implement */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            // The tag is compared without regard to case, and other tags are ignored.
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.PRE_OBSERVATION_FILE_UPLOAD, true)) {
                binding.pbAddPhoto.hideAzView()
                common.progressDialogDismiss()
                val resJSON = JSONObject(response.toString())
                val status = resJSON.optInt("status")
                val message = resJSON.optString("message")
                // The server message is shown whatever the status is.
                AppMethods.toastTablet(requireActivity(), message)

                if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    // The success signal is sent only when a video connector exists. sendSignal
                    // would otherwise do nothing anyway.
                    if (null != ApplicationClass.self.getmVidyoConnector()) {
                        var event_type: String
                        if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS)
                            event_type = DRUG_UPLOAD_COMPLETE else event_type = DRUG_UPLOAD_CANCEL
                        sendSignal(event_type)
                    }
                }
                binding.nestedScrollView2.hideAzView()
                binding.viewPager.showAzView()
                // Clears the photo and tag after every handled response, so a later Continue needs
                // a new photo.
                binding.ivRemovePhoto.performClick()
            }

        } catch (e: Exception) {
            // A body that is not JSON ends here, which skips the UI reset above.
            common.showExceptionLog(e)
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            // The spinner is hidden for any failed request, but the dialog and toast only for the
            // upload.
            binding.pbAddPhoto.hideAzView()
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.PRE_OBSERVATION_FILE_UPLOAD, true)) {
                common.progressDialogDismiss()
                // The Retrofit error body is read and parsed into a JSON object so its message
                // field can be shown.
                val jsonObjError = error.errorResponse.errorBody()?.string().resErrorToJson()
                if (jsonObjError.has("message")) {
                    if (!common.isStringEmpty(jsonObjError.optString("message")))
                        AppMethods.toastTablet(requireActivity(), jsonObjError.optString("message"))
                    else
                        AppMethods.toastTablet(requireActivity(), getString(R.string.msg_something_wrong_try_again))

                } else {
                    AppMethods.toastTablet(requireActivity(), getString(R.string.msg_something_wrong_try_again));
                }
                // Any upload error is reported to the remote side as a cancel.
                sendSignal(DRUG_UPLOAD_CANCEL)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * This path has no try block, unlike the two handlers above.
     */
    override fun onException(reqTag: String?, e: Exception) {
        binding.pbAddPhoto.hideAzView()
        if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.PRE_OBSERVATION_FILE_UPLOAD, true)) {
            common.progressDialogDismiss()
            AppMethods.toastTablet(requireActivity(), getString(R.string.msg_something_wrong_try_again));
            sendSignal(DRUG_UPLOAD_CANCEL)
        }
    }

    override fun onUpdate(mObject: Any) {
    }

    /**
     * Uploads the photo at path as a data string in JSON, together with the common API params,
     * patient_id and clid. Missing ids are sent as empty strings. If the device is offline,
     * nothing happens here.
     */
    private fun callFileUpload(path: String) {
        if (common.isOnline(true)) {
            // The remove button is hidden while busy so the tagged path cannot be cleared during
            // the upload.
            binding.ivRemovePhoto.hideAzView()
            binding.pbAddPhoto.showAzView()
            common.progressDialogShow(requireActivity(), "", false)

            var param =
                HashMap<String, String>().apply {
                    putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                    put("patient_id", Constants.USER_ID ?: "")
                    put("clid", clid ?: "")
                }

            // A file that is gone, for example deleted after capture, takes the else branch, which
            // restores the UI and shows a toast.
            var file = File(path)

            if (file.exists()) {
                // The mime prefix is prepended directly to the base64 text, so the server gets one
                // combined string.
                val mimeType = common.getMimeTypeFormat(path)

                // From Android P on, the request is sent from the scan callback, so it starts only
                // after scanning ends and this method has already returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    // Let the media scanner index the file so it can be read back through its content uri
                    MediaScannerConnection.scanFile(ApplicationClass.self,
                        arrayOf(file.absolutePath),
                        null) { scannedPath, uri ->

                        AzLog.logD(TAG, "uriImage = $uri")
                        // If the scan gives no content uri, the file is read directly from its
                        // path.
                        if (null == uri) {
                            param.put(
                                "document_file",
                                mimeType + AppMethods.getBase64EnocdeString(file)
                            )

                        } else {

                            param.put(
                                "document_file",
                                mimeType + AppMethods.getBase64StringFromURI(file, uri)
                            )
                        }

                        AzWorkerRequest?.getSelf()?.apiCallCommon(
                            classUID,
                            Constants.REQUEST_QUEUE_TAG.PRE_OBSERVATION_FILE_UPLOAD,
                            Constants.URL.processDrugObservationResult,
                            RetrofitUtil.getSelf().getJsonDataFromMap(param)
                        );
                    }
                } else {
                    // Below P, the file is encoded from its path and sent at once.
                    param.put("document_file", mimeType + AppMethods.getBase64EnocdeString(file))
                    AzWorkerRequest?.getSelf()?.apiCallCommon(
                        classUID,
                        Constants.REQUEST_QUEUE_TAG.PRE_OBSERVATION_FILE_UPLOAD,
                        Constants.URL.processDrugObservationResult,
                        RetrofitUtil.getSelf().getJsonDataFromMap(param)
                    );

                }
            } else {
                // Undoes the busy state set at the start so the user can retry or remove the
                // photo.
                binding.pbAddPhoto.hideAzView()
                binding.ivRemovePhoto.showAzView()
                common.progressDialogDismiss()
                AppMethods.toastTablet(requireActivity(), getString(R.string.msg_something_wrong_try_again))
            }
        }
    }

    /**
     * Wraps the event type in a JSON object such as {"event_type":"drug_upload_cancel"} and sends
     * it under the drug_observation signal name. It does nothing when no connector session exists.
     */
    private fun sendSignal(event_type: String) {

        var signalJson = JSONObject()
        signalJson.put("event_type", event_type)

        //send signal
        val session = ApplicationClass.self.getmVidyoConnector()
        if (null != session)
            session.sendSignal("drug_observation", signalJson.toString())
    }

}
