package com.pririnia.main.usercommoninfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragementInsuranceDetailBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.MoreInfoFragment
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.ThreadUtility.ATTACHMENT_TYPE
import com.pririnia.main.thread.UserProfileDetails
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.user.InsuranceData
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import java.io.File
import java.io.Serializable

/**
 * Shows one insurance record taken from the fragment arguments: label/value rows in a list, plus
 * optional front and back card images that open in a full-screen viewer when tapped. process
 * relies on mContext being set, so init must run before it.
 */
class InsuranceDetailFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set from the hosting activity in init. The later !! uses assume init has already run and the
     * fragment is attached.
     */
    private var mContext: Context? = null
    private var insuranceData: InsuranceData? = null
    private lateinit var binding: FragementInsuranceDetailBinding
    /**
     * process creates this list and setData appends to it. The adapter is given this same list
     * instance.
     */
    private var userProfileDetailsList: MutableList<UserProfileDetails>? = null
    private var insuranceDetailAdapter: InsuranceDetailAdapter? = null

    private var selectImageUtility: SelectImageUtility? = null
    /**
     * True only when the per-user sync settings report auto-download for the current user. If
     * there are no sync settings, this is false.
     */
    private var isAutoDownload = false
    /**
     * Folder for local copies of card images. Each file is named <dir>/<record id>_<side
     * ordinal><extension>, so a front image of record 42 with extension ".jpg" becomes
     * <dir>/42_0.jpg.
     */
    private var applicationImgDir: String? = null
    /**
     * Holds the last front-image path computed by setFrontImageThumb.
     */
    private var resourceFile: File? = null

    /**
     * Returns the parent only when it is a MoreInfoFragment. A fragment hosted directly by an
     * activity, or nested in any other parent, gets null.
     */
    private fun getParentMoreInfoFragment(): MoreInfoFragment? {
        return if (parentFragment != null && parentFragment is MoreInfoFragment) {
            parentFragment as MoreInfoFragment
        } else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragementInsuranceDetailBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun init(view: View) {
        mContext = activity
        binding.rvDetails.layoutManager = LinearLayoutManager(mContext)
        binding.rvDetails.setDividerDecoration()
        // mContext!! throws if the fragment is not attached to an activity at this point.
        applicationImgDir = AppMethods.getSelf().getInsuranceRecordsPath(
            mContext!!
        )
        val usersDataSyncDetails = ApplicationClass.getSelf().getUsersDataSyncDetails()
        // The elvis default covers both a missing sync-details object and a null answer from it.
        isAutoDownload = usersDataSyncDetails?.isAutoDownload(Constants.USER_ID?.toLong()) ?: false
        selectImageUtility = SelectImageUtility.getSelf()
    }

    override fun process() {

        // A fresh list on each call, so running process again does not duplicate rows.
        userProfileDetailsList = ArrayList()

        // If the arguments or the key are missing, insuranceData stays null and every row below
        // shows the placeholder text.
        insuranceData = arguments?.getParcelable(Constants.INTENT_KEY.KEY_USER_DATA)
        // When both names are missing, the title becomes a single space.
        binding.tvTitle.setText((insuranceData?.company_name ?: "") + " " + (insuranceData?.plan_name ?: ""))

        setData(getString(R.string.label_company_name), insuranceData?.company_name ?: getString(R.string.na_place_holder))
        setData(getString(R.string.label_insurance_id), insuranceData?.insurance_id ?: getString(R.string.na_place_holder))
        // Type 2 shows two common rows plus three Rx rows, five in all. Any other value, including
        // a null record, shows two common rows plus five plan rows, seven in all.
        if (insuranceData?.insurance_type == 2) {
            setData(getString(R.string.label_rx_bin), insuranceData?.rxbin ?: getString(R.string.na_place_holder))
            setData(getString(R.string.label_rx_pcn), insuranceData?.rxpcn ?: getString(R.string.na_place_holder))
            setData(getString(R.string.label_rx_group), insuranceData?.rxgroup ?: getString(R.string.na_place_holder))
        } else {
            setData(getString(R.string.label_plan_name), insuranceData?.plan_name ?: getString(R.string.na_place_holder))
            setData(getString(R.string.label_insurance_phone), insuranceData?.insurance_phone ?: getString(R.string.na_place_holder))
            setData(getString(R.string.label_insurance_address), insuranceData?.insurance_address ?: getString(R.string.na_place_holder))
            setData(getString(R.string.label_ins_holder_name), insuranceData?.ins_holder_name ?: getString(R.string.na_place_holder))
            setData(getString(R.string.label_ins_holder_dob), insuranceData?.ins_holder_dob ?: getString(R.string.na_place_holder))
        }
        // The adapter is built only after every setData call, so it sees the complete row list at
        // first bind.
        insuranceDetailAdapter = InsuranceDetailAdapter(mContext!!, userProfileDetailsList!!)
        binding.rvDetails.adapter = insuranceDetailAdapter

        // Each side card is shown only when its URL is non-empty, and it loads directly from that
        // URL with its own progress bar.
        if(!getCommon().isStringEmpty(insuranceData?.front_pic)) {
            showAzView(binding.cvFront)
            selectImageUtility?.loadImageFromUrl(mContext!!, binding.ivFrontAttch, binding.progressBar, insuranceData?.front_pic ?: "")
        } else {
            hideAzView(binding.cvFront)
        }

        if(!getCommon().isStringEmpty(insuranceData?.back_pic)) {
            showAzView(binding.cvBack)
            selectImageUtility?.loadImageFromUrl(mContext!!, binding.ivBackAttch, binding.progressBarBack, insuranceData?.back_pic ?: "")
        } else {
            hideAzView(binding.cvBack)
        }

        // The whole attachment section is hidden only when both URLs are empty. With one URL, only
        // the other side's card is hidden.
        if(getCommon().isStringEmpty(insuranceData?.front_pic) && getCommon().isStringEmpty(insuranceData?.back_pic)) {
            hideAzView(binding.llAttachment)
        }

    }

    /**
     * Picks the source for the front image in three steps: the stored local file if present;
     * otherwise a download when auto-download is on; otherwise a placeholder thumb with the
     * download button shown.
     */
    private fun setFrontImageThumb() {
        val fileExtenstion: String =
            getCommon().getExtention(insuranceData?.front_pic)
        val mFilePath: String =
            "${applicationImgDir}${File.separator}${insuranceData?.id}_${ATTACHMENT.FRONT_ATTACHENT.ordinal}${fileExtenstion}"
        resourceFile = File(mFilePath)
        val attachmentModel: AttachmentModel =
            getAttachmentData(ATTACHMENT.FRONT_ATTACHENT)
        // A local copy exists, so neither the download button nor the spinner is needed.
        if (resourceFile != null && resourceFile!!.exists()) {
            hideAzView(binding.ivDownloadFront)
            hideAzView(binding.progressBar)
            //load image from mobile storage
            selectImageUtility?.loadImageFromStorage(mContext!!,
                resourceFile!!,
                attachmentModel,
                binding.ivFrontAttch,
                binding.flImageFront,
                R.color.primary_accent)

        } else {
            if (isAutoDownload) {
                //load image from url
                selectImageUtility?.loadImageFromUrl(mContext!!,
                    resourceFile!!,
                    attachmentModel,
                    binding.ivFrontAttch,
                    binding.ivDownloadFront,
                    binding.progressBar,
                    null,
                    binding.flImageFront,
                    R.color.primary_accent,
                    null)
            } else {
                // The download button stays visible, and tapping it triggers the ivDownloadFront
                // branch of onClick.
                showAzView(binding.ivDownloadFront)
                hideAzView(binding.progressBar)
                //load thumb image
                selectImageUtility?.setThumbImageForAutoDownload(mContext!!,
                    attachmentModel.attachmentType,
                    binding.ivFrontAttch,
                    binding.flImageFront,
                    R.color.primary_accent)
            }
        }
    }

    /**
     * tvTitle and llHeader are registered too, but onClick has no case for their ids, so their
     * clicks do nothing.
     */
    override fun setListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivFrontAttch.setOnClickListener(this)
        binding.ivBackAttch.setOnClickListener(this)
        binding.cvFront.setOnClickListener(this)
        binding.ivDownloadFront.setOnClickListener(this)
        binding.llHeader.setOnClickListener(this)
    }

    /**
     * Appends one row, so rows appear in the order setData is called.
     */
    private fun setData(title: String, value: String) {
        val userProfileDetails = UserProfileDetails()
        userProfileDetails.title = title
        userProfileDetails.description = value
        userProfileDetailsList?.add(userProfileDetails)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                // When nested in MoreInfoFragment, back navigation is handled by that parent
                // rather than by the activity.
                if (getParentMoreInfoFragment() == null) {
                    activity?.onBackPressed()
                } else {
                    getParentMoreInfoFragment()?.onBackPressed()
                }
            }
            R.id.ivDownloadFront -> {
                val fileExtension: String = getCommon().getExtention(insuranceData?.front_pic)
                val mFilePath: String = "${applicationImgDir}${"/"}${insuranceData?.id}_${ATTACHMENT.FRONT_ATTACHENT.ordinal}${fileExtension}"
                val mFile = File(mFilePath)
                // The download starts only when no local copy exists. Tapping the button after the
                // file is stored does nothing.
                if (!mFile.exists()) {
                    val attachmentModel: AttachmentModel = getAttachmentData(ATTACHMENT.FRONT_ATTACHENT)
                    selectImageUtility?.loadImageFromUrl(mContext!!,
                        mFile,
                        attachmentModel,
                        binding.ivFrontAttch,
                        binding.ivDownloadFront,
                        binding.progressBar,
                        null,
                        binding.flImageFront,
                        R.color.primary_accent,
                        null)
                }
            }
            R.id.cvFront -> {
                val attachmentModel: AttachmentModel =
                    getAttachmentData(ATTACHMENT.FRONT_ATTACHENT)
                // IMAGE or GIF opens the viewer with a one-item list. The selected position is
                // FRONT ordinal 0, which matches that single item's index. The result returns to
                // the host activity under RECORD_FULL_SCREEN.
                if (attachmentModel.attachmentType == ATTACHMENT_TYPE.IMAGE
                    || attachmentModel.attachmentType == ATTACHMENT_TYPE.GIF
                ) {
                    val lstAttachments = ArrayList<AttachmentModel>()
                    lstAttachments.add(attachmentModel)
                    val intent = Intent(mContext, FullScreenImageActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS,
                        lstAttachments as Serializable)
                    intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_POS,
                        ATTACHMENT.FRONT_ATTACHENT.ordinal)
                    (mContext as Activity).startActivityForResult(intent,
                        Constants.REQUEST_CODE.RECORD_FULL_SCREEN)
                } else if (!isFileExists(ATTACHMENT.FRONT_ATTACHENT) &&
                    attachmentModel.download_state != Constants.DownloadStateData.RUNNING.ordinal) {
                    AppMethods.getSelf().openFullScreenImageActivity(mContext!!,
                        attachmentModel.attachmentType,
                        attachmentModel.attachment!!,
                        attachmentModel.id,
                        null,
                        insuranceData?.id!!)
                }
            }
            // Taps on either image open the combined front/back viewer instead of the single-item
            // one.
            R.id.ivFrontAttch -> viewImageInFullScreen(ATTACHMENT.FRONT_ATTACHENT)
            R.id.ivBackAttch -> viewImageInFullScreen(ATTACHMENT.BACK_ATTACHMENT)
        }
    }

    /**
     * check if file is already downloaded?
     * @return boolean
     */
    private fun isFileExists(attachmentType: ATTACHMENT): Boolean {
        // Uses the same naming scheme as the download path. The extension is always taken from
        // front_pic, so the back side resolves to <dir>/<id>_1<front extension>.
        val fileExtension: String = getCommon().getExtention(insuranceData?.front_pic)
        val mFilePath: String = "${applicationImgDir}${"/"}${insuranceData?.id}_${attachmentType.ordinal}${fileExtension}"
        return File(mFilePath).exists()
    }

    /**
     * Missing user_id or record id become 0, and a missing URL becomes "". attachmentTypeId stores
     * the side ordinal, 0 for front and 1 for back.
     */
    private fun getAttachmentData(type: ATTACHMENT): AttachmentModel {
        val attachmentModel = AttachmentModel()
        attachmentModel.attachmentType = ATTACHMENT_TYPE.IMAGE
        attachmentModel.id = insuranceData?.user_id ?: 0
        attachmentModel.message_id = insuranceData?.id ?: 0
        attachmentModel.attachment = when (type) {
            ATTACHMENT.FRONT_ATTACHENT -> insuranceData?.front_pic ?: ""
            ATTACHMENT.BACK_ATTACHMENT -> insuranceData?.back_pic ?: ""
        }
        attachmentModel.attachmentTypeId = type.ordinal
        return attachmentModel
    }

    /**
     * Only non-empty sides enter the list. With both present, a back tap selects index 1. With
     * only the back present, the list has one item and a back tap selects index 0.
     */
    private fun viewImageInFullScreen(type: ATTACHMENT) {
        val nextScreen = Intent(activity, FullScreenImageActivity::class.java)
        val lstAttachments: ArrayList<AttachmentModel?> = ArrayList()
        if(!getCommon().isStringEmpty(insuranceData?.front_pic)) {
            val frontAttachment = AttachmentModel()
            frontAttachment.attachment = insuranceData?.front_pic ?: ""
            frontAttachment.attachmentType = ATTACHMENT_TYPE.IMAGE
            // Unlike getAttachmentData, attachmentTypeId here holds the IMAGE ordinal, not the
            // side ordinal.
            frontAttachment.attachmentTypeId = ATTACHMENT_TYPE.IMAGE.ordinal
            lstAttachments.add(frontAttachment)
        }

        if(!getCommon().isStringEmpty(insuranceData?.back_pic)) {
            val backAttachment = AttachmentModel()
            backAttachment.attachment = insuranceData?.back_pic ?: ""
            backAttachment.attachmentType = ATTACHMENT_TYPE.IMAGE
            backAttachment.attachmentTypeId = ATTACHMENT_TYPE.IMAGE.ordinal
            lstAttachments.add(backAttachment)
        }
        nextScreen.putExtra(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS,
            lstAttachments as Serializable?)
        // Front is added before back, so front sits at index 0 and back is always the last item.
        nextScreen.putExtra(Constants.INTENT_KEY.KEY_SELECTED_POS,
            if (type == ATTACHMENT.BACK_ATTACHMENT) lstAttachments.size - 1 else 0)
        // Started without a request code, unlike the cvFront path, so no result comes back.
        startActivity(nextScreen)
    }

    /**
     * Ordinals feed the stored file names and the viewer positions. Reordering these constants
     * would change the paths of files already saved.
     */
    private enum class ATTACHMENT {
        FRONT_ATTACHENT, BACK_ATTACHMENT
    }

    /**
     * Updates pushed here are ignored. The screen shows only what the arguments held when process
     * ran.
     */
    override fun onUpdate(mObject: Any) {

    }
}
