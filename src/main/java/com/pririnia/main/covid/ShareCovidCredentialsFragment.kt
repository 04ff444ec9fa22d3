/*
 * Shows one COVID credential: a QR image loaded from a URL, the credential id, a help tooltip, and
 * either the share details or a no-access panel, and offers several ways to share it. newInstance
 * packs the QR link, credential id, shared-record count and an optional patient into the
 * arguments; init reads the patient back, and process reads the rest and wires the views.
 * Long-pressing the QR image fetches it as a bitmap, which shareImage stores through getImageUri
 * before opening a chooser. Long-pressing the id shares it as plain text through shareText, and
 * the share button opens VaxigoShareActivity with a resolved patient.
 */
package com.pririnia.main.covid

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.pririnia.R
import com.pririnia.databinding.FragmentCovidCredentialsShareBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.VaxigoShareActivity
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream

/**
 * The fragment is its own click listener, but only btnShare is registered with it; the other views
 * get inline lambdas in process.
 */
class ShareCovidCredentialsFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentCovidCredentialsShareBinding

    /**
     * Blocks a second fade-in while the tooltip is showing, so taps during its 3-second display
     * start no new cycle.
     */
    private var isTooltipEnabled: Boolean = false
    /**
     * Stays empty when no id was passed; it then still fills the label, and shareText returns
     * without sharing.
     */
    private var credential_id: String = ""
    private var patientData: Patient? = null

    /**
     * -1 means no count was received; only exactly 0 selects the no-access panel, so -1 behaves
     * like having access.
     */
    private var shared_records: Int = -1
    /**
     * Nothing here reassigns it, so VaxigoShareActivity always receives 1 from this screen.
     */
    private var shareCovidCredentialType: Int = 1

    companion object {
        /**
         * Null link or id strings are still stored under their keys, so process finds the keys and
         * turns the nulls into empty strings. The patient key is added only for a non-null
         * patient, which leaves patientData null in init otherwise.
         */
        fun newInstance(
                position: Int,
                qrCodeLink: String?,
                credential_id: String?,
                patientData: Patient?,
                shared_records: Int
        ): ShareCovidCredentialsFragment {
            val args = Bundle()
            args.putString(Constants.INTENT_KEY.KEY_QR_CODE_URL, qrCodeLink)
            args.putString(Constants.INTENT_KEY.KEY_CREDENTIAL_ID, credential_id)
            args.putInt(Constants.INTENT_KEY.KEY_SHARED_RECORDS, shared_records)
            if (patientData != null) {
                args.putParcelable(Constants.INTENT_KEY.PATIENT_DATA, patientData)
            }
            val credentialsFragment = ShareCovidCredentialsFragment()
            credentialsFragment.arguments = args
            return credentialsFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCovidCredentialsShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads only the patient; any exception while unparcelling it is logged rather than thrown,
     * and patientData stays null.
     */
    override fun init(view: View) {
        try {
            val argument = arguments
            if (argument != null && argument.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
                patientData = argument.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
            }
        } catch (e: Exception) {
            common!!.showExceptionLog(e)
        }
    }

    override fun setListener() {
        binding.btnShare.setOnClickListener(this)
    }

    override fun process() {
        arguments?.let {
            // If arguments is null the whole block is skipped, credential_id stays empty and
            // shared_records stays -1, so the share details are shown.
            if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.KEY_CREDENTIAL_ID)) {
                credential_id = requireArguments().getString(Constants.INTENT_KEY.KEY_CREDENTIAL_ID) ?: ""
            }
            if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.KEY_SHARED_RECORDS)) {
                shared_records = requireArguments().getInt(Constants.INTENT_KEY.KEY_SHARED_RECORDS)
            }
            if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.KEY_QR_CODE_URL)) {
                val qrCodeLink = requireArguments().getString(Constants.INTENT_KEY.KEY_QR_CODE_URL) ?: ""
                // An empty link skips both the image load and the long-press handler; the
                // background is still cleared below.
                if (!common.isStringEmpty(qrCodeLink)) {
                    // The same placeholder drawable is passed both in the Glide options and as a
                    // separate argument.
                    SelectImageUtility.self.loadProfilePicFromUrl(
                            activity!!,
                            qrCodeLink,
                            binding.ivUserPhoto,
                            binding.progressBarImage,
                            AppMethods.getGlideImageOptions(R.drawable.ic_baseline_image_24),
                            R.drawable.ic_baseline_image_24
                    )
                    binding.ivUserPhoto.setBackgroundResource(0)
                    // Long press downloads the QR code image and opens the share chooser
                    binding.ivUserPhoto.setOnLongClickListener {
                        showAzView(binding.progressBarImage)
                        // The bitmap is kept out of hardware config so shareImage can compress it
                        // and write it to MediaStore. The progress bar is hidden again when the
                        // bitmap arrives, when the load fails or when the load is cleared.
                        Glide.with(this)
                                .asBitmap()
                                .load(common!!.getGlideURL(qrCodeLink))
                                .placeholder(R.drawable.ic_baseline_image_24)
                                .error(R.drawable.ic_baseline_image_24)
                                .disallowHardwareConfig()
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        hideAzView(binding.progressBarImage)
                                        // Share the downloaded image
                                        shareImage(resource)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        hideAzView(binding.progressBarImage)
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        super.onLoadFailed(errorDrawable)
                                        hideAzView(binding.progressBarImage)
                                    }
                                })
                        // Returning true consumes the long press, so it is not handled as an
                        // ordinary click as well.
                        return@setOnLongClickListener true
                    }
                }
                binding.ivUserPhoto.setBackgroundResource(0)
            }
        }
        // Example: shared_records 0 for a user whose type is not PATIENT shows rlNoAccess; the
        // same 0 for a patient user, or a count of -1 or 3, shows rlShareDetails.
        if (shared_records == 0 && Constants.USER_TYPE != Constants.USER.PATIENT) {
            hideAzView(binding.rlShareDetails)
            showAzView(binding.rlNoAccess)
        } else {
            hideAzView(binding.rlNoAccess)
            showAzView(binding.rlShareDetails)
        }

        // The id is inserted into a formatted string resource, so an empty id still shows the
        // label text.
        binding.tvCredentialId.text = getString(R.string.lbl_credentials_id, credential_id)
        binding.tvCredentialId.setOnLongClickListener {
            shareText(credential_id)
            return@setOnLongClickListener true
        }
        binding.ivHelp.setOnClickListener {
            if (!isTooltipEnabled) {
                isTooltipEnabled = true
                val animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
                binding.llToolTip.startAnimation(animation)
                showAzView(binding.llToolTip)
                // After 3000 ms the tooltip fades out; the activity check stops the binding from
                // being touched once the activity is gone or finishing.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (activity != null && !requireActivity().isFinishing) {
                        val animation2 = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out)
                        binding.llToolTip.startAnimation(animation2)
                        hideAzView(binding.llToolTip)
                        isTooltipEnabled = false
                    }
                }, 3000)
            }
        }
    }

    /**
     * A null or empty text returns before any intent is built; otherwise the text is offered as
     * text/plain through the system chooser.
     */
    fun shareText(text: String?) {
        if (common.isStringEmpty(text)) {
            return
        }
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.lbl_share))
        startActivity(shareIntent)
    }

    /**
     * MediaStore.Images.Media.insertImage saves the bitmap to the shared image collection under
     * the R.string.title title and returns a content URI string, or null on failure. Null or empty
     * paths become a null Uri, so the caller opens no chooser.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, getString(R.string.title), null)
        return if (common.isStringEmpty(path)) {
            null
        } else {
            Uri.parse(path)
        }
    }

    /**
     * A null Uri quietly skips sharing; any exception, including one from requireActivity after
     * detaching, is logged instead of crashing the callback.
     */
    fun shareImage(inImage: Bitmap) {
        try {
            val uri = getImageUri(requireActivity(), inImage)
            if (uri != null) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/*"
                }
                startActivity(Intent.createChooser(shareIntent, getString(R.string.lbl_share)))
            }
        } catch (e: Exception) {
            common!!.showExceptionLog(e)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnShare -> {
                // Example: a patient with user_id 42 and an empty first_name is replaced by
                // VaxigoProcess's record for 42. A user_id of 0 or a missing patient skips the
                // lookup. A null result from the lookup sends control to the else branch.
                if ((patientData?.user_id ?: 0L) > 0L && common.isStringEmpty(patientData?.first_name))
                    patientData = VaxigoProcess.self.getPatientData(patientData?.user_id ?: 0L)
                if (patientData != null) {
                    val intent = Intent(activity, VaxigoShareActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE,
                        shareCovidCredentialType
                    )
                    startActivity(intent)
                } else {
                    // Falls back to the signed-in user from Constants.USER_ID, using 0 when that
                    // is null.
                    val patient = VaxigoProcess.self.getPatientData(Constants.USER_ID?.toLong() ?: 0L);
                    val intent = Intent(activity, VaxigoShareActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patient as Parcelable)
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE,
                        shareCovidCredentialType
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Updates pushed through onUpdate are ignored by this screen.
     */
    override fun onUpdate(obj: Any) {}
}
