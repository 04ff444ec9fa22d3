/*
 * Shows a bottom sheet that lets the user take a camera photo, pick an image or a PDF, or pick a
 * file of given MIME types, and reports the chosen content URI through a LiveData. Fragment
 * arguments decide which options are visible. onViewCreated wires each option to a permission
 * check, needed only on Android 10 and lower, and then to an Activity Result launcher. Each picker
 * and camera callback posts Success with a FileResult, or Error, to azResultLocal and then
 * dismisses the sheet. onDismiss turns a value still at InProgress into Error. The launchers are
 * property initializers, so they are registered before the fragment is created, as
 * registerForActivityResult requires.
 */
package com.pririnia.permission

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.BottomsheetPhotoPickerBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.setOnSingleClick
import com.pririnia.extensions.showHideAzView
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.SelectImageUtility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet to take a photo with the camera or pick an image, a PDF or any file.
 * The outcome is posted to [azResultLocal].
 */
class PhotoPickerBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetPhotoPickerBinding
    /**
     * Assigned in onViewCreated and dereferenced with !! in the click handlers, so those handlers
     * rely on that assignment having run first.
     */
    private var mContext: Context? = null
    private var TAG = "PhotoPickerBottomSheet"
    /**
     * Stays null until the first global layout finds the sheet's internal frame.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    var common: Common = Common.self
    /**
     * MediaStore URI created by takePicture() for the camera app to write into. The TakePicture
     * callback reads it back because that contract only returns a success flag.
     */
    private var imageUri: Uri? = null
    private var filePickerMimeTypes: String = ""
    /**
     * Read by the picker callbacks to choose the request code. The library option sets it true
     * (RESULT_LOAD_IMG_GALLERY); the PDF and file options set it false, so a generic file pick
     * also reports RESULT_LOAD_PDF.
     */
    private var isChoosePhoto: Boolean = true
    /**
     * Set to InProgress at the end of onViewCreated. A result callback or onDismiss later replaces
     * it with Success or Error.
     */
    var azResultLocal: MutableLiveData<AzResultLocal<Any>> = MutableLiveData()

    class GetContentWithMultiFilter : ActivityResultContracts.GetContent() {
        override fun createIntent(context: Context, input: String): Intent {
            val types = input.split(";").toTypedArray()
            val intent = super.createIntent(context, "*/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types)
            return intent
        }
    }

    /**
     * Builds the dialog with the style returned by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = BottomsheetPhotoPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = context
        AzLog.logI(TAG, "=onViewCreated=")
        //region input-params set views
        arguments?.let {
            // With no arguments this whole block is skipped, and all four options keep their
            // layout visibility. Camera and library change only when their key is present; a value
            // of true hides the option.
            if (it.containsKey(Constants.INTENT_KEY.KEY_PICKER_DISABLE_CAMERA)) {
                val disable = it.getBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_CAMERA)
                binding.tvCamera.showHideAzView(!disable)
            }
            if (it.containsKey(Constants.INTENT_KEY.KEY_PICKER_DISABLE_GALLERY)) {
                val disable = it.getBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_GALLERY)
                binding.tvLibrary.showHideAzView(!disable)
            }
            // The PDF option is shown only when its key is present and false. Without the key it
            // is hidden and disabled.
            if (it.containsKey(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF)) {
                val disable = it.getBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF)
                binding.tvPdf.isEnabled = true
                binding.tvPdf.showHideAzView(!disable)
            } else {
                binding.tvPdf.hideAzView()
                binding.tvPdf.isEnabled = false
            }
            // Pick Any Files
            if (it.containsKey(Constants.INTENT_KEY.KEY_PICKER_ENABLE_FILE) && it.containsKey(
                    Constants.INTENT_KEY.KEY_PICKER_FILE_MIME_TYPE
                )
            ) {
                // Both keys are required; if only one is present, the files option is hidden and
                // disabled. A missing MIME string is read as empty.
                val enabled = it.getBoolean(Constants.INTENT_KEY.KEY_PICKER_ENABLE_FILE)
                filePickerMimeTypes =
                    it.getString(Constants.INTENT_KEY.KEY_PICKER_FILE_MIME_TYPE, "")
                binding.tvFiles.isEnabled = true
                binding.tvFiles.showHideAzView(enabled)
            } else {
                binding.tvFiles.hideAzView()
                binding.tvFiles.isEnabled = false
            }
        }
        //endregion
        SelectImageUtility.self.imageUri = null
        // The sheet's internal frame exists only after layout, so the peek height is set on the
        // first global layout. The listener then removes itself so it runs once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    behavior = BottomSheetBehavior.from(bottomSheetInternal)
                    val height = common.getScreenHeight(activity!!)
                    // Peek height is two thirds of the screen height, using integer division. For
                    // example, 2400 gives 2400 - 800 = 1600, and 1000 gives 1000 - 333 = 667.
                    val peekHeight = height - (height / 3)
                    behavior?.peekHeight = peekHeight
                }
            }
        })

        //region click events
        binding.tvCamera.setOnSingleClick {
            // When camera is granted on Android 10 and lower, camera and write storage are
            // requested together, and the photo is taken only from that callback. Above Q the
            // photo is taken directly. When a rationale should be shown, the user has already
            // refused, so the manual-permission dialog opens instead of a new request.
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                AzLog.logD(TAG, "requestCameraPermissionLauncher -- checkSelfPermission--PERMISSION_GRANTED")
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    requestCameraAndStoragePermission()
                } else {
                    takePicture()
                }
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                openPermissionSetting(Manifest.permission.CAMERA)
            } else {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        binding.tvLibrary.setOnSingleClick {
            // Set before launching because the shared picker callbacks read it later.
            // READ_EXTERNAL_STORAGE is checked only up to Q; newer versions open the system picker
            // without any permission.
            isChoosePhoto = true
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // If the permission is missing and no rationale applies, checkPermissionAndRun
                // only asks for it, and the picker does not open on this tap.
                checkPermissionAndRun(mContext!!, Manifest.permission.READ_EXTERNAL_STORAGE, onGranted = {
                    openSystemPhotoPicker()
                }, onDenied = {
                    openPermissionSetting(Manifest.permission.READ_EXTERNAL_STORAGE)
                })
            } else {
                openSystemPhotoPicker()
            }
        }

        binding.tvPdf.setOnSingleClick {
            isChoosePhoto = false
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                checkPermissionAndRun(mContext!!, Manifest.permission.READ_EXTERNAL_STORAGE, onGranted = {
                    openSystemPDFPicker()
                }, onDenied = {
                    openPermissionSetting(Manifest.permission.READ_EXTERNAL_STORAGE)
                })
            } else {
                openSystemPDFPicker()
            }
        }

        binding.tvFiles.setOnSingleClick {
            isChoosePhoto = false
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                checkPermissionAndRun(mContext!!, Manifest.permission.READ_EXTERNAL_STORAGE, onGranted = {
                    openSystemAnyFilePicker()
                }, onDenied = {
                    openPermissionSetting(Manifest.permission.READ_EXTERNAL_STORAGE)
                })
            } else {
                openSystemAnyFilePicker()
            }
        }
        //endregion

        run {
            // The combined title is used only when both the PDF and library options are visible;
            // every other mix gets the image title.
            if (binding.tvPdf.visibility == View.VISIBLE && binding.tvLibrary.visibility == View.VISIBLE) {
                binding.tvTitle.text = getString(R.string.add_photo_pdf)
            } else {
                binding.tvTitle.text = getString(R.string.choose_image)
            }
        }

        // When only one option is visible, start it right away
        run {
            // Auto-start looks only at camera, library and PDF; the files option's visibility is
            // ignored. For example, camera visible with library and PDF hidden clicks the camera
            // at once.
            if (binding.tvPdf.visibility != View.VISIBLE && binding.tvLibrary.visibility != View.VISIBLE && binding.tvCamera.visibility == View.VISIBLE) {
                binding.tvCamera.performClick()
                // InProgress is set after the click because launcher results arrive later, once
                // the launched screen returns, and overwrite it. The early return skips the
                // repeated assignment at the end.
                azResultLocal.value = AzResultLocal.InProgress
                return
            }
            if (binding.tvPdf.visibility != View.VISIBLE && binding.tvCamera.visibility != View.VISIBLE && binding.tvLibrary.visibility == View.VISIBLE) {
                binding.tvLibrary.performClick()
                azResultLocal.value = AzResultLocal.InProgress
                return
            }
            // The PDF case has no return, so it reaches the final assignment below, with the same
            // effect.
            if (binding.tvLibrary.visibility != View.VISIBLE && binding.tvCamera.visibility != View.VISIBLE && binding.tvPdf.visibility == View.VISIBLE) {
                binding.tvPdf.performClick()
            }
        }
        azResultLocal.value = AzResultLocal.InProgress
    }

    /**
     * Used on Android 10 and lower, where the camera flow also needs write access.
     * reqMultiplePermissions handles the answer.
     */
    private fun requestCameraAndStoragePermission() {
        reqMultiplePermissions.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    private fun requestReadStoragePermission() {
        reqReadStoragePermissions.launch(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * Takes a picture only when both camera and write storage are granted. A refused camera is
     * reported before a refused storage permission. A result map without CAMERA, such as an empty
     * one, does nothing.
     */
    private val reqMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.keys.contains(Manifest.permission.CAMERA)) {
            if (permissions[Manifest.permission.CAMERA] == true) {
                if (permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
                    takePicture()
                } else {
                    openPermissionSetting(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                openPermissionSetting(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * A grant is only logged; a refusal opens the manual-permission dialog.
     */
    private val reqReadStoragePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.keys.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                AzLog.logD(TAG, "reqReadStoragePermissions -READ_EXTERNAL_STORAGE-- allowed -- ")
            } else {
                openPermissionSetting(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Applies the same branching as the camera click handler once the user answers the system
     * prompt.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            AzLog.logD(TAG, "requestCameraPermissionLauncher -- isGranted: $isGranted")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                requestCameraAndStoragePermission()
            } else {
                takePicture()
            }
        } else {
            AzLog.logD(TAG, "requestCameraPermissionLauncher -- feature requires a permission that the user has denied")
            openPermissionSetting(Manifest.permission.CAMERA)
        }
    }

    private val requestReadStoragePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            AzLog.logD(TAG, "requestCameraPermissionLauncher -- isGranted: $isGranted")
        } else {
            AzLog.logD(TAG, "requestCameraPermissionLauncher -- feature requires a permission that the user has denied")
            openPermissionSetting(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Chooses the text for a dialog that sends the user to settings. For the storage permissions
     * the text depends on SDK level: 33 and up uses photos and videos, 30 to 32 uses files and
     * media, and lower levels use plain storage. Camera has its own text; any other permission
     * shows nothing. Nothing happens when the fragment has no activity.
     */
    private fun openPermissionSetting(permission: String) {
        AzLog.logD(TAG, "openPermissionSetting -permission-- $permission")
        activity?.let {
            val dialogs = AppDialogs(it)
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val title = getString(R.string.permission_app_photos_and_videos)
                    val description = getString(R.string.permission_app_photos_and_videos_on)
                    dialogs.showManualPermissionDialog(title, description)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val title = getString(R.string.permission_app_files_and_media)
                    val description = getString(R.string.permission_app_files_and_media_on)
                    dialogs.showManualPermissionDialog(title, description)
                } else {
                    val title = getString(R.string.permission_app_storage)
                    val description = getString(R.string.permission_app_storage_on)
                    dialogs.showManualPermissionDialog(title, description)
                }
            } else if (permission.equals(Manifest.permission.CAMERA)) {
                val title = getString(R.string.permission_app_camera)
                val description = getString(R.string.permission_app_camera_on)
                dialogs.showManualPermissionDialog(title, description)
            }
        }
    }

    /**
     * A null URI means no media was chosen and is reported as Error. The value is set before
     * dismiss(), so onDismiss no longer sees InProgress.
     */
    private val pickImagex = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { imageUri ->
        if (imageUri != null) {
            AzLog.logD(TAG, "registerForActivityResult--success-pickImages--imageUri $imageUri")
            val requestCode: Int =
                if (isChoosePhoto) REQUEST_CODE.RESULT_LOAD_IMG_GALLERY else REQUEST_CODE.RESULT_LOAD_PDF
            azResultLocal.value = AzResultLocal.Success(FileResult(requestCode, imageUri, null))
        } else {
            AzLog.logD(TAG, "registerForActivityResult--fail--pickImages-image")
            azResultLocal.value = AzResultLocal.Error("Oops, File not found")
        }
        dismiss()
    }


    /**
     * Success needs both the flag and the stored URI, because the photo itself lives at the URI
     * that takePicture() inserted.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess && imageUri != null) {
            AzLog.logD(TAG, "registerForActivityResult--success--imageUri $imageUri")
            azResultLocal.value = AzResultLocal.Success(FileResult(REQUEST_CODE.RESULT_LOAD_IMG_CAMERA, imageUri!!, null))
        } else {
            AzLog.logD(TAG, "registerForActivityResult--fail--capture-image")
            azResultLocal.value = AzResultLocal.Error("Oops, File not found")
        }
        dismiss()
    }

    fun openSystemPhotoPicker() {
        //ActivityResultContracts.PickVisualMedia.ImageOnly will show only images
        pickImagex.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    fun openSystemPDFPicker() {
        openPDFPicker()
    }

    fun openSystemAnyFilePicker() {
        openAnyFiles()
    }

    /**
     * GetContent launcher that openPDFPicker and openImagePicker launch with a single MIME type.
     * Its handling matches pickImagex.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.GetContent()) { imageUri ->
        if (imageUri != null) {
            AzLog.logD(TAG, "registerForActivityResult--success-pickImages--imageUri $imageUri")
            val requestCode: Int =
                if (isChoosePhoto) REQUEST_CODE.RESULT_LOAD_IMG_GALLERY else REQUEST_CODE.RESULT_LOAD_PDF
            azResultLocal.value = AzResultLocal.Success(FileResult(requestCode, imageUri, null))
        } else {
            AzLog.logD(TAG, "registerForActivityResult--fail--pickImages-image")
            azResultLocal.value = AzResultLocal.Error("Oops, File not found")
        }
        dismiss()
    }

    /**
     * Receives the result of the multi-type picker launched by openAnyFiles. Its handling matches
     * the other pickers.
     */
    private val pickAnyFiles = registerForActivityResult(GetContentWithMultiFilter()) { imageUri ->
        if (imageUri != null) {
            AzLog.logD(TAG, "registerForActivityResult--success-pickImages--imageUri $imageUri")
            val requestCode: Int =
                if (isChoosePhoto) REQUEST_CODE.RESULT_LOAD_IMG_GALLERY else REQUEST_CODE.RESULT_LOAD_PDF
            azResultLocal.value = AzResultLocal.Success(FileResult(requestCode, imageUri, null))
        } else {
            AzLog.logD(TAG, "registerForActivityResult--fail--pickImages-image")
            azResultLocal.value = AzResultLocal.Error("Oops, File not found")
        }
        dismiss()
    }

    private fun openImagePicker() {
        pickImages.launch("image/*")
        ApplicationClass.self.lifecycleObserver?.isAppResumeAction = false
    }

    private fun openPDFPicker() {
        pickImages.launch("application/pdf")
        ApplicationClass.self.lifecycleObserver?.isAppResumeAction = false
    }

    private fun openAnyFiles() {
        var mime = filePickerMimeTypes
        if (mime.isEmpty()) {
            mime = "*/*"
        }
        pickAnyFiles.launch(mime)
        ApplicationClass.self.lifecycleObserver?.isAppResumeAction = false
    }

    private fun takePicture() {
        // Inserts a MediaStore image row, titled with the current timestamp plus .jpg, into shared
        // storage. The camera app then writes the photo to its content URI.
        ApplicationClass.self.enableDisableVideoPreview(true)
        val files = common.getCurrentTimestamp().toString() + ".jpg"
        val imageUri = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, files)
            put(MediaStore.Images.Media.DESCRIPTION, "")
        }.run {
            requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this)
        }
        // If the insert returns null, nothing is launched, and azResultLocal stays InProgress
        // until the sheet is dismissed.
        imageUri?.let {
            // The local val shadows the field, hence this.imageUri. The field must be set before
            // launch because the callback reads it.
            this.imageUri = it
            takePicture.launch(it)
            ApplicationClass.self.lifecycleObserver?.isAppResumeAction = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers a sheet closed without any result, e.g. swiped away. The callbacks set Success or
        // Error before calling dismiss, so their value is kept.
        if (azResultLocal.value is AzResultLocal.InProgress) {
            azResultLocal.value = AzResultLocal.Error("Oops, File not found")
        }
    }


    /**
     * Runs [onGranted] when the permission is granted, [onDenied] when a rationale
     * should be shown, and otherwise requests the permission from the activity.
     */
    fun checkPermissionAndRun(
        context: Context,
        permission: String,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null,
    ) {
        AzLog.logD(TAG, "checkPermissionAndRun--permission--$permission")
        if (ContextCompat.checkSelfPermission(
                context, permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted.invoke()
            AzLog.logD(TAG, "onGranted--permission--$permission")
        } else if (shouldShowRequestPermissionRationale(permission)) {
            // When onDenied is null, this branch does nothing beyond logging.
            onDenied?.invoke()
            AzLog.logD(TAG, "onDenied--permission--$permission")
        } else {
            // The request goes through the activity with request code 1001, so this fragment's
            // launchers do not receive its answer, and onGranted is not called from this branch.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(permission),
                1001
            )
            AzLog.logD(TAG, "ask--permission--$permission")
        }
    }

}
