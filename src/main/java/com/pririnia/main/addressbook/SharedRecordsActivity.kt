/*
 * Shows one patient's medical records from the local Realm store, one category at a time, with the
 * category chosen from a dropdown under the toolbar title. onCreate runs init, setListener and
 * process in that order. init hands the fixed record-type list to ModelProvider for saving and
 * builds the grid with an empty adapter. process styles the patient name and calls
 * getRecordsTypes, which reads the stored types, builds their display names and loads records for
 * the first type. A dropdown pick maps its list position back into recordTypeList, so
 * categoryTypes and recordTypeList must keep the same order.
 */
package com.pririnia.main.addressbook

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ActivitySharedRecordsBinding
import com.pririnia.databinding.PopupwindowLvBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.adapter.SharedRecordsAdapter
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.HeaderDropdownAdapter
import com.pririnia.main.user.MedicalData
import com.pririnia.main.vaxigo.master.RecordTypeModel
import com.pririnia.main.vaxigo.master.VaccinationMasterData
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort

class SharedRecordsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays 0 when the launching intent has no user id extra, and is used as the user_id filter in
     * every records query.
     */
    private var userId: Long = 0
    private var medicalDataList: List<MedicalData>? = null
    private var userName: String? = null
    /**
     * Display names taken from recordTypeList in the same index order, so dropdown position i
     * matches recordTypeList[i].
     */
    private var categoryTypes: ArrayList<String>? = null
    private var recordTypeList: RealmResults<RecordTypeModel>? = null

    /**
     * Built on the first showDropdown call and reused afterwards, so its adapter gets
     * categoryTypes only once.
     */
    private var popupWindow: PopupWindow? = null
    private var popupWindowRVAdapter: HeaderDropdownAdapter? = null
    private val TAG: String = SharedRecordsActivity::class.java.simpleName


    private var sharedRecordsAdapter: SharedRecordsAdapter? = null
    private lateinit var binding: ActivitySharedRecordsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySharedRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        // init has to run before process, because process attaches sharedRecordsAdapter with a
        // non-null assertion and init is where that adapter is created.
        init()
        setListener()
        process()
    }

    private fun init() {
        AzLog.logD(TAG, "init")

        // A missing extra gives 0 here, not null.
        userId = intent.getLongExtra(Constants.INTENT_KEY.USER_ID, 0)
        userName = intent.getStringExtra(Constants.INTENT_KEY.KEY_USER_NAME)

        binding.includetoolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
        binding.includetoolbar.toolbarTitle.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dim_10)
        binding.includetoolbar.toolbarTitle.gravity = Gravity.CENTER_VERTICAL
        binding.layoutRecyclerview.tvEmptyView.setTextColor(resources.getColor(R.color.black))
        fillRecordType()
        binding.layoutRecyclerview.recyclerView.layoutManager = GridLayoutManager(this@SharedRecordsActivity, 3)
        binding.layoutRecyclerview.recyclerView.addItemDecoration(ItemOffsetDecoration(this@SharedRecordsActivity, R.dimen.dim_2))
        common.setActionBar(this, binding.includetoolbar.toolbar, "", R.drawable.icon_back, R.color.white, R.color.msg_txt)
        setToolbarBase(binding.includetoolbar.toolbar)

        // Gives the adapter a starting empty list; getMedicalRecords replaces it through
        // setMedicalDataList.
        medicalDataList = ArrayList()
        sharedRecordsAdapter = SharedRecordsAdapter(this@SharedRecordsActivity, medicalDataList!!)

    }

    private fun process() {
        val patientDetail = getString(R.string.patient_name_titile) + userName
        binding.tvName.text = patientDetail
        val spannableString = SpannableStringBuilder(getString(R.string.patient_name_titile) + userName)
        // Only the name part is coloured: the span starts at the title's length and ends at the
        // full length, so a 9-character title plus "Ann" colours characters 9 to 12.
        spannableString.setSpan(
            ForegroundColorSpan(ActivityCompat.getColor(this, R.color.theme_blue)),
            getString(R.string.patient_name_titile).length, patientDetail.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvName.text = spannableString

        getRecordsTypes()
        // getRecordsTypes has already pushed the first category's records into the adapter, so the
        // grid shows them as soon as it is attached.
        binding.layoutRecyclerview.recyclerView.setAdapter(sharedRecordsAdapter!!)

    }

    private fun setListener() {
        binding.includetoolbar.toolbarTitle.setOnClickListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Queries this user's records in one category, newest record_id first, and passes them to the
     * adapter together with the category id. The grid and user details are shown only when at
     * least one record exists; otherwise the no-records text is shown. Any exception is only
     * logged, and the views keep their previous state.
     */
    private fun getMedicalRecords(category_id: Int) {
        try {
            val result = RealmManager.self.realmInstance.where(MedicalData::class.java).equalTo("category_id", category_id).equalTo("user_id", userId).sort("record_id", Sort.DESCENDING)
            medicalDataList = ModelProvider.get().getAnyList(result) as List<MedicalData>?
            medicalDataList?.let { sharedRecordsAdapter?.setMedicalDataList(it) }
            sharedRecordsAdapter?.setCategoryId(category_id)
            // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0, and a null
            // list takes the empty branch.
            if (medicalDataList?.size ?: 0 > 0) {
                hideAzView(binding.layoutRecyclerview.tvEmptyView)
                showAzView(binding.llUserDetail)
                showAzView(binding.layoutRecyclerview.recyclerView)
            } else {
                binding.layoutRecyclerview.tvEmptyView.text = (getString(R.string.lbl_no_records))
                showAzView(binding.layoutRecyclerview.tvEmptyView)
                hideAzView(binding.llUserDetail)
                hideAzView(binding.layoutRecyclerview.recyclerView)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Acts as a toggle: the first call builds the popup and its list, a call while the popup is
     * showing dismisses it, and any other call shows it.
     */
    fun showDropdown(anchorView: View) {
        try {
            if (popupWindow == null) {
                popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val binding = PopupwindowLvBinding.inflate(LayoutInflater.from(this))
                // The popup fills the whole screen, so a tap outside the list lands on this root
                // view and closes it.
                binding.rlPopupWindow.setOnClickListener {
                    popupWindow?.dismiss()
                }
                binding.rvPopupwindow.layoutManager = LinearLayoutManager(this@SharedRecordsActivity)
                binding.rvPopupwindow.setDividerDecoration()
                binding.rvPopupwindow.setDividerHeight(resources.getDimensionPixelOffset(R.dimen.dim_1))
                popupWindowRVAdapter = HeaderDropdownAdapter(this@SharedRecordsActivity)
                popupWindowRVAdapter?.setData(categoryTypes?.toTypedArray())
                popupWindowRVAdapter?.setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {
                    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder) {
                        popupWindow?.dismiss()
                        // The tapped position indexes recordTypeList directly. If that lookup
                        // yields null, the query uses category 0.
                        this@SharedRecordsActivity.binding.includetoolbar.toolbarTitle.text = recordTypeList?.get(holder.layoutPosition)?.category_Name
                        getMedicalRecords(recordTypeList?.get(holder.layoutPosition)?.category_Id ?: 0)
                    }

                    override fun onLongClick(view: View, holder: RecyclerView.ViewHolder): Boolean {
                        return false
                    }
                })
                binding.rvPopupwindow.adapter = popupWindowRVAdapter
                popupWindow?.contentView = binding.root
            }
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            } else {
                // On API level 24 the popup is placed by hand at the window y of the toolbar's top
                // plus its height, so a toolbar at y 63 that is 168 px tall puts it at y 231.
                // Other levels anchor it under anchorView with showAsDropDown.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                    PopupWindowCompat.showAsDropDown(popupWindow!!, anchorView, 0, 0, 0)
                } else {
                    val location = IntArray(2)
                    getToolbarBase().getLocationInWindow(location)
                    popupWindow?.showAtLocation(window.decorView, Gravity.NO_GRAVITY, 0, location[1] + getToolbarBase().height)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // The dropdown is anchored to the whole toolbar, not to the tapped title view.
            R.id.toolbar_title -> {
                showDropdown(binding.includetoolbar.toolbar)
            }
        }
    }

    /**
     * Rebuilds categoryTypes from every stored RecordTypeModel in query order, with a null name
     * becoming an empty string. It then titles the toolbar with the first type and loads its
     * records, using id 1 if that id is missing. With no stored types, the title and grid are left
     * untouched.
     */
    private fun getRecordsTypes() {

        val result = RealmManager.self.realmInstance.where(RecordTypeModel::class.java)
        recordTypeList = ModelProvider.get().getAnyList(result) as RealmResults<RecordTypeModel>?

        AzLog.logD(TAG, "RecordTypeModel - " + "getRecordsTypes")
        categoryTypes = ArrayList()
        val recordTypeCount = recordTypeList?.size ?: 0

        if (recordTypeCount > 0) {

            for (i in 0 until recordTypeCount) {
                categoryTypes?.add(recordTypeList?.get(i)?.category_Name ?: "")
            }
            val categoryData = recordTypeList?.get(0)

            binding.includetoolbar.toolbarTitle.text = categoryData?.category_Name ?: ""
            getMedicalRecords(categoryData?.category_Id ?: 1)
        }
    }


    /**
     * Builds six record types with ids 1, 2, 3, 4, 7 and 8 and localized names, then passes them
     * to ModelProvider under the master-data insert tag. This runs on every onCreate.
     */
    private fun fillRecordType() {
        AzLog.logD(TAG, "fillRecordType")
        val data = VaccinationMasterData()
        val recordList = RealmList<RecordTypeModel>()

        // mapOf keeps insertion order, so the types are added in ascending id order.
        val map = mapOf(
            1 to R.string.lbl_clinical_notes,
            2 to R.string.lbl_pharmacy,
            3 to R.string.lbl_laboratory,
            4 to R.string.lbl_imaging,
            7 to R.string.lbl_photos,
            8 to R.string.lbl_consent
        )

        for ((id, resId) in map) {
            val km = RecordTypeModel()
            km.category_Id = id
            km.category_Name = (getString(resId))
            recordList.add(km)
        }

        data.recordTypeList = (recordList)


        ModelProvider.get().saveAnyModel(Constants.DATABASE_TAG.DB_INSERT_VAXIGO_MASTRER_DATA, RecordTypeModel::class.java, data.recordTypeList, null)

    }

}
