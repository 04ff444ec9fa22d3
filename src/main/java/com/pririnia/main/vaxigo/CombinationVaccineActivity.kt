/*
 * Lets the user pick one dose per disease of a combination vaccine and submits those picks.
 * onCreate reads the vaccine model, detail id and patient id from the intent, then process()
 * rebuilds each disease's dose list and seeds mapDoseSelected with -1 for every combinationId. The
 * adapter's onDoseSelected callback writes the user's pick into that map and turns on the save
 * button once no entry is still -1. Save sends the map to the ViewModel, and a non-empty success
 * message returns RESULT_OK and closes the screen.
 */
package com.pririnia.main.vaxigo

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.ActivityCombinationVaccineBinding
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.adapter.CombinationVaccineAdapter
import com.pririnia.main.vaxigo.model.CombinationVaccineModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

class CombinationVaccineActivity : BaseActivity(), View.OnClickListener {
    internal lateinit var binding: ActivityCombinationVaccineBinding

    var TAG: String? = CombinationVaccineActivity::class.simpleName
    private var combinationVaccineData: CombinationVaccineModel? = null
    /**
     * Maps combinationId to the chosen dose sortOrder, with -1 meaning nothing is picked yet; a
     * null combinationId is stored under key 0.
     */
    internal var mapDoseSelected: MutableMap<Int, Int>? = null
    private var doseList: MutableList<CombinationVaccineModel.CombineDisease.Dose>? = null
    private lateinit var combinationVaccineAdapter: CombinationVaccineAdapter
    private var detailId: Int = -1
    /**
     * Starts at -1 but is set from the intent, where a missing extra gives 0.
     */
    private var patientId: Long = -1
    private val viewModel: CombinationVaccineViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCombinationVaccineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // init must come before process, because init creates mapDoseSelected and getDoseList
        // fills it; if the map were still null, the safe calls would leave it unfilled.
        init()
        setListener()
        process()
    }

    private fun init() {
        combinationVaccineData = intent.getParcelableExtra(Constants.INTENT_KEY.KEY_COMBINATION_VACCINE_DATA)
        detailId = intent.getIntExtra("detail_id", -1)
        patientId = intent.getLongExtra("patient_id", 0)

        initObservers()
        binding.layoutToolbar.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        (binding.layoutToolbar.llToolbarTitle.layoutParams as Toolbar.LayoutParams).gravity = Gravity.START or Gravity.CENTER_VERTICAL
        showAzView(binding.layoutToolbar.llToolbarSubTitle)
        binding.layoutToolbar.tvToolbarSubtitle.text = "   ${getString(R.string.select_dose)}"
        common.setVaxigoActionBar(this, binding.layoutToolbar.toolbar, "    ${getString(R.string.combination_vaccine)}", 0, R.color.vaxigo_header_gray)
        binding.layoutToolbar.toolbar.navigationIcon = null
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.rvCombinationVaccine.layoutManager = LinearLayoutManager(this)
        showAzView(binding.layoutToolbar.llSaveButton)
        mapDoseSelected = HashMap<Int, Int>()
    }

    private fun initObservers() {
        viewModel.isLoading.observe(
            this,
            Observer<Boolean> {
                binding.progressBar.showHideAzView(it)
            })
        viewModel.errorToast.observe(
            this,
            Observer<Boolean> {
                // Any non-null emission, true or false, shows the generic error toast.
                if (it != null) AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            })
        viewModel.errorMsg.observe(
            this,
            Observer<String?> {
                if (!common.isStringEmpty(it)) AppMethods.toastTablet(this, it)
            })
        viewModel.successMsg.observe(
            this,
            Observer<String?> {
                // Only a non-empty message closes the screen, so an empty or null emission leaves
                // the user on the screen.
                if (!common.isStringEmpty(it)) {
                    AppMethods.toastTablet(this, it)
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

    private fun process() {
        binding.layoutToolbar.btnSave.text = "   ${getString(R.string.label_continue)}   "
        binding.layoutToolbar.btnSave.background = ContextCompat.getDrawable(this, R.drawable.rounded_corner_vaxigo_yellow)
        binding.layoutToolbar.btnSave.alpha = 0.4f
        val diseaseList = getDoseList()
        // At this point the map holds -1 for every disease, so the button starts disabled; with no
        // diseases the map is empty and the button is enabled, though alpha stays at 0.4.
        binding.layoutToolbar.btnSave.isEnabled = mapDoseSelected?.containsValue(-1) != true
        combinationVaccineAdapter = object : CombinationVaccineAdapter(diseaseList, this@CombinationVaccineActivity) {
            override fun onDoseSelected(combinationId: Int, sortOrder: Int) {
                // Overwrites the -1 seeded for this combination, so picking again just replaces
                // the earlier choice.
                mapDoseSelected?.set(combinationId, sortOrder)
                // Save is only enabled once every combination has a dose chosen
                var isAllSelected = true
                // For example, {5:-1, 7:2} keeps save disabled; after the user picks sortOrder 1
                // for combination 5 the map is {5:1, 7:2}, so the button is enabled and alpha
                // becomes 1.
                for ((_, value) in mapDoseSelected!!) {
                    if (value == -1) {
                        isAllSelected = false
                        break
                    }
                }
                binding.layoutToolbar.btnSave.isEnabled = isAllSelected
                binding.layoutToolbar.btnSave.alpha = if (isAllSelected) 1f else 0.4f
            }
        }
        binding.rvCombinationVaccine.adapter = combinationVaccineAdapter
    }

    private fun setListener() {
        binding.layoutToolbar.btnSave.setOnClickListener(this)
    }

    // Builds each disease's dose list with a leading "select dose" entry and a trailing "add new" entry
    private fun getDoseList(): List<CombinationVaccineModel.CombineDisease>? {
        val diseaseSize = combinationVaccineData?.combineDiseases?.size ?: 0
        for (i in 0 until diseaseSize) {
            // A fresh list for each disease, so entries never carry over from the previous
            // disease.
            doseList = ArrayList()
            // For doses with sortOrder 1 and 2 this builds [Select dose (0, selected), Dose-1,
            // Dose-2, Add new (3)].
            for (j in 0 until (combinationVaccineData?.combineDiseases?.get(i)?.doses?.size ?: 0)) {
                if (j == 0) {
                    val dose = CombinationVaccineModel.CombineDisease.Dose()
                    dose.doseNumber = getString(R.string.select_dose)
                    dose.isSelected = true
                    dose.sortOrder = 0
                    doseList?.add(dose)
                }
                val dose = combinationVaccineData?.combineDiseases?.get(i)?.doses?.get(j)
                // The label is "Dose-<sortOrder>", with the detail vaccine name added after spaces
                // when that name is not empty.
                dose?.doseNumber = if (common.isStringEmpty(dose?.detailVaccineName)) "${getString(R.string.lbl_dose)}-${dose?.sortOrder}" else "${getString(R.string.lbl_dose)}-${dose?.sortOrder}        ${dose?.detailVaccineName}"
                doseList?.add(dose!!)

                if (j == (combinationVaccineData?.combineDiseases?.get(i)?.doses?.size ?: 0) - 1) {
                    val newDose = CombinationVaccineModel.CombineDisease.Dose()
                    newDose.doseNumber = getString(R.string.lbl_add_new)
                    // The add-new entry takes the last real dose's sortOrder plus one, or 0 if
                    // that sortOrder is null.
                    newDose.sortOrder = (dose?.sortOrder?.plus(1)) ?: 0
                    doseList?.add(newDose)
                }
            }
            // A disease with no doses still gets the two entries, [Select dose (0), Add new (1)],
            // so the user always has something to choose.
            if ((combinationVaccineData?.combineDiseases?.get(i)?.doses?.size ?: 0) == 0) {
                var dose = CombinationVaccineModel.CombineDisease.Dose()
                dose.doseNumber = getString(R.string.select_dose)
                dose.isSelected = true
                dose.sortOrder = 0
                doseList?.add(dose)

                dose = CombinationVaccineModel.CombineDisease.Dose()
                dose.doseNumber = getString(R.string.lbl_add_new)
                dose.sortOrder = 1
                doseList?.add(dose)
            }
            // Replaces the model's own dose list in place, so the adapter receives the expanded
            // lists.
            combinationVaccineData?.combineDiseases?.get(i)?.doses = doseList
            mapDoseSelected?.put(combinationVaccineData?.combineDiseases?.get(i)?.combinationId ?: 0, -1)
        }
        return combinationVaccineData?.combineDiseases
    }

    override fun onBackPressed() {
        // super is not called, so back only shows a toast and the screen closes only through a
        // success message.
        AppMethods.toastTablet(this, getString(R.string.msg_combination_vaccine))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnSave -> {
                // Both ids are sent as strings; a missing detail id is sent as "-1".
                viewModel.callSaveCombinationVaccine(mapDoseSelected, detailId.toString(), patientId.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
