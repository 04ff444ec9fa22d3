/*
 * Shows learning-center training records from a Realm live query for one parent id and tab
 * category. When a parent has no child records, it shows that record's own materials instead.
 * process reads the arguments, builds the training adapter and calls fetchTrainingFromDB. The
 * query's changes reach observerLCTrainingModel, which either fills the training list or hands the
 * first record's materials to updateVideoPdfList, which puts an attachment adapter on the same
 * RecyclerView. Training clicks go to the activity-scoped LCSharedViewModel, and material clicks
 * open LCDetailVideoPdfActivity. The flags recordHasParent and callResumeFragmentData carry state
 * between the observer, the fetch, the click handlers and onResume.
 */
package com.pririnia.main.learningcenter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.LearningCenterFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.view.recyclerview.OnItemClickListener
import io.realm.Sort

class LearningCenterFragment : BaseFragment() {
    private var mLCTrainingAdapter: LCTrainingAdapter? = null
    private var TAG = LearningCenterFragment::class.simpleName
    private var listLCTrainingModel: ArrayList<LCTrainingModel> = ArrayList()
    /**
     * Filled from KEY_SELECTED_DATA in process; onResume uses its name as the title it sends.
     */
    var selectedLCTrainingModel: LCTrainingModel?=null
    private var mLCSharedViewModel: LCSharedViewModel?=null
    /**
     * The current live query; each fetch replaces it after detaching the shared observer from the
     * old one.
     */
    var changesLCTrainingModel: LiveData<Monarchy.ManagedChangeSet<LCTrainingModel>>? = null
    /**
     * Stays 0 unless KEY_PARENT_ID is passed; the fallback lookup by own id only happens when it
     * is above 0.
     */
    var parentId: Long = 0L
    var tabName: String = ""
    /**
     * Tab 0 queries category 1, and any other position queries category 0 (see
     * fetchTrainingFromDB).
     */
    var tabPosition: Int = 0

    private lateinit var binding: LearningCenterFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        setMenuVisibility(true)

