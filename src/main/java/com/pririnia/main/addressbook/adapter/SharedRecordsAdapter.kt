/*
 * A RecyclerView adapter that shows shared medical records as a grid of thumbnails with titles.
 * Each record maps to a local file named from its record id, user id and the extension of its
 * record_path, stored under the shared-records directory. When a row is bound, an existing file is
 * loaded from storage. A missing file is either downloaded at once, when auto-download is on, or
 * shown as a placeholder with a download button. Card taps open a full-screen viewer, download
 * taps fetch a missing file, and setMedicalDataList swaps the data and redraws every row.
 */
package com.pririnia.main.addressbook.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.SharedRecordsListItemBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.showAzView
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.user.MedicalData
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import java.io.File

/**
 * The context must be an Activity, because init casts it to read the screen width and onClick
 * casts it to call startActivityForResult.
 */
class SharedRecordsAdapter(
    var context: Context,
    private var medicalDataList: List<MedicalData>

) : RecyclerView.Adapter<SharedRecordsAdapter.ViewHolder>() { 
    private val common: Common = Common.self
    /**
     * Overwritten on every bind, so it only holds the file of the most recently bound row; onClick
     * builds its own local File instead of reading this field.
     */
    private lateinit var resourceFile: File
    private var applicationImgDir: String
    /**
     * Read once at construction, so a later change to the sync setting only applies to a newly
     * created adapter.
     */
    private var isAutoDownload: Boolean
    /**
     * Fallback value; init replaces it with the measured screen width, and ViewHolder sizes its
     * thumbnails from it.
     */
    private var deviceWidth = 360
    private val selectImageUtility: SelectImageUtility
    private var catId = 1

    init {
        applicationImgDir =
                AppMethods.self.getSharedRecordsPath(context)
        // False when getUsersDataSyncDetails returns null.
        isAutoDownload = ApplicationClass.self.getUsersDataSyncDetails()?.isAutoDownload(Constants.USER_ID?.toLong()) ?: false
        selectImageUtility = SelectImageUtility.self
        deviceWidth = common.getScreenWidth(context as Activity)
    }


    /**
     * Rebuilt on each access, with one AttachmentModel per record in list order, so an adapter
     * position matches the same index here. For example, record_id 12, user_id 5 and a ".jpg"
     * extension give the storageFileName "12_5.jpg" after any query part is stripped.
     */
    private val attachmentList: ArrayList<AttachmentModel>
        get() {
            val list: ArrayList<AttachmentModel> = ArrayList()
            for (record in medicalDataList) {
                val attachmentModel = AttachmentModel()
                attachmentModel.attachment = record.record_path
                attachmentModel.imgUrl = record.record_path
                attachmentModel.attachmentType = record.attachmentType
                attachmentModel.message_id = record.record_id
                attachmentModel.id = record.user_id ?: 0
                val extention = common.getExtention(attachmentModel.attachment)
                val filename = "${record.record_id}_${record.user_id}$extention"
                attachmentModel.fileStorageLocation = applicationImgDir
                attachmentModel.storageFileName = filename.removeQueryParam()
                list.add(attachmentModel)
            }
            return list
        }


    override fun getItemCount() = medicalDataList.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SharedRecordsListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Holders are recycled, so the play, download, progress and date views are hidden first and
     * setImageThumb then shows only what applies to this record. A failure is logged, which can
     * leave the row partly bound instead of crashing the list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val item = medicalDataList[position]
            with(holder.binding) {
                ivPlay.hideAzView()
                ivDownload.hideAzView()
                progressBar.hideAzView()
                tvDateTime.hideAzView()
                tvFileName.text = common.getStringValue(item.record_title)
                setImageThumb(item,this)
            }
        } catch (ex: Exception) {
            common.showErrorLog(ex)
        }
    }

    private fun setImageThumb(
        medicalData: MedicalData,
        binding: SharedRecordsListItemBinding
    ) {
        // The path must be built exactly as in onClick and attachmentList, so that a file
        // downloaded here is found again there, e.g. "<dir>/12_5.jpg".
        val extension = common.getExtention(medicalData.record_path)
        val file =
            "$applicationImgDir${File.separator}${medicalData.record_id}_${medicalData.user_id}${extension}"
        resourceFile = File(file)
        val attachment = AttachmentModel()
        attachment.attachmentType = medicalData.attachmentType
        attachment.attachment = medicalData.record_path
        attachment.imgUrl = medicalData.record_path
        attachment.message_id = medicalData.record_id
        attachment.id = medicalData.user_id ?: 0L
        // There are three outcomes: the file is missing and auto-download is on, so it downloads
        // now; the file is missing and auto-download is off, so a placeholder and the download
        // button are shown; or the file is present, so it loads from disk.
        if (!resourceFile.exists()) {
            if (isAutoDownload) {

                // The target file and the row's download, progress and play views are all handed
                // over, together with the image and frame views.
                selectImageUtility.loadImageFromUrl(
                    context,
                    resourceFile,
                    attachment,
                    binding.ivAttachment,
                    binding.ivDownload,
                    binding.progressBar,
                    binding.ivPlay,
                    binding.flImageLayout,
                    R.color.primary_accent, null

                )
            } else {
                binding.ivPlay.hideAzView()
                binding.ivDownload.showAzView()
                binding.progressBar.hideAzView()
                // Picks a placeholder from the attachment type alone, without touching the
                // network.
                selectImageUtility.setThumbImageForAutoDownload(
                    context,
                    attachment.attachmentType,
                    binding.ivAttachment,
                    binding.flImageLayout,
                    R.color.primary_accent
                )
            }
        } else {
            // The play overlay appears only for videos whose file is already stored locally.
            binding.ivPlay.setVisibility(if (attachment.attachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO) View.VISIBLE else View.GONE)
            binding.ivDownload.hideAzView()
            binding.progressBar.hideAzView()
            selectImageUtility.loadImageFromStorage(
                context,
                resourceFile,
                attachment,
                binding.ivAttachment,
                binding.flImageLayout,
                R.color.primary_accent
            )
        }
    }

    /**
     * An inner class, so it reads the adapter's deviceWidth, medicalDataList and context directly.
     */
    inner class ViewHolder(val binding: SharedRecordsListItemBinding) : View.OnClickListener, RecyclerView.ViewHolder(binding.root) {


        init {
            // With a width of 360, this gives a width of 112 (360 / 3.2 = 112.5, truncated) and a
            // height of 120, so thumbnails are slightly taller than wide.
            val width = (deviceWidth / 3.2).toInt()
            val height = deviceWidth / 3
            binding.flImageLayout.setLayoutParams(FrameLayout.LayoutParams(width, height))
            binding.cardView.setOnClickListener(this)
            binding.ivDownload.setOnClickListener(this)

        }


        /**
         * Rebuilds the attachment and the file path from the record at layoutPosition, using the
         * same naming as setImageThumb, rather than reading state left on the views.
         */
        override fun onClick(view: View) {
            try {
                val clickId = view.id

                // If the holder has no position, layoutPosition is -1 and the lookup throws, which
                // the catch below logs.
                val medicalData = medicalDataList[layoutPosition]
                val attachment = AttachmentModel()
                attachment.attachment = medicalData.record_path
                attachment.imgUrl = medicalData.record_path
                attachment.attachmentType = medicalData.attachmentType
                attachment.message_id = medicalData.record_id
                attachment.id = medicalData.user_id ?: 0L
                val extension = common.getExtention(attachment.attachment)
                val file =
                    "$applicationImgDir${File.separator}${attachment.message_id}_${attachment.id}${extension}"
                val resourceFile = File(file)

                when (clickId) {
                    R.id.cardView -> {
                        // Images and GIFs open the gallery even before they are downloaded,
                        // passing the whole list and the tapped position; the hosting activity
                        // receives the result under RECORD_FULL_SCREEN.
                        if ((attachment.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachment.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF)) {
                            val intent = Intent(context, FullScreenImageActivity::class.java)
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS,
                                attachmentList
                            )
                            intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_POS, layoutPosition)
                            (context as Activity).startActivityForResult(intent, Constants.REQUEST_CODE.RECORD_FULL_SCREEN)
                        } else if (resourceFile.exists() && (attachment.download_state != Constants.DownloadStateData.RUNNING.ordinal || attachment.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachment.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF)) {
                            AppMethods.self.openFullScreenImageActivity(
                                context,
                                attachment.attachmentType,
                                attachment.attachment ?: "",
                                attachment.id,
                                resourceFile,
                                attachment.message_id ?: 0
                            )

                        }
                    }
                    R.id.ivDownload -> {
                        // download only when the file is not stored locally yet
                        if (!resourceFile.exists()) {
                            // Starts the download into this row's views; when auto-download is
                            // off, this is how a missing file gets fetched.
                            selectImageUtility.loadImageFromUrl(
                                context,
                                resourceFile,
                                attachment,
                                binding.ivAttachment,
                                binding.ivDownload,
                                binding.progressBar,
                                binding.ivPlay,
                                binding.flImageLayout,
                                R.color.primary_accent, null
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }

        }
    }



    /**
     * notifyDataSetChanged rebinds every row, and attachmentList reflects the new list on its next
     * access because it is computed on demand.
     */
    fun setMedicalDataList(medicalDataList: List<MedicalData>) {
        this.medicalDataList = medicalDataList
        notifyDataSetChanged()
    }

    fun setCategoryId(catId: Int) {
        this.catId = catId
    }
}
