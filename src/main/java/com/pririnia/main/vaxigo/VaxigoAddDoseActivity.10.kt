package com.pririnia.main.vaxigo

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.master.AdverseReactionModel
import com.pririnia.main.vaxigo.master.ContraindicationModel
import com.pririnia.main.vaxigo.master.FundingSourceModel
import com.pririnia.main.vaxigo.master.VcfEligibilityModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Constants

class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityVaxigoAddDoseBinding

    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var listCvx: List<GetDiseaseDosesData.Cvx>? = null
    private var arrayListVaccine = ArrayList<GetDiseaseDosesData.Vaccine>()

    private var vcfEligibilityList: MutableList<VcfEligibilityModel> = ArrayList()
    private var listFundingSourceModel: MutableList<FundingSourceModel> = ArrayList()
    private var listAdverseReactionModel: MutableList<AdverseReactionModel> = ArrayList()
    private var listContraindication: MutableList<ContraindicationModel> = ArrayList()

    private var dose: GetDiseaseDosesData.Dose? = null
    private var isInventoryNotInLive = false

    private fun viewHideShowForPatientUser(isEdit: Boolean) {
        // Only patient users have these sections toggled. For other user types they keep the
        // layout's own visibility.
        if(Constants.USER_TYPE == Constants.USER.PATIENT) {
            binding.llImmunizationType.showHideAzView(isEdit)
            binding.llReportToRegistry.showHideAzView(isEdit)
            binding.llVfcEligibility.showHideAzView(isEdit)
        }
    }

    private fun setVcfEligibility(vcfEligibilityId: Int) {
        vcfEligibilityList.clear()

        // The placeholder with id 0 always sits at position 0, so the spinner opens on the prompt.
        // An id of 0 selects it unless a stored record also has id 0.
        vcfEligibilityList.add(
            VcfEligibilityModel().apply {
                id = 0
                name = getString(R.string.select_vfc_eligibility)
            }
        )

        val list = VaxigoProcess.self.getListFromClassUniqueField(
            RealmManager.self.realmInstance,
            VcfEligibilityModel::class.java,
            "id"
        )
        // A null or empty query result leaves only the placeholder in the spinner.
        if((list?.size ?: 0) > 0) {
            vcfEligibilityList.addAll(list!!)
        }

        binding.spVcfEligibility.setAdapter(
            ArrayAdapter(
                this,
                R.layout.item_spinner_view,
                vcfEligibilityList
            )
        )

        /* Set Selection*/
        val indexSelect = vcfEligibilityList.indexOf(
            VcfEligibilityModel().apply {
                id = vcfEligibilityId
            }
        )
        if(vcfEligibilityList.size > 0 && indexSelect >= 0) {
            binding.spVcfEligibility.setSelection(indexSelect)
        }

    }

    private fun setFundingSource(fundingSourceId: Int) {
        // While isInventoryNotInLive is set, the funding spinner and saveVaccineDetailData are
        // left untouched.
        if(!isInventoryNotInLive) {
            listFundingSourceModel.clear()

            listFundingSourceModel.add(
                FundingSourceModel().apply {
                    id = 0
                    code = ""
                    name = getString(R.string.select_funding_source)
                }
            )
            // The requested id is stored as text before the list is built, so it is kept even when
            // no record has that id.
            saveVaccineDetailData?.funding_source = fundingSourceId.toString()

            val list = VaxigoProcess.self.getListFromClassUniqueField(
                RealmManager.self.realmInstance,
                FundingSourceModel::class.java,
                "id"
            )
            if((list?.size ?: 0) > 0) {
                listFundingSourceModel.addAll(list!!)
            }

            binding.spFundingSource.setAdapter(
                ArrayAdapter(
                    this,
                    R.layout.item_spinner_view,
                    listFundingSourceModel
                )
            )

            /* Set Selection*/
            val indexSelect = listFundingSourceModel.indexOf(
                FundingSourceModel().apply {
                    id = fundingSourceId
                }
            )
            if(listFundingSourceModel.size > 0 && indexSelect >= 0) {
                binding.spFundingSource.setSelection(indexSelect)
            }
        }
    }

    private fun setAdverseReaction(adverseReactionId: Int) {
        listAdverseReactionModel.clear()

        listAdverseReactionModel.add(
            AdverseReactionModel().apply {
                id = 0
                code = ""
                name = getString(R.string.select_adverse_reaction)
            }
        )

        val list = VaxigoProcess.self.getListFromClassUniqueField(
            RealmManager.self.realmInstance,
            AdverseReactionModel::class.java,
            "id"
        )
        if((list?.size ?: 0) > 0) {
            listAdverseReactionModel.addAll(list!!)
        }

        binding.spAdverseReaction.setAdapter(
            ArrayAdapter(
                this,
                R.layout.item_spinner_view,
                listAdverseReactionModel
            )
        )

        /* Set Selection*/
        val indexSelect = listAdverseReactionModel.indexOf(
            AdverseReactionModel().apply {
                id = adverseReactionId
            }
        )
        if(listAdverseReactionModel.size > 0 && indexSelect >= 0) {
            binding.spAdverseReaction.setSelection(indexSelect)
        }
    }

    private fun setContraindication(contraindicationId: Int) {
        listContraindication.clear()

        listContraindication.add(
            ContraindicationModel().apply {
                id = 0
                code = ""
                name = getString(R.string.select_contraindication)
            }
        )

        val list = VaxigoProcess.self.getListFromClassUniqueField(
            RealmManager.self.realmInstance,
            ContraindicationModel::class.java,
            "id"
        )
        if((list?.size ?: 0) > 0) {
            listContraindication.addAll(list!!)
        }

        binding.spContraindication.setAdapter(
            ArrayAdapter(
                this,
                R.layout.item_spinner_view,
                listContraindication
            )
        )

        /* Set Selection*/
        val indexSelect = listContraindication.indexOf(
            ContraindicationModel().apply {
                id = contraindicationId
            }
        )
        if(listContraindication.size > 0 && indexSelect >= 0) {
            binding.spContraindication.setSelection(indexSelect)
        }
    }

    /**
     * A resource id of 0 means no drawable, so the default call clears the right drawable. The
     * other three sides are always cleared.
     */
    private fun TextView.rightDrawable(id: Int = 0) {
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0)
    }

    private fun setVaccineInfo(entity: GetDiseaseDosesData.Vaccine?, isEdit: Boolean) {
        if (entity == null) return

        val vaccine = with(binding.layoutVaccineInfo) {
            // Fields are read from the entry in arrayListVaccine that equals the passed entity,
            // not from the passed object itself; an equal entry must be present for this lookup.
            val entityRealm = arrayListVaccine[arrayListVaccine.indexOf(entity)]

            txtInfoVaccineName.setText(entityRealm.name)
            txtInfoIngredients.setText(entityRealm.ingredients)
            txtInfoContraindications.setText(entityRealm.contraindications)
            // The link target comes from the vaccine data and the link text from a string
            // resource. LinkMovementMethod is needed so the link can be tapped.
            txtInfoPackageInsert.text = getCommon().fromHtml(
                "<html><a href=\"" + entityRealm.packageInsertPdf + "\">"
                        + "${getString(R.string.lbl_package)}"
                        + "</a></html>"
            )
            txtInfoPackageInsert.movementMethod = LinkMovementMethod.getInstance()
            txtInfoVaccineStatement.text = getCommon().fromHtml(
                "<html><a href=\"" + entityRealm.educationMaterialsUrl + "\">"
                        + "${getString(R.string.lbl_statement)}"
                        + "</a></html>"
            )
            txtInfoVaccineStatement.movementMethod = LinkMovementMethod.getInstance()

            // A passed entity with no CVX codes is swapped for its equal entry in
            // arrayListVaccine, which may carry codes; otherwise the passed entity is used as is.
            if (entity.listCvx.isEmpty() && arrayListVaccine.indexOf(entity) > -1)
                arrayListVaccine[arrayListVaccine.indexOf(entity)]
            else
                entity
        }

        if (vaccine.listCvx.isEmpty())
            binding.llCvxCode.hideAzView()
        else {
            binding.llCvxCode.showAzView()
            listCvx = vaccine.listCvx

            binding.spnCvxCode.adapter = ArrayAdapter(
                this,
                R.layout.item_spinner_view,
                listCvx!!
            )
            binding.spnCvxCode.onItemSelectedListener = this
            // Defaults to the first CVX code. In edit mode it is then replaced by the first code
            // whose value matches the dose's codeValue, ignoring case. If nothing matches, the
            // first code stays selected.
            binding.spnCvxCode.setSelection(0)

            if (isEdit && !getCommon().isStringEmpty(dose?.detail?.codeValue)) {
                val cvxList = listCvx
                if (cvxList != null) {
                    val selectedIndex = cvxList.firstOrNull {
                        getCommon().getStringValue(it.codeValue).equals(dose?.detail?.codeValue, ignoreCase = true)
                    }?.let { cvxList.indexOf(it) } ?: -1

                    if (selectedIndex > -1 && cvxList.size > selectedIndex)
                        binding.spnCvxCode.setSelection(selectedIndex)
                }
            }
        }
    }

}