        binding = LearningCenterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setMenuVisibility(true)
    }

    override fun onResume() {
        super.onResume()
        AzLog.logD(TAG, "--onResume--parentId--" + parentId)
        // The flag is set when a material is opened, so the list is redrawn 300 ms after coming
        // back from the detail screen.
        if (callResumeFragmentData) {
            Handler(Looper.getMainLooper()).postDelayed({
                mLCTrainingAdapter?.notifyDataSetChanged()
            }, 300)
        }


        // Falls back to tabName when no record was passed or its name is null or empty, so the
        // shared view model always gets a string.
        var tab_name: String = selectedLCTrainingModel?.name ?: ""
        if (tab_name.isEmpty())
            tab_name = tabName
        mLCSharedViewModel?.sendSelectedItem(tab_name)
    }

    override fun setListener() {

    }

    override fun init(view: View) {
        setCommon(Common.self)

        mLCSharedViewModel = ViewModelProvider(requireActivity()).get(LCSharedViewModel::class.java)

        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager

        val layoutMainEmptyView = binding.layoutMainEmptyView
        layoutMainEmptyView.txtEmptyViewtitle.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.msg_txt
            )
        )
        // parentId is set in process; this picks the label from whatever value parentId holds at
        // this point: above 0 gives the no-training-content message.
        layoutMainEmptyView.txtEmptyViewtitle.text = activity?.getText(
            if (parentId > 0)
                R.string.label_no_training_content_available
            else
                R.string.label_no_data_available
        )
        hideAzView(layoutMainEmptyView.txtEmptyViewnodata)
        // INVISIBLE hides the image but keeps its space in the layout, unlike GONE.
        layoutMainEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        layoutMainEmptyView.imgEmptyView.setImageResource(R.drawable.ic_blank_addressbook)
    }

    override fun onUpdate(mObject: Any) {

    }

    override fun process() {
        val mArgument = arguments
        if (mArgument != null)
            // If the bundle holds the key with a null value, toString() turns it into the text
            // "null". A missing key gives the default tab label instead.
            tabName = (if (mArgument.containsKey(INTENT_KEY.KEY_SELECTED_TAB))
                mArgument.getString(INTENT_KEY.KEY_SELECTED_TAB)
            else
                getString(R.string.lbl_your_training)).toString()

        parentId = if (mArgument != null && mArgument.containsKey(INTENT_KEY.KEY_PARENT_ID))
            mArgument.getLong(INTENT_KEY.KEY_PARENT_ID) else 0L
        tabPosition = if (mArgument != null && mArgument.containsKey(INTENT_KEY.KEY_SELECTED_POS))
            mArgument.getInt(INTENT_KEY.KEY_SELECTED_POS) else 0

        if (mArgument != null && mArgument.containsKey(INTENT_KEY.KEY_SELECTED_DATA))
            // The outer check already proves mArgument is non-null, so the else branch is not
            // reached here.
            selectedLCTrainingModel = if (mArgument != null)
                mArgument.getParcelable(INTENT_KEY.KEY_SELECTED_DATA) else null

        AzLog.logD(TAG, "tabName $tabName -- parentId $parentId")

        hideAzView(binding.groupChild)
        binding.tvSelectedCategory.setOnClickListener {
            activity?.onBackPressed()
        }

        mLCTrainingAdapter = LCTrainingAdapter(activity!!, listLCTrainingModel)
        mLCTrainingAdapter?.setOnItemClickListener(object :
            OnItemClickListener<LCTrainingAdapter.ViewHolder> {
            override fun onItemClick(view: View, holder: LCTrainingAdapter.ViewHolder) {
                // The position indexes listLCTrainingModel, the same list the adapter was built
                // from, which the observer refills in place.
                val pos = holder.layoutPosition
                val mLCTrainingModel: LCTrainingModel = listLCTrainingModel[pos]

                when (view.id) {
                    R.id.cvGroup,
                    R.id.flMain,
                    R.id.ivIndicator,
                    R.id.tvName -> {

                        AzLog.logD(
                            TAG,
                            "mLCTrainingModel " + mLCTrainingModel.name + " -->> " + mLCTrainingModel.id + " >> " + mLCTrainingModel.parent_id
                        )
                        mLCSharedViewModel?.sendSelectedItem(mLCTrainingModel)
                    }
                }
            }

            override fun onLongClick(view: View, holder: LCTrainingAdapter.ViewHolder): Boolean {
                return false
            }
        })
        binding.recyclerView.adapter = mLCTrainingAdapter

        // Only Int values of 0 or more trigger a full redraw; other types and negative numbers are
        // ignored.
        mLCSharedViewModel?.notifyCountAny?.observe(viewLifecycleOwner, {
            if (it is Int) {
                if (it >= 0) {
                    AzLog.logD(
                        TAG,
                        "notifyCountAny---mLCTrainingAdapter--notifyDataSetChanged----" +
                                "\n==parentId==" + parentId + "==tabPosition== $tabPosition"
                    )
                    mLCTrainingAdapter?.notifyDataSetChanged()
                }
            }
        })

        // Resets to the parent_id lookup, so the first query returns the children of parentId.
        recordHasParent = true
        fetchTrainingFromDB(parentId, tabPosition)
    }

    var monarchy = Monarchy.Builder().build()
    fun fetchTrainingFromDB(parentId: Long, tabPosition: Int) {
        AzLog.logD(TAG, "==fetchTrainingFromDB----" + parentId + "==")
        // Example: tabPosition 0 gives category 1; tabPosition 2 gives category 0.
        val category = if (tabPosition == 0) 1 else 0
        // With recordHasParent true the query matches children whose parent_id equals parentId;
        // with false it matches the record whose own id equals parentId.
        val key = if (recordHasParent) "parent_id" else "id"
        // observeForever is not tied to a lifecycle, so the old query must be detached here and in
        // onDestroy. Without this, one observer would receive results from two queries.
        changesLCTrainingModel?.removeObserver(observerLCTrainingModel)
        changesLCTrainingModel = monarchy.findAllManagedWithChanges { realm ->
            realm.where(LCTrainingModel::class.java)
                .equalTo(key, parentId)
                .equalTo("category", category)
                .sort(
                    arrayOf<String?>("order_no", "id"),
                    arrayOf<Sort>(Sort.ASCENDING, Sort.ASCENDING)
                )
        }
        changesLCTrainingModel?.observeForever(observerLCTrainingModel)
    }

    var recordHasParent = true
    /**
     * Example: parentId 5 with no children gives an empty result, so recordHasParent turns false
     * and the fetch repeats with id = 5. If that finds record 5, its materials are shown. If that
     * is also empty, or parentId is 0, the empty view is shown.
     */
    var observerLCTrainingModel =
        Observer<Monarchy.ManagedChangeSet<LCTrainingModel>> { changes ->
            val realmResults = changes.realmResults
            AzLog.logD(TAG, "ManagedChangeSet--LCTrainingModel--result - " + realmResults.size)
            if (realmResults.size > 0) {
                if (!recordHasParent) {
                    // Only the first matching record's materials and name are used; with the id
                    // lookup there is normally one match.
                    updateVideoPdfList(
                        realmResults.first()?.listMaterials,
                        realmResults.first()?.name ?: ""
                    )
                } else {
                    listLCTrainingModel.clear()
                    listLCTrainingModel.addAll(realmResults)
                    mLCTrainingAdapter?.setData(listLCTrainingModel)
                    setEmptyViewVisibility(listLCTrainingModel.size)
                    // Keeps later fetches on the parent_id lookup.
                    recordHasParent = true
                }
            } else {
                AzLog.logD(TAG, "==LCTrainingModel not found==")
                // No child trainings: look the record up by its own id to show its materials
                if (recordHasParent && parentId > 0) {
                    // Must be set before the refetch, because fetchTrainingFromDB reads it to
                    // choose the key and the observer reads it to choose the branch.
                    recordHasParent = false
                    fetchTrainingFromDB(parentId, tabPosition)
                } else
                    setEmptyViewVisibility(realmResults.size)

            }
        }

    override fun onDestroy() {
        // Detaches the lifecycle-free observer so the query no longer calls back into this
        // fragment after it is destroyed.
        changesLCTrainingModel?.removeObserver(observerLCTrainingModel)
        super.onDestroy()
    }

    var callResumeFragmentData: Boolean = false
    private var listLCMaterialModel: ArrayList<LCMaterialModel> = ArrayList()
    lateinit var layoutManager: LinearLayoutManager
    /**
     * A null list counts as size 0 and shows the empty view, and the current adapter is left in
     * place. Otherwise the materials are copied into listLCMaterialModel and a new attachment
     * adapter replaces the training adapter. title is passed on to the detail screen. Any
     * exception is only logged through common.
     */
    fun updateVideoPdfList(listMaterials: List<LCMaterialModel>?, title: String) {
        try {
            setEmptyViewVisibility(listMaterials?.size ?: 0)
            if (listMaterials != null) {
                listLCMaterialModel.clear()
                listLCMaterialModel.addAll(listMaterials)
                listLCMaterialModel.sortBy { it.order_no }// sort by order no.
                val mLCAttachmentAdapter = LCAttachmentAdapter(activity!!, listLCMaterialModel)
                mLCAttachmentAdapter.setOnItemClickListener(object :
                    OnItemClickListener<LCAttachmentAdapter.ViewHolder> {
                    override fun onItemClick(view: View, holder: LCAttachmentAdapter.ViewHolder) {
                        val pos = holder.layoutPosition
                        val mLCMaterialModel: LCMaterialModel = listLCMaterialModel[pos]

                        when (view.id) {
                            R.id.cvGroup,
                            R.id.flMain,
                            R.id.ivIndicator,
                            R.id.tvName -> {

                                // Tells onResume to redraw the list after the detail activity
                                // returns.
                                callResumeFragmentData = true
                                AzLog.logD(
                                    TAG,
                                    "mLCMaterialModel " + mLCMaterialModel.short_desc + " -->> " + mLCMaterialModel.id + " >> " + mLCMaterialModel.filepath
                                )
                                // The clicked material is put into the intent as an extra under
                                // KEY_LCMATERIAL_MODEL, so LCMaterialModel has to be storable as
                                // an intent extra.
                                val intent =
                                    Intent(context, LCDetailVideoPdfActivity::class.java)
                                intent.putExtra(INTENT_KEY.KEY_TITLE, title)
                                intent.putExtra(INTENT_KEY.KEY_LCMATERIAL_MODEL, mLCMaterialModel)
                                startActivity(intent)
                            }
                        }
                    }

                    override fun onLongClick(
                        view: View,
                        holder: LCAttachmentAdapter.ViewHolder
                    ): Boolean {
                        return false
                    }
                })
                binding.recyclerView.adapter = mLCAttachmentAdapter
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun setEmptyViewVisibility(listSize: Int) {
        val rlEmptyView = binding.rlEmptyView
        // The empty view and the list are never shown together: a size of 0 or less shows only the
        // empty view, and a positive size shows only the list.
        showHideAzView(rlEmptyView, listSize <= 0)
        showHideAzView(binding.recyclerView, listSize > 0)
    }

    companion object {
        /**
         * Only the tab name and position are set, so process leaves parentId at 0 and
         * selectedLCTrainingModel at null, and the fragment lists the top-level records for that
         * tab.
         */
        fun newInstance(tabName: String, tabPosition: Int): LearningCenterFragment {
            val mData = Bundle()
            mData.putString(INTENT_KEY.KEY_SELECTED_TAB, tabName)
            mData.putInt(INTENT_KEY.KEY_SELECTED_POS, tabPosition)
            val fragment = LearningCenterFragment()
            fragment.arguments = mData
            return fragment
        }
    }
}
