/*
 * Shows a list of attachments in a grid, or a "no data" message when there are none. The two
 * factory methods put the list and a title into the fragment arguments, and init reads them back.
 * init also registers with the event bus, sets the grid's column count and adds item spacing.
 * process then uses that list and column count to build the adapter. Strings posted on the event
 * bus switch the adapter's delete mode on or off. removeAtConversionAdapter keeps the fragment's
 * list and the adapter's list in step.
 */
package com.pririnia.main.vaxigo

import android.content.res.Configuration
import android.os.Bundle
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
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.pdfcenter.PdfCenterActivity
import com.pririnia.main.thread.AllFilesGridActivity
import com.pririnia.main.thread.AttachmentAdapter
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllFileFragment : BaseFragment() {

    private lateinit var binding: SimpleRecycleviewBinding
    private var TAG = AllFileFragment::class.simpleName

    private var eventBusHandler: EventBusHandler? = null

    private var attachmentList: ArrayList<AttachmentModel>? = null
    private var attachmentAdapter: AttachmentAdapter? = null

    private var title = ""
    /**
     * The column count set in init and passed to the adapter in process. onConfigurationChanged
     * works out its own local count and leaves this field unchanged.
     */
    var gridCount = 3

    companion object {
        fun newInstance(attachmentList: List<AttachmentModel>?, title: String?): AllFileFragment {
            val args = Bundle()
            args.putParcelableArrayList(
                Constants.INTENT_KEY.KEY_ATTACHMENTS,
                attachmentList as? ArrayList<AttachmentModel> ?: attachmentList?.let { ArrayList(it) }
            )
            args.putString(Constants.INTENT_KEY.KEY_TITLE, title)
            val fragment = AllFileFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstanceArrayList(
            attachmentList: ArrayList<AttachmentModel>?, title: String?
        ): AllFileFragment {
            val args = Bundle()
            args.putParcelableArrayList(
                Constants.INTENT_KEY.KEY_ATTACHMENTS, attachmentList
            )
            args.putString(Constants.INTENT_KEY.KEY_TITLE, title)
            val fragment = AllFileFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun setListener() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SimpleRecycleviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        eventBusHandler = EventBusHandler.getSelf()
        eventBusHandler?.register(this)
        attachmentList = arguments?.getParcelableArrayList(Constants.INTENT_KEY.KEY_ATTACHMENTS)
        title = arguments?.getString(Constants.INTENT_KEY.KEY_TITLE) ?: ""

        // In portrait, the count is 2 when the app's current class is PdfCenterActivity or
        // WebDetailActivity and 3 otherwise; in landscape it is 4. activity!! throws if the
        // fragment is not attached.
        if (common.getScreenOrientation(activity!!) == Configuration.ORIENTATION_PORTRAIT) {
            if (ApplicationClass.getSelf().currentClass is PdfCenterActivity ||
                ApplicationClass.getSelf().currentClass is WebDetailActivity
            ) {
                gridCount = 2
            } else {
                gridCount = 3
            }
        } else {
            gridCount = 4
        }

        // On tablets, any count below 4 becomes 3. For example, a tablet in portrait inside
        // PdfCenterActivity goes from 2 columns to 3, while landscape stays at 4.
        if (resources.getBoolean(R.bool.isTablet) && gridCount < 4) {
            gridCount = 3
        }
        val layoutManager = GridLayoutManager(activity, gridCount)
        binding.recyclerView.layoutManager = layoutManager

        val screenSpacingSmall =
            ItemOffsetDecoration((context ?: ApplicationClass.getContext()), R.dimen.dim_2)
        binding.recyclerView.addItemDecoration(screenSpacingSmall)
    }

    override fun onUpdate(mObject: Any) {
    }

    override fun process() {
        // A non-empty list shows the grid. A null or empty list shows the empty text instead.
        if (attachmentList != null && attachmentList!!.size > 0) {
            hideAzView(binding.tvEmptyView)
            showAzView(binding.recyclerView)
            attachmentAdapter = AttachmentAdapter(
                (activity ?: ApplicationClass.getContext()),
                attachmentList, gridCount
            )

            // The thread id comes from the hosting AllFilesGridActivity; any other host gives the
            // adapter 0.
            if (getActivity() is AllFilesGridActivity) {
                val gridActivity = getActivity() as AllFilesGridActivity
                attachmentAdapter?.setThreadId(gridActivity.threadId)
            } else {
                attachmentAdapter?.setThreadId(0L)
            }

            binding.recyclerView.adapter = attachmentAdapter
        } else {
            // The empty text uses the lighter colour when either the host activity or the app's
            // current class is PdfCenterActivity.
            if ((activity is PdfCenterActivity || ApplicationClass.getSelf().currentClass is PdfCenterActivity))
            {
                binding.tvEmptyView.setTextColor(
                    ContextCompat.getColor(
                        activity
                            ?: ApplicationClass.getContext(), R.color.empty_text_light
                    )
                )
            }

            binding.tvEmptyView.text = getString(R.string.no_data_found)
            showAzView(binding.tvEmptyView)
            hideAzView(binding.recyclerView)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the same column rules as init and swaps in a new GridLayoutManager. Neither
        // gridCount nor the count already given to the adapter is updated.
        val orientation = Common.getSelf().getScreenOrientation(activity!!)
        var m_numCol: Int
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (ApplicationClass.getSelf().currentClass is PdfCenterActivity ||
                ApplicationClass.getSelf().currentClass is WebDetailActivity
            ) {
                m_numCol = 2
            } else {
                m_numCol = 3
            }
        } else {
            m_numCol = 4
        }

        if (resources.getBoolean(R.bool.isTablet) && m_numCol < 4) {
            m_numCol = 3
        }
        val layoutManager = GridLayoutManager(activity, m_numCol)
        binding.recyclerView.layoutManager = layoutManager
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(anyObj: Any?) {
        if (anyObj is String) {
            if (attachmentAdapter != null) {
                if (anyObj.contains(PdfCenterActivity.PDF_CENTER_DELETE._DELETE.toString())) {

                    run {
                        run {
                            attachmentAdapter?.removeAllSelection()
                            attachmentAdapter?.setDeleteUI(true)
                        }
                    }

                } else if (anyObj.contains(PdfCenterActivity.PDF_CENTER_DELETE._CANCEL.toString())) {

                    run {
                        attachmentAdapter?.removeAllSelection()
                        attachmentAdapter?.setDeleteUI(false)
                    }

                } else if (anyObj.contains(PdfCenterActivity.PDF_CENTER_DELETE._VISIBLE_SELECT.toString())
                    || anyObj.contains(PdfCenterActivity.PDF_CENTER_DELETE._HIDE_SELECT.toString())
                ) {
                    return
                }

                attachmentAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Ends the registration made in init, so events stop reaching this fragment once it is
        // detached.
        eventBusHandler?.unregister(this)
    }

    /**
     * Removes the attachment at the given position and refreshes the adapter.
     */
    fun removeAtConversionAdapter(index: Int) {
        // Negative indexes, or a call made before process has built the adapter, do nothing. The
        // index must also be below the list size, or removeAt throws.
        if (index > -1 && attachmentAdapter != null && attachmentList != null) {
            attachmentList!!.removeAt(index)
            // Gives the adapter the shortened list before notifying it, so the removal animation
            // and later rebinds use the new contents.
            attachmentAdapter?.setAttachmentsList(attachmentList)
            attachmentAdapter?.notifyItemRemoved(index)
            // Rebinds the items from the removed position onward so that their positions match the
            // shortened list.
            attachmentAdapter?.notifyItemRangeChanged(index, attachmentList?.size ?: 0)
        }
    }
}
