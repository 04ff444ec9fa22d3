/*
 * Shows the attachments passed in through fragment arguments as a grid, or a "no data" message
 * when there are none. init registers with the event bus, reads the attachment list and title from
 * the arguments, and sets up a grid with 5 columns in landscape and 3 otherwise. process relies on
 * the list read in init: it either builds the adapter or shows the empty text. String events from
 * the bus refresh the adapter, configuration changes rebuild the grid, and onDetach undoes the bus
 * registration.
 */
package com.pririnia.main.thread

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.SimpleRecycleviewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.pdfcenter.PdfCenterActivity
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration
import org.greenrobot.eventbus.Subscribe

class ThreadAllFileFragment : BaseFragment() {
    var TAG: String? = ThreadAllFileFragment::class.simpleName
    private var mThreadAllAttachmentAdapter: ThreadAllAttachmentAdapter? = null
    private var eventBusHandler: EventBusHandler? = null
    private var attachmentList: ArrayList<AttachmentModel>? = null
    private var title = ""
    private lateinit var binding: SimpleRecycleviewBinding
    override fun onUpdate(mAny: Any) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SimpleRecycleviewBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun init(view: View) {
        eventBusHandler = EventBusHandler.self
        eventBusHandler?.register(this)
        // Each key is read only if present; a missing attachments key leaves attachmentList null,
        // which process treats the same as an empty list.
        if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.KEY_ATTACHMENTS)) {
            attachmentList = requireArguments().getParcelableArrayList(Constants.INTENT_KEY.KEY_ATTACHMENTS)
        }
        if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.KEY_TITLE)) {
            // A title stored as null comes back as null here and becomes an empty string.
            title = requireArguments().getString(Constants.INTENT_KEY.KEY_TITLE) ?: ""
        }
        // This default color can be replaced in process by the lighter empty-text color when the
        // host is PdfCenterActivity.
        binding.tvEmptyView.setTextColor(
            Common.self.getColor(
                activity,
                R.color.text_color
            )
        )

        // The column count depends only on the current orientation: landscape gives 5 columns, and
        // any other orientation gives 3.
        val column = if (Common.self.getScreenOrientation(
                requireActivity()
            ) == Configuration.ORIENTATION_LANDSCAPE
        ) {
            5
        } else 3
        val grid = GridLayoutManager(activity, column)
        binding.recyclerView.layoutManager = grid
        // Falls back to the application context when the fragment has no context.
        val itemDecoration = ItemOffsetDecoration(
            context?: ApplicationClass.context,
            R.dimen.dim_2
        )
        // Decorations accumulate on the RecyclerView, so this is added only here and not again on
        // configuration changes.
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    override fun setListener() {
    }

    override fun process() {
        // A null list and a list of size 0 both give 0 here, so both lead to the empty view.
        if ((attachmentList?.size?: 0) > 0) {
            binding.tvEmptyView.hideAzView()
            binding.recyclerView.showAzView()
            AzLog.logI(TAG,"-attachmentList--size-${attachmentList?.size}")
            mThreadAllAttachmentAdapter = ThreadAllAttachmentAdapter(activity?:ApplicationClass.context, attachmentList)
            // The thread id comes from the host activity only when that host is
            // AllFilesGridActivity; any other host gives the adapter 0L.
            if (activity is AllFilesGridActivity) {
                mThreadAllAttachmentAdapter?.threadId =
                    (activity as AllFilesGridActivity).threadId
            } else mThreadAllAttachmentAdapter?.threadId = 0L
            binding.recyclerView.adapter = mThreadAllAttachmentAdapter
        } else {
            // The lighter text color is used when either the hosting activity or the app's current
            // class is PdfCenterActivity.
            if (activity is PdfCenterActivity ||  (ApplicationClass.self.currentClass is PdfCenterActivity   ))
                binding.tvEmptyView.setTextColor(
                    ContextCompat.getColor(
                        activity?:ApplicationClass.context,
                        R.color.empty_text_light
                    )
                )
            binding.tvEmptyView.text = getString(R.string.no_data_found)
            binding.tvEmptyView.showAzView()
            binding.recyclerView.hideAzView()
        }
    }

    /**
     * Receives every object posted on the bus while registered, but acts only on strings, and only
     * once process has created an adapter.
     */
    @Subscribe
    fun onEvent(mAny: Any?) {
        if (mAny is String && mThreadAllAttachmentAdapter != null) {
            // A string containing either select-visibility marker is ignored; any other string
            // redraws every item in the adapter.
            if (!mAny.contains(PdfCenterActivity.PDF_CENTER_DELETE._VISIBLE_SELECT.toString()) && !mAny.contains(
                    PdfCenterActivity.PDF_CENTER_DELETE._HIDE_SELECT.toString()
                )
            ) {
                mThreadAllAttachmentAdapter?.notifyDataSetChanged()
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val column = if (Common.self.getScreenOrientation(
                requireActivity()
            ) == Configuration.ORIENTATION_LANDSCAPE
        ) {
            5
        } else 3
        // Replacing the layout manager re-lays out the existing adapter with the new column count,
        // for example going from 3 to 5 columns on rotating to landscape.
        val grid = GridLayoutManager(activity, column)
        binding.recyclerView.layoutManager = grid
        mThreadAllAttachmentAdapter?.notifyAdapter()
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the register call in init, so the fragment stops receiving events once
        // detached.
        eventBusHandler?.unregister(this)
    }

    companion object {
        fun newInstance(
            attachmentList: List<AttachmentModel>?,
            title: String?
        ): ThreadAllFileFragment {
            val bundle = Bundle()
            // An ArrayList is stored as it is. Any other List is copied into one, and null is
            // stored as null.
            bundle.putParcelableArrayList(
                Constants.INTENT_KEY.KEY_ATTACHMENTS,
                attachmentList as? ArrayList<Parcelable> ?: attachmentList?.let { ArrayList<Parcelable>(it) }
            )
            // The title is stored even when null.
            bundle.putString(Constants.INTENT_KEY.KEY_TITLE, title)
            val mThreadRecycleViewFragment = ThreadAllFileFragment()
            mThreadRecycleViewFragment.arguments = bundle
            return mThreadRecycleViewFragment
        }

        /**
         * The list is stored as given, without the cast or copy that newInstance performs.
         */
        fun newInstanceArrayList(
            attachmentList: ArrayList<AttachmentModel>?,
            title: String?
        ): ThreadAllFileFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                Constants.INTENT_KEY.KEY_ATTACHMENTS, attachmentList
            )
            bundle.putString(Constants.INTENT_KEY.KEY_TITLE, title)
            val mThreadRecycleViewFragment = ThreadAllFileFragment()
            mThreadRecycleViewFragment.arguments = bundle
            return mThreadRecycleViewFragment
        }


    }
}
