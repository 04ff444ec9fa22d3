/*
 * Shows one patient's regular or travel disease list in a RecyclerView with sticky headers,
 * filtered by the patient's gender, and opens the dose list screen when a row is tapped.
 * newInstance stores the pager position, patient index and appointment id as arguments, and init
 * reads them back. process turns the position into a list type, asks VaxigoUtility to rebuild that
 * patient's filtered list, narrows it by gender and passes it to setDiseaseAdapter. The patient
 * and disease lists live in the shared VaxigoUtility.self object, and dose list results with
 * RESULT_OK are handed to VaxigoViewModel.
 */
package com.pririnia.main.vaxigo

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.databinding.FragmentDiseaseTypeBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.vaxigo.adapter.VaxigoDiseaseHeadersAdapter
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.vaxigo.model.VaxigoDiseaseData
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.DISEASES_TYPE
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration

class DiseaseTypeFragment : BaseFragment() {
    private lateinit var binding: FragmentDiseaseTypeBinding
    private val TAG = DiseaseTypeFragment::class.java.simpleName
    /**
     * Chosen by init from the pager position as an enum index, so position 1 selects the second
     * declared DISEASES_TYPE constant.
     */
    private var diseasesType: DISEASES_TYPE? = null
    /**
     * Stays -1 until init runs, and process does nothing while it is negative.
     */
    private var patientArrayListPosition: Int = -1
    private var bundle: Bundle? = null
    private var vaxigoUtility: VaxigoUtility? = null
    private var vaxigoDiseaseHeadersAdapter: VaxigoDiseaseHeadersAdapter? = null
    private var apptId: Long = -1

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started. Cancelled or failed results are dropped.
     */
    private val diseaseUpdateResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            VaxigoViewModel.setDiseaseUpdateResult(result)
        }
    }

    companion object {
        /**
         * Position 0 stores the list under the DISEASES key and any other position under
         * TRAVEL_DISEASES. The same position is also stored, and init later uses it to choose the
         * list type.
         */
        fun newInstance(position: Int, selectedPatientPosition: Int, diseasesList: ArrayList<PatientDiseaseDetailData.Disease>?, apptId: Long): DiseaseTypeFragment {
            val fragment = DiseaseTypeFragment()
            val args = Bundle()
            if(position == 0) {
                args.putParcelableArrayList(Constants.INTENT_KEY.DISEASES, diseasesList)
            }else{
                args.putParcelableArrayList(Constants.INTENT_KEY.TRAVEL_DISEASES, diseasesList)
            }
            args.putInt(Constants.INTENT_KEY.DISEASES_VIEW_PAGER_POSITION, position)
            args.putInt(Constants.INTENT_KEY.PATIENT_LIST_POSITION, selectedPatientPosition)
            args.putLong(Constants.INTENT_KEY.APPT_ID, apptId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDiseaseTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        vaxigoUtility = VaxigoUtility.self
        common = Common.self
        bundle = arguments
        // Bundle.getInt returns 0 for a missing key, and the elvis operator covers a null bundle.
        // A position at or past the enum size throws here.
        diseasesType = DISEASES_TYPE.values()[bundle?.getInt(Constants.INTENT_KEY.DISEASES_VIEW_PAGER_POSITION) ?: 0]
        patientArrayListPosition = bundle?.getInt(Constants.INTENT_KEY.PATIENT_LIST_POSITION) ?: 0
        apptId = bundle?.getLong(Constants.INTENT_KEY.APPT_ID) ?: 0
    }

    /**
     * Rebuilds the list for the new configuration. Once the adapter exists, this only swaps in
     * fresh data.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        process()
    }

    /**
     * On the first call, a null list becomes an empty list. Any exception is logged through common
     * rather than thrown.
     */
    private fun setDiseaseAdapter(filteredDataListTemp: ArrayList<VaxigoDiseaseData>?) {
        try {
            // The adapter and decoration are built once per view. Later calls swap the data into the
            // existing adapter instead of adding another decoration.
            if (vaxigoDiseaseHeadersAdapter == null || binding.recyclerViewVaxigo.adapter == null) {
                val activity: Activity = requireActivity()
                val filteredDataList = filteredDataListTemp ?: ArrayList()
                vaxigoDiseaseHeadersAdapter = object : VaxigoDiseaseHeadersAdapter(
                    activity, filteredDataList
                ) {
                    override fun onItemClicked(disease: PatientDiseaseDetailData.Disease) {
                        super.onItemClicked(disease)
                        onListItemClicked(disease)
                    }
                }
                binding.recyclerViewVaxigo.adapter = vaxigoDiseaseHeadersAdapter
                binding.recyclerViewVaxigo.setLayoutManager(LinearLayoutManager(activity))
                // The decoration caches header views built from the adapter. The observer clears
                // that cache on onChanged, which the notifyDataSetChanged in the else branch
                // triggers, so headers don't go stale after a data swap.
                val headersDecor = StickyRecyclerHeadersDecoration(vaxigoDiseaseHeadersAdapter!!)
                binding.recyclerViewVaxigo.addItemDecoration(headersDecor)
                vaxigoDiseaseHeadersAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        headersDecor.invalidateHeaders()
                    }
                })
            } else {
                vaxigoDiseaseHeadersAdapter?.setDisease(filteredDataListTemp)
                vaxigoDiseaseHeadersAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Sends the tapped disease and this fragment's context to the dose list screen. The
     * description goes through common.getStringValue. The screen opens only when the shared
     * patient list is non-empty and patientArrayListPosition is below its size; otherwise the tap
     * does nothing.
     */
    fun onListItemClicked(disease: PatientDiseaseDetailData.Disease) {
        val intent = Intent(activity, VaxigoDoseListActivity::class.java)
        intent.putExtra("disease_id", disease.id)
        intent.putExtra("vis_path", disease.visPath)
        intent.putExtra(Constants.INTENT_KEY.DISEASE_NAME, disease.name?.trim())
        intent.putExtra(Constants.INTENT_KEY.DISEASE_DETAIL, common.getStringValue(disease.description))
        intent.putExtra(Constants.INTENT_KEY.DISEASE_TYPE, diseasesType?.ordinal)
        intent.putExtra(Constants.INTENT_KEY.PATIENT_LIST_POSITION, patientArrayListPosition)
        intent.putExtra(Constants.INTENT_KEY.APPT_ID, apptId)
        intent.putExtra(Constants.INTENT_KEY.DISEASE_DATA, disease)
        if (vaxigoUtility?.patientArrayList != null && patientArrayListPosition < (vaxigoUtility?.patientArrayList
                ?.size ?: 0) && (vaxigoUtility?.patientArrayList?.size ?: 0) > 0) {
            diseaseUpdateResult.launch(intent)
        }
    }

    override fun setListener() {
        binding.recyclerViewVaxigo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at 0, which is RecyclerView.SCROLL_STATE_IDLE. Going from idle to dragging
            // hides the bottom bar, going from dragging to settling changes nothing, and going
            // from settling to idle shows the bar again.
            var lastScrollState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                if (activity is MainActivity) {
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        (activity as MainActivity).navigationUtils?.showBottomBar()
                    } else if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        (activity as MainActivity).navigationUtils?.hideBottomTabBar()
                    }
                    lastScrollState = scrollState
                }
                // Runs on every scroll state change, whether or not the host is MainActivity.
                if (activity != null) common.hideKeyboard(activity as Activity)
            }
        })
    }

    override fun process() {
        try {
            // Checks only that the index is not negative and the list is not empty. An index past
            // the end throws in the next line and is caught below.
            if(patientArrayListPosition>=0 && (VaxigoUtility.self.patientArrayList?.size ?: 0) > 0) {
                // A null patient or null gender falls back to 0, which is MALE.
                val diseaseForGender = DISEASE_FOR_GENDER.getEnum(VaxigoUtility.self.patientArrayList?.get(patientArrayListPosition)?.gender ?: 0)
                when (diseasesType) {
                    DISEASES_TYPE.DISEASES -> {
                        vaxigoUtility?.setDiseasesList(patientArrayListPosition)
                        setDiseaseAdapter(getDiseaseForGender(vaxigoUtility, diseaseForGender, DISEASES_TYPE.DISEASES))
                    }
                    DISEASES_TYPE.TRAVEL_DISEASES -> {
                        vaxigoUtility?.setTravelDiseasesList(patientArrayListPosition)
                        setDiseaseAdapter(getDiseaseForGender(vaxigoUtility, diseaseForGender, DISEASES_TYPE.TRAVEL_DISEASES))
                    }
                    else -> {}
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the regular list only for DISEASES; any other type, including null, uses the travel
     * list. MALE or FEMALE builds a new list of entries whose diseaseFor equals that gender's
     * ordinal or BOTH's ordinal. For example, FEMALE (1) keeps entries with 1 or 2 and drops 0 and
     * null. BOTH returns the source list unchanged.
     */
    private fun getDiseaseForGender(vaxigoUtility: VaxigoUtility?, diseaseForGender: DISEASE_FOR_GENDER, diseasesType: DISEASES_TYPE?): ArrayList<VaxigoDiseaseData>? {
        val vaxigoDiseaseDataList: ArrayList<VaxigoDiseaseData>? = if(diseasesType == DISEASES_TYPE.DISEASES){
            vaxigoUtility?.filteredArrayListVaxigoDisease
        }else{
            vaxigoUtility?.filteredArrayListTravelVaxigoDisease
        }

        return when(diseaseForGender){
            DISEASE_FOR_GENDER.MALE, DISEASE_FOR_GENDER.FEMALE -> {
                val diseaseForGenderList = ArrayList<VaxigoDiseaseData>()
                vaxigoDiseaseDataList?.forEach {
                    if(it.disease?.diseaseFor == diseaseForGender.ordinal || it.disease?.diseaseFor == DISEASE_FOR_GENDER.BOTH.ordinal){
                        diseaseForGenderList.add(it)
                    }
                }
                diseaseForGenderList
            }
            DISEASE_FOR_GENDER.BOTH -> {
                vaxigoDiseaseDataList
            }
        }
    }

    /**
     * The order of the constants is fixed, because their ordinals are compared with the stored
     * integers for gender and diseaseFor.
     */
    private enum class DISEASE_FOR_GENDER {
        MALE, FEMALE, BOTH;
        companion object {
            // Function to get the enum value by integer value
            fun getEnum(value: Int): DISEASE_FOR_GENDER {
                // Any value at or above the constant count falls back to MALE, so 5 gives MALE.
                return if(values().size > value) values()[value] else values()[0]
            }
        }
    }

    override fun onUpdate(mObject: Any) {
    }
}
