/*
 * Lets the user pick one vaccine-record photo and then either uploads it or passes it on to
 * patient selection. The chosen photo lives only as a String path in the ivPhoto view's tag, keyed
 * by that view's own id; a null tag means no photo is chosen. With hasMedicalRecord the path goes
 * to the view model's upload, whose LiveData drives the progress bar and ends in onResponse.
 * Otherwise SelectPatientAcitivty is launched and its result is forwarded. Both ways end by
 * setting RESULT_OK and finishing, while back and "do later" may route to MainActivity instead.
 */
package com.pririnia.main.vaxigo

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.pririnia.R
import com.pririnia.databinding.ActivityAddVaccinePhotoBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils.APP_MENU
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AppPreference.PREF_KEY
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.OPEN_ATTACHMENT
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.SelectImageUtility
import org.json.JSONObject

class AddVaccinePhotoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Used as the log tag and as part of the picker bottom sheet's fragment tag.
     */
    var TAG: String? = AddVaccinePhotoActivity::class.simpleName

    private lateinit var binding: ActivityAddVaccinePhotoBinding
    private val viewModel: AddVaccineRecordViewModel by viewModels()

    private var selectImageUtility: SelectImageUtility? = null

    /**
     * True when the DISPLAY_ADD_VACCINE page flag was still unset when init ran, which sends back
     * navigation to MainActivity.
     */
    private var isDisplayedFistTime = false
    /**
     * Chooses between uploading the photo here and handing it to patient selection, and picks the
     * button and header labels.
     */
    private var hasMedicalRecord = false
    private var isGoToHome = false
    private var patientData: PatientDiseaseDetailData.Patient? = null
    private var path: String? = null

    /**
     * Any result other than RESULT_CANCELED is passed up unchanged as RESULT_OK and this screen
     * closes, so the caller gets what patient selection produced. A cancel keeps this screen open
     * with the photo still set.
     */
    private val resultVaxigoAddDependent: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            RESULT_CANCELED -> {

            }

            else -> {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddVaccinePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        // init must run before process. It reads the DISPLAY_ADD_VACCINE flag before process
        // writes it, so isDisplayedFistTime reflects the state from before this launch.
        init()
        setListener()
        process()
    }

    private fun init() {
        initObservers()

        selectImageUtility = SelectImageUtility.getInstance()
        hasMedicalRecord =
            intent.getBooleanExtra(Constants.INTENT_KEY.KEY_MEDICAL_RECORD, false)
        isGoToHome =
            intent.getBooleanExtra(Constants.INTENT_KEY.KEY_GO_TO_HOME, false)

        if (intent.hasExtra(Constants.INTENT_KEY.PATIENT_PROFILE))
            patientData = intent.getParcelableExtra(Constants.INTENT_KEY.PATIENT_PROFILE)

        // Negated, so an unset flag (false) makes this the first display.
        isDisplayedFistTime = !AppPreference.getBooleanPref(
            this,
            AppPreference.PREF_PAGE_DISPLAY,
            PREF_KEY.DISPLAY_ADD_VACCINE
        )
    }

    private fun initObservers() {
        // Loading, Success and Error arrive in that order for each upload. An exception in the
        // handling is logged rather than crashing the activity.
        viewModel.azApiResult.observe(this) {
            try {
                when (it) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        onResponse(it.reqTag, it.data)
                    }

                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        // Loading hid the remove button. It comes back only if a photo is still
                        // tagged, so the user can clear it after a failed upload.
                        if (binding.ivPhoto.getTag(binding.ivPhoto.id) != null)
                            showAzView(binding.ivRemovePhoto)

                        // An error that is neither a ResponseError nor an Exception is ignored,
                        // apart from the progress bar being hidden.
                        when (it.error) {
                            is ResponseError -> {
                                ApiError.onResponseError(
                                    this,
                                    it.reqTag,
                                    it.error,
                                    it.statusCode
                                )
                            }

                            is Exception -> {
                                AppMethods.toastTablet(
                                    this,
                                    resources.getString(R.string.msg_something_wrong_try_again)
                                )
                            }
                        }
                    }

                    is AzApiResult.Loading -> {
                        showAzView(binding.progressBar)
                        // Hiding remove during the request stops the tagged path from being
                        // cleared while it is being uploaded.
                        hideAzView(binding.ivRemovePhoto)
                    }
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        }
    }

    private fun setListener() {
        binding.ivPhoto.setOnClickListener(this)
        binding.ivRemovePhoto.setOnClickListener(this)
        binding.btnTakePhoto.setOnClickListener(this)
        binding.tvDoLater.setOnClickListener(this)
    }

    private fun process() {
        common.setActionBar(
            this,
            binding.viewToolbar.toolbar,
            getString(R.string.lets_get_started),
            R.drawable.icon_close,
            R.color.white,
            R.color.msg_txt
        )
        binding.viewToolbar.toolbarTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.txt_header)
        )

        if (hasMedicalRecord) {
            binding.viewToolbar.toolbarTitle.text = getString(R.string.add_vaccine_record)
            binding.tvSubHeader.text = getString(R.string.just_take_photo)
            binding.btnTakePhoto.text = getString(R.string.take_photo)
        }

        // Same flag as read in init. It is still unset only on the first visit, and then this
        // sub-header wins even in the medical-record flow.
        if (!AppPreference.getBooleanPref(
                this,
                AppPreference.PREF_PAGE_DISPLAY,
                PREF_KEY.DISPLAY_ADD_VACCINE
            )
        ) {
            binding.tvSubHeader.text = getString(R.string.take_photo_of_your_vaccine_record)
        }

        // Runs after both reads of this key, so writing it here does not change what they saw
        // during this launch.
        AppPreference.setIntroStopDisplay(this, PREF_KEY.DISPLAY_ADD_VACCINE, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar close icon goes through onBackPressed, so it obeys the same progress and
        // routing rules.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back does nothing while the progress bar is shown, so the screen cannot be left
        // mid-upload.
        if (!binding.progressBar.isShown) {
            // For example, on a first visit the user lands on MainActivity with the VAXIGO menu
            // selected. The CLEAR_TOP and NEW_TASK flags are set instead of calling finish.
            if (isDisplayedFistTime || isGoToHome) {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(INTENT_KEY.SELECTED_MENU, APP_MENU.VAXIGO.menuValue())
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Each call shows a new picker sheet with PDFs disabled and observes that sheet's result. Only
     * VACCINE_CARD requests update ivPhoto.
     */
    fun openPhotoPicker(openAttachment: OPEN_ATTACHMENT) {
        val photoPickerBottomSheet = PhotoPickerBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        photoPickerBottomSheet.arguments = bundle
        photoPickerBottomSheet.show(supportFragmentManager, "${TAG}_ivPhoto")

        photoPickerBottomSheet.azResultLocal.observe(this@AddVaccinePhotoActivity) {
            try {
                when (it) {
                    is AzResultLocal.Success -> {
                        if (it.data is FileResult) {
                            val fileResult = it.data

                            AzLog.logD(
                                TAG,
                                "Success"
                            )

                            // Only URI results are handled; a result carrying a File is ignored.
                            when (fileResult.file) {
                                null -> {
                                    val fileResultUri = fileResult.uri
                                    if (fileResultUri != null) {
                                        val data = Intent()
                                        data.data = fileResultUri

                                        when (fileResult.code) {
                                            // For camera captures the URI is stored on the utility
                                            // before setCameraGalleryImage uses it.
                                            REQUEST_CODE.RESULT_LOAD_IMG_CAMERA -> {
                                                selectImageUtility?.imageUri = fileResultUri
                                            }
                                        }

                                        when (openAttachment) {
                                            OPEN_ATTACHMENT.VACCINE_CARD -> {
                                                val getPicture =
                                                    selectImageUtility?.setCameraGalleryImage(
                                                        this,
                                                        fileResult.code,
                                                        data,
                                                        binding.ivPhoto
                                                    )

                                                // A non-null result means the image was applied. The
                                                // remove button then appears, and the main button
                                                // becomes Save (upload) or Continue (patient
                                                // selection).
                                                if (getPicture != null) {
                                                    binding.ivRemovePhoto.visibility = View.VISIBLE

                                                    binding.btnTakePhoto.text =
                                                        if (hasMedicalRecord)
                                                            getString(R.string.label_save)
                                                        else getString(R.string.label_continue)
                                                }
                                            }

                                            else -> {

                                            }
                                        }
                                    }
                                }

                                else -> {

                                }
                            }
                        }
                    }

                    is AzResultLocal.Error -> {
                        AzLog.logD(
                            TAG,
                            "Error " + it.errorMessage
                        )
                    }

                    else -> {

                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * Handles the VAXIGO_ADD_DEPENDENT request code in the same way as resultVaxigoAddDependent.
     * It forwards data and finishes, but only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            try {
                when (requestCode) {
                    REQUEST_CODE.VAXIGO_ADD_DEPENDENT -> {
                        setResult(RESULT_OK, data)
                        finish()
                    }
                }
            } catch (e: Exception) {
                AppMethods.toastTablet(this, "Something went wrong")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.ivPhoto.id -> {
                if (!binding.progressBar.isShown) {
                    openPhotoPicker(OPEN_ATTACHMENT.VACCINE_CARD)
                }
            }

            binding.ivRemovePhoto.id -> {
                // Resets to the no-photo state. Clearing the tag is what makes the next press of
                // btnTakePhoto open the picker again.
                binding.btnTakePhoto.text =
                    if (hasMedicalRecord) getString(R.string.take_photo)
                    else getString(R.string.add_photo)
                binding.ivPhoto.setImageResource(R.drawable.ic_capture_record)
                binding.ivPhoto.setTag(binding.ivPhoto.id, null)

                hideAzView(binding.ivRemovePhoto)
            }

            binding.btnTakePhoto.id -> {
                if (!binding.progressBar.isShown) {
                    // The same button opens the picker when no photo is tagged and submits the
                    // photo when one is.
                    if (binding.ivPhoto.getTag(binding.ivPhoto.id) == null) {
                        openPhotoPicker(OPEN_ATTACHMENT.VACCINE_CARD)

                    } else {
                        path = binding.ivPhoto.getTag(binding.ivPhoto.id) as String?

                        if (hasMedicalRecord) {
                            // Falls back to 0 when patientData or its user_id is null.
                            val id = patientData?.user_id?.toInt() ?: 0
                            viewModel.callVaccineFileUpload(id, path)

                        } else {
                            // The picture path and patient go to selection, and its result returns
                            // through resultVaxigoAddDependent.
                            val intent =
                                Intent(this@AddVaccinePhotoActivity, SelectPatientAcitivty::class.java)
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_PICTURE,
                                binding.ivPhoto.getTag(binding.ivPhoto.id) as String
                            )
                            intent.putExtra(Constants.INTENT_KEY.PATIENT_PROFILE, patientData)
                            resultVaxigoAddDependent.launch(intent)
                            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
                        }
                    }
                }
            }

            // "Do later" follows the back rules, including the redirect to MainActivity.
            binding.tvDoLater.id -> {
                onBackPressed()
            }
        }
    }

    /**
     * Called with the upload result. The response's toString is parsed as JSON, and only a status
     * equal to API_RESPONSE_SUCESS closes the screen. Any other status leaves it open, and parse
     * errors are only logged. For example, data {"file": f, "record_id": 12} under the
     * VACCINE_FILE_UPLOAD tag returns KEY_PICTURE f, KEY_RECORD_ID 12 and the patient.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        try {
            val responseObj = JSONObject(response.toString())
            val status = responseObj.getInt("status")
            if (status == API_RESPONSE_SUCESS) {
                val dataObj = responseObj.getJSONObject("data")
                // optString and the optInt below do not throw when their key is missing, unlike
                // getInt and getJSONObject above.
                val filePath = dataObj.optString("file")

                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY.KEY_PICTURE, filePath)

                // The tag match ignores case. Any other tag returns only the file path.
                if (reqTag != null && reqTag.equals(
                        REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD,
                        ignoreCase = true
                    )
                ) {
                    val recordId = dataObj.optInt("record_id")
                    intent.putExtra(Constants.INTENT_KEY.KEY_RECORD_ID, recordId)

                    if (patientData != null)
                        intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData!!)
                }

                setResult(RESULT_OK, intent)
                finish()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }
}
