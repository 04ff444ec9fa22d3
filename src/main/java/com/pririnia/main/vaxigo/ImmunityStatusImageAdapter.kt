/*
 * Shows a patient's attached documents as a RecyclerView list, where each row has a title, a
 * preview, a view tap and a remove tap. Data arrives through setImageListadd and is read by
 * position in onBindViewHolder. A view tap goes to the listener given at construction. A confirmed
 * remove goes to whichever host matches: the context activity, or the fragment set through
 * setFragmentData. getItemCount also resizes the RecyclerView passed in, so the adapter shares
 * layout state with that view.
 */
package com.pririnia.main.vaxigo

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.DialogImmunityStatusImageRawBinding
import com.pririnia.main.covid.AddUpdateCovidStatusActivity
import com.pririnia.main.covid.CovidCredentialsFragment
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Document
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.SelectImageUtility

class ImmunityStatusImageAdapter(
    var context: Context, rvImageList: RecyclerView?,
    private val imageViewListener: VaxigoDoseListActivity.ImageViewListener
) :
    RecyclerView.Adapter<ImmunityStatusImageAdapter.ImageHolder>() {
    /**
     * Starts as an empty list in init. After setImageListadd it may be the caller's own list, so
     * the adapter reads whatever that list holds.
     */
    var imageList: ArrayList<Document>? = null
    private var rvImageList: RecyclerView? = null
    /**
     * Only used on the delete path, and only when the context is not a VaxigoDoseListActivity.
     */
    var baseFragment: Fragment?=null

    /**
     * Clears the current list first, unless the same list is passed again. A null or empty argument
     * therefore leaves the adapter empty.
     * Otherwise the adapter keeps a reference to the caller's list rather than a copy.
     */
    fun setImageListadd(
        imgList: ArrayList<Document>?
    ) {
        run {
            if (imgList !== imageList) imageList?.clear()
        }
        if (imgList != null && imgList.size > 0) {
            imageList =
                imgList
        }
    }

    fun setFragmentData(baseFragment: Fragment?){
        this.baseFragment=baseFragment
    }

    init {
        imageList = ArrayList()
        this.rvImageList = rvImageList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val binding = DialogImmunityStatusImageRawBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return ImageHolder(binding)


    }

    override fun getItemCount(): Int {
        // With more than five attachments the list gets a fixed height
        if (imageList?.size ?: 0 > 5) {
            // getDimension gives pixels as a float, and toInt truncates them. This runs each time
            // RecyclerView asks for the count, not only when the list changes.
            val lpDp = context.resources.getDimension(R.dimen.dim_250)
            val lpRv = rvImageList?.layoutParams
            lpRv?.height = lpDp.toInt()
            rvImageList?.layoutParams = lpRv
        }
        return imageList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Reads the row through the holder's adapter position, not the position argument. document
        // is null only when imageList itself is null.
        val document: Document? = imageList?.get(holder.adapterPosition)
        holder.binding.txtImageName.setText(document?.title)
        holder.binding.imgRemoveDocument.setOnClickListener {
            val dialogs = AppDialogs(context)
            dialogs.setOnDialogPositiveButtonClickListener(
                context.getString(R.string.yes),
                object : AppDialogs.OnDialogPositiveButtonClickListener {
                    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                        // Deletion goes ahead only when Common.self.isOnline(true) returns true;
                        // otherwise the confirmation does nothing.
                        if (Common.self.isOnline(true)) {
                            // Hosts are checked in order: the VaxigoDoseListActivity context
                            // first, then the fragment, then AddUpdateCovidStatusActivity. Only
                            // the first also gets the record id. If none matches, no delete call
                            // is made. The position is read when the button is clicked, so it
                            // reflects any earlier removals.
                            if (context is VaxigoDoseListActivity) {
                                (context as VaxigoDoseListActivity).callVaccineImmunityFileDelete(
                                    document?.recordId.toString(),
                                    holder.adapterPosition
                                )
                            } else if (baseFragment is CovidCredentialsFragment) {
                                (baseFragment as CovidCredentialsFragment).callVaccineImmunityFileDelete(holder.adapterPosition)
                            }else if (context is AddUpdateCovidStatusActivity) {
                                (context as AddUpdateCovidStatusActivity).callVaccineImmunityFileDelete(holder.adapterPosition)
                            }

                        }
                    }
                })
            dialogs.setOnDialogNegativeButtonClickListener(
                context.getString(R.string.no),
                object : AppDialogs.OnDialogNegativeButtonClickListener {
                    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
            dialogs.showAlertDialog(context.getString(R.string.msg_attachment_pdf_remove), "", true)
        }
        holder.binding.imgViewDocument.setOnClickListener {
            // The position is read at click time, not bind time, so it matches the row's current
            // place in the list.
            imageViewListener.onView(holder.adapterPosition)
        }
        val path: String? = document?.filepath
        holder.binding.imgViewDocument.scaleType = ImageView.ScaleType.FIT_CENTER
        // The !! makes a null result from getAttachmentTypefromURI throw during binding.
        var attachmentType: ThreadUtility.ATTACHMENT_TYPE =
            SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(path), path)!!
        // Images and GIFs are loaded from the path, with a placeholder icon, and get a blue
        // border. Every other type shows its own icon from getDownloadCompleteImageId.
        if (attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
            SelectImageUtility.self.loadProfilePicFromUrl(
                context,
                path, holder.binding.imgViewDocument, null,
                AppMethods.getGlideImageOptions(R.drawable.ic_baseline_image_24),
                R.drawable.ic_baseline_image_24
            )
            holder.binding.imgViewDocument.setBackgroundResource(R.drawable.only_blue_border)


        } else {
            holder.binding.imgViewDocument.setImageResource(
                attachmentType.getDownloadCompleteImageId(
                    context
                )
            )
        }
    }

    inner class ImageHolder(v: DialogImmunityStatusImageRawBinding) :
        RecyclerView.ViewHolder(v.getRoot()), View.OnClickListener {
        /**
         * Holds the inflated row views that onBindViewHolder fills in and wires up.
         */
        val binding: DialogImmunityStatusImageRawBinding

        init {
            binding = v
        }

        override fun onClick(v: View) {
            when (v.id) {
            }

        }
    }


}
